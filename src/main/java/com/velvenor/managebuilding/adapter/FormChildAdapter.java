/*
 * Shows FormDetail name/value pairs in a list and tints the name of any entry whose name matches
 * one in highlightNames. getView reuses a row's ViewHolder from its tag, then sets the name and
 * the value. A value that is missing, or that is the text "null" in any letter case, shows as
 * blank. getItemViewType puts highlighted rows in type 1 and all others in type 0, and
 * getViewTypeCount allows both. The list therefore recycles each kind of row only into a row of
 * the same kind.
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
import com.velvenor.managebuilding.entity.FormDetail;
import com.velvenor.managebuilding.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class FormChildAdapter extends ArrayAdapter<FormDetail> {
	private LayoutInflater inflater;
	private ArrayList<FormDetail> highlightNames;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_form_detail_form, parent, false);
			// The inflated root is cast to LinearLayout, so the row layout's root must be a
			// LinearLayout.
			holder = ViewHolder.create((LinearLayout) convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		FormDetail item = getItem(position);
		if (isHighlighted(item.getName())) {
			holder.nameView.setTextColor(parent.getResources().getColor(R.color.lightGreen));
		}
		holder.nameView.setText(item.getName());
		// For example, "NULL", "null" and a missing value all show as blank.
		if(item!=null&&item.getValue()!=null&&!item.getValue().equalsIgnoreCase("null")){
			holder.valueView.setText(item.getValue());
		}else{
			holder.valueView.setText("");
		}
		item = getItem(position);
		return holder.layout;
	}

	public FormChildAdapter(Context context, List<FormDetail> forms, ArrayList<FormDetail> highlightNames) {
		// Resource id 0 is passed because getView inflates its own row layout instead of
		// ArrayAdapter's.
		super(context, 0, forms);
		inflater = LayoutInflater.from(context);
		this.highlightNames = highlightNames;
	}
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		int type;
		// Example: with names A and B in highlightNames, a row named B gets type 1, and a row
		// named C or with a null name gets type 0.
		if(getItem(position).getName()!=null&&isHighlighted(getItem(position).getName())){
			type=1;
		}else{
			type=0;
		}
		LogUtil.logWarnTagged("TestAdapter", "type="+type);
		return type;
	}


	private boolean isHighlighted(String name) {
		if (name == null) {
			return false;
		}
		// A linear scan compares names with equals; highlightNames must not be null when a named
		// item is checked.
		for (FormDetail detail : highlightNames) {
			if (name.equals(detail.getName())) {
				return true;
			}
		}
		return false;
	}

	private static class ViewHolder {
		public final LinearLayout layout;
		public final TextView nameView;
		public final TextView valueView;

		private ViewHolder(LinearLayout layout, TextView nameView, TextView valueView) {
			this.layout = layout;
			this.nameView = nameView;
			this.valueView = valueView;
		}

		/**
		 * Looks up the name and value text views once per inflated row, so later binds skip
		 * findViewById.
		 */
		public static ViewHolder create(LinearLayout layout) {
			TextView name = (TextView) layout.findViewById(R.id.tv_form_name);
			TextView value = (TextView) layout.findViewById(R.id.tv_form_value);
			return new ViewHolder(layout, name, value);

		}
	}

}
