/*
 * Shows DdProjectSdefpropData items as rows with a name and a line built from the registering
 * staff name and the registration date. The overridden hooks supply a layout id, a holder built
 * around a view, and per-item binding. initView casts each item before bindData fills the row.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.DdProjectSdefpropData;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class ProjectFileAdapter extends BaseButterKnifeAdapter {

    private Callback callback;

    @Override
    protected void initView(Object item, BaseButterKnifeAdapter.BaseViewHolder viewHolder, int position) {
        // The cast works only while the list given to the constructor holds DdProjectSdefpropData;
        // any other element type throws ClassCastException here.
        bindData((DdProjectSdefpropData) item, viewHolder, position);
    }

    public ProjectFileAdapter(BaseVolleyActivity context, ArrayList<DdProjectSdefpropData> list, Callback callback) {
        super(context, list);
        this.callback = callback;
    }

    @Override
    protected int setLayoutId() {
        return 2130968759;
    }

    @Override
    protected BaseButterKnifeAdapter.BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindData(DdProjectSdefpropData data, BaseButterKnifeAdapter.BaseViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        holder.tvFileName.setText(data.getSdefpropName());
        // Name and date are passed to concat as separate parts, so a null part is handled by the
        // helper.
        holder.tvDate.setText(MyStringUtil.concatStrings(data.getRegStaffName(), "  |  ", data.getRegDate()));
        // Rows are recycled, so the tag is rewritten on every bind to point at the current item
        // rather than an item bound earlier.
        holder.ivMore.setTag(data);
        holder.ivMore.setVisibility(View.GONE);
        holder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoreClick(v);
            }
        });
    }

    private void onMoreClick(View v) {

    }

    protected class ViewHolder extends BaseButterKnifeAdapter.BaseViewHolder {

        /**
         * These fields stay package-private because the binding class in this package assigns them
         * directly; making them private would stop it compiling.
         */
        @BindView(R.id.ivFile)
        ImageView ivFile;
        @BindView(R.id.tvFileName)
        TextView tvFileName;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.ivMore)
        ImageView ivMore;

        ViewHolder(View view) {
            super(view);
        }
    }

    public interface Callback {
    }

}
