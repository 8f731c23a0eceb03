/*
 * Feeds a list of MyCircle rows, each with a name, a registration date and a check box. Which rows
 * are checked is kept in a map keyed by each item's id rather than by row position, so ticks
 * follow the data when rows are recycled during scrolling. getView fills a row, tags its check box
 * with the item id and installs a listener that updates the map. Callers can then ask isChecked
 * about any id.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.MyCircle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCircleMultiListAdapter extends ArrayAdapter<MyCircle> {
	private LayoutInflater                inflater;
	/**
	 * Holds only ids that are currently checked: unchecking removes the key instead of storing
	 * false, so being present in the map alone means checked.
	 */
	private Map<String, Boolean>          checkedStates = new HashMap<>();

	public MyCircleMultiListAdapter(Context context, List<MyCircle> objects) {
		super(context, 0, objects);
		inflater = LayoutInflater.from(context);
	}

	private static class ViewHolder {
		public final LinearLayout root;
		final         TextView    nameText;
		final         TextView    dateText;
		final         CheckBox    checkBox;

		private ViewHolder(LinearLayout root, TextView nameText, TextView dateText,
		                   CheckBox checkBox) {
			this.root = root;
			this.nameText = nameText;
			this.dateText = dateText;
			this.checkBox = checkBox;
		}

		public static ViewHolder create(LinearLayout root) {
			TextView nameText = (TextView) root.findViewById(R.id.tv_name);
			// The date is written into the view with id tv_number, because these rows reuse the
			// item_list_my_friend_multi layout.
			TextView dateText = (TextView) root.findViewById(R.id.tv_number);
			CheckBox checkBox = (CheckBox) root.findViewById(R.id.cb_check);
			return new ViewHolder(root, nameText, dateText, checkBox);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated only when no recycled view is offered; its holder is stored as the tag
		// so later reuse skips the view lookups.
		if (convertView == null) {
			LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_list_my_friend_multi, parent, false);
			holder = ViewHolder.create(root);
			root.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MyCircle var = getItem(position);
		holder.nameText.setText(var != null ? var.getCirclename() : "");

		holder.dateText.setText(var != null ? var.getRegDate() : "");
		// The tag must be set before setChecked below. On a recycled row the previous listener is
		// still attached and fires during setChecked, reading this tag, so it writes under the
		// current item's id and only echoes the state just read from the map. A null item uses the
		// empty string as its id.
		holder.checkBox.setTag(var != null ? var.getId() : "");
		if (checkedStates != null && checkedStates.containsKey(var != null ? var.getId() :
				"")) {
			// The stored value is always true, because only checks are ever put into the map.
			holder.checkBox.setChecked(checkedStates.get(var != null ? var.getId() : ""));
		} else {
			holder.checkBox.setChecked(false);
		}

		// A new listener replaces the old one on every bind; it reads the id from the box's tag
		// when the box changes instead of capturing it here.
		holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener
				() {
			private String itemId;

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				itemId = buttonView.getTag().toString();
				if (isChecked) {
					checkedStates.put(itemId, true);
				} else {
					checkedStates.remove(itemId);
				}

			}
		});
		return holder.root;
	}

	/**
	 * Answers from the same map, so an id never checked, or since unchecked, gives false.
	 */
	public boolean isChecked(String id){
		return checkedStates != null && checkedStates.containsKey(id);
	}
}
