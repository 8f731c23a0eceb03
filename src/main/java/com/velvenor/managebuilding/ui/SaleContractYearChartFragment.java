/*
 * Shows sales contracts year by year as two bar charts: the number of orders on mChart and the
 * contract amount on mChart2. fetchStatistics posts the begin and end years, the member code and
 * "ContractStatistics" to the statistics endpoint. Each response row then becomes one bar in each
 * chart, keyed by its year. Both charts are bound from the layout by this class's view binding,
 * and the formatters from createConfig and createSecondConfig label the axes by year.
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

public class SaleContractYearChartFragment extends BaseChartFragment {
    /**
     * These fields hide any mChart and mChart2 inherited from the base class, so every use in this
     * class, including the showChartData calls, refers to these two bound views.
     */
    @BindView(2131756300)
    BarChart mChart;
    @BindView(2131756301)
    BarChart mChart2;

    @Override
    protected ChartConfig createSecondConfig() {
        // Formatters for the amount chart: x truncates to an int year, so 2.0 gives "2年", and y
        // gets " 元" added after the grouped number.
        return new ChartConfig(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (int)value + "年";
            }
        }, new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return numberFormat.format(value) + " 元";
            }
        });
    }

    /**
     * Formatters for the count chart: year labels on x and plain grouped counts on y.
     */
    @Override
    protected ChartConfig createConfig() {
        return new ChartConfig(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (int)value + "年";
            }
        }, new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return numberFormat.format(value);
            }
        });
    }

    /**
     * Grouping pattern used by both y-axis formatters: thousands separators and no decimals.
     */
    private DecimalFormat numberFormat = new DecimalFormat("###,###,###");

    @Override
    protected void loadData(ChartParams chartParams) {
        if (chartParams != null) {
            fetchStatistics(chartParams);
        }
    }

    private void fetchStatistics(ChartParams chartParams) {
        DialogUtil.showDefaultLoading(mActivity);
        String url = ApiConst.buildUrl("/platform/mobile/fineReport/getFineReportStatistics.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("beginYear", chartParams.getBeginYear());
        // Unlike the monthly chart, this one also sends endYear, so the request covers the whole
        // range chosen on the pager's first page.
        paramsNotEmpty.putParam("endYear", chartParams.getEndYear());
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
        paramsNotEmpty.putParam("typeStyle", "ContractStatistics");
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                DialogUtil.hideLoading(mActivity);
            }

            @Override
            public void onVolleyResponse(String result) throws JSONException {
                // The dialog is hidden before parsing, so it closes even if the rows fail to
                // parse.
                DialogUtil.hideLoading(mActivity);
                Gson gson = new Gson();
                Type baseType = new TypeToken<BaseOriginal<Chart>>() {}.getType();
                BaseOriginal<Chart> baseOriginal = gson.fromJson(result, baseType);
                List<BarEntry> list1 = new ArrayList<>();
                List<BarEntry> list2 = new ArrayList<>();
                for (Chart chart : baseOriginal.getRows()) {
                    // The parsed YEAR is the x value of both entries. The first list takes the
                    // order count CNUM and the second takes CONTRACT_AMOUNT, so matching bars in
                    // the two charts belong to the same row.
                    list1.add(new BarEntry((float) MyStringUtil.parseDoubleOrZero(chart.getYEAR()),
                            (float) MyStringUtil.parseDoubleOrZero(chart.getCNUM())));
                    list2.add(new BarEntry((float) MyStringUtil.parseDoubleOrZero(chart.getYEAR()),
                            (float) MyStringUtil.parseDoubleOrZero(chart.getCONTRACT_AMOUNT())));
                }
                BarDataSet set1 = new BarDataSet(list1, "订单数年度对比");
                // The full color array is given, so the year bars cycle through the material
                // colors in order.
                set1.setColors(ColorTemplate.MATERIAL_COLORS);
                BarDataSet set2 = new BarDataSet(list2, "销售额年度对比");
                set2.setColors(ColorTemplate.MATERIAL_COLORS);
                // The count set goes to mChart and the amount set to mChart2, which matches the
                // formatters from createConfig and createSecondConfig.
                showChartData(mChart, set1);
                showChartData(mChart2, set2);
            }
        });
    }
}
