/*
 * Adapter for a multi-choice list of ZTreeNode items. Each row shows a node's name in tvTypeName,
 * and the row's cb_type_name check box is reported to BaseMultiChoiceAdapter as the one used for
 * selection.
 */
package com.velvenor.managebuilding.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseMultiChoiceAdapter;
import com.velvenor.managebuilding.entity.ZTreeNode;

import java.util.ArrayList;
import java.util.Map;

public class CarStatusListAdapter extends BaseMultiChoiceAdapter {
	@Override
	protected void init(Object item, BaseViewHolder holder, int position) {
		// Items are cast to ZTreeNode, so the data list must hold only ZTreeNode objects or this
		// throws ClassCastException.
		bindNode((ZTreeNode) item, holder, position);
	}

	public CarStatusListAdapter(Context c, ArrayList data, Map map) {
		super(c, data, map);
	}

	@Override
	protected int getViewRootId() {
		return R.layout.item_car_type;
	}

	@Override
	public BaseViewHolder initHolder(View v) {
		return new ViewHolder(v);
	}

	protected void bindNode(ZTreeNode node, BaseViewHolder baseHolder, int position) {
		ViewHolder holder = (ViewHolder) baseHolder;
		// A null node shows an empty name.
		holder.tvTypeName.setText(node != null ? node.getName() : "");
	}

	class ViewHolder extends BaseViewHolder {
		@BindView(R.id.tv_type_name)
		TextView tvTypeName;
		@BindView(R.id.cb_type_name)
		CheckBox cbTypeName;

		ViewHolder(View view) {
			super(view);
		}

		@Override
		protected int setCheckBoxId() {
			return R.id.cb_type_name;
		}
	}
}
