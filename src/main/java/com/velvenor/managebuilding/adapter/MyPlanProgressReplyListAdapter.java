/*
 * Builds ListView rows for a list of replies, showing each reply either on the current user's side
 * or on the other side of one row layout. getView inflates a row only when none is recycled,
 * caches its child views in a ViewHolder stored as the view tag, and reuses that holder on later
 * calls. Each call compares the reply's staff id with the current user's job number, ignoring
 * case. The result decides which half of the row is visible and which TextViews receive the date,
 * name and message.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ReplyOtherListBean;

import java.util.List;

public class MyPlanProgressReplyListAdapter extends ArrayAdapter<ReplyOtherListBean>
{
    private LayoutInflater inflater;
    private Context context;

    public MyPlanProgressReplyListAdapter(Context context, List<ReplyOtherListBean> objects)
    {
        // Passes 0 as the layout resource because getView is overridden and inflates its own row
        // layout.
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        if (convertView == null)
        {
            // Inflates with attachToRoot false so the ListView can add the row itself; the root is
            // cast to RelativeLayout because bindViews expects that type.
            convertView = inflater.inflate(R.layout.holder_simplelist_reply, parent, false);
            holder = ViewHolder.bindViews((RelativeLayout) convertView);
            convertView.setTag(holder);
        } else
        {
            // A recycled row already carries its holder in the tag, so the findViewById lookups
            // run once per inflated row rather than on every scroll.
            holder = (ViewHolder) convertView.getTag();
        }
        ReplyOtherListBean replyOtherListBean = getItem(position);
        if (replyOtherListBean == null)
        {
            // With no item, the row is returned as it was inflated or recycled, with no text set.
            return holder.rootLayout;
        }
        // A reply belongs to the current user when its staff id matches the user's job number
        boolean isMySelf = true;
        CurrentUser currentUser = CurrentUser.newInstance(context);
        if(replyOtherListBean.getRegStaffId().equalsIgnoreCase(currentUser.getJobNumber()))
        {
            isMySelf = true;
        }
        else
        {
            isMySelf = false;
        }
        if (isMySelf)
        {
            // Both halves get an explicit visibility on every call because a recycled row may last
            // have shown a reply from the other side.
            holder.otherLayout.setVisibility(View.GONE);
            holder.myLayout.setVisibility(View.VISIBLE);
            holder.myDateText.setText(replyOtherListBean.getRegDate());
            // The current user's own replies show a fixed label instead of the stored staff name.
            holder.myNameText.setText("我");
            holder.myMsgText.setText(replyOtherListBean.getReplyMsg());
        } else
        {
            holder.otherLayout.setVisibility(View.VISIBLE);
            holder.myLayout.setVisibility(View.GONE);
            holder.otherDateText.setText(replyOtherListBean.getRegDate());
            holder.otherNameText.setText(replyOtherListBean.getRegStaffName());
            holder.otherMsgText.setText(replyOtherListBean.getReplyMsg());
        }
        return holder.rootLayout;
    }

    /**
     * Caches the row root, the two side layouts and the date, message and name TextViews of each
     * side, so getView can fill them without further lookups.
     */
    private static class ViewHolder
    {
        public final RelativeLayout rootLayout;
        final RelativeLayout otherLayout;
        final RelativeLayout myLayout;
        final TextView otherDateText;
        final TextView otherMsgText;
        final TextView myDateText;
        final TextView myMsgText;
        final TextView myNameText;
        final TextView otherNameText;

        private ViewHolder(RelativeLayout rootLayout, RelativeLayout otherLayout, RelativeLayout myLayout, TextView otherDateText, TextView otherMsgText, TextView myDateText, TextView myMsgText, TextView myNameText, TextView otherNameText)
        {
            this.rootLayout = rootLayout;
            this.otherLayout = otherLayout;
            this.myLayout = myLayout;
            this.otherDateText = otherDateText;
            this.otherMsgText = otherMsgText;
            this.myDateText = myDateText;
            this.myMsgText = myMsgText;
            this.myNameText = myNameText;
            this.otherNameText = otherNameText;
        }

        /**
         * Looks up each child by id under the given root, so the root must be a row that contains
         * all of these ids with the cast types.
         */
        public static ViewHolder bindViews(RelativeLayout rootLayout)
        {
            RelativeLayout otherLayout = (RelativeLayout) rootLayout.findViewById(R.id.rl_other);
            RelativeLayout myLayout = (RelativeLayout) rootLayout.findViewById(R.id.rl_my);
            TextView otherDateText = (TextView) rootLayout.findViewById(R.id.tvOtherDate);
            TextView otherMsgText = (TextView) rootLayout.findViewById(R.id.tv_otherMsg);
            TextView myDateText = (TextView) rootLayout.findViewById(R.id.tvMyDate);
            TextView myMsgText = (TextView) rootLayout.findViewById(R.id.tvMyMsg);
            TextView myNameText = (TextView) rootLayout.findViewById(R.id.tv_myName);
            TextView otherNameText = (TextView) rootLayout.findViewById(R.id.tv_otherName);
            return new ViewHolder(rootLayout, otherLayout, myLayout, otherDateText, otherMsgText, myDateText, myMsgText, myNameText, otherNameText);
        }
    }
}
