/*
 * Shows the replies attached to one plan progress entry, identified by the excId argument, and
 * lets the user post a new reply. Replies are fetched fifteen per page. The first page loads at
 * creation, and each pull-down fetches the next page and prepends it to replyList, the list the
 * adapter displays. Sending a reply disables the button until the server answers. On success it
 * empties the list, resets pageNumber to 1 and reloads. Both request paths share pageNumber and
 * replyList, so the order in which they are reset matters.
 */
package com.velvenor.managebuilding.ui;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.MyPlanProgressReplyListAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.ReplyOtherListBean;
import com.velvenor.managebuilding.entity.ReplyOtherOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;

import org.json.JSONException;

public class MyPlanManageProgressReplyFragment extends BaseFragment {
    /**
     * Argument key under which newInstance stores the excId; the progress list screen uses the
     * same key as the Intent extra when it opens the reply screen.
     */
    protected static final String EXTRA_EXCID_KEY = MyPlanManageProgressReplyActivity.class.getSimpleName() + "EXTRA_EXCID";
    @BindView(R.id.et_reply_message)
    EditText etReplyMessage;
    @BindView(R.id.bt_send_message)
    Button btSendMessage;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.pr_reply)
    PullToRefreshListView prReply;
    private String excId;
    /**
     * 1-based page of replies most recently requested; it is incremented before a pull-down load
     * and rolled back if that load fails.
     */
    private int pageNumber;
    /**
     * Created on the first non-empty response, then reused and only notified for later pages.
     */
    private MyPlanProgressReplyListAdapter replyAdapter;
    /**
     * Backing list shared with the adapter; it is changed in place and never replaced, so the
     * adapter always sees the current rows.
     */
    private ArrayList<ReplyOtherListBean> replyList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom("进展答复");

        replyList = new ArrayList<>();
        // Relies on the arguments set by newInstance; without them getArguments() returns null.
        excId = getArguments().getString(EXTRA_EXCID_KEY);

        pageNumber = 1;
        // Loading starts here, before onCreateView, yet the response handler uses prReply and
        // llEmpty, which are only bound in onCreateView.
        loadReplies();
    }

    /**
     * Posts excId, pageNumber and a fixed page size of 15, then merges the rows into replyList;
     * with pageNumber 2 it asks for rows 16 to 30 and inserts them before the rows already shown.
     */
    private void loadReplies() {
        String url = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/scheduleManager/rPlanReplyOther/appGetByExcId.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("excId", excId);
        params.putParam("pageNumber", pageNumber + "");
        params.putParam("pageSize", "15");
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String jsonStr) throws JSONException {
                // Ends the pull animation before parsing, so it stops even when the result is
                // rejected below.
                prReply.onRefreshComplete();
                ReplyOtherOriginal original = new Gson().fromJson(jsonStr, ReplyOtherOriginal.class);
                // A null parse or any result other than 1 is reported as a failure and leaves the
                // list untouched.
                if (original == null || 1 != original.getResult()) {
                    ToastUtil.showToast("获取回复内容失败");
                    return;
                }
                ArrayList<ReplyOtherListBean> list = original.getRows();
                // Only an empty first page switches to the empty view; an empty later page falls
                // through and adds nothing.
                if (pageNumber == 1 && list.size() == 0) {
                    llEmpty.setVisibility(View.VISIBLE);
                    prReply.setEmptyView(llEmpty);
                    return;
                }

                // older pages are inserted at the top of the list
                replyList.addAll(0, list);
                if (replyAdapter == null) {
                    replyAdapter = new MyPlanProgressReplyListAdapter(getActivity(), replyList);
                    prReply.setAdapter(replyAdapter);
                } else {
                    replyAdapter.notifyDataSetChanged();
                }

                // Only the first page moves the list position; later pages insert rows above the
                // current view without scrolling.
                if (pageNumber == 1) {
                    prReply.getRefreshableView().setSelection(prReply.getRefreshableView().getBottom());
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                prReply.onRefreshComplete();
                // Undoes the increment made by the pull-down, so the next pull asks for the same
                // page again; page 1 is never decremented.
                if (pageNumber > 1) {
                    pageNumber--;
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_my_plan_progress_reply, container, false);
        ButterKnife.bind(this, view);
        setupPullToRefresh();
        return view;
    }

    /**
     * Sets the pull labels and leaves the list in pull-from-start mode, so only a pull-down fires,
     * and each pull-down requests one more page.
     */
    private void setupPullToRefresh() {
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setColor(getResources().getColor(R.color.transparent));
        myGrad.setCornerRadius(5);
        myGrad.setStroke(1, getResources().getColor(R.color.transparent));
        prReply.getLoadingLayoutProxy()
                .setRefreshingLabel("正在载入...");
        prReply.getLoadingLayoutProxy().setPullLabel("下拉刷新...");
        prReply.getLoadingLayoutProxy().setReleaseLabel("放开以刷新...");

        prReply.setMode(PullToRefreshBase.Mode.BOTH);
        prReply.getLoadingLayoutProxy().setLoadingDrawable(null);
        prReply.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        prReply.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down here means load one more page, not refresh: the page is advanced
                // before the request, and onVolleyError rolls it back on failure.
                pageNumber++;
                loadReplies();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
    }

    /**
     * Packs excId into the arguments that onCreate reads back.
     */
    public static MyPlanManageProgressReplyFragment newInstance(String excId) {
        Bundle args = new Bundle();
        args.putString(EXTRA_EXCID_KEY, excId);
        MyPlanManageProgressReplyFragment fragment = new MyPlanManageProgressReplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Has no id of its own; the view binding attaches this handler to the send button.
     */
    @OnClick
    public void onClick() {
        // Only an empty field is rejected; text made only of spaces passes and is sent.
        if (TextUtils.isEmpty(etReplyMessage.getText().toString())) {
            ToastUtil.showToast("请输入回复信息");
        } else {
            sendReply();
        }
    }

    private void sendReply() {
        // Disabled while the request is in flight to block a second send; both callbacks re-enable
        // it.
        btSendMessage.setEnabled(false);
        String url = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/scheduleManager/rPlanReplyOther/appSave.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("excId", excId);
        params.putParam("replyMsg", etReplyMessage.getText().toString());
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String jsonStr) throws JSONException {
                try {
                    btSendMessage.setEnabled(true);
                    SuccessMessage message = new Gson().fromJson(jsonStr, SuccessMessage.class);
                    // Here the result is compared as the string "1" or "0"; any other value, or a
                    // null message, falls through to the generic server-error toast.
                    if (message != null && "1".equalsIgnoreCase(message.getResult())) {
                        ToastUtil.showToast(message.getMessage());
                        etReplyMessage.setText("");
                        // Reset before reloading, so loadReplies fetches page 1 into an empty list
                        // instead of prepending it to the old rows.
                        pageNumber = 1;
                        replyList.clear();
                        // The adapter can still be null if no non-empty page has loaded yet.
                        if (replyAdapter != null) {
                            replyAdapter.notifyDataSetChanged();
                        }
                        loadReplies();
                    } else if (message != null && "0".equalsIgnoreCase(message.getResult())) {
                        ToastUtil.showToast(message.getMessage());
                    } else {
                        ToastUtil.showResToast(R.string.abnormal_from_service);
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON gets the same generic toast as an unknown result; the button
                    // was already re-enabled at the top of the try.
                    e.printStackTrace();
                    ToastUtil.showResToast(R.string.abnormal_from_service);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                btSendMessage.setEnabled(true);
            }
        });
    }
}
