/*
 * Binds Task items into list rows showing a status label, subject, creator, name and time, plus an
 * action view that opens an examine-history screen for that task. getView reuses recycled rows
 * through a ViewHolder kept in the row's tag, then fills fields according to listType. Type 0
 * shows the delegation state, the creation time and an optional checkbox, while types 1 to 3 show
 * the task status and the other create-time getter. Checkbox state lives in checkedMap, keyed by
 * list position so it survives row recycling, and isItemChecked reads the same map. bindStatus
 * turns a status code string into label text and a color.
 */
package com.velvenor.managebuilding.adapter;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.Task;
import com.velvenor.managebuilding.ui.ExamineHistoryActivity;
import com.velvenor.managebuilding.ui.ExamineHistoryFragment;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskListAdapter extends ArrayAdapter<Task> {

    /**
     * Holds only ticked positions: a tick stores true and an untick removes the key, so
     * containsKey alone means checked. Keys are list positions, not task ids, so they refer to
     * whatever item sits at that position.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, Boolean> checkedMap = new HashMap<>();

    private LayoutInflater inflater;

    /**
     * Only read for listType 0, where false hides the checkbox.
     */
    private boolean checkable = false;

    private BaseVolleyActivity activity;

    /**
     * Chooses which Task fields are shown and which id the action view passes on: 0 uses getId,
     * and any other value uses getRunId.
     */
    private int listType;


    public TaskListAdapter(BaseVolleyActivity activity, List<Task> tasks, int listType) {
        super(activity, 0, tasks);
        this.inflater = LayoutInflater.from(activity);
        this.listType = listType;
        this.activity = activity;
    }

    /**
     * Same as the first constructor, but also sets whether rows are checkable and can pre-check
     * position i. An i below zero, such as -1, pre-checks nothing, and i is ignored when checkable
     * is false.
     */
    public TaskListAdapter(BaseVolleyActivity activity, List<Task> tasks, int listType, boolean checkable, int i) {
        super(activity, 0, tasks);
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.listType = listType;
        this.checkable = checkable;
        if (checkable && i >= 0)
            checkedMap.put(i, true);

    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means no recycled row is available, so a new row is inflated and its child
        // views are looked up once; otherwise the holder saved in the tag is reused.
        if (view == null) {
            LinearLayout root = (LinearLayout) inflater.inflate(R.layout.list_item_todo_task,

                    parent, false);

            holder = ViewHolder.create(root);

            root.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final Task task = getItem(position);

        // The listener is rebuilt on every bind so it captures the task at this position, not the
        // one a recycled row showed before.
        holder.actionView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (task != null)
                    BaseVolleyActivity.newInstance(activity, ExamineHistoryActivity.class, ExamineHistoryFragment.createParams
                            (listType == 0 ? task.getId() : task.getRunId()), 0);

            }
        });

        // The subject is parsed as HTML, so markup in it is rendered rather than shown as text.
        if (task != null && task.getSubject() != null)
            holder.subjectView.setText(Html.fromHtml(task.

                    getSubject()));

        else holder.subjectView.setText("");
        holder.creatorView.setText(task != null ? task.

                getCreator() : "");
        holder.statusView.setVisibility(View.VISIBLE);


        // Falls back to the current node name when the task name is null or empty as judged by
        // MyStringUtil.
        if (MyStringUtil.isEmptyOrNullText(task.getName()))
            holder.nameView.setText(task.getCurrentNodeName());
        else
            holder.nameView.setText(task.getName());


        switch (listType) {

            // Type 0 passes the task name to bindStatus so the "-1" code can also be told apart by
            // name; the other types pass an empty name, which leaves only the key to decide.
            case 0:

                bindStatus(task != null ? task.getDelegationState() : "", holder.statusView, task

                .getTaskDefinitionKey(), task.getName());
                holder.timeView.setText(task != null ? task.

                        getCreateTime() : "");
                // The tag must hold the new position before setChecked runs, because a listener
                // left from an earlier bind of this recycled row may fire, and it reads its
                // position from the tag.
                holder.checkBox.setTag(position);

                if (checkable)
                    holder.checkBox.setVisibility(View.VISIBLE);
                else
                    holder.checkBox.setVisibility(View.GONE);

                // Restores the saved state for this position. Positions absent from the map are
                // forced unchecked so a recycled row does not keep the tick of the item it showed
                // before.
                if (checkedMap != null && checkedMap.containsKey(position)) {
                    holder.checkBox.setChecked(checkedMap.get(position));

                } else {
                    holder.checkBox.setChecked(false);

                }

                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener

                        () {

                    private int position;

                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        // Position is read from the tag rather than captured, so it matches
                        // whatever position the checkbox was last bound to.
                        position = Integer.parseInt(button.getTag().toString());
                        if (isChecked) {
                            checkedMap.put(position, true);
                            LogUtil.logWarn("isCheckMap==" + checkedMap.toString());
                        } else {
                            checkedMap.remove(position);
                        }
                    }
                });
                break;


            case 1:
                bindStatus(task != null ? task.getStatus() : "", holder.statusView, task.getTaskDefinitionKey(), "");
                holder.timeView.setText(task != null ? task.getCreatetime() : "");
                break;

            case 2:

                bindStatus(task != null ? task.getStatus() : "", holder.statusView, task.getTaskDefinitionKey(), "");
                holder.timeView.setText(task != null ? task.getCreatetime() : "");
                break;

            case 3:

                bindStatus(task != null ? task.getStatus() : "", holder.statusView, task.getTaskDefinitionKey(), "");
                holder.timeView.setText(task != null ? task.getCreatetime() : "");
                break;

        }

        return holder.rootView;
    }


    /**
     * True only for currently ticked positions; for example, after construction with i = -1 and no
     * ticks, every position gives false.
     */
    public boolean isItemChecked(int position) {
        return (checkedMap != null && checkedMap.containsKey(position));
    }


    /**
     * Maps a status code to a label and a text color. A null status clears the text; an unknown
     * code also clears the text but leaves whatever color an earlier bind set. Nothing happens
     * when textView is null.
     */
    private void bindStatus(String status, TextView textView, String key, String name) {
        String temp = status;
        if (textView != null)
            if (temp == null)
                textView.setText("");
            else {
                switch (temp) {
                    case "0":
                        textView.setText("挂起");
                        textView.setTextColor(getContext().getResources().getColor(R.color.text_status_red));
                        break;
                    case "1":
                        textView.setText("正在运行");
                        textView.setTextColor(getContext().getResources().getColor(R.color.text_status_green));
                        break;
                    case "2":
                        textView.setText("结束");
                        textView.setTextColor(getContext().getResources().getColor(R.color.text_status_green));
                        break;
                    case "3":
                        textView.setText("人工结束");
                        textView.setTextColor(getContext().getResources().getColor(R.color.text_status_red));
                        break;
                    case "4":
                        textView.setText("草稿");
                        textView.setTextColor(getContext().getResources().getColor(R.color.text_status_red));
                        break;
                    case "5":
                        textView.setText("追回");
                        textView.setTextColor(getContext().getResources().getColor(R.color.text_status_red));
                        break;
                    case "6":
                        textView.setText("驳回");
                        textView.setTextColor(getContext().getResources().getColor(R.color.text_status_red));
                        break;
                    case "10":
                        textView.setText("逻辑删除");
                        textView.setTextColor(getContext().getResources().getColor(R.color.text_status_red));
                        break;
                    case "bebacked":
                        textView.setText("驳回处理");
                        textView.setTextColor(getContext().getResources().getColor(R.color.text_status_red));
                        break;
                    // Example: key "expensePay" (surrounding spaces ignored) or a name containing
                    // the listed characters gives the red payment label; any other key with an
                    // empty name gives the green pending label.
                    case "-1":
                        if (MyStringUtil.equalsTrimmed("expensePay", key) || MyStringUtil.containsNullSafe(name,
                                "财务支")) {

                            textView.setText("待支付");
                            textView.setTextColor(getContext().getResources().getColor(R.color.text_status_red));
                        } else {
                            textView.setText("待办");
                            textView.setTextColor(getContext().getResources().getColor(R.color.text_status_green));
                        }
                        break;
                    case "21":
                        textView.setText("转办");
                        textView.setTextColor(getContext().getResources().getColor(2131623962));
                        break;
                    case "15":
                        textView.setText("沟通意见");
                        textView.setTextColor(getContext().getResources().getColor(R.color.text_status_darkgreen));
                        break;
                    case "26":
                        textView.setText("代理");
                        textView.setTextColor(getContext().getResources().getColor(2131623962));
                        break;
                    case "38":
                        textView.setText("流转意见");
                        textView.setTextColor(getContext().getResources().getColor(R.color.text_status_red));
                        break;
                    default:
                        textView.setText("");
                }
            }
    }


    /**
     * Caches a row's child views so each bind skips the findViewById lookups; one is created per
     * inflated row and kept in that row's tag.
     */
    private static class ViewHolder {
        public final LinearLayout rootView;


        final TextView statusView;

        final TextView subjectView;

        final CheckBox checkBox;

        final TextView creatorView;

        final TextView timeView;

        final TextView actionView;
        final TextView nameView;


        private ViewHolder(LinearLayout rootLayout, TextView status, TextView subject,
                           CheckBox checkBox, TextView creator, TextView time, TextView name, TextView action) {
            rootView = rootLayout;
            this.statusView = status;

            this.subjectView = subject;
            this.checkBox = checkBox;

            this.creatorView = creator;
            this.timeView = time;
            this.nameView = name;
            this.actionView = action;
        }

        /**
         * Looks up each child view of a newly inflated row once; the casts assume the layout's
         * views have these types.
         */
        public static ViewHolder create(LinearLayout rootLayout) {

            TextView status = (TextView) rootLayout.findViewById(2131755850);
            TextView subject = (TextView) rootLayout.findViewById(R.id.tv_subject);
            CheckBox checkBox = (CheckBox) rootLayout.findViewById(R.id.ck_box);
            TextView creator = (TextView) rootLayout.findViewById(R.id.tv_creator);
            TextView time = (TextView) rootLayout.findViewById(R.id.tv_time);
            TextView name = (TextView) rootLayout.findViewById(R.id.tv_name);
            TextView action = (TextView) rootLayout.findViewById(R.id.tv_associated_top);

            return new ViewHolder(rootLayout, status, subject, checkBox, creator, time, name, action);
        }
    }
}
