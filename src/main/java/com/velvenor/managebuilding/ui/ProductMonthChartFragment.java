/*
 * Draws a bar chart of monthly inbound counts for one material and year. loadData posts the year,
 * material and member code through the host activity. The response rows become bars with the month
 * on the x axis and IN_NUM on the y axis, and showChartData draws them on mChart. createConfig
 * supplies the axis label formatters, and there is no second config. mChart2 is bound but not
 * filled by this class.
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
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ProductMonthChartFragment extends BaseChartFragment {
    @BindView(R.id.chart)
    BarChart mChart;
    @BindView(R.id.chart2)
    BarChart mChart2;
    /**
     * Groups thousands with commas and shows no decimals; for example, 1234567.8 is shown as
     * "1,234,568".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("###,###,###");

    @Override
    protected ChartConfig createConfig() {
        return new ChartConfig(
                new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        // The x value is truncated to an int and followed by the month character,
                        // so 3.0 is labelled "3月".
                        return (int) value + "月";
                    }
                },
                new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        return decimalFormat.format(value);
                    }
                });
    }

    @Override
    protected ChartConfig createSecondConfig() {
        return null;
    }

    @Override
    protected void loadData(ChartParams params) {
        // Nothing is requested when there are no params or the fragment has no host activity,
        // since the post goes through mActivity.
        if (params == null || mActivity == null) return;
        requestChartData(params);
    }

    private void requestChartData(ChartParams params) {
        // The loading dialog shown here is hidden in both the error and the success callback.
        DialogUtil.showDefaultLoading(mActivity);
        String url = ApiConst.buildUrl("/platform/mobile/fineReport/getFineReportStatistics.ht");
        ParamsNotEmpty paramm = new ParamsNotEmpty();
        paramm.putParam("beginYear", params.getBeginYear());
        paramm.putParam("materialId", params.getMaterialNameCode());
        paramm.putParam("materialName", params.getMaterialName());
        paramm.putParam("memberCode", mCurrentUser.getMemberCode());
        paramm.putParam("typeStyle", "MaterialStatistics");
        HashMap<String, String> parameters = paramm.getParams();
        mActivity.volleyPost(url, parameters, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                // On error only the dialog is hidden, and the chart keeps whatever it showed
                // before.
                DialogUtil.hideLoading(mActivity);
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                DialogUtil.hideLoading(mActivity);
                BaseOriginal<Chart> baseOriginal = new Gson()
                        .fromJson(response, new TypeToken<BaseOriginal<Chart>>() {
                        }.getType());
                ArrayList<Chart> list = baseOriginal.getRows();
                List<BarEntry> monthValue = new ArrayList<>();
                // Each row becomes one bar: its x comes from MONTH and its y from IN_NUM. Both are
                // converted with parseDoubleOrZero and then narrowed to float.
                for (Chart item : list) {
                    monthValue.add(new BarEntry((float)
                            MyStringUtil.parseDoubleOrZero((Object) item.getMONTH()),
                            (float) MyStringUtil.parseDoubleOrZero((Object) item.getIN_NUM())));
                }
                BarDataSet monthSet = new BarDataSet(monthValue, "入库数");
                // All bars share the single colour at index 3 of MATERIAL_COLORS.
                monthSet.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[3]});
                showChartData(mChart, monthSet);
            }
        });

    }
}
