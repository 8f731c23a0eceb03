/*
 * Edits an existing expense reimbursement record that arrives as a serialized EmployeeLoanContent,
 * reusing the parent ManagelReimburseFragment form. onCreate unpacks the record, and
 * initExtraViews copies its fields into the parent's views and state fields; for records marked
 * "new", loadSumBorrow replaces the shown sumBorrow with a value fetched from the server. The save
 * menu item checks the required fields and the amount rules, then either calls saveInfo directly
 * or uploads the chosen attachment first and calls saveInfo from the upload callback. saveInfo
 * writes the form back into the same content object and posts it as JSON, finishing the activity
 * with RESULT_OK when the server answers "1".
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseSingleButtonDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CertificateNoContent;
import com.velvenor.managebuilding.entity.EmployeeLoanContent;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileNetWorkUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.HashMap;
import java.util.UUID;

import org.apache.http.Header;
import org.json.JSONException;

public class EditeManageReimburseFragment extends ManagelReimburseFragment {
	/**
	 * The record being edited: initExtraViews reads it to fill the form, and saveInfo overwrites
	 * its fields in place before serializing the whole object as the request body.
	 */
	private EmployeeLoanContent content;                //传入的对象
	private String certificateCode;        //单据编号

	@Override
	protected void loadFormData() {
		setTitleCustom(2131297538);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The key must match the one newWithContent stores in the bundle.
		content = (EmployeeLoanContent) getArguments().getSerializable
				("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT");
		if (content != null) {
			certificateCode = content.getCertificateCode();
		}
		// The stored file name and server path become the starting attachment values, so a save
		// without a newly picked file sends the existing attachment back unchanged.
		originalFileName = content.getFileOriginalName();
		mDocName = originalFileName;
		mRemark = content.getFilePath();
		super.onCreate(savedInstanceState);
	}


	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Adds the detail menu; its items are handled in onOptionsItemSelected.
		inflater.inflate(R.menu.fragment_detail, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	private String originalFileName = "";
	private Double defaultAmount = 0.0;

	@Override
	protected void initExtraViews() {
		// Both branches show the stored sumBorrow first; only "new" records also request a fresh
		// value, which overwrites the field when the response arrives.
		if (content.getDataStatus().equals("new")) {
			mViewDate.setTextContent(content.getSumBorrow());
			loadSumBorrow();
		} else {
			mViewDate.setTextContent(content.getSumBorrow());
		}
		mViewTitle.setTextContent(content.getCertificateNo());
		mViewSubject.setTextContent(content.getCategoryName());
		mViewSubject.getIvLogo().setVisibility(View.INVISIBLE);
		mViewSubject.setInputEnabled(false);
		mViewBudget.setTextContent(mCurrentUser.getRealName());
		mViewReason.setTextContent(mCurrentUser.getRealName());
		mViewAccount.setTextContent(content.getApplyTime());
		// The three checks run in order, so the last non-empty value wins: contract name over
		// order name over project name.
		if (!TextUtils.isEmpty(content.getContractProjectName())) {
			mViewContract.setTextContent(content.getContractProjectName());
		}
		if (!TextUtils.isEmpty(content.getOrderName())) {
			mViewContract.setTextContent(content.getOrderName());
		}
		if (!TextUtils.isEmpty(content.getContractName())) {
			mViewContract.setTextContent(content.getContractName());
		}
		mEtRemark.setText(content.getExpenseDesc());
		mViewReimburseAmount.setTextContent(content.getToutAmount());   //冲减金额
		mViewOffsetAmount.setTextContent(content.getOffBorrow());   //待冲减金额
		mViewBalanceAmount.setTextContent(content.getPoutAmount());        //实际支出金额
		// Only the exact value "T" selects the offset option; any other value, including null,
		// checks the no-offset button.
		mPayModeFlag = content.getIfOffBorrow();              //支付方式  是否冲抵借款
		if ("T".equals(mPayModeFlag)) {
			mRbOffset.setChecked(true);
			mRbNoOffset.setChecked(false);
		} else {
			mRbNoOffset.setChecked(true);
			mRbOffset.setChecked(false);
		}
		mDeptName = content.getUsedDeptName();   //部门名称
		mDeptCode = content.getUsedDeptCode();   //部门id
		mTvDept.setText(mDeptName);
		mViewPayee.setTextContent(content.getPayeeBank());
		mViewBank.setTextContent(content.getPayeeAccname());
		mViewAccountNo.setTextContent(content.getPayeeAccount());   //账号
		mCategoryName = content.getFownerkindName();  //报销归属
		mCategoryId = content.getFownerkindCode();
		mMemberName = content.getAppobjectName();   //报销对象
		mMemberCode = content.getAppobjectId();  //对应对象code
		mViewOwnerKind.setTextContent(content.getFownerkindName());
		mViewObject.setTextContent(content.getAppobjectName());
		//------合同等
		mContractId = content.getContractId();
		mContractName = content.getContractName();
		mContractJobNo = content.getContractKind();
		mContractMemberCode = content.getContractCode();
		mOrderId = content.getOrderId();
		mOrderName = content.getOrderName();
		mJobType = content.getOrderType();
		mProjectId = content.getContractProjectId();
		mProjectName = content.getContractProjectName();
		mMemberDeptCode = content.getContractAmount();
		//----附件
		if (!TextUtils.isEmpty(content.getFileOriginalName())) {
			mTvFilePath.setText(content.getFileOriginalName());
			mTvFilePath.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// If no new local file has been picked (mDocPath empty), the dialog gets the
					// stored server path in mRemark; otherwise it gets the local path.
					ExtraDownLoadDialogFragment downLoadDialogFragment = TextUtils.isEmpty(mDocPath) ? ExtraDownLoadDialogFragment.newInstance ("", mRemark):ExtraDownLoadDialogFragment.newInstance
							(mDocPath, "");
					downLoadDialogFragment.show(getActivity().getSupportFragmentManager(), "");
				}
			});

		}

	}

	/*
* 获取已冲金额接口
* */
	public void loadSumBorrow() {
		// Sends the certificate code and the current user's job number, and shows a progress
		// indicator until the response is handled.
		String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/mobileInitInfo.ht");
		HashMap<String, String> params = new HashMap<>();
		params.put("certificateCode", content.getCertificateCode());    //单据编号
		params.put("userJobNo", mCurrentUser.getJobNumber());

		MyUtils.showProgressDefault(getActivity());
		mActivity.volleyPost(url, params, new VolleyResponse() {
			@Override
			public void onVolleyResponse(String response) throws JSONException {
				MyUtils.dismissProgress();
				Gson gson = new Gson();
				// The response is a JSON array; the first element's sumBorrow is written into
				// mViewDate, which holds that amount in this form.
				CertificateNoContent contents[] = gson.fromJson(response, CertificateNoContent[].class);
				CertificateNoContent certificateContent = contents[0];
				mViewDate.setTextContent(certificateContent.getSumBorrow());
			}

			@Override
			public void onVolleyError(VolleyError error) {

			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Menu items handled here report true; other items defer to the parent.
		boolean result = true;
		switch (item.getItemId()) {
			case R.id.menu_item_save:
				// Checks run in order: title, then the four amount fields, then the reimbursement
				// object; each failure shows its own toast and returns without saving.
				if (TextUtils.isEmpty(mViewTitle.getTextContent())) {
					Toast.makeText(getActivity(), R.string.hint_transactionTitleInput, Toast.LENGTH_SHORT).show();
					return true;
				}
				if (TextUtils.isEmpty(mViewOffsetAmount.getTextContent()) || TextUtils
						.isEmpty(mViewReimburseAmount.getTextContent()) || TextUtils.isEmpty(mViewBalanceAmount.getTextContent())
						|| TextUtils.isEmpty(mViewDate.getTextContent())) {
					Toast.makeText(getActivity(), R.string.hint_settlementAmountInput, Toast.LENGTH_SHORT).show();
					return true;
				}
				if (TextUtils.isEmpty(mViewObject.getTextContent())) {
					Toast.makeText(getActivity(), R.string.hint_reimuLobjectInput, Toast.LENGTH_SHORT).show();
					return true;
				}
				Double sumBorrow = Double.parseDouble(mViewDate.getTextContent());
				Double offBorrow = Double.parseDouble(mViewOffsetAmount.getTextContent());
				// Example: sumBorrow 500 and offBorrow 200 give remainAmount 300, which passes;
				// offBorrow 600 gives -100 and shows the loan warning.
				double remainAmount = sumBorrow - offBorrow;   //可冲金额=已冲金额 - 冲减金额
				LogUtil.logWarn("" + offBorrow);
				Double toutAmount = Double.parseDouble(mViewReimburseAmount.getTextContent());      //冲减金额
				Double poutAmount = Double.parseDouble(mViewBalanceAmount.getTextContent());        //实际支出金额
				double totalAmount;

				// When the offset mode is selected, the expected total includes the offset amount.
				// Example: poutAmount 800 and offBorrow 200 give 1000 with offset, or 800 without.
				if (mFlagYes.equals(mPayModeFlag)) {
					totalAmount = poutAmount + offBorrow;
					LogUtil.logWarn("result1-----result1 = poutAmount+offBorrow;");
				} else {
					totalAmount = poutAmount;
					LogUtil.logWarn("result1-----result1 = poutAmount");
				}

				if (remainAmount < 0) {   //可冲金额小于0
					Toast.makeText(getActivity(), R.string.hint_loanAmountWarn, Toast.LENGTH_SHORT).show();
				} else if (remainAmount >= 0 && Math.abs(toutAmount - totalAmount) < 0.005) {
					// Without a newly picked local file the record saves at once; otherwise
					// saveInfo runs only after the upload succeeds, so the new server path is
					// included.
					if (TextUtils.isEmpty(mDocPath)) {
						saveInfo();
					} else {
						// A fresh random UUID is stored in mDefaultValue before each upload
						// attempt.
						mDefaultValue = UUID.randomUUID().toString();
						MyUtils.showProgressDefault(getActivity());
						uploadFile();
					}
				} else {
					Toast.makeText(getActivity(), R.string.hint_amountReimuInputW, Toast.LENGTH_SHORT).show();
				}
				break;
			case android.R.id.home:
				getActivity().finish();
				break;
			default:
				result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	/*
	* 上传附件
	* */
	private void uploadFile() {
		FileNetWorkUtil fileUtil = new FileNetWorkUtil(getActivity());
		String uploadUrl = "/Util/FileDownUploadController/fileUpload.ht";
		String id = content.getId();
		String category = "r_expense_inexp_main";
		// The file is tied to this record through the category table name and the record id;
		// myUpLoadHandler receives the outcome.
		fileUtil.uploadFileWithCategory(mDocPath, uploadUrl, category, id, new myUpLoadHandler(), false);

	}

	/*
	* 上传附件回调
	* */
	private class myUpLoadHandler extends AsyncHttpResponseHandler {

		@Override
		public void onStart() {
			MyUtils.showProgressDefault(getActivity());
			super.onStart();
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
							  Throwable error) {
			MyUtils.dismissProgress();
			Toast.makeText(getActivity(), R.string.hint_savefailW, Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// The body is parsed as a single SuccessMessage; a result of "1" means the upload
			// worked, and the message carries the stored path.
			LogUtil.logWarn("arg2==" + new String(responseBody));
			String json = new String(responseBody);

			try {
				Gson gson = new Gson();
				SuccessMessage message = gson.fromJson(json, SuccessMessage.class);
				if (message == null) {
					MyUtils.dismissProgress();
					Toast.makeText(getActivity(), 2131298713, Toast.LENGTH_SHORT)
							.show();
					return;
				}
				if (message != null && message.getResult() != null && message
						.getResult().equals("1")) {
					mRemark = message.getMessage();
					// Backslashes in the returned path become forward slashes before saving.
					// Example: "a\b.pdf" becomes "a/b.pdf".
					mRemark = mRemark.replace("\\", "/");
					LogUtil.logWarn("selcurFile==" + mRemark);
					saveInfo();
				} else {
					MyUtils.dismissProgress();
					// Any other result shows a single-button dialog targeting this fragment with
					// request code 2, which onActivityResult passes over.
					FragmentManager manager = getActivity()
							.getSupportFragmentManager();
					DialogFragment dialog = BaseSingleButtonDialogFragment
							.newInstance(R.string.createdfailed, R.string.btnYes);
					dialog.setTargetFragment(EditeManageReimburseFragment.this, 2);
					dialog.show(manager, "");
				}
			} catch (JsonSyntaxException | Resources.NotFoundException e) {
				e.printStackTrace();
				MyUtils.dismissProgress();
				Toast.makeText(getActivity(), R.string.hint_savefailW, Toast.LENGTH_SHORT).show();
			}

		}
	}

	/*
	* 修改单据信息
	* */
	private void saveInfo() {
		String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/saveInfo.ht");
		HashMap<String, String> params = new HashMap<String, String>();
		// The form values are written into the same content object passed in, so any fields the
		// form does not set keep their loaded values.
		content.setCertificateNo(mViewTitle.getTextContent());
		content.setSumBorrow(mViewDate.getTextContent());    //已冲金额
		content.setApplyTime(mViewAccount.getTextContent());            //申请时间
		content.setExpenseDesc(mEtRemark.getText().toString());
		content.setPoutAmount(mViewBalanceAmount.getTextContent());//实际支出金额
		content.setOffBorrow(mViewOffsetAmount.getTextContent());   //待冲金额(冲减金额)
		content.setToutAmount(mViewReimburseAmount.getTextContent());
		content.setIfOffBorrow(mPayModeFlag);                      //是否冲抵借款
		//-------收款方信息
		content.setPayeeBank(mViewPayee.getTextContent());
		content.setPayeeAccname(mViewBank.getTextContent());
		content.setPayeeAccount(mViewAccountNo.getTextContent());
		//----contract
		if (!TextUtils.isEmpty(mViewContract.getTextContent())) {
			content.setContractId(mContractId);
			content.setContractName(mContractName);
			content.setContractKind(mContractJobNo);
			content.setContractCode(mContractMemberCode);
			content.setOrderId(mOrderId);
			content.setOrderName(mOrderName);
			content.setOrderType(mJobType);
			content.setContractProjectId(mProjectId);
			content.setContractProjectName(mProjectName);
			if (mMemberDeptCode != null && !TextUtils.isEmpty(mMemberDeptCode) && !"null".equals(mMemberDeptCode)) {
				content.setContractAmount(mMemberDeptCode);
			} else {
				content.setContractAmount("0");
			}
		}
		//-----附件
		content.setFileOriginalName(mDocName);
		content.setFilePath(mRemark); // 附件

		//-----部门
		content.setUsedDeptCode(mDeptCode);
		content.setUsedDeptName(mDeptName);
		//--------报销归属
		content.setFownerkindName(mCategoryName);  //报销归属
		content.setFownerkindCode(mCategoryId);
		content.setAppobjectName(mMemberName);     //报销对象
		content.setAppobjectId(mMemberCode);
		Gson gson = new Gson();
		// The whole record goes out as the "json" parameter, together with the submitter's member
		// code, the certificate code, the job number and type "mobile".
		String reqJson = gson.toJson(content);
		params.put("json", reqJson);
		params.put("memberCode", mCurrentUser.getMemberCode());//提交人Code
		params.put("certificateCode", content.getCertificateCode());//单据Code
		params.put("regJobNo", mCurrentUser.getJobNumber());
		params.put("type", "mobile");
		LogUtil.logWarn("修改合同参数===" + params.toString());
		MyUtils.showProgressDefault(getActivity());
		mActivity.volleyPost(url, params, new VolleyResponse() {
			@Override
			public void onVolleyResponse(String response) throws JSONException {
				Gson gson = new Gson();
				// The response is a JSON array, and only the first element is read. "0" shows a
				// failure toast, and "1" shows success, sets RESULT_OK and closes the activity.
				// Other result strings show nothing, and a missing result shows failure.
				SuccessMessage[] messages = gson.fromJson(response, SuccessMessage[].class);
				SuccessMessage message = messages[0];
				if (message != null && message.getResult() != null) {
					String result = message.getResult();
					if (result.equals("0")) {
						Toast.makeText(getActivity(), R.string.hint_save_fail, Toast.LENGTH_SHORT).show();
					} else if (result.equals("1")) {
						Toast.makeText(getActivity(), R.string.hint_save_success, Toast.LENGTH_SHORT).show();
						getActivity().setResult(Activity.RESULT_OK);
						getActivity().finish();
					}
				} else {
					Toast.makeText(getActivity(), R.string.hint_save_fail, Toast.LENGTH_SHORT).show();

				}
			}

			@Override
			public void onVolleyError(VolleyError error) {

			}
		});
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled. Request code 2, from the upload-failure dialog,
		// needs no action, and other codes go to the parent.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {

				case 2:
					break;
				default:
					super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	public static EditeManageReimburseFragment newWithContent(EmployeeLoanContent
																	  contentInfo) {
		Bundle bundle = new Bundle();
		// The key must match the one onCreate reads.
		bundle.putSerializable("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT", contentInfo);

		EditeManageReimburseFragment fragment = new EditeManageReimburseFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

}
