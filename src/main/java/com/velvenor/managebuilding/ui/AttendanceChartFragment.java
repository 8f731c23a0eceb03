/*
 * Plots each staff member's hours as three bar groups: expected working hours, overtime hours and
 * on-duty hours. loadData starts a POST with the begin year, member code, statistics type and job
 * code. Each reply row adds one entry at its index to every dataset and stores the staff name in
 * staffNames. The x-axis formatter reads staffNames to label each index, and the y-axis formatter
 * prints hours.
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

public class AttendanceChartFragment extends BaseChartFragment{

	/**
	 * Uses thousands grouping and no decimals, so 1234.6 formats as "1,235" before the hour suffix
	 * is added.
	 */
	private DecimalFormat hourFormat=new DecimalFormat("###,###,###");
	/**
	 * Filled on each reply and read by the x-axis formatter, so labels stay blank until data
	 * arrives.
	 */
	private String[] staffNames;

	@Override
	protected ChartConfig createConfig(){
		IAxisValueFormatter xFormatter=new IAxisValueFormatter(){

			@Override
			public String getFormattedValue(float value, AxisBase axis){
				// The axis value is truncated to an index, so 2.7 labels index 2. Negative or
				// out-of-range values, or no data yet, give an empty label.
				if(value<0|| staffNames==null || staffNames.length==0 || staffNames.length<=(int) value){
					return "";
				}else{
					return staffNames[(int) value];
				}
			}
		};
		IAxisValueFormatter yFormatter=new IAxisValueFormatter(){

			@Override
			public String getFormattedValue(float value, AxisBase axis){
				return hourFormat.format(value)+"小时";
			}
		};
		ChartConfig config=new ChartConfig(xFormatter, yFormatter);
		return config;
	}

	@Override
	protected ChartConfig createSecondConfig(){
		// No second chart configuration is supplied.
		return null;
	}

	@Override
	protected void loadData(ChartParams params){
		if(params!=null){
			// A null params skips loading entirely.
			fetchHourStatistics(params);
		}
	}

	/**
	 * 拉取小时统计
	 */
	private void fetchHourStatistics(ChartParams params){
		// Without a job code the method returns before the loading dialog is shown, so no dialog
		// is left open.
		if(params==null || MyStringUtil.isEmptyOrNullText(params.getJobCode())){
			return;
		}
		// The loading dialog is hidden in both the error and the success callback.
		DialogUtil.showDefaultLoading(mActivity);
		String url=ApiConst.buildUrl("/platform/mobile/fineReport/getFineReportStatistics.ht");
		ParamsNotEmpty paramsNotEmpty=new ParamsNotEmpty();
		paramsNotEmpty.putParam("beginYear", params.getBeginYear());
		paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
		paramsNotEmpty.putParam("typeStyle", "PositionHourStatistics");
		paramsNotEmpty.putParam("keypositionCode", params.getJobCode());
		mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse(){

			@Override
			public void onVolleyError(VolleyError error){
				DialogUtil.hideLoading(mActivity);
			}

			@Override
			public void onVolleyResponse(String response) throws JSONException{
				DialogUtil.hideLoading(mActivity);
				Gson gson=new Gson();
				Type type=new TypeToken<BaseOriginal<Chart>>(){
				}.getType();
				BaseOriginal<Chart> original=gson.fromJson(response, type);
				List<BarEntry> barGroupA=new ArrayList<>();
				List<BarEntry> barGroupB=new ArrayList<>();
				List<BarEntry> barGroupC=new ArrayList<>();
				int i=0;
				// The names array is sized to the row count, and null rows give an empty array and
				// empty datasets.
				staffNames=new String[original.getRows()==null ? 0 : original.getRows().size()];
				for(Chart chart:original.getRows()==null ? new ArrayList<Chart>() : original.getRows()){
					// Each hour string is parsed with parseDoubleOrZero, so every row adds one
					// entry to each group at the same index i as its name.
					barGroupA.add(new BarEntry(i, (float) MyStringUtil.parseDoubleOrZero(chart.getWORK_HOUR())));
					barGroupB.add(new BarEntry(i, (float) MyStringUtil.parseDoubleOrZero(chart.getOVER_TIME_HOUR())));
					barGroupC.add(new BarEntry(i, (float) MyStringUtil.parseDoubleOrZero(chart.getON_POSITION_HOUR())));
					staffNames[i]=chart.getSTAFF_NAME();
					i++;
				}
				BarDataSet barDataSetA=new BarDataSet(barGroupA, "应工作工时");
				// Each dataset takes one of the first three material colors, so the three groups
				// stay distinguishable.
				barDataSetA.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[0]});
				BarDataSet barDataSetB=new BarDataSet(barGroupB, "加班工时");
				barDataSetB.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[1]});
				BarDataSet barDataSetC=new BarDataSet(barGroupC, "在岗工时");
				barDataSetC.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[2]});
				// All three datasets go to the chart together and are drawn with createConfig's
				// formatters.
				showChartData(mChart,barDataSetA,barDataSetB,barDataSetC);
			}
		});

	}

}
