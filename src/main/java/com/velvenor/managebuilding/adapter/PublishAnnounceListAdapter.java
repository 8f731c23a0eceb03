/*
 * Renders published announcement rows. Each row shows the type, title, number, registrant and
 * date, a status text, and a star rating derived from the document level. initView delegates to
 * bindAnnounce, which writes each field into the holder. It hands the status text to
 * MyUtils.setStatusTextOnly.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.KnowledgeAnnounceList;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class PublishAnnounceListAdapter extends BaseButterKnifeAdapter<KnowledgeAnnounceList.KnowledgeAnnounceDetail> {

    public PublishAnnounceListAdapter(BaseVolleyActivity activity, ArrayList<KnowledgeAnnounceList.KnowledgeAnnounceDetail> dates) {
        super(activity, dates);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_publish_announce;
    }

    @Override
    protected BaseViewHolder initHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void initView(KnowledgeAnnounceList.KnowledgeAnnounceDetail data, BaseViewHolder holder, int position) {
        bindAnnounce(data, holder, position);
    }

    protected void bindAnnounce(KnowledgeAnnounceList.KnowledgeAnnounceDetail item, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) (holder);
        // Set to visible on every bind, because recycled rows reuse the same RatingBar.
        viewHolder.mRbLevel.setVisibility(View.VISIBLE);
        // Integer division gives whole stars: a level of 60 gives 3, and 75 also gives 3. 60 is
        // passed as parseIntOr's fallback value, which also yields 3.
        viewHolder.mRbLevel.setRating(MyStringUtil.parseIntOr(item.getDocLevel(), 60) / 20);
        viewHolder.tvType.setText(item.getDocKindName());
        // Context.getDrawable(int) needs API level 21 or later.
        viewHolder.ivLogo.setBackground(getContext().getDrawable(R.drawable.pic_zhgl_3));
        viewHolder.tvBrief.setText(item.getNoticeTitle());
        viewHolder.tvNumber.setText(item.getDocKnowledgeNo());
        viewHolder.tvName.setText(item.getRegStaffName());
        viewHolder.tvDate.setText(item.getRegDate());
        MyUtils.setStatusTextOnly(context, viewHolder.tvStatus, item.getDataStatus());
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_brief)
        TextView tvBrief;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_logo)
        TextView ivLogo;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.rb_level)
        RatingBar mRbLevel;


        /**
         * tvStatus is made visible once, when the holder is created, rather than on each bind.
         */
        ViewHolder(View v) {
            super(v);
            tvStatus.setVisibility(View.VISIBLE);
        }
    }
}
