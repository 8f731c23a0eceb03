/*
 * Base for year-based bar-chart screens. Subclasses supply one or two ChartConfig objects holding
 * axis formatters and implement loadData, which receives the current ChartParams. initData takes
 * the params from mBaseParams, onCreateView picks a one- or two-chart layout from them, and
 * initView styles each configured chart, shows it empty and then calls loadData. The year picker,
 * the refresh item and the search result all change or reuse the shared queryParams and call
 * loadData again, with showChartData as the rendering helper.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYearTimeDialogFragment;
import com.velvenor.managebuilding.entity.ChartConfig;
import com.velvenor.managebuilding.entity.ChartParams;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;
import com.velvenor.managebuilding.widget.XYMarkerView;

import java.util.ArrayList;
import java.util.Date;

public abstract class BaseChartFragment extends BaseFragment {
    @BindView(R.id.slvYear)
    SingleLineViewNew   mSlvYear;
    @BindView(R.id.chart)
    BarChart            mChart;
    @BindView(R.id.chart2)
    BarChart            mChart2;
    @BindView(R.id.tvTitle1)
    TextView            mTvTitle1;
    @BindView(R.id.tvTitle2)
    TextView            mTvTitle2;
    /**
     * Shared query state, replaced as a whole by applyParams; onCreateView dereferences it, so
     * initData has to have set it first.
     */
    ChartParams queryParams;
    private ChartConfig chartConfig;
    private ChartConfig secondChartConfig;

    /**
     * Called at the end of initView, after a year is picked, on refresh and from applyParams,
     * always with queryParams.
     */
    protected abstract void loadData(ChartParams chartParams);

    /**
     * A null result leaves the first chart unstyled and its title untouched.
     */
    protected abstract ChartConfig createConfig();

    /**
     * Only used when mChart2 is visible; a null result skips the second chart's setup.
     */
    protected abstract ChartConfig createSecondConfig();

    @Override
    public void initData() {
        super.initData();
        // Params of any other type are replaced by a ChartParams built with an empty argument, so
        // queryParams is never null after this.
        if (mBaseParams instanceof ChartParams) {
            queryParams = (ChartParams) mBaseParams;
        } else {
            queryParams = new ChartParams("");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Both layouts must contain every view id bound here, because binding requires each one to
        // exist.
        if (queryParams.isShowSecondChart()) {
            view = inflater.inflate(R.layout.fragment_inspect_year_staticsic_charts, container,
                    false);
        } else {
            view = inflater.inflate(R.layout.fragment_chart, container,
                    false);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view, Bundle bundle) {
        super.initView(view, bundle);
        setTitleCustom(queryParams.getTitle());
        // The year row is only ever made visible here, never hidden, so when isShowYear is false
        // it keeps the visibility its layout gives it.
        if (queryParams.isShowYear()) {
            mSlvYear.setVisibility(View.VISIBLE);
        }
        mSlvYear.setTextContent(queryParams.getBeginYear());
        mSlvYear.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the current begin year parsed from the params.
                showDialog(BaseYearTimeDialogFragment.newInstance(MyDateUtil.parseFlexible
                    (queryParams.getBeginYear()))
                    .setCallBack(new BaseYearTimeDialogFragment.CallBack() {
                        @Override
                        public void select(Date date) {
                            // A null date changes nothing; otherwise begin and end are set to the
                            // same four-digit year, so the query covers exactly one year, and the
                            // chart is reloaded.
                            if (date != null) {
                                queryParams.setBeginYear(MyDateUtil.formatWithPatternSafe(date,
                                        "yyyy"));
                                queryParams.setEndYear(queryParams.getBeginYear());
                                mSlvYear.setTextContent(MyDateUtil.formatWithPatternSafe(date,
                                        "yyyy"));
                                loadData(queryParams);
                            }
                        }
                    }));
            }
        });
        // The configs are created after the views are bound because styleChart and the title views
        // need them.
        chartConfig = createConfig();
        secondChartConfig = createSecondConfig();
        if (chartConfig != null) {
            mTvTitle1.setVisibility(MyStringUtil.isEmptyOrNullText(chartConfig.getTitle()) ? View
                .GONE : View.VISIBLE);
            mTvTitle1.setText(chartConfig.getTitle());
            styleChart(mChart, chartConfig.getxAxis(), chartConfig.getyAxis());
            // An empty data set is shown first so the chart has data before loadData delivers
            // results.
            showChartData(mChart, new BarDataSet(new ArrayList<BarEntry>(), ""));
        }
        // The visibility check keeps the second chart untouched in a layout that hides it,
        // matching the check inside showChartData.
        if (secondChartConfig != null && mChart2.getVisibility() == View.VISIBLE) {
            mTvTitle2.setVisibility(MyStringUtil.isEmptyOrNullText(secondChartConfig.getTitle())
                ? View.GONE : View.VISIBLE);
            mTvTitle2.setText(secondChartConfig.getTitle());
            styleChart(mChart2, secondChartConfig.getxAxis(), secondChartConfig.getyAxis());
            showChartData(mChart2, new BarDataSet(new ArrayList<BarEntry>(), ""));
        }
        loadData(queryParams);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Item id 3 is refresh and id 1 is search; findItem relies on these ids to attach the
        // listeners.
        MenuUtil.addMenuItem(menu, 3, R.string.str_refresh).setIcon(R.drawable.ic_refresh_white)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.findItem(3).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                loadData(queryParams);
                return true;
            }
        });
        if (queryParams.isShowSearch()) {
            MenuUtil.addMenuItem(menu, 1, R.string.action_search).setIcon(R.drawable.ic_search)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.findItem(1).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Request code 2 is what onActivityResult checks to recognise the query
                    // screen's result.
                    openQuery(queryParams, 2);
                    return true;
                }
            });
        }
    }

    protected void openQuery(ChartParams chartParams, int requestCode) {
        BaseVolleyActivity.newInstance(this, ChartQueryActivity.class, chartParams, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped without reaching the superclass.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 2) {
            // The result must carry a ChartParams under BaseQueryFragment.EXTRA_PARAMS; any other
            // Serializable type makes this cast throw.
            ChartParams chartParams = (ChartParams) data.getSerializableExtra(BaseQueryFragment
                    .EXTRA_PARAMS);
            applyParams(chartParams);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Replaces the params rather than merging them, then reloads with the new values.
     */
    protected void applyParams(ChartParams chartParams) {
        queryParams = chartParams;
        loadData(queryParams);
    }

    /**
     * Gives one chart a fixed look: x axis at the bottom, both y axes starting at zero with 15
     * percent headroom, legend below on the left, and a marker that formats the touched point with
     * the same formatters as the axes. A null chart is ignored.
     */
    protected void styleChart(@Nullable BarChart mChart, IAxisValueFormatter xAxisFormatter,
                              IAxisValueFormatter yAxisFormatter) {
        if (mChart == null) {
            return;
        }
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(true);
        mChart.setDrawGridBackground(false);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole steps, so fractional x values never get their own
        // label.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(xAxisFormatter);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(yAxisFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(yAxisFormatter);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        XYMarkerView mv = new XYMarkerView(getActivity(), xAxisFormatter,
                yAxisFormatter);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart
    }

    /**
     * Renders one or more data sets, skipping a null or hidden chart and showing one empty set
     * when none are passed. With two or more sets and a non-empty first set, the bars are grouped
     * side by side from the first entry's x, with labels centred under each group.
     */
    void showChartData(@Nullable BarChart mChart, @NonNull BarDataSet... barDataSet) {
        if (mChart == null || mChart.getVisibility() != View.VISIBLE) {
            return;
        }
        if (barDataSet == null || barDataSet.length == 0) {
            barDataSet = new BarDataSet[1];
            barDataSet[0] = new BarDataSet(new ArrayList<BarEntry>(), "");
        }
        BarData data = new BarData(barDataSet);
        data.setValueTextSize(10f);
        // Width 0.9 holds for a single set; adjustBarGroup overrides it when grouping.
        data.setBarWidth(0.9f);
        data.setDrawValues      (false);
        mChart.setData(data);
        // group the bars when more than one data set is shown
        if (barDataSet.length > 1 && barDataSet[0].getEntryCount() > 0) {
            mChart.getXAxis().setCenterAxisLabels(true);
            adjustBarGroup(mChart, barDataSet[0].getEntryForIndex(0).getX(), barDataSet[0].getValues().size(),
                    barDataSet.length);
        }
        // Both calls are needed so the data and the chart recompute their min, max and axis ranges
        // from the new values before the animation runs.
        mChart.getData().notifyDataChanged();
        mChart.notifyDataSetChanged();
        mChart.animateY(3000);
    }

    /**
     * x is the first set's entry count and barSize the number of sets. With 2 sets, bar width = (1
     * − 0.06) / 2 − 0.02 = 0.45, and a group spans 2 × (0.45 + 0.02) + 0.06 = 1.0, which is the
     * same for any set count. Twelve entries starting at 0 give an x axis from −0.06 to 12.
     */
    private void adjustBarGroup(BarChart mChart, float startPoint, int x, float barSize) {
        float groupSpace = 0.06f;
        float barSpace = 0.02f;
        mChart.getBarData().setBarWidth((1 - groupSpace) / barSize - barSpace);
        mChart.getXAxis().setAxisMinimum(startPoint - groupSpace);
        mChart.getXAxis().setAxisMaximum(startPoint + (
                mChart.getData().getGroupWidth(groupSpace, barSpace) * x));
        // groupBars repositions the entries using the bar width set above, so the width has to be
        // set before this call.
        mChart.groupBars(startPoint, groupSpace, barSpace);
    }
}
