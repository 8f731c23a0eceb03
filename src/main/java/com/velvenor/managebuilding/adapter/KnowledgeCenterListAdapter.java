/*
 * Shows knowledge entries for the knowledge center with the same row layout as
 * KnowledgeAnnounceListAdapter. On top of BaseButterKnifeAdapter, initHolder creates a ViewHolder
 * that adds a count label, and initView forwards each item to bindDetail. bindDetail hides the
 * rating, name and date views and puts the staff name with the registration date, and a line of
 * counts, into the remaining labels. isEmpty is overridden to report false.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.KnowledgeAnnounceList.KnowledgeAnnounceDetail;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class KnowledgeCenterListAdapter extends BaseButterKnifeAdapter<KnowledgeAnnounceDetail> {

    public KnowledgeCenterListAdapter(BaseVolleyActivity baseVolleyActivity, ArrayList<KnowledgeAnnounceDetail> dataList) {
        super(baseVolleyActivity, dataList);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_list_knowledge_announce;
    }

    /**
     * Always false, even with no items, so an AdapterView never treats this list as empty and
     * never swaps in its empty view.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initView(KnowledgeAnnounceDetail item, BaseViewHolder baseViewHolder, int position) {
        bindDetail(item, baseViewHolder, position);
    }

    /**
     * Casts to this class's ViewHolder, so only holders made by initHolder work here.
     */
    protected void bindDetail(KnowledgeAnnounceDetail item, BaseViewHolder baseViewHolder, int position) {
        ViewHolder viewHolder = (ViewHolder) baseViewHolder;
        viewHolder.mRbLevel.setVisibility(View.GONE);
        viewHolder.tvName.setVisibility(View.GONE);
        viewHolder.tvDate.setVisibility(View.GONE);
        // Same stars calculation as the announcement list, "80" giving 4 and the fallback 60
        // giving 3, though the bar was just hidden.
        viewHolder.mRbLevel.setRating(MyStringUtil.parseIntOr(item.getDocLevel(), 60) / 20);
        viewHolder.tvType.setText(item.getDocKindName());
        // The TextView badge gets the kind name cut by safeSubstring to the range 0 to 2.
        viewHolder.ivLogo.setText(MyStringUtil.safeSubstring(item.getDocKindName(), 0, 2));
        viewHolder.tvBrief.setText(item.getNoticeTitle());
        // The number label carries the staff name and the registration date joined by two spaces,
        // standing in for the hidden name and date views.
        viewHolder.tvNumber.setText(MyStringUtil.concatStrings(item.getRegStaffName(), "  ", item.getRegDate()));
        // The status label shows only for an isRead of "F" in either letter case; null hides it.
        viewHolder.tvStatus.setVisibility("F".equalsIgnoreCase(item.getIsRead()) ? View.VISIBLE : View.GONE);
        // The count line joins three labelled values: comments from getCount1, score from
        // getCount2 and reads from getCount, each after its literal label.
        viewHolder.tvCount.setText(MyStringUtil.concatStrings("评论:", item.getCount1(), "  评分:", item.getCount2(), "  已读:", item.getCount()));
    }

    /**
     * Fields are assigned by KnowledgeCenterListAdapter$ViewHolder_ViewBinding using the ids in
     * these annotations.
     */
    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_item_list_knowledge_announce_type)
        TextView tvType;
        @BindView(R.id.tv_item_list_knowledge_announce_brief)
        TextView tvBrief;
        @BindView(R.id.tv_item_list_knowledge_announce_number)
        TextView tvNumber;
        @BindView(R.id.tv_item_list_knowledge_announce_name)
        TextView tvName;
        @BindView(R.id.tv_item_list_knowledge_announce_date)
        TextView tvDate;
        @BindView(R.id.iv_item_list_knowledge_announce_logo)
        TextView ivLogo;
        @BindView(R.id.rb_item_list_knowledge_announce_level)
        RatingBar mRbLevel;
        @BindView(R.id.tv_item_list_status_text_status)
        TextView tvStatus;
        @BindView(R.id.tv_item_list_knowledge_announce_count)
        TextView tvCount;

        ViewHolder(View convertView) {
            super(convertView);
        }
    }

}
