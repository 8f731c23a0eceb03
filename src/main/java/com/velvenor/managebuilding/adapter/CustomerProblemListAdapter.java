/*
 * Lists customer complaint and fault reports (rComplainFault) in the resolve row layout. It gives
 * BaseButterKnifeAdapter that layout and a holder factory. Its initView hook sends each entity to
 * bindProblem, which writes the status, customer name, report text and registration line.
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
import com.velvenor.managebuilding.entity.rComplainFault;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class CustomerProblemListAdapter extends BaseButterKnifeAdapter<rComplainFault> {
    /**
     * The activity from the constructor, used as the context for status text.
     */
    private Context viewContext;

    @Override
    protected void initView(rComplainFault entity, BaseViewHolder holder,
                            int position) {
        bindProblem(entity, holder, position);
    }

    public CustomerProblemListAdapter(BaseVolleyActivity activity, ArrayList<rComplainFault> list) {
        super(activity, list);
        viewContext = activity;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_customer_problem_resolve;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * The cast to this adapter's ViewHolder holds only while initHolder is the source of holders;
     * position is ignored.
     */
    protected void bindProblem(rComplainFault problem, BaseViewHolder holder,
                               @SuppressWarnings("unused") int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Status text comes from MyUtils.setStatusTextOnly using the record's data status code.
        MyUtils.setStatusTextOnly(viewContext,viewHolder.tvStatus,problem.getDataStatus());
        viewHolder.tvTitle.setText(problem.getCustomerName());
        viewHolder.tvContent1.setText(problem.getReportDesc());
        // The registration line is the staff name, a padded bar and the stored date, for example a
        // name followed by '  |  ' and then the date text.
        viewHolder.tvBottomLeft.setText(MyStringUtil.concatStrings(
                problem.getRegStaffName(), "  |  ", problem.getRegDate()));
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_content1)
        TextView tvContent1;
        @BindView(R.id.tv_bottom_left)
        TextView tvBottomLeft;
        @BindView(R.id.tv_bottom_right)
        TextView tvBottomRight;

        ViewHolder(View view) {
            super(view);
            // Binds the annotated views when the holder is built.
            ButterKnife.bind(this, view);
        }
    }
}
