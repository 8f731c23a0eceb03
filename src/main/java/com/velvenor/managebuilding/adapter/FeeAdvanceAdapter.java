/*
 * Renders expense records of type Rexpenserestrictedspending as rows on top of
 * BaseButterKnifeAdapter. The overrides supply the layout id and build the holder. Each item
 * arrives in initView, which casts it and delegates to bindItem to fill the icon, title, amounts,
 * payer line and status.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.Rexpenserestrictedspending;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.widget.CustomTextView;

import java.util.ArrayList;

public class FeeAdvanceAdapter extends BaseButterKnifeAdapter {
    public FeeAdvanceAdapter(BaseVolleyActivity context, ArrayList list) {
        super(context, list);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_fee;
    }

    @Override
    protected BaseButterKnifeAdapter<Rexpenserestrictedspending>.BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindItem(Rexpenserestrictedspending entity,
            BaseButterKnifeAdapter<Rexpenserestrictedspending>.BaseViewHolder holder, int pos) {
        ViewHolder holder1 = (ViewHolder) holder;
        // The icon shows the 0..2 range of the category name as cut by safeSubstring, while the
        // title repeats the full name.
        holder1.mTvIcon.setText(MyStringUtil.safeSubstring(entity.getExpenseCategoryName(), 0, 2));
        holder1.mTvTitle.setText(entity.getExpenseCategoryName());
        // Each amount becomes text by concatenating an empty string, and defaultAmount then
        // formats it. The two amount lines share one TextView, split by a newline.
        String content = "预算金额(元)：" + MyStringUtil.defaultAmount(entity.getBudgetAmount() + "")
                + "\n实际金额(元)：" + MyStringUtil.defaultAmount(entity.getCostAmount() + "");
        holder1.mTvContent.setText(content);
        // String concatenation renders a null name or time as the text null.
        holder1.mTvBottom.setText(entity.getPeimbursementPersonName()
                + "  | " + entity.getOccurrenceTime());
        MyUtils.setStatusText(context, holder1.mTvDataStatus, entity.getDatastatus());
    }

    @Override
    protected void initView(Object item, BaseButterKnifeAdapter.BaseViewHolder holder, int pos) {
        // Items must be Rexpenserestrictedspending, otherwise this cast throws ClassCastException.
        bindItem((Rexpenserestrictedspending) item, holder, pos);
    }

    protected class ViewHolder extends BaseButterKnifeAdapter<Rexpenserestrictedspending>.BaseViewHolder {
        @BindView(2131755534) CustomTextView mTvIcon;
        @BindView(2131755393) TextView       mTvTitle;
        @BindView(2131755338) TextView       mTvContent;
        @BindView(2131755401) TextView       mTvBottom;
        @BindView(2131755489) TextView       mTvDataStatus;

        ViewHolder(View view) {
            super(view);
        }
    }
}
