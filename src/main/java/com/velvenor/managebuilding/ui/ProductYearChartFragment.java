/*
 * Draws a bar chart of yearly inbound counts for one material, fetched from the report statistics
 * endpoint. loadData starts the fetch only when chart parameters and the activity are both
 * present. Reply rows become bars keyed by year, with axis text from createConfig, and
 * showChartData draws them on the first chart. A loading dialog is shown before the request and
 * hidden on both error and success.
 */
package com.velvenor.managebuilding.ui;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.Chart;
import com.velvenor.managebuilding.entity.ChartConfig;
import com.velvenor.managebuilding.entity.ChartParams;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 年度入库数柱状图
 */
public class ProductYearChartFragment extends BaseChartFragment {
    @BindView(R.id.chart)
    BarChart mChart;
    @BindView(R.id.chart2)
    BarChart mChart2;
    /**
     * Groups digits by thousands with no decimals, so 1234567.6 renders as "1,234,568".
     */
    private DecimalFormat formatter = new DecimalFormat("###,###,###");

    @Override
    protected ChartConfig createConfig() {
        return new ChartConfig(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Year axis: the value is cut to an int and the suffix added, so 7.9 shows as
                // "7年".
                return (int) value + "年";
            }
        }, new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return formatter.format(value);
            }
        });
    }

    @Override
    protected ChartConfig createSecondConfig() {
        // Gives no second configuration; loadChart only ever feeds the first chart.
        return null;
    }

    @Override
    protected void loadData(ChartParams chartParams) {
        if (chartParams != null && mActivity != null) {
            loadChart(chartParams);
        }
    }

    private void loadChart(ChartParams chartParams) {
        DialogUtil.showDefaultLoading(mActivity);
        String url = ApiConst.buildUrl("/platform/mobile/fineReport/getFineReportStatistics.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("beginYear", chartParams.getBeginYear());
        params.putParam("endYear", chartParams.getEndYear());
        params.putParam("materialId", chartParams.getMaterialNameCode());
        params.putParam("materialName", chartParams.getMaterialName());
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        // This fixed type picks the material statistics report; the year range, material code and
        // name come from chartParams, and the member code from the current user.
        params.putParam("typeStyle", "MaterialStatistics");
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {
                // An error only closes the loading dialog, so the chart keeps whatever it showed
                // before.
                DialogUtil.hideLoading(mActivity);
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                DialogUtil.hideLoading(mActivity);
                Gson gson = new Gson();
                // The TypeToken keeps the Chart element type so Gson builds Chart rows rather than
                // generic maps.
                Type type = new TypeToken<BaseOriginal<Chart>>() {
                }.getType();
                BaseOriginal original = gson.fromJson(response, type);
                ArrayList<Chart> rows = (ArrayList<Chart>) original.getRows();
                List<BarEntry> entryList = new ArrayList<>();
                for (Chart chart : rows) {
                    // Each row becomes one bar, with YEAR as x and IN_NUM as y, both passed
                    // through parseDoubleOrZero and narrowed to float.
                    entryList.add(new BarEntry((float) MyStringUtil.parseDoubleOrZero((Object) chart.getYEAR()),
                            (float) MyStringUtil.parseDoubleOrZero((Object) chart.getIN_NUM())));
                }
                BarDataSet set = new BarDataSet(entryList, "入库数");
                // One color from ColorTemplate.MATERIAL_COLORS is used for every bar.
                set.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[3]});
                showChartData(mChart, set);
            }
        });
    }
}
