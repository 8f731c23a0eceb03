/*
 * Shows the contracts linked to one project, whose id comes from mBaseParams, and lets the user
 * add links or delete the checked ones. The base list fragment fetches getUrl with getparameters
 * and passes the body to resolveResponse, which refills mRelations and sets a new multi-select
 * adapter over it. The batch-delete item gathers checked ids into a comma list and posts them. A
 * successful delete reloads the list through volleyPost, and so does the add screen returning
 * RESULT_OK for request 0. mAdapter exists only once a load has filled mRelations, and
 * deleteChecked only reads it when mRelations has rows.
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
import com.velvenor.managebuilding.adapter.ContractRelationMultiListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.ContractRelation;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class ContractRelateListFragment extends BaseListFragment {
    /**
     * Replaced on each successful load; deleteChecked asks it which relations are checked.
     */
    private ContractRelationMultiListAdapter mAdapter;
    /**
     * Created once in onCreate and refilled in place, so the adapter and deleteChecked always read
     * the same list object.
     */
    private ArrayList<ContractRelation> mRelations;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom("关联合同");
        mRelations = new ArrayList<>();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Item ids 0 and 1 are matched by number in onOptionsItemSelected; the add screen opens
        // with request code 0, which onActivityResult checks to reload.
        MenuUtil.addMenuItem(menu, 0, R.string.menu_add);
        MenuUtil.addMenuItem(menu, 1, R.string.menu_batchDelete);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The ids are tested one after another rather than as alternatives, so every selection
        // still reaches the superclass call at the end.
        if (android.R.id.home == item.getItemId()) {
            getActivity().finish();
        }
        if (item.getItemId() == 0) {
            // Opens the unlinked-contract chooser with the same params, which carry the project
            // id, using request code 0.
            ContractNoRelationListActivity.newInstance(this, ContractNoRelationListActivity.class,
                    mBaseParams, 0);
        }
        if (1 == item.getItemId()) {
            deleteChecked();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a toast instead of posting when nothing is loaded or nothing is checked, so
     * deleteRelations never receives an empty id string.
     */
    private void deleteChecked() {
        if (mRelations == null || mRelations.size() == 0) {
            ToastUtil.showToast("记录为空不能进行此操作");
        } else {
            StringBuilder builder = new StringBuilder();
            // Walks the list from the end, so ids come out in reverse list order; for example,
            // checked rows at positions 0 and 2 with ids a and c give "c,a".
            for (int i = mRelations.size() - 1; i >= 0; i--) {
                ContractRelation relation = mRelations.get(i);
                if (relation != null) {
                    String id = relation.getId();
                    if (mAdapter.isCheckedItem(relation)) {
                        // A comma goes only between ids, never before the first.
                        if (builder.length() > 0) {
                            builder.append(",").append(id);
                        } else {
                            builder.append(id);
                        }
                    }
                }
            }
            if (builder.length() == 0) {
                ToastUtil.showToast("请先选中要操作的记录");
            } else {
                deleteRelations(builder.toString());
            }
        }
    }

    /**
     * Posts the comma-joined ids with the member code; the progress dialog shown here is dismissed
     * as the first step of the response handler.
     */
    private void deleteRelations(String ids) {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/contractManage" +
                "/rContractProjectRelation/deleteInfo.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
        paramsNotEmpty.putParam("ids", ids);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                try {
                    MyUtils.dismissProgress();
                    Gson gson = new Gson();
                    // Only a result of "1", in any letter case, counts as success; a null message,
                    // a null result or unparsable JSON shows the fail toast.
                    SuccessMessage successMessage = gson.fromJson(response, SuccessMessage.class);
                    if (successMessage != null && successMessage.getResult() != null && "1"
                            .equalsIgnoreCase(successMessage.getResult())) {
                        ToastUtil.showResToast(R.string.success);
                        // Fetches the list again so the deleted relations drop out.
                        volleyPost();
                    } else {
                        ToastUtil.showResToast(R.string.fail);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtil.showResToast(R.string.fail);
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/contractManage/rContractProjectRelation/getList" +
                ".ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // Requests paged relations of type project for this project id, sorted by registration
        // date with the newest first.
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode())
                .putParam("isPaging", "1")
                .putParam("dataType", "project")
                .putParam("relationType", "project")
                .putParam("orderField", "reg_date")
                .putParam("orderSeq", "desc")
                .putParam("projectId", mBaseParams.getId());
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        // The TypeToken keeps the generic type, so the rows deserialize as ContractRelation.
        BaseOriginal<ContractRelation> original = gson.fromJson(response, new TypeToken<BaseOriginal
                <ContractRelation>>() {
        }.getType());
        ArrayList<ContractRelation> relations = original.getRows();
        // Only result 1 replaces the rows; any other value keeps the old rows and shows a toast.
        if (1 == original.getResult()) {
            mRelations.clear();
            mRelations.addAll(relations);
            // A new adapter is set on every load, replacing the one deleteChecked reads.
            mAdapter = new ContractRelationMultiListAdapter(getActivity(), mRelations, null);
            setListAdapter(mAdapter);
        } else {
            ToastUtil.showToast("获取数据失败");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK reaches the superclass here; request 0 from the add screen also triggers
        // a reload.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                volleyPost();
            }
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }
}
