/*
 * Supplies BaseButterKnifeAdapter with a row layout id, a ButterKnife-bound holder and the binding
 * of one ledger entry. initView casts the untyped item to a ledger entry and passes it to
 * bindData, which fills name, kind, type and unit and loads the entry image through Volley's
 * shared ImageLoader, falling back to a placeholder drawable.
 */
package com.velvenor.managebuilding.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.ImageLoader;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.entity.ProductLedgerOriginal;
import com.velvenor.managebuilding.utils.FileUtil;

/**
 * 物料台账列表适应器
 */

public class ProductLedgerListAdapter extends BaseButterKnifeAdapter {
    /**
     * Taken from RequestManager at construction and reused for every row image.
     */
    private ImageLoader imageLoader;

    protected ProductLedgerListAdapter() {
        super(null, null);
        imageLoader = RequestManager.getImageLoader();
    }

    /**
     * Always reports items, so the list never shows an attached empty view.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, through the
     * generated ViewBinding.
     */
    protected class ViewHolder extends BaseButterKnifeAdapter<ProductLedgerOriginal.ProductLedgerContent>.BaseViewHolder {
        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.tvTitle1)
        TextView tvTitle1;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvTitle2)
        TextView tvTitle2;
        @BindView(R.id.tvContent1)
        TextView tvContent1;
        @BindView(R.id.tvContent2)
        TextView tvContent2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected int setLayoutId() {
        return 2130968741;
    }

    @Override
    protected void initView(Object o, BaseViewHolder baseViewHolder, int position) {
        // The cast assumes every item is a ProductLedgerContent and throws ClassCastException
        // otherwise.
        bindData((ProductLedgerOriginal.ProductLedgerContent) o, baseViewHolder, position);
    }

    @Override
    protected BaseButterKnifeAdapter<ProductLedgerOriginal.ProductLedgerContent>.BaseViewHolder initHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    protected void bindData(ProductLedgerOriginal.ProductLedgerContent productLedgerContent,
                            BaseButterKnifeAdapter<ProductLedgerOriginal.ProductLedgerContent>.BaseViewHolder baseViewHolder, int position) {
        ViewHolder viewHolder = (ViewHolder) baseViewHolder;
        // The second title is hidden on every bind, and the unit is placed in the status cell.
        viewHolder.tvTitle2.setVisibility(View.GONE);
        viewHolder.tvTitle1.setText(productLedgerContent.getProductName());
        viewHolder.tvContent1.setText(productLedgerContent.getMaterialKindCom());
        viewHolder.tvContent2.setText(productLedgerContent.getMtype());
        viewHolder.tvStatus.setText(productLedgerContent.getMunit());
        // With an image path, Volley shows the placeholder while loading and on error; without one
        // the placeholder is set directly, which replaces any previous item's image on a recycled
        // row.
        if (!TextUtils.isEmpty(productLedgerContent.getProductImage())) {
            String imgPath = ApiConst.getFileDownUrl(FileUtil.getFilePath(productLedgerContent.getProductImage()));
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(viewHolder.ivLogo,
                    2130837870, 2130837870);
            imageLoader.get(imgPath, listener);
        } else {
            viewHolder.ivLogo.setImageResource(2130837870);
        }
    }

}
