/*
 * Lists MyCircle entries in rows with a fixed logo and the circle name. When present, a row also
 * shows the registering staff name and the registration date. getView inflates a row only when no
 * recycled view is passed, binds a ViewHolder through ButterKnife and stores it as the row's tag.
 * bindCircle then fills that holder from the item at the position.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.MyCircle;

import java.util.ArrayList;

/**
 * Declared generic, but bindCircle casts every item to MyCircle, so the list must hold only
 * MyCircle objects.
 */
public class MyCircleListAdapter<T> extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<T> items = new ArrayList<>();

    public MyCircleListAdapter(Context context, ArrayList<T> items) {
        inflater = LayoutInflater.from(context);
        // The passed list replaces the empty one made by the field initializer and is held as is,
        // so getCount and getItem follow its contents.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(2130968705, viewGroup, false);
            view.setTag(new ViewHolder(view));
        }
        bindCircle(getItem(i), (ViewHolder) view.getTag());
        return view;
    }

    private void bindCircle(T item, ViewHolder holder) {
        MyCircle myCircle = (MyCircle) item;
        holder.ivLogo.setImageResource(2130837898);
        holder.tvTitle.setText(myCircle.getCirclename());
        holder.tvDataStatus.setVisibility(View.GONE);
        holder.tvContent.setVisibility(View.GONE);
        // TextUtils.isEmpty is true for both null and "", so either one hides the field. The
        // VISIBLE branch is needed because a recycled row may have hidden the field for an earlier
        // item.
        if (TextUtils.isEmpty(myCircle.getRegStaffName())) {
            holder.tvBottomLeft.setVisibility(View.GONE);
        } else {
            holder.tvBottomLeft.setVisibility(View.VISIBLE);
            holder.tvBottomLeft.setText(myCircle.getRegStaffName());
        }
        if (TextUtils.isEmpty(myCircle.getRegDate())) {
            holder.tvBottomRight.setVisibility(View.GONE);
        } else {
            holder.tvBottomRight.setVisibility(View.VISIBLE);
            holder.tvBottomRight.setText(myCircle.getRegDate());
        }
    }

    static class ViewHolder {
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_bottom_left)
        TextView tvBottomLeft;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_bottom_right)
        TextView tvBottomRight;
        @BindView(R.id.tv_data_status)
        TextView tvDataStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
