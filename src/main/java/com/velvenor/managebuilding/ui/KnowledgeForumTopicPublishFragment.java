/*
 * Lets the user write a knowledge-forum topic, either new or an edit of an existing one, posts it
 * to the server and then uploads an optional attachment. onCreate reads the forum type, the topic
 * being edited and the request type from the arguments, and onCreateView fills the form when
 * editing. Saving runs validateAndSave, then saveTopic; only after the server answers "1" does
 * uploadFile send the picked file against the same record id. The file dialog and the person
 * search screen report back through onActivityResult, which sets filePath and the limit-person
 * lists that saveTopic later reads.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CompanyForumTopic;
import com.velvenor.managebuilding.entity.CompanyForumType;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileNetWorkUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

import org.apache.http.Header;
import org.json.JSONException;

public class KnowledgeForumTopicPublishFragment extends Fragment implements View.OnClickListener {
    /**
     * Compared case-insensitively with the request type argument; a match switches the form, the
     * save payload and the upload record id to edit mode.
     */
    private static final String REQUEST_EDIT = "com.velvenor.managebuilding.ui..REQUEST_EDIT";
    private EditText titleEdit;
    private EditText contentEdit;
    private CheckBox displayCheckBox;
    private CheckBox limitCheckBox;
    private TextView fileNameView;
    private CurrentUser currentUser;

    /**
     * Record id for a new topic, created on the first save and sent again as curid when the
     * attachment is uploaded.
     */
    private String mainId;

    /**
     * Local path picked in the file dialog; while it is null a successful save finishes the screen
     * without an upload.
     */
    private String filePath;
    private BaseVolleyActivity activity;

    /**
     * Name of the attachment already on the server, cut from the end of topicFile in edit mode.
     */
    private String topicFileName;

    private String topicTitle;
    private String topicContents;
    private String topicKindCode;
    /**
     * Comma-separated job numbers, paired with limitPersonalName; taken from the topic in edit
     * mode or replaced by the person search result, which also adds the current user.
     */
    private String limitPersonal;
    private String topicId;
    private String requestType;
    private CompanyForumType forumType;
    /**
     * Topic being edited, null for a new one; in edit mode saveTopic writes the form back into
     * this object and sends all of its fields as parameters.
     */
    CompanyForumTopic.actualObject topic;
    private String topicKindName;
    private String topicFile;
    /**
     * Name of the file picked on this screen, compared with topicFileName to refuse saving the
     * same name again.
     */
    private String pickedFileName;
    private String limitPersonalName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        activity = (BaseVolleyActivity) getActivity();
        if (NavUtils.getParentActivityName(getActivity()) != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);//有上一级Activity时，设置home返回的图标
        }
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(2131298050);
        }

        forumType = (CompanyForumType) getArguments().getSerializable(
                "com.velvenor.managebuilding.ui.EXTRA_FORUM_TYPE");
        currentUser = CurrentUser.newInstance(getActivity());
        topic = (CompanyForumTopic.actualObject) getArguments().getSerializable(
                "com.velvenor.managebuilding.ui.EXTRA_VALUE");
        // A null topic means a new post, and every topic-derived field then stays null.
        if (topic != null) {
            topicId = topic.getId();
            topicTitle = topic.getTopicTitle();
            topicContents = topic.getTopicContents();
            topicKindCode = topic.getTopicKindCode();
            topicKindName = topic.getTopicKindName();
            topicFile = topic.getTopicFile();
            limitPersonal = topic.getLimitPersonal();//限制发布人的工号
            limitPersonalName = topic.getLimitPersonalName();//限制发布人的名字
        }

        LogUtil.logWarn("mTopicKindCode=====" + topicKindCode);
        LogUtil.logWarn("mTopicKindName=====" + topicKindName);
        LogUtil.logWarn("mTopicFile=====" + topicFile);
        requestType = getArguments().getString("com.velvenor.managebuilding.ui.REQUEST_EDIT");

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(2130968986, container, false);
        titleEdit = (EditText) v.findViewById(R.id.fragmentKnowledgeForumTopicPublish_titleEdit);
        contentEdit = (EditText) v.findViewById(R.id.fragmentKnowledgeForumTopicPublish_contentEdit);
        fileNameView = (TextView) v.findViewById(R.id.item_publish_forum_tv_fileName);
        displayCheckBox = (CheckBox) v.findViewById(R.id.fragmentKnowledgeForumTopicPublish_displayCheckBox);
        limitCheckBox = (CheckBox) v.findViewById(R.id.fragmentKnowledgeForumTopicPublish_limitCheckBox);
        limitCheckBox.setVisibility(View.GONE);
        // Pre-checked only when both names and job numbers exist; this runs before the listener
        // below is set, so it does not open the person search.
        if (!TextUtils.isEmpty(limitPersonalName) && !TextUtils.isEmpty(limitPersonal)) {
            limitCheckBox.setChecked(true);
        }

        limitCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                LogUtil.logWarn("isChecked=" + b);
                if (b) {//是选中状态
                    Intent i = new Intent(getActivity(), SearchPersonMultipleActicity.class);
                    i.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                            "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                    i.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", limitPersonal);
                    // Request code 2 is matched in onActivityResult; the current job-number list
                    // is passed along as an extra.
                    startActivityForResult(i, 2);
                }
            }
        });
        LinearLayout fileLayout = (LinearLayout) v.findViewById(R.id.item_publish_forum_ll_file);
        // Edit mode retitles the screen and fills the form from the values copied in onCreate.
        if (REQUEST_EDIT.equalsIgnoreCase(requestType)) {
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setTitle(2131298561);
            }
            titleEdit.setText(topicTitle);
            contentEdit.setText(topicContents);
            if (topicFile != null) {
                // Keeps the part after the last slash, e.g. files/a.pdf gives a.pdf; with no slash
                // lastIndexOf returns -1, so the whole string is kept.
                topicFileName = topicFile.substring(topicFile.lastIndexOf("/") + 1, topicFile.length());//解析服务器上的文件的名称
                fileNameView.setText(topicFileName);
            }
        }

        fileLayout.setOnClickListener(this);

        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131820584, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home://actionBar 返回按钮 动作
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.actionBar_save:
                validateAndSave();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requires both title and content to be non-empty; in edit mode it also shows a toast instead
     * of saving when the newly picked file has the same name, ignoring case, as the server
     * attachment, e.g. Report.PDF over report.pdf.
     */
    @SuppressWarnings("ConstantConditions")
    protected void validateAndSave() {
        boolean hasError = false;
        if (MyUtils.isTextEmpty(titleEdit) || MyUtils.isTextEmpty(contentEdit)) {
            hasError = true;
        }

        if (hasError) {
            Toast.makeText(getActivity(), 2131297698, Toast.LENGTH_SHORT).show();
        } else {
            if (REQUEST_EDIT.equalsIgnoreCase(requestType) && pickedFileName != null
                    && pickedFileName.equalsIgnoreCase(topicFileName)) {
                Toast.makeText(getActivity(), 2131297147, Toast.LENGTH_SHORT).show();
            } else {
                saveTopic();
            }
        }
    }

    /**
     * Edit mode serialises the whole topic with Gson and flattens it into a map, while a new topic
     * gets a hand-built map with dataStatus new and the kind taken from forumType; both go out
     * through the hosting activity's volleyPost.
     */
    private void saveTopic() {
        // The indicator shown here is dismissed in the uploadFile callbacks.
        MyUtils.showProgressDefault(getActivity());

        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/wJERPOEnterpriseforumMain/save.ht");
        HashMap<String, String> params = new HashMap<>();
        String title = titleEdit.getText().toString();
        String contents = contentEdit.getText().toString();
        if (REQUEST_EDIT.equalsIgnoreCase(requestType)) {
            topic.setTopicContents(contents);
            topic.setTopicTitle(title);
            topic.setId(topicId);
            topic.setTopicKindCode(topicKindCode);
            topic.setTopicKindName(topicKindName);
            // The display flag is sent as the letter T or F rather than as a boolean.
            if (displayCheckBox.isChecked()) {
                topic.setIfDisPlay("T");
            } else {
                topic.setIfDisPlay("F");
            }

            // Checked without a completed person search keeps the topic's original limit values;
            // unchecking clears both to empty strings.
            if (limitCheckBox.isChecked()) {
                if (limitPersonalName != null && limitPersonal != null) {
                    topic.setLimitPersonalName(limitPersonalName);
                    topic.setLimitPersonal(limitPersonal);
                }
            } else {
                topic.setLimitPersonalName("");
                topic.setLimitPersonal("");
            }

            Gson gson = new Gson();
            String jsonString = gson.toJson(topic);
            params = MyUtils.jsonToMap(jsonString);
        } else {
            // The record id is created once on the client for new topics and kept for the attachment
            // upload.
            if (mainId == null) {
                // A repeated save reuses this id, so the save and the later upload both refer to
                // one record.
                mainId = UUID.randomUUID().toString();
            }

            params.put("mainId", mainId);
            params.put("dataStatus", "new");
            // The forum type's custom attributes are sent as the kind code and its name as the
            // kind name.
            params.put("topicKindCode", forumType.getCustomAttrs());
            params.put("topicKindName", forumType.getName());
            params.put("topicTitle", title);
            params.put("topicContents", contents);
            if (displayCheckBox.isChecked()) {
                params.put("ifDisPlay", "T");
            } else {
                params.put("ifDisPlay", "F");
            }
            // Checked without a completed person search sends no limit keys at all; unchecking
            // sends both as empty strings.
            if (limitCheckBox.isChecked()) {
                if (limitPersonalName != null && limitPersonal != null) {
                    params.put("limitPersonalName", limitPersonalName);
                    params.put("limitPersonal", limitPersonal);
                }
            } else {
                params.put("limitPersonalName", "");
                params.put("limitPersonal", "");
            }
        }

        LogUtil.logWarn("Saveparams=" + params);
        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                try {
                    LogUtil.logWarn("response=" + response);
                    SuccessMessage message = new Gson().fromJson(response, SuccessMessage.class);
                    // A null message or result, or a JSON syntax error below, all end in the same
                    // failure toast; a result other than 0 or 1 does nothing.
                    if (message != null && message.getResult() != null) {
                        String result = message.getResult();
                        if (result.equals("0")) {//处理失败
                            Toast.makeText(getActivity(), 2131297139, Toast.LENGTH_SHORT).show();
                        } else if (result.equals("1")) {//处理成功
                            // With no picked file the screen finishes here with RESULT_OK;
                            // otherwise uploadFile finishes it once the upload succeeds.
                            if (filePath != null) {
                                uploadFile();//上传附件
                            } else {
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), 2131297139, Toast.LENGTH_SHORT).show();
                    }
                } catch (JsonSyntaxException e) {//解析异常
                    e.printStackTrace();
                    Toast.makeText(getActivity(), 2131297139, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onVolleyError(VolleyError e) {
                LogUtil.logInfo("arg0===" + e);
            }
        });
    }

    /**
     * Uploads the picked file tagged with a table name, the record id just saved and the field
     * name topicFile.
     */
    private void uploadFile() {
        String url = "/Util/FileDownUploadController/fileUpload.ht";
        HashMap<String, String> params = new HashMap<>();
        params.put("curtabName", "imsifwj.wj_erp_o_enterpriseforum_main");
        // Edit mode attaches to the existing topic id, a new topic to the mainId sent by
        // saveTopic.
        if (REQUEST_EDIT.equalsIgnoreCase(requestType)) {
            params.put("curid", topicId);
        } else {
            params.put("curid", mainId);
        }
        params.put("fieldName", "topicFile");
        FileNetWorkUtil fileNetWorkUtil = new FileNetWorkUtil(getActivity());
        fileNetWorkUtil.uploadFile(filePath, url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                MyUtils.dismissProgress();
                try {
                    String text = new String(responseBody);
                    Gson gson = new Gson();
                    // An empty body parses to null with Gson, so getResult throws and the catch
                    // shows the failure toast.
                    String result = gson.fromJson(text, SuccessMessage.class).getResult();
                    LogUtil.logWarn(new String(responseBody));
                    // Result 1 finishes the screen with RESULT_OK, 0 shows the failure toast, and
                    // any other value only logs.
                    if ("1".equals(result)) {
                        Toast.makeText(getActivity(), 2131297154, Toast.LENGTH_SHORT).show();
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                    if ("0".equals(result)) {
                        Toast.makeText(getActivity(), 2131297149, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable("fileUploadError", e);
                    Toast.makeText(getActivity(), 2131297149, Toast.LENGTH_SHORT).show();
                }

                LogUtil.logWarn("response=" + new String(responseBody));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                MyUtils.dismissProgress();
                Toast.makeText(getActivity(), 2131297155, Toast.LENGTH_SHORT).show();
                // The body may be null on failure, so it is logged as an empty string then.
                LogUtil.logWarn("onFailureresponse=" + (responseBody == null ? "" : new String(responseBody)));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_publish_forum_ll_file:
                showFileChooser();
                break;
            default:
                break;
        }
    }

    private void showFileChooser() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DialogFragment dialog = new KnowledgeForumTopicFileDialogFragment();
        // Request code 0 set here is how onActivityResult recognises the picked file path.
        dialog.setTargetFragment(this, 0);
        dialog.show(fm, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, so a cancelled search or dialog keeps the
        // earlier values.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2 && data != null) {
                String names = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME");
                String jobs = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");

                //对name和jobNumber的特殊处理
                if (!TextUtils.isEmpty(names) && !TextUtils.isEmpty(jobs)) {
                    // Adds the current user to both lists when absent: names X,Y with current user
                    // Z become X,Y,Z, while X,Z stays as is. If either list is empty the earlier
                    // limit values remain.
                    if (!Arrays.asList(names.split(",")).contains(currentUser.getRealName())) {
                        names = names + "," + currentUser.getRealName();
                    }
                    if (!Arrays.asList(jobs.split(",")).contains(currentUser.getJobNumber())) {
                        jobs = jobs + "," + currentUser.getJobNumber();
                    }
                    limitPersonalName = names;
                    limitPersonal = jobs;
                }
            }

            if (requestCode == 0 && data != null) {
                filePath = data.getStringExtra(
                        "com.velvenor.managebuilding.ui.EXTRA_RESULT");
                LogUtil.logWarn("mPath=====" + filePath);
                if (filePath != null) {
                    // The shown name is later compared with topicFileName in validateAndSave.
                    pickedFileName = FileUtil.getFileName(filePath);
                    fileNameView.setText(pickedFileName);
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Packs the forum type, the topic and the request type into the arguments read in onCreate;
     * pass a null topic for a new post.
     */
    public static Fragment newInstance(CompanyForumType forumType,
                                       CompanyForumTopic.actualObject topic, String requestEdit) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_FORUM_TYPE", forumType);
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE", topic);
        args.putString("com.velvenor.managebuilding.ui.REQUEST_EDIT", requestEdit);

        Fragment fragment = new KnowledgeForumTopicPublishFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
