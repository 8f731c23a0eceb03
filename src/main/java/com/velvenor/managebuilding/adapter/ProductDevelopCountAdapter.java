/*
 * Renders one row per product cost record: the grouping columns month, market, customer, salesman
 * and product type, each shown only when its search criterion holds a value, then the product name
 * and six money figures. getView inflates a row once, caches its views in a ViewHolder stored as
 * the view tag, and lets DynamicConfigLab adjust titles and visibility on that first inflation
 * only. Later calls reuse the cached holder and refill it from the item at that position. The
 * column checks read only the shared search criteria, never the row item, so at any one time a
 * column is shown or hidden for the whole list alike.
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
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.DynamicConfigLab;
import com.velvenor.managebuilding.entity.ProductSalesOriginal.ProductSalesContent;
import com.velvenor.managebuilding.entity.ProductSearchContent;

import java.util.List;

/**
 * 产品研发费用汇总列表适应器
 */

public class ProductDevelopCountAdapter extends ArrayAdapter<ProductSalesContent> {
	/**
	 * Built from the constructor's context and used by getView to inflate each new row.
	 */
	private LayoutInflater inflater;
	/**
	 * Search criteria given at construction; getView calls its getters on every bind, so it must
	 * not be null.
	 */
	private ProductSearchContent searchContent;
	/**
	 * The constructor's context cast down, so that context must be a BaseVolleyActivity or
	 * construction throws ClassCastException; it is handed to DynamicConfigLab when a row is first
	 * inflated.
	 */
	private BaseVolleyActivity activity;

	/**
	 * Caches the views of one inflated row so getView can refill a recycled row without repeating
	 * findViewById; every field is final and set once through create.
	 */
	public static class ViewHolder {
		public final LinearLayout rootView;
		public final LinearLayout monthLayout;
		public final TextView monthLabel;
		public final TextView monthValue;
		public final LinearLayout marketLayout;
		public final TextView marketValue;
		public final LinearLayout customerLayout;
		public final TextView customerLabel;
		public final TextView customerValue;
		public final LinearLayout salesmanLayout;
		public final TextView salesmanLabel;
		public final TextView salesmanValue;
		public final LinearLayout productTypeLayout;
		public final TextView productTypeValue;
		public final TextView productTypeLabel;
		public final TextView productLabel;
		public final TextView productValue;
		public final TextView receiptPriceText;
		public final TextView planMoneyText;
		public final TextView realMoneyText;
		public final TextView activityCostText;
		public final TextView increaseCostText;
		public final TextView developCostText;
		public final LinearLayout spareLayout;
		public final TextView spareText;
		public final LinearLayout spareLayout2;
		public final LinearLayout spareLayout3;
		public final LinearLayout spareLayout4;
		public final LinearLayout spareLayout5;

		/**
		 * Private, so create is the only way to build a holder.
		 */
		private ViewHolder(LinearLayout rootView, LinearLayout monthLayout, LinearLayout marketLayout,
						   LinearLayout customerLayout, LinearLayout salesmanLayout, LinearLayout productTypeLayout,
						   LinearLayout spareLayout2, LinearLayout spareLayout3, LinearLayout spareLayout4, LinearLayout spareLayout, LinearLayout spareLayout5, TextView monthLabel, TextView monthValue,
						   TextView spareText, TextView marketValue, TextView customerLabel, TextView customerValue, TextView salesmanLabel, TextView salesmanValue, TextView productTypeLabel,
						   TextView productTypeValue, TextView productLabel, TextView productValue, TextView receiptPriceText, TextView planMoneyText, TextView realMoneyText,
						   TextView activityCostText, TextView increaseCostText, TextView developCostText) {
			this.rootView = rootView;
			this.monthLayout = monthLayout;
			this.marketLayout = marketLayout;
			this.customerLayout = customerLayout;
			this.salesmanLayout = salesmanLayout;
			this.productTypeLayout = productTypeLayout;
			this.spareLayout = spareLayout2;
			this.spareLayout2 = spareLayout3;
			this.spareLayout3 = spareLayout4;
			this.spareLayout5 = spareLayout5;
			this.monthLabel = monthLabel;
			this.monthValue = monthValue;
			this.spareText = spareText;
			this.marketValue = marketValue;
			this.customerLabel = customerLabel;
			this.customerValue = customerValue;
			this.salesmanLabel = salesmanLabel;
			this.salesmanValue = salesmanValue;
			this.productTypeLabel = productTypeLabel;
			this.productTypeValue = productTypeValue;
			this.productLabel = productLabel;
			this.productValue = productValue;
			this.receiptPriceText = receiptPriceText;
			this.planMoneyText = planMoneyText;
			this.realMoneyText = realMoneyText;
			this.activityCostText = activityCostText;
			this.increaseCostText = increaseCostText;
			this.developCostText = developCostText;
			this.spareLayout4 = spareLayout;
		}

		/**
		 * Looks up each row layout and cell by its id inside the given row root; an id absent from
		 * the inflated layout leaves null in its field, which getView would dereference for the
		 * cells it fills.
		 */
		public static ViewHolder create(LinearLayout rootView) {
			LinearLayout monthLayout = (LinearLayout) rootView.findViewById(R.id.llRow1);
			LinearLayout marketLayout = (LinearLayout) rootView.findViewById(R.id.llRow2);
			LinearLayout customerLayout = (LinearLayout) rootView.findViewById(R.id.llRow3);
			LinearLayout salesmanLayout = (LinearLayout) rootView.findViewById(R.id.llRow4);
			TextView monthLabel = (TextView) rootView.findViewById(R.id.tvRow1Title);
			TextView monthValue = (TextView) rootView.findViewById(R.id.tvRow1Content);
			TextView spareText = (TextView) rootView.findViewById(R.id.tvRow2Title);
			TextView marketValue = (TextView) rootView.findViewById(R.id.tvRow2Content);
			TextView customerLabel = (TextView) rootView.findViewById(R.id.tvRow3Title);
			TextView customerValue = (TextView) rootView.findViewById(R.id.tvRow3Content);
			TextView salesmanLabel = (TextView) rootView.findViewById(R.id.tvRow4Title);
			TextView salesmanValue = (TextView) rootView.findViewById(R.id.tvRow4Content);
			LinearLayout productTypeLayout = (LinearLayout) rootView.findViewById(R.id.productTypeLayout);
			TextView productTypeValue = (TextView) rootView.findViewById(R.id.productTypeValue);
			TextView productTypeLabel = (TextView) rootView.findViewById(R.id.productTypeLabel);
			LinearLayout spareLayout2 = (LinearLayout) rootView.findViewById(R.id.spareLayout2);
			TextView productLabel = (TextView) rootView.findViewById(R.id.productLabel);
			TextView productValue = (TextView) rootView.findViewById(R.id.productValue);
			LinearLayout spareLayout3 = (LinearLayout) rootView.findViewById(R.id.spareLayout3);
			TextView receiptPriceText = (TextView) rootView.findViewById(R.id.receiptPriceText);
			TextView planMoneyText = (TextView) rootView.findViewById(R.id.planMoneyText);
			LinearLayout spareLayout4 = (LinearLayout) rootView.findViewById(R.id.spareLayout4);
			TextView realMoneyText = (TextView) rootView.findViewById(R.id.realMoneyText);
			TextView activityCostText = (TextView) rootView.findViewById(R.id.activityCostText);
			LinearLayout spareLayout5 = (LinearLayout) rootView.findViewById(R.id.spareLayout5);
			LinearLayout spareLayout = (LinearLayout) rootView.findViewById(R.id.spareLayout);
			TextView increaseCostText = (TextView) rootView.findViewById(R.id.increaseCostText);
			TextView developCostText = (TextView) rootView.findViewById(R.id.developCostText);
			return new ViewHolder(rootView, monthLayout, marketLayout, customerLayout,
					salesmanLayout, productTypeLayout, spareLayout2, spareLayout3, spareLayout4,
					spareLayout5, spareLayout, monthLabel, monthValue, spareText, marketValue,
					customerLabel, customerValue, salesmanLabel, salesmanValue,
					productTypeLabel, productTypeValue, productLabel, productValue,
					receiptPriceText, planMoneyText, realMoneyText, activityCostText, increaseCostText, developCostText);
		}
	}

	/**
	 * Passes resource id 0 because getView inflates its own layout instead of using ArrayAdapter's
	 * default view creation.
	 */
	public ProductDevelopCountAdapter(Context context, List<ProductSalesContent> objects, ProductSearchContent
			searchContent) {
		super(context, 0, objects);
		inflater = LayoutInflater.from(context);
		this.searchContent = searchContent;
		activity = (BaseVolleyActivity) context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Only a fresh row is inflated and given a holder; a recycled convertView already carries
		// its holder in its tag.
		if (convertView == null) {
			// Inflates with attachToRoot false so the row gets the parent's layout params without
			// being added to it; the layout root must be a LinearLayout for the cast that follows.
			convertView = inflater.inflate(2130968663, parent, false);
			viewHolder = ViewHolder.create((LinearLayout) convertView);
			convertView.setTag(viewHolder);
			// Both DynamicConfigLab calls run only on first inflation, so whatever they apply
			// stays on the row view through every later reuse; both use the same string resource
			// as the key for getInstance.
			DynamicConfigLab.getInstance(activity, this.getContext().getString(2131297581)).applyTitles(viewHolder.rootView);
			DynamicConfigLab.getInstance(activity, this.getContext().getString(2131297581)).applyVisibility(viewHolder.rootView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		ProductSalesContent productSalesContent = getItem(position);
		// TextUtils.isEmpty treats null and "" alike, so for example a month criterion of "" hides
		// the whole month row with GONE instead of showing an empty value.
		if (!TextUtils.isEmpty(searchContent.getMonth())) {
			viewHolder.monthLabel.setText(2131297594);
			viewHolder.monthValue.setText(productSalesContent.getInMonth());
		} else {
			viewHolder.monthLayout.setVisibility(View.GONE);
		}

		// Unlike the other grouping rows, the market row sets only its value here and leaves its
		// title cell as it is.
		if (!TextUtils.isEmpty(searchContent.getMarket())) {
			viewHolder.marketValue.setText(productSalesContent.getMarketend());
		} else {
			viewHolder.marketLayout.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(searchContent.getCustomer())) {
			viewHolder.customerLabel.setText(2131296935);
			viewHolder.customerValue.setText(productSalesContent.getCustomer());
		} else {
			viewHolder.customerLayout.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(searchContent.getSaleman())) {
			viewHolder.salesmanLabel.setText(2131298260);
			viewHolder.salesmanValue.setText(productSalesContent.getSalesManName());
		} else {
			viewHolder.salesmanLayout.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(searchContent.getProductType())) {
			viewHolder.productTypeLabel.setText(2131297955);
			viewHolder.productTypeValue.setText(productSalesContent.getProductKind());
		} else {
			viewHolder.productTypeLayout.setVisibility(View.GONE);
		}
		// The product line is always filled, with no criterion check.
		viewHolder.productLabel.setText(2131298255);
		viewHolder.productValue.setText(productSalesContent.getProduct());
		// Each money figure is formatted into its own string resource; a null value is replaced by
		// "" so the label still appears with an empty amount, e.g. a null receipt price formats
		// that resource with "".
		if (productSalesContent.getReceiptPrice() == null) {
			viewHolder.receiptPriceText.setText(getContext().getString(2131298102, ""));
		} else {
			viewHolder.receiptPriceText.setText(getContext().getString(2131298102, productSalesContent.getReceiptPrice()));
		}
		if (productSalesContent.getPlanMoney() == null) {
			viewHolder.planMoneyText.setText(getContext().getString(2131297910, ""));
		} else {
			viewHolder.planMoneyText.setText(getContext().getString(2131297910, productSalesContent.getPlanMoney()));
		}
		if (productSalesContent.getRealMoney() == null) {
			viewHolder.realMoneyText.setText(getContext().getString(2131298085, ""));
		} else {
			viewHolder.realMoneyText.setText(getContext().getString(2131298085, productSalesContent.getRealMoney()));
		}
		if (productSalesContent.getActivityCost() == null) {
			viewHolder.activityCostText.setText(getContext().getString(2131296369, ""));
		} else {
			viewHolder.activityCostText.setText(getContext().getString(2131296369, productSalesContent.getActivityCost()));
		}
		if (productSalesContent.getIncreaseCost() == null) {
			viewHolder.increaseCostText.setText(getContext().getString(2131297362, ""));
		} else {
			viewHolder.increaseCostText.setText(getContext().getString(2131297362, productSalesContent.getIncreaseCost()));
		}
		// Follows the same null-to-empty rule as the five figures above; non-null amounts are
		// passed unchanged as format arguments.
		if (productSalesContent.getDevelopCost() == null) {
			viewHolder.developCostText.setText(getContext().getString(2131297015, ""));
		} else {
			viewHolder.developCostText.setText(getContext().getString(2131297015, productSalesContent.getDevelopCost()));
		}
		// The holder's root is the same view as convertView, inflated or recycled.
		return viewHolder.rootView;
	}
}
