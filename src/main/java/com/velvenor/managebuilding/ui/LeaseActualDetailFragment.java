/*
 * Shows the fields of one leased device record in a form, first from the record passed in and then
 * from a fresh copy fetched from the server. newInstance stores the record in the arguments, and
 * onCreate pulls it and its id back out. onViewCreated fills the views at once and starts the
 * request, and a successful reply fills them again. The host activity must be a
 * BaseVolleyActivity, since it supplies both the action bar and the POST helper.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.LeaseRealHandleDeviceInfo;
import com.velvenor.managebuilding.entity.LeaseRealHandleDeviceInfoDetailOriginal;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;

public class LeaseActualDetailFragment extends Fragment {
    /**
     * Key for the record in both the launch intent and the fragment arguments; it reads
     * LeaseActualDetailFragment.EXTRA_ITEM.
     */
    public static final String extraItem = LeaseActualDetailFragment.class.getSimpleName() + ".EXTRA_ITEM";
    @BindView(R.id.tv_equipment_type_colon)
    EditText tvEquipmentTypeColon;
    @BindView(R.id.tv_device_no)
    EditText tvDeviceNo;
    @BindView(R.id.tv_brand_type)
    EditText tvBrandType;
    @BindView(R.id.tv_manufacturer)
    TextView tvManufacturer;
    @BindView(R.id.tv_manufacture_date)
    TextView tvManufactureDate;
    @BindView(R.id.tv_handle_staff_name)
    EditText tvHandleStaffName;
    @BindView(R.id.tv_handle_date)
    EditText tvHandleDate;
    @BindView(R.id.tv_valid_til)
    EditText tvValidTil;
    @BindView(R.id.tv_run_status_text)
    EditText tvRunStatusText;
    @BindView(R.id.tv_doc_pic)
    EditText tvDocPic;
    @BindView(R.id.tv_register)
    EditText tvRegister;
    @BindView(R.id.tv_registerTime)
    EditText tvRegisterTime;
    @BindView(R.id.tv_text)
    EditText tvText;
    /**
     * Host activity, cast once in onCreate; onCreateView and loadDetail rely on it being set
     * first.
     */
    private BaseVolleyActivity activity;
    private LeaseRealHandleDeviceInfo item;
    /**
     * Id sent to the detail endpoint; it stays null when no record was passed, which makes
     * loadDetail skip the request.
     */
    private String itemId;

    public static LeaseActualDetailFragment newInstance(LeaseRealHandleDeviceInfo deviceInfo) {
        Bundle args = new Bundle();
        args.putSerializable(extraItem, deviceInfo);
        LeaseActualDetailFragment fragment = new LeaseActualDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // A host of any other type fails here with ClassCastException.
        activity = (BaseVolleyActivity) getActivity();
        item = (LeaseRealHandleDeviceInfo) getArguments().getSerializable(extraItem);
        if (item != null) {
            itemId = item.getId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.loginbacktitle);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Views are bound right after inflation, so showDetail, which runs in onViewCreated, finds
        // every field set.
        View view = inflater.inflate(R.layout.fragment_lease_detail_actual, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Showing the passed record before the request returns gives the form content at once; a
        // successful reply then sets every field again.
        showDetail(item);
        loadDetail(itemId);
    }

    protected void loadDetail(String id) {
        // An empty or null id means no request, no progress indicator and no toast.
        if (!TextUtils.isEmpty(id)) {
            id = item.getId();
            String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/baseManage/leaseRealHandleDeviceInfo/appGetListById.ht");
            HashMap<String, String> params = new HashMap<>();
            // The request body carries only the id.
            params.put("id", id);
            MyUtils.showProgressDefault(activity);
            activity.volleyPost(url, params, new VolleyResponse() {
                @Override
                public void onVolleyError(VolleyError error) {
                    ToastUtil.showToast("获取详情失败!");
                }

                @Override
                public void onVolleyResponse(String response) throws JSONException {
                    // The reply is parsed whole with Gson; only result 1 with non-null data counts
                    // as success, and any other reply shows the same failure toast as a network
                    // error.
                    LeaseRealHandleDeviceInfoDetailOriginal original = new Gson().fromJson(response, LeaseRealHandleDeviceInfoDetailOriginal.class);
                    if (original.getResult() == 1 && original.getData() != null) {
                        LeaseActualDetailFragment.this.showDetail(original.getData());
                    } else {
                        ToastUtil.showToast("获取详情失败!");
                    }
                }
            });
        }
    }

    private void showDetail(LeaseRealHandleDeviceInfo deviceInfo) {
        // A null record leaves the form as it is; otherwise all thirteen views are set, and a null
        // getter value clears its view to empty.
        if (deviceInfo != null) {
            tvEquipmentTypeColon.setText(deviceInfo.getDeviceType());
            tvRegister.setText(deviceInfo.getRegStaffName());
            tvRegisterTime.setText(deviceInfo.getRegDate());
            tvDeviceNo.setText(deviceInfo.getDeviceNo());
            tvBrandType.setText(deviceInfo.getBrandType());
            tvManufacturer.setText(deviceInfo.getManufacturer());
            tvManufactureDate.setText(deviceInfo.getManufactureDate());
            tvHandleStaffName.setText(deviceInfo.getHandleStaffName());
            tvHandleDate.setText(deviceInfo.getHandleDate());
            tvValidTil.setText(deviceInfo.getValidTil());
            tvDocPic.setText(deviceInfo.getDocPic());
            tvRunStatusText.setText(deviceInfo.getRunStatusText());
            tvText.setText(deviceInfo.getText());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishes the host for the up arrow, then still passes the item to super, so the
                // return value comes from there.
                activity.finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
