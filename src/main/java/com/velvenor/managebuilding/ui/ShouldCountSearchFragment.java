/*
 * Lets the user pick which of three count options to apply, then hands the edited ShouldGgatherPay
 * back to the calling activity. newInstance packs the count type and the current parameters into
 * the arguments, and onCreate unpacks them. onCreateView labels the three boxes for the gather or
 * pay variant and checks each box whose parameter is non-empty, and onCheckedChanged writes a
 * fixed value or an empty string into params. The save action returns params with RESULT_OK only
 * when at least one of the three options is set.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.ShouldGgatherPay;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

public class ShouldCountSearchFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Argument key for the ShouldGgatherPay being edited; the object read under it is the one
     * mutated by the boxes and put into the save result.
     */
    public static final String EXTRA_VALUE = "com.velvenor.managebuilding.ui.ShouldCountSearchFragment.EXTRA_VALUE";
    /**
     * Argument key for the count variant, compared case-insensitively in onCreateView against the
     * gather and pay values.
     */
    public static final String EXTRA_COUNT_TYPE = "com.velvenor.managebuilding.ui.ShouldCountSearchFragment.EXTRA_COUNT_TYPE";
    private CheckBox contractDeliveryCheck;
    private CheckBox customerCheck;
    private CheckBox countTypeCheck;
    private String countType;

    /**
     * The initializer is overwritten in onCreate by the object from the arguments, and every later
     * read and write goes to that object.
     */
    private ShouldGgatherPay params = new ShouldGgatherPay();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        Bundle bundle = getArguments();
        params = (ShouldGgatherPay) bundle.getSerializable(EXTRA_VALUE);
        countType = bundle.getString(EXTRA_COUNT_TYPE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_should_count_search, container, false);
        contractDeliveryCheck = (CheckBox) view.findViewById(R.id.checkContractDelivery);
        customerCheck = (CheckBox) view.findViewById(R.id.checkCustomer);
        countTypeCheck = (CheckBox) view.findViewById(R.id.checkCountType);
        // the fourth option of the layout is not used here
        ((CheckBox) view.findViewById(2131756377)).setVisibility(View.GONE);
        // Listeners are attached before the boxes are restored below, so restoring a box fires
        // onCheckedChanged whenever it changes the box's state and rewrites that parameter; for
        // example, any non-empty stored customer checks its box and becomes PART_ID,PART_NAME.
        contractDeliveryCheck.setOnCheckedChangeListener(this);
        customerCheck.setOnCheckedChangeListener(this);
        countTypeCheck.setOnCheckedChangeListener(this);
        // Only these two values relabel the boxes and set a title; any other countType, including
        // null, keeps the layout's own text and sets no title here.
        if ("com.velvenor.managebuilding.ui.ShouldCountListFragment.VALUE_GATHER".equalsIgnoreCase(countType)) {
            customerCheck.setText(R.string.temporaryOwner);
            setTitleCustom(R.string.gatherCountRecording);
            contractDeliveryCheck.setText(R.string.finishDate);
            customerCheck.setText(R.string.temporaryOwner);
            countTypeCheck.setText(R.string.takeMadeType);
        } else if ("com.velvenor.managebuilding.ui.ShouldCountListFragment.VALUE_PAY".equalsIgnoreCase(countType)) {
            setTitleCustom(R.string.payCountRecording);
            customerCheck.setText(R.string.suppliers);
            contractDeliveryCheck.setText(R.string.finishDate);
            customerCheck.setText(R.string.suppliers);
            countTypeCheck.setText(R.string.takeMadeType);
        }

        // A box counts as selected exactly when its parameter is non-empty, so null and an empty
        // string both leave it unchecked.
        if (!TextUtils.isEmpty(params.getContractDeliveryTime())) {
            contractDeliveryCheck.setChecked(true);
        } else {
            contractDeliveryCheck.setChecked(false);
        }
        if (!TextUtils.isEmpty(params.getCustomer())) {
            customerCheck.setChecked(true);
        } else {
            customerCheck.setChecked(false);
        }
        if (!TextUtils.isEmpty(params.getCountType())) {
            countTypeCheck.setChecked(true);
        } else {
            countTypeCheck.setChecked(false);
        }
        return view;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each box maps to one field of params: checking stores a fixed value, unchecking stores
        // an empty string, which the save action treats as not selected.
        switch (compoundButton.getId()) {
            case R.id.checkContractDelivery:
                if (isChecked) {
                    params.setContractDeliveryTime("OTHER_HELP");
                } else {
                    params.setContractDeliveryTime("");
                }
                break;
            case R.id.checkCustomer:
                if (isChecked) {
                    params.setCustomer("PART_ID,PART_NAME");
                } else {
                    params.setCustomer("");
                }
                break;
            case R.id.checkCountType:
                if (isChecked) {
                    params.setConutType("CONTRACT_KIND,CONTRACT_KIND_NAME");
                } else {
                    params.setConutType("");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_base, menu);
        // menu_base also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_choose_released_chemical_corp, R.id.menu_base_search);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.action_save:
                Intent intent = new Intent();
                String contractDeliveryTime = params.getContractDeliveryTime();
                String conutType = params.getCountType();
                String customer = params.getCustomer();
                // Saving is refused while all three fields are empty; returning false there skips
                // finishing and the super call, so the screen stays open after the toast.
                if (TextUtils.isEmpty(contractDeliveryTime) && TextUtils.isEmpty(conutType) && TextUtils.isEmpty(customer)) {
                    ToastUtil.showResToast(R.string.selectAtLeastOne);
                    return false;

                }
                // The result uses a key different from the argument keys, so the caller must read
                // ShouldCountSearchFragment.EXTRA_COUNT_VALUE to get the edited object.
                intent.putExtra("com.velvenor.managebuilding.ui.ShouldCountSearchFragment.EXTRA_COUNT_VALUE", params);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            // After finishing, control falls through into default and then reaches the super call.
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * onCreate reads both keys from the arguments, so the fragment has to be built here; a bare
     * constructor leaves no arguments to read.
     */
    public static Fragment newInstance(String countType, ShouldGgatherPay ShouldGgatherPay) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_COUNT_TYPE, countType);
        bundle.putSerializable(EXTRA_VALUE, ShouldGgatherPay);
        ShouldCountSearchFragment fragment = new ShouldCountSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
