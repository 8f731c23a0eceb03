/*
 * Shows selectable process detail rows, each with a list name and an amount. The adapter passes
 * the context, the items and the isSelected map to BaseMultiChoiceAdapter. getViewRootId names the
 * row layout and initHolder wraps a row view. init hands each ProcessDetails to
 * bindExpenseProcess, which fills only the two text views.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseMultiChoiceAdapter;
import com.velvenor.managebuilding.entity.ProcessDetails;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;
import java.util.Map;

public class ExpenseProcessMultiChoiceAdapter extends BaseMultiChoiceAdapter<ProcessDetails> {
    @Override
    protected void init(ProcessDetails p, BaseViewHolder holder, int position) {
        bindExpenseProcess(p, holder, position);
    }

    /**
     * The selection map is passed straight to the base adapter, and this class never reads it.
     */
    public ExpenseProcessMultiChoiceAdapter(Context context, ArrayList<ProcessDetails> listData, Map<ProcessDetails, Boolean> isSelected) {
        super(context, listData, isSelected);
    }

    @Override
    protected int getViewRootId() {
        return R.layout.item_expense_process_multi_choice;
    }

    @Override
    public BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindExpenseProcess(ProcessDetails p, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvListName.setText(p.getListName());
        // The amount first goes through MyStringUtil.formatAmountDefault, and the result becomes
        // the format argument of the amount_Yuan string resource.
        viewHolder.mTvPoutAmount.setText(context.getString(R.string.amount_Yuan, MyStringUtil.formatAmountDefault(p.getPoutAmount())));
    }

    /**
     * Reports the adapter as never empty, even when it holds zero items.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    class ViewHolder extends BaseViewHolder {
        /**
         * The row layout must contain a LinearLayout with this id.
         */
        @BindView(R.id.ll_content)
        LinearLayout mLlContent;
        @BindView(R.id.cb_check)
        CheckBox mCbCheck;
        @BindView(R.id.tv_list_name)
        TextView mTvListName;
        @BindView(R.id.tv_pout_amount)
        TextView mTvPoutAmount;

        ViewHolder(View convertView) {
            super(convertView);
        }

        /**
         * Gives the base holder the id of this row's CheckBox, the same view that is bound to
         * mCbCheck.
         */
        @Override
        protected int setCheckBoxId() {
            return R.id.cb_check;
        }
    }
}
