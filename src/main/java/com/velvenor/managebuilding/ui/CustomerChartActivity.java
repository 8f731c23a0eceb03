/*
 * Opens the chart fragment titled as the intent-customer trend, covering only the current year. It
 * reuses the incoming params when they are ChartParams and creates new ones otherwise. It then
 * sets both begin and end year to this year and builds the request URL from the chart path, the
 * member code and those years.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.ChartParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.Date;

public class CustomerChartActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        ChartParams paras;
        if (mBaseParams instanceof ChartParams) {
            paras = (ChartParams) mBaseParams;
        } else {
            paras = new ChartParams("");
        }
        paras.setTitle("意向客户趋势");
        paras.setShowYear(true);
        // Begin and end are the same four-digit year, so the chart spans a single year.
        paras.setEndYear(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy"));
        paras.setBeginYear(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy"));
        paras.setUrl(ChartFragment.buildUrl(paras.getChartPath(), CurrentUser.newInstance(mActivity)
                .getMemberCode(), paras.getBeginYear() + "", paras.getEndYear() + ""));
        return BaseFragment.newInstance(paras, new ChartFragment());
    }
}
