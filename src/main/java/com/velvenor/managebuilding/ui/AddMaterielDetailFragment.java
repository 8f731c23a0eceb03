/*
 * Adds one material line to a sales outbound order. The order comes in through the arguments, and
 * its customer, storage and material-kind code are copied into inherited fields before the
 * superclass sets itself up. On save, the number and unit price are parsed, capped, written back
 * in normalized form, and showDialog(3) is called. A RESULT_OK result with request code 3 then
 * triggers saveDetail. saveDetail posts the line as a one-element JSON array and, on result "1",
 * ends the host activity with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.velvenor.managebuilding.entity.OderSaleContent;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.NumberUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**添加物料明细页面
 * 
 */
public class AddMaterielDetailFragment extends BaseMaterielDetailFragment {
	/**
	 * The order main record; every read of it below accepts null and falls back to empty strings.
	 */
	private OderSaleContent content;

	public static AddMaterielDetailFragment newInstance(OderSaleContent mConntent) {
	    Bundle bundle = new Bundle();
        bundle.putSerializable("com.velvenor.managebuilding.entity.EXTRA_CONTENT", mConntent);
        AddMaterielDetailFragment fragment = new AddMaterielDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// These inherited fields are assigned before super.onCreate, so they are already set when
		// the superclass's onCreate runs.
		content = (OderSaleContent) getArguments().getSerializable("com.velvenor.managebuilding.entity.EXTRA_CONTENT");
		customerId = content != null ? content.getMcustomerId() : "";
		storageId = content != null ? content.getStorageId() : "";
		mainMaterialCode = content != null ? content.getMaterialKindCode() : "";
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_top_right_save, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	protected void setTitle() {
		setTitleCustom("添加物料明细");
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_item_save:
			// The hint only appears when both fields are empty; if only one is filled, saving goes
			// ahead with the other one taken as 0.
			if (TextUtils.isEmpty(etNumber.getText()) && TextUtils.isEmpty(tvUnitPrice.getText())) {
				ToastUtil.showResToast(R.string.hintInput);
			} else {
				double number = 0;
				double price = 0;
				// Each field is parsed on its own, so an empty or unparseable one is taken as 0
				// without clearing the other.
				try {
					number = Double.parseDouble(etNumber.getText().toString());
				} catch (NumberFormatException e) {
				}
				try {
					price = Double.parseDouble(tvUnitPrice.getText().toString());
				} catch (NumberFormatException e) {
				}
				// Only the upper bound is capped, for example 250000000 becomes 100000000; smaller
				// values, negatives included, stay as parsed.
				number = number > 100000000 ? 100000000 : number;
				price = price > 100000000 ? 100000000 : price;

				// The normalized text is written back so that saveDetail, which reads these views,
				// posts the same values the user sees.
				etNumber.setText(NumberUtil.normalizeNumber(number));
				tvUnitPrice.setText(NumberUtil.normalizeNumber(price));
				// Code 3 must match the request code that onActivityResult checks before it calls
				// saveDetail.
				showDialog(3);
			}
			break;
		case android.R.id.home:
			// Up simply closes the activity and sends no result.
			getActivity().finish();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	private void saveDetail() {
        String url = "/velvenorUI/inSalesManagement/standard/outManage/rOutappSub/saveBatch2.ht";
        url = ApiConst.buildUrl(url);
        HashMap<String, String> params = new HashMap<String, String>();
        HashMap<String, String> paramsObject = new HashMap<String, String>();
        // A fresh random UUID is sent on every save, so each post carries a new row id.
        paramsObject.put("id", UUID.randomUUID().toString());
        paramsObject.put("memberCode", mCurrentUser.getMemberCode());
        paramsObject.put("regStaffId", mCurrentUser.getJobNumber());
        paramsObject.put("regStaffName", mCurrentUser.getRealName());
        // Today's date is sent in yyyy-MM-dd form as the registration date.
        paramsObject.put("regDate", MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
        paramsObject.put("sStoragePlaceId", storageId);
        paramsObject.put("sStoragePlaceName", content != null ? content.getStorageName() : "");
        paramsObject.put("mainId", content != null ? content.getId() : "");
        // Fixed values are sent with every line: no full return, a discount rate of 100, a tax
        // rate of 0, and (below) a conversion relationship of 1.
        paramsObject.put("ifReturnAll", "F");
        paramsObject.put("discountRate", "100");
        paramsObject.put("mouttaxRate", "0");
        paramsObject.put("materialKindCode", kindId);//物料类别编码
        paramsObject.put("materialKindName", kindName);//物料类别名称
        paramsObject.put("materialName", tvMaterielName.getText().toString());
        paramsObject.put("materialCode", tvMaterielCode.getText().toString());
        paramsObject.put("materialSelfCode", tvMaterielSelfCode.getText().toString());
        paramsObject.put("mtype", tvMaterielType.getText().toString());
        paramsObject.put("munit", tvBaseApartment.getText().toString());
        paramsObject.put("moutPrice", tvUnitPrice.getText().toString());
        paramsObject.put("moutNumber", etNumber.getText().toString());
        // The same quantity text is sent both as the outbound number and as the applied number.
        paramsObject.put("outappNumber", etNumber.getText().toString());
        paramsObject.put("remark", etNotes.getText().toString());
        paramsObject.put("conversionRelationship", "1");

        // An empty total is sent as "0" rather than as empty text.
        if (TextUtils.isEmpty(etallPrice.getText().toString())) {
        	paramsObject.put("moutsumPrice", "0");
        } else {
        	paramsObject.put("moutsumPrice", etallPrice.getText().toString());
        }
        // Wrapping the object in brackets turns it into a one-element JSON array under the key
        // inserted.
        params.put("inserted", "[" + (new JSONObject(paramsObject)).toString() + "]");
        LogUtil.logWarn("物料添加params===" + params.toString());
        
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            
            @Override
            public void onVolleyResponse(String response) throws JSONException {
            	try {
            		LogUtil.logWarn("response=" + response);
            		// The progress dialog is dismissed before parsing, so it closes even when
            		// parsing fails.
            		MyUtils.dismissProgress();
            		Gson gson = new Gson();
                	// Unlike the array parsing in the reimbursement page, this response is read as
                	// a single SuccessMessage object.
                	SuccessMessage messages = gson.fromJson(response, SuccessMessage.class);
                	if (messages != null && messages.getResult() != null) {
                		String results = messages.getResult();
                		if (results.equals("0")) {
                			Toast.makeText(getActivity(), R.string.saveFailed, Toast.LENGTH_SHORT).show();
                		} else if (results.equals("1")) {
                			getActivity().setResult(Activity.RESULT_OK);
                			getActivity().finish();
                			// The inherited kind fields are cleared only after a successful save.
                			kindId = "";
                			kindName = "";
                		}
                	} else {
                		Toast.makeText(getActivity(), R.string.saveFailed, Toast.LENGTH_SHORT).show();
                	}
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
				}
        	}
            
            @Override
            public void onVolleyError(VolleyError error) {
                Toast.makeText(getActivity(), R.string.saveFailed, Toast.LENGTH_SHORT).show();
            }
        });
	    
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
        	// Only request code 3 saves; every RESULT_OK result still goes on to the superclass.
        	if (requestCode == 3) {
        		saveDetail();
        	}
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void initMaterialData() {
        
    }
	
}
