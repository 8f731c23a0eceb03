/*
 * Shows a list of score message strings for one record. The record id comes from mBaseParams and
 * is sent as the "id" parameter to the endpoint. Gson parses the JSON reply into ScoreMsgOriginal.
 * On success the rows are shown through a fresh ScoreMsgListAdapter; otherwise a toast appears.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ScoreMsgListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.ScoreMsgOriginal;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ScoreMsgListFragment extends BaseListFragment
{
	/**
	 * The list is reused across loads: each successful response clears it before refilling, so
	 * repeated loads do not pile up rows.
	 */
	private ArrayList<String> messages;

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setBack(true);
		setTitleCustom(R.string.scoremsg_list_title);
		messages=new ArrayList<String>();
	}

	@Override public String getUrl()
	{
		return "/velvenorUI/hrManagement/standard/rDyreward/rDyrewardValueList/getRecordInfo.ht";
	}

	@Override public HashMap<String,String> getparameters()
	{
		ParamsNotEmpty params=new ParamsNotEmpty();
		params.putParam("id",mBaseParams.getId());
		return params.getParams();
	}

	@Override public void resolveResponse(String strResult)
	{
		Gson gson=new Gson();
		ScoreMsgOriginal original=gson.fromJson(strResult,ScoreMsgOriginal.class);
		// Only a result code of 1 counts as success. A null parse, which Gson returns for an empty
		// body, falls to the failure toast.
		if(original!=null&&1==original.getResult())
		{
			messages.clear();
			// A success with null rows leaves the list empty rather than failing.
			if(original.getRows()!=null)
				messages.addAll(original.getRows());
			setListAdapter(new ScoreMsgListAdapter(mActivity,messages));
		}
		else{
			ToastUtil.showToast("\u83b7\u53d6\u6570\u636e\u5931\u8d25");
		}
	}
}
