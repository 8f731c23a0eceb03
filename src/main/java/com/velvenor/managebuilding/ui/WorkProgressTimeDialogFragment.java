/*
 * Time picker dialog for a progress screen. Unless the arguments carry the require-time flag, it
 * accepts only dates before now: earlier dates set an OK result and later ones show a warning
 * toast.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.os.Bundle;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseTimeDialogFragment;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.Date;

/**
 * 类描述：进度页面的时间转选择对话框
 */
public class WorkProgressTimeDialogFragment extends BaseTimeDialogFragment{


	/**
	 * Compares the chosen date with a fresh new Date(), not with currentDate. With the flag unset
	 * it returns true whether the date is accepted or not; with the flag set it returns false and
	 * does nothing else.
	 */
	@Override
	public boolean condition(final Date selectDate, final Date currentDate) {
		boolean require=getArguments().getBoolean("com.velvenor.managebuilding.ui.EXTRA_REQUIRE_TIME");
		// only dates before now are accepted unless the flag is set
		if(!require){
				if(selectDate.before(new Date())){
					setResult(Activity.RESULT_OK);
				}else{
					ToastUtil.showResToast(R.string.warning_2);
				}
				return true;
		}
		return false;
	}
	/**
	 * Stores only the start date and the title id. The require-time flag stays unset, so
	 * getBoolean yields false and the past-only rule applies.
	 */
	public static BaseTimeDialogFragment createWithStartDate(final Date startDate,final int titleId){
		Bundle bundle=new Bundle();
		bundle.putSerializable("com.velvenor.managebuilding.ui.extrar_start_date",startDate);
		bundle.putInt("com.velvenor.managebuilding.ui.extra_title_id",titleId);
		WorkProgressTimeDialogFragment baseTimeDialogFragment=new WorkProgressTimeDialogFragment();
		baseTimeDialogFragment.setArguments(bundle);
		return baseTimeDialogFragment;
	}
}
