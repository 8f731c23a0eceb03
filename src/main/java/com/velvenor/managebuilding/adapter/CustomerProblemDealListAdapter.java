/*
 * Lists the handling records of a customer problem, one row per CustomerProblemDeal. It supplies
 * BaseButterKnifeAdapter with the row layout, a holder factory and the initView hook. That hook
 * passes each entity to bindDeal, which fills the status, the description and the registration
 * line.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CustomerProblemDeal;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class CustomerProblemDealListAdapter extends BaseButterKnifeAdapter<CustomerProblemDeal> {
    /**
     * The activity passed in, kept for resolving status text in bindDeal.
     */
    private Context viewContext;

    @Override
    protected void initView(CustomerProblemDeal entity, BaseViewHolder holder,
                            int position) {
        bindDeal(entity, holder, position);
    }

    public CustomerProblemDealListAdapter(BaseVolleyActivity activity, ArrayList<CustomerProblemDeal> list) {
        super(activity, list);
        viewContext = activity;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_customer_problem_deal;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Assumes the holder came from initHolder; position is not used.
     */
    protected void bindDeal(CustomerProblemDeal deal, BaseViewHolder holder,
                            @SuppressWarnings("unused") int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MyUtils.setStatusTextOnly(viewContext,viewHolder.tvStatus,deal.getDataStatus());
        viewHolder.tvTitle.setText(deal.getDealDesc());
        // Staff name and registration date are joined by two spaces, with the date shown as
        // stored.
        viewHolder.tvContent.setText(MyStringUtil.concatStrings(
                deal.getRegStaffName(), "  ", deal.getRegDate()));
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_content)
        TextView tvContent;


        ViewHolder(View view) {
            super(view);
            // Binds the annotated fields to the row's child views as soon as the holder exists.
            ButterKnife.bind(this, view);
        }
    }
}
