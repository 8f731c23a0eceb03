/*
 * Base task summary list configured with queryField 3, the current week as its period and the all
 * plan status.
 */
package com.velvenor.managebuilding.ui;

import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.Date;

public class TaskCollectAllListFragment extends TaskCollectBaseListFragment {
    @Override
    public void initData() {
        // Must run first so listParams exists before these setters overwrite its fields.
        super.initData();
        listParams.setTypeFrom(3);
        listParams.setTimeBegin(MyDateUtil.formatWithPatternSafe(MyDateUtil.getWeekStart(new Date()), "yyyy-MM-dd"));
        listParams.setTimeEnd(MyDateUtil.formatWithPatternSafe(MyDateUtil.getWeekEnd(new Date()), "yyyy-MM-dd"));
        listParams.setPlanStatus("all");
        listParams.setPlanStatusName("全部");
    }
}
