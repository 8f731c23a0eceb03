/*
 * Shows EnterpriseList entries as rows of a BaseMultiChoiceAdapter. The selection map and list go
 * to the base class. This class supplies a fixed row layout number and a ViewHolder that reports
 * cbSelect as its checkbox id. fillView writes name, region and contact, and shows the checkbox
 * only when the adapter was built as selectable.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseMultiChoiceAdapter;
import com.velvenor.managebuilding.entity.EnterpriseList;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;
import java.util.Map;

public class EnterpriseSearchAdapter extends BaseMultiChoiceAdapter<EnterpriseList> {
    /**
     * Fixed at construction; it decides only whether cbSelect is shown in each row.
     */
    private boolean selectable;

    public EnterpriseSearchAdapter(Context context, ArrayList<EnterpriseList> itemList, Map<EnterpriseList, Boolean> keyMapValue, boolean selectable) {
        super(context, itemList, keyMapValue);
        this.selectable = selectable;
    }

    @Override
    protected void init(EnterpriseList entity, BaseViewHolder baseViewHolder, int position) {
        fillView(entity, baseViewHolder, position);
    }

    @Override
    protected int getViewRootId() {
        return 2130968665;
    }

    @Override
    public BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void fillView(EnterpriseList entity, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = null;
        // Any other holder type leaves viewHolder null, and the method returns without writing to
        // the row.
        if (holder instanceof ViewHolder) {
            viewHolder = (ViewHolder) holder;
        }

        if (viewHolder == null) {
            return;
        }
        viewHolder.tvEnterpriseName.setText(entity.getEnterpriseName());
        // Region and contact lines each start with a string resource looked up through the
        // inherited context.
        viewHolder.tvRegionName.setText(MyStringUtil.concatStrings(context.getString(2131298139), entity.getRegionName()));
        viewHolder.tvContactName.setText(MyStringUtil.concatStrings(context.getString(2131296811), entity.getContactName()));
        // INVISIBLE keeps the checkbox's space, so rows keep the same layout whether or not
        // selection is on.
        viewHolder.cbSelect.setVisibility(selectable ? View.VISIBLE : View.INVISIBLE);
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tvEnterpriseName)
        TextView tvEnterpriseName;
        @BindView(R.id.tvRegionName)
        TextView tvRegionName;
        @BindView(R.id.tvContactName)
        TextView tvContactName;

        @BindView(R.id.cbSelect)
        CheckBox cbSelect;

        ViewHolder(View view) {
            super(view);
        }

        @Override
        protected int setCheckBoxId() {
            return R.id.cbSelect;
        }
    }
}
