/*
 * Lists published experts of one kind and returns the tapped one to the calling activity.
 * newInstance40 stores the kind code in the arguments, onCreate reads it back, and getparameters
 * sends it with the list request. resolveResponse fills expertList from the reply, and
 * onListItemClick indexes that list to pick the result. The chosen expert goes into the result
 * intent under the same key that carries the kind code.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.SeniorExpertListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.SeniorExpert;
import com.velvenor.managebuilding.entity.SeniorExpertOriginal;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ExpertChooseListFragment extends BaseListFragment {

    private String kindCode;
    private ArrayList<SeniorExpert> expertList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.expert);
        // Requires arguments from newInstance40, since getArguments() is dereferenced directly.
        kindCode = getArguments().getString("com.velvenor.managebuilding.ui.ExpertChooseListFragment.EXTAR_VALUE");
        expertList = new ArrayList<>();
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/baseManage/expotInfo/appGetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // The date and name filters are sent empty; results are ordered by order_no descending and
        // requested with dataStatus publish.
        paramsNotEmpty.putParam("beginregDate", "");
        paramsNotEmpty.putParam("endregDate", "");
        paramsNotEmpty.putParam("exportName", "");
        // The kind code received at creation narrows the list to one expert kind.
        paramsNotEmpty.putParam("exportKindCode", kindCode);
        paramsNotEmpty.putParam("orderField", "order_no");
        paramsNotEmpty.putParam("orderSeq", "desc");
        paramsNotEmpty.putParam("dataStatus", "publish");
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        SeniorExpertOriginal original = new Gson().fromJson(response, SeniorExpertOriginal.class);
        // Only result 1 with non-null rows is accepted; any other reply keeps the previous list
        // and shows a failure toast.
        if (original.getResult() == 1 && original.getRows() != null) {
            // Clearing before addAll replaces the list instead of appending to it, so a reload
            // does not duplicate experts.
            expertList.clear();
            expertList.addAll(original.getRows());
            // A new adapter is set on each successful load, built over the same expertList
            // instance.
            setListAdapter(new SeniorExpertListAdapter<>(getActivity(), expertList));
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The clicked position is shifted down by one before indexing, e.g. position 1 selects
        // expertList index 0.
        final int fakePosition = position - 1;
        SeniorExpert expert = expertList.get(fakePosition);
        Intent data=new Intent();
        data.putExtra("com.velvenor.managebuilding.ui.ExpertChooseListFragment.EXTAR_VALUE", expert);
        // The result is set before finish so the caller receives the expert when this activity
        // closes.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
        super.onListItemClick(l, v, position, id);
    }
    /**
     * Packs the kind code into the arguments that onCreate reads back.
     */
    public static ExpertChooseListFragment newInstance40(String content) {
        Bundle args = new Bundle();
        args.putString("com.velvenor.managebuilding.ui.ExpertChooseListFragment.EXTAR_VALUE", content);

        ExpertChooseListFragment fragment = new ExpertChooseListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
