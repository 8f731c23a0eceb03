/*
 * Shows a business-trip leave record read-only. onCreate takes the bill code from the arguments
 * and at once posts a getEditFormInfo request with attendType "trip". onCreateView reuses the
 * check-out layout with its ll_check_out_form part hidden and looks up the fields. The response
 * fills in the reason, start and end times, natural days and trip type, then disables the reason
 * and both type radios. The callback writes to views found in onCreateView, so those views must
 * exist by the time the response arrives.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.RequisitionDetail;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.HashMap;

/**
 * 请假(出差)单详细页
 */

public class CheckedOffTripDetailFragment extends BaseFragment {
    /**
     * Holds the host activity for volleyPost. onCreate casts the host to this type, so the
     * fragment needs a BaseVolleyActivity host.
     */
    private BaseVolleyActivity activity;
    private MultiLinesViewNew reasonView;
    private SingleLineViewNew startTimeView,endTimeView,daysView;
    private RadioButton typeZeroButton,typeOneButton;
    private String tripType="";
    private String itemCode;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setTitleCustom(R.string.btrip_title_default);
        Bundle b=getArguments();
        itemCode=b.getString("com.velvenor.managebuilding.ui.CheckedOffTripDetailFragment.EXTRA_ITEM");
        // Every apostrophe is removed before the code is sent, so an argument of 'A12' becomes
        // A12.
        if(itemCode!=null&&itemCode.contains("'")){
            itemCode=itemCode.replaceAll("'","");
        }
        activity=(BaseVolleyActivity) getActivity();
        loadDetail();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_check_out,container,false);
        v.findViewById(R.id.ll_check_out_form).setVisibility(View.GONE);
        reasonView= (MultiLinesViewNew) v.findViewById(R.id.check_out_reason);
        startTimeView= (SingleLineViewNew) v.findViewById(R.id.check_out_startTime);
        endTimeView= (SingleLineViewNew) v.findViewById(R.id.check_out_endTime);
        daysView= (SingleLineViewNew) v.findViewById(R.id.check_out_days);
        typeZeroButton= (RadioButton) v.findViewById(R.id.check_trip_type_0);
        typeOneButton=(RadioButton) v.findViewById(R.id.check_trip_type_1);
        initData();
        return v;
    }

    private void loadDetail() {
        String url= ApiConst.buildUrl("/platform/mobile/mobileTask/getEditFormInfo.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("attendType","trip");
        params.put("id",itemCode);
        MyUtils.showProgressDefault(getActivity());
        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String pS) {
                MyUtils.dismissProgress();
                try{
                    Gson gson=new Gson();
                    RequisitionDetail item=gson.fromJson(pS,RequisitionDetail.class);
                    reasonView.getTvContent().setText(item.getBtripReason());
                    startTimeView.getTvContent().setText(item.getActSTime());
                    endTimeView.getTvContent().setText(item.getActETime());
                    tripType=item.getBtripType();
                    // Trip type "1" checks the second radio and "0" checks the first; any other
                    // value leaves both unchecked.
                    if("1".equalsIgnoreCase(tripType)){
                        typeOneButton.setChecked(true);
                    }
                    if("0".equalsIgnoreCase(tripType)){
                        typeZeroButton.setChecked(true);
                    }
                    daysView.getTvContent().setText(item.getNaturalDays());
                    reasonView.setInputEnabled(false);
                    typeZeroButton.setEnabled(false);
                    typeOneButton.setEnabled(false);
                }catch (JsonSyntaxException e){
                    LogUtil.logThrowable("error",e);
                    Toast.makeText(getActivity(), R.string.jsonError,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onVolleyError(VolleyError pVolleyError) {
                // A failed request closes the progress dialog and shows the request error toast.
                MyUtils.dismissProgress();
                Toast.makeText(getActivity(), R.string.requestError,Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Stores the code under the same key that onCreate reads, which is also the extra key
     * CheckedOffTripDetailActivity passes through.
     */
    public static Fragment newInstance(String pKey){
        Bundle bundle=new Bundle();
        bundle.putString("com.velvenor.managebuilding.ui.CheckedOffTripDetailFragment.EXTRA_ITEM",pKey);
        Fragment fragment=new CheckedOffTripDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem pItem) {
        switch (pItem.getItemId()){
            // The up button closes the activity, and the item is still passed on to the
            // superclass.
            case android.R.id.home:
                getActivity().finish();
                break;

        }
        return super.onOptionsItemSelected(pItem);
    }
}
