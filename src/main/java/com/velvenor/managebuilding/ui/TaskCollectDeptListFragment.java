/*
 * Base task summary list configured with queryField 2, its own title string, the current week as
 * its period and the all plan status.
 */
package com.velvenor.managebuilding.ui;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.Date;

public class TaskCollectDeptListFragment extends TaskCollectBaseListFragment {
    @Override
    public void initData() {
        super.initData();
        listParams.setTypeFrom(2);
        // Feeds the title that initView prefers over the default grid_item_task_collect string.
        listParams.setTitle(getString(R.string.grid_item_dept_task_collect));
        listParams.setTimeBegin(MyDateUtil.formatWithPatternSafe(MyDateUtil.getWeekStart(new Date()), "yyyy-MM-dd"));
        listParams.setTimeEnd(MyDateUtil.formatWithPatternSafe(MyDateUtil.getWeekEnd(new Date()), "yyyy-MM-dd"));
        listParams.setPlanStatus("all");
        listParams.setPlanStatusName("全部");
    }
}
