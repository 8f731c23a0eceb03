/*
 * Hosts two pages of sales contract statistics: a yearly chart fragment first and a monthly chart
 * fragment second. Each page gets a new ChartParams that copies only the chart path from
 * mBaseParams and sets its own search options and year range. The title is pinned to a fixed text.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.ChartParams;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.Date;

public class SaleContractChartPagerActivity extends BasePagerActivity{

    @Override
    protected Fragment createFragmentOne() {
        // If the activity's params are missing or of another type, an empty chart path is used
        // instead.
        final ChartParams params = (mBaseParams instanceof ChartParams) ? (ChartParams) mBaseParams : new ChartParams("");
        ChartParams chartParams = new ChartParams(params.getChartPath());
        chartParams.setShowSearch(true);
        chartParams.setShowSearchEnd(true);
        chartParams.setShowSecondChart(true);
        // The range is held as four-digit year strings, from three years before now up to the
        // current year.
        chartParams.setEndYear(MyDateUtil.formatWithPatternSafe(new Date(),"yyyy"));
        chartParams.setBeginYear(MyDateUtil.formatWithPatternSafe(MyDateUtil.yearsAgo(3),"yyyy"));
        return BaseFragment.newInstance(chartParams, new SaleContractYearChartFragment());
    }

    @Override
    protected Fragment createFragmentTwo() {
        final ChartParams params = (mBaseParams instanceof ChartParams) ? (ChartParams) mBaseParams : new ChartParams("");
        ChartParams chartParams = new ChartParams(params.getChartPath());
        chartParams.setShowYear(true);
        chartParams.setEndYear(MyDateUtil.formatWithPatternSafe(new Date(),"yyyy"));
        // The monthly page covers a single year: begin and end are both the current year.
        chartParams.setBeginYear(chartParams.getEndYear());
        chartParams.setShowSecondChart(true);
        return BaseFragment.newInstance(chartParams, new SaleContractMonthChartFragment());
    }

    @Override
    protected int[] createTitle() {
        return new int[]{2131298714, 2131297591};
    }

    @Override
    protected void setFixedTitle(boolean fixed, String title) {
        // The incoming arguments are ignored, so the title is always fixed to 销售合同统计 whatever a
        // caller passes.
        super.setFixedTitle(true, "销售合同统计");
    }

}
