/*
 * Renders the child rows of a grouped staff list with name, department, avatar and an optional
 * check box, using SearchPersonAdapter's inflater, groups, checkable flag and checkedStaff map.
 * Toggling a box adds that staff member to the shared checkedStaff map or removes it. Each bind
 * restores the box from isChecked, so the map, not the row views, holds the selection.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.velvenor.managebuilding.entity.SummaryStaff;
import com.velvenor.managebuilding.utils.PictureUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SearchPersonOrserAdapter extends SearchPersonAdapter{


	public SearchPersonOrserAdapter(Context context, ArrayList<ArrayList<SummaryStaff>> groups,
			boolean checkable, LinkedHashMap<SummaryStaff, Boolean> checkedStaff) {
		super(context, groups, checkable, checkedStaff);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(2130968793, parent, false);
			holder = ViewHolder.create((LinearLayout) convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SummaryStaff instance = groups.get(groupPosition).get(childPosition);
		holder.nameView.setText(instance.getName());
		holder.deptView.setText(instance.getDeptName());
		PictureUtil.loadImage(instance.getPicture(), holder.avatar, 2130837923, 2130837923,
				0);
		holder.checkBox.setVisibility(checkable ? View.VISIBLE : View.GONE);
		// The tag is set before setChecked, so if a listener left on a recycled box fires, it
		// reads this row's staff member rather than the previous one.
		holder.checkBox.setTag(instance);
		holder.checkBox.setChecked(isChecked(instance));
		holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				SummaryStaff staff = (SummaryStaff) buttonView.getTag();
				if (isChecked) {
					// Only checked entries are kept; unchecking removes the key rather than
					// storing false.
					checkedStaff.put(staff, isChecked);
				} else {
					checkedStaff.remove(staff);
				}
			}
		});
		return holder.layout;
	}


}
