/*
 * Feeds a list of MyFriend rows, each with a name, a number and a check box. Which rows are
 * checked is kept in a map keyed by each friend's job number rather than by row position, so ticks
 * follow the data when rows are recycled. getView fills a row, tags its check box with that key
 * and installs a listener that updates the map. Callers can then ask isChecked about any job
 * number.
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
import com.velvenor.managebuilding.entity.MyFriend;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFriendMultiListAdapter extends ArrayAdapter<MyFriend> {
	private LayoutInflater                inflater;
	/**
	 * Holds only job numbers that are currently checked: unchecking removes the key rather than
	 * storing false, so being present in the map alone means checked.
	 */
	private Map<String, Boolean>          checkedStates = new HashMap<>();

	public MyFriendMultiListAdapter(Context context, List<MyFriend> objects) {
		super(context, 0, objects);
		inflater = LayoutInflater.from(context);
	}

	private static class ViewHolder {
		public final LinearLayout root;
		final         TextView    nameText;
		final         TextView    numberText;
		final         CheckBox    checkBox;

		private ViewHolder(LinearLayout root, TextView nameText, TextView numberText,
		                   CheckBox checkBox) {
			this.root = root;
			this.nameText = nameText;
			this.numberText = numberText;
			this.checkBox = checkBox;
		}

		public static ViewHolder create(LinearLayout root) {
			TextView nameText = (TextView) root.findViewById(R.id.tv_name);
			TextView numberText = (TextView) root.findViewById(R.id.tv_number);
			CheckBox checkBox = (CheckBox) root.findViewById(R.id.cb_check);
			return new ViewHolder(root, nameText, numberText, checkBox);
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
		MyFriend var = getItem(position);
		holder.nameText.setText(var != null ? var.getToAddName() : "");

		holder.numberText.setText(var != null ? var.getToAddNumber() : "");
		// The tag must be set before setChecked below. On a recycled row the previous listener is
		// still attached and fires during setChecked, reading this tag, so it writes under the
		// current item's job number and only echoes the state just read from the map. A null item
		// uses the empty string as its key.
		holder.checkBox.setTag(var != null ? var.getToAddJobno() : "");
		if (checkedStates != null && checkedStates.containsKey(var != null ? var.getToAddJobno() :
				"")) {
			// The stored value is always true, because only checks are ever put into the map.
			holder.checkBox.setChecked(checkedStates.get(var != null ? var.getToAddJobno() : ""));
		} else {
			holder.checkBox.setChecked(false);
		}

		// A new listener replaces the old one on every bind; it reads the key from the box's tag
		// when the box changes instead of capturing it here.
		holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener
				() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String itemId = buttonView.getTag().toString();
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
	 * Answers from the same map, so a job number never checked, or since unchecked, gives false.
	 */
	public boolean isChecked(String id){
		return checkedStates != null && checkedStates.containsKey(id);
	}
}
