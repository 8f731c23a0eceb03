/*
 * Fetches yearly reward and deduction score statistics and draws them as two bar charts.
 * createConfig and createSecondConfig give each chart its axis formatters and title. loadData
 * checks its inputs, and requestStatistics posts the query. The reply rows are grouped by full
 * name into one bar series per name, once for rewards and once for deductions, and each set goes
 * to showChartData.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ScoreYearChartFragment extends BaseChartFragment
{
	/**
	 * Whole numbers with thousands grouping: 1234567.8 formats as "1,234,568".
	 */
	private DecimalFormat scoreFormat=new DecimalFormat("###,###,###");
	@BindView(R.id.chart) BarChart mChart;
	@BindView(R.id.chart2) BarChart mChart2;
	@Override protected ChartConfig createConfig()
	{
		return new ChartConfig(new IAxisValueFormatter()
		{
			@Override public String getFormattedValue(float value,AxisBase axis)
			{
				// The x value is cut to an int before the suffix is added, so 2019.0 shows as
				// "2019" followed by the suffix.
				return (int)value+"年";
			}
		},new IAxisValueFormatter()
		{
			@Override public String getFormattedValue(float value,AxisBase axis)
			{
				return scoreFormat.format(value)+"分";
			}
		},"员工奖励积分年度对比");
	}

	@Override protected ChartConfig createSecondConfig()
	{
		return new ChartConfig(new IAxisValueFormatter()
		{
			@Override public String getFormattedValue(float value,AxisBase axis)
			{
				return (int)value+"年";
			}
		},new IAxisValueFormatter()
		{
			@Override public String getFormattedValue(float value,AxisBase axis)
			{
				return scoreFormat.format(value)+"分";
			}
		},"员工惩罚积分年度对比");
	}

	@Override protected void loadData(ChartParams params)
	{
		// Skips loading when there are no chart params or the fragment has no activity.
		boolean isCannotLoadData=params==null||mActivity==null;

		if(isCannotLoadData)
		{
			return;
		}
		requestStatistics(params);
	}

	private void requestStatistics(ChartParams params)
	{
		final String rewardLabel="奖励";
		final String punishLabel="扣除";
		// Without a job code no request is made and no loading dialog is shown.
		if(MyStringUtil.isEmptyOrNullText(params.getJobCode()))
		{
			return;
		}
		// The loading dialog is hidden in both the error and the response callback.
		DialogUtil.showDefaultLoading(mActivity);
		String url= ApiConst.buildUrl("/platform/mobile/fineReport/getFineReportStatistics.ht");
		ParamsNotEmpty paramsNotEmpty=new ParamsNotEmpty();
		paramsNotEmpty.putParam("beginYear",params.getBeginYear());
		paramsNotEmpty.putParam("endYear",params.getEndYear());
		paramsNotEmpty.putParam("memberCode",mCurrentUser.getMemberCode());
		paramsNotEmpty.putParam("typeStyle","DyrewardStatistics");
		paramsNotEmpty.putParam("keypositionCode",params.getJobCode());
		mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse()
		{
			@Override public void onVolleyError(VolleyError error)
			{
				DialogUtil.hideLoading(mActivity);
			}

			@Override public void onVolleyResponse(String strResult) throws JSONException
			{
				DialogUtil.hideLoading(mActivity);
				Gson gson=new Gson();
				// The TypeToken keeps the generic Chart type, so the rows parse as Chart objects.
				BaseOriginal<Chart> baseOriginal=gson.fromJson(strResult,new TypeToken<BaseOriginal<Chart>>(){}.getType());
				// A null reply or null rows returns early and leaves both charts as they were.
				if(baseOriginal==null||baseOriginal.getRows()==null)
				{
					return;
				}

				// LinkedHashMap keeps names in first-seen order, so series order and colours
				// follow the reply order.
				Map<String,List<BarEntry>> rewardMap=new LinkedHashMap<>();
				Map<String,List<BarEntry>> punishMap=new LinkedHashMap<>();
				// Each row adds one bar to its name's reward series and one to its deduction
				// series. For example, rows (A,2019,10,2), (A,2020,15,0) and (B,2019,7,1) give
				// rewards A:[(2019,10),(2020,15)] and B:[(2019,7)], with matching deduction bars.
				for(Chart chart:baseOriginal.getRows())
				{
					List<BarEntry> rewardEntries=rewardMap.get(chart.getFULLNAME());
					List<BarEntry> punishEntries=punishMap.get(chart.getFULLNAME());
					if(rewardEntries==null)
					{
						rewardEntries=new ArrayList<>();
						rewardMap.put(chart.getFULLNAME(),rewardEntries);
					}
					if(punishEntries==null)
					{
						punishEntries=new ArrayList<>();
						punishMap.put(chart.getFULLNAME(),punishEntries);
					}
					// The x value is the parsed year and the y value is the parsed score. The
					// entry's data tag joins a reward or deduction label with the name.
					rewardEntries.add(new BarEntry((float)MyStringUtil.parseDoubleOrZero((Object)chart.getYEAR()),(float)MyStringUtil.parseDoubleOrZero((Object)chart.getREW_VALUE()),rewardLabel+chart.getFULLNAME()));
					punishEntries.add(new BarEntry((float)MyStringUtil.parseDoubleOrZero((Object)chart.getYEAR()),(float)MyStringUtil.parseDoubleOrZero((Object)chart.getPUN_VALUE()),punishLabel+chart.getFULLNAME()));
				}

				List<BarDataSet> datas=new ArrayList<>();
				List<BarDataSet> datas2=new ArrayList<>();
				int i=0;
				for(Map.Entry<String,List<BarEntry>> entry:rewardMap.entrySet())
				{
					BarDataSet barDataSet=new BarDataSet(entry.getValue(),entry.getKey());
					// Colours cycle through the first four MATERIAL_COLORS, so a fifth series
					// reuses the first colour.
					barDataSet.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[i++%4]});
					datas.add(barDataSet);
				}
				// Resetting the counter gives each deduction series the same colour as the reward
				// series at the same position.
				i=0;
				for(Map.Entry<String,List<BarEntry>> entry:punishMap.entrySet())
				{
					BarDataSet barDataSet=new BarDataSet(entry.getValue(),entry.getKey());
					barDataSet.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[i++%4]});
					datas2.add(barDataSet);
				}
				showChartData(mChart,datas.toArray(new BarDataSet[datas.size()]));
				showChartData(mChart2,datas2.toArray(new BarDataSet[datas2.size()]));
			}
		});
	}
}
