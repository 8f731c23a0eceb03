/*
 * Feeds a list of experts into an AdapterView and recycles row views through a ViewHolder attached
 * as the view's tag. getView inflates a row only when no convertView is offered. It then
 * overwrites every displayed field from the Expert at that position, so no stale values survive
 * recycling. Expand state for the expandable text lives in one SparseBooleanArray owned by the
 * adapter, not in the holders.
 */
package com.velvenor.managebuilding.adapter;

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

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.Expert;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.widget.MyExpandableTextView;

import java.util.ArrayList;

/**
 * 专家列表适配器
 */

public class ExpertListAdapter<T> extends BaseAdapter {

    private ArrayList<T>     items;
    private LayoutInflater   inflater;
    /**
     * Outlives recycled row views because the adapter owns it; the same array is passed with the
     * row position to each row's expandable view.
     */
    private SparseBooleanArray expandStates;

    public ExpertListAdapter(Context context, ArrayList<T> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        expandStates = new SparseBooleanArray();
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
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_expert, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // The list is typed T, but every item must be an Expert or this cast throws
        // ClassCastException.
        Expert item = (Expert) getItem(position);
        holder.ivLogo.setImageResource(R.drawable.ic_expert_default);
        holder.tvTitle.setText(item.getMembername());
        holder.llExpand.setText(item.getScoretypename(), expandStates, position);
        holder.tvBottomLeft.setText(MyStringUtil.concatStrings("积分值：", item.getScoredata()));
        // These three views are hidden on every bind, not only at inflation, so a recycled row
        // never shows them.
        holder.tvBottomRight.setVisibility(View.GONE);
        holder.ivAttent.setVisibility(View.GONE);
        holder.ivAsk.setVisibility(View.GONE);
        return convertView;
    }

    static class ViewHolder {
        @BindView(2131755335) ImageView           ivLogo;
        @BindView(2131755393) TextView            tvTitle;
        @BindView(2131755338) TextView           tvContent;
        @BindView(2131755532) TextView           ivAttent;
        @BindView(2131755533) TextView           ivAsk;
        @BindView(2131755529) MyExpandableTextView llExpand;
        @BindView(2131755440) TextView           tvBottomRight;
        @BindView(2131755364) TextView           tvBottomLeft;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
