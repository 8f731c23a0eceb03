/*
 * Shows one lease order and lets the user update, pay, submit, void or delete it, depending on its
 * status. onCreate takes the lease from the arguments, and onViewCreated fills the fields from it.
 * loadDetail then fetches the full order, refills the fields and rebuilds the menu. Menu actions
 * either launch the update or payment screen or call changeStatus, which posts a status alias and
 * closes the host activity with RESULT_OK on success. A result from the update screen (code 1)
 * closes this screen, and a finished payment (code 5) submits the order.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.LeaseMainList;
import com.velvenor.managebuilding.entity.LeaseMainListDetailOriginal;
import com.velvenor.managebuilding.entity.PayAndBackParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

/**
 * The host must be a BaseVolleyActivity; onCreate casts the activity to it and every request uses
 * its volleyPost.
 */
public class LeaseOrderDetailFragment extends BaseFragment {
    private static final String EXTRA_ITEM = LeaseOrderDetailFragment.class.getSimpleName() + ".EXTRA_ITEM";
    private String leaseId; // 当前项ID
    /**
     * Starts as the argument object and is replaced by the loaded detail. The menu, the payment's
     * order number and the equipment list all read it.
     */
    private LeaseMainList lease;
    private BaseVolleyActivity activity;

    @BindView(R.id.tv_order_no)
    EditText tvOrderNo;
    @BindView(R.id.tv_lease_organization_colon)
    EditText tvLeaseOrganizationColon;
    @BindView(R.id.tv_lease_person_colon)
    EditText tvLeasePersonColon;
    @BindView(R.id.tv_customer_account_colon)
    TextView tvCustomerAccountColon;
    @BindView(R.id.tv_customer_account_no)
    TextView tvCustomerAccountNo;
    @BindView(R.id.tv_lease_date)
    TextView tvLeaseDate;

    @BindView(R.id.tv_identity_card_colon)
    EditText tvIdentityCardColon;
    @BindView(R.id.tv_contacts)
    EditText tvContacts;
    @BindView(R.id.tv_contact_phone)
    EditText tvContactPhone;
    @BindView(R.id.tv_lease_equipment_detail)
    TextView tvLeaseEquipmentDetail;
    @BindView(R.id.tv_lease_introduction_colon)
    TextView tvLeaseIntroductionColon;
    @BindView(R.id.tv_has_payed_deposit_colon)
    EditText tvHasPayedDepositColon;
    @BindView(R.id.tv_has_payed_lease_colon)
    EditText tvHasPayedLeaseColon;
    @BindView(R.id.tv_total_deposit_colon)
    EditText tvTotalDepositColon;
    @BindView(R.id.tv_total_lease_colon)
    EditText tvTotalLeaseColon;

    @BindView(R.id.tv_actual_handle_detail)
    TextView tvActualHandleDetail;

    @BindView(R.id.tv_register)
    EditText tvRegister;
    @BindView(R.id.tv_register_time)
    EditText tvRegisterTime;
    @BindView(R.id.tv_bill_status)
    EditText tvBillStatus;

    /**
     * The lease may carry only its ID, as LeaseOrderDetailActivity passes it; the remaining fields
     * arrive through loadDetail.
     */
    public static LeaseOrderDetailFragment newInstance(LeaseMainList lease) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_ITEM, lease);
        LeaseOrderDetailFragment fragment = new LeaseOrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        activity = (BaseVolleyActivity) getActivity();
        lease = (LeaseMainList) getArguments().getSerializable(EXTRA_ITEM);
        if (lease != null) {
            leaseId = lease.getId();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lease_order_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleCustom(R.string.lease_order_detail);
        fillFields(lease);
        // The fields are first filled from the argument object, which may be mostly empty, and are
        // overwritten when the detail response arrives.
        loadDetail(leaseId);
    }

    protected void loadDetail(String id) {
        // An empty ID skips the request and leaves the fields as they were filled from the
        // argument.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // The ID sent is read from the current lease; on the first call it equals leaseId.
        String id1 = lease.getId();
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/baseManage/leaseMainList/appGetListById.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id1);
        MyUtils.showProgressDefault(activity);
        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Gson gson = new Gson();
                LeaseMainListDetailOriginal original = gson.fromJson(response, LeaseMainListDetailOriginal.class);
                // All three checks must pass: a parsed body, a result of 1 and a data object.
                // Otherwise the fields keep their old values and a failure toast is shown.
                if (original != null && original.getResult() == 1 && original.getData() != null) {
                    lease = original.getData();
                    fillFields(lease);
                    // Rebuilds the options menu so that it matches the loaded status.
                    activity.invalidateOptionsMenu();
                } else {
                    ToastUtil.showToast("获取详情失败!");
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                ToastUtil.showToast("获取详情失败!");
            }
        });
    }

    private void fillFields(LeaseMainList lease) {
        if (lease != null) {
            tvOrderNo.setText(lease.getLeaseNo());
            tvLeaseOrganizationColon.setText(lease.getLeaseOrgName());
            tvLeasePersonColon.setText(lease.getLeaseStaffName());

            tvCustomerAccountColon.setText(lease.getCustomerAccount());
            tvCustomerAccountNo.setText(lease.getCustomerAccountNo());
            // The server's date-time string is parsed and then reformatted to show only the date.
            tvLeaseDate.setText(MyDateUtil.formatDate(MyDateUtil.parseDateTime(lease.getLeaseDate())));

            tvIdentityCardColon.setText(lease.getIdCard());
            tvContacts.setText(lease.getLinkman());
            tvContactPhone.setText(lease.getLinkmanPhone());

            tvLeaseIntroductionColon.setText(lease.getLeaseText());

            // The amounts are turned into text with String.valueOf; the pay action later parses
            // the two total fields back from this text.
            tvHasPayedDepositColon.setText(String.valueOf(lease.getPayedDeposit()));
            tvHasPayedLeaseColon.setText(String.valueOf(lease.getPayedLeaseMoney()));
            tvTotalDepositColon.setText(String.valueOf(lease.getTotalPayDeposit()));
            tvTotalLeaseColon.setText(String.valueOf(lease.getTotalPayLeaseMoney()));

            tvRegister.setText(lease.getRegStaffName());
            tvRegisterTime.setText(lease.getRegDate());
            tvBillStatus.setText(lease.getDataStatusName());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu follows the status of the argument object until the detail is loaded, then the
        // loaded detail's status.
        if (lease != null && lease.getDataStatus() != null) {
            String dataStatus = lease.getDataStatus();
            // Status new or newback gets the update-with-pay menu, submit gets the payment
            // operations menu and cancel gets the delete menu. Any other status adds no items
            // here.
            if (dataStatus.equals("new") || dataStatus.equals("newback")) {
                inflater.inflate(R.menu.menu_update_with_pay, menu);
            }
            if (dataStatus.equals("submit")) {
                inflater.inflate(R.menu.menu_pay_operation, menu);
            }
            if (dataStatus.equals("cancel")) {
                inflater.inflate(R.menu.menu_deleting, menu);
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete:
                // Delete is sent as status code 6, which changeStatus maps to the delete alias.
                changeStatus(leaseId, 6);
                break;

            case R.id.action_update:
                // Request code 1 means a RESULT_OK from the update screen also closes this screen
                // (see onActivityResult).
                LeaseOrderUpdateActivity.start(this, activity, lease, 1);
                break;
            case R.id.action_pay: {
                // The totals are read back from the displayed text; blank or unparseable text
                // counts as 0.
                String totalDeposit = tvTotalDepositColon.getText().toString().trim();
                String totalLease = tvTotalLeaseColon.getText().toString().trim();
                double payTotalDeposit = MyUtils.parseDouble(totalDeposit, 0);
                double payTotalLease = MyUtils.parseDouble(totalLease, 0);
                // For example, a deposit of 100 and a lease total of 0 give 100 > 0, so payment
                // starts. When both are 0, payment is skipped and the order is submitted directly
                // as status 2.
                if (payTotalDeposit + payTotalLease > 0) {
                    startPayment(payTotalDeposit, payTotalLease);
                } else {
                    changeStatus(leaseId, 2);
                }
                break;
            }
            case R.id.action_nullify:
                // Nullify is status code 3, which is sent as backOrder.
                changeStatus(leaseId, 3);
                break;
        }
        // Every item, handled or not, returns the superclass result.
        return super.onOptionsItemSelected(item);
    }

    private void startPayment(double payTotalDeposit, double payTotalLease) {
        // Repeats the caller's guard, so a call with zero totals does nothing.
        if (payTotalDeposit + payTotalLease > 0) {
            // Deposit (money type 2) and lease fee (money type 5) entries, joined by the separator
            String varJson = "";
            String paysPerAmount = "";
            String payType = "";
            // For example, a deposit of 100 and a lease total of 50 give ids uuidA, separator,
            // uuidB; amounts 100.0, separator, 50.0; and types 2, separator, 5. The separator is
            // the name_split string.
            if (payTotalDeposit > 0) {
                varJson += UUID.randomUUID().toString();
                paysPerAmount += String.valueOf(payTotalDeposit);
                payType += "" + "2";
            }
            if (payTotalLease > 0) {
                varJson += getString(R.string.name_split) + UUID.randomUUID().toString();
                paysPerAmount += getString(R.string.name_split) + String.valueOf(payTotalLease);
                payType += getString(R.string.name_split) + "5";
            }
            PayAndBackParams params = new PayAndBackParams();
            params.setId(varJson);
            params.setMainId(leaseId);
            params.setPayMuch(paysPerAmount);
            params.setEditable(false);
            params.setMoneyType(payType);
            // The order number falls back to an empty string when lease is null.
            params.setBookOrderNo(lease != null ? lease.getOrderNo() : "");
            params.setOrderType("lease");
            // Request code 5 ties the payment screen's RESULT_OK to the submit in
            // onActivityResult.
            PayAndBackActivity.newInstance(this, PayAndBackActivity.class, params, 5);
        }
    }

    private void changeStatus(String ids, int status) {
        if (TextUtils.isEmpty(ids)) {
            return;
        }
        // Maps the numeric status to a server alias. Codes other than 2, 3 and 6 give no alias and
        // send nothing, and all three aliases go to the same endpoint, told apart by dataStatus.
        String statusAlias = null;
        switch (status) {
            case 2:
                statusAlias = "submit";
                break;
            case 3:
                statusAlias = "backOrder";
                break;
            case 6:
                statusAlias = "delete";
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(statusAlias)) {
            return;
        }
        String urlSuffix = "/velvenorUI/intelligentFarmbyWJ/standard/baseManage/leaseMainList/submit.ht";
        String url = ApiConst.buildUrl(urlSuffix);
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", ids);
        // The current user's member code is sent with every status change.
        params.put("memberCode", CurrentUser.newInstance(activity).getMemberCode());
        params.put("dataStatus", statusAlias);

        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Base base = new Gson().fromJson(response, Base.class);
                if (base != null && base.getResult() == 1) {
                    ToastUtil.showResToast(R.string.saved);
                    // Success ends this screen with RESULT_OK, so the opener sees that the order
                    // changed.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    ToastUtil.showToast(getString(R.string.save_failed));
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                ToastUtil.showResToast(R.string.deal_failed);

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are acted on, and the superclass is called only in that case.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    break;
                case 5:
                    // A finished payment submits the order as status 2.
                    changeStatus(leaseId, 2);
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.tv_lease_equipment_detail, R.id.tv_actual_handle_detail})
    public void onClick(View v) {
        // A null view is ignored.
        if (v == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_lease_equipment_detail:
                // Opens the order's equipment lines, passing the order's ID and current status.
                LeaseEquipmentListActivity.start(this, activity, leaseId, lease.getDataStatus(), 0, false);
                break;
            case R.id.tv_actual_handle_detail:
                // Opens the actual-handling list for this order's ID.
                LeaseActualListActivity.start(this, activity, leaseId, 0);
                break;
        }
    }
}
