/*
 * Draws a bar chart of actual expenses per month for one year, with one bar series for each
 * expense category. createConfig supplies the axis label formatters. loadData posts the statistics
 * request with typeStyle ExpenseCategoryStatistics. The response callback groups the returned rows
 * by category name, builds one coloured BarDataSet per category and passes them all to
 * showChartData on mChart. The loading dialog opens before the request and closes in both the
 * error and the success callback.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ExpensesCategoryChartFragment extends BaseChartFragment {
    /**
     * Groups thousands and drops decimals, e.g. 1234567.8 becomes 1,234,568 in an English locale;
     * it is used for the value axis.
     */
    private DecimalFormat numberFormat = new DecimalFormat("###,###,###");

    @Override
    protected ChartConfig createConfig() {
        return new ChartConfig(
                new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        // X values are month numbers, and the int cast truncates, so 3.0 is
                        // labelled 3月.
                        return (int) value + "月";
                    }
                },
                new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        // Y values are amounts in yuan: numberFormat output followed by 元, with no
                        // space.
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
        // With null parameters no request is sent and the chart keeps whatever it already shows.
        if (chartParams != null) {
            loadData2(chartParams);
        }
    }

    /**
     * 费用管理-》支出类别统计（类别）
     * /platform/mobile/fineReport/getFineReportStatistics.ht
     * typeStyle: ExpenseCategoryStatistics，每个类别一组柱状数据
     */

    private void loadData2(ChartParams chartParams) {
        DialogUtil.showDefaultLoading(mActivity);
        String url = ApiConst.buildUrl("/platform/mobile/fineReport/getFineReportStatistics.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // Only beginYear is sent because this chart covers a single year, unlike
        // ExpensesChartYearFragment, which also sends endYear.
        paramsNotEmpty.putParam("beginYear", chartParams.getBeginYear());
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
        paramsNotEmpty.putParam("typeStyle", "ExpenseCategoryStatistics");
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                // On a network error only the loading dialog is dismissed; the chart data are not
                // touched.
                DialogUtil.hideLoading(mActivity);
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                DialogUtil.hideLoading(mActivity);
                Gson gson = new Gson();
                // The body is parsed into a BaseOriginal wrapper of Chart rows; each row is read
                // for its category name, MONTH and POUT_AMOUNT.
                BaseOriginal<Chart> baseOriginal = gson.fromJson(response, new TypeToken<BaseOriginal<Chart>>() {
                }.getType());
                ArrayList<Chart> chartArrayList = baseOriginal.getRows();
                // LinkedHashMap keeps categories in the order they first appear in the rows, and
                // that order sets the order of the data sets and their colours below.
                Map<String, List<BarEntry>> entryListMap = new LinkedHashMap<>();
                for (Chart chart : chartArrayList) {
                    // The category's list is created and registered the first time the name is
                    // seen, so rows of one category end up together even when they are interleaved
                    // with others.
                    List<BarEntry> barEntryList = entryListMap.get(chart.getCATEGORY_NAME());
                    if (barEntryList == null) {
                        barEntryList = new ArrayList<>();
                        entryListMap.put(chart.getCATEGORY_NAME(), barEntryList);
                    }
                    // x is the month and y the POUT_AMOUNT, both run through parseDoubleOrZero and
                    // narrowed to float; the category name is attached as the entry's data object.
                    BarEntry barEntry = new BarEntry(
                            (float) MyStringUtil.parseDoubleOrZero((Object) chart.getMONTH()),
                            (float) MyStringUtil.parseDoubleOrZero((Object) chart.getPOUT_AMOUNT()),chart.getCATEGORY_NAME());
                    barEntryList.add(barEntry);
                }
                ArrayList<BarDataSet> barDataSets = new ArrayList<>();
                int i = 0;

                for (Map.Entry<String, List<BarEntry>> entry : entryListMap.entrySet()) {
                    BarDataSet barDataSet = new BarDataSet(entry.getValue(), entry.getKey());
                    // The index wraps at four, e.g. the fifth category (i = 4) reuses the colour
                    // of the first.
                    barDataSet.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[i % 4]});
                    barDataSets.add(barDataSet);
                    i++;
                }
                // All category data sets go to showChartData in one call, in insertion order; when
                // there are no rows the array is empty.
                showChartData(mChart, barDataSets.toArray(new BarDataSet[barDataSets.size()]));
            }
        });
    }





}
