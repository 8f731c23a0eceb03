package com.velvenor.managebuilding.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.DdProjectSdefpropData;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.PictureUtil;

import java.util.ArrayList;

/**
 * Grid of project pictures, loaded from each item's stored path.
 */
public class GridPicsAdapter extends BaseAdapter {

    private ArrayList<DdProjectSdefpropData> pics;
    private Context context;

    public GridPicsAdapter(Context context, ArrayList<DdProjectSdefpropData> pics) {
        this.context = context;
        this.pics = pics;
    }

    @Override
    public int getCount() {
        // The list is used as passed, not copied, so a null list fails here.
        return pics.size();
    }

    @Override
    public Object getItem(int i) {
        return pics.get(i);
    }

    @Override
    public long getItemId(int i) {
        long id;
        id = i;
        return id;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_picture, null);
        }

        ImageView ivPic = (ImageView) convertView.findViewById(R.id.iv_photo);
        ImageView ivNeedUpload = (ImageView) convertView.findViewById(R.id.iv_needUpload);
        // The path is normalised with FileUtil.getFilePath before loading.
        String path = pics.get(i).getSdefpropPath();
        PictureUtil.loadImage(FileUtil.getFilePath(path), ivPic, 2130837796, 2130837796, 0);
        // The upload marker is hidden on every bind, so recycled cells never show it; the layout's
        // picture and delete of the progress form are hidden too, and the grid's own picture shown.
        ivNeedUpload.setVisibility(View.GONE);
        ivPic.setVisibility(View.VISIBLE);
        convertView.findViewById(R.id.image).setVisibility(View.GONE);
        convertView.findViewById(R.id.iv_delete).setVisibility(View.GONE);

        return convertView;
    }
}
