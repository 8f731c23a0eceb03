/*
 * Passes a list of RPlanManager entries, which is held by reference and is null until set.
 */
package com.velvenor.managebuilding.entity;

import java.util.ArrayList;

/**
 * 派工通知时参数
 */

public class WorkNotifyParams extends BaseParams {
    private ArrayList<RPlanManager> list;

    public ArrayList<RPlanManager> getList() {
        return list;
    }

    public void setList(ArrayList<RPlanManager> list) {
        this.list = list;
    }
}
