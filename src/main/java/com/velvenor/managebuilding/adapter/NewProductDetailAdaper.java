/*
 * Lists name and value pairs, one SingleLineViewNew per pair, with the name shown as a title that
 * ends in a colon and the value as its content. initHolder binds the view, and initView formats
 * each pair.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.NamevaluePair;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.ArrayList;

public class NewProductDetailAdaper extends BaseButterKnifeAdapter<NamevaluePair> {
    @Override
    protected int setLayoutId() {
        return R.layout.view_single_line_view_new;
    }

    public NewProductDetailAdaper(BaseVolleyActivity context, ArrayList data) {
        super(context, data);
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initView(NamevaluePair contain, BaseViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        // A full-width colon is appended only when the name holds neither a full-width nor an
        // ASCII colon. For example, "Price" becomes "Price：", while "Price:" is kept as it is.
        String name = MyStringUtil.concatStrings(contain.getName(),
                (MyStringUtil.containsNullSafe(contain.getName(), "：")||MyStringUtil.containsNullSafe(contain.getName(), ":")) ? "" : "：");
        mHolder.slvItem.setTextTitle(name);
        mHolder.slvItem.setTextContent(contain.getValue());

    }

    @Override
    public boolean isEmpty() {
        return false;
    }


    protected class ViewHolder extends BaseViewHolder {

        @BindView(R.id.slvItem)
        SingleLineViewNew slvItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
