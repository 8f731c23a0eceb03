/*
 * Lists SysUserPic pictures in item_information_employee_img rows, loading each image from the URL
 * that FileUtil builds from its doc blob field. initView forwards each item to bindData, which
 * reads the picture from the pics list by position. A tap on a row's delete icon passes that
 * picture and its position to the Callback.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.SysUserPic;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.PictureUtil;

import java.util.ArrayList;

public class PersonalInfoPicsAdapter extends BaseButterKnifeAdapter {
    private Callback           callback;
    /**
     * Keeps the list reference given to the constructor, which is also handed to the base adapter;
     * bindData indexes it by position.
     */
    private ArrayList<SysUserPic>  pics;
    private boolean   deletable;

    @Override protected void initView(Object event, BaseViewHolder viewHolder, int position) {
        // The cast expects every item to be a SysUserPic.
        bindData((SysUserPic) event, viewHolder, position);

    }

    public PersonalInfoPicsAdapter(BaseVolleyActivity context, ArrayList<SysUserPic> willDrawRecordArrayList,
                                   boolean deletable, Callback callback) {
        super(context, willDrawRecordArrayList);
        this.pics = willDrawRecordArrayList;
        this.deletable=deletable;
        this.callback=callback;
    }


    @Override protected int setLayoutId() {
        return R.layout.item_information_employee_img;
    }

    @Override protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindData(final SysUserPic item, BaseViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.ivDelete.setVisibility(deletable?View.GONE:View.VISIBLE);
        // The picture is taken from pics by position, not from the item argument, so position must
        // be below pics.size() or get throws.
        final SysUserPic data = pics.get(position);
        // photo_default is passed for both drawable arguments of loadImage.
        PictureUtil.loadImage(FileUtil.getFileUrl(data.getDocBlob()), holder.ivPic, R.drawable.photo_default, R.drawable.photo_default, 0);
        // The listener is replaced on each bind and captures the position as of that bind. After a
        // deletion, rows must be bound again so the captured positions match the list.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                callback.onPicDelete(data, position);
            }
        });
    }

    /**
     * Implemented by the adapter's creator to remove a picture; it receives both the picture and
     * its index.
     */
    public interface Callback {
        void onPicDelete(SysUserPic pic, int position);
    }

    /**
     * Holds the row's picture and delete icon, filled by ButterKnife when the holder is built.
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
