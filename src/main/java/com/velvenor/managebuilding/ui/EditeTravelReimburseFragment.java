/*
 * Edits an existing travel reimbursement record, reusing the travel reimbursement form it extends.
 * onCreate takes the EmployeeLoanContent that newInstance put in the fragment arguments. initViews
 * copies that record's fields into the inherited views and selection fields, and for a record
 * whose status is "new" it also asks the server for the current borrowed sum. Saving first checks
 * the amounts. It then either posts at once or first uploads a newly picked attachment and posts
 * from the upload callback. saveInfo writes the view contents back into the same record object,
 * sends it as JSON, and finishes the activity with RESULT_OK when the server answers "1".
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
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.HashMap;
import java.util.UUID;

import org.apache.http.Header;
import org.json.JSONException;

public class EditeTravelReimburseFragment  extends TravelReimburselFragment {

	/**
	 * The record being edited; every save serializes this same object after overwriting its fields
	 * from the views and selection fields.
	 */
	private EmployeeLoanContent loanContent;

	private StringBuilder builder = new StringBuilder();

	private String certificateCode;
	private String originalFileName = "";
	private Double totalAmount = 0.0;

	@Override
	protected void initData2() {
		setTitleCustom(R.string.editTravelReimburse);
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		// Reads the record under the same key that newInstance stores it with, so the two strings
		// must match.
		loanContent = (EmployeeLoanContent) getArguments().getSerializable(
				"com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT");
		if (loanContent!=null){
			certificateCode = loanContent.getCertificateCode();
		}

		// Seeding docName and draftId from the stored attachment means a save with no newly picked
		// file (empty docPath) sends the existing file name and path back unchanged.
		originalFileName = loanContent.getFileOriginalName();
		docName = originalFileName;
		draftId = loanContent.getFilePath();
	}

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_save, menu);
    // menu_save also holds other screens' items, which do nothing here.
    MenuUtil.hideItems(menu, R.id.menu_item_save, R.id.menu_item_save_assess, R.id.action_save, R.id.action_delete,
            R.id.save, R.id.menuItemSave);
    super.onCreateOptionsMenu(menu, inflater);
  }

	@Override
	protected void initViews() {
		// Both branches show the stored borrowed sum; only a "new" record also asks the server for
		// a fresh value, which replaces it when the reply arrives.
		if (loanContent.getDataStatus().equals("new")) {
			startDateView.setTextContent(loanContent.getSumBorrow());
			requestSumBorrow();
		} else {
			startDateView.setTextContent(loanContent.getSumBorrow());
		}


		// The inherited views carry other data than their names suggest, e.g. applyTimeView holds
		// the certificate number and tripCountView the apply time; saveInfo reads them back
		// through the same pairing, so the two methods must stay in step.
		applyTimeView.setTextContent(loanContent.getCertificateNo());
		reasonView.setTextContent(loanContent.getCategoryName());
		// The category is display-only on this screen: its logo is hidden and input is turned off.
		reasonView.getIvLogo().setVisibility(View.INVISIBLE);
		reasonView.setInputEnabled(false);


		// Both views show the signed-in user's real name rather than a record field.
		travelDaysView.setTextContent(mCurrentUser.getRealName());
		budgetView.setTextContent(mCurrentUser.getRealName());
		tripCountView.setTextContent(loanContent.getApplyTime());

		// contract name wins over order name, order name over project name
		if (!TextUtils.isEmpty(loanContent.getContractProjectName())) {
			contractView.setTextContent(loanContent.getContractProjectName());
		}
		// Each later non-empty name overwrites the one set before it, e.g. with order and contract
		// names both present the contract name ends up shown.
		if (!TextUtils.isEmpty(loanContent.getOrderName())) {
			contractView.setTextContent(loanContent.getOrderName());
		}
		if (!TextUtils.isEmpty(loanContent.getContractName())) {
			contractView.setTextContent(loanContent.getContractName());
		}

		remarkEdit.setText(loanContent.getExpenseDesc());
		reimburseAmountView.setTextContent(loanContent.getToutAmount());
		offsetAmountView.setTextContent(loanContent.getOffBorrow());
		payableAmountView.setTextContent(loanContent.getPoutAmount());

		// Only the exact value "T" checks the offset radio; null or any other value checks the
		// no-offset radio.
		selectedFlag = loanContent.getIfOffBorrow();
		if ("T".equals(selectedFlag)) {
			enableOffsetRadio.setChecked(true);
			disableOffsetRadio.setChecked(false);
		} else {
			disableOffsetRadio.setChecked(true);
			enableOffsetRadio.setChecked(false);
		}
		totalAmountView.setText(loanContent.getBillAmount());

		dateView.setTextContent(loanContent.getPayeeBank());
		placeView.setTextContent(loanContent.getPayeeAccname());
		purposeView.setTextContent(loanContent.getPayeeAccount());

		// saveInfo writes back these inherited fields, not the views, for department, owner kind
		// and app object, so only changes made to these fields reach the saved record.
		deptName = loanContent.getUsedDeptName();
		deptCode = loanContent.getUsedDeptCode();
		deptView.setText(deptName);

		kindName = loanContent.getFownerkindName();
		expenseTypeId = loanContent.getFownerkindCode();


		memberName = loanContent.getAppobjectName();
		memberCode = loanContent.getAppobjectId();


		kindView.setTextContent(loanContent.getFownerkindName());
		objectView.setTextContent(loanContent.getAppobjectName());

		contractId = loanContent.getContractId();
		contractName = loanContent.getContractName();
		contractJobNo = loanContent.getContractKind();
		contractMemberCode = loanContent.getContractCode();
		orderId = loanContent.getOrderId();
		orderName = loanContent.getOrderName();
		direction = loanContent.getOrderType();
		projectId = loanContent.getContractProjectId();
		projectName = loanContent.getContractProjectName();
		// The contract amount travels in contractDeptCode; saveInfo sends it back as the contract
		// amount.
		contractDeptCode = loanContent.getContractAmount();
		// The attachment link is only wired when the record already has a file name.
		if (!TextUtils.isEmpty(loanContent.getFileOriginalName())) {
			fileNameView.setText(loanContent.getFileOriginalName());
			fileNameView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// A locally picked file (non-empty docPath) is previewed from disk.
					// Otherwise the record's server draftId is downloaded.
					ExtraDownLoadDialogFragment fileDialog = TextUtils
							.isEmpty(docPath) ? ExtraDownLoadDialogFragment
							.newInstance("", draftId)
							: ExtraDownLoadDialogFragment
									.newInstance(docPath, "");
					fileDialog.show(
							getActivity().getSupportFragmentManager(), "");
				}

			});
		}

	}


	/**
	 * Posts the certificate code and the user's job number, parses the reply as a JSON array and
	 * shows the sumBorrow of its first element.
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
        CertificateNoContent content = new Gson().fromJson(response,CertificateNoContent[].class)[0];
        startDateView.setTextContent(content.getSumBorrow());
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
				// Checks run in order and only the first failure is shown: certificate number,
				// then the four amount fields, then the app object.
				if (TextUtils.isEmpty(applyTimeView.getTextContent())) {
					ToastUtil.showResToast(R.string.pleaseEnterCertificateNo);
				} else if (TextUtils.isEmpty(offsetAmountView.getTextContent())
						|| TextUtils.isEmpty(reimburseAmountView.getTextContent())
						|| TextUtils.isEmpty(payableAmountView.getTextContent())
						|| TextUtils.isEmpty(startDateView.getTextContent())) {
					ToastUtil.showResToast(R.string.pleaseEnterCompleteInfo);
				} else if (TextUtils.isEmpty(objectView.getTextContent())) {
					ToastUtil.showResToast(R.string.pleaseChooseAppObject);
				} else {
					// The four amount fields must hold decimal text by this point, since
					// parseDouble throws NumberFormatException on anything else.
					Double result = Double.parseDouble(startDateView.getTextContent());
					Double loan = Double.parseDouble(offsetAmountView.getTextContent());
					// remain is the borrowed sum minus the offset amount; a negative remain, i.e.
					// an offset larger than the borrowed sum, is rejected below.
					double remain = result - loan;
					LogUtil.logWarn(""+loan);
					Double tbaizhi = Double.parseDouble(reimburseAmountView.getTextContent());
					Double baizhi = Double.parseDouble(payableAmountView.getTextContent());
					double result1;
					// With offsetting on, payable plus offset must not exceed the reimbursement
					// total. For example, sumBorrow 1000, offBorrow 300, poutAmount 500 and
					// toutAmount 800 give remain 700 and result1 800, which passes since 800 >=
					// 800. poutAmount 600 instead gives 900 and the error toast. With offsetting
					// off, only the payable amount is compared.
					if (trueValue.equals(selectedFlag)) {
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

							if (TextUtils.isEmpty(docPath)) {
								// no new attachment: save directly
								saveInfo();
							} else {
								// upload the attachment first, then save
								extraTag = UUID.randomUUID().toString();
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
   * Uploads docPath under the expense table name and this record's id; myUpLoadHandler carries the
   * save on from there.
   */
  private void uploadFile() {
		FileNetWorkUtil fileNetWorkUtil = new FileNetWorkUtil(getActivity());
		fileNetWorkUtil.uploadFileWithCategory(docPath, "/Util/FileDownUploadController/fileUpload.ht", "r_expense_inexp_main", loanContent.getId() ,
				new myUpLoadHandler(), false);
	}

	/**
	 * Upload success moves on to saveInfo; each failure path dismisses the progress dialog and
	 * ends the save with a toast or dialog.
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
					return;
        }
				// On result "1" the message holds the stored path, with backslashes turned into
				// forward slashes (e.g. dir\file.doc becomes dir/file.doc) before saveInfo sends
				// it as the file path.
				if (name != null && name.getResult() != null
						&& name.getResult().equals("1")) {
					draftId = name.getMessage();
					draftId = draftId.replace("\\", "/");
					LogUtil.logWarn("selcurFile==" + draftId);
					saveInfo();
				} else {
					MyUtils.dismissProgress();
					FragmentManager fm = getActivity().getSupportFragmentManager();
					DialogFragment editNameDialogFragment = BaseSingleButtonDialogFragment
							.newInstance(R.string.error, 2131298230);
					// Request code 2 marks this error dialog; onActivityResult ignores that code,
					// so a result from this dialog never reaches the inherited handler.
					editNameDialogFragment.setTargetFragment(EditeTravelReimburseFragment.this, 2);
					editNameDialogFragment.show(fm, "");
				}
			} catch (JsonSyntaxException | Resources.NotFoundException e) {
				// Unparseable JSON or a missing resource ends the save with the generic failure
				// toast.
				e.printStackTrace();
				MyUtils.dismissProgress();
				ToastUtil.showResToast(R.string.submitFailure);
			}

		}

	}

	/**
	 * Copies the views and inherited selection fields into loanContent and posts it. It is called
	 * directly when no file was picked, and from the upload handler once the upload has stored the
	 * file.
	 */
	private void saveInfo() {
		String realPath = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/saveInfo.ht");
		HashMap<String, String> params = new HashMap<>();

		loanContent.setCertificateNo(applyTimeView.getTextContent());
		loanContent.setSumBorrow(startDateView.getTextContent());
		loanContent.setApplyTime(tripCountView.getTextContent());
		loanContent.setExpenseDesc(remarkEdit.getText().toString());
		loanContent.setPoutAmount(payableAmountView.getTextContent());
		loanContent.setOffBorrow(offsetAmountView.getTextContent());
		loanContent.setToutAmount(reimburseAmountView.getTextContent());
		loanContent.setIfOffBorrow(selectedFlag);
		loanContent.setBillAmount(totalAmountView.getText().toString());

		loanContent.setPayeeBank(dateView.getTextContent());
		loanContent.setPayeeAccname(placeView.getTextContent());
		loanContent.setPayeeAccount(purposeView.getTextContent());
		// Contract, order and project fields are only overwritten when a contract name is shown;
		// otherwise the record keeps the values it was loaded with.
		if (!TextUtils.isEmpty(contractView.getTextContent())) {
			loanContent.setContractId(contractId);
			loanContent.setContractName(contractName);
			loanContent.setContractKind(contractJobNo);
			loanContent.setContractCode(contractMemberCode);
			loanContent.setOrderId(orderId);
			loanContent.setOrderName(orderName);
			loanContent.setOrderType(direction);
			loanContent.setContractProjectId(projectId);
			loanContent.setContractProjectName(projectName);
			// Null, empty or the literal text "null" is sent as "0"; any other value is sent as it
			// is.
			if (contractDeptCode == null || TextUtils.isEmpty(contractDeptCode) || "null".equals(contractDeptCode)) {
				loanContent.setContractAmount("0");
			} else {
				loanContent.setContractAmount(contractDeptCode);
			}
		}

		loanContent.setFileOriginalName(docName);
		loanContent.setFilePath(draftId);

		loanContent.setUsedDeptName(deptName);
		loanContent.setUsedDeptCode(deptCode);

		loanContent.setFownerkindName(kindName);
		loanContent.setFownerkindCode(expenseTypeId);
		loanContent.setAppobjectName(memberName);
		loanContent.setAppobjectId(memberCode);
		// The whole record goes as one JSON string; the other parameters identify the user and the
		// certificate.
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
				SuccessMessage temp = new Gson().fromJson(response,SuccessMessage[].class)[0];
        if (temp!=null && temp.getResult()!=null){
          String result = temp.getResult();
          // Only "1" finishes the activity with RESULT_OK; "0" or a missing result shows the
          // failure toast, and any other value changes nothing.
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

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results reach the inherited handler only when they are OK and not from request code 2,
		// the upload error dialog.
		if (resultCode == Activity.RESULT_OK
				&& requestCode != 2) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Stores the record under the key that onCreate reads it back from.
	 */
	public static EditeTravelReimburseFragment newInstance(EmployeeLoanContent content) {
		Bundle args = new Bundle();
		args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT", content);
		EditeTravelReimburseFragment fragment = new EditeTravelReimburseFragment();
		fragment.setArguments(args);
		return fragment;
	}

}
