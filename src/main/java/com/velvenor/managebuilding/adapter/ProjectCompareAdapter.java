/*
 * Shows RProjectListMain projects as compare rows. initView casts each item and passes it to
 * bindCompare, which writes the name, work period, kind, address and four overall scores, then
 * rebuilds a strip of thumbnails from the project's atlas list. Tapping a thumbnail opens
 * ProjectDiaryPicturePagerActivity with the whole list and the tapped index, so the viewer can
 * page through every picture of that project. isEmpty is overridden to return false.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ProjectStageEventsFilesub;
import com.velvenor.managebuilding.entity.RProjectListMain;
import com.velvenor.managebuilding.ui.ProjectDiaryPicturePagerActivity;
import com.velvenor.managebuilding.ui.ProjectDiaryPicturePagerFragment;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.PictureUtil;

import java.util.ArrayList;

/**
 * 项目比较适配器
 */
public class ProjectCompareAdapter extends BaseButterKnifeAdapter {
    /**
     * +上下文环境的变量
     *  @param context 表示上下文环境的变量
     * @param arratList 总数据
     */
    public ProjectCompareAdapter(BaseVolleyActivity context, ArrayList arratList) {
        super(context, arratList);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.layout_project_compare_item;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initView(Object item, BaseViewHolder holder, int position) {
        // Items must be RProjectListMain; anything else throws ClassCastException.
        RProjectListMain compare = (RProjectListMain) item;
        bindCompare(compare, holder, position);

    }

    protected void bindCompare(RProjectListMain compare, BaseViewHolder tempHolder, int position) {
        ViewHolder holder = (ViewHolder) tempHolder;
        holder.mTvProjectName.setText(compare.getProjectName());//标题

        // The period is a prefix, the start date, " ~ ", then the end date: begin A and require B
        // give "|   A ~ B".
        holder.mTvBeginWorkDateRequireDate.setText(MyStringUtil.concatStrings(new String[]{"|   ", compare
                .getBeginWorkDate(), " ~ ", compare.getRequireDate()}));

        holder.mTvProjectKindName.setText(compare.getProjectKindName());
        holder.mTvProjectAddress.setText(compare.getProjectAddress());
        // "0" is handed to MyStringUtil.ifEmptyUse as the fallback text for each of the four
        // scores.
        holder.mTvEvaluatOverall1.setText(MyStringUtil.ifEmptyUse(compare.getEvaluatOverall1(), "0"));
        holder.mTvEvaluatOverall2.setText(MyStringUtil.ifEmptyUse(compare.getEvaluatOverall2(), "0"));
        holder.mTvEvaluatOverall3.setText(MyStringUtil.ifEmptyUse(compare.getEvaluatOverall3(), "0"));
        holder.mTvEvaluatOverall4.setText(MyStringUtil.ifEmptyUse(compare.getEvaluatOverall4(), "0"));


        // A null atlas list counts as empty, leaving the gallery cleared with no thumbnails.
        ArrayList<ProjectStageEventsFilesub> list = compare.getAtlasList() ==
                null ? new ArrayList<ProjectStageEventsFilesub>() : compare.getAtlasList();
        // Clearing first keeps a reused holder from showing the previous project's thumbnails
        // ahead of this one's.
        holder.mLlGallery.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            @SuppressWarnings("ResourceType")
            View view = context.getLayoutInflater().inflate(R.layout.item_image, holder.mLlGallery, false);
            view.setTag(compare.getId());
            holder.mLlGallery.addView(view);
            ImageView img = (ImageView) view.findViewById(R.id.ivPhoto);
            PictureUtil.loadImage(FileUtil.getFileUrl(list.get(i).getFilePath()), img, R.mipmap
                    .ic_default_image, 0, 0);
            // The anonymous listener can only capture final locals, and i changes on every pass,
            // so the list and the current i are copied into final pictures and index for this
            // thumbnail.
            final ArrayList<ProjectStageEventsFilesub> pictures;
            pictures = list;
            final int index;
            index = i;
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets the full list plus the tapped position: tapping the third of
                    // five thumbnails passes index 2.
                    BaseVolleyActivity.newInstance(context, ProjectDiaryPicturePagerActivity
                            .class, ProjectDiaryPicturePagerFragment
                            .buildParams(pictures, index, false), 0);
                }
            });
            ImageView ivDelete = (ImageView) view.findViewById(R.id.ivDelete);
            // The delete icon from the shared item_image layout is hidden, so thumbnails here can
            // only be opened.
            ivDelete.setVisibility(View.GONE);
        }

    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_project_name)
        TextView mTvProjectName;//标题
        @BindView(R.id.tv_beginWorkDate_requireDate)
        TextView mTvBeginWorkDateRequireDate;//施工时间
        @BindView(R.id.tv_ProjectKindName)
        TextView mTvProjectKindName;//项目分类
        @BindView(R.id.tv_projectAddress)
        TextView mTvProjectAddress;//项目地址
        @BindView(R.id.llGallery)
        LinearLayout mLlGallery;//图片控件
        @BindView(R.id.tv_evaluatOverall1)
        TextView mTvEvaluatOverall1;
        @BindView(R.id.tv_evaluatOverall2)
        TextView mTvEvaluatOverall2;
        @BindView(R.id.tv_evaluatOverall3)
        TextView mTvEvaluatOverall3;
        @BindView(R.id.tv_evaluatOverall4)
        TextView mTvEvaluatOverall4;


        ViewHolder(View convertView) {
            super(convertView);

        }
    }

    /**
     * 总是不为空
     *
     * @return 是否为空，总是不为空
     */
    @Override
    public boolean isEmpty() {
        // Reports content even with zero items, so an AdapterView keeps the list shown instead of
        // its empty view.
        return false;
    }
}
