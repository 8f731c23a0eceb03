/*
 * Lists weekly-plan projects in rows that hold three fixed labels plus the project's name,
 * partner, date and status. getView inflates a row only when no recycled view is given. It caches
 * the row's text views in a ViewHolder stored as the row's tag, then refills every field from the
 * item at that position.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.entity.WeekPlanProject;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.List;

public class WeekPlanProjectAdapter extends ArrayAdapter<WeekPlanProject.Project> {
    /**
     * Created once from the constructor's context and reused for every new row.
     */
    private LayoutInflater inflater;

    private static class ViewHolder {
        public final TextView dateText;
        public final TextView firstLabel;
        public final LinearLayout root;
        public final TextView secondLabel;
        public final TextView statusText;
        public final TextView thirdLabel;
        public final TextView nameText;
        public final TextView partnerText;

        private ViewHolder(LinearLayout root, TextView nameText, TextView partnerText, TextView dateText, TextView statusText, TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
            this.root = root;
            this.nameText = nameText;
            this.partnerText = partnerText;
            this.dateText = dateText;
            this.statusText = statusText;
            this.firstLabel = firstLabel;
            this.secondLabel = secondLabel;
            this.thirdLabel = thirdLabel;
        }

        /**
         * Looks up all seven text views once per inflated row. The arguments must keep the
         * constructor's parameter order, because they all share the type TextView and a swap would
         * still compile.
         */
        public static ViewHolder create(LinearLayout root) {
            return new ViewHolder(root, (TextView) root.findViewById(2131755885), (TextView) root.findViewById(2131755887), (TextView) root.findViewById(2131755889), (TextView) root.findViewById(2131755890), (TextView) root.findViewById(2131755884), (TextView) root.findViewById(2131755886), (TextView) root.findViewById(2131755888));
        }
    }

    public WeekPlanProjectAdapter(Context context, List<WeekPlanProject.Project> list) {
        // The resource id 0 goes unused because getView always inflates its own layout instead of
        // using ArrayAdapter's default row.
        super(context, 0, list);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView;
        ViewHolder holder;
        if (convertView == null) {
            rowView = this.inflater.inflate(2130968820, parent, false);
            holder = ViewHolder.create((LinearLayout) rowView);
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            // A recycled row carries the ViewHolder that was set as its tag when it was first
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        WeekPlanProject.Project project = getItem(position);
        // The labels are fixed strings, yet they are set on every call along with the item's
        // fields.
        holder.firstLabel.setText(2131298667);
        holder.secondLabel.setText(2131296892);
        holder.thirdLabel.setText(2131298156);
        holder.nameText.setText(project.getProjectName());
        holder.nameText.setTextColor(getContext().getResources().getColor(2131623954));
        holder.partnerText.setText(project.getPartaName());
        holder.dateText.setText(project.getRegDate());
        MyUtils.setStatusText(getContext(), holder.statusText, project.getDataStatus());
        return rowView;
    }
}
