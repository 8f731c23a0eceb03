/*
 * Shows one year of sales contracts month by month as two bar charts: the number of orders on
 * mChart and the contract amount on mChart2. loadData passes the params to fetchStatistics. That
 * method posts only the begin year, the member code and the type "ContractStatistics" to the
 * statistics endpoint, and builds two data sets from the same rows. createConfig formats the count
 * chart and createSecondConfig formats the amount chart. A loading dialog wraps the request.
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
import java.util.List;

import org.json.JSONException;

public class SaleContractMonthChartFragment extends BaseChartFragment {
    /**
     * Formatters for the amount chart (mChart2): x becomes "N月" and y gets " 元" added after the
     * grouped number.
     */
    @Override
    protected ChartConfig createSecondConfig() {
        return new ChartConfig(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (int)value + "月";
            }
        }, new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return numberFormat.format(value) + " 元";
            }
        });
    }

    /**
     * Formatters for the count chart (mChart): the y axis shows grouped plain numbers with no
     * currency unit.
     */
    @Override
    protected ChartConfig createConfig() {
        return new ChartConfig(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (int)value + "月";
            }
        }, new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return numberFormat.format(value);
            }
        });
    }

    /**
     * This field is declared after the methods but is set when the fragment is constructed, so it
     * exists before any formatter can run.
     */
    private DecimalFormat numberFormat = new DecimalFormat("###,###,###");

    @Override
    protected void loadData(ChartParams chartParams) {
        // Null params skip the request completely.
        if (chartParams != null) {
            fetchStatistics(chartParams);
        }
    }

    private void fetchStatistics(ChartParams chartParams) {
        DialogUtil.showDefaultLoading(mActivity);
        String url = ApiConst.buildUrl("/platform/mobile/fineReport/getFineReportStatistics.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // Only beginYear is sent, so the server is expected to return months of that one year.
        paramsNotEmpty.putParam("beginYear", chartParams.getBeginYear());
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
        paramsNotEmpty.putParam("typeStyle", "ContractStatistics");
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                // On error the dialog is closed and both charts stay unchanged.
                DialogUtil.hideLoading(mActivity);
            }

            @Override
            public void onVolleyResponse(String result) throws JSONException {
                DialogUtil.hideLoading(mActivity);
                Gson gson = new Gson();
                Type baseType = new TypeToken<BaseOriginal<Chart>>() {}.getType();
                BaseOriginal<Chart> baseOriginal = gson.fromJson(result, baseType);
                List<BarEntry> list1 = new ArrayList<>();
                List<BarEntry> list2 = new ArrayList<>();
                for (Chart chart : baseOriginal.getRows()) {
                    // Both lists use the parsed MONTH as x, so bar i in each chart belongs to the
                    // same row. The first list takes CNUM and the second takes CONTRACT_AMOUNT.
                    list1.add(new BarEntry((float) MyStringUtil.parseDoubleOrZero(chart.getMONTH()),
                            (float) MyStringUtil.parseDoubleOrZero(chart.getCNUM())));
                    list2.add(new BarEntry((float) MyStringUtil.parseDoubleOrZero(chart.getMONTH()),
                            (float) MyStringUtil.parseDoubleOrZero(chart.getCONTRACT_AMOUNT())));
                }
                BarDataSet set1 = new BarDataSet(list1, "订单数月度对比");
                // The whole MATERIAL_COLORS array is passed, so the bars cycle through its colors
                // one entry at a time.
                set1.setColors(ColorTemplate.MATERIAL_COLORS);
                BarDataSet set2 = new BarDataSet(list2, "销售额月度对比");
                set2.setColors(ColorTemplate.MATERIAL_COLORS);
                // The count set is drawn on mChart and the amount set on mChart2, which matches
                // the formatter split between createConfig and createSecondConfig.
                showChartData(mChart, set1);
                showChartData(mChart2, set2);
            }
        });
    }
}
