/*
 * Adds one reimbursement detail line to an existing expense form. The parent form (an
 * EmployeeLoanContent) comes in through the fragment arguments, and its category code is stored in
 * the inherited fee-kind query field. The save menu item checks the inherited input views with
 * isAllEmpty and then calls saveReimburse. That method merges fields from the parent form with the
 * typed values into one JSON string. It posts the string together with the current user's job
 * number and the parent form id. A result of "1" ends the host activity with RESULT_OK. Create the
 * fragment through newInstance so that the arguments hold the form.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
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
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.EmployeeLoanContent;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**新增报销明细页面
 * 
 */
public class AddManageReimburseListFragment extends ManageReimburseListDetailFragment {
	/**
	 * Parent reimbursement form; it supplies the document type, the traveler and the mainId that
	 * ties the new line to it.
	 */
	private EmployeeLoanContent loanContent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The key must match the one written in newInstance, because arguments are only filled
        // there.
        loanContent = (EmployeeLoanContent)getArguments().
            getSerializable("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT");
        // The value is set after super.onCreate has run, in the inherited feeKindQuery field.
        feeKindQuery = loanContent.getCategoryCode();//加载数据前查询一下业务类型
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The save item is inflated before the superclass adds its own items.
		inflater.inflate(R.menu.menu_top_right_save, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_item_save:
			// isAllEmpty is the inherited check over the input views; when it is true, only a hint
			// toast is shown and nothing is posted.
			if (isAllEmpty()) {
				Toast.makeText(getActivity(), R.string.hintNullContent, Toast.LENGTH_SHORT).show();
			} else {
			    saveReimburse();
			}
			break;
		case android.R.id.home:
			// Up navigation only happens when a parent activity is declared for the host activity.
			if (NavUtils.getParentActivityName(getActivity()) != null) {
				NavUtils.navigateUpFromSameTask(getActivity());
			}
			break;
		default:
			break;
		}
		// Every case falls through to the superclass result instead of returning true here.
		return super.onOptionsItemSelected(item);
	}
	
	private void saveReimburse() {
        String url = "/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/mobileSaveExtends.ht";
        // The relative endpoint path is turned into a full URL by ApiConst.buildUrl.
        url = ApiConst.buildUrl(url);
        HashMap<String, String> params = new HashMap<String, String>();
        String json;
        // All detail fields go into this ParamsNotEmpty and are later sent as one JSON string
        // under the key json.
        ParamsNotEmpty paramsObject = new ParamsNotEmpty();
        paramsObject.putParam("SUBDOCTYPE", loanContent.getCertificateName());
        paramsObject.putParam("SUBDOCTYPEID", loanContent.getCertificateCode());
        paramsObject.putParam("TRAVELER", loanContent.getReceiverName());
        paramsObject.putParam("TRAVELERID", loanContent.getReceiverId());
        paramsObject.putParam("FEE_DATE", dateView.getTextContent());
        // The fee-kind group is only sent when a kind id was picked; REIMBURSEMENT_WAY carries
        // jobNo and ADDITION_ITEM carries memberCode.
        if (!TextUtils.isEmpty(kindId)) {
            paramsObject.putParam("FEE_KIND", kindName);
            paramsObject.putParam("FEE_KINDID", kindId);
            paramsObject.putParam("REIMBURSEMENT_WAY", jobNo);
            paramsObject.putParam("ADDITION_ITEM", memberCode);
        }
        // The inherited views map in order to amount, bill count, bill number, fee node and note.
        paramsObject.putParam("FEE_AMOUNT", thirdView.getTextContent());
        paramsObject.putParam("BILL_NUM", fourthView.getTextContent());
        paramsObject.putParam("BILL_NO", fifthView.getTextContent());
        paramsObject.putParam("FEE_NODE", sixthView.getTextContent());
        paramsObject.putParam("NOTE", seventhView.getTextContent());
        json = new JSONObject(paramsObject.getParams()).toString();
        LogUtil.logDebug(loanContent.toString());
        // The request has three form fields: the JSON detail, the registering user's job number,
        // and the parent form id.
        params.put("json", json);
        params.put("regJobNo", mCurrentUser.getJobNumber());
        params.put("mainId", loanContent.getId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Gson gson = new Gson();
                // The response is parsed as a JSON array of SuccessMessage, and only its first
                // element is read.
                SuccessMessage message = gson.fromJson(response, SuccessMessage[].class)[0];
                if (message != null && message.getResult() != null) {
                    String results = message.getResult();
                    // "0" shows a failure toast and "1" ends with RESULT_OK so the caller can
                    // react; any other result value shows nothing.
                    if (results.equals("0")) {
                        Toast.makeText(getActivity(), R.string.saveFailed, Toast.LENGTH_SHORT).show();
                    } else if (results.equals("1")) {
                        Toast.makeText(getActivity(), R.string.saveSuccess, Toast.LENGTH_SHORT).show();
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                } else {
                    // A missing message or a missing result is reported as a failed save.
                    Toast.makeText(getActivity(), R.string.saveFailed, Toast.LENGTH_SHORT).show();
                }
                
            }
            
            @Override
            public void onVolleyError(VolleyError error) {
                
            }
        });
	    
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK never reach the superclass handler.
        if (resultCode == Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
	
    /**新增报销明细页面的实例
     * @param content 报销单
     * @return
     */
    public static AddManageReimburseListFragment newInstance(EmployeeLoanContent content) {
        Bundle bundle = new Bundle();
        // Stores the form under the same key that onCreate reads back.
        bundle.putSerializable("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT", content);
        AddManageReimburseListFragment fragment = new AddManageReimburseListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
	
}
