/*
 * Posts a reply to a forum topic. newInstance packs the topic id, an optional answer and a request
 * type into arguments, and initData unpacks them. onCreateView inflates the layout and finds the
 * content field and the checkbox by id. The submit menu item checks that content is non-empty and
 * posts it to the reply save endpoint. When the request type equals VALUE_MESSAGE_REPLY, the
 * answer's id is added as "PId". A result of "1" finishes the activity with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CompanyForumAnswer;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

public class CompanyWeiboReplyFragment extends BaseFragment {
    public static final String EXTRA_ITEM = "com.velvenor.managebuilding.ui.EXTRA_ITEM";
    public static final String EXTRA_VALUE = "com.velvenor.managebuilding.ui.EXTRA_VALUE";
    public static final String REQUEST_TYPE = "com.velvenor.managebuilding.ui.REQUEST_TYPE";
    public static final String VALUE_MESSAGE_REPLY = "com.velvenor.managebuilding.ui.VALUE_MESSAGE_REPLY";
    private EditText contentEdit;
    private CheckBox anonymityCb;
    /**
     * Stays null when no answer object was passed, and it is sent only for the VALUE_MESSAGE_REPLY
     * request type.
     */
    private String answerId;
    private String itemId;
    private String requestType;

    @Override
    public void initData() {
        super.initData();
        itemId = getArguments().getString(EXTRA_ITEM);
        requestType = getArguments().getString(REQUEST_TYPE);
        // Arguments come from newInstance, and the answer may be absent when replying to the topic
        // itself.
        CompanyForumAnswer.actualObject item = (CompanyForumAnswer.actualObject) getArguments().getSerializable(EXTRA_VALUE);
        if (item != null) {
            answerId = item.getId();
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.reply);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_publish_reply, container, false);
        contentEdit = (EditText) view.findViewById(R.id.forum_contents);
        anonymityCb = (CheckBox) view.findViewById(R.id.is_aNonymity_cb);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_submit, menu);
        // menu_submit also holds other screens' submit items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_item_submit, R.id.action_submit, R.id.submit);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Submit starts the check, but the call still falls through to the superclass for every
        // item, including submit.
        switch (item.getItemId()) {
            case R.id.ifm_submit:
                checkAndSubmit();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void checkAndSubmit(){
        // Blank content only shows a toast, and nothing is sent.
        if (MyUtils.isTextEmpty(contentEdit)) {
            Toast.makeText(getActivity(), R.string.messageNoImage, Toast.LENGTH_SHORT).show();
        } else {
            submitReply();
        }
    }

    private void submitReply() {
        // The progress indicator is dismissed at the start of the response handler.
        MyUtils.showProgressDefault(getActivity());
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/imsoa/erpoenterpriseforumsub/save.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        String content = contentEdit.getText().toString();
        paramsNotEmpty.putParam("mainId", itemId);
        paramsNotEmpty.putParam("discussContents", content);
        // "PId" is added only for a reply to a specific answer. For any other request type, the
        // reply carries just the topic id in "mainId".
        if (VALUE_MESSAGE_REPLY.equals(requestType)) {
            paramsNotEmpty.putParam("PId", answerId);
        }
        // Sends "T" when the checkbox is checked and "F" otherwise, in the same format the publish
        // screen uses.
        paramsNotEmpty.putParam("ifDisPlay", anonymityCb.isChecked() ? "T" : "F");
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                try {
                    MyUtils.dismissProgress();
                    Gson gson = new Gson();
                    SuccessMessage message = gson.fromJson(response, SuccessMessage.class);
                    // Success needs a parsed message whose result equals "1" after trimming,
                    // ignoring case. A null message, any other value, or malformed JSON all show
                    // the failure toast.
                    if (message != null && MyStringUtil.equalsTrimmedIgnoreCase(message.getResult(),"1")) {
                        ToastUtil.showResToast(R.string.reply_successful);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }else {
                        ToastUtil.showResToast(R.string.msgCommitFailed);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtil.showResToast(R.string.msgCommitFailed);
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
    }

    /**
     * Keys match the extras read by CompanyWeiboReplyActivity. The answer may be null, and
     * initData handles that case.
     */
    public static Fragment newInstance(String item, CompanyForumAnswer.actualObject value, String requestType) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ITEM, item);
        args.putSerializable(EXTRA_VALUE, value);
        args.putString(REQUEST_TYPE, requestType);
        CompanyWeiboReplyFragment fragment = new CompanyWeiboReplyFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
