package com.velvenor.managebuilding.entity;

/**
 * Parameters of the car-use list: the main record it belongs to (id and table name) and whether a new use may be added.
 */
public class CarUsedParams extends BaseParams {
    private String mainId;
    private String mainNames;
    private boolean add;

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getMainNames() {
        return mainNames;
    }

    public void setMainNames(String mainNames) {
        this.mainNames = mainNames;
    }

    public boolean getAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
