package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.Base;

/**
 * Reply of generating an inbound bill: result 1 with the id of the new bill, 0 with a message.
 */
public class RetailInGenerateOriginal extends Base {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
