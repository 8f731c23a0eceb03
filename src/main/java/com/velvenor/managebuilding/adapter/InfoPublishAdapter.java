/*
 * Lists LatestAnnounceMent.AnnounceMentDetail items with a title, plain-text description, status
 * text, registration date, kind name and an optional attachment name. initView casts each item and
 * calls bindAnnouncementView. The attachment name opens an ExtraDownLoadDialogFragment. The more
 * icon opens a PopupMenu built by createPopupMenu, whose choices go to the Callback given to the
 * constructor. The adapter changes no data itself: viewing, publishing and withdrawing are left to
 * the callback's owner.
 */
package com.velvenor.managebuilding.adapter;

import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.LatestAnnounceMent;
import com.velvenor.managebuilding.ui.ExtraDownLoadDialogFragment;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class InfoPublishAdapter extends BaseButterKnifeAdapter {

    /**
     * Set once in the constructor, and every popup menu action is delivered here.
     */
    private Callback callback;

    public interface Callback {
        /**
         * Called for the menu_download item.
         */
        void onView(LatestAnnounceMent.AnnounceMentDetail announcement);

        void onPublish(LatestAnnounceMent.AnnounceMentDetail announcement);

        void onWithdraw(LatestAnnounceMent.AnnounceMentDetail announcement);
    }


    /**
     * The list goes to the base adapter, and the callback is kept for the popup menus.
     */
    public InfoPublishAdapter(BaseVolleyActivity context, ArrayList<LatestAnnounceMent.AnnounceMentDetail> list, Callback callback) {
        super(context, list);
        this.callback = callback;
    }

    @Override
    protected int setLayoutId() {
        return 2130968689;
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
        holder.tvBrief.setText(announcement.getNoticeTitle());
        // Html.fromHtml parses the markup and toString drops the styling, so the description shows
        // as plain text.
        holder.tvContentDesc.setText(Html.fromHtml(announcement.getDocContentDesc()).toString());
        // MyUtils.setStatusTextOnly chooses the tvIsRead text from getDataStatus. The same status
        // also decides the more icon below.
        MyUtils.setStatusTextOnly(context, holder.tvIsRead, announcement.getDataStatus());
        // Rows here show the registration date, not the check date used by InfoCheckAdapter.
        holder.tvDate.setText(announcement.getRegDate());
        holder.tvType.setText(announcement.getDocKindName());
        holder.tvFileName.setVisibility(MyStringUtil.isEmptyOrNullText(announcement.getFileOriginalName()) ? View.GONE : View.VISIBLE);
        holder.tvFileName.setText(announcement.getFileOriginalName());
        holder.tvFileName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when the file path is empty or null, even if a file name is
                // shown.
                if (!MyStringUtil.isEmptyOrNullText(announcement.getFilePath())) {
                    String fileUrl = announcement.getFilePath();
                    DialogUtil.showDialogFragment(context, ExtraDownLoadDialogFragment.newInstance("", fileUrl), "");
                }
            }
        });

        // The more menu is only offered for new or aborted announcements
        if (!MyStringUtil.equalsTrimmedIgnoreCase("new", announcement.getDataStatus())
                && !MyStringUtil.equalsTrimmedIgnoreCase("abort", announcement.getDataStatus())) {
            // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not
            // the menu is offered.
            holder.ivMore.setVisibility(View.INVISIBLE);
        } else {
            holder.ivMore.setVisibility(View.VISIBLE);
        }
        // The listener is attached in both branches. It captures this row's announcement and
        // replaces any listener left from a recycled row.
        holder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createPopupMenu(v, announcement).show();
            }
        });
    }

    /**
     * Builds a new menu on each click, anchored to the clicked view, so no menu state carries over
     * between rows or clicks.
     */
    private PopupMenu createPopupMenu(View v, final LatestAnnounceMent.AnnounceMentDetail announcement) {
        PopupMenu popupMenu = new PopupMenu(context, v);
        popupMenu.inflate(2131820554);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Example: choosing menu_withdraw calls onWithdraw with the row's announcement and
                // returns true to mark the click handled, while any other id returns false.
                switch (item.getItemId()) {
                    case R.id.menu_download:
                        callback.onView(announcement);
                        return true;
                    case R.id.menu_withdraw:
                        callback.onWithdraw(announcement);
                        return true;
                    case R.id.menu_announcement:
                        callback.onPublish(announcement);
                        return true;
                    default:
                        return false;
                }
            }
        });
        return popupMenu;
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
        TextView tvIsRead;
        @BindView(2131755367)
        TextView tvFileName;
        @BindView(R.id.ivMore)
        ImageView ivMore;

        ViewHolder(View view) {
            super(view);
        }
    }
}
