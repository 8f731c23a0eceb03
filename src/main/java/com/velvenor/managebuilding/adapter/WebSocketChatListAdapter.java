/*
 * Renders chat messages as rows that show either the current user's bubble or another speaker's
 * bubble. The base adapter inflates the layout, creates the holder through initHolder and fills it
 * through initView, which passes the work to bindMessage. bindMessage compares each message's
 * speaker id with the current user's name to pick a side. It then fills that side's date, name and
 * HTML content.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ImageTextUtil;
import com.velvenor.managebuilding.entity.ChatMsg;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.ArrayList;
import java.util.Date;

public class WebSocketChatListAdapter extends BaseButterKnifeAdapter<ChatMsg.MessageContent> {
    /**
     * Kept as a Context because CurrentUser and ImageTextUtil need it on every bind.
     */
    private Context chatContext;

    protected class ViewHolder extends BaseViewHolder {
        @BindView(2131758083)
        TextView tvMe;
        @BindView(2131758084)
        TextView tvMyDate;
        @BindView(2131758085)
        TextView tvMyReply;
        @BindView(2131758082)
        RelativeLayout rlMyReply;
        @BindView(2131758079)
        TextView tvReplyName;
        @BindView(2131758080)
        TextView tvReplyDate;
        @BindView(2131758081)
        TextView tvOtherReply;
        @BindView(2131758078)
        RelativeLayout rlOtherReply;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public WebSocketChatListAdapter(BaseVolleyActivity baseVolleyActivity, ArrayList<ChatMsg.MessageContent> arrayList) {
        super(baseVolleyActivity, arrayList);
        this.chatContext = baseVolleyActivity;
    }

    @Override
    protected int setLayoutId() {
        return 2130969257;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initView(ChatMsg.MessageContent messageContent, BaseViewHolder baseViewHolder, int position) {
        bindMessage(messageContent, baseViewHolder, position);
    }

    // Own messages go to the right-hand layout, everyone else's to the left-hand one.
    protected void bindMessage(ChatMsg.MessageContent messageContent, BaseViewHolder baseViewHolder, int position) {
        ViewHolder viewHolder = (ViewHolder) baseViewHolder;
        // The match ignores case, so a speaker id of "Admin" counts as the user "admin".
        // CurrentUser is fetched again for each row, and a null speaker id throws here.
        if (messageContent.getSpeakerId().equalsIgnoreCase(CurrentUser.newInstance(this.chatContext).getName())) {
            // Both layouts are set on every bind, because a recycled row may still show the other
            // side.
            viewHolder.rlOtherReply.setVisibility(View.GONE);
            viewHolder.rlMyReply.setVisibility(View.VISIBLE);
            // getOccureTime is read as milliseconds since the epoch and shown on a 24-hour clock
            // down to the second.
            viewHolder.tvMyDate.setText(MyDateUtil.formatWithPatternSafe(new Date(messageContent.getOccureTime()), "yyyy-MM-dd HH:mm:ss"));
            viewHolder.tvMe.setText(messageContent.getSpeakerName());
            viewHolder.tvMyReply.setMovementMethod(ScrollingMovementMethod.getInstance());
            // A TextView keeps only one movement method, so this call replaces the scrolling one
            // set just before. LinkMovementMethod extends ScrollingMovementMethod, so the text
            // still scrolls and its links also respond to taps.
            viewHolder.tvMyReply.setMovementMethod(LinkMovementMethod.getInstance());
            ImageTextUtil.setHtmlText(this.chatContext, viewHolder.tvMyReply, messageContent.getContent());
            // Returning here keeps the other-speaker branch below from undoing the visibility just
            // set.
            return;
        }
        viewHolder.rlOtherReply.setVisibility(View.VISIBLE);
        viewHolder.rlMyReply.setVisibility(View.GONE);
        viewHolder.tvReplyDate.setText(MyDateUtil.formatWithPatternSafe(new Date(messageContent.getOccureTime()), "yyyy-MM-dd HH:mm:ss"));
        viewHolder.tvReplyName.setText(messageContent.getSpeakerName());
        viewHolder.tvOtherReply.setMovementMethod(ScrollingMovementMethod.getInstance());
        viewHolder.tvOtherReply.setMovementMethod(LinkMovementMethod.getInstance());
        ImageTextUtil.setHtmlText(this.chatContext, viewHolder.tvOtherReply, messageContent.getContent());
    }
}
