/*
 * Extends BaseOriginal with SysUser as its type argument. It adds two lists, one of contract
 * entries and one of position entries.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

import java.util.ArrayList;

public class PersonalRecordOriginal extends BaseOriginal<SysUser> {

    /**
     * These fields have package access, so code in this package can reach them without the
     * accessors.
     */
    ArrayList<REmployeeProtocolManage> contract;
    ArrayList<RUserIndept> position;

    public ArrayList<REmployeeProtocolManage> getContract() {
        return contract;
    }

    public void setContract(ArrayList<REmployeeProtocolManage> contract) {
        this.contract = contract;
    }

    public ArrayList<RUserIndept> getPosition() {
        return position;
    }

    public void setPosition(ArrayList<RUserIndept> position) {
        this.position = position;
    }
}
