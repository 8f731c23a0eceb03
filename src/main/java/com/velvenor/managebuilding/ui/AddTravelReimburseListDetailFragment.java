/*
 * Adds one travel line to a reimbursement form. newInstance puts the form into the arguments, and
 * onCreate reads it back into loanContent. The save menu item checks the input and then calls
 * saveTravelReimburse. That method copies the form's id, document type and traveller, plus the
 * text of each view, into a TravelListContent and posts it. When the reply's result is "1" the
 * activity finishes with RESULT_OK. The views, the picked traffic tool (customerId, customerName),
 * mCurrentUser and mActivity all come from the base class.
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
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.EmployeeLoanContent;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.TravelListContent;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;

/**
 * 新增差旅明细页面
 * Adds one travel line to a travel reimbursement form. The views are paired with the fields as in
 * ShowTravelReimburseListDetailFragment, and the line is saved through mobileSaveExtends.ht under
 * the form's id.
 */
public class AddTravelReimburseListDetailFragment extends TravelReimburseListDetailFragment
{
    /**
     * The reimbursement form this line belongs to. It supplies the main id and the document and
     * traveller fields sent on save.
     */
    private EmployeeLoanContent loanContent;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // loanContent must be read here, before any save, because saveTravelReimburse takes the
        // main id, document type and traveller from it without checking for null.
        super.onCreate(savedInstanceState);
        // The key must match the one written in newInstance.
        loanContent = (EmployeeLoanContent) getArguments()
                .getSerializable("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // This menu supplies menu_item_save, which onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_top_right_save, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.menu_item_save:
                // An empty form is not saved.
                if (isFormEmpty())
                {
                    Toast.makeText(getActivity(), R.string.toast_error_empty, Toast.LENGTH_SHORT).show();
                    return true;
                }
                // When both times are filled the start must come before the end.
                if (!TextUtils.isEmpty(startDateView.getTextContent()) && !TextUtils.isEmpty(endDateView.getTextContent()))
                {
                    // Both texts are parsed with the same minute pattern that the date views show.
                    Date sdate = MyDateUtil.parseWithPattern(startDateView.getTextContent(), "yyyy-MM-dd HH:mm");
                    Date edate = MyDateUtil.parseWithPattern(endDateView.getTextContent(), "yyyy-MM-dd HH:mm");
                    // A time that does not parse is rejected, and so is an equal pair, because
                    // before is strict. A start of 09:30 and an end of 09:30 on the same day shows
                    // the time error.
                    if (sdate == null || edate == null || !sdate.before(edate))
                    {
                        Toast.makeText(getActivity(), R.string.toast_error_time, Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
                // This is also reached when one or both times are empty, since the order check
                // only runs when both are filled.
                saveTravelReimburse();
                return true;
            default:
                break;
        }
        // The base class handles the Up button.
        return super.onOptionsItemSelected(item);
    }

    private void saveTravelReimburse()
    {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/mobileSaveExtends.ht");
        TravelListContent travelListContent = new TravelListContent();
        // The document type, traveller and main id come from the reimbursement form, not from any
        // view, so every line saved here carries the form's own values.
        travelListContent.setSUBDOCTYPE(loanContent.getCertificateName());
        travelListContent.setSUBDOCTYPEID(loanContent.getCertificateCode());
        travelListContent.setTRAVELER(loanContent.getReceiverName());
        travelListContent.setTRAVELERID(loanContent.getReceiverId());
        travelListContent.setMAINID(loanContent.getId());
        travelListContent.setLEAVE_TIME(startDateView.getTextContent());
        travelListContent.setLEAVE_PLACE(travelTypeView.getTextContent());
        travelListContent.setARRIVE_TIME(endDateView.getTextContent());
        travelListContent.setARRIVE_PLACE(travelPlaceView.getTextContent());
        // customerId and customerName hold the traffic tool picked in the dialog.
        if (!TextUtils.isEmpty(customerId))
        {
            // The tool is set only when one was picked. Otherwise TRAFTOOL and TRAFTOOLID stay
            // unset, and Gson leaves null fields out of the JSON by default.
            travelListContent.setTRAFTOOL(customerName);
            travelListContent.setTRAFTOOLID(customerId);
        }
        travelListContent.setTRAFTOOL_COST(transportFeeView.getTextContent());
        travelListContent.setTRAVEL_OFFSET(subtotalView.getTextContent());
        travelListContent.setGRANT_STANDARD(daysView.getTextContent());
        travelListContent.setCITY_TRAFIC_FEE(trafficFeeView.getTextContent());
        travelListContent.setTOFFSET_DAYS(unitPriceView.getTextContent());
        travelListContent.setTOOL_OFFSET(mealFeeView.getTextContent());
        travelListContent.setHOTEL_FEE(hotelFeeView.getTextContent());
        travelListContent.setOTHER_FEE(otherFeeView.getTextContent());
        travelListContent.setTCOST_BILLNUM(remarkView.getTextContent());
        // The expense sum is read as its plain shown text, unlike the other views.
        travelListContent.setCOST_SUBTOTAL(expenseSumView.getText().toString());
        travelListContent.setTICKETS_NUM(approverView.getTextContent());
        travelListContent.setNOTE(projectView.getTextContent());
        travelListContent.setSUM_BILL_FEE(totalAmountView.getTextContent());
        travelListContent.setINVESTIGATE_CONTENT(noteView.getTextContent());

        // The line goes out as one JSON string, with the form's id sent as mainId.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("json", new Gson().toJson(travelListContent));
        // The saving user's job number goes with every request.
        params.put("regJobNo", mCurrentUser.getJobNumber());
        params.put("mainId", loanContent.getId());
        // The progress dialog is dismissed in both the response and the error callback.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse()
        {
            @Override
            public void onVolleyResponse(String response) throws JSONException
            {
                MyUtils.dismissProgress();
                // The reply is parsed as a JSON array and only its first element counts. A null or
                // empty array is treated the same as result "0".
                SuccessMessage[] successDatas = new Gson().fromJson(response, SuccessMessage[].class);
                SuccessMessage successData = successDatas == null || successDatas.length == 0 ? null : successDatas[0];
                if (successData != null && "1".equals(successData.getResult()))
                {
                    Toast.makeText(getActivity(), R.string.toast_success, Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells the screen that opened this one that a line was saved.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else
                {
                    Toast.makeText(getActivity(), R.string.toast_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError)
            {
                // On a network error only the progress closes. No toast is shown and the screen
                // stays open with its input, so the user can save again.
                MyUtils.dismissProgress();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Cancelled or failed picks return here and go no further, so the base class only ever
        // handles results that came back with RESULT_OK.
        if (resultCode != Activity.RESULT_OK)
        {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @param content 差旅报销单
     */
    public static AddTravelReimburseListDetailFragment newInstance(EmployeeLoanContent content)
    {
        // The form is stored under the same key that onCreate reads.
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_EXTRA_TRAVELREIMBURSE_CONTENT", content);
        AddTravelReimburseListDetailFragment fragment = new AddTravelReimburseListDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
