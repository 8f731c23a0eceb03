/*
 * Read-only variant of the expert list: rows show the fixed logo, name, expandable text and record
 * line, while the bottom-right text and both action views are hidden. getView reuses row views
 * through a ButterKnife-bound ViewHolder and fills them from the item at the position; there is no
 * click callback. One SparseBooleanArray is shared by the expandable text of all rows.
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

public class SeniorExpertListAdapter<T> extends BaseAdapter{
    /**
     * The constructor overwrites this, so items is the caller's list itself.
     */
    private ArrayList<T> items = new ArrayList<T>();
    private LayoutInflater inflater;
    private SparseBooleanArray checkedStates;

    public SeniorExpertListAdapter(Context context, ArrayList<T> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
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
            view = inflater.inflate(2130968670, parent, false);
            view.setTag(new ViewHolder(view));
        }
        final ViewHolder holder = (ViewHolder) view.getTag();
        // The generic T is unchecked here: each item must be a SeniorExpert, or the cast throws.
        SeniorExpert seniorExpert = (SeniorExpert)getItem(position);

        holder.ivLogo.setImageResource(2130838075);
        holder.tvTitle.setText(seniorExpert.getExportName());
        holder.tvContentLeft.setText("专业：");
        holder.llExpand.setText(seniorExpert.getExportKindName(),checkedStates, position);
        // The record line is a fixed label followed by getRecordInfo, joined by
        // MyStringUtil.concatStrings.
        holder.tvBottomLeft.setText(MyStringUtil.concatStrings(new String[]{"专家履历：",seniorExpert.getRecordInfo()}));
        // Hidden on every bind, recycled views included, so only the upper content and the record
        // line show.
        holder.tvBottomRight.setVisibility(View.GONE);
        holder.ivAttent.setVisibility(View.GONE);
        holder.ivAsk.setVisibility(View.GONE);


        return view;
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
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvBottomRight)
        TextView tvBottomRight;

        ViewHolder(View view){
            // Fills the annotated fields through the matching ViewBinding; a missing or mistyped
            // view throws here, when the row is first inflated.
            ButterKnife.bind(this,view);
        }

    }
}
