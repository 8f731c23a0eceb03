/*
 * Shows MaterialMunit records, one per row of the common three-line layout, with each line pairing
 * a fixed label with a value. setLayoutId and initHolder supply the row layout and its holder.
 * initView casts each item to MaterialMunit and fills the row through fillViewHolder.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.MaterialMunit;

import java.util.ArrayList;

public class MaterialMunitAdapter extends BaseButterKnifeAdapter {
    private Context context;

    public MaterialMunitAdapter(BaseVolleyActivity context, ArrayList mList) {
        super(context, mList);
        this.context = context;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.listview_item_common;
    }

    @Override
    protected BaseButterKnifeAdapter<MaterialMunit>.BaseViewHolder initHolder(View v) {

        return new ViewHolder(v);
    }

    /**
     * Writes the three labels on every call, then the unit name, a yes/no flag and the conversion
     * value. The cast assumes the holder was created by initHolder.
     */
    protected void fillViewHolder(MaterialMunit data, BaseButterKnifeAdapter<MaterialMunit>.BaseViewHolder holder, int pos) {
        ViewHolder h = (ViewHolder) holder;
        h.tvTitleOne.setText("单位名称：");
        h.tvTitleTwo.setText("是否基本单位：");
        h.tvTitleThree.setText("基本单位Ｎ倍：");
        h.tvContentOne.setText(data.getUnitName());
        // Only a flag equal to "T" in either case gives "是". "F", any other text and null all give
        // "否", because the comparison is called on the constant.
        if ("T".equalsIgnoreCase(data.getIfStandard())) {
            h.tvContentTwo.setText("是");
        } else {
            h.tvContentTwo.setText("否");
        }
        h.tvContentThree.setText(data.getConversionRelationship());
    }

    @Override
    protected void initView(Object object, BaseButterKnifeAdapter.BaseViewHolder baseViewHolder, int p) {
        fillViewHolder((MaterialMunit) object, baseViewHolder, p);
    }

    class ViewHolder extends BaseButterKnifeAdapter<MaterialMunit>.BaseViewHolder {
        @BindView(R.id.tvTitleOne)
        TextView tvTitleOne;
        @BindView(R.id.tvContentOne)
        TextView tvContentOne;
        @BindView(R.id.tvTitleTwo)
        TextView tvTitleTwo;
        @BindView(R.id.tvContentTwo)
        TextView tvContentTwo;
        @BindView(R.id.tvTitleThree)
        TextView tvTitleThree;
        @BindView(R.id.tvContentThree)
        TextView tvContentThree;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
