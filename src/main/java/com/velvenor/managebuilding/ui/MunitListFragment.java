/*
 * Lists the units for one material and returns the tapped one to the caller. getparameters asks
 * for the material id held in mBaseParams, with page 1 and up to 1000 rows in a single request.
 * resolveResponse replaces materials with the parsed rows and sets a new MaterialMunitAdapter.
 * onListItemClick puts the chosen MaterialMunit in the result Intent under
 * BaseFragment.EXTRA_PARAMS and finishes the activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.adapter.MaterialMunitAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.MaterialMunit;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class MunitListFragment extends BaseListFragment {
	private ArrayList<MaterialMunit> materials;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBack(true);
		setTitleCustom("物料单位");
		materials = new ArrayList<>();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mListview.setDividerHeight(0);
	}
	
	@Override
	public String getUrl() {
		return "/velvenorUI/customerRelationship/standard/customer/rUnitConversion/getListWithStandard.ht";
	}
	
	@Override
	public HashMap<String, String> getparameters() {
		ParamsNotEmpty params = new ParamsNotEmpty();
		params.putParam("materialId", mBaseParams.getId());
		params.putParam("memberCode", mCurrentUser.getMemberCode());
		params.putParam("ifContainStandard", "true");
		params.putParam("page", "1");
		params.putParam("rows", "1000");
		return params.getParams();
	}
	
	@Override
	public void resolveResponse(String response) {
		Gson g = new Gson();
		BaseOriginal<MaterialMunit> baseOriginal = g.fromJson(response, new TypeToken<BaseOriginal<MaterialMunit>>() {
		}.getType());
		materials.clear();
		materials.addAll(baseOriginal.getRows());
		setListAdapter(new MaterialMunitAdapter(mActivity, materials));
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The list position is one ahead of the index, so position 1 selects materials.get(0).
		MaterialMunit item = materials.get(position - 1);
		Intent i = new Intent();
		i.putExtra(BaseFragment.EXTRA_PARAMS, item);
		// The result is set before finish, so the calling screen receives RESULT_OK together with
		// the item.
		getActivity().setResult(Activity.RESULT_OK, i);
		getActivity().finish();
	}
}
