/*
 * Lets the user pick approved contracts and orders and link them to one project. The project
 * arrives as the BaseParams item, and the BaseParams type picks incoming or outgoing contracts.
 * The base class fetches one unpaged list using getUrl and getparameters, and resolveResponse
 * replaces the list and builds a new multi-select adapter. The query menu item opens a query
 * screen with request code 1, and the returned params trigger a new fetch. The save item joins the
 * checked ids and posts them as relations to the project. On success it returns RESULT_OK to the
 * caller and closes the activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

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
import com.velvenor.managebuilding.entity.ContractQueryParams;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.rContractListMain;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ProjectContractListFragment extends BaseListFragment {
    private ProjectCollectOriginal.ProjectCollectContent projectContent;
    private ArrayList<rContractListMain> contracts;
    private ContractMultiListAdapter adapter;
    private ContractQueryParams queryParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, so it is ready before any request or save. The item must be a
        // ProjectCollectContent.
        projectContent = (ProjectCollectOriginal.ProjectCollectContent) mBaseParams.getItem();
        contracts = new ArrayList<>();
        queryParams = new ContractQueryParams();
        // The default filter is the four-digit year of the device's current date.
        queryParams.setSignYear(MyDateUtil.formatWithPatternSafe(new Date(),"yyyy"));
    }
    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setTitleCustom("合同订单列表");
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Menu ids 1 and 2 are plain numbers that onOptionsItemSelected matches.
        MenuUtil.addMenuItem(menu, 1, R.string.text_query).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        MenuUtil.addMenuItem(menu, 2, R.string.text_save).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (1 == item.getItemId()) {
            // Request code 1 is the one onActivityResult checks.
            ProjectContractQueyActivity.newInstance(this, ProjectContractQueyActivity.class,
                    queryParams, 1);
        }
        if (2 == item.getItemId()) {
            submitCheckedContracts();
        }
        return super.onOptionsItemSelected(item);
    }

    private void submitCheckedContracts() {
        // With nothing loaded, save does nothing and shows no message.
        if (contracts == null || contracts.size() == 0) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // The loop walks backwards, so ids come out in reverse list order. For example, checked
        // rows 0 and 2 with ids A and C give "C,A". A non-empty list here was always filled by
        // resolveResponse, which also set the adapter.
        for (int i = contracts.size() - 1; i >= 0; i--) {
            rContractListMain rMemo = contracts.get(i);
            if (rMemo != null) {
                String memoId = rMemo.getId();
                if (adapter.isCheckedItem(rMemo)) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",").append(memoId);
                    } else {
                        stringBuilder.append(memoId);
                    }
                }
            }
        }
        // If nothing is checked, no request is sent.
        if (stringBuilder.length() == 0) {
            ToastUtil.showToast("请先选中要操作的记录");
        } else {
            saveRelation(stringBuilder.toString());
        }
    }

    private void saveRelation(String contractIds) {
        // The relation path goes through ApiConst.buildUrl to form the full request URL.
        String requestUrl = ApiConst
                .buildUrl("/velvenorUI/oaManagement/standard/contractManage/rContractProjectRelation/saveRelation.ht");
        ParamsNotEmpty params=new ParamsNotEmpty();
        params.putParam("memberCode",mCurrentUser.getMemberCode());
        params.putParam("projectId",projectContent.getId());
        params.putParam("contractIds",contractIds);
        // The dataType is fixed to "contract", even though the list also holds orders.
        params.putParam("dataType","contract");
        // The progress dialog is shown before the post, and the response handler dismisses it
        // first.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(requestUrl, params.getParams(),
                new VolleyResponse() {
                    @Override
                    public void onVolleyResponse(String response) {
                        try {
                            MyUtils.dismissProgress();
                            Gson gson = new Gson();
                            SuccessMessage mSuccessM = gson.fromJson(response,
                                    SuccessMessage.class);
                            // The server message is shown for any reply that has a result. Only
                            // the string "1", in any letter case, counts as success.
                            if (mSuccessM != null && mSuccessM.getResult() != null) {
                                ToastUtil.showToast(mSuccessM.getMessage());
                                if ("1".equalsIgnoreCase(mSuccessM.getResult())) {
                                    // Reports success to the screen that launched this activity,
                                    // then closes it.
                                    getActivity().setResult(Activity.RESULT_OK);
                                    getActivity().finish();
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            // Unparseable JSON shows a save-failed toast. The progress dialog was
                            // already dismissed before parsing.
                            ToastUtil.showResToast(R.string.saveFailed);
                        }
                    }

                    @Override
                    public void onVolleyError(VolleyError volleyError) {
                    }
                });
    }
    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/contractManage/rContractListMain/getDatagridList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        // Fixed filters: not closed, app caller, no paging, only checkPass status, newest reg_date
        // first, and both contract and order record styles.
        params.putParam("ifClose", "F");
        params.putParam("ifapp", "app");
        params.putParam("isPaging", "0");
        params.putParam("dataStatus", "checkPass");
        params.putParam("orderField", "reg_date");
        params.putParam("orderSeq", "desc");
        params.putParam("recordStyles", "'contract','order'");
        params.putParam("signYear", queryParams.getSignYear());
        params.putParam("contractName", queryParams.getContractName());
        params.putParam("contractKind", queryParams.getContractKind());
        // Type 1 gives "in", and any other value gives "out".
        params.putParam("contractProperty", 1 == mBaseParams.getType() ? "in" : "out");
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        BaseOriginal<rContractListMain> baseOriginal = gson
                .fromJson(response, new TypeToken<BaseOriginal<rContractListMain>>() {
                }.getType());
        // The rows are read before the result check, so a success reply with null rows fails at
        // addAll.
        ArrayList<rContractListMain> memos = baseOriginal.getRows();
        if (1 == baseOriginal.getResult()) {
            // Each reply replaces the whole list. The new adapter takes over, so
            // submitCheckedContracts no longer consults selections kept by the previous adapter.
            contracts.clear();
            contracts.addAll(memos);
            adapter = new ContractMultiListAdapter(getActivity(), contracts,null);
            setListAdapter(adapter);
        } else {
            ToastUtil.showToast("获取数据失败");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (1 == requestCode) {
                // When the result is RESULT_OK, the reply must carry the query params under
                // EXTRA_PARAMS.
                queryParams = (ContractQueryParams) data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
                // The list is fetched again with the new params.
                volleyPost();// 重新获取网络列表
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
