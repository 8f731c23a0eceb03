/*
 * A plain BaseAdapter that shows LocaleWorkQueryCount records, one row each with the registration
 * date, the work type, the staff name, the total cost and a position counter. getView reuses a
 * recycled row and the holder in its tag when given one; otherwise it inflates a new row and binds
 * its views. It then fills the row through bindItem. The class is generic, but bindItem casts
 * every item to LocaleWorkQueryCount, so any other element type throws ClassCastException when its
 * row is shown.
 */
package com.velvenor.managebuilding.adapter;

import com.velvenor.managebuilding.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.entity.LocaleWorkQueryCount;

import java.util.ArrayList;

/**
 * @param <T> com.velvenor.managebuilding.entity.LocaleWorkQueryCount.class
 */
public class LocaleWorkQueryCountAdapter<T> extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<T> items = new ArrayList<>();

    public LocaleWorkQueryCountAdapter(Context cxt, ArrayList<T> items) {
        context = cxt;
        this.inflater = LayoutInflater.from(cxt);
        this.items = items;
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
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        view = (view == null) ? inflater.inflate(2130968706, parent, false) : view;
        // A reused row already carries its holder in the tag. A fresh row gets a new holder, which
        // is stored as the tag after binding, so the next reuse skips the view lookups.
        ViewHolder holder = (ViewHolder) (view.getTag() != null ? view.getTag() : new ViewHolder(view));
        bindItem(getItem(position), holder, position);
        view.setTag(holder);
        return view;
    }

    private void bindItem(T item, ViewHolder holder, int position) {
        LocaleWorkQueryCount q = (LocaleWorkQueryCount) item;
        holder.tvDate.setText(q.getRegDate());
        holder.tvTaskName.setText(String.format("%s%s", context.getString(2131298701), q.getWorktypeshowvalue()));
        holder.tvTitleRight.setVisibility(View.VISIBLE);
        holder.tvTitleRight.setTextColor(context.getResources().getColor(2131623985));
        // The counter is 1-based over the whole list: with ten items, position 2 reads "3/10".
        holder.tvTitleRight.setText((position + 1) + "/" + getCount());
        holder.tvName.setText(q.getJoinStaffName());
        // An empty or null total cost is passed to the format string as "0.0".
        holder.tvMoney.setText(context.getString(2131298718, TextUtils.isEmpty(q.getTotalcost()) ? "0.0" : q.getTotalcost()));
    }

    static class ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_taskName)
        TextView tvTaskName;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_titleRight)
        TextView tvTitleRight;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
