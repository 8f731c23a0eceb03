/*
 * Shows staff search results as selectable rows in a multi-choice list through the base adapter's
 * overridden hooks. These hooks supply the row layout id, create a ViewHolder for each row view
 * and pass each item to init, which casts it to SummaryStaff and writes the name and department.
 * The holder also reports which view acts as the row's check box.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseMultiChoiceAdapter;
import com.velvenor.managebuilding.entity.SummaryStaff;

public class SearchPersonMultipleListAdapter extends BaseMultiChoiceAdapter{

	@Override
	protected void init(Object item, BaseViewHolder holder, int position) {
		bindStaff((SummaryStaff) item, holder, position);
	}

	@Override
	protected int getViewRootId() {
		return 2130968622;
	}

	@Override
	public BaseViewHolder initHolder(View rootView) {
		return new ViewHolder(rootView);
	}

	/**
	 * A null staff item gives empty text in both fields instead of failing.
	 */
	protected void bindStaff(SummaryStaff instance, BaseViewHolder holder, int position) {
		((ViewHolder) holder).tvNameSearchPerson.setText(instance != null ? instance.getName() : "");
		((ViewHolder) holder).tvDepartmentSearchPerson.setText(instance != null ? instance.getDeptName() : "");
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	protected SearchPersonMultipleListAdapter() {
		super(null, null, null);
	}

	class ViewHolder extends BaseViewHolder {

		@BindView(R.id.tvNameSearchPerson)
		TextView tvNameSearchPerson;
		@BindView(R.id.tvDepartmentSearchPerson)
		TextView tvDepartmentSearchPerson;

		ViewHolder(View view) {
			super(view);
		}

		@Override
		protected int setCheckBoxId() {
			return R.id.cbItem;
		}
	}
}
