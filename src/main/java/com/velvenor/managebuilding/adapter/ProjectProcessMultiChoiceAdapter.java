/*
 * Lists process details as checkable rows. The constructor hands the items and a map of checked
 * state, keyed by item, to BaseMultiChoiceAdapter. initHolder builds the holder, and init forwards
 * each item to bindDetails. bindDetails fills in the trade name, the stage and list name, and the
 * quantity, unit and labour cost.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseMultiChoiceAdapter;
import com.velvenor.managebuilding.entity.ProcessDetails;

import java.util.ArrayList;
import java.util.Map;

public class ProjectProcessMultiChoiceAdapter extends BaseMultiChoiceAdapter<ProcessDetails> {
    class ViewHolder extends BaseMultiChoiceAdapter<ProcessDetails>.BaseViewHolder {
        @BindView(2131755769)
        TextView mTvQuantitiesMeasurementUnitLabourCost;

        @BindView(2131755767)
        TextView mTvStageNameListName;

        @BindView(2131755768)
        TextView mTvTradeName;

        ViewHolder(View view) {
            super(view);
        }

        /**
         * Supplies the row's checkbox id, R.id.cb, to BaseViewHolder.
         */
        @Override
        protected int setCheckBoxId() {
            return R.id.cb;
        }
    }

    @Override
    protected int getViewRootId() {
        return 2130968769;
    }

    /**
     * isCheckMap is keyed by the item objects themselves and is passed on unchanged to the base
     * class.
     */
    public ProjectProcessMultiChoiceAdapter(Context context, ArrayList<ProcessDetails> list, Map<ProcessDetails, Boolean> isCheckMap) {
        super(context, list, isCheckMap);
    }

    @Override
    public BaseMultiChoiceAdapter<ProcessDetails>.BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void init(ProcessDetails processDetails, BaseMultiChoiceAdapter<ProcessDetails>.BaseViewHolder baseViewHolder, int position) {
        bindDetails(processDetails, baseViewHolder, position);
    }

    protected void bindDetails(ProcessDetails processDetails, BaseMultiChoiceAdapter<ProcessDetails>.BaseViewHolder baseViewHolder, int position) {
        // The cast relies on initHolder having created this ViewHolder.
        ViewHolder viewHolder = (ViewHolder) baseViewHolder;
        viewHolder.mTvTradeName.setText(processDetails.getTradeName());
        viewHolder.mTvStageNameListName.setText(this.context.getString(2131298593, new Object[]{processDetails.getStageName(), processDetails.getListName()}));
        // Quantities, unit and labour cost fill the three placeholders of one format string, in
        // that order.
        viewHolder.mTvQuantitiesMeasurementUnitLabourCost.setText(this.context.getString(2131298067, new Object[]{processDetails.getQuantities(), processDetails.getMeasurementUnit(), processDetails.getLabourCost()}));
    }
}
