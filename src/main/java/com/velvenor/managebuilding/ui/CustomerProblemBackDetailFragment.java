/*
 * Shows one customer problem-feedback record, or a blank form when no record is passed in, and
 * lets the user edit, save, submit, delete or end it. initData reads the record from the arguments
 * and sets the id, type code, file path and a mode code. onCreateView binds the views and calls
 * bindData to fill and lock them, and the mode decides which options menu appears. Picker dialogs
 * and the image upload report back through onActivityResult using the request codes below. Every
 * server call posts through the activity with a listener from createResponseListener, whose
 * success branch either chains a submit or closes the screen with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bugtags.library.Bugtags;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.CustomerProblemBack;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

/**
 * 客户问题反馈详情:新建、保存、提交、删除和结束流程
 */
public class CustomerProblemBackDetailFragment extends BaseFragment
{
	/**
	 * Argument key for the serialized record; the list screen puts the record in its intent under
	 * this same literal string.
	 */
	private static final String EXTRA_CONTENT = "com.velvenor.managebuilding.ui.CustomerProblemBackDetailFragment.EXTRA_CONTENT";
	@BindView(R.id.tv_problemType)
	SingleLineViewNew     tvProblemType;
	@BindView(R.id.tv_deviceType)
	SingleLineViewNew     tvDeviceType;
	@BindView(R.id.et_ProblemDetails)
	MultiLinesViewNew     etProblemDetails;
	@BindView(R.id.et_remark)
	MultiLinesViewNew     etRemark;
	@BindView(R.id.tv_file)
	SingleLineViewNew     tvFile;// 文件
	@BindView(R.id.tv_dataStatus)
	SingleLineViewNew     tvDataStatus;
	@BindView(R.id.tv_regStaffName)
	SingleLineViewNew     tvRegStaffName;// 登记人
	@BindView(R.id.tv_regDate)
	SingleLineViewNew     tvRegDate;// 登记日期
	@BindView(R.id.et_FunidCode)
	SingleLineViewNew     etFunidCode;// FUNID
	/**
	 * Record being shown; null means a new, unsaved entry, and several methods test for that.
	 */
	private CustomerProblemBack problemBack;
	/**
	 * Key sent as id to save, submit and delete, and passed to the upload dialog; for a new entry
	 * it is a client-made UUID, so an image can be uploaded against it before the first save.
	 */
	private String problemId;
	/**
	 * onCreateOptionsMenu inflates a menu only for modes 0 and 7, so modes 1 and 2 get no extra
	 * menu items.
	 */
	private int    mode;// 0 new, 1 submit, 2 其他状态, 7 新建(尚未保存)
	/**
	 * Type code sent to the server (S, F and Z are handled), set from the record or the type
	 * picker, while the visible field holds only the display name.
	 */
	private String problemType;
	/**
	 * Stored path of the uploaded attachment, sent as filepath1 and replaced when an upload
	 * finishes.
	 */
	private String filePath;
	@BindView(R.id.ll_deviceType)
	LinearLayout    llDeviceType;
	/**
	 * The select codes double as target-fragment request codes for the picker dialogs, SELECT_FILE
	 * marks the gallery picker and NOTIFY_REFRESH the upload dialog's result.
	 */
	private final static int SELECT_TYPE = 3;
	private final static int SELECT_DEVICE_TYPE = 4;
	private final static int SELECT_STAFF = 5;
	private final static int SELECT_FILE = 6;
	private final static int NOTIFY_REFRESH = 8;

	// 从图库返回的数据中解析出文件路径,解析失败时返回空字符串
	private String resolveFilePath(Intent data)
	{
		File imageFile = null;
		// FileUtil.getPath maps the gallery Uri to a file-system path; a null result counts as a
		// failed resolution.
		String filePathTemp = FileUtil.getPath(getActivity(), data.getData());
		if (filePathTemp != null) {
			imageFile = new File(filePathTemp);
		}
		String result;
		// If the path cannot be resolved, an empty path is returned and no upload dialog opens.
		if (imageFile == null) {
			Toast.makeText(getActivity(), R.string.resolution_failed, Toast.LENGTH_SHORT).show();
			result = "";
		} else {
			result = imageFile.getAbsolutePath();
		}

		return result;
	}

	/**
	 * Wraps the record in the argument bundle; a null record opens a blank form, which initData
	 * treats as a new entry.
	 */
	public static CustomerProblemBackDetailFragment newInstance32(CustomerProblemBack problemFeedBack)
	{
		Bundle bundle = new Bundle();
		bundle.putSerializable(EXTRA_CONTENT, problemFeedBack);


		CustomerProblemBackDetailFragment customerProblemBackDetailFragment = new CustomerProblemBackDetailFragment();
		customerProblemBackDetailFragment.setArguments(bundle);
		return customerProblemBackDetailFragment;
	}

	@Override
	public void initView(View view, Bundle savedInstanceState)
	{
		super.initView(view, savedInstanceState);
		setTitleCustom(R.string.customerProblemBackDetail);
	}

	@Override
	public void initData()
	{
		super.initData();
		problemBack = (CustomerProblemBack) getArguments().getSerializable(EXTRA_CONTENT);

		if (problemBack == null) {
			problemId = UUID.randomUUID().toString();// 主键(使用java生成的) 不用DB生成

			problemType = "";
			filePath = "";
			// Mode 7 marks a form that has never been saved and selects the new-entry menu.
			mode = 7;
		}


		if (problemBack != null) {
			problemId = problemBack.getId();
			problemType = problemBack.getProblemType();
			filePath = problemBack.getFilepath1();
			// Status matching ignores case: "NEW" gives mode 0, "submit" gives 1, and "replay" or
			// any other status gives 2.
			if ("new".equalsIgnoreCase(problemBack.getDataStatus())) {
				mode = 0;


			} else if ("submit".equalsIgnoreCase(problemBack.getDataStatus())) {
				mode = 1;
			} else {
				mode = 2;

			}
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{

		// Only modes 0 and 7 inflate a menu; in both, the second item is retitled to the commit
		// string.
		switch (mode) {
			case 0:
				inflater.inflate(R.menu.activity_problem_details_edit, menu);
				menu.getItem(1).setTitle(R.string.commit);
				break;

			case 7:
				inflater.inflate(R.menu.activity_problem_detail_new, menu);
				menu.getItem(1).setTitle(R.string.commit);
				break;
		}

		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean result = true;
		// Commit only saves, while submit saves and then submits once the save succeeds; both
		// validate first, whereas end and delete go straight to the server.
		switch (item.getItemId()) {
			case android.R.id.home:
				getActivity().finish();
				break;
			case R.id.action_commit:
				if (validateInput()) {
					saveProblem(false);
				}
				break;
			case R.id.action_submit:
				if (validateInput()) {
					saveProblem(true);
				}
				break;
			case R.id.action_end:
				endProcess();
				break;
			case R.id.action_delete:
				deleteProblem();
				break;
			default:
				result = super.onOptionsItemSelected(
						item);
		}
		return result;
	}

	// 问题类型和问题描述必填
	private boolean validateInput()
	{
		boolean result = false;
		if (TextUtils.isEmpty(tvProblemType.getTextContent())) {
			ToastUtil.showResToast(R.string.mustSelectProblemType);
		} else if (TextUtils.isEmpty(etProblemDetails.getTextContent())) {
			ToastUtil.showResToast(R.string.mustInputProblemDetails);
		} else {
			result = true;
		}
		return result;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflate the layout for this fragment

		View v = inflater.inflate(R.layout.fragment_customer_problemback_detail, container, false);

		ButterKnife.bind(this, v);//绑定view


		// bindData runs after ButterKnife.bind because it writes into the bound view fields.
		bindData();

		return v;

	}

	private void bindData()
	{
		if (problemBack != null) {

			// Type codes map to display strings: S also shows device type and FUNID, F and Z hide
			// the device-type row, and an unknown code leaves the type blank and hides the row.
			if ("S".equalsIgnoreCase(problemBack.getProblemType())) {
				tvProblemType.setTextContent(getResources().getString(R.string.problemSecurity));
				tvDeviceType.setTextContent(problemBack.getDeviceType());
				etFunidCode.setTextContent(problemBack.getFunidCode());
			} else if ("F".equalsIgnoreCase(problemBack.getProblemType())) {
				tvProblemType.setTextContent(getResources().getString(R.string.problemCenterOneKey));
				llDeviceType.setVisibility(LinearLayout.GONE);

			} else if ("Z".equalsIgnoreCase(problemBack.getProblemType())) {
				tvProblemType.setTextContent(getResources().getString(R.string.problemContinue));
				llDeviceType.setVisibility(LinearLayout.GONE);
			} else {
				tvProblemType.setTextContent("");
				llDeviceType.setVisibility(LinearLayout.GONE);
			}
			etProblemDetails.setTextContent(problemBack.getProblemDetails());
			etRemark.setTextContent(problemBack.getRemark());

			tvFile.setTextContent(problemBack.getFileOriginalName());
			tvFile.getTvContent().setTextColor(getResources().getColor(R.color.customBgDark));// 颜色
			tvDataStatus.setTextContent(problemBack.getDataStatusName());

			tvRegStaffName.setTextContent(problemBack.getRegStaffName());
			// The stored date-time text is parsed and formatted again as a date only.
			tvRegDate.setTextContent(MyDateUtil.formatDate(MyDateUtil.parseDateTime(problemBack.getRegDate())));


			// 已提交或已回复的不能再修改
			if ("submit".equalsIgnoreCase(problemBack.getDataStatus()) || "replay".equalsIgnoreCase(problemBack.getDataStatus()))
			{
				// Locking also hides the attachment logo, the only trigger for the gallery picker,
				// so no new file can be uploaded; download stays available.
				tvProblemType.setInputEnabled(false);
				tvDeviceType.setInputEnabled(false);
				etProblemDetails.setInputEnabled(false);
				tvDeviceType.setInputEnabled(false);
				etFunidCode.setInputEnabled(false);
				etRemark.setInputEnabled(false);
				tvFile.getIvLogo().setVisibility(View.INVISIBLE);

			}
		}

		if (problemBack == null)
		{

			// A new entry shows the new status, the logged-in user as registrant and today's date;
			// these are display-only and saveProblem does not send them.
			tvDataStatus.setTextContent(getResources().getString(R.string.dataStatusNew));
			tvRegStaffName.setTextContent(mCurrentUser.getRealName());
			tvRegDate.setTextContent(MyDateUtil.formatDate(new Date()));
			llDeviceType.setVisibility(LinearLayout.GONE);
		}


		// Each picker dialog gets this fragment as its target, so its choice arrives in
		// onActivityResult under the same request code.
		tvProblemType.setOnClickContentListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

					showSelectDialog(SELECT_TYPE);

			}
		});
		tvDeviceType.setOnClickContentListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				showSelectDialog(SELECT_DEVICE_TYPE);

			}
		});
		tvFile.setOnClickDownloadListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Download uses the record's filepath1, which the NOTIFY_REFRESH branch keeps
				// current after an upload; a new entry has no record, so the click does nothing.
				if (problemBack != null)
				{
					downloadFile(problemBack.getFilepath1());
				}
			}
		});
		tvFile.getIvLogo().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickImage(SELECT_FILE);
			}
		});
	}

	private void downloadFile(String filePath)
	{
		// An empty or null path opens no dialog.
		if (!TextUtils.isEmpty(filePath))
		{
			ExtraDownLoadDialogFragment extraFileDialogFragment = ExtraDownLoadDialogFragment.newInstance("", filePath);
			extraFileDialogFragment.show(getActivity().getSupportFragmentManager(), "");
		}

	}

	/**
	 * 打开图库选择图片
	 */
	private void pickImage(int requestCode)
	{
		Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, null);
		photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		Intent chooserIntent = Intent.createChooser(photoPickerIntent, getString(R.string.photo));
		startActivityForResult(chooserIntent, requestCode);
	}

	/**
	 * The select code is both the dialog choice and the target request code, which lets
	 * onActivityResult tell the results apart.
	 */
	private void showSelectDialog(int selectType)
	{
		DialogFragment dialogFragment = null;
		switch (selectType) {
			case SELECT_STAFF:
				dialogFragment = new SysOrgDialogFragment();
				break;

			case SELECT_DEVICE_TYPE:
				dialogFragment = EquipmentChooseDialogFragment.createWithMemberCode("100062");
				break;


			case SELECT_TYPE:
				dialogFragment = new ProblemTypeDialogFragment();
				break;

			default:
				break;
		}

		FragmentManager fm = getFragmentManager();
		assert dialogFragment != null;
		dialogFragment.setTargetFragment(this, selectType);
		dialogFragment.show(fm, "");

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Cancelled or failed results return early, before the super call.
		if (resultCode != Activity.RESULT_OK) return;
		if (requestCode == SELECT_TYPE) {
			CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.ProblemTypeDialogFragment.EXTRA_TYPE");
			// The id becomes the type code saved to the server and the name is only shown; a type
			// other than S, F or Z leaves the device-type row as it was.
			problemType = customerDialog.getId();
			String problemTypeName;
			problemTypeName = customerDialog.getName();
			tvProblemType.setTextContent(problemTypeName);
			if ("S".equalsIgnoreCase(problemType)) {
				llDeviceType.setVisibility(LinearLayout.VISIBLE);
			} else if ("F".equalsIgnoreCase(problemType)) {
				llDeviceType.setVisibility(LinearLayout.GONE);
			} else if ("Z".equalsIgnoreCase(problemType)) {
				llDeviceType.setVisibility(LinearLayout.GONE);
			}

		}
		if (requestCode == SELECT_DEVICE_TYPE) {

			CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
			// Only the name is kept; saveProblem later reads the device type back from this
			// displayed text.
			String deviceTypeName = customerDialog.getName();
			tvDeviceType.setTextContent(deviceTypeName);


		}

		// 选好图片后上传,上传完成回到 NOTIFY_REFRESH
		if (requestCode == SELECT_FILE) {
			String selectedPath = resolveFilePath(data);
			if (!TextUtils.isEmpty(selectedPath)) {
				FileUploadDialgFragment fileUploadDialgFragment = FileUploadDialgFragment.newInstance(selectedPath, problemId, "imsifwj.wj_erp_o_enterpriseforum_main", true);
				fileUploadDialgFragment.setTargetFragment(this, NOTIFY_REFRESH);
				fileUploadDialgFragment.show(mActivity.getSupportFragmentManager(), "");
			}

		}

		if (requestCode == NOTIFY_REFRESH) {

			// The upload dialog returns the stored path; copying it into the record keeps the
			// download link in step with the new file.
			filePath = data.getStringExtra(FileUploadDialgFragment.EXTRA_PATH);
			tvFile.setTextContent((FileUtil.getFileName(filePath)));
			if (problemBack != null) {
				problemBack.setFilepath1(filePath);
			}

		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	private void endProcess()//作废
	{
		String url = ApiConst.buildUrl(
				"/platform/bpm/task/endProcessForMobile.ht");
		HashMap<String, String> params = new HashMap<>();
		// The run id sent is the record's id; the reply is handled like a plain save and closes
		// the screen on success.
		params.put("runId", problemBack.getId());
		MyUtils.showProgressResId(getActivity(), R.string.doingRepair);
		mActivity.volleyPost(url, params, createResponseListener(false));

	}

	private void deleteProblem()
	{
		String url = ApiConst.buildUrl(
				"/velvenorUI/intelligentFarmbyWJ/standard/inExpManage/wjuserproblemsummary/del.ht");
		HashMap<String, String> params = new HashMap<>();
		params.put("id", problemId);
		MyUtils.showProgressResId(getActivity(), R.string.deleting);
		mActivity.volleyPost(url, params, createResponseListener( false));

	}



	private void submitProblem()
	{
		String url = ApiConst.buildUrl(
				"/velvenorUI/intelligentFarmbyWJ/standard/inExpManage/wjuserproblemsummary/submit1.ht");
		HashMap<String, String> params = new HashMap<>();
		params.put("id", problemId);
		MyUtils.showProgressResId(getActivity(), R.string.doingSubmit);
		mActivity.volleyPost(url, params, createResponseListener( false));

	}

	// toSubmit 为 true 时保存成功后接着提交
	private void saveProblem(final boolean toSubmit)
	{
		String url = ApiConst.buildUrl(
				"/velvenorUI/intelligentFarmbyWJ/standard/inExpManage/wjuserproblemsummary/appSave.ht");
		HashMap<String, String> params = new HashMap<>();
		// The same id is sent for new and existing records, so a new entry's client UUID becomes
		// its key on the server.
		params.put("id", problemId);

		params.put("problemDetails", etProblemDetails.getTextContent());//问题及解决办法
		params.put("problemType", problemType);
		params.put("filepath1", filePath);
		params.put("remark", etRemark.getTextContent());
		params.put("deviceType", tvDeviceType.getTextContent());//显示的
		params.put("funidCode", etFunidCode.getTextContent());//显示的


		// The user's name, a version string and the whole parameter map are sent as a Bugtags
		// feedback message before the save request goes out.
		CurrentUser currentUser = CurrentUser.newInstance(mActivity);
		String message = MyStringUtil.concatStrings(new String[]{currentUser.getName(), getString(R.string.atVersion),
				params.toString()});
		Bugtags.sendFeedback(message);
		MyUtils.showProgressResId(getActivity(), R.string.doingSave);

		// With toSubmit true the listener calls submitProblem after a successful save, so a submit
		// always follows a stored save.
		mActivity.volleyPost(url, params, createResponseListener(toSubmit));


	}

	private VolleyResponse createResponseListener(final boolean toSubmit) {
		return new VolleyResponse() {

			@Override
			public void onVolleyResponse(String response) {
				try {
					// The progress dialog is dismissed first, whatever the reply holds.
					MyUtils.dismissProgress();
					SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);

					if (successMessage != null && successMessage.getResult() != null) {

						String result = successMessage.getResult();
						// Result "0" shows the server's message and keeps the screen open, "1" is
						// success, and any other value does nothing further.
						if (result.equals("0")) {
							ToastUtil.showToast(successMessage.getMessage());
						} else if (result.equals("1")) {
							if (toSubmit) {
								submitProblem();
							} else {
								ToastUtil.showResToast(R.string.saveSuccess);
								// RESULT_OK tells the list screen to reload.
								getActivity().setResult(Activity.RESULT_OK);
								getActivity().finish();
							}
						}
					} else {
						// A null body or a missing result field shows the data-exception message.
						ToastUtil.showResToast(R.string.dataException);
					}
				} catch (JsonSyntaxException e) {
					ToastUtil.showResToast(R.string.responseError);//解析失败
				}


			}

			@Override
			public void onVolleyError(VolleyError error) {

			}
		};
	}

}
