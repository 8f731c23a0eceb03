/*
 * Adapter for a list of IClassifyItem names in which one row is highlighted. Each row's text takes
 * a default color and switches to a highlight color when its position equals selectedPosition.
 * initView casts each item to IClassifyItem and delegates to bindChildItem. The caller moves the
 * highlight through setSelectedPosition.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.IClassifyItem;

import java.util.ArrayList;

public class ClassifyListChildAdapter extends BaseButterKnifeAdapter {
    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called. A negative
     * or out-of-range value highlights no row.
     */
    private int selectedPosition = 0;

    public ClassifyListChildAdapter(BaseVolleyActivity context, ArrayList list) {
        super(context, list);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_classify_child;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindChildItem(IClassifyItem classifyItemTwo, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mMoreitemTxt.setText(classifyItemTwo.getClassifyName());
        // Reset to the default color before the check, so a recycled row that was highlighted
        // before loses the highlight. For example, with selectedPosition 2 only the row at
        // position 2 gets the highlight color.
        viewHolder.mMoreitemTxt.setTextColor(0xff666666);
        if (selectedPosition == position) {
            viewHolder.mMoreitemTxt.setTextColor(0xFFff8c00);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only stores the index. Rows already on screen keep their current color until they are
        // bound again.
        this.selectedPosition = selectedPosition;
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.moreitem_txt)
        TextView mMoreitemTxt;

        ViewHolder(View view) {
            super(view);
        }
    }

	@Override
	protected void initView(Object o, BaseViewHolder holder, int position) {
		// Every list item must implement IClassifyItem, or this cast throws a ClassCastException.
		bindChildItem((IClassifyItem) o, holder, position);
		
	}
}
