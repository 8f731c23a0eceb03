/*
 * Shows plan progress rows, each with a description, a completion rate, an end flag and a
 * registration date, on top of BaseButterKnifeAdapter. Three overrides supply the row layout, the
 * holder type and the binding step. initView casts each item to MyPlanProgress and hands it to
 * bindItem, which writes empty text when the item is null.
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
import com.velvenor.managebuilding.entity.MyPlanProgress;

import java.util.ArrayList;

public class MyPlanProgressListAdapter extends BaseButterKnifeAdapter {
    private Context context;

    public MyPlanProgressListAdapter(BaseVolleyActivity context, ArrayList items) {
        super(context, items);
        this.context = context;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_list_plan_progress;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initView(Object item, BaseViewHolder holder, int position) {
        // Items must be MyPlanProgress; any other type fails at this cast.
        bindItem((MyPlanProgress) item, holder, position);
    }

    protected void bindItem(MyPlanProgress item, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvExcDesc.setText(item != null ? item.getExcDesc() : "");
        // An empty or null rate, or a null item (tested as the empty string), shows "0%"; only a
        // non-empty rate reaches the else branch, so item cannot be null there.
        if (TextUtils.isEmpty(item != null ? item.getComprate() : "")) {
            viewHolder.tvComprate.setText("0%");
        } else {
            // %% is a literal percent sign, so a rate of "45" is shown as "45%".
            viewHolder.tvComprate.setText(String.format("%s%%", item.getComprate()));
        }

        viewHolder.tvRegDate.setText(item != null ? item.getRegDate() : "");
        viewHolder.tvIfend.setText(item != null ? item.getIfend() : "");
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_excDesc)
        TextView tvExcDesc;
        @BindView(R.id.tv_comprate)
        TextView tvComprate;
        @BindView(R.id.tv_ifend)
        TextView tvIfend;
        @BindView(R.id.tv_regDate)
        TextView tvRegDate;
        /**
         * The base holder is built first, then ButterKnife.bind fills the four annotated text
         * fields from view.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
