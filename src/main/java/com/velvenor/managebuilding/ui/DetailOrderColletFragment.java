/*
 * Shows one inbound or outbound order record read-only. newInstance stores the
 * OrderSaleCollectContent and a sale-type string in the arguments, and onCreate reads both back
 * and sets the title. onCreateView inflates the layout and hands it to initViews, which picks row
 * labels from the sale type and copies the record's fields into SingleLineViewNew rows. Up
 * finishes the host activity.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.OrderSaleCollectOriginal;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class DetailOrderColletFragment extends BaseFragment {
    public static final String EXTRA_VLAUE = "com.velvenor.managebuilding.ui.DetailOrderColletFragment.EXTRA_VLAUE";
    public static final String EXTRA_TYPE = "com.velvenor.managebuilding.ui.DetailOrderColletFragment.EXTRA_TYPE";

    private OrderSaleCollectOriginal.OrderSaleCollectContent orderContent;
    /**
     * Replaced in onCreate by the argument value, which is null if newInstance was given null. The
     * label checks in initViews still work on null because they call equals on the constant.
     */
    private String saleType="";

    public static DetailOrderColletFragment newInstance(OrderSaleCollectOriginal.OrderSaleCollectContent orderContent,String saleType) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_VLAUE, orderContent);
        // A String is Serializable, so it can go in with putSerializable; onCreate reads it back
        // the same way and casts it.
        args.putSerializable(EXTRA_TYPE, saleType);
        DetailOrderColletFragment fragment = new DetailOrderColletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom("出入库单详情");
        // Both values are needed by initViews, which runs later from onCreateView.
        orderContent = (OrderSaleCollectOriginal.OrderSaleCollectContent) getArguments().getSerializable(EXTRA_VLAUE);
        saleType=(String)getArguments().getSerializable(EXTRA_TYPE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up closes the host activity outright instead of navigating to a declared parent,
                // so the previous activity in the task is shown again.
                getActivity().finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_order_collet, container, false);
        initViews(view);
        ButterKnife.bind(this, view);
        return view;
    }

    private void initViews(View view) {
        // The rows are local because nothing else in the fragment touches them after setup.
        SingleLineViewNew appDateView = (SingleLineViewNew) view.findViewById(R.id.appDateView);
        SingleLineViewNew appManView = (SingleLineViewNew) view.findViewById(R.id.appManView);
        SingleLineViewNew customerView = (SingleLineViewNew) view.findViewById(R.id.customerView);
        SingleLineViewNew materialView = (SingleLineViewNew) view.findViewById(R.id.materialView);
        SingleLineViewNew mtypeView = (SingleLineViewNew) view.findViewById(R.id.mtypeView);
        SingleLineViewNew munitView = (SingleLineViewNew) view.findViewById(R.id.munitView);
        SingleLineViewNew billNoView = (SingleLineViewNew) view.findViewById(R.id.billNoView);
        SingleLineViewNew inoroutNumberView = (SingleLineViewNew) view.findViewById(R.id.inoroutNumberView);
        SingleLineViewNew actualNumberView = (SingleLineViewNew) view.findViewById(R.id.actualNumberView);
        SingleLineViewNew storageView = (SingleLineViewNew) view.findViewById(R.id.storageView);
        // "01" (出库) selects the sale-order, out-count and customer labels, and "02" (入库) the in-order,
        // in-count and supplier labels. Any other value keeps the layout defaults.
        if("01".equals(saleType)){
            billNoView.setTextTitle(R.string.label_sale_order_no);
            inoroutNumberView.setTextTitle(R.string.label_agree_order_count);
            actualNumberView.setTextTitle(R.string.label_out_actual_count);
            customerView.setTextTitle(R.string.label_customer);
        }else if("02".equals(saleType)){
            billNoView.setTextTitle(R.string.label_in_order_no);
            inoroutNumberView.setTextTitle(R.string.label_order_count);
            actualNumberView.setTextTitle(R.string.label_in_actual_count);
            customerView.setTextTitle(R.string.label_supplier);
        }

        // Values are filled the same way for both sale types and only the four titles above
        // change. For "02", for example, the customer row holds getCustomerName under the supplier
        // label.
        appDateView.setTextContent(orderContent.getAppDate());
        appManView.setTextContent(orderContent.getAppManName());
        customerView.setTextContent(orderContent.getCustomerName());
        materialView.setTextContent(orderContent.getMaterialName());
        mtypeView.setTextContent(orderContent.getMtype());
        munitView.setTextContent(orderContent.getMunit());
        billNoView.setTextContent(orderContent.getInoroutBillno());
        storageView.setTextContent(orderContent.getStorageName());
        inoroutNumberView.setTextContent(orderContent.getInoroutNumber());
        actualNumberView.setTextContent(orderContent.getActualInoroutNumber());
    }
}
