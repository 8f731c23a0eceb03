/*
 * Shows department entries as checkable rows in a multi-choice search list. Construction hands the
 * items and the shared checked map to the base adapter. This class supplies the row layout, the
 * holder and the binding of the department name.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseMultiChoiceAdapter;
import com.velvenor.managebuilding.entity.DictionaryTreeContent;

import java.util.ArrayList;
import java.util.Map;

public class DepartmentSearchAdapter extends BaseMultiChoiceAdapter<DictionaryTreeContent> {

    public DepartmentSearchAdapter(Context context, ArrayList<DictionaryTreeContent> list, Map<DictionaryTreeContent, Boolean> checkedMap) {
        super(context, list, checkedMap);
    }

    @Override
    protected void init(DictionaryTreeContent item, BaseViewHolder holder, int position) {
        bindContent(item, holder, position);
    }

    @Override
    protected int getViewRootId() {
        return R.layout.item_depart_search_list;
    }

    @Override
    public BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindContent(DictionaryTreeContent item, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = null;
        // Only a holder of this class is bound; any other holder leaves the row's text as it was.
        if (holder instanceof ViewHolder) {
            viewHolder = (ViewHolder) holder;
        }
        if (viewHolder != null) {
            viewHolder.tvTitle.setText(item.getName());
        }
    }

    class ViewHolder extends BaseMultiChoiceAdapter<DictionaryTreeContent>.BaseViewHolder {
        @BindView(R.id.tv_depart_name)
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
        }

        /**
         * Names the row check box, cb_list_item, in the same layout that DeptmentMultiListAdapter
         * inflates.
         */
        @Override
        protected int setCheckBoxId() {
            return R.id.cb_list_item;
        }
    }
}
