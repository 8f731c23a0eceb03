/*
 * Turns ProductLedgerContent entries into catalog rows. initView forwards each entry to
 * bindCatalogView. That method hides the first title and the status view, then shows the product
 * name, the material kind and a price line. The adapter always reports itself non-empty.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.entity.ProductLedgerOriginal;
import com.velvenor.managebuilding.utils.MyStringUtil;

public class ProductCatalogListAdapter extends BaseButterKnifeAdapter<ProductLedgerOriginal.ProductLedgerContent> {

    private Context viewContext;

    protected ProductCatalogListAdapter() {
        // The only constructor is protected and gives the base class null for both the activity
        // and the list. It is reachable only from this package or a subclass.
        super(null, null);
    }

    @Override
    protected void initView(ProductLedgerOriginal.ProductLedgerContent productLedgerContent, BaseViewHolder baseViewHolder, int position) {
        bindCatalogView(productLedgerContent,baseViewHolder,position);
    }

    @Override
    protected int setLayoutId() {
        // A fixed numeric layout id; that layout must contain all five ids the ViewHolder binds.
        return 2130968728;
    }


    @Override
    protected BaseButterKnifeAdapter<ProductLedgerOriginal.ProductLedgerContent>.BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindCatalogView(ProductLedgerOriginal.ProductLedgerContent content, BaseButterKnifeAdapter<ProductLedgerOriginal.ProductLedgerContent>.BaseViewHolder holder, int position) {
        ViewHolder viewHolder;
        // The cast holds because initHolder always returns this ViewHolder type.
        viewHolder=(ViewHolder) holder;
        // Both views are hidden on every bind, not just once, and nothing in this adapter shows
        // them again.
        viewHolder.tvTitle1.setVisibility(View.GONE);
        viewHolder.tvStatus.setVisibility(View.GONE);
        viewHolder.tvTitle2.setText(content.getProductName());
        viewHolder.tvContent1.setText(content.getMaterialKindCom());
        // The price line is a fixed string resource followed directly by the purchase price, with
        // no separator added here.
        viewHolder.tvContent2.setText(MyStringUtil.concatStrings(viewContext.getResources().getString(2131298411),content.getPurchasePrice()));
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    protected class ViewHolder extends BaseButterKnifeAdapter<ProductLedgerOriginal.ProductLedgerContent>.BaseViewHolder {

        @BindView(R.id.tvTitle1)
        TextView tvTitle1;
        @BindView(R.id.tvTitle2)
        TextView tvTitle2;
        @BindView(R.id.tvContent1)
        TextView tvContent1;
        @BindView(R.id.tvContent2)
        TextView tvContent2;
        @BindView(R.id.tvStatus)
        TextView tvStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
