/*
 * Renders received messages in a ListView. Each row shows the sender, send time, content, an
 * unread marker and a round letter avatar. getView inflates a row only when no recycled view is
 * passed in, and keeps its ViewHolder in the view's tag so later calls skip the id lookups. It
 * then fills every field from the Message at that position.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.Message;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.List;

public class MessageReceiveListAdapter extends ArrayAdapter<Message> {
    private Context context;
    private LayoutInflater inflater;

    public MessageReceiveListAdapter(Context context, List<Message> items) {
        // Resource id 0 is passed because getView always supplies its own inflated row.
        super(context, 0, items);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params without adding it to the parent.
            LinearLayout newView = (LinearLayout) inflater.inflate(R.layout.listview_item_message_list, parent,
                    false);
            holder = ViewHolder.create(newView);
            newView.setTag(holder);
        } else {
            // A recycled view must be one this adapter created, because its tag is cast to
            // ViewHolder.
            holder = (ViewHolder) view.getTag();
        }
        Message message = getItem(position);
        holder.tvUserName.setText(message.getUserName());
        holder.tvSendTime.setText(message.getSendTime());
        holder.tvContent.setText(message.getContent());
        String ifRead = message.getIfRead();
        // Only "F", in either case, shows the unread marker. Null or any other value hides it with
        // INVISIBLE, which keeps its space in the row.
        if (ifRead != null && ifRead.equalsIgnoreCase("F")) {
            holder.tvUnread.setVisibility(View.VISIBLE);
        } else {
            holder.tvUnread.setVisibility(View.INVISIBLE);
        }
        // The avatar is a round drawable on a light gray fill, showing the text that safeSubstring
        // returns for range 0 to 1 of the user name.
        TextDrawable drawable = TextDrawable.builder().beginConfig().fontSize(50)
                .endConfig()
                .buildRound(MyStringUtil.safeSubstring(message.getUserName(), 0, 1),
                        context.getResources().getColor(R.color.mdtp_light_gray));
        holder.ivAvatar.setImageDrawable(drawable);
        return holder.root;
    }

    private static class ViewHolder {
        public final LinearLayout root;
        public final TextView tvUserName;
        public final TextView tvSendTime;
        public final TextView tvContent;
        public final TextView tvUnread;
        public final ImageView ivAvatar;

        private ViewHolder(LinearLayout root, TextView tvUserName, TextView tvSendTime, TextView tvContent, TextView
                tvUnread, ImageView ivAvatar) {
            this.root = root;
            this.tvUserName = tvUserName;
            this.tvSendTime = tvSendTime;
            this.tvContent = tvContent;
            this.tvUnread = tvUnread;
            this.ivAvatar = ivAvatar;
        }

        public static ViewHolder create(LinearLayout root) {
            TextView tvUserName = (TextView) root.findViewById(R.id.tvUserName);
            TextView tvSendTime = (TextView) root.findViewById(R.id.tvSendTime);
            TextView tvContent = (TextView) root.findViewById(R.id.tvContent);
            TextView tvUnread = (TextView) root.findViewById(R.id.tvUnread);
            // The avatar image is looked up under the ivLogo id.
            ImageView ivAvatar = (ImageView) root.findViewById(R.id.ivLogo);
            return new ViewHolder(root, tvUserName, tvSendTime, tvContent, tvUnread, ivAvatar);
        }
    }
}
