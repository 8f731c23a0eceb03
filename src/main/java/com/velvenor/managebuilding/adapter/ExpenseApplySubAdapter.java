/*
 * Shows the detail lines of an expense application as three-column rows. What the columns mean
 * depends on a kind string fixed at construction. initView passes each TravelListContent to
 * bindExpenseApplySub, which chooses the columns by testing kind against EmployeeLoanContent's
 * purchase and manage kinds.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.EmployeeLoanContent;
import com.velvenor.managebuilding.entity.TravelListContent;

import java.util.ArrayList;

public class ExpenseApplySubAdapter extends BaseButterKnifeAdapter<TravelListContent> {
    /**
     * Holds the same value for every row and decides which item getters fill the three columns.
     */
    private final String kind;

    @Override
    protected void initView(TravelListContent obj, BaseViewHolder holder, int position) {
        bindExpenseApplySub(obj, holder, position);
    }

    public ExpenseApplySubAdapter(BaseVolleyActivity activity, ArrayList<TravelListContent> listData, String kind) {
        super(activity, listData);
        this.kind = kind;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_expense_apply_sub;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindExpenseApplySub(TravelListContent item, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Purchase is tested first, so a kind that both checks accept shows material name, number
        // and total price.
        if (EmployeeLoanContent.isPurchaseKind(kind)) {
            viewHolder.mTvTableColomn1.setText(item.getMATERIAL_NAME());
            viewHolder.mTvTableColomn2.setText(item.getMNUMBER());
            viewHolder.mTvTableColomn3.setText(item.getMSUM_PRICE());
        } else if (EmployeeLoanContent.isManageKind(kind)) {
            viewHolder.mTvTableColomn1.setText(item.getFEE_KIND());
            viewHolder.mTvTableColomn2.setText(item.getFEE_DATE());
            viewHolder.mTvTableColomn3.setText(item.getFEE_AMOUNT());
        } else {
            viewHolder.mTvTableColomn1.setText("");
            viewHolder.mTvTableColomn2.setText("");
            viewHolder.mTvTableColomn3.setText("");
        }

    }

    /**
     * Reports the adapter as never empty, even when it holds zero items.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    protected class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_table_colomn1)
        TextView mTvTableColomn1;
        @BindView(R.id.tv_table_colomn2)
        TextView mTvTableColomn2;
        @BindView(R.id.tv_table_colomn3)
        TextView mTvTableColomn3;

        ViewHolder(View convertView) {
            super(convertView);
        }

    }
}
