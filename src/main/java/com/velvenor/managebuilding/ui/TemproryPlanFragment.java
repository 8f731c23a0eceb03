/*
 * Builds the screen for adding a temporary plan. The user fills task fields, picks people, dates
 * and a plan kind through child screens and dialogs, and attaches images and files. initData
 * creates the plan id and a second id under which attachments and the progress record are stored,
 * and every upload is registered at once with saveAttachment. The save menu item runs
 * confirmSubmit, which checks the required fields, then submitPlan posts the plan. On success,
 * submitPlan either closes the screen or, when the progress fields are filled and valid, chains to
 * saveProgress, which posts the progress record and closes the activity. Picked values come back
 * through onActivityResult, keyed by request codes 2 to 7.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.AttachFileAdapter;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.base.MyListView;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.FileItem;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.WeekPlanAppointer;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.utils.DateUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MessageUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.CheckLineView;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

/**
 * 新增临时计划
 */

public class TemproryPlanFragment extends BaseFragment implements View.OnClickListener {
    protected static final String TAG = TemproryPlanFragment.class.getSimpleName();

    private SingleLineViewNew workTimeView; // 累计耗时 workTimeNum
    private SingleLineViewNew rateView; // 当前进度 rateCurrent
    private MultiLinesViewNew excDescView;  // 执行描述 excDesc
    private SingleLineViewNew completeDateView; // 完成日期 completeDate

    private SingleLineViewNew taskManView; // 任务布置人 taskManId taskManName
    private SingleLineViewNew planKindView; // 计划分类 planKindCode planKindName
    private MultiLinesViewNew planContentView;  // 任务描述 planContentDesc
    private SingleLineViewNew planEstimateTimeView; // 任务预计开始 planEsteTime

    private SingleLineViewNew excManView; // 执行人 excManName excManId
    private SingleLineViewNew coopManView; // 协作人名称 coopManNames coopManIds
    private SingleLineViewNew docView; // 上传附件 docBlob docPath
    private CheckLineView notifyCheckView;  // 执行描述通知布置人

    @BindView(R.id.lv_file)
    MyListView mLvFile;
    @BindView(R.id.ll_gallery)
    LinearLayout mLlGallery;
    @BindView(R.id.iv_attach_file)
    ImageView mIvAttachFile;
    @BindView(R.id.iv_attach_image)
    ImageView mIvAttachImage;

    private String planId; // 计划id
    private String taskManName; // 任务布置人名字
    private String taskManJobNo; // 任务布置人账号
    private String excManName;  // 执行人名字
    private String excManJobNo; // 执行人工号
    private String coopManIds; // 协作人ID
    private String planKindName; // 计划分类
    private String planKindCode; // 计划分类编码
    private String docPath; // 上传附件

    /**
     * Local list of attached non-image files. It is passed to AttachFileAdapter when the adapter
     * is created, and each add or remove here is followed by notifyDataSetChanged.
     */
    private ArrayList<FileItem> attachedFiles;
    /**
     * Created lazily by the first successful file upload, so it stays null until then. The item
     * click listener on mLvFile reads it, and rows can only exist after it is set.
     */
    private AttachFileAdapter attachFileAdapter;
    /**
     * Random id from initData. It is sent as projectId on every attachment record and as the id of
     * the progress record in saveProgress, which ties the attachments to that record.
     */
    private String projectId;
    /**
     * "T" while the finish-in-month radio is checked and "F" otherwise. It is sent as ifEnd, and
     * submitPlan rejects a rate of 100 while it is "F".
     */
    private String endFlag = "F";   //完结标志

    @Override
    public void initData() {
        super.initData();
        // A new UUID for each fragment instance. It is sent as the plan's id, reused as mainid in
        // saveProgress, and used as the upload id of the docView file, so all three refer to the
        // same plan.
        planId = UUID.randomUUID().toString();
        projectId = UUID.randomUUID().toString();
        // Starts empty; entries are added only after a file upload returns a non-empty result.
        attachedFiles = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tempropry_plan, container, false);
        // Binding must happen before initViews, because initViews attaches listeners to the bound
        // views mLvFile, mIvAttachImage and mIvAttachFile.
        ButterKnife.bind(this, v);
        initViews(v);
        // Runs after initViews because its asynchronous callback writes into taskManView, which
        // must already be looked up.
        loadLeader();
        return v;
    }

    private void initViews(View v) {
        setTitleCustom(R.string.temproryPlan1);
        //第一栏
        taskManView = (SingleLineViewNew) v.findViewById(R.id.view_taskMan_content);
        planEstimateTimeView = (SingleLineViewNew) v.findViewById(R.id.view_planEstimateTime_content);
        planKindView = (SingleLineViewNew) v.findViewById(R.id.view_workKind_content);
        planContentView = (MultiLinesViewNew) v.findViewById(R.id.view_planContent_content);
        //第二栏
        completeDateView = (SingleLineViewNew) v.findViewById(R.id.view_completeDate_content);
        workTimeView = (SingleLineViewNew) v.findViewById(R.id.view_workTime_content);
        rateView = (SingleLineViewNew) v.findViewById(R.id.view_rate_content);
        // Number class without the signed flag, so only digits can be typed; submitPlan still
        // range-checks the value to 0 to 100.
        rateView.getViewContent().setInputType(InputType.TYPE_CLASS_NUMBER);
        excDescView = (MultiLinesViewNew) v.findViewById(R.id.view_excDesc_content);
        ////第三栏
        excManView = (SingleLineViewNew) v.findViewById(R.id.view_excMan_content);
        coopManView = (SingleLineViewNew) v.findViewById(R.id.view_coopMan_content);
        docView = (SingleLineViewNew) v.findViewById(R.id.view_doc_content);
        notifyCheckView = (CheckLineView) v.findViewById(R.id.check_notifyLeader_content);

        final RadioGroup FinishInMonthRadio = (RadioGroup) v.findViewById(R.id.radioGroup);
        RadioButton FinishInMonthRadio0 = (RadioButton) v.findViewById(R.id.radio_unFinishiInMonth);

        // Checked before the listener is attached, so the listener does not fire here; the default
        // state matches endFlag's initial "F".
        FinishInMonthRadio0.setChecked(true);
        FinishInMonthRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching between the two radios keeps endFlag and the rate field in step:
                // finishing locks the rate, and not finishing unlocks it and resets it.
                switch (checkedId) {
                    case R.id.radio_finishiInMonth:
                        endFlag = "T";
                        // The rate field shows the current_rate string and can no longer be edited
                        // until the unfinished radio is chosen again.
                        rateView.setTextContent(getResources().getString(R.string.current_rate));
                        rateView.setInputEnabled(false);
                        break;
                    case R.id.radio_unFinishiInMonth:
                        endFlag = "F";
                        // Resets the rate to "0" so that a value shown while locked does not carry
                        // over into an editable field.
                        rateView.setTextContent("0");
                        rateView.setInputEnabled(true);
                        break;
                    default:
                        break;
                }
            }
        });
        // Only the displayed text is set. excManName and excManJobNo stay null until a person is
        // picked, and submitPlan then fills both from CurrentUser.
        excManView.setTextContent(CurrentUser.newInstance(getActivity()).getRealName());
        mIvAttachImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image button passes 1 as the second argument, where the file button passes
                // 0. The path picked in that dialog is then uploaded by FileUploadDialgFragment.
                showDialog(ExtraUpLoadDialogFragment.newInstance("", 1, false)
                        .setCallback(new ExtraUpLoadDialogFragment.Callback() {
                            @Override
                            public void onResult(String requestCode, final String filePath, int resultCode) {
                                // An empty or null path means nothing was picked, so no upload
                                // starts.
                                if (MyStringUtil.isEmptyOrNullText(filePath)) return;
                                // Generated before the upload so that one id names the uploaded
                                // file, tags the gallery item and keys the attachment record.
                                final String fileId = UUID.randomUUID().toString();
                                DialogFragment fileUploadDialogFragment = FileUploadDialgFragment
                                        .newInstance(filePath, fileId, "project.dd_project_sdefprop_data", true)
                                        .setCallBack(new FileUploadDialgFragment.CallBack() {
                                            @Override
                                            public void onUploaded(String result) {
                                                if (MyStringUtil.isEmptyOrNullText(result)) return;
                                                // The thumbnail is decoded from the local path, not
                                                // from the server result.
                                                Bitmap b = PictureUtil.decodeSampledBitmap(filePath);
                                                final View child = mActivity.getLayoutInflater().inflate(R.layout.item_gallery,
                                                        mLlGallery, false);
                                                // The tag carries fileId to the delete button, which
                                                // uses it to remove the server record.
                                                child.setTag(fileId);
                                                ImageView iv = (ImageView) child.findViewById(R.id.iv_photo);
                                                iv.setImageBitmap(b);
                                                iv.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // The preview opens the pager with a list holding
                                                        // only this image's local path.
                                                        Intent i = new Intent(getActivity(), PicturePagerActivity.class);
                                                        ArrayList<String> imagePathList = new ArrayList<String>();
                                                        imagePathList.add(filePath);
                                                        i.putStringArrayListExtra(PicturePagerFragment.EXTRA_PICS_KEY, imagePathList);
                                                        startActivity(i);
                                                    }
                                                });
                                                ImageView ivDelete = (ImageView) child.findViewById(R.id.iv_delete);
                                                ivDelete.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // The view is removed and the record deleted at
                                                        // once, with no confirmation step.
                                                        mLlGallery.removeView(child);
                                                        deleteAttachment((String) child.getTag());
                                                    }
                                                });
                                                mLlGallery.addView(child);
                                                // The server path returned by the upload is stored
                                                // with the kind "image"; the local path stays only
                                                // in the closure for previews.
                                                saveAttachment(fileId, result, "image");
                                            }
                                        });
                                showDialog(fileUploadDialogFragment, 0);
                            }
                        }));
            }
        });
        mIvAttachFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(ExtraUpLoadDialogFragment.newInstance("", 0, false)
                        .setCallback(new ExtraUpLoadDialogFragment.Callback() {
                            @Override
                            public void onResult(String requestCode, final String filePath, int resultCode) {
                                if (MyStringUtil.isEmptyOrNullText(filePath)) return;
                                final String fileId = UUID.randomUUID().toString();
                                DialogFragment fileUploadDialogFragment = FileUploadDialgFragment
                                        .newInstance(filePath, fileId, "project.dd_project_sdefprop_data", false)
                                        .setCallBack(new FileUploadDialgFragment.CallBack() {
                                            @Override
                                            public void onUploaded(String result) {
                                                if (MyStringUtil.isEmptyOrNullText(result)) return;
                                                // The adapter is first built here, on the first
                                                // successful file upload; the delete callback
                                                // removes the item locally and then on the server by
                                                // its id.
                                                if (attachFileAdapter == null) {
                                                    attachFileAdapter = new AttachFileAdapter(mActivity, attachedFiles,
                                                            new AttachFileAdapter.Callback() {
                                                                @Override
                                                                public void onDeleteClick(FileItem fileItem) {
                                                                    if (fileItem != null) {
                                                                        attachedFiles.remove(fileItem);
                                                                        attachFileAdapter.notifyDataSetChanged();
                                                                        deleteAttachment(fileItem.getId());
                                                                    }
                                                                }
                                                            });
                                                    mLvFile.setAdapter(attachFileAdapter);
                                                }
                                                // FileItem keeps the local path so a tap opens the
                                                // local copy; the server result goes only to
                                                // saveAttachment.
                                                attachedFiles.add(new FileItem(fileId, filePath));
                                                attachFileAdapter.notifyDataSetChanged();
                                                saveAttachment(fileId, result, "file");
                                            }
                                        });
                                showDialog(fileUploadDialogFragment, 0);
                            }
                        }));
            }
        });
        mLvFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row through the adapter, which shares its items with attachedFiles.
                FileItem fileItem = (FileItem) attachFileAdapter.getItem(position);
                if (fileItem != null) {
                    String filePath = fileItem.getFilePath();
                    if (filePath != null) {
                        File file = new File(filePath);
                        // Opens the file from local storage; nothing is downloaded here.
                        FileUtil.openFile(file, getActivity());
                    }
                }
            }
        });
        // These six views share onClick below, which tells them apart by the Integer tag on the
        // clicked view.
        completeDateView.setOnClickContentListener(this);
        excManView.setOnClickContentListener(this);
        planEstimateTimeView.setOnClickContentListener(this);
        taskManView.setOnClickContentListener(this);
        planKindView.setOnClickContentListener(this);
        coopManView.setOnClickContentListener(this);
        // The main document upload differs from the attachments: it uses planId as the file id,
        // and its result is kept in docPath instead of being saved as an attachment record.
        docView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(ExtraUpLoadDialogFragment.newInstance("", 0, false)
                        .setCallback(new ExtraUpLoadDialogFragment.Callback() {
                            @Override
                            public void onResult(String requestCode, final String filePath, int resultCode) {
                                if (MyStringUtil.isEmptyOrNullText(filePath)) return;
                                // The plan id, not a random id, is sent as the file id, so the
                                // uploaded document is bound to this plan.
                                DialogFragment fileUploadDialogFragment = FileUploadDialgFragment.newInstance(
                                        filePath, planId, "plancp.r_plan_manager", false).setCallBack(new
                                        FileUploadDialgFragment.CallBack() {
                                    @Override
                                    public void onUploaded(String result) {
                                        if (MyStringUtil.isEmptyOrNullText(result)) return;
                                        // docPath keeps the raw server path, while docView shows
                                        // FileUtil.encodeFile of it; submitPlan sends the shown
                                        // text as docBlob and docPath separately.
                                        docPath = result;
                                        docView.setTextContent(FileUtil.encodeFile(result));
                                    }
                                });
                                showDialog(fileUploadDialogFragment, 0);
                            }
                        }), 0);
            }
        });
        docView.setOnClickDownloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A download is offered only when a document text is shown, and it uses docPath,
                // not the displayed text.
                if (!TextUtils.isEmpty(docView.getTextContent())) {
                    showDialog(ExtraDownLoadDialogFragment.newInstance("", docPath));
                }
            }
        });
    }

    /**
     * Registers an uploaded file as an attachment under projectId. Responses and errors are not
     * acted on, so the attachment stays on screen whatever this post returns.
     */
    private void saveAttachment(String id, String filePath, String sdefpropKind) {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/ddProjectSdefpropData/saveInfo.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("id", id);
        paramsNotEmpty.putParam("projectId", projectId);
        paramsNotEmpty.putParam("sdefpropKind", sdefpropKind);
        paramsNotEmpty.putParam("sdefpropPath", filePath);
        // Fixed flag sent on every attachment record made by this screen.
        paramsNotEmpty.putParam("sdefpropFlag", "plancp.r_plan_exc_sub");
        // Both the value and the name are derived from the server path returned by the upload, not
        // from the local file.
        paramsNotEmpty.putParam("sdefpropValue", FileUtil.encodeFile(filePath));
        paramsNotEmpty.putParam("sdefpropName", FileUtil.getFileName(filePath));

        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse(){

            @Override
            public void onVolleyResponse(String response) throws JSONException {

            }

            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public boolean ifToastError() {
                // Returns false to the response object's ifToastError query, here and in
                // deleteAttachment.
                return false;
            }
        });
    }

    /**
     * Removes an attachment record by its id. It is called from both the gallery delete button and
     * the file list delete callback, and no response handling follows.
     */
    private void deleteAttachment(String id) {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/ddProjectSdefpropData/del.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("id", id);

        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse(){

            @Override
            public void onVolleyResponse(String response) throws JSONException {

            }

            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public boolean ifToastError() {
                return false;
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // menu_item_save is not in the hidden list; onOptionsItemSelected maps it to
        // confirmSubmit.
        inflater.inflate(R.menu.menu_save, menu);
        // menu_save also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_item_save_assess, R.id.item_save, R.id.action_save, R.id.action_delete,
                R.id.save, R.id.menuItemSave);
    }

    /**
     * Posts with no parameters to fetch the current user's leader and uses it as the default task
     * assigner. This is asynchronous, so a person picked before the reply arrives is overwritten
     * by the reply. If the reply never comes, the fields stay null and submitPlan falls back to
     * CurrentUser.
     */
    private void loadLeader() {
        HashMap<String, String> params = new HashMap<>();
        String url = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/RPlanManager/rPlanManager/getMyLeader.ht");
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                WeekPlanAppointer weekPlanAppointer = new Gson().fromJson(response, WeekPlanAppointer.class);

                taskManName = weekPlanAppointer.getName();
                // The job number is kept only in the field; it is sent later as taskManId.
                taskManJobNo = weekPlanAppointer.getJobno();
                taskManView.setTextContent(taskManName);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                // Errors are only logged, and the assigner view stays empty until a person is
                // picked.
                LogUtil.logInfo("arg0===" + error);
            }
        });
    }

    /**
     * Requires the assigner, the plan kind and the content text to be non-blank. All other fields
     * are optional, and if any required one is missing only a toast is shown.
     */
    private void confirmSubmit() {
        boolean ifIncomplete = (MyStringUtil.isBlank(taskManView.getTextContent()))
                || (MyStringUtil.isBlank(planKindView.getTextContent()))
                || (MyStringUtil.isBlank(planContentView.getTextContent()));
        if (ifIncomplete) {
            ToastUtil.showResToast(R.string.userInputIncomplete);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.scrollTip);
            builder.setMessage(R.string.areYouPrecisedSubmit);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Submission starts only after the user confirms; Cancel just dismisses.
                    submitPlan();
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Posts the plan itself and decides from the reply whether to also save progress. The progress
     * indicator shown first is dismissed at the start of the response handler.
     */
    private void submitPlan() {
        MyUtils.showProgressResId(getActivity(), R.string.loading);
        String serviceUrl = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/RPlanManager/rPlanManager/preAddTempPlan.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // The assigner falls back to the current user only when null, such as when loadLeader
        // failed and nothing was picked.
        if (taskManName == null) {
            taskManName = CurrentUser.newInstance(getActivity()).getRealName();
        }
        if (taskManJobNo == null) {
            taskManJobNo = CurrentUser.newInstance(getActivity()).getJobNumber();
        }
        // The executor falls back to the current user when empty, which is the state left by the
        // default display set in initViews.
        if (TextUtils.isEmpty(excManName)) {
            excManName = CurrentUser.newInstance(getActivity()).getRealName();
        }
        if (TextUtils.isEmpty(excManJobNo)) {
            excManJobNo = CurrentUser.newInstance(getActivity()).getJobNumber();
        }
        paramsNotEmpty.putParam("id", planId);
        paramsNotEmpty.putParam("taskManName", taskManName);
        paramsNotEmpty.putParam("taskManId", taskManJobNo);
        // The estimated start time is sent only when a date was picked.
        if (!MyStringUtil.isEmptyOrNullText(planEstimateTimeView.getTextContent())) {
            paramsNotEmpty.putParam("planEsteTime", planEstimateTimeView.getTextContent());
        }
        // planKindName and planKindCode are set only by a request-code-4 result, and confirmSubmit
        // requires the kind view to be filled.
        paramsNotEmpty.putParam("planKindName", planKindName);
        paramsNotEmpty.putParam("planKindCode", planKindCode);
        paramsNotEmpty.putParam("planContentDesc", planContentView.getTextContent());
        paramsNotEmpty.putParam("excManId", excManJobNo);
        paramsNotEmpty.putParam("excManName", excManName);
        // The names come from the view text and the ids from the field set by a request-code-7
        // result.
        paramsNotEmpty.putParam("coopManNames", coopManView.getTextContent());
        paramsNotEmpty.putParam("coopManIds", coopManIds);
        paramsNotEmpty.putParam("docBlob", docView.getTextContent());
        paramsNotEmpty.putParam("docPath", docPath);
        mActivity.volleyPost(serviceUrl, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                try {
                    // Dismissed before parsing, so the indicator also closes on every failure path
                    // below.
                    MyUtils.dismissProgress();
                    SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                    // A missing body or a missing result field counts as failure.
                    if (successMessage == null || successMessage.getResult() == null) {
                        ToastUtil.showResToast(R.string.operationFailed);
                    } else {
                        String s = successMessage.getResult();
                        // "0" means failure and "1" means success; any other value shows nothing
                        // beyond the dismissed indicator.
                        if (s.equals("0")) {
                            ToastUtil.showResToast(R.string.operationFailed);
                        } else if (s.equals("1")) {
                            //保存成功后进行保存生产作业信息
                            boolean isNullMesage = (TextUtils.isEmpty(rateView.getTextContent().trim()) && TextUtils.isEmpty(completeDateView.getTextContent()) &&
                                    TextUtils.isEmpty(excDescView.getTextContent().trim()));
                            // Because isNullMesage has already been handled, reaching the check
                            // below means at least one of rate, date and description is filled.
                            // For example, a rate of "50" and a date with no description triggers
                            // saveMessageWrong. The plan has already been posted at that point,
                            // and a retry sends the same planId again. Work time is not part of
                            // either check.
                            boolean isNotNullMesage = (TextUtils.isEmpty(rateView.getTextContent().trim()) || TextUtils.isEmpty(completeDateView.getTextContent()) ||
                                    TextUtils.isEmpty(excDescView.getTextContent().trim()));
                            // All three progress fields empty: the plan alone is saved and the
                            // screen closes with RESULT_OK.
                            if (isNullMesage) {
                                ToastUtil.showResToast(R.string.submitSuccess);
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                                return;
                            }
                            if (isNotNullMesage) {
                                ToastUtil.showResToast(R.string.saveMessageWrong);
                                return;
                            }
                            int rate;
                            // Non-numeric text, such as a word shown while the rate is locked,
                            // maps to -1 so that the range check rejects it.
                            try {
                                rate = Integer.parseInt(rateView.getTextContent());
                            } catch (NumberFormatException e) {
                                rate = -1;
                            }
                            // The valid range is 0 to 100 inclusive: "150" or "-1" is rejected,
                            // while "0" and "100" pass this step.
                            if (rate < 0 || rate > 100) {
                                ToastUtil.showResToast(R.string.current_rate_error);
                                return;
                            }
                            // This parse cannot fail, because the same text, untrimmed, already
                            // parsed above.
                            int ratePlan = Integer.parseInt(rateView.getTextContent().trim());
                            // With the unfinished radio checked, a rate of exactly 100 is refused;
                            // finishing must be marked with the other radio.
                            if ("F".equalsIgnoreCase(endFlag) && (ratePlan == 100)) {
                                ToastUtil.showResToast(R.string.unFinishederror);
                                return;
                            }
                            // Runs only when the plan post returned "1" and all three progress
                            // fields passed.
                            saveProgress();
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtil.showResToast(R.string.operationFailed);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }
    /**
     * 保存生产作业信息
     */
    protected void saveProgress(){
        String serviceUrl=ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/basicManager/rPlanExcSub/save.ht");
        ParamsNotEmpty paramsNotEmpty=new ParamsNotEmpty();
        String string2=completeDateView.getTextContent();
        String string3;
        try {
            // Normalises the rate, for example " 007 " becomes "7"; text that does not parse is
            // sent as "0".
            string3 = "" + Integer.parseInt(rateView.getTextContent().trim());
        } catch (Exception e) {
            e.printStackTrace();
            string3 = "0";
        }
        String string4=workTimeView.getTextContent();
        String string5=excDescView.getTextContent();
        //保存生产作业
        paramsNotEmpty.putParam("mainid", planId);
        paramsNotEmpty.putParam("id",projectId);
        paramsNotEmpty.putParam("ifEnd",endFlag);
        paramsNotEmpty.putParam("completeDate", string2);
        paramsNotEmpty.putParam("excDesc", string5);
        paramsNotEmpty.putParam("rateCurrent",string3);
        // Work time is optional; an empty field is sent as "0".
        if(TextUtils.isEmpty(string4)){
            paramsNotEmpty.putParam("workTimeNum","0");
        }else {
            paramsNotEmpty.putParam("workTimeNum",string4);
        }
        mActivity.volleyPost(serviceUrl, paramsNotEmpty.getParams(),new VolleyResponse() {

            @Override
            public void onVolleyError(VolleyError error) {
                Toast.makeText(getActivity(), R.string.operationFailed, Toast.LENGTH_SHORT).show();
                LogUtil.logWarn(error + "");
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                // The reply is read as a SuccessMessage, where "0" means failure and "1" means
                // success.
                SuccessMessage successMessage=new Gson().fromJson(response, SuccessMessage.class);
                String s=successMessage.getResult();
                if(s.equals("0")){
                    ToastUtil.showResToast(R.string.operationFailed);
                }else if(s.equals("1")){
                    // Only when the notify box is checked, the execution description is sent as a
                    // message to the assigner, using the job number and name held in the fields.
                    if(notifyCheckView.getCbCheck().isChecked())
                    MessageUtil.sendMessage(mActivity, taskManJobNo, taskManName,
                            excDescView.getTextContent());
                    ToastUtil.showResToast(R.string.saveSuccess);
                    // Clears the progress fields before the activity closes.
                    rateView.setTextContent("");
                    workTimeView.setTextContent("");
                    excDescView.setTextContent("");
                    completeDateView.setTextContent("");

                    // Whatever endFlag holds, a "1" reply ends with RESULT_OK and the activity
                    // finishing.
                    if (endFlag.equals("T")) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Navigates up only when a parent activity is declared, then still returns the base
            // class result.
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                return super.onOptionsItemSelected(item);
            case R.id.menu_item_save:
                // After confirmSubmit, control continues into default, so the base class result is
                // returned for this item too.
                confirmSubmit();
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View v) {
        // Views without an Integer tag are ignored; each tag is compared against view resource
        // ids, which must match the ids registered in initViews.
        if (!(v.getTag() instanceof Integer)) return;
        switch ((Integer) v.getTag()) {
            case R.id.view_taskMan_content:
                Intent i1 = new Intent(getActivity(), SearchPersonActivity.class);
                i1.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM", "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                // Request code 3 returns the chosen assigner to onActivityResult.
                startActivityForResult(i1, 3);
                break;
            case R.id.view_planEstimateTime_content:
                // Request code 2, the estimated start date, is shown as a year-month-day dialog.
                showPickerDialog(2, new Date());
                break;
            case R.id.view_workKind_content:
                // Request code 4 opens the plan kind tree as an activity instead of a dialog.
                showPickerDialog(4, null);
                break;
            case R.id.view_completeDate_content:
                // Request code 6, the completion date, is seeded with the current time.
                showPickerDialog(6, new Date());
                break;
            case R.id.view_excMan_content:
                Intent i2 = new Intent(getActivity(), SearchPersonActivity.class);
                i2.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM", "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                // Request code 5 returns the chosen executor.
                startActivityForResult(i2, 5);
                break;
            case R.id.view_coopMan_content:
                Intent i3 = new Intent(getActivity(), SearchPersonMultipleActicity.class);
                i3.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM", "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                // Sends the current coopManIds under EXTRA_JOB, the same key the result is read
                // from under request code 7.
                i3.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", coopManIds);
                startActivityForResult(i3, 7);
                break;
            default:
                break;
        }
    }

    /**
     * dialogType doubles as the request code: setTargetFragment passes it on, so a dialog's result
     * arrives in onActivityResult under the same number. Type 4 starts an activity and returns
     * early, and an unknown type leaves dialogFragment null, so nothing is shown.
     */
    public void showPickerDialog(int dialogType, Date srcAndResult) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DialogFragment dialogFragment = null;
        switch (dialogType) {
            case 2:
                dialogFragment = new BaseYMDTimeDialogFragment();
                break;
            case 1:
                dialogFragment = BaseConfirmDialogFragment.newInstance(R.string.areYouPrecisedDelete);
                break;
            case 6:
                dialogFragment = WorkProgressTimeDialogFragment.newInstance(srcAndResult, R.string.complete_date);
                break;
            case 4:
                BaseVolleyActivity.newInstance(this, WorkTypeTreeListActivity.class, null, dialogType);
                return;
            default:
                break;
        }
        if (dialogFragment != null) {
            dialogFragment.setTargetFragment(this, dialogType);
            dialogFragment.show(fm, "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; any other result is dropped without reaching the
        // base class.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 6 && data != null) {
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                // The completion date keeps date and time, while the estimated start below is
                // formatted to the date only.
                String dateStr = DateUtil.formatDateTime(date);
                completeDateView.setTextContent(dateStr);
            } else if (requestCode == 2 && data != null) {
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                String dateStr = DateUtil.formatDate(date, "yyyy-MM-dd");
                planEstimateTimeView.setTextContent(dateStr);
            } else if (requestCode == 4 && data != null) {
                // EXTRA_PARAMS comes from the base class; the selected tree node is read from the
                // returned params.
                SimpleTreeListParams treeListParams = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode treeNode = (ZTreeNode) treeListParams.getItem();
                if (treeNode != null) {
                    planKindName = treeNode.getName();
                    // The kind code comes from the node's custom attributes and is sent as
                    // planKindCode.
                    planKindCode = treeNode.getCustomAttrs();
                    planKindView.setTextContent(planKindName);
                    // Template text from the node replaces the content and execution description
                    // only when non-empty. For example, a node with an empty third parameter
                    // leaves the typed content unchanged.
                    planContentView.setTextContent(MyStringUtil.isEmptyOrNullText(treeNode.getExtParam3()) ?
                            planContentView.getTextContent() : treeNode.getExtParam3());
                    excDescView.setTextContent(MyStringUtil.isEmptyOrNullText(treeNode.getExtParam4()) ?
                            excDescView.getTextContent() : treeNode.getExtParam4());
                }
            } else {
                // A null job number or "clear", in any case, empties the view while the fields
                // keep the returned values; the empty view then fails confirmSubmit's required
                // check.
                if (requestCode == 3 && data != null) {
                    CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                    taskManName = customerDialog.getName();
                    taskManJobNo = customerDialog.getJobNo();
                    if (taskManJobNo == null || taskManJobNo.equalsIgnoreCase("clear")) {
                        taskManView.setTextContent("");
                    } else {
                        taskManView.setTextContent(taskManName);
                    }
                }
                // This chain is separate from the request-code-3 check above, so a code-3 result
                // also falls to the final else and reaches the base class.
                if (requestCode == 5 && data != null) {
                    CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                    excManName = customerDialog.getName();
                    excManJobNo = customerDialog.getJobNo();
                    // The same clearing rule as for the assigner; with the view emptied, the
                    // fields still hold the returned name and "clear" or null.
                    if (excManJobNo == null || excManJobNo.equalsIgnoreCase("clear")) {
                        excManView.setTextContent("");
                    } else {
                        excManView.setTextContent(excManName);
                    }
                } else if (requestCode == 7 && data != null) {
                    // Ids and display names arrive as separate extras; the names become
                    // coopManNames in submitPlan through the view text.
                    coopManIds = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
                    coopManView.setTextContent(data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME"));
                } else {
                    // Unmatched request codes, and code 3 as noted above, are passed on to the
                    // base class.
                    super.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

}
