/*
 * Edits a lease order, or creates one when no order is passed in, and can go on to pay for it and
 * submit it. The same `id` and `leaseNo` are used across the save call, the equipment list, the
 * payment screen and the submit call. The picker dialogs and child screens send their results back
 * through `onActivityResult`, keyed by request code: 4 for payment, 5 for the date, 6 for
 * equipment totals and 7 for the organization. The menu calls `saveOrder`. After a successful
 * save, code 2 closes the screen, and code 3 either pays first or submits right away.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.LeaseMainList;
import com.velvenor.managebuilding.entity.PayAndBackParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineView;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

public class LeaseOrderUpdateFragment extends Fragment {
    /**
     * Argument key built from the simple class name. `newInstance` stores the order under it and
     * `onCreate` reads it back.
     */
    public static final String extraDetail = LeaseOrderUpdateFragment.class.getSimpleName() + ".EXTRA_DETAIL";
    @BindView(R.id.fragment_lease_order_update_sl_lease_organization_colon)
    SingleLineView slLeaseOrganizationColon;
    @BindView(R.id.fragment_lease_order_update_tv_lease_person_colon)
    EditText tvLeasePersonColon;
    @BindView(R.id.fragment_lease_order_update_tv_customer_account_colon)
    EditText tvCustomerAccountColon;
    @BindView(R.id.fragment_lease_order_update_tv_identity_card_colon)
    EditText tvIdentityCardColon;
    @BindView(R.id.fragment_lease_order_update_et_contacts)
    EditText tvContacts;
    @BindView(R.id.fragment_lease_order_update_et_contact_phone)
    EditText tvContactPhone;
    @BindView(R.id.fragment_lease_order_update_tv_lease_introduction_colon)
    EditText tvLeaseIntroductionColon;
    @BindView(R.id.fragment_lease_order_update_tv_lease_equipment_detail)
    TextView tvLeaseEquipmentDetail;
    @BindView(R.id.fragment_lease_order_update_tv_total_deposit_colon)
    EditText tvTotalDepositColon;
    @BindView(R.id.fragment_lease_order_update_tv_total_lease_colon)
    EditText tvTotalLeaseColon;
    @BindView(R.id.fragment_lease_order_update_tv_customer_account_no)
    EditText tvCustomerAccountNo;
    @BindView(R.id.fragment_lease_order_update_tv_lease_date)
    TextView tvLeaseDate;
    private CurrentUser currentUser;
    private FragmentManager fragmentManager;
    private LeaseMainList detail;
    /**
     * Organization code, set by `fillForm` from an existing order or by the organization picker
     * (request 7). The equipment list will not open without it, and it is sent as `leaseOrgCode`
     * on save.
     */
    private String leaseOrgCode;
    /**
     * Order id that ties the requests together: it is the `id` on save, the `ids` on submit, the
     * order passed to the equipment list and the payment `mainId`.
     */
    private String id;
    /**
     * Order number, sent on save and given to the payment screen as its book order number.
     */
    private String leaseNo;
    /**
     * Status, passed only to the equipment list screen.
     */
    private String dataStatus;
    private BaseVolleyActivity activity;

    /**
     * A null `mainList` puts the fragment in add mode, because `onCreate` then finds no detail.
     */
    public static Fragment newInstance(LeaseMainList mainList) {
        LeaseOrderUpdateFragment fragment = new LeaseOrderUpdateFragment();
        Bundle args = new Bundle();
        args.putSerializable(extraDetail, mainList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Needed for `onCreateOptionsMenu` to be called, which adds the save and pay items.
        setHasOptionsMenu(true);
        detail = (LeaseMainList) getArguments().getSerializable(extraDetail);
        // The host must be a `BaseVolleyActivity`; any other activity makes this cast throw
        // `ClassCastException`.
        activity = (BaseVolleyActivity) getActivity();
        currentUser = CurrentUser.newInstance(activity);
        fragmentManager = activity.getSupportFragmentManager();
        ActionBar ab = activity.getSupportActionBar();
        // `id`, `dataStatus` and `leaseNo` are assigned only inside this check. `saveOrder` and
        // `submitOrder` do nothing while `id` is empty.
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            if (detail == null) {
                ab.setTitle(R.string.title_activity_lease_order_add);
                // A new order gets its id on the client, so the save request creates the record
                // under this UUID, and submit and payment later refer to it.
                id = UUID.randomUUID().toString();
                dataStatus = "new";
                leaseNo = MyDateUtil.generateTimestampId();
            } else {
                ab.setTitle(R.string.title_activity_lease_order_update);
                id = detail.getId();
                dataStatus = detail.getDataStatus();
                leaseNo = detail.getLeaseNo();
            }

        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lease_order_update, container, false);
        // Binding has to happen before `fillForm`, which writes into the bound views.
        ButterKnife.bind(this, view);
        fillForm(detail);
        // Tapping the organization row opens the organization dialog with this fragment as its
        // target, so the choice returns to `onActivityResult`.
        slLeaseOrganizationColon.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment sysOrgDialogFragment = new SysOrgDialogFragment();
                // request code 7: organization chosen
                sysOrgDialogFragment.setTargetFragment(LeaseOrderUpdateFragment.this, 7);
                sysOrgDialogFragment.show(fragmentManager, "");
            }
        });
        return view;
    }

    /**
     * In add mode only the account number, lease person and today's date are filled from the
     * current user. In edit mode every field, including `leaseOrgCode`, is copied from the order.
     */
    private void fillForm(LeaseMainList detail) {
        if (detail == null) {
            tvCustomerAccountNo.setText(currentUser.getName());
            tvLeasePersonColon.setText(currentUser.getRealName());
            tvLeaseDate.setText(MyDateUtil.formatDate(new Date()));
        } else {
            slLeaseOrganizationColon.setTextContent(detail.getLeaseOrgName());
            leaseOrgCode = detail.getLeaseOrgCode();
            tvLeasePersonColon.setText(detail.getLeaseStaffName());
            tvCustomerAccountColon.setText(detail.getCustomerAccount());
            tvCustomerAccountNo.setText(detail.getCustomerAccountNo());
            // The stored lease date is parsed as a date-time and shown as a date only.
            tvLeaseDate.setText(MyDateUtil.formatDate(MyDateUtil.parseDateTime(detail.getLeaseDate())));
            tvIdentityCardColon.setText(detail.getIdCard());
            tvContacts.setText(detail.getLinkman());
            tvContactPhone.setText(detail.getLinkmanPhone());
            tvLeaseIntroductionColon.setText(detail.getLeaseText());
            tvTotalDepositColon.setText(String.valueOf(detail.getTotalPayDeposit()));
            tvTotalLeaseColon.setText(String.valueOf(detail.getTotalPayLeaseMoney()));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_order_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the three handled items and defers anything else to the superclass.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_pay_order:
                // The pay item saves with code 3 and the save item with code 2; `saveOrder` uses
                // the code only after the server confirms the save.
                saveOrder(3);
                break;
            case R.id.menu_save_order:
                saveOrder(2);
                break;
            case android.R.id.home:
                // Up/home closes the activity without saving.
                getActivity().finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Saves the order; with 2 the screen closes afterwards, with 3 it goes on to payment or submission.
     */
    private void saveOrder(final int resultCodeParam) {
        // Without an id, nothing is validated or sent.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        String leaseOrganizationStr = slLeaseOrganizationColon.getTextContent();
        String leasePersonStr = tvLeasePersonColon.getText().toString().trim();
        String customerAccountStr = tvCustomerAccountColon.getText().toString().trim();
        String customerAccountNoStr = tvCustomerAccountNo.getText().toString().trim();
        String leaseDateStr = tvLeaseDate.getText().toString().trim();
        String identityCardStr = tvIdentityCardColon.getText().toString().trim();
        String contactsStr = tvContacts.getText().toString().trim();
        String contactPhoneStr = tvContactPhone.getText().toString().trim();
        String leaseIntroductionStr = tvLeaseIntroductionColon.getText().toString().trim();
        String totalDepositStr = tvTotalDepositColon.getText().toString().trim();
        String totalLeaseStr = tvTotalLeaseColon.getText().toString().trim();

        // All eleven trimmed fields must be non-empty, so a field holding only spaces blocks the
        // save just like an empty one.
        boolean canSave = !TextUtils.isEmpty(leaseOrganizationStr) && !TextUtils.isEmpty(leasePersonStr)
                && !TextUtils.isEmpty(customerAccountStr) && !TextUtils.isEmpty(customerAccountNoStr)
                && !TextUtils.isEmpty(identityCardStr) && !TextUtils.isEmpty(contactsStr)
                && !TextUtils.isEmpty(contactPhoneStr) && !TextUtils.isEmpty(leaseIntroductionStr)
                && !TextUtils.isEmpty(totalDepositStr) && !TextUtils.isEmpty(leaseDateStr)
                && !TextUtils.isEmpty(totalLeaseStr);
        if (!canSave) {
            ToastUtil.showToast("请填写完整!");
            return;
        }
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/baseManage/leaseMainList/appSave.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", id);
        params.putParam("leaseNo", leaseNo);
        params.putParam("leaseOrgName", leaseOrganizationStr);
        params.putParam("leaseOrgCode", leaseOrgCode);
        params.putParam("leaseStaffName", leasePersonStr);
        params.putParam("dataStatus", "new");
        // The date text is read with the pattern yyyy-MM-dd and sent in full date-time form.
        params.putParam("leaseDate", MyDateUtil.formatDateTimeStrict(MyDateUtil.parseWithPattern(leaseDateStr, "yyyy-MM-dd")));
        params.putParam("linkman", contactsStr);
        params.putParam("linkmanPhone", contactPhoneStr);
        params.putParam("idCard", identityCardStr);
        params.putParam("leaseText", leaseIntroductionStr);
        params.putParam("totalPayDeposit", totalDepositStr);
        params.putParam("totalPayLeaseMoney", totalLeaseStr);
        params.putParam("customerAccount", customerAccountStr);
        params.putParam("customerAccountNo", customerAccountNoStr);
        // The progress indicator is shown before the request is posted.
        MyUtils.showProgressDefault(activity);
        activity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                ToastUtil.showToast("保存失败!");
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                // The body is parsed into `Base`, and only a result of 1 counts as saved. Any
                // other result, or a null parse, shows the failure toast.
                Base base = new Gson().fromJson(response, Base.class);
                if (base != null && base.getResult() == 1) {
                    ToastUtil.showToast("保存成功");
                    // `RESULT_OK` is set before branching, so the caller sees the saved order even
                    // if the later payment or submit does not finish.
                    activity.setResult(Activity.RESULT_OK);
                    if (resultCodeParam == 2) {
                        activity.finish();
                    }
                    if (resultCodeParam == 3) {
                        // The totals are read again from the fields when the response arrives, so
                        // edits made while the request was running are used.
                        String totalDepositStr = tvTotalDepositColon.getText().toString().trim();
                        String totalLeaseStr = tvTotalLeaseColon.getText().toString().trim();
                        double totalDeposit = MyUtils.parseDouble(totalDepositStr, 0.0);
                        // Example: deposit "100" and lease "50" sum to 150.0, which goes to
                        // `startPayment(100.0, 50.0)`. Both 0 sum to 0.0, which submits directly.
                        // Because the test negates `> 0`, a NaN sum also takes the submit path.
                        double totalLease = MyUtils.parseDouble(totalLeaseStr, 0.0);
                        // nothing to pay: submit directly
                        if (!(totalDeposit + totalLease > 0)) {
                            submitOrder();
                        } else {
                            startPayment(totalDeposit, totalLease);
                            // Submission waits for the payment screen, whose `RESULT_OK` under
                            // request code 4 calls `submitOrder`.
                            return;
                        }
                    }
                } else {
                    ToastUtil.showToast("保存失败!");
                }
            }
        });
    }

    /**
     * Posts the order id, the member code and status "submit". On success it sets `RESULT_OK` and
     * closes the host; on failure it shows a toast and keeps the screen open.
     */
    private void submitOrder() {
        if (!TextUtils.isEmpty(id)) {
            String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/baseManage/leaseMainList/submit.ht");
            HashMap<String, String> params = new HashMap<>();
            params.put("ids", id);
            params.put("memberCode", CurrentUser.newInstance(activity).getMemberCode());
            params.put("dataStatus", "submit");
            MyUtils.showProgressResId(activity, R.string.submit_order);
            activity.volleyPost(url, params, new VolleyResponse() {
                @Override
                public void onVolleyError(VolleyError error) {
                    ToastUtil.showToast("提交失败");
                }

                @Override
                public void onVolleyResponse(String response) throws JSONException {
                    Base base = new Gson().fromJson(response, Base.class);
                    if (base != null && base.getResult() == 1) {
                        ToastUtil.showToast("提交订单成功");
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else {
                        ToastUtil.showToast("提交订单失败");
                    }
                }
            });
        }
    }

    /**
     * Both views are wired to this method through the binding class, with repeated taps filtered.
     */
    @OnClick({R.id.fragment_lease_order_update_tv_lease_equipment_detail, R.id.fragment_lease_order_update_tv_lease_date})
    public void onClick(View view) {
        // Guards against a null view before `getId` is called.
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.fragment_lease_order_update_tv_lease_date:
                // The current text is parsed and given to the picker as its starting date. The
                // chosen date comes back with request code 5.
                Date date = MyDateUtil.parseDateTime(tvLeaseDate.getText().toString().trim());
                BaseYMDTimeDialogFragment newDialogFragment = BaseYMDTimeDialogFragment.newInstance(date);
                // request code 5: lease date chosen
                newDialogFragment.setTargetFragment(this, 5);
                newDialogFragment.show(fragmentManager, "");
                break;
            case R.id.fragment_lease_order_update_tv_lease_equipment_detail:
                // The equipment list needs an organization, so the user is asked to choose one
                // first.
                if (TextUtils.isEmpty(leaseOrgCode)) {
                    ToastUtil.showResToast(R.string.please_chooser_lease_org_code);
                    return;
                }
                // The organization code is saved in shared preferences under `KEY_LEASE_ORGCODE`
                // before the equipment list opens.
                SharedPreferencesUtil.writeString(activity, "KEY_LEASE_ORGCODE", leaseOrgCode);
                // request code 6: equipment totals returned
                LeaseEquipmentListActivity.start(this, activity, id,
                        dataStatus, 6, true);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK counts, so a cancelled picker or payment changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            // 4: payment finished
            if (requestCode == 4) {
                // A successful payment leads straight to submission of the saved order.
                submitOrder();
            }
            if (requestCode == 5 && data != null) {
                // The picked date is read from a fixed extra key and shown as a date.
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                tvLeaseDate.setText(MyDateUtil.formatDate(date));
            }

            if (requestCode == 6 && data != null) {
                // The totals returned by the equipment list overwrite both total fields, and
                // `saveOrder` later reads these fields.
                String totalDeposit = data.getStringExtra(LeaseEquipmentListFragment.EXTRA_DEPOSIT);
                String totalLeaseMoney = data.getStringExtra(LeaseEquipmentListFragment.EXTRA_LEASEMONEY);
                tvTotalDepositColon.setText(totalDeposit);
                tvTotalLeaseColon.setText(totalLeaseMoney);
            }

            if (requestCode == 7 && data != null) {
                // The organization picker returns a `CustomerDialog`: its name is shown and its id
                // becomes `leaseOrgCode`.
                CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                slLeaseOrganizationColon.setTextContent(customerDialog.getName());
                leaseOrgCode = customerDialog.getId();
            }

        }
    }

    /**
     * Opens the payment screen; deposit (money type 2) and lease money (money type 5) are joined by the separator string.
     */
    private void startPayment(double totalDeposit, double totalLeaseMoney) {
        // Only a positive sum opens the payment screen; otherwise nothing happens.
        if (totalDeposit + totalLeaseMoney > 0) {
            String idStr = "";
            String payMuchStr = "";
            String moneyTypeStr = "";
            // The deposit part goes first, with no separator in front.
            if (totalDeposit > 0) {
                idStr += UUID.randomUUID().toString();
                payMuchStr += totalDeposit;
                moneyTypeStr += "2";
            }
            if (totalLeaseMoney > 0) {
                // Each lease part is prefixed with the `key_word` string. For deposit 100.0 and
                // lease 50.0 with separator S, `payMuch` is "100.0" S "50.0" and `moneyType` is
                // "2" S "5". With deposit 0, each string starts with S.
                idStr += getString(R.string.key_word) + UUID.randomUUID().toString();
                payMuchStr += getString(R.string.key_word) + totalLeaseMoney;
                moneyTypeStr += getString(R.string.key_word) + "5";
            }
            PayAndBackParams params = new PayAndBackParams();
            params.setId(idStr);
            params.setMainId(this.id);
            params.setPayMuch(payMuchStr);
            // The payment amounts are passed as not editable.
            params.setEditable(false);
            params.setMoneyType(moneyTypeStr);
            params.setBookOrderNo(leaseNo);
            params.setOrderType("lease");
            // The payment result returns under request code 4.
            PayAndBackActivity.newInstance(this, PayAndBackActivity.class, params, 4);
        }
    }
}
