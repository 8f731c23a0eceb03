/*
 * Shows knowledge announcement entries from the reader's side: each row carries the reader's
 * picture, name and read date plus a read count. It builds on BaseButterKnifeAdapter like
 * KnowledgeAnnounceListAdapter, with its own row layout and a ViewHolder that adds the picture and
 * count views. initView forwards each item to bindDetail, which fills the holder and starts
 * loading the picture through PictureUtil.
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
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.widget.RoundImageView;

import java.util.ArrayList;

public class KnowledgeAnnounceReadListAdapter extends BaseButterKnifeAdapter<KnowledgeAnnounceDetail> {

    public KnowledgeAnnounceReadListAdapter(BaseVolleyActivity baseVolleyActivity, ArrayList<KnowledgeAnnounceDetail> dataList) {
        super(baseVolleyActivity, dataList);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_list_knowledge_announce_read;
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
     * Casts to this class's ViewHolder, so only holders created by initHolder are accepted.
     */
    protected void bindDetail(KnowledgeAnnounceDetail item, BaseViewHolder baseViewHolder, int position) {
        ViewHolder viewHolder = (ViewHolder) baseViewHolder;
        // This row never shows a level, so the rating bar is hidden and no rating is set.
        viewHolder.mRbLevel.setVisibility(View.GONE);
        // The type label is built by concatStrings from the literal label 读者, the reader name, a
        // dash and the read date, so it shows the reader instead of the document kind.
        viewHolder.tvType.setText(MyStringUtil.concatStrings("读者", item.getReadeName(), " - ", item.getReadeDate()));
        // The default image resource is passed for both of PictureUtil's image arguments, so the
        // same image stands in whichever of those cases applies.
        PictureUtil.loadImage(item.getPicture(), viewHolder.ivPic, R.mipmap.icon_default_image, R.mipmap.icon_default_image, 0);

        viewHolder.tvBrief.setText(item.getNoticeTitle());
        // In this row the number label carries the document kind name, not the knowledge number
        // used by KnowledgeAnnounceListAdapter.
        viewHolder.tvNumber.setText(item.getDocKindName());
        viewHolder.tvName.setText(item.getRegStaffName());
        viewHolder.tvDate.setText(item.getCheckDate());
        // The status label shows only for an isRead of "F" in either letter case; null or any
        // other value hides it.
        viewHolder.tvStatus.setVisibility("F".equalsIgnoreCase(item.getIsRead()) ? View.VISIBLE : View.GONE);
        // Read count prefixed with the literal label 已读： through concatStrings.
        viewHolder.tvCount.setText(MyStringUtil.concatStrings("已读：", item.getCount()));
    }

    /**
     * Fields are assigned by KnowledgeAnnounceReadListAdapter$ViewHolder_ViewBinding using the ids
     * named in these annotations.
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
        @BindView(R.id.iv_item_list_knowledge_announce_read_pic)
        RoundImageView ivPic;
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
