/*
 * Shows picture records as grid cells, each with an image and a delete button. The cell at the
 * last list position is drawn as a camera cell with no delete button. The base adapter builds
 * cells through setLayoutId and initHolder, then fills them through initView, which forwards to
 * bindItem. The list given to the constructor is kept as pictures, so positions index the same
 * list the base adapter shows. Delete taps go to the caller's Callback with the picture and its
 * position.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.DdProjectSdefpropData;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.PictureUtil;

import java.util.ArrayList;

public class PicsGridNewAdapter extends BaseButterKnifeAdapter<DdProjectSdefpropData> {
    private ArrayList<DdProjectSdefpropData> pictures;
    private Callback deleteCallback;

    @Override
    protected void initView(DdProjectSdefpropData item, BaseViewHolder baseHolder, int position) {
        bindItem(item, baseHolder, position);
    }

    public PicsGridNewAdapter(BaseVolleyActivity context, ArrayList<DdProjectSdefpropData> list,
                              Callback callback) {
        super(context, list);
        pictures = list;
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

    protected void bindItem(DdProjectSdefpropData item, BaseViewHolder baseHolder, final int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        // the last cell is the "add picture" entry
        if (position == pictures.size() - 1) {
            holder.ivPic.setImageResource(R.drawable.ic_camera);
            holder.ivDelete.setVisibility(View.GONE);
        } else {
            holder.ivDelete.setVisibility(View.VISIBLE);
            final DdProjectSdefpropData picture = pictures.get(position);
            // The stored path goes through FileUtil.getFilePath before loading, and the same stub
            // drawable is passed for both drawable arguments.
            PictureUtil.loadImage(FileUtil.getFilePath(picture.getSdefpropPath()), holder.ivPic,
                    R.drawable.stub_drawable_pic, R.drawable.stub_drawable_pic, 0);
            // A new listener is set on every bind, so a recycled cell reports the picture and
            // position it shows now rather than an earlier one.
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCallback.onDelete(picture, position);
                }
            });
        }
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
     * The caller implements this to act on a delete tap; the adapter itself does not change the
     * list.
     */
    public interface Callback {
        void onDelete(DdProjectSdefpropData picture, int position);
    }
}
