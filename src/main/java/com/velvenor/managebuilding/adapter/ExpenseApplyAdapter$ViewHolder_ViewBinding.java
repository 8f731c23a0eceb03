/*
 * Attaches and releases the seven TextView fields of ExpenseApplyAdapter.ViewHolder. The
 * constructor looks each one up by id under source through the ButterKnife Finder. unbind nulls
 * those fields and then the stored holder, so it can run only once after a bind.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ExpenseApplyAdapter$ViewHolder_ViewBinding<T extends ExpenseApplyAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ExpenseApplyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each required lookup throws when its id is absent or the view is not a TextView, so the
        // row layout must contain all seven ids.
        target.mTvContractProjectName = finder.findRequiredViewAsType(source, R.id.tv_contract_project_name, "field 'mTvContractProjectName'", TextView.class);
        target.mTvDataStatus = finder.findRequiredViewAsType(source, R.id.tv_data_status, "field 'mTvDataStatus'", TextView.class);
        target.mTvCategoryName = finder.findRequiredViewAsType(source, R.id.tv_category_name, "field 'mTvCategoryName'", TextView.class);
        target.mTvExpenseDesc = finder.findRequiredViewAsType(source, R.id.tv_expense_desc, "field 'mTvExpenseDesc'", TextView.class);
        target.mTvPoutAmount = finder.findRequiredViewAsType(source, R.id.tv_pout_amount, "field 'mTvPoutAmount'", TextView.class);
        target.mTvRegStaffNameRegDate = finder.findRequiredViewAsType(source, R.id.tv_reg_staff_name_reg_date, "field 'mTvRegStaffNameRegDate'", TextView.class);
        target.mTvExamineHistory = finder.findRequiredViewAsType(source, R.id.tv_examine_history, "field 'mTvExamineHistory'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, and the exception stops the second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvContractProjectName = null;
        target.mTvDataStatus = null;
        target.mTvCategoryName = null;
        target.mTvExpenseDesc = null;
        target.mTvPoutAmount = null;
        target.mTvRegStaffNameRegDate = null;
        target.mTvExamineHistory = null;

        this.target = null;
    }
}
