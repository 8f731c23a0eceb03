/*
 * Lists MyCircleMembers entries using the same row layout id as MyCircleListAdapter. Each row has
 * a fixed icon, the account number as title and the account name as content. getView inflates a
 * row only when none is recycled, binds a ViewHolder with ButterKnife and tags the row with it;
 * bindMember then fills it.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.MyCircleMembers;

import java.util.ArrayList;

/**
 * Items must be MyCircleMembers, because bindMember casts each one.
 */
public class MyCircleMembersListAdapter<T> extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<T> items = new ArrayList<>();

    public MyCircleMembersListAdapter(Context context, ArrayList<T> items) {
        inflater = LayoutInflater.from(context);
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(2130968705, viewGroup, false);
            view.setTag(new ViewHolder(view));
        }
        bindMember(getItem(i), (ViewHolder) view.getTag());
        return view;
    }

    /**
     * The status and both bottom fields are hidden on every bind and nothing in this adapter shows
     * them again, so in this list they always stay hidden.
     */
    private void bindMember(T item, ViewHolder holder) {
        MyCircleMembers member = (MyCircleMembers) item;
        holder.ivLogo.setImageResource(2130838075);
        holder.tvTitle.setText(member.getAccountnumber());
        holder.tvDataStatus.setVisibility(View.GONE);
        holder.tvContent.setText(member.getAccountname());
        holder.tvBottomLeft.setVisibility(View.GONE);
        holder.tvBottomRight.setVisibility(View.GONE);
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
