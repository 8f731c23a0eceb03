/*
 * Renders stage log records as list rows. Each row shows the stage name, the registration date
 * with the registrant, the place, the description and a strip of image thumbnails. Tapping a
 * thumbnail opens a picture viewer with that one image. The thumbnails' delete icons are hidden,
 * so the rows are display only.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ProjectStageEvents;
import com.velvenor.managebuilding.entity.ProjectStageEventsFilesub;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.PictureUtil;

import java.util.ArrayList;

public class StageRecordAdapter extends BaseButterKnifeAdapter {

    /**
     * The list must hold ProjectStageEvents objects, because initView casts each item to that
     * type.
     */
    StageRecordAdapter(BaseVolleyActivity activity, ArrayList list) {
        super(activity, list);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.adapter_stage_record;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initView(Object item, BaseViewHolder holder, int position) {
        fillViewHolder((ProjectStageEvents) item, holder, position);
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    protected void fillViewHolder(ProjectStageEvents item, BaseViewHolder holderB, int position) {
        final ViewHolder holder = (ViewHolder) holderB;
        holder.tvStageName.setText(item.getStageName());
        // Shows the registration date, three spaces, then the registrant's name.
        holder.tvRegInfo.setText(MyStringUtil.concatStrings(item.getRegDate(), "   ", item.getRegStaffName()));
        holder.tvAddress.setText(item.getHPlace());
        holder.tvContent.setText(item.getHDesc());
        // A null image list counts as empty, which leaves the gallery blank.
        final ArrayList<ProjectStageEventsFilesub> list = item.getImageList() == null ? new ArrayList<ProjectStageEventsFilesub>() : item.getImageList();
        // Row views are reused, so earlier thumbnails are removed first. Without this, a recycled
        // row would keep the previous record's images and add these after them.
        holder.llGallery.removeAllViews();
        for (final ProjectStageEventsFilesub file : list) {
            View view = context.getLayoutInflater().inflate(R.layout.adapter_picture_gallery, holder.llGallery, false);
            // Every thumbnail in a row carries the record's id as its tag.
            view.setTag(item.getId());
            holder.llGallery.addView(view);
            ImageView ivAdapterPicture = (ImageView) view.findViewById(R.id.ivAdapterPicture);
            PictureUtil.loadImage(FileUtil.getFileUrl(file.getFilePath()), ivAdapterPicture, R.drawable.imageview_wait_or_fail, 0, 0);

            ivAdapterPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets a list holding only this thumbnail's path, not the row's
                    // other images.
                    ArrayList<String> list = new ArrayList<>();
                    list.add(file.getFilePath());
                    Intent intent = new Intent(context, PicturePagerActivity.class);
                    intent.putStringArrayListExtra(PicturePagerFragment.EXTRA_PICS_KEY, list);
                    context.startActivity(intent);
                }
            });

            ImageView ivFileAdapterDelete = (ImageView) view.findViewById(R.id.ivFileAdapterDelete);
            // Thumbnails here cannot be deleted, so the gallery item's delete icon is hidden.
            ivFileAdapterDelete.setVisibility(View.GONE);
        }

    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvStageName)
        TextView tvStageName;
        @BindView(R.id.tvRegInfo)
        TextView tvRegInfo;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.llGallery)
        LinearLayout llGallery;


        ViewHolder(View convertView) {
            super(convertView);
        }
    }

}
