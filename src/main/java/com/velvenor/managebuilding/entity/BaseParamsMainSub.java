package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Parameters of a sub-item screen: the sub-item itself (item) and the main record it belongs to
 * (itemMain), with the type and from of BaseParams.
 */
public class BaseParamsMainSub extends BaseParams {
    private Serializable itemMain;

    public Serializable getItemMain() {
        return itemMain;
    }

    public void setItemMain(Serializable itemMain) {
        this.itemMain = itemMain;
    }
}
