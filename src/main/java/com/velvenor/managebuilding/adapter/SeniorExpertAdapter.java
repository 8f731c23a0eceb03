/*
 * Shows a list of senior experts; each row has a fixed logo, the name, expandable text from
 * getExportKindName, a record line and two action views. getView reuses row views through a
 * ButterKnife-bound ViewHolder and fills them from the item at the position. It also wires the two
 * action views to the Callback with an action code and the row position. One SparseBooleanArray is
 * shared by the expandable text of all rows.
 */
package com.velvenor.managebuilding.adapter;

import com.velvenor.managebuilding.R;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.entity.SeniorExpert;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.widget.MyExpandableTextView;

import java.util.ArrayList;

public class SeniorExpertAdapter<T> extends BaseAdapter{
    /**
     * The constructor replaces this with its list, which is kept as given.
     */
    private ArrayList<T> items = new ArrayList<T>();
    private LayoutInflater inflater;
    /**
     * Created once and handed to every row with its position, so whatever the expandable view
     * stores there is keyed by list position rather than by row view.
     */
    private SparseBooleanArray checkedStates;
    private Callback callback;

    public SeniorExpertAdapter(Context context, ArrayList<T> items, Callback callback) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.callback = callback;
        checkedStates = new SparseBooleanArray();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(2130968671, parent, false);
            view.setTag(new ViewHolder(view));
        }
        final ViewHolder holder = (ViewHolder) view.getTag();
        // Items must be SeniorExpert despite the generic T, or this cast throws
        // ClassCastException.
        SeniorExpert seniorExpert = (SeniorExpert)getItem(position);

        holder.ivLogo.setImageResource(2130838075);
        holder.tvTitle.setText(seniorExpert.getExportName());
        holder.tvContentLeft.setText("专业：");
        holder.llExpand.setText(seniorExpert.getExportKindName(),checkedStates, position);
        holder.tvBottomLeft.setText(MyStringUtil.concatStrings(new String[]{"专家履历：",seniorExpert.getRecordInfo()}));
        // A remark of "T" or "t" picks one attention background; null or any other value, such as
        // "F", picks the other.
        if (seniorExpert.getRemark() != null && "T".equalsIgnoreCase(seniorExpert.getRemark())) {
            holder.ivAttent.setBackgroundResource(2130837783);
        } else {
            holder.ivAttent.setBackgroundResource(2130837782);
        }
        // Listeners are replaced on every bind so that a recycled view reports its current
        // position: action 0 for ivAttent, 1 for ivAsk.
        holder.ivAttent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               callback.onActionClick(0, position);
            }
        });
        holder.ivAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onActionClick(1, position);
            }
        });


        return view;
    }

    /**
     * Receives row clicks; action is 0 or 1 as set in getView, and position is the list index.
     */
    public interface Callback{
        void onActionClick(int action, int position);
    }

    static class ViewHolder {
        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContentLeft)
        TextView tvContentLeft;
        @BindView(R.id.llExpand)
        MyExpandableTextView llExpand;
        @BindView(R.id.tvBottomLeft)
        TextView tvBottomLeft;
        @BindView(R.id.ivAttent)
        TextView ivAttent;
        @BindView(R.id.ivAsk)
        TextView ivAsk;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
