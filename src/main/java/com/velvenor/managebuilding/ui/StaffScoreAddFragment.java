/*
 * Lets a user award or deduct points for one or more selected staff under a chosen score item,
 * then saves and submits the records in two server calls. View binding and picker results come
 * from the base fragment. Tapping submit runs a chain of checks: the remaining yearly quota loaded
 * by the base, the item's min and max limits, and its score factor. It then builds one random id
 * per staff member. After the user confirms, submitScore saves the records; only when the server
 * answers result "1" does submitDataStatus mark those same ids as submitted and close the screen
 * with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

public class StaffScoreAddFragment extends StaffScoreBaseFragment {
    /**
     * Comma-separated random ids, one per selected staff member, rebuilt on every submit tap and
     * sent as the record ids by submitScore.
     */
    private String idList;
    /**
     * The same ids, each wrapped in single quotes, for example 'a','b', sent by submitDataStatus
     * so the status change targets the records just saved.
     */
    private String quotedIdList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate, which has already started loading the remaining quota.
        setTitleCustom(R.string.scoreSubmit);
    }

    @Override
    protected void setupViews() {
        // The remark is filled from the chosen score item's content, so it is read-only here; the
        // optional block and the applying-organization row stay hidden on this screen.
        remarkView.setInputEnabled(false);
        optionalLayout.setVisibility(View.GONE);
        appOrgView.setVisibility(View.GONE);
        rewardKindView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Staff must be chosen first because the item picker is given deptCode, which is
                // only set when the staff picker returns.
                if (TextUtils.isEmpty(staffNameView.getTextContent())) {
                    ToastUtil.showResToast(R.string.msg18);
                    return;
                }
                Intent intent = new Intent(getActivity(), ScoreContentListActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.ScoreContentListFragment.EXTRA_DEPTCODE", deptCode);
                // Request code 1 is handled by the base onActivityResult, which stores the item's
                // name, code, limits, factor and content.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.menu_submit:
                // The quota request may not have answered yet, or may have failed; it is reloaded
                // and the tap ends, so the user must tap submit again once values arrive.
                if (currentRewardValue == null) {
                    loadCurrentLimit();
                    return true;
                } else {
                    // When both remaining quotas are "0", nothing can be awarded or deducted, so
                    // submission is refused.
                    if (currentRewardValue.equalsIgnoreCase("0") && currentPunishValue.equalsIgnoreCase("0")){
                        ToastUtil.showResToast(R.string.msg197);
                        return true;
                    }
                }
                if (TextUtils.isEmpty(staffNameView.getTextContent())) {
                    ToastUtil.showResToast(R.string.msg10);
                    return true;
                }
                if (TextUtils.isEmpty(rewardKindView.getTextContent())) {
                    ToastUtil.showResToast(R.string.msg22);
                    return true;
                }
                if (TextUtils.isEmpty(rewardValueView.getTextContent()) && TextUtils.isEmpty(punishValueView.getTextContent())) {
                    ToastUtil.showResToast(R.string.msg193);
                    return true;
                }
                if (TextUtils.isEmpty(rewardComView.getTextContent())) {
                    ToastUtil.showResToast(R.string.msg198);
                    return true;
                }
                // The per-person value counts once for each selected staff member: with job
                // numbers "A,B,C" and a reward of 2 the total is 6, which fails when the remaining
                // reward quota is 5.
                if (!TextUtils.isEmpty(rewardValueView.getTextContent())){
                    String[] strings = staffJobNumbers.split(",");
                    double yearScore = strings.length*Double.parseDouble(rewardValueView.getTextContent());
                    if (Double.parseDouble(currentRewardValue)<yearScore){
                        ToastUtil.showResToast(R.string.msg194);
                        return true;
                    }
                }
                // The same total check, made against the remaining deduction quota.
                if (!TextUtils.isEmpty(punishValueView.getTextContent())){
                    String[] strings =staffJobNumbers.split(",");
                    double yearScore = strings.length*Double.parseDouble(punishValueView.getTextContent());
                    if (Double.parseDouble(currentPunishValue) < yearScore){
                        ToastUtil.showResToast(R.string.msg195);
                        return true;
                    }
                }
                // The item's limits apply to the per-person value, not the total: a max of 10
                // rejects a reward of 12 whatever the staff count.
                if (!TextUtils.isEmpty(maxLimitScore)&&!TextUtils.isEmpty(rewardValueView.getTextContent())){
                    if (Double.parseDouble(maxLimitScore)<Double.parseDouble(rewardValueView.getTextContent())){
                        ToastUtil.showResToast(R.string.msg11);
                        return true;
                    }
                }
                if (!TextUtils.isEmpty(minLimitScore)&&!TextUtils.isEmpty(rewardValueView.getTextContent())){
                    if (Double.parseDouble(minLimitScore)>Double.parseDouble(rewardValueView.getTextContent())){
                        ToastUtil.showResToast(R.string.msg199);
                        return true;
                    }
                }
                if (!TextUtils.isEmpty(maxLimitScore)&&!TextUtils.isEmpty(punishValueView.getTextContent())){
                    if (Double.parseDouble(maxLimitScore)<Double.parseDouble(punishValueView.getTextContent())){
                        ToastUtil.showResToast(R.string.msg200);
                        return true;
                    }
                }
                if (!TextUtils.isEmpty(minLimitScore)&&!TextUtils.isEmpty(punishValueView.getTextContent())){
                    if (Double.parseDouble(minLimitScore)>Double.parseDouble(punishValueView.getTextContent())){
                        ToastUtil.showResToast(R.string.msg196);
                        return true;
                    }
                }
                //加减分须为分值系数的整数倍
                if(!TextUtils.isEmpty(scoreFactor)){
                    // This check runs only when the item defines a factor; a factor of 0 makes
                    // isNotMultiple return true, so any entered value is rejected.
                    double scoreFactor_double = Double.parseDouble(scoreFactor);
                    if(!TextUtils.isEmpty(rewardValueView.getTextContent()) && isNotMultiple(rewardValueView.getTextContent(), scoreFactor_double)){
                        ToastUtil.showResToast(R.string.scoreFactorMultiple);
                        return true;
                    }
                    if(!TextUtils.isEmpty(punishValueView.getTextContent()) && isNotMultiple(punishValueView.getTextContent(), scoreFactor_double)){
                        ToastUtil.showResToast(R.string.scoreFactorMultiple);
                        return true;
                    }
                }

                //每个人员生成一个id，另存一份带引号的id列表用于提交状态
                if (!TextUtils.isEmpty(staffJobNumbers)){
                    String[] numbers = staffJobNumbers.split(",");
                    StringBuilder stringBuilder1 = new StringBuilder();
                    StringBuilder stringBuilder2 = new StringBuilder();
                    for (String number : numbers) {
                        // The staff number itself is not used; the loop only fixes how many ids
                        // are made, one per entry in staffJobNumbers.
                        String uuid = UUID.randomUUID().toString();
                        stringBuilder1.append(uuid).append(",");
                        stringBuilder2.append("'").append(uuid).append("'").append(",");
                    }
                    // This cuts the trailing comma: two staff give "u1,u2" and "'u1','u2'".
                    idList = stringBuilder1.subSequence(0, stringBuilder1.length() - 1).toString();
                    quotedIdList = stringBuilder2.subSequence(0, stringBuilder2.length() - 1).toString();
                }

                // Nothing is sent until the user confirms. Cancelling only closes the dialog, and
                // the next submit tap builds fresh ids.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.warning);
                builder.setMessage(R.string.msg13);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitScore();
                    }
                });
                builder.setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
        }
        // Both handled cases still reach the superclass handler after their break.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves the score: it sends idList with the staff job numbers, plus the per-person reward
     * and/or deduction only when entered, the item name and code from the item picker, and the
     * item content as remark.
     */
    private void submitScore() {
        HashMap<String, String> params = new HashMap<String, String>();
        String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/rDyreward/rDyrewardValueList/saveForAndroid.ht");
        params.put("id",idList);
        params.put("inStaffIds", staffJobNumbers);
        if (!TextUtils.isEmpty(rewardValueView.getTextContent())) {
            params.put("rewValue", rewardValueView.getTextContent());
        }
        if (!TextUtils.isEmpty(punishValueView.getTextContent())) {
            params.put("punValue", punishValueView.getTextContent());
        }
        params.put("rewardKindName", rewardKindName);
        params.put("rewardKindCode", rewardKindCode);
        if (!TextUtils.isEmpty(rewardComView.getTextContent())) {
            params.put("rewardCom", rewardComView.getTextContent());
        }
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }
        // maxLimitScore is always sent, as an empty string when the item has none.
        if (!TextUtils.isEmpty(maxLimitScore)) {
            params.put("maxLimitScore", maxLimitScore);
        } else {
            params.put("maxLimitScore", "");
        }
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                String result = successMessage.getResult();
                String message = successMessage.getMessage();
                // Only result "1" moves on to the status step. "0" shows the server's message, and
                // any other value does nothing beyond hiding the progress.
                if("1".equalsIgnoreCase(result)) {
                    submitDataStatus();
                }
                if("0".equalsIgnoreCase(result)) {
                    MyUtils.showToast(getActivity(), message);
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {
                MyUtils.showToastResId(getActivity(), R.string.msg203);
            }
        });
    }

    /**
     * Second step, run only after a successful save: it marks the records just saved, identified
     * by quotedIdList, with status "submit" for the current member.
     */
    private void submitDataStatus() {
        HashMap<String, String> params = new HashMap<String, String>();
        String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/rDyreward/rDyrewardValueList/setDataStatus.ht");
        params.put("memberCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        params.put("ids", quotedIdList);
        params.put("dataStatus", "submit");
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                String result = successMessage.getResult();
                String message = successMessage.getMessage();
                // Success closes the screen with RESULT_OK so the caller can tell a score was
                // submitted.
                if("1".equalsIgnoreCase(result)) {
                    ToastUtil.showResToast(R.string.msg12);
                    MyUtils.dismissProgress();
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                if("0".equalsIgnoreCase(result)) {
                    MyUtils.showToast(getActivity(), message);
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {
                MyUtils.showToastResId(getActivity(), R.string.msg160);
                LogUtil.logInfo("arg0===" + volleyError);
            }
        });
    }

    /**
     * Makes an exact decimal check by turning the double into a BigDecimal: "1.5" with factor 0.5
     * leaves remainder 0 and returns false, while "1.2" leaves 0.2 and returns true. A zero factor
     * returns true before remainder would throw on a zero divisor.
     */
    private static boolean isNotMultiple(String value, double factor) {
        if (factor == 0) {
            return true;
        }
        return BigDecimal.valueOf(Double.parseDouble(value))
                .remainder(BigDecimal.valueOf(factor)).compareTo(BigDecimal.ZERO) != 0;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ok, menu);
        // menu_ok also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_item_ok, R.id.item_ok);
        super.onCreateOptionsMenu(menu, inflater);
    }
}
