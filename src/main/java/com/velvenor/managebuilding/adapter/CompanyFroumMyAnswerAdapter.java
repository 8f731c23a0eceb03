/*
 * Lists the user's own forum answers as rows showing the answer text and its registration date.
 * Each row is inflated only when no view is offered for reuse, and its two TextViews are cached in
 * a ViewHolder stored as the row's tag.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.CompanyForumMyAnswer;

import java.util.List;

public class CompanyFroumMyAnswerAdapter extends ArrayAdapter<CompanyForumMyAnswer.MyAnswerDetail> {
    private LayoutInflater inflater;

    public CompanyFroumMyAnswerAdapter(Context context,
                                       List<CompanyForumMyAnswer.MyAnswerDetail> items) {
        super(context, 0, items);
        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Reused rows bring back the holder saved by setTag. Both text fields are overwritten
        // below, so no earlier item's text remains.
        if (convertView == null) {
            final View v;
            v = inflater.inflate(R.layout.layout_item_company_forum_myanswer_list, parent, false);
            holder = ViewHolder.create((LinearLayout) v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CompanyForumMyAnswer.MyAnswerDetail item = getItem(position);
        holder.content.setText(item.getDiscussContents());
        // The date is shown as the raw regDate string, unlike the other forum adapters, which
        // format it relative to the current time.
        holder.date.setText(item.getRegDate());
        // Returns the holder's root, which is the inflated row itself.
        return holder.root;
    }

    private static class ViewHolder {
        public final LinearLayout root;
        public final TextView content;
        public final TextView date;

        private ViewHolder(LinearLayout root, TextView content, TextView date) {
            this.root = root;
            this.content = content;
            this.date = date;
        }

        /**
         * The layout root must be a LinearLayout for the cast in getView. The content and date
         * views are found by id inside it and kept for every reuse of the row.
         */
        public static ViewHolder create(LinearLayout layout) {
            TextView content = (TextView) layout.findViewById(R.id.content);
            TextView date = (TextView) layout.findViewById(R.id.date);
            return new ViewHolder(layout, content, date);
        }
    }
}
