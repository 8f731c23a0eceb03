/*
 * Lists check-passed contracts in a date range for the project held in mBaseParams, and saves the
 * ones the user checks as relations to that project. onCreate puts a three-month default range
 * into queryParams. The query menu item opens ContractQueyActivity with those params; a RESULT_OK
 * reply replaces queryParams and calls volleyPost again. resolveResponse refills contractList and
 * wraps it in a new ContractMultiListAdapter. The confirm item joins the checked ids and sends
 * them through saveRelation, which finishes the host with RESULT_OK when the server reports "1".
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ContractMultiListAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.OrderQueryParams;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.rContractListMain;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;

public class ContractNoRelationListFragment extends BaseListFragment {

    /**
     * Null until the first successful response. saveSelected only touches it while contractList
     * has rows, and both are filled in the same step of resolveResponse.
     */
    private ContractMultiListAdapter adapter;
    /**
     * Filter state shared with the query screen; onActivityResult replaces the whole object with
     * the one that screen returns.
     */
    private OrderQueryParams queryParams;
    /**
     * The same list object is handed to every adapter; it is cleared and refilled, never replaced.
     */
    ArrayList<rContractListMain> contractList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom("未关联合同");
        contractList = new ArrayList<>();
        queryParams = new OrderQueryParams();
        // The default range runs from monthsAgo(3) to today, both as yyyy-MM-dd. That is the
        // same format the query screen writes back.
        queryParams.setBeginregDate(MyDateUtil.formatWithPatternSafe(MyDateUtil.monthsAgo(3), "yyyy-MM-dd"));
        queryParams.setEndregDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu,MenuInflater inflater) {
        super.onCreateOptionsMenu(menu,inflater);
        // Ids 0 and 1 are the values onOptionsItemSelected tests for query and confirm.
        MenuUtil.addMenuItem(menu, 0, R.string.query);
        MenuUtil.addMenuItem(menu, 1, R.string.confirm);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 0) {
            // Request code 0 is the only one onActivityResult acts on.
            ContractQueyActivity.newInstance(this, ContractQueyActivity.class,queryParams,0);
        }
        if (1 == menuItem.getItemId()) {
            saveSelected();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Walks contractList from the end, so ids are joined in reverse list order. With rows A, B, C
     * where A and C are checked, the result is "C,A", with commas only between ids.
     */
    private void saveSelected() {
        if(contractList == null && contractList.size() == 0){

        }else {
            StringBuilder ids = new StringBuilder();
            for (int i = contractList.size() -1 ; i >= 0; i--) {
                rContractListMain bean = contractList.get(i);
                // Null rows are skipped and never asked about their check state.
                if(bean!= null){
                    String id = bean.getId();

                    boolean checked = adapter.isCheckedItem(bean);

                    if (checked) {
                        if (ids.length() > 0) {
                            ids.append(",").append(id);
                        } else {
                            ids.append(id);
                        }
                    }
                }
            }
            // When nothing is checked, a toast is shown and no request is sent.
            if(ids.length() == 0){
                ToastUtil.showToast("请先选中要操作的记录");
            }else {
                saveRelation(ids.toString());
            }
        }
    }


    /**
     * Posts memberCode, the project id from mBaseParams, the comma-joined contract ids and a fixed
     * dataType of "project".
     */
    private void saveRelation(String ids) {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/contractManage/rContractProjectRelation/saveRelation.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
        paramsNotEmpty.putParam("projectId", mBaseParams.getId());
        paramsNotEmpty.putParam("contractIds", ids);
        paramsNotEmpty.putParam("dataType", "project");

        // The progress dialog opens before the post and is dismissed first thing in the response
        // handler.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {
            }
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                try {
                    MyUtils.dismissProgress();
                    SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                    // Success needs a parsed message whose result equals "1", ignoring case; a
                    // null message or a null result counts as failure.
                    if(successMessage == null || successMessage.getResult() == null  || !"1".equalsIgnoreCase(successMessage.getResult())){
                        ToastUtil.showResToast(R.string.operate_failure);
                    }else{
                        ToastUtil.showResToast(R.string.operate_success);
                        // RESULT_OK tells the caller that the relation was
                        // saved.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtil.showResToast(R.string.operate_failure);
                }
            }
        });
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/contractManage/rContractListMain/getDatagridList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // Page 1 with a page size of 10000 fetches up to 10000 rows in one request, newest
        // reg_date first.
        paramsNotEmpty.putParam("curPage", "1");
        paramsNotEmpty.putParam("pageSize", "10000");
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
        paramsNotEmpty.putParam("isPaging", "1");
        paramsNotEmpty.putParam("dataStatus", "checkPass");
        // Dates and name/code filters come from queryParams; code and name are unset until the
        // query screen returns them.
        paramsNotEmpty.putParam("beginregDate", queryParams.getBeginregDate());
        paramsNotEmpty.putParam("endregDate", queryParams.getEndregDate());
        paramsNotEmpty.putParam("contractCode", queryParams.getCode());
        paramsNotEmpty.putParam("contractName", queryParams.getName());
        // The current project id is sent as relationProjectId.
        paramsNotEmpty.putParam("relationProjectId", mBaseParams.getId());
        paramsNotEmpty.putParam("orderField", "reg_date");
        paramsNotEmpty.putParam("orderSeq", "desc");
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        // A TypeToken keeps the generic argument, which erasure would drop, so Gson can build rows
        // of rContractListMain.
        Type type = new TypeToken<BaseOriginal<rContractListMain>>() {
        }.getType();
        BaseOriginal<rContractListMain> base = new Gson().fromJson(response,type);
        // Rows are shown only when the parsed result equals 1; any other value, or a null parse,
        // shows a failure toast and leaves the list as it was.
        if (base!=null && 1 == base.getResult()) {
            ArrayList<rContractListMain> rows = base.getRows();
            contractList.clear();
            contractList.addAll(rows);
            // A fresh adapter wraps contractList on each load and replaces the previous one.
            adapter = new ContractMultiListAdapter(getActivity(),contractList,null);
            setListAdapter(adapter);
        }else{
            ToastUtil.showToast("获取数据失败");
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results other than RESULT_OK are ignored entirely, including the call to the superclass.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                // The query screen returns its edited OrderQueryParams under EXTRA_PARAMS.
                queryParams = (OrderQueryParams) data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
                volleyPost();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
