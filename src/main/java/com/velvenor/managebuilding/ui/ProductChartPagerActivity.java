/*
 * Runs a two-page pager with a yearly and a monthly product chart. Each page gets its own
 * ChartParams built from the chart path of mBaseParams. Creating the first page also opens
 * ChartQueryActivity with request code 1. An OK result copies the chosen years and material into
 * both params and calls applyParams on both charts; any other result finishes the screen.
 * onActivityResult uses the params and chart fields set by both create methods, so both pages must
 * exist before that result arrives.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ChartParams;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.Date;

public class ProductChartPagerActivity extends BasePagerActivity{
	private ChartParams yearParams;
	private ChartParams monthParams;
	private BaseChartFragment yearChart;
	private BaseChartFragment monthChart;

	@Override
	protected Fragment createFragmentOne(){
		// When mBaseParams is not a ChartParams, an empty chart path is used instead.
		ChartParams chartParams = mBaseParams instanceof ChartParams ? (ChartParams) mBaseParams
				: new ChartParams("");
		yearParams = new ChartParams(chartParams.getChartPath());
		yearParams.setShowSearch(true);
		yearParams.setShowSearchEnd(true);
		yearParams.setShowSearchMaterial(true);
		yearParams.setMaterialKindCodeLike("05");
		// The year chart spans from the year of MyDateUtil.yearsAgo(3) up to the current year
		// until the query screen replies.
		yearParams.setEndYear(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy"));
		yearParams.setBeginYear(MyDateUtil.formatWithPatternSafe(MyDateUtil.yearsAgo(3), "yyyy"));
		// open the query screen first; its result (request code 1) fills both charts
		BaseVolleyActivity.newInstance(this, ChartQueryActivity.class, yearParams,
				1);
		yearChart=(BaseChartFragment) BaseFragment.newInstance(yearParams,
				new ProductYearChartFragment());
		return yearChart;
	}

	@Override
	protected Fragment createFragmentTwo(){
		ChartParams chartParams = mBaseParams instanceof ChartParams ? (ChartParams) mBaseParams
				: new ChartParams("");
		monthParams = new ChartParams(chartParams.getChartPath());
		monthParams.setShowYear(true);
		monthParams.setShowSearchMaterial(true);
		monthParams.setMaterialKindCodeLike("05");
		monthParams.setEndYear(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy"));
		// Begin and end are both the current year, so the month chart covers a single year.
		monthParams.setBeginYear(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy"));
		monthChart=(BaseChartFragment) BaseFragment.newInstance(monthParams,
				new ProductMonthChartFragment());
		return monthChart;
	}

	@Override
	protected int[] createTitle(){
		return new int[]{R.string.product_cheron_chart, R.string.product_month_chart};
	}

	@Override
	protected void setFixedTitle(boolean customHeader,String fixedTitle){
		// Ignores both arguments and always passes a custom header with the same fixed title.
		super.setFixedTitle(true, "产成品统计");
	}

	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==1){
			if(resultCode==RESULT_OK){
				ChartParams params=(ChartParams) data.getSerializableExtra
						(BaseQueryFragment.EXTRA_PARAMS);
				// The year chart takes the full begin-to-end range from the query.
				yearParams.setBeginYear(params.getBeginYear());
				yearParams.setEndYear(params.getEndYear());
				yearParams.setMaterialNameCode(params.getMaterialNameCode());
				yearParams.setMaterialName(params.getMaterialName());
				yearParams.setMaterialKind(params.getMaterialKind());
				yearParams.setMaterialKindCode(params.getMaterialKindCode());
				yearChart.applyParams(yearParams);

				monthParams.setBeginYear(params.getBeginYear());
				// The end is set to the begin year too, so the month chart shows only the first
				// year of the chosen range; for example, a 2019-2022 query gives the month chart
				// 2019 only.
				monthParams.setEndYear(params.getBeginYear());
				monthParams.setMaterialNameCode(params.getMaterialNameCode());
				monthParams.setMaterialName(params.getMaterialName());
				monthParams.setMaterialKind(params.getMaterialKind());
				monthParams.setMaterialKindCode(params.getMaterialKindCode());
				
				monthChart.applyParams(monthParams);
			}else{
				// A non-OK result, such as backing out of the query screen, closes this activity
				// too.
				mActivity.finish();
			}
		}
	}

	

}
