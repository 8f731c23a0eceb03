/*
 * Lists the experts for a forum type and lets the user follow or unfollow each one, or start a
 * topic addressed to them. The type comes from the fragment arguments set by newInstance.
 * getparameters turns it into the score type code, and resolveResponse fills experts and binds
 * MyExpertListAdapter with this fragment as its callback. Adapter buttons call onAction, which
 * stores selectedExpert before calling the follow, unfollow or publish helper. Both follow
 * requests share one reply listener that reloads the list on success.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.MyExpertListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CompanyForumType;
import com.velvenor.managebuilding.entity.Expert;
import com.velvenor.managebuilding.entity.ExpertOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class AgriculturalMyExpertListFragment extends BaseListFragment implements
        MyExpertListAdapter.Callback {
    private CompanyForumType type;
    private ArrayList<Expert> experts;
    /**
     * Set by onAction just before cancelFollow, addFollow or startTopicPublish runs. All three
     * read it instead of taking a parameter.
     */
    private Expert selectedExpert;
    /**
     * The key is used as spelled. AgriculturalMyExpertListActivity reads its intent extra under
     * the same string.
     */
    private static final String EXTAR_TYPE = "com.velvenor.managebuilding.ui" +
            ".AgriculturalMyExpertListFragment.EXTAR_TYPE";
    /**
     * Reads the type from the arguments, so the fragment must be created through newInstance.
     * Without newInstance, getArguments() returns null here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        type = (CompanyForumType) getArguments().getSerializable
                (EXTAR_TYPE);
        experts = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Row dividers are hidden by setting their height to 0.
        mListview.setDividerHeight(0);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The expert-list title is set only when a type was given and the host is not a pager
        // activity.
        if (type != null&&!(mActivity instanceof BasePagerActivity)) {
            setTitleCustom(R.string.expert_list);
        }

    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/staffForumPoints/getExpert.ht";
    }

    /**
     * Uses the type's custom attributes when they are non-empty. Otherwise it uses the saved forum
     * sub-code, or "01" if none was saved. For example, a null type with no saved sub-code sends
     * scoretypecode=01.
     */
    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        if(type!=null&&!TextUtils.isEmpty(type.getCustomAttrs())){
            params.putParam("scoretypecode",type.getCustomAttrs());
        }else {
            params.putParam("scoretypecode",SharedPreferencesUtil.readString(mActivity,
                    "KEY_FORUM_SUBCODE", "01"));
        }
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        ExpertOriginal original = gson.fromJson(response, ExpertOriginal.class);
        // Result 1 with non-null rows replaces the list. Otherwise the old rows stay and a failure
        // toast is shown.
        if (original.getResult() == 1 && original.getRows() != null) {
            experts.clear();
            experts.addAll(original.getRows());
            setListAdapter(new MyExpertListAdapter(getActivity(), experts, this));
        } else {
            ToastUtil.showToast("获取列表失败");
        }

    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Row clicks are offset by one, so position 1 is experts.get(0). onAction below uses its
        // position as given.
        Expert expertOne = experts.get(position - 1);
        Intent intent = new Intent(getActivity(), AgriculturalMyExpertPagerActivity.class);
        // Opens the pager in "person" mode, keyed by the expert's job number. No forum type or
        // name extra is put here.
        intent.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_FROM", "person");
        intent.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_JOBNO", expertOne.getJobno());
        startActivity(intent);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onAction(int method, int position) {
        // The remark decides what the follow button does. "T" in either case means the expert is
        // already followed, so the tap unfollows; null or any other value follows. Method 1 starts
        // a topic, and any other code does nothing.
        selectedExpert = experts.get(position);
        switch (method) {
            case 0:
                if (selectedExpert.getRemark() != null && "T".equalsIgnoreCase(selectedExpert.getRemark
                        ())) {
                    cancelFollow();
                } else {
                    addFollow();
                }
                break;
            case 1:
                startTopicPublish();
                break;
            default:
                break;
        }
    }

    private void startTopicPublish() {
        Intent intent = new Intent(getActivity(), AgriculturalTopicPublishActicity.class);
        intent.putExtra(AgriculturalTopicPublishFragment.extraForumType, type);
        intent.putExtra(AgriculturalTopicPublishFragment.extraFrom, selectedExpert);
        // Passes this fragment's type and the chosen expert to the publish screen.
        startActivityForResult(intent, 1);
    }

    /**
     * Unfollowing sends only the expert's job number, in a plain map.
     */
    private void cancelFollow() {
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/myFriendOrFollow/cancelFollow.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("toAddJobno", selectedExpert.getJobno());
        MyUtils.showProgress(getActivity(), "正在取消关注");
        mActivity.volleyPost(url, params, createFollowResponseListener());
    }

    /**
     * Following marks the relation with "F" and sends the saved forum sub-code, which is empty if
     * none was saved.
     */
    private void addFollow() {
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/myFriendOrFollow/addToMyFriend.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("toAddJobno", selectedExpert.getJobno());
        params.putParam("friendOrFollow", "F");
        params.putParam("subCode", SharedPreferencesUtil.readString(mActivity,
                "KEY_FORUM_SUBCODE", ""));
        MyUtils.showProgress(getActivity(), "正在关注");
        mActivity.volleyPost(url, params.getParams(), createFollowResponseListener());
    }

    /**
     * Builds a new listener for each request. It closes the progress indicator opened by the
     * caller and reloads the list on success.
     */
    private VolleyResponse createFollowResponseListener() {
        return new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {

            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                SuccessMessage successMessage;
                Gson gson = new Gson();
                try {
                    successMessage = gson.fromJson(response, SuccessMessage.class);
                    // Success is the string "1". Otherwise the server's own message is toasted,
                    // and a parse failure is logged and shown as a generic failure.
                    if (successMessage.getResult().equals("1")) {
                        ToastUtil.showResToast(R.string.succee_submit);
                        AgriculturalMyExpertListFragment.this.volleyPost();
                    } else {
                        ToastUtil.showToast(successMessage.getMessage());
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.fail_submit);
                }
            }
        };
    }

    /**
     * Puts the type into the arguments bundle that onCreate reads. A null type is allowed and
     * makes getparameters fall back to the saved sub-code.
     */
    public static AgriculturalMyExpertListFragment newInstance(CompanyForumType type) {
        Bundle args = new Bundle();
        args.putSerializable(EXTAR_TYPE, type);
        AgriculturalMyExpertListFragment fragment = new AgriculturalMyExpertListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
