/*
 * Lists ChatFileItem entries as rows with a file name and a delete icon through
 * BaseButterKnifeAdapter. initView forwards to bindItem. A tap on the icon hands that row's item
 * to Callback.onFileDelete. The adapter removes nothing itself, so any change to the list is up to
 * the callback's implementer.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ChatFileItem;

import java.util.ArrayList;

public class ChatFileAdapter extends BaseButterKnifeAdapter<ChatFileItem> {

    private Callback callback;

    public ChatFileAdapter(BaseVolleyActivity context, ArrayList<ChatFileItem> datas, Callback callback) {
        super(context, datas);
        this.callback = callback;
    }

    @Override
    protected int setLayoutId() {
        return 2130968626;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initView(ChatFileItem bean, BaseViewHolder viewHolder, int position) {
        bindItem(bean, viewHolder, position);
    }

    protected void bindItem(final ChatFileItem item, BaseViewHolder baseViewHolder, int position) {
        ViewHolder viewHolder = (ViewHolder) baseViewHolder;
        viewHolder.mTvFileName.setText(item.getFileName());
        // The item is also stored as the icon's tag, but the listener below uses the captured
        // item, not the tag.
        viewHolder.mIvDelete.setTag(item);
        // A fresh listener on every bind ties a recycled icon to the item it now shows, not the
        // one it showed before.
        viewHolder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onFileDelete(item);
            }
        });
    }

    /**
     * Implemented by the host; it receives the exact item object from the list.
     */
    public interface Callback {
        void onFileDelete(ChatFileItem item);
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_fileName)
        TextView mTvFileName;
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;

        /**
         * Only forwards the view to BaseViewHolder; it binds nothing itself.
         */
        ViewHolder(View view) {
            super(view);
        }
    }
}
