/*
 * Shows a ranked score list through an ArrayAdapter of ScoreRank, one row per entry in list order.
 * getView inflates a row the first time, stores a ViewHolder of its views as the row's tag, and
 * reads that tag back when a row is reused. The rank shown is the position plus one, and period
 * decides whether the three value columns show monthly or yearly figures.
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
import com.velvenor.managebuilding.entity.ScoreRank;

import java.util.List;

public class ScoreRankListAdapter extends ArrayAdapter<ScoreRank> {
    private LayoutInflater inflater;
    private String period;

    /**
     * Caches the row's views, so findViewById runs once per inflated row and not on every bind.
     */
    private static class ViewHolder {
        public final LinearLayout root;
        public final TextView rankNumber;
        public final TextView staffName;
        public final TextView firstValue;
        public final TextView secondValue;
        public final TextView thirdValue;

        private ViewHolder(LinearLayout root, TextView rankNumber, TextView staffName, TextView firstValue, TextView secondValue, TextView thirdValue) {
            this.root = root;
            this.rankNumber = rankNumber;
            this.staffName = staffName;
            this.firstValue = firstValue;
            this.secondValue = secondValue;
            this.thirdValue = thirdValue;
        }

        public static ViewHolder create(LinearLayout root) {
            TextView rankNumber = (TextView) root.findViewById(R.id.tv_rankNumber);
            TextView personName = (TextView) root.findViewById(R.id.tv_personName);
            TextView score = (TextView) root.findViewById(2131755808);
            TextView reward = (TextView) root.findViewById(R.id.tv_reward);
            TextView lost = (TextView) root.findViewById(R.id.tv_lost);
            // The score, reward and lost views become firstValue, secondValue and thirdValue in
            // that order, the three columns that getView fills.
            return new ViewHolder(root, rankNumber, personName, score, reward, lost);
        }
    }

    public ScoreRankListAdapter(Context context, List<ScoreRank> objects, String period) {
        // Resource 0 is passed because getView inflates its own layout and never relies on
        // ArrayAdapter's.
        super(context, 0, objects);
        this.inflater = LayoutInflater.from(context);
        this.period = period;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ScoreRankListAdapter.ViewHolder holder = null;
        if (convertView == null) {
            LinearLayout root = (LinearLayout) this.inflater.inflate(2130968790, parent, false);
            holder = ViewHolder.create(root);
            convertView = root;
            convertView.setTag(holder);
        } else {
            // A reused row always carries the holder set on first inflation, because every view
            // this method returns gets its tag there.
            holder = (ViewHolder) convertView.getTag();
        }
        ScoreRank item = getItem(position);
        // Rank comes from the position, e.g. the third item shows 3, so the order of objects
        // decides the ranking shown.
        holder.rankNumber.setText(String.valueOf(position + 1));
        holder.staffName.setText(item.getStaffName());
        // Period is compared ignoring case. Only month or year fill the three columns; any other
        // value leaves them as they were.
        if ("month".equalsIgnoreCase(this.period)) {
            holder.firstValue.setText(item.getMonth());
            holder.secondValue.setText(item.getMonthRewvalue());
            holder.thirdValue.setText(item.getMonthPunvalue());
        }
        if ("year".equalsIgnoreCase(this.period)) {
            holder.firstValue.setText(item.getYearSumvalue());
            holder.secondValue.setText(item.getYearRewvalue());
            holder.thirdValue.setText(item.getYearPunvalue());
        }
        // holder.root is the same view as convertView, either freshly inflated or the reused row
        // whose tag held this holder.
        return holder.root;
    }
}
