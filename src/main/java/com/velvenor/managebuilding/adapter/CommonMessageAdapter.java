/*
 * Shows messages as list rows: a fixed logo, the header as title, an "unread" label shown only for
 * unread messages, and a bottom line joining sender and date. getView inflates a row only when
 * none is recycled, keeps its ViewHolder in the view tag, and bindItem refills it each time.
 * Although the class is generic, bindItem casts every item to Rwjmessagepublic, so items of any
 * other type fail at binding.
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
import com.velvenor.managebuilding.common.MyApplication;
import com.velvenor.managebuilding.entity.Rwjmessagepublic;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class CommonMessageAdapter<T> extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * The list passed in is stored, not copied; getCount and getItem read it directly.
     */
    private ArrayList<T> items;

    public CommonMessageAdapter(Context context, ArrayList<T> items) {
        inflater = LayoutInflater.from(context);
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
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than message identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated and bound to a new holder only when no recycled view is given;
        // recycled views already carry their holder in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_common_message, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        // Binding runs for both new and recycled rows, so bindItem must set every view it uses.
        bindItem(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void bindItem(T item, ViewHolder viewHolder) {
        // Items must be Rwjmessagepublic instances; another type throws ClassCastException here.
        Rwjmessagepublic rwjmessagepublic = (Rwjmessagepublic) item;

        // Text and color are reset on each bind; only visibility depends on the message.
        viewHolder.tvStatus.setText(R.string.hint_unread);
        viewHolder.tvStatus.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color
                .colorBtnCommit));
        // The label shows only when the trimmed read flag equals "F", so " F " also shows it; any
        // other value, including null, hides it.
        viewHolder.tvStatus.setVisibility(MyStringUtil.equalsTrimmed("F", rwjmessagepublic.getIsRead()) ? View.VISIBLE : View
                .GONE);
        // Content is hidden in every row of this list.
        viewHolder.tvContent.setVisibility(View.GONE);
        viewHolder.tvTitle.setText(rwjmessagepublic.getMessageHeader());
        viewHolder.ivLogo.setImageResource(R.drawable.img_custom_report);
        // The bottom line joins sender and date with a spaced bar, for example sender "Li" and
        // date "2020-01-01" become "Li  |  2020-01-01".
        viewHolder.tvBottom.setText(MyStringUtil.concatStrings(new String[]{rwjmessagepublic.getRegStaffName(), "  |  ",
                rwjmessagepublic.getRegDate()}));
    }

    static class ViewHolder {
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_bottom)
        TextView tvBottom;

        ViewHolder(View view) {
            // Binding in the constructor fills the @BindView fields once per inflated row; the
            // holder is then kept in the view tag for reuse.
            ButterKnife.bind(this, view);
        }
    }
}
