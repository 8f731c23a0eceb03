/*
 * Lays out delegated plan tasks as grid cells showing description, estimated time, manager,
 * progress rate and hours worked. getView recycles cells through a tag-held ViewHolder and binds
 * one RPlanManager to each. A More icon is visible only for tasks the current user may evaluate,
 * and picking any entry of its popup menu passes that task to the Callback given at construction.
 */
package com.velvenor.managebuilding.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.List;

@SuppressLint("ResourceAsColor")
public class DelegateTaskListAdapter extends ArrayAdapter<RPlanManager> {
    private LayoutInflater inflater;
    private Context context;
    private Callback callback;
    /**
     * Read once from CurrentUser at construction; every cell's isCanEvaluate check uses this
     * value.
     */
    private final String jobNumber;

    public DelegateTaskListAdapter(Context context, List<RPlanManager> planManagers, Callback callback) {
        super(context, 0, planManagers);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;
        jobNumber = CurrentUser.newInstance(context).getJobNumber();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh cell is inflated without attaching it to parent, since the AdapterView adds it;
        // the holder is stored as the tag so later calls reuse the looked-up views.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.griditem_delegate_task, parent, false);
            holder = ViewHolder.from((LinearLayout) convertView);
            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();
        final RPlanManager plan = getItem(position);
        // A null item returns the cell without touching its views.
        if (plan == null) {
            return holder.root;
        }

        // INVISIBLE rather than GONE keeps the icon's space, so cells line up whether or not the
        // task can be evaluated.
        holder.evaluateButton.setVisibility(plan.isCanEvaluate(jobNumber) ? View.VISIBLE : View.INVISIBLE);
        // The listener is replaced on each bind, so a recycled cell's click captures this
        // position's plan rather than an earlier one.
        holder.evaluateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //弹出菜单
                PopupMenu popupMenu = new PopupMenu(context, v);
                popupMenu.inflate(R.menu.action_plan);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Every menu item leads to the same callback; which item was picked is not
                        // passed on.
                        callback.onTaskSelected(plan);
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
        holder.content.setText(plan.getPlanContentDesc());
        holder.time.setText(getContext().getString(R.string.planItemTime, plan.getPlanEsteTime()));
        holder.manager.setText(plan.getExcManName());
        // An empty or null rate shows "0%"; otherwise the raw value gets a percent sign, e.g. "40"
        // becomes "40%".
        holder.rate.setText(MyStringUtil.isEmptyOrNullText(plan.getRateCurrent()) ? "0%" : plan.getRateCurrent() + "%");
        // A null work time is formatted as "0" through planItemHour.
        holder.workTime.setText(getContext().getString(R.string.planItemHour, plan.getWorkTime() == null ? "0" : plan.getWorkTime()));
        return holder.root;
    }

    /**
     * Implemented by the host to act on a task picked from a cell's popup menu.
     */
    public interface Callback {
        void onTaskSelected(RPlanManager plan);
    }

    private static class ViewHolder {
        public final LinearLayout root;
        final TextView content;
        final TextView time;
        final TextView rate;
        final TextView manager;
        final TextView workTime;
        final ImageView evaluateButton;

        private ViewHolder(LinearLayout root, TextView content, TextView time, TextView rate, TextView manager, TextView workTime, ImageView evaluateButton) {
            this.root = root;
            this.content = content;
            this.time = time;
            this.rate = rate;
            this.manager = manager;
            this.workTime = workTime;
            this.evaluateButton = evaluateButton;
        }

        /**
         * Looks up each child once by id so getView can bind without repeated lookups; the root
         * must be a LinearLayout.
         */
        public static ViewHolder from(LinearLayout root) {
            return new ViewHolder(root,
                    ((TextView) root.findViewById(R.id.tv_content)),
                    ((TextView) root.findViewById(R.id.tv_time)),
                    ((TextView) root.findViewById(R.id.tv_rate)),
                    ((TextView) root.findViewById(R.id.tv_manager)),
                    ((TextView) root.findViewById(R.id.tv_work_time)),
                    ((ImageView) root.findViewById(R.id.iv_more))
            );
        }
    }
}
