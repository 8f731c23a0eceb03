/*
 * Lists knowledge base entries as rows with a title, a kind label, a registration date and up to
 * three thumbnails. It extends the plain BaseAdapter: getView inflates a row only when no recycled
 * view is given, keeps a ButterKnife-bound ViewHolder in the row's tag and passes the item to
 * bindItem. bindItem picks between one large picture and up to three small ones via
 * hasSingleThumbnail and hands each thumbnail to loadThumbnail. loadThumbnail fetches images
 * through the shared Volley ImageLoader, storing each request in the ImageView's tag so it can be
 * cancelled when the view is bound again.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.ImageLoader;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.entity.Knowledgebasemanagement;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.ArrayList;
import java.util.Date;

/**
 * The type parameter is not checked, but bindItem casts every item to Knowledgebasemanagement, so
 * the list must hold only that type or binding throws ClassCastException.
 */
public class KnowledgeBaseListAdapter<T> extends BaseAdapter {
    /**
     * Replaced by the constructor argument, which is kept as given, not copied; changes made to
     * that list by its owner are what this adapter shows.
     */
    private ArrayList<T> items = new ArrayList<>();
    private LayoutInflater        inflater;
    /**
     * Shared loader from RequestManager, used for every thumbnail request.
     */
    private final   ImageLoader   imageLoader;

    public KnowledgeBaseListAdapter(Context context, ArrayList<T> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        imageLoader = RequestManager.getImageLoader();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row position is used as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated and bound to a new ViewHolder; a recycled row keeps its
        // holder in the tag, so the cast below always finds one.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_knowledeg_base, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        bindItem(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    /**
     * Sets every view on each call because a recycled row still shows the previous item's text,
     * pictures and visibility.
     */
    private void bindItem(T item, ViewHolder holder) {
        Knowledgebasemanagement data = (Knowledgebasemanagement) item;
        holder.tvTitle.setText(data.getTitle());
        // Content text is never shown in this list.
        holder.tvContent.setVisibility(View.GONE);
        holder.tvBottomLeft.setText(data.getDocKindName());
        // The registration date text is parsed, then written out as year-month-day.
        Date regDate = MyDateUtil.parseFlexible(data.getRegDate());
        holder.tvBottomRight.setText(MyDateUtil.formatWithPatternSafe(regDate, "yyyy-MM-dd"));
        // Exactly one non-empty thumbnail selects the large single picture; none, two or three
        // select the row of small pictures, where loadThumbnail hides each empty slot, so with
        // none every picture is hidden.
        if (hasSingleThumbnail(data)) {
            holder.ivPictureA.setVisibility(View.GONE);
            holder.ivPictureB.setVisibility(View.GONE);
            holder.ivPictureC.setVisibility(View.GONE);

            // show whichever of the three thumbnails is the only one present
            String single = !TextUtils.isEmpty(data.getThumbnail1()) ? data.getThumbnail1()
                    : !TextUtils.isEmpty(data.getThumbnail2()) ? data.getThumbnail2() : data.getThumbnail3();
            // loadThumbnail also makes the large picture visible again, which a recycled row may
            // have hidden.
            loadThumbnail(single, holder.ivPicture);
        } else {
            // Hidden without cancelling its pending request; only a later loadThumbnail call on
            // this view cancels it.
            holder.ivPicture.setVisibility(View.GONE);

            loadThumbnail(data.getThumbnail1(), holder.ivPictureA);
            loadThumbnail(data.getThumbnail2(), holder.ivPictureB);
            loadThumbnail(data.getThumbnail3(), holder.ivPictureC);
        }
    }

    /**
     * True only when exactly one of the three thumbnails is non-empty: thumbnail2 alone gives
     * true, while thumbnail1 and thumbnail3 together, or all three empty, give false.
     */
    private boolean hasSingleThumbnail(Knowledgebasemanagement data) {
        return !TextUtils.isEmpty(data.getThumbnail1()) && TextUtils.isEmpty(data.getThumbnail2()) && TextUtils.isEmpty(data.getThumbnail3())
                || !TextUtils.isEmpty(data.getThumbnail2()) && TextUtils.isEmpty(data.getThumbnail1()) && TextUtils.isEmpty(data.getThumbnail3())
                || !TextUtils.isEmpty(data.getThumbnail3()) && TextUtils.isEmpty(data.getThumbnail1()) && TextUtils.isEmpty(data.getThumbnail2());
    }

    /**
     * Cancels any earlier request held in the view's tag before starting a new one, so an image
     * still loading for a previous row cannot land in this recycled view.
     */
    private void loadThumbnail(String thumbnail, ImageView imageView) {
        if (imageView.getTag() instanceof ImageLoader.ImageContainer) {
            ((ImageLoader.ImageContainer) imageView.getTag()).cancelRequest();
        }
        // An empty or null thumbnail hides the view and starts no request.
        if (!TextUtils.isEmpty(thumbnail)) {
            imageView.setVisibility(View.VISIBLE);
            // The stored value is turned into a download URL by ApiConst before it is requested.
            thumbnail = ApiConst.getFileDownUrl(thumbnail);
            // The listener shows the default logo while loading and if loading fails.
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(imageView, R.mipmap.ic_logo_default, R.mipmap.ic_logo_default);
            // The returned ImageContainer is stored in the tag so the next call on this view can
            // cancel it.
            imageView.setTag(imageLoader.get(thumbnail, listener));
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the row's views, bound by ButterKnife from the row view in the constructor and kept in
     * the row's tag by getView.
     */
    class ViewHolder {
        @BindView(R.id.tv_item_list_knowledge_base_title)
        TextView  tvTitle;
        @BindView(R.id.tv_item_list_knowledge_base_content)
        TextView  tvContent;
        @BindView(R.id.iv_item_list_knowledge_base_picture)
        ImageView ivPicture;
        @BindView(R.id.iv_item_list_knowledge_base_picture_a)
        ImageView ivPictureA;
        @BindView(R.id.iv_item_list_knowledge_base_picture_b)
        ImageView ivPictureB;
        @BindView(R.id.iv_item_list_knowledge_base_picture_c)
        ImageView ivPictureC;
        @BindView(R.id.tv_knowledge_base_bottom_left)
        TextView  tvBottomLeft;
        @BindView(R.id.tv_knowledge_base_bottom_right)
        TextView  tvBottomRight;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
