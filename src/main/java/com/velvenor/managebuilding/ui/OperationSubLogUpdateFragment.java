/*
 * Provides a form with one multi-line text field for confirming a task-flow check, and posts its
 * text to the server. onCreateView inflates the layout and binds the field, and initView sets the
 * screen and field titles. The OK menu item checks that the field is not empty, then posts the id
 * from mBaseParams together with the text. On a result of 1 it sets RESULT_OK and finishes the
 * host activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesView;

import org.json.JSONException;

public class OperationSubLogUpdateFragment extends BaseFragment {
    /**
     * This stays null until ButterKnife.bind runs in onCreateView, so it must not be touched
     * before then.
     */
    @BindView(R.id.slCropCheck)
    MultiLinesView mSlCropCheck;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_operation_log_update, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Both titles are built from pairs of string resource ids through MyStringUtil.
        setTitleCustom(MyStringUtil.getStringResources(new int[]{R.string.operate, R.string.task_flow}));
        mSlCropCheck.setTextTitle(MyStringUtil.getStringResources(new int[]{R.string.task_flow,
                R.string.menu_item_text_pay_back_confirm}));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.base_menu_edit, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // OK is handled here and returns true. Every other item goes to super, and super's answer
        // is returned.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menuItem_ok:
                confirmCropCheck();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void confirmCropCheck() {
        // An empty field only shows a toast, and no request is sent.
        if (mSlCropCheck.isContentEmpty()) {
            ToastUtil.showResToast(R.string.cost_input_text);
        } else {
            String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/localeWorkQueryCount/appConfirmCropCheck.ht");
            ParamsNotEmpty params = new ParamsNotEmpty();
            params.putParam("id", mBaseParams.getId());
            params.putParam("checkText", mSlCropCheck.getTextContent());
            MyUtils.showProgressDefault(mActivity);
            mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
                @Override
                public void onVolleyError(VolleyError error) {
                    ToastUtil.showResToast(R.string.net_error_unknown);
                }

                @Override
                public void onVolleyResponse(String response) throws JSONException {
                    Gson gson = new Gson();
                    Base base = gson.fromJson(response, Base.class);
                    ToastUtil.showToast(base.getMessage());
                    // Any other result keeps the form open and shows the server message.
                    if (base.getResult() == 1) {
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    }
                }
            });
        }
    }
}
