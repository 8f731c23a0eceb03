package com.velvenor.managebuilding.entity;

/**
 * 工种: one work type of the recruitment lists (queryWorkType.ht rows); name is the tab text,
 * extParam the value sent as the filter.
 */
public class WorkType {
    private String name;
    private String extParam;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtParam() {
        return extParam;
    }

    public void setExtParam(String extParam) {
        this.extParam = extParam;
    }
}
