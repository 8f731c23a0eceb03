/*
 * Composes and sends a new message or a reply. The receiver is either preset from mBaseParams,
 * which locks the picker, or taken from the person search result with request code 0. The
 * attachment path comes back from ExtraUpLoadDialogFragment as a target-fragment result with
 * request code 10. The confirm item checks that receiver and content are not blank, then posts to
 * sendMsg.ht, or to replyMsg.ht when replyMessage is set. When the result is "1", the file is
 * uploaded under the returned messageId and the host's onMessageSent runs, so the host must
 * implement Callbacks.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.Message;
import com.velvenor.managebuilding.entity.MessageSuccess;
import com.velvenor.managebuilding.utils.FileNetWorkUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.HashMap;

import org.json.JSONException;

/**
 * 发送短信/ 回复短信主页面
 */
public class MessageSendFragment extends BaseFragment {

    /**
     * Log tag for the response and error entries written during sending.
     */
    protected final static String tag = MessageSendFragment.class.getSimpleName();
    private String content;
    private EditText contentEdit;
    private TextView receiverView;
    /**
     * Starts as an empty string; setReceiver always overwrites both receiverName and receiverJobNo
     * together.
     */
    private String receiverName = "";
    private String receiverJobNo = "";
    private RelativeLayout receiverLayout;
    private ImageView attachButton;
    private TextView fileNameView;
    /**
     * The empty string means no attachment, and clearAttachment restores it. The value is posted
     * as androidPath and passed to uploadFile.
     */
    private String filePath = "";
    private ImageView receiverArrow;
    /**
     * Only set between onAttach and onDetach.
     */
    private Callbacks callbacks;
    /**
     * Chooses reply mode in bindViews and in sendMessage; when it is null the screen works in
     * new-message mode.
     */
    private Message replyMessage;


    /**
     * Builds params where code is the job number and name is the display name. A non-blank code
     * makes initView lock the receiver to these values.
     */
    public static BaseParams createBaseParams(String name, String job) {
        BaseParams params = new BaseParams();
        params.setCode(job);
        params.setName(name);
        return params;
    }

    @Override
    public void initView(View view, Bundle bundle) {
        super.initView(view, bundle);
        // bindViews has to run before setReceiver, because setReceiver writes to receiverView.
        bindViews(view);
        // A preset receiver cannot be changed: the row is disabled and its arrow hidden.
        if (!MyStringUtil.isEmptyOrNullText(mBaseParams.getCode())) {
            receiverLayout.setEnabled(false);
            receiverArrow.setVisibility(View.INVISIBLE);
            setReceiver(mBaseParams.getName(), mBaseParams.getCode());
        }
    }

    public interface Callbacks {
        void onMessageSent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement Callbacks, or this cast throws ClassCastException.
        callbacks = (Callbacks) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to an activity it is no longer attached to.
        callbacks = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_send, container, false);
    }

    private void bindViews(View view) {
        receiverView = (TextView) view.findViewById(R.id.fragment_message_send_receiverName);
        receiverArrow = (ImageView) view.findViewById(R.id.fragment_message_send_rightArrow);
        receiverLayout = (RelativeLayout) view.findViewById(R.id.fragment_message_send_layout_receiver);
        // New-message mode sets the title and lets the receiver row open the person search.
        if (replyMessage == null) {
            setTitleCustom(R.string.activity_new_message);
            receiverLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent send = new Intent(getActivity(), SearchPersonMultipleActicity.class);
                    // Sends the all-person form value and the current receiverJobNo. The chosen
                    // person returns under request code 0.
                    send.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                            "com.velvenor.managebuilding.ui.SearchPersonListFragment.VALUE_ALL_PERSON");
                    send.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", receiverJobNo);
                    startActivityForResult(send, 0);
                }
            });
        } else {
            // Reply mode shows replyMessage's receiver name and sets the title to reply; no picker
            // listener is attached.
            receiverView.setText(replyMessage.getReceiverName());
            ((BaseVolleyActivity) getActivity()).getSupportActionBar().setTitle(R.string.reply);
        }
        contentEdit = (EditText) view.findViewById(R.id.fragment_message_send_edit_content);
        fileNameView = (TextView) view.findViewById(R.id.fragment_message_send_text_file);
        fileNameView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the attachment dialog with state 10; the attach button below does the
                // same.
                showDialog3(10);

            }
        });
        attachButton = (ImageView) view.findViewById(R.id.fragment_message_send_btn_attach);
        attachButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialog3(10);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_message_send, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_confirm:
                // The receiver is read from the label, so a preset or picked name both count. Text
                // that is blank after trimming is rejected.
                receiverName = receiverView.getText().toString().trim();
                if (TextUtils.isEmpty(receiverName)) {
                    Toast.makeText(getActivity(), R.string.noReceiver, Toast.LENGTH_SHORT).show();
                    // Returning true consumes the menu event even when nothing is sent.
                    return true;
                }
                content = contentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(getActivity(), R.string.noContent, Toast.LENGTH_SHORT).show();
                    return true;
                }
                sendMessage();
                return true;
            case android.R.id.home:
                mActivity.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void sendMessage() {
        // The progress shown here is dismissed at the start of the response handler.
        MyUtils.showProgressDefault(getActivity());
        if (replyMessage == null) {
            String url = ApiConst.buildUrl("/platform/system/messageSend/sendMsg.ht");
            HashMap<String, String> postParams = new HashMap<>();
            // The job number and name come from setReceiver, and the attachment path is sent as it
            // stands.
            postParams.put("userJobNo", receiverJobNo);
            postParams.put("receiverName", receiverName);
            postParams.put("content", content);
            postParams.put("androidPath", filePath);
            mActivity.volleyPost(url, postParams, new VolleyResponse() {
                @Override
                public void onVolleyResponse(String response) throws JSONException {
                    try {
                        MyUtils.dismissProgress();
                        LogUtil.logWarnTagged(tag, "response=" + response);
                        MessageSuccess success = new Gson().fromJson(response, MessageSuccess.class);
                        // A null parse or a missing result field is reported as a server error.
                        if (success == null || success.getResult() == null) {
                            Toast.makeText(getActivity(), R.string.sendFailServerError, Toast.LENGTH_SHORT).show();
                        } else {
                            // Only a result of "1", in any letter case, counts as sent.
                            if (success.getResult().equalsIgnoreCase("1")) {
                                Toast.makeText(getActivity(), R.string.sendSuccessed, Toast.LENGTH_SHORT).show();
                                // Clears the receiver and content labels; filePath keeps its value
                                // and is uploaded just below.
                                receiverView.setText("");
                                contentEdit.setText("");
                                HashMap<String, String> postParams = new HashMap<>();
                                postParams.put("messageId", success.getMessageId());
                                LogUtil.logWarnTagged(tag, "messageId=" + success.getMessageId());
                                FileNetWorkUtil netWorkUtil = new FileNetWorkUtil(getActivity());
                                // The attachment is linked to the messageId the server returned.
                                // No listener is given, so the upload's outcome is not observed.
                                netWorkUtil.uploadFile(filePath, "/platform/system/messageSend/sendMsgFile.ht", postParams, null);
                                // For MessageSendActivity this call finishes the screen.
                                callbacks.onMessageSent();
                            } else {
                                Toast.makeText(getActivity(), R.string.sendFailServerError, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        // A body that is not valid JSON is logged and reported to the user as a
                        // server error.
                        LogUtil.logErrorWithThrowable(tag, "error=" + e, e);
                        Toast.makeText(getActivity(), R.string.sendFailServerError, Toast.LENGTH_SHORT).show();
                    }
                }

                // Empty, so a network error does not call MyUtils.dismissProgress.
                @Override
                public void onVolleyError(VolleyError error) {
                }
            });
        } else {
            // A reply posts only the replied message's id and the content; receiver fields and
            // androidPath are not sent.
            String url = ApiConst.buildUrl("/platform/system/messageReply/replyMsg.ht");
            HashMap<String, String> params = new HashMap<>();
            params.put("id", "" + replyMessage.getId());
            params.put("content", content);
            mActivity.volleyPost(url, params, new VolleyResponse() {
                @Override
                public void onVolleyResponse(String response) throws JSONException {
                    try {
                        MyUtils.dismissProgress();
                        LogUtil.logWarnTagged(tag, "response=" + response);
                        MessageSuccess success = new Gson().fromJson(response, MessageSuccess.class);
                        if (success == null || success.getResult() == null) {
                            Toast.makeText(getActivity(), R.string.sendFailServerError, Toast.LENGTH_SHORT).show();
                        } else {
                            if (success.getResult().equalsIgnoreCase("1")) {
                                Toast.makeText(getActivity(), R.string.sendSuccessed, Toast.LENGTH_SHORT).show();
                                receiverView.setText("");
                                contentEdit.setText("");
                                // The success path matches the new-message branch: the file is
                                // uploaded under the messageId returned by the reply endpoint.
                                HashMap<String, String> postParams = new HashMap<>();
                                postParams.put("messageId", success.getMessageId());
                                LogUtil.logWarnTagged(tag, "messageId=" + success.getMessageId());
                                FileNetWorkUtil netWorkUtil = new FileNetWorkUtil(getActivity());
                                netWorkUtil.uploadFile(filePath, "/platform/system/messageSend/sendMsgFile.ht", postParams, null);
                                callbacks.onMessageSent();
                            } else {
                                Toast.makeText(getActivity(), R.string.sendFailServerError, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        LogUtil.logErrorWithThrowable(tag, "error=" + e, e);
                        Toast.makeText(getActivity(), R.string.sendFailServerError, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onVolleyError(VolleyError error) {
                }
            });
        }
    }

    /**
     * The state picks the dialog and also serves as its request code: 0 creates
     * SendMessageDialogFragment, and 10 creates the attachment dialog seeded with the current
     * filePath.
     */
    private void showDialog3(int state) {
        DialogFragment dialogFragment = null;
        switch (state) {
            case 0:
                dialogFragment = new SendMessageDialogFragment();
                break;
            case 10:
                dialogFragment = ExtraUpLoadDialogFragment.newInstance(filePath);
                break;
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // Making this fragment the target lets the dialog's result reach onActivityResult with
        // requestCode equal to state.
        dialogFragment.setTargetFragment(this, state);
        dialogFragment.show(fragmentManager, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results return here, before the base class's onActivityResult runs.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 0:
                // The receiver comes from the person search's name and job extras.
                setReceiver(data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME"),
                        data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB"));
                break;
            case 10:
                String resultData = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_RESULT");
                // The clear value, compared ignoring case, removes the attachment instead of being
                // treated as a path.
                if ("com.velvenor.managebuilding.ui.VALUE_CLEAR".equalsIgnoreCase(resultData)) {
                    clearAttachment();
                    break;
                }
                // Any other value is taken as the file path. A null value is still assigned, but
                // the label keeps its previous text.
                filePath = resultData;
                if (filePath != null) {
                    String fileName = FileUtil.getFileName(filePath);
                    fileNameView.setText(fileName);
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Keeps the fields and the visible label in step; both values come from a preset or from
     * search results.
     */
    private void setReceiver(String name, String job) {
        receiverName = name;
        receiverJobNo = job;
        receiverView.setText(receiverName);
    }

    /**
     * Returns to the empty-string "no attachment" state and blanks the file name label.
     */
    public void clearAttachment() {
        filePath = "";
        fileNameView.setText("");
    }
}
