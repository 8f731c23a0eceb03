/*
 * Hosts a single ExpensesCategoryChartFragment and hands it chart parameters titled for
 * expense-category statistics, covering only the current year and with the year picker shown.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.ChartParams;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.Date;

public class ExpensesCategoryChartActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        ChartParams chartParams;
        // Incoming ChartParams are reused and changed in place, so settings such as the chart path
        // carry over; otherwise an empty path is used.
        if (mBaseParams instanceof ChartParams) {
            chartParams = (ChartParams) mBaseParams;
        } else {
            chartParams = new ChartParams("");
        }
        chartParams.setTitle("支出类别统计");

        chartParams.setShowYear(true);
        // Begin and end year are both the current four-digit year, so the first load covers one
        // year.
        chartParams.setBeginYear(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy"));
        chartParams.setEndYear(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy"));

        return BaseFragment.newInstance(chartParams, new ExpensesCategoryChartFragment());
    }


}
