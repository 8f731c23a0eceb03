/*
 * Lists ledger entries with a checkbox on each row and remembers which positions are checked in a
 * map keyed by position. getView inflates a row once, caches its views in a ViewHolder in the view
 * tag, fills the four text cells, restores the checkbox from the map and attaches a listener that
 * writes changes back. isItemChecked reads that same map, so callers learn the selection by
 * position rather than by item.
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
import com.velvenor.managebuilding.entity.ProductLedgerOriginal.ProductLedgerContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品适应器
 */

public class ProductListAdapter extends ArrayAdapter<ProductLedgerContent> {
	private LayoutInflater inflater;
	/**
	 * Holds only checked positions mapped to true: unchecking removes the key, so the presence of
	 * a key alone means checked.
	 */
	Map<Integer, Boolean> checkedPositions = new HashMap<>();

	private static class ViewHolder {
		public final LinearLayout rootView;
		public final TextView productNameText;
		public final TextView mtypeText;
		public final TextView materialKindText;
		public final TextView munitText;
		public final CheckBox checkBox;

		private ViewHolder(LinearLayout rootView, TextView productNameText, TextView mtypeText,
						   TextView materialKindText, TextView munitText, CheckBox checkBox) {
			this.rootView = rootView;
			this.productNameText = productNameText;
			this.mtypeText = mtypeText;
			this.materialKindText = materialKindText;
			this.munitText = munitText;
			this.checkBox = checkBox;
		}

		public static ViewHolder create(LinearLayout rootView) {
			TextView productNameText = (TextView) rootView.findViewById(R.id.productNameText);
			TextView mtypeText = (TextView) rootView.findViewById(R.id.mtypeText);
			TextView materialKindText = (TextView) rootView.findViewById(R.id.materialKindText);
			TextView munitText = (TextView) rootView.findViewById(R.id.munitText);
			CheckBox checkBox = (CheckBox) rootView.findViewById(R.id.checkBox);
			return new ViewHolder(rootView, productNameText, mtypeText, materialKindText, munitText, checkBox);
		}
	}

	public ProductListAdapter(Context context, List<ProductLedgerContent> objects) {
		super(context, 0, objects);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			// First use of this row: inflate without attaching, then cache and tag the holder.
			convertView = inflater.inflate(2130968742, parent, false);
			viewHolder = ViewHolder.create((LinearLayout) convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		ProductLedgerContent productLedgerContent = getItem(position);
		viewHolder.productNameText.setText(productLedgerContent.getProductName());
		viewHolder.mtypeText.setText(productLedgerContent.getMtype());
		viewHolder.materialKindText.setText(productLedgerContent.getMaterialKindCom());
		viewHolder.munitText.setText(productLedgerContent.getMunit());

		// The tag is set before setChecked because on a recycled row setChecked can fire the
		// listener left from the previous bind, and that listener reads its position from the tag;
		// e.g. a row moving from position 2 to 7, with 7 checked, stores true for 7 and leaves 2
		// alone.
		viewHolder.checkBox.setTag(position);
		if (checkedPositions != null && checkedPositions.containsKey(position)) {
			viewHolder.checkBox.setChecked(checkedPositions.get(position));
		} else {
			viewHolder.checkBox.setChecked(false);
		}
		// A new listener replaces the old one on every bind; it takes the position from the tag
		// when it fires instead of capturing the position argument.
		viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton
				.OnCheckedChangeListener() {
			private int mI = 0;

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// mI is only the parsed tag and carries nothing between calls.
				mI = Integer.parseInt(buttonView.getTag().toString());
				if (isChecked) {
					checkedPositions.put(mI, isChecked);
				} else {
					checkedPositions.remove(mI);
				}
			}
		});
		return viewHolder.rootView;
	}

	/**
	 * True only for positions whose box was checked and not since unchecked; the keys are not
	 * remapped if the list's items change.
	 */
	public boolean isItemChecked(int position) {
		if (checkedPositions != null && checkedPositions.containsKey(position)) {
			return true;
		} else {
			return false;
		}
	}
}
