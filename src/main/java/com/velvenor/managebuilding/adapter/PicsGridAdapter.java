/*
 * Shows DdProjectSdefpropData pictures in a grid of item_information_employee_img cells, loading
 * each picture from the URL built from its path. When editable, getCount adds one trailing cell,
 * which bindData draws as an add-file icon with no delete icon. Other cells show their picture; in
 * edit mode only, they also show a delete icon that hands that picture to the Callback.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.entity.DdProjectSdefpropData;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.PictureUtil;

import java.util.ArrayList;

public class PicsGridAdapter extends BaseButterKnifeAdapter {
    private Callback           callback;
    /**
     * bindData reads pictures by position from this list, not from the item the base adapter
     * passes in.
     */
    private ArrayList<DdProjectSdefpropData>  pics = new ArrayList<>();
    /**
     * Decides both the extra add cell in getCount and whether delete icons show.
     */
    private boolean  editable;

    @Override
    protected void initView(Object event, BaseViewHolder viewHolder, int position) {
        bindData((DdProjectSdefpropData) event, viewHolder, position);

    }

    protected PicsGridAdapter() {
        super(null, null);
    }

    @Override protected int setLayoutId() {
        return R.layout.item_information_employee_img;
    }

    @Override public int getCount() {
        // the extra last cell is the "add picture" button in edit mode
        return editable?pics.size()+1:pics.size();
    }

    @Override protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindData(final DdProjectSdefpropData item, BaseViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // In edit mode the last cell is the add cell. With 3 pictures, getCount is 4, position 3
        // takes this branch, and pics.get only sees positions 0 to 2.
        if (editable&&position==getCount()-1) {
            holder.ivPic.setImageResource(R.drawable.vm_add_file);
            holder.ivDelete.setVisibility(View.GONE);
        } else {
            final DdProjectSdefpropData data = pics.get(position);
            PictureUtil.loadImage(FileUtil.getFileUrl(data.getSdefpropPath()), holder.ivPic, R.drawable.photo_default, R.drawable.photo_default, 0);
            // The delete icon is visible only in edit mode. Its listener is set on every bind, so
            // a recycled cell deletes the picture it now shows.
            holder.ivDelete.setVisibility(editable?View.VISIBLE:View.GONE);
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    callback.onPicDelete(data);
                }
            });
        }
    }

    public interface Callback {
        void onPicDelete(DdProjectSdefpropData pic);
    }

    /**
     * Holds a cell's picture and delete icon, filled by ButterKnife when the holder is built.
     */
    protected class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_pic) ImageView ivPic;
        @BindView(R.id.iv_delete) ImageView ivDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
