/*
 * Renders forum answers as list rows through ArrayAdapter, inflating a row only when none is
 * offered for reuse and caching its child views in a ViewHolder stored as the row's tag. For each
 * row, getView fills name, content and a relative date, and loads the avatar through the shared
 * Volley ImageLoader. When an answer has a parent id, getView searches the whole items list for
 * that parent and shows a quoted reply line. The parent search runs over the same list reference
 * handed to ArrayAdapter.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.entity.CompanyForumAnswer;
import com.velvenor.managebuilding.utils.DateUtil;
import com.velvenor.managebuilding.utils.FileUtil;

import java.util.Date;
import java.util.List;

public class CompanyForumTopicAnswerListAdapter extends ArrayAdapter<CompanyForumAnswer.actualObject> {

    private LayoutInflater inflater;
    private Context context;
    private ImageLoader imageLoader;
    /**
     * The same list reference given to super, kept so getView can scan every answer for a reply's
     * parent.
     */
    private List<CompanyForumAnswer.actualObject> items;

    public CompanyForumTopicAnswerListAdapter(Context context,
                                              List<CompanyForumAnswer.actualObject> items) {
        super(context, 0, items);
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        imageLoader = RequestManager.getImageLoader();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means there is no row to reuse. Otherwise the holder saved by setTag
        // is reused, and every field is rewritten below because reused rows keep their old
        // contents.
        if (convertView == null) {
            final View v;
            v = inflater.inflate(R.layout.layout_item_company_forum_topic_answer_list, parent, false);
            // The cast requires the layout's root to be a RelativeLayout, or a ClassCastException
            // is thrown here.
            holder = ViewHolder.create((RelativeLayout) v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CompanyForumAnswer.actualObject item = getItem(position);
        holder.name.setText(item.getRegStaffName());
        String pid = item.getPid();
        if (pid != null) {
            // Hidden first so that a row whose parent is not in the list shows no leftover quote.
            // The loop does not break, so if several items share the id the last match's text
            // stays. Example: a pid "7" matching an item named X with contents "ok" gives "@ X  :
            // ok".
            holder.reply.setVisibility(View.GONE);
            for (int i = 0; i < items.size(); i++) {
                if (pid.equals(items.get(i).getId())) {
                    String replyorName = items.get(i).getRegStaffName();
                    String replyorContent = items.get(i).getDiscussContents();
                    holder.reply.setText("@ " + replyorName + "  :  " + replyorContent);
                    holder.reply.setVisibility(View.VISIBLE);
                }

            }
        } else {
            holder.reply.setVisibility(View.GONE);
        }
        holder.content.setText(item.getDiscussContents());
        String pictrue = item.getPicture();
        // TextUtils.isEmpty treats null and "" alike, so either falls back to the default avatar.
        if (!TextUtils.isEmpty(pictrue)) {
            String path = FileUtil.getFilePath(pictrue);
            String url = ApiConst.getFileDownUrl(path);
            // Volley's listener shows avatar_default while loading and again if the request fails.
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(holder.avatar,
                    R.drawable.avatar_default, R
                            .drawable.avatar_default);
            imageLoader.get(url, listener);
        } else {
            holder.avatar.setImageResource(R.drawable.avatar_default);
        }
        String date = item.getRegDate();
        // Formats regDate relative to the current time using DateUtil.formatTimeAgo.
        String dates = DateUtil.formatTimeAgo(context, date, new Date());
        holder.date.setText(dates);
        // Returns the holder's root, which is the inflated row itself.
        return holder.root;
    }

    private static class ViewHolder {
        public final RelativeLayout root;
        public final RelativeLayout layout;
        public final ImageView avatar;
        public final TextView name;
        public final TextView date;
        public final TextView reply;
        public final TextView content;

        private ViewHolder(RelativeLayout root, RelativeLayout layout, ImageView avatar,
                           TextView name
                , TextView reply, TextView content, TextView date) {
            this.root = root;
            this.layout = layout;
            this.avatar = avatar;
            this.name = name;
            this.reply = reply;
            this.content = content;
            this.date = date;
        }

        public static ViewHolder create(RelativeLayout root) {
            RelativeLayout layout = (RelativeLayout) root.findViewById(R.id
                    .content_layout);
            ImageView avatar = (ImageView) root.findViewById(R.id.img_head);
            TextView name = (TextView) root.findViewById(R.id.tv_name);
            TextView reply = (TextView) root.findViewById(R.id.tv_reply);
            TextView content = (TextView) root.findViewById(R.id.tv_content);
            TextView date = (TextView) root.findViewById(R.id.tv_date);
            return new ViewHolder(root, layout, avatar, name, reply, content, date);
        }
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
