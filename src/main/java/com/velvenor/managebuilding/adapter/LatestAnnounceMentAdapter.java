/*
 * Lists the latest announcements, one row per AnnounceMentDetail, with its kind, title, number,
 * registering staff, publish date and an unread marker. The overridden hooks give the row layout
 * and build the holder. initView casts each item and hands it to bindAnnounce to fill the row.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.LatestAnnounceMent;

import java.util.ArrayList;

public class LatestAnnounceMentAdapter extends BaseButterKnifeAdapter {
    public LatestAnnounceMentAdapter(BaseVolleyActivity activity, ArrayList arrayList) {
        super(activity, arrayList);
    }

    protected int setLayoutId() {
        return R.layout.item_latest_announcemnet;
    }

    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(2131755580)
        TextView isRead;
        @BindView(2131755414)
        TextView tvBrief;
        @BindView(2131755417)
        TextView tvDate;
        @BindView(2131755410)
        TextView tvName;
        @BindView(2131755415)
        TextView tvNumber;
        @BindView(2131755377)
        TextView tvType;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Always false, so an attached empty view is never shown in place of the list.
     */
    public boolean isEmpty() {
        return false;
    }

    protected void bindAnnounce(LatestAnnounceMent.AnnounceMentDetail announceMentDetail, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvType.setText(announceMentDetail.getDocKindName());
        // The marker shows only for an isRead of F in either case. 'f' or 'F' makes it visible,
        // while null, 'T' or any other text hides it with GONE, which also frees its space.
        viewHolder.isRead.setVisibility((announceMentDetail.getIsRead() == null || !"F".equalsIgnoreCase(announceMentDetail.getIsRead())) ? View.GONE : View.VISIBLE);
        viewHolder.tvBrief.setText(announceMentDetail.getTitle());
        viewHolder.tvNumber.setText(announceMentDetail.getDocKnowledgeNo());
        viewHolder.tvName.setText(announceMentDetail.getRegStaffName());
        viewHolder.tvDate.setText(announceMentDetail.getPublishDate());
    }

    @Override
    protected void initView(Object o, BaseViewHolder holder, int position) {
        // Items must be AnnounceMentDetail; any other type makes this cast throw.
        bindAnnounce((LatestAnnounceMent.AnnounceMentDetail) o, holder, position);
    }
}
