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

/**
 * ArrayAdapter for week plan projects that reuses rows through a holder stored in each row's tag.
 */
public class WeekPlanProjectAdapter extends ArrayAdapter<WeekPlanProject.Project> {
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

        /**
         * Argument order must match create(): name, partner, date, status, then the three labels.
         */
        private ViewHolder(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
            this.root = linearLayout;
            this.nameText = textView;
            this.partnerText = textView2;
            this.dateText = textView3;
            this.statusText = textView4;
            this.firstLabel = textView5;
            this.secondLabel = textView6;
            this.thirdLabel = textView7;
        }

        /**
         * Every id must exist in the row layout. A missing one leaves a null field that fails on
         * bind, and a non-TextView id fails the cast.
         */
        public static ViewHolder create(LinearLayout linearLayout) {
            return new ViewHolder(linearLayout, (TextView) linearLayout.findViewById(2131755885), (TextView) linearLayout.findViewById(2131755887), (TextView) linearLayout.findViewById(2131755889), (TextView) linearLayout.findViewById(2131755890), (TextView) linearLayout.findViewById(2131755884), (TextView) linearLayout.findViewById(2131755886), (TextView) linearLayout.findViewById(2131755888));
        }
    }

    public WeekPlanProjectAdapter(Context context, List<WeekPlanProject.Project> list) {
        // Resource 0 is enough because getView is overridden and never uses ArrayAdapter's default
        // row.
        super(context, 0, list);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View inflate;
        ViewHolder create;
        // Only a fresh row is inflated. A recycled row reuses the holder kept in its tag.
        if (view == null) {
            // Passing the parent with attachToRoot false applies its layout params without adding
            // the row. The layout root must be a LinearLayout for the cast below.
            inflate = this.inflater.inflate(2130968820, viewGroup, false);
            create = ViewHolder.create((LinearLayout) inflate);
            inflate.setTag(create);
        } else {
            inflate = view;
            create = (ViewHolder) view.getTag();
        }
        WeekPlanProject.Project project = getItem(i);
        create.firstLabel.setText(2131298667);
        create.secondLabel.setText(2131296892);
        create.thirdLabel.setText(2131298156);
        create.nameText.setText(project.getProjectName());
        create.nameText.setTextColor(getContext().getResources().getColor(2131623954));
        create.partnerText.setText(project.getPartaName());
        create.dateText.setText(project.getRegDate());
        MyUtils.setStatusText(getContext(), create.statusText, project.getDataStatus());
        return inflate;
    }
}
