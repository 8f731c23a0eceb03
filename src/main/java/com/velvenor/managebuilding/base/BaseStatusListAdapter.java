/*
 * An abstract list adapter whose rows use the item_shadow_list layout. getView inflates a row only
 * when no recycled view is given, caches its child views in a ViewHolder stored as the view's tag,
 * and hands the holder and item to bindData. Subclasses implement bindData to fill the title, two
 * content lines and the status views.
 */
package com.velvenor.managebuilding.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.R;

import java.util.List;

public abstract class BaseStatusListAdapter<T> extends ArrayAdapter<T>{
    private LayoutInflater mInflater;

    public BaseStatusListAdapter(Context context, List<T> objects) {
        // The resource id 0 is never used for inflation, because getView is overridden and
        // inflates its own layout.
        super(context, 0, objects);
        mInflater = LayoutInflater.from(context);
    }

    public BaseStatusListAdapter(Context context, T[] objects) {
        super(context, 0, objects);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        // A recycled view already carries its ViewHolder as the tag, so the findViewById lookups
        // run only once per inflated row.
        if (convertView == null) {
            View v = mInflater.inflate(R.layout.item_shadow_list, parent, false);
            // The cast requires the root element of item_shadow_list to be a LinearLayout.
            holder = ViewHolder.create((LinearLayout) v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // bindData runs for recycled rows too, so an implementation must set every view it uses to
        // avoid showing a previous item's values.
        bindData(position, holder, getItem(position));
        return holder.rootView;
    }

    /**
     * The holder passed in is the cached set of views for this row; position is the item's index
     * in the adapter.
     */
    public abstract void bindData(int position, ViewHolder holder, T item);

    public static class ViewHolder {
        public final LinearLayout rootView;
        public final TextView mTvTitle;
        public final TextView mTvContent;
        public final TextView mTvContentTwo;
        public final TextView mTvStatus;
        public final LinearLayout mLlPlanStatus;

        private ViewHolder(LinearLayout rootView, TextView TvTitle, TextView TvContent, TextView TvContentTwo, TextView TvStatus, LinearLayout llPlanStatus) {
            this.rootView = rootView;
            mTvTitle = TvTitle;
            mTvContent = TvContent;
            mTvContentTwo = TvContentTwo;
            mTvStatus = TvStatus;
            mLlPlanStatus = llPlanStatus;
        }

        /**
         * Looks up the five child views by id; an id missing from the layout gives a null field.
         */
        public static ViewHolder create(LinearLayout rootView) {
            TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content_one);
            TextView tvContentTwo = (TextView) rootView.findViewById(R.id.tv_content_two);
            TextView tvStatus = (TextView) rootView.findViewById(R.id.tv_status);
            LinearLayout llPlanStatus = (LinearLayout) rootView.findViewById(R.id.content_status);
            return new ViewHolder(rootView, tvTitle, tvContent, tvContentTwo, tvStatus, llPlanStatus);
        }
    }
}
