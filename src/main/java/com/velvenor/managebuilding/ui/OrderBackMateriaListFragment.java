/*
 * Shows the material lines (RInappSub) of one return bill as a three-column table. initData takes
 * the bill and its type from mBaseParams. getparameters keys the list request by the bill id, and
 * resolveResponse refills subList behind one reused BaseTableListAdapter. Tapping a row opens
 * OrderBackMaterieDetailActivity with the bill and that line. An OK result under request code 1
 * reloads the list.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseTableListAdapter;
import com.velvenor.managebuilding.entity.RInappMain;
import com.velvenor.managebuilding.entity.RInappSub;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class OrderBackMateriaListFragment extends BaseListFragment {
    /**
     * This field and mainBill are static, so every instance of this fragment sees the values from
     * the most recent initData.
     */
    private static int billType;
    private static RInappMain mainBill;
    private ArrayList<RInappSub> subList;
    private BaseTableListAdapter adapter;
    @Override
    public void initData() {
        super.initData();
        setBack(true);
        mainBill= (RInappMain) mBaseParams.getItem();
        billType=mBaseParams.getType();
        // A newly created bill makes the caller refresh its list
        if (2==billType) {
            // Because the result is set up front, the host activity returns RESULT_OK however it
            // is closed, unless something later changes it.
            getActivity().setResult(Activity.RESULT_OK);
        }
        subList=new ArrayList<>();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // The home button finishes the activity directly, keeping any result already set
                // in initData.
                getActivity().finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }


    @Override
    public String getUrl() {
        return "/velvenorUI/inSalesManagement/standard/inBillManage/rInappSub/getList_App.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty=new ParamsNotEmpty();
        // The sub-line list is filtered by the parent bill's id under the key mainid.
        paramsNotEmpty.putParam("mainid",mainBill.getId());
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson=new Gson();
        BaseOriginal<RInappSub> baseOriginal = gson.fromJson(response, new TypeToken<BaseOriginal<RInappSub>>() {
        }.getType());
        if (1==baseOriginal.getResult()&&baseOriginal.getRows()!=null){
            subList.clear();
            subList.addAll(baseOriginal.getRows());
            // A LinkedHashMap keeps insertion order, so the columns appear as material name,
            // return quantity and unit; each key is the header text.
            LinkedHashMap<String, String> map=new LinkedHashMap<>();
            map.put("物料名称", "materialName");
            map.put("退货数量", "inappNumber");
            map.put("单位 ", "munit");
            // The adapter is built once around subList; later loads refill that same list in
            // place, and notifyDataSetChanged redraws it.
            if (adapter==null) {
                adapter = new BaseTableListAdapter<RInappSub>(getActivity(), subList, map, new RInappSub());
            }
            setListAdapter(adapter);
            ((BaseTableListAdapter)getListAdapter()).notifyDataSetChanged();
        }else{
            // On failure subList keeps its old rows.
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The same one-row offset applies here: position 1 maps to subList.get(0).
        RInappSub sub=subList.get(position-1);
        Intent intent=new Intent(getActivity(),OrderBackMaterieDetailActivity.class);
        // Bill and line travel as extras under the detail fragment's keys, where its activity
        // reads them back.
        intent.putExtra(OrderBackMaterieDetailFragment.EXTRA_MAIN_CONTENT,mainBill);
        intent.putExtra(OrderBackMaterieDetailFragment.EXTRA_SUB_CONTENT,sub);
        // Request code 1 is the value onActivityResult checks before reloading.
        startActivityForResult(intent,1);

        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from request 1 triggers a reload; non-OK results skip the superclass
        // call as well.
        if (resultCode==Activity.RESULT_OK){
            if (requestCode==1){
                volleyPost();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


}
