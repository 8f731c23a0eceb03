/*
 * Lists attached DdProjectSdefpropData files by file name, with an optional delete icon on each
 * row. The deletable flag, fixed at construction, decides whether the icon is shown. A tap on the
 * icon goes to the Callback set through setCallback, which receives that row's item. The adapter
 * itself does not remove anything from its list.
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
import com.velvenor.managebuilding.utils.FileUtil;

import java.util.ArrayList;

public class ReceiptFileAdapter extends BaseButterKnifeAdapter
{
    /**
     * The callback is read when the icon is clicked, not when the row is bound, so setting it
     * after rows are shown still takes effect.
     */
    private Callback callback;
    private boolean deletable;

    @Override
    protected int setLayoutId()
    {
        return 2130968626;
    }

    @Override
    protected BaseViewHolder initHolder(View view)
    {
        return new ViewHolder(view);
    }

    @Override
    protected void initView(Object o, BaseViewHolder baseViewHolder, int position)
    {
        DdProjectSdefpropData item = (DdProjectSdefpropData) o;
        bindFile(item, baseViewHolder, position);
    }

    public ReceiptFileAdapter(BaseVolleyActivity context, ArrayList<DdProjectSdefpropData> data, boolean deletable)
    {
        super(context, data);
        this.deletable = deletable;
    }

    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }

    protected class ViewHolder extends BaseViewHolder
    {
        @BindView(R.id.mTvFileName)
        TextView mTvFileName;
        @BindView(R.id.mIvDelete)
        ImageView mIvDelete;

        ViewHolder(View view)
        {
            super(view);
        }
    }

    protected void bindFile(DdProjectSdefpropData item, BaseViewHolder baseViewHolder, int position)
    {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        // Only the file name, taken from the stored path by FileUtil.getFileName, is shown.
        holder.mTvFileName.setText(FileUtil.getFileName(item.getSdefpropPath()));

        // When deletable is false the icon is GONE, so it takes no space and cannot be tapped.
        holder.mIvDelete.setVisibility(deletable ? View.VISIBLE : View.GONE);
        holder.mIvDelete.setTag(item);
        // A new listener is attached on every bind and replaces the one from the row's previous
        // item, so a reused row always reports its current item.
        holder.mIvDelete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                callback.onDelete(item);
            }
        });

    }

    public interface Callback
    {
        void onDelete(DdProjectSdefpropData item);
    }

}
