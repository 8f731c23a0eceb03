/*
 * Wraps one page of ContractContent entries with curPage and pageSize, which have no accessors
 * here.
 */
package com.velvenor.managebuilding.entity;

import java.util.ArrayList;
import java.util.List;

public class ContractContentOriginal {
    private String curPage;
    private String pageSize;
    /**
     * The list starts as an empty ArrayList, so getDataList never returns null unless
     * setDataList(null) is called.
     */
    private List<ContractContent> dataList = new ArrayList<>();

    public List<ContractContent> getDataList() {
        return dataList;
    }

    public void setDataList(List<ContractContent> dataList) {
        this.dataList = dataList;
    }

}
