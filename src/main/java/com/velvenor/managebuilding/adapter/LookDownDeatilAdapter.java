/*
 * Lists path strings by their last segment, and each row has a delete control that removes that
 * file on disk. When the delete succeeds, the control tells the Callback, refreshes the adapter
 * and shows a success toast. When it fails, the control only shows a failure toast. This code
 * deletes the file and notifies, but does not edit the item list itself.
 */
package com.velvenor.managebuilding.adapter;

import com.velvenor.managebuilding.R;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;

public class LookDownDeatilAdapter extends BaseButterKnifeAdapter<String> {
    private Callback callback;

    public LookDownDeatilAdapter(BaseVolleyActivity context, ArrayList<String> mItems, Callback callback) {
        super(context, mItems);
        this.callback = callback;
    }

    @Override
    protected int setLayoutId() {
        return 2130968708;
    }

    @Override
    protected BaseViewHolder initHolder(View v) {
        return new Viewholder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(final String item, BaseViewHolder holder, int position) {
        bindFileName(item, holder, position);
    }

    @SuppressLint("SetTextI18n")
    protected void bindFileName(final String item, BaseViewHolder holder, int position) {
        Viewholder mHolder = (Viewholder) holder;
        // Same last-segment rule: a path with no slash is shown whole, and one ending in a slash
        // shows an empty name.
        String excelName = item.substring(item.lastIndexOf("/") + 1, item.length());
        mHolder.tvExcelname.setText(excelName);
        mHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path comes from the item captured at bind time, so each row deletes its own
                // file even after recycling sets a new listener.
                if (FileUtil.deleteFile(new File(item))) {
                    // onDeleted runs before notifyDataSetChanged, so any list change the callback
                    // makes is already in place when the rows are redrawn.
                    callback.onDeleted();
                    LookDownDeatilAdapter.this.notifyDataSetChanged();
                    ToastUtil.showToast("删除成功");
                } else {
                    ToastUtil.showToast("删除失败");
                }
            }
        });
    }

    class Viewholder extends BaseViewHolder {
        @BindView(R.id.tv_excelname)
        TextView tvExcelname;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        Viewholder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Called only after a successful delete. It has no argument, so the receiver is not told which
     * file was removed.
     */
    public interface Callback {
        void onDeleted();
    }
}
