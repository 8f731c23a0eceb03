/*
 * Shows event pictures as grid cells, each with an image and a delete button. Delete is visible
 * only when the status given at construction matches "F" under
 * MyStringUtil.equalsTrimmedIgnoreCase. Every position is a picture, with no extra camera cell.
 * The base adapter builds cells through setLayoutId and initHolder and fills them through
 * initView, which forwards to bindItem. Delete taps go to the caller's Callback with the picture
 * and its position.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ConmpanyEventsPics;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.PictureUtil;

import java.util.ArrayList;

public class PicsGridViewAdapter extends BaseButterKnifeAdapter<ConmpanyEventsPics> {
    private ArrayList<ConmpanyEventsPics> pictures;
    private Callback deleteCallback;
    private String status;

    @Override
    protected void initView(ConmpanyEventsPics item, BaseViewHolder baseHolder, int position) {
        bindItem(item, baseHolder, position);
    }

    public PicsGridViewAdapter(BaseVolleyActivity context, ArrayList<ConmpanyEventsPics> list,
                               String status, Callback callback) {
        super(context, list);
        pictures = list;
        this.status = status;
        deleteCallback = callback;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_pics_grid;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindItem(ConmpanyEventsPics item, BaseViewHolder baseHolder, final int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        // Status is fixed for the adapter's life, so every cell shows or hides its delete button
        // the same way.
        holder.ivDelete.setVisibility(MyStringUtil.equalsTrimmedIgnoreCase(
                "F", status) ? View.VISIBLE : View.GONE);
        final ConmpanyEventsPics picture = pictures.get(position);
        PictureUtil.loadImage(FileUtil.getFilePath(picture.getFilepath()), holder.ivPic,
                R.drawable.stub_drawable_pic, R.drawable.stub_drawable_pic, 0);
        // The listener is set even when the button is hidden. Rebinding replaces it, so a recycled
        // cell reports its current picture and position.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCallback.onDelete(picture, position);
            }
        });

    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The caller implements this to act on a delete tap; the adapter does not remove the picture
     * itself.
     */
    public interface Callback {
        void onDelete(ConmpanyEventsPics picture, int position);
    }
}
