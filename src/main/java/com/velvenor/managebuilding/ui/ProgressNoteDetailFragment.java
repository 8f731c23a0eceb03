/*
 * Shows one stage event record of a project and lets the user view, create or edit it, depending
 * on the type held in the params passed in. initData picks the mode and prepares stageEvent, and
 * initView then fills the bound widgets from it, wires the click handlers and, for type 1,
 * switches input off. The staff pickers and the edit screen report back through onActivityResult
 * under request codes 1, 2 and 3. Each attachment is uploaded through a dialog, and a file record
 * linked to stageEvent's id is then posted. Saving, deleting and reloading the event all go
 * through mActivity.volleyPost, and Gson parses each reply.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.velvenor.managebuilding.entity.ProgressNoteParams;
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
 * The fragment's state lives in noteParams (the mode) and stageEvent (the record). Both are set in
 * initData and must exist before initView, the menu callbacks and onActivityResult use them.
 */
public class ProgressNoteDetailFragment extends BaseFragment {
    /**
     * The view fields below are assigned by ButterKnife.bind in onCreateView and are not set
     * before that call.
     */
    @BindView(R.id.slv_hDate)
    SingleLineViewNew mSlvHDate;
    @BindView(R.id.slv_hPlace)
    SingleLineViewNew mSlvHPlace;
    @BindView(R.id.slv_chargeStaffName)
    SingleLineViewNew mSlvChargeStaffName;
    @BindView(R.id.slv_partakeStaffNames)
    SingleLineViewNew mSlvPartakeStaffNames;
    @BindView(R.id.slv_hDesc)
    MultiLinesViewNew mSlvHDesc;
    @BindView(R.id.slv_remark)
    SingleLineViewNew mSlvRemark;
    @BindView(R.id.iv_attachImage)
    ImageView mIvAttachImage;
    @BindView(R.id.iv_attachFile)
    ImageView mIvAttachFile;
    @BindView(R.id.ll_gallery)
    LinearLayout mLlGallery;
    @BindView(R.id.ll_file)
    LinearLayout mLlFile;
    @BindView(R.id.slv_regStaffName)
    SingleLineViewNew mSlvRegStaffName;
    @BindView(R.id.slv_regDate)
    SingleLineViewNew mSlvRegDate;

    /**
     * Mode and payload taken from mBaseParams. Type 1 is the read-only view, type 2 builds a new
     * record, and type 3 is the type passed when the edit menu reopens this screen.
     */
    private ProgressNoteParams noteParams;
    /**
     * The record being shown or built. saveEvent reads the ids and stage fields from it, while
     * most of the text comes from the widgets, and loadEvent replaces it.
     */
    private ProjectStageEvents stageEvent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130969086, container, false);
        // Binding must follow the inflate so that the @BindView fields point at views inside this
        // layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Any params of another class fall back to type 1 with no item, so a missing argument
        // opens an empty read-only page rather than failing.
        noteParams = (mBaseParams instanceof ProgressNoteParams) ? (ProgressNoteParams) mBaseParams :
                new ProgressNoteParams(1, null, null);
        // A null item is replaced by an empty record, so later getters and setters on stageEvent
        // never meet null.
        stageEvent = noteParams.getItem() == null ? new ProjectStageEvents() : noteParams.getItem();

        // Type 2 starts a new record. It gets a random UUID as its id, which saveFileRecord also
        // sends as mainId, and the current user and the current time as the registrant.
        if (noteParams.getType() == 2) {
            stageEvent.setId(UUID.randomUUID().toString());
            stageEvent.setRegStaffName(mCurrentUser.getRealName());
            stageEvent.setRegStaffId(mCurrentUser.getJobNumber());
            stageEvent.setRegDate(MyDateUtil.formatDefault(new Date()));

            // The stage code and name come from the parent item. Without one, an empty inner
            // instance stands in, so the two copies below do not hit null.
            ProjectProgressOriginal.ProjectProgressSuper pps = noteParams.getMainItem() == null ? new ProjectProgressOriginal().new
                    ProjectProgressSuper() : noteParams.getMainItem();
            stageEvent.setStageCode(pps.getId());
            stageEvent.setStageName(pps.getStageName());
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("阶段事记");
        // The order matters: the fields are filled first, listeners are attached next, and type 1
        // then disables input. fillEvent also hides the delete controls for type 1.
        fillEvent(stageEvent);
        bindClickListeners();
        applyReadOnlyState();
    }

    /**
     * Only type 1 is locked. The text widgets stop taking input, and both attach icons are
     * disabled, so no new upload can start.
     */
    protected void applyReadOnlyState() {
        if (noteParams.getType() == 1) {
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

    protected void bindClickListeners() {
        // Tapping the date opens a time picker that starts at the current time. The chosen date is
        // written only to the widget, and saveEvent reads it from there as hdate.
        mSlvHDate.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showDialogFragment(mActivity, BaseTimeDialogFragment.newInstance(new Date())
                        .setCallBack(new BaseTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                mSlvHDate.setTextContent(MyDateUtil.formatDefault(date));
                            }
                        }), "");
            }
        });
        // Picks one person. The result comes back to onActivityResult under request code 1.
        mSlvChargeStaffName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                startActivityForResult(intent, 1);
            }
        });

        // Picks several people and passes the current partakeStaffIds under the EXTRA_JOB key. The
        // result comes back under request code 2.
        mSlvPartakeStaffNames.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchPersonMultipleActicity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB",
                        stageEvent.getPartakeStaffIds());
                startActivityForResult(intent, 2);
            }
        });

        // Image attach runs a chooser that returns a local path. It then runs an upload dialog,
        // and when that yields a non-empty url it saves a file record and adds a thumbnail row to
        // mLlGallery.
        mIvAttachImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(ExtraUpLoadDialogFragment.newInstance("", 1, false)
                        .setCallback(new ExtraUpLoadDialogFragment.Callback() {
                            @Override
                            public void onResult(String fileName, String filePath, int type) {
                                if (!MyStringUtil.isEmptyOrNullText(filePath)) {
                                    // One id is made before the upload. It is passed to the upload
                                    // dialog, sent as the record id by saveFileRecord and set as
                                    // the row's tag, which the delete handler sends back to
                                    // deleteFileRecord.
                                    final String fileId = UUID.randomUUID().toString();
                                    showDialog(FileUploadDialgFragment.newInstance(filePath, fileId,
                                            "project.project_stage_events_filesub", true).setCallBack(new FileUploadDialgFragment.CallBack() {
                                        @Override
                                        public void onUploaded(String fileUrl) {
                                            // An empty url means the upload gave no address. In
                                            // that case nothing is saved and no row is added.
                                            if (!MyStringUtil.isEmptyOrNullText(fileUrl)) {
                                                //保存文件记录
                                                saveFileRecord(fileId, fileUrl, "image");
                                                //刷新界面
                                                final Bitmap bm = PictureUtil.decodeSampledBitmap(filePath);

                                                // The new row uses the local filePath for both the
                                                // thumbnail and the pager, not the uploaded url.
                                                final View itemView = mActivity.getLayoutInflater().inflate(2130968686, mLlGallery, false);
                                                mLlGallery.addView(itemView);
                                                // The tag links this row to its server record. The
                                                // delete icon reads it back.
                                                itemView.setTag(fileId);
                                                ImageView picture = (ImageView) itemView.findViewById(R.id
                                                        .iv_item_picture);
                                                picture.setImageBitmap(bm);
                                                picture.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent in = new Intent(getActivity(), PicturePagerActivity.class);
                                                        ArrayList<String> paths = new ArrayList<>();
                                                        paths.add(filePath);
                                                        in.putStringArrayListExtra(PicturePagerFragment.EXTRA_PICS_KEY, paths);
                                                        startActivity(in);
                                                    }
                                                });

                                                ImageView iv = (ImageView) itemView.findViewById(R.id
                                                        .iv_item_del);
                                                iv.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // The row goes away at once. deleteFileRecord
                                                        // reports a failure with a toast, but the view does not
                                                        // come back if the server call does not succeed.
                                                        mLlGallery.removeView(itemView);
                                                        deleteFileRecord((String) itemView.getTag());
                                                    }
                                                });
                                            }
                                        }
                                    }), 0);
                                }
                            }
                        }));
            }
        });

        // File attach follows the same flow as images, with mode 0 in the chooser and false in the
        // upload dialog. The record is saved with type "file", and the row goes into mLlFile.
        mIvAttachFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(ExtraUpLoadDialogFragment.newInstance("", 0, false)
                        .setCallback(new ExtraUpLoadDialogFragment.Callback() {
                            @Override
                            public void onResult(String fileName, String filePath, int type) {
                                if (!MyStringUtil.isEmptyOrNullText(filePath)) {
                                    final String fileId = UUID.randomUUID().toString();
                                    showDialog(FileUploadDialgFragment.newInstance(filePath, fileId,
                                            "project.project_stage_events_filesub", false).setCallBack(new FileUploadDialgFragment.CallBack() {
                                        @Override
                                        public void onUploaded(String fileUrl) {
                                            if (!MyStringUtil.isEmptyOrNullText(fileUrl)) {
                                                //保存文件记录
                                                saveFileRecord(fileId, fileUrl, "file");
                                                //刷新界面
                                                final View itemView = mActivity.getLayoutInflater().inflate(2130968626,
                                                        mLlFile, false);
                                                itemView.setTag(fileId);
                                                mLlFile.addView(itemView);

                                                TextView file = (TextView) itemView.findViewById(R.id.tv_item_file);
                                                // The label is the name taken from the server url,
                                                // but tapping the label opens the local copy at
                                                // filePath.
                                                file.setText(FileUtil.getFileName(fileUrl));
                                                file.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        FileUtil.openFile(new File(filePath), getActivity());
                                                    }
                                                });

                                                ImageView iv = (ImageView) itemView.findViewById(R.id.iv_item_del);
                                                iv.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mLlFile.removeView(itemView);
                                                        deleteFileRecord((String) itemView.getTag());
                                                    }
                                                });
                                            }
                                        }
                                    }), 0);
                                }
                            }
                        }));
            }
        });
    }

    /**
     * Rebuilds the form from event. Both lists are cleared first, so calling this again after
     * loadEvent does not duplicate rows. A null event leaves the form as it was.
     */
    protected void fillEvent(final ProjectStageEvents event) {
        if (event != null) {
            mSlvHDate.setTextContent(event.getHDate());
            mSlvHPlace.setTextContent(event.getHPlace());
            mSlvChargeStaffName.setTextContent(event.getChargeStaffName());
            mSlvPartakeStaffNames.setTextContent(event.getPartakeStaffNames());
            mSlvHDesc.setTextContent(event.getHDesc());
            mSlvRemark.setTextContent(event.getRemark());
            mSlvRegStaffName.setTextContent(event.getRegStaffName());
            mSlvRegDate.setTextContent(event.getRegDate());
            // A missing file or image list counts as empty, so the loops below simply add no rows.
            ArrayList<ProjectStageEventsFilesub> files = event.getFileList() == null ? new ArrayList<ProjectStageEventsFilesub>() :
                    event.getFileList();
            ArrayList<ProjectStageEventsFilesub> images = event.getImageList() == null ? new ArrayList<ProjectStageEventsFilesub>() :
                    event.getImageList();
            mLlGallery.removeAllViews();
            for (final ProjectStageEventsFilesub image : images) {
                final View itemView = mActivity.getLayoutInflater().inflate(2130968686, mLlGallery, false);
                // The tag holds the server id of the file record. The delete handler sends this id
                // to deleteFileRecord.
                itemView.setTag(image.getId());
                mLlGallery.addView(itemView);
                ImageView picture = (ImageView) itemView.findViewById(R.id
                        .iv_item_picture);
                // Stored images are loaded from their saved path, not from a local file.
                PictureUtil.loadImage(image.getFilePath(), picture, 2130837870, 0, 0);
                picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> paths = new ArrayList<>();
                        // The pager gets a list holding just this one image's path.
                        paths.add(image.getFilePath());
                        Intent in = new Intent(mActivity, PicturePagerActivity.class);
                        in.putStringArrayListExtra(PicturePagerFragment.EXTRA_PICS_KEY, paths);
                        startActivity(in);
                    }
                });
                ImageView iv = (ImageView) itemView.findViewById(R.id.iv_item_del);
                // For image rows in type 1, only the delete icon itself is hidden.
                iv.setVisibility((noteParams.getType() == 1) ? View.GONE : View.VISIBLE);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLlGallery.removeView(itemView);
                        deleteFileRecord((String) itemView.getTag());
                    }
                });
            }
            mLlFile.removeAllViews();
            for (final ProjectStageEventsFilesub file : files) {
                final View itemView = mActivity.getLayoutInflater().inflate(2130968626,
                        mLlFile, false);
                itemView.setTag(file.getId());
                mLlFile.addView(itemView);

                TextView tvFile = (TextView) itemView.findViewById(R.id.tv_item_file);
                tvFile.setText(FileUtil.getFileName(file.getFilePath()));
                tvFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A stored file opens through a download dialog for its saved path, while
                        // rows added during this session open the local file directly.
                        DialogUtil.showDialogFragment(mActivity, ExtraDownLoadDialogFragment.newInstance("", file
                                .getFilePath()), "");
                    }
                });

                ImageView iv = (ImageView) itemView.findViewById(R.id.iv_item_del);
                // Every id family of the row has its delete picture in this slot, so view mode hides the slot.
                ((View) iv.getParent()).setVisibility((noteParams.getType() == 1) ? View.GONE : View.VISIBLE);
                // Deleting removes the row at once and then asks the server to delete the record
                // by the row's tag.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLlFile.removeView(itemView);
                        deleteFileRecord((String) itemView.getTag());
                    }
                });
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) { //负责人回调
                // The name goes to the widget and the job number into stageEvent. saveEvent later
                // sends chargeStaffId from stageEvent and chargeStaffName from the widget.
                SummaryStaff staff = (SummaryStaff) data.getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_ITEM");
                mSlvChargeStaffName.setTextContent(staff.getName());
                stageEvent.setChargeStaffId(staff.getJobNo());
            }
            if (requestCode == 2) { //参会人选择回调
                // The names string is shown as returned. The ids string replaces partakeStaffIds,
                // which the next picker launch and saveEvent both read.
                mSlvPartakeStaffNames.setTextContent(data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME"));
                stageEvent.setPartakeStaffIds(data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB"));
            }
            // The edit screen finished with OK, so the record is fetched again from the server to
            // show the changes.
            if (requestCode == 3) {
                loadEvent();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Type 1 gets one menu and types 2 and 3 get the other. onOptionsItemSelected handles
        // del_item, save_item and edit_item whichever menu was inflated.
        if (noteParams.getType() == 1)
            inflater.inflate(2131820552, menu);
        if (noteParams.getType() == 2 || noteParams.getType() == 3)
            inflater.inflate(2131820566, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == R.id.del_item) {
            confirmDelete();
            result = true;
        } else if (item.getItemId() == R.id.save_item) {
            saveEvent();
            result = true;
        } else if (item.getItemId() == R.id.edit_item) {
            // Opens this screen again in type 3 with the current record, under request code 3. A
            // successful save there finishes with RESULT_OK, and onActivityResult then calls
            // loadEvent here.
            BaseVolleyActivity.newInstance(ProgressNoteDetailFragment.this, ProgressNoteDetailActivity.class, new
                    ProgressNoteParams(3, stageEvent, null), 3);
            result = true;
        } else
            result = super.onOptionsItemSelected(item);

        return result;
    }

    protected void confirmDelete() {
        // The delete request is sent only after the user confirms. Cancelling does nothing.
        DialogUtil.showDialogFragment(mActivity, BaseConfirmDialogFragment.newInstance("是否确认删除?").setCallBack(new BaseConfirmDialogFragment
                .CallBack() {
            @Override
            public void select() {
                deleteEvent();
            }

            @Override
            public void selectCancle() {

            }
        }), "");
    }

    private void deleteEvent() {
        // Posts only the record id. A result of 1 closes the activity with RESULT_OK. Any other
        // result shows a failure toast and keeps the screen open.
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectStageEvent/projectStageEvents/delForMobile.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", stageEvent.getId());
        MyUtils.showProgress(mActivity, "正在删除");
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {

            }

            @Override
            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                Base base = gson.fromJson(response, Base.class);
                if (base.getResult() != 1)
                    ToastUtil.showToast("删除失败!");
                else {
                    ToastUtil.showToast("删除成功!");
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }
        });
    }

    private void loadEvent() {
        // Fetches the record by id. When data comes back, it replaces stageEvent, refills the form
        // and sets RESULT_OK, so this screen's caller also sees a change even if the user then
        // backs out.
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectStageEvent/projectStageEvents/getForMobile.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", stageEvent.getId());
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {

            }

            @Override
            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                BaseOriginal original = gson.fromJson(response, new TypeToken<BaseOriginal<ProjectStageEvents>>() {
                }.getType());
                if (original.getData() != null) {
                    mActivity.setResult(Activity.RESULT_OK);
                    // The raw BaseOriginal needs this cast. The TypeToken above makes Gson build
                    // the data as ProjectStageEvents.
                    stageEvent = (ProjectStageEvents) original.getData();
                    fillEvent(stageEvent);
                }
            }
        });
    }

    private void saveEvent() {
        // Date, place, charge person and description must all have content. If any is empty, a
        // toast is shown and no request is sent.
        if (MyViewUtil.hasEmptyContent(new SingleLineView[]{mSlvHDate, mSlvHPlace, mSlvChargeStaffName, mSlvHDesc})) {
            ToastUtil.showToast("请核查数据是否填写完整、正确！");
            return;
        }
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectStageEvent/projectStageEvents/saveForMobile.ht");

        ParamsNotEmpty params = new ParamsNotEmpty();
        // The id is the one from initData or from the loaded record. Any file records already
        // saved on this screen carry the same value as their mainId.
        params.putParam("id", stageEvent.getId());
        params.putParam("chargeStaffId", stageEvent.getChargeStaffId());
        params.putParam("chargeStaffName", mSlvChargeStaffName.getTextContent());
        params.putParam("hdate", mSlvHDate.getTextContent());
        params.putParam("hdesc", mSlvHDesc.getTextContent());
        params.putParam("hplace", mSlvHPlace.getTextContent());
        params.putParam("partakeStaffIds", stageEvent.getPartakeStaffIds());
        params.putParam("partakeStaffNames", mSlvPartakeStaffNames.getTextContent());
        params.putParam("regDate", mSlvRegDate.getTextContent());
        params.putParam("regStaffId", stageEvent.getRegStaffId());
        params.putParam("regStaffName", mSlvRegStaffName.getTextContent());
        params.putParam("remark", mSlvRemark.getTextContent());
        params.putParam("stageCode", stageEvent.getStageCode());
        params.putParam("stageName", stageEvent.getStageName());
        // The reply is handled as in deleteEvent: a result of 1 closes the activity with
        // RESULT_OK, and anything else shows a toast and stays.
        MyUtils.showProgress(mActivity, "正在保存");
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {

            }

            @Override
            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                Base base = gson.fromJson(response, Base.class);
                if (base.getResult() != 1)
                    ToastUtil.showToast("保存失败!");
                else {
                    ToastUtil.showToast("保存成功!");
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }
        });
    }

    /**
     * 删除文件记录
     *
     * @param id 传过去的id
     */
    private void deleteFileRecord(String id) {
        //获取删除文件记录的url
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectStageEvent/projectStageEventsFilesub/del.ht");
        //装配post请求的参数
        ParamsNotEmpty params = new ParamsNotEmpty();
        // The id is the row tag, which is either the stored record's id or the UUID made before an
        // upload.
        params.putParam("id", id);
        //执行volleyPost()方法，来执行网络请求。传入url、参数以及一个成功后执行的回调方法。
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {
                ToastUtil.showResToast(R.string.deleteFailed);
            }

            @Override
            public void onVolleyResponse(String response) {
                Base base = new Gson().fromJson(response, Base.class);
                // The null check covers an empty reply, which Gson parses to null.
                if (base == null || base.getResult() != 1)
                    ToastUtil.showResToast(R.string.deleteFailed);
            }

            @Override
            public boolean ifToastError() {
                // Default error toasts are off; the callbacks above report a failed delete
                // themselves.
                return false;
            }
        });
    }

    /**
     * 保存文件记录
     *
     * @param fileId   传过去的id
     * @param fileUrl  文件的网络链接
     * @param fileType 文件的类型,如 image 和 file
     */
    private void saveFileRecord(String fileId, String fileUrl, String fileType) {
        //获取保存文件记录的url
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectStageEvent/projectStageEventsFilesub/save.ht");
        //装配post请求的参数
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", fileId);
        // Links the file record to the event through stageEvent's id. For a type 2 record, that is
        // the UUID set in initData.
        params.putParam("mainId", stageEvent.getId());
        params.putParam("filePath", fileUrl);
        // The stored file name is derived from the uploaded url, the same way the file rows label
        // themselves.
        params.putParam("fileName", FileUtil.getFileName(fileUrl));
        params.putParam("fileType", fileType);
        // The registrant of the attachment is the current user at upload time, not the event's
        // registrant.
        params.putParam("regDate", MyDateUtil.formatDefault(new Date()));
        params.putParam("regStaffId", mCurrentUser.getJobNumber());
        params.putParam("regStaffName", mCurrentUser.getRealName());
        //执行volleyPost()方法，来执行网络请求。传入url、参数以及一个成功后执行的回调方法。
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {
                ToastUtil.showResToast(R.string.saveFailed);
            }

            @Override
            public void onVolleyResponse(String response) {
                Base base = new Gson().fromJson(response, Base.class);
                // A null reply and any result other than 1 give the same toast. The row already
                // added to the screen is kept either way.
                if (base == null || base.getResult() != 1)
                    ToastUtil.showResToast(R.string.saveFailed);
            }

            @Override
            public boolean ifToastError() {
                // Default error toasts are off; the callbacks above report a failed save of the
                // record themselves.
                return false;
            }
        });
    }
}
