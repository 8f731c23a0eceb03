/*
 * Edits a delivery search filter made of a begin date, an end date, a status and a customer name,
 * all held in one DeliveryQueryParams object. initData takes the incoming params if they have the
 * right type, and initView copies them into the four rows. initView also wires date and status
 * pickers whose callbacks write back into that same object. On submit, getQueryParams reads in the
 * typed customer name, checks the date range, and returns either the params or null after a toast.
 * resetQuery swaps in an empty object and redraws the rows. getQueryParams dereferences
 * queryParams without a check, so initData must have run first.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.DeliveryQueryParams;
import com.velvenor.managebuilding.entity.TimeParams;
import com.velvenor.managebuilding.entity.rDistributionMain;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class DeliveryListQueryFragment extends BaseQueryFragment {
    @BindView(R.id.slv_start_time)
    SingleLineViewNew slvStartTime;
    @BindView(R.id.slv_end_time)
    SingleLineViewNew slvEndTime;
    @BindView(R.id.slv_delivery_status)
    SingleLineViewNew slvDeliveryStatus;
    @BindView(R.id.slv_customer)
    SingleLineViewNew slvCustomer;

    /**
     * Shared by every picker callback, getQueryParams and resetQuery; when it comes from
     * mBaseParams it is that same instance, so edits here change the caller's object too.
     */
    private DeliveryQueryParams queryParams;

    @Override
    public void initData() {
        super.initData();
        // A null or differently typed mBaseParams fails the instanceof test, so the form then
        // starts from an empty DeliveryQueryParams.
        queryParams = mBaseParams instanceof DeliveryQueryParams ? (DeliveryQueryParams) mBaseParams : new DeliveryQueryParams();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delivery_list_query, container, false);
        // Fills the four @BindView fields, which stay null until this runs; initView and
        // bindParams rely on them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(@NonNull View viewRoot, @Nullable Bundle savedInstanceState) {
        super.initView(viewRoot, savedInstanceState);

        // Rows are filled from the current params before the listeners exist, so opening the
        // screen shows any filter that was passed in.
        bindParams(queryParams);
        slvStartTime.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is seeded with the current begin date, which is null for freshly
                // created params.
                DialogFragment dialogFragment = BaseDialogFragment.newInstance(new TimeParams().setDate(queryParams.getBeginDate()),
                        new SimpleTimeCallBackDialogFragment().setCallBack(new SimpleTimeCallBackDialogFragment.CallBack() {
                            @Override
                            public void onDateSet(Date date) {
                                // A null date is ignored, so both the stored begin date and its
                                // label keep their previous values.
                                if (date != null) {
                                    queryParams.setBeginDate(date);
                                    slvStartTime.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                                }
                            }

                            // Cancelling changes neither the params nor the label.
                            @Override
                            public void onCancel() {

                            }
                        }));

                showDialog(dialogFragment);
            }
        });

        slvEndTime.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the begin date, but this one reads and writes the end date and its
                // row.
                DialogFragment dialogFragment = BaseDialogFragment.newInstance(new TimeParams().setDate(queryParams.getEndDate()),
                        new SimpleTimeCallBackDialogFragment().setCallBack(new SimpleTimeCallBackDialogFragment.CallBack() {
                            @Override
                            public void onDateSet(Date date) {
                                if (date != null) {
                                    queryParams.setEndDate(date);
                                    slvEndTime.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        }));

                showDialog(dialogFragment);
            }
        });

        // The status row is wired through setOnClickContentListener instead of a listener on
        // getTvContent().
        slvDeliveryStatus.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The options come from rDistributionMain.getStatusWithOutDraft, and a chosen item
                // is delivered to select.
                showDialog(SimpleArrayCallBackDialogFragment.newInstance(rDistributionMain.getStatusWithOutDraft(mActivity))
                        .setCallBack(new BaseArrayCallBackDialogFragment.CallBack() {
                    @Override
                    public void select(Object data) {
                        // The cast assumes every option in that list is a BaseSelectObject; any
                        // other item would throw ClassCastException.
                        applySelection((BaseSelectObject) data);
                    }

                    public void applySelection(BaseSelectObject data) {
                        if (data != null) {
                            // The code is what the query sends, and the name is kept so that
                            // bindParams can show it again later.
                            queryParams.setInDataStatusCode(data.getCode());
                            queryParams.setInDataStatusName(data.getName());
                            slvDeliveryStatus.setTextContent(data.getName());
                        }
                    }
                }));
            }
        });
    }

    /**
     * A null argument leaves all rows untouched. The two date rows are set through
     * getTvContent().setText, while the status and customer rows use setTextContent.
     */
    private void bindParams(DeliveryQueryParams params) {
        if (params != null) {
            slvStartTime.getTvContent().setText(MyDateUtil.formatWithPatternSafe(params.getBeginDate(), "yyyy-MM-dd"));
            slvEndTime.getTvContent().setText(MyDateUtil.formatWithPatternSafe(params.getEndDate(), "yyyy-MM-dd"));
            slvDeliveryStatus.setTextContent(params.getInDataStatusName());
            slvCustomer.setTextContent(params.getCustomerNameLike());
        }
    }

    @Override
    protected BaseParams getQueryParams() {
        // Unlike the other fields, which callbacks write as they change, the customer text is read
        // only here at submit time.
        queryParams.setCustomerNameLike(slvCustomer.getTextContent());

        Date beginDate = queryParams.getBeginDate();
        Date endDate = queryParams.getEndDate();
        if (beginDate == null) {
            ToastUtil.showResToast(R.string.msg_date_begin_empty);
        } else if (endDate == null) {
            ToastUtil.showResToast(R.string.msg_date_end_empty);
        } else if (!MyDateUtil.isSameDay(beginDate, endDate) && endDate.before(beginDate)) {
            ToastUtil.showResToast(R.string.msg_date_chaos);
        } else {
            return queryParams;
        }
        // Null tells the caller that validation failed, and the matching toast has already been
        // shown.
        return null;
    }

    @Override
    protected void resetQuery() {
        // A new object replaces the old one instead of clearing it, so an instance received
        // through mBaseParams is no longer edited after a reset.
        queryParams = new DeliveryQueryParams();
        bindParams(queryParams);
    }
}
