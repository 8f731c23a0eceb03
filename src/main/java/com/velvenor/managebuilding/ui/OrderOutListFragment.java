/*
 * Lists the outbound orders for one contract, whose id is read from mBaseParams in initData, and
 * opens OrderBackListActivity for a chosen order. On the first successful load, a result with
 * exactly one row opens that screen at once. The adapter mode is 0 when mBaseParams.getFrom() is 4
 * and 1 otherwise.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.adapter.RetailOutAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.rOutappMain;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderOutListFragment extends BaseListFragment
{
	/**
	 * Stays true until the first successful response; only that response may open the next screen
	 * automatically for a single row.
	 */
	private boolean firstLoad;
	private ArrayList<rOutappMain> outList;
	private String                 contractId;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setBack(true);
		setTitleCustom("出库单");
		firstLoad = true;
	}

	@Override
	public void initData()
	{
		super.initData();
		outList = new ArrayList<>();
		contractId = mBaseParams.getId();
	}

	@Override
	public String getUrl()
	{
		return "/velvenorUI/inSalesManagement/standard/inBillManage/rInappMain/getOutListByContractId_App.ht";
	}

	@Override
	public HashMap<String, String> getparameters()
	{
		ParamsNotEmpty params = new ParamsNotEmpty();
		params.putParam("contractId", contractId);
		return params.getParams();
	}

	@Override
	public void resolveResponse(String response)
	{
		Gson gson = new Gson();
		BaseOriginal<rOutappMain> original =
				gson.fromJson(response, new TypeToken<BaseOriginal<rOutappMain>>()
				{}.getType());

		// A result other than 1, or a missing rows array, leaves the list unchanged and shows a
		// failure toast. firstLoad stays true in that case, so the automatic opening can still
		// happen on a later successful load.
		if (1 == original.getResult() && original.getRows() != null)
		{
			outList.clear();
			outList.addAll(original.getRows());
			if (firstLoad)
			{
				if (outList.size() == 1)
				{
					// The single row is put into the shared mBaseParams object, which is then
					// passed to OrderBackListActivity.
					mBaseParams.setItem(original.getRows().get(0));
					OrderBackListActivity.newInstance(this, OrderBackListActivity.class, mBaseParams,
							0);
				}
			}
			setListAdapter(new RetailOutAdapter(mActivity, outList, 4 == mBaseParams.getFrom() ? 0
					: 1));
			firstLoad = false;
		} else
		{
			ToastUtil.showToast("获取列表失败");
		}
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		// The position is shifted down by one to index outList. The next screen gets a fresh
		// BaseParams with this row set, not the shared mBaseParams.
		rOutappMain rOutappMain = outList.get(position - 1);
		BaseParams BaseParams = new BaseParams();
		OrderBackListActivity.newInstance(this, OrderBackListActivity.class, BaseParams.setItem(rOutappMain),
				0);
		super.onListItemClick(l, v, position, id);
	}
}
