package com.velvenor.managebuilding.entity;

import java.util.List;

/**
 * Approval-history reply in the platform list style: the dataList.
 */
public class ExamineHistoryOriginal {
    private List<ExamineHistory> dataList;

    public List<ExamineHistory> getDataList() {
        return dataList;
    }
}
