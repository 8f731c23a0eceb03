/*
 * Lists local File objects as rows showing name, size and last-modified time, plus a more button
 * that opens an edit/delete popup. bindItem refreshes the text and tags the more button with the
 * File. The click listener, set once in each holder's constructor, reads that tag, so it acts on
 * the row's current file. Chosen menu items go to the Callback passed to the constructor.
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

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * 文件管理的适配器
 */

public class FileManageAdapter extends BaseButterKnifeAdapter {
    /**
     * Both flags are read only in the ViewHolder constructor, so they affect rows built after they
     * are set, such as through setFileIconRes, not rows already built.
     */
    private boolean  hideMore;
    private int      fileIconRes;
    private Callback callback;

    public FileManageAdapter(BaseVolleyActivity context, ArrayList<File> list, Callback callback) {
        super(context, list);
        this.callback = callback;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_file;
    }

    @Override
    protected BaseButterKnifeAdapter<File>.BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindItem(File entity, BaseButterKnifeAdapter<File>.BaseViewHolder holder, int pos) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvFileName.setText(entity.getName());
        // For a file that no longer exists, lastModified and length both return 0, so the row gets
        // values for zero instead of failing at these calls.
        String fileDate = MyDateUtil.formatWithPatternSafe(new Date(entity.lastModified()), "yyyy-MM-dd HH:mm");
        String fileSize = FileUtil.formatFileSize(entity.length());
        // Produces the size, then two spaces, a bar and two spaces, then the date in the
        // yyyy-MM-dd HH:mm pattern; the string is already joined before concatStrings receives it.
        viewHolder.tvDate.setText(MyStringUtil.concatStrings(fileSize + "  |  " + fileDate));
        // The tag is how onMoreClick learns which File the tapped row holds, since row views are
        // recycled.
        viewHolder.ivMore.setTag(entity);
    }

    @Override
    protected void initView(Object item, BaseButterKnifeAdapter.BaseViewHolder holder, int pos) {
        bindItem((File) item, holder, pos);
    }

    private void onMoreClick(View view) {
        // Only a File tag opens the menu; any other tag, or none, is ignored.
        if (view.getTag() instanceof File) {
            final File file = (File) view.getTag();
            PopupMenu popup = new PopupMenu(context, view);
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.menuSearch:
                            callback.onEdit(file);
                            return true;
                        case R.id.menuDelete:
                            callback.onDelete(file);
                            return true;
                        default:
                            return false;
                    }
                }
            });
            popup.inflate(R.menu.menu_more);
            popup.show();
        }
    }

    public void setFileIconRes(int fileIconRes) {
        this.fileIconRes = fileIconRes;
    }

    protected class ViewHolder extends BaseButterKnifeAdapter<File>.BaseViewHolder {
        @BindView(2131755366) ImageView ivFile;
        @BindView(2131755367) TextView  tvFileName;
        @BindView(2131755417) TextView  tvDate;
        @BindView(2131755413) ImageView ivMore;

        ViewHolder(View view) {
            super(view);
            if (hideMore) {
                ivMore.setVisibility(View.INVISIBLE);
            }
            if (fileIconRes != 0) {
                ivFile.setImageResource(fileIconRes);
            }
            // One listener per holder, attached at creation; it finds the item through the tag
            // rather than capturing it.
            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMoreClick(v);
                }
            });
        }
    }

    public interface Callback {
        void onEdit(File item);

        void onDelete(File item);
    }
}
