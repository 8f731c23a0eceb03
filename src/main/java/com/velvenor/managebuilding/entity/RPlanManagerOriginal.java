package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * List reply of plans; range is the text of the people or departments the summary covers.
 */
public class RPlanManagerOriginal extends BaseOriginal<RPlanManager> {
    private String range;

    public String getRange() {
        return range;
    }
}
