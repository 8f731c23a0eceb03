/*
 * Lists ProjectStageEvents as evaluation rows. Each row shows the staff name, the date, the remark
 * and a colored review verdict, followed by a gallery of images. The gallery is rebuilt from the
 * event's image list on every bind. Tapping an image opens a picture pager with just that one file
 * path.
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

public class ProjectDiaryEvaluateAdapter extends BaseButterKnifeAdapter {

    public ProjectDiaryEvaluateAdapter(BaseVolleyActivity activity, ArrayList<ProjectStageEvents> dataList) {
        super(activity, dataList);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_project_diary_evaluate;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initView(Object obj, BaseViewHolder viewHolder, int position) {
        bindEvaluation((ProjectStageEvents) obj, viewHolder, position);
    }

    /**
     * Each branch sets both the text and the color, so a reused row cannot keep the previous row's
     * color.
     */
    protected void bindEvaluation(final ProjectStageEvents events, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvRegStaffName.setText(events.getRegStaffName());
        viewHolder.mTvRegDate.setText(events.getRegDate());
        viewHolder.mTvEvaluationContent.setText(events.getRemark());
        String ifAgree = events.getIfAgree();
        // Empty or null-text values show the not-reviewed label in orange. Then "T" gives the
        // passed label in green, and "F" the not-passed label in red. Both comparisons go through
        // equalsTrimmed with the flag passed first.
        if (MyStringUtil.isEmptyOrNullText(ifAgree)) {
            viewHolder.mTvIfAgree.setText("未评审");
            viewHolder.mTvIfAgree.setTextColor(context.getResources().getColor(R.color.textOrange));
        } else if (MyStringUtil.equalsTrimmed("T", ifAgree)) {
            viewHolder.mTvIfAgree.setText("已通过");
            viewHolder.mTvIfAgree.setTextColor(context.getResources().getColor(R.color.textGreen));
        } else if (MyStringUtil.equalsTrimmed("F", ifAgree)) {
            viewHolder.mTvIfAgree.setText("未通过");
            viewHolder.mTvIfAgree.setTextColor(context.getResources().getColor(R.color.textRed));
        } else {
            viewHolder.mTvIfAgree.setText("");
            viewHolder.mTvIfAgree.setTextColor(context.getResources().getColor(R.color.textRed));
        }
        // A null image list is treated as empty, so the loop runs zero times and the gallery stays
        // empty.
        ArrayList<ProjectStageEventsFilesub> imageList = events.getImageList() == null ? new ArrayList<ProjectStageEventsFilesub>() :
                events.getImageList();
        // Clears the children a reused row kept from its last item; without this, the images would
        // pile up across binds.
        viewHolder.mLlGallery.removeAllViews();
        for (final ProjectStageEventsFilesub file : imageList) {
            // Inflated against the gallery but not attached (false), then added just below, so the
            // layout params come from the gallery.
            View view = context.getLayoutInflater().inflate(R.layout.view_file_gallery, viewHolder.mLlGallery, false);
            view.setTag(events.getId());
            viewHolder.mLlGallery.addView(view);
            ImageView ivFiles = (ImageView) view.findViewById(R.id.imageView);
            // Loads from the URL built by FileUtil from the stored path, with about_logo as the
            // fallback drawable and 0, 0 for the last two arguments.
            PictureUtil.loadImage(FileUtil.getFileUrl(file.getFilePath()), ivFiles, R.drawable.about_logo, 0, 0);
            ivFiles.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the tapped file's path goes to the pager, and it is passed raw, not
                    // through getFileUrl as in the thumbnail load.
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(file.getFilePath());
                    Intent intent = new Intent(context, PicturePagerActivity.class);
                    intent.putStringArrayListExtra(PicturePagerFragment.EXTRA_PICS_KEY, urls);
                    context.startActivity(intent);
                }
            });
            // The gallery view's delete icon is hidden, because evaluations here are view-only.
            ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
            ivDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Always non-empty, so an empty list never swaps in the list's empty view.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_regStaffName)
        TextView mTvRegStaffName;
        @BindView(R.id.tv_regDate)
        TextView mTvRegDate;
        @BindView(R.id.tv_evaluationContent)
        TextView mTvEvaluationContent;
        @BindView(R.id.tv_ifAgeed)
        TextView mTvIfAgree;
        @BindView(R.id.ll_gallery)
        LinearLayout mLlGallery;

        ViewHolder(View view) {
            super(view);
        }
    }

}
