/*
 * Lists DdProjectSdefpropData attachments as rows that show a file name taken from each item's
 * path and a delete icon. initView casts the item and hands it to bindFileView. The deletable flag
 * decides whether the icon shows, and a click on the icon reports that row's item through the
 * Callback field.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.entity.DdProjectSdefpropData;
import com.velvenor.managebuilding.utils.FileUtil;

public class ImageAttachFileAdapter extends BaseButterKnifeAdapter {

    /**
     * Read on every bind to set the delete icon's visibility.
     */
    private boolean deletable;
    private Callback callback;

    /**
     * Receives the item whose delete icon was clicked.
     */
    public interface Callback {
        void onDelete(DdProjectSdefpropData data);
    }

    protected ImageAttachFileAdapter() {
        super(null, null);
    }


    @Override
    protected int setLayoutId() {
        return 2130968626;
    }

    @Override
    protected void initView(Object entity, BaseButterKnifeAdapter.BaseViewHolder holder, int position) {
        bindFileView((DdProjectSdefpropData) entity, holder, position);
    }

    @Override
    protected BaseButterKnifeAdapter<DdProjectSdefpropData>.BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindFileView(final DdProjectSdefpropData file, BaseButterKnifeAdapter<DdProjectSdefpropData>.BaseViewHolder h, int position) {
        ViewHolder holder = (ViewHolder) h;
        // Only the file name part of getSdefpropPath is shown, as extracted by
        // FileUtil.getFileName.
        holder.mTvFileName.setText(FileUtil.getFileName(file.getSdefpropPath()));
        holder.mIvDelete.setVisibility(deletable ? View.VISIBLE : View.GONE);
        // The item is also stored as the icon's tag, so code holding the view can tell which
        // attachment it belongs to.
        holder.mIvDelete.setTag(file);
        // A new listener is set on each bind, replacing the one from the row's previous item when
        // the view is recycled. file is final so the anonymous class can capture it.
        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onDelete(file);
            }
        });
    }

    protected class ViewHolder extends BaseButterKnifeAdapter<DdProjectSdefpropData>.BaseViewHolder {
        @BindView(2131755367)
        TextView mTvFileName;
        @BindView(R.id.mIvDelete)
        ImageView mIvDelete;

        ViewHolder(View view) {
            super(view);
        }
    }
}
