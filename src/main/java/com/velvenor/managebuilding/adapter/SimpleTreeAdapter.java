/*
 * Shows a list of any item type as a single-choice tree list. Each row's title, content and parent
 * values are read by field name through LocalSearch, using the names held in SimpleTreeListParams.
 * At most one item is selected at a time; it is held in selectedItem and matched to rows with
 * equals. initView syncs each row's checkbox with that selection, and the checkbox listener,
 * installed once per holder, updates the selection and calls the CallBack.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.utils.LocalSearch;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class SimpleTreeAdapter<T> extends BaseButterKnifeAdapter<T> {
    private SimpleTreeListParams listParams;
    private final CallBack callBack;
    /**
     * The one selected item, or null; setSelectedItem replaces it without calling the CallBack.
     */
    private T selectedItem;

    public SimpleTreeAdapter(BaseVolleyActivity context, ArrayList<T> list
            , SimpleTreeListParams	listParams, CallBack callBack) {
        super(context, list);
        this.listParams = listParams;
        this.callBack = callBack;
    }

    public T getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(T selectedItem) {
        this.selectedItem = selectedItem;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_simple_tree;
    }

    @Override
    protected ViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initView(@SuppressWarnings("ALL") T t, BaseButterKnifeAdapter<T>.BaseViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        h.tvTitleTree.setText(LocalSearch.getFieldValue(t,listParams.getTitleField()));
        String contentTree = LocalSearch.getFieldValue(t,listParams.getContentField());
        h.tvContentTree.setText(contentTree);
        // A blank content value hides the content line instead of leaving an empty gap.
        h.tvContentTree.setVisibility(MyStringUtil.isBlank(contentTree)?View.GONE:View.VISIBLE);

        // The position tag must be set before setChecked. Changing the checked state fires the
        // listener, which reads the position from this tag, so a reused row would otherwise report
        // its previous position.
        h.cbAll.setTag(position);
        h.cbAll.setChecked(selectedItem!=null&&selectedItem.equals(t));
        // Rows whose parent field MyStringUtil judges empty or null text get no checkbox, so those
        // items cannot be picked from the list.
        h.cbAll.setVisibility(
                MyStringUtil.isEmptyOrNullText(
                        LocalSearch.getFieldValue(t,listParams.getParentField()))
                ?View.GONE:View.VISIBLE)
        ;
    }

    protected class ViewHolder extends BaseButterKnifeAdapter<T>.BaseViewHolder {
        @BindView(R.id.iv_logo)
        ImageView ivLogo;

        @BindView(R.id.tv_title_tree)
        TextView tvTitleTree;

        @BindView(R.id.tv_content_tree)
        TextView tvContentTree;

        @BindView(R.id.cb_all)
        CheckBox cbAll;

        ViewHolder(View view) {
            super(view);
            cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // With no tag, initView has not yet bound this row, so there is no position to
                    // read.
                    if (buttonView.getTag()!=null) {
                        int pos = (int) buttonView.getTag();
                            T newSelectedItem = getItem(pos);

                        // Checking a row selects its item only if it differs from the current one,
                        // and unchecking clears the selection only if this row held it. For
                        // example, with A selected, checking B sets B and calls back once, while
                        // initView re-checking A's row calls nothing.
                        if (isChecked && (selectedItem==null || !selectedItem.equals(newSelectedItem))) {
                            selectedItem=newSelectedItem;
                            callBack.onSelectionChanged();
                        }
                            if (!isChecked && selectedItem!=null && selectedItem.equals(newSelectedItem)) {
                                selectedItem=null;
                            callBack.onSelectionChanged();
                        }
                    }
                }
            });
        }
    }

    public interface CallBack {
        void onSelectionChanged();
    }
}
