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
     * Turns message contacts into staff rows: the contact's name, id, job number and department.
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
            item.setJobNo(contact.getJobNo());
            item.setDeptName(contact.getDeptName());
            item.setDeptCode(contact.getDeptCode());
            staff.add(item);
        }
        return staff;
    }
}
