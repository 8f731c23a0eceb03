/*
 * Draws two monthly bar charts of staff points for a year: rewards in the first and penalties in
 * the second. The base chart fragment takes the two ChartConfig objects and calls loadData with
 * the chosen ChartParams. requestChartData posts the year, member and position code, then on
 * response groups rows by FULLNAME into one bar series per name in each chart. The loading dialog
 * is shown before the request and hidden on both success and error.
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

public class ScoreMonthChartFragment extends BaseChartFragment {
    /**
     * Shared by both charts' y-axis formatters. The pattern groups thousands, so 1234567 shows as
     * 1,234,567.
     */
    private DecimalFormat decimalFormat;

    public ScoreMonthChartFragment() {
        decimalFormat = new DecimalFormat("###,###,###");
    }

    @Override
    protected ChartConfig createConfig() {
        ChartConfig chartConfig = new ChartConfig(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The x value is the month number, so 3.0 is shown as "3月".
                return (int) value + "月";
            }
        }, new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return decimalFormat.format(value) + "分";
            }
        }, "员工奖励积分月度对比");
        return chartConfig;
    }

    @Override
    protected ChartConfig createSecondConfig() {
        ChartConfig chartConfig = new ChartConfig(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (int) value + "月";
            }
        }, new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return decimalFormat.format(value) + " 分";
            }
        }, "员工惩罚积分月度对比");
        return chartConfig;
    }

    @Override
    protected void loadData(ChartParams chartParams) {
        // Loading is skipped when there is no activity or no params; the two checks are OR-ed, so
        // either one stops it.
        boolean returnValue = mActivity == null;
        returnValue |= chartParams == null;
        if (returnValue) {
            return;
        }
        requestChartData(chartParams);
    }

    private void requestChartData(ChartParams chartParams) {
        DialogUtil.showDefaultLoading(mActivity);
        String url = ApiConst.buildUrl("/platform/mobile/fineReport/getFineReportStatistics.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("beginYear", chartParams.getBeginYear());
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
        paramsNotEmpty.putParam("typeStyle", "DyrewardStatistics");
        paramsNotEmpty.putParam("keypositionCode", chartParams.getJobCode());
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                DialogUtil.hideLoading(mActivity);
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                DialogUtil.hideLoading(mActivity);
                Gson gson = new Gson();
                Type type = new TypeToken<BaseOriginal<Chart>>() {
                }.getType();
                BaseOriginal<Chart> data = gson.fromJson(response, type);
                // LinkedHashMap keeps series in the order each FULLNAME first appears. That order
                // fixes the legend order and the colour each series gets.
                Map<String, List<BarEntry>> barMap = new LinkedHashMap<>();
                Map<String, List<BarEntry>> barMap2 = new LinkedHashMap<>();
                // A null body or null rows leaves both charts with no series.
                for (Chart chart : data == null || data.getRows() == null ? new ArrayList<Chart>() : data.getRows()) {
                    List<BarEntry> list1 = barMap.get(chart.getFULLNAME());
                    List<BarEntry> list2 = barMap2.get(chart.getFULLNAME());
                    if (list1 == null) {
                        list1 = new ArrayList<>();
                        barMap.put(chart.getFULLNAME(), list1);
                    }
                    if (list2 == null) {
                        list2 = new ArrayList<>();
                        barMap2.put(chart.getFULLNAME(), list2);
                    }
                    // Each row adds one entry to both maps at the same x, its MONTH with "月"
                    // removed, so "5月" gives x 5. The reward map takes REW_VALUE and the penalty
                    // map takes PUN_VALUE, with labels prefixed 奖励 and 扣除.
                    list1.add(new BarEntry((float) MyStringUtil.parseDoubleOrZero((Object) MyStringUtil.replaceAllSafe(chart.getMONTH(), "月", "")), (float) MyStringUtil.parseDoubleOrZero((Object) chart.getREW_VALUE()), "奖励" + chart.getFULLNAME()));
                    list2.add(new BarEntry((float) MyStringUtil.parseDoubleOrZero((Object) MyStringUtil.replaceAllSafe(chart.getMONTH(), "月", "")), (float) MyStringUtil.parseDoubleOrZero((Object) chart.getPUN_VALUE()), "扣除" + chart.getFULLNAME()));
                }
                List<BarDataSet> list = new ArrayList<>();
                List<BarDataSet> list2 = new ArrayList<>();
                int step = 0;
                for (Map.Entry<String, List<BarEntry>> entry : barMap.entrySet()) {
                    BarDataSet dataset = new BarDataSet(entry.getValue(), entry.getKey());
                    // Colours cycle through the first four MATERIAL_COLORS, so the fifth name gets
                    // the same colour as the first.
                    dataset.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[step % 4]});
                    list.add(dataset);
                    step++;
                }
                // The counter restarts, so the n-th name in the penalty chart gets the same colour
                // as the n-th name in the reward chart; both maps receive the same names in the
                // same order.
                step = 0;
                for (Map.Entry<String, List<BarEntry>> entry : barMap2.entrySet()) {
                    BarDataSet dataset = new BarDataSet(entry.getValue(), entry.getKey());
                    dataset.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[step % 4]});
                    list2.add(dataset);
                    step++;
                }
                showChartData(mChart, list.toArray(new BarDataSet[list.size()]));
                showChartData(mChart2, list2.toArray(new BarDataSet[list2.size()]));
            }
        });
    }
}
