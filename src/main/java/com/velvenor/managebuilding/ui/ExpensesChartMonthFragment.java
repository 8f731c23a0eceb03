/*
 * Draws a monthly bar chart for one year that compares TOUT_AMOUNT, labelled 应支出, with
 * POUT_AMOUNT, labelled 实际支出. loadData posts the statistics request with beginYear and typeStyle
 * ExpenseStatistics. It uses the same endpoint and typeStyle as ExpensesChartYearFragment but
 * sends no endYear and reads MONTH instead of YEAR. For each returned row, the callback adds one
 * entry to each of two data sets, then shows both on mChart. The loading dialog opens before the
 * request and closes in either callback.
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ExpensesChartMonthFragment extends BaseChartFragment {
    private DecimalFormat numberFormat = new DecimalFormat("###,###,###");

    @Override
    protected ChartConfig createConfig() {
        return new ChartConfig(
                new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        // Month numbers are truncated to int, so 7.0 becomes 7月.
                        return (int) value + "月";
                    }
                },
                new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        return numberFormat.format(value) + "元";
                    }
                }
        );
    }

    @Override
    protected ChartConfig createSecondConfig() {
        return null;
    }

    @Override
    protected void loadData(ChartParams chartParams) {
        // A null parameter object skips the request entirely.
        if (chartParams != null) {
            loadData3(chartParams);
        }
    }

    /**
     * 费用管理-》支出统计（月份）
     * /platform/mobile/fineReport/getFineReportStatistics.ht
     * typeStyle: ExpenseStatistics
     */
    private void loadData3(ChartParams chartParams) {
        DialogUtil.showDefaultLoading(mActivity);
        String url = ApiConst.buildUrl("/platform/mobile/fineReport/getFineReportStatistics.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // ExpensesChartPagerActivity sets beginYear equal to the current year for this page, so a
        // single year is requested.
        paramsNotEmpty.putParam("beginYear", chartParams.getBeginYear());
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
        paramsNotEmpty.putParam("typeStyle", "ExpenseStatistics");
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                // Only the dialog is closed on failure; the chart keeps its previous data.
                DialogUtil.hideLoading(mActivity);
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                DialogUtil.hideLoading(mActivity);
                Gson gson = new Gson();
                // The rows are parsed with Gson into Chart objects; MONTH, TOUT_AMOUNT and
                // POUT_AMOUNT are read from each.
                BaseOriginal<Chart> baseOriginal = gson.fromJson(response, new TypeToken<BaseOriginal<Chart>>() {
                }.getType());
                ArrayList<Chart> chartArrayList = baseOriginal.getRows();

                // The two lists are filled in the same loop, so both hold exactly one entry per
                // row and the same x positions.
                List<BarEntry> yearAmountEntryList = new ArrayList<>();
                List<BarEntry> measureAmountEntryList = new ArrayList<>();
                for (Chart chart : chartArrayList) {
                    // The expected entry takes x from MONTH and y from TOUT_AMOUNT, each passed
                    // through parseDoubleOrZero and cast to float.
                    BarEntry entryYear = new BarEntry(
                            (float) MyStringUtil.parseDoubleOrZero((Object) chart.getMONTH()),
                            (float) MyStringUtil.parseDoubleOrZero((Object) chart.getTOUT_AMOUNT())
                    );
                    yearAmountEntryList.add(entryYear);
                    // The actual entry reuses the row's MONTH as x, with POUT_AMOUNT as y.
                    BarEntry entryMeasure = new BarEntry(
                            (float) MyStringUtil.parseDoubleOrZero((Object) chart.getMONTH()),
                            (float) MyStringUtil.parseDoubleOrZero((Object) chart.getPOUT_AMOUNT())
                    );
                    measureAmountEntryList.add(entryMeasure);
                }
                BarDataSet yearAmountDataSet = new BarDataSet(yearAmountEntryList, "应支出");
                // Fixed colours, index 0 for expected and 1 for actual, keep the two series apart
                // in every load.
                yearAmountDataSet.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[0]});
                BarDataSet measureAmountDataSet = new BarDataSet(measureAmountEntryList, "实际支出");
                measureAmountDataSet.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[1]});
                // Both series are handed over together, expected first, matching the order of the
                // legend labels.
                showChartData(mChart, yearAmountDataSet, measureAmountDataSet);
            }
        });
    }


}
