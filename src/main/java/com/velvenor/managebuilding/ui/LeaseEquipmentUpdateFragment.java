/*
 * Edits one equipment line of a lease order, creating it when no lease is passed and updating it
 * otherwise. newInstance stores the lease and the main ID in the arguments, onCreate reads them to
 * pick the record ID and main ID, and onCreateView binds the views and copies the lease into them.
 * The options menu drives save and delete. Save checks that all eight fields are filled and posts
 * them; delete posts only the ID. Either one closes the host activity with RESULT_OK when the
 * server returns result 1. Tapping the equipment type opens a chooser dialog, and the chosen item
 * comes back through onActivityResult under request code 3.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.LeaseSubList;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

/**
 * The host must be a BaseVolleyActivity, because onCreate casts the activity to it and every
 * request goes through its volleyPost.
 */
public class LeaseEquipmentUpdateFragment extends Fragment{
    /**
     * Argument key for the serialized lease line; when it is absent the lease reads as null and
     * the form works in add mode.
     */
    public static final String EXTRA_DETAIL = LeaseEquipmentUpdateFragment.class.getSimpleName() + ".EXTRA_DETAIL";
    /**
     * Argument key for the parent order's ID, read only in add mode; in update mode the main ID
     * comes from the lease itself.
     */
    public static final String EXTRA_MAIN_ID = LeaseEquipmentUpdateFragment.class.getSimpleName() + ".EXTRA_MAINiD";
    private BaseVolleyActivity activity;
    /**
     * ID sent with save and delete: a random UUID for a new line, or the existing line's ID for an
     * update.
     */
    private String leaseId;
    /**
     * Lease passed in the arguments, or null in add mode; fillFields skips a null lease, so the
     * form starts empty.
     */
    private LeaseSubList mLease;
    private FragmentManager mFragmentManager;
    private String mainId;  // 主档ID

    /**
     * Equipment type is a TextView filled from the chooser dialog rather than typed; the other
     * seven fields are EditTexts the user types into.
     */
    @BindView(R.id.tv_equipment_type_colon)
    TextView tvEquipmentTypeColon;
    @BindView(R.id.tv_equipment_args_require_colon)
    EditText tvEquipmentArgsRequireColon;
    @BindView(R.id.tv_lease_amount_colon)
    EditText tvLeaseAmountColon;
    @BindView(R.id.tv_lease_days_colon)
    EditText tvLeaseDaysColon;
    @BindView(R.id.tv_lease_fee_standard_colon)
    EditText tvLeaseFeeStandardColon;
    @BindView(R.id.tv_lease_fee_total_colon)
    EditText tvLeaseFeeTotalColon;
    @BindView(R.id.tv_earnest_starndard_colon)
    EditText tvEarnestStarndardColon;
    @BindView(R.id.tv_earnest_fee_total_colon)
    EditText tvEarnestFeeTotalColon;

    /**
     * Pass a null lease to open the form for adding; mainId then names the order the new line
     * belongs to.
     */
    public static Fragment newInstance(LeaseSubList lease, String mainId) {
        Fragment fragment = new LeaseEquipmentUpdateFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_DETAIL, lease);
        args.putString(EXTRA_MAIN_ID, mainId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The arguments are set by newInstance, so a fragment created without them would fail
        // here.
        mLease = (LeaseSubList) getArguments().getSerializable(EXTRA_DETAIL);
        activity = (BaseVolleyActivity) getActivity();
        mFragmentManager = activity.getSupportFragmentManager();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // When an action bar exists, the mode is chosen here. A client-generated UUID becomes
            // the new record's ID, so save posts the same parameters in both modes and only the ID
            // differs.
            if (mLease == null) {
                leaseId = UUID.randomUUID().toString();
                actionBar.setTitle(R.string.add);
                mainId = getArguments().getString(EXTRA_MAIN_ID);
            } else {
                actionBar.setTitle(R.string.update);
                leaseId = mLease.getId();
                mainId = mLease.getMainId();
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lease_equipment_update, container, false);
        ButterKnife.bind(this, view);
        // Views must be bound before they are filled; in add mode mLease is null and the fields
        // stay empty.
        fillFields(mLease);
        return view;
    }

    private void fillFields(LeaseSubList lease) {
        if (lease != null) {
            tvEquipmentTypeColon.setText(lease.getDeviceType());
            tvEquipmentArgsRequireColon.setText(lease.getDeviceParamRequire());
            tvLeaseAmountColon.setText(lease.getLeaseNum());
            tvLeaseDaysColon.setText(lease.getLeaseDays());
            tvLeaseFeeStandardColon.setText(lease.getLeaseCostLevel());
            tvLeaseFeeTotalColon.setText(lease.getLeaseCostTotal());
            tvEarnestStarndardColon.setText(lease.getDepositStandard());
            tvEarnestFeeTotalColon.setText(lease.getDepositCostTotal());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_update, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                save();
                break;
            case R.id.action_delete:
                delete();
                break;
            // Home/up closes the host activity without saving and without setting a result.
            case android.R.id.home:
                getActivity().finish();
                break;
            default:
                // Unhandled items go to the superclass; handled ones return true to consume the
                // event.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void save() {
        // Non-zero when any required field is empty
        int necessaryBuilding = 0;
        // Without a record ID or a main ID nothing is saved and no message is shown.
        if (TextUtils.isEmpty(leaseId) || mainId == null) {
            return;
        }

        String type = tvEquipmentTypeColon.getText().toString().trim();
        String args = tvEquipmentArgsRequireColon.getText().toString().trim();
        String amount = tvLeaseAmountColon.getText().toString().trim();
        String day = tvLeaseDaysColon.getText().toString().trim();
        String feeStandard = tvLeaseFeeStandardColon.getText().toString().trim();
        String feeTotal = tvLeaseFeeTotalColon.getText().toString().trim();
        String feeEarnest = tvEarnestStarndardColon.getText().toString().trim();
        String totalEarnest = tvEarnestFeeTotalColon.getText().toString().trim();

        // Each empty field ORs in 1. For example, with only the days field blank the flags give
        // 0|0|0|1|0|0|0|0 = 1, so the toast appears and nothing is sent.
        necessaryBuilding |= TextUtils.isEmpty(type) ? 1 : 0;
        necessaryBuilding |= TextUtils.isEmpty(args) ? 1 : 0;
        necessaryBuilding |= TextUtils.isEmpty(amount) ? 1 : 0;
        necessaryBuilding |= TextUtils.isEmpty(day) ? 1 : 0;
        necessaryBuilding |= TextUtils.isEmpty(feeStandard) ? 1 : 0;
        necessaryBuilding |= TextUtils.isEmpty(feeTotal) ? 1 : 0;
        necessaryBuilding |= TextUtils.isEmpty(feeEarnest) ? 1 : 0;
        necessaryBuilding |= TextUtils.isEmpty(totalEarnest) ? 1 : 0;

        if (necessaryBuilding != 0) {
            ToastUtil.showToast("请填写完整!");
        } else {
            // Form fields map to server keys as follows: type to deviceType, args to
            // deviceParamRequire, fee standard to leaseCostLevel and earnest standard to
            // depositStandard.
            String urlSuffix = "/velvenorUI/intelligentFarmbyWJ/standard/baseManage/leaseSubList/appSave.ht";
            String url = ApiConst.buildUrl(urlSuffix);
            HashMap<String, String> params = new HashMap<>();
            params.put("id", leaseId);
            params.put("mainId", mainId);

            params.put("deviceType", type);
            params.put("leaseNum", amount);
            params.put("leaseDays", day);
            params.put("leaseCostLevel", feeStandard);
            params.put("leaseCostTotal", feeTotal);
            params.put("depositStandard", feeEarnest);
            params.put("depositCostTotal", totalEarnest);
            params.put("deviceParamRequire", args);

            MyUtils.showProgressDefault(activity);
            activity.volleyPost(url, params, new VolleyResponse() {
                @Override
                public void onVolleyResponse(String response) throws JSONException {
                    Base base = new Gson().fromJson(response, Base.class);
                    // Success needs a parsed body whose result equals 1; a null parse or any other
                    // result counts as a failure.
                    if (base != null && base.getResult() == 1) {
                        ToastUtil.showToast("保存成功");
                        // RESULT_OK tells the launching screen that the line changed, and then the
                        // host activity closes.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else {
                        ToastUtil.showToast("保存失败!");
                    }
                }

                @Override
                public void onVolleyError(VolleyError error) {
                    ToastUtil.showToast("保存失败!");
                }
            });
        }
    }

    private void delete() {
        // Only the record ID is required here; the main ID is not sent.
        if (TextUtils.isEmpty(leaseId)) {
            return;
        }
        String urlSuffix = "/velvenorUI/intelligentFarmbyWJ/standard/baseManage/leaseSubList/delApp.ht";
        String url = ApiConst.buildUrl(urlSuffix);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", leaseId);

        MyUtils.showProgressDefault(activity);
        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Base base = new Gson().fromJson(response, Base.class);
                if (base != null && base.getResult() == 1) {
                    ToastUtil.showResToast(R.string.delete_success);
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    ToastUtil.showResToast(R.string.delete_fail);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                ToastUtil.showResToast(R.string.delete_fail);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 3 matches the target-fragment code set in onClick, so only the equipment
        // chooser's result is handled here.
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            if (intent != null) {
                // The chooser returns a CustomerDialog under this extra key. Its name becomes the
                // displayed equipment type, which save later sends as deviceType.
                CustomerDialog equipment = (CustomerDialog) intent.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                tvEquipmentTypeColon.setText(equipment.getName());
            }
        }
    }

    @OnClick
    public void onClick() {
        // The stored organization code is passed to the chooser as its member code; an empty
        // string is used when none is stored.
        String leaseOrgCode = SharedPreferencesUtil.readString(activity,
                "KEY_LEASE_ORGCODE", "");
        BaseNetworkDialogFragment dialog = EquipmentChooseDialogFragment.createWithMemberCode(leaseOrgCode);
        // Setting this fragment as the target with code 3 routes the dialog's result to
        // onActivityResult above.
        dialog.setTargetFragment(this, 3);
        dialog.show(activity.getSupportFragmentManager(), "");
    }
}
