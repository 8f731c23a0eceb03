/*
 * Gives SalaryChartFragment a ChartParams set up for a one-year range: the params passed to the
 * activity are reused when they are a ChartParams, and otherwise a blank one is made, so a null
 * mBaseParams also lands in the else branch.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.ChartParams;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.Date;

/**
 * 部门薪资统计 (menu 306): the salary chart of the current year.
 */
public class SalaryChartActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        ChartParams chartParams;
        if (mBaseParams instanceof ChartParams) {
            chartParams = (ChartParams) mBaseParams;
        } else {
            chartParams = new ChartParams("");
        }
        chartParams.setTitle("部门薪资统计");
        chartParams.setShowYear(true);
        // Begin and end both come from the current date formatted as "yyyy", so the chart opens on
        // the current year alone.
        chartParams.setBeginYear(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy"));
        chartParams.setEndYear(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy"));
        return BaseFragment.newInstance(chartParams, new SalaryChartFragment());
    }
}
