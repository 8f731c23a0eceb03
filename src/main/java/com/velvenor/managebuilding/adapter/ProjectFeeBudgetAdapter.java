/*
 * Fills the rows of a project budget list. Each ProjectBudgetList item shows its project
 * characteristic as both the icon text and the title, plus a labelled total price. initView casts
 * the item and forwards to bindItem, which writes into the three-field holder made by initHolder.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ProjectBudgetList;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.widget.CustomTextView;

import java.util.ArrayList;

public class ProjectFeeBudgetAdapter extends BaseButterKnifeAdapter {
    public ProjectFeeBudgetAdapter(BaseVolleyActivity activity, ArrayList list) {
        super(activity, list);
    }

    @Override
    protected int setLayoutId() {
        return 2130968757;
    }

    @Override
    protected void initView(Object obj, BaseViewHolder baseViewHolder, int position) {
        bindItem((ProjectBudgetList) obj, baseViewHolder, position);
    }

    @Override
    protected BaseViewHolder initHolder(View contentView) {
        return new ViewHolder(contentView);
    }

    protected void bindItem(ProjectBudgetList m, BaseButterKnifeAdapter<ProjectBudgetList>.BaseViewHolder baseViewHolder,
                            int position) {
        // The cast holds only for holders built by initHolder.
        ViewHolder vh = (ViewHolder) baseViewHolder;
        // The icon gets the range 0 to 1 of the project characteristic through safeSubstring, and
        // the title gets the same value in full.
        vh.mTvIcon.setText(MyStringUtil.safeSubstring(m.getProjectCharacteristic(), 0, 1));
        vh.mTvTitle.setText(m.getProjectCharacteristic());
        // The total price goes through formatAmountDefault rather than a default value, unlike the fee
        // adapters.
        vh.mTvContent.setText("金额(元)：" + MyStringUtil.formatAmountDefault(m.getTotalPrice()));
    }

    /**
     * The generated binding assigns these three fields by name, so they must stay as declared.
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
