/*
 * Base screen for a travel reimbursement form. onCreate seeds the department, the expense kind
 * "01" and the member from the current user, and then calls the subclass hook initData2.
 * onCreateView binds the fields, wires the pickers and finally calls initViews. Each picker is
 * launched with its own request code: 0 for contract, 1 for attachment, 3 for kind, 4 for object
 * and 8 for department. onActivityResult copies the chosen name and id into the protected fields.
 * Two watchers on the reimburse and offset amounts recompute the payable and total amounts. The
 * offset radio group switches selectedFlag between "T" and "F".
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

/**
 * Abstract: subclasses must supply initData2, and may override initViews to fill the form once
 * every view is bound.
 */
public abstract class TravelReimburselFragment extends BaseFragment {
	protected SingleLineViewNew applyTimeView;
	protected SingleLineViewNew reasonView;
	protected SingleLineViewNew startDateView;
	protected RadioGroup typeRadioGroup;
	protected SingleLineViewNew reimburseAmountView, payableAmountView;
	protected TextView totalAmountView;// 合计
	protected SingleLineViewNew offsetAmountView; // 冲抵金额
	protected RadioButton disableOffsetRadio, enableOffsetRadio; // 不冲抵与冲抵
	protected TextView deptView;// 部门
	protected SingleLineViewNew dateView;// 时间
	protected SingleLineViewNew placeView;// 地点
	protected SingleLineViewNew purposeView;// 发生事由
	protected SingleLineViewNew kindView; // 发生
	protected SingleLineViewNew objectView; // 对象
	protected TextView fileNameView; // 文件名称
	protected SingleLineViewNew contractView;
	protected SingleLineViewNew tripCountView;
	protected SingleLineViewNew travelDaysView; // 出差天数
	protected SingleLineViewNew budgetView; // 预算
	protected EditText remarkEdit; // 备注
	// 是否冲抵
	protected String selectedFlag;
	protected ImageView attachButton;

	private String contractType = "";
	protected String draftId = ""; // 草稿id
	protected String docPath = ""; // 文件路径
	protected String extraTag = "";
	protected String docName = "";// 文件名称
	/**
	 * selectedFlag always holds one of these two values: F from onCreate onward, and switched by
	 * the offset radio group.
	 */
	protected String trueValue = "T";// 已勾选
	protected String falseValue = "F";// 未勾选
	protected String contractId = "";// 选中合同的ID
	protected String contractName = "";// 选中合同的名称
	protected String contractJobNo = "";// 选中合同的JobNo
	protected String contractMemberCode = "";// 选中合同的MemberCode
	protected String contractDeptCode = "";// 选中合同的deptCode
	/**
	 * These three fields are filled only when the contract picker returns ORDER. Direction is
	 * "out" for job number "1" and "in" for "2", and for any other code it keeps its earlier
	 * value.
	 */
	protected String orderId = "";
	protected String orderName = "";
	protected String direction = "";
	protected String projectId = "";// 选中项目部ID
	protected String projectName = "";// 选中项目部名称
	protected String deptName = "";
	protected String deptCode = "";
	protected String kindName = "";
	/**
	 * Decides what the object field opens: "01" opens the company contact dialog, "02" the
	 * department tree, "03" the project list, and "04" fills in the current user at once.
	 */
	protected String expenseTypeId = "";
	/**
	 * The chosen expense object; both values are emptied whenever a new kind is picked.
	 */
	protected String memberName = "";
	protected String memberCode = "";

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBack(true);

		// mActivity must be set here because onCreateView passes it to DynamicConfigLab. The cast
		// throws ClassCastException if the host is not a BaseVolleyActivity.
		mActivity = (BaseVolleyActivity) getActivity();
		deptName = mCurrentUser.getDeptName();
		deptCode = mCurrentUser.getDeptCode();
		kindName = "公司费用";
		expenseTypeId = "01";
		memberName = mCurrentUser.getMemberName();
		memberCode = mCurrentUser.getMemberCode();
		// Offset starts off, which matches the offset view being made read-only in onCreateView.
		selectedFlag = falseValue;
		// Runs after all the defaults above are assigned, so a subclass may overwrite any of them.
		initData2();
	}

	protected abstract void initData2();

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_travelreimbursel, container, false);
		// 申请日期
		applyTimeView = (SingleLineViewNew) view.findViewById(R.id.singleLineView_travelReimburse_applyTime);
		// 费用申请
		reasonView = (SingleLineViewNew) view.findViewById(R.id.singleLineView_travelReimburse_reason);
		// 开始日期
		startDateView = (SingleLineViewNew) view.findViewById(R.id.singleLineView_travelReimburse_startTime);
		contractView = (SingleLineViewNew) view.findViewById(R.id.singleLineView_travelReimburse_contract);
		travelDaysView = (SingleLineViewNew) view.findViewById(R.id.singleLineView_budgetReimburse_travelHopeCount);
		budgetView = (SingleLineViewNew) view.findViewById(R.id.singleLineView_budgetReimburse_budget);
		tripCountView = (SingleLineViewNew) view.findViewById(R.id.singleLineView_budgetReimburse_tripCount);
		remarkEdit = (EditText) view.findViewById(R.id.fragment_edit_travelReimbursel_scope);
		// 应报销
		reimburseAmountView = (SingleLineViewNew) view.findViewById(R.id.singleLineView_travelReimburse_reimburseAmount);
		// 冲抵金额
		offsetAmountView = (SingleLineViewNew) view.findViewById(R.id.singleLineView_travelReimburse_offsetAmount);
		// 应付金额
		payableAmountView = (SingleLineViewNew) view.findViewById(R.id.singleLineView_travelReimburse_payableAmount);
		// 合计金额
		totalAmountView = (TextView) view.findViewById(R.id.text_travelReimburse_totalAmount);
		// 部门
		deptView = (TextView) view.findViewById(R.id.text_travelReimburse_dept);
		// 时间
		dateView = (SingleLineViewNew) view.findViewById(R.id.singleLineView_travelReimburse_date);
		// 地点
		placeView = (SingleLineViewNew) view.findViewById(R.id.singleLineView_travelReimburse_place);
		// 发生事由
		purposeView = (SingleLineViewNew) view.findViewById(2131756084);

		// 发生
		kindView = (SingleLineViewNew) view.findViewById(R.id.singleLineView_travelReimburse_kind);
		// 对象
		objectView = (SingleLineViewNew) view.findViewById(R.id.singleLineView_travelReimburse_object);
		typeRadioGroup = (RadioGroup) view.findViewById(R.id.radioGroup_travelReimburse_type);
		disableOffsetRadio = (RadioButton) view.findViewById(R.id.radioButton_travelReimburse_disableOffsetAmount);
		enableOffsetRadio = (RadioButton) view.findViewById(R.id.radioButton_travelReimburse_enableOffsetAmount);
		// 不可编辑
		offsetAmountView.setInputEnabled(false);
		// 计算总值
		reimburseAmountView.getTvContent().addTextChangedListener(createAmountWatcher());
		// Both amount fields get a watcher with the same logic, so editing either one refreshes
		// the payable and total amounts.
		offsetAmountView.getTvContent().addTextChangedListener(createAmountWatcher());
		// 设置冲抵金额是否可编辑
		typeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.radioButton_travelReimburse_disableOffsetAmount:
					// 不冲抵
					selectedFlag = falseValue;
					// Switching back to no offset throws away any entered offset instead of
					// keeping it hidden.
					offsetAmountView.setTextContent("0.0");
					offsetAmountView.setInputEnabled(false);
					break;
				case R.id.radioButton_travelReimburse_enableOffsetAmount:
					// 冲抵
					selectedFlag = trueValue;
					// Enabling offset keeps the current offset text (for example 0.0 after an
					// earlier disable) for the user to edit.
					offsetAmountView.setInputEnabled(true);
					break;

				default:
					break;
				}

			}
		});

		// 文件标题
		fileNameView = (TextView) view.findViewById(R.id.fragment_edit_travelReimbursel_fileName);
		// 文件按钮
		attachButton = (ImageView) view.findViewById(R.id.fragment_edit_travelReimbursel_fileButton);
		attachButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 上传文档
				DialogFragment fragment = ExtraUpLoadDialogFragment.newInstance(docPath);
				FragmentManager fm = getActivity().getSupportFragmentManager();
				// Request code 1 sends the dialog's result to this fragment's onActivityResult.
				// There, a VALUE_CLEAR result clears the attachment, and any other string becomes
				// the new docPath.
				fragment.setTargetFragment(TravelReimburselFragment.this, 1);
				fragment.show(fm, "");
			}
		});

		contractView.setOnClickContentListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), ContractChoosePagerActivity.class);
				// Request code 0: the result carries a type of ORDER, CONTRACT or PROJECT, and the
				// type decides which link fields are filled.
				startActivityForResult(intent, 0);
			}
		});

		deptView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Request code 8 makes onActivityResult store the picked node as the form's
				// department. Request code 4 would store it as the expense object instead.
				showDeptTree(8);
			}
		});

		kindView.setOnClickContentListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogFragment fragment = new FownerKindDialogFrament();
				FragmentManager fm = getActivity().getSupportFragmentManager();
				// Request code 3: picking a kind replaces expenseTypeId and clears the object,
				// since the old object came from the previous kind's picker.
				fragment.setTargetFragment(TravelReimburselFragment.this, 3);
				fragment.show(fm, "");
			}
		});
		objectView.setOnClickContentListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The four checks compare the same id, so at most one of them runs. Any other id
				// makes the tap do nothing.
				if ("01".equals(expenseTypeId)) {
					// 从公司获取联系人
					DialogFragment fragment = AppObjectDialogFragment
							.newInstance(AppObjectDialogFragment.TYPE_COMPANY);
					FragmentManager fm = getActivity().getSupportFragmentManager();
					// Request code 4 is shared by three pickers. onActivityResult tells them apart
					// by expenseTypeId, not by what the result contains.
					fragment.setTargetFragment(TravelReimburselFragment.this, 4);
					fragment.show(fm, "");
				}

				if ("02".equals(expenseTypeId)) {
					// 部门
					showDeptTree(4);
				}

				if ("03".equals(expenseTypeId)) {
					Intent intent = new Intent(getActivity(), ProjectChooseListActivity.class);
					startActivityForResult(intent, 4);
				}

				if ("04".equals(expenseTypeId)) {
					// 使用当前用户
					memberName = mCurrentUser.getRealName();
					memberCode = mCurrentUser.getJobNumber();
					objectView.setTextContent(memberName);
				}

			}
		});
		// Titles and visibility come from the dynamic config stored under the reimburse key.
		// initViews runs after this, so subclasses work on the configured view.
		DynamicConfigLab.getInstance(mActivity, getString(R.string.configKeyReimburse)).applyTitles(view);
		DynamicConfigLab.getInstance(mActivity, getString(R.string.configKeyReimburse)).applyVisibility(view);
		initViews();
		return view;
	}

	protected void initViews() {

	}

	/**
	 * Opens ZTreeListActivity over the org tree of the current member code. The tree excludes
	 * staff (ifContainStaff "F"), is limited to orgStyles '001','002','003', and starts from an
	 * empty root node. The picked node returns under request code i, as a SimpleTreeListParams
	 * whose item is a ZTreeNode.
	 */
	private void showDeptTree(int i) {
		SimpleTreeListParams treeListParams = new SimpleTreeListParams();
		ZTreeNode treeNode = new ZTreeNode();
		treeNode.setName("");
		treeNode.setId("");
		treeListParams.setItem(treeNode);
		treeListParams.setChildField("id");
		treeListParams.setParentField("pid");
		treeListParams.setTitleField("name");
		treeListParams.setTitle("选择部门");
		treeListParams.setSelectType(1);
		treeListParams.setClassOriginal(ZTreeNodeListOriginal.class);
		treeListParams.setUrl("/ZTree/TreeNodeData/getSubOrgStaffCheckedTree.ht");
		treeListParams.setParamsNotEmpty(new ParamsNotEmpty().putParam("memCode", CurrentUser.newInstance(getActivity()).getMemberCode()).putParam("type", "mobile"). putParam("async",	"true"). putParam("ifContainStaff", "false").
				putParam("orgStyles", "'001','002','003'").putParam("ifRoleTypeFlag", "F"));
		BaseVolleyActivity.newInstance(this, ZTreeListActivity.class, treeListParams,i);
	}

	/**
	 * Each call returns a new watcher. Its onTextChanged rereads both fields instead of the
	 * changed text, so a change in either field gives the same result.
	 */
	protected TextWatcher createAmountWatcher() {
		return new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				double total = 0;
				double reimburseAmount = 0;
				double offsetAmount = 0;
				try {
					// An empty field counts as 0, so clearing the reimburse amount with no offset
					// gives a payable amount of 0.0.
					if (!TextUtils.isEmpty(reimburseAmountView.getTextContent())) {
						reimburseAmount = Double.parseDouble(reimburseAmountView.getTextContent());
					}
					if (!TextUtils.isEmpty(offsetAmountView.getTextContent())) {
						offsetAmount = Double.parseDouble(offsetAmountView.getTextContent());
					}
					// Example: reimburse 500 with offset 120 gives payable 380.0. An offset of 600
					// shows a toast and leaves payable at its previous value.
					if (offsetAmount > reimburseAmount) {
						ToastUtil.showToast("冲抵金额不能大于应报销！");
					} else {
						payableAmountView.setTextContent(reimburseAmount - offsetAmount + "");
					}
					// The total always shows the reimburse amount, not the reimburse amount minus
					// the offset.
					total = reimburseAmount;
					totalAmountView.setText(String.valueOf(total));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		};
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled result is dropped here, before the super call further down.
		if (resultCode != Activity.RESULT_OK)
			return;
		if (requestCode == 3) {
			if (data != null) {
				CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
				kindName = customerDialog.getName();
				expenseTypeId = customerDialog.getId();
				kindView.setTextContent(kindName);
				// 设置对象
				objectView.setTextContent("");// 清空
				memberCode = "";
				memberName = "";
			}

		}

		if (requestCode == 4) {

			if (data != null) {
				if ("01".equals(expenseTypeId)) {
					CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
					memberName = (customerDialog.getName());
					memberCode = customerDialog.getId();
					objectView.setTextContent(memberName);
				}

				if ("02".equals(expenseTypeId)) {
					SimpleTreeListParams params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
					ZTreeNode item = (ZTreeNode) params.getItem();
					memberCode = item.getCustomAttrs();
					memberName = item.getName();
					objectView.setTextContent(memberName);
				}

				// For projects, the object text is set by the shared line after the ifs, which
				// also sets it again for 01 and 02. Kind 04 never reaches this point, because it
				// starts no activity.
				if ("03".equals(expenseTypeId)) {
					ProjectCollectOriginal.ProjectCollectContent content = (ProjectCollectOriginal.ProjectCollectContent) data.getSerializableExtra("com.velvenor.managebuilding.ui.ProjectChooseListFragment.EXTRA_CONTENT");
					memberName = content.getProjectName();
					memberCode = content.getId();
				}
				objectView.setTextContent(memberName);
			}

		}

		// Only a contract result with data is handled without calling super. Every other request,
		// including 3 and 4, falls into the else branch and ends with super.onActivityResult.
		if (requestCode == 0 && data != null) {
			CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.ContractChoosePagerActivity.EXTRA_CONTRACT");
			contractType = data.getStringExtra("com.velvenor.managebuilding.ui.ContractChoosePagerActivity.EXTRA_TYPE");
			// Each type clears the fields of the other two, so only one link is kept.
			// contractDeptCode comes from the member code for ORDER, the dept for CONTRACT and the
			// job number for PROJECT.
			if (contractType.equals("ORDER")) {
				orderName = customerDialog.getName();
				orderId = customerDialog.getId();
				// For an order, the job number field carries the direction code.
				String directionStr = customerDialog.getJobNo();
				if ("1".equals(directionStr)) {
					direction = "out";
				} else if ("2".equals(directionStr)) {
					direction = "in";
				}
				contractDeptCode = customerDialog.getMemberCode();

				contractName = "";
				contractId = "";
				contractJobNo = "";
				contractMemberCode = "";
				projectName = "";
				projectId = "";

				contractView.setTextContent(orderName);
			}
			if (contractType.equals("CONTRACT")) {
				orderName = "";
				orderId = "";
				direction = "";
				contractName = customerDialog.getName();
				contractId = customerDialog.getId();
				contractJobNo = customerDialog.getJobNo();
				contractMemberCode = customerDialog.getMemberCode();
				contractDeptCode = customerDialog.getDept();
				projectName = "";
				projectId = "";
				contractView.setTextContent(contractName);
			}
			if (contractType.equals("PROJECT")) {
				orderName = "";
				orderId = "";
				direction = "";
				contractName = "";
				contractId = "";
				contractJobNo = "";
				contractMemberCode = "";
				projectName = customerDialog.getName();
				projectId = customerDialog.getId();
				contractDeptCode = customerDialog.getJobNo();
				contractView.setTextContent(projectName);
			}
		} else {
			if (requestCode == 1) {
				String newPath = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_RESULT");
				// The dialog returns this marker string to ask for removal instead of a path.
				if ("com.velvenor.managebuilding.ui.VALUE_CLEAR".equalsIgnoreCase(newPath)) {
					clearDocument();
				} else {
					docPath = newPath;
					LogUtil.logWarn("mDocPath===" + docPath);
					// A null result still sets docPath to null, but leaves the shown file name
					// unchanged.
					if (docPath != null) {
						docName = FileUtil.getFileName(docPath);
						fileNameView.setText(docName);
					}
				}
			}
			if (requestCode == 8) {
				SimpleTreeListParams params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
				ZTreeNode item = (ZTreeNode) params.getItem();
				// The department code comes from the node's custom attributes, not from its id.
				deptCode = item.getCustomAttrs();
				deptName = item.getName();
				deptView.setText(deptName);
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Resets the attachment to the same empty values the fields start with.
	 */
	public void clearDocument() {
		docPath = "";
		docName = "";
		fileNameView.setText("");
	}
}
