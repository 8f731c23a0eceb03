/*
 * Shows, creates or edits one configurable business record. The form's fields come from a server
 * configuration rather than a fixed layout. initData builds currentRecord from the launch params,
 * and initView renders the fixed header and calls loadConfig. In add mode (type 2) loadConfig
 * binds the configuration straight away; in other modes it first fetches the stored record through
 * loadDetail, then fillForm and bindConfig run. bindConfig creates one input view per configured
 * column and keeps it in viewMap, and saveRecord reads those views back into POST parameters.
 * Child screens report back through request codes in onActivityResult, which either finish this
 * screen with RESULT_OK or write a picked value into the form through pendingTag and
 * currentRecord.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.BusinessRecordExpandableListAdapter;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.base.BaseTimeDialogFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyPost;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BusinessConfigOriginal;
import com.velvenor.managebuilding.entity.BusinessRecordDetailParams;
import com.velvenor.managebuilding.entity.DdProjectSdefpropData;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SummaryStaff;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.sBusinessConfigRecord;
import com.velvenor.managebuilding.entity.sBusinessConfigRecordWithParent;
import com.velvenor.managebuilding.entity.sBusinessConfigSub;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LocalSearch;
import com.velvenor.managebuilding.utils.LocationUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.CheckLineView;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 业务操作记录表 详情页
 */
@SuppressWarnings({"unchecked", "rawTypes"})
public class BusinessRecordDetailFragment extends BaseFragment {
    // Root of the whole form. updateSearchField searches it for the view tagged by pendingTag, so
    // dynamically added field views must sit somewhere under it.
    @BindView(R.id.ll_root) LinearLayout             mLlRoot;
    @BindView(R.id.slv_regStaffName) SingleLineViewNew mSlvRegStaffName;
    @BindView(R.id.slv_regDate) SingleLineViewNew    mSlvRegDate;
    @BindView(R.id.slv_docDesc) SingleLineViewNew    mSlvDocDesc;
    // Shows and takes the evaluation score. Whole or half stars are sent as points at 20 per star,
    // so it must stay on a five-star scale for scores to round-trip.
    @BindView(R.id.rb_evaluateScore) RatingBar       mRbEvaluateScore;
    @BindView(R.id.slv_evaluateContent) MultiLinesViewNew mSlvEvaluateContent;

    // The evaluation widgets are switched between editable and read-only by bindConfig, only in
    // view mode (type 1).
    @BindView(R.id.tv_evaluateStaff) TextView        mTvEvaluateStaff;
    @BindView(R.id.btn_submitEvaluate) Button        mBtnSubmitEvaluate;
    @BindView(R.id.ll_evaluateInfo) LinearLayout     mLlEvaluateInfo;

    // Rebuilt by bindConfig with one view per configuration row.
    @BindView(R.id.ll_config) LinearLayout           mLlConfig;
    // Filled only in view mode. It lists the linked sub-records grouped by their dictionary flag.
    @BindView(R.id.lv_subList) ExpandableListView    mLvSubList;
    @BindView(R.id.ll_configSubList) LinearLayout    mLlConfigSubList;
    // Receives image thumbnails, both those rendered from the record and those picked and uploaded
    // from the attach-image icon.
    @BindView(R.id.ll_gallery) LinearLayout          mLlGallery;
    // Both attach icons are hidden in view mode (type 1) by initView.
    @BindView(R.id.iv_attachImage) ImageView         mIvAttachImage;
    @BindView(R.id.iv_attachFile) ImageView          mIvAttachFile;
    // One inflated row per attached file. Each row's tag holds the attachment id that deleteFile
    // sends when the row's delete icon is tapped.
    @BindView(R.id.ll_file) LinearLayout          mLlFile;

    // Null until the loadConfig response arrives. Menu building and bindConfig check for null, and
    // bindConfig calls invalidateOptionsMenu so the menu is rebuilt once this is set.
    private  BusinessConfigOriginal config;
    // Starts as the record built in initData. In every mode except add, loadDetail replaces it
    // with the server's copy. Attachment uploads, saving and menu checks all read its id and
    // status.
    private                     sBusinessConfigRecord currentRecord;
    // Keyed by the configuration's column field name. saveRecord validates and sends every entry
    // under that key. A later row with the same column replaces the earlier view. As a HashMap it
    // gives no particular order when iterated.
    private                     HashMap<String, SingleLineView>       viewMap;
    private BusinessRecordDetailParams params;

    // 临时变量，搜索控件的tag
    private String pendingTag;

    // True when the launch params lack either the project id or the project name. Only then does a
    // Project field open the project picker.
    private boolean projectEditable = true;

    // Runs before initView. The record it prepares is shown at once by fillForm and its id is sent
    // by loadConfig, so every later request depends on these values.
    @Override
    public void initData() {
        super.initData();
        viewMap = new HashMap<>();
        LocationUtil.locateOnce(mActivity);

        // Falls back to empty params when the launch params are of another type, so later getters
        // work on defaults instead of failing the cast.
        params = !(mBaseParams instanceof BusinessRecordDetailParams) ? new BusinessRecordDetailParams()
            : (BusinessRecordDetailParams) mBaseParams;

        currentRecord = new sBusinessConfigRecord();
        currentRecord.setId(params.getId());
        currentRecord.setProjectId(params.getProjectId());
        currentRecord.setProjectName(params.getProjectName());
        // Example: an id of "p1" with a blank name still counts as editable, because either value
        // missing is enough.
        projectEditable = MyStringUtil.isEmptyOrNullText(params.getProjectId())
                || MyStringUtil.isEmptyOrNullText(params.getProjectName());
        // Add mode. A fresh UUID becomes the record id before anything is saved, so images and
        // files uploaded during creation are already linked to the id that saveRecord later sends.
        if (2 == mBaseParams.getType()) {
            currentRecord.setId(UUID.randomUUID().toString());
            currentRecord.setDataStatus("new");
            currentRecord.setRegStaffName(mCurrentUser.getRealName());
            currentRecord.setRegStaffId(mCurrentUser.getJobNumber());
            // Registration time is stamped as text in the yyyy-MM-dd HH:mm pattern. The same
            // pattern is used for date fields and "time" defaults in bindConfig.
            currentRecord.setRegDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd HH:mm"));
            currentRecord.setRegAddressName(mCurrentUser.getAddress());
            // Copied only in add mode. saveRecord sends it back as mainId, which links a
            // sub-record to its parent.
            currentRecord.setMainId(params.getMainId());

        }
    }

    // Picks the title from the mode. Type 2 prefixes the type name, 1 suffixes it and 3 prefixes
    // it differently; any other value gives the bare default label. A blank type name falls back
    // to the default label, so type 3 with no name shows the prefix plus that label. Only the
    // first branch reads the argument; the others read params.
    protected String buildTitle(int type) {
        if (2 == type) {
            return "添加" + MyStringUtil.ifEmptyUse(params.getTypeName(), "业务工单");
        } else if (1 == params.getType()) {
            return MyStringUtil.ifEmptyUse(params.getTypeName(), "业务工单") + "详情";
        } else if (3 == params.getType()) {
            return "修改" + MyStringUtil.ifEmptyUse(params.getTypeName(), "业务工单");
        } else {
            return "业务工单";
        }
    }

    // Binds the ButterKnife fields here, before initView touches any of them.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_record_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    // Order matters. The title and the initial header come first, then loadConfig starts the
    // request chain that builds the configurable part of the form and, in non-add modes, replaces
    // currentRecord.
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(buildTitle(mBaseParams.getType()));
        fillForm(currentRecord);
        loadConfig();
        if (params.getType() == 1) {
            mIvAttachImage.setVisibility(View.GONE);
            mIvAttachFile.setVisibility(View.GONE);
        }
        mBtnSubmitEvaluate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitEvaluate();
            }
        });
        mIvAttachImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ensures the image list exists so the picker can append uploaded entries to the
                // same list the record holds.
                if (currentRecord == null || currentRecord.getImageList() == null) {
                    assert currentRecord != null;
                    currentRecord.setImageList(new ArrayList<>());
                }
                // Uploads are tied to the record id and the business record table flag, and
                // thumbnails are added to mLlGallery.
                MyViewUtil.pickAndUploadMedia(mActivity, currentRecord.getId(),
                        "project.r_business_config_record", currentRecord.getImageList(),
                        mLlGallery, true, true);
            }
        });
        mIvAttachFile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // File flow: a source dialog returns a local path, an upload dialog sends it, and
                // on success the attachment row is saved through uploadFile and a file row is
                // appended.
                showDialog(ExtraUpLoadDialogFragment.newInstance("", 0, false)
                        .setCallback(new ExtraUpLoadDialogFragment.Callback() {
                            @Override
                            public void onResult(String fileName, final String filePath, int sourceType) {
                                if (!MyStringUtil.isEmptyOrNullText(filePath)) {
                                    // One id per file serves as the attachment row id on the
                                    // server and as the view tag, so a later delete removes the
                                    // same row.
                                    final String id = UUID.randomUUID().toString();
                                    showDialog(FileUploadDialgFragment.newInstance(filePath, id, "project.r_business_config_record",
                                            false).setCallBack(new FileUploadDialgFragment.CallBack() {
                                        @Override
                                        public void onUploaded(String path) {
                                            if (!MyStringUtil.isEmptyOrNullText(path)) {
                                                // Saves the attachment row using the uploaded path
                                                // returned by the dialog, with kind "file".
                                                uploadFile(id, path, currentRecord.getId(), "file");
                                                final View layout = mActivity.getLayoutInflater().inflate(R.layout.item_view_common_file,
                                                        mLlFile, false);
                                                layout.setTag(id);
                                                mLlFile.addView(layout);

                                                TextView tvFile = (TextView) layout.findViewById(R.id.tv_fileName);
                                                tvFile.setText(FileUtil.getFileName(path));
                                                tvFile.setOnClickListener(new OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Opens the local file that was picked, not the
                                                        // uploaded copy.
                                                        FileUtil.openFile(new File(filePath), mActivity);
                                                    }
                                                });
                                                ImageView ivDelete = (ImageView) layout.findViewById(R.id.iv_delete);
                                                ivDelete.setOnClickListener(new OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // The row disappears at once and the delete request
                                                        // is sent without waiting for its outcome.
                                                        mLlFile.removeView(layout);
                                                        deleteFile((String) layout.getTag());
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

    // Needs a non-zero rating and non-empty text; otherwise it shows the incomplete-data toast and
    // sends nothing.
    private void submitEvaluate() {
        if (currentRecord != null) {
            if (mRbEvaluateScore.getRating() == 0 || MyStringUtil.isEmptyOrNullText(mSlvEvaluateContent.getTextContent())) {
                ToastUtil.showResToast(R.string.dataNotComplete);
            } else {
                String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/wisdomSite/sBusinessConfigRecord/updateEvaStatus.ht");
                ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
                paramsNotEmpty.putParam("id", currentRecord.getId());
                paramsNotEmpty.putParam("content", mSlvEvaluateContent.getTextContent());
                // Stars become points at 20 each. For example, 3.5 stars sends "70.0" because the
                // float is concatenated into the string.
                paramsNotEmpty.putParam("score", "" + mRbEvaluateScore.getRating() * 20.0F);

                MyUtils.showProgressDefault(mActivity);
                mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
                    @Override
                    public void onVolleyError(VolleyError volleyError) {

                    }

                    @Override
                    public void onVolleyResponse(String response) {
                        // The server's result code decides the outcome: non-zero is success and
                        // finishes with RESULT_OK, zero shows the server's message.
                        Base base = new Gson().fromJson(response, Base.class);
                        if (base.getResult() != 0) {
                            ToastUtil.showResToast(R.string.message_commitSuccess);
                            mActivity.setResult(Activity.RESULT_OK);
                            mActivity.finish();
                        } else {
                            ToastUtil.showFailureToast(base.getMessage());
                        }
                    }
                });
            }
        }
    }

    // Item ids: 2 submit, 14 submit and start approval, 3 modify, 4 delete, 15 end process, 16
    // view process. Editable modes always get submit, plus start-approval when the configuration's
    // approval flag is "T". View mode, when not opened from the read menu, needs config, so these
    // items appear only after bindConfig invalidates the menu.
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (1 != params.getType()) {
            MenuUtil.addMenuItem(menu, 2, R.string.action_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            if (config != null && MyStringUtil.equalsTrimmed("T", config.getIfApproval())) {
                MenuUtil.addMenuItem(menu, 14, R.string.action_submit_start_process).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }
        }
        if (1 == params.getType() && !params.isFromReadMenu() && config != null) {

            if (MyStringUtil.equalsTrimmed("T", config.getIfApproval())) {
                // With approval on, record status drives the items. "new" or "abort" allow modify,
                // delete and start; "submit" allows end and view process; "publish" allows only
                // viewing the process. Other statuses add nothing.
                if (MyStringUtil.equalsTrimmed("new", currentRecord.getDataStatus())
                        || MyStringUtil.equalsTrimmed("abort", currentRecord.getDataStatus())) {
                    MenuUtil.addMenuItem(menu, 3, R.string.action_modify).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    MenuUtil.addMenuItem(menu, 4, R.string.action_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    MenuUtil.addMenuItem(menu, 14, R.string.action_submit_start_process).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

                } else if (MyStringUtil.equalsTrimmed("submit", currentRecord.getDataStatus())) {
                    MenuUtil.addMenuItem(menu, 15, R.string.action_end_process).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    MenuUtil.addMenuItem(menu, 16, R.string.action_view_process).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                } else if (MyStringUtil.equalsTrimmed("publish", currentRecord.getDataStatus())) {
                    MenuUtil.addMenuItem(menu, 16, R.string.action_view_process).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }
            } else {
                // Without approval, a viewed record can always be modified or deleted from here,
                // subject to the checks in onOptionsItemSelected.
                MenuUtil.addMenuItem(menu, 3, R.string.action_modify).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                MenuUtil.addMenuItem(menu, 4, R.string.action_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }
        }
    }

    // Modify, delete, start and end are refused when the record's canUpdated flag is "F", in any
    // case, showing the server's explanation. They are also refused unless the current user's job
    // number matches the registrant id. Submit (2) skips both checks.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            return false;
        }
        if (4 == item.getItemId() || 3 == item.getItemId() || 14 == item.getItemId()
                || 15 == item.getItemId()) {

            if (MyStringUtil.equalsTrimmedIgnoreCase("F", currentRecord.getCanUpdated())) {
                ToastUtil.showToast(currentRecord.getCanUpdatedInfo());
                return true;
            }
            if (!MyStringUtil.equalsTrimmed(mCurrentUser.getJobNumber(), currentRecord.getRegStaffId())) {
                ToastUtil.showResToast(R.string.message_editAuthority);
                return true;
            }
        }
        if (2 == item.getItemId()) {
            save();
        }
        if (15 == item.getItemId()) {
            endProcess(currentRecord.getRunId());
        }
        // In view mode the record already exists, so the process starts on its id directly. In
        // editable modes the form is saved first, and saveRecord chains into startProcess on
        // success.
        if (14 == item.getItemId()) {
            if (1 == params.getType()) {
                startProcess(currentRecord.getId());
            } else {
                saveRecord(true);
            }
        }
        if (3 == item.getItemId()) {
            // Reopens this screen in modify mode (type 3) with request code 7. When that screen
            // returns RESULT_OK, this one finishes too.
            BusinessRecordDetailActivity.newInstance(BusinessRecordDetailFragment.this, BusinessRecordDetailActivity.class,
                    BusinessRecordDetailActivity.withType(params, 3), 7);
        }
        if (4 == item.getItemId()) {
            // Asks for confirmation first. Cancelling does nothing.
            DialogUtil.showDialogFragment(mActivity, BaseConfirmDialogFragment.newInstance("是否确定删除?").setCallBack(new BaseConfirmDialogFragment.CallBack() {
                @Override
                public void select() {
                    deleteRecord(currentRecord.getId());
                }

                @Override
                public void selectCancle() {

                }
            }), "");

        }
        // Item 16 (view process) opens the run's approval history.
        if (16 == item.getItemId()) {
            BaseVolleyActivity.newInstance(this, ExamineHistoryActivity.class, ExamineHistoryFragment.createParams(currentRecord.getRunId()), 0);
        }
        return super.onOptionsItemSelected(item);
    }

    // Only RESULT_OK results are handled. Codes 7, 8 and 10 finish this screen with RESULT_OK.
    // Code 9 reloads the configuration and sub-record list and marks the result OK without
    // finishing. Codes 11, 12 and 13 fill the pending search field. Code 18 sets the project.
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 7) {
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
            if (requestCode == 8 || requestCode == 10) {
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
            if (requestCode == 9) {
                loadConfig();

                mActivity.setResult(Activity.RESULT_OK);
            }
            if (requestCode == 11) {
                // Single-person pick. The staff name is displayed and the job number becomes the
                // field's code value.
                SummaryStaff item = (SummaryStaff) data.getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_ITEM");
                updateSearchField(item.getName(), item.getJobNo());
            }
            if (requestCode == 12) {
                String name = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME");
                String job = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
                updateSearchField(name, job);
            }
            if (requestCode == 13) {
                // This local params shadows the field. It holds the department tree node, whose
                // custom attributes are stored as the code.
                SimpleTreeListParams params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode item = (ZTreeNode) params.getItem();
                updateSearchField(item.getName(), item.getCustomAttrs());
            }
            if (requestCode == 18) {
                ProjectCollectOriginal.ProjectCollectContent item = (ProjectCollectOriginal.ProjectCollectContent)
                        data.getSerializableExtra(ProjectSelectListFragment.EXTRA_PARAMS);
                updateProjectField(item.getId(), item.getProjectName());

                // A new project can have a different file list, so files are reloaded for the
                // chosen project and this record.
                loadFiles(item.getId(), currentRecord.getId());
            }
        }
    }

    // Works only when a view was registered under the column key "projectName"; otherwise nothing
    // changes, not even the record. The record's project id and name are what saveRecord sends.
    protected void updateProjectField(String projectId, String projectName) {
        SingleLineView slv = viewMap.get("projectName");
        if (slv != null) {
            currentRecord.setProjectId(projectId);
            currentRecord.setProjectName(projectName);
            slv.setTextContent(projectName);
        }
    }

    // pendingTag has the form column_uuid. For column "selectField2" the tag "selectField2_<uuid>"
    // finds the view and writes the code into the record field "selectField2Code". A null tag, or
    // one without an underscore, is ignored.
    protected void updateSearchField(String name, String jobNo) {
        if (pendingTag != null && pendingTag.contains("_")) {
            View view = mLlRoot.findViewWithTag(pendingTag);
            if (view instanceof SingleLineViewNew) {
                ((SingleLineViewNew) view).setTextContent(name);
                String field = MyStringUtil.safeSubstring(pendingTag, 0, pendingTag.indexOf("_")) + "Code";
                LocalSearch.setFieldSilently(currentRecord, field, jobNo);
            }
        }
    }

    // Called once with the initial record and again after loadDetail. It fills only the fixed
    // header, evaluation, images and files; configured fields are filled by bindConfig.
    @SuppressLint("SetTextI18n")
    private void fillForm(sBusinessConfigRecord currentRecord) {
        if (currentRecord != null) {
            mSlvRegStaffName.setTextContent(currentRecord.getRegStaffName());
            mSlvRegDate.setTextContent(currentRecord.getRegDate());
            mSlvDocDesc.setTextContent(currentRecord.getRegAddressName());
            mSlvEvaluateContent.setTextContent(currentRecord.getResultDescEvalu());
            // Reverses the 20-points-per-star scale. "90" gives 4.5 stars; a missing or
            // unparsable score shows 0 stars.
            mRbEvaluateScore.setRating((float) (MyStringUtil.parseDoubleOr(currentRecord.getResultScore(), 0.0) / 20.0));
            // Shows the evaluator's name and the evaluation date separated by two spaces.
            mTvEvaluateStaff.setText(MyStringUtil.concatStrings(currentRecord.getResultStaffName(), "  ", currentRecord.getResultDate()));

            // Images are editable in every mode except view mode.
            MyViewUtil.renderSdefprops(mActivity, currentRecord.getImageList(), mLlGallery,
                    !(1 == mBaseParams.getType()));

            showFiles(currentRecord.getFileList());

            // In add mode the record has no files yet, so this loads the project's files linked to
            // the new id. loadFiles itself limits this to one record type.
            if (params.getType() == 2) {
                loadFiles(params.getProjectId(), currentRecord.getId());
            }
        }
    }

    // Clears existing rows and adds one per attachment, tagged with its id. A null or empty list
    // leaves the container empty. Tapping a name downloads the stored path; the delete icon is
    // hidden in view mode.
    private void showFiles(List<DdProjectSdefpropData> fileList) {
        mLlFile.removeAllViews();
        if (fileList != null && fileList.size() > 0) {
            for (final DdProjectSdefpropData item : fileList) {
                final View layout = mActivity.getLayoutInflater().inflate(R.layout.item_view_common_file,
                        mLlFile, false);
                layout.setTag(item.getId());
                mLlFile.addView(layout);

                TextView tvFile = (TextView) layout.findViewById(R.id.tv_fileName);
                tvFile.setText(FileUtil.getFileName(item.getSdefpropPath()));
                tvFile.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.showDialogFragment(mActivity, ExtraDownLoadDialogFragment.newInstance("", item.getSdefpropPath()), "");
                    }
                });
                final ImageView ivDelete = (ImageView) layout.findViewById(R.id.iv_delete);
                ivDelete.setVisibility(1 == mBaseParams.getType() ? View.GONE : View.VISIBLE);
                ivDelete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLlFile.removeView(layout);
                        deleteFile((String) layout.getTag());
                    }
                });
            }
        }
    }

    // A blank id sends nothing. On a non-zero result the screen finishes with RESULT_OK so the
    // caller can refresh.
    private void deleteRecord(String id) {
        if (!TextUtils.isEmpty(id)) {
            String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/wisdomSite/sBusinessConfigRecord/deleteInfo.ht");
            ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
            paramsNotEmpty.putParam("id", id);
            MyUtils.showProgressDefault(mActivity);
            mActivity.volleyPost(url,paramsNotEmpty.getParams(), new VolleyResponse() {
                @Override
                public void onVolleyError(VolleyError volleyError) {

                }

                @Override
                public void onVolleyResponse(String response) {
                    Base base = new Gson().fromJson(response, Base.class);
                    if (base.getResult() != 0) {
                        ToastUtil.showResToast(R.string.message_commitSuccess);
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    } else {
                        ToastUtil.showFailureToast(base.getMessage());
                    }
                }
            });
        }
    }

    // Starts the approval run for the given record id, passing "1" as the record type. Success
    // finishes the screen.
    private void startProcess(String id) {
        if (!TextUtils.isEmpty(id)) {
            final String url = ApiConst.buildUrl("/platform/mobile/mobileTask/rAttendSaveAndRunDispatch.ht");
            ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
            paramsNotEmpty.putParam("id", id);
            paramsNotEmpty.putParam("bussinessRecordType", "1");
            MyUtils.showProgressDefault(getActivity());
            mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
                @Override
                public void onVolleyError(VolleyError volleyError) {

                }

                @Override
                public void onVolleyResponse(String response) {
                    Base base = new Gson().fromJson(response, Base.class);
                    if (base.getResult() != 0) {
                        ToastUtil.showToast("提交成功");
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    } else {
                        ToastUtil.showFailureToast(base.getMessage());
                    }
                }
            });
        }
    }

    // A run id of "0" is skipped. Any other value is sent as runId to end that run, and success
    // finishes the screen.
    private void endProcess(String id) {
        if (!MyStringUtil.equalsTrimmed("0", id)) {
            final String url = ApiConst.buildUrl("/platform/bpm/task/endProcessForMobile.ht");
            ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
            paramsNotEmpty.putParam("runId", id);
            MyUtils.showProgressDefault(getActivity());
            mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
                @Override
                public void onVolleyError(VolleyError volleyError) {

                }

                @Override
                public void onVolleyResponse(String response) {
                    Base base = new Gson().fromJson(response, Base.class);
                    if (base.getResult() != 0) {
                        ToastUtil.showToast("终止成功");
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    } else {
                        ToastUtil.showFailureToast(base.getMessage());
                    }
                }
            });
        }
    }

    private void save() {
        saveRecord(false);
    }

    // Validates before sending: any required view left empty stops the save with a toast. The flag
    // decides whether a successful save finishes the screen or goes on to startProcess.
    private void saveRecord(final boolean isStartProcess) {
        if (currentRecord != null) {
            //在这里校验
            for (Map.Entry<String, SingleLineView> entry : viewMap.entrySet()) {
                SingleLineView slv = entry.getValue();
                if (slv != null && slv.isRequiredAndEmpty()) {
                    ToastUtil.showResToast(R.string.dataNotComplete);
                    return;
                }
            }

            String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/wisdomSite/sBusinessConfigRecord/saveInfo.ht");
            ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
            paramsNotEmpty.putParam("id", currentRecord.getId());
            // The record type code is sent as dictFlag, the same key loadConfig uses to fetch this
            // type's configuration.
            paramsNotEmpty.putParam("dictFlag", params.getTypeCode());


            for (Map.Entry<String, SingleLineView> entry : viewMap.entrySet()) {
                SingleLineView singleLineView = entry.getValue();
                // Check boxes send "T" or "F"; every other view sends its displayed text under its
                // column key.
                if (singleLineView instanceof CheckLineView) {
                    paramsNotEmpty.putParam((entry.getKey()), ((CheckLineView) singleLineView)
                            .getCbCheck().isChecked() ? "T" : "F");
                } else {
                    paramsNotEmpty.putParam(entry.getKey(), singleLineView.getTextContent());

                }
                // Search-style columns also send the code stored on the record under the column
                // name plus "Code". Example: column "dealedField1" sends "dealedField1" with the
                // shown name and "dealedField1Code" with the job number or department attribute
                // written by updateSearchField.
                if (MyStringUtil.containsNullSafe(entry.getKey(), "selectField")
                        || MyStringUtil.containsNullSafe(entry.getKey(), "dealedField")) {
                    String codeField = entry.getKey() + "Code";
                    paramsNotEmpty.putParam(codeField, LocalSearch.getFieldValue(currentRecord, codeField));
                }
            }
            paramsNotEmpty.putParam("mainId", currentRecord.getMainId());
            paramsNotEmpty.putParam("dataStatus", currentRecord.getDataStatus());
            // The header address is sent only while it is shown. When the configuration hides it,
            // an empty value is sent.
            paramsNotEmpty.putParam("regAddressName", mSlvDocDesc.getVisibility() == View.VISIBLE
                    ? mSlvDocDesc.getTextContent() : "");
            paramsNotEmpty.putParam("projectId", currentRecord.getProjectId());
            paramsNotEmpty.putParam("projectName", currentRecord.getProjectName());

            MyUtils.showProgressDefault(mActivity);
            mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
                @Override
                public void onVolleyError(VolleyError volleyError) {

                }

                @Override
                public void onVolleyResponse(String response) {
                    Base base = new Gson().fromJson(response, Base.class);
                    if (base.getResult() != 0) {
                        if (isStartProcess) {
                            startProcess(currentRecord.getId());
                        } else {
                            ToastUtil.showResToast(R.string.message_commitSuccess);
                            mActivity.setResult(Activity.RESULT_OK);
                            mActivity.finish();
                        }
                    } else {
                        ToastUtil.showFailureToast(base.getMessage());
                    }
                }
            });
        }
    }

    // Fetches the field configuration for this record type, member, record id and project. Add
    // mode binds it at once; other modes first load the stored record so bindConfig fills fields
    // from real values. Also called again after a sub-record screen returns.
    private void loadConfig() {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/wisdomSite/sBusinessConfigSub/getEditListForApp.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("dictFlag", params.getTypeCode());
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
        paramsNotEmpty.putParam("mainId", currentRecord.getId());
        paramsNotEmpty.putParam("projectId", params.getProjectId());


        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {

            }

            @Override
            public void onVolleyResponse(String response) {
                config = new Gson().fromJson(response, BusinessConfigOriginal.class);

                if (2 == params.getType()) {
                    bindConfig(currentRecord, config);
                } else {
                    loadDetail(currentRecord.getId());
                }
            }
        });

    }

    // A blank id loads nothing, and the configurable form stays empty. A response with no data
    // leaves the current record and form unchanged.
    private void loadDetail(String id) {
        if (!MyStringUtil.isEmptyOrNullText(id)) {
            String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/wisdomSite/sBusinessConfigRecord/getDetail.ht");
            ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
            paramsNotEmpty.putParam("id", id);
            MyUtils.showProgressDefault(mActivity);
            mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
                @Override
                public void onVolleyError(VolleyError volleyError) {

                }

                @Override
                public void onVolleyResponse(String response) {
                    BaseOriginal<sBusinessConfigRecord> baseOriginal = new Gson().fromJson(response,
                            new TypeToken<BaseOriginal<sBusinessConfigRecord>>() {
                            }.getType());
                    sBusinessConfigRecord item = baseOriginal.getData();
                    if (item != null) {
                        // The field is replaced before fillForm and bindConfig run, so both read
                        // the server's copy, including the status and canUpdated values used by
                        // the menu.
                        currentRecord = item;
                        fillForm(currentRecord);
                        bindConfig(currentRecord, config);
                    }
                }
            });
        }
    }

    // Rebuilds the menu first so status-dependent items reflect the newly loaded record and
    // configuration. A header field is hidden only when its flag is "F"; a missing flag keeps it
    // visible.
    private void bindConfig(sBusinessConfigRecord currentRecord, BusinessConfigOriginal config) {
        mActivity.invalidateOptionsMenu();
        if (config != null) {
            mSlvRegStaffName.setVisibility(MyStringUtil.equalsTrimmedIgnoreCase("F", config.getIfShowRegName())
                    ? View.GONE : View.VISIBLE);
            mSlvRegDate.setVisibility(MyStringUtil.equalsTrimmedIgnoreCase("F", config.getIfShowRegDate())
                    ? View.GONE : View.VISIBLE);
            mSlvDocDesc.setVisibility(MyStringUtil.equalsTrimmedIgnoreCase("F", config.getIfShowRegAddress())
                    ? View.GONE : View.VISIBLE);

            if (mBaseParams.getType() == 1) {
                // Evaluation is editable only in view mode opened from the read menu, when the
                // configuration enables it and the viewer is not the registrant. Otherwise it is
                // read-only and shown only if evaluation text already exists.
                if (params.isFromReadMenu() && MyStringUtil.equalsTrimmedIgnoreCase("T", config.getIsEvluated())
                        && !MyStringUtil.equalsTrimmed(mCurrentUser.getJobNumber(), this.currentRecord.getRegStaffId())) {
                    mLlEvaluateInfo.setVisibility(View.VISIBLE);
                    mRbEvaluateScore.setIsIndicator(false);
                    mSlvEvaluateContent.setInputEnabled(true);
                    mBtnSubmitEvaluate.setVisibility(View.VISIBLE);
                } else {
                    mLlEvaluateInfo.setVisibility(MyStringUtil.isEmptyOrNullText(this.currentRecord.getResultDescEvalu())
                            ? View.GONE : View.VISIBLE);
                    mRbEvaluateScore.setIsIndicator(true);
                    mSlvEvaluateContent.setInputEnabled(false);
                    mBtnSubmitEvaluate.setVisibility(View.GONE);
                }
            }
            if (1 == mBaseParams.getType()) {
                loadSubGroups(config.getSubGroupData());
            }
            //字段列表
            ArrayList<sBusinessConfigSub> configList = config.getRows();
            // With no rows this returns before clearing, so views from an earlier bind stay on
            // screen and in viewMap.
            if (configList == null || configList.size() == 0) {
                return;
            }
            mLlConfig.removeAllViews();
            for (int i = 0; i < configList.size(); i++) {
                final sBusinessConfigSub item = configList.get(i);
                String forCls = item.getEditClass();
                String colField = item.getColField();
                String defaultValue = item.getDefaultValue();

                //取值，编辑的时候
                String realValue = LocalSearch.getFieldValue(currentRecord, colField);
                final SingleLineView singleLineView;
                // The edit class picks the widget, compared trimmed and case-insensitively; an
                // unknown class falls back to a plain single-line view.
                if (MyStringUtil.equalsTrimmedIgnoreCase("Text", forCls)) {
                    singleLineView = new SingleLineViewNew(mActivity);
                } else if (MyStringUtil.equalsTrimmedIgnoreCase("NumberBox", forCls)) {
                    singleLineView = new SingleLineViewNew(mActivity);
                    singleLineView.setInputType(1);
                } else if (MyStringUtil.equalsTrimmedIgnoreCase("TextArea", forCls)) {
                    singleLineView = new MultiLinesViewNew(mActivity);
                } else if (MyStringUtil.equalsTrimmedIgnoreCase("DateBox", forCls)) {
                    singleLineView = new SingleLineViewNew(mActivity);
                    singleLineView.setType(2);
                    singleLineView.setHint("请选择");
                    final SingleLineView dateView = singleLineView;
                    // The picker starts at the current time and writes the chosen date as
                    // yyyy-MM-dd HH:mm.
                    singleLineView.setOnClickContentListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtil.showDialogFragment(mActivity,
                                    BaseTimeDialogFragment.newInstance(new Date()).setCallBack(new BaseTimeDialogFragment.CallBack() {
                                        @Override
                                        public void select(Date date) {
                                            dateView.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd HH:mm"));
                                        }
                                    }), "");
                        }
                    });
                } else if (MyStringUtil.equalsTrimmedIgnoreCase("Combobox", forCls)) {
                    singleLineView = new SingleLineViewNew(mActivity);
                    singleLineView.setType(2);
                    singleLineView.setHint("请选择");
                    final SingleLineView comboView = singleLineView;
                    singleLineView.setOnClickContentListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The query key is parsed as a JSON list of choices on every tap. A
                            // null or empty list opens no dialog, and only the choice's name is
                            // written to the view.
                            ArrayList<BaseSelectObject> configList = new Gson().fromJson(item.getQueryKey(),
                                    new TypeToken<ArrayList<BaseSelectObject>>() {
                                    }.getType());
                            if (configList != null && configList.size() != 0) {
                                DialogUtil.showDialogFragment(mActivity,
                                        SimpleArrayCallBackDialogFragment.newInstance(configList)
                                                .setCallBack(new BaseArrayCallBackDialogFragment.CallBack() {
                                                    @Override
                                                    public void select(Object object) {
                                                        selectObject((BaseSelectObject) object);
                                                    }

                                                    public void selectObject(BaseSelectObject object) {
                                                        comboView.setTextContent(object.getName());
                                                    }
                                                }), "");

                            }
                        }
                    });
                } else if (MyStringUtil.equalsTrimmedIgnoreCase("SearchBox", forCls)) {
                    singleLineView = new SingleLineViewNew(mActivity);
                    singleLineView.setType(2);
                    singleLineView.setHint("请选择");

                    final SingleLineView dealedView = singleLineView;
                    singleLineView.setOnClickContentListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A new tag on every tap. pendingTag is overwritten, so only the view
                            // tapped last receives the result of picker 11, 12 or 13. Unknown
                            // query keys set the tag but open nothing.
                            String tag = item.getColField() + "_" + UUID.randomUUID().toString();
                            pendingTag = tag;
                            dealedView.setTag(tag);
                            if (MyStringUtil.equalsTrimmedIgnoreCase("selectUserSingle", item.getQueryKey())) {
                                startActivityForResult(SearchPersonActivity.newWorkerPersonIntent(mActivity, params.getProjectId(), ""), 11);
                            } else if (MyStringUtil.equalsTrimmedIgnoreCase("selectUserMulti", item.getQueryKey())) {
                                startActivityForResult(SearchPersonMultipleActicity.newIntent(mActivity, params.getProjectId(), ""), 12);
                            } else if (MyStringUtil.equalsTrimmedIgnoreCase("selectDeptSingle", item.getQueryKey())) {
                                BaseVolleyActivity.newInstance(BusinessRecordDetailFragment.this, DeptTreeListActivity.class,
                                        DeptTreeListActivity.createParams(), 13);
                            }
                        }
                    });
                } else if (MyStringUtil.equalsTrimmedIgnoreCase("Project", forCls)) {
                    singleLineView = new SingleLineViewNew(mActivity);
                    singleLineView.setType(2);
                    singleLineView.setHint("请选择");
                    // Without an editable project the field is locked and gets no click handler.
                    singleLineView.setInputEnabled(projectEditable);

                    if (projectEditable) {
                        singleLineView.setOnClickContentListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BaseVolleyActivity.newInstance(BusinessRecordDetailFragment.this,
                                        ProjectSelectListActivity.class, null, 18);
                            }
                        });
                    }
                } else if (MyStringUtil.equalsTrimmedIgnoreCase("CheckBox", forCls)) {
                    singleLineView = new CheckLineView(mActivity);
                    singleLineView.setHint("");
                } else {
                    singleLineView = new SingleLineViewNew(mActivity);
                }
                // Keyword defaults are resolved in order, and the address keyword wins before the
                // Project class check. For "regStaffName" on a search box, the current user's job
                // number is also stored as the field's code, so saving sends both name and code.
                if (MyStringUtil.equalsTrimmedIgnoreCase("address", defaultValue)) {
                    defaultValue = mCurrentUser.getAddress();
                } else if (MyStringUtil.equalsTrimmedIgnoreCase("Project", forCls)) {
                    defaultValue = params.getProjectName();
                } else if (MyStringUtil.equalsTrimmedIgnoreCase("regStaffName", defaultValue)) {
                    defaultValue = mCurrentUser.getRealName();
                    if (MyStringUtil.equalsTrimmedIgnoreCase("SearchBox", forCls)) {
                        LocalSearch.setFieldSilently(this.currentRecord, colField + "Code", mCurrentUser.getJobNumber());
                    }
                } else if (MyStringUtil.equalsTrimmedIgnoreCase("time", defaultValue)) {
                    defaultValue = MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd HH:mm");
                    // Stored times are reparsed and reformatted to the common pattern so they
                    // display consistently.
                    realValue = MyDateUtil.formatWithPatternSafe(MyDateUtil.parseFlexible(realValue), "yyyy-MM-dd HH:mm");
                }

                // In add mode the resolved default always replaces the stored value, including a
                // literal default that is not a keyword.
                if (2 == mBaseParams.getType()) {
                    realValue = defaultValue;
                }

                singleLineView.setTextContent(realValue);
                // Runs after the class-specific setup, so it overrides the Project field's enabled
                // state. Whether that field opens the picker still depends on the listener added
                // only when projectEditable.
                singleLineView.setInputEnabled(1 != mBaseParams.getType());

                singleLineView.setTextTitle(item.getColTitle() + "：");
                singleLineView.setRequired(MyStringUtil.equalsTrimmedIgnoreCase("T", item.getNotNull()));

                // The column field becomes both the save parameter name and the lookup key for
                // updateProjectField and updateSearchField.
                viewMap.put(colField, singleLineView);
                mLlConfig.addView(singleLineView);
            }
        }
    }

    private void loadSubGroups(ArrayList<BusinessConfigOriginal.SubList> subGroupData) {
        loadSubGroupData(subGroupData);
    }

    // Fetches all linked records of every sub-group in one request. It sends the groups' flags
    // joined with commas, this record's id as mainId, and page 1 with size 1000, so at most 1000
    // records are returned. Nothing happens for a null or empty group list.
    private void loadSubGroupData(final ArrayList<BusinessConfigOriginal.SubList> subGroupData) {
        if (subGroupData == null || subGroupData.size() == 0) {
            return;
        }
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/wisdomSite/sBusinessConfigRecord/getList.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("dictFlag", MyStringUtil.joinObjectField(subGroupData, "dictFlag", ","));
        paramsNotEmpty.putParam("returnDictFlagName", "T");
        paramsNotEmpty.putParam("mainId", currentRecord.getId());
        paramsNotEmpty.putParam("projectId", params.getProjectId());
        paramsNotEmpty.putParam("curPage", MyStringUtil.toStringSafe(1));
        paramsNotEmpty.putParam("pageSize", MyStringUtil.toStringSafe(1000));
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {

            }

            @Override
            public void onVolleyResponse(String response) {
                BaseOriginal<sBusinessConfigRecord> baseOriginal = new Gson().fromJson(response, new TypeToken<BaseOriginal<sBusinessConfigRecord>>() {
                }.getType());
                final ArrayList<sBusinessConfigRecordWithParent> parentList = new ArrayList<>();


                ArrayList<sBusinessConfigRecord> recordList = baseOriginal.getRows();


                // Each configured group becomes a parent entry, even when no record matches it. A
                // record appears under every group whose flag equals its own, compared trimmed.
                for (BusinessConfigOriginal.SubList subItem : subGroupData) {
                    sBusinessConfigRecordWithParent parentItem = new sBusinessConfigRecordWithParent();
                    parentItem.setName(subItem.getGroupDictName());
                    parentItem.setCode(subItem.getDictFlag());
                    parentItem.setCount(subItem.getTblName());
                    ArrayList<sBusinessConfigRecord> childList = new ArrayList<>();
                    parentItem.setRows(childList);
                    if (recordList != null && recordList.size() > 0) {
                        for (int i = 0; i < recordList.size(); i++) {
                            //遍历找找是否符合
                            if (MyStringUtil.equalsTrimmed(subItem.getDictFlag(), recordList.get(i).getDictFlag())) {
                                childList.add(recordList.get(i));
                            }
                        }
                    }
                    parentList.add(parentItem);
                }
                final BusinessRecordExpandableListAdapter adapter =
                        new BusinessRecordExpandableListAdapter(mActivity, parentList, false);
                mLvSubList.setVisibility(View.VISIBLE);
                mLvSubList.setDividerHeight(0);
                mLvSubList.setAdapter(adapter);
                // All groups start expanded.
                for (int i = 0; i < parentList.size(); i++) {
                    mLvSubList.expandGroup(i);
                }
                mLvSubList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        sBusinessConfigRecordWithParent item = parentList.get(groupPosition);
                        // Tapping a group opens an add screen (type 2) for that group's type,
                        // passing this record's id. Returning true keeps the group from
                        // collapsing. Request code 9 makes onActivityResult reload the list.
                        BaseVolleyActivity.newInstance(BusinessRecordDetailFragment.this, BusinessRecordDetailActivity.class,
                                BusinessRecordDetailActivity.createParams(null, currentRecord.getId()
                                        , item.getName(), item.getCode(), 2, false
                                        , params.getProjectId(), params.getProjectName()), 9);
                        return true;
                    }
                });

                mLvSubList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                        // Tapping a child opens that record in view mode (type 1), also with
                        // request code 9.
                        sBusinessConfigRecord item = adapter.getChildRecord(groupPosition, childPosition);
                        if (item != null) {
                            BusinessRecordDetailActivity.newInstance(BusinessRecordDetailFragment.this, BusinessRecordDetailActivity.class,
                                    BusinessRecordDetailActivity.createParams(item.getId(), null, item.getDictFlagName()
                                            , item.getDictFlag(), 1, false, params.getProjectId(), params.getProjectName()), 9);

                        }
                        return true;
                    }
                });
            }
        });
    }

    // Saves an attachment row for an uploaded path. The record id is used as both relation and
    // stage id, and the file name as both name and value. The response is ignored, and
    // ifToastError returns false, unlike the other requests here.
    public void uploadFile(String id, String path, String recordId, final String kind) {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/ddProjectSdefpropData/saveInfo.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("id", id);
        paramsNotEmpty.putParam("relationId", recordId);
        paramsNotEmpty.putParam("stageId", recordId);
        paramsNotEmpty.putParam("sdefpropKind", kind);
        paramsNotEmpty.putParam("sdefpropPath", path);
        paramsNotEmpty.putParam("sdefpropFlag", "project.r_business_config_record");
        paramsNotEmpty.putParam("sdefpropValue", FileUtil.getFileName(path));
        paramsNotEmpty.putParam("sdefpropName", FileUtil.getFileName(path));
        paramsNotEmpty.putParam("sdefpropEditKind", "");

        mActivity.volleyPost(url,paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {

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

    // Deletes an attachment row by its id. The response is ignored.
    public void deleteFile(String id) {
        final String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/ddProjectSdefpropData/del.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("id", id);

        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {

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

    // Acts only for the record type whose code equals "resultGCYSD", ignoring case. It loads files
    // by project and by this record's id as stage, then replaces the file rows.
    protected void loadFiles(String projectId, String stageId) {
        if (MyStringUtil.equalsTrimmedIgnoreCase(params.getTypeCode(), "resultGCYSD")) {
            VolleyPost volleyPost = new VolleyPost(this, mActivity);
            volleyPost.loadFileListWithProject(projectId, stageId, new VolleyResponse() {
                @Override
                public void onVolleyError(VolleyError volleyError) {

                }

                @Override
                public void onVolleyResponse(String response) {
                    ArrayList<DdProjectSdefpropData> rows = ((BaseOriginal<DdProjectSdefpropData>) new Gson().fromJson(response,
                            new TypeToken<BaseOriginal<DdProjectSdefpropData>>() {
                            }.getType())).getRows();
                    showFiles(rows);
                }
            });
        }
    }
}
