/*
 * Fills the rows of a budget sub-item list. Each ProjectBudgetListSub item shows its material name
 * as both the icon text and the title, plus a labelled amount. initView casts the item and
 * forwards to bindItem, which writes into the holder from initHolder.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ProjectBudgetListSub;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.widget.CustomTextView;

import java.util.ArrayList;

public class ProjectFeeBudgetSubAdapter extends BaseButterKnifeAdapter {
    public ProjectFeeBudgetSubAdapter(BaseVolleyActivity activity, ArrayList list) {
        super(activity, list);
    }

    @Override
    protected int setLayoutId() {
        return 2130968758;
    }

    @Override
    protected void initView(Object obj, BaseViewHolder baseViewHolder, int position) {
        bindItem((ProjectBudgetListSub) obj, baseViewHolder, position);
    }

    @Override
    protected BaseViewHolder initHolder(View contentView) {
        return new ViewHolder(contentView);
    }

    protected void bindItem(ProjectBudgetListSub m, BaseButterKnifeAdapter<ProjectBudgetListSub>.BaseViewHolder baseViewHolder,
                            int position) {
        ViewHolder vh = (ViewHolder) baseViewHolder;
        // The range 0 to 1 of the material name goes to the icon via safeSubstring.
        vh.mTvIcon.setText(MyStringUtil.safeSubstring(m.getMaterialName(), 0, 1));
        vh.mTvTitle.setText(m.getMaterialName());
        // As in the budget adapter, the getTotalPriceSub value goes through formatAmountDefault
        // and is shown after the label 金额(元) (amount, yuan).
        vh.mTvContent.setText("金额(元)：" + MyStringUtil.formatAmountDefault(m.getTotalPriceSub()));
    }

    /**
     * The generated binding writes these fields directly, so renaming one means changing that
     * class too.
     */
    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvIcon)
        CustomTextView mTvIcon;
        @BindView(R.id.tvTitle)
        TextView mTvTitle;
        @BindView(R.id.tvContent)
        TextView mTvContent;

        ViewHolder(View v) {
            super(v);
        }
    }
}
