/*
 * Fills each row of the department summary list from an EmployeeLoanContent: the status, the
 * certificate number in the main color, the expense description, the applicant and the apply time.
 * bindData casts the untyped item, so the list must hold only EmployeeLoanContent.
 */
package com.velvenor.managebuilding.ui;

import android.content.Context;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseShadowListAdapter;
import com.velvenor.managebuilding.entity.EmployeeLoanContent;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.List;

public class DepartmentCollectListAdapter extends BaseShadowListAdapter {

    @Override
    public void bindData(int position, ViewHolder vh, Object item) {
        EmployeeLoanContent content = (EmployeeLoanContent) item;
        bindContent(position, vh, content);
    }

    public DepartmentCollectListAdapter(Context context, List list) {
        super(context, list);
    }

    public void bindContent(int position, ViewHolder vh, EmployeeLoanContent content) {
        // Only the status text is set here, through MyUtils.setStatusTextOnly, from the entry's
        // data status.
        MyUtils.setStatusTextOnly(getContext(), vh.mContentStatusTv, content.getDataStatus());

        vh.mContentTwoTv.setText(content.getCertificateNo());
        vh.mContentTwoTv.setTextColor(getContext().getResources().getColor(R.color.mainColor));//设置文字颜色
        vh.mContentThreeTv.setText(content.getExpenseDesc());
        vh.mPersonNameTv.setText(content.getApplicantName());
        vh.mPersonDataTv.setText(content.getApplyTime());
    }
}
