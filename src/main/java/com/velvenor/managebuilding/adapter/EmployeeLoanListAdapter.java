/*
 * Shows EmployeeLoanContent records as list rows on top of BaseButterKnifeAdapter. initView passes
 * each record to fillView. fillView sets the status and certificate number, shows or hides the
 * expense description, and picks the in or out amount to display from the certificate code. It
 * also writes the registrant line. The row's views come from a ViewHolder that binds six text
 * views when constructed.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.EmployeeLoanContent;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class EmployeeLoanListAdapter extends BaseButterKnifeAdapter<EmployeeLoanContent> {
    /**
     * Hides the base class's context field; fillView reads this one, which is the activity given
     * to the constructor.
     */
    private Context context;

    public EmployeeLoanListAdapter(BaseVolleyActivity activity, ArrayList<EmployeeLoanContent> entityList) {
        super(activity, entityList);
        context = activity;
    }

    @Override
    protected void initView(EmployeeLoanContent entity, BaseViewHolder baseViewHolder, int position) {
        fillView(entity, baseViewHolder, position);
    }

    @Override
    protected int setLayoutId() {
        return 2130968703;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void fillView(EmployeeLoanContent entity, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MyUtils.setStatusTextOnly(context, viewHolder.tvStatus, entity.getDataStatus());

        viewHolder.tvTitle.setText(entity.getCertificateNo());
        // TextUtils.isEmpty is true for null or "", and then the line is set GONE, so it takes no
        // space in the row.
        if (!TextUtils.isEmpty(entity.getExpenseDesc())) {
            viewHolder.tvContent1.setVisibility(View.VISIBLE);
            viewHolder.tvContent1.setText(entity.getExpenseDesc());
        } else {
            viewHolder.tvContent1.setVisibility(View.GONE);
        }

        // getCertificateCode must not return null here, or contains throws. A code holding this
        // text anywhere, such as "X-DJLB-CWSR-HKSR-1", shows the in amount; any other code shows
        // the out amount.
        if (entity.getCertificateCode().contains("DJLB-CWSR-HKSR")) {
            // The amount is followed by the string resource with this id, and both branches add
            // the same one.
            viewHolder.tvMoney.setText(MyStringUtil.concatStrings(entity.getInAmount(), context.getString(2131298717)));
        } else {
            viewHolder.tvMoney.setText(MyStringUtil.concatStrings(entity.getPoutAmount(), context.getString(2131298717)));
        }
        viewHolder.tvBottomLeft.setText(MyStringUtil.concatStrings(entity.getRegStaffName(), "  |  ", entity.getRegDate()));
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvContent1)
        TextView tvContent1;
        @BindView(R.id.tvMoney)
        TextView tvMoney;

        @BindView(R.id.tvBottomLeft)
        TextView tvBottomLeft;

        @BindView(R.id.tvBottomRight)
        TextView tvBottomRight;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
