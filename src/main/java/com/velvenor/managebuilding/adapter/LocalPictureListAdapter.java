/*
 * Shows a list of File objects as rows with a thumbnail, the file name, the size and modification
 * time, and a menu button. Binding stores each row's File as the tag of its menu button. A click
 * on that button reads the tag back, opens a popup menu and passes a delete or preview choice to
 * the Callback given at construction. The adapter does not delete files or change its list itself;
 * it only reports the choice.
 */
package com.velvenor.managebuilding.adapter;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.PictureUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class LocalPictureListAdapter extends BaseButterKnifeAdapter<File> {
    private boolean hideMoreButton;
    private Callback callback;

    public LocalPictureListAdapter(BaseVolleyActivity context, ArrayList<File> items, Callback callback) {
        super(context, items);
        this.callback = callback;
    }

    @Override
    protected int setLayoutId() {
        return 2130968704;
    }

    @Override
    protected ViewHolder initHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void initView(File item, BaseViewHolder holder, int position) {
        bindFileItem(item, holder, position);
    }

    protected void bindFileItem(final File item, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvFileName.setText(item.getName());
        // lastModified() is in milliseconds since the epoch and returns 0 for a file that is
        // missing or unreadable, so such a file shows the epoch instant.
        String lastModifyTime = MyDateUtil.formatWithPatternSafe(new Date(item.lastModified()), "yyyy-MM-dd HH:mm");
        String length = FileUtil.formatFileSize(item.length());
        // The size comes first, then two spaces, a bar, two spaces and the time; the array holds
        // one string that is already joined.
        viewHolder.tvDate.setText(MyStringUtil.concatStrings(new String[]{length + "  |  " + lastModifyTime}));
        // This tag is the only link between the row and showPopupMenu, which ignores clicks whose
        // tag is not a File.
        viewHolder.ivMore.setTag(item);
        String filePath = item.getAbsolutePath();
        // The bitmap is decoded again on every bind, so a recycled row shows the picture of its
        // new file.
        viewHolder.ivFile.setImageBitmap(PictureUtil.decodeSampledBitmap(filePath));
    }

    private void showPopupMenu(View v) {
        if (!(v.getTag() instanceof File)) {
            return;
        }
        final File file = (File) v.getTag();
        PopupMenu popupMenu = new PopupMenu(context, v);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the delete and preview ids return true; any other id returns false, so the
                // click counts as not consumed.
                switch (item.getItemId()) {
                    case R.id.action_delete:
                        callback.onDelete(file);
                        break;
                    case R.id.action_preview:
                        callback.onPreview(file);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
        popupMenu.inflate(2131820560);
        popupMenu.show();
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_file)
        ImageView ivFile;
        @BindView(R.id.tv_fileName)
        TextView tvFileName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.ivMore)
        ImageView ivMore;

        /**
         * ivMore is used right after super(v), so the base constructor must already have bound the
         * views; otherwise the calls below throw NullPointerException.
         */
        ViewHolder(View v) {
            super(v);
            if (hideMoreButton) {
                ivMore.setVisibility(View.INVISIBLE);
            }

            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopupMenu(v);
                }
            });

        }
    }

    /**
     * Gets the File stored on the row whose menu button was clicked.
     */
    public interface Callback {
        void onDelete(File file);

        void onPreview(File file);
    }
}
