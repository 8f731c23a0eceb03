/*
 * Renders message replies in a ListView, one row per reply showing the reply time, reply text and
 * content. getView reuses a recycled row and its tagged ViewHolder when one is passed in.
 * Otherwise it inflates a row and stores the holder in its tag, then fills the three fields from
 * the ReplyList at that position.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.ReplyList;

import java.util.List;

public class MessageReplyAdapter extends ArrayAdapter<ReplyList> {
    private Context context;
    private LayoutInflater inflater;

    public MessageReplyAdapter(Context context, List<ReplyList> items) {
        // Resource id 0 is enough because getView always inflates its own row.
        super(context, 0, items);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            LinearLayout newView = (LinearLayout) inflater.inflate(R.layout.listview_item_message_reply, parent,
                    false);
            holder = ViewHolder.create(newView);
            newView.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ReplyList message = getItem(position);

        // Time and reply text are inserted into format string resources through getString's format
        // arguments rather than shown raw.
        holder.tvReplyTime.setText(context.getString(R.string.format_replyTime, message.getReplyTime()));
        holder.tvReply.setText(context.getString(R.string.format_reply, message.getReply()));

        holder.tvContent.setText(message.getContent());

        return holder.root;
    }

    private static class ViewHolder {
        public final LinearLayout root;
        public final TextView tvReply;
        public final TextView tvReplyTime;
        public final TextView tvContent;

        private ViewHolder(LinearLayout root, TextView tvReply, TextView tvReplyTime, TextView tvContent) {
            this.root = root;
            this.tvReply = tvReply;
            this.tvReplyTime = tvReplyTime;
            this.tvContent = tvContent;
        }

        public static ViewHolder create(LinearLayout root) {
            TextView tvReply = (TextView) root.findViewById(R.id.tvReply);
            TextView tvReplyTime = (TextView) root.findViewById(R.id.tvReplyTime);
            // The content field is bound to the tvReplyContent id, not tvContent.
            TextView tvContent = (TextView) root.findViewById(R.id.tvReplyContent);
            return new ViewHolder(root, tvReply, tvReplyTime, tvContent);
        }
    }
}
