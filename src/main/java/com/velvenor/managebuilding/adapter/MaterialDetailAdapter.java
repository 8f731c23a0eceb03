/*
 * Lists budget materials; each row shows the name with an optional model, the quantity, an
 * optional unit and a purchase label that opens the shopping screen for that material. The base
 * adapter takes the layout from setLayoutId, builds holders through initHolder and calls initView
 * for each row, which casts the item and forwards to bindMaterialItem.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectBudgetListSub;
import com.velvenor.managebuilding.ui.ShoppingActivity;
import com.velvenor.managebuilding.ui.ShoppingFragment;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class MaterialDetailAdapter extends BaseButterKnifeAdapter {
    public MaterialDetailAdapter(BaseVolleyActivity context, ArrayList data) {
        super(context, data);
    }

    @Override
    protected int setLayoutId() {
        return 2130968711;
    }

    @Override
    public BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initView(Object data, BaseViewHolder holder, int position) {
        bindMaterialItem((ProjectBudgetListSub) data, holder, position);
    }

    protected void bindMaterialItem(final ProjectBudgetListSub material, BaseViewHolder holder,
                                    int position) {
        // The cast is unchecked, so the holder must come from initHolder or this throws
        // ClassCastException.
        ViewHolder viewHolder = (ViewHolder) holder;
        // The model part is added only when typeName is non-empty. For example, name "Pipe" with
        // type "D20" gives the material label, "Pipe", then the model label with "D20" in
        // parentheses; with an empty type, only the label and the name remain.
        viewHolder.mTvMaterialNameTypeName.setText(
                MyStringUtil.concatStrings(new String[]{"材料："
                        , material.getMaterialName()
                        , MyStringUtil.isEmptyOrNullText(material.getTypeName()) ? "" :
                        MyStringUtil.concatStrings(new String[]{
                                "  (型号：", material.getTypeName(), ")"})
                }));

        // The quantity shown comes from the remark field after passing through defaultAmount.
        viewHolder.mTvRemarkMeasurementUnitSub.setText(MyStringUtil.concatStrings(
                new String[]{"数量：",
                        MyStringUtil.defaultAmount(material.getRemark())}));
        // The unit view is set to GONE when the measurement unit is empty or null, so it takes no
        // space; its text is still set below in either case.
        viewHolder.mTvUnit.setVisibility(MyStringUtil.isEmptyOrNullText(MyStringUtil.ifEmptyUse(material.getMeasurementUnitSub(), "")) ? View.GONE : View.VISIBLE);

        viewHolder.mTvUnit.setText(
                MyStringUtil.concatStrings(new String[]{"单位：",
                        MyStringUtil.ifEmptyUse(material.getMeasurementUnitSub(), "")}));

        viewHolder.mTvCaigou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shopping screen receives the material name, the project id and the shopping
                // flag as its type.
                BaseParams entity = new BaseParams();
                entity.setName(material.getMaterialName());
                entity.setId(material.getProjectId());
                entity.setType(ShoppingFragment.SHOPPING_FLAG);
                BaseVolleyActivity.newInstance(context, ShoppingActivity.class, entity, 0);
            }
        });
    }

    @Override
    public boolean isEmpty() {
        // Always returns false, so a caller checking isEmpty sees a non-empty adapter even when
        // there are no materials.
        return false;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvMaterialNameTypeName)
        TextView mTvMaterialNameTypeName;
        @BindView(R.id.tvRemarkMeasurementUnitSub)
        TextView mTvRemarkMeasurementUnitSub;
        @BindView(R.id.tvUnit)
        TextView mTvUnit;
        @BindView(R.id.tvCaigou)
        TextView mTvCaigou;

        ViewHolder(View view) {
            super(view);
        }
    }
}
