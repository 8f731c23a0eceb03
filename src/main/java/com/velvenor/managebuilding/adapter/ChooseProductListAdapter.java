/*
 * ArrayAdapter for product ledger entries whose rows show name, type, material kind and unit from
 * list_product_with_check_item. getView follows the holder pattern. A new row is inflated without
 * being attached to the parent, its child views are looked up once through ViewHolder.fromLayout,
 * and the holder is stored as the row's tag. Recycled rows get the holder back from that tag. The
 * row's check box is hidden on every bind, and isEmpty always reports false.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.ProductLedgerOriginal;

import java.util.List;

public class ChooseProductListAdapter extends ArrayAdapter<ProductLedgerOriginal.ProductLedgerContent>{

	/**
	 * Keeps the row's child views so findViewById runs once per inflated row instead of on every
	 * bind.
	 */
	private static class ViewHolder {
		public final LinearLayout rootLayout;
		public final TextView productNameTv;
		public final TextView productTypeTv;
		public final TextView materialKindTv;
		public final TextView unitTv;
		public final CheckBox checkBox;

		private ViewHolder(LinearLayout rootLayout, TextView nameView, TextView typeView, TextView kindView,
						   TextView unitView, CheckBox check){
			this.rootLayout = rootLayout;
			productNameTv = nameView;
			productTypeTv = typeView;
			materialKindTv = kindView;
			unitTv = unitView;
			checkBox = check;
		}

		/**
		 * The root must be the row layout's LinearLayout. An id missing from it leaves that field
		 * null, and the first setText on it then throws.
		 */
		public static ViewHolder fromLayout(LinearLayout rootLayout){
			TextView nameTv = (TextView) rootLayout.findViewById(R.id.pName);
			TextView typeTv = (TextView) rootLayout.findViewById(R.id.pType);
			TextView kindTv = (TextView) rootLayout.findViewById(R.id.pKind);
			TextView unitTv = (TextView) rootLayout.findViewById(R.id.pUnit);
			CheckBox check = (CheckBox) rootLayout.findViewById(R.id.pCheckbox);
			return new ViewHolder(rootLayout, nameTv, typeTv, kindTv, unitTv, check);
		}
	}


	private LayoutInflater inflater;

	public ChooseProductListAdapter(Context context, List<ProductLedgerOriginal.ProductLedgerContent> objects) {
		// Resource id 0 is passed because getView is overridden and inflates its own layout, so
		// ArrayAdapter's default row creation is never reached.
		super(context, 0, objects);
		inflater = LayoutInflater.from(context);
	}



	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if(null == convertView){
			// attachToRoot is false because the list adds the returned row itself. The cast on the
			// next line requires the layout's root to be a LinearLayout.
			convertView = inflater.inflate(R.layout.list_product_with_check_item, parent, false);
			viewHolder = ViewHolder.fromLayout((LinearLayout) convertView);
			convertView.setTag(viewHolder);
		}else{
			// Works because every row this adapter creates has its holder set as tag before it is
			// returned.
			viewHolder = (ViewHolder) convertView.getTag();
		}

		ProductLedgerOriginal.ProductLedgerContent productLedgerContent = getItem(position);
		viewHolder.productNameTv.setText(productLedgerContent.getProductName());
		viewHolder.productTypeTv.setText(productLedgerContent.getMtype());
		viewHolder.materialKindTv.setText(productLedgerContent.getMaterialKindCom());
		viewHolder.unitTv.setText(productLedgerContent.getMunit());
		// Set on every bind, so a recycled row also keeps the check box hidden.
		viewHolder.checkBox.setVisibility(View.GONE);
		// rootLayout is the same object as convertView, so this returns the recycled or newly
		// inflated row.
		return viewHolder.rootLayout;
	}


	@Override
	public boolean isEmpty() {
		// Returns false even with no items, so an attached AdapterView never shows its empty view.
		return false;
	}
}
