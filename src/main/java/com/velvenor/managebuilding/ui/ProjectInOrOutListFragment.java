/*
 * Lists the contracts linked to one project, either income or expense contracts, using the list
 * request and refresh flow of BaseListFragment. initData takes the project and type from
 * mBaseParams, and getparameters builds each request from them plus any saved search terms.
 * resolveResponse replaces the shared contracts list in place. Menu item 2 opens a search screen
 * whose result becomes queryParams; menu item 1 opens a contract list for the project; both call
 * refreshFromTop on RESULT_OK. The adapter calls onMenuAction, which asks for confirmation and
 * then posts a request to remove the contract-project relation.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.adapter.ProjectContractAdapter;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ContractQueryParams;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.rContractListMain;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectInOrOutListFragment extends BaseListFragment implements ProjectContractAdapter.Callback {
    private ArrayList<rContractListMain> contracts;
    private ProjectContractAdapter contractAdapter;
    private ProjectCollectOriginal.ProjectCollectContent project;
    /**
     * A value of 1 selects income contracts, and any other value selects expense contracts, both
     * in the title and in contractProperty.
     */
    private int type;
    private ContractQueryParams queryParams;

    @Override
    public void initData() {
        super.initData();
        // The item must be a ProjectCollectContent, or the cast throws; getparameters and
        // deleteRelation both call project.getId(), so it must not be null.
        project = (ProjectCollectOriginal.ProjectCollectContent) mBaseParams.getItem();
        type = mBaseParams.getType();

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(1 == type ? "收入合同" : "支出合同");
        mListview.setDividerHeight(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds menu id 1, shown in the action bar at all times, with its label taken from a
        // resource id.
        MenuItem item2 = MenuUtil.addMenuItem(menu, 1, 2131298172);
        item2.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (2 == item.getItemId()) {
            // Passes the current queryParams, which are null before the first search, under
            // request code 2 so onActivityResult can read the search result back.
            ProjectInOrOutQueyActivity.newInstance(this, ProjectInOrOutQueyActivity.class, this.queryParams, 2);
        }
        if (1 == item.getItemId()) {
            BaseParams baseParams = new BaseParams().setItem(project).setType(type);
            // Request code 1 makes onActivityResult call refreshFromTop when this screen returns
            // RESULT_OK.
            ProjectContractListActivity.newInstance(this, ProjectContractListActivity.class, baseParams, 1);
        }
        // Both branches fall through, so the base class also receives every item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/contractManage/rContractListMain/getAllInorOutList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        params.putParam("queryProjectId", project.getId());
        // For example, type 1 sends "in" and type 2 sends "out".
        params.putParam("contractProperty", 1 == type ? "in" : "out");
        // The last search's contract name and code, once a search has returned.
        if (null != queryParams) {
            params.putParam("contractName", queryParams.getContractName());
            params.putParam("contractCode", queryParams.getContractCode());
        }
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        // Malformed JSON throws JsonSyntaxException here, because this method has no catch.
        BaseOriginal<rContractListMain> contractOriginal = new Gson().fromJson(response, new
                TypeToken<BaseOriginal<rContractListMain>>() {
                }.getType());
        if (null == contracts) {
            contracts = new ArrayList<>();
        }
        // The list is cleared and refilled rather than replaced, so the adapter keeps the same
        // instance; getRows() must not return null, or addAll throws.
        contracts.clear();
        contracts.addAll(contractOriginal.getRows());
        // The adapter is built once around the shared list, so later responses only need
        // notifyDataSetChanged.
        if (null == contractAdapter) {
            contractAdapter = new ProjectContractAdapter(mActivity, contracts, this);
            setListAdapter(contractAdapter);
        } else {
            contractAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Taps on header rows are ignored, and the position is shifted past them; with one header,
        // position 3 opens contracts.get(2).
        if (position < l.getHeaderViewsCount()) {
            return;
        }
        ProjectContractDetailActivity.newInstance(this, ProjectContractDetailActivity.class, new
                BaseParams().setItem(contracts.get(position - l.getHeaderViewsCount())), 0);
    }

    @Override
    public void onMenuAction(final rContractListMain contract) {
        // A null contract shows no dialog.
        if (null != contract) {
            BaseConfirmDialogFragment dialog = BaseConfirmDialogFragment.newInstance("是否确定取消关联?");
            dialog.setCallBack(new BaseConfirmDialogFragment.CallBack() {
                @Override
                public void select() {
                    // Only a confirmed dialog removes the relation; cancel does nothing.
                    deleteRelation(contract);
                }

                @Override
                public void selectCancle() {

                }
            });
            DialogUtil.showDialogFragment(mActivity, dialog, "");
        }
    }

    private void deleteRelation(rContractListMain contract) {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/contractManage/rContractProjectRelation/deleteRelation.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        params.putParam("projectId", project.getId());
        params.putParam("contractId", contract.getId());
        // dataType is always "contract" for this removal.
        params.putParam("dataType", "contract");
        MyUtils.showProgressDefault(getActivity());
        VolleyResponse response = new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {

            }

            @Override
            public void onVolleyResponse(String response) {
                try {
                    // The progress dialog is dismissed before parsing, so it closes even if the
                    // JSON fails to parse.
                    MyUtils.dismissProgress();
                    SuccessMessage msg = new Gson().fromJson(response, SuccessMessage.class);
                    if (null != msg && null != msg.getResult()) {
                        // The server message is shown whenever a result is present, but volleyPost
                        // runs again only when the result is "1".
                        ToastUtil.showToast(msg.getMessage());
                        if ("1".equalsIgnoreCase(msg.getResult())) {
                            volleyPost();
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        };
        mActivity.volleyPost(url, params.getParams(), response);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns leave queryParams and the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                refreshFromTop();
            }
            if (requestCode == 2) {
                //搜索条件属性
                queryParams = (ContractQueryParams) data.getSerializableExtra
                        (BaseFragment.EXTRA_PARAMS);
                refreshFromTop();
            }
        }
    }

}
