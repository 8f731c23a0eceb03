/*
 * Shows expense application records as list rows and opens their examine history on request.
 * setLayoutId names item_general_define_list and initHolder wraps a row view in a ViewHolder.
 * initView passes each EmployeeLoanContent to bindExpenseApply, which writes the project, status,
 * category, description, amount and registration text into the holder. A row's history link is
 * visible only when the item has a usable run id, and tapping it starts ExamineHistoryActivity for
 * that run.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.EmployeeLoanContent;
import com.velvenor.managebuilding.ui.ExamineHistoryActivity;
import com.velvenor.managebuilding.ui.ExamineHistoryFragment;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class ExpenseApplyAdapter extends BaseButterKnifeAdapter<EmployeeLoanContent> {

    @Override
    protected void initView(EmployeeLoanContent obj, BaseViewHolder holder, int position) {
        bindExpenseApply(obj, holder, position);
    }

    public ExpenseApplyAdapter(BaseVolleyActivity activity, ArrayList<EmployeeLoanContent> listData) {
        super(activity, listData);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_general_define_list;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindExpenseApply(final EmployeeLoanContent loan, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvContractProjectName.setText(loan.getContractProjectName());

        // MyUtils.setStatusTextWithLabel receives both the data status and the flow status and
        // writes into the status TextView itself.
        MyUtils.setStatusTextWithLabel(context, viewHolder.mTvDataStatus, loan.getDataStatus(), loan.getFlowStatus());

        viewHolder.mTvCategoryName.setText(loan.getCategoryName());

        viewHolder.mTvExpenseDesc.setText(loan.getExpenseDesc());

        // The amount text is the amount turned into a string by MyStringUtil.toStringSafe,
        // followed by the unit_Yuan string resource.
        viewHolder.mTvPoutAmount.setText(MyStringUtil.concatStrings(new String[]{MyStringUtil.toStringSafe((Object) loan.getPoutAmount()), context.getString(R.string.unit_Yuan)}));
        // The staff name and the registration date are joined with a spaced bar between them.
        viewHolder.mTvRegStaffNameRegDate.setText(MyStringUtil.concatStrings(new String[]{loan.getRegStaffName(), "  |  ", loan.getRegDate()}));

        // The link is hidden when runId is null or empty text, or when MyStringUtil.equalsTrimmed
        // matches it to "0". For example, a runId of "0" hides the link and "125" shows it.
        viewHolder.mTvExamineHistory.setVisibility(MyStringUtil.isEmptyOrNullText(loan.getRunId()) || MyStringUtil.equalsTrimmed("0", loan.getRunId()) ? View.GONE : View.VISIBLE);
        // A new listener replaces the old one on every bind. It captures this call's loan, so a
        // reused row opens the run of the item it currently shows.
        viewHolder.mTvExamineHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseVolleyActivity.newInstance(context, ExamineHistoryActivity.class, ExamineHistoryFragment.createParams(loan.getRunId()), 0);
            }
        });
    }

    /**
     * Reports the adapter as never empty, even when it holds zero items.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * Holds the seven TextViews of one row. ExpenseApplyAdapter$ViewHolder_ViewBinding fills these
     * fields when ButterKnife binds this holder.
     */
    protected class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_contract_project_name)
        TextView mTvContractProjectName;
        @BindView(R.id.tv_data_status)
        TextView mTvDataStatus;
        @BindView(R.id.tv_category_name)
        TextView mTvCategoryName;
        @BindView(R.id.tv_expense_desc)
        TextView mTvExpenseDesc;
        @BindView(R.id.tv_pout_amount)
        TextView mTvPoutAmount;
        @BindView(R.id.tv_reg_staff_name_reg_date)
        TextView mTvRegStaffNameRegDate;
        @BindView(R.id.tv_examine_history)
        TextView mTvExamineHistory;

        ViewHolder(View convertView) {
            super(convertView);
        }


    }

}
