/*
 * Lists account log entries, each row showing the entry date, a signed amount in yuan and the
 * source text. The overrides supply the row layout and a holder that the ViewBinding class fills.
 * initView forwards each row to bindLog.
 */
package com.velvenor.managebuilding.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.Consumptionlog;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.ArrayList;

public class AccountLogAdapter extends BaseButterKnifeAdapter<Consumptionlog>
{
    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Consumptionlog data, BaseViewHolder holder, int position)
    {
        bindLog(data,holder,position);
    }

    /**
     * Always false, so an AdapterView never switches to its empty view, even when there are no
     * entries.
     */
    @Override
    public boolean isEmpty()
    {
        return false;
    }

    public AccountLogAdapter(BaseVolleyActivity context, ArrayList<Consumptionlog> beenList)
    {
        super(context, beenList);
    }

    @Override
    protected int setLayoutId()
    {
        return R.layout.item_adapter_account_log;
    }

    @Override
    protected BaseViewHolder initHolder(View view)
    {
        return new ViewHolder(view);
    }

    protected class ViewHolder extends BaseViewHolder
    {
        @BindView(R.id.tv_operation_name_occurrence_time)
        TextView mTvOperationNameOccurrenceTime;
        @BindView(R.id.tv_dividing_value)
        TextView mTvDividingValue;
        @BindView(R.id.tv_source)
        TextView mTvSource;

        ViewHolder(View view)
        {
            super(view);
        }
    }

    @SuppressLint("SetTextI18n")
    protected void bindLog(Consumptionlog consumptionlog, BaseViewHolder holder, int position)
    {

        // Works only with holders created by initHolder.
        ViewHolder viewHolder = (ViewHolder) holder;

        // The time string is parsed by parseFlexible and then reformatted with a date-only
        // pattern, so any time-of-day part is dropped.
        viewHolder.mTvOperationNameOccurrenceTime.setText(MyDateUtil.formatWithPatternSafe(MyDateUtil.parseFlexible(consumptionlog.getOccurrenceTime()),"yyyy-MM-dd"));
        // The sign is chosen on its own and the magnitude is printed through Math.abs, so -12.5
        // becomes "- 12.5元". Zero takes the plus sign.
        viewHolder.mTvDividingValue.setText((consumptionlog.getDividingValue() >= 0d ? "+" :"-")+" "+ Math.abs(consumptionlog.getDividingValue())+"元");
        viewHolder.mTvSource.setText(consumptionlog.getSource());

    }
}
