/*
 * Fills the rows of a per-category expense summary. Each rExpenseInExpMain item shows an icon
 * text, a labelled category title, a labelled expenditure, a labelled paid amount and a labelled
 * record count. initView casts the item and forwards to bindItem, which writes every view of a
 * holder created by initHolder.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.rExpenseInExpMain;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.widget.CustomTextView;

import java.util.ArrayList;

/**
 * Function:项目管理费用适配器
 */
public class ProjectFeeActualStatisticsAdapter extends BaseButterKnifeAdapter {
    public ProjectFeeActualStatisticsAdapter(BaseVolleyActivity activity, ArrayList list) {
        super(activity, list);
    }

    @Override
    protected int setLayoutId() {
        return 2130968756;
    }

    @Override
    protected void initView(Object obj, BaseViewHolder baseViewHolder, int position) {
        bindItem((rExpenseInExpMain) obj, baseViewHolder, position);
    }

    @Override
    protected BaseViewHolder initHolder(View contentView) {
        return new ViewHolder(contentView);
    }

    protected void bindItem(rExpenseInExpMain m, BaseButterKnifeAdapter<rExpenseInExpMain>.BaseViewHolder baseViewHolder,
                            int position) {
        ViewHolder vh = (ViewHolder) baseViewHolder;
        // As in the other fee adapters, the icon gets the range 0 to 1 of the category name
        // through safeSubstring.
        vh.mTvIcon.setText(MyStringUtil.safeSubstring(m.getCategoryName(), 0, 1));

        // The label 收支类别： (income/expense category) comes first in the array, so it precedes the
        // category name.
        vh.mTvTitle.setText(MyStringUtil.concatStrings(new String[]{"收支类别：", m.getCategoryName()}));
        // The label 支出(元) (expenditure, yuan) is prefixed to the ifEmptyUse result, with '0.0' as
        // its alternative. The next line uses the same pattern for 已支付(元) (paid, yuan) and the
        // bill amount.
        vh.mTvPoutAmount.setText("支出(元)：" + MyStringUtil.ifEmptyUse(m.getPoutAmount(), "0.0"));
        vh.mTvBillAmount.setText("已支付(元)：" + MyStringUtil.ifEmptyUse(m.getBillAmount(), "0.0"));
        // The remark field is displayed as the record count. The Object cast picks the
        // toStringOr overload that takes Object, with "0" as its default.
        vh.mTvRemark.setText("记录条数：" + MyStringUtil.toStringOr((Object) m.getRemark(), "0"));
    }

    /**
     * The generated binding writes these five fields by name, so renaming one means changing that
     * class too.
     */
    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvIcon)
        CustomTextView mTvIcon;
        @BindView(R.id.tvTitle)
        TextView mTvTitle;
        @BindView(R.id.tvPoutAmount)
        TextView mTvPoutAmount;
        @BindView(R.id.tvBillAmount)
        TextView mTvBillAmount;
        @BindView(R.id.tvRemark)
        TextView mTvRemark;

        ViewHolder(View v) {
            super(v);
        }
    }
}
