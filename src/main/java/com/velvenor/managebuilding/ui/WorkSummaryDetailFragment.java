/*
 * Shows one work summary record in a form and lets the user create, edit, save, submit or delete
 * it through HTTP posts. initData picks the record from the passed BaseParams, and for type 2 it
 * fills in a new id, the current user's name, today's date and status "new". initView sets which
 * fields can be edited for the type, wires the project picker and the document upload and
 * download, and copies the record into the fields. The options menu depends on the type and on
 * readOnly. Type 1 is what the list opens, type 2 starts a new record, and type 3 is opened by the
 * edit item. Save, submit, edit and delete first check isLocked, which allows only the statuses
 * "new" and "newback".
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.SimpleReturnResponse;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.DataStatusSplit;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.RSummaryManager;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.UUID;

public class WorkSummaryDetailFragment extends BaseFragment
{
    @BindView(R.id.ll_root)
    LinearLayout mllRoot;
    @BindView(R.id.slv_project_name)
    SingleLineViewNew mSlvProjectName;
    @BindView(R.id.slv_summary_topic)
    SingleLineViewNew mSlvSummaryTopic;
    @BindView(R.id.slv_summary_doc)
    SingleLineViewNew mSlvSummaryDoc;
    @BindView(R.id.ml_summary_content)
    MultiLinesViewNew mSlvSummaryContent;
    @BindView(R.id.slv_summary_manName)
    SingleLineViewNew mSlvSummaryManName;
    @BindView(R.id.slv_summary_wkdeptName)
    SingleLineViewNew mSlvSummaryWkdeptName;
    @BindView(R.id.slv_summary_subTime)
    SingleLineViewNew mSlvSummarySubTime;
    @BindView(R.id.slv_summary_status)
    SingleLineViewNew mTvSummaryStatus;
    /**
     * Holds the same object as mBaseParams. Its type and readOnly flag drive the view setup, the
     * menu and the edit launch.
     */
    private BaseParams params;
    /**
     * The record this screen shows and changes in place. The project and document fields are
     * written into it when they are picked; topic and content are only read back from the views at
     * save time.
     */
    private RSummaryManager summary;

    @Override
    public void initData() {
        super.initData();
        params = mBaseParams;
        // Without a passed item the screen starts from an empty RSummaryManager, so later getters
        // are called on a real object.
        this.summary = params.getItem() == null ? new RSummaryManager() : (RSummaryManager) params.getItem();
        // A new record gets its id here on the device. This lets a document upload be tied to
        // summary.getId() before the first save.
        if (params.getType() == 2) {
            summary.setId(UUID.randomUUID().toString());
            summary.setSummaryManName(mCurrentUser.getRealName());
            summary.setSummarySubTime(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
            summary.setSummaryStatus("new");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_summary_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(2131298027);
        // Type 1 makes the project, topic, document and content inputs read-only; the other rows
        // are not changed here.
        if (params.getType() == 1) {
            mSlvProjectName.setInputEnabled(false);
            mSlvSummaryTopic.setInputEnabled(false);
            mSlvSummaryDoc.setInputEnabled(false);
            mSlvSummaryContent.setInputEnabled(false);
        }
        // The department row is hidden for a new record, since initData sets no department for it.
        if (params.getType() == 2) {
            mSlvSummaryWkdeptName.setVisibility(View.GONE);
        }

        // Request code 2 marks the project picker, and onActivityResult reads the chosen project
        // for that code.
        mSlvProjectName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseVolleyActivity.newInstance(WorkSummaryDetailFragment.this, ProjectSelectListActivity.class, null, 2);
            }
        });
        mSlvSummaryDoc.setOnClickDownloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The download dialog is only offered once a document path is stored on the
                // record.
                if (!MyStringUtil.isEmptyOrNullText(summary.getSummaryDocPath())) {
                    showDialog(ExtraDownLoadDialogFragment.newInstance("", summary.getSummaryDocPath()));
                }
            }
        });
        mSlvSummaryDoc.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works in two steps. The first dialog picks a local file. Its path then goes to
                // FileUploadDialgFragment with the record id and the "plancp.r_summary_manager"
                // name. The uploaded path and the content read from it are stored on the record
                // and shown.
                showDialog(ExtraUpLoadDialogFragment.newInstance("", 0, false).setCallback(new ExtraUpLoadDialogFragment.Callback() {
                    @Override
                    public void onResult(String fjbs, String filepath, int index) {
                        if (!MyStringUtil.isEmptyOrNullText(filepath)) {
                            FileUploadDialgFragment.CallBack callBack = new FileUploadDialgFragment.CallBack() {
                                @Override
                                public void onUploaded(String path) {
                                    if (!MyStringUtil.isEmptyOrNullText(path)) {
                                        summary.setSummaryDocPath(path);
                                        summary.setSummaryDoc(FileUtil.readFileContent(path));
                                        mSlvSummaryDoc.setTextContent(summary.getSummaryDoc());
                                    }
                                }
                            };
                            showDialog(FileUploadDialgFragment.newInstance(filepath, summary.getId(), "plancp.r_summary_manager", false).setCallBack(callBack), 0);
                        }
                    }
                }), 0);
            }
        });

        // Copies the record into the views after the editability setup. The status row shows the
        // name looked up in DataStatusSplit.sMapWorkSummary by the status code, not the raw code.
        mSlvProjectName.setTextContent(summary.getProjectName());
        mSlvSummaryTopic.setTextContent(summary.getSummaryTopic());
        mSlvSummaryDoc.setTextContent(summary.getSummaryDoc());
        mSlvSummaryContent.setTextContent(summary.getContent());
        mSlvSummaryManName.setTextContent(summary.getSummaryManName());
        mTvSummaryStatus.setTextContent(DataStatusSplit.sMapWorkSummary.get(summary.getSummaryStatus()).getStatusName());
        mSlvSummaryWkdeptName.setTextContent(summary.getSummaryWkdeptName());
        mSlvSummarySubTime.setTextContent(summary.getSummarySubTime());
    }

    /**
     * Only RESULT_OK replies are used. Code 2 brings back the selected project. Code 7 means the
     * edit screen opened from this one finished OK, so this screen also reports OK and closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == this.mActivity.RESULT_OK) {
            if (requestCode == 2) {
                // The project id and name are both stored on the record, so the next save sends
                // the new project.
                ProjectCollectOriginal.ProjectCollectContent content = (ProjectCollectOriginal.ProjectCollectContent) data.getSerializableExtra(ProjectSelectListFragment.EXTRA_PARAMS);
                summary.setProjectId(content.getId());
                summary.setProjectName(content.getProjectName());
                mSlvProjectName.setTextContent(content.getProjectName());
            }
            if (requestCode == 7) {
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
        }
    }

    /**
     * Menu ids are shared with onOptionsItemSelected: 6 submit, 5 save, 3 edit, 4 delete. A
     * readOnly screen gets none of them.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (!params.isReadOnly()) {
            if (params.getType() == 2) {
                MenuUtil.addMenuItem(menu, 6, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                MenuUtil.addMenuItem(menu, 5, R.string.text_save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
            if (params.getType() == 1) {
                MenuUtil.addMenuItem(menu, 3, R.string.text_edit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                MenuUtil.addMenuItem(menu, 5, R.string.text_save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                MenuUtil.addMenuItem(menu, 4, R.string.text_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            }
            if (params.getType() == 3) {
                MenuUtil.addMenuItem(menu, 6, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                MenuUtil.addMenuItem(menu, 5, R.string.text_save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                MenuUtil.addMenuItem(menu, 4, R.string.text_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null) {
            // The submit item saves with stayOnPage true, which goes on to submitSummary. The save
            // item passes false, which finishes after saving.
            if (6 == item.getItemId()) {
                saveSummary(true);
            }
            if (5 == item.getItemId()) {
                saveSummary(false);
            }
            // Edit opens another detail screen of type 3 on the same summary object, with request
            // code 7. Its OK result closes this screen in onActivityResult.
            if (3 == item.getItemId()) {
                if (isLocked()) {
                    ToastUtil.showResToast(R.string.textUnableWithoutReject);
                    return true;
                }
                BaseParams baseParams = new BaseParams();
                baseParams.setType(3);
                baseParams.setItem(summary);
                WorkSummaryDetailActivity.newInstance(this, WorkSummaryDetailActivity.class, baseParams, 7);
            }
            // Delete only runs after the confirm dialog's select callback. Cancel does nothing.
            if (4 == item.getItemId()) {
                if (isLocked()) {
                    ToastUtil.showResToast(R.string.textUnableWithoutReject);
                    return true;
                }
                showDialog(BaseConfirmDialogFragment.newInstance(R.string.text_del_confirm).setCallBack(new BaseConfirmDialogFragment.CallBack() {
                    @Override
                    public void select() {
                        deleteSummary();
                    }

                    @Override
                    public void selectCancle() {

                    }
                }));
            }
            // Handled items still fall through to the superclass.
            return super.onOptionsItemSelected(item);
        }
        return false;
    }

    /**
     * Posts only the record id. Progress display and reply handling are left to
     * SimpleReturnResponse.
     */
    private void deleteSummary() {
        String deleteURL = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/planAndAssessInCloud/rSummaryManager/del.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", summary.getId());
        MyUtils.showProgressDefault(this.getActivity());
        mActivity.volleyPost(deleteURL, params.getParams(), new SimpleReturnResponse(mActivity));
    }

    // Saves the summary; on success either finishes the page or goes on to submit it.
    private void saveSummary(final boolean stayOnPage) {
        // With a null summary the call does nothing.
        if (summary != null) {
            // The lock check applies whatever stayOnPage is; a locked record is not saved.
            if (isLocked()) {
                ToastUtil.showResToast(R.string.textUnableWithoutReject);
            } else if (!MyViewUtil.isAllValid(mllRoot)) {
                ToastUtil.showResToast(R.string.textCheckInputContent);
            } else {
                String saveSUrl = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/planAndAssessInCloud/rSummaryManager/mobileSaveList.ht");
                ParamsNotEmpty params = new ParamsNotEmpty();
                // Topic and content are taken from the views only here. Other fields were already
                // set on the record.
                this.summary.setSummaryTopic(mSlvSummaryTopic.getTextContent());
                this.summary.setContent(mSlvSummaryContent.getTextContent());
                // The whole record, including its id and status, goes to the server as one JSON
                // string in the "json" parameter.
                params.putParam("json", new Gson().toJson(this.summary));
                MyUtils.showProgressDefault(this.getActivity());
                mActivity.volleyPost(saveSUrl, params.getParams(), new VolleyResponse() {

                    @Override
                    public void onVolleyError(VolleyError error) {
                    }

                    @Override
                    public void onVolleyResponse(String response) {
                        Base base = new Gson().fromJson(response, Base.class);
                        // A result of 1 is success. Any other value shows the server's message,
                        // and the screen stays open.
                        if (1 != base.getResult()) {
                            ToastUtil.showFailureToast(base.getMessage());
                        } else {
                            // RESULT_OK is set on both paths, so the caller learns the record was
                            // saved even when the next step is a submit.
                            mActivity.setResult(Activity.RESULT_OK);
                            if (!stayOnPage) {
                                mActivity.finish();
                            } else {
                                submitSummary();
                            }
                        }
                    }
                });
            }
        }

    }

    /**
     * Marks the record as submitted on the server by id. In this class it is only reached after a
     * successful save from the submit item, and it checks the lock again on its own.
     */
    protected void submitSummary() {
        if (isLocked()) {
            ToastUtil.showResToast(R.string.textUnableWithoutReject);
        } else {
            String submitURL = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/planAndAssessInCloud/rSummaryManager/submitData.ht");
            ParamsNotEmpty params = new ParamsNotEmpty();
            params.putParam("id", summary.getId());
            params.putParam("dataStatus", "submit");
            MyUtils.showProgressDefault(this.getActivity());
            mActivity.volleyPost(submitURL, params.getParams(), new SimpleReturnResponse(mActivity));
        }
    }

    /**
     * The record counts as locked in any status other than "new" or "newback". For example, "new"
     * gives false and "submit" gives true, which blocks save, submit, edit and delete.
     */
    private boolean isLocked() {
        return !MyStringUtil.equalsTrimmed("new", summary.getSummaryStatus())
                && !MyStringUtil.equalsTrimmed("newback", summary.getSummaryStatus());
    }
}
