/*
 * Fills the rows of a project management fee list. Each rExpenseInExpMain item shows its
 * certificate number, category name, contract project name, amount in yuan, and an applicant and
 * time line, with an icon text taken from the category name. initView casts the item and forwards
 * to bindItem, which writes into the six-field holder made by initHolder.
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
public class ProjectFeeAdapter extends BaseButterKnifeAdapter {
    public ProjectFeeAdapter(BaseVolleyActivity activity, ArrayList list) {
        super(activity, list);
    }

    @Override
    protected int setLayoutId() {
        return 2130968754;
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
        // The cast assumes the holder was built by initHolder; a holder of another BaseViewHolder
        // subclass would throw here.
        ViewHolder vh = (ViewHolder) baseViewHolder;

        // Certificate number, category name and contract project name are written unchanged, with
        // no default value, unlike the amount below.
        vh.mTvCertificateNo.setText(m.getCertificateNo());
        vh.mTvCategoryName.setText(m.getCategoryName());
        // The range 0 to 1 of the category name goes to the icon through safeSubstring.
        vh.mTvIcon.setText(MyStringUtil.safeSubstring(m.getCategoryName(), 0, 1));
        vh.mTvContractProjectName.setText(m.getContractProjectName());
        // 元 (yuan) is appended to whatever ifEmptyUse returns for the getToutAmount value, with
        // '0.0' given as the alternative.
        vh.mTvToutAmount.setText(MyStringUtil.ifEmptyUse(m.getToutAmount(), "0.0") + "元");
        // The array fixes the order: applicant name, then the literal ' | ', then apply time.
        vh.mTvApplicantNameApplyTime.setText(MyStringUtil.concatStrings(new String[]{m.getApplicantName(), " | ", m.getApplyTime()}));
    }

    /**
     * The generated binding assigns these six fields directly, so their names and types must match
     * it.
     */
    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvIcon)
        CustomTextView mTvIcon;
        @BindView(R.id.tvCertificateNo)
        TextView mTvCertificateNo;
        @BindView(R.id.tvCategoryName)
        TextView mTvCategoryName;
        @BindView(R.id.tvContractProjectName)
        TextView mTvContractProjectName;
        @BindView(R.id.tvToutAmount)
        TextView mTvToutAmount;
        @BindView(R.id.tvApplicantNameApplyTime)
        TextView mTvApplicantNameApplyTime;

        ViewHolder(View v) {
            super(v);
        }
    }
}
