/*
 * Shows one material line of a sales out-application for editing and posts the edited line back to
 * the server. newInstance packs the line and its parent order into the arguments. onCreate unpacks
 * them and seeds the ids the base detail fragment uses, and initMaterialData fills the form.
 * Pressing done checks, clamps and normalizes number and price, then opens request 3. When
 * onActivityResult sees request 3 with RESULT_OK, saveMaterieDetail sends the form and, on a
 * result of "1", finishes the activity with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseMaterielDetailFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.MaterieListOriginal;
import com.velvenor.managebuilding.entity.OderSaleContent;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.NumberUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 初始化修改物料的细页面
 */
public class EditMaterieDetailFragment extends BaseMaterielDetailFragment {

	/**
	 * Material line being edited; onCreate and initMaterialData read it without a null check, so
	 * the EXTRA_CONTENT argument must be present.
	 */
	private MaterieListOriginal.MaterieListContent materieContent;
	/**
	 * Parent order; may be null, in which case customer, storage, main kind code, storage name and
	 * mainId all fall back to empty strings.
	 */
	private OderSaleContent orderContent;
	/**
	 * Formats regDate as the current day only, with no time part.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	@Override
	public void onCreate(Bundle savedInstanceState) {
		materieContent = (MaterieListOriginal.MaterieListContent) getArguments()
				.getSerializable("com.velvenor.managebuilding.entity.EXTRA_CONTENT");
		orderContent = (OderSaleContent) getArguments()
				.getSerializable("com.velvenor.managebuilding.entity.EXTRA_ORDER_CONTENT");
		customerId = orderContent != null ? orderContent.getMcustomerId() : "" ;
		storageId = orderContent != null ? orderContent.getStorageId() : "" ;
		mainMaterialCode = orderContent != null ? orderContent.getMaterialKindCode() : "" ;
		kindId = materieContent.getMaterialKindCode();
		kindName = materieContent.getMaterialKindName();
		// Called last, so customerId, storageId, mainMaterialCode, kindId and kindName already
		// hold these values while the base class creates itself.
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_activity_edit, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			if (NavUtils.getParentActivityName(getActivity()) != null) {
				NavUtils.navigateUpFromSameTask(getActivity());
			}
			break;
		case R.id.action_done:
			// Submit is blocked only when both fields are empty; if just one is empty, its parse
			// below fails and it is sent as 0.
			if (TextUtils.isEmpty(etNumber.getText()) && TextUtils.isEmpty(tvUnitPrice.getText())) {
				ToastUtil.showResToast(R.string.toast_number_price_empty);
			} else {
				// Unparseable text leaves a value at 0, and only an upper bound is applied: a
				// typed number of 250000000 becomes 100000000.
				double number = 0;
				double price = 0;
				try {
					number = Double.parseDouble(etNumber.getText().toString());
				} catch (NumberFormatException e) {
				}
				try {
					price = Double.parseDouble(tvUnitPrice.getText().toString());
				} catch (NumberFormatException e) {
				}
				if (number > 100000000) {
					number = 100000000;
				}
				if (price > 100000000) {
					price = 100000000;
				}
				// The clamped values are written back into the views because saveMaterieDetail
				// reads price and quantity from these views, not from the local variables.
				etNumber.setText(NumberUtil.normalizeNumber(number));
				tvUnitPrice.setText(NumberUtil.normalizeNumber(price));
				// Request code 3 is the one onActivityResult answers by calling saveMaterieDetail.
				showDialog(3);// 提交流程
			}
			break;
		default:
			break;
		}
		// Every branch falls through to the base class, so its own handling of the same items
		// still runs.
		return super.onOptionsItemSelected(item);
	}

	// 保存修改物料
	private void saveMaterieDetail() {
		String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/outManage/rOutappSub/saveBatch2.ht");
		HashMap<String, String> mParams = new HashMap<String, String>();
		// Ids and kind come from fields set in onCreate; the rest of the line is read from the
		// form views at submit time.
		mParams.put("id", materieContent.getId());
		mParams.put("memberCode", mCurrentUser.getMemberCode());
		mParams.put("regStaffId", mCurrentUser.getJobNumber());
		mParams.put("regStaffName", mCurrentUser.getRealName());
		mParams.put("regDate", dateFormat.format(new Date()));
		mParams.put("sStoragePlaceId", storageId);
		mParams.put("sStoragePlaceName", orderContent != null ? orderContent.getStorageName() : "");
		mParams.put("mainId", orderContent != null ? orderContent.getId() : "");
		mParams.put("ifReturnAll", "F");
		mParams.put("discountRate", "100");
		mParams.put("mouttaxRate", "0");
		mParams.put("materialKindCode", kindId);
		mParams.put("materialKindName", kindName);
		mParams.put("materialName", tvMaterielName.getText().toString());
		mParams.put("materialCode", tvMaterielCode.getText().toString());
		mParams.put("materialSelfcode", tvMaterielSelfCode.getText().toString());
		mParams.put("mtype", tvMaterielType.getText().toString());
		mParams.put("munit", tvBaseApartment.getText().toString());
		mParams.put("moutPrice", tvUnitPrice.getText().toString());
		mParams.put("moutNumber", etNumber.getText().toString());
		mParams.put("outappNumber", etNumber.getText().toString());
		mParams.put("remark", etNotes.getText().toString());
		mParams.put("conversionRelationship", "1");
		// An empty total is sent as "0" rather than as an empty string.
		if (TextUtils.isEmpty(etallPrice.getText().toString())) {
			mParams.put("moutsumPrice", "0");
		} else {
			mParams.put("moutsumPrice", etallPrice.getText().toString());
		}

		HashMap<String, String> params = new HashMap<String, String>();
		// The flat map becomes one JSON object, and the brackets make the single "updated"
		// parameter a one-element array, e.g. [{"id":...,"moutNumber":"5",...}].
		JSONObject json = new JSONObject(mParams);
		String result = "[" + json.toString() + "]";
		params.put("updated", result);
		LogUtil.logDebug("修改物料params===" + params.toString());
		MyUtils.showProgressDefault(getActivity());
		mActivity.volleyPost(url, params, new VolleyResponse() {

			@Override
			public void onVolleyResponse(String response) throws JSONException {
				try {
					LogUtil.logDebug("response=" + response);
					// The progress dialog is dismissed before parsing, so it also closes when the
					// body is not valid JSON; that JsonSyntaxException is only printed.
					MyUtils.dismissProgress();
					SuccessMessage successDatas = new Gson().fromJson(response, SuccessMessage.class);
					if (successDatas != null && successDatas.getResult() != null) {
						String result = successDatas.getResult();
						// Only "0" and "1" are acted on; any other non-null result shows nothing.
						if (result.equals("0")) {
							Toast.makeText(getActivity(), R.string.toast_error, Toast.LENGTH_SHORT).show();
						} else if (result.equals("1")) {
							Toast.makeText(getActivity(), R.string.toast_success, Toast.LENGTH_SHORT).show();
							// RESULT_OK tells the calling activity that the line changed; kindId
							// and kindName are cleared after the finish call.
							getActivity().setResult(getActivity().RESULT_OK);
							getActivity().finish();
							kindId = "";
							kindName = "";
						}
					} else {
						Toast.makeText(getActivity(), R.string.toast_error, Toast.LENGTH_SHORT).show();
					}

				} catch (JsonSyntaxException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onVolleyError(VolleyError volleyError) {
				Toast.makeText(getActivity(), R.string.toast_error, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	protected void setTitle() {
		setTitleCustom(R.string.title_fragment_edit_materie);
	}

	@Override
	protected void initMaterialData() {
		// Copies each stored field into the form, and kindId is refreshed again from the same
		// line.
		tvMaterielCategory.setText(materieContent.getMaterialKindName());
		tvMaterielName.setText(materieContent.getMaterialName());
		tvMaterielCode.setText(materieContent.getMaterialCode());
		tvMaterielSelfCode.setText(materieContent.getMaterialSelfCode());
		tvMaterielType.setText(materieContent.getMtype());
		tvBaseApartment.setText(materieContent.getMunit());
		// Price, number and total go through the same normalizeNumber used before submitting.
		tvUnitPrice.setText(NumberUtil.normalizeNumber(Double.valueOf(materieContent.getMoutPrice())));
		etNumber.setText(NumberUtil.normalizeNumber(Double.valueOf(materieContent.getMoutNumber())));
		etallPrice.setText(NumberUtil.normalizeNumber(Double.valueOf(materieContent.getMoutsumPrice())));
		etNotes.setText(materieContent.getRemark());
		kindId = materieContent.getMaterialKindCode();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK returns before the base class sees it.
		if (resultCode != getActivity().RESULT_OK) {
			return;
		}
		if (requestCode == 3) {
			saveMaterieDetail();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The keys here must match the ones onCreate reads; a null order is allowed and is handled
	 * there.
	 */
	public static EditMaterieDetailFragment newInstance(MaterieListOriginal.MaterieListContent materieListContents,
			OderSaleContent orderSaleContent) {
		Bundle args = new Bundle();
		args.putSerializable("com.velvenor.managebuilding.entity.EXTRA_CONTENT", materieListContents);
		args.putSerializable("com.velvenor.managebuilding.entity.EXTRA_ORDER_CONTENT", orderSaleContent);
		EditMaterieDetailFragment fragment = new EditMaterieDetailFragment();
		fragment.setArguments(args);
		return fragment;
	}
}
