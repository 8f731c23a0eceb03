/*
 * Fills one stock material row. It shows a title built from name, self code and type, the storage
 * place, an optional factory name, and six quantities each followed by the material's unit.
 * initView casts each item to StockMaterial and passes it, with the row's ViewHolder from
 * initHolder, to bindMaterialView.
 */
package com.velvenor.managebuilding.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.StockMaterial;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class StockMaterialAdapter extends BaseButterKnifeAdapter {
    @Override
    protected int setLayoutId() {
        return 2130968804;
    }

    @Override
    protected void initView(Object item, BaseViewHolder holder, int position) {
        bindMaterialView((StockMaterial) item, holder, position);
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    public StockMaterialAdapter(BaseVolleyActivity context, ArrayList list) {
        super(context, list);
    }

    protected void bindMaterialView(StockMaterial material,
                                    BaseViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The title reads name(code)  —type; for example, name "Pipe", code "P1" and type "A" give
        // "Pipe(P1)  —A".
        holder.tvTitle.setText(MyStringUtil.concatStrings(
                material.getMaterialName(),
                "(",
                material.getMaterialSelfCode(),
                ")  —",
                material.getMtype()));

        holder.tvStatus.setText(material.getStoragePlaceName());

        // tvContent is not used for materials and is always hidden; tvContent1 carries the factory
        // name instead.
        holder.tvContent.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(material.getMfactoryName())) {
            holder.tvContent1.setVisibility(View.VISIBLE);
            holder.tvContent1.setText(material.getMfactoryName());
        }else{
            // The explicit GONE matters because a recycled row may still be showing the factory of
            // an earlier material.
            holder.tvContent1.setVisibility(View.GONE);
        }

        // Each quantity line is label, value and unit with no separator. For example, count "12"
        // and unit "kg" give "现存数量：12kg" (current stock).
        holder.tvBottomLeft.setText(MyStringUtil.concatStrings(
                "现存数量：",
                material.getCount(),
                material.getMunit()));

        // Pending out by order (订单待出) is read from getOrgunitCode and shows "0" when empty.
        // Pending in by order (订单待入) below does the same with getOrgunitName.
        holder.tvBottomCenter.setText(MyStringUtil.concatStrings(
                "订单待出：",
                MyStringUtil.isEmptyOrNullText(material.getOrgunitCode()) ? "0" : material.getOrgunitCode(),
                material.getMunit()));

        holder.tvBottomRight.setText(MyStringUtil.concatStrings(
                "订单待入：",
                MyStringUtil.isEmptyOrNullText(material.getOrgunitName()) ? "0" :material.getOrgunitName(),
                material.getMunit()));

        // Other pending out, other pending in (其他待出/其他待入) and available (可用) are shown with no
        // fallback for empty values.
        holder.tvBottomLeft1.setText(MyStringUtil.concatStrings(
                "其他待出：",
                material.getUnoutNum(),
                material.getMunit()));

        holder.tvBottomCenter1.setText(MyStringUtil.concatStrings(
                "其他待入：",
                material.getUninNum(),
                material.getMunit()));

        holder.tvBottomRight1.setText(MyStringUtil.concatStrings(
                "可用：",
                material.getMappStorageNum(),
                material.getMunit()));

    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_content1)
        TextView tvContent1;
        @BindView(R.id.tv_bottom_left)
        TextView tvBottomLeft;
        @BindView(R.id.tv_bottom_center)
        TextView tvBottomCenter;
        @BindView(R.id.tv_bottom_right)
        TextView tvBottomRight;
        @BindView(R.id.tv_bottom_left_1)
        TextView tvBottomLeft1;
        @BindView(R.id.tv_bottom_center_1)
        TextView tvBottomCenter1;
        @BindView(R.id.tv_bottom_right_1)
        TextView tvBottomRight1;

        ViewHolder(View view) {
            super(view);
            // The binding fills the widget fields here, before bindMaterialView can use them.
            ButterKnife.bind(this, view);
        }
    }
}
