/*
 * Fetches material in/out statistics over a range of years and shows them by year as outbound and
 * inbound bar data sets on one chart. loadData checks its inputs and calls requestStatistics. That
 * method shows a loading dialog and posts beginYear, endYear and the material filter. Its callback
 * hides the dialog, builds one entry per row keyed by YEAR, and passes both sets to showChartData.
 * createConfig labels the x axis with the year suffix and formats values with thousands grouping.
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

/**
 * 年入库出库
 */
public class StorageYearChartFragment extends BaseChartFragment{
    /**
     * Chart that gets both data sets in the response callback.
     */
    @BindView(R.id.chart)
    BarChart mChart;
    @BindView(R.id.chart2)
    BarChart mChart2;
    /**
     * No fraction digits and grouped thousands: 98765.4 shows as "98,765".
     */
    private DecimalFormat numberFormat = new DecimalFormat("###,###,###");//格式化数值

    @Override
    protected ChartConfig createConfig() {
        // The x formatter cuts the value to int and adds the year suffix, so 2.0 shows as "2年".
        // The second formatter handles the value axis.
        return new ChartConfig(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (int)value + "年";
            }
        },
        new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // Uses the shared numberFormat, so 1500.0 shows as "1,500".
                return numberFormat.format(value);
            }
        });
    }

    @Override
    protected ChartConfig createSecondConfig() {
        // No config is given for a second chart.
        return null;
    }

    @Override
    protected void loadData(ChartParams params) {
        // If there are no params or no host activity, nothing is requested and no loading dialog
        // is shown.
        if (params==null||mActivity==null){
            return;
        }
        requestStatistics(params);
    }

    private void requestStatistics(ChartParams params) {
        // Both callbacks hide this dialog, so it never stays on screen after a reply.
        DialogUtil.showDefaultLoading(mActivity);
        String url = ApiConst.buildUrl("/platform/mobile/fineReport/getFineReportStatistics.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("beginYear", params.getBeginYear());
        // endYear sets the upper end of the range; together with beginYear it bounds the years
        // returned.
        paramsNotEmpty.putParam("endYear", params.getEndYear());
        paramsNotEmpty.putParam("materialId", params.getMaterialNameCode());
        paramsNotEmpty.putParam("materialName", params.getMaterialName());
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
        // Same endpoint and typeStyle as the monthly chart; the year range sets how the rows are
        // keyed.
        paramsNotEmpty.putParam("typeStyle", "MaterialStatistics");
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                // On error only the dialog is hidden, so the chart keeps what it showed before.
                DialogUtil.hideLoading(mActivity);
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                DialogUtil.hideLoading(mActivity);
                Gson gson = new Gson();
                // The TypeToken keeps the generic Chart argument, so the rows are built as Chart
                // objects.
                BaseOriginal<Chart> original = gson.fromJson(response, new TypeToken<BaseOriginal<Chart>>() {
                }.getType());

                List<BarEntry> entries = new ArrayList<>();
                List<BarEntry> entries2 = new ArrayList<>();
                // Null rows are treated as an empty list, so the chart gets two empty data sets.
                for (Chart chart : original.getRows() == null ? new ArrayList<Chart>() : original.getRows()) {
                    // YEAR becomes x and OUT_NUM becomes the height, each parsed by MyStringUtil
                    // and narrowed to float.
                    entries.add(new BarEntry((float) MyStringUtil.parseDoubleOrZero((Object) chart.getYEAR()), (float) MyStringUtil.parseDoubleOrZero((Object) chart.getOUT_NUM())));
                    // The inbound entry uses the same YEAR x, so the two sets line up year by
                    // year.
                    entries2.add(new BarEntry((float) MyStringUtil.parseDoubleOrZero((Object) chart.getYEAR()), (float) MyStringUtil.parseDoubleOrZero((Object) chart.getIN_NUM())));
                }
                BarDataSet barDataSet = new BarDataSet(entries, "出库数");
                // Fixed colours: outbound uses MATERIAL_COLORS index 2 and inbound uses index 3.
                barDataSet.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[2]});
                BarDataSet barDataSet2 = new BarDataSet(entries2, "入库数");
                barDataSet2.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[3]});

                // Order matters: outbound goes first and inbound second into showChartData.
                showChartData(mChart,barDataSet,barDataSet2);
            }
        });
    }

}
