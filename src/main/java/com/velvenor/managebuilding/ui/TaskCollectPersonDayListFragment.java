/*
 * Base task summary list configured with queryField 4, a begin time of yesterday and the all plan
 * status; this subclass sets no end time.
 */
package com.velvenor.managebuilding.ui;

import com.velvenor.managebuilding.utils.MyDateUtil;

public class TaskCollectPersonDayListFragment extends TaskCollectBaseListFragment {
    @Override
    public void initData() {
        super.initData();
        listParams.setTypeFrom(4);
        listParams.setTimeBegin(MyDateUtil.formatWithPatternSafe(MyDateUtil.daysAgo(1), "yyyy-MM-dd"));
        listParams.setPlanStatus("all");
        listParams.setPlanStatusName("全部");
    }
}
