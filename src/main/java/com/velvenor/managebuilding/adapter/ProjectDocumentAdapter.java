/*
 * Lists DdProjectSdefpropData records as document rows. initView casts each item and the holder
 * for bindDocument, which copies four text values into the row. The logo view is bound but left as
 * the layout defines it.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.DdProjectSdefpropData;

import java.util.ArrayList;

public class ProjectDocumentAdapter extends BaseButterKnifeAdapter {

    public ProjectDocumentAdapter(BaseVolleyActivity activity, ArrayList<DdProjectSdefpropData> dataList) {
        super(activity, dataList);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_project_document;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initView(Object obj, BaseViewHolder viewHolder, int position) {
        bindDocument((DdProjectSdefpropData) obj, viewHolder, position);
    }

    /**
     * Sets only text, from the remark, staff name, registration date and name getters. mIvLogo is
     * never touched, and this adapter does not override isEmpty, unlike the others.
     */
    protected void bindDocument(final DdProjectSdefpropData document, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvRemark.setText(document.getRemark());
        viewHolder.mTvRegStaffName.setText(document.getRegStaffName());
        viewHolder.mTvTvRegStaffDate.setText(document.getRegDate());
        viewHolder.mTvSdefpropName.setText(document.getSdefpropName());
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_logo)
        ImageView mIvLogo;
        @BindView(R.id.tv_sdefpropName)
        TextView mTvSdefpropName;
        @BindView(R.id.tv_remark)
        TextView mTvRemark;
        @BindView(R.id.tv_regStaffName)
        TextView mTvRegStaffName;
        /**
         * The field mTvTvRegStaffDate is bound to tv_regStaffDate and receives the registration
         * date.
         */
        @BindView(R.id.tv_regStaffDate)
        TextView mTvTvRegStaffDate;

        ViewHolder(View view) {
            super(view);
        }
    }

}
