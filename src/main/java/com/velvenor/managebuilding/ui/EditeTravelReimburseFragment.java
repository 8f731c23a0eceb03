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
import com.velvenor.managebuilding.utils.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.HashMap;
import java.util.UUID;

import org.apache.http.Header;
import org.json.JSONException;

/**
 * Edit screen for an existing travel reimbursement. It fills the inherited form fields from the
 * passed EmployeeLoanContent and saves the changes back to the same record.
 */
public class EditeTravelReimburseFragment  extends TravelReimburselFragment {

	private EmployeeLoanContent loanContent;

	private StringBuilder builder = new StringBuilder();

	private String certificateCode;
	private String originalFileName = "";
	private Double totalAmount = 0.0;

	@Override
	protected void initTitle() {
		setTitleCustom(R.string.editTravelReimburse);
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		// The key must match the one newInstance writes, or no record is read.
		loanContent = (EmployeeLoanContent) getArguments().getSerializable(
				"com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT");
		if (loanContent!=null){
			certificateCode = loanContent.getCertificateCode();
		}

		// The existing attachment name and path seed the inherited fields, so saveInfo resends the
		// current attachment when no new file is picked.
		originalFileName = loanContent.getFileOriginalName();
		fileOriginalName = originalFileName;
		filePath = loanContent.getFilePath();
	}

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_save, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

	@Override
	protected void initViewData() {
		// Records in status "new" show the stored sumBorrow at once and then replace it with the
		// server's value. Other statuses keep the stored value.
		if (loanContent.getDataStatus().equals("new")) {
			tvSumBorrow.setTextContent(loanContent.getSumBorrow());
			requestSumBorrow();
		} else {
			tvSumBorrow.setTextContent(loanContent.getSumBorrow());
		}


		tvCertificateNo.setTextContent(loanContent.getCertificateNo());
		tvCategory.setTextContent(loanContent.getCategoryName());
		tvCategory.getIvLogo().setVisibility(View.INVISIBLE);
		tvCategory.setInputEnabled(false);


		tvApplyStaff.setTextContent(mCurrentUser.getRealName());
		tvHandleStaff.setTextContent(mCurrentUser.getRealName());
		tvApplyTime.setTextContent(loanContent.getApplyTime());

		// contract name wins over order name, order name over project name
		if (!TextUtils.isEmpty(loanContent.getContractProjectName())) {
			tvContract.setTextContent(loanContent.getContractProjectName());
		}
		if (!TextUtils.isEmpty(loanContent.getOrderName())) {
			tvContract.setTextContent(loanContent.getOrderName());
		}
		if (!TextUtils.isEmpty(loanContent.getContractName())) {
			tvContract.setTextContent(loanContent.getContractName());
		}

		etExpenseDesc.setText(loanContent.getExpenseDesc());
		tvToutAmount.setTextContent(loanContent.getToutAmount());
		tvOffBorrow.setTextContent(loanContent.getOffBorrow());
		tvPoutAmount.setTextContent(loanContent.getPoutAmount());

		// Only the exact value "T" checks Yes. Any other value, null included, checks No. The save
		// check compares against this same field.
		ifOffBorrow = loanContent.getIfOffBorrow();
		if ("T".equals(ifOffBorrow)) {
			rbOffBorrowYes.setChecked(true);
			rbOffBorrowNo.setChecked(false);
		} else {
			rbOffBorrowNo.setChecked(true);
			rbOffBorrowYes.setChecked(false);
		}
		etBillAmount.setText(loanContent.getBillAmount());

		tvPayeeBank.setTextContent(loanContent.getPayeeBank());
		tvPayeeAccname.setTextContent(loanContent.getPayeeAccname());
		tvPayeeAccount.setTextContent(loanContent.getPayeeAccount());

		usedDeptName = loanContent.getUsedDeptName();
		usedDeptCode = loanContent.getUsedDeptCode();
		tvUsedDept.setText(usedDeptName);

		fownerkindName = loanContent.getFownerkindName();
		fownerkindCode = loanContent.getFownerkindCode();


		appobjectName = loanContent.getAppobjectName();
		appobjectId = loanContent.getAppobjectId();


		tvFownerkind.setTextContent(loanContent.getFownerkindName());
		tvAppobject.setTextContent(loanContent.getAppobjectName());

		contractId = loanContent.getContractId();
		contractName = loanContent.getContractName();
		contractKind = loanContent.getContractKind();
		contractCode = loanContent.getContractCode();
		orderId = loanContent.getOrderId();
		orderName = loanContent.getOrderName();
		orderType = loanContent.getOrderType();
		contractProjectId = loanContent.getContractProjectId();
		contractProjectName = loanContent.getContractProjectName();
		contractAmount = loanContent.getContractAmount();
		// The attachment link appears only when the record already has a file name.
		if (!TextUtils.isEmpty(loanContent.getFileOriginalName())) {
			tvFileName.setText(loanContent.getFileOriginalName());
			tvFileName.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// A locally picked file (non-empty localFilePath) is previewed from disk.
					// Otherwise the record's server filePath is downloaded.
					ExtraDownLoadDialogFragment fileDialog = TextUtils
							.isEmpty(localFilePath) ? ExtraDownLoadDialogFragment
							.newInstance("", filePath)
							: ExtraDownLoadDialogFragment
									.newInstance(localFilePath, "");
					fileDialog.show(
							getActivity().getSupportFragmentManager(), "");
				}

			});
		}

	}


	/**
	 * Asks the server for the current borrow total for this certificate and user.
	 */
	public void requestSumBorrow() {

    String realPath = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/mobileInitInfo.ht");
    HashMap<String,String> params = new HashMap<>();
    params.put("certificateCode",loanContent.getCertificateCode());
    params.put("userJobNo", mCurrentUser.getJobNumber());
		MyUtils.showProgressDefault(getActivity());
    mActivity.volleyPost(realPath, params, new VolleyResponse() {
      @Override
      public void onVolleyResponse(String response) throws JSONException {
				MyUtils.dismissProgress();
        // The response is a JSON array, and only the first element's sumBorrow is shown.
        CertificateNoContent content = new Gson().fromJson(response,CertificateNoContent[].class)[0];
        tvSumBorrow.setTextContent(content.getSumBorrow());
      }

      @Override
      public void onVolleyError(VolleyError volleyError) {

      }
    });
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean success = true;
    switch (item.getItemId()) {
			case android.R.id.home:
				getActivity().finish();
				break;
			case R.id.item_save:
				// Checks run in this order, and only the first failing one is toasted.
				if (TextUtils.isEmpty(tvCertificateNo.getTextContent())) {
					ToastUtil.showResToast(R.string.pleaseEnterCertificateNo);
				} else if (TextUtils.isEmpty(tvOffBorrow.getTextContent())
						|| TextUtils.isEmpty(tvToutAmount.getTextContent())
						|| TextUtils.isEmpty(tvPoutAmount.getTextContent())) {
					ToastUtil.showResToast(R.string.pleaseEnterCompleteInfo);
				} else if (TextUtils.isEmpty(tvAppobject.getTextContent())) {
					ToastUtil.showResToast(R.string.pleaseChooseAppObject);
				} else {
					// All four fields must hold numbers, because Double.parseDouble throws on
					// other text. remain = sumBorrow - offBorrow, e.g. 1000 - 300 = 700. A
					// negative remain blocks the save.
					Double result = Double.parseDouble(tvSumBorrow.getTextContent());
					Double loan = Double.parseDouble(tvOffBorrow.getTextContent());
					double remain = result - loan;
					LogUtil.logWarn(""+loan);
					Double tbaizhi = Double.parseDouble(tvToutAmount.getTextContent());
					Double baizhi = Double.parseDouble(tvPoutAmount.getTextContent());
					double result1;
					// result1 adds offBorrow only when offsetting is chosen. For example, pout 200
					// plus off 300 gives 500, so tout 600 passes and tout 450 is rejected.
					if (offBorrowFlag.equals(ifOffBorrow)) {
						result1 = baizhi + loan;
						LogUtil.logWarn("result1-----result1 = poutAmount+offBorrow;");
					} else {
						result1=baizhi;
						LogUtil.logWarn("result1-----result1 = poutAmount");
					}
					if (remain < 0) {
						ToastUtil.showResToast(R.string.errorTotalBorrow);
					} else {
						if ((remain >= 0) && (tbaizhi >= result1)) {

							if (TextUtils.isEmpty(localFilePath)) {
								// no new attachment: save directly
								saveInfo();
							} else {
								// upload the attachment first, then save
								uploadUuid = UUID.randomUUID().toString();
								MyUtils.showProgressDefault(getActivity());
								uploadFile();
							}

						} else {
              ToastUtil.showResToast(R.string.errorExpenseGreaterThanBaiZhi);
						}
					}

				}
				break;

      default:
        success = super.onOptionsItemSelected(item);
    }
    return success;
	}

  /**
   * The upload is tagged with table "r_expense_inexp_main" and this record's id. saveInfo runs
   * only from the success handler, so the save always follows a completed upload.
   */
  private void uploadFile() {
		FileNetWorkUtil fileNetWorkUtil = new FileNetWorkUtil(getActivity());
		fileNetWorkUtil.uploadFileWithCategory(localFilePath, "/Util/FileDownUploadController/fileUpload.ht", "r_expense_inexp_main", loanContent.getId() ,
				new myUpLoadHandler(), false);
	}

	/**
	 * Handles the attachment upload response. Only a parsed result of "1" goes on to save.
	 */
	private class myUpLoadHandler extends AsyncHttpResponseHandler {

		@Override
		public void onStart() {
			MyUtils.showProgressDefault(getActivity());
			super.onStart();
		}

		@Override
		public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
			MyUtils.dismissProgress();
			ToastUtil.showResToast(R.string.submitFailure);

		}

		@Override
		public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
			LogUtil.logWarn("arg2==" + new String(arg2));
			try {
				SuccessMessage name = new Gson().fromJson(new String(arg2), SuccessMessage.class);
        if (name == null) {
          MyUtils.dismissProgress();
					ToastUtil.showResToast(R.string.updateFileFailure);
        }
				if (name != null && name.getResult() != null
						&& name.getResult().equals("1")) {
					// On success the message holds the stored path. Backslashes become forward
					// slashes, e.g. "up\a.pdf" becomes "up/a.pdf", before the path is saved with
					// the record.
					filePath = name.getMessage();
					filePath = filePath.replace("\\", "/");
					LogUtil.logWarn("selcurFile==" + filePath);
					saveInfo();
				} else {
					MyUtils.dismissProgress();
					FragmentManager fm = getActivity().getSupportFragmentManager();
					DialogFragment editNameDialogFragment = BaseSingleButtonDialogFragment
							.newInstance(R.string.error, 2131298230);
					// Request code 2 marks this error dialog. onActivityResult keeps its result
					// away from the superclass.
					editNameDialogFragment.setTargetFragment(EditeTravelReimburseFragment.this, 2);
					editNameDialogFragment.show(fm, "");
				}
			} catch (JsonSyntaxException | Resources.NotFoundException e) {
				e.printStackTrace();
				ToastUtil.showResToast(R.string.submitFailure);
			}

		}

	}

	/**
	 * Copies the current screen values into loanContent and posts the whole object as JSON. Any
	 * field not set here is sent as it arrived.
	 */
	private void saveInfo() {
		String realPath = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/saveInfo.ht");
		HashMap<String, String> params = new HashMap<>();

		loanContent.setCertificateNo(tvCertificateNo.getTextContent());
		loanContent.setSumBorrow(tvSumBorrow.getTextContent());
		loanContent.setApplyTime(tvApplyTime.getTextContent());
		loanContent.setExpenseDesc(etExpenseDesc.getText().toString());
		loanContent.setPoutAmount(tvPoutAmount.getTextContent());
		loanContent.setOffBorrow(tvOffBorrow.getTextContent());
		loanContent.setToutAmount(tvToutAmount.getTextContent());
		loanContent.setIfOffBorrow(ifOffBorrow);
		loanContent.setBillAmount(etBillAmount.getText().toString());

		loanContent.setPayeeBank(tvPayeeBank.getTextContent());
		loanContent.setPayeeAccname(tvPayeeAccname.getTextContent());
		loanContent.setPayeeAccount(tvPayeeAccount.getTextContent());
		// Contract and order fields are overwritten only when a contract is shown. Otherwise the
		// record keeps the values it came with.
		if (!TextUtils.isEmpty(tvContract.getTextContent())) {
			loanContent.setContractId(contractId);
			loanContent.setContractName(contractName);
			loanContent.setContractKind(contractKind);
			loanContent.setContractCode(contractCode);
			loanContent.setOrderId(orderId);
			loanContent.setOrderName(orderName);
			loanContent.setOrderType(orderType);
			loanContent.setContractProjectId(contractProjectId);
			loanContent.setContractProjectName(contractProjectName);
			// An empty or null amount, or the literal text "null", is sent as "0".
			if (contractAmount == null || TextUtils.isEmpty(contractAmount) || "null".equals(contractAmount)) {
				loanContent.setContractAmount("0");
			} else {
				loanContent.setContractAmount(contractAmount);
			}
		}

		loanContent.setFileOriginalName(fileOriginalName);
		loanContent.setFilePath(filePath);

		loanContent.setUsedDeptName(usedDeptName);
		loanContent.setUsedDeptCode(usedDeptCode);

		loanContent.setFownerkindName(fownerkindName);
		loanContent.setFownerkindCode(fownerkindCode);
		loanContent.setAppobjectName(appobjectName);
		loanContent.setAppobjectId(appobjectId);
		params.put("json", new Gson().toJson(loanContent));
		params.put("memberCode", mCurrentUser.getMemberCode());
		params.put("certificateCode", loanContent.getCertificateCode());
		params.put("regJobNo", mCurrentUser.getJobNumber());
		params.put("type","mobile");

		LogUtil.logWarn("修改合同参数==="+params.toString());
		MyUtils.showProgressDefault(getActivity());
		mActivity.volleyPost(realPath, params, new VolleyResponse() {
			@Override
			public void onVolleyResponse(String response) throws JSONException {
				// The reply is an array, and its first element carries the result. "0" means
				// failure. "1" sets RESULT_OK and closes the screen. Any other value does nothing.
				SuccessMessage temp = new Gson().fromJson(response,SuccessMessage[].class)[0];
        if (temp!=null && temp.getResult()!=null){
          String result = temp.getResult();
          if (result.equals("0")) {

            ToastUtil.showResToast(R.string.saveFailed);
          } else if (result.equals("1")) {

            ToastUtil.showResToast(R.string.editeSuccess);

            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();

          }
        }else{
          ToastUtil.showResToast(R.string.saveFailed);
        }
      }

      @Override
      public void onVolleyError(VolleyError volleyError) {

      }
    });

	}

	/**
	 * Only OK results reach the superclass, and results for request code 2 (the upload error
	 * dialog) are dropped.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK
				&& requestCode != 2) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Stores the record under the key that onCreate reads.
	 */
	public static EditeTravelReimburseFragment newInstance(EmployeeLoanContent content) {
		Bundle args = new Bundle();
		args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT", content);
		EditeTravelReimburseFragment fragment = new EditeTravelReimburseFragment();
		fragment.setArguments(args);
		return fragment;
	}

}
