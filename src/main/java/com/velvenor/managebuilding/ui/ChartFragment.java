/*
 * Shows a report page loaded from the server in a WebView, with an optional year selector and
 * refresh and query menu items. chartParams carries the title, report path, years and the URL that
 * loadChart opens. A year pick, a query result and a refresh all go through loadChart, which also
 * stores the params it loads. The year selector rebuilds the URL through buildYearUrl, while the
 * query screen returns a whole new ChartParams under request code 2. The progress bar follows the
 * page load and hides at 100.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYearTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.entity.ChartParams;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.WebViewUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class ChartFragment extends BaseFragment {

    @BindView(R.id.webView)
    WebView mWv;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.slv_chart_year)
    SingleLineViewNew mSlvYear;

    /**
     * Holds the current report settings; loadChart and query results replace it, so later
     * refreshes and year picks start from the latest one.
     */
    private ChartParams chartParams;

    @Override
    public void initData() {
        super.initData();
        // Falls back to a ChartParams built from an empty string when the base params are missing
        // or of another type, so later calls never see null.
        chartParams = mBaseParams instanceof ChartParams ? (ChartParams) mBaseParams :
                new ChartParams("");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart, container, false);
        // The layout's bar chart is BaseChartFragment's; this screen shows its report in the WebView.
        view.findViewById(R.id.chart).setVisibility(View.GONE);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(chartParams.getTitle());

        // The row is made visible only when isShowYear is true; otherwise it keeps the layout's
        // own visibility.
        if (chartParams.isShowYear()) {
            mSlvYear.setVisibility(View.VISIBLE);
        }

        mSlvYear.setTextContent(chartParams.getBeginYear());
        mSlvYear.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(BaseYearTimeDialogFragment.newInstance(
                        MyDateUtil.parseFlexible(chartParams.getBeginYear()))
                        .setCallBack(new BaseYearTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                // A null date leaves the chart and label untouched. Picking a date
                                // in 2019 sets both begin and end year to "2019", rebuilds the URL
                                // with beginYear=2019&endYear=2019, updates the label and reloads.
                                if (date != null) {
                                    chartParams.setBeginYear(MyDateUtil.formatWithPatternSafe(date, "yyyy"));
                                    chartParams.setEndYear(chartParams.getBeginYear());
                                    chartParams.setUrl(buildYearUrl(chartParams.getBeginYear(),
                                            chartParams.getEndYear()));
                                    mSlvYear.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy"));
                                    loadChart(chartParams);
                                }
                            }
                        }));
            }
        });

        mProgressBar.setMax(100);

        WebViewUtil.setupWebView(mActivity, mWv, false);
        mWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the load is complete and the bar is hidden; any lower value shows the bar
                // and moves it to that percentage.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });
        loadChart(chartParams);


    }

    /**
     * Delegates to buildReportUrl with empty key position and material values, so those parameters
     * are sent with nothing after the equals sign.
     */
    protected static String buildUrl(String reportlet,String memberCode,
                                     String beginYear, String endYear) {
        return buildReportUrl(reportlet,memberCode,beginYear,endYear,"","");
    }
    protected static String buildReportUrl(String reportlet,String memberCode,
                                     String beginYear, String endYear,String keyPositionCode,
                                           String materialId) {
        // Joins the parameters in a fixed order after the report endpoint. For example, reportlet
        // "r1", memberCode "M1", years "2019" and "2019" and empty codes give
        // getFineReport.ht?reportlet=r1&memberCode=M1&beginYear=2019&endYear=2019&keyPositionCode=&materialId=&fr_locale=zh_CN.
        String url = MyStringUtil.concatStrings(new String[]{
                ApiConst.buildUrl(
                        "/velvenorUI/orgAndAuthority/standard/BaseManage/getFineReport.ht"),
                "?reportlet=",
                reportlet,
                "&memberCode=",
                memberCode,
                "&beginYear=",
                beginYear,
                "&endYear=",
                endYear,
                "&keyPositionCode=",
                keyPositionCode,
                "&materialId=",
                materialId,
                "&fr_locale=zh_CN"
        });
        LogUtil.logTagged("url=",url);
        return url;
    }

    /**
     * Takes the report path, job code and material code from chartParams and the member code from
     * the current user, so only the years vary between calls.
     */
    protected String buildYearUrl(String beginYear, String endYear) {
        return buildReportUrl(chartParams.getChartPath(), mCurrentUser.getMemberCode(), beginYear, endYear,
                chartParams.getJobCode(), chartParams.getMaterialNameCode());
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Refresh reloads whatever URL chartParams holds now, without rebuilding it.
        MenuUtil.addMenuItem(menu, Menu.FIRST + 2, R.string.action_refresh)
                .setIcon(R.drawable.ic_menu_refresh)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.findItem(Menu.FIRST + 2).setOnMenuItemClickListener(new MenuItem
                .OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                loadChart(chartParams);
                return true;
            }
        });
        // The query item is added only when isShowSearch is true; its request code 2 is the one
        // onActivityResult matches.
        if (chartParams.isShowSearch()) {
            MenuUtil.addMenuItem(menu, Menu.FIRST, R.string.action_query)
                    .setIcon(R.drawable.ic_search)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            menu.findItem(Menu.FIRST).setOnMenuItemClickListener(new MenuItem
                    .OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    openQuery(chartParams, 2);
                    return true;
                }
            });
        }
    }

    protected void openQuery(ChartParams params, int requestCode) {


        BaseVolleyActivity.newInstance(this, ChartQueryActivity.class, params,
                requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results other than RESULT_OK are ignored, including those for codes that would otherwise
        // go to the superclass.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                // Replaces the whole ChartParams with the one the query screen returns, so its URL
                // decides what loads next.
                chartParams = (ChartParams) intent.getSerializableExtra(BaseQueryFragment.EXTRA_PARAMS);
                loadChart(chartParams);
            } else {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    /**
     * A null argument changes nothing. When the WebView is not bound, loading is skipped but the
     * params are still stored for the next load.
     */
    protected void loadChart(ChartParams chartParams) {
        if (chartParams != null) {
            this.chartParams = chartParams;
            if (mWv != null) {
                mWv.loadUrl(chartParams.getUrl());
            }
        }
    }

}
