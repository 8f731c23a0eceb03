/*
 * Lists RPlanManager plans in an ArrayAdapter. Each row shows the plan content, progress rate,
 * work time, stage completion time, estimated time and executor name. The current user's job
 * number is read once in the constructor, and isCanEvaluate uses it per plan to decide whether the
 * evaluate icon is visible. Tapping the icon opens a popup menu, and choosing an item passes that
 * plan to the Callback's onEvaluate. Rows are recycled through the view tag, which holds a
 * ViewHolder whose widgets were looked up once at inflation.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.RPlanManager;

import java.util.List;

public class TaskCollectAdapter extends ArrayAdapter<RPlanManager> {
    private  LayoutInflater inflater;
    private Context context;
    private Callback callback;

    public TaskCollectAdapter(Context context, List<RPlanManager> objects, Callback callback) {
        // getView is overridden and inflates its own layout, so the resource given to ArrayAdapter
        // is not used by it.
        super(context, 0, objects);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.callback = callback;
        // The job number is captured once, so a later change of current user is not seen by this
        // adapter. As a final field it must be assigned here.
        jobNumber = CurrentUser.newInstance(context).getJobNumber();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Only a newly inflated row does the view lookups; a recycled row reuses the holder stored
        // in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(2130968806, parent, false);
            holder = ViewHolder.create((LinearLayout) convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final RPlanManager plan = getItem(position);
        // A null item returns the row as it is, without updating its texts or the icon.
        if (plan == null) {
            return holder.layout;
        }

        // INVISIBLE rather than GONE, so rows with and without the icon keep the same layout.
        holder.evaluateButton.setVisibility(plan.isCanEvaluate(jobNumber) ? View.VISIBLE : View.INVISIBLE);
        holder.evaluateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(context, v);
                popupMenu.inflate(2131820580);
                // Any menu item triggers onEvaluate for this row's plan, and returning true marks
                // the click as handled.
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        callback.onEvaluate(plan);
                        return true;
                    }
                });
                popupMenu.show();
            }
        });

        holder.planContent.setText(plan.getPlanContentDesc());

        // A rate of "85" shows as "85%", because %% in the format is a literal percent sign. An
        // empty rate shows "0%".
        if (TextUtils.isEmpty(plan.getRateCurrent())) {
            holder.rate.setText("0%");
        }else {
            holder.rate.setText(String.format("%s%%", plan.getRateCurrent()));
        }

        // A null work time falls back to "0" and the two null dates fall back to an empty string,
        // each inserted into a format string resource.
        holder.workTime.setText(getContext().getString(2131298636, plan.getWorkTime() != null ? plan.getWorkTime() : "0"));
        holder.planStageCompleteTime.setText(getContext().getString(2131297420, plan.getPlanStagecompleteTime() != null ? plan.getPlanStagecompleteTime() : ""));// 阶段结束时
        holder.planEsteTime.setText(getContext().getString(2131297897, plan.getPlanEsteTime() != null ? plan.getPlanEsteTime() : ""));
        holder.excManName.setText(plan.getExcManName() != null ? plan.getExcManName() : "");
        return holder.layout;
    }

    public interface Callback {
        void onEvaluate(RPlanManager plan);
    }

    private final String jobNumber;

    /**
     * Caches a row's widgets so getView does not search the view tree on each bind.
     */
    private static class ViewHolder {
        public final LinearLayout layout;
        final TextView workTime;
        final TextView planStageCompleteTime;
        final TextView  planContent;
        final TextView rate;
        final TextView excManName;
        final TextView planEsteTime;
        final ImageView evaluateButton;

        private ViewHolder(LinearLayout layout, TextView workTime, TextView planStageCompleteTime, TextView planContent, TextView rate, TextView excManName, TextView planEsteTime, ImageView evaluateButton) {
            this.layout = layout;
            this.workTime = workTime;
            this.planStageCompleteTime = planStageCompleteTime;
            this.planContent = planContent;
            this.rate = rate;
            this.excManName = excManName;
            this.planEsteTime = planEsteTime;
            this.evaluateButton = evaluateButton;
        }

        /**
         * The root passed in must be a LinearLayout, since getView casts the inflated view to one
         * before calling this.
         */
        public static ViewHolder create(LinearLayout layout) {
            TextView workTime = (TextView) layout.findViewById(R.id.work_time);
            TextView planStageCompleteTime = (TextView) layout.findViewById(R.id.plan_stage_complete_time);
            TextView planContent = (TextView) layout.findViewById(R.id.plan_content);
            TextView rate = (TextView) layout.findViewById(R.id.rate);// 进展
            TextView excManName = (TextView) layout.findViewById(R.id.exc_man_name); //施工人名称
            TextView planEsteTime = (TextView) layout.findViewById(R.id.plan_este_time);
            ImageView evaluateButton = (ImageView) layout.findViewById(R.id.evaluate_button);
            return new ViewHolder(layout, workTime, planStageCompleteTime, planContent, rate, excManName, planEsteTime, evaluateButton);
        }
    }

}
