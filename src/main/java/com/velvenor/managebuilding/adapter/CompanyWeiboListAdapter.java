/*
 * Shows company forum topics as list rows. initHolder supplies the row holder and initView
 * forwards each topic to bindForumTopic, which sets the text or visibility of every widget on each
 * call, so a reused row never shows the previous topic's data. Tapping an image in a row's grid
 * opens the picture pager at that image with all of the topic's image paths. The hideWhenEmpty
 * flag, fixed at construction, decides whether the adapter may ever report itself empty.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.MyGridView;
import com.velvenor.managebuilding.entity.CompanyForumTopic;
import com.velvenor.managebuilding.entity.DdProjectSdefpropData;
import com.velvenor.managebuilding.ui.PicturePagerActivity;
import com.velvenor.managebuilding.ui.PicturePagerFragment;
import com.velvenor.managebuilding.utils.DateUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.widget.CustomTextView;
import com.velvenor.managebuilding.widget.RoundImageView;

import java.util.ArrayList;
import java.util.Date;

public class CompanyWeiboListAdapter extends BaseButterKnifeAdapter<CompanyForumTopic.actualObject> {
    /**
     * Set once in the constructor and read only by isEmpty.
     */
    private boolean hideWhenEmpty;

    public CompanyWeiboListAdapter(BaseVolleyActivity activity, ArrayList<CompanyForumTopic
            .actualObject> list, boolean hideWhenEmpty) {
        super(activity, list);
        this.hideWhenEmpty = hideWhenEmpty;
    }

    @Override
    protected int setLayoutId() {
        return 2130968644;
    }

    @Override
    protected void initView(CompanyForumTopic.actualObject object, BaseViewHolder holder, int position) {
        bindForumTopic(object, holder, position);
    }

    @Override
    protected BaseViewHolder initHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    /**
     * The holder is cast to this adapter's ViewHolder, so it must be one made by initHolder. Text
     * fields take the topic's values as they are, while the avatar, file name, address and image
     * grid each have a fallback or are hidden when their data is empty.
     */
    protected void bindForumTopic(final CompanyForumTopic.actualObject topic, BaseViewHolder
            viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvTitleForum.setText(topic.getTopicTitle());
        holder.tvContentForum.setText(topic.getTopicContents());
        holder.tvNameForum.setText(topic.getRegStaffName());
        // The tag shows only when the label and label name are both non-empty and the label
        // contains "#". A label Color.parseColor cannot parse hides the tag. Both branches set
        // visibility, so a recycled row never keeps the previous topic's tag.
        String labelColor = topic.getLabel();
        if (MyStringUtil.isEmptyOrNullText(labelColor) || MyStringUtil.isEmptyOrNullText(topic
                .getLabelName()) || !MyStringUtil.containsNullSafe(labelColor, "#")) {
            holder.ivTag.setVisibility(View.GONE);
        } else {
            holder.ivTag.setText(topic.getLabelName());
            try {
                holder.ivTag.setSolidColor(Color.parseColor(labelColor));
                holder.ivTag.setVisibility(View.VISIBLE);
            } catch (IllegalArgumentException e) {
                holder.ivTag.setVisibility(View.GONE);
            }
        }
        // Without a picture the fixed drawable is set directly, which also clears an avatar left
        // behind by a recycled row.
        if (!MyStringUtil.isEmptyOrNullText(topic.getPicture())) {
            String iconUrl = FileUtil.getFileUrl(topic.getPicture());
            PictureUtil.loadImage(iconUrl, holder.ivImageForum, 2130838075, 2130838075, 0);
        } else {
            holder.ivImageForum.setImageResource(2130838075);
        }
        // A new grid adapter is built on every bind, so the grid always reflects this topic's
        // image list.
        GridPicsAdapter adapter = new GridPicsAdapter(context, topic.getImageList());
        holder.gvPics.setAdapter(adapter);
        holder.gvPics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> list = new ArrayList<>();
                for (DdProjectSdefpropData data : topic.getImageList()) {
                    list.add(data.getSdefpropPath());
                }
                Intent intent = new Intent(context, PicturePagerActivity.class);
                intent.putStringArrayListExtra(PicturePagerFragment.EXTRA_PICS_KEY, list);
                intent.putExtra(PicturePagerFragment.EXTRA_POSITION_KEY, position);
                context.startActivity(intent);
            }
        });
        // The grid is hidden when the topic has no images; the click listener above stays set but
        // has no cell to fire on.
        holder.gvPics.setVisibility(topic.getImageList().size() == 0 ? View.GONE : View.VISIBLE);

        String file = topic.getTopicFile();
        if (!TextUtils.isEmpty(file)) {
            holder.tvFileForum.setVisibility(View.VISIBLE);
            // Keeps the text after the last '/': "files/a/plan.pdf" gives "plan.pdf"; with no '/',
            // lastIndexOf returns -1 and the whole string is kept.
            String reallyFileName = file.substring(file.lastIndexOf("/") + 1, file.length());
            holder.tvFileForum.setText(reallyFileName);
        } else {
            holder.tvFileForum.setVisibility(View.GONE);
        }
        String sendTime = topic.getRegDate();
        // Elapsed time is measured against the moment of binding, so the label only changes when
        // the row is bound again.
        String ago = DateUtil.formatTimeAgo(context, sendTime, new Date());
        holder.tvTimeForum.setText(ago);
        holder.tvAddressForum.setText(topic.getLocation());
        holder.tvAddressForum.setVisibility(TextUtils.isEmpty(topic.getLocation()) ? View.GONE :
                View.VISIBLE);
        holder.tvNumberForum.setText(topic.getDiscussCount());
    }

    /**
     * True only when hideWhenEmpty is set and the base reports no items; with the flag off the
     * adapter always claims content, so an AdapterView never shows its empty view for it.
     */
    @Override
    public boolean isEmpty() {
        return hideWhenEmpty && super.isEmpty();
    }

    /**
     * Its fields are filled by the matching Butter Knife binding, which requires every one of
     * these ids in the row layout.
     */
    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvTitleForum)
        TextView tvTitleForum;
        @BindView(R.id.tvContentForum)
        TextView tvContentForum;
        @BindView(R.id.tvFileForum)
        TextView tvFileForum;
        @BindView(R.id.ivImageForum)
        RoundImageView ivImageForum;
        @BindView(R.id.tvNameForum)
        TextView tvNameForum;
        @BindView(R.id.tvAddressForum)
        TextView tvAddressForum;
        @BindView(R.id.tvTimeForum)
        TextView tvTimeForum;
        @BindView(R.id.tvNumberForum)
        TextView tvNumberForum;
        @BindView(R.id.ivTag)
        CustomTextView ivTag;
        @BindView(R.id.gvPics)
        MyGridView gvPics;

        ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
