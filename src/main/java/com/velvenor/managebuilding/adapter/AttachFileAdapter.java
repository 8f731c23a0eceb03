/*
 * Lists attached files, each with a delete icon. initView casts the row object to FileItem, and
 * bindData shows the file name taken from the item's path. bindData also wires the icon so a tap
 * passes that item to the Callback given to the constructor. The caller decides what deleting
 * means, since this adapter only reports the click.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.FileItem;
import com.velvenor.managebuilding.utils.FileUtil;

import java.util.ArrayList;

public class AttachFileAdapter extends BaseButterKnifeAdapter {
    /**
     * Receives delete taps; it is set once in the constructor and used by every row's click
     * listener.
     */
    private Callback callback;

    protected void bindData(final FileItem item, BaseButterKnifeAdapter.BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The displayed name comes from FileUtil.getFileName applied to the item's full file path.
        viewHolder.mTvFileName.setText(FileUtil.getFileName(item.getFilePath()));
        viewHolder.mIvDelete.setTag(item);
        // A new listener is attached on every bind, so a recycled row's icon reports the item it
        // now shows and not the one it showed before.
        viewHolder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onDeleteClick(item);
            }
        });
    }

    protected class ViewHolder extends BaseButterKnifeAdapter.BaseViewHolder {
        @BindView(R.id.tvFileName)
        TextView mTvFileName;
        @BindView(R.id.ivDelete)
        ImageView mIvDelete;

        ViewHolder(View v) {
            super(v);
        }
    }

    @Override
    protected void initView(Object object, BaseViewHolder holder, int position) {
        FileItem item = (FileItem) object;
        bindData(item, holder, position);
    }

    /**
     * The callback is stored as given and later invoked for each delete tap.
     */
    public AttachFileAdapter(BaseVolleyActivity context, ArrayList<FileItem> data, Callback callback) {
        super(context, data);
        this.callback = callback;
    }

    @Override
    protected int setLayoutId() {
        return 2130968626;
    }

    @Override
    protected BaseButterKnifeAdapter.BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    public interface Callback {
        void onDeleteClick(FileItem fileItem);
    }
}
