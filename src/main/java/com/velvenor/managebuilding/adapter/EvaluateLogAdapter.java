/*
 * A plain BaseAdapter over a list of any item type. Each row view is inflated once and carries a
 * ViewHolder in its tag. Later calls reuse that view and holder. getView fetches the item by
 * position and passes it with the holder to bindItem.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;

import java.util.ArrayList;
import java.util.List;

public class EvaluateLogAdapter<T> extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    private List<T> items = new ArrayList<>();

    public EvaluateLogAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        // The list passed in replaces the empty initial list, so it must not be null, since
        // getCount calls size on it.
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public boolean isEmpty() {
        // Reports non-empty even with zero items, so an AdapterView using it never shows its empty
        // view.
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
        // The id is the position itself, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with attachToRoot false takes layout params from parent but leaves
            // attaching to the list; the holder is stored in the tag so recycled views skip the
            // lookups.
            convertView = inflater.inflate(2130968666, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        T item = getItem(position);
        bindItem(item, viewHolder);
        return convertView;
    }

    // Rows are left as inflated; no item data is written to them.
    private void bindItem(T item, ViewHolder viewHolder) {
    }

    static class ViewHolder {
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvWorkQuality)
        TextView tvWorkQuality;
        @BindView(R.id.tvAttitude)
        TextView tvAttitude;
        @BindView(R.id.tvText)
        TextView tvText;
        @BindView(R.id.tvDate)
        TextView tvDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
