/*
 * Shows announcements, held as LatestAnnounceMent.AnnounceMentDetail items, in a list with no
 * per-row menu. The base adapter gets holders from initHolder and fills each row through initView,
 * which casts the item and calls bindAnnouncementView. That method sets the title, HTML
 * description, check date, kind name and an optional attachment name. Tapping the attachment name
 * opens an ExtraDownLoadDialogFragment for the item's file path, through DialogUtil and the
 * inherited context.
 */
package com.velvenor.managebuilding.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.LatestAnnounceMent;
import com.velvenor.managebuilding.ui.ExtraDownLoadDialogFragment;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class InfoCheckAdapter extends BaseButterKnifeAdapter {
    public InfoCheckAdapter(BaseVolleyActivity context, ArrayList list) {
        super(context, list);
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    protected int setLayoutId() {
        return 2130968688;
    }


    @Override
    protected void initView(Object entity, BaseButterKnifeAdapter.BaseViewHolder holder, int position) {
        LatestAnnounceMent.AnnounceMentDetail announcement = (LatestAnnounceMent.AnnounceMentDetail) entity;
        bindAnnouncementView(announcement, holder, position);
    }

    @Override
    protected BaseButterKnifeAdapter<LatestAnnounceMent.AnnounceMentDetail>.BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindAnnouncementView(final LatestAnnounceMent.AnnounceMentDetail announcement, BaseButterKnifeAdapter<LatestAnnounceMent.AnnounceMentDetail>.BaseViewHolder h, int position) {
        ViewHolder holder = (ViewHolder) h;
        // The read-state view is hidden on every row of this list.
        holder.isRead.setVisibility(View.GONE);
        holder.tvBrief.setText(announcement.getNoticeTitle());
        // A null description becomes an empty string before Html.fromHtml, and the result is set
        // as styled text, so markup in the description is rendered.
        holder.tvContentDesc.setText(Html.fromHtml(announcement.getDocContentDesc() == null ? "" : announcement.getDocContentDesc()));
        holder.tvDate.setText(announcement.getCheckDate());
        holder.tvType.setText(announcement.getDocKindName());
        // Example: with no original file name the name view is GONE, so no one can tap it and its
        // click listener below is not reached for that row.
        holder.tvFileName.setVisibility(MyStringUtil.isEmptyOrNullText(announcement.getFileOriginalName()) ? View.GONE : View.VISIBLE);
        holder.tvFileName.setText(announcement.getFileOriginalName());
        holder.tvFileName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file path is checked separately from the displayed name, so a row that shows
                // a name but has no path does nothing when tapped.
                if (!MyStringUtil.isEmptyOrNullText(announcement.getFilePath())) {
                    String fileUrl = announcement.getFilePath();
                    DialogUtil.showDialogFragment(context, ExtraDownLoadDialogFragment.newInstance("", fileUrl), "");
                }
            }
        });
    }

    protected class ViewHolder extends BaseButterKnifeAdapter<LatestAnnounceMent.AnnounceMentDetail>.BaseViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_brief)
        TextView tvBrief;
        @BindView(R.id.tv_contentDesc)
        TextView tvContentDesc;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(2131755580)
        TextView isRead;
        @BindView(2131755367)
        TextView tvFileName;
        @BindView(R.id.ivMore)
        ImageView ivMore;

        ViewHolder(View view) {
            super(view);
            // The more icon is hidden for every row of this adapter, once when the holder is
            // created rather than on each bind.
            ivMore.setVisibility(View.GONE);
        }
    }
}
