/*
 * Shows examine-history records as list rows, each row displaying five label/value pairs out of
 * six laid out. setLayoutId names item_examine_history and initHolder wraps a row view in a
 * ViewHolder. initView, called with each item, hands off to bindHistory. ViewHolder binds its
 * views with ButterKnife when it is created and hides the sixth pair at once. bindHistory then
 * fills pairs one to five from the ExamineHistory getters.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ExamineHistory;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class ExaminHistoryAdapter extends BaseButterKnifeAdapter<ExamineHistory> {
    /**
     * Holds the constructor's activity argument; bindHistory reads its resources to resolve the
     * status color.
     */
    private Context context;

    @Override
    protected void initView(ExamineHistory obj, BaseViewHolder holder, int position) {
        bindHistory(obj, holder, position);
    }

    public ExaminHistoryAdapter(BaseVolleyActivity activity, ArrayList<ExamineHistory> listData) {
        super(activity, listData);
        context = activity;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_examine_history;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }


    /**
     * Fills pairs one to five. Each title is the item's name text passed to
     * MyStringUtil.concatStrings together with a full-width colon, and each content is the
     * matching value text. The cast assumes the holder came from initHolder; any other
     * BaseViewHolder type would throw ClassCastException.
     */
    protected void bindHistory(ExamineHistory history, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitleOne.setText(MyStringUtil.concatStrings(new String[]{history.getTaskName(), "："}));
        viewHolder.tvContentOne.setText(history.getTaskValue());
        viewHolder.tvTitleTwo.setText(MyStringUtil.concatStrings(new String[]{history.getExeName(), "："}));
        viewHolder.tvContentTwo.setText(history.getExeValue());
        viewHolder.tvTitleThree.setText(MyStringUtil.concatStrings(new String[]{history.getOptionName(), "："}));
        viewHolder.tvContentThree.setText(history.getOptionValue());
        viewHolder.tvTitleFour.setText(MyStringUtil.concatStrings(new String[]{history.getStateFullName(), "："}));
        viewHolder.tvContentFour.setText(history.getStateValue());
        // The color is set on every bind, so the fourth value is shown in defaultBlue whatever row
        // view it lands in.
        viewHolder.tvContentFour.setTextColor(context.getResources().getColor(R.color.defaultBlue));
        viewHolder.tvTitleFive.setText(MyStringUtil.concatStrings(new String[]{history.getBeginTimeName(), "："}));
        viewHolder.tvContentFive.setText(history.getBeginTimeValue());

    }


    /**
     * Holds the six label/value groups of one row. ButterKnife.bind fills its fields in the
     * constructor.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ll_holder_one)
        LinearLayout llHolderOne;
        @BindView(R.id.tv_title_one)
        TextView tvTitleOne;
        @BindView(R.id.tv_content_one)
        TextView tvContentOne;
        @BindView(R.id.ll_holder_two)
        LinearLayout llHolderTwo;
        @BindView(R.id.tv_title_two)
        TextView tvTitleTwo;
        @BindView(R.id.tv_content_two)
        TextView tvContentTwo;
        @BindView(R.id.ll_holder_three)
        LinearLayout llHolderThree;
        @BindView(R.id.tv_title_three)
        TextView tvTitleThree;
        @BindView(R.id.tv_content_three)
        TextView tvContentThree;
        @BindView(R.id.ll_holder_four)
        LinearLayout llHolderFour;
        @BindView(R.id.tv_title_four)
        TextView tvTitleFour;
        @BindView(R.id.tv_content_four)
        TextView tvContentFour;
        @BindView(R.id.ll_holder_five)
        LinearLayout llHolderFive;
        @BindView(R.id.tv_title_five)
        TextView tvTitleFive;
        @BindView(R.id.tv_content_five)
        TextView tvContentFive;
        @BindView(R.id.ll_holder_six)
        LinearLayout llHolderSix;
        @BindView(R.id.tv_title_six)
        TextView tvTitleSix;
        @BindView(R.id.tv_content_six)
        TextView tvContentSix;

        ViewHolder(View convertView) {
            super(convertView);
            // Binding must run before the next line, because llHolderSix is null until bind fills
            // it.
            ButterKnife.bind(this, convertView);
            // The sixth pair is hidden once per holder. bindHistory never touches it, so it stays
            // hidden for the life of the row.
            llHolderSix.setVisibility(View.GONE);
        }
    }
}
