/*
 * Binds forum topics to list rows, with title, text, author, optional colour tag, phone, avatar,
 * up to six thumbnails, attached file name, relative time, location and discussion count. Images
 * load asynchronously through a Volley ImageLoader. The empty flag set by the constructor decides
 * whether isEmpty can ever report true. Each bind sets both content and visibility for every
 * optional view it touches, so a recycled row shows nothing left over from its previous topic.
 */
package com.velvenor.managebuilding.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.toolbox.ImageLoader;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.entity.CompanyForumTopic;
import com.velvenor.managebuilding.utils.DateUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.widget.CustomTextView;
import com.velvenor.managebuilding.widget.RoundImageView;

import java.util.ArrayList;
import java.util.Date;

public class AgriculturalForumTopicListAdapter extends BaseButterKnifeAdapter<CompanyForumTopic.actualObject> {
    /**
     * Volley loader from RequestManager that serves both the avatar and the thumbnail requests.
     */
    private final ImageLoader imageLoader;
    /**
     * Whether isEmpty() may report an empty list. It is fixed at construction; while it is true,
     * isEmpty() follows later changes to the list.
     */
    private boolean empty;

    public AgriculturalForumTopicListAdapter(BaseVolleyActivity context, ArrayList<CompanyForumTopic.actualObject> list) {
        super(context, list);
        this.imageLoader = RequestManager.getImageLoader();
        // isEmpty() follows the list, so later adds or removals change what it reports.
        this.empty = true;
    }

    /**
     * Passing false keeps isEmpty() false for the adapter's lifetime, because nothing in this
     * class changes the flag afterwards.
     */
    public AgriculturalForumTopicListAdapter(BaseVolleyActivity context, ArrayList<CompanyForumTopic.actualObject> list, boolean isEmpty) {
        super(context, list);
        this.imageLoader = RequestManager.getImageLoader();
        this.empty = isEmpty;
    }

    /**
     * Hands all row binding to bindItem, which is protected so a subclass can replace it.
     */
    @Override
    protected void initView(CompanyForumTopic.actualObject item, BaseViewHolder holder, int position) {
        bindItem(item, holder, position);
    }

    @Override
    protected int setLayoutId() {
        return 2130968677;
    }

    /**
     * bindItem casts the holder back to this ViewHolder, so the two must stay the same type.
     */
    @Override
    protected BaseViewHolder initHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Fills one row from one topic. Title, content and name are always set. Every optional part is
     * set and also shown or hidden on each call, which resets rows the list reuses.
     */
    protected void bindItem(CompanyForumTopic.actualObject item, BaseViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        h.tvTitleForum.setText(item.getTopicTitle());
        h.tvContentForum.setText(item.getTopicContents());
        h.tvNameForum.setText(item.getRegStaffName());
        String tag = item.getLabel();
        // The tag shows only when isEmptyOrNullText rejects neither the label nor the label name
        // and the label starts with '#'. For example, "#1E88E5" with a name is shown with that
        // fill, while "red" is hidden by the prefix check even though parseColor accepts named
        // colours.
        if (MyStringUtil.isEmptyOrNullText(tag) || MyStringUtil.isEmptyOrNullText(item.getLabelName())) {
            h.ivTag.setVisibility(View.GONE);
        } else if (MyStringUtil.startsWithSafe(tag, "#")) {
            h.ivTag.setText(item.getLabelName());
            // The label must be a colour string Color.parseColor accepts, such as "#FF0000", or the
            // tag is hidden.
            try {
                h.ivTag.setSolidColor(Color.parseColor(tag));
                h.ivTag.setVisibility(View.VISIBLE);
            } catch (IllegalArgumentException e) {
                h.ivTag.setVisibility(View.GONE);
            }
        } else {
            h.ivTag.setVisibility(View.GONE);
        }
        // Per-row visibility here overrides the VISIBLE that the ViewHolder constructor sets.
        if (MyStringUtil.isEmptyOrNullText(item.getMobile())) {
            h.tvPhone.setVisibility(View.GONE);
        } else {
            h.tvPhone.setVisibility(View.VISIBLE);
            h.tvPhone.setText(item.getMobile());
        }
        String url = item.getPicture();
        if (!TextUtils.isEmpty(url)) {
            // Unlike the thumbnails, the avatar path first passes through FileUtil.getFilePath
            // before buildUrl.
            url = ApiConst.buildUrl(FileUtil.getFilePath(url));
            // The same drawable serves as Volley's image while loading and as its image when the
            // request fails.
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(h.ivImageForum, 2130838075, 2130838075);
            this.imageLoader.get(url, listener);
        } else {
            // With no picture, the row shows that drawable directly and no request is made.
            h.ivImageForum.setImageResource(2130838075);
        }
        String thumbA = item.getThumbnailA();
        String thumbB = item.getThumbnailB();
        String thumbC = item.getThumbnailC();
        String thumbD = item.getThumbnailD();
        String thumbE = item.getThumbnailE();
        String thumbF = item.getThumbnailF();
        // All six slots are hidden at once only when every thumbnail is empty. Otherwise loadImage
        // decides each slot by itself, so a topic with only A and C shows two images and hides
        // four.
        if (TextUtils.isEmpty(thumbA) && TextUtils.isEmpty(thumbB) && TextUtils.isEmpty(thumbC) && TextUtils.isEmpty(thumbD) && TextUtils.isEmpty(thumbE) && TextUtils.isEmpty(thumbF)) {
            h.ivPictureAFourm.setVisibility(View.GONE);
            h.ivPictureBFourm.setVisibility(View.GONE);
            h.ivPictureCFourm.setVisibility(View.GONE);
            h.ivPictureDFourm.setVisibility(View.GONE);
            h.ivPictureEFourm.setVisibility(View.GONE);
            h.ivPictureFFourm.setVisibility(View.GONE);
        } else {
            loadImage(thumbA, h.ivPictureAFourm);
            loadImage(thumbB, h.ivPictureBFourm);
            loadImage(thumbC, h.ivPictureCFourm);
            loadImage(thumbD, h.ivPictureDFourm);
            loadImage(thumbE, h.ivPictureEFourm);
            loadImage(thumbF, h.ivPictureFFourm);
        }
        String file = item.getTopicFile();
        if (TextUtils.isEmpty(file)) {
            h.tvFileForum.setVisibility(View.GONE);
        } else {
            h.tvFileForum.setVisibility(View.VISIBLE);
            // Keeps only the text after the last '/', so "docs/a/plan.pdf" becomes "plan.pdf".
            // With no '/', lastIndexOf gives -1 and the whole string is kept.
            file = file.substring(file.lastIndexOf("/") + 1, file.length());
            h.tvFileForum.setText(file);
        }
        String lastReplyDate = item.getRegDate();
        // The relative text is computed against the current time at bind, so it changes only when
        // the row is bound again.
        h.tvTimeForum.setText(DateUtil.formatTimeAgo(this.context, lastReplyDate, new Date()));
        h.tvAddressForum.setText(item.getLocation());
        h.tvAddressForum.setVisibility(TextUtils.isEmpty(item.getLocation()) ? View.GONE : View.VISIBLE);
        h.tvNumberForum.setText(item.getDiscussCount());
    }

    /**
     * Hides a slot with no URL. Otherwise it shows the slot and starts an asynchronous request
     * into it, with one drawable used for both the loading and the error state.
     */
    private void loadImage(String url, ImageView iv) {
        if (TextUtils.isEmpty(url)) {
            iv.setVisibility(View.GONE);
            return;
        }
        iv.setVisibility(View.VISIBLE);
        url = ApiConst.buildUrl(url);
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(iv, 2130837796, 2130837796);
        this.imageLoader.get(url, listener);
    }

    // Reports the list's actual size unless the flag given at construction was false.
    @Override
    public boolean isEmpty() {
        return this.empty && super.isEmpty();
    }

    /**
     * ButterKnife fills these annotated fields by id through the matching _ViewBinding class.
     */
    protected class ViewHolder extends BaseButterKnifeAdapter<CompanyForumTopic.actualObject>.BaseViewHolder {
        @BindView(R.id.iv_image_forum)
        RoundImageView ivImageForum;
        @BindView(R.id.iv_picture_a_fourm)
        ImageView ivPictureAFourm;
        @BindView(R.id.iv_picture_b_fourm)
        ImageView ivPictureBFourm;
        @BindView(R.id.iv_picture_c_fourm)
        ImageView ivPictureCFourm;
        @BindView(R.id.iv_picture_d_fourm)
        ImageView ivPictureDFourm;
        @BindView(R.id.iv_picture_e_fourm)
        ImageView ivPictureEFourm;
        @BindView(R.id.iv_picture_f_fourm)
        ImageView ivPictureFFourm;
        @BindView(R.id.iv_tag)
        CustomTextView ivTag;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;
        @BindView(R.id.tv_address_forum)
        TextView tvAddressForum;
        @BindView(R.id.tv_content_forum)
        TextView tvContentForum;
        @BindView(R.id.tv_file_forum)
        TextView tvFileForum;
        @BindView(R.id.tv_name_forum)
        TextView tvNameForum;
        @BindView(R.id.tv_number_forum)
        TextView tvNumberForum;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_time_forum)
        TextView tvTimeForum;
        @BindView(R.id.tv_title_forum)
        TextView tvTitleForum;

        /**
         * tvPhone is used right after super(view), so that call must already have filled the bound
         * fields. bindItem may hide it again per row.
         */
        ViewHolder(View view) {
            super(view);
            tvPhone.setVisibility(View.VISIBLE);
        }
    }
}
