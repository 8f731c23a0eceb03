/*
 * Records one progress entry for a plan task: content text, a 0–100 degree, a finish date, hours
 * worked, a finished or not-finished choice, and image or file attachments. Each attachment goes
 * through a pick dialog and then an upload dialog. The server path returned by the upload is then
 * saved against recordId, so the attachments and the final record share one id. Deleting an
 * attachment posts a delete for that attachment's own UUID. Submitting runs through
 * validateAndConfirm, which checks the fields and asks for confirmation before submitWorkProcess
 * posts the record. On result "1" the activity finishes with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseTimeDialogFragment;
import com.velvenor.managebuilding.base.MyListView;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.FileItem;
import com.velvenor.managebuilding.entity.RPlanManager;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MessageUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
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
import java.util.UUID;

import org.json.JSONException;

public class WorkProcessEditFragment extends BaseFragment {

    /**
     * Task this progress belongs to: its id is sent as mainid, and its task person receives the
     * optional report message.
     */
    private RPlanManager planManager;
    /**
     * One id per screen, sent as projectId of every saved attachment and as id of the submitted
     * record, which ties them together.
     */
    private String recordId; //本条工作进展记录的ID
    /**
     * Either "T" or "F", sent as ifEnd; only the radio listener changes it, and it starts as "F"
     * to match the not-finished default.
     */
    private String finishFlag = "F";
    /**
     * Created lazily on the first successful file upload, so it stays null and mLvFile has no
     * adapter until then.
     */
    private AttachFileAdapter attachFileAdapter;
    /**
     * Backing list shared with attachFileAdapter; every change to it is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<FileItem> fileItems;

    @BindView(R.id.et_progressContent)
    MultiLinesViewNew mEtProgressContent;
    @BindView(R.id.et_progressDegree)
    SingleLineViewNew mEtProgressDegree;
    @BindView(R.id.tv_progressFinishTime)
    SingleLineViewNew mTvProgressFinishTime;
    @BindView(R.id.et_progressWorkTime)
    SingleLineViewNew mEtProgressWorkTime;
    @BindView(R.id.clv_report)
    CheckLineView clvReport;
    @BindView(R.id.rb_trueWorkProcess)
    RadioButton mRbTrueWorkProcess;
    @BindView(R.id.rb_falseWorkProcess)
    RadioButton mRbFalseWorkProcess;
    @BindView(R.id.rg_isFinishWorkProcess)
    RadioGroup mRgIsFinishWorkProcess;
    @BindView(R.id.iv_attachImage)
    ImageView mIvAttachImage;
    @BindView(R.id.ll_gallery)
    LinearLayout mLlGallery;
    @BindView(R.id.iv_attachFile)
    ImageView mIvAttachFile;
    @BindView(R.id.lv_file)
    MyListView mLvFile;

    @Override
    public void initData() {
        super.initData();
        // Falls back to an empty RPlanManager when the passed item is of another type, so later
        // getter calls have an object to call on.
        planManager = mBaseParams.getItem() instanceof RPlanManager ? (RPlanManager) mBaseParams.getItem() :
                new RPlanManager();
        fileItems = new ArrayList<>();
        // A fresh random UUID per fragment instance, so each opening of the screen submits a new
        // record rather than editing an old one.
        recordId = UUID.randomUUID().toString();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("工作任务进展");
        // Number input restricts the keyboard to digits; validateAndConfirm still parses
        // defensively.
        mEtProgressDegree.getTvContent().setInputType(InputType.TYPE_CLASS_NUMBER);
        // "Finished" forces the degree to 100 and locks it; "not finished" resets it to 0 and
        // unlocks it. For example, switching finished then back to not finished leaves 0, not the
        // earlier value.
        mRgIsFinishWorkProcess.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.rb_trueWorkProcess: {
                        finishFlag = "T";
                        mEtProgressDegree.setTextContent(String.valueOf(100));
                        mEtProgressDegree.setInputEnabled(false);
                        break;
                    }
                    case R.id.rb_falseWorkProcess: {
                        finishFlag = "F";
                        mEtProgressDegree.setTextContent("0");
                        mEtProgressDegree.setInputEnabled(true);
                        break;
                    }
                    default:
                        break;
                }

            }
        });
        // The picker opens at today's date; the chosen date is written in MyDateUtil's default
        // format, and that text is later sent as completeDate.
        mTvProgressFinishTime.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showDialogFragment(mActivity, WorkProgressTimeDialogFragment.newInstance(new Date(),
                                2131296743).setCallBack(new BaseTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date selectedDate) {
                                mTvProgressFinishTime.setTextContent(MyDateUtil.formatDefault(selectedDate));
                            }
                        }),
                        "");
            }
        });
        // Image flow: pick dialog (type 1), then upload dialog, then on success a thumbnail tagged
        // with fileId is added to the gallery and the attachment info is saved.
        mIvAttachImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(ExtraUpLoadDialogFragment.newInstance("", 1, false).setCallback(new ExtraUpLoadDialogFragment.Callback() {
                    @Override
                    public void onResult(String desc, final String filePath, int fileViewType) {
                        // An empty path means nothing was picked, so no upload starts.
                        if (MyStringUtil.isEmptyOrNullText(filePath)) {
                            return;
                        }
                        // The id is made before upload so the same value reaches the upload, the
                        // view tag, saveAttachInfo and deleteAttachInfo.
                        final String fileId = UUID.randomUUID().toString();
                        showDialog(FileUploadDialgFragment.newInstance(filePath, fileId, "project.dd_project_sdefprop_data",
                                true).setCallBack(new FileUploadDialgFragment.CallBack() {
                            @Override
                            public void onUploaded(String msg) {
                                // An empty msg means the upload returned no server path; nothing
                                // is shown or saved.
                                if (MyStringUtil.isEmptyOrNullText(msg)) {
                                    return;
                                }
                                // The thumbnail is decoded from the local path, not from the
                                // server path in msg.
                                Bitmap bitmap = PictureUtil.decodeSampledBitmap(filePath);
                                final View itemView = mActivity.getLayoutInflater().inflate(R.layout.item_picture,
                                        mLlGallery, false);
                                // The tag carries fileId so the delete handler can recover which
                                // attachment to remove on the server.
                                itemView.setTag(fileId);
                                ImageView picture = (ImageView) itemView.findViewById(R.id.image);
                                picture.setImageBitmap(bitmap);
                                // Opens the picture pager with a one-element list holding only
                                // this image's local path.
                                picture.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(getActivity(), PicturePagerActivity.class);
                                        ArrayList<String> filePaths = new ArrayList<>();
                                        filePaths.add(filePath);
                                        intent.putStringArrayListExtra(PicturePagerFragment.EXTRA_PICS_KEY, filePaths);
                                        startActivity(intent);
                                    }
                                });
                                ImageView deletePicture = (ImageView) itemView.findViewById(R.id.iv_delete);
                                // Removes the thumbnail and posts the delete straight away, with
                                // no confirmation.
                                deletePicture.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mLlGallery.removeView(itemView);
                                        deleteAttachInfo((String) itemView.getTag());
                                    }
                                });
                                mLlGallery.addView(itemView);
                                // msg, the server path from the upload, is stored as the
                                // attachment path with kind "image".
                                saveAttachInfo(fileId, msg, "image");
                            }
                        }), 0);
                    }
                }));
            }
        });
        // File flow: the same pick-then-upload sequence with picker type 0, but results go into
        // the file list instead of the gallery.
        mIvAttachFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(ExtraUpLoadDialogFragment.newInstance("", 0, false).setCallback(new ExtraUpLoadDialogFragment.Callback() {
                    @Override
                    public void onResult(String desc, final String filePath, int fileViewType) {

                        if (MyStringUtil.isEmptyOrNullText(filePath)) {
                            return;
                        }
                        final String fileId = UUID.randomUUID().toString();
                        showDialog(FileUploadDialgFragment.newInstance(filePath, fileId, "project.dd_project_sdefprop_data",
                                false).setCallBack(new FileUploadDialgFragment.CallBack() {
                            @Override
                            public void onUploaded(String msg) {
                                if (MyStringUtil.isEmptyOrNullText(msg)) {
                                    return;
                                }
                                // The adapter and its delete callback are built once, over the
                                // shared fileItems list.
                                if (attachFileAdapter == null) {
                                    attachFileAdapter = new AttachFileAdapter(mActivity, fileItems, new
                                            AttachFileAdapter.Callback() {
                                                @Override
                                                public void onDeleteClick(FileItem fileItem) {
                                                    if (fileItem != null) {
                                                        fileItems.remove(fileItem);
                                                        attachFileAdapter.notifyDataSetChanged();
                                                        deleteAttachInfo(fileItem.getId());
                                                    }
                                                }
                                            });
                                    mLvFile.setAdapter(attachFileAdapter);
                                }
                                // FileItem keeps the local path, so tapping a row opens the local
                                // copy.
                                fileItems.add(new FileItem(fileId, filePath));
                                attachFileAdapter.notifyDataSetChanged();
                                saveAttachInfo(fileId, msg, "file");
                            }
                        }), 0);
                    }
                }));
            }
        });
        // Rows exist only after an upload has created the adapter; a tap opens the row's local
        // file through FileUtil.
        mLvFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FileItem item = (FileItem) attachFileAdapter.getItem(position);
                if (item != null) {
                    String path = item.getFilePath();
                    if (path != null) {
                        FileUtil.openFile(new File(path), getActivity());
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound here, so the @BindView fields are usable only after this returns.
        View v = inflater.inflate(R.layout.fragment_shiyan, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Of menu_add's items, only menu_add itself stays in use, acting as the submit button in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.menu_add, menu);
        // menu_add also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_item_add, R.id.menu_item_collect, R.id.action_add, R.id.action_addItem,
                R.id.item_add, R.id.add);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menu_add:
                // Submit goes through validation and a confirmation dialog, never straight to the
                // post.
                validateAndConfirm();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Posts one attachment's metadata under recordId. filePath here is the server path from the
     * upload. Both failures and responses are ignored, and ifToastError returns false so no error
     * toast appears.
     */
    private void saveAttachInfo(String id, String filePath, String fileType) {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/ddProjectSdefpropData/saveInfo.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", id);
        params.putParam("projectId", recordId);
        params.putParam("sdefpropKind", fileType);
        params.putParam("sdefpropPath", filePath);
        params.putParam("sdefpropFlag", "plancp.r_plan_exc_sub");
        // Value and name are both derived by FileUtil from the same path string that was passed
        // in.
        params.putParam("sdefpropValue", FileUtil.encodeFile(filePath));
        params.putParam("sdefpropName", FileUtil.getFileName(filePath));
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {

            }

            @Override
            public boolean ifToastError() {
                return false;
            }
        });
    }

    /**
     * Posts only the attachment id; like saveAttachInfo, it shows nothing on success or failure.
     */
    private void deleteAttachInfo(String id) {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/ddProjectSdefpropData/del.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", id);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {

            }

            @Override
            public boolean ifToastError() {
                return false;
            }
        });
    }

    /**
     * Checks run in order: finish time, degree and content must be non-blank (work time is
     * optional); the degree must parse to 0..100; "not finished" with 100 is rejected. Examples:
     * "150" gives toastDegreeError, "100" with "F" gives toastUnfinishedSelectFinish.
     */
    private void validateAndConfirm() {
        // canBe is true when any required field is blank.
        boolean canBe = MyStringUtil.isBlank(mTvProgressFinishTime.getTextContent()) || MyStringUtil.isBlank(mEtProgressDegree.getTextContent()) ||
                MyStringUtil.isBlank(mEtProgressContent.getTextContent());

        if (canBe) {
            Toast.makeText(getActivity(), R.string.toastNotSubmitWorkProcess, Toast.LENGTH_SHORT).show();
        } else {
            int degree;
            try {
                degree = Integer.parseInt(mEtProgressDegree.getTextContent());
            } catch (NumberFormatException e) {
                // Non-numeric text maps to -1 so it falls into the range error below.
                degree = -1;
            }
            if (degree < 0 || degree > 100) {
                ToastUtil.showResToast(R.string.toastDegreeError);
            } else {
                // Reaching here means the untrimmed text already parsed, so this parse cannot
                // fail.
                int progressDegree = Integer.parseInt(mEtProgressDegree.getTextContent().trim());
                // "T" always carries 100 from the radio listener, so only the "F" case needs this
                // check.
                if ("F".equalsIgnoreCase(finishFlag) && progressDegree == 100) {
                    ToastUtil.showResToast(R.string.toastUnfinishedSelectFinish);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setTitle(R.string.hint);
                    builder.setMessage(R.string.messageIfSubmitWorkProcess);
                    // Only the positive button submits; cancelling keeps all input on screen.
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            submitWorkProcess();
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        }

    }

    /**
     * Reads the fields, shows a progress dialog, posts the record and handles the result.
     */
    private void submitWorkProcess() {
        String url = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/basicManager/rPlanExcSub/save.ht");
        final String completeDate = mTvProgressFinishTime.getTextContent();
        String degree = "";
        try {
            // Appending the parsed int to "" normalises the text, e.g. "050" becomes "50".
            degree += Integer.parseInt(mEtProgressDegree.getTextContent().trim());
        } catch (Exception e) {
            e.printStackTrace();
            degree = "0";
        }
        final String workTimeNum = mEtProgressWorkTime.getTextContent();
        final String content = mEtProgressContent.getTextContent();
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("mainid", planManager.getId());
        params.putParam("id", recordId);
        params.putParam("ifEnd", finishFlag);
        params.putParam("completeDate", completeDate);
        params.putParam("excDesc", content);
        params.putParam("rateCurrent", degree);
        // Blank work time is sent as "0".
        if (TextUtils.isEmpty(workTimeNum)) {
            params.putParam("workTimeNum", "0");
        } else {
            params.putParam("workTimeNum", workTimeNum);
        }
        MyUtils.showProgressResId(getActivity(), R.string.toastWorkProcessCommitting);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                try {
                    // Dismissed first, so the progress dialog closes whatever the result or parse
                    // outcome.
                    MyUtils.dismissProgress();
                    SuccessMessage message = new Gson().fromJson(response,
                            SuccessMessage.class);
                    // "0" means failure and "1" means success; any other value does nothing
                    // further, and a missing result shows the failure toast.
                    if (message != null && message.getResult() != null) {
                        String result = message.getResult();
                        if (result.equals("0")) {
                            ToastUtil.showResToast(R.string.toastSubmitFailed);
                        } else if (result.equals("1")) {
                            // When the report box is ticked, the content text is also sent as a
                            // message to the task's person.
                            if (clvReport.getCbCheck().isChecked()) {
                                MessageUtil.sendMessage(mActivity, planManager
                                                .getTaskManId(), planManager.getTaskManName(),
                                        content);
                            }
                            ToastUtil.showResToast(R.string.hintSubmitSucceed);
                            // RESULT_OK lets the screen that started this activity know a record
                            // was saved.
                            mActivity.setResult(Activity.RESULT_OK);
                            mActivity.finish();
                        }
                    } else {
                        ToastUtil.showResToast(R.string.toastSubmitFailed);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });

    }

}
