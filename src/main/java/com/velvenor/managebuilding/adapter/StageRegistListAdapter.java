/*
 * Shows stage register log entries as title/content rows. The first pair gets a fixed title and
 * the entry's log name; the second pair gets a fixed title and its log content. initView casts
 * each item to StageRegisterOriginal.StageRegisterContent and passes it to bindRegistView together
 * with the ViewHolder built by initHolder.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.entity.StageRegisterOriginal;

public class StageRegistListAdapter extends BaseButterKnifeAdapter {
    @Override
    protected void initView(Object item, BaseViewHolder holder, int position) {
        bindRegistView((StageRegisterOriginal.StageRegisterContent) item, holder, position);
    }

    @Override
    protected int setLayoutId() {
        return 2130968693;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindRegistView(StageRegisterOriginal.StageRegisterContent registerContent,
                                  BaseViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Titles come from string resources and are the same on every row; only the two content
        // texts change per entry.
        holder.tvTitleOne.setText(2131298038);
        holder.tvTitleTwo.setText(2131298042);

        holder.tvContentOne.setText(registerContent.getLogName());
        holder.tvContentTwo.setText(registerContent.getLogContent());
    }

    protected StageRegistListAdapter() {
        super(null, null);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title_one)
        TextView tvTitleOne;
        @BindView(R.id.tv_content_one)
        TextView tvContentOne;
        @BindView(R.id.tv_title_two)
        TextView tvTitleTwo;
        @BindView(R.id.tv_content_two)
        TextView tvContentTwo;
        @BindView(R.id.tv_title_three)
        TextView tvTitleThree;
        @BindView(R.id.tv_content_three)
        TextView tvContentThree;

        ViewHolder(View view) {
            super(view);
            // This bind must run before the setVisibility calls below, which read the fields it
            // fills.
            ButterKnife.bind(this, view);
            // The third title/content pair is hidden once here. bindRegistView never fills it or
            // changes its visibility, so it stays hidden across recycling.
            tvTitleThree.setVisibility(View.GONE);
            tvContentThree.setVisibility(View.GONE);
        }
    }
}
