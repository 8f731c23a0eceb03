package com.velvenor.managebuilding.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One group of sub-records under a business record: the sub-group's name and dictionary flag, its
 * count field (filled from the sub-group's table name) and the records of that flag.
 */
public class sBusinessConfigRecordWithParent implements Serializable {
    private String name;
    private String code;
    private String count;
    private ArrayList<sBusinessConfigRecord> rows;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public ArrayList<sBusinessConfigRecord> getRows() {
        return rows;
    }

    public void setRows(ArrayList<sBusinessConfigRecord> rows) {
        this.rows = rows;
    }
}
