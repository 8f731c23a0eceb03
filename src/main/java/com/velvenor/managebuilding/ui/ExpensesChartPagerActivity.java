/*
 * Presents two expense chart pages: a multi-year comparison from ExpensesChartYearFragment and a
 * single-year monthly view from ExpensesChartMonthFragment. Each page gets a freshly built
 * ChartParams, and only the chart path is copied from the activity's incoming parameters. As a
 * result, the pages never share or overwrite each other's year settings.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.ChartParams;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.Date;

public class ExpensesChartPagerActivity extends BasePagerActivity {

    @Override
    protected Fragment createFragmentOne() {
        ChartParams sourceParams;
        ChartParams chartParams;

        // Falls back to an empty chart path when the activity was not given ChartParams.
        if (mBaseParams instanceof ChartParams) {
            sourceParams = (ChartParams) mBaseParams;
        } else {
            sourceParams = new ChartParams("");
        }
        // A new object per page keeps the incoming parameters unchanged and this page's years
        // separate from the other page's.
        chartParams = new ChartParams(sourceParams.getChartPath());
        chartParams.setShowSearch(true);
        chartParams.setShowSearchEnd(true);
        chartParams.setEndYear(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy"));
        // The end year is the current year; the begin year is MyDateUtil.yearsAgo(3) formatted as
        // yyyy. Both ends appear as search fields.
        chartParams.setBeginYear(MyDateUtil.formatWithPatternSafe(MyDateUtil.yearsAgo(3), "yyyy"));

        return BaseFragment.newInstance(chartParams, new ExpensesChartYearFragment());
    }

    @Override
    protected Fragment createFragmentTwo() {
        ChartParams sourceParams;
        ChartParams chartParams;

        if (mBaseParams instanceof ChartParams) {
            sourceParams = (ChartParams) mBaseParams;
        } else {
            sourceParams = new ChartParams("");
        }
        // Built the same way as the first page, from the chart path alone.
        chartParams = new ChartParams(sourceParams.getChartPath());
        chartParams.setShowYear(true);
        chartParams.setEndYear(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy"));
        // Begin is copied from end, so this page requests only the current year, with a year
        // picker instead of the range search.
        chartParams.setBeginYear(chartParams.getEndYear());

        return BaseFragment.newInstance(chartParams, new ExpensesChartMonthFragment());
    }

    @Override
    protected int[] createTitle() {
        // Tab titles, in the same order as createFragmentOne and createFragmentTwo.
        return new int[]{R.string.expenditure_control, R.string.monthly_expenditure};
    }

    @Override
    protected void setFixedTitle(boolean isFixed, String title) {
        // Both arguments are ignored, so the title bar always reads 费用支出统计, whatever the base
        // class passes in.
        super.setFixedTitle(true, "费用支出统计");
    }
}
