/*
 * Renders friend records as message-style rows, each with a call label whose clicks go to the
 * Callback given at construction. Although the class is generic in T, getView casts every item to
 * MyFriend, so the list must hold MyFriend objects. Rows are inflated from
 * list_item_message_friend once, and later reuses take the ViewHolder back from the view's tag.
 */
package com.velvenor.managebuilding.ui;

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
import com.velvenor.managebuilding.entity.MyFriend;

import java.util.ArrayList;

public class MyMessageListAdapter<T> extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;
    /**
     * This empty list is replaced by the constructor's list, and the adapter shares that list
     * rather than copying it.
     */
    private ArrayList<T> items = new ArrayList<>();
    private Callback callback;

    public MyMessageListAdapter(Context c, ArrayList<T> list, Callback callback)
    {
        context = c;
        inflater = LayoutInflater.from(context);
        items = list;
        this.callback = callback;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public T getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so ids follow rows and not records.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // Only newly inflated rows get a holder, and recycled rows reuse the one stored in their
        // tag.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.list_item_message_friend, parent, false);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        MyFriend item = (MyFriend) getItem(position);

        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.ivLogo.setImageResource(R.drawable.ic_call);
        holder.tvTitle.setText(item.getMyNumber());
        holder.tvDataStatus.setVisibility(View.VISIBLE);
        holder.tvContent.setText(item.getMyName());
        holder.tvBottomLeft.setText(item.getRegDate());
        holder.tvBottomRight.setVisibility(View.GONE);
        holder.tvDataStatus.setText(R.string.msg_phone_call);
        holder.tvDataStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        holder.tvDataStatus.setTextSize(15);
        // The row position is stored on the label so the callback can tell which row was tapped
        // from the view's tag.
        holder.tvDataStatus.setTag(position);
        // A new listener replaces the old one on every bind, and callback must not be null when
        // the label is tapped.
        holder.tvDataStatus.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                callback.onViewClicked(v);
            }
        });

        return convertView;
    }

    static class ViewHolder
    {
        @BindView(R.id.tv_data_status)
        TextView tvDataStatus;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_bottom_right)
        TextView tvBottomRight;
        @BindView(R.id.tv_bottom_left)
        TextView tvBottomLeft;
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the list's owner to react to the call label; the view passed in carries its
     * row position as its tag.
     */
    public interface Callback
    {
        void onViewClicked(View v);
    }

}
