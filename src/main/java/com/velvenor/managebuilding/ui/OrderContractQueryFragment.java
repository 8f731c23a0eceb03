/*
 * Filter form for the order query. initData takes the OrderContractParams passed in, or a fresh
 * one if none is passed. initView fills each row from those params, then retitles or hides rows
 * according to params.getFrom(). Rows chosen from a dialog write their code and name into params
 * at once, while the free-text rows are copied in only by getQueryParams. resetQuery blanks both
 * the params and the rows. The @BindView fields are set only once ButterKnife.bind runs in
 * onCreateView.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.OrderContractParams;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.ArrayList;

public class OrderContractQueryFragment extends BaseQueryFragment {
    /**
     * The one filter object for this form: the dialog callbacks write into it, and getQueryParams
     * completes it and returns it.
     */
    private OrderContractParams params;
    /**
     * Each row shows a display name while params holds the matching code.
     */
    @BindView(R.id.slv_signDate) SingleLineViewNew slvSignDate;
    @BindView(R.id.slv_partaName) SingleLineViewNew slvPartaName;
    @BindView(R.id.slv_materialName) SingleLineViewNew slvMaterialName;
    @BindView(R.id.slv_sendState) SingleLineViewNew slvSendState;
    @BindView(R.id.slv_payState) SingleLineViewNew slvPayState;
    @BindView(R.id.slv_ticketState) SingleLineViewNew slvTicketState;
    @BindView(R.id.slv_containSubCustomer) SingleLineViewNew mSlvContainSubCustomer;
    @BindView(R.id.slv_contractCode) SingleLineViewNew slvContractCode;
    @BindView(R.id.slv_dealManName) SingleLineViewNew slvDealManName;

    /**
     * Choices for the ticket row, built only in the sale and purchase branches of initView; both
     * use the same codes with different wording.
     */
    private ArrayList<CustomerDialog> ticketOptions;

    @Override protected int initLayoutId() { return R.layout.fragment_order_contract_query; }

    @Override public void initData() { super.initData();
        // Falls back to an empty OrderContractParams when the passed params are of another type,
        // so params is never null after this.
        params = mBaseParams instanceof OrderContractParams ?
                (OrderContractParams) mBaseParams : new OrderContractParams();
    }

    @Override public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // Rows are filled with display names such as getSignDateName; the matching codes stay in
        // params.
        slvSignDate.setTextContent(params.getSignDateName());
        slvPartaName.setTextContent(params.getPartaName());
        slvMaterialName.setTextContent(params.getMaterialName());
        slvSendState.setTextContent(params.getSendStateName());
        slvPayState.setTextContent(params.getPayStateName());
        slvTicketState.setTextContent(params.getTicketStateName());
        slvContractCode.setTextContent(params.getContractCode());
        slvDealManName.setTextContent(params.getDealManName());

        // Sale modes label the name row as customer and the ticket row as invoicing status. They
        // are the only modes that make the sub-customer row visible.
        if (OrderContractDetailFragment.saleOrderFrom == params.getFrom()
                || OrderContractDetailFragment.saleDeliveryFrom == params.getFrom()) {
            slvPartaName.setTextTitle("客户：");
            slvSendState.setVisibility(View.GONE);
            slvTicketState.setTextTitle("开票状态：");
            ticketOptions = new ArrayList<>();
            ticketOptions.add(new CustomerDialog("未开票", "noTicket"));
            ticketOptions.add(new CustomerDialog("部分开票", "partTicket"));
            ticketOptions.add(new CustomerDialog("全额开票", "allTicket"));
            mSlvContainSubCustomer.setVisibility(View.VISIBLE);
            mSlvContainSubCustomer.setTextContent(params.getContainSubCustomerName());
        }
        // Purchase modes label the name row as supplier and the ticket row as receipt status; both
        // sale and purchase modes hide the send-state row.
        if (OrderContractDetailFragment.purchaseOrderFrom == params.getFrom()
                || OrderContractDetailFragment.purchaseDeliveryFrom == params.getFrom()) {
            slvPartaName.setTextTitle("供应商：");
            slvSendState.setVisibility(View.GONE);
            slvTicketState.setTextTitle("收票状态：");
            ticketOptions = new ArrayList<>();
            ticketOptions.add(new CustomerDialog("未收票", "noTicket"));
            ticketOptions.add(new CustomerDialog("部分收票", "partTicket"));
            ticketOptions.add(new CustomerDialog("全额收票", "allTicket"));
        }

        // Delivery modes also hide the pay, ticket and dealManName rows; those params still keep
        // the values they arrived with.
        if (OrderContractDetailFragment.saleDeliveryFrom == params.getFrom()
                || OrderContractDetailFragment.purchaseDeliveryFrom == params.getFrom()) {
            slvPayState.setVisibility(View.GONE);
            slvTicketState.setVisibility(View.GONE);
            slvDealManName.setVisibility(View.GONE);
        }

        // Stores only the chosen code in params, and the name goes only to the row. A null
        // selection is ignored.
        mSlvContainSubCustomer.setOnClickContentListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showDialog(SimpleArrayCallBackDialogFragment.newInstance(OrderContractParams.getContainSubCustomerList())
                        .setCallBack(new BaseArrayCallBackDialogFragment.CallBack() {
                            @Override public void select(Object o) {
                                applySelected((BaseSelectObject) o);
                            }

                            void applySelected(BaseSelectObject selectObject) {
                                if (selectObject != null) {
                                    params.setContainSubCustomer(selectObject.getCode());
                                    mSlvContainSubCustomer.setTextContent(selectObject.getName());
                                }
                            }
                        }));
            }
        });

        slvSignDate.setOnClickContentListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ArrayList<CustomerDialog> list = new ArrayList<>();
                // recent3Month matches the list screen's default, so a form opened with the
                // defaults shows a known option.
                list.add(new CustomerDialog("近三月", "recent3Month"));
                list.add(new CustomerDialog("近一年", "recent1Year"));
                list.add(new CustomerDialog("近三年", "recent3Year"));
                list.add(new CustomerDialog("全部", "all"));
                showDialog(SignDateDialogFragment.createWithList(list)
                        .setCallBack(new BaseArrayCallBackDialogFragment.CallBack() {
                            @Override public void select(Object o) {
                                applySelected((CustomerDialog) o);
                            }

                            void applySelected(CustomerDialog dialog) {
                                // Name and code are stored together so the row can be refilled
                                // from params the next time the form opens.
                                slvSignDate.setTextContent(dialog.getName());
                                params.setSignDateName(dialog.getName());
                                params.setSignDate(dialog.getId());
                            }
                        }));
            }
        });

        // The choice is written to params even though every sale and purchase mode hides this row.
        slvSendState.setOnClickContentListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ArrayList<CustomerDialog> list = new ArrayList<>();
                list.add(new CustomerDialog("未发货", "noSend"));
                list.add(new CustomerDialog("部分发货", "partSend"));
                list.add(new CustomerDialog("全部发货", "allSend"));
                showDialog(SignDateDialogFragment.createWithList(list)
                        .setCallBack(new BaseArrayCallBackDialogFragment.CallBack() {
                            @Override public void select(Object o) {
                                applySelected((CustomerDialog) o);
                            }

                            void applySelected(CustomerDialog dialog) {
                                slvSendState.setTextContent(dialog.getName());
                                params.setSendStateName(dialog.getName());
                                params.setSendState(dialog.getId());
                            }
                        }));
            }
        });

        slvPayState.setOnClickContentListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ArrayList<CustomerDialog> list = new ArrayList<>();
                list.add(new CustomerDialog("未结算", "noPay"));
                list.add(new CustomerDialog("部分结算", "partPay"));
                list.add(new CustomerDialog("全部结算", "allPay"));
                showDialog(SignDateDialogFragment.createWithList(list)
                        .setCallBack(new BaseArrayCallBackDialogFragment.CallBack() {
                            @Override public void select(Object o) {
                                applySelected((CustomerDialog) o);
                            }

                            void applySelected(CustomerDialog dialog) {
                                slvPayState.setTextContent(dialog.getName());
                                params.setPayState(dialog.getId());
                                params.setPayStateName(dialog.getName());
                            }
                        }));
            }
        });

        slvTicketState.setOnClickContentListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Uses the mode-specific ticketOptions built earlier in initView.
                showDialog(SignDateDialogFragment.createWithList(ticketOptions)
                        .setCallBack(new BaseArrayCallBackDialogFragment.CallBack() {
                            @Override public void select(Object o) {
                                applySelected((CustomerDialog) o);
                            }

                            void applySelected(CustomerDialog dialog) {
                                slvTicketState.setTextContent(dialog.getName());
                                params.setTicketState(dialog.getId());
                                params.setTicketStateName(dialog.getName());
                            }
                        }));
            }
        });

    }

    /**
     * The free-text rows are copied into params only here, so text typed after this call is not
     * picked up until it runs again.
     */
    @Override protected BaseParams getQueryParams() {
        params.setPartaName(slvPartaName.getTextContent());
        params.setMaterialName(slvMaterialName.getTextContent());
        params.setContractCode(slvContractCode.getTextContent());
        params.setDealManName(slvDealManName.getTextContent());
        return params;
    }

    @Override protected void resetQuery() {
        // Clears fields to empty strings rather than to the list screen's recent3Month default, so
        // a reset query carries an empty signDate.
        params.setSignDate("");
        params.setSignDateName("");
        params.setPartaName("");
        params.setMaterialName("");
        params.setSendState("");
        params.setSendStateName("");
        params.setPayState("");
        params.setPayStateName("");
        params.setTicketState("");
        params.setTicketStateName("");
        params.setContractCode("");
        params.setDealManName("");
        params.setContainSubCustomer("");
        // Each row is cleared as well, so what the user sees matches the emptied params.
        slvSignDate.clearContent();
        slvPartaName.clearContent();
        slvMaterialName.clearContent();
        slvSendState.clearContent();
        slvPayState.clearContent();
        slvTicketState.clearContent();
        slvContractCode.clearContent();
        slvDealManName.clearContent();
        mSlvContainSubCustomer.clearContent();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class builds the view first; ButterKnife.bind then fills the @BindView fields
        // from it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return  view;
    }
}
