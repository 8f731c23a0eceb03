/*
 * Shows companymemorabiliazi records as file rows with a name, a registration date and a more
 * button that opens an edit/delete popup. bindItem writes the row data, but each holder's click
 * listener is fixed once in its constructor. The row's current entity therefore reaches the
 * listener through the more button's tag. Menu choices are forwarded to the Callback given at
 * construction.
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
import com.velvenor.managebuilding.entity.companymemorabiliazi;
import com.velvenor.managebuilding.utils.FileUtil;

import java.util.ArrayList;

/**
 * 文件管理的适配器
 */

public class FileAdapter extends BaseButterKnifeAdapter {
    /**
     * Both values are read only when a holder is constructed: hideMore makes the more button
     * invisible while keeping its space, and a non-zero fileIconRes replaces the row icon.
     */
    private boolean hideMore;
    private int     fileIconRes;
    /**
     * Receives the edit and delete choices, so it must be non-null before any menu item is picked.
     */
    private Callback callback;

    public FileAdapter(BaseVolleyActivity context, ArrayList<companymemorabiliazi> list, Callback callback) {
        super(context, list);
        this.callback = callback;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_file;
    }

    @Override
    protected BaseButterKnifeAdapter<companymemorabiliazi>.BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindItem(companymemorabiliazi entity,
            BaseButterKnifeAdapter<companymemorabiliazi>.BaseViewHolder holder, int pos) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The shown name comes from FileUtil.getFileName applied to sdefpropValue, not from a
        // separate name field.
        viewHolder.tvFileName.setText(FileUtil.getFileName(entity.getSdefpropValue()));
        viewHolder.tvDate.setText(entity.getRegDate());
        // Re-tagging on every bind keeps the tag pointing at this position's entity after the row
        // view is recycled.
        viewHolder.ivMore.setTag(entity);
    }

    @Override
    protected void initView(Object item, BaseButterKnifeAdapter.BaseViewHolder holder, int pos) {
        bindItem((companymemorabiliazi) item, holder, pos);
    }

    private void onMoreClick(View view) {
        // The instanceof check makes a click on an untagged button do nothing.
        if (view.getTag() instanceof companymemorabiliazi) {
            final companymemorabiliazi entity = (companymemorabiliazi) view.getTag();
            PopupMenu popup = new PopupMenu(context, view);
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Handled items return true to consume the click; any other id returns false.
                    switch (item.getItemId()) {
                        case R.id.menuSearch:
                            callback.onEdit(entity);
                            return true;
                        case R.id.menuDelete:
                            callback.onDelete(entity);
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

    protected class ViewHolder extends BaseButterKnifeAdapter<companymemorabiliazi>.BaseViewHolder {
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
            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMoreClick(v);
                }
            });
        }
    }

    public interface Callback {
        void onEdit(companymemorabiliazi item);

        void onDelete(companymemorabiliazi item);
    }
}
