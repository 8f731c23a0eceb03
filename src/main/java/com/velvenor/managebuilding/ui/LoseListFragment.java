/*
 * Lists the damage-assessment entries of one contract and lets the user add, delete and submit
 * them. The contract id comes from the LoseMultiSearchParams passed in as base params. getUrl()
 * and getparameters() describe the list request, and resolveResponse() replaces the items shown
 * through LoseAdapter. Adding starts LoseMultiSearchListActivity with request code 1, and the
 * selected ids are saved in onActivityResult; deleting comes through the adapter's onDelete
 * callback. Successful saves and deletes set RESULT_OK on the host and call the inherited
 * volleyPost(), while a successful submit finishes the host.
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
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.LoseAdapter;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.LoseMultiSearchParams;
import com.velvenor.managebuilding.entity.WjDeviceAssessDamageSub;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class LoseListFragment extends BaseListFragment implements LoseAdapter.Callback {

    /**
     * The adapter is built over this same list, so resolveResponse clears and refills it in place
     * rather than replacing it, and the adapter sees the new rows.
     */
    private ArrayList<WjDeviceAssessDamageSub> items;
    private LoseAdapter adapter;
    private LoseMultiSearchParams searchParams;

    @Override
    public void initData() {
        super.initData();
        // Falls back to a new LoseMultiSearchParams when the base params are of another type or
        // absent, so later getContactId() calls never hit a null searchParams.
        searchParams = mBaseParams instanceof LoseMultiSearchParams ?
                (LoseMultiSearchParams) mBaseParams : new LoseMultiSearchParams();
        items = new ArrayList<>();
        adapter = new LoseAdapter(mActivity, items, this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("定损");
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/WjDeviceCost/wjDeviceAssessDamageSub/appGetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty param = new ParamsNotEmpty();
        param.putParam("contractId", searchParams.getContactId());
        return param.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        Type type = new TypeToken<BaseOriginal<WjDeviceAssessDamageSub>>() {
        }.getType();
        // The reply is read as a BaseOriginal whose rows hold the entries; the old items are
        // dropped before the new rows are added, so each reply fully replaces the list.
        BaseOriginal<WjDeviceAssessDamageSub> result = gson.fromJson(response, type);
        result.getRows();
        items.clear();
        items.addAll(result.getRows());
        setListAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDelete(WjDeviceAssessDamageSub device) {
        deleteSub(device);
    }

    /**
     * A null entry or id returns before any progress or request. Otherwise the id is posted with
     * the contract id. A result of 0 shows the server message, or a default failure text, and any
     * other result shows success, sets RESULT_OK on the host so its caller can tell something
     * changed, and calls volleyPost().
     */
    protected void deleteSub(WjDeviceAssessDamageSub sub) {
        if (sub == null || sub.getId() == null) {
            return;
        }
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/WjDeviceCost/wjDeviceAssessDamageSub/appDel.ht");
        ParamsNotEmpty param = new ParamsNotEmpty();
        param.putParam("ids", sub.getId());
        param.putParam("contractId", searchParams.getContactId());
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, param.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Gson gson = new Gson();
                Base base = gson.fromJson(response, Base.class);
                if (base.getResult() == 0) {
                    ToastUtil.showToastWithDefault(base.getMessage(), "删除失败!");
                } else {
                    ToastUtil.showToast("删除成功!");
                    mActivity.setResult(Activity.RESULT_OK);
                    volleyPost();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }

    /**
     * ids is the single string the search screen returned under
     * LoseMultiSearchListFragment.extraIds, sent as saveIds together with the contract id; a null
     * string skips the request entirely.
     */
    public void saveSelected(String ids) {
        if (ids == null) {
            return;
        }
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/WjDeviceCost/wjDeviceAssessDamageSub/appSave.ht");
        ParamsNotEmpty param = new ParamsNotEmpty();
        param.putParam("saveIds", ids);
        param.putParam("contractId", searchParams.getContactId());
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, param.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Gson gson = new Gson();
                Base base = gson.fromJson(response, Base.class);
                if (base.getResult() == 0) {
                    ToastUtil.showToastWithDefault(base.getMessage(), "保存失败!");
                } else {
                    ToastUtil.showToast("保存成功!");
                    mActivity.setResult(Activity.RESULT_OK);
                    volleyPost();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // setShowAsAction(2) is MenuItem.SHOW_AS_ACTION_ALWAYS, so both items stay in the action
        // bar.
        MenuItem menuItem2 = MenuUtil.addMenuItem(menu, 0, R.string.add);
        menuItem2.setIcon(R.drawable.ic_add).setShowAsAction(2);
        menuItem2.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Request code 1 matches the branch in onActivityResult that saves the picked ids.
                BaseVolleyActivity.newInstance(LoseListFragment.this, LoseMultiSearchListActivity.class, null, 1);
                return true;
            }
        });

        MenuItem submitItem = MenuUtil.addMenuItem(menu, 0, R.string.submit);
        submitItem.setShowAsAction(2);
        submitItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Sums every item's totalMoney as BigDecimal for the confirmation text, with 0.0
                // passed as the parse default. BigDecimal.valueOf works from the double's decimal
                // string, so totals such as 0.1 plus 0.2 show as exactly 0.3. The menu click
                // returns false only if initData has not yet created the list and adapter.
                if (items != null && adapter != null) {
                    BigDecimal totalMoney = BigDecimal.ZERO;
                    for (WjDeviceAssessDamageSub e : items) {
                        totalMoney = totalMoney.add(BigDecimal.valueOf(MyStringUtil.parseDoubleOr(e.getTotalMoney(), 0.0)));
                    }
                    BaseConfirmDialogFragment dialogFragment = BaseConfirmDialogFragment.newInstance("总金额(元):" + totalMoney.toPlainString())
                            .setCallBack(new BaseConfirmDialogFragment.CallBack() {
                                @Override
                                public void select() {
                                    // Only the dialog's confirm callback submits; cancel does
                                    // nothing.
                                    submitAssessment();
                                }

                                @Override
                                public void selectCancle() {

                                }
                            });
                    DialogUtil.showDialogFragment(mActivity, dialogFragment, "");
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Submits the whole contract by its id alone. A result of 0 shows the failure message, a
     * result of 1 sets RESULT_OK and finishes the host, and any other result leaves the screen as
     * it is with no message.
     */
    private void submitAssessment() {
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/WjDeviceCost/wjDeviceAssessDamageSub/appSubmit.ht");
        ParamsNotEmpty param = new ParamsNotEmpty();
        param.putParam("contractId", searchParams.getContactId());
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, param.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Gson gson = new Gson();
                Base base = gson.fromJson(response, Base.class);
                if (base.getResult() == 0) {
                    ToastUtil.showToastWithDefault(base.getMessage(), "定损失败!");
                } else if (1 == base.getResult()) {
                    ToastUtil.showToast("定损成功!");
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the add screen with request code 1 saves; the returned intent is
        // read for the id string.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            saveSelected(data.getStringExtra(LoseMultiSearchListFragment.extraIds));
        }
    }
}
