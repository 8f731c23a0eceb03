/*
 * Edits one line of a reimbursement list, received as a serialized TravelListContent plus a fee
 * kind query string, using the views and fields of ManageReimburseListDetailFragment. setupViews
 * fills the form and seeds the inherited kind fields from the record. On save, saveExtends runs
 * unless isAllEmpty holds. It writes the form back into the record and posts it as JSON with the
 * job number and main id. A result of "1" finishes the activity with RESULT_OK.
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
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.TravelListContent;
import com.velvenor.managebuilding.utils.DateUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.text.ParseException;
import java.util.HashMap;

import org.json.JSONException;

public class EditManageReimburseListDetailFragment extends ManageReimburseListDetailFragment{
    /**
     * The line being edited; saveExtends changes it in place before serializing it.
     */
    private TravelListContent travelListContent;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_employee_payment_edit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        travelListContent=(TravelListContent)getArguments().getSerializable("com.velvenor.managebuilding.ui.EXTRA_TRAVELLIST_CONTENT");
        // newInstance stores this value with putSerializable, and it is read back with getString,
        // which works because the value is a String.
        feeKindQuery = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_CATEGORYCODE");
    }
    @Override
    protected void setupViews() {
        String feeDate=travelListContent.getFEE_DATE();
        // A null or empty date skips reformatting, and a date that cannot be parsed is shown as
        // received.
        if(!TextUtils.isEmpty(feeDate)){
            try {
                feeDate= DateUtil.reformatDate(feeDate,"yyyy-MM-dd");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        dateView.setTextContent(feeDate);
        kindView.setTextContent(travelListContent.getFEE_KIND());
        thirdView.setTextContent(travelListContent.getFEE_AMOUNT());
        fourthView.setTextContent(travelListContent.getBILL_NUM());
        fifthView.setTextContent(travelListContent.getBILL_NO());
        sixthView.setTextContent(travelListContent.getFEE_NODE());
        seventhView.setTextContent(travelListContent.getNOTE());
        eighthView.setTextContent(travelListContent.getINVESTIGATE_CONTENT());
        // Seeds the inherited kind fields from the record. Here jobNo holds the reimbursement way
        // and memberCode the addition item, and saveExtends writes them back into those same
        // record fields.
        kindId=travelListContent.getFEE_KINDID();
        kindName=travelListContent.getFEE_KIND();
        jobNo=travelListContent.getREIMBURSEMENT_WAY();
        memberCode=travelListContent.getADDITION_ITEM();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.menu_item_action_save:
                // When the inherited isAllEmpty check holds, nothing is sent and the user is asked
                // to pick a kind.
                if(isAllEmpty()){
                    Toast.makeText(getActivity(),R.string.pleaseSelectOneOfTheKind, Toast.LENGTH_SHORT).show();
                }else {
                    saveExtends();
                }

                break;
            default:
                break;
        }
        // Home is checked after the switch for any item, and navigates up only when a parent
        // activity is declared.
        if (item.getItemId() == android.R.id.home) {
            if (NavUtils.getParentActivityName(getActivity()) != null) {
                NavUtils.navigateUpFromSameTask(getActivity());
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void saveExtends(){
        String url=ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/mobileSaveExtends.ht");
        HashMap<String, String> params = new HashMap<>();
        travelListContent.setFEE_DATE(dateView.getTextContent());
        // The kind fields are written back only when a kind id is set; otherwise the record keeps
        // its own kind values. The date and amount fields are always written.
        if(!TextUtils.isEmpty(kindId)) {
            travelListContent.setFEE_KIND(kindView.getTextContent());
            travelListContent.setFEE_KINDID(kindId);
            travelListContent.setREIMBURSEMENT_WAY(jobNo);
            travelListContent.setADDITION_ITEM(memberCode);
        }
        travelListContent.setFEE_AMOUNT(thirdView.getTextContent());
        travelListContent.setBILL_NUM(fourthView.getTextContent());
        travelListContent.setBILL_NO(fifthView.getTextContent());
        travelListContent.setFEE_NODE(sixthView.getTextContent());
        travelListContent.setNOTE(seventhView.getTextContent());
        Gson gson=new Gson();
        String json = gson.toJson(travelListContent);
        params.put("json", json);
        params.put("regJobNo", mCurrentUser.getJobNumber());
        // The main id tells the server which parent reimbursement this line belongs to.
        params.put("mainId", travelListContent.getMAINID());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String result) throws JSONException {
                MyUtils.dismissProgress();
                // The first element of the reply array decides the outcome. "1" shows saveSuccess
                // and finishes the activity with RESULT_OK. "0" or a missing result shows
                // saveFail, and any other value does nothing.
                SuccessMessage message = gson.fromJson(result, SuccessMessage[].class)[0];
                if(message!=null&&message.getResult()!=null) {
                    String isSuccess = message.getResult();
                    if (isSuccess.equals("0")) {
                        Toast.makeText(getActivity(), R.string.saveFail, Toast.LENGTH_SHORT).show();
                    } else if (isSuccess.equals("1")) {
                        Toast.makeText(getActivity(), R.string.saveSuccess, Toast.LENGTH_SHORT).show();
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }else {
                    Toast.makeText(getActivity(), R.string.saveFail, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results, such as a cancelled picker, never reach the base class.
        if (resultCode != Activity.RESULT_OK) return;
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stores both values under the keys that onCreate reads.
     */
    public static EditManageReimburseListDetailFragment newInstance(TravelListContent receiveContent,String feeKindQuery) {

        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_TRAVELLIST_CONTENT", receiveContent);
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_CATEGORYCODE", feeKindQuery);
        EditManageReimburseListDetailFragment fragment = new EditManageReimburseListDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
