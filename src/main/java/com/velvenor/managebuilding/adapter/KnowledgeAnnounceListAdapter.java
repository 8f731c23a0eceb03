/*
 * Shows knowledge announcement entries as list rows on top of BaseButterKnifeAdapter. The
 * constructor passes the activity and data list to the base class, setLayoutId and initHolder
 * supply the row layout and a ViewHolder whose fields the matching ViewBinding class assigns, and
 * initView forwards each item to bindDetail. bindDetail writes the item's kind, title, number,
 * staff name, check date, level and read flag into that holder. KnowledgeCenterListAdapter returns
 * the same row layout and a holder of the same shape but fills it differently.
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

public class KnowledgeAnnounceListAdapter extends BaseButterKnifeAdapter<KnowledgeAnnounceDetail> {

    public KnowledgeAnnounceListAdapter(BaseVolleyActivity baseVolleyActivity, ArrayList<KnowledgeAnnounceDetail> dataList) {
        super(baseVolleyActivity, dataList);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_list_knowledge_announce;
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
     * Casts the holder to this class's ViewHolder, so it only accepts holders created by
     * initHolder; any other BaseViewHolder throws ClassCastException here.
     */
    protected void bindDetail(KnowledgeAnnounceDetail item, BaseViewHolder baseViewHolder, int position) {
        ViewHolder viewHolder = (ViewHolder) baseViewHolder;
        viewHolder.mRbLevel.setVisibility(View.VISIBLE);
        // The level text is divided by 20 to get stars: "100" gives 5 and "80" gives 4, and 60 is
        // passed to parseIntOr as the fallback, which gives 3.
        viewHolder.mRbLevel.setRating(MyStringUtil.parseIntOr(item.getDocLevel(), 60) / 20);
        viewHolder.tvType.setText(item.getDocKindName());
        // ivLogo is a TextView here, given the kind name cut by safeSubstring to the range 0 to 2
        // as a short text badge beside the full kind name set above.
        viewHolder.ivLogo.setText(MyStringUtil.safeSubstring(item.getDocKindName(), 0, 2));
        viewHolder.tvBrief.setText(item.getNoticeTitle());
        viewHolder.tvNumber.setText(item.getDocKnowledgeNo());
        viewHolder.tvName.setText(item.getRegStaffName());
        viewHolder.tvDate.setText(item.getCheckDate());
        // The status label shows only when isRead equals "F" in either letter case; any other
        // value, null included, hides it, since equalsIgnoreCase returns false for null.
        viewHolder.tvStatus.setVisibility("F".equalsIgnoreCase(item.getIsRead()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Its fields are assigned by KnowledgeAnnounceListAdapter$ViewHolder_ViewBinding, which uses
     * the ids named in the BindView annotations.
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

        ViewHolder(View convertView) {
            super(convertView);
        }
    }
}
