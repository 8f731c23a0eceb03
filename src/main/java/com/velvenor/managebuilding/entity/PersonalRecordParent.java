/*
 * Pairs a title with a list of IPersonalRecordChild items; because the list holds the interface
 * type, PersonalRecordChild or any other implementation fits.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import java.util.ArrayList;

public class PersonalRecordParent extends BaseModel {
    private String parentTitle;
    private ArrayList<IPersonalRecordChild> subList;

    public String getParentTitle() {
        return parentTitle;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public ArrayList<IPersonalRecordChild> getSubList() {
        return subList;
    }

    public void setSubList(ArrayList<IPersonalRecordChild> subList) {
        this.subList = subList;
    }
}
