/*
 * Renders one row per product cost record as four generic lines: customer, product prefixed by its
 * kind when present, development cost with a label, and month beside salesman, plus a status line.
 * getView inflates a row once, caches its views in a ViewHolder kept in the view tag, and on every
 * call rewrites all texts and colors from the item at that position. The status text is colored by
 * matching it against three fixed status strings, with a fallback color for any other value.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.ProductSalesOriginal.ProductSalesContent;

import java.util.List;

/**
 * 产品研发费用列表适应器
 */

public class ProductDevelopListAdapter extends ArrayAdapter<ProductSalesContent> {
	/**
	 * Used by getView to inflate new rows.
	 */
	private LayoutInflater inflater;

	/**
	 * Field names follow how getView uses each generic row id, e.g. the tvRow4Title cell carries
	 * the month and tvRow4Content the salesman.
	 */
	private static class ViewHolder {
		public final LinearLayout rootView;
		public final LinearLayout extraLayout;
		public final TextView unusedLabel;
		public final TextView customerText;
		public final LinearLayout productLayout;
		public final TextView hiddenLabel;
		public final TextView productText;
		public final LinearLayout spareLayout;
		public final TextView developCostLabel;
		public final TextView developCostText;
		public final LinearLayout spareLayout2;
		public final TextView monthText;
		public final TextView salesmanText;
		public final TextView statusText;

		private ViewHolder(LinearLayout rootView, LinearLayout extraLayout, TextView unusedLabel, TextView customerText,
						   LinearLayout productLayout, TextView hiddenLabel, TextView productText,
						   LinearLayout spareLayout, TextView developCostLabel, TextView developCostText, LinearLayout spareLayout2, TextView
								   monthText,
						   TextView salesmanText, TextView statusText) {
			this.rootView = rootView;
			this.extraLayout = extraLayout;
			this.unusedLabel = unusedLabel;
			this.customerText = customerText;
			this.productLayout = productLayout;
			this.hiddenLabel = hiddenLabel;
			this.productText = productText;
			this.spareLayout = spareLayout;
			this.developCostLabel = developCostLabel;
			this.developCostText = developCostText;
			this.spareLayout2 = spareLayout2;
			this.monthText = monthText;
			this.salesmanText = salesmanText;
			this.statusText = statusText;
		}

		/**
		 * Maps the layout's generic llRow and tvRow ids onto the holder; tvDataStatus becomes the
		 * status cell.
		 */
		public static ViewHolder create(LinearLayout rootView) {
			LinearLayout extraLayout = (LinearLayout) rootView.findViewById(R.id.llRow1);
			TextView unusedLabel = (TextView) rootView.findViewById(R.id.tvRow1Title);
			TextView customerText = (TextView) rootView.findViewById(R.id.tvRow1Content);
			LinearLayout productLayout = (LinearLayout) rootView.findViewById(R.id.llRow2);
			TextView hiddenLabel = (TextView) rootView.findViewById(R.id.tvRow2Title);
			TextView productText = (TextView) rootView.findViewById(R.id.tvRow2Content);
			LinearLayout spareLayout = (LinearLayout) rootView.findViewById(R.id.llRow3);
			TextView developCostLabel = (TextView) rootView.findViewById(R.id.tvRow3Title);
			TextView developCostText = (TextView) rootView.findViewById(R.id.tvRow3Content);
			LinearLayout spareLayout2 = (LinearLayout) rootView.findViewById(R.id.llRow4);
			TextView monthText = (TextView) rootView.findViewById(R.id.tvRow4Title);
			TextView salesmanText = (TextView) rootView.findViewById(R.id.tvRow4Content);
			TextView statusText = (TextView) rootView.findViewById(R.id.tvDataStatus);
			return new ViewHolder(rootView, extraLayout, unusedLabel, customerText,
					productLayout, hiddenLabel, productText, spareLayout, developCostLabel, developCostText, spareLayout2,
					monthText, salesmanText, statusText);
		}
	}

	/**
	 * Resource id 0 is passed because getView inflates its own layout.
	 */
	public ProductDevelopListAdapter(Context context, List<ProductSalesContent> objects) {
		super(context, 0, objects);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A fresh row is inflated without attaching to parent, cast to LinearLayout and tagged
		// with its holder; a recycled row reads the holder back from its tag.
		if (convertView == null) {
			convertView = inflater.inflate(2130968785, parent, false);
			viewHolder = ViewHolder.create((LinearLayout) convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		ProductSalesContent productSalesContent = getItem(position);
		// The title cells of the first two lines are hidden on every bind, so those lines show
		// only their content.
		viewHolder.unusedLabel.setVisibility(View.GONE);
		viewHolder.customerText.setText(productSalesContent.getCustomer());
		viewHolder.hiddenLabel.setVisibility(View.GONE);

		// Kind and product are joined by two spaces, e.g. kind "A" and product "B" give "A  B"; a
		// null or empty kind shows the product alone.
		if (!TextUtils.isEmpty(productSalesContent.getProductKind())) {
			viewHolder.productText.setText(productSalesContent.getProductKind() + "  " + productSalesContent.getProduct());
		} else {
			viewHolder.productText.setText(productSalesContent.getProduct());
		}

		viewHolder.developCostText.setText(productSalesContent.getDevelopCost());
		viewHolder.developCostLabel.setText(2131297014);
		viewHolder.monthText.setText(productSalesContent.getInMonth());
		viewHolder.salesmanText.setText(productSalesContent.getSalesManName());


		// The cost label and value share one color and the month and salesman cells another, set
		// on each bind alongside the texts.
		viewHolder.developCostLabel.setTextColor(getContext().getResources().getColor(2131623979));
		viewHolder.developCostText.setTextColor(getContext().getResources().getColor(2131623979));
		viewHolder.monthText.setTextColor(getContext().getResources().getColor(2131624009));
		viewHolder.salesmanText.setTextColor(getContext().getResources().getColor(2131624009));


		// Matching uses equals on each literal, so a null status throws nothing, fails all three
		// checks and gets the fallback color; because every branch sets a color, a recycled row
		// never keeps the previous item's status color.
		String dataStatus = productSalesContent.getDataStatus();
		viewHolder.statusText.setText(productSalesContent.getDataStatus());
		if ("草稿".equals(dataStatus)) {
			viewHolder.statusText.setTextColor(getContext().getResources().getColor(2131624075));
		} else if ("已提交".equals(dataStatus)) {
			viewHolder.statusText.setTextColor(getContext().getResources().getColor(2131623955));
		} else if ("退回修改".equals(dataStatus)) {
			viewHolder.statusText.setTextColor(getContext().getResources().getColor(2131624096));
		} else {
			viewHolder.statusText.setTextColor(getContext().getResources().getColor(2131623952));
		}
		return viewHolder.rootView;
	}
}
