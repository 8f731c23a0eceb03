package com.velvenor.managebuilding.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.R;

import java.util.List;

/**
 * Base adapter for item_base_shadow_list rows. Subclasses only fill text in bindData; this class
 * then hides every view whose text is blank, so a row shrinks to the fields actually set.
 */
public abstract  class BaseShadowListAdapter<T> extends ArrayAdapter<T>{
    private LayoutInflater mInflater;

    public BaseShadowListAdapter(Context context, List<T> objects) {
        super(context, 0, objects);
        mInflater = LayoutInflater.from(context);
    }

    public BaseShadowListAdapter(Context context, T[] objects) {
        super(context, 0, objects);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        // Rows are recycled: a reused view keeps the text and visibility of its previous item,
        // which is why every visibility below is set both ways rather than only hidden.
        if (convertView == null) {
            View v = mInflater.inflate(R.layout.item_base_shadow_list, parent, false);
            holder = ViewHolder.create((LinearLayout) v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Must run before the checks below, since visibility is decided from the text bindData has
        // just put into the views.
        bindData(position, holder, getItem(position));
        //隐藏掉不必要的控件
        String contentOne = holder.mContentOneTv.getText().toString().trim();
        String titleTwo = holder.mTitleTwoTv.getText().toString().trim();
        String contentTwo = holder.mContentTwoTv.getText().toString().trim();
        String contentThree = holder.mContentThreeTv.getText().toString().trim();
        String contentFour = holder.mContentFourTv.getText().toString().trim();
        String contentFive = holder.mContentFiveTv.getText().toString().trim();
        String contentSix = holder.mContentSixTv.getText().toString().trim();
        String contentSeven = holder.mContentSevenTv.getText().toString().trim();
        String contentEight = holder.mContentEightTv.getText().toString().trim();
        String contentStatus = holder.mContentStatusTv.getText().toString().trim();
        String type = holder.mTypeTv.getText().toString().trim();
        String personName = holder.mPersonNameTv.getText().toString().trim();
        String personData = holder.mPersonDataTv.getText().toString().trim();
        // The first group stays visible if either the first content or the status has text; the
        // status view inside it is then toggled on its own.
        if (TextUtils.isEmpty(contentOne) && TextUtils.isEmpty(contentStatus)) {
            holder.mHolderOneVg.setVisibility(View.GONE);
        } else {
            holder.mHolderOneVg.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(contentStatus)) {
            holder.mContentStatusTv.setVisibility(View.GONE);
        } else {
            holder.mContentStatusTv.setVisibility(View.VISIBLE);
        }
        // While the whole second group is hidden, its title and content views keep their old
        // visibility; they are reset the next time the group is shown.
        if (TextUtils.isEmpty(titleTwo) && TextUtils.isEmpty(contentTwo)) {
            holder.mHolderTwoVg.setVisibility(View.GONE);
        } else {
            holder.mHolderTwoVg.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(titleTwo)) {
                holder.mTitleTwoTv.setVisibility(View.GONE);
            } else {
                holder.mTitleTwoTv.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(contentTwo)) {
                holder.mContentTwoTv.setVisibility(View.GONE);
            } else {
                holder.mContentTwoTv.setVisibility(View.VISIBLE);
            }
        }
        if (TextUtils.isEmpty(contentThree)) {
            holder.mContentThreeTv.setVisibility(View.GONE);
        } else {
            holder.mContentThreeTv.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(contentFour)) {
            holder.mContentFourTv.setVisibility(View.GONE);
        } else {
            holder.mContentFourTv.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(contentFive)) {
            holder.mContentFiveTv.setVisibility(View.GONE);
        } else {
            holder.mContentFiveTv.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(contentSix)) {
            holder.mContentSixTv.setVisibility(View.GONE);
        } else {
            holder.mContentSixTv.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(contentSeven)) {
            holder.mContentSevenTv.setVisibility(View.GONE);
        } else {
            holder.mContentSevenTv.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(contentEight)) {
            holder.mContentSevenTv.setVisibility(View.GONE);
        } else {
            holder.mContentSevenTv.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(contentEight)) {
            holder.mContentEightTv.setVisibility(View.GONE);
        } else {
            holder.mContentEightTv.setVisibility(View.VISIBLE);
        }
        // The shadow group is hidden only when type, person name and person data are all empty;
        // otherwise each of the three is toggled separately.
        if (TextUtils.isEmpty(type) && TextUtils.isEmpty(personName)
                && TextUtils.isEmpty(personData)) {
            holder.mHolderShadowVg.setVisibility(View.GONE);
        } else {
            holder.mHolderShadowVg.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(type)) {
                holder.mTypeTv.setVisibility(View.GONE);
            } else {
                holder.mTypeTv.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(personName)) {
                holder.mPersonNameTv.setVisibility(View.GONE);
            } else {
                holder.mPersonNameTv.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(personData)) {
                holder.mPersonDataTv.setVisibility(View.GONE);
            } else {
                holder.mPersonDataTv.setVisibility(View.VISIBLE);
            }
        }
        // This is the inflated or recycled view itself, since ViewHolder.create stores it as the
        // root.
        return holder.mHolderRootView;
    }

    /**
     * Called for every row, new or recycled. Set every text field, using an empty string where
     * there is no value, or stale text from an earlier item stays visible.
     */
    public abstract void bindData(int position, ViewHolder holder, T item);

    public static class ViewHolder {
        public final LinearLayout mHolderRootView;
        public final LinearLayout mHolderOneVg;
        public final LinearLayout mHolderTwoVg;
        public final LinearLayout mHolderShadowVg;
        public final TextView mContentOneTv;
        public final TextView mContentStatusTv;
        public final TextView mTitleTwoTv;
        public final TextView mContentTwoTv;
        public final TextView mContentThreeTv;
        public final TextView mContentFourTv;
        public final TextView mContentFiveTv;
        public final TextView mContentSixTv;
        public final TextView mContentSevenTv;
        public final TextView mContentEightTv;
        public final TextView mTypeTv;
        public final TextView mPersonNameTv;
        public final TextView mPersonDataTv;

        private ViewHolder(LinearLayout rootView, LinearLayout holderOneVg, TextView contentOneTv, TextView contentStatusTv, LinearLayout holderTwoVg, TextView titleTwoTv, TextView contentTwoTv, TextView contentThreeTv, TextView contentFourTv, TextView contentFiveTv, TextView contentSixTv, TextView contentSevenTv, TextView contentEightTv, LinearLayout holderShadowVg, TextView personNameTv, TextView personDataTv, TextView typeTv) {
            mHolderRootView = rootView;
            mHolderOneVg = holderOneVg;
            mContentOneTv = contentOneTv;
            mContentStatusTv = contentStatusTv;
            mHolderTwoVg = holderTwoVg;
            mTitleTwoTv = titleTwoTv;
            mContentTwoTv = contentTwoTv;
            mContentThreeTv = contentThreeTv;
            mContentFourTv = contentFourTv;
            mContentFiveTv = contentFiveTv;
            mContentSixTv = contentSixTv;
            mContentSevenTv = contentSevenTv;
            mContentEightTv = contentEightTv;
            mHolderShadowVg = holderShadowVg;
            mPersonNameTv = personNameTv;
            mPersonDataTv = personDataTv;
            mTypeTv = typeTv;
        }

        /**
         * Looks up each child by id once, so getView does not search the view tree on every bind.
         * item_base_shadow_list must contain all of these ids, as LinearLayout or TextView as cast
         * here.
         */
        public static ViewHolder create(LinearLayout rootView) {
            LinearLayout holderOneVg = (LinearLayout) rootView.findViewById(R.id.holder_one);
            TextView contentOneTv = (TextView) rootView.findViewById(R.id.content_one);
            TextView contentStatusTv = (TextView) rootView.findViewById(R.id.content_status);
            LinearLayout holderTwoVg = (LinearLayout) rootView.findViewById(R.id.holder_two);
            TextView titleTwoTv = (TextView) rootView.findViewById(R.id.title_two);
            TextView contentTwoTv = (TextView) rootView.findViewById(R.id.content_two);
            TextView contentThreeTv = (TextView) rootView.findViewById(R.id.content_three);
            TextView contentFourTv = (TextView) rootView.findViewById(R.id.content_four);
            TextView contentFiveTv = (TextView) rootView.findViewById(R.id.content_five);
            TextView contentSixTv = (TextView) rootView.findViewById(R.id.content_six);
            TextView contentSevenTv = (TextView) rootView.findViewById(R.id.content_seven);
            TextView contentEightTv = (TextView) rootView.findViewById(R.id.content_eight);
            LinearLayout holderShadowVg = (LinearLayout) rootView.findViewById(R.id.holder_shadow);
            TextView personNameTv = (TextView) rootView.findViewById(R.id.person_name);
            TextView personDataTv = (TextView) rootView.findViewById(R.id.person_data);
            TextView typeTv = (TextView) rootView.findViewById(R.id.type);
            return new ViewHolder(rootView, holderOneVg, contentOneTv, contentStatusTv, holderTwoVg, titleTwoTv, contentTwoTv, contentThreeTv, contentFourTv, contentFiveTv, contentSixTv, contentSevenTv, contentEightTv, holderShadowVg, personNameTv, personDataTv, typeTv);
        }
    }
}
