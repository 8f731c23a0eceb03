/*
 * Lists labor evaluations, one row per item, showing who registered it, when, its text and a star
 * rating. The overridden hooks give the row layout and build the ButterKnife-bound holder.
 * initView casts each item to RLaborEvaluate and passes it to bindEvaluate, which fills the row.
 */
package com.velvenor.managebuilding.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RLaborEvaluate;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class LaborerEvaluateAdapter extends BaseButterKnifeAdapter {
    public LaborerEvaluateAdapter(BaseVolleyActivity activity, ArrayList arrayList) {
        super(activity, arrayList);
    }

    protected int setLayoutId() {
        return R.layout.item_laborer_evaluate;
    }

    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * Always false, so a list view using this adapter never switches to its empty view, even with
     * no items.
     */
    public boolean isEmpty() {
        return false;
    }

    /**
     * Writes all four views on each call, so nothing from the recycled row's previous item
     * survives. A score parsed as 85 shows as 4.25 stars, and 100 shows as 5.
     */
    @SuppressLint("SetTextI18n")
    protected void bindEvaluate(RLaborEvaluate evaluate, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvRegStaffName.setText(evaluate.getRegStaffName());
        viewHolder.mTvRegDate.setText(evaluate.getRegDate());
        viewHolder.mTvEvaluationContent.setText(evaluate.getEvaluationContent());
        // Score defaults to 60 and is scaled down by 20 for the rating bar.
        viewHolder.mRbEvaluationScore.setRating((float) (MyStringUtil.parseDoubleOr(evaluate.getEvaluationScore(), 60d) / 20d));
    }

    /**
     * Its fields are filled by the matching binding class, which uses the same view ids as the
     * annotations.
     */
    protected class ViewHolder extends BaseViewHolder {
        @BindView(2131755628)
        RatingBar mRbEvaluationScore;
        @BindView(2131755627)
        TextView mTvEvaluationContent;
        @BindView(2131755626)
        TextView mTvRegDate;
        @BindView(2131755625)
        TextView mTvRegStaffName;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Object o, BaseViewHolder holder, int position) {
        // Items must be RLaborEvaluate; any other type makes this cast throw.
        bindEvaluate((RLaborEvaluate) o, holder, position);
    }
}
