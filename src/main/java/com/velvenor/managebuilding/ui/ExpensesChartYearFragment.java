/*
 * Draws a bar chart over a range of years, comparing expected spending (TOUT_AMOUNT, 应支出) with
 * actual spending (POUT_AMOUNT, 实际支出). loadData posts beginYear, endYear, memberCode and typeStyle
 * ExpenseStatistics. The response callback builds one entry per row in each of two data sets,
 * placed on the x axis by the row's YEAR, and shows both on mChart. The loading dialog opens
 * before the request and closes in either callback.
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ExpensesChartYearFragment extends BaseChartFragment {
    /**
     * ExpensesChartYearFragment_ViewBinding assigns both chart fields from the layout; loadData4
     * draws into mChart.
     */
    @BindView(R.id.mChart)
    BarChart mChart;
    @BindView(R.id.mChart2)
    BarChart mChart2;

    /**
     * Formats axis amounts with grouping separators and no decimals.
     */
    private DecimalFormat numberFormat = new DecimalFormat("###,###,###");

    @Override
    protected ChartConfig createConfig() {
        return new ChartConfig(
                new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        // X values are years truncated to int and followed by 年.
                        return (int) value + "年";
                    }
                },
                new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        // Unlike the monthly charts, a space comes before 元, e.g. 12,000 元.
                        return numberFormat.format(value) + " 元";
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
        // Nothing is requested when the parameters are null.
        if (chartParams != null) {
            loadData4(chartParams);
        }
    }

    /**
     * 费用管理-》年度支出统计（年）
     * /platform/mobile/fineReport/getFineReportStatistics.ht
     * typeStyle: ExpenseStatistics，按 beginYear 到 endYear 的年份范围查询
     */
    private void loadData4(ChartParams chartParams) {
        DialogUtil.showDefaultLoading(mActivity);
        String url = ApiConst.buildUrl("/platform/mobile/fineReport/getFineReportStatistics.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // Both ends of the range set by ExpensesChartPagerActivity are sent, so the server is
        // asked for several years at once.
        paramsNotEmpty.putParam("beginYear", chartParams.getBeginYear());
        paramsNotEmpty.putParam("endYear", chartParams.getEndYear());
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
        paramsNotEmpty.putParam("typeStyle", "ExpenseStatistics");
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                // On error only the dialog is dismissed, and the chart is left as it was.
                DialogUtil.hideLoading(mActivity);
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                DialogUtil.hideLoading(mActivity);
                Gson gson = new Gson();
                // The reply is parsed into Chart rows; YEAR, TOUT_AMOUNT and POUT_AMOUNT are read
                // from each.
                BaseOriginal<Chart> baseOriginal = gson.fromJson(response, new TypeToken<BaseOriginal<Chart>>() {
                }.getType());
                ArrayList<Chart> chartArrayList = baseOriginal.getRows();

                List<BarEntry> yearAmountEntryList = new ArrayList<>();
                List<BarEntry> measureAmountEntryList = new ArrayList<>();
                for (Chart chart : chartArrayList) {
                    // Each row yields one entry in each list at the same x, its YEAR, with values
                    // passed through parseDoubleOrZero and cast to float.
                    BarEntry entryYear = new BarEntry(
                            (float) MyStringUtil.parseDoubleOrZero((Object) chart.getYEAR()),
                            (float) MyStringUtil.parseDoubleOrZero((Object) chart.getTOUT_AMOUNT())
                    );
                    yearAmountEntryList.add(entryYear);
                    BarEntry entryMeasure = new BarEntry(
                            (float) MyStringUtil.parseDoubleOrZero((Object) chart.getYEAR()),
                            (float) MyStringUtil.parseDoubleOrZero((Object) chart.getPOUT_AMOUNT())
                    );
                    measureAmountEntryList.add(entryMeasure);
                }
                // Colour index 0 marks expected and 1 marks actual, the same pairing as
                // ExpensesChartMonthFragment.
                BarDataSet yearAmountDataSet = new BarDataSet(yearAmountEntryList, "应支出");
                yearAmountDataSet.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[0]});
                BarDataSet measureAmountDataSet = new BarDataSet(measureAmountEntryList, "实际支出");
                measureAmountDataSet.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[1]});
                // Both series are passed in one call, expected first.
                showChartData(mChart, yearAmountDataSet, measureAmountDataSet);
            }
        });
    }


}
