/*
 * ListView adapter that shows knowledge-base entries as rows with a title, a DocKindName label,
 * the RegDate formatted as year-month-day and, for entries with a video, a cover image. getView
 * reuses recycled rows through a ViewHolder kept in the view's tag, then bindData casts the item
 * to Knowledgebasemanagement and fills every view. Cover images load asynchronously through the
 * shared Volley ImageLoader obtained from RequestManager at construction. The items list is stored
 * by reference, so a caller's changes appear after the adapter is notified.
 */
package com.velvenor.managebuilding.adapter;

import com.velvenor.managebuilding.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.ImageLoader;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.entity.Knowledgebasemanagement;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.ArrayList;

public class KnowledgeVideoListAdapter<T> extends BaseAdapter {

    private final ImageLoader imageLoader;
    /**
     * The caller's list replaces this empty list in the constructor, so a null argument leaves
     * items null and getCount throws NullPointerException.
     */
    private ArrayList<T> items = new ArrayList<>();

    private LayoutInflater inflater;

    public KnowledgeVideoListAdapter(Context context, ArrayList<T> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        imageLoader = RequestManager.getImageLoader();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are just positions, so they do not stay stable when the data changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        KnowledgeVideoListAdapter.ViewHolder viewHolder;
        // A null convertView means there is no row to recycle. The row is inflated from the fixed
        // layout id, with the parent given but not attached, and its holder is stored in the tag.
        // Otherwise the holder is read back from the tag, which assumes every recycled view came
        // from this branch.
        if (view == null) {
            view = inflater.inflate(2130968696, viewGroup, false);
            viewHolder = new KnowledgeVideoListAdapter.ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (KnowledgeVideoListAdapter.ViewHolder) view.getTag();
        }
        bindData(getItem(i), viewHolder);
        return view;
    }

    private void bindData(T entity, KnowledgeVideoListAdapter.ViewHolder viewHolder) {
        KnowledgeVideoListAdapter.ViewHolder holder = viewHolder;
        // The adapter is generic, but every item must be a Knowledgebasemanagement or this cast
        // throws ClassCastException.
        Knowledgebasemanagement knowledgebasemanagement = (Knowledgebasemanagement) entity;
        holder.tvTitle.setText(knowledgebasemanagement.getTitle());
        // Rows are recycled, so each bind sets every visibility again. The content line is always
        // hidden in this list.
        holder.tvContent.setVisibility(View.GONE);
        holder.tvBottomLeft.setText(knowledgebasemanagement.getDocKindName());
        // The raw RegDate string is parsed by MyDateUtil.parseFlexible and printed with the
        // four-digit-year, month, day pattern. How bad input appears depends on those helpers.
        holder.tvBottomRight.setText(MyDateUtil.formatWithPatternSafe(MyDateUtil.parseFlexible(knowledgebasemanagement.getRegDate()), "yyyy-MM-dd"));
        // Every bind makes the picture visible. Only loadCover, reached for an entry with both a
        // video path and a cover path, can hide it again.
        holder.ivPicture.setVisibility(View.VISIBLE);
        // An entry counts as a video only when VideoPath is non-empty. Only then is the overlay
        // shown and a cover chosen.
        if (!TextUtils.isEmpty(knowledgebasemanagement.getVideoPath())) {
            holder.rlVideo.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(knowledgebasemanagement.getVideoCoverPath())) {
                loadCover(FileUtil.getFilePath(knowledgebasemanagement.getVideoCoverPath()), holder.ivPicture);
            } else {
                // A video without a cover path shows the fixed fallback drawable, the same one
                // that loadCover passes to Volley.
                holder.ivPicture.setImageResource(2130837796);
            }
        } else {
            holder.rlVideo.setVisibility(View.GONE);
        }

    }

    /**
     * Hides the picture when FileUtil.getFilePath returned an empty path. Otherwise it builds the
     * full URL with ApiConst.getImageUrl and starts a Volley load into the view.
     */
    private void loadCover(String coverPath, ImageView ivPicture) {
        if (!TextUtils.isEmpty(coverPath)) {
            ivPicture.setVisibility(View.VISIBLE);
            String mUrl = ApiConst.getImageUrl(coverPath);
            // Volley's getImageListener takes a default image shown while loading and an error
            // image shown on failure. Here both are the same fixed drawable.
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(ivPicture,
                    2130837796, 2130837796);
            imageLoader.get(mUrl, listener);
        } else {
            ivPicture.setVisibility(View.GONE);
        }
    }

    /**
     * Static holder that binds itself through ButterKnife.bind, so the matching ViewBinding class
     * fills its six package-private fields.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.tv_bottom_left)
        TextView tvBottomLeft;
        @BindView(R.id.tv_bottom_right)
        TextView tvBottomRight;
        @BindView(R.id.rl_video)
        RelativeLayout rlVideo;

        ViewHolder(View view) {
            // Binding runs once per inflated row. The returned Unbinder is not kept, so the fields
            // stay set for as long as the holder lives.
            ButterKnife.bind(this, view);
        }
    }
}
