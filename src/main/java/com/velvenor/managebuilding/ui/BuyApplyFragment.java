/*
 * Shows one purchase application for viewing or creating, and sends save, run, delete and abort
 * requests for it to the server. onCreate reads the mode and the rBuyappMain item from
 * mBaseParams, seeds the code fields and derives menuMode from the status. initView fills the
 * views and locks them in modes 4 and 5, and onCreateOptionsMenu offers actions by mode. Pickers
 * and confirm dialogs all report back through onActivityResult, which stores choices in the code
 * fields and in buyappMain, or starts delete or run once confirmed.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.entity.rBuyappMain;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineView;

import java.util.Date;

import org.json.JSONException;

public class BuyApplyFragment extends BaseFragment implements View.OnClickListener {
    // 主键
    private String buyappId;
    // 采购申请
    private rBuyappMain buyappMain;
    @BindView(R.id.sl_buyapply_materialKind)
    SingleLineView slMaterialKindName;
    // 采购用途
    @BindView(R.id.sl_buyapply_buypurpose)
    SingleLineView slBuyPurposeName;
    //关联项目
    @BindView(R.id.sl_buyapply_project)
    SingleLineView slProjectName;
    @BindView(R.id.sl_buyapply_buyCom)
    MultiLinesViewNew etBuyappCom;
    // 备注
    @BindView(R.id.sl_buyapply_remark)
    MultiLinesViewNew etRemark;
    // 申请日期
    @BindView(R.id.sl_buyapply_date)
    SingleLineView slBuyappDate;
    @BindView(R.id.sl_buyapply_mainPro)
    SingleLineView slMainproject;
    // 申请人
    @BindView(R.id.sl_buyapply_buyappName)
    SingleLineView slBuyappName;
    // 申请部门
    @BindView(R.id.sl_buyapply_dept)
    SingleLineView slBuyappDeptName;
    // 审批状态
    @BindView(R.id.sl_buyapply_status)
    SingleLineView slBuyappStatus;
    // 申请编号
    @BindView(R.id.sl_buyapply_no)
    SingleLineView slBuyappNo;
    /**
     * Codes that go with the displayed names; onActivityResult sets them from the pickers and
     * submitBuyapp sends them. In new mode they start as empty strings, except the department,
     * which starts as the current user's department code.
     */
    private String materialKindCode;
    private String buyPurposeCode;
    private String buyappDeptCode;
    private String projectId;
    /**
     * Read from the item in detail mode, but submitBuyapp never sends this field; it sends the
     * literal "0" instead, and only for new applications.
     */
    private String buyappSum;

    /**
     * 1:详情，2:新建
     */
    private int sourceType;

    /**
     * 2 for new, 3 for a "new" or "abort" status, 4 for "waitCheck", 5 for any other status, and 0
     * if sourceType is neither 1 nor 2. It decides both the menu and whether the views are locked.
     */
    private int menuMode;
    /**
     * Request codes for pickers and confirm dialogs. onActivityResult tests each one with a
     * separate if, so the codes it checks must stay distinct.
     */
    private int materialKindRequestCode = 0;
    private int projectRequestCode = 1;
    private final int firstCode = 2;
    private final int secondCode = 3;
    private final int thirdCode = 4;
    private final int fourthCode = 5;
    /**
     * Equals the literal 6 that chooseDept passes, so the department picker's result is handled
     * under this code.
     */
    private final int fifthCode = 6;
    private int runRequestCode = 7;
    private int deleteRequestCode = 8;
    private int purposeRequestCode = 9;


    /**
     * Holds the host activity between onAttach and onDetach.
     */
    private CallBack callBack;

    /**
     * Implemented by the host activity. It is called only after the first successful save of a new
     * application, and always with from set to 3.
     */
    public interface CallBack {
        void onBuyappSaved(rBuyappMain buyappMain, int from);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement CallBack, or this cast throws ClassCastException.
        callBack = (CallBack) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callBack = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.buyapply);
        // The list screen puts these into mBaseParams: 2 with a fresh item for a new application,
        // or 1 with the tapped row for an existing one.
        sourceType = mBaseParams.getFrom();
        buyappMain = (rBuyappMain) mBaseParams.getItem();
        buyappId = buyappMain.getId();
        if (sourceType == 2) {
            menuMode = 2;
            materialKindCode = "";
            buyappSum = "0";
            buyappDeptCode = mCurrentUser.getDeptCode();
            projectId = "";
            buyPurposeCode = "";
        }
        if (sourceType == 1) {
            materialKindCode = buyappMain.getMaterialKindCode();
            buyappDeptCode = buyappMain.getBuyappDeptCode();
            projectId = buyappMain.getProjectId();
            buyPurposeCode = buyappMain.getBuyPurposeCode();
            buyappSum = buyappMain.getBuyappSum();
            String buyAppStatusName = buyappMain.getBuyappStatusName();
            // Status names are compared ignoring case, so "ABORT" also gives mode 3 and
            // "WAITCHECK" gives mode 4. Any other name, including null, gives mode 5.
            if ("new".equalsIgnoreCase(buyAppStatusName) || "abort".equalsIgnoreCase(buyAppStatusName)) {
                //暂存
                menuMode = 3;
            } else if ("waitCheck".equalsIgnoreCase(buyAppStatusName)) {
                //待审批
                menuMode = 4;
            } else {
                menuMode = 5;
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Modes 5 and 0 inflate no menu, so the screen then offers no save, run, delete or abort
        // action.
        switch (menuMode) {
            case 2:
                inflater.inflate(R.menu.menu_special_first_menu, menu);
                break;
            case 3:
                inflater.inflate(R.menu.third_menu, menu);
                break;
            case 4:
                inflater.inflate(R.menu.menu_apply_second, menu);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean shouldReturn = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.menu_save:
                if (validateRequired()) submitBuyapp("save");
                break;
            case R.id.menu_run:
                if (validateRequired()) {
                    // Run waits for the confirm dialog. Its OK comes back to onActivityResult
                    // under runRequestCode, which then calls submitBuyapp("run").
                    showDialog(BaseConfirmDialogFragment.newInstance(R.string.sureRun), runRequestCode);
                }
                break;
            case R.id.menu_delete:
                // The delete confirmation returns under deleteRequestCode, and only then is
                // deleteBuyapp called.
                showDialog(BaseConfirmDialogFragment.newInstance(R.string.sureDelete), deleteRequestCode);
                break;
            case R.id.menu_abort:
                // Abort is sent immediately, without a confirm dialog.
                abortBuyapp();
                break;
            default:
                shouldReturn = super.onOptionsItemSelected(item);
                break;
        }
        return shouldReturn;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_details_buyapply;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Detail mode shows the stored values. The status text goes through MyUtils.setStatusText
        // with the raw status name.
        if (sourceType == 1) {
            slMaterialKindName.setTextContent(buyappMain.getMaterialKindName());
            slBuyPurposeName.setTextContent(buyappMain.getBuyPurposeName());
            slProjectName.setTextContent(buyappMain.getProjectName());
            etBuyappCom.setTextContent(buyappMain.getBuyappCom());
            etRemark.setTextContent(buyappMain.getRemark());
            slBuyappDate.setTextContent(buyappMain.getBuyappDate());
            slBuyappName.setTextContent(buyappMain.getBuyappName());
            slBuyappDeptName.setTextContent(buyappMain.getBuyappDeptName());
            MyUtils.setStatusText(getActivity(), slBuyappStatus.getViewContent(), buyappMain.getBuyappStatusName());
            slBuyappNo.setTextContent(buyappMain.getBuyappNo());
        } else {
            //新建
            slBuyappDate.setTextContent(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
            slBuyappName.setTextContent(mCurrentUser.getRealName());
            slBuyappDeptName.setTextContent(mCurrentUser.getDeptName());
            MyUtils.setStatusText(getActivity(), slBuyappStatus.getViewContent(), "new");
        }

        // Waiting and finished applications are read-only. Only the content views are disabled;
        // the row listeners below are still attached.
        if (4 == menuMode || 5 == menuMode) {
            disableEditing();
        }
        // Clicks on these four rows come to onClick, which dispatches on the tag.
        slMaterialKindName.setOnClickContentListener(this);
        slBuyPurposeName.setOnClickContentListener(this);
        slProjectName.setOnClickContentListener(this);
        slBuyappDeptName.setOnClickContentListener(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, parent, savedInstanceState);
        // Fills the @BindView fields from the inflated view through the generated
        // BuyApplyFragment_ViewBinding; those fields stay null until this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must hold the row's layout id as an Integer. A click whose tag is
        // missing or of another type is ignored.
        if (v.getTag() instanceof Integer) {
            int tag = (int) v.getTag();
            switch (tag) {
                case R.id.sl_buyapply_materialKind:
                    chooseMaterialKind();
                    break;
                case R.id.sl_buyapply_buypurpose:
                    // The chosen purpose comes back through onActivityResult under
                    // purposeRequestCode as a CustomerDialog extra.
                    showDialog(BuyPurposeDialogFragment.newInstance("detail"), purposeRequestCode);
                    break;
                case R.id.sl_buyapply_project:
                    chooseProject();
                    break;
                case R.id.sl_buyapply_dept:
                    chooseDept();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 将控件设置为不可编辑
     */
    private void disableEditing() {
        slMaterialKindName.getViewContent().setEnabled(false);
        slBuyPurposeName.getViewContent().setEnabled(false);
        slProjectName.getViewContent().setEnabled(false);
        etBuyappCom.getViewContent().setEnabled(false);
        etRemark.getViewContent().setEnabled(false);
        slBuyappDate.getViewContent().setEnabled(false);
        slMainproject.getViewContent().setEnabled(false);
        slBuyappDeptName.getViewContent().setEnabled(false);
    }

    private void chooseMaterialKind() {
        // Opens the generic tree picker on the material-kind tree. Nodes are linked by id and pid
        // and titled by name, the root node has an empty id and name, and the request is filtered
        // by the user's member code and dataStatus "publish".
        SimpleTreeListParams treeListParams = new SimpleTreeListParams();
        ZTreeNode root = new ZTreeNode();
        root.setName("");
        root.setId("");
        treeListParams.setItem(root);

        treeListParams.setChildField("id");
        treeListParams.setParentField("pid");
        treeListParams.setTitleField("name");
        treeListParams.setTitle("物料类别");
        treeListParams.setClassOriginal(ZTreeNodeListOriginal.class);
        treeListParams.setUrl("/ZTree/TreeNodeData/getAppMaterialKindTree.ht");
        treeListParams.setParamsNotEmpty(new ParamsNotEmpty().putParam("memberCode", CurrentUser.newInstance(mActivity).getMemberCode())
                .putParam("dataStatus", "publish"));
        BaseVolleyActivity.newInstance(this, ZTreeListActivity.class,
                treeListParams, materialKindRequestCode);
    }

    private void chooseDept() {
        // Same tree picker as for material kinds, but on the department tree. It adds extParam2 as
        // the content field, sends type "mobile", and uses request code 6.
        SimpleTreeListParams treeListParams = new SimpleTreeListParams();
        ZTreeNode root = new ZTreeNode();
        root.setName("");
        root.setId("");
        treeListParams.setItem(root);
        treeListParams.setChildField("id");
        treeListParams.setParentField("pid");
        treeListParams.setTitleField("name");
        treeListParams.setContentField("extParam2");
        treeListParams.setTitle("选择部门");
        treeListParams.setClassOriginal(ZTreeNodeListOriginal.class);
        treeListParams.setUrl("/ZTree/TreeNodeData/getAllDeptTree.ht");
        treeListParams.setParamsNotEmpty(new ParamsNotEmpty().putParam("memberCode", CurrentUser.newInstance(mActivity).getMemberCode())
                .putParam("type", "mobile"));
        BaseVolleyActivity.newInstance(this, ZTreeListActivity.class, treeListParams, 6);
    }

    //选择关联项目
    private void chooseProject() {
        // The chosen project comes back as a ProjectCollectContent extra, which onActivityResult
        // reads under projectRequestCode.
        Intent intent = new Intent(getActivity(), ProjectChooseListActivity.class);
        startActivityForResult(intent, projectRequestCode);
    }

    // 提交前验证必填项目
    private boolean validateRequired() {
        // Only material kind and purpose are required, and they are checked by their displayed
        // text. For example, a blank purpose shows alertRequired and returns false, so neither
        // save nor the run dialog happens.
        boolean validateRequred = true;
        if (TextUtils.isEmpty(slMaterialKindName.getTextContent())
                || TextUtils.isEmpty(slBuyPurposeName.getTextContent())) {
            ToastUtil.showResToast(R.string.alertRequired);
            validateRequred = false;
        }
        return validateRequred;
    }

    // 提交请求
    private void submitBuyapp(String model) {
        // Save and run share one endpoint; model is sent as saveOrRun and is either "save" or
        // "run".
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/matPurchaseManage/rBuyappMain/run.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        //id
        paramsNotEmpty.putParam("id", buyappId);
        // Each choice is sent twice, as its code from the field and as its name from the view.
        paramsNotEmpty.putParam("materialKindCode", materialKindCode);
        paramsNotEmpty.putParam("materialKindName", slMaterialKindName.getTextContent());
        paramsNotEmpty.putParam("buyPurposeCode", buyPurposeCode);
        paramsNotEmpty.putParam("buyPurposeName", slBuyPurposeName.getTextContent());
        paramsNotEmpty.putParam("projectName", slProjectName.getTextContent());
        paramsNotEmpty.putParam("projectId", projectId);
        paramsNotEmpty.putParam("buyappCom", etBuyappCom.getTextContent());
        paramsNotEmpty.putParam("buyappDeptName", slBuyappDeptName.getTextContent());
        paramsNotEmpty.putParam("buyappDeptCode", buyappDeptCode);
        if (sourceType == 2) {
            paramsNotEmpty.putParam("buyappSum", "0");
        }
        //备注
        paramsNotEmpty.putParam("remark", etRemark.getTextContent());
        paramsNotEmpty.putParam("saveOrRun", model);
        // The progress dialog is dismissed in onVolleyResponse.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                SuccessMessage successMessage = new Gson()
                        .fromJson(response, SuccessMessage.class);
                // A null result shows noResult, "1" is success, and "0" shows the server's
                // message. Any other result only dismisses the progress dialog.
                if (successMessage.getResult() == null) {
                    ToastUtil.showResToast(R.string.noResult);
                } else {
                    if (successMessage.getResult() != null && "1".equalsIgnoreCase(successMessage.getResult())) {
                        ToastUtil.showResToast(R.string.submitSuccess);
                        // The first save of a new application keeps this screen open and hands
                        // buyappMain to the host through CallBack. Running, or saving an existing
                        // application, finishes the host with RESULT_OK, which makes the list
                        // screen reload.
                        if (sourceType == 2 && model.equalsIgnoreCase("save")) {
                            getActivity().setResult(getActivity().RESULT_OK);
                            callBack.onBuyappSaved(buyappMain, 3);
                        } else {
                            getActivity().setResult(getActivity().RESULT_OK);
                            getActivity().finish();
                        }
                    }
                    if (successMessage.getResult() != null && "0".equalsIgnoreCase(successMessage.getResult())) {
                        ToastUtil.showToast(successMessage.getMessage());
                    }
                }
            }
        });
    }

    // 删除
    private void deleteBuyapp() {
        // Sends only the id; createOperationResponse handles the reply.
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/matPurchaseManage/rBuyappMain/delIds.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        //id
        paramsNotEmpty.putParam("id", buyappId);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), createOperationResponse());
    }

    // 作废
    private void abortBuyapp() {
        // Marks the application as "abort" and passes the item's runId along with the id.
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/matPurchaseManage/rBuyappMain/overFlowStatus.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        //id
        paramsNotEmpty.putParam("id", buyappId);
        //状态
        paramsNotEmpty.putParam("buyappStatusName", "abort");
        paramsNotEmpty.putParam("runId", buyappMain.getRunId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), createOperationResponse());
    }

    /**
     * Shared by delete and abort. Results are read as in submitBuyapp, but success always sets
     * RESULT_OK and finishes the host.
     */
    private VolleyResponse createOperationResponse() {
        return new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                SuccessMessage successMessage = new Gson()
                        .fromJson(response, SuccessMessage.class);
                if (successMessage.getResult() == null) {
                    ToastUtil.showResToast(R.string.noResult);
                } else {
                    if (successMessage.getResult() != null && "1".equalsIgnoreCase(successMessage.getResult())) {
                        ToastUtil.showResToast(R.string.submitSuccess);
                        getActivity().setResult(getActivity().RESULT_OK);
                        getActivity().finish();
                    }
                    if (successMessage.getResult() != null && "0".equalsIgnoreCase(successMessage.getResult())) {
                        ToastUtil.showToast(successMessage.getMessage());
                    }
                }
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled picker or dialog leaves the fields
        // and buyappMain unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == materialKindRequestCode) {
                // The tree picker returns a SimpleTreeListParams under EXTRA_PARAMS, with the
                // picked node as its item. The node's id becomes the code and its name the
                // displayed text.
                ZTreeNode node = (ZTreeNode) ((SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS)).getItem();
                materialKindCode = node.getId();
                slMaterialKindName.setTextContent(node.getName());
                buyappMain.setMaterialKindName(node.getName());
                buyappMain.setMaterialKindCode(materialKindCode);
            }

            if (requestCode == projectRequestCode) {
                ProjectCollectOriginal.ProjectCollectContent projectCollect = (ProjectCollectOriginal.ProjectCollectContent) data.getSerializableExtra("com.velvenor.managebuilding.ui.ProjectChooseListFragment.EXTRA_CONTENT");
                projectId = projectCollect.getId();
                slProjectName.setTextContent(projectCollect.getProjectName());
                buyappMain.setProjectId(projectId);
                buyappMain.setProjectName(projectCollect.getProjectName());
            }

            if (requestCode == fifthCode) {
                ZTreeNode node = (ZTreeNode) ((SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS)).getItem();
                // The department code is taken from the node's extParam rather than from its id.
                buyappDeptCode = node.getExtParam();
                slBuyappDeptName.setTextContent(node.getName());
                buyappMain.setBuyappDeptCode(buyappDeptCode);
                buyappMain.setBuyappDeptName(node.getName());

            }
            if (requestCode == purposeRequestCode) {
                CustomerDialog customer = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                buyPurposeCode = customer.getId();
                slBuyPurposeName.setTextContent(customer.getName());
                buyappMain.setBuyPurposeCode(buyPurposeCode);
                buyappMain.setBuyPurposeName(customer.getName());
            }
            // Confirm dialogs report OK as RESULT_OK, which is what starts the delete or run
            // request here.
            if (requestCode == deleteRequestCode) {
                deleteBuyapp();
            }
            if (requestCode == runRequestCode) {
                submitBuyapp("run");
            }
        }
    }

}
