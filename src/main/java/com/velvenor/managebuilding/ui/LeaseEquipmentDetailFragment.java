/*
 * Shows one leased-equipment line in a form and lets the user update or delete it. newInstance
 * puts the line into the arguments, and onCreate unpacks it along with its ids. onViewCreated
 * first paints that copy and then posts the id to the server so the views can be repainted from a
 * fresh copy. The options menu offers update and delete only for some statuses. A successful
 * delete, or an update that returns RESULT_OK for request code 1, ends the host activity with
 * RESULT_OK so the screen that opened it can reload.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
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

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.LeaseSubList;
import com.velvenor.managebuilding.entity.LeaseSubListDetailOriginal;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;

public class LeaseEquipmentDetailFragment extends BaseFragment {
    /**
     * Keys are prefixed with the class's simple name, giving for example
     * "LeaseEquipmentDetailFragment.EXTRA_ITEM", which keeps them apart from other screens' keys.
     */
    public static final String EXTRA_ITEM =  LeaseEquipmentDetailFragment.class.getSimpleName() + ".EXTRA_ITEM";
    public static final String EXTRA_STATUS =  LeaseEquipmentDetailFragment.class.getSimpleName() + ".EXTRA_STATUS";

    /**
     * The line passed in by newInstance, which is also handed to the update screen; it stays the
     * argument copy even after loadDetail repaints the views from the server's data.
     */
    private LeaseSubList item;
    /**
     * Cast in onCreate, so a host that is not a BaseVolleyActivity fails there with
     * ClassCastException; it is used for the action bar, network posts and finishing.
     */
    private BaseVolleyActivity activity;

    @BindView(R.id.tvEquipmentTypeColon)
    EditText tvEquipmentTypeColon;
    @BindView(R.id.tvEquipmentArgsRequireColon)
    EditText tvEquipmentArgsRequireColon;
    @BindView(R.id.tvLeaseAmountColon)
    EditText tvLeaseAmountColon;
    /**
     * Lease days is a TextView while the other fields are EditTexts, and the binding class asks
     * for each view as the matching type.
     */
    @BindView(R.id.tvLeaseDaysColon)
    TextView tvLeaseDaysColon;
    @BindView(R.id.tvLeaseFeeStandardColon)
    EditText tvLeaseFeeStandardColon;
    @BindView(R.id.tvLeaseFeeTotalColon)
    EditText tvLeaseFeeTotalColon;
    @BindView(R.id.tvEarnestStarndardColon)
    EditText tvEarnestStarndardColon;
    @BindView(R.id.tvEarnestFeeTotalColon)
    EditText tvEarnestFeeTotalColon;
    @BindView(R.id.tvRegister)
    EditText tvRegister;
    @BindView(R.id.tvRegisterTime)
    EditText tvRegisterTime;

    /**
     * Copied from item in onCreate and left null when no item was passed, in which case loadDetail
     * and deleteItem return at once.
     */
    private String itemId;
    private String status;
    private String mainId;

    /**
     * Keeping the line and status in the arguments bundle lets them survive the fragment being
     * recreated; this is why LeaseSubList has to be Serializable.
     */
    public static LeaseEquipmentDetailFragment newInstance(LeaseSubList item, String status) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_ITEM, item);
        bundle.putString(EXTRA_STATUS, status);
        LeaseEquipmentDetailFragment fragment = new LeaseEquipmentDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
        activity = (BaseVolleyActivity) getActivity();
        item = (LeaseSubList) getArguments().getSerializable(EXTRA_ITEM);
        status = getArguments().getString(EXTRA_STATUS);

        if (item != null) {
            itemId = item.getId();
            mainId = item.getMainId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.leaseEquipmentDetail);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        View v = inflater.inflate(R.layout.fragment_lease_equipment_detail, container, false);
        // Fills the @BindView fields from the inflated view; they are null before this call, so
        // showDetail cannot run any earlier.
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paints the passed-in copy at once so the form is not empty while the request below is in
        // flight.
        showDetail(item);
        loadDetail(itemId);
    }

    /**
     * A null or empty id sends no request. The posted id is read again from item, which is where
     * onCreate got itemId, so the two always match.
     */
    protected void loadDetail(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        String itemId = item.getId();

        String url = ApiConst.buildUrl("/exampleUI/intelligentFarm/standard/baseManage/leaseSubList/appGetListById.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", itemId);
        MyUtils.showProgressDefault(activity);
        activity.volleyPost(url, params, new VolleyResponse() {

            @Override
            public void onVolleyError(VolleyError volleyError) {
                ToastUtil.showToast("获取详情失败!");
            }

            // The reply has to parse into a LeaseSubListDetailOriginal with result 1 and non-null
            // data; anything else only shows a failure toast and leaves the first copy on screen.
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Gson gson = new Gson();
                LeaseSubListDetailOriginal original = gson.fromJson(response, LeaseSubListDetailOriginal.class);
                if (original != null && original.getResult() == 1 && original.getData() != null) {
                    // The call is qualified with the outer class because this code runs inside the
                    // anonymous callback.
                    LeaseEquipmentDetailFragment.this.showDetail(original.getData());
                } else {
                    ToastUtil.showToast("获取详情失败!");
                }
            }
        });
    }

    /**
     * Copies each field of the line into its view; a null line leaves all views unchanged.
     */
    private void showDetail(LeaseSubList item) {
        if (item != null) {
            tvEquipmentTypeColon.setText(item.getDeviceType());
            tvEquipmentArgsRequireColon.setText(item.getDeviceParamRequire());
            tvLeaseAmountColon.setText(item.getLeaseNum());
            tvLeaseDaysColon.setText(item.getLeaseDays());
            tvLeaseFeeStandardColon.setText(item.getLeaseCostLevel());
            tvLeaseFeeTotalColon.setText(item.getLeaseCostTotal());
            tvEarnestStarndardColon.setText(item.getDepositStandard());
            tvEarnestFeeTotalColon.setText(item.getDepositCostTotal());
            tvRegister.setText(item.getRegStaffName());
            tvRegisterTime.setText(item.getRegDate());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // With no status, no menu is added, so update and delete stay hidden.
        if (status == null) {
            return;
        }
        // Only these four statuses allow changes; any other value shows no menu.
        if (status.equals("new") || status.equals("newback") || status.equals("cancel") || status.equals("backOrderPublish")) {
            inflater.inflate(R.menu.menu_update_delete, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_update:
                // this.item names the field, because the parameter item shadows it; request code 1
                // is the one onActivityResult checks.
                LeaseEquipmentUpdateActivity.start(this, activity, this.item,mainId, 1);
                break;
            case R.id.action_delete:
                deleteItem(itemId);
                break;
            default:
                break;
        }
        // Handled selections still go on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts the id to the delete endpoint with no confirmation step; a null or empty id sends
     * nothing.
     */
    private void deleteItem(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        String url = ApiConst.buildUrl("/exampleUI/intelligentFarm/standard/baseManage/leaseSubList/delApp.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);

        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                ToastUtil.showToast("操作失败");
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Gson gson = new Gson();
                Base base = gson.fromJson(response, Base.class);
                // On result 1 the host ends with RESULT_OK so the list that opened it reloads; on
                // any other result the screen stays open.
                if (base != null && base.getResult() == 1) {
                    ToastUtil.showResToast(R.string.deleteSuccess);
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    ToastUtil.showResToast(R.string.deleteFailed);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK replies are acted on. A finished update (code 1) closes this screen too
        // and passes RESULT_OK on to the list.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
