/*
 * Shows stock materials as tiles with an image and text. initView loads each material's product
 * image from a URL that FileUtil builds from the stored image value, puts the material name in the
 * title, and writes type, unit and the material's self code as three lines of content.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RStockMaterial;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.PictureUtil;

import java.util.ArrayList;

public class OfficeSupplyAdapter extends BaseButterKnifeAdapter<RStockMaterial> {
    @Override
    protected int setLayoutId() {
        return R.layout.view_square_image_text_view;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    public OfficeSupplyAdapter(BaseVolleyActivity context, ArrayList data) {
        super(context, data);
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initView(RStockMaterial contain, BaseViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        // The default upload drawable is passed for both drawable arguments of the image load.
        PictureUtil.loadImage(FileUtil.getFileUrl(contain.getProductImage()), mHolder.ivLogo, R.drawable.upload_img_default, R.drawable.upload_img_default, 0);
        mHolder.tvTitle1.setText(contain.getMaterialName());

        // Each part passes through ifEmptyUse with "" as the fallback before the parts are joined
        // with newlines. For example, type "Pen", unit "box" and code "A01" give "Pen\nbox\nA01".
        String namevaluePairs1 = MyStringUtil.ifEmptyUse(contain.getMtype(), "");
        String namevaluePairs2 = MyStringUtil.ifEmptyUse(contain.getMunit(), "");
        String namevaluePairs3 = MyStringUtil.ifEmptyUse(contain.getMaterialSelfCode(), "");
        String params = MyStringUtil.concatStrings(namevaluePairs1, "\n", namevaluePairs2, "\n", namevaluePairs3);
        mHolder.tvContent1.setText(params);
    }

    /**
     * Bound by ButterKnife in the constructor, one field per view id of the tile layout.
     */
    protected class ViewHolder extends BaseViewHolder {

        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.tvTitle1)
        TextView tvTitle1;
        @BindView(R.id.tvContent1)
        TextView tvContent1;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
