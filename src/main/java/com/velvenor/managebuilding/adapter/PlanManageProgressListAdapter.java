/*
 * Shows progress entries for a plan. Each row has a description and a completion percentage in the
 * theme color. When a staff name is present, it also has a confirmation line naming that staff
 * member. The base adapter builds rows from item_plan_manage_progress through setLayoutId and
 * initHolder and fills them through initView, which forwards to bindItem. The registration date
 * view is hidden once per holder and never filled.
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
import com.velvenor.managebuilding.entity.PlanManageProgress;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class PlanManageProgressListAdapter extends BaseButterKnifeAdapter<PlanManageProgress> {
    private Context context;

    @Override
    protected void initView(PlanManageProgress item, BaseViewHolder baseHolder, int position) {
        bindItem(item, baseHolder, position);
    }

    public PlanManageProgressListAdapter(BaseVolleyActivity context, ArrayList list) {
        super(context, list);
        // Kept so bindItem can read colors and strings while binding.
        this.context = context;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_plan_manage_progress;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindItem(PlanManageProgress item, BaseViewHolder baseHolder, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        holder.tvExcDesc.setText(item.getExcDesc());
        // A null rate shows as "0%", and a rate of 60 shows as "60%", because %% is a literal
        // percent sign.
        holder.tvComprate.setText(String.format("%s%%", item.getComprate() != null ? item.getComprate() : Integer.valueOf(0)));
        holder.tvComprate.setTextColor(context.getResources().getColor(R.color.theme_color));
        // Visibility is set in both branches, so a recycled row does not keep the confirmation
        // line of an earlier entry.
        if (!TextUtils.isEmpty(item.getStaffname())) {
            holder.tvIfend.setVisibility(View.VISIBLE);
            // The line reads the confirm-name string, then "＠", then the staff name.
            holder.tvIfend.setText(MyStringUtil.concatStrings(context.getString(R.string.killerStuffer__confirmName),
                    "＠", item.getStaffname()));
        } else {
            holder.tvIfend.setVisibility(View.GONE);
        }
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_excDesc)
        TextView tvExcDesc;
        @BindView(R.id.tv_regDate)
        TextView tvRegDate;
        @BindView(R.id.tv_comprate)
        TextView tvComprate;
        @BindView(R.id.tv_ifend)
        TextView tvIfend;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Hidden once, after ButterKnife has bound the field, because bindItem never sets this
            // view.
            tvRegDate.setVisibility(View.GONE);
        }
    }

}
