/*
 * Shows company events as list rows through the base ButterKnife adapter's hooks. setLayoutId
 * picks the row layout, initHolder wraps each inflated row in a ViewHolder whose fields are bound
 * by id, and initView passes each item on to bindData. The statusMode given at construction
 * decides whether each row's status label is shown and whether the list can ever report itself
 * empty.
 */
package com.velvenor.managebuilding.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CompanyEvents;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class CompanyEventsListAdapter extends BaseButterKnifeAdapter<CompanyEvents> {

    /**
     * Set once in the constructor; the value 2 shows each row's status label and makes isEmpty
     * return false.
     */
    private int statusMode;

    @Override
    protected void initView(CompanyEvents object, BaseViewHolder viewHolder, int position) {
        bindData(object, viewHolder, position);
    }

    public CompanyEventsListAdapter(BaseVolleyActivity activity,
                                 ArrayList<CompanyEvents> modelList, int statusMode) {
        super(activity, modelList);
        this.statusMode = statusMode;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.layout_item_company_events;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindData(CompanyEvents model, BaseViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvType.setText(model.getEventCategoryName());
        // ivLogo is a TextView, so the badge is text: MyStringUtil.safeSubstring over indices 0 to
        // 2 of the category name.
        holder.ivLogo.setText(MyStringUtil.safeSubstring(model.getEventCategoryName(), 0, 2));
        // Html.fromHtml parses the subject as HTML and toString drops the markup, leaving plain
        // text.
        holder.tvBrief.setText(Html.fromHtml(model.getSubjectContent()).toString());
        // Joins charge name, place and time in that order with "  |  " between them.
        holder.tvNumber.setText(MyStringUtil.concatStrings(new String[]{model.getChargeName(), "  |  ", model.getPlaceOccurrence(), "  |  ", model.getOccurrenceTime()}));
        holder.tvName.setText(model.getRegStaffName());
        holder.tvDate.setText(model.getRegDate());

        // The status text is still set below even when the label is hidden.
        holder.tvStatus.setVisibility(statusMode == 2 ? View.VISIBLE : View.GONE);
        MyUtils.setStatusText(context, holder.tvStatus, model.getDataStatus());
    }

    @Override
    public boolean isEmpty() {
        // With statusMode 2 the list never reports empty, so a list view would not switch to its
        // empty view.
        if (statusMode == 2) {
            return false;
        }
        return super.isEmpty();
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvBrief)
        TextView tvBrief;
        @BindView(R.id.tvNumber)
        TextView tvNumber;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.ivLogo)
        TextView ivLogo;
        @BindView(R.id.tvStatus)
        TextView tvStatus;

        ViewHolder(View view) {
            super(view);
        }
    }
}
