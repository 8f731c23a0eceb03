/*
 * Detail screen for a delegated task, adding menu actions for delete, send back, hand over and a
 * related list. planManager, mCurrentUser and mActivity are inherited from WorkDetailListFragment.
 * Delete opens a confirm dialog whose answer returns through onActivityResult with request code 3.
 * Hand-over starts DelegateTaskChangeActivity with request code 4. On OK from either, the task is
 * deleted or the screen closes with OK. Send-back and delete both post to the server, and a result
 * of "1" closes the screen with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.RPlanManager;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;

public class DetailDelegateTaskFragment extends WorkDetailListFragment {
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.dr_title);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // super is not called, so only this menu's items are added.
        inflater.inflate(R.menu.menu_delegate_task, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled actions report true; other items fall through to the base handler.
        boolean returnValue = true;

        switch (item.getItemId()) {
            case R.id.delete:
                confirmDeletePlan(planManager);
                break;

            case R.id.retreat:
                // Send-back needs both an unevaluated status and the completed plan status name,
                // each compared without regard to case.
                if ("noeval".equalsIgnoreCase(planManager.getEvaStatus()) && "已完成".equalsIgnoreCase(planManager.getPlanStatusName())) {
                    openProcessEdit();
                } else {
                    ToastUtil.showToast("任务未完成或已评价不能退回");
                }
                break;

            case R.id.changeCompany:
                if ("noeval".equalsIgnoreCase(planManager.getEvaStatus())) {
                    Intent mIntent = new Intent(getActivity(), DelegateTaskChangeActivity.class);
                    mIntent.putExtra(DelegateTaskChangeFragment.taskIdKey, planManager.getId());
                    // Request code 4 is matched in onActivityResult, which closes this screen with
                    // OK when the hand-over succeeds.
                    startActivityForResult(mIntent, 4);
                } else {
                    ToastUtil.showToast("只能转交未评价的任务!");
                }
                break;

            case R.id.salutatory:
                openRelatedList();
                break;


            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }

        return returnValue;
    }

    /**
     * The parameter hides the field of the same name. Deletion needs a Temp kind, a status other
     * than archive or eval, and a registrant equal to the user's job number. Any exception, such
     * as a null registrant id, is logged and nothing happens.
     */
    private void confirmDeletePlan(RPlanManager planManager) {
        try {
            if (!"Temp".equalsIgnoreCase(planManager.getPlanKindType())) {
                ToastUtil.showToast("只能删除临时任务");
            } else if (!("archive".equalsIgnoreCase(planManager.getEvaStatus()) || "eval".equalsIgnoreCase(planManager.getEvaStatus()))) {
                if (!planManager.getRegStaffId().equalsIgnoreCase(mCurrentUser.getJobNumber())) {
                    ToastUtil.showToast("只能删除自己登记的任务");
                } else {
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    DialogFragment dialog = BaseConfirmDialogFragment.newInstance(R.string.delete_hint);
                    // Target request code 3 routes the dialog's confirmation back to
                    // onActivityResult.
                    dialog.setTargetFragment(this, 3);
                    dialog.show(fm, "");
                }
            } else {
                ToastUtil.showToast("已评价或归档内容不允许删除");

            }
        } catch (Exception e) {
            LogUtil.logThrowable("delete button error", e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Code 3 comes from the delete confirmation and code 4 from the hand-over activity.
            // Only RESULT_OK answers act.
            if (requestCode == 3) {
                deletePlan();
            }
            if (requestCode == 4) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }

        }
    }


    private void openProcessEdit() {
        // The task id is sent both as id and as content, with oper "back"; the reply is handled by
        // loadProjectInfo.
        String url_data = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/RPlanManager/rPlanManager/updatePlanStatusForAndriod.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", planManager.getId());
        params.putParam("content", planManager.getId());
        params.putParam("oper", "back");
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url_data, params.getParams(), loadProjectInfo());
    }

    private void deletePlan() {
        String url_data = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/RPlanManager/rPlanManager/del.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", planManager.getId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url_data, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Gson gson = new Gson();
                SuccessMessage mMessage = gson.fromJson(response, SuccessMessage.class);
                // "1" means success and closes the screen with OK, and "0" means failure. Any
                // other result value does nothing.
                if (mMessage == null || mMessage.getResult() == null) {
                    ToastUtil.showResToast(R.string.deleteFailed);
                } else {
                    String result = mMessage.getResult();
                    if (result.equals("0")) {
                        ToastUtil.showResToast(R.string.deleteFailed);
                    } else if (result.equals("1")) {
                        ToastUtil.showResToast(R.string.deleteSucceed);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }


    /**
     * Same reply handling as deletePlan, including the delete success and failure messages, used
     * for the send-back request.
     */
    public VolleyResponse loadProjectInfo() {
        return new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Gson gson = new Gson();
                SuccessMessage mMessage = gson.fromJson(response, SuccessMessage.class);
                if (mMessage == null || mMessage.getResult() == null) {
                    ToastUtil.showResToast(R.string.deleteFailed);
                } else {
                    String result = mMessage.getResult();
                    if (result.equals("0")) {
                        ToastUtil.showResToast(R.string.deleteFailed);
                    } else if (result.equals("1")) {
                        ToastUtil.showResToast(R.string.deleteSucceed);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }
            }


        };
    }


}
