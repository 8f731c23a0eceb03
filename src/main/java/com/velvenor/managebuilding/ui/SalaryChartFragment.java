/*
 * Shows a bar chart of monthly wage totals, with one colored data set for each department.
 * loadData hands the fragment's ChartParams to fetchStatistics. That method posts the begin year,
 * the current user's member code and the fixed type "WageStatistics" to the statistics endpoint,
 * then groups the response rows by department name. The grouped sets go to showChartData on
 * mChart, formatted by the axis formatters from createConfig, while createSecondConfig returns
 * null. A loading dialog is shown before the request and hidden in both the success and error
 * callbacks.
 */
package com.velvenor.managebuilding.ui;

import com.android.volley.VolleyError;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 工资统计，按部门分组显示每月工资
 */

public class SalaryChartFragment extends BaseChartFragment{
    /**
     * Groups digits in thousands and shows no decimals, so a wage of 1234567.8 renders as
     * "1,234,568" (DecimalFormat rounds half-even).
     */
    private DecimalFormat numberFormat = new DecimalFormat("###,###,###");

    @Override
    protected ChartConfig createConfig() {
        // The first formatter truncates the float x value to an int month, so 3.0 becomes "3月".
        // The second adds 元 after the grouped amount.
        return new ChartConfig(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (int)value + "月";
            }
        }, new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return numberFormat.format(value) + "元";
            }
        });
    }

    @Override
    protected ChartConfig createSecondConfig() {
        return null;
    }

    @Override
    protected void loadData(ChartParams chartParams) {
        // With null params nothing is requested, and the loading dialog is never shown.
        if (chartParams != null) {
            fetchStatistics(chartParams);
        }
    }
    private void fetchStatistics(ChartParams chartParams) {
        DialogUtil.showDefaultLoading(mActivity);
        String url = ApiConst.buildUrl("/platform/mobile/fineReport/getFineReportStatistics.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("beginYear", chartParams.getBeginYear());
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
        // This fixed type picks the wage statistic. The contract charts call the same endpoint
        // with "ContractStatistics".
        paramsNotEmpty.putParam("typeStyle", "WageStatistics");
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                // Failure only dismisses the dialog and leaves whatever the chart already shows.
                DialogUtil.hideLoading(mActivity);
            }

            @Override
            public void onVolleyResponse(String result) throws JSONException {
                DialogUtil.hideLoading(mActivity);
                Gson gson = new Gson();
                Type baseType = new TypeToken<BaseOriginal<Chart>>() {}.getType();
                BaseOriginal<Chart> baseOriginal = gson.fromJson(result, baseType);
                // Insertion order is kept, so departments appear in the order the server first
                // lists them, and legend and color assignment follow that order.
                Map<String, List<BarEntry>> map = new LinkedHashMap<>();
                for (Chart chart : baseOriginal.getRows()) {
                    List<BarEntry> list = map.get(chart.getDEPTNAME());
                    if (list == null) {
                        list = new ArrayList<>();
                        map.put(chart.getDEPTNAME(), list);
                    }
                    // The x value is the MONTH text with 月 removed and then parsed, so "3月" gives
                    // 3.0. The y value is the parsed WAGE_VALUE, and the department name is
                    // attached to the entry as its data object.
                    list.add(new BarEntry((float) MyStringUtil.parseDoubleOrZero(MyStringUtil.replaceAllSafe(chart.getMONTH(), "月", "")),
                            (float) MyStringUtil.parseDoubleOrZero(chart.getWAGE_VALUE()), chart.getDEPTNAME()));
                }
                List<BarDataSet> dataSets = new ArrayList<>();
                int index = 0;
                for (Map.Entry<String, List<BarEntry>> entry : map.entrySet()) {
                    // The department name becomes the set's label, so each department gets its own
                    // legend item.
                    BarDataSet barDataSet = new BarDataSet(entry.getValue(), entry.getKey());
                    // Departments take entries 0 to 3 of ColorTemplate.MATERIAL_COLORS in turn, so
                    // the fifth department reuses the first color and the array needs at least four
                    // entries.
                    barDataSet.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[index++ % 4]});
                    dataSets.add(barDataSet);
                }
                // All department sets go into the single chart mChart together, drawn as grouped
                // bars for each month.
                showChartData(mChart, dataSets.toArray(new BarDataSet[dataSets.size()]));
            }
        });
    }
}
