package com.velvenor.managebuilding.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The staff list reply of the person pickers (platform list style: dataList).
 */
public class AttendanceSummaryStaffDialog implements Serializable {
    private ArrayList<SummaryStaff> dataList;

    public ArrayList<SummaryStaff> getDataList() {
        return dataList;
    }

    /**
     * Turns message contacts into staff rows: the contact's name and department, and its id as the
     * staff id and job number.
     */
    public ArrayList<SummaryStaff> turn(ArrayList<MessageContact> contacts) {
        ArrayList<SummaryStaff> staff = new ArrayList<>();
        if (contacts == null) {
            return staff;
        }
        for (MessageContact contact : contacts) {
            SummaryStaff item = new SummaryStaff();
            item.setName(contact.getName());
            item.setId(contact.getId());
            item.setJobNo(contact.getId());
            item.setDeptName(contact.getDeptName());
            staff.add(item);
        }
        return staff;
    }
}
