/*
 * Shows one project document record and lets the user add, view, edit or delete it. The mode comes
 * from the type code in the BaseParams handed over by the host activity: 1 views an existing
 * record read-only, 2 adds a new one, and 3 edits an existing one. initData must run before
 * initView and the menu callbacks, because it fills the params and the document that they read.
 * The file field is filled only through a two-step dialog chain, a local pick and then an upload,
 * and the returned server path is kept on the document. A successful save, or a successful edit in
 * a child screen, sets RESULT_OK and finishes the host so the caller can react.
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
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.SimpleReturnResponse;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.DdProjectSdefpropData;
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

public class ProjectDocumentDetailFragment extends BaseFragment {
    @BindView(R.id.slv_sdefpropName)
    SingleLineViewNew mSlvSdefpropName;
    @BindView(R.id.slv_sdefpropPath)
    SingleLineViewNew mSlvSdefpropPath;
    @BindView(R.id.slv_remark)
    MultiLinesViewNew mSlvRemark;
    @BindView(R.id.slv_regStaffName)
    SingleLineViewNew mSlvRegStaffName;
    @BindView(R.id.slv_regDate)
    SingleLineViewNew mSlvRegDate;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    /**
     * Copy of the fragment's BaseParams. Its type code selects the mode, and when adding, its id
     * is the project id.
     */
    private BaseParams params;
    /**
     * The record being shown. It also carries the uploaded path and file name, which are sent on
     * save instead of being read back from the views.
     */
    private DdProjectSdefpropData document;

    @Override
    public void initData() {
        super.initData();
        params = mBaseParams;
        // With no item supplied, as when the list's add action opens this screen, an empty record
        // is started.
        document = params.getItem() == null ? new DdProjectSdefpropData() : (DdProjectSdefpropData)params.getItem();
        // type 2: a new document is being added
        if(params.getType() == 2){
            // The id is made here on the client, so the upload dialog can tie a file to this
            // record before it is ever saved, and save sends the same id.
            document.setId(UUID.randomUUID().toString());
            document.setProjectId(params.getId());
            document.setRegStaffName(mCurrentUser.getRealName());
            document.setRegStaffId(mCurrentUser.getJobNumber());
            // Only the date part is kept, in the yyyy-MM-dd pattern, and it is shown in the
            // registration date row.
            document.setRegDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_document_detail, container, false);
        // Binding must happen before initView, which reads every bound view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.projectDocument);
        // type 1: viewing an existing document, inputs are read-only
        if(params.getType()==1){
            // Only type 1 disables input; types 2 and 3 leave the name, path and remark editable.
            mSlvSdefpropName.setInputEnabled(false);
            mSlvSdefpropPath.setInputEnabled(false);
            mSlvRemark.setInputEnabled(false);
        }
            // The download and pick listeners are attached for every type. Download is offered
            // only when a server path is stored; with an empty path the tap does nothing.
            mSlvSdefpropPath.setOnClickDownloadListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!MyStringUtil.isEmptyOrNullText(document.getSdefpropPath())) {
                        showDialog(ExtraDownLoadDialogFragment.newInstance("", document.getSdefpropPath()));
                    }
                }
            });
            mSlvSdefpropPath.setOnClickContentListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the file picker. Its result starts the upload step only when a file
                    // name came back, so an empty pick leaves the record unchanged.
                    showDialog(ExtraUpLoadDialogFragment.newInstance("", 0, false)
                            .setCallback(new ExtraUpLoadDialogFragment.Callback() {
                                @Override
                                public void onResult(String filePath, String fileName, int fileSize) {
                                    if (!MyStringUtil.isEmptyOrNullText(fileName)) {
                                        // Uploads the chosen file against this record's id and the
                                        // given table name, and the returned path replaces the
                                        // stored one.
                                        showDialog(
                                                FileUploadDialgFragment.newInstance(fileName, document.getId(), "PROJECT.DD_PROJECT_SDEFPROP_DATA", false)
                                                        .setCallBack(new FileUploadDialgFragment.CallBack() {
                                                            @Override
                                                            public void onUploaded(String path) {
                                                                if (!MyStringUtil.isEmptyOrNullText(path)) {
                                                                    document.setSdefpropPath(path);
                                                                    // The stored value is the file name cut from the
                                                                    // server path, so the row shows a name while save
                                                                    // sends both the path and the name.
                                                                    document.setSdefpropValue(FileUtil.getFileName(path));
                                                                    mSlvSdefpropPath.setTextContent(document.getSdefpropValue());
                                                                }
                                                            }
                                                        }), 0
                                        );
                                    }
                                }
                            }), 0
                    );
                }
            });

        // Fields are filled from the record after the listeners are set. For a new record, only
        // the registrant and the date have values.
        mSlvRemark.setTextContent(document.getRemark());
        mSlvSdefpropPath.setTextContent(document.getSdefpropValue());
        mSlvSdefpropName.setTextContent(document.getSdefpropName());
        mSlvRegDate.setTextContent(document.getRegDate());
        mSlvRegStaffName.setTextContent(document.getRegStaffName());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Read-only mode shows no actions at all. Menu ids are shared with onOptionsItemSelected:
        // 6 saves, 3 opens the edit screen and 4 asks before deleting.
        if(!params.isReadOnly()) {
            if (params.getType() == 2) {
                MenuUtil.addMenuItem(menu, 6, R.string.save)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
            // Viewing offers edit rather than save, because initView disabled its inputs.
            if (params.getType() == 1) {
                MenuUtil.addMenuItem(menu, 3, R.string.edit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                MenuUtil.addMenuItem(menu, 4, R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            }
            if(params.getType() == 3){
                MenuUtil.addMenuItem(menu, 6, R.string.save)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                MenuUtil.addMenuItem(menu, 4, R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The checks below are separate ifs, but each id matches at most one of them.
        if (item == null) {
            return false;
        }
        if(6==item.getItemId()){
            saveDocument();
        }
        // Edit opens a new host of this same screen in type 3 with the same record, under request
        // code 7, which onActivityResult watches.
        if(3==item.getItemId()){
            BaseParams params = new BaseParams();
            params.setType(3);
            params.setItem(document);
            ProjectDocumentDetailActivity.newInstance(this,ProjectDocumentDetailActivity.class,params
            ,7);
        }
        // Deletion runs only after the user confirms; cancelling does nothing.
        if(4==item.getItemId()){
            showDialog(BaseConfirmDialogFragment.newInstance(R.string.delProjectDocument)
                    .setCallBack(new BaseConfirmDialogFragment.CallBack() {
                        @Override
                        public void select() {
                            deleteDocument();
                        }

                        @Override
                        public void selectCancle() {

                        }
                    }));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends only the record id. The progress indicator is shown before the post, and
     * SimpleReturnResponse handles the reply.
     */
    private void deleteDocument(){
        String url= ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/ddProjectSdefpropData/del.ht");
        ParamsNotEmpty p = new ParamsNotEmpty();
        p.putParam("id", document.getId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, p.getParams(), new SimpleReturnResponse(mActivity));
    }

    private void saveDocument() {
        // Stops early when the record is missing, or when any input under the root layout fails
        // its check. In the second case a prompt toast is shown and nothing is sent.
        if (document == null) {
            return;
        }
        if (!MyViewUtil.isAllValid(mLlRoot)) {
            ToastUtil.showResToast(R.string.promptCorrectData);
            return;
        }
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/ddProjectSdefpropData/appSave.ht");
        ParamsNotEmpty p = new ParamsNotEmpty();
        p.putParam("id", document.getId());
        p.putParam("projectId", document.getProjectId());
        // Name and remark come from the views at save time, while path and value come from the
        // record, where the upload callback put them.
        p.putParam("remark", mSlvRemark.getTextContent());
        p.putParam("sdefpropEditKind", "03");
        p.putParam("sdefpropName", mSlvSdefpropName.getTextContent());
        p.putParam("sdefpropPath", document.getSdefpropPath());
        p.putParam("sdefpropValue", document.getSdefpropValue());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, p.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                Base base = new Gson().fromJson(response, Base.class);
                // The reply is read as a Base object. A result other than 1 shows the server
                // message and leaves the screen open for another try.
                if (1 != base.getResult()) {
                    ToastUtil.showFailureToast(base.getMessage());
                    return;
                }
                // Success reports RESULT_OK so the list, or a view screen that opened this editor,
                // can react.
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Code 7 is the edit screen started from the view menu. After a successful edit, this view
        // screen also closes with RESULT_OK, so the list that opened it with code 3 fetches again.
        if (requestCode == 7) {
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }
}
