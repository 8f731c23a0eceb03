package com.velvenor.managebuilding.entity;

/**
 * Parameters of the customer/provider search: single or multiple choice (mode) and the kind searched (wlType).
 */
public class CustomerMultiSearchParams extends BaseParams {
    private int mode;
    private String wlType;

    public int getMode() {
        return mode;
    }

    public CustomerMultiSearchParams setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public String getWlType() {
        return wlType;
    }

    public CustomerMultiSearchParams setWlType(String wlType) {
        this.wlType = wlType;
        return this;
    }

    @Override
    public CustomerMultiSearchParams setFrom(int from) {
        super.setFrom(from);
        return this;
    }
}
