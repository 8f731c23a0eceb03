/*
 * Binds checked-off holiday records into BaseListAdapter's holder. Three label fields get fixed
 * string resources, and three value fields get the record's description, the name looked up for
 * its kind code, and its day count.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseListAdapter;
import com.velvenor.managebuilding.entity.CheckedOffList;
import com.velvenor.managebuilding.ui.CheckListFragment;

import java.util.List;

public class CheckedOffAdapter extends BaseListAdapter {
	public CheckedOffAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	public void bindData(int position, ViewHolder holder, Object o) {
		bindCheckedOffItem(position, holder, (CheckedOffList.ListContent) o);
	}

	public void bindCheckedOffItem(int position, ViewHolder holder, CheckedOffList.ListContent checkedOff) {
		// The labels are set on each bind rather than once, because the holder type is shared and
		// reused.
		holder.mTitleOneTv.setText(getContext().getResources().getString(R.string.ifOfficialHolidaysDesc));
		holder.mTitleTwoTv.setText(getContext().getResources().getString(R.string.HolidaysKind));
		holder.mTitleThreeTv.setText(getContext().getResources().getString(R.string.SwitchingdayInfoQhtSt));

		holder.mContentOneTv.setText(checkedOff.getHolyDesc());
		// The kind code is translated through the static holyKindNames held by CheckListFragment,
		// so the text shown is whatever that collection holds for the code when the row is bound.
		String holyKindName = CheckListFragment.holyKindNames.get(checkedOff.getHolyKindCode());
		holder.mContentTwoTv.setText(holyKindName);
		holder.mContentThreeTv.setText(checkedOff.getHolyDays());
	}
}
