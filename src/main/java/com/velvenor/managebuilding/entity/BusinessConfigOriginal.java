/*
 * Carries a business record's form configuration: the field rows come through the generic
 * BaseOriginal parent, while the switches and sub-groups are extra top-level values read through
 * getters only. Each switch is kept as raw text, so callers compare it against the flag value
 * themselves, and SubList describes each sub-group.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Form configuration of a business record: its field list in rows, the display switches ("T"/"F") and the sub-groups.
 */
public class BusinessConfigOriginal extends BaseOriginal<sBusinessConfigSub> implements Serializable {
    /**
     * These fields have no setters, so they stay null unless filled by reflection-based reading
     * such as deserialization.
     */
    private String ifApproval;
    private String ifShowRegName;
    private String ifShowRegDate;
    private String ifShowRegAddress;
    private String isEvluated;
    /**
     * subGroupData is null, not an empty list, when the reply has no sub-groups, so check for null
     * before iterating.
     */
    private ArrayList<BusinessConfigOriginal.SubList> subGroupData;

    public String getIfApproval() {
        return ifApproval;
    }

    public String getIfShowRegName() {
        return ifShowRegName;
    }

    public String getIfShowRegDate() {
        return ifShowRegDate;
    }

    public String getIfShowRegAddress() {
        return ifShowRegAddress;
    }

    public String getIsEvluated() {
        return isEvluated;
    }

    public ArrayList<BusinessConfigOriginal.SubList> getSubGroupData() {
        return subGroupData;
    }

    /**
     * One sub-group of the form: its dictionary flag, title and table.
     */
    public static class SubList implements Serializable {
        private String dictFlag;
        private String groupDictName;
        private String tblName;

        public String getDictFlag() {
            return dictFlag;
        }

        public void setDictFlag(String dictFlag) {
            this.dictFlag = dictFlag;
        }

        public String getGroupDictName() {
            return groupDictName;
        }

        public void setGroupDictName(String groupDictName) {
            this.groupDictName = groupDictName;
        }

        public String getTblName() {
            return tblName;
        }

        public void setTblName(String tblName) {
            this.tblName = tblName;
        }
    }
}
