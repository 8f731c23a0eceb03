/*
 * Base ArrayAdapter that renders every item with one layout of eight title/content rows plus a
 * status row. getView inflates that layout only when no view is recycled, and caches the lookups
 * in a ViewHolder stored as the view's tag. It then makes every row visible again and lets the
 * subclass fill the texts in bindData. Finally it hides each row whose title text, or the status
 * text, is empty after trimming. Subclasses therefore decide which rows appear only through the
 * text they set.
 */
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

public abstract class BaseListAdapter<T> extends ArrayAdapter<T> {
	private LayoutInflater mInflater;
	/**
	 * Holds the views looked up once per inflated item, so recycled rows skip findViewById;
	 * instances come only from create, since the constructor is private.
	 */
	public static class ViewHolder {
		public final LinearLayout mHolderRootView;
		public final LinearLayout mHolderOneVg;
		public final LinearLayout mHolderTwoVg;
		public final LinearLayout mHolderThreeVg;
		public final LinearLayout mHolderFourVg;
		public final LinearLayout mHolderFiveVg;
		public final LinearLayout mHolderSixVg;
		public final LinearLayout mHolderSevenVg;
		public final LinearLayout mHolderEightVg;
        public final LinearLayout mLlPlanStatus;
		public final TextView mTitleOneTv;
		public final TextView mContentOneTv;
		public final TextView mTitleTwoTv;
		public final TextView mContentTwoTv;
		public final TextView mTitleThreeTv;
		public final TextView mContentThreeTv;
		public final TextView mTitleFourTv;
		public final TextView mContentFourTv;
		public final TextView mTitleFiveTv;
		public final TextView mContentFiveTv;
		public final TextView mTitleSixTv;
		public final TextView mContentSixTv;
		public final TextView mTitleSevenTv;
		public final TextView mContentSevenTv;
		public final TextView mTitleEightTv;
		public final TextView mContentEightTv;
		public final TextView mTvPlanStatus;

		private ViewHolder(LinearLayout rootView, LinearLayout holderOneVg, LinearLayout holderTwoVg, LinearLayout holderThreeVg, LinearLayout holderFourVg, LinearLayout holderFiveVg, LinearLayout holderSixVg, LinearLayout holderSevenVg, LinearLayout holderEightVg,LinearLayout llPlanStatus,
						   TextView titleOneTv, TextView contentOneTv, TextView titleTwoTv, TextView contentTwoTv, TextView titleThreeTv, TextView contentThreeTv, TextView titleFourTv, TextView contentFourTv, TextView titleFiveTv, TextView contentFiveTv, TextView titleSixTv, TextView contentSixTv, TextView titleSevenTv, TextView contentSevenTv, TextView titleEightTv, TextView contentEightTv, TextView tvPlanStatus) {
			this.mHolderRootView = rootView;
			this.mHolderOneVg = holderOneVg;
			this.mHolderTwoVg = holderTwoVg;
			this.mHolderThreeVg = holderThreeVg;
			this.mHolderFourVg = holderFourVg;
			this.mHolderFiveVg = holderFiveVg;
			this.mHolderSixVg = holderSixVg;
			this.mHolderSevenVg = holderSevenVg;
			this.mHolderEightVg = holderEightVg;
            this.mLlPlanStatus = llPlanStatus;
			this.mTitleOneTv = titleOneTv;
			this.mContentOneTv = contentOneTv;
			this.mTitleTwoTv = titleTwoTv;
			this.mContentTwoTv = contentTwoTv;
			this.mTitleThreeTv = titleThreeTv;
			this.mContentThreeTv = contentThreeTv;
			this.mTitleFourTv = titleFourTv;
			this.mContentFourTv = contentFourTv;
			this.mTitleFiveTv = titleFiveTv;
			this.mContentFiveTv = contentFiveTv;
			this.mTitleSixTv = titleSixTv;
			this.mContentSixTv = contentSixTv;
			this.mTitleSevenTv = titleSevenTv;
			this.mContentSevenTv = contentSevenTv;
			this.mTitleEightTv = titleEightTv;
			this.mContentEightTv = contentEightTv;
            this.mTvPlanStatus = tvPlanStatus;
		}
		/** Create a new view holder */
		public static ViewHolder create(LinearLayout rootView) {
			// Every id must exist in item_baseclass: a missing one yields null here, and getView
			// would then fail when it reads that view's text or sets its visibility.
			LinearLayout holderOneVg = (LinearLayout) rootView.findViewById(R.id.holderOneVg);
			LinearLayout holderTwoVg = (LinearLayout) rootView.findViewById(R.id.holderTwoVg);
			LinearLayout holderThreeVg = (LinearLayout) rootView.findViewById(R.id.holderThreeVg);
			LinearLayout holderFourVg = (LinearLayout) rootView.findViewById(R.id.holderFourVg);
			TextView titleOneTv = (TextView) rootView.findViewById(R.id.titleOneTv);
			TextView contentOneTv = (TextView) rootView.findViewById(R.id.contentOneTv);
			TextView titleTwoTv = (TextView) rootView.findViewById(R.id.titleTwoTv);
			TextView contentTwoTv = (TextView) rootView.findViewById(R.id.contentTwoTv);
			TextView titleThreeTv = (TextView) rootView.findViewById(R.id.titleThreeTv);
			TextView contentThreeTv = (TextView) rootView.findViewById(R.id.contentThreeTv);
			TextView titleFourTv = (TextView) rootView.findViewById(R.id.titleFourTv);
			TextView contentFourTv = (TextView) rootView.findViewById(R.id.contentFourTv);
			LinearLayout holderFiveVg = (LinearLayout) rootView.findViewById(R.id.holderFiveVg);
			TextView contentFiveTv = (TextView) rootView.findViewById(R.id.contentFiveTv);
			TextView titleFiveTv = (TextView) rootView.findViewById(R.id.titleFiveTv);
			LinearLayout holderSixVg = (LinearLayout) rootView.findViewById(R.id.holderSixVg);
			TextView titleSixTv = (TextView) rootView.findViewById(R.id.titleSixTv);
			TextView contentSixTv = (TextView) rootView.findViewById(R.id.contentSixTv);
			LinearLayout holderSevenVg = (LinearLayout) rootView.findViewById(R.id.holderSevenVg);
			TextView titleSevenTv = (TextView) rootView.findViewById(R.id.titleSevenTv);
			TextView contentSevenTv = (TextView) rootView.findViewById(R.id.contentSevenTv);
			LinearLayout holderEightVg = (LinearLayout) rootView.findViewById(R.id.holderEightVg);
			TextView titleEightTv = (TextView) rootView.findViewById(R.id.titleEightTv);
			TextView contentEightTv = (TextView) rootView.findViewById(R.id.contentEightTv);
            LinearLayout ll_plan_status = (LinearLayout) rootView.findViewById(R.id.ll_plan_status);
            TextView tvPlanStatus = (TextView) rootView.findViewById(R.id.tvPlanStatus);
			return new ViewHolder(rootView, holderOneVg, holderTwoVg, holderThreeVg, holderFourVg, holderFiveVg, holderSixVg, holderSevenVg, holderEightVg,ll_plan_status,
					titleOneTv, contentOneTv, titleTwoTv, contentTwoTv, titleThreeTv, contentThreeTv, titleFourTv, contentFourTv, titleFiveTv, contentFiveTv, titleSixTv, contentSixTv, titleSevenTv, contentSevenTv, titleEightTv, contentEightTv, tvPlanStatus);
		}
	}

	public BaseListAdapter(Context context, List<T> dataList) {
		// Resource id 0 is never used, because getView below inflates its own layout and never
		// calls the superclass getView.
		super(context, 0, dataList);
		// The inflater comes from the adapter's context and is reused for every new item view.
		mInflater = LayoutInflater.from(context);
	}
	public BaseListAdapter(Context context, T[] dataArray) {
		super(context, 0, dataArray);
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// A null convertView means there is nothing to recycle, so the layout is inflated and its
		// holder is attached as the tag; a recycled view brings back the holder attached when it
		// was first inflated.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_baseclass, parent, false);
			holder = ViewHolder.create((LinearLayout) convertView);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Rows are reset to visible first because a recycled view may still have rows hidden for
		// the item it showed before. Without the reset, a row hidden once would stay hidden for
		// every later item bound to that view.
		holder.mHolderOneVg.setVisibility(View.VISIBLE);
		holder.mHolderTwoVg.setVisibility(View.VISIBLE);
		holder.mHolderThreeVg.setVisibility(View.VISIBLE);
		holder.mHolderFourVg.setVisibility(View.VISIBLE);
		holder.mHolderFiveVg.setVisibility(View.VISIBLE);
		holder.mHolderSixVg.setVisibility(View.VISIBLE);
		holder.mHolderSevenVg.setVisibility(View.VISIBLE);
		holder.mHolderEightVg.setVisibility(View.VISIBLE);
		holder.mLlPlanStatus.setVisibility(View.VISIBLE);
		// bindData runs between the reset and the checks, so the texts it sets decide visibility.
		// It should set or clear every title, because a recycled view keeps its previous item's
		// text and an unchanged title keeps its row visible.
		bindData(position, holder, getItem(position));
		// Titles are trimmed, so a title of only spaces also hides its row; content text is never
		// checked, so a row with a title and empty content still shows.
		String titleOneText = holder.mTitleOneTv.getText().toString().trim();
		String titleTwoText = holder.mTitleTwoTv.getText().toString().trim();
		String titleThreeText = holder.mTitleThreeTv.getText().toString().trim();
		String titleFourText = holder.mTitleFourTv.getText().toString().trim();
		String titleFiveText = holder.mTitleFiveTv.getText().toString().trim();
		String titleSixText = holder.mTitleSixTv.getText().toString().trim();
		String titleSevenText = holder.mTitleSevenTv.getText().toString().trim();
		String titleEightText = holder.mTitleEightTv.getText().toString().trim();
        // The status row follows the same rule using its own text view.
        String planStatus = holder.mTvPlanStatus.getText().toString().trim();

        // Example: if bindData sets titles one to three and blanks the other five titles and the
        // status, rows four to eight and the status row end up GONE, and only three rows show.
        if (TextUtils.isEmpty(titleOneText)) {
			holder.mHolderOneVg.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(titleTwoText)) {
			holder.mHolderTwoVg.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(titleThreeText)) {
			holder.mHolderThreeVg.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(titleFourText)) {
			holder.mHolderFourVg.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(titleFiveText)) {
			holder.mHolderFiveVg.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(titleSixText)) {
			holder.mHolderSixVg.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(titleSevenText)) {
			holder.mHolderSevenVg.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(titleEightText)) {
			holder.mHolderEightVg.setVisibility(View.GONE);
		}
        if (TextUtils.isEmpty(planStatus)) {
            holder.mLlPlanStatus.setVisibility(View.GONE);
        }
		// This is the same view as convertView, whether it was inflated or recycled above.
		return holder.mHolderRootView;
	}

	/**
	 * Fills the holder's texts for item, which is getItem(position); only the titles and status
	 * text set here decide which rows show.
	 */
	public abstract void bindData(int position, ViewHolder holder, T item);
}
