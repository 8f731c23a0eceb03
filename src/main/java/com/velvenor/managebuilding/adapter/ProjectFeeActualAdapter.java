/*
 * Fills the rows of an actual-fee list. Each item is cast to rExpenseInExpMain and shown as an
 * icon text, a category title, a description, an amount in yuan, and an applicant and time line.
 * The per-item hook initView forwards to bindItem, which writes into a holder created by
 * initHolder.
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

public class ProjectFeeActualAdapter extends BaseButterKnifeAdapter {
    public ProjectFeeActualAdapter(BaseVolleyActivity activity, ArrayList list) {
        super(activity, list);
    }

    @Override
    protected int setLayoutId() {
        return 2130968755;
    }

    @Override
    protected void initView(Object obj, BaseViewHolder baseViewHolder, int position) {
        bindItem((rExpenseInExpMain) obj, baseViewHolder, position);
    }

    @Override
    protected BaseViewHolder initHolder(View contentView) {
        return new ViewHolder(contentView);
    }

    /**
     * Reports the adapter as non-empty whatever the list holds, including when the list is empty.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }
    protected void bindItem(rExpenseInExpMain m, BaseButterKnifeAdapter<rExpenseInExpMain>.BaseViewHolder baseViewHolder,
                            int position) {
        // This cast holds only for holders built by initHolder.
        ViewHolder vh = (ViewHolder) baseViewHolder;
        // The range 0 to 1 of the category name is passed to safeSubstring for the icon view.
        vh.mTvIcon.setText(MyStringUtil.safeSubstring(m.getCategoryName(), 0, 1));
        vh.mTvTitle.setText(MyStringUtil.concatStrings(
                new String[]{m.getCategoryName()}));
        vh.mTvContent.setText(m.getExpenseDesc());
        // '0.0' is the alternative handed to ifEmptyUse, and 元 (yuan) is appended to whatever it
        // returns.
        vh.mTvAmount.setText(MyStringUtil.ifEmptyUse(m.getToutAmount(), "0.0") + "元");
        // The array order sets the text order: applicant name, then the literal ' | ', then apply
        // time.
        vh.mTvDateName.setText(MyStringUtil.concatStrings(new String[]{m.getApplicantName(), " | ", m.getApplyTime()}));
    }

    /**
     * The generated ViewHolder_ViewBinding assigns these fields directly, so their names and types
     * must stay in step with it.
     */
    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvIcon)
        CustomTextView mTvIcon;
        @BindView(R.id.tvTitle)
        TextView mTvTitle;
        @BindView(R.id.tvContent)
        TextView mTvContent;
        @BindView(R.id.tvAmount)
        TextView mTvAmount;
        @BindView(R.id.tvDateName)
        TextView mTvDateName;

        ViewHolder(View v) {
            super(v);
        }
    }
}
