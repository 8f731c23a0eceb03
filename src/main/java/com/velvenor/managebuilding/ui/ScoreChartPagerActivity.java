/*
 * Runs a two-page pager of employee score charts, a year chart and a month chart, both built from
 * the chart path in the activity's base params. Building the year page also starts the chart query
 * screen with request code 1. Cancelling that screen finishes the activity, while an OK result
 * copies the chosen years and job filters into both pages' params and applies them. The month page
 * covers a single year: it starts on the current year, and after a query it takes the query's
 * begin year as both bounds.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ChartParams;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.Date;

/**
 * 员工图表统计，主界面，包含查询界面和各个统计图界面
 */

public  class ScoreChartPagerActivity extends BasePagerActivity {
    private BaseChartFragment yearChart;
    private BaseChartFragment monthChart;
    private ChartParams monthParams;
    private ChartParams yearParams;

    @Override
    protected Fragment createFragmentOne() {
        // Falls back to an empty chart path when the base params are missing or of another type.
        ChartParams params = (mBaseParams instanceof ChartParams) ? (ChartParams) mBaseParams : new ChartParams("");
        yearParams = new ChartParams(params.getChartPath());
        yearParams.setShowSearch(true);
        yearParams.setShowSearchEnd(true);
        yearParams.setShowSearchJob(true);
        yearParams.setEndYear(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy"));
        // The default range ends at the current year and begins at the year of
        // MyDateUtil.yearsAgo(3). Both bounds are kept as four-digit year strings.
        yearParams.setBeginYear(MyDateUtil.formatWithPatternSafe(MyDateUtil.yearsAgo(3), "yyyy"));
        yearParams.setShowSecondChart(true);
        // The query screen opens as soon as the first page is built, with the year params as its
        // starting values and request code 1, which onActivityResult handles.
        BaseVolleyActivity.newInstance(ScoreChartPagerActivity.this,
                ChartQueryActivity.class, yearParams, 1);
        yearChart = (BaseChartFragment) BaseFragment.newInstance(yearParams, new ScoreYearChartFragment());
        return yearChart;
    }

    @Override
    protected Fragment createFragmentTwo() {
        ChartParams params = (mBaseParams instanceof ChartParams) ? (ChartParams) mBaseParams : new ChartParams("");
        monthParams = new ChartParams(params.getChartPath());
        monthParams.setShowSearch(true);
        monthParams.setShowSearchJob(true);
        monthParams.setEndYear(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy"));
        // The month chart starts on the current year alone.
        monthParams.setBeginYear(monthParams.getEndYear());
        monthParams.setShowSecondChart(true);
        monthChart = (BaseChartFragment) BaseFragment.newInstance(monthParams, new ScoreMonthChartFragment());
        return monthChart;
    }

    @Override
    protected int[] createTitle() {
        return new int[]{2131298714, 2131297591};
    }

    @Override
    protected void setFixedTitle(boolean isFixedTitle, String title) {
        // The arguments are ignored, so the title is always the same fixed text.
        super.setFixedTitle(true, "员工绩效统计");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode != Activity.RESULT_OK) {
                // Any result other than OK closes the whole activity.
                mActivity.finish();
            } else {
                ChartParams params = (ChartParams) data.getSerializableExtra(BaseQueryFragment.EXTRA_PARAMS);
                yearParams.setBeginYear(params.getBeginYear());
                yearParams.setEndYear(params.getEndYear());
                yearParams.setJobCode(params.getJobCode());
                yearParams.setJob(params.getJob());
                yearParams.setJobKind(params.getJobKind());
                yearParams.setJobKindCode(params.getJobKindCode());
                yearChart.applyParams(yearParams);
                monthParams.setBeginYear(params.getBeginYear());
                // Both bounds come from the query's begin year, which keeps the month chart to one
                // year.
                monthParams.setEndYear(params.getBeginYear());
                monthParams.setJobCode(params.getJobCode());
                monthParams.setJob(params.getJob());
                monthParams.setJobKind(params.getJobKind());
                monthParams.setJobKindCode(params.getJobKindCode());
                monthChart.applyParams(monthParams);
            }
        }
    }
}
