/*
 * Lists registered customer problems (rComplainFault), one row per report. initView routes each
 * entity to bindFault. bindFault sets the contract name, a status looked up in a status map, the
 * report description and a reporter-and-time line. isEmpty is overridden so the adapter never
 * reports itself empty.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.DataStatusSplit;
import com.velvenor.managebuilding.entity.rComplainFault;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class CustomerProblemRegistAdapter extends BaseButterKnifeAdapter<rComplainFault> {

    public CustomerProblemRegistAdapter(BaseVolleyActivity activity, ArrayList<rComplainFault> list) {
        super(activity, list);
    }

    @Override
    protected void initView(rComplainFault entity, BaseViewHolder holder, int position) {
        bindFault(entity, holder, position);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_customer_problem_regist;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindFault(rComplainFault fault, BaseViewHolder holder, @SuppressWarnings("unused") int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvContractName.setText(fault.getContractName());
        // Uses the inherited context and the customer-problem map in DataStatusSplit to turn the
        // data status code into the displayed status.
        MyUtils.setStatusTextWithMap(context, viewHolder.mTvDataStatus, fault.getDataStatus(), DataStatusSplit.sMapCustomerProblem);
        viewHolder.mTvReportDesc.setText(fault.getReportDesc());
        // Reporter name and registration time are joined by a padded bar, as in 'name  |  time'.
        viewHolder.mTvReportNameRegTime.setText(MyStringUtil.concatStrings(fault.getReportName(), "  |  ", fault.getRegTime()));
    }

    /**
     * Always false, so an AdapterView showing this adapter never switches to its empty view, even
     * with no rows.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_contract_name)
        TextView mTvContractName;
        @BindView(R.id.tv_data_status)
        TextView mTvDataStatus;
        @BindView(R.id.tv_report_desc)
        TextView mTvReportDesc;
        @BindView(R.id.tv_report_name_reg_time)
        TextView mTvReportNameRegTime;

        /**
         * Only the base constructor runs here; this class makes no ButterKnife.bind call.
         */
        ViewHolder(View view) {
            super(view);
        }
    }
}
