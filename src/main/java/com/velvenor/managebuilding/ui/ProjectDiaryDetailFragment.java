/*
 * Shows one project-stage diary event in a form, lets the user change it, and sends changes,
 * attachment records, evaluations and deletions to the server as Volley POST calls. Callers build
 * a BaseParams with one of the static builders. initData reads type, readOnly and code from it,
 * then either loads an existing event by id (types 1 and 3) or fetches a new-event template (type
 * 2). Each load ends in bindStageEvent, which replaces the stageEvents field, redraws the
 * galleries and file rows, and installs the completion watcher that starts the settlement check.
 * Each attachment is recorded on the server as soon as its upload finishes, apart from the main
 * save, and saveEvent checks completion and settlement rules before posting.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.DDictionary;
import com.velvenor.managebuilding.entity.DDictionaryListOriginal;
import com.velvenor.managebuilding.entity.ProjectStageEvents;
import com.velvenor.managebuilding.entity.ProjectStageEventsFilesub;
import com.velvenor.managebuilding.entity.SimpleNetworkCallBackDialogParams;
import com.velvenor.managebuilding.entity.SummaryStaff;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.CheckLineView;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * Holds the mode fields read from mBaseParams, the event being edited, and the settlement state
 * that the completion watcher, the settlement link and saveEvent all share.
 */
public class ProjectDiaryDetailFragment extends BaseFragment {
    @BindView(R.id.tv_modeller_stageName)
    TextView mTvProject;
    @BindView(R.id.tv_modeller_stageDivide)
    SingleLineViewNew mSlvStage;
    @BindView(R.id.slv_modeller_hdesc)
    MultiLinesViewNew mSlvHDesc;
    @BindView(R.id.slv_modeller_completionNum)
    SingleLineViewNew mSlvCompletionNum;
    @BindView(R.id.slv_modeller_remarkFinish)
    CheckLineView mSlvRemarkFinish;
    @BindView(R.id.slv_modeller_chargeStaffName)
    SingleLineViewNew mSlvChargeStaffName;
    @BindView(R.id.slv_modeller_vicePersonnel)
    SingleLineViewNew mSlvPartakeStaffNames;
    @BindView(R.id.tv_modeller_regDate)
    TextView mTvRegDateRegStaffName;
    @BindView(R.id.tv_modeller_hplace)
    TextView mTvHplace;
    @BindView(R.id.iv_project_diary_attach_image)
    ImageView mIvAttachImage;
    @BindView(R.id.ll_project_diary_gallery)
    LinearLayout mLlGallery;
    @BindView(R.id.iv_project_diary_attach_file)
    ImageView mIvAttachFile;
    @BindView(R.id.ll_project_diary_file)
    LinearLayout mLlFile;
    @BindView(R.id.ll_project_diary_evaluate)
    LinearLayout mLlEvaluate;
    @BindView(R.id.slv_project_diary_evaluate_content)
    MultiLinesViewNew mSlvEvaluateContent;
    @BindView(R.id.rg_project_diary_evaluate_isAgree)
    RadioGroup mRgEvaluateCheck;
    @BindView(R.id.rb_project_diary_evaluate_agree)
    RadioButton mRbAgree;
    @BindView(R.id.rb_project_diary_evaluate_no_agree)
    RadioButton mRbRefuse;
    @BindView(R.id.ll_project_diary_evaluate_gallery)
    LinearLayout mLlGalleryEvaluate;
    @BindView(R.id.iv_project_diary_evaluate_image)
    ImageView mIvAttachImageEvaluate;
    @BindView(R.id.btnPublish)
    Button mBtnPublish;
    @BindView(R.id.tv_project_diary_others_evaluate)
    TextView mBtnSeeOthers;
    @BindView(R.id.tv_project_diary_evaluate_soon)
    TextView mTvEvaluateSoon;
    @BindView(R.id.tv_project_diary_writejs)
    TextView mTvWritejs;

    /**
     * Event currently shown. bindStageEvent swaps in each server object, so later requests use
     * that object's id, stage code and registrant.
     */
    private ProjectStageEvents stageEvents;
    /**
     * Stage code from the params; sent as stageCode when a new event is loaded and passed on to
     * the settlement bill page.
     */
    private String code;
    /**
     * Mode from the params: 1 from the edit builders, 2 from buildAddParams, 3 from
     * buildViewParams; checked by the menu, input locking and delete-button visibility.
     */
    private int type;
    /**
     * When true, the evaluation panel is shown and a commentary object is prepared in initData,
     * and the menu offers neither delete nor save.
     */
    private boolean readOnly;
    /**
     * Evaluation attached to the event; its id is the mainId for evaluation images and the id
     * posted by submitEvaluation.
     */
    private ProjectStageEvents commentary;
    /**
     * Message returned when the settlement check reports result 0; once set it is kept, it
     * switches the link to the view page, and it serves as the id for LookSettleActivity.
     */
    private String settlementMessage;
    /**
     * Completion value from the last bind, "0" when empty; saveEvent refuses any value below it.
     */
    private String originalCompletionNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_diary_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Type 3, not read-only, with an empty data status; openEditPage uses it to open the same
     * screen in editable form.
     */
    public static BaseParams buildViewParams(String id, String code) {
        return createParams(id, code, null, null, 3, false, "");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.title_activity_project_diary_detail);
        bindStageEvent(stageEvents);
        setupListeners();
        applyReadOnlyState();
    }

    /**
     * The evaluation panel shows only for readOnly. Type 1 also locks every event field and both
     * attach buttons, so the evaluation controls are the only ones still working.
     */
    protected void applyReadOnlyState() {
        mLlEvaluate.setVisibility(readOnly ? View.VISIBLE : View.GONE);
        // 查看状态 只有评价可用
        if (type == 1) {
            mSlvStage.setInputEnabled(false);
            mSlvHDesc.setInputEnabled(false);
            mSlvCompletionNum.setInputEnabled(false);
            mSlvRemarkFinish.setInputEnabled(false);
            mSlvChargeStaffName.setInputEnabled(false);
            mSlvPartakeStaffNames.setInputEnabled(false);
            mIvAttachImage.setEnabled(false);
            mIvAttachFile.setEnabled(false);
        }
    }

    /**
     * Type 1 builder with no data status, so the settlement rule treats the event as needing a
     * settlement.
     */
    public static BaseParams buildEditParams(String id, boolean readOnly, String code) {
        return createParams(id, code, null, null, 1, readOnly, "");
    }

    /**
     * Type 1 builder that also carries the data status; a status starting with "A99" later exempts
     * a 100% event from the settlement requirement.
     */
    public static BaseParams buildEditParamsWithStatus(String id, boolean readOnly, String code,
                                                       String dataStatus) {
        return createParams(id, code, null, null, 1, readOnly, dataStatus);
    }

    /**
     * 获取新建的param
     */
    public static BaseParams buildAddParams(String code, String remark, String name, String dataStatus) {
        // remark is used as the id and name as the listName for the template request in
        // loadStageEventById.
        return createParams(null, code, remark, name, 2, false, dataStatus);
    }

    /**
     * 获取bundle参数
     */
    public static BaseParams createParams(String id, String code, String remark, String name,
                                          int type, boolean readOnly, String dataStatus) {
        // Only type 2 reads remark and name; the other types read only id, code, readOnly and
        // dataStatus.
        BaseParams baseParams = new BaseParams();
        baseParams.setType(type);
        baseParams.setId(id);
        baseParams.setCode(code);
        baseParams.setRemark(remark);
        baseParams.setName(name);
        baseParams.setReadOnly(readOnly);
        baseParams.setDataStatus(dataStatus);
        return baseParams;
    }

    /**
     * Rebuilds the image strip from the list. Videos get a play overlay and open the video player;
     * images go into a separate pictures list and get their own index. For example, [image, video,
     * image] tags the images 0 and 1, which keeps the pager index matched to the pictures-only
     * list.
     */
    private void renderImageGallery(ArrayList<ProjectStageEventsFilesub> images) {
        mLlGallery.removeAllViews();
        final ArrayList<ProjectStageEventsFilesub> pictures = new ArrayList<>();
        int picturesIndex = 0;
        for (int i = 0; i < images.size(); i++) {
            final View layout = mActivity.getLayoutInflater().inflate(R.layout.item_dialog_photo, mLlGallery, false);
            final ProjectStageEventsFilesub filesub = images.get(i);
            // The attachment id stored on the row is read back by the delete handler, which uses
            // it to remove the server record.
            layout.setTag(images.get(i).getId());
            mLlGallery.addView(layout);
            final ImageView imageView = (ImageView) layout.findViewById(R.id.mIvPhotoDialogItem);
            ImageView playVideo = (ImageView) layout.findViewById(R.id.iv_item_gallery_play_video);
            if (MyStringUtil.equalsTrimmed("video", filesub.getFileType())) {
                playVideo.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseVolleyActivity.newInstance(mActivity, PlayVideoActivity.class,
                                PlayVideoFragment.paramsWithRemark(filesub.getFilePath()), 0);
                    }
                });
            } else {
                pictures.add(filesub);
                PictureUtil.loadImage(images.get(i).getFilePath(), imageView, R.drawable.defualt_image, 0, 0);
                // Stored on the view, not read from i, because videos are skipped in the pictures
                // index.
                imageView.setTag(R.id.imageView_picture_index, picturesIndex);
                picturesIndex++;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseVolleyActivity.newInstance(mActivity, ProjectDiaryPicturePagerActivity.class,
                                ProjectDiaryPicturePagerFragment.buildParams(pictures, (Integer) imageView.getTag(R.id.imageView_picture_index),
                                        readOnly), 0);
                    }
                });
            }
            final ImageView deleteImage = (ImageView) layout.findViewById(R.id.iv_item_attach_file_delete);
            // Type 1 hides removal, matching the locked inputs from applyReadOnlyState.
            deleteImage.setVisibility((type == 1 ? View.GONE : View.VISIBLE));
            deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row and the list entry are removed at once, and the server delete is
                    // sent with no wait for its reply.
                    mLlGallery.removeView(layout);
                    images.remove(filesub);
                    deleteFilesub((String) layout.getTag());
                }
            });
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Copies the mode out of the params before anything is bound, since every later branch
        // tests these fields.
        readOnly = mBaseParams.isReadOnly();
        type = mBaseParams.getType();
        code = mBaseParams.getCode();
        stageEvents = new ProjectStageEvents();
        // A new event gets a random UUID, and the template is then fetched with the stage code,
        // the remark-as-id and the name.
        if (type == 2) {
            stageEvents.setId(UUID.randomUUID().toString());
            loadStageEventById(code, mBaseParams.getRemark(), mBaseParams.getName());
        } else {
            // Existing events keep the given id, which loadEvent posts to fetch the full record.
            stageEvents.setId(mBaseParams.getId());
            loadEvent();
        }
        // The commentary gets its own UUID so evaluation images and the evaluation itself can be
        // saved under it before any server copy exists. bindStageEvent replaces it only when a
        // loaded event carries one.
        if (readOnly) {
            commentary = new ProjectStageEvents();
            commentary.setId(UUID.randomUUID().toString());
            stageEvents.setCommentary(commentary);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Menu items depend on the loaded status, which is why loadEvent invalidates the menu when
        // data arrives.
        super.onCreateOptionsMenu(menu, inflater);
        if (!readOnly) {
            // Delete appears only for type 1 when the status is non-empty and is not "审批通过",
            // compared after trimming and ignoring case.
            if (type == 1 && !MyStringUtil.isEmptyOrNullText(stageEvents.getDataStatus())
                    && !MyStringUtil.equalsTrimmedIgnoreCase("审批通过", stageEvents.getDataStatus()))
                inflater.inflate(R.menu.delete, menu);
            // Types 2 and 3 get the save action, retitled with the diary-write string.
            if (type == 2 || type == 3) {
                inflater.inflate(R.menu.save, menu);
                // save also holds other screens' items, which do nothing here.
                MenuUtil.hideItems(menu, R.id.menu_save, R.id.menu_add);
                menu.findItem(R.id.action_save).setTitle(R.string.project_diary_write);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the three handled ids and leaves every other item to the base class.
        if (item.getItemId() == R.id.action_delete) {
            confirmDelete();
        } else if (item.getItemId() == R.id.action_save) {
            saveEvent();
        } else if (item.getItemId() == R.id.action_edit) {//编辑界面
            openEditPage();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Installs every click and check listener once from initView. Most handlers act on whatever
     * stageEvents holds when they fire, not when they were set.
     */
    protected void setupListeners() {
        mSlvRemarkFinish.getCbCheck().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking forces "100" and locks the field; unticking unlocks it and writes "0".
                // Either write goes through the completion watcher. For example, with an original
                // of 40, unticking sets 0 and saveEvent will then refuse the value.
                if (isChecked) {
                    mSlvCompletionNum.setInputEnabled(false);
                    mSlvCompletionNum.setTextContent("100");
                } else {
                    mSlvCompletionNum.setInputEnabled(true);
                    mSlvCompletionNum.setTextContent("0");
                }
            }
        });
        // Opens a list of dictionary entries with the flag "remarksTemplate" for the user's member
        // code, showing recordText; a non-null choice replaces the evaluation text.
        mTvEvaluateSoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleNetworkCallBackDialogParams params = new SimpleNetworkCallBackDialogParams();
                params.setUrl(ApiConst.buildUrl("/velvenorUI/orgAndAuthority/standard/DictManager/dDictionary/getByDictFlagAndMemCodeApp.ht"));
                params.setParameters(new ParamsNotEmpty().putParam("memberCode", mCurrentUser.getMemberCode()).putParam("dictFlag", "remarksTemplate").getParams());
                params.setShowField("recordText");
                params.setClassOriginal(DDictionaryListOriginal.class);
                showDialog(BaseDialogFragment.newInstance(
                        params, new SimpleNetworkCallBackDialogFragment<DDictionary>().setCallBack(
                                new SimpleNetworkCallBackDialogFragment.CallBack<DDictionary>() {
                                    @Override
                                    public void onSelected(DDictionary selectedItem) {
                                        if (selectedItem != null) {
                                            mSlvEvaluateContent.setTextContent(selectedItem.getRecordText());
                                        }
                                    }
                                })));
            }
        });
        // Single person pick for the charge staff; the result comes back under request code 1.
        mSlvChargeStaffName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SearchPersonActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.VALUE_ALL_PERSON");
                startActivityForResult(intent, 1);
            }
        });
        // Multiple person pick for the participants. The current participant ids go along under
        // the EXTRA_JOB key, and the result comes back under request code 2.
        mSlvPartakeStaffNames.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SearchPersonMultipleActicity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.VALUE_ALL_PERSON");
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB",
                        stageEvents.getPartakeStaffIds());
                startActivityForResult(intent, 2);
            }
        });
        // Picks a photo or video, uploads it, then appends it to the event's image list and
        // records it on the server under the event id.
        mIvAttachImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(ExtraUpLoadDialogFragment.newInstance("", 2, true).setCallback(
                        new ExtraUpLoadDialogFragment.Callback() {
                            @Override
                            public void onResult(String tableName, final String photoFilePath, int photoType) {
                                if (!MyStringUtil.isEmptyOrNullText(photoFilePath)) {
                                    showDialog(FileUploadMultiDialogFragment.newInstance(photoFilePath,
                                            "project.project_stage_events_filesub", true)
                                            .setCallBack(new FileUploadMultiDialogFragment.CallBack() {
                                                @Override
                                                public void onUploaded(String serverPath, String uuid) {
                                                    if (!MyStringUtil.isEmptyOrNullText(serverPath)) {
                                                        // This local type shadows the mode field, so
                                                        // choosing "image" or "video" here never changes how
                                                        // the screen behaves. The value comes from the
                                                        // server path, through FileUtil.isVideoFile.
                                                        String type = "image";
                                                        // A path for which FileUtil.isVideoFile returns true
                                                        // is stored as "video", which makes
                                                        // renderImageGallery show the play overlay.
                                                        if (FileUtil.isVideoFile(serverPath))
                                                            type = "video";
                                                        final ProjectStageEventsFilesub filesub = new ProjectStageEventsFilesub(uuid,
                                                                serverPath, type);
                                                        filesub.setFileType(type);
                                                        ArrayList<ProjectStageEventsFilesub> sub =
                                                                stageEvents.getImageList();
                                                        // An event loaded without images has no list, so one
                                                        // is created and attached to stageEvents so later
                                                        // renders and deletes use the same list.
                                                        if (sub == null) {
                                                            sub = new ArrayList<>();
                                                            stageEvents.setImageList(sub);
                                                        }
                                                        sub.add(filesub);
                                                        // Redraws the whole strip so the picture indices are
                                                        // recomputed with the new item included.
                                                        renderImageGallery(sub);
                                                        // Recorded right away with the event id, apart from
                                                        // saveEvent; closing without saving leaves this
                                                        // record in place.
                                                        saveFilesub(uuid, serverPath, stageEvents.getId(), type);
                                                    }
                                                }
                                            }), 0);
                                }
                            }
                        }));
            }
        });
        // Picks a file and uploads it under a random UUID name. That same UUID is the file record
        // id and the row tag, so a delete later targets the right record.
        mIvAttachFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(ExtraUpLoadDialogFragment.newInstance("", 0, false).setCallback(
                        new ExtraUpLoadDialogFragment.Callback() {
                            @Override
                            public void onResult(String tableName, final String filePath, int fileType) {
                                if (!MyStringUtil.isEmptyOrNullText(filePath)) {
                                    final String fileName = UUID.randomUUID().toString();
                                    showDialog(FileUploadDialgFragment.newInstance(filePath, fileName,
                                            "project.project_stage_events_filesub", false)
                                            .setCallBack(new FileUploadDialgFragment.CallBack() {
                                                @Override
                                                public void onUploaded(String serverPath) {
                                                    if (!MyStringUtil.isEmptyOrNullText(serverPath)) {
                                                        // The record is saved before the row is drawn.
                                                        // Delete uses the UUID tag, and the server path only
                                                        // supplies the shown name.
                                                        saveFilesub(fileName, serverPath, stageEvents.getId(), "file");
                                                        final View layout = mActivity.getLayoutInflater().inflate(R.layout.item_attach_file, mLlFile, false);
                                                        layout.setTag(fileName);
                                                        mLlFile.addView(layout);
                                                        TextView tvFileName = (TextView) layout.findViewById(R.id.tv_item_attach_file_name);
                                                        tvFileName.setText(FileUtil.getFileName(serverPath));
                                                        tvFileName.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // Opens the local copy picked by the user, while
                                                                // rows built in bindStageEvent download from the
                                                                // server path instead.
                                                                FileUtil.openFile(new File(filePath), mActivity);
                                                            }
                                                        });
                                                        ImageView ivDelete = (ImageView) layout.findViewById(R.id.iv_item_attach_file_delete);
                                                        ivDelete.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                mLlFile.removeView(layout);
                                                                deleteFilesub((String) layout.getTag());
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
        // Uploads an evaluation photo and records it under the commentary id, so it belongs to the
        // evaluation rather than the event.
        mIvAttachImageEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(ExtraUpLoadDialogFragment.newInstance("", 1,
                        true).setCallback(new ExtraUpLoadDialogFragment.Callback() {
                    @Override
                    public void onResult(String tableName, final String photoFilePath, int photoType) {
                        if (!MyStringUtil.isEmptyOrNullText(photoFilePath)) {
                            showDialog(FileUploadMultiDialogFragment.newInstance(photoFilePath,
                                    "project.project_stage_events_filesub", true)
                                    .setCallBack(new FileUploadMultiDialogFragment.CallBack() {
                                        @Override
                                        public void onUploaded(String serverPath, String uuid) {
                                            if (!MyStringUtil.isEmptyOrNullText(serverPath)) {
                                                // Depends on commentary having been created, which
                                                // initData does only when readOnly, or on a loaded
                                                // event that carried one.
                                                saveFilesub(uuid, serverPath, commentary.getId(), "image");
                                                // The preview is decoded from the local file, so the
                                                // row shows without waiting for the server copy to
                                                // load.
                                                Bitmap bitmap = PictureUtil.decodeSampledBitmap(photoFilePath);
                                                final View layout = mActivity.getLayoutInflater().inflate(R.layout.item_dialog_photo, mLlGalleryEvaluate, false);
                                                mLlGalleryEvaluate.addView(layout);
                                                layout.setTag(uuid);
                                                final ImageView imageView = (ImageView) layout.findViewById(R.id.mIvPhotoDialogItem);
                                                imageView.setImageBitmap(bitmap);
                                                imageView.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Opens the pager with just this one local path, not
                                                        // the whole evaluation gallery.
                                                        Intent i = new Intent(mActivity, PicturePagerActivity.class);
                                                        ArrayList<String> pictures = new ArrayList<String>();
                                                        pictures.add(photoFilePath);
                                                        i.putStringArrayListExtra(PicturePagerFragment.EXTRA_PICS_KEY, pictures);
                                                        startActivity(i);
                                                    }
                                                });
                                                ImageView deleteFile = (ImageView) layout.findViewById(R.id.iv_item_attach_file_delete);
                                                deleteFile.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mLlGalleryEvaluate.removeView(layout);
                                                        deleteFilesub((String) layout.getTag());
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
        mBtnPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitEvaluation();
            }
        });
        // Opens the evaluation list for this event id and project id.
        mBtnSeeOthers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseVolleyActivity.newInstance(ProjectDiaryDetailFragment.this, ProjectDiaryEvaluateListActivity.class,
                        ProjectDiaryEvaluateListFragment.createParams(stageEvents.getId(), stageEvents.getProjectId()), 0);
            }
        });
        // With no settlement message, opens a new bill (mode 2) for this stage under request code
        // 22, so the settlement check runs again on return; otherwise opens the existing
        // settlement by the message id.
        mTvWritejs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyStringUtil.isEmptyOrNullText(settlementMessage)) {
                    BaseVolleyActivity.newInstance(ProjectDiaryDetailFragment.this, ProjectProcessBillDetailActivity.class,
                            ProjectProcessBillDetailFragment.newParams(null, code, 2, false,
                                    stageEvents.getStageName(), stageEvents.getStageCode()), 22);
                } else {
                    BaseVolleyActivity.newInstance(ProjectDiaryDetailFragment.this, LookSettleActivity.class,
                            new BaseParams().setId(settlementMessage), 0);
                }
            }
        });
    }

    /**
     * Only the registrant may delete: regStaffId must equal the user's job number, trimmed and
     * ignoring case. Everyone else gets a toast and no dialog.
     */
    protected void confirmDelete() {
        if (!MyStringUtil.equalsTrimmedIgnoreCase(stageEvents.getRegStaffId(), mCurrentUser.getJobNumber())) {
            ToastUtil.showToast("只有登记人可以修改,删除!");
        } else {
            BaseConfirmDialogFragment dialog = BaseConfirmDialogFragment
                    .newInstance("是否确认删除?")
                    .setCallBack(new BaseConfirmDialogFragment.CallBack() {
                        @Override
                        public void select() {
                            // Called from the confirm button; cancel does nothing and leaves the
                            // event as it is.
                            deleteEvent();
                        }

                        @Override
                        public void selectCancle() {

                        }
                    });
            DialogUtil.showDialogFragment(mActivity, dialog, "");
        }
    }

    /**
     * 删除阶段任务事件
     */
    private void deleteEvent() {
        // Posts only the event id. Result 1 sets RESULT_OK and closes the screen; any other result
        // only shows a failure toast.
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectStageEvent/projectStageEvents/delForBYtime.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("id", stageEvents.getId());
        MyUtils.showProgress(mActivity, "正在删除");
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
            }

            @Override
            public void onVolleyResponse(String response) {
                Base base = new Gson().fromJson(response, Base.class);
                if (base.getResult() != 1) {
                    ToastUtil.showToast("删除失败!");
                } else {
                    ToastUtil.showToast("删除成功!");
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }
        });
    }

    /**
     * 加载进度阶段item
     */
    private void loadEvent() {
        // Fetches the full event by id. The TypeToken keeps the generic BaseOriginal type, which
        // Gson needs to build the data object. A null data field leaves the form unchanged.
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectStageEvent/projectStageEvents/getForMobile.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("id", stageEvents.getId());
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, paramsNotEmpty.getParams(),
                new VolleyResponse() {
                    @Override
                    public void onVolleyError(VolleyError error) {
                    }

                    @Override
                    public void onVolleyResponse(String response) {
                        BaseOriginal<ProjectStageEvents> original = new Gson().fromJson(response,
                                new TypeToken<BaseOriginal<ProjectStageEvents>>() {
                                }.getType());
                        if (original.getData() != null) {
                            // Rebuilds the menu so delete matches the status of the loaded event.
                            mActivity.invalidateOptionsMenu();
                            bindStageEvent(original.getData());
                        }
                    }
                });
    }

    /**
     * Fetches a template for a new event from the stage code, an id and a list name. The place is
     * then set to the user's address before binding, replacing whatever the server sent.
     */
    private void loadStageEventById(String code, String id, String name) {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectStageEvent/projectStageEvents/getById.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("stageCode", code);
        paramsNotEmpty.putParam("id", id);
        paramsNotEmpty.putParam("listName", name);
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, paramsNotEmpty.getParams(),
                new VolleyResponse() {
                    @Override
                    public void onVolleyError(VolleyError error) {
                    }

                    @Override
                    public void onVolleyResponse(String response) {
                        BaseOriginal<ProjectStageEvents> original = new Gson().fromJson(response,
                                new TypeToken<BaseOriginal<ProjectStageEvents>>() {
                                }.getType());
                        if (original.getData() != null) {
                            ProjectStageEvents events = original.getData();
                            events.setHPlace(mCurrentUser.getAddress());
                            bindStageEvent(events);
                        }
                    }
                });
    }

    /**
     * Despite its parameter name, this is called with the stage code. Result 0 stores the message,
     * meaning a settlement already exists. Any other result leaves an earlier message in place.
     */
    private void checkSettlement(String stageDetailId) {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectAccountList/mobile/checkIsSettlement.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("stageDetailId", stageDetailId);
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, paramsNotEmpty.getParams(),
                new VolleyResponse() {
                    @Override
                    public void onVolleyError(VolleyError error) {
                    }

                    @Override
                    public void onVolleyResponse(String response) {
                        Base base = new Gson().fromJson(response, Base.class);
                        if (base.getResult() == 0) {//代表已经存在结算单
                            settlementMessage = base.getMessage();
                        }
                        String dataStatusTemp = mBaseParams.getDataStatus();
                        // No status, or one shorter than three characters, counts as needing a
                        // settlement; only a status whose first three characters are "A99" does
                        // not.
                        boolean needSettlment = true;
                        if (MyStringUtil.isEmptyOrNullText(dataStatusTemp)) {
                            needSettlment = true;
                        } else if (dataStatusTemp.length() >= 3) {
                            if (MyStringUtil.equalsTrimmed(dataStatusTemp.substring(0, 3), "A99")) {
                                needSettlment = false;
                            }
                        }
                        // Hidden when the screen is readOnly with no settlement yet, or when none
                        // is needed. For example, not readOnly, empty status and no message shows
                        // "请填写结算单"; status "A99…" hides the link.
                        mTvWritejs.setVisibility((readOnly && MyStringUtil.isEmptyOrNullText(settlementMessage))
                                || !needSettlment ? View.GONE : View.VISIBLE);
                        mTvWritejs.setText(MyStringUtil.isEmptyOrNullText(settlementMessage)
                                ? "请填写结算单" : "查看结算单");
                    }
                });
    }

    /**
     * Removes one attachment record by id without waiting; errors show no toast and the reply is
     * ignored, because the row was already removed from the screen.
     */
    private void deleteFilesub(String id) {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectStageEvent/projectStageEventsFilesub/del.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("id", id);
        mActivity.volleyPost(url, paramsNotEmpty.getParams(),
                new VolleyResponse() {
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
     * Records an uploaded attachment, image, video or file, under mainId, which is the event id or
     * the commentary id. The name shown comes from the server path, and the time and registrant
     * come from the current user. Failures are silent.
     */
    private void saveFilesub(String id, String url, String mainId, final String fileType) {
        String baseUrl = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectStageEvent/projectStageEventsFilesub/save.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("id", id);
        paramsNotEmpty.putParam("mainId", mainId);
        paramsNotEmpty.putParam("filePath", url);
        paramsNotEmpty.putParam("fileName", FileUtil.getFileName(url));
        paramsNotEmpty.putParam("fileType", fileType);
        paramsNotEmpty.putParam("regDate", MyDateUtil.formatDefault(new Date()));
        paramsNotEmpty.putParam("regStaffId", mCurrentUser.getJobNumber());
        paramsNotEmpty.putParam("regStaffName", mCurrentUser.getRealName());
        mActivity.volleyPost(baseUrl, paramsNotEmpty.getParams(),
                new VolleyResponse() {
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
     * 提交评价
     */
    private void submitEvaluation() {
        // Requires evaluation text. Posting the commentary id means a second publish goes to the
        // same evaluation id. ifAgree is "T" only when the agree button is checked.
        if (MyViewUtil.hasEmptyContent(new SingleLineView[]{mSlvEvaluateContent})) {
            ToastUtil.showToast("请输入评价内容");
        } else {
            String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectStageEvent/commentary/appsave.ht");
            ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
            paramsNotEmpty.putParam("id", commentary.getId());
            paramsNotEmpty.putParam("remark", mSlvEvaluateContent.getTextContent());
            paramsNotEmpty.putParam("mainId", stageEvents.getId());
            paramsNotEmpty.putParam("ifAgree", (mRbAgree.isChecked() ? "T" : "F"));
            MyUtils.showProgress(mActivity, "正在保存");
            mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
                @Override
                public void onVolleyError(VolleyError error) {

                }

                @Override
                public void onVolleyResponse(String response) {
                    Base base = new Gson().fromJson(response, Base.class);
                    if (base.getResult() != 1) {
                        ToastUtil.showToast("保存失败!");
                    } else {
                        // On success the screen stays open, marks RESULT_OK and opens the
                        // evaluation list on top.
                        ToastUtil.showToast("保存成功!");
                        mActivity.setResult(Activity.RESULT_OK);
                        BaseVolleyActivity.newInstance(ProjectDiaryDetailFragment.this, ProjectDiaryEvaluateListActivity.class,
                                ProjectDiaryEvaluateListFragment.createParams(stageEvents.getId(), stageEvents.getProjectId()), 0);
                    }
                }
            });
        }
    }

    /**
     * Ignores null, so a call before any data arrives changes nothing. Otherwise it replaces
     * stageEvents and redraws every field, list and gallery from it.
     */
    protected void bindStageEvent(ProjectStageEvents stageEvents) {
        if (stageEvents != null) {
            this.stageEvents = stageEvents;
            // Keeps the prepared commentary when the loaded event has none, so the evaluation can
            // still be saved under the UUID from initData.
            if (this.stageEvents.getCommentary() != null) {
                commentary = this.stageEvents.getCommentary();
            }
            mTvProject.setText(stageEvents.getProjectName());
            mSlvStage.setTextContent(stageEvents.getStageName());
            mSlvHDesc.setTextContent(stageEvents.getHDesc());
            // This value becomes the lower bound for saveEvent; an empty completion counts as "0".
            originalCompletionNum = MyStringUtil.ifEmptyUse(this.stageEvents.getCompletionNum(), "0");
            mSlvCompletionNum.setTextContent(originalCompletionNum);
            mSlvRemarkFinish.setTextContent(stageEvents.getRemark());
            mSlvChargeStaffName.setTextContent(stageEvents.getChargeStaffName());
            mSlvPartakeStaffNames.setTextContent(stageEvents.getPartakeStaffNames());
            mTvRegDateRegStaffName.setText(MyStringUtil.concatStrings(new String[]{stageEvents.getRegDate(), " ", stageEvents.getRegStaffName()}));
            mTvHplace.setText(stageEvents.getHPlace());
            ArrayList<ProjectStageEventsFilesub> images =
                    stageEvents.getImageList() == null ? new ArrayList<ProjectStageEventsFilesub>()
                            : stageEvents.getImageList();
            ArrayList<ProjectStageEventsFilesub> files =
                    stageEvents.getFileList() == null ? new ArrayList<ProjectStageEventsFilesub>()
                            : stageEvents.getFileList();
            renderImageGallery(images);
            // File rows are rebuilt from scratch. Each tap opens a download dialog for the server
            // path, and delete is hidden for type 1 like image removal.
            mLlFile.removeAllViews();
            for (final ProjectStageEventsFilesub file : files) {
                final View layout = mActivity.getLayoutInflater().inflate(R.layout.item_attach_file, mLlFile, false);
                layout.setTag(file.getId());
                mLlFile.addView(layout);
                TextView tvFileName = (TextView) layout.findViewById(R.id.tv_item_attach_file_name);
                tvFileName.setText(FileUtil.getFileName(file.getFilePath()));
                tvFileName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.showDialogFragment(mActivity, ExtraDownLoadDialogFragment.newInstance("", file.getFilePath()), "");
                    }
                });
                ImageView ivDelete = (ImageView) layout.findViewById(R.id.iv_item_attach_file_delete);
                ivDelete.setVisibility((type == 1 ? View.GONE : View.VISIBLE));
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLlFile.removeView(layout);
                        deleteFilesub((String) layout.getTag());
                    }
                });
            }
            // Runs only when readOnly, where initData made sure commentary exists, and fills the
            // evaluation text, agree choice and images from it.
            if (readOnly) {
                mSlvEvaluateContent.setTextContent(commentary.getRemark());
                mRgEvaluateCheck.check(MyStringUtil.equalsTrimmed("T", commentary.getIfAgree()) ? R.id.rbAgree : R.id.rbRefuse);
                ArrayList<ProjectStageEventsFilesub> evaluateImages =
                        commentary.getImageList() == null ? new ArrayList<ProjectStageEventsFilesub>()
                                : commentary.getImageList();
                mLlGalleryEvaluate.removeAllViews();
                for (int i = 0; i < evaluateImages.size(); i++) {
                    final View layout = mActivity.getLayoutInflater().inflate(R.layout.item_dialog_photo, mLlGalleryEvaluate, false);
                    layout.setTag(evaluateImages.get(i).getId());
                    mLlGalleryEvaluate.addView(layout);
                    final ImageView imageView = (ImageView) layout.findViewById(R.id.mIvPhotoDialogItem);
                    PictureUtil.loadImage(evaluateImages.get(i).getFilePath(), imageView, R.drawable.defualt_image, 0, 0);
                    // Copies the loop index and list into final locals so each click handler opens
                    // the pager at its own image.
                    final int finalI = i;
                    final ArrayList<ProjectStageEventsFilesub> finalEvaluateImages = evaluateImages;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseVolleyActivity.newInstance(mActivity, ProjectDiaryPicturePagerActivity.class,
                                    ProjectDiaryPicturePagerFragment.buildParams(finalEvaluateImages, finalI,
                                            false), 0);
                        }
                    });
                    final ImageView deleteFile = (ImageView) layout.findViewById(R.id.iv_item_attach_file_delete);
                    // Evaluation images always show delete, whatever the type.
                    deleteFile.setVisibility(View.VISIBLE);
                    deleteFile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLlGalleryEvaluate.removeView(layout);
                            deleteFilesub((String) layout.getTag());
                        }
                    });
                }
            }
            // Each change hides the settlement link until the next check. Exactly 100 triggers the
            // check and ticks the finish box. When the box was unticked, ticking rewrites "100",
            // so the watcher runs once more and sends a second check; the box is then already
            // ticked, so it stops there.
            mSlvCompletionNum.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    double completionNum = MyStringUtil.parseDoubleOrZero(mSlvCompletionNum.getTextContent());
                    mTvWritejs.setVisibility(View.GONE);
                    if (completionNum == 100) {
                        checkSettlement(ProjectDiaryDetailFragment.this.stageEvents.getStageCode());
                        //填写编辑的时候  如果完成度填写到100  一定也是要填写结算单的提示
                        mSlvRemarkFinish.getCbCheck().setChecked(true);
                    }
                }
            });
        }
    }

    /**
     * Code 22 rechecks the settlement whatever the result, since a bill may have been saved. The
     * other codes act only on RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 22)
            checkSettlement(stageEvents.getStageCode());
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // Keeps the job number in the event for saveEvent, while the shown name goes into
                // the field that saveEvent reads back.
                SummaryStaff staff = (SummaryStaff) data.getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_ITEM");
                stageEvents.setChargeStaffId(staff.getJobNo());
                stageEvents.setChargeStaffName(staff.getName());
                mSlvChargeStaffName.setTextContent(staff.getName());
            }
            if (requestCode == 2) {
                stageEvents.setPartakeStaffIds(data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB"));
                stageEvents.setPartakeStaffNames(data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME"));
                mSlvPartakeStaffNames.setTextContent(data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME"));
            }
            // The edit screen returned a change, so this screen passes RESULT_OK to its own caller
            // and reloads the event.
            if (requestCode == 3) {
                mActivity.setResult(Activity.RESULT_OK);
                loadEvent();
            }
        }
    }

    /**
     * Uses the same registrant check as delete, then opens this screen in mode 3 under request
     * code 3, so a save there reloads this one.
     */
    private void openEditPage() {
        if (!MyStringUtil.equalsTrimmedIgnoreCase(stageEvents.getRegStaffId(), mCurrentUser.getJobNumber())) {
            ToastUtil.showToast("只有登记人可以修改,删除!");
        } else {
            BaseVolleyActivity.newInstance(this, ProjectDiaryDetailActivity.class,
                    buildViewParams(stageEvents.getId(), code), 3);
        }
    }

    /**
     * Checks in order: charge staff and description filled in, completion within 0–100, completion
     * not below the bound from the last bind, and the settlement rule at 100. For example,
     * original 40 and entry 30 is refused, and entry 100 with an empty status and no settlement
     * message stops with "请填写结算单!".
     */
    private void saveEvent() {
        if (MyViewUtil.hasEmptyContent(new SingleLineView[]{mSlvChargeStaffName, mSlvHDesc})) {
            ToastUtil.showToast("请核查数据是否填写完整、正确！");
        } else {
            double completionNum = MyStringUtil.parseDoubleOrZero(mSlvCompletionNum.getTextContent());
            double originalCompletionNumDouble = MyStringUtil.parseDoubleOrZero(originalCompletionNum);
            if (completionNum > 100 || completionNum < 0) {
                ToastUtil.showToast("阶段完成度请填写0~100以内的数字");
            } else if (completionNum < originalCompletionNumDouble) {
                ToastUtil.showToast("完成度只能高于现有完成度:" + originalCompletionNum);
            } else {
                // Reaching 100 ticks the finish box before the rule is tested, so "remark" is
                // posted as "T" even when the save is then blocked.
                if (completionNum == 100) {
                    mSlvRemarkFinish.getCbCheck().setChecked(true);
                    String dataStatusTemp = mBaseParams.getDataStatus();
                    boolean needSettlment = true;
                    if (MyStringUtil.isEmptyOrNullText(dataStatusTemp)) {
                        needSettlment = true;
                    } else if (dataStatusTemp.length() >= 3) {
                        if (MyStringUtil.equalsTrimmed(dataStatusTemp.substring(0, 3), "A99")) {
                            needSettlment = false;
                        }
                    }
                    if (MyStringUtil.isEmptyOrNullText(settlementMessage) && needSettlment) {
                        ToastUtil.showToast("请填写结算单!");
                        return;
                    }
                }
                String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectStageEvent/projectStageEvents/saveForMobile.ht");
                ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
                // The charge staff id comes from the event, updated by the person picker, while
                // the name comes from the field.
                paramsNotEmpty.putParam("chargeStaffId", stageEvents.getChargeStaffId());
                paramsNotEmpty.putParam("chargeStaffName", mSlvChargeStaffName.getTextContent());
                paramsNotEmpty.putParam("hdesc", mSlvHDesc.getTextContent());
                paramsNotEmpty.putParam("hplace", mTvHplace.getText().toString());
                paramsNotEmpty.putParam("id", stageEvents.getId());
                paramsNotEmpty.putParam("partakeStaffIds", stageEvents.getPartakeStaffIds());
                paramsNotEmpty.putParam("partakeStaffNames", mSlvPartakeStaffNames.getTextContent());
                paramsNotEmpty.putParam("regDate", stageEvents.getRegDate());
                paramsNotEmpty.putParam("regStaffId", stageEvents.getRegStaffId());
                paramsNotEmpty.putParam("regStaffName", stageEvents.getRegStaffName());
                paramsNotEmpty.putParam("remark", mSlvRemarkFinish.getCbCheck().isChecked() ? "T" : "F");
                paramsNotEmpty.putParam("stageCode", stageEvents.getStageCode());
                paramsNotEmpty.putParam("stageName", stageEvents.getStageName());
                // Sent as a double's text, so an entry of "85" posts "85.0".
                paramsNotEmpty.putParam("completionNum", completionNum + "");
                MyUtils.showProgress(mActivity, "正在保存");
                mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
                    @Override
                    public void onVolleyError(VolleyError error) {

                    }

                    @Override
                    public void onVolleyResponse(String response) {
                        Base base = new Gson().fromJson(response, Base.class);
                        if (base.getResult() != 1) {
                            ToastUtil.showToast("保存失败!");
                        } else {
                            ToastUtil.showToast("保存成功!");
                            // Success sets RESULT_OK and closes this screen; failure keeps it open
                            // with the data as entered.
                            mActivity.setResult(Activity.RESULT_OK);
                            mActivity.finish();
                        }
                    }
                });
            }
        }
    }
}
