/*
 * Base task summary list configured with queryField 1, a period running from the start to the end
 * of the current week, and the all plan status.
 */
package com.velvenor.managebuilding.ui;

import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.Date;

public class TaskCollectPersonWeekListFragment extends TaskCollectBaseListFragment {
    @Override
    public void initData() {
        super.initData();
        listParams.setTypeFrom(1);
        listParams.setTimeBegin(MyDateUtil.formatWithPatternSafe(MyDateUtil.getWeekStart(new Date()), "yyyy-MM-dd"));
        listParams.setTimeEnd(MyDateUtil.formatWithPatternSafe(MyDateUtil.getWeekEnd(new Date()), "yyyy-MM-dd"));
        listParams.setPlanStatus("all");
        listParams.setPlanStatusName("全部");
    }
}
