/*
 * Wraps a list of DictionaryTreeContent that starts empty, so getDataList returns non-null unless
 * setDataList was given null.
 */
package com.velvenor.managebuilding.entity;

import java.util.ArrayList;
import java.util.List;

public class TrafToolOriginal {
    private List<DictionaryTreeContent> dataList = new ArrayList();

    public List<DictionaryTreeContent> getDataList() {
        return this.dataList;
    }

    public void setDataList(List<DictionaryTreeContent> dataList) {
        this.dataList = dataList;
    }
}
