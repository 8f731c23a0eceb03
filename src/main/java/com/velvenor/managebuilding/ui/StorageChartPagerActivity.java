/*
 * Two-page storage chart screen: a year-range chart and a single-year month chart, both built from
 * the chart path in mBaseParams. Creating the first page also opens ChartQueryActivity with
 * request code 1, so conditions are picked first, and a cancelled query finishes the activity.
 * When the query returns OK, onActivityResult copies the years and material fields into both kept
 * ChartParams and hands them to the kept chart fragments through applyParams. That is why the
 * params and fragments are stored as fields. The title is fixed whatever is passed in.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ChartParams;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.Date;

public class StorageChartPagerActivity extends BasePagerActivity {

    /**
     * Kept so onActivityResult can update and reapply it; set in createFragmentOne.
     */
    private ChartParams yearParams;
    private ChartParams monthParams;
    private BaseChartFragment yearChartFragment;
    private BaseChartFragment monthChartFragment;


    @Override
    protected Fragment createFragmentOne() {
        // Falls back to an empty chart path when the base params are not ChartParams.
        ChartParams chartParams = mBaseParams instanceof ChartParams ? (ChartParams) mBaseParams :
                new ChartParams("");
        yearParams = new ChartParams(chartParams.getChartPath());
        yearParams.setShowSearch(true);
        yearParams.setShowSearchEnd(true);
        yearParams.setShowSearchMaterial(true);
        // The default range ends at the current year and begins at the year MyDateUtil.yearsAgo(3)
        // falls in.
        yearParams.setEndYear(MyDateUtil.formatWithPatternSafe(new Date(),
                "yyyy"));
        yearParams.setBeginYear(MyDateUtil.formatWithPatternSafe(MyDateUtil.yearsAgo(3),
                "yyyy"));
        // Opens the query screen at once with request code 1 and yearParams; its result is handled
        // in onActivityResult.
        BaseVolleyActivity.newInstance(this, ChartQueryActivity.class, yearParams, 1);
        yearChartFragment = (BaseChartFragment) BaseFragment.newInstance(yearParams,
                new StorageYearChartFragment());
        return yearChartFragment;
    }

    @Override
    protected Fragment createFragmentTwo() {
        ChartParams chartParams = mBaseParams instanceof ChartParams ? (ChartParams) mBaseParams :
                new ChartParams("");
        monthParams = new ChartParams(chartParams.getChartPath());
        // The month chart shows a year selector, and begin and end both start as the current year.
        monthParams.setShowYear(true);
        monthParams.setShowSearchMaterial(true);
        monthParams.setEndYear(MyDateUtil.formatWithPatternSafe(new Date(),
                "yyyy"));
        monthParams.setBeginYear(MyDateUtil.formatWithPatternSafe(new Date(),
                "yyyy"));
        monthChartFragment = (BaseChartFragment) BaseFragment.newInstance(monthParams,
                new StorageMonthChartFragment());
        return monthChartFragment;

    }

    @Override
    protected int[] createTitle() {
        return new int[]{R.string.underLinePage, R.string.dateChartTitle};
    }

    @Override
    protected void setFixedTitle(boolean hasFixedTitle, String fixedTitle) {
        // The arguments are ignored, and the title is always the fixed text.
        super.setFixedTitle(true, "出入库统计");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Any non-OK result from the query closes the whole screen.
            if (resultCode != Activity.RESULT_OK) {
                mActivity.finish();
            } else {
                ChartParams params = (ChartParams) data.getSerializableExtra(BaseQueryFragment
                        .EXTRA_PARAMS);
                yearParams.setBeginYear(params.getBeginYear());
                yearParams.setEndYear(params.getEndYear());
                yearParams.setMaterialNameCode(params.getMaterialNameCode());
                yearParams.setMaterialName(params.getMaterialName());
                yearParams.setMaterialKind(params.getMaterialKind());
                yearParams.setMaterialKindCode(params.getMaterialKindCode());
                yearChartFragment.applyParams(yearParams);

                monthParams.setBeginYear(params.getBeginYear());
                // The month chart covers one year, so both its begin and end take the query's
                // begin year.
                monthParams.setEndYear(params.getBeginYear());
                monthParams.setMaterialNameCode(params.getMaterialNameCode());
                monthParams.setMaterialName(params.getMaterialName());
                monthParams.setMaterialKind(params.getMaterialKind());
                monthParams.setMaterialKindCode(params.getMaterialKindCode());
                monthChartFragment.applyParams(monthParams);
            }
        }
    }
}
