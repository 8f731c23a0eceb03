/*
 * Abstract base for a management reimbursement form. It inflates the shared layout and fills the
 * department, owner kind, object and pay-mode defaults from the current user. Subclasses load
 * their own data through loadFormData and set up extra views through initExtraViews. Each picker
 * is started with its own request code (0 contract/order/project, 1 attachment, 3 owner kind, 4
 * object, 8 department), and onActivityResult writes each result into protected fields that
 * subclasses can read. The chosen owner kind (mCategoryId) decides which picker the object row
 * opens and how its result is read, so the kind must be set before the object. Watchers on both
 * amount fields keep the balance equal to the reimbursed amount minus the offset.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.DynamicConfigLab;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public abstract class ManagelReimburseFragment extends BaseFragment {
    protected SingleLineViewNew mViewTitle;
    protected SingleLineViewNew mViewSubject;

    protected EditText mEtRemark;
    protected SingleLineViewNew mViewReimburseAmount;
    protected SingleLineViewNew mViewOffsetAmount;
    protected SingleLineViewNew mViewDate;
    protected SingleLineViewNew mViewBalanceAmount;
    protected SingleLineViewNew mViewContract;

    protected SingleLineViewNew mViewBudget;
    protected SingleLineViewNew mViewReason;
    protected SingleLineViewNew mViewAccount;

    protected RadioGroup mRgPayType;
    protected RadioButton mRbOffset;
    protected RadioButton mRbNoOffset;

    protected TextView mTvDept;
    protected SingleLineViewNew mViewPayee;
    protected SingleLineViewNew mViewBank;

    protected SingleLineViewNew mViewAccountNo;
    protected SingleLineViewNew mViewOwnerKind;// 所有者性质
    protected SingleLineViewNew mViewObject;//对象

    protected TextView mTvFilePath;
    protected ImageView mIvAttachment;

    /**
     * Last association type returned by the contract chooser, either ORDER, CONTRACT or PROJECT.
     * It decides which group of the fields below is filled.
     */
    private String mContractType = "";
    /**
     * Only one association is kept at a time. A contract result fills the mContract fields, an
     * order result fills mOrderId, mOrderName and mJobType, and a project result fills mProjectId
     * and mProjectName. Each result clears the other groups to empty strings. All of these stay
     * null until the first chooser result.
     */
    protected String mContractId;
    protected String mOrderId;
    protected String mContractJobNo;
    protected String mContractMemberCode;
    protected String mContractName;
    protected String mOrderName;
    protected String mProjectId;
    protected String mProjectName;
    protected String mJobType;
    protected String mMemberDeptCode; //记录当前选中合同/工单/项目的所关联单位code
    /**
     * Holds mFlagYes ("T") when offsetting and mFlagNo ("F") otherwise. It starts as "F" in
     * onCreate and is then switched by the pay-type radio group.
     */
    protected String mPayModeFlag;

    protected String mRemark = "";
    /**
     * Path of the attached file. An empty string means no attachment, and clearDocument resets it
     * together with mDocName.
     */
    protected String mDocPath = "";
    protected String mDefaultValue = "";
    protected String mDocName = "";
    protected String mFlagYes = "T";//是
    protected String mFlagNo = "F";//否
    protected String mDeptName = "";
    protected String mDeptCode = "";//部门code
    /**
     * The owner kind and object are kept as a pair: mCategoryId selects the object picker, and
     * mMemberName and mMemberCode hold the object chosen for that kind. The object is cleared
     * whenever the kind changes.
     */
    protected String mCategoryName = "";//所有者性质分类
    protected String mCategoryId = "";//所有者性质id
    protected String mMemberName = "";
    protected String mMemberCode = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        // The host activity is cast to BaseVolleyActivity, so this fragment must be placed in one.
        mActivity = (BaseVolleyActivity) getActivity();
        mDeptName = mCurrentUser.getDeptName();
        mDeptCode = mCurrentUser.getDeptCode();
        // The default kind is "01" (company expense), with the current user's member as the
        // object, which matches the company branch of the object picker.
        mCategoryName = "公司费用";
        mCategoryId = "01";
        mMemberName = mCurrentUser.getMemberName();//默认对象公司费用
        mMemberCode = mCurrentUser.getMemberCode();
        mPayModeFlag = mFlagNo;//默认为不冲抵

        // This runs in onCreate, which comes before onCreateView. On a first creation, every view
        // field is still null while a subclass's loadFormData executes.
        loadFormData();
    }

    protected abstract void loadFormData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_management_reimburse, container, false);
        mViewTitle = (SingleLineViewNew) view.findViewById(R.id.viewTitle);
        mViewSubject = (SingleLineViewNew) view.findViewById(R.id.viewSubject);
        mViewDate = (SingleLineViewNew) view.findViewById(R.id.viewDate);
        mViewContract = (SingleLineViewNew) view.findViewById(R.id.viewContract);

        mViewBudget = (SingleLineViewNew) view.findViewById(R.id.viewBudget);
        mViewReason = (SingleLineViewNew) view.findViewById(R.id.viewReason);
        mViewAccount = (SingleLineViewNew) view.findViewById(R.id.viewAccount);

        mEtRemark = (EditText) view.findViewById(R.id.etRemark);
        mViewReimburseAmount = (SingleLineViewNew) view.findViewById(R.id.viewReimburseAmount);
        mViewOffsetAmount = (SingleLineViewNew) view.findViewById(R.id.viewOffsetAmount);
        mViewBalanceAmount = (SingleLineViewNew) view.findViewById(R.id.viewBalanceAmount);
        mTvDept = (TextView) view.findViewById(R.id.tvDept);

        mViewPayee = (SingleLineViewNew) view.findViewById(R.id.viewPayee);
        mViewBank = (SingleLineViewNew) view.findViewById(R.id.viewBank);
        mViewAccountNo = (SingleLineViewNew) view.findViewById(R.id.viewAccountNo);

        mViewOwnerKind = (SingleLineViewNew) view.findViewById(R.id.viewOwnerKind);
        mViewObject = (SingleLineViewNew) view.findViewById(R.id.viewObject);
        mRgPayType = (RadioGroup) view.findViewById(R.id.rgPayType);
        mRbNoOffset = (RadioButton) view.findViewById(R.id.rbNoOffset);
        mRbOffset = (RadioButton) view.findViewById(R.id.rbOffset);

        // Offset input starts locked because the default pay mode is no offset. Only choosing
        // rbOffset unlocks it.
        mViewOffsetAmount.setInputEnabled(false);
        // Each amount field gets its own watcher instance, and both run the same recomputation, so
        // editing either field refreshes the balance.
        mViewReimburseAmount.getTvContent().addTextChangedListener(createAmountWatcher());
        mViewOffsetAmount.getTvContent().addTextChangedListener(createAmountWatcher());
        // Keeps mPayModeFlag and the offset field in step. Offset mode unlocks input. No-offset
        // mode writes "0.0" into the offset and locks it, so an earlier offset value is not kept
        // while offsetting is off.
        mRgPayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbOffset:
                        mPayModeFlag = mFlagYes;
                        mViewOffsetAmount.setInputEnabled(true);
                        break;
                    case R.id.rbNoOffset:
                        mPayModeFlag = mFlagNo;
                        mViewOffsetAmount.setTextContent("0.0");
                        mViewOffsetAmount.setInputEnabled(false);
                        break;
                }
            }
        });
        mTvFilePath = (TextView) view.findViewById(R.id.tvFilePath);
        mIvAttachment = (ImageView) view.findViewById(R.id.ivAttachment);

        mIvAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the current path. Its result comes back under request code 1
                // as either a new path or the clear marker.
                DialogFragment dialog = ExtraUpLoadDialogFragment.newInstance(mDocPath);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                dialog.setTargetFragment(ManagelReimburseFragment.this, 1);
                dialog.show(fragmentManager, "");
            }
        });
        mViewContract.setOnClickContentListener(new View.OnClickListener() {//选择关联合同，工单，或者项目
            @Override
            public void onClick(View v) {
                // Request code 0. The chooser's result carries the picked item plus a type string:
                // ORDER, CONTRACT or PROJECT.
                Intent intent = new Intent(getActivity(), ContractChoosePagerActivity.class);
                startActivityForResult(intent, 0);
            }
        });
        mTvDept.setOnClickListener(new View.OnClickListener() {//部门齿形树选择
            @Override
            public void onClick(View v) {
                // Request code 8 belongs to the department row. The object row reuses the same
                // tree under code 4.
                startDeptTreeSelect(8);
            }
        });
        mViewOwnerKind.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 3. Its result replaces mCategoryId and clears the chosen object.
                DialogFragment dialog = new FownerKindDialogFrament();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                dialog.setTargetFragment(ManagelReimburseFragment.this, 3);
                dialog.show(fragmentManager, "");
            }
        });
        mViewObject.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each owner kind opens a different picker, all under request code 4, and
                // onActivityResult reads the result according to the same mCategoryId. Kind "04"
                // needs no picker: it takes the user's real name and job number at once.
                if ("01".equals(mCategoryId)) { //公司费用
                    DialogFragment dialog = AppObjectDialogFragment.newInstance(AppObjectDialogFragment.TYPE_COMPANY);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    dialog.setTargetFragment(ManagelReimburseFragment.this, 4);
                    dialog.show(fragmentManager, "");
                }
                if ("02".equals(mCategoryId)) { //部门费用
                    startDeptTreeSelect(4);
                }
                if ("03".equals(mCategoryId)) { //借款项目
                    //选择借款项目联动的项目选择
                    Intent intent = new Intent(getActivity(), ProjectChooseListActivity.class);
                    startActivityForResult(intent, 4);
                }
                if ("04".equals(mCategoryId)) { //个人费用
                    mMemberName = mCurrentUser.getRealName();
                    mMemberCode = mCurrentUser.getJobNumber();
                    mViewObject.setTextContent(mMemberName);
                }
            }
        });
        // Applies the configured titles and visibility for the reimbursement entity to the
        // inflated views before subclasses add their own in initExtraViews.
        DynamicConfigLab.getInstance(mActivity, getString(R.string.entity_reimburse)).applyTitles(view);
        DynamicConfigLab.getInstance(mActivity, getString(R.string.entity_reimburse)).applyVisibility(view);
        initExtraViews();
        return view;
    }

    /**
     * Hook for subclasses, called at the end of onCreateView after the configuration is applied.
     * It does nothing by default.
     */
    protected void initExtraViews() {

    }

    /**
     * Opens ZTreeListActivity on the getSubOrgStaffCheckedTree endpoint for the current user's
     * member code, with ifContainStaff false and orgStyles '001','002','003'. The picked node
     * comes back in EXTRA_PARAMS: its getCustomAttrs supplies the code and its getName the label.
     */
    private void startDeptTreeSelect(int requestCode) {
        SimpleTreeListParams params = new SimpleTreeListParams();
        ZTreeNode zTreeNode = new ZTreeNode();
        zTreeNode.setName("");
        zTreeNode.setId("");
        params.setItem(zTreeNode);
        params.setChildField("id");
        params.setParentField("pid");
        params.setTitleField("name");
        params.setTitle("选择部门");
        params.setSelectType(1);
        params.setClassOriginal(ZTreeNodeListOriginal.class);
        params.setUrl("/ZTree/TreeNodeData/getSubOrgStaffCheckedTree.ht");
        params.setParamsNotEmpty(new ParamsNotEmpty()
                .putParam("memCode", CurrentUser.newInstance(getActivity()).getMemberCode())
                .putParam("type", "mobile").putParam("async", "true").putParam("ifContainStaff", "false")
                .putParam("orgStyles", "'001','002','003'").putParam("ifRoleTypeFlag", "F"));
        BaseVolleyActivity.newInstance(this, ZTreeListActivity.class, params, requestCode);
    }

    /**
     * The watcher re-reads both amount fields on every change and writes reimbursed minus offset
     * into the balance, counting an empty field as 0. For example, 100 and 30 give "70.0". An
     * offset of 120 against 100 only shows a toast and leaves the balance as it was.
     */
    protected TextWatcher createAmountWatcher() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This fires on every keystroke, so partial input such as "." or "-" throws
                // NumberFormatException. The exception is caught, and the balance stays unchanged
                // until the text parses.
                try {
                    double reimburseAmount = 0;
                    double offsetAmount = 0;
                    if (!TextUtils.isEmpty(mViewReimburseAmount.getTextContent()))
                        reimburseAmount = Double.parseDouble(mViewReimburseAmount.getTextContent());
                    if (!TextUtils.isEmpty(mViewOffsetAmount.getTextContent()))
                        offsetAmount = Double.parseDouble(mViewOffsetAmount.getTextContent());
                    if (offsetAmount > reimburseAmount)
                        ToastUtil.showToast("冲抵金额不能大于应报销！");
                    else
                        mViewBalanceAmount.setTextContent(String.valueOf(reimburseAmount - offsetAmount));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        return textWatcher;
    }

    /**
     * Codes 3, 4 and 0 are handled only when the result is RESULT_OK and data is non-null. Codes 1
     * and 8 are handled in the else branch of the code-0 check, and only that branch forwards to
     * super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // A new owner kind makes the previous object invalid, so its name, code and displayed
            // text are cleared and the object must be picked again under the new kind.
            if (requestCode == 3 && data != null) {
                CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                mCategoryName = customerDialog.getName();
                mCategoryId = customerDialog.getId();
                mViewOwnerKind.setTextContent(mCategoryName);
                mViewObject.setTextContent("");//一进去所有者性质之后对象即改变
                mMemberCode = "";
                mMemberName = "";
            }
            // The result is read according to the current kind: "01" gives a CustomerDialog, "02"
            // a department tree node and "03" a project bean. Kind "04" never starts this request.
            if (requestCode == 4 && data != null) {
                if ("01".equals(mCategoryId)) {
                    CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                    mMemberName = customerDialog.getName();
                    mMemberCode = customerDialog.getId();
                    mViewObject.setTextContent(mMemberName);
                }
                if ("02".equals(mCategoryId)) {
                    SimpleTreeListParams listParams = (SimpleTreeListParams) data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
                    ZTreeNode treeNode = (ZTreeNode) listParams.getItem();
                    mMemberCode = treeNode.getCustomAttrs();
                    mMemberName = treeNode.getName();
                    mViewObject.setTextContent(mMemberName);
                }
                if ("03".equals(mCategoryId)) {
                    //选择借款项目联动的项目选择
                    ProjectCollectOriginal.ProjectCollectContent bean = (ProjectCollectOriginal.ProjectCollectContent)data.getSerializableExtra("com.velvenor.managebuilding.ui.ProjectChooseListFragment.EXTRA_CONTENT");
                    mMemberName = bean.getProjectName();
                    mMemberCode = bean.getId();
                }
                // Shared display update after the kind branches. For "03" this is the only place
                // where the chosen project name is shown.
                mViewObject.setTextContent(mMemberName);
            }
            if (requestCode == 0 && data != null) {//合同、工单等选择
                CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.ContractChoosePagerActivity.EXTRA_CONTRACT");
                mContractType = data.getStringExtra("com.velvenor.managebuilding.ui.ContractChoosePagerActivity.EXTRA_TYPE");
                // Each association type clears the other two groups. The unit code in
                // mMemberDeptCode comes from getMemberCode for an order, getDept for a contract
                // and getJobNo for a project.
                if (mContractType.equals("ORDER")) {//若所关联的是工单
                    mOrderName = customerDialog.getName();//工单名称
                    mOrderId = customerDialog.getId();//工单id
                    // A jobStyle other than "1" or "2" leaves mJobType at its previous value.
                    String jobStyle = customerDialog.getJobNo();//工单工程性质 1为外包工程，2为自营工程
                    if ("1".equals(jobStyle))
                        mJobType = "out";
                    else if ("2".equals(jobStyle))
                        mJobType = "in";
                    mMemberDeptCode = customerDialog.getMemberCode();//关联的单位code
                    mContractName = "";
                    mContractId = "";
                    mContractJobNo = "";
                    mContractMemberCode = "";
                    mProjectName = "";
                    mProjectId = "";
                    mViewContract.setTextContent(mOrderName);
                }
                if (mContractType.equals("CONTRACT")) {//若所关联的是合同
                    mOrderName = "";
                    mOrderId = "";
                    mJobType = "";
                    mContractName = customerDialog.getName();//合同名称
                    mContractId = customerDialog.getId();//合同id
                    mContractJobNo = customerDialog.getJobNo();
                    mContractMemberCode = customerDialog.getMemberCode();

                    mMemberDeptCode = customerDialog.getDept();//关联的单位code
                    mProjectName = "";
                    mProjectId = "";
                    mViewContract.setTextContent(mContractName);
                }

                if (mContractType.equals("PROJECT")) {//若所关联的是项目
                    mOrderName = "";
                    mOrderId = "";
                    mJobType = "";
                    mContractName = "";
                    mContractId = "";
                    mContractJobNo = "";
                    mContractMemberCode = "";
                    mProjectName = customerDialog.getName();//项目名称
                    mProjectId = customerDialog.getId();//项目id
                    mMemberDeptCode = customerDialog.getJobNo();//关联的单位code
                    mViewContract.setTextContent(mProjectName);
                }
            } else {
                // The dialog returns either the clear marker, which empties the attachment, or a
                // file path whose file name is then shown.
                if (requestCode == 1) {// 费用明细附件上传
                    String extraResult = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_RESULT");
                    if ("com.velvenor.managebuilding.ui.VALUE_CLEAR".equalsIgnoreCase(extraResult)) {
                        clearDocument();
                    } else {
                        mDocPath = extraResult;
                        LogUtil.logWarn("mDocPath===" + mDocPath);
                        if (mDocPath != null) {
                            mDocName = FileUtil.getFileName(mDocPath);
                            mTvFilePath.setText(mDocName);
                        }
                    }
                }
                // Department pick from startDeptTreeSelect(8). The node's custom attribute becomes
                // mDeptCode, and its name is shown in mTvDept.
                if (requestCode == 8) {
                    SimpleTreeListParams listParams = (SimpleTreeListParams) data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
                    ZTreeNode treeNode = (ZTreeNode) listParams.getItem();
                    mDeptCode = treeNode.getCustomAttrs();
                    mDeptName = treeNode.getName();
                    mTvDept.setText(mDeptName);
                }
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Resets the attachment to none: path, name and shown file name.
     */
    public void clearDocument() {
        mDocPath = "";
        mDocName = "";
        mTvFilePath.setText("");
    }
}
