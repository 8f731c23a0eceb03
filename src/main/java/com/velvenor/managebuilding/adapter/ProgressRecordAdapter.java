/*
 * Shows project stage event records as list rows. The class supplies item_progress_record and a
 * ViewHolder to the base adapter and receives each item in initView, which casts it and hands it
 * to bindRecord. bindRecord fills the registration line, place and description, then rebuilds a
 * strip of thumbnails from the record's image list. Tapping a thumbnail opens PicturePagerActivity
 * with that one picture's path.
 */
package com.velvenor.managebuilding.adapter;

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
import com.velvenor.managebuilding.ui.PicturePagerActivity;
import com.velvenor.managebuilding.ui.PicturePagerFragment;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.PictureUtil;

import java.util.ArrayList;

/**
 * 进度记录适配器
 */
public class ProgressRecordAdapter extends BaseButterKnifeAdapter {
    /**
     * +上下文环境的变量
     *
     * @param context 表示上下文环境的变量
     * @param arratList 总数据
     */
    public ProgressRecordAdapter(BaseVolleyActivity context, ArrayList arratList) {
        super(context, arratList);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_progress_record;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initView(Object item, BaseViewHolder holder, int position) {
        // Every item must be a ProjectStageEvents; any other type fails here with
        // ClassCastException.
        ProjectStageEvents record = (ProjectStageEvents) item;

        bindRecord(record, holder, position);
    }

    protected void bindRecord(ProjectStageEvents record, BaseViewHolder tempHolder, int position) {
        ViewHolder holder = (ViewHolder) tempHolder;

        // The registration line is the date, three spaces, then the staff name: date X and staff Y
        // give "X   Y".
        holder.tvRegInfo.setText(MyStringUtil.concatStrings(
                new String[]{record.getRegDate(), "   ", record.getRegStaffName()}));
        holder.tvAddress.setText(record.getHPlace());
        holder.tvContent.setText(record.getHDesc());

        // A null image list counts as empty, so the gallery is only cleared and stays blank.
        ArrayList<ProjectStageEventsFilesub> list = record.getImageList() == null ? new ArrayList
                <ProjectStageEventsFilesub>() : record.getImageList();
        // Clear before adding, or a reused holder would keep the previous record's thumbnails and
        // append this record's after them.
        holder.llGallery.removeAllViews();
        for (final ProjectStageEventsFilesub file : list) {
            @SuppressWarnings("ResourceType")
            View view = context.getLayoutInflater().inflate(R.layout.item_image, holder.llGallery,
                    false);
            view.setTag(record.getId());
            // inflate was called with attachToRoot false, so the view is attached here explicitly
            // while still getting LinearLayout params from the gallery.
            holder.llGallery.addView(view);
            ImageView img = (ImageView) view.findViewById(R.id.ivPhoto);
            PictureUtil.loadImage(FileUtil.getFileUrl(file.getFilePath()), img, R.mipmap.ic_default_image,
                    0, 0);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the tapped picture's path goes to the viewer, so it opens on a single
                    // image rather than the whole gallery.
                    ArrayList<String> list = new ArrayList<>();
                    list.add(file.getFilePath());
                    Intent intent = new Intent(context, PicturePagerActivity.class);
                    intent.putStringArrayListExtra(PicturePagerFragment.EXTRA_PICS_KEY, list);
                    context.startActivity(intent);
                }
            });
            ImageView ivDelete = (ImageView) view.findViewById(R.id.ivDelete);
            // item_image carries a delete icon; hiding it leaves these thumbnails view-only.
            ivDelete.setVisibility(View.GONE);
        }
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvRegInfo)
        TextView tvRegInfo;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.llGallery)
        LinearLayout llGallery;

        ViewHolder(View convertView) {
            super(convertView);
        }
    }

    /**
     * 总是不为空
     *
     * @return 是否为空
     */
    @Override
    public boolean isEmpty() {
        // Returning false makes the adapter report content even when its data list has no items,
        // so an AdapterView will not switch to its empty view.
        return false;
    }
}
