/*
 * Shows one stage event log record and lets the user edit it, attach images and files, and save or
 * delete it. Each server call is a Volley POST through mActivity, and Gson parses the JSON reply.
 * mBaseParams.getType() sets the mode: 1 is a detail view with inputs disabled, 2 fills in a new
 * record without loading attachments, and 3 edits an existing one. The stageEvents field is shared
 * state: initView shows it, picker results in onActivityResult write ids and stage data into it,
 * and saveRecord sends those ids along with the texts read back from the views.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseTimeDialogFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ProjectProgressOriginal;
import com.velvenor.managebuilding.entity.ProjectStageEvents;
import com.velvenor.managebuilding.entity.ProjectStageEventsFilesub;
import com.velvenor.managebuilding.entity.SummaryStaff;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * 日志详情
 */
public class StageRecorDetailFragment extends BaseFragment{
    /**
     * Buttons that start an image or file upload; applyReadOnly disables both in type 1.
     */
    @BindView(R.id.ivAttachImage) ImageView mIvAttachImage;
    @BindView(R.id.ivAttachFile) ImageView mIvAttachFile;
    @BindView(R.id.slvStage) SingleLineViewNew slvStage;
    @BindView(R.id.slvIsFinish) SingleLineViewNew slvIsFinish;
    @BindView(R.id.slvHDate) SingleLineViewNew mSlvHDate;
    @BindView(R.id.slvHPlace) SingleLineViewNew mSlvHPlace;
    @BindView(R.id.slvChargeStaffName) SingleLineViewNew mSlvChargeStaffName;
    @BindView(R.id.slvPartakeStaffNames) SingleLineViewNew mSlvPartakeStaffNames;
    @BindView(R.id.slvHDesc) MultiLinesViewNew mSlvHDesc;
    @BindView(R.id.slvRemark) SingleLineViewNew mSlvRemark;
    @BindView(R.id.slvRegStaffName) SingleLineViewNew mSlvRegStaffName;
    @BindView(R.id.slvRegDate) SingleLineViewNew mSlvRegDate;
    @BindView(R.id.llGallery) LinearLayout mLlGallery;
    @BindView(R.id.llFile) LinearLayout mLlFile;
    /**
     * The record on screen. Pickers store the chosen ids here (charge staff, partake staff,
     * stage), and saveRecord and saveAttachment read them back.
     */
    private ProjectStageEvents stageEvents;
    /**
     * Id of the yes/no choice made for the submit field. It stays null until the dialog is used,
     * and saveRecord sends it as ifECommit.
     */
    private String isFinishId;

    @Override
    protected int initLayoutId() {
        return R.layout.frag_stage_record_detail;
    }

    @Override
    public void initData() {
        super.initData();
        // A missing item becomes an empty ProjectStageEvents, so later calls on stageEvents have
        // an object to work on even though its fields may be null.
        stageEvents=(mBaseParams.getItem()==null?new ProjectStageEvents():
                (ProjectStageEvents)mBaseParams.getItem());
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("日志详情");
        // Relies on initData having set stageEvents. showEvents fills the views and, for a record
        // with an id outside type 2, starts the attachment request.
        showEvents(stageEvents);
        setClickListeners();
        applyReadOnly();
    }

    /**
     * Only type 1 switches the inputs off. Listeners were already set, so this runs last and
     * leaves them attached to disabled views.
     */
    protected void applyReadOnly(){

        if(mBaseParams.getType()==1){
            slvStage.setInputEnabled(false);
            slvIsFinish.setInputEnabled(false);
            mSlvHDate.setInputEnabled(false);
            mSlvHPlace.setInputEnabled(false);
            mSlvChargeStaffName.setInputEnabled(false);
            mSlvPartakeStaffNames.setInputEnabled(false);
            mSlvHDesc.setInputEnabled(false);
            mSlvRemark.setInputEnabled(false);
            mIvAttachImage.setEnabled(false);
            mIvAttachFile.setEnabled(false);
        }
    }

    protected void setClickListeners(){
        slvStage.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps the record's project id in a ProjectCollectContent for the stage list,
                // using request code 4. The chosen stage comes back in onActivityResult.
                ProjectCollectOriginal.ProjectCollectContent project=new ProjectCollectOriginal().new ProjectCollectContent();
                project.setId(stageEvents.getProjectId());
                StageListActivity.newInstance(StageRecorDetailFragment.this,StageListActivity.class,
                        new BaseParams().setItem(project),4);
            }
        });
        //是否提交
        slvIsFinish.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's chosen name goes into the field and its id into isFinishId.
                // showEvents never fills this field, so in type 2 or 3 a choice is needed before
                // the empty-content check in saveRecord passes.
                showDialog(new IsOrNotDialogFragment().setCallBack(new IsOrNotDialogFragment.CallBack() {
                    @Override
                    public void onSelected(CustomerDialog customerDialog) {
                        slvIsFinish.setTextContent(customerDialog.getName());
                        isFinishId=customerDialog.getId();
                    }
                }));
            }
        });
        mSlvHDate.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on the current date, not on the stored one. The picked
                // time is formatted with MyDateUtil.formatDefault and later saved as hdate from
                // the field's text.
                DialogUtil.showDialogFragment(mActivity,
                        BaseTimeDialogFragment.newInstance(new Date()).setCallBack(new BaseTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date time) {
                                mSlvHDate.setTextContent(MyDateUtil.formatDefault(time));
                            }
                        }),"");
            }
        });

        mSlvChargeStaffName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single-person search with request code 1. onActivityResult reads back a
                // SummaryStaff.
                Intent i=new Intent(getActivity(),SearchPersonActivity.class);
                i.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                startActivityForResult(i, 1);
            }
        });

        mSlvPartakeStaffNames.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getActivity(),SearchPersonMultipleActicity.class);
                i.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                // Sends the currently stored partake ids under EXTRA_JOB, the same key from which
                // request code 2 reads the new ids.
                i.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB",stageEvents.getPartakeStaffIds());
                startActivityForResult(i, 2);
            }
        });

        mIvAttachImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(ExtraUpLoadDialogFragment.newInstance("", 1, false).
                        setCallback(new ExtraUpLoadDialogFragment.Callback() {
                            @Override
                            public void onResult(String requesttype, final String imgPath, int position) {
                                // An empty path from the chooser ends the flow, so nothing is
                                // uploaded or shown.
                                if (MyStringUtil.isEmptyOrNullText(imgPath)) return;
                                // The client-made UUID becomes the attachment row id on the server
                                // and the row view's tag, so deleteAttachment later removes the
                                // same row.
                                final String fileId = UUID.randomUUID().toString();
                                // The image upload passes true here, while the file upload below
                                // passes false. Both name the same attachment table.
                                showDialog(FileUploadDialgFragment.newInstance(imgPath, fileId,
                                        "project.project_stage_events_filesub", true).
                                        setCallBack(new FileUploadDialgFragment.CallBack() {
                                            @Override
                                            public void onUploaded(String relativeFileUrl) {
                                                // An empty upload result skips the row save and the
                                                // thumbnail, so a failed upload leaves no trace on
                                                // screen.
                                                if (MyStringUtil.isEmptyOrNullText(relativeFileUrl)) {
                                                    return;
                                                }
                                                saveAttachment(fileId, relativeFileUrl, "image");
                                                // The thumbnail is decoded from the local path just
                                                // picked, not fetched from the server as
                                                // loadAttachments does.
                                                Bitmap bmp = PictureUtil.decodeSampledBitmap(imgPath);
                                                final View viewPic = mActivity.getLayoutInflater().inflate(R.layout.item_pic_for_attach_picture,
                                                        mLlGallery, false);
                                                mLlGallery.addView(viewPic);
                                                viewPic.setTag(fileId);
                                                ImageView ivImage = (ImageView) viewPic.findViewById(R.id.iv_image);
                                                ivImage.setImageBitmap(bmp);
                                                ivImage.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // The preview opens the local image path, while rows
                                                        // from loadAttachments pass the stored server file
                                                        // path.
                                                        Intent intent = new Intent(getActivity(), PicturePagerActivity.class);
                                                        ArrayList<String> thumb = new ArrayList<>();
                                                        thumb.add(imgPath);
                                                        intent.putStringArrayListExtra(PicturePagerFragment.EXTRA_PICS_KEY, thumb);
                                                        startActivity(intent);
                                                    }
                                                });
                                                ImageView ivDelete = (ImageView) viewPic.findViewById(R.id.iv_delete);
                                                ivDelete.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // The view goes first and the server delete follows.
                                                        // deleteAttachment turns off error toasts, so a
                                                        // failed delete is silent and the row may reappear
                                                        // on the next load.
                                                        mLlGallery.removeView(viewPic);
                                                        deleteAttachment((String) viewPic.getTag());
                                                    }
                                                });
                                            }
                                        }), 0);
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
                            public void onResult(String requesttype, final String fileUrl,
                                                 int position) {
                                // Same flow as the image branch: an empty path stops everything
                                // before any upload.
                                if (MyStringUtil.isEmptyOrNullText(fileUrl))
                                    return;
                                final String fileId = UUID.randomUUID().toString();
                                showDialog(FileUploadDialgFragment
                                        .newInstance(fileUrl, fileId, "project.project_stage_events_filesub", false)
                                        .setCallBack(new FileUploadDialgFragment.CallBack() {
                                            @Override
                                            public void onUploaded(String relativeFileUrl) {
                                                if (MyStringUtil.isEmptyOrNullText(relativeFileUrl)) {
                                                    return;
                                                }
                                                saveAttachment(fileId, relativeFileUrl, "file");
                                                final View viewFile = mActivity.getLayoutInflater().inflate(R.layout.item_attachment_in_expend_edit, mLlFile,
                                                        false);
                                                viewFile.setTag(fileId);
                                                mLlFile.addView(viewFile);
                                                TextView tvFileName = (TextView) viewFile.findViewById(R.id.tv_fileName);
                                                // The shown name comes from the uploaded relative
                                                // path, not the local one.
                                                tvFileName.setText(FileUtil.getFileName(relativeFileUrl));
                                                tvFileName.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // A newly added file opens from its local path.
                                                        // Loaded files go through the download dialog
                                                        // instead.
                                                        FileUtil.openFile(new File(fileUrl), getActivity());
                                                    }
                                                });
                                                ImageView ivDelete = (ImageView) viewFile.findViewById(R.id.iv_delete);
                                                ivDelete.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        mLlFile.removeView(viewFile);
                                                        deleteAttachment((String) viewFile.getTag());
                                                    }
                                                });
                                            }
                                        }), 0);
                            }
                        }));
            }
        });
    }


    /**
     * A null record leaves every field as laid out.
     */
    protected void showEvents(ProjectStageEvents events) {
        if (events != null) {
            slvStage.setVisibility(View.VISIBLE);
            // The submit field shows in every mode but type 1. For example, type 3 shows it, and
            // type 1 hides it.
            slvIsFinish.setVisibility(1 == mBaseParams.getType() ? View.GONE : View.VISIBLE);
            slvStage.setTextContent(events.getStageName());
            mSlvHDate.setTextContent(events.getHDate());
            mSlvHPlace.setTextContent(events.getHPlace());
            mSlvChargeStaffName.setTextContent(events.getChargeStaffName());
            mSlvPartakeStaffNames.setTextContent(events.getPartakeStaffNames());
            mSlvHDesc.setTextContent(events.getHDesc());
            mSlvRemark.setTextContent(events.getRemark());
            mSlvRegStaffName.setTextContent(events.getRegStaffName());
            mSlvRegDate.setTextContent(events.getRegDate());
            // Reuses the record id as the attachment query's mainId; loadAttachments decides
            // whether to skip.
            loadAttachments(events.getId());
        }
    }

    private void loadAttachments(String mainId) {
        // Skips when there is no record id or in type 2. For example, type 1 with id "x" loads,
        // and type 2 never loads even with an id.
        if(MyStringUtil.isEmptyOrNullText(mainId)||mBaseParams.getType()==2)return;
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectStageEvent/projectStageEventsFilesub/getListForMobile.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("mainId", mainId);
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) {
                // The reply is read as a BaseOriginal whose rows are attachment entries.
                BaseOriginal<ProjectStageEventsFilesub> o = (BaseOriginal
                        <ProjectStageEventsFilesub>) new Gson().fromJson(response,
                        new TypeToken<BaseOriginal<ProjectStageEventsFilesub>>() {
                        }.getType());
                // With no rows the method returns before the containers are cleared, so any rows
                // already shown stay.
                if (o.getRows() == null || o.getRows().size() == 0) return;
                ArrayList<ProjectStageEventsFilesub> filesubs = new ArrayList<>();
                ArrayList<ProjectStageEventsFilesub> filesubs2 = new ArrayList<>();
                // Rows are split by trimmed fileType: "file" rows go to filesubs and "image" rows
                // to filesubs2. Rows with any other type are shown nowhere.
                for (final ProjectStageEventsFilesub attachment : o.getRows()) {
                    if (MyStringUtil.equalsTrimmed(attachment.getFileType(), "file")) {
                        filesubs.add(attachment);
                    }
                    if (MyStringUtil.equalsTrimmed(attachment.getFileType(), "image")) {
                        filesubs2.add(attachment);
                    }
                }
                //填充图片
                mLlGallery.removeAllViews();
                // Both containers are emptied before refilling, so a repeated load replaces rows
                // instead of doubling them.
                for (final ProjectStageEventsFilesub attachment : filesubs2) {
                    final View viewPic = mActivity.getLayoutInflater().
                            inflate(R.layout.item_pic_for_attach_picture, mLlGallery, false);
                    // The server row id is the tag, which the delete icon passes to
                    // deleteAttachment.
                    viewPic.setTag(attachment.getId());
                    mLlGallery.addView(viewPic);
                    ImageView ivImage = (ImageView) viewPic.findViewById(R.id.iv_image);
                    // The stored relative path is turned into a full URL by FileUtil.getFileUrl,
                    // with default_error as the fallback image.
                    PictureUtil.loadImage(FileUtil.getFileUrl(attachment.getFilePath()),
                            ivImage, R.mipmap.default_error, 0, 0);
                    ivImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ArrayList<String> thumb = new ArrayList<String>();
                            thumb.add(attachment.getFilePath());
                            Intent intent = new Intent(mActivity, PicturePagerActivity.class);
                            intent.putStringArrayListExtra(PicturePagerFragment.EXTRA_PICS_KEY, thumb);
                            startActivity(intent);
                        }
                    });
                    ImageView ivDelete = (ImageView) viewPic.findViewById(R.id.iv_delete);
                    // Delete icons are hidden in detail mode (type 1) and shown in types 2 and 3.
                    ivDelete.setVisibility(mBaseParams.getType()==1?View.GONE:View.VISIBLE);
                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mLlGallery.removeView(viewPic);
                            deleteAttachment((String) viewPic.getTag());
                        }
                    });
                }
                //填充附件
                mLlFile.removeAllViews();
                for (final ProjectStageEventsFilesub attachment : filesubs) {
                    final View viewFile = mActivity.getLayoutInflater().inflate(R.layout.item_attachment_in_expend_edit, mLlFile,
                            false);
                    viewFile.setTag(attachment.getId());
                    mLlFile.addView(viewFile);
                    TextView tvFileName = (TextView) viewFile.findViewById(R.id.tv_fileName);
                    tvFileName.setText(FileUtil.getFileName(attachment.getFilePath()));
                    tvFileName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Loaded files open through the download dialog with their stored
                            // server path.
                            DialogUtil.showDialogFragment(mActivity, ExtraDownLoadDialogFragment.newInstance
                                    ("", attachment.getFilePath()), "");
                        }
                    });
                    ImageView ivDelete = (ImageView) viewFile.findViewById(R.id.iv_delete);
                    ivDelete.setVisibility(mBaseParams.getType()==1?View.GONE:View.VISIBLE);
                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mLlFile.removeView(viewFile);
                            deleteAttachment((String) viewFile.getTag());
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. A cancelled picker changes neither the views nor
        // stageEvents.
        if(resultCode==Activity.RESULT_OK) {

            // Request 1, charge staff: the name goes to the view, and the job number goes to
            // stageEvents as chargeStaffId for saving.
            if (requestCode == 1) {
                SummaryStaff staff = (SummaryStaff) data.getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_ITEM");
                mSlvChargeStaffName.setTextContent(staff.getName());
                stageEvents.setChargeStaffId(staff.getJobNo());
            }
            // Request 2, partake staff: the names string fills the view, and the ids string
            // replaces partakeStaffIds.
            if (requestCode == 2) {
                mSlvPartakeStaffNames.setTextContent(data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME"));
                stageEvents.setPartakeStaffIds(data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB"));
            }
            // Request 4, stage list: the stage's id becomes stageCode, and its name is both shown
            // and stored.
            if (requestCode == 4) {
                ProjectProgressOriginal.ProjectProgressSuper stage = (ProjectProgressOriginal.ProjectProgressSuper) data.
                        getSerializableExtra(BaseFragment.EXTRA_PARAMS);
                slvStage.setTextContent(stage.getStageName());
                stageEvents.setStageCode(stage.getId());
                stageEvents.setStageName(stage.getStageName());
            }
            // Request 3 is the edit screen opened from the menu. When it returns OK, the result
            // passes up and this detail screen closes.
            if(requestCode==3){
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // A read-only flag shows no menu at all. Otherwise type 1 gets the delete menu, and types
        // 2 and 3 get save and submit.
        if(!mBaseParams.isReadOnly()) {
            //1为详情
            if(mBaseParams.getType()==1) {
                inflater.inflate(R.menu.menu_delete, menu);
                // menu_delete also holds other screens' items, which do nothing here.
                menu.findItem(R.id.menu_item_delete).setVisible(false);
            }
            //2为日志填制,3为日志编辑
            if(mBaseParams.getType()==2||mBaseParams.getType()==3){
                inflater.inflate(R.menu.menu_save_submit, menu);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true, and any other item falls through to the base class.
        if(item.getItemId()==R.id.action_delete){
            confirmDelete();
        }else if(item.getItemId()==R.id.action_save_submit){
            saveRecord();
        }else if(item.getItemId()==R.id.action_edit){
            // Opens this same screen in type 3, editable, with the current record under request
            // code 3, which onActivityResult handles.
            BaseVolleyActivity.newInstance(this,StageRecorDetailActivity.class,
                    new BaseParams().setItem(stageEvents).setType(3).setReadOnly(false),3);
        }
        else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Only a confirm deletes; cancelling does nothing.
     */
    protected void confirmDelete() {
        DialogUtil.showDialogFragment(mActivity, BaseConfirmDialogFragment.
                newInstance("是否确认删除?").setCallBack(new BaseConfirmDialogFragment.CallBack() {

            @Override
            public void select() {
                deleteRecord();
            }

            @Override
            public void selectCancle() {

            }
        }),"");
    }

    /**
     * Deletes by record id. Only a result of 1 counts as success, which sets OK and closes the
     * activity; any other value just shows a failure toast.
     */
    private void deleteRecord(){
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectStageEvent/projectStageEvents/delForMobile.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id",stageEvents.getId());
        MyUtils.showProgress(mActivity,"正在删除");
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) {
                Base base = new Gson().fromJson(response, Base.class);
                if(base.getResult()!=1){
                    ToastUtil.showToast("删除失败!");
                }else {
                    ToastUtil.showToast("删除成功!");
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }
        });
    }

    /**
     * The six views checked are stage, submit, date, place, charge staff and description. Partake
     * staff and remark are not required. If MyViewUtil reports any of them as empty, a toast is
     * shown and nothing is sent.
     */
    private void saveRecord(){
        SingleLineView[] views=new SingleLineView[]{slvStage,slvIsFinish,mSlvHDate,mSlvHPlace,
                mSlvChargeStaffName,mSlvHDesc};
        if(MyViewUtil.hasEmptyContent(views)){
            ToastUtil.showToast("请核查数据是否填写完整、正确！");
            return;
        }
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectStageEvent/projectStageEvents/saveForMobile.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        // Ids and the stage come from stageEvents, filled by the pickers, while names, dates and
        // free text are read from the views as they stand now.
        params.putParam("id",stageEvents.getId());
        params.putParam("chargeStaffId",stageEvents.getChargeStaffId());
        params.putParam("chargeStaffName",mSlvChargeStaffName.getTextContent());
        params.putParam("hdate",mSlvHDate.getTextContent());
        params.putParam("hdesc",mSlvHDesc.getTextContent());
        params.putParam("hplace",mSlvHPlace.getTextContent());
        params.putParam("partakeStaffIds",stageEvents.getPartakeStaffIds());
        params.putParam("partakeStaffNames",mSlvPartakeStaffNames.getTextContent());
        params.putParam("regDate",mSlvRegDate.getTextContent());
        params.putParam("regStaffId",stageEvents.getRegStaffId());
        params.putParam("regStaffName",mSlvRegStaffName.getTextContent());
        params.putParam("remark",mSlvRemark.getTextContent());
        params.putParam("stageCode",stageEvents.getStageCode());
        params.putParam("stageName",stageEvents.getStageName());
        params.putParam("ifECommit",isFinishId);
        MyUtils.showProgress(mActivity,"正在保存");
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }
            @Override
            public void onVolleyResponse(String response) {
                // Any parsed reply has its message toasted. Only a result of 1 sets OK and closes,
                // so a failure keeps the user's input on screen.
                Base base = new Gson().fromJson(response, Base.class);
                if(base!=null){
                    ToastUtil.showToast(base.getMessage());
                    if(1==base.getResult()){
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }
            }
        });
    }

    /**
     * Fire-and-forget: nothing happens on the reply, and ifToastError returning false keeps errors
     * from being toasted.
     */
    private void deleteAttachment(String fileId) {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectStageEvent/projectStageEventsFilesub/del.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", fileId);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {

            @Override
            public void onVolleyError(VolleyError error) {
            }

            @Override
            public void onVolleyResponse(String response) {

            }

            @Override
            public boolean ifToastError() {
                return false;
            }
        });

    }

    /**
     * Stores the uploaded file's row under the given UUID, links it to the record through mainId,
     * and stamps the current time and the logged-in user as registrant. Errors are not toasted.
     */
    private void saveAttachment(String fileId, String fileUrl, String fileType) {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectStageEvent/projectStageEventsFilesub/save.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", fileId);
        params.putParam("mainId", stageEvents.getId());
        params.putParam("filePath", fileUrl);
        params.putParam("fileName", FileUtil.getFileName(fileUrl));
        params.putParam("fileType",  fileType);
        params.putParam("regDate", MyDateUtil.formatDefault(new Date()));
        params.putParam("regStaffId", mCurrentUser.getJobNumber());
        params.putParam("regStaffName", mCurrentUser.getRealName());
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) {

            }

            @Override
            public boolean ifToastError() {
                return false;
            }
        });
    }
}
