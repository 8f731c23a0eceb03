/*
 * Lists PersonalScoreContent entries in item_personal_score rows through ArrayAdapter. getView
 * inflates a row only when no view is recycled, and caches the row's views in a ViewHolder stored
 * as the view's tag. It then fills the assignee, source, remark, reward and punishment lines and a
 * status text. The mode string given at construction affects only isEmpty.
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
import com.velvenor.managebuilding.entity.PersonalScoreList;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.List;

/**
 * <p>个人中心表彰处罚Adapter</p>
 */
public class PersonalScoreListAdapter extends ArrayAdapter<PersonalScoreList.PersonalScoreContent> {

    /**
     * Caches the row's views so that findViewById runs once per inflated row rather than on every
     * getView.
     */
    private static class ViewHolder {
        public final LinearLayout rootLayout;
        public final TextView statusView;
        public final TextView remarkView;
        public final TextView rewardView;
        public final TextView extraView;
        public final TextView punishView;
        public final TextView payStaffView;
        public final TextView inStaffView;
        public final LinearLayout extraLayout;

        private ViewHolder(LinearLayout rootLayout, TextView statusView, TextView remarkView,
                           TextView rewardView, TextView extraView, TextView punishView, TextView payStaffView, TextView inStaffView, LinearLayout extraLayout) {
            this.rootLayout = rootLayout;
            this.statusView = statusView;
            this.remarkView = remarkView;
            this.rewardView = rewardView;
            this.extraView = extraView;
            this.punishView = punishView;
            this.payStaffView = payStaffView;
            this.inStaffView = inStaffView;
            this.extraLayout = extraLayout;
        }

        /**
         * Looks up each child view by id from the inflated root. The root must come from
         * item_personal_score for these casts to hold.
         */
        public static ViewHolder create(LinearLayout rootLayout) {
            TextView statusView = (TextView) rootLayout.findViewById(R.id.tvStatus);
            TextView remarkView = (TextView) rootLayout.findViewById(R.id.tvRemark);
            TextView rewardView = (TextView) rootLayout.findViewById(R.id.tvRewValue);
            TextView extraView = (TextView) rootLayout.findViewById(R.id.tvExtraValue);
            TextView punishView = (TextView) rootLayout.findViewById(R.id.tvPunValue);
            TextView payStaffView = (TextView) rootLayout.findViewById(R.id.tvPayStaff);
            TextView inStaffView = (TextView) rootLayout.findViewById(R.id.tvInStaff);
            LinearLayout extraLayout = (LinearLayout) rootLayout.findViewById(R.id.llExtraValue);

            return new ViewHolder(rootLayout, statusView, remarkView, rewardView, extraView,
                    punishView, payStaffView, inStaffView, extraLayout);
        }
    }

    private LayoutInflater inflater;
    /**
     * Compared against "approval" in isEmpty, which calls equals on it, so it must be non-null
     * there.
     */
    private String mode;

    public PersonalScoreListAdapter(Context context,
                                    List<PersonalScoreList.PersonalScoreContent> data,
                                    String pMode) {
        // Resource id 0 is passed because getView inflates its own layout and never uses
        // ArrayAdapter's default view creation.
        super(context, 0, data);
        inflater = LayoutInflater.from(context);
        mode = pMode;
    }



    @Override
    public boolean isEmpty() {
        // Reports empty only in approval mode with no items. For example, mode "approval" with 0
        // items gives true, while the same empty list in any other mode gives false, so the empty
        // view appears only in approval mode.
        return mode.equals("approval") && super.isEmpty();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            LinearLayout rootLayout = (LinearLayout) inflater.inflate(R.layout
                    .item_personal_score, parent, false);
            holder = ViewHolder.create(rootLayout);
            convertView = rootLayout;
            // Tagging the view with its holder lets the else branch recover the holder when this
            // view comes back as convertView.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PersonalScoreList.PersonalScoreContent content = getItem(position);

        // The assignee and source lines put fixed Chinese prefixes before the staff names.
        holder.inStaffView.setText(MyStringUtil.concatStrings(new String[]{"派予：" , content.getInStaffName()}));
        holder.payStaffView.setText(MyStringUtil.concatStrings(new String[]{"来源：" , content.getPayStaffName()}));
        holder.remarkView.setText(content.getRemark());
        // The reward and punishment values fill the scoreReward and scorePun format strings
        // through Context.getString.
        holder.rewardView.setText(getContext().getString(R.string.scoreReward,content
                .getRewValue()));
        holder.punishView.setText(getContext().getString(R.string.scorePun,content.getPunValue()));

        // MyUtils sets the status view's text from the content's data status.
        MyUtils.setStatusTextOnly(getContext(), holder.statusView, content.getDataStatus());

        // rootLayout is the same view as convertView, whether it was just inflated or recycled.
        return holder.rootLayout;
    }
}
