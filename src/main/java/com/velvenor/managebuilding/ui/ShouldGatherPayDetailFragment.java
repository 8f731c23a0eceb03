/*
 * Shows one GatheringDetail read-only, in one of two variants chosen by a type string. newInstance
 * stores the detail and type in the arguments, and onCreate reads them back and sets the gather or
 * pay title. onCreateView binds every column and then calls showDetail, which copies the detail's
 * fields into them. The shared columns are filled for any type, while the made and residual
 * amounts go into either the gather or the pay column set; a type matching neither fills only the
 * shared columns. The home button finishes the host activity.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.ShouldGathPayList;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ShouldGatherPayDetailFragment extends BaseFragment {
    public static final String EXTRA_GATHER_VALUE = "com.velvenor.managebuilding.ui.ShouldGatherPayDetailFragment.EXTRA_GATHER_VALUE";
    public static final String EXTRA_TYPE = "com.velvenor.managebuilding.ui.ShouldGatherPayDetailFragment.EXTRA_TYPE";
    /**
     * These type values are private and compared case-insensitively, so a launcher has to pass the
     * same text itself to get either variant.
     */
    private static final String EXTRA_GATHER = "com.velvenor.managebuilding.ui.ShouldGatherPayDetailFragment.EXTRA_GATHER";
    private static final String EXTRA_PAY = "com.velvenor.managebuilding.ui.ShouldGatherPayDetailFragment.EXTRA_PAY";
    private SingleLineViewNew regDateView;
    private SingleLineViewNew partNameView;
    private SingleLineViewNew contractKindNameView;
    private SingleLineViewNew contractNameView;
    private SingleLineViewNew contractCodeView;
    private SingleLineViewNew contractAmountView;
    private SingleLineViewNew sendAmountView;
    private LinearLayout sendAmountLayout;
    private SingleLineViewNew gatherMadeContractAmountView;
    private SingleLineViewNew gatherResidualContractAmountView;
    private SingleLineViewNew gatherMadeInvoiceAmountView;
    private SingleLineViewNew gatherResidualInvoiceAmountView;
    private LinearLayout gatherLayout;
    private SingleLineViewNew payMadeContractAmountView;
    private SingleLineViewNew payResidualContractAmountView;
    private SingleLineViewNew payMadeInvoiceAmountView;
    private SingleLineViewNew payResidualInvoiceAmountView;
    /**
     * Set in onCreate and read only by showDetail; a null detail would make showDetail fail on its
     * first getter.
     */
    private ShouldGathPayList.GatheringDetail detail;
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        Bundle bundle=getArguments();
        detail= (ShouldGathPayList.GatheringDetail) getArguments().getSerializable(EXTRA_GATHER_VALUE);
        type=bundle.getString(EXTRA_TYPE);
        // Any other type leaves the title unset by this fragment.
        if (EXTRA_GATHER.equalsIgnoreCase(type)) {
            setTitleCustom(R.string.gatherDetails);
        } else if (EXTRA_PAY.equalsIgnoreCase(type)) {
            setTitleCustom(R.string.payDetails);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_should_gather_pay_detail, container, false);
        regDateView = (SingleLineViewNew) view.findViewById(R.id.columnRegDate);
        partNameView = (SingleLineViewNew) view.findViewById(R.id.columnPartName);
        contractKindNameView = (SingleLineViewNew) view.findViewById(R.id.columnContractKindName);
        contractNameView = (SingleLineViewNew) view.findViewById(R.id.columnContractName);
        contractCodeView = (SingleLineViewNew) view.findViewById(R.id.columnContractCode);
        contractAmountView = (SingleLineViewNew) view.findViewById(R.id.columnContractAmount);
        sendAmountView = (SingleLineViewNew) view.findViewById(R.id.columnSendAmount);
        sendAmountLayout = (LinearLayout) view.findViewById(R.id.layoutSendAmount);
        gatherMadeContractAmountView = (SingleLineViewNew) view.findViewById(R.id.columnGatherMadeContractAmount);
        gatherResidualContractAmountView = (SingleLineViewNew) view.findViewById(R.id.columnGatherResidualContractAmount);
        gatherMadeInvoiceAmountView = (SingleLineViewNew) view.findViewById(R.id.columnGatherMadeInvoiceAmount);
        gatherResidualInvoiceAmountView = (SingleLineViewNew) view.findViewById(R.id.columnGatherResidualInvoiceAmount);
        gatherLayout = (LinearLayout) view.findViewById(R.id.layoutGather);
        payMadeContractAmountView = (SingleLineViewNew) view.findViewById(R.id.columnPayMadeContractAmount);
        payResidualContractAmountView = (SingleLineViewNew) view.findViewById(R.id.columnPayResidualContractAmount);
        payMadeInvoiceAmountView = (SingleLineViewNew) view.findViewById(R.id.columnPayMadeInvoiceAmount);
        payResidualInvoiceAmountView = (SingleLineViewNew) view.findViewById(R.id.columnPayResidualInvoiceAmount);
        // showDetail runs only after every view field above is bound, since it writes into them.
        showDetail();
        return view;
    }

    private void showDetail(){
        // The shared columns, send amount included, are filled before the type is looked at.
        regDateView.setTextContent(detail.getRegDate());
        partNameView.setTextContent(detail.getPartName());
        contractKindNameView.setTextContent(detail.getContractKindName());
        contractNameView.setTextContent(detail.getContractName());
        contractCodeView.setTextContent(detail.getContractCode());
        contractAmountView.setTextContent(detail.getContractAmount());
        sendAmountView.setTextContent(detail.getSendAmount());
        // The gather branch writes the made and residual contract and invoice amounts into the
        // gather columns.
        if (EXTRA_GATHER.equalsIgnoreCase(type)){
            gatherLayout.setVisibility(View.GONE);
            gatherMadeContractAmountView.setTextContent(detail.getMakedContractAmount());
            gatherResidualContractAmountView.setTextContent(detail.getResidualContractAmount());
            gatherMadeInvoiceAmountView.setTextContent(detail.getMakedInvoiceAmount());
            gatherResidualInvoiceAmountView.setTextContent(detail.getResidualInvoiceAmount());
        }
        // The pay branch hides the send amount row and its container, then puts the same four
        // detail values into the pay columns, so one GatheringDetail shape serves both variants.
        if (EXTRA_PAY.equalsIgnoreCase(type)){
            sendAmountView.setVisibility(View.GONE);
            sendAmountLayout.setVisibility(View.GONE);
            payMadeContractAmountView.setTextContent(detail.getMakedContractAmount());
            payResidualContractAmountView.setTextContent(detail.getResidualContractAmount());
            payMadeInvoiceAmountView.setTextContent(detail.getMakedInvoiceAmount());
            payResidualInvoiceAmountView.setTextContent(detail.getResidualInvoiceAmount());
        }
    }
    /**
     * onCreate reads both keys from the arguments, so the fragment has to be built here rather
     * than with its constructor.
     */
    public static Fragment newInstance(ShouldGathPayList.GatheringDetail gathernValue, String type){
        Bundle bundle= new Bundle();
        bundle.putSerializable(EXTRA_GATHER_VALUE,gathernValue);
        bundle.putString(EXTRA_TYPE,type);
        ShouldGatherPayDetailFragment fragment = new ShouldGatherPayDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up navigation closes the whole host activity, not just this fragment.
            case android.R.id.home:
                getActivity().finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }



}
