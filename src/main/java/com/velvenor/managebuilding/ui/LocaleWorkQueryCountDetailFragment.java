/*
 * Shows one field-work record as a read-only form and attaches related actions to its menu and its
 * document field. The pager builds it through fillViews, passing the record as a Serializable
 * argument. The inherited base class supplies the input fields and the workId, workerIds,
 * dataStatus and workQueryCount state that the handlers read. Menu items open quality inspections,
 * sub-logs, car use, attendance, editing and deletion, and editing and deletion first pass
 * isRegisterOrAdmin on the record's registering staff id. After an edit, or a payment on the
 * pager's payment tab, the record is loaded again and setResultFlag(true) is called.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.AttendanceParams;
import com.velvenor.managebuilding.entity.CarUsedParams;
import com.velvenor.managebuilding.entity.FileListParams;
import com.velvenor.managebuilding.entity.LocaleWorkQueryCount;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;

public class LocaleWorkQueryCountDetailFragment extends LocaleWorkQueryCountBaseFragment implements View.OnClickListener
{
    /**
     * Factory used by the pager. The record goes into the arguments under this fixed key, so any
     * code that reads it back must use the identical key string.
     */
    public static LocaleWorkQueryCountDetailFragment fillViews(LocaleWorkQueryCount item)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.velvenor.intelligentFarmbyWJ.ui.TaskDetailFragment.EXTRA_ITEM", item);
        LocaleWorkQueryCountDetailFragment fragment = new LocaleWorkQueryCountDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        setTitleCustom(R.string.lb_detail_query);
        // Every field has input switched off, so the screen only displays data; changes go through
        // the update screen opened from menu_edit.
        disableInputs();
        // Clicks on the document field are routed to onClick below, which opens the file list.
        slDocBlob.setOnClickContentListener(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflated after the base call, so these items join whatever menu the base class has
        // already built.
        inflater.inflate(R.menu.clearing_payment_and_back_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The result is false only when the base class declines an unhandled item, or when the
        // attendance check below fails.
        boolean result = false;
        switch(item.getItemId())
        {
            case R.id.menu_QualityInspetion:
                // Request code 0 is never acted on by onActivityResult here, which reacts only to
                // code 1.
                QualityInspetionListActivity.start(this, mActivity, 0, workId, dataStatus);
                result = true;
                break;
            case R.id.menu_SubLog:
                LocaleWorkQueryCountSubListActivity.start(this, mActivity, 0, workId, dataStatus, workQueryCount);
                result = true;
                break;
            case R.id.menu_CarRecord:
                CarUsedParams params = new CarUsedParams();
                params.setMainId(workId);
                // The car-use list is tied to this record by its id together with this fixed table
                // name, and from is set to 1.
                params.setMainNames("imsifwj.locale_work_query_count");
                params.setFrom(1);
                CarUsedListActivity.start(this, mActivity, 0, params);
                result = true;
                break;
            case R.id.menu_AttendanceRecord:
                // With no worker names there is no attendance to show. A toast built from two
                // string resources appears, and result stays false, so the event is reported as
                // not handled.
                if (MyStringUtil.isBlank(slWorkernames.getTextContent()))
                {
                    ToastUtil.showToast(
                            MyStringUtil.getStringResources(new int[]{
                                    R.string.unit,
                                    R.string.lb_no_attendance_record
                            })
                    );
                    break;
                }
                else
                {
                    // The stored start and end are full date-times. Strict parsing followed by
                    // formatDate turns each one into a date-only string.
                    String startDate = MyDateUtil.formatDate(MyDateUtil.parseDateTimeStrict(slWorkstartdate.getTextContent()));
                    String endDate = MyDateUtil.formatDate(MyDateUtil.parseDateTimeStrict(slWorkenddate.getTextContent()));
                    AttendanceParams attParams = new AttendanceParams();
                    attParams.setNames(slWorkernames.getTextContent());
                    attParams.setJobNos(workerIds);
                    attParams.setStartDate(startDate);
                    attParams.setEndDate(endDate);
                    attParams.setTitle(getString(R.string.lb_attendance_record));
                    attParams.setTypeFrom(2);
                    BaseVolleyActivity.newInstance(this, AttendanceListActivity.class, attParams, 0);
                }
                result = true;
                break;
            case R.id.menu_edit:
                // A user who fails the check still gets true, so the press is consumed and nothing
                // else happens.
                if (!isRegisterOrAdmin(workQueryCount.getRegStaffId()))
                {
                    result = true;
                    break;
                }
                // Request code 1 brings the return into onActivityResult, which reloads the
                // record.
                LocaleWorkQueryCountUpdateActivity.start(this, mActivity, workQueryCount, 1);
                result = true;
                break;
            case R.id.menu_deleteTab:
                if (!isRegisterOrAdmin(workQueryCount.getRegStaffId()))
                {
                    result = true;
                    break;
                }
                deleteRecord();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void deleteRecord()
    {
        // Without an id there is nothing to delete, so no progress dialog is shown and no request
        // is sent.
        if (workQueryCount == null || workQueryCount.getId() == null)
        {
            return ;
        }

        String url = ApiConst
                .buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/localeWorkQueryCount/del.ht");
        HashMap<String, String> map = new HashMap<>();
        if (workQueryCount != null)
        {
            map.put("id", workQueryCount.getId());
        }
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, map, new VolleyResponse()
        {
            @Override
            public void onVolleyError(VolleyError error)
            {
                // A network failure shows the save_failed message and leaves the screen open.
                ToastUtil.showResToast(R.string.save_failed);
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException
            {
                Base base = new Gson().fromJson(response, Base.class);
                // The server marks success with result 1. Any other value shows the failure toast
                // and keeps the record on screen.
                if (base.getResult() == 1)
                {
                    ToastUtil.showToast("删除成功");
                    // RESULT_OK and the result flag tell the caller that data changed, and the
                    // activity is then closed.
                    mActivity.setResult(Activity.RESULT_OK);
                    setResultFlag(true);
                    mActivity.finish();
                }
                else
                {
                    ToastUtil.showToast("删除失败!");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A cancelled return exits before super.onActivityResult, so the base class sees only OK
        // results.
        if (resultCode != Activity.RESULT_OK)
        {
            return ;
        }
        // Code 1 comes from the edit screen. Any other OK code is passed straight to the base
        // class.
        if (requestCode == 1)
        {
            loadDetail();
            setResultFlag(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void disableInputs()
    {
        slWorktypeshowvalue.setInputEnabled(false);
        slWorkernames.setInputEnabled(false);
        slWorkstartdate.setInputEnabled(false);
        slWorkenddate.setInputEnabled(false);
        slPrice.setInputEnabled(false);
        slAreaWork.setInputEnabled(false);
        slOtherCost.setInputEnabled(false);
        slTotalcost.setInputEnabled(false);
        slPayedcost.setInputEnabled(false);
        slUnpay.setInputEnabled(false);
        slRegStaffNameWork.setInputEnabled(false);
        slRegDateWork.setInputEnabled(false);
        slAreaname.setInputEnabled(false);
        slRegion.setInputEnabled(false);
        slIspayName.setInputEnabled(false);
        slJoinStaffName.setInputEnabled(false);
        slDeviceNo.setInputEnabled(false);
        slDeviceName.setInputEnabled(false);
        slWeatherName.setInputEnabled(false);
        slWeatherInfo.setInputEnabled(false);
        slCropInfoNo.setInputEnabled(false);
        slCropInfoNum.setInputEnabled(false);
        slTechnicalParam.setInputEnabled(false);
        slLandDeepth.setInputEnabled(false);
        slWarrantyCost.setInputEnabled(false);
        slOilNum.setInputEnabled(false);
        slOilNo.setInputEnabled(false);
        slRepairUse.setInputEnabled(false);
        slWorkLocation.setInputEnabled(false);
        slOldWeight.setInputEnabled(false);
        slAfterProcessWeight.setInputEnabled(false);
        slElectricityNum.setInputEnabled(false);
        slWaterNum.setInputEnabled(false);
        slPickupLocation.setInputEnabled(false);
        slDeliveryLocation.setInputEnabled(false);
        slSoilInfo.setInputEnabled(false);
        slRemarkWork.setInputEnabled(false);
    }

    @Override
    public void onClick(View v)
    {
        // The view's tag holds a resource id as an Integer and is matched against R.id.slDocBlob.
        // Views without an Integer tag are ignored entirely.
        if(v.getTag() instanceof Integer){
            switch ((Integer) v.getTag()) {
                case R.id.slDocBlob:
                    FileListParams params = new FileListParams();
                    // The file list is filtered by this record's id.
                    params.setMainId(workId);
                    BaseVolleyActivity.newInstance(this, FileListActivity.class, params, 0);
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }
    }

    /**
     * Called from the pager's payment callback, so the record and its payment fields are fetched
     * again after a payment.
     */
    public void reload()
    {
        loadDetail();
        setResultFlag(true);
    }
}
