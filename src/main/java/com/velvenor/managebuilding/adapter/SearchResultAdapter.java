/*
 * Lists place search results (PoiItem) with a title, a joined address line and a check mark on one
 * selected row. The caller supplies results through setPoiItems and moves the mark through
 * setSelectedPosition. getView reuses row views and lets ViewHolder.bindPoi read both shared
 * fields at bind time.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.velvenor.managebuilding.R;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {

	private Context context;
	private List<PoiItem> poiItems;
	/**
	 * Starts at 0, so the first result is marked until the caller picks another.
	 */
	private int selectedPosition = 0;

	public SearchResultAdapter(Context context) {
		this.context = context;
		poiItems = new ArrayList<>();
	}

	public void setPoiItems(List<PoiItem> poiItems)
	{
		// Keeps the caller's list as given rather than a copy; visible rows change only after
		// notifyDataSetChanged.
		this.poiItems = poiItems;
	}

	public void setSelectedPosition(int position)
	{
		selectedPosition = position;
	}

	public int getSelectedPosition()
	{
		return selectedPosition;
	}

	@Override
	public int getCount() {
		return poiItems.size();
	}

	@Override
	public Object getItem(int position) {
		return poiItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null){
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(2130969319, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.bindPoi(position);
		return convertView;

	}

	class ViewHolder {
		TextView titleView;
		TextView addressView;
		ImageView checkIcon;

		public ViewHolder (View convertView) {
			titleView = (TextView)convertView.findViewById(R.id.poi_name);
			addressView = (TextView)convertView.findViewById(R.id.poi_address);
			checkIcon = (ImageView)convertView.findViewById(R.id.check);
		}

		public void bindPoi(int position) {
			// Guards against a position past the current list; such a row keeps whatever its
			// recycled view last showed.
			if (position < poiItems.size()) {
				PoiItem item = poiItems.get(position);
				titleView.setText(item.getTitle());
				// City, district and snippet are joined with no separator, so "A", "B" and "C"
				// give "ABC".
				addressView.setText(item.getCityName() + item.getAdName() + item.getSnippet());
				// INVISIBLE rather than GONE keeps the icon's space in the row layout.
				checkIcon.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
			}
		}
	}
}
