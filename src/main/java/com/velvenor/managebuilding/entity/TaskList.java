package com.velvenor.managebuilding.entity;

import java.util.ArrayList;

/**
 * Task list reply in the platform list style: the dataList.
 */
public class TaskList {
    private ArrayList<Task> dataList;

    public ArrayList<Task> getDataList() {
        return dataList;
    }
}
