/*
 * Shows one GatherPayCount row in eight labelled lines. The labels and screen title depend on
 * whether the type is the gather value or the pay value from ShouldCountListFragment. newInstance
 * stores the row and the type as arguments, and onCreate reads them back. onCreateView looks up
 * the views and then calls fillViews, which needs both count and the views to be set.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.ShouldGatherPayCount.GatherPayCount;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ShouldCountDetailFragment extends BaseFragment {

    private SingleLineViewNew otherHelpView,partNameView,
            contractKindView,contractAmountView,
            makedContractAmountView,residualContractAmountView,
            makedInvoiceAmountView,residualInvoiceAmountView;
    /**
     * Read from the arguments in onCreate; it must be non-null because fillViews calls its getters
     * unconditionally.
     */
    private GatherPayCount count;
    /**
     * Compared case-insensitively with VALUE_GATHER and VALUE_PAY; any other value keeps the
     * labels from the layout.
     */
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        count = (GatherPayCount) getArguments().getSerializable(EXTRA_VALUE);
        type = getArguments().getString(EXTRA_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_should_count_detail, container, false);
        otherHelpView = (SingleLineViewNew) v.findViewById(R.id.view_other_help);
        partNameView = (SingleLineViewNew) v.findViewById(R.id.view_part_name);
        contractKindView = (SingleLineViewNew) v.findViewById(R.id.view_contract_kind);
        contractAmountView = (SingleLineViewNew) v.findViewById(R.id.view_contract_amount);
        makedContractAmountView = (SingleLineViewNew) v.findViewById(R.id.view_maked_contract_amount);
        residualContractAmountView = (SingleLineViewNew) v.findViewById(R.id.view_residual_contract_amount);
        makedInvoiceAmountView = (SingleLineViewNew) v.findViewById(R.id.view_maked_invoice_amount);
        residualInvoiceAmountView = (SingleLineViewNew) v.findViewById(R.id.view_residual_invoice_amount);
        // fillViews runs only after all eight lookups because it writes to every one of them.
        fillViews();
        return v;
    }

    private void fillViews(){
        // Only the labels that differ between gather and pay are set here; the other-help,
        // contract-kind and contract-amount lines keep their layout labels.
        if (ShouldCountListFragment.VALUE_GATHER.equalsIgnoreCase(type)) {
            setTitleCustom(2131297214);
            partNameView.setTextTitle(R.string.realGatherAmount);
            makedContractAmountView.setTextTitle(R.string.haspay);
            residualContractAmountView.setTextTitle(R.string.fex_columngatherresidualcontractamount);
            makedInvoiceAmountView.setTextTitle(R.string.hasSumPayRatio);
            residualInvoiceAmountView.setTextTitle(R.string.notSumPayRatio);
        } else if (ShouldCountListFragment.VALUE_PAY.equalsIgnoreCase(type)) {
            setTitleCustom(2131297846);
            partNameView.setTextTitle(R.string.fex_columnpartname);
            makedContractAmountView.setTextTitle(R.string.hasPartPay);
            residualContractAmountView.setTextTitle(R.string.notPartPay);
            makedInvoiceAmountView.setTextTitle(R.string.hasPartPayRatio);
            residualInvoiceAmountView.setTextTitle(R.string.notPartPayRatio);
        }


        // The first three lines are hidden when their value is empty, so a row with no other help,
        // part name or kind shows no blank line for them.
        if (!TextUtils.isEmpty(count.getOtherHelp())) {
            otherHelpView.setTextContent(count.getOtherHelp());
        } else {
            otherHelpView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(count.getPartName())) {
            partNameView.setTextContent(count.getPartName());
        } else {
            partNameView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(count.getContractKindName())) {
            contractKindView.setTextContent(count.getContractKindName());
        } else {
            contractKindView.setVisibility(View.GONE);
        }
        // The five amount lines are never hidden; an empty value just leaves whatever content the
        // layout gives them.
        if (!TextUtils.isEmpty(count.getContractAmount())) {
            contractAmountView.setTextContent(count.getContractAmount());
        }
        if (!TextUtils.isEmpty(count.getMakedContractAmount())) {
            makedContractAmountView.setTextContent(count.getMakedContractAmount());
        }
        if (!TextUtils.isEmpty(count.getResidualContractAmount())) {
            residualContractAmountView.setTextContent(count.getResidualContractAmount());
        }
        if (!TextUtils.isEmpty(count.getMakedInvoiceAmount())) {
            makedInvoiceAmountView.setTextContent(count.getMakedInvoiceAmount());
        }
        if (!TextUtils.isEmpty(count.getResidualInvoiceAmount())) {
            residualInvoiceAmountView.setTextContent(count.getResidualInvoiceAmount());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up button finishes the host activity, and the call then still falls through
                // to the superclass.
                getActivity().finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    public static final String EXTRA_VALUE = "com.velvenor.managebuilding.ui.ShouldCountDetailFragment.EXTRA_VALUE";
    public static final String EXTRA_TYPE = "com.velvenor.managebuilding.ui.ShouldCountDetailFragment.EXTRA_TYPE";
    /**
     * Counterpart to onCreate: both values travel as fragment arguments, so they are still there
     * when the fragment is recreated.
     */
    public static Fragment newInstance(GatherPayCount count,String type){
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_VALUE,count);
        args.putString(EXTRA_TYPE,type);
        ShouldCountDetailFragment fragment = new ShouldCountDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
