/*
 * Fills each row of a list of sent messages with the receiver's name, send time and content, plus
 * a round letter avatar. getView reuses a recycled row when the list passes one. It creates a
 * ViewHolder only when it inflates a new row and stores it as the row's tag, so later calls read
 * the cached child views from the tag instead of searching the layout again.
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
import com.velvenor.managebuilding.entity.Message;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.List;

/**
 * Items come from the List handed to ArrayAdapter. The resource id 0 passed to super is never
 * used, because getView is overridden and inflates its own layout.
 */
public class MessageSendListAdapter extends ArrayAdapter<Message> {
    private LayoutInflater inflater;
    /**
     * Kept so that each bind can read the avatar background color from resources.
     */
    private Context mContext;

    public MessageSendListAdapter(Context context, List<Message> items) {
        super(context, 0, items);
        inflater = LayoutInflater.from(context);
        mContext=context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The parent only supplies layout params and the row is not attached to it, as an
            // adapter's returned view must be. The cast on the next line requires the layout's
            // root to be a LinearLayout.
            convertView = inflater.inflate(2130968715, parent, false);
            viewHolder = ViewHolder.create((LinearLayout)convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Message item = getItem(position);
        // A null item returns the row as it is and skips every setter below.
        if (item == null) {
            return viewHolder.rootView;
        }

        String name = item.getReceiverName();// 联系人名字显示
        viewHolder.nameView.setText(name);
        viewHolder.timeView.setText(item.getSendTime());// 消息时间
        viewHolder.contentView.setText(item.getContent());// 消息内容
        // INVISIBLE rather than GONE keeps the badge's space in the row, so the other views do not
        // shift.
        viewHolder.badgeView.setVisibility(View.INVISIBLE);//未读消息数量

        // Builds a new round drawable on every bind. Its text is MyStringUtil.safeSubstring(name,
        // 0, 1) at font size 50, and its background is the color read from the color resource.
        TextDrawable drawable = TextDrawable.builder().beginConfig()
                .fontSize(50)
                .endConfig()
                .buildRound(MyStringUtil.safeSubstring(name, 0, 1), mContext.getResources().getColor(2131624057));
        viewHolder.avatarView.setImageDrawable(drawable);
        return viewHolder.rootView;
    }

    /**
     * Caches the child views that create finds once per inflated row. All fields are final, so a
     * holder stays tied to the one row it was made for.
     */
    private static class ViewHolder {
        public final LinearLayout rootView;
        public final TextView nameView;
        public final TextView timeView;
        public final TextView contentView;
        public final TextView badgeView;
        public final ImageView avatarView;

        private ViewHolder(LinearLayout rootView, TextView nameView,
                           TextView timeView, TextView contentView,
                           TextView badgeView,ImageView avatarView) {
            this.rootView = rootView;
            this.nameView = nameView;
            this.timeView = timeView;
            this.contentView = contentView;
            this.badgeView = badgeView;
            this.avatarView = avatarView;
        }

        public static ViewHolder create(LinearLayout rootView) {
            TextView nameView = (TextView) rootView.findViewById(2131755649);
            TextView timeView = (TextView) rootView.findViewById(2131755650);
            TextView contentView = (TextView) rootView.findViewById(2131755651);
            TextView badgeView = (TextView) rootView.findViewById(2131755648);
            ImageView avatarView = (ImageView) rootView.findViewById(2131755335);
            return new ViewHolder(rootView, nameView, timeView, contentView, badgeView,avatarView);
        }
    }
}
