/*
 * Shows the published list of senior experts for the forum sub-code saved in shared preferences. A
 * list base class requests getUrl with getparameters and passes the body to resolveResponse.
 * Tapping a row opens that expert's page, while the adapter's action callback either toggles
 * following or opens a topic-publish screen addressed to the expert. The experts list is shared by
 * the adapter and both click paths, and selectedExpert carries the chosen expert into the follow
 * and publish helpers. After a successful follow change, the list is requested again.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.SeniorExpertAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.Expert;
import com.velvenor.managebuilding.entity.SeniorExpert;
import com.velvenor.managebuilding.entity.SeniorExpertOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

/**
 * 高级专家列表
 */
public class SeniorExpertListFragment extends BaseListFragment implements SeniorExpertAdapter.Callback {
    /**
     * The same instance is given to each adapter; it is cleared and refilled, not replaced.
     */
    private ArrayList<SeniorExpert> experts;
    private SeniorExpert selectedExpert;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        experts = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/baseManage/expotInfo/appGetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("beginregDate", "");
        params.putParam("endregDate", "");
        params.putParam("exportName", "");
        // An empty string is the default when no sub-code is stored.
        params.putParam("exportKindCode", SharedPreferencesUtil.readString(mActivity, "KEY_FORUM_SUBCODE", ""));
        // Highest order_no first, published records only.
        params.putParam("orderField", "order_no");
        params.putParam("orderSeq", "desc");
        params.putParam("dataStatus", "publish");

        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        SeniorExpertOriginal original = new Gson().fromJson(response, SeniorExpertOriginal.class);
        // Here result is compared as an int, while the follow response compares a string.
        if (original.getResult() == 1 && original.getRows() != null) {
            experts.clear();
            experts.addAll(original.getRows());
            // A new adapter is set on every successful load.
            setListAdapter(new SeniorExpertAdapter<>(getActivity(), experts, this));
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }


    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // List positions run one ahead of the experts index: position 1 opens experts[0].
        selectedExpert = experts.get(position - 1);
        Intent intent = new Intent(getActivity(), AgriculturalMyExpertPagerActivity.class);
        // The extras use AgriculturalForumListFragment's key strings; "person" together with the
        // job number selects this expert.
        intent.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_FROM", "person");
        intent.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_JOBNO", selectedExpert.getExportJobno());
        startActivity(intent);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onActionClick(int id, int position) {
        // Adapter positions index experts directly, with no offset.
        selectedExpert = experts.get(position);
        switch (id) {
            case 0:
                // A remark of "T", in any case, is taken as already following, so action 0
                // unfollows; anything else, null included, follows.
                if (selectedExpert.getRemark() != null && "T".equalsIgnoreCase(selectedExpert.getRemark())) {
                    cancelFollow();
                } else {
                    addFollow();
                }
                break;
            case 1:
                openTopicPublish();
                break;
            default:
                break;
        }
    }

    private void openTopicPublish() {
        // Wraps the expert's name and job number as an Expert so the publish screen addresses the
        // topic to them, together with type "self".
        Expert fromExpert = new Expert();
        fromExpert.setMembername(selectedExpert.getExportName());
        fromExpert.setJobno(selectedExpert.getExportJobno());
        Intent intent = new Intent(getActivity(), AgriculturalTopicPublishActicity.class);
        intent.putExtra(AgriculturalTopicPublishFragment.extraType, "self");
        intent.putExtra(AgriculturalTopicPublishFragment.extraFrom, fromExpert);
        startActivity(intent);
    }

    private void cancelFollow() {
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/myFriendOrFollow/cancelFollow.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("toAddJobno", selectedExpert.getExportJobno());
        MyUtils.showProgress(getActivity(), "正在取消关注");
        mActivity.volleyPost(url, params, followCallback());
    }

    private void addFollow() {
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/myFriendOrFollow/addToMyFriend.ht");

        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("toAddJobno", selectedExpert.getExportJobno());
        // "F" is sent as friendOrFollow for a follow; cancel sends only the job number.
        params.putParam("friendOrFollow", "F");
        params.putParam("subCode", SharedPreferencesUtil.readString(mActivity, "KEY_FORUM_SUBCODE", ""));

        MyUtils.showProgress(getActivity(), "正在关注");
        mActivity.volleyPost(url, params.getParams(), followCallback());
    }

    private VolleyResponse followCallback() {
        return new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                // Progress is dismissed only here; the error callback does nothing.
                MyUtils.dismissProgress();
                try {
                    SuccessMessage success = new Gson().fromJson(response, SuccessMessage.class);
                    // On "1" the list is posted again through volleyPost so the follow state
                    // refreshes; otherwise the server's message is shown.
                    if (success.getResult().equals("1")) {
                        ToastUtil.showResToast(R.string.operation_success);
                        volleyPost();
                    } else {
                        ToastUtil.showToast(success.getMessage());
                    }
                } catch (Exception er) {
                    // A null body, a missing result or a parse failure lands here.
                    LogUtil.logThrowable("error", er);
                    ToastUtil.showResToast(R.string.data_parse_error);
                }
            }
        };
    }

}
