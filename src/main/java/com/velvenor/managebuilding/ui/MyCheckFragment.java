/*
 * Shows the task opinion list of one account record. initData takes the record id from mBaseParams
 * and getparameters sends it to appGetAccountInfo. resolveResponse copies the response's
 * taskOpinionList into opinions, behind a MycheckAdapter that is created on the first response.
 */
package com.velvenor.managebuilding.ui;

import com.google.gson.Gson;
import com.velvenor.managebuilding.adapter.MycheckAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.MySettle;
import com.velvenor.managebuilding.entity.MySettleOriginal;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCheckFragment extends BaseListFragment
{
    private ArrayList<MySettle.TaskOpinionListBean> opinions;
    private String id;
    private MycheckAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        // The id is fixed here and sent as the only request parameter.
        id = mBaseParams.getId();
        opinions = new ArrayList<>();
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/rProjectAccountList/appGetAccountInfo.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", id);
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        MySettleOriginal original = gson.fromJson(response,MySettleOriginal.class);
        MySettle mySettle = original.getData();
        List<MySettle.TaskOpinionListBean> temp = mySettle.getTaskOpinionList();
        // The list is cleared before the null check, so a response without an opinion list empties
        // the screen instead of keeping the old rows.
        opinions.clear();
        if (temp != null)
        {
            opinions.addAll(temp);
        }
        if (adapter == null)
        {
            adapter = new MycheckAdapter(mActivity, opinions);
            // The adapter is set on mListview only once; later responses reuse it and its opinions
            // list and only notify it.
            mListview.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }
}
