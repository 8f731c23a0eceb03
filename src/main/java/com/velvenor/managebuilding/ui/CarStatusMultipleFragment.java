/*
 * Lets the user pick several car-status entries from a server-provided dictionary and returns them
 * to the calling activity. getUrl and getparameters describe the request, and resolveResponse
 * turns the JSON array into ZTreeNode objects shown through CarStatusListAdapter. Choosing the
 * menu's button_choice collects the checked nodes' ids and names as comma-separated strings, sets
 * them as RESULT_OK extras under the two keys below and finishes.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CarStatusMultipleFragment extends BaseListFragment {
	/**
	 * Key names are prefixed with this class's simple name, so callers should read them through
	 * these constants.
	 */
	public static final String EXTRA_CODES_KEY = CarStatusMultipleFragment.class.getSimpleName() + "EXTRA_CODES";
	public static final String EXTRA_NAMES_KEY = CarStatusMultipleFragment.class.getSimpleName() + "EXTRA_NAMES";
	private ArrayList<ZTreeNode> treeNodes;
	private CarStatusListAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBack(true);
		setTitleCustom("用车状况");
	}

	@Override
	public String getUrl() {
		return "/ZTree/TreeNodeData/getDictionaryTree.ht";
	}

	@Override
	public HashMap<String, String> getparameters() {
		ParamsNotEmpty params = new ParamsNotEmpty();
		params.putParam("memCode", CurrentUser.newInstance(getActivity()).getMemberCode());
		// carStatus selects which dictionary the request asks for; memCode is the current user's
		// member code.
		params.putParam("dictFlg", "carStatus");
		return params.getParams();
	}

	@Override
	public void resolveResponse(String response) {
		ZTreeNode[] arr = new Gson().fromJson(response, ZTreeNode[].class);
		treeNodes = new ArrayList<>();
		Collections.addAll(treeNodes, arr);
		Map<ZTreeNode, Boolean> selectItems = new HashMap<>();
		adapter = new CarStatusListAdapter(getActivity(), treeNodes, selectItems);
		setListAdapter(adapter);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean b = true;
		switch (item.getItemId()) {
			case android.R.id.home:
				getActivity().finish();
				break;
			case R.id.button_choice:
				// Before any response has arrived there is nothing to select, so the item is
				// reported as not handled and the screen stays open.
				if (treeNodes == null) {
					b = false;
					break;
				}
				StringBuilder codes = new StringBuilder();
				StringBuilder names = new StringBuilder();
				for (ZTreeNode node : treeNodes) {
					if (adapter.isCheckedItem(node)) {
						codes.append(node.getId()).append(",");
						names.append(node.getName()).append(",");
					}
				}
				Intent i = new Intent();
				// Drops the trailing comma: ids 3 and 7 give "3,7," of length 4, cut to "3,7";
				// with nothing checked the end index is -1, which is left to
				// MyStringUtil.safeSubstring.
				i.putExtra(EXTRA_CODES_KEY, MyStringUtil.safeSubstring(codes.toString(), 0, codes.length() - 1));
				i.putExtra(EXTRA_NAMES_KEY, MyStringUtil.safeSubstring(names.toString(), 0, names.length() - 1));
				getActivity().setResult(Activity.RESULT_OK, i);
				getActivity().finish();
				break;
			default:
				b = super.onOptionsItemSelected(item);
				break;
		}
		return b;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_use_car_choice, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}
}
