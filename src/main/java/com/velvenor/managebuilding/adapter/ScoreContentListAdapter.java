/*
 * Lists score type contents, one ScoreTypeContent per row, with the reward kind, the reward
 * content and a score range line. initView passes each item to bindData, which writes into the
 * three TextViews that the ViewHolder binds when it is built by initHolder.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.StaffscoreTypeContent.ScoreTypeContent;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class ScoreContentListAdapter extends BaseButterKnifeAdapter<ScoreTypeContent> {
    /**
     * The raw ArrayList is not checked here, so nothing confirms that its elements are
     * ScoreTypeContent before rows are bound.
     */
    public ScoreContentListAdapter(BaseVolleyActivity activity, ArrayList arrayList) {
        super(activity, arrayList);
    }

    @Override
    protected void initView(ScoreTypeContent object, BaseViewHolder viewHolder, int position) {
        bindData(object, viewHolder, position);
    }

    @Override
    protected int setLayoutId() {
        return 2130968821;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindData(ScoreTypeContent entity, BaseViewHolder holder, int position) {
        // The cast relies on the holder coming from initHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvRewardKind.setText(entity.getRewardKindName());
        viewHolder.tvRewardContent.setText(entity.getRewardContent());
        // The pieces are the min limit, a tilde separator, the max limit, then the factor inside
        // full-width brackets after an asterisk. For example, values 0, 10 and 2 read 0 ～ 10（ *2 ）
        // once joined.
        viewHolder.tvScore.setText(MyStringUtil.concatStrings(new String[]{
                entity.getMinLimitScore(), " ～ ", entity.getMaxLimitScore(), "（ *", entity.getScoreFactor(), " ）"
        }));
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_rewardContent)
        TextView tvRewardContent;
        @BindView(R.id.tv_rewardKind)
        TextView tvRewardKind;
        @BindView(R.id.tv_score)
        TextView tvScore;

        ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

}
