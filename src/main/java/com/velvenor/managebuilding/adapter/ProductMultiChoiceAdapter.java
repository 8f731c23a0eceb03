/*
 * Shows budget sub-items as checkable rows: the base class inflates the row layout named here,
 * gets holders from initHolder and passes each item with its holder to init. Each row shows the
 * list name plus two lines built from formatted resource strings filled with the item's material
 * and price fields.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseMultiChoiceAdapter;
import com.velvenor.managebuilding.entity.ProjectBudgetListSub;

import java.util.ArrayList;
import java.util.Map;

/**
 * Multi-choice list of budget sub-items. The checked state lives in the item-keyed map handed
 * to the base class together with the data list.
 */
public class ProductMultiChoiceAdapter extends BaseMultiChoiceAdapter<ProjectBudgetListSub> {
    public ProductMultiChoiceAdapter(Context context, ArrayList<ProjectBudgetListSub> mData, Map<ProjectBudgetListSub, Boolean> checkedMap) {
        super(context, mData, checkedMap);
    }

    @Override
    protected int getViewRootId() {
        return R.layout.item_product_multi_choice;
    }

    @Override
    public BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void init(ProjectBudgetListSub item, BaseViewHolder holder1, int position) {
        ViewHolder holder = (ViewHolder) holder1;

        holder.mTvListName.setText(item.getListName());
        // Four format arguments in this order: material type, material name, unit price,
        // measurement unit; the string's placeholders must follow that order.
        holder.mTvMaterialTypeNameMaterialNameUnitPriceSubMeasurementUnitSub.setText(context.getString(R.string.materialTypeNameEqualsXAtMaterialNameXMaterialSubEqualsXUnitPriceSubEqualsXMeasurementUnitSubEqualsX,
                item.getMaterialTypeName(),item.getMaterialName(),item.getUnitPriceSub(),item.getMeasurementUnitSub()));
        // Here the order is quantity, measurement unit, total price, which differs from the order
        // the fields appear in the resource name.
        holder.mTvMaterialNumSubMeasurementUnitSubTotalPriceSub.setText(context.getString(R.string.materialNumSubBracketStartTotalPriceSubBracketEndEqualsXMeasurementUnitSubX,
                item.getMaterialNumSub(),item.getMeasurementUnitSub(),item.getTotalPriceSub()));
    }

    /**
     * Reports the adapter as non-empty whatever its item count, so any caller that checks
     * isEmpty() treats it as having content.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_listName)
        TextView mTvListName;
        @BindView(R.id.tv_materialTypeNameMaterialNameUnitPriceSubMeasurementUnitSub)
        TextView mTvMaterialTypeNameMaterialNameUnitPriceSubMeasurementUnitSub;
        @BindView(R.id.tv_materialNumSubMeasurementUnitSubTotalPriceSub)
        TextView mTvMaterialNumSubMeasurementUnitSubTotalPriceSub;

        ViewHolder(View view) {
            super(view);
        }

        /**
         * Tells the base holder which view id in the row layout is the checkbox.
         */
        @Override
        protected int setCheckBoxId() {
            return R.id.cb;
        }
    }

}
