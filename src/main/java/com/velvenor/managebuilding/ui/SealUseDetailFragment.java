/*
 * Shows one seal-use application (RSealsUseApp) as a form and lets the user edit, save, start,
 * stop or delete it through server posts. initData picks the params and the record; initView wires
 * the pickers, shows the local record at once and then fetches the stored one by id. showApp is
 * the one place that pushes record fields into the views. Dialog callbacks write both the record
 * and its view, so sealUseApp is what saveApp posts, except applyText and agent, which are read
 * back from the views. Each action is gated by params flags, the params type and the record's
 * dataStatus ("new", "abort", "waitCheck").
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.SimpleReturnResponse;
import com.velvenor.managebuilding.common.SimpleToastResponse;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.DDictionary;
import com.velvenor.managebuilding.entity.DDictionaryListOriginal;
import com.velvenor.managebuilding.entity.DataStatus;
import com.velvenor.managebuilding.entity.RSealsUseApp;
import com.velvenor.managebuilding.entity.SealUseDetailParams;
import com.velvenor.managebuilding.entity.SimpleNetworkCallBackDialogParams;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.CheckLineView;
import com.velvenor.managebuilding.widget.MultiLinesView;
import com.velvenor.managebuilding.widget.SingleLineView;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;

/**
 * 用印申请详情页面的fragment
 */
public class SealUseDetailFragment extends BaseFragment {
    /**
     * Record being shown and edited; showApp replaces it whenever server data arrives, so
     * listeners read this field at the time they run instead of holding their own reference.
     */
    private RSealsUseApp sealUseApp;
    /**
     * Screen settings taken from mBaseParams in initData; its type, edit flags and menu flags
     * decide which inputs and actions are available.
     */
    private SealUseDetailParams params;
    /**
     * The views below are assigned by SealUseDetailFragment_ViewBinding during ButterKnife.bind in
     * onCreateView, and are null before that and after unbinding.
     */
    @BindView(R.id.slv_applyNo)
    SingleLineView slvApplyNo;//申请编号
    @BindView(R.id.slv_regStaffName2)
    SingleLineView slvRegStaffName2;//拟稿人
    @BindView(R.id.slv_applydeptName)
    SingleLineView slvApplydeptName;//申请部门名称
    @BindView(R.id.slv_applydeptDate)
    SingleLineView slvApplydeptDate;//申请日期
    @BindView(R.id.slv_sealsType)
    SingleLineView slvSealsType;//印章类型
    @BindView(R.id.slv_applyText)
    MultiLinesView slvApplyText;//申请说明
    @BindView(R.id.clv_isCarryOutName)
    CheckLineView clvIsCarryOutName;//是否已执行
    @BindView(R.id.slv_useName)
    SingleLineView slvUseName;//用印类型
    @BindView(R.id.slv_docBlob)
    SingleLineView slvDocBlob;//文件
    @BindView(R.id.slv_regDate)
    SingleLineView slvRegDate;//登记日期
    @BindView(R.id.slv_dataStatusName)
    SingleLineView slvDataStatusName;//办理状态
    @BindView(R.id.slv_agent)
    SingleLineView slvAgent;//代理人员
    @BindView(R.id.slv_actUseDays)
    SingleLineView slvActUseDays;//使用日期
    @BindView(R.id.slv_actBackDays)
    SingleLineView slvActBackDays;//归还日期
    @BindView(R.id.slv_remark)
    SingleLineView slvRemark;//备注

    /**
     * Must run before initView, which reads params with no null check; it is run again after a
     * successful edit to rebuild state from mBaseParams.
     */
    @Override
    public void initData() {
        super.initData();
        // Falls back to empty params when the host passed some other params type, so later getters
        // never see a null params.
        params = (mBaseParams instanceof SealUseDetailParams) ? (SealUseDetailParams) mBaseParams : new SealUseDetailParams();
        // Without an item an empty record is used, whose id is blank, so loadById later skips the
        // fetch.
        sealUseApp = (params.getItem() == null) ? new RSealsUseApp() : params.getItem();

        // Only type 2 pre-fills the use type with the first oaSealsUse dictionary entry; the reply
        // is asynchronous and may arrive after initView has drawn the form.
        if (2 == params.getType()) {
            loadDefaultUseName();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130969143, container, false);
        // Binding right after inflation sets every annotated view field before initView touches
        // it.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Registers the click handlers, applies the lock and edit flags, then shows the record;
     * onActivityResult also calls it with null arguments to refresh the screen.
     */
    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setTitleCustom(params.getTitle());
        // Each date picker opens on the record's current date; a null selection leaves both the
        // record and the text unchanged.
        slvApplydeptDate.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(BaseTimeDialogFragment.newInstance(sealUseApp.getApplydeptDate())
                        .setCallBack(new BaseTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                if (date != null) {
                                    sealUseApp.setApplydeptDate(date);
                                    slvApplydeptDate.setTextContent(MyDateUtil.formatDate(sealUseApp.getApplydeptDate()));
                                }
                            }
                        }), 0);
            }
        });
        slvActBackDays.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(BaseTimeDialogFragment.newInstance(sealUseApp.getActBackDays())
                        .setCallBack(new BaseTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                if (date != null) {
                                    sealUseApp.setActBackDays(date);
                                    slvActBackDays.setTextContent(MyDateUtil.formatDate(sealUseApp.getActBackDays()));
                                }
                            }
                        }), 0);
            }
        });
        slvActUseDays.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(BaseTimeDialogFragment.newInstance(sealUseApp.getActUseDays())
                        .setCallBack(new BaseTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                if (date != null) {
                                    sealUseApp.setActUseDays(date);
                                    slvActUseDays.setTextContent(MyDateUtil.formatDate(sealUseApp.getActUseDays()));
                                }
                            }
                        }), 0);
            }
        });
        // Seal type allows several picks from the current member's oaSealsType dictionary; texts
        // and codes are stored as two strings joined with "," in the same pick order, e.g. picks
        // with texts A and B and codes 1 and 2 give "A,B" and "1,2", so the two strings must stay
        // in step.
        slvSealsType.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleNetworkCallBackDialogParams dialogParams = new SimpleNetworkCallBackDialogParams();
                dialogParams.setUrl(ApiConst.buildUrl("/velvenorUI/orgAndAuthority/standard/DictManager/dDictionary/getByDictFlagAndMemCodeApp.ht"));
                dialogParams.setParameters(new ParamsNotEmpty()
                        .putParam("memberCode", mCurrentUser.getMemberCode())
                        .putParam("dictFlag", "oaSealsType")
                        .getParams());
                dialogParams.setShowField("recordText");
                dialogParams.setClassOriginal(DDictionaryListOriginal.class);
                showDialog(BaseDialogFragment.newInstance(dialogParams, new SimpleNetworkMultiCallBackDialogFragment<DDictionary>()
                        .setCallBack(new SimpleNetworkMultiCallBackDialogFragment.CallBack<DDictionary>() {
                            @Override
                            public void onSelected(ArrayList<DDictionary> selected) {
                                // An empty or cancelled selection keeps the previous seal type
                                // instead of clearing it.
                                if (selected != null && selected.size() != 0) {
                                    sealUseApp.setSealsType(MyStringUtil.joinObjectField(selected, "recordText", ","));
                                    sealUseApp.setSealsTypeCode(MyStringUtil.joinObjectField(selected, "recordCode", ","));
                                    slvSealsType.setTextContent(sealUseApp.getSealsType());
                                }
                            }
                        })), 0);
            }
        });
        // Use type is a single pick from the oaSealsUse dictionary, the same list that
        // loadDefaultUseName takes its first entry from.
        slvUseName.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleNetworkCallBackDialogParams dialogParams = new SimpleNetworkCallBackDialogParams();
                dialogParams.setUrl(ApiConst.buildUrl("/velvenorUI/orgAndAuthority/standard/DictManager/dDictionary/getByDictFlagAndMemCodeApp.ht"));
                dialogParams.setParameters(new ParamsNotEmpty()
                        .putParam("memberCode", mCurrentUser.getMemberCode())
                        .putParam("dictFlag", "oaSealsUse")
                        .getParams());
                dialogParams.setShowField("recordText");
                dialogParams.setClassOriginal(DDictionaryListOriginal.class);
                showDialog(BaseDialogFragment.newInstance(dialogParams, new SimpleNetworkCallBackDialogFragment<DDictionary>()
                        .setCallBack(new SimpleNetworkCallBackDialogFragment.CallBack<DDictionary>() {
                            @Override
                            public void onSelected(DDictionary dDictionary) {
                                if (dDictionary != null) {
                                    sealUseApp.setUseName(dDictionary.getRecordText());
                                    sealUseApp.setUseCode(dDictionary.getRecordCode());
                                    slvUseName.setTextContent(dDictionary.getRecordText());
                                }
                            }
                        })), 0);
            }
        });
        // For type 1 the box is made read-only by snapping it back to the record's value;
        // setChecked only fires this listener again when the state actually changes, so the reset
        // does not loop. Other types store the flag as "T" or "F".
        clvIsCarryOutName.getCbCheck().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (1 == params.getType()) {
                    clvIsCarryOutName.getCbCheck().setChecked(sealUseApp.isCarryOut());
                } else {
                    sealUseApp.setIsCarryOut((isChecked) ? "T" : "F");
                }

            }
        });
        // Type 1 downloads the attached file when a path exists; other types open a file chooser
        // whose result comes back in onActivityResult with request code 1.
        slvDocBlob.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (1 == params.getType()) {
                    if (!MyStringUtil.isBlank(sealUseApp.getDocPath())) {
                        showDialog(ExtraDownLoadDialogFragment.newInstance("", sealUseApp.getDocPath()), 0);
                    }
                } else {
                    MyUtils.chooseFile(SealUseDetailFragment.this, 1);
                }
            }
        });
        // Type 1 locks the main inputs; the three flags below enable back date, agent and use date
        // on their own, whatever the type.
        if (1 == mBaseParams.getType()) {
            MyViewUtil.setInputEnabled2(false, slvApplydeptDate, slvApplyText, slvSealsType, slvDataStatusName, slvRegDate, slvRemark, slvUseName);
        }
        if (params.isEditBackTime()) {
            slvActBackDays.setInputEnabled(true);
        }
        if (params.isEditAgent()) {
            slvAgent.setInputEnabled(true);
        }
        if (params.isEditActUseDays()) {
            slvActUseDays.setInputEnabled(true);
        }
        // The passed-in record is shown at once and then replaced by the server copy when it has
        // an id.
        showApp(sealUseApp);
        loadById(sealUseApp.getId());
    }


    /**
     * Adds up to five items with the fixed ids 2 to 6, each only when its params flag is set;
     * onOptionsItemSelected matches on the same ids.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (params.isShowMenuConfirm()) {
            MenuUtil.addMenuItem(menu, 2, 2131296804);
        }
        if (params.isShowMenuAlter()) {
            MenuUtil.addMenuItem(menu, 3, 2131296441);
        }
        if (params.isShowMenuDelete()) {
            MenuUtil.addMenuItem(menu, 4, 2131296966);
        }
        if (params.isShowMenuRun()) {
            MenuUtil.addMenuItem(menu, 5, 2131298242);
        }
        if (params.isShowMenuStop()) {
            MenuUtil.addMenuItem(menu, 6, 2131298446);
        }
    }


    /**
     * Each known id runs its action, and the item is still passed to the base class, whose result
     * is what gets returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isConsumed = false;
        if (item == null) {
            return isConsumed;
        }
        // 菜单id与onCreateOptionsMenu中添加的一致
        if (2 == item.getItemId()) {
            // Plain save; SimpleReturnResponse handles the reply through the activity.
            saveApp(sealUseApp, new SimpleReturnResponse(mActivity));
        }
        if (5 == item.getItemId()) {
            // Run saves first and starts the flow only after that save succeeds.
            saveAndRun(sealUseApp);
        }
        if (6 == item.getItemId()) {
            // Stopping needs the workflow run id as well as the record id.
            abortFlow(sealUseApp.getId(), sealUseApp.getRunId());
        }
        if (3 == item.getItemId()) {
            startEdit();
        }
        if (4 == item.getItemId()) {
            deleteApp(sealUseApp.getId());
        }

        isConsumed = super.onOptionsItemSelected(item);
        return isConsumed;
    }

    /**
     * Only "new" or "abort" records may be edited: it opens SealUseDetailActivity as type 3 on the
     * same record object, with the confirm and run menus and request code 7, and returns false;
     * otherwise it shows a toast and returns true.
     */
    protected boolean startEdit() {
        if (MyStringUtil.equalsTrimmed("new", sealUseApp.getDataStatus())
                || MyStringUtil.equalsTrimmed("abort", sealUseApp.getDataStatus())) {
            SealUseDetailParams editParams = new SealUseDetailParams();
            editParams.setType(3);
            editParams.setTitle(MyStringUtil.getStringResources(new int[]{2131298287, 2131296441}));
            editParams.setItem(sealUseApp);
            editParams.setShowMenuConfirm(true);
            editParams.setShowMenuRun(true);
            SealUseDetailActivity.newInstance(this, SealUseDetailActivity.class, editParams, 7);
            return false;
        } else {
            ToastUtil.showResToast(2131297059);
        }
        return true;
    }

    /**
     * Request 7 is the edit screen opened by startEdit and request 1 is the file chooser from the
     * document field; any result other than RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 7) {
                // Passes success upward so the screen that opened this one also sees RESULT_OK,
                // then rebuilds the params and the form, which reloads the record from the server.
                mActivity.setResult(Activity.RESULT_OK);
                initData();
                initView(null, null);
            }
            if (requestCode == 1) {
                // data is read only for request 1 under RESULT_OK, where the chooser supplies the
                // Uri of the picked file.
                final String pathSelected = FileUtil.getPath(getActivity(), data.getData());
                if (!MyStringUtil.isBlank(pathSelected)) {
                    // Uploads against the current record id and the given table name string; when
                    // the returned path is not blank, the record keeps the full path for later
                    // download and the file name for display.
                    FileUploadDialgFragment dialog = FileUploadDialgFragment.newInstance(pathSelected, sealUseApp.getId(), "imsoa.r_seals_use_app")
                            .setCallBack(new FileUploadDialgFragment.CallBack() {
                                @Override
                                public void onUploaded(String newPath) {
                                    if (!MyStringUtil.isBlank(newPath)) {
                                        sealUseApp.setDocPath(newPath);
                                        sealUseApp.setDocBlob(FileUtil.getFileName(newPath));
                                        slvDocBlob.getTvContent().setText(sealUseApp.getDocBlob());
                                    }
                                }
                            });
                    showDialog(dialog, 0);
                }
            }
        }
    }

    /**
     * Null input is ignored, so an empty fetch keeps the current form; otherwise the argument
     * becomes the current record, and later saves send its values plus any edits made after this
     * call.
     */
    private void showApp(RSealsUseApp sealUseApp) {
        if (sealUseApp != null) {
            this.sealUseApp = sealUseApp;
            slvActBackDays.getTvContent().setText(MyDateUtil.formatDate(sealUseApp.getActBackDays()));
            slvActUseDays.getTvContent().setText(MyDateUtil.formatDate(sealUseApp.getActUseDays()));
            slvAgent.getTvContent().setText(sealUseApp.getAgent());
            slvApplydeptDate.getTvContent().setText(MyDateUtil.formatDate(sealUseApp.getApplydeptDate()));
            slvApplydeptName.getTvContent().setText(sealUseApp.getApplydeptName());
            slvApplyNo.getTvContent().setText(sealUseApp.getApplyNo());
            slvApplyText.getTvContent().setText(sealUseApp.getApplyText());
            // The status code is shown as its display name, while the raw code stays in the record
            // for the status checks.
            slvDataStatusName.getTvContent().setText(DataStatus.getDataStatusName(sealUseApp.getDataStatus()));
            slvDocBlob.getTvContent().setText(sealUseApp.getDocBlob());
            clvIsCarryOutName.getCbCheck().setChecked(sealUseApp.isCarryOut());
            // Registration date uses a fixed yyyy-MM-dd pattern, unlike the other dates, which go
            // through formatDate.
            slvRegDate.getTvContent().setText(MyDateUtil.formatWithPatternSafe(sealUseApp.getRegDate(), "yyyy-MM-dd"));
            slvRegStaffName2.getTvContent().setText(sealUseApp.getRegStaffName());
            slvRemark.getTvContent().setText(sealUseApp.getRemark());
            slvSealsType.getTvContent().setText(sealUseApp.getSealsType());
            slvUseName.setTextContent(sealUseApp.getUseName());
        }
    }

    /**
     * Needs a record with an id and status "new" or "abort"; it posts the save, and the response
     * starts runFlow only when isSuccess reports success, so a failed save never starts the flow.
     */
    private void saveAndRun(RSealsUseApp sealUseApp) {
        if (sealUseApp != null && !MyStringUtil.isBlank(sealUseApp.getId())) {
            // Kept as a final local so the response callback, which runs later, can use it.
            final String id = sealUseApp.getId();
            if (MyStringUtil.equalsTrimmed("new", sealUseApp.getDataStatus())
                    || MyStringUtil.equalsTrimmed("abort", sealUseApp.getDataStatus())) {
                saveApp(sealUseApp, new SimpleToastResponse() {
                    @Override
                    public void onVolleyResponse(String response) throws JSONException {
                        super.onVolleyResponse(response);
                        if (isSuccess()) {
                            runFlow(id);
                        }
                    }
                });
            } else {
                ToastUtil.showResToast(2131297059);
            }
        }
    }

    /**
     * Posts the id to the app-run endpoint with a progress indicator shown; SimpleReturnResponse
     * handles the reply.
     */
    protected void runFlow(String id) {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/flowManage/rSealsUseApp/appRun.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", id);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), new SimpleReturnResponse(mActivity));
    }

    /**
     * Does nothing without an id or when runId is 0, and a record not in "waitCheck" status only
     * gets a toast. Otherwise it asks the server to end the run with dataStatus "abort", the
     * status that allows editing, deleting and running again here.
     */
    private void abortFlow(String id, long runId) {
        if (!TextUtils.isEmpty(id) && runId != 0) {
            if (MyStringUtil.equalsTrimmed("waitCheck", sealUseApp.getDataStatus())) {
                String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/flowManage/rSealsUseApp/appOverFlowStatus.ht");
                ParamsNotEmpty params = new ParamsNotEmpty();
                params.putParam("id", id);
                params.putParam("runId", String.valueOf(runId));
                params.putParam("dataStatus", "abort");
                MyUtils.showProgressDefault(getActivity());
                mActivity.volleyPost(url, params.getParams(), new SimpleReturnResponse(mActivity));
            } else {
                ToastUtil.showResToast(2131297714);
            }
        }
    }

    /**
     * A blank id does nothing; only "new" or "abort" records are sent, with deleteFormRecord
     * passed as the string "true".
     */
    private void deleteApp(String id) {
        if (!TextUtils.isEmpty(id)) {
            if (MyStringUtil.equalsTrimmed("new", sealUseApp.getDataStatus())
                    || MyStringUtil.equalsTrimmed("abort", sealUseApp.getDataStatus())) {
                String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/flowManage/rSealsUseApp/delWithProcessRunById.ht");
                ParamsNotEmpty params = new ParamsNotEmpty();
                params.putParam("id", id);
                params.putParam("deleteFormRecord", String.valueOf(true));
                MyUtils.showProgressDefault(getActivity());
                mActivity.volleyPost(url, params.getParams(), new SimpleReturnResponse(mActivity));
            } else {
                ToastUtil.showResToast(2131297059);
            }
        }
    }

    /**
     * Stops with a toast when apply text, seal type or use type is empty, before any status check.
     * Saving is allowed for "new" or "abort" records, or when params mark the screen as opened
     * from a flow; the caller's response decides what happens next.
     */
    private void saveApp(RSealsUseApp sealUseApp, VolleyResponse response) {
        if (sealUseApp != null) {
            if (slvApplyText.isContentEmpty() || slvSealsType.isContentEmpty() || slvUseName.isContentEmpty()) {
                ToastUtil.showResToast(2131297698);
                return;
            }
            if (MyStringUtil.equalsTrimmed("new", sealUseApp.getDataStatus())
                    || MyStringUtil.equalsTrimmed("abort", sealUseApp.getDataStatus()) || params.isFromFlow()) {
                String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/flowManage/rSealsUseApp/appSave.ht");
                ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
                // Record fields go in first, then applyText and agent are taken from the views,
                // because those two are typed in directly and never written back into the record.
                paramsNotEmpty.putObject(sealUseApp);
                paramsNotEmpty.putParam("applyText", slvApplyText.getTextContent());
                paramsNotEmpty.putParam("agent", slvAgent.getTextContent());
                MyUtils.showProgressDefault(getActivity());
                mActivity.volleyPost(url, paramsNotEmpty.getParams(), response);
            } else {
                ToastUtil.showResToast(2131297059);
            }
        }
    }

    /**
     * Silent fetch: a blank id skips the request, and errors are neither handled nor toasted.
     */
    private void loadById(String appId) {
        if (!MyStringUtil.isBlank(appId)) {
            String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/flowManage/rSealsUseApp/appGetById.ht");
            ParamsNotEmpty params = new ParamsNotEmpty();
            params.putParam("id", appId);
            mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
                @Override
                public void onVolleyError(VolleyError error) {

                }

                @Override
                public void onVolleyResponse(String response) throws JSONException {
                    // The reply is read as a BaseOriginal whose data holds the record; showApp
                    // ignores a null data field.
                    BaseOriginal<RSealsUseApp> original = new Gson().fromJson(response, new TypeToken<BaseOriginal<RSealsUseApp>>() {
                    }.getType());
                    showApp(original.getData());
                }

                @Override
                public boolean ifToastError() {
                    return false;
                }
            });
        }
    }

    /**
     * Sends the same dictionary request as the use-type picker but without a dialog; errors are
     * swallowed and not toasted.
     */
    private void loadDefaultUseName() {
        String url = ApiConst.buildUrl("/velvenorUI/orgAndAuthority/standard/DictManager/dDictionary/getByDictFlagAndMemCodeApp.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
        paramsNotEmpty.putParam("dictFlag", "oaSealsUse");
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                BaseOriginal<DDictionary> original = new Gson().fromJson(response, new TypeToken<BaseOriginal<DDictionary>>() {
                }.getType());
                // Missing or empty rows leave the use type untouched.
                if (original == null || original.getRows() == null || original.getRows().size() == 0) {
                    return;
                }
                // The first row is the default: for rows [X, Y], the code and text of X are stored
                // in the record and shown.
                DDictionary dictionary = original.getRows().get(0);
                if (dictionary == null) {
                    return;
                }
                sealUseApp.setUseCode(dictionary.getRecordCode());
                sealUseApp.setUseName(dictionary.getRecordText());
                slvUseName.setTextContent(dictionary.getRecordText());
            }

            @Override
            public boolean ifToastError() {
                return false;
            }
        });
    }
}
