/*
 * Shows each MyCollectType as a row with its type name beside one fixed icon, reusing recycled
 * rows through a holder kept in each row's tag. getView gets the holder from the recycled view, or
 * builds it from a freshly inflated row. It then writes the item's name and sets the icon.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.MyCollectType;

import java.util.List;

public class MyCollectTypeListAdapter extends ArrayAdapter<MyCollectType> {
	private LayoutInflater inflater;
	/**
	 * Kept so getView can load the icon drawable from the app's resources.
	 */
	private Context        context;

	public MyCollectTypeListAdapter(Context context, List<MyCollectType> objects) {
		super(context, 0, objects);
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_list_my_collect_type, parent, false);
			holder = ViewHolder.create(root);
			root.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MyCollectType var = getItem(position);
		// The item at this position must not be null, since its name is read without a check.
		holder.nameText.setText(var.getCollecttypename());

		// Every row gets the same pic_sc drawable, loaded again on each bind whatever the item is.
		Drawable drawable = context.getResources().getDrawable(R.drawable.pic_sc);
		holder.icon.setImageDrawable(drawable);
		return holder.root;
	}

	private static class ViewHolder {
		public final LinearLayout root;
		public final ImageView    icon;
		public final TextView     nameText;

		private ViewHolder(LinearLayout root, ImageView icon, TextView nameText) {
			this.root = root;
			this.icon = icon;
			this.nameText = nameText;
		}

		/**
		 * Looks up the icon and name views once per inflated row, so binding a recycled row needs
		 * no further lookups.
		 */
		public static ViewHolder create(LinearLayout root) {
			ImageView icon = (ImageView) root.findViewById(R.id.iv_type_icon);
			TextView nameText = (TextView) root.findViewById(R.id.tv_type_name);
			return new ViewHolder(root, icon, nameText);
		}
	}


}
