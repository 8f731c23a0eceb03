/*
 * Groups a parent title and its ID with two lists: a sub list of rEmployApplicationDocSub items
 * and a config list of dcStaffArchivesSdepropCode items. Both lists are stored and returned as
 * given.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import java.util.ArrayList;

public class PersonalRecordDynamic extends BaseModel {
    private String parentTitle;
    private String parentTitleId;
    /**
     * The field is spelled sublist, all lower case, while its accessors are getSubList and
     * setSubList; keep both spellings in mind when renaming or searching.
     */
    private ArrayList<rEmployApplicationDocSub> sublist;
    /**
     * Null until setConfig runs; getConfig returns the same list object, not a copy.
     */
    private ArrayList<dcStaffArchivesSdepropCode> config;//个人档案的下标题

    public String getParentTitle() {
        return parentTitle;
    }

    public String getParentTitleId() {
        return parentTitleId;
    }

    public void setParentTitleId(String parentTitleId) {
        this.parentTitleId = parentTitleId;
    }

    public ArrayList<dcStaffArchivesSdepropCode> getConfig() {
        return config;
    }

    public void setConfig(ArrayList<dcStaffArchivesSdepropCode> config) {
        this.config = config;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public ArrayList<rEmployApplicationDocSub> getSubList() {
        return sublist;
    }

    public void setSubList(ArrayList<rEmployApplicationDocSub> subList) {
        this.sublist = subList;
    }
}
