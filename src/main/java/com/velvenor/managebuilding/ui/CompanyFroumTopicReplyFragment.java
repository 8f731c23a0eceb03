/*
 * Lets the user write a reply to a company forum topic and posts it to the server. The newInstance
 * factory stores the topic id, an optional answer to reply to, and a request type in the
 * arguments. onCreate reads them back and caches the answer's id, parent id and staff name. The
 * check menu item runs submit, which rejects empty text before postReply builds the form fields
 * and sends them through the host BaseVolleyActivity. A result of "1" sets RESULT_OK and finishes
 * the host; a "0", a missing result or malformed JSON shows a failure toast.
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

public class CompanyFroumTopicReplyFragment extends Fragment {
    private EditText contentEdit;
    private CheckBox displayCheckBox;
    /**
     * The answer being replied to; when the arguments carry none it stays null, and answerId,
     * parentId and regStaffName stay null with it.
     */
    private CompanyForumAnswer.actualObject forumAnswer;
    private String answerId;
    private String parentId;
    private String regStaffName;
    private String itemId;
    private String requestType;
    private BaseVolleyActivity volleyActivity;

    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The up arrow is enabled only when the host activity declares a parent in its manifest,
        // the same check that onOptionsItemSelected makes before navigating up.
        if (NavUtils.getParentActivityName(getActivity()) != null) {
            ((BaseVolleyActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((BaseVolleyActivity) getActivity()).getSupportActionBar().setTitle(R.string.addReply);
        // The host must be a BaseVolleyActivity, because postReply sends its request through this
        // reference.
        volleyActivity = (BaseVolleyActivity) getActivity();
        // These keys must match the ones newInstance writes; getArguments() returns null if the
        // fragment was built without setArguments.
        itemId = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_ITEM");
        requestType = getArguments().getString("com.velvenor.managebuilding.ui.REQUEST_TYPE");
        forumAnswer = (CompanyForumAnswer.actualObject) getArguments().
                getSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE");
        if (forumAnswer != null) {
            answerId = forumAnswer.getId();
            parentId = forumAnswer.getPid();
            LogUtil.logWarn("——————————————" + answerId);
            regStaffName = forumAnswer.getRegStaffName();
        }
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_forum_topic_reply, container, false);
        contentEdit = (EditText) view.findViewById(R.id.edittext_agricultural_forum_topic_reply_content);
        displayCheckBox = (CheckBox) view.findViewById(R.id.checkbox_agricultural_forum_topic_reply_display);
        return view;
    }


    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.empty_with_check, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_check:
                submit();
                break;
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void submit() {
        if (MyUtils.isTextEmpty(contentEdit)) {
            Toast.makeText(getActivity(), R.string.hintEmptyReplyContent, Toast.LENGTH_SHORT).show();
        } else {
            postReply();
        }
    }

    private void postReply() {
        MyUtils.showProgressDefault(getActivity());
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/announcementManage/oEnterpriseforumSub/save.ht");
        HashMap<String, String> params = new HashMap<>();
        String replyContent = contentEdit.getText().toString();
        params.put("mainId", itemId);
        params.put("discussContents", replyContent);
        // pid is sent only for a reply to an existing answer; other request types post just mainId
        // and the text.
        if ("com.velvenor.managebuilding.ui.VALUE_MESSAGE_REPLY".equals(requestType)) {
            params.put("pid", answerId);
        }
        // The checkbox state goes to the server as "T" when checked and "F" otherwise.
        if (displayCheckBox.isChecked()) {
            params.put("ifDisPlay", "T");
        } else {
            params.put("ifDisPlay", "F");
        }
        LogUtil.logWarn("///////////" + params);
        volleyActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                try {
                    LogUtil.logWarn("response=" + response);
                    // The progress dialog that postReply shows is dismissed before parsing, so it
                    // also closes when Gson throws.
                    MyUtils.dismissProgress();
                    Gson gson = new Gson();
                    SuccessMessage successMessage = gson.fromJson(response, SuccessMessage.class);
                    // A null parse or a null result counts as failure; a result other than "0" or
                    // "1" shows nothing and leaves the screen open.
                    if (successMessage != null && successMessage.getResult() != null) {

                        String result = successMessage.getResult();
                        if (result.equals("0")) {
                            Toast.makeText(getActivity(), R.string.tvReplyFail, Toast.LENGTH_SHORT).show();
                        } else if (result.equals("1")) {
                            Toast.makeText(getActivity(), R.string.hintReplySuccess, Toast.LENGTH_SHORT).show();
                            // RESULT_OK tells the launching screen that a reply was saved before
                            // this activity closes.
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.tvReplyFail, Toast.LENGTH_SHORT).show();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), R.string.tvReplyFail, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    /**
     * Each value goes under the key that onCreate reads; forumAnswer may be null when the reply
     * targets no particular answer.
     */
    public static Fragment newInstance(String itemId, CompanyForumAnswer.actualObject forumAnswer, String reuestType) {
        Bundle args = new Bundle();
        args.putString("com.velvenor.managebuilding.ui.EXTRA_ITEM", itemId);
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE", forumAnswer);
        args.putString("com.velvenor.managebuilding.ui.REQUEST_TYPE", reuestType);
        Fragment fragment = new CompanyFroumTopicReplyFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
