/*
 * Hosts an attendance chart fragment and immediately opens a query screen whose result drives the
 * chart. createFragment reuses ChartParams from the base parameters or creates a blank one, then
 * sets the title, enables search and job search, and uses the current year as both begin and end
 * year. An OK result with request code 1 passes the returned params to the fragment, and any other
 * result finishes the activity.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ChartParams;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.Date;

public class AttendanceChartActivity extends SingleFragmentActivity{

	private BaseChartFragment chartFragment;

	@Override
	protected Fragment createFragment(){  
		ChartParams params;   
		if((mBaseParams instanceof ChartParams)){
			params=(ChartParams) mBaseParams;
		}else{
			params=new ChartParams("");  
		}
		params.setTitle("员工考勤统计");
		params.setShowSearch(true);
		params.setShowSearchJob(true);
		params.setBeginYear(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy"));
		params.setEndYear(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy"));
		// The query screen starts with request code 1, which onActivityResult checks, and receives
		// the same params object as the fragment.
		BaseVolleyActivity.newInstance(this, ChartQueryActivity.class, params, 1);
		chartFragment=(BaseChartFragment) BaseFragment.newInstance(params,new AttendanceChartFragment());
		return chartFragment;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==1){
			if(resultCode==RESULT_OK){
				ChartParams params=(ChartParams)data.getSerializableExtra(BaseQueryFragment.EXTRA_PARAMS);
				chartFragment.applyParams(params);
			}else{
				// Leaving the query screen without an OK result closes the chart as well.
				mActivity.finish();
			}
		}
	}

}
