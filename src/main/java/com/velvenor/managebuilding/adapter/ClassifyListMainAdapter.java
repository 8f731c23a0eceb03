/*
 * Adapter for a list of IClassifyItem names that marks one row by its background. Each row's
 * container gets a default background color, and the row whose position equals selectedPosition
 * gets a selection color instead. initView casts items to IClassifyItem and delegates to
 * bindMainItem. The caller moves the selection with setSelectedPosition.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.IClassifyItem;

import java.util.ArrayList;

public class ClassifyListMainAdapter extends BaseButterKnifeAdapter {
    /**
     * Starts at 0, so the first row appears selected until setSelectedPosition is called. A
     * negative or out-of-range value marks no row.
     */
    private int selectedPosition = 0;

    public ClassifyListMainAdapter(BaseVolleyActivity context, ArrayList list) {
        super(context, list);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_classify_main;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindMainItem(IClassifyItem classifyItemOne, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mMainitemTxt.setText(classifyItemOne.getClassifyName());
        // The default background is applied before the check, so a recycled row that was selected
        // before loses the selection color. For example, with selectedPosition 1 only position 1
        // is marked.
        viewHolder.mMainitemLayout.setBackgroundColor(0xFFF8F8F8);
        if (selectedPosition == position) {
            viewHolder.mMainitemLayout.setBackgroundColor(0xFFebebeb);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only stores the index. Visible rows keep their current background until they are bound
        // again.
        this.selectedPosition = selectedPosition;
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.mainitem_txt)
        TextView mMainitemTxt;
        @BindView(R.id.mainitem_layout)
        LinearLayout mMainitemLayout;

        ViewHolder(View view) {
            super(view);
        }
    }

	@Override
	protected void initView(Object o, BaseViewHolder holder, int position) {
		// Every list item must implement IClassifyItem, or this cast throws a ClassCastException.
		bindMainItem((IClassifyItem) o, holder, position);
		
	}
}
