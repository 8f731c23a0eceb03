/*
 * Edits an existing travel expense line, reusing the form of TravelReimburseListDetailFragment.
 * newInstance places the line in the arguments, onCreate reads it back after the base setup, and
 * initExtraViews copies each field into its matching view. Pressing done checks that the form is
 * not empty and, when both times are filled, that the start is strictly before the end.
 * saveTravelReimburse then copies the views back into the same object and posts it, finishing with
 * RESULT_OK when the server answers "1".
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
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.TravelListContent;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;

/**
 * 修改差旅费用页面
 */
public class EditTravelReimburseListDetailFragment extends TravelReimburseListDetailFragment
{
    /**
     * Line being edited; initExtraViews fills the views from it, and saveTravelReimburse changes
     * it in place before serializing it.
     */
    private TravelListContent travelListContent;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_activity_edit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The base class is set up first; mActivity and travelListContent are assigned only
        // afterwards.
        super.onCreate(savedInstanceState);
        // Kept because saveTravelReimburse posts through this activity's volleyPost.
        mActivity = (BaseVolleyActivity) getActivity();
        travelListContent = (TravelListContent) getArguments()
                .getSerializable("com.velvenor.managebuilding.ui.EXTRA_TRAVELLIST_CONTENT");
    }

    @Override
    protected void initExtraViews()
    {
        // Each view is paired with one field, and saveTravelReimburse writes the same pairs back,
        // so changing a pairing here means changing it there too.
        startDateView.setTextContent(travelListContent.getLEAVE_TIME());
        travelTypeView.setTextContent(travelListContent.getLEAVE_PLACE());
        endDateView.setTextContent(travelListContent.getARRIVE_TIME());
        travelPlaceView.setTextContent(travelListContent.getARRIVE_PLACE());
        customerView.setTextContent(travelListContent.getTRAFTOOL());
        transportFeeView.setTextContent(travelListContent.getTRAFTOOL_COST());
        subtotalView.setTextContent(travelListContent.getTRAVEL_OFFSET());
        daysView.setTextContent(travelListContent.getGRANT_STANDARD());

        trafficFeeView.setTextContent(travelListContent.getCITY_TRAFIC_FEE());
        unitPriceView.setTextContent(travelListContent.getTOFFSET_DAYS());
        mealFeeView.setTextContent(travelListContent.getTOOL_OFFSET());
        hotelFeeView.setTextContent(travelListContent.getHOTEL_FEE());
        otherFeeView.setTextContent(travelListContent.getOTHER_FEE());
        remarkView.setTextContent(travelListContent.getTCOST_BILLNUM());

        // expenseSumView is set and read as plain text rather than through setTextContent.
        expenseSumView.setText(travelListContent.getCOST_SUBTOTAL());
        approverView.setTextContent(travelListContent.getTICKETS_NUM());
        projectView.setTextContent(travelListContent.getNOTE());
        totalAmountView.setTextContent(travelListContent.getSUM_BILL_FEE());
        // noteView is filled here, and saveTravelReimburse copies it back.
        noteView.setTextContent(travelListContent.getINVESTIGATE_CONTENT());
        // Keeping the loaded id means an untouched TRAFTOOL selection is sent back with its
        // original id.
        customerId = travelListContent.getTRAFTOOLID();
        customerName = travelListContent.getTRAFTOOL();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean mIsTimeLegal;
        switch (item.getItemId())
        {
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null)
                {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;

            case R.id.action_done:
                // An empty form is rejected with a toast, and true is returned directly, skipping
                // the base class.
                if (isFormEmpty())
                {
                    Toast.makeText(getActivity(), R.string.toast_error_empty, Toast.LENGTH_SHORT).show();
                    return true;
                }
                // The time order is checked only when both times are filled; with either one
                // empty, the save runs without it.
                if (!TextUtils.isEmpty(startDateView.getTextContent()) && !TextUtils.isEmpty(endDateView.getTextContent()))
                {
                    String startTime = startDateView.getTextContent();
                    String endTime = endDateView.getTextContent();
                    Date sdate = MyDateUtil.parseWithPattern(startTime, "yyyy-MM-dd HH:mm");
                    Date edate = MyDateUtil.parseWithPattern(endTime, "yyyy-MM-dd HH:mm");
                    // Legal only if both strings parse with the pattern and the start is strictly
                    // earlier; equal times, or a time typed in another format, show the time error
                    // and nothing is saved.
                    mIsTimeLegal = (sdate != null && edate != null && sdate.before(edate));
                    if (mIsTimeLegal)
                    {
                        saveTravelReimburse();
                        break;
                    }
                    ToastUtil.showResToast(R.string.toast_error_time);
                    break;
                }
                saveTravelReimburse();
                break;
        }
        // Reached after a save, a time error or the home action, so the base class gets each of
        // these items.
        return super.onOptionsItemSelected(item);
    }

    //提交差旅费用报销单
    private void saveTravelReimburse()
    {
        // The field values travel as one Gson JSON string under "json", next to the user's job
        // number and the line's MAINID.
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/mobileSaveExtends.ht");
        HashMap<String, String> params = new HashMap<String, String>();
        travelListContent.setLEAVE_TIME(startDateView.getTextContent());
        travelListContent.setLEAVE_PLACE(travelTypeView.getTextContent());
        travelListContent.setARRIVE_TIME(endDateView.getTextContent());
        travelListContent.setARRIVE_PLACE(travelPlaceView.getTextContent());
        // The transport tool name and id are replaced together, and only when an id is known;
        // otherwise the loaded pair stays.
        if (!TextUtils.isEmpty(customerId))
        {
            travelListContent.setTRAFTOOL(customerView.getTextContent());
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

        travelListContent.setCOST_SUBTOTAL(expenseSumView.getText().toString());
        travelListContent.setTICKETS_NUM(approverView.getTextContent());
        travelListContent.setNOTE(projectView.getTextContent());
        travelListContent.setSUM_BILL_FEE(totalAmountView.getTextContent());
        travelListContent.setINVESTIGATE_CONTENT(noteView.getTextContent());
        // Serialized after all setters run, so the JSON reflects the form as shown at submit time.
        params.put("json", new Gson().toJson(travelListContent));
        params.put("regJobNo", mCurrentUser.getJobNumber());
        params.put("mainId", travelListContent.getMAINID());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse()
        {
            @Override
            public void onVolleyResponse(String response) throws JSONException
            {
                // This response is parsed as an array, and only its first element is read.
                MyUtils.dismissProgress();
                SuccessMessage[] successDatas=new Gson().fromJson(response,SuccessMessage[].class);
                SuccessMessage successData = successDatas[0];
                if (successData != null && successData.getResult() != null)
                {
                    String successMessage = successData.getResult();
                    // Only "0" and "1" are acted on; a null element or null result shows the error
                    // toast.
                    if (successMessage.equals("0"))
                    {
                        Toast.makeText(getActivity(), R.string.toast_error, Toast.LENGTH_SHORT).show();
                    } else if (successMessage.equals("1"))
                    {
                        Toast.makeText(getActivity(), R.string.toast_success, Toast.LENGTH_SHORT).show();
                        getActivity().setResult(getActivity().RESULT_OK);
                        getActivity().finish();
                    }
                } else
                {
                    Toast.makeText(getActivity(), R.string.toast_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError)
            {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Non-OK results stop here; OK results go to the base class, since this class handles no
        // request code itself.
        if (resultCode != getActivity().RESULT_OK)
        {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The key must match the one onCreate reads.
     */
    public static EditTravelReimburseListDetailFragment newInstance(TravelListContent travelListContent)
    {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_TRAVELLIST_CONTENT", travelListContent);
        EditTravelReimburseListDetailFragment fragment = new EditTravelReimburseListDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
