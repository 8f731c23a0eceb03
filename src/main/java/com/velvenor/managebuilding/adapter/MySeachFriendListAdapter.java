/*
 * Shows friend search results as rows of a three-line list layout, with the account as title, the
 * full name as content and an optional level line. getView inflates a row only when no recycled
 * view is supplied, keeps a ButterKnife-bound ViewHolder in the row tag, and passes each item to
 * bindFriend. Although the class is generic, bindFriend casts every item to MySeachFriend, so the
 * list must hold only that type.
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
import com.velvenor.managebuilding.entity.MySeachFriend;

import java.util.ArrayList;

public class MySeachFriendListAdapter<T> extends BaseAdapter {
    private ArrayList<T> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;


    public MySeachFriendListAdapter(Context context, ArrayList<T> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Keeps the caller's list itself rather than a copy; getCount reads its size on each call,
        // so later changes show once the adapter is told the data changed.
        this.items = list;

    }
    @Override
    public boolean isEmpty() {
        // Always reporting non-empty keeps an AdapterView from showing its empty view for this
        // adapter.
        return false;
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
        // Positions double as ids, so an item's id changes when items before it are added or
        // removed.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.holder_three_simple_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final T object = getItem(position);
        bindFriend(object, holder);
        // Returns the same row view that carries the holder, whether it was new or recycled.
        return convertView;
    }
    private void bindFriend(T object, ViewHolder holder) {
        MySeachFriend friend = (MySeachFriend) object;
        holder.ivLogo.setImageResource(R.drawable.user);
        holder.tvTitle.setText(friend.getAccount());
        // The status and bottom-right lines are hidden on every bind, and the bottom-left line's
        // visibility is set in both branches, because a recycled row may keep the state of a
        // different friend.
        holder.tvDataStatus.setVisibility(View.GONE);
        holder.tvContent.setText(friend.getFullname());
        if (TextUtils.isEmpty(friend.getLevelItem())) {
            holder.tvBottomLeft.setVisibility(View.GONE);
        } else {
            holder.tvBottomLeft.setText(friend.getLevelItem());
            holder.tvBottomLeft.setVisibility(View.VISIBLE);
        }
        holder.tvBottomRight.setVisibility(View.GONE);
    }

    static class ViewHolder {
        @BindView(2131755335)
        ImageView ivLogo;
        @BindView(2131755364)
        TextView tvBottomLeft;
        @BindView(2131755393)
        TextView tvTitle;
        @BindView(2131755338)
        TextView tvContent;
        @BindView(2131755440)
        TextView tvBottomRight;
        @BindView(2131755531)
        TextView tvDataStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
