/*
 * Shows booking orders in a list. initView casts each row object to BookOrderInfo and hands it to
 * bindData, which fills the order number, work description, work date and plan status in
 * ViewHolder. The holder's four views come from their @BindView ids, and initHolder wraps each row
 * view in a new holder.
 */
package com.velvenor.managebuilding.adapter;

import com.velvenor.managebuilding.R;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BookOrderInfo;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class AppointementOrderAdapter extends BaseButterKnifeAdapter {
    /**
     * The holder must be a ViewHolder from this adapter's initHolder, because it is cast without a
     * check.
     */
    protected void bindData(BookOrderInfo item, BaseButterKnifeAdapter.BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The booking number is the single argument of a format string resource.
        viewHolder.tvOrderNo.setText(context.getString(2131297771, item.getBookNo()));
        viewHolder.tvOperationDesc.setText(item.getBookWordDesc());
        // The raw work date string is parsed by MyDateUtil.parseDate and re-formatted by
        // formatDate, so the text shown follows formatDate's output and not the stored string.
        viewHolder.tvOrderTime.setText(MyDateUtil.formatDate(MyDateUtil.parseDate(item.getBookWorkDate())));
        // Status text is set by MyUtils.setStatusTextWithLabel from both the status code and its
        // display name.
        MyUtils.setStatusTextWithLabel(context, viewHolder.tvPlanStatus, item.getDataStatus(), item.getDataStatusName());
    }

    protected class ViewHolder extends BaseButterKnifeAdapter.BaseViewHolder {
        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        @BindView(R.id.tvOperationDesc)
        TextView tvOperationDesc;
        @BindView(R.id.tvOrderTime)
        TextView tvOrderTime;
        @BindView(R.id.tvPlanStatus)
        TextView tvPlanStatus;

        ViewHolder(View v) {
            super(v);
        }
    }


    /**
     * Objects in data must be BookOrderInfo, or the cast throws ClassCastException.
     */
    @Override
    protected void initView(Object object, BaseViewHolder holder, int position) {
        BookOrderInfo item = (BookOrderInfo) object;
        bindData(item, holder, position);
    }

    public AppointementOrderAdapter(BaseVolleyActivity context, ArrayList data) {
        super(context, data);
    }

    @Override
    protected int setLayoutId() {
        return 2130968625;
    }

    @Override
    protected BaseButterKnifeAdapter.BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

}
