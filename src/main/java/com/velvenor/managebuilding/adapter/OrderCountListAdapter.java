/*
 * Fills a list of sale or purchase summary rows, each a grid of six title and value pairs. The
 * type value picks the labels: "01" uses customer, sold and outgoing headings, and "02" uses
 * provider, bought and incoming headings, while both read the same content fields. The query the
 * list was built from then decides which of the first four pairs stay visible, and any pair whose
 * filter is empty is hidden.
 */
package com.velvenor.managebuilding.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.OrderCountQuery;
import com.velvenor.managebuilding.entity.OrderSaleCollectOriginal;

import java.util.ArrayList;

public class OrderCountListAdapter extends BaseButterKnifeAdapter
{
    /**
     * Only "01" and "02" lead to labelled rows; any other value leaves all six title and content
     * views untouched.
     */
    private String type;
    /**
     * The constructor always replaces this default instance with its argument. A null argument
     * makes bindContent throw when it reads the filters.
     */
    private OrderCountQuery query = new OrderCountQuery();

    @Override
    protected int setLayoutId()
    {
        return R.layout.item_order_count_list;
    }

    @Override
    protected BaseButterKnifeAdapter<OrderSaleCollectOriginal.OrderSaleCollectContent>.BaseViewHolder initHolder(View convertView)
    {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initView(Object o, BaseViewHolder baseViewHolder, int i)
    {
        // Items must be OrderSaleCollectContent; the cast throws for any other type.
        bindContent((OrderSaleCollectOriginal.OrderSaleCollectContent)o, baseViewHolder, i);
    }

    public OrderCountListAdapter(BaseVolleyActivity context,
                                 ArrayList<OrderSaleCollectOriginal.OrderSaleCollectContent> datas,
                                 String type, OrderCountQuery query)
    {
        super(context, datas);
        this.type = type;
        this.query = query;
    }

    protected void bindContent(OrderSaleCollectOriginal.OrderSaleCollectContent content,
                               BaseButterKnifeAdapter<OrderSaleCollectOriginal.OrderSaleCollectContent>.BaseViewHolder baseViewHolder, int i)
    {
        ViewHolder viewHolder = (ViewHolder)baseViewHolder;
        // Both branches write all six pairs. Only the labels of pairs two, five and six differ
        // between them, and the values come from the same getters.
        if ("01".equals(type))
        {
            viewHolder.tvTitleOne.setText(R.string.appManName);
            viewHolder.tvContentOne.setText(content.getAppManName());
            viewHolder.tvTitleTwo.setText(R.string.customerName);
            viewHolder.tvContentTwo.setText(content.getCustomerName());
            viewHolder.tvTitleThree.setText(R.string.materielName);
            viewHolder.tvContentThree.setText(content.getMaterialName());
            viewHolder.tvTitleFour.setText(R.string.storageName);
            viewHolder.tvContentFour.setText(content.getStorageName());
            viewHolder.tvTitleFive.setText(R.string.sellCount);
            viewHolder.tvContentFive.setText(content.getInoroutNumber());
            viewHolder.tvTitleSix.setText(R.string.outCount);
            viewHolder.tvContentSix.setText(content.getActualInoroutNumber());
        } else if ("02".equals(type))
        {
            viewHolder.tvTitleOne.setText(R.string.appManName);
            viewHolder.tvContentOne.setText(content.getAppManName());
            viewHolder.tvTitleTwo.setText(R.string.providerName);
            viewHolder.tvContentTwo.setText(content.getCustomerName());
            viewHolder.tvTitleThree.setText(R.string.materielName);
            viewHolder.tvContentThree.setText(content.getMaterialName());
            viewHolder.tvTitleFour.setText(R.string.storageName);
            viewHolder.tvContentFour.setText(content.getStorageName());
            viewHolder.tvTitleFive.setText(R.string.buyCount);
            viewHolder.tvContentFive.setText(content.getInoroutNumber());
            viewHolder.tvTitleSix.setText(R.string.inCount);
            viewHolder.tvContentSix.setText(content.getActualInoroutNumber());
        }
        // Each of the first four pairs matches one query filter: applicant, customer, material and
        // storage. An empty or null filter hides its pair, e.g. a query with only the material set
        // keeps pair three and hides pairs one, two and four. This method never hides pairs five
        // or six.
        if (TextUtils.isEmpty(query.getAppMan()))
        {
            viewHolder.llHolderOne.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(query.getCustomer()))
        {
            viewHolder.llHolderTwo.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(query.getMaterial()))
        {
            viewHolder.llHolderThree.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(query.getStorage()))
        {
            viewHolder.llHolderFour.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends BaseButterKnifeAdapter<OrderSaleCollectOriginal.OrderSaleCollectContent>.BaseViewHolder
    {
        @BindView(R.id.tvTitleOne)
        TextView tvTitleOne;
        @BindView(R.id.tvContentOne)
        TextView tvContentOne;
        @BindView(R.id.llHolderOne)
        LinearLayout llHolderOne;
        @BindView(R.id.tvTitleTwo)
        TextView tvTitleTwo;
        @BindView(R.id.tvContentTwo)
        TextView tvContentTwo;
        @BindView(R.id.llHolderTwo)
        LinearLayout llHolderTwo;
        @BindView(R.id.tvTitleThree)
        TextView tvTitleThree;
        @BindView(R.id.tvContentThree)
        TextView tvContentThree;
        @BindView(R.id.llHolderThree)
        LinearLayout llHolderThree;
        @BindView(R.id.tvTitleFour)
        TextView tvTitleFour;
        @BindView(R.id.tvContentFour)
        TextView tvContentFour;
        @BindView(R.id.llHolderFour)
        LinearLayout llHolderFour;
        @BindView(R.id.tvTitleFive)
        TextView tvTitleFive;
        @BindView(R.id.tvContentFive)
        TextView tvContentFive;
        @BindView(R.id.llHolderFive)
        LinearLayout llHolderFive;
        @BindView(R.id.tvTitleSix)
        TextView tvTitleSix;
        @BindView(R.id.tvContentSix)
        TextView tvContentSix;
        @BindView(R.id.llHolderSix)
        LinearLayout llHolderSix;

        ViewHolder(View view)
        {
            super(view);
            // Fills the eighteen @BindView fields from the row view through the ViewBinding; any
            // id missing from the layout throws.
            ButterKnife.bind(this, view);
        }
    }
}
