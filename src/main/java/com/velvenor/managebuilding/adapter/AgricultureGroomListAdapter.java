/*
 * Shows groom entries in a ListView through the classic convertView and tag holder pattern. It
 * creates a holder for each newly inflated row and reuses it for recycled rows. Each item is cast
 * to AgricultureGroom and bound to a title, a logo chosen by the adapter's type string, content,
 * and a bottom line built from staff name and date.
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
import com.velvenor.managebuilding.entity.AgricultureGroom;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class AgricultureGroomListAdapter<T> extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<T> items = new ArrayList<>();
    private String type;

    static class ViewHolder {
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_bottom)
        TextView tvBottom;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public AgricultureGroomListAdapter(Context context, ArrayList<T> items, String type) {
        this.inflater = LayoutInflater.from(context);
        // The caller's list is kept by reference, so later changes show after
        // notifyDataSetChanged. It must not be null, because getCount calls size() on it.
        this.items = items;
        this.type = type;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public T getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated and tagged with a new holder only when there is nothing to recycle. A
        // recycled convertView reuses the holder stored in its tag.
        if (convertView == null) {
            convertView = this.inflater.inflate(2130968651, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        bindView(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void bindView(T item, ViewHolder holder) {
        // Every item is cast to AgricultureGroom, so T must be that type or the cast fails here at
        // bind time.
        AgricultureGroom groom = (AgricultureGroom) item;
        holder.tvTitle.setText(groom.getGroomtype());
        // Type "11" or "22" chooses the logo. Any other type leaves whatever image the row already
        // had from its layout or an earlier bind.
        if ("11".equalsIgnoreCase(this.type)) {
            holder.ivLogo.setImageResource(2130838057);
        }
        if ("22".equalsIgnoreCase(this.type)) {
            holder.ivLogo.setImageResource(2130837816);
        }
        holder.tvContent.setText(groom.getGroomplatform());
        holder.tvBottom.setText(MyStringUtil.concatStrings(new String[]{groom.getRegStaffName(), "  |  ", groom.getRegDate()}));
    }
}
