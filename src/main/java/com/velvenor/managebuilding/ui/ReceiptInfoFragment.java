/*
 * Shows and edits one outgoing invoice record (RProInvoiceRecd), either passed in the arguments or
 * created here with a random UUID when none is passed, and drives its server workflow through
 * POSTs sent with mActivity.volleyPost. initView picks a mode from the record's data status, fills
 * or locks the bound fields, and onCreateOptionsMenu chooses the menu from that mode. saveReceipt
 * is only reached through validateInvoiceCode, which checks the invoice number on the server
 * first; action 1 follows a successful save with a confirm dialog whose result starts runInvoice.
 * Pickers and dialogs report back to onActivityResult under the request codes used to launch them,
 * and detail-line totals from saveBatch or the detail list pass through updateAmounts, which
 * triggers another validate-and-save.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CompleteMessage;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.CustomerMultiSearchParams;
import com.velvenor.managebuilding.entity.DataStatus;
import com.velvenor.managebuilding.entity.EnterpriseList;
import com.velvenor.managebuilding.entity.RProInvoiceRecd;
import com.velvenor.managebuilding.entity.RProInvoiceRecdSub;
import com.velvenor.managebuilding.entity.ReceiptDetailLab;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.DateUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.NumberUtil;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

public class ReceiptInfoFragment extends BaseFragment
		implements View.OnClickListener{

	/**
	 * Views bound by ButterKnife in onCreateView. Most are SingleLineViewNew and use
	 * setTextContent and setInputEnabled. The tax total and its capital-letter companion are plain
	 * EditTexts, so the code uses setText and setEnabled on them instead.
	 */
	@BindView(R.id.et_tax_total_cap)
	EditText     mTaxTotalCapEt;
	@BindView(R.id.tv_goods_detail_receipt_info)
	TextView     tvGoodsDetailReceiptInfo;
	@BindView(R.id.et_unit_name)
	SingleLineViewNew mUnitNameTv;
	@BindView(R.id.et_taxpayer_no)
	SingleLineViewNew mTaxpayerNoEt;
	@BindView(R.id.et_opening_bank)
	SingleLineViewNew mOpeningBankEt;
	@BindView(R.id.et_address)
	SingleLineViewNew mAddressEt;
	@BindView(R.id.et_phone)
	SingleLineViewNew mPhoneEt;
	@BindView(R.id.et_account)
	SingleLineViewNew mAccountEt;
	@BindView(R.id.et_contract_bill)
	SingleLineViewNew mContractBillEt;
	@BindView(R.id.et_contract_account)
	SingleLineViewNew mContractAccountEt;
	@BindView(R.id.et_tax_total)
	EditText     mTaxTotalEt;
	@BindView(R.id.et_affair_content)
	SingleLineViewNew mAffairContentEt;
	@BindView(R.id.et_customer_reponsible)
	SingleLineViewNew mCustomerReponsibleEt;
	@BindView(R.id.tv_receipt_type)
	SingleLineViewNew mReceiptTypeTv;
	@BindView(R.id.et_remarks)
	SingleLineViewNew mRemarksEt;
	@BindView(R.id.et_receipt_number)
	SingleLineViewNew mReceiptNumberEt;
	@BindView(R.id.et_receipt_time)
	SingleLineViewNew mReceiptTimeEt;
	@BindView(R.id.et_receipt_person)
	SingleLineViewNew mReceiptPersonEt;
	@BindView(R.id.et_register_person)
	SingleLineViewNew mRegisterPersonEt;
	@BindView(R.id.et_register_time)
	SingleLineViewNew mRegisterTimeEt;
	@BindView(R.id.et_data_status)
	SingleLineViewNew mDataStatusEt;
	@BindView(R.id.et_sales_tax)
	SingleLineViewNew mSalesTaxEt;
	@BindView(R.id.et_sales_money)
	SingleLineViewNew mSalesMoneyEt;
	@BindView(R.id.et_out_receipt_unit)
	SingleLineViewNew mOutReceiptUnitEt;
	/**
	 * Returned by ButterKnife.bind and released in onDestroyView, which clears the bound view
	 * references for this view lifetime.
	 */
	private Unbinder                     unbinder;
	/**
	 * Screen mode set in initView (see the comment there). It selects the menu in
	 * onCreateOptionsMenu and decides whether the fields are locked.
	 */
	protected  int                       mode;
	/**
	 * The record being shown. It collects values from pickers as they return and is filled from
	 * the fields in saveReceipt before being serialized with Gson. It is replaced by a fresh
	 * instance in add mode, so it is non-null after initView.
	 */
	protected RProInvoiceRecd receipt;

	@BindView(R.id.et_receipt_deadline_receipt_info)
	SingleLineViewNew etReceiptDeadlineReceiptInfo;
	@BindView(R.id.et_receipt_delivery_date_receipt_info)
	SingleLineViewNew etReceiptDeliveryDateReceiptInfo;
	@BindView(R.id.et_receive_person_receipt_info)
	SingleLineViewNew etReceivePersonReceiptInfo;
	@BindView(R.id.et_payWayDescribe_receipt_info)
	SingleLineViewNew etPayWayDescribeReceiptInfo;

	/**
	 * Stores the receipt under the EXTRA_RECEIPT argument key that initView reads back. Passing
	 * null leaves the key empty, which initView treats as add mode.
	 */
	public static ReceiptInfoFragment newInstance71(RProInvoiceRecd receipt) {
		Bundle args = new Bundle();
		args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_RECEIPT", receipt);
		ReceiptInfoFragment fragment = new ReceiptInfoFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBack(true);
		setTitleCustom(2131297103);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(2130969125, container, false);
		unbinder = ButterKnife.bind(this, view);
		initData();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);
		// A missing argument yields null here, and that null is what selects add mode below.
		receipt = (RProInvoiceRecd) getArguments().getSerializable("com.velvenor.managebuilding.ui.EXTRA_RECEIPT");

		mAffairContentEt.getTvContent().setHint(2131296794);
		mCustomerReponsibleEt.getTvContent().setHint(2131296794);
		mReceiptTypeTv.getTvContent().setHint(2131296730);

		// 1 = add, 2 = edit, 3 = waiting for check, 4 = check passed
		if (receipt == null) {
			this.mode = 1;
		} else {
			// The status checks are separate ifs rather than an else chain, so each one is tested
			// in turn. A status matching none of them leaves mode at its field default of 0, and
			// no menu case or locking branch handles that value.
			String status = receipt.getDataStatus();
			if (status.equals("waitCheck")) {
				this.mode = 3;
			}
			if (status.equals("checkPass")) {
				this.mode = 4;
			}
			if (status.equals("abort") || status.equals("new")) {
				this.mode = 2;
			}
		}
		// For an existing record, its id, contract bill id and order type are written to shared
		// preferences before the fields are filled.
		if (mode != 1) {
			SharedPreferencesUtil.writeString(getActivity(), "RECEIPT_ID",
					receipt.getId());
			SharedPreferencesUtil.writeString(getActivity(), "RECEIPT_CONTRACT_ID",
					receipt.getContractBillId());
			SharedPreferencesUtil.writeString(getActivity(), "RECEIPT_CONTRACT_TYPE",
					receipt.getOrderType());

			mUnitNameTv.setTextContent(receipt.getCustomerName());
			mTaxpayerNoEt.setTextContent(receipt.getTaxAccount());
			mOpeningBankEt.setTextContent(receipt.getBank());
			mAddressEt.setTextContent(receipt.getAddress());
			mPhoneEt.setTextContent(receipt.getPhone());
			mAccountEt.setTextContent(receipt.getBankAccount());
			mContractBillEt.setTextContent(receipt.getContractBillName());
			mAffairContentEt.setTextContent(receipt.getContent());
			mCustomerReponsibleEt.setTextContent(receipt.getCustomerHandleName());
			mReceiptTypeTv.setTextContent(receipt.getInvoiceName());
			mRemarksEt.setTextContent(receipt.getRemark());
			// Concatenating with an empty string turns the amount into display text. saveReceipt
			// later parses this text back with Double.parseDouble.
			mContractAccountEt.setTextContent(receipt.getContractAmount() + "");
			// Setting the tax total text fires the @OnTextChanged handler, which writes the same
			// amount back into receipt and refreshes the capital field.
			mTaxTotalEt.setText(NumberUtil.normalizeNumber(receipt.getMakedInvoiceAmount()));
			mTaxTotalCapEt.setText(NumberUtil.toChineseUppercase(receipt.getMakedInvoiceAmount()));
			mReceiptNumberEt.setTextContent(receipt.getInvoiceNumber());
			mReceiptTimeEt.setTextContent(receipt.getOccurDate());

			mReceiptPersonEt.setTextContent(receipt.getInvoiceMaker());
			mRegisterPersonEt.setTextContent(receipt.getRegStaffName());
			mRegisterTimeEt.setTextContent(receipt.getRegDate());
			mDataStatusEt.setTextContent(DataStatus.getDataStatusName(receipt.getDataStatus()));

			mSalesTaxEt.setTextContent(NumberUtil.normalizeNumber(receipt.getOutputTax()));
			mSalesMoneyEt.setTextContent(NumberUtil.normalizeNumber(receipt.getMtsumPrice()));
			mOutReceiptUnitEt.setTextContent(receipt.getInvoiceDeptName());

			etReceiptDeadlineReceiptInfo.setTextContent(receipt.getInvoiceDeadline());
			etReceiptDeliveryDateReceiptInfo.setTextContent(receipt.getInvoiceReciveDate());
			etReceivePersonReceiptInfo.setTextContent(receipt.getInvoiceReciverName());
			etPayWayDescribeReceiptInfo.setTextContent(receipt.getInvoiceReciveDesc());

		} else {
			// Add mode: a new record gets a random UUID as its id before anything is saved, so
			// validateInvoiceCode and saveBatch already have an id to send. The stored contract id
			// is reset to an empty string.
			receipt = new RProInvoiceRecd();
			final String id = UUID.randomUUID().toString();
			receipt.setId(id);
			SharedPreferencesUtil.writeString(getActivity(), "RECEIPT_ID", receipt.getId());
			SharedPreferencesUtil.writeString(getActivity(), "RECEIPT_CONTRACT_ID", "");
			mDataStatusEt.setTextContent(DataStatus.getDataStatusName("new"));
			receipt.setDataStatus("new");
			mRegisterPersonEt.setTextContent(mCurrentUser.getRealName());
			receipt.setRegDate(MyDateUtil.formatDateTime(new Date()));
			mRegisterTimeEt.setTextContent(MyDateUtil.formatDateTime(new Date()));
			receipt.setMemberCode(mCurrentUser.getMemberCode());
			receipt.setInvoiceKind("out");
			receipt.setInvoiceDeptName(mCurrentUser.getMemberName());
			mOutReceiptUnitEt.setTextContent(receipt.getInvoiceDeptName());
		}

		// The tax total is only editable when a single contract bill is set; see
		// updateTaxTotalEnabled.
		updateTaxTotalEnabled();
		// onClick dispatches on an Integer view tag, so this text view gets its own id as its tag.
		tvGoodsDetailReceiptInfo.setTag(tvGoodsDetailReceiptInfo.getId());
		tvGoodsDetailReceiptInfo.setOnClickListener(this);

		mUnitNameTv.setOnClickContentListener(this);
		mContractBillEt.setOnClickContentListener(this);
		mReceiptTypeTv.setOnClickContentListener(this);
		mReceiptTimeEt.setOnClickContentListener(this);

		etReceiptDeadlineReceiptInfo.setOnClickContentListener(this);
		etReceiptDeliveryDateReceiptInfo.setOnClickContentListener(this);
		mReceiptPersonEt.setOnClickContentListener(this);
		etReceivePersonReceiptInfo.setOnClickContentListener(this);

		// Modes 3 and 4 lock every input. The sales tax, sales money and out-receipt unit fields
		// are not in this list.
		if (mode == 4 || mode == 3) {
			mUnitNameTv.setInputEnabled(false);
			mTaxpayerNoEt.setInputEnabled(false);
			mOpeningBankEt.setInputEnabled(false);
			mAddressEt.setInputEnabled(false);
			mPhoneEt.setInputEnabled(false);
			mAccountEt.setInputEnabled(false);
			mContractBillEt.setInputEnabled(false);
			mContractAccountEt.setInputEnabled(false);
			mAffairContentEt.setInputEnabled(false);
			mCustomerReponsibleEt.setInputEnabled(false);
			mReceiptTypeTv.setInputEnabled(false);
			mRemarksEt.setInputEnabled(false);
			mTaxTotalEt.setEnabled(false);
			mTaxTotalCapEt.setEnabled(false);
			mReceiptNumberEt.setInputEnabled(false);
			mReceiptTimeEt.setInputEnabled(false);
			mReceiptPersonEt.setInputEnabled(false);
			mRegisterPersonEt.setInputEnabled(false);
			mRegisterTimeEt.setInputEnabled(false);
			mDataStatusEt.setInputEnabled(false);

			etReceiptDeadlineReceiptInfo.setInputEnabled(false);
			etReceiptDeliveryDateReceiptInfo.setInputEnabled(false);
			etReceivePersonReceiptInfo.setInputEnabled(false);
			etPayWayDescribeReceiptInfo.setInputEnabled(false);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Modes 1 and 2 share one menu resource, and modes 3 and 4 share another. Mode 1 hides the
		// item at index 3 and mode 4 hides the item at index 1. Those indexes depend on the order
		// of items in the menu XML.
		switch (mode) {
			case 1:
				inflater.inflate(2131820619, menu);
				menu.getItem(3)
						.setVisible(false);
				break;
			case 2:
				inflater.inflate(2131820619, menu);
				break;
			case 3:
				inflater.inflate(2131820629, menu);
				break;
			case 4:
				inflater.inflate(2131820629, menu);
				menu.getItem(1)
						.setVisible(false);
				break;
		}

		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
			// Home returns early, so super.onOptionsItemSelected is never called for it. Every
			// other item falls through to the super call, and the super's answer becomes the
			// return value.
			case android.R.id.home:
				// Unsaved detail lines prompt a dialog. The positive button runs saveBatch and
				// keeps the screen open. The negative button finishes the activity and drops the
				// pending lines.
				if (ReceiptDetailLab.get(getActivity())
						.isUnsaved()) {
					new AlertDialog.Builder(getActivity()).setTitle(2131297285)
							.setMessage(2131297391)
							.setPositiveButton(2131298262, new DialogInterface
									.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									saveBatch();
								}
							})
							.setNegativeButton(2131297711, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									getActivity().finish();
								}
							})
							.create()
							.show();

				} else {
					// With no parent activity declared in the manifest, pressing home does nothing
					// here.
					if (NavUtils.getParentActivityName(getActivity()) != null) {
						NavUtils.navigateUpFromSameTask(getActivity());
					}
				}
				return result;
			case R.id.menu_item_upload:
				// Upload saves without the isInputValid checks. Run checks the required fields
				// first, and action 1 makes saveReceipt ask for confirmation to start the process
				// after saving.
				validateInvoiceCode(0);
				break;
			case R.id.menu_item_run:
				if (isInputValid()) {
					validateInvoiceCode(1);
				}
				break;
			case R.id.menu_item_delete:
				// Opens confirm dialog 2. Its OK result arrives in onActivityResult with request
				// code 2 and calls deleteById.
				showDialog4(2);
				break;
			case R.id.menu_item_look_run_info:
				openDetailList();
				break;
			case R.id.menu_item_end_run:
				endProcess();
				break;

			default:
				break;
		}
		result = super.onOptionsItemSelected(item);
		return result;
	}

	private void openDetailList() {
		Intent intent = new Intent(getActivity(), ReceiptDetailListActivity.class);
		intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_RECEIPT", receipt);
		// Request code 8: on RESULT_OK the detail list returns sales tax, sales money and sum
		// extras, which onActivityResult passes to updateAmounts.
		startActivityForResult(intent, 8);
	}

	/**
	 * Posts every line held by ReceiptDetailLab as a single JSON array. On success it clears the
	 * unsaved flag and recomputes the header totals from those same lines.
	 */
	private void saveBatch() {
		MyUtils.showProgressResId(getActivity(), 2131297463);
		String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProInvoiceRecdSub/saveBatchForAndroid.ht");
		HashMap<String, String> params = new HashMap<>();
		String json = new Gson().toJson(ReceiptDetailLab.get(getActivity())
				.getList());
		params.put("json", json);

		mActivity.volleyPost(url, params, new VolleyResponse() {
			@Override
			public void onVolleyResponse(String response) throws JSONException {
				MyUtils.dismissProgress();
				try {
					// Any parse failure, or a null result field, lands in the catch block and
					// shows the same failure toast as a non-"1" result.
					if (new Gson().fromJson(response, SuccessMessage.class).getResult()
							.equals("1")) {
						ReceiptDetailLab.get(getActivity())
								.setUnsaved(false);
						ToastUtil.showResToast(2131298269);
						calculateTotals();
					} else {

						ToastUtil.showResToast(2131298265);
					}
				} catch (Exception e) {
					LogUtil.logThrowable("error", e);
					ToastUtil.showResToast(2131298265);
				}
			}

			// Sums the three amounts over all detail lines. For example, two lines with output tax
			// 13.0 and 6.5 give 19.5. An empty list gives zeros, and updateAmounts then still
			// triggers a save.
			private void calculateTotals() {
				Double outputTax = 0d, mtsumPrice = 0d, msumPrice = 0d;
				for (RProInvoiceRecdSub item : ReceiptDetailLab.get(getActivity())
						.getList()) {
					outputTax += item.getOutputTax();
					mtsumPrice += item.getMtsumPrice();
					msumPrice += item.getMsumPrice();
				}
				updateAmounts(outputTax, mtsumPrice, msumPrice);
			}

			@Override
			public void onVolleyError(VolleyError error) {
				LogUtil.logThrowable("VolleyError", error);
				ToastUtil.showResToast(2131298265);
			}
		});
	}

	/**
	 * Starts the approval run for the saved record, always with invoiceKind "out". Success
	 * finishes the activity with RESULT_OK.
	 */
	private void runInvoice() {
		MyUtils.showProgressResId(getActivity(), 2131297467);
		String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProInvoiceRecd/run.ht");
		HashMap<String, String> params = new HashMap<>();

		params.put("id", receipt.getId());
		params.put("dataStatus", receipt.getDataStatus());
		params.put("invoiceKind", "out");

		mActivity.volleyPost(url, params, new VolleyResponse() {
			@Override
			public void onVolleyResponse(String response) throws JSONException {
				MyUtils.dismissProgress();
				try {
					if (new Gson().fromJson(response, SuccessMessage.class).getResult()
							.equals("1")) {
						ToastUtil.showResToast(2131298474);
						getActivity().setResult(Activity.RESULT_OK);
						getActivity().finish();
					} else {

						ToastUtil.showResToast(2131298473);
					}
				} catch (Exception e) {
					LogUtil.logThrowable("error", e);
					ToastUtil.showResToast(2131298473);
				}
			}

			@Override
			public void onVolleyError(VolleyError error) {
				LogUtil.logThrowable("VolleyError", error);
				ToastUtil.showResToast(2131298473);
			}
		});
	}

	/**
	 * The action value is carried through to saveReceipt. With 0 the record is only saved. With 1
	 * a successful save is followed by confirm dialog 6, which leads to runInvoice. validId lets
	 * the server leave this record's own number out of the uniqueness check.
	 */
	private void validateInvoiceCode(final int action) {
		MyUtils.showProgressResId(getActivity(), 2131297460);
		String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProInvoiceRecd/validInvoiceCode.ht");
		HashMap<String, String> params = new HashMap<>();
		params.put("validId", receipt.getId());
		params.put("memberCode", CurrentUser.newInstance(getActivity())
				.getMemberCode());
		params.put("invoiceNumber", mReceiptNumberEt.getTextContent());

		mActivity.volleyPost(url, params, new VolleyResponse() {
			@Override
			public void onVolleyResponse(String response) throws JSONException {
				MyUtils.dismissProgress();
				CompleteMessage message = new Gson().fromJson(response, CompleteMessage.class);
				// A result of 1 means the number passed, and only then is the record saved.
				// Otherwise the server's message is shown and nothing is saved.
				if (message.getResult() == 1) {
					saveReceipt(action);
				} else {
					ToastUtil.showToast(message.getMessage());
				}
			}

			@Override
			public void onVolleyError(VolleyError error) {
				LogUtil.logThrowable("VolleyError", error);
				// A network error aborts the save with a fixed message, without trying to save.
				ToastUtil.showToast("无法验证发票唯一性,保存失败");
			}
		});
	}

	/**
	 * Copies the editable fields back into receipt just before sending, so edits made in the views
	 * reach the server only through this method. Fields set by pickers, such as customer id,
	 * invoice type, invoice maker and receiver, are already on receipt from onActivityResult.
	 */
	private void saveReceipt(final int action) {
		MyUtils.showProgressResId(getActivity(), 2131297463);
		String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProInvoiceRecd/save.ht");
		HashMap<String, String> params = new HashMap<>();

		receipt.setCustomerName(mUnitNameTv.getTextContent());
		receipt.setTaxAccount(mTaxpayerNoEt.getTextContent());
		receipt.setBank(mOpeningBankEt.getTextContent());
		receipt.setAddress(mAddressEt.getTextContent());
		receipt.setPhone(mPhoneEt.getTextContent());
		receipt.setBankAccount(mAccountEt.getTextContent());
		receipt.setContractBillName(mContractBillEt.getTextContent());

		// The contract amount keeps 0 when its text is not a number. For example, "12,000" or an
		// empty string throws NumberFormatException and is sent as 0.0. The tax total is treated
		// the same way after trimming.
		Double d1 = 0d, d2 = 0d;
		try {
			d1 = Double.parseDouble(mContractAccountEt.getTextContent());
		} catch (NumberFormatException e1) {
			e1.printStackTrace();
		}
		try {
			d2 = Double.parseDouble(mTaxTotalEt.getText()
					.toString()
					.trim());
		} catch (NumberFormatException e1) {
			d2 = 0d;
			e1.printStackTrace();
		}

		receipt.setContractAmount(d1);
		receipt.setMakedInvoiceAmount(d2);

		receipt.setContent(mAffairContentEt.getTextContent());
		receipt.setCustomerHandleName(mCustomerReponsibleEt.getTextContent());
		receipt.setRemark(mRemarksEt.getTextContent());
		receipt.setInvoiceNumber(mReceiptNumberEt.getTextContent());
		receipt.setOccurDate(mReceiptTimeEt.getTextContent());

		receipt.setRegStaffName(mRegisterPersonEt.getTextContent());
		receipt.setRegDate(mRegisterTimeEt.getTextContent());
		receipt.setInvoiceDeadline(etReceiptDeadlineReceiptInfo.getTextContent());
		receipt.setInvoiceReciveDate(etReceiptDeliveryDateReceiptInfo.getTextContent());
		receipt.setInvoiceReciveDesc(etPayWayDescribeReceiptInfo.getTextContent());
		String json = new Gson().toJson(receipt);
		params.put("json", json);

		mActivity.volleyPost(url, params, new VolleyResponse() {
			@Override
			public void onVolleyResponse(String response) throws JSONException {
				MyUtils.dismissProgress();
				try {
					// On success the activity result is set to RESULT_OK even without finishing,
					// so the caller sees a change whenever the user later leaves.
					if (new Gson().fromJson(response, SuccessMessage.class).getResult()
							.equals("1")) {
						getActivity().setResult(Activity.RESULT_OK);
						ToastUtil.showResToast(2131298269);
						if (action == 1) {
							showDialog4(6);
						}
					} else {

						ToastUtil.showResToast(2131298265);
					}
				} catch (Exception e) {
					LogUtil.logThrowable("error", e);
					ToastUtil.showResToast(2131298265);
				}
			}

			@Override
			public void onVolleyError(VolleyError error) {
				LogUtil.logThrowable("VolleyError", error);
				ToastUtil.showResToast(2131298265);
			}
		});
	}

	/**
	 * Required fields are checked in a fixed order, and only the first empty one produces a toast,
	 * so the user fixes one field at a time.
	 */
	private boolean isInputValid() {
		boolean result = false;
		if (TextUtils.isEmpty(mAffairContentEt.getTextContent())) {
			ToastUtil.showResToastWithSuffix(2131296413);
		} else if (TextUtils.isEmpty(mCustomerReponsibleEt.getTextContent())) {
			ToastUtil.showResToastWithSuffix(2131296881);
		} else if (TextUtils.isEmpty(mReceiptTypeTv.getTextContent())) {
			ToastUtil.showResToastWithSuffix(2131298099);
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * Keeps receipt's invoiced amount and the capital-letter field in step with the tax total as
	 * it is typed, or as it is set by code. Text that does not parse, such as a lone "." or "-" in
	 * the middle of typing, stores 0 and clears the capital field. "1200.5" stores 1200.5.
	 */
	@OnTextChanged(R.id.et_tax_total)
	public void onTextChanged(CharSequence s) {
		String sNew = s.toString();
		if (TextUtils.isEmpty(sNew)) {
			receipt.setMakedInvoiceAmount(0d);
			mTaxTotalCapEt.setText("");
		} else {
			Double dNew;
			try {
				dNew = Double.parseDouble(sNew);
				receipt.setMakedInvoiceAmount(dNew);
				mTaxTotalCapEt.setText(NumberUtil.toChineseUppercase(dNew));
			} catch (NumberFormatException e) {
				e.printStackTrace();
				receipt.setMakedInvoiceAmount(0d);
				mTaxTotalCapEt.setText("");
			}

		}
	}

	@Override
	public void onClick(View v) {
		// Views without an Integer tag are ignored. Each case opens a picker or dialog whose
		// request code is handled in onActivityResult.
		if (v.getTag() instanceof Integer) {
			switch ((int) v.getTag()) {
				case R.id.tv_goodsDetail_receiptinfo:
					openDetailList();
					break;
				case R.id.et_contract_receipt_receiptinfo:
					// A contract can only be picked after a customer has been chosen, because the
					// contract list is filtered by the customer id passed in the intent.
					if (TextUtils.isEmpty(receipt.getCustomerId())) {
						ToastUtil.showResToast(2131297662);
					} else {
						Intent i = new Intent(getActivity(), ContractPagerActivity.class);
						i.putExtra("com.velvenor.managebuilding.ui.EXTRA_CUSTOMER_ID", receipt.getCustomerId());
						startActivityForResult(i, 5);
					}
					break;
				case R.id.et_unit_name_contractinfo:
					// Request code 3 returns the chosen enterprise, which fills the customer and
					// bank fields.
					EnterpriseSearchListActivity.newInstance(this, EnterpriseSearchListActivity.class, new CustomerMultiSearchParams().setMode(1)
							.setFrom(1), 3);
					break;
				case R.id.suv_receiptType_receiptinfo:
					showDialog4(4);
					break;
				case R.id.et_receiptTime_receiptinfo:
					showDialog4(7);
					break;
				case R.id.et_receiptPerson_receiptinfo:
					// Request code 12 sets the invoice maker and request code 11 below sets the
					// receiver. Both come from the same person search in the common form.
					startActivityForResult(new Intent(getActivity(), SearchPersonActivity.class).putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
							"com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON"), 12);
					break;
				case R.id.et_receiptDeadline_receiptinfo:
					showDialog4(9);
					break;
				case R.id.et_receiptDeliveryDate_receiptinfo:
					showDialog4(10);
					break;
				case R.id.et_receivePerson_receiptinfo:
					startActivityForResult(new Intent(getActivity(), SearchPersonActivity.class).putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
							"com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON"), 11);
					break;
			}
		}
	}

	/**
	 * Asks the server to end the workflow instance identified by the receipt's runId. Success
	 * finishes the activity with RESULT_OK.
	 */
	private void endProcess() {
		MyUtils.showProgressDefault(getActivity());
		String url = ApiConst.buildUrl("/platform/bpm/task/endProcessForMobile.ht");
		HashMap<String, String> params = new HashMap<String, String>();

		params.put("runId", receipt.getRunId() + "");

		mActivity.volleyPost(url, params, new VolleyResponse() {
			@Override
			public void onVolleyResponse(String response) throws JSONException {
				MyUtils.dismissProgress();
				try {
					if (new Gson().fromJson(response, SuccessMessage.class).getResult()
							.equals("1")) {
						ToastUtil.showResToast(2131297373);
						getActivity().setResult(Activity.RESULT_OK);
						getActivity().finish();
					} else {

						ToastUtil.showResToast(2131297372);
					}
				} catch (Exception e) {
					LogUtil.logThrowable("error", e);
					ToastUtil.showResToast(2131297372);
				}
			}

			@Override
			public void onVolleyError(VolleyError error) {
				LogUtil.logThrowable("VolleyError", error);
				ToastUtil.showResToast(2131297139);
			}
		});
	}

	/**
	 * Deletes the record on the server. It is only reached after confirm dialog 2 returns OK.
	 * Success finishes the activity with RESULT_OK.
	 */
	private void deleteById() {
		String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProInvoiceRecd/delById.ht");
		HashMap<String, String> params = new HashMap<>();
		params.put("id", receipt.getId());
		MyUtils.showProgressResId(getActivity(), 2131297459);
		mActivity.volleyPost(url, params, new VolleyResponse() {
			@Override
			public void onVolleyResponse(String response) throws JSONException {
				MyUtils.dismissProgress();
				try {
					if (new Gson().fromJson(response, SuccessMessage.class).getResult()
							.equals("1")) {
						getActivity().setResult(Activity.RESULT_OK);
						ToastUtil.showResToast(2131298479);
						getActivity().finish();
					} else {
						ToastUtil.showResToast(2131297139);
					}
				} catch (Exception e) {
					LogUtil.logThrowable("error", e);
					ToastUtil.showResToast(2131297139);
				}
			}

			@Override
			public void onVolleyError(VolleyError error) {

			}
		});
	}

	/**
	 * The dialog id doubles as the target request code, which matches the branches in
	 * onActivityResult. Ids without a case return without showing anything. The date dialogs open
	 * on the date parsed from the field's current text.
	 */
	private void showDialog4(int id) {
		FragmentManager fm = getActivity().getSupportFragmentManager();
		DialogFragment  dialogFragment;
		switch (id) {
			case 2:
				dialogFragment = BaseConfirmDialogFragment.newInstance(2131296967);
				break;
			case 1:
				dialogFragment = BaseConfirmDialogFragment.newInstance(2131298436);
				break;
			case 4:
				dialogFragment = ReceiptDictDialogFragment.newInstance("InvocieType");
				break;
			case 7:
				dialogFragment = BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(mReceiptTimeEt.getTextContent()));
				break;
			case 6:
				dialogFragment = BaseConfirmDialogFragment.newInstance(2131298436);
				break;
			case 9:
				dialogFragment = BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(etReceiptDeadlineReceiptInfo.getTextContent
						()));
				break;
			case 10:
				dialogFragment = BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(etReceiptDeliveryDateReceiptInfo
						.getTextContent()));
				break;
			default:
				return;
		}
		dialogFragment.setTargetFragment(this, id);
		dialogFragment.show(fm, "");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled. Cancelled results are ignored entirely, including the super
		// call.
		if (resultCode == Activity.RESULT_OK) {
			//start from ReceiptDetailListActivity
			if (requestCode == 8) {
				// Missing extras default to 0.0. updateAmounts then writes these totals and starts
				// a validate-and-save with action 0.
				double salesTax = data.getDoubleExtra("com.velvenor.managebuilding.ui.ReceiptInfoFragment.SALES_TAX", 0.0);
				double salesMoney = data.getDoubleExtra("com.velvenor.managebuilding.ui.ReceiptInfoFragment.SALES_MONEY", 0.0);
				double sum = data.getDoubleExtra("com.velvenor.managebuilding.ui.ReceiptInfoFragment.SUM_MONEY", 0.0);

				updateAmounts(salesTax, salesMoney, sum);
			}

			//start from showDialogFragment
			if (requestCode == 2) {
				deleteById();
			}
			if (requestCode == 6) {
				runInvoice();
			}
			if (requestCode == 7) {
				Date   date    = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
				// Dates from the pickers are written back as four-digit year, two-digit month and
				// two-digit day separated by hyphens.
				String newDate = DateUtil.formatDate(date, "yyyy-MM-dd");
				mReceiptTimeEt.setTextContent(newDate);
			}
			if (requestCode == 9) {
				Date   date    = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
				String newDate = DateUtil.formatDate(date, "yyyy-MM-dd");
				etReceiptDeadlineReceiptInfo.setTextContent(newDate);
			}
			if (requestCode == 10) {
				Date   date    = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
				String newDate = DateUtil.formatDate(date, "yyyy-MM-dd");
				etReceiptDeliveryDateReceiptInfo.setTextContent(newDate);
			}
			if (requestCode == 4) {
				CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
				// The dictionary dialog's id is stored as the invoice type, and its name is what
				// the field displays.
				receipt.setInvoiceType(customerDialog.getId());
				mReceiptTypeTv.setTextContent(customerDialog.getName());
			}
			//start from EnterpriseList
			if (requestCode == 3) {
				EnterpriseList enterpriseTell = (EnterpriseList) data.getSerializableExtra(EnterpriseSearchListFragment.extraItem);
				if (enterpriseTell == null) return;

				receipt.setCustomerId(enterpriseTell.getId());
				receipt.setCustomerName(enterpriseTell.getEnterpriseName());
				receipt.setCustomerType(enterpriseTell.getCustomerType());

				mUnitNameTv.setTextContent(enterpriseTell.getEnterpriseName());

				// The bank info is a comma-separated list read by position: 0 bank, 2 account, 3
				// taxpayer number, 4 address, 5 phone, with index 1 skipped. String.split drops
				// trailing empty parts, so "B,x,123,T,," has 4 parts. Bank, account and tax number
				// are updated, index 4 throws, and address and phone keep their previous values.
				String s = enterpriseTell.getAccBankInfo();
				if (s == null || s.equals("")) {
					mOpeningBankEt.setTextContent("");
					receipt.setBank("");
					mAccountEt.setTextContent("");
					receipt.setBankAccount("");
					mTaxpayerNoEt.setTextContent("");
					receipt.setTaxAccount("");
					mAddressEt.setTextContent("");
					receipt.setAddress("");
					mPhoneEt.setTextContent("");
					receipt.setPhone("");
				} else {
					try {
						String customerInfo[] = s.split(",");
						mOpeningBankEt.setTextContent(customerInfo[0]);
						receipt.setBank(customerInfo[0]);
						mAccountEt.setTextContent(customerInfo[2]);
						receipt.setBankAccount(customerInfo[2]);
						mTaxpayerNoEt.setTextContent(customerInfo[3]);
						receipt.setTaxAccount(customerInfo[3]);
						mAddressEt.setTextContent(customerInfo[4]);
						receipt.setAddress(customerInfo[4]);
						mPhoneEt.setTextContent(customerInfo[5]);
						receipt.setPhone(customerInfo[5]);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			if (requestCode == 5) {
				// Copies the contract, order and project fields from the returned record. The
				// display then shows getContractBillName and the amounts, and setting the tax
				// total text refreshes the capital field through onTextChanged.
				RProInvoiceRecd receipt1 = (RProInvoiceRecd) data.getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_UPDATE_CONTRACT");
				receipt.setOrderType(receipt1.getOrderType());
				receipt.setContractId(receipt1.getContractId());
				receipt.setContractName(receipt1.getContractName());
				receipt.setContractCode(receipt1.getContractCode());
				receipt.setContractAmount(receipt1.getContractAmount());
				receipt.setMakedInvoiceAmount(receipt1.getMakedInvoiceAmount());
				receipt.setOrderId(receipt1.getOrderId());
				receipt.setOrderName(receipt1.getOrderName());
				receipt.setProjectId(receipt1.getProjectId());
				receipt.setProjectName(receipt1.getProjectName());

				mContractBillEt.setTextContent(receipt.getContractBillName());
				mContractAccountEt.setTextContent(receipt.getContractAmount() + "");
				mTaxTotalEt.setText(NumberUtil.normalizeNumber(receipt.getMakedInvoiceAmount()));
				mTaxTotalCapEt.setText(NumberUtil.toChineseUppercase(receipt.getMakedInvoiceAmount()));

				// The newly chosen contract bill may enable or disable manual editing of the tax
				// total, and the stored contract id and type are refreshed to match.
				updateTaxTotalEnabled();
				SharedPreferencesUtil.writeString(getActivity(), "RECEIPT_CONTRACT_ID", receipt.getContractBillId());
				SharedPreferencesUtil.writeString(getActivity(), "RECEIPT_CONTRACT_TYPE", receipt.getOrderType());
			}
			if (requestCode == 12) {
				CustomerDialog dialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
				mReceiptPersonEt.setTextContent(dialog.getName());
				receipt.setInvoiceMaker(dialog.getName());
				receipt.setInvoiceMakerCode(dialog.getJobNo());
			}
			if (requestCode == 11) {
				CustomerDialog dialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
				etReceivePersonReceiptInfo.setTextContent(dialog.getName());
				receipt.setInvoiceReciverName(dialog.getName());
				receipt.setInvoiceReciverCode(dialog.getJobNo());
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * The tax total stays disabled when there is no receipt, no contract bill name, or a name
	 * containing a comma. Only a single named contract bill allows manual entry.
	 */
	private void updateTaxTotalEnabled() {
		if (receipt == null ||
				receipt.getContractBillName() == null ||
				receipt.getContractBillName()
						.contains(",")) {
			mTaxTotalEt.setEnabled(false);
		} else {
			mTaxTotalEt.setEnabled(true);
		}
	}

	/**
	 * Writes the three totals to both the record and the fields. Setting the tax total text fires
	 * onTextChanged, which also refreshes the capital field. The record is then revalidated and
	 * saved with action 0, so every total update ends in a server save.
	 */
	public void updateAmounts(Double salesTax, Double salesMoney, Double sum) {
		mSalesTaxEt.setTextContent(NumberUtil.normalizeNumber(salesTax));
		receipt.setOutputTax(salesTax);

		receipt.setMtsumPrice(salesMoney);
		mSalesMoneyEt.setTextContent(NumberUtil.normalizeNumber(salesMoney));

		receipt.setMakedInvoiceAmount(sum);
		mTaxTotalEt.setText(NumberUtil.normalizeNumber(sum));

		validateInvoiceCode(0);
	}
}
