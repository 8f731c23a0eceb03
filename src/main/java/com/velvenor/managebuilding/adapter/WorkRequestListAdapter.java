/*
 * Shows work-request details in list rows built from list_item_work_request. setLayoutId,
 * initHolder and initView are overrides of BaseButterKnifeAdapter. initView casts each item and
 * forwards it to bindDetail, which fills labelled text lines and leaves the status text to
 * MyUtils. Items must be WrokRequestList.WorkRequestDetail and holders must be this class's
 * ViewHolder, since both are cast without checks.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.WrokRequestList;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class WorkRequestListAdapter extends BaseButterKnifeAdapter {

    @Override
    protected void initView(Object item, BaseButterKnifeAdapter.BaseViewHolder holder, int position) {
        // The cast throws ClassCastException if the list given to the constructor holds anything
        // other than WorkRequestDetail.
        bindDetail((WrokRequestList.WorkRequestDetail) item, holder, position);
    }

    /**
     * The list is raw and goes straight to the base class; its element type is checked only by the
     * cast in initView.
     */
    public WorkRequestListAdapter(BaseVolleyActivity activity, ArrayList workRequestList) {
        super(activity, workRequestList);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.list_item_work_request;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView); 
    }
    
    class ViewHolder extends BaseViewHolder{
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvManName)
        TextView tvManName;
        @BindView(R.id.tvFinishTime)
        TextView tvFinishTime;
        @BindView(R.id.tvRegStaff)
        TextView tvRegStaff;

        ViewHolder(View view) {
            super(view);
            // Binding in the constructor fills all five fields through
            // WorkRequestListAdapter$ViewHolder_ViewBinding, so a holder is usable as soon as it
            // is built.
            ButterKnife.bind(this, view);
        }
    }


    protected void bindDetail(WrokRequestList.WorkRequestDetail item,
            BaseButterKnifeAdapter<WrokRequestList.WorkRequestDetail>.BaseViewHolder baseHolder, int position) {
        // The cast relies on initHolder having built this holder.
        ViewHolder holder = (ViewHolder) baseHolder;
        holder.tvTitle.setText(item.getCooperateDetails());
        // Label strings come from resources through context, which is inherited from the base
        // adapter, and are passed together with the value to MyStringUtil.concatStrings.
        holder.tvManName.setText(MyStringUtil.concatStrings(new String[]{context.getString(R.string.STR_cooperation_man)
                , item.getCooperateManName()}));
        holder.tvFinishTime.setText(MyStringUtil.concatStrings(new String[]{context.getString(R.string.STR_workRequest_finishTime), item.getFinishTime()}));
        // Staff name and registration date are passed with two literal spaces between them, so the
        // spacing sits between the name and the date.
        holder.tvRegStaff.setText(MyStringUtil.concatStrings(new String[]{item.getRegStaffName(), "  ", item.getRegDate()}));
        // Status text for tvStatus is left entirely to MyUtils.setStatusText, keyed by the item's
        // data status.
        MyUtils.setStatusText(context,holder.tvStatus,item.getDataStatus());
    }
}
