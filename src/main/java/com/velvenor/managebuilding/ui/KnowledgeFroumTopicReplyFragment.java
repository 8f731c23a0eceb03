/*
 * Lets the user write a reply to a knowledge-forum topic, or to one answer under it, and posts the
 * reply to the server. newInstance packs the topic id, an optional answer object and a
 * request-type string into the arguments, and onCreate unpacks them. onCreateView binds the text
 * box and a display checkbox. The submit menu item runs checkAndSubmit, which calls postReply only
 * when text is present. A server result of "1" finishes the host activity with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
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
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CompanyForumAnswer;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.HashMap;

import org.json.JSONException;

public class KnowledgeFroumTopicReplyFragment extends Fragment {
    private String itemId;
    /**
     * Host cast once in onCreate; it must be a BaseVolleyActivity, because postReply sends its
     * request through volleyPost.
     */
    private BaseVolleyActivity activity;
    private String answerId;
    private String parentId;
    private String requestType;
    private EditText replyContent;
    /**
     * The answer being replied to; when it is null, answerId stays null.
     */
    private CompanyForumAnswer.actualObject answerValue;
    private String regStaffName;
    private CheckBox displayCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without this, onCreateOptionsMenu is never called and the submit item does not appear.
        setHasOptionsMenu(true);
        if (NavUtils.getParentActivityName(getActivity()) != null) {
            ((BaseVolleyActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((BaseVolleyActivity) getActivity()).getSupportActionBar().setTitle(R.string.knowledge_topic_reply);
        activity = (BaseVolleyActivity) getActivity();
        // Arguments are read with no null check, so the fragment must be created through
        // newInstance.
        itemId = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_ITEM");
        requestType=getArguments().getString("com.velvenor.managebuilding.ui.REQUEST_TYPE");
        answerValue= (CompanyForumAnswer.actualObject)getArguments().getSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE");
        // A topic-level reply may pass no answer object, so the answer fields are filled only when
        // one is present.
        if (answerValue != null) {
            answerId = answerValue.getId();
            parentId = answerValue.getPid();
            LogUtil.logWarn("\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014"+answerId);
            regStaffName=answerValue.getRegStaffName();

        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reply_company_forum, container, false);
        replyContent = (EditText) view.findViewById(R.id.et_model_dialog_content);
        displayCheckBox = (CheckBox) view.findViewById(R.id.cb_display);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The inflated menu supplies menu_item_submit, which onOptionsItemSelected routes to
        // checkAndSubmit.
        inflater.inflate(R.menu.menu_common_submit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation only happens when the manifest names a parent activity; otherwise
                // a home press does nothing here.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menu_item_submit:
                checkAndSubmit();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 检查回复内容的正确性，正确就执行提交
     */
    protected void checkAndSubmit() {

        // Shows a toast and sends nothing when the box is empty; postReply runs only for non-empty
        // text.
        if (MyUtils.isTextEmpty(replyContent)) {
            Toast.makeText(getActivity(), R.string.input_reply_contents, Toast.LENGTH_SHORT).show();
        } else {
            postReply();
        }
    }

    /**
     * 给服务器提交回复的内容
     */
    private void postReply() {

        // The progress dialog is closed in onVolleyResponse once a response arrives.
        MyUtils.showProgressDefault(getActivity());
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/wJERPOEnterpriseforumSub/save.ht");
        HashMap<String, String> params = new HashMap<String, String>();

        String disPlay;
        String replyString = replyContent.getText().toString();

        // mainId is the topic id taken from the arguments.
        params.put("mainId", itemId);

        params.put("discussContents", replyString);
        // PId is sent only for the message-reply request type. Any other type posts a reply with
        // no parent id.
        if ("com.velvenor.managebuilding.ui.VALUE_MESSAGE_REPLY".equals(requestType)) {
            params.put("PId", answerId);

        }
        // The display choice is sent as "T" when checked and "F" otherwise, and ifDisPlay is
        // present in every request.
        if (displayCheckBox.isChecked()) {
            disPlay = "T";
            params.put("ifDisPlay", disPlay);
        } else {
            disPlay = "F";
            params.put("ifDisPlay", disPlay);
        }



        activity.volleyPost(url,params, new VolleyResponse() {


            @Override
            public void onVolleyError(VolleyError error) {
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                try {
                    LogUtil.logWarn("response=" + response);
                    // Dismissed before parsing, so the progress dialog closes for every response
                    // that reaches this method.
                    MyUtils.dismissProgress();
                    Gson gson = new Gson();
                    SuccessMessage message = gson.fromJson(response, SuccessMessage.class);
                    if (message != null && message.getResult() != null) {
                        String messageResponse = message.getResult();
                        // "0" shows an error toast and "1" shows success and closes the screen.
                        // Any other non-null result shows nothing and leaves the screen open.
                        if (messageResponse.equals("0")) {
                            Toast.makeText(getActivity(), R.string.res_error, Toast.LENGTH_SHORT).show();
                        } else if (messageResponse.equals("1")) {
                            Toast.makeText(getActivity(), R.string.res_success, Toast.LENGTH_SHORT).show();
                            // RESULT_OK tells the launching screen that the reply was saved.
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.res_error, Toast.LENGTH_SHORT).show();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), R.string.res_error, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * 给外部调用 封装 回复对应的itemId parentAnswerId 和 对应的属性code
     */
    public static Fragment newInstance(String itemId, CompanyForumAnswer.actualObject answerValue, String reqCode) {
        // These keys must match the ones onCreate reads. The answer object may be null for a
        // topic-level reply.
        Bundle args = new Bundle();
        args.putString("com.velvenor.managebuilding.ui.EXTRA_ITEM", itemId);
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE", answerValue);
        args.putString("com.velvenor.managebuilding.ui.REQUEST_TYPE", reqCode);
        KnowledgeFroumTopicReplyFragment fragment = new KnowledgeFroumTopicReplyFragment();
        fragment.setArguments(args);
        return fragment;
    }


}
