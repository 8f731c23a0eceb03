/*
 * Lets a user write a new forum topic or edit an existing one, with a title, contents, a display
 * flag, an optional list of allowed persons, one attachment and up to four pictures. newInstance
 * packs the forum type, the topic being edited and the request type into arguments. onCreate
 * copies the topic's fields into the fragment's own fields, and onCreateView fills the form from
 * them. Pickers and the person search report back through onActivityResult, keyed by request code.
 * The publish menu item validates and posts the topic, and new files are uploaded against the same
 * topic id only after the server reports success.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CompanyForumTopic;
import com.velvenor.managebuilding.entity.CompanyForumType;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileNetWorkUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

import org.apache.http.Header;
import org.json.JSONException;

public class CompanyForumTopicPublishFragment extends Fragment implements View.OnClickListener {
    private EditText titleEditText;
    private EditText contentsEditText;
    private ImageView picViewA;
    private ImageView picViewB;
    private ImageView picViewC;
    private ImageView picViewD;
    private CheckBox displayCheckBox;
    private CheckBox limitCheckBox;
    private BaseVolleyActivity baseActivity;
    private CompanyForumType forumType;
    /**
     * Each picture slot path is either a server path copied from the edited topic, shown through
     * ApiConst.getFileDownUrl, or a local path returned by the picker. saveTopic uploads a slot
     * only when its path differs from the topic's stored value.
     */
    private String picPathA;
    private String picPathB;
    private String picPathC;
    private String picPathD;
    /**
     * Local path of the attachment picked through the file chooser (request code 0); null means
     * there is no new attachment to upload.
     */
    private String uploadFilePath;
    /**
     * Only the edit request type string, matched ignoring case, switches the form, the title and
     * the save into edit mode; any other value, including null, is treated as a new topic.
     */
    private String requestType;
    /**
     * Id of the record being saved: the edited topic's id, or a fresh UUID created in saveTopic
     * for a new topic. uploadFile sends it so each file is tied to that record.
     */
    private String topicId;
    private String topicKindCode;
    private String topicKindName;
    private String topicTitle;
    private String topicContents;
    private String topicFile;
    /**
     * Comma-separated job numbers of the persons allowed to see the topic; limitPersonalName holds
     * their comma-separated names.
     */
    private String limitPersonal;
    private String limitPersonalName;
    /**
     * Topic being edited, or null for a new topic. saveTopic writes the form back into it in edit
     * mode and compares the picture slots against its stored paths.
     */
    CompanyForumTopic.actualObject topicObject;
    private TextView fileNameText;
    /**
     * Attachment name cut from the edited topic's stored file path; validateAndSubmit compares it
     * with existingFileName, the name of a newly picked attachment.
     */
    private String fileName;
    private String existingFileName;
    private CurrentUser currentUser;

    /**
     * value may be null for a new topic; requestType decides between edit mode and new mode.
     */
    public static Fragment newInstance(CompanyForumType forumType,
                                       CompanyForumTopic.actualObject value, String requestType) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_FORUM_TYPE", forumType);
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE", value);
        args.putString("com.velvenor.managebuilding.ui.REQUEST_EDIT", requestType);
        Fragment fragment = new CompanyForumTopicPublishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        // The cast requires the host to be a BaseVolleyActivity, and saveTopic relies on it for
        // volleyPost.
        baseActivity = (BaseVolleyActivity) getActivity();
        if (NavUtils.getParentActivityName(getActivity()) != null
                && baseActivity.getSupportActionBar() != null) {
            baseActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // When editing, onCreateView later replaces this title with the edit title.
        if (baseActivity.getSupportActionBar() != null) {
            baseActivity.getSupportActionBar().setTitle(R.string.noticeUpload);
        }

        forumType = (CompanyForumType) getArguments().getSerializable("com.velvenor.managebuilding.ui.EXTRA_FORUM_TYPE");
        currentUser = CurrentUser.newInstance(getActivity());
        // For an edit, the topic's fields are copied into plain fields so the form can be filled
        // from them; for a new topic they all stay null.
        topicObject = (CompanyForumTopic.actualObject) getArguments().getSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE");
        if (null != topicObject) {
            topicId = topicObject.getId();
            topicTitle = topicObject.getTopicTitle();
            topicContents = topicObject.getTopicContents();
            topicKindCode = topicObject.getTopicKindCode();
            topicKindName = topicObject.getTopicKindName();
            topicFile = topicObject.getTopicFile();
            limitPersonal = topicObject.getLimitPersonal();
            limitPersonalName = topicObject.getLimitPersonalName();
            picPathA = topicObject.getTopicPicA();
            picPathB = topicObject.getTopicPicB();
            picPathC = topicObject.getTopicPicC();
            picPathD = topicObject.getTopicPicD();
        }

        LogUtil.logWarn("mTopicKindCode=====" + topicKindCode);
        LogUtil.logWarn("mTopicKindName=====" + topicKindName);
        LogUtil.logWarn("mTopicFile=====" + topicFile);

        requestType = getArguments().getString("com.velvenor.managebuilding.ui.REQUEST_EDIT");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_forum_topic_publish, container, false);

        titleEditText = (EditText) view.findViewById(R.id.titleEditText);
        contentsEditText = (EditText) view.findViewById(R.id.contentsEditText);
        picViewA = (ImageView) view.findViewById(R.id.picViewA);
        picViewB = (ImageView) view.findViewById(R.id.picViewB);
        picViewC = (ImageView) view.findViewById(R.id.picViewC);
        picViewD = (ImageView) view.findViewById(R.id.picViewD);
        fileNameText = (TextView) view.findViewById(R.id.nameTextView);
        displayCheckBox = (CheckBox) view.findViewById(R.id.displayCheckbox);
        limitCheckBox = (CheckBox) view.findViewById(R.id.limitTopicPersonCheckbox);

        // The limit box starts checked only when the topic already has both names and job numbers.
        // This runs before the listener is attached, so it does not open the person search.
        if (!TextUtils.isEmpty(limitPersonalName) && !TextUtils.isEmpty(limitPersonal)) {
            limitCheckBox.setChecked(true);
        }

        limitCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtil.logWarn("isChecked=" + isChecked);
                // Only checking the box opens the search, and the current job numbers go along as
                // the EXTRA_JOB extra. Unchecking leaves the fields alone, and saveTopic then
                // sends empty limit values.
                if (isChecked) {
                    Intent i = new Intent(CompanyForumTopicPublishFragment.this.getActivity(), SearchPersonMultipleActicity.class);
                    i.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                            "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                    i.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", limitPersonal);
                    // own request code so the picture slot B result handling is not triggered
                    CompanyForumTopicPublishFragment.this.startActivityForResult(i, 5);
                }
            }
        });

        LinearLayout fileChooser = (LinearLayout) view.findViewById(R.id.fileChooser);

        // Edit mode fills the title, contents, display flag and attachment name from the topic; new
        // mode leaves the fields empty.
        if ("com.velvenor.managebuilding.ui..REQUEST_EDIT".equalsIgnoreCase(requestType)) {

            if (baseActivity.getSupportActionBar() != null) {
                baseActivity.getSupportActionBar().setTitle(R.string.uploadEdit);
            }

            titleEditText.setText(topicTitle);
            contentsEditText.setText(topicContents);
            // Only "T", in any case, checks the box; "F", null or any other value leaves it
            // unchecked.
            displayCheckBox.setChecked("T".equalsIgnoreCase(topicObject.getIfDisPlay()));
            // Example: a stored path "files/report.pdf" gives "report.pdf". A path with no slash
            // is kept whole, because lastIndexOf returns -1 and the start becomes 0.
            if (null != topicFile) {
                fileName = topicFile.substring(topicFile.lastIndexOf("/") + 1,
                        topicFile.length());
                fileNameText.setText(fileName);
            }
        }

        // This runs in both modes; for a new topic all four paths are null, so no image loads.
        loadImage(picPathA, picViewA);
        loadImage(picPathB, picViewB);
        loadImage(picPathC, picViewC);
        loadImage(picPathD, picViewD);

        // The fragment handles clicks for the attachment row and all four pictures, and onClick
        // tells them apart by view id.
        fileChooser.setOnClickListener(this);
        picViewA.setOnClickListener(this);
        picViewB.setOnClickListener(this);
        picViewC.setOnClickListener(this);
        picViewD.setOnClickListener(this);

        return view;
    }

    /**
     * Makes a picture slot visible and starts loading its server file through the shared Volley
     * ImageLoader; the listener puts the bitmap on the view when it arrives, and the two 0
     * resource ids mean no default or error image. A null or empty path leaves the view's
     * visibility as the layout set it.
     */
    private void loadImage(String path, ImageView view) {
        ImageLoader loader = RequestManager.getImageLoader();
        if (!TextUtils.isEmpty(path)) {
            view.setVisibility(View.VISIBLE);
            loader.get(ApiConst.getFileDownUrl(path), ImageLoader.getImageListener
                    (view, 0, 0));
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_forum_topic_publish, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation only happens when the activity declares a parent.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.publishNotice:
                validateAndSubmit();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void validateAndSubmit() {
        // A blank title or blank contents stops the save first. In edit mode, a newly picked
        // attachment whose name equals the topic's current attachment name, ignoring case, is
        // refused; otherwise the topic is saved.
        boolean titleOrContentsBlankFlag = MyUtils.isTextEmpty(titleEditText) ||
                MyUtils.isTextEmpty(contentsEditText);
        if (titleOrContentsBlankFlag) {
            Toast.makeText(getActivity(), R.string.titleOrContentsEmpty, Toast.LENGTH_SHORT).show();
        } else if ("com.velvenor.managebuilding.ui..REQUEST_EDIT".equalsIgnoreCase(requestType)
                && existingFileName != null
                && existingFileName.equalsIgnoreCase(fileName)) {
            Toast.makeText(getActivity(), R.string.alreadyExistedFile, Toast.LENGTH_SHORT).show();
        } else {
            saveTopic();
        }
    }

    private void saveTopic() {
        // This progress indicator is dismissed when the save request returns or fails.
        MyUtils.showProgressDefault(getActivity());
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/announcementManage/oEnterpriseforumMain/save.ht");
        HashMap<String, String> params = new HashMap<String, String>();
        String title = titleEditText.getText().toString();
        String contents = contentsEditText.getText().toString();
        // Edit mode writes the form values back into topicObject and serializes the whole object
        // with Gson. MyUtils.jsonToMap then turns that JSON into the posted map, so every field of
        // the topic is sent, not just the edited ones.
        if ("com.velvenor.managebuilding.ui..REQUEST_EDIT".equalsIgnoreCase(requestType)) {
            topicObject.setTopicContents(contents);
            topicObject.setTopicTitle(title);
            topicObject.setId(topicId);
            topicObject.setTopicKindCode(topicKindCode);
            topicObject.setTopicKindName(topicKindName);
            if (displayCheckBox.isChecked()) {
                topicObject.setIfDisPlay("T");
            } else {
                topicObject.setIfDisPlay("F");
            }
            // If the box is checked but no persons were chosen, the topic keeps its earlier limit
            // fields; if it is unchecked, both fields are cleared to empty strings.
            if (limitCheckBox.isChecked()) {
                if (null != limitPersonalName && null != limitPersonal) {
                    topicObject.setLimitPersonalName(limitPersonalName);
                    topicObject.setLimitPersonal(limitPersonal);
                }
            } else {
                topicObject.setLimitPersonalName("");
                topicObject.setLimitPersonal("");
            }
            Gson gson = new Gson();
            params = MyUtils.jsonToMap(gson.toJson(topicObject));
        } else {
            // New mode creates the record id here, before posting, so the later uploads can tag
            // their files with the same id.
            topicId = UUID.randomUUID().toString();
            params.put("mainId", topicId);
            params.put("dataStatus", "new");
            // The kind code comes from the forum type's custom attributes, and the kind name from
            // its name.
            params.put("topicKindCode", forumType.getCustomAttrs());
            params.put("topicKindName", forumType.getName());
            params.put("topicTitle", title);
            params.put("topicContents", contents);
            if (displayCheckBox.isChecked()) {
                params.put("ifDisPlay", "T");
            } else {
                params.put("ifDisPlay", "F");
            }
            // If the box is checked but no persons have come back yet, neither limit key is sent;
            // if it is unchecked, both go as empty strings.
            if (limitCheckBox.isChecked()) {
                if (null != limitPersonalName && null != limitPersonal) {
                    params.put("limitPersonalName", limitPersonalName);
                    params.put("limitPersonal", limitPersonal);
                }
            } else {
                params.put("limitPersonalName", "");
                params.put("limitPersonal", "");
            }
        }
        LogUtil.logWarn("Saveparams=" + params);

        // volleyPost sends params to the save URL, and the callback gets the raw response text.
        baseActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                SuccessMessage successMessage;

                try {
                    LogUtil.logWarn("response=" + response);
                    Gson gson = new Gson();
                    successMessage = gson.fromJson(response, SuccessMessage.class);
                    // Result "1" means success. "0", a missing result or a missing message shows
                    // an error. Any other value does nothing, and a parse failure shows an error.
                    if (null != successMessage && null != successMessage.getResult()) {
                        String result = successMessage.getResult();
                        if (result.equals("0")) {
                            Toast.makeText(getActivity(), R.string.publishError,
                                    Toast.LENGTH_SHORT).show();
                        } else if (result.equals("1")) {
                            // Uploads start only after the save succeeds, one request per non-null
                            // slot not loaded with the topic, each tagged with its field name.
                            if (null != uploadFilePath) {
                                uploadFile("topicFile", uploadFilePath);
                            }
                            // Example: when an edited topic's topicPicA was loaded and left alone,
                            // picPathA equals the stored value and slot A is skipped. A newly
                            // picked slot holds a local path that differs, so it is uploaded.
                            if (null != picPathA && (null == topicObject || !picPathA.equals(topicObject.getTopicPicA()))) {
                                uploadFile("topicPicA", picPathA);
                            }
                            if (null != picPathB && (null == topicObject || !picPathB.equals(topicObject.getTopicPicB()))) {
                                uploadFile("topicPicB", picPathB);
                            }
                            if (null != picPathC && (null == topicObject || !picPathC.equals(topicObject.getTopicPicC()))) {
                                uploadFile("topicPicC", picPathC);
                            }
                            if (null != picPathD && (null == topicObject || !picPathD.equals(topicObject.getTopicPicD()))) {
                                uploadFile("topicPicD", picPathD);
                            }
                            // The activity reports RESULT_OK and finishes right after the uploads
                            // start, without waiting for them.
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.publishError,
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), R.string.publishError,
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                // A network or server error is only logged; no toast is shown.
                LogUtil.logInfo("arg0===" + error);
            }
        });
    }


    /**
     * Uploads one file for the saved topic. fieldName is sent as a parameter, together with the
     * table name and topicId passed to uploadFileWithParams, so topicId must already be set by
     * onCreate or saveTopic.
     */
    private void uploadFile(String fieldName, String path) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("fieldName", fieldName);

        FileNetWorkUtil fileNetWorkUtil = new FileNetWorkUtil(getActivity());
        fileNetWorkUtil.uploadFileWithParams(path,
                "/Util/FileDownUploadController/fileUpload.ht", params, "o_enterpriseforum_main",
                topicId, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // Every finished upload dismisses the shared progress indicator, whether
                        // it succeeded or failed.
                        MyUtils.dismissProgress();
                        SuccessMessage successMessage;
                        Gson gson = new Gson();
                        // A result of "1" or "0" shows a toast, and any other result shows
                        // nothing. A parse failure, or a null parse result that makes getResult
                        // throw, is caught and shows the error toast.
                        try {
                            successMessage = gson.fromJson(new String(responseBody), SuccessMessage.class);
                            String result = successMessage.getResult();
                            LogUtil.logWarn(new String(responseBody));
                            if ("1".equals(result)) {
                                ToastUtil.showResToast(R.string.uploadFileSucess);
                            }
                            if ("0".equals(result)) {
                                ToastUtil.showResToast(R.string.uploadFileError);
                            }
                        } catch (Exception e) {
                            LogUtil.logThrowable("fileUploadError", e);
                            ToastUtil.showResToast(R.string.uploadFileError);
                        }
                        LogUtil.logWarn("response=" + new String(responseBody));
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          byte[] responseBody, Throwable error) {
                        MyUtils.dismissProgress();
                        ToastUtil.showResToast(R.string.uploadFileFailed);
                        // responseBody can be null on failure, and in that case an empty string is
                        // logged.
                        LogUtil.logWarn("onFailureresponse="
                                + (responseBody == null ? "" : new String(responseBody)));
                    }
                }, true);
    }

    @Override
    public void onClick(View v) {
        // Picture slots A to D use request codes 1 to 4, which onActivityResult maps back to the
        // same slots. A slot that already shows an image asks for confirmation first and does not
        // open the picker on that tap.
        switch (v.getId()) {
            case R.id.fileChooser:
                showFileChooser();
                break;
            case R.id.picViewA:
                if (confirmImageReplace(picViewA)) {
                    showExtraUploadDialog(1);
                }
                break;
            case R.id.picViewB:
                if (confirmImageReplace(picViewB)) {
                    showExtraUploadDialog(2);
                }
                break;
            case R.id.picViewC:
                if (confirmImageReplace(picViewC)) {
                    showExtraUploadDialog(3);
                }
                break;
            case R.id.picViewD:
                if (confirmImageReplace(picViewD)) {
                    showExtraUploadDialog(4);
                }
                break;
        }
    }

    /**
     * Returns true when the view has no image, so the caller opens the picker at once. When an
     * image is shown, it opens a dialog and returns false immediately. Confirming clears the image
     * and restores the add-picture background, so the next tap returns true; cancelling changes
     * nothing.
     */
    public boolean confirmImageReplace(final ImageView imageView) {
        boolean ret = true;
        if (imageView.getDrawable() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.tipTitle);
            builder.setMessage(R.string.confirmReplaceImage);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    imageView.setImageDrawable(null);
                    imageView.setBackgroundResource(R.drawable.pic_add_small);
                }
            });
            builder.setNegativeButton(R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
            ret = false;
        }

        return ret;
    }


    /**
     * The chooser targets this fragment with request code 0, which onActivityResult handles as the
     * attachment result.
     */
    private void showFileChooser() {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        DialogFragment dialog;
        dialog = new CompanyForumTopicFileDialogFragment();
        dialog.setTargetFragment(this, 0);
        dialog.show(manager, "");
    }

    /**
     * i is the target request code, 1 to 4 for slots A to D, so the chosen path lands in the
     * matching slot in onActivityResult.
     */
    public void showExtraUploadDialog(int i) {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        DialogFragment dialog;
        dialog = ExtraUpLoadDialogFragment.newInstance("", 1, false);
        dialog.setTargetFragment(this, i);
        dialog.show(manager, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that is not OK is dropped, so cancelling the person search leaves the limit
        // fields and the checked box as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The current user's name and job number are appended when not already contained, so the
        // publisher is among the allowed persons. Example: picked "A,B" and "01,02" with user "C"
        // and "03" gives "A,B,C" and "01,02,03". The name uses a substring test; the job number
        // is compared against each comma-separated entry.
        if (requestCode == 5 && data != null) {
            String link_person = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME");
            String jobNumber = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
            // If either extra is empty, the previous limit fields stay unchanged.
            if (!TextUtils.isEmpty(link_person) && !TextUtils.isEmpty(jobNumber)) {
                if (!link_person.contains(currentUser.getRealName())) {
                    link_person += ("," + currentUser.getRealName());
                }
                if (!Arrays.asList(jobNumber.split(",")).contains(currentUser.getJobNumber())) {
                    jobNumber += ("," + currentUser.getJobNumber());
                }
                limitPersonalName = link_person;
                limitPersonal = jobNumber;
            }
        }
        if (requestCode == 1) {
            // 携带返回的信息
            if (data != null) {
                String path = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_RESULT");
                // decodeFile returns null for a file it cannot decode; the view then shows no
                // bitmap, but picPathA still holds the path.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                picPathA = path;
                // A non-null path replaces the placeholder background with white behind the new
                // bitmap.
                if (null != picPathA) {
                    picViewA.setBackgroundColor(Color.WHITE);
                    picViewA.setImageBitmap(bitmap);
                }
            }
        }
        if (requestCode == 2) {
            // 携带返回的信息
            if (data != null) {
                String path = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_RESULT");
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                // Slot B follows the same steps as slot A, as do slots C and D below.
                picPathB = path;
                if (null != picPathB) {
                    picViewB.setBackgroundColor(Color.WHITE);
                    picViewB.setImageBitmap(bitmap);
                }
            }
        }
        if (requestCode == 3) {
            // 携带返回的信息
            if (data != null) {
                String path = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_RESULT");
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                picPathC = path;
                if (null != picPathC) {
                    picViewC.setBackgroundColor(Color.WHITE);
                    picViewC.setImageBitmap(bitmap);
                }
            }
        }
        if (requestCode == 4) {
            // 携带返回的信息
            if (data != null) {
                String path = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_RESULT");
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                picPathD = path;
                if (null != picPathD) {
                    picViewD.setBackgroundColor(Color.WHITE);
                    picViewD.setImageBitmap(bitmap);
                }
            }
        }
        if (requestCode == 0) {
            // 携带返回的信息
            if (data != null) {
                // Code 0 is the attachment chooser; the picked path is kept for upload after a
                // successful save.
                uploadFilePath = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_RESULT");
                LogUtil.logWarn("mPath=====" + uploadFilePath);
                if (null != uploadFilePath) {
                    // existingFileName holds only the file name, and validateAndSubmit compares it
                    // with the topic's attachment name.
                    existingFileName = FileUtil.getFileName(uploadFilePath);
                    fileNameText.setText(existingFileName);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
