/*
 * Shows a list of execution records for a work plan, one row per rPlanExcSub. Each row has a title
 * built from completion date, rate and work hours, plus a description and dynamically built image
 * and file lists. Image taps open a picture pager for that path, and file taps open a download
 * dialog. The menu icon appears only when both the adapter-wide flag and the record's own check
 * for the current user allow deletion. Its popup then sends a delete request through Callback.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.DdProjectSdefpropData;
import com.velvenor.managebuilding.entity.rPlanExcSub;
import com.velvenor.managebuilding.ui.ExtraDownLoadDialogFragment;
import com.velvenor.managebuilding.ui.PicturePagerActivity;
import com.velvenor.managebuilding.ui.PicturePagerFragment;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.PictureUtil;

import java.util.ArrayList;
import java.util.Date;

public class WorkProcessDetailAdapter extends BaseButterKnifeAdapter {
    private Callback callback;
    private boolean canDelete;
    /**
     * Passed to each record's isCanDelete check, which decides together with canDelete whether
     * that row's menu icon is visible.
     */
    private String currentUserId;

    @Override
    protected void initView(Object item, BaseViewHolder holder,
                            int position) {

        bindData((rPlanExcSub) item, holder, position);
    }

    public WorkProcessDetailAdapter(BaseVolleyActivity context, ArrayList<rPlanExcSub> list, boolean canDelete,String currentUserId, Callback callback) {

        super(context, list);

        this.callback = callback;
        this.canDelete = canDelete;
        this.currentUserId = currentUserId;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.adapter_work_process_detail;
    }

    @Override
    protected BaseViewHolder initHolder(View rootView) {

        return new ViewHolder(rootView);
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvTitle)
        TextView mTvTitle;
        @BindView(R.id.tvContent)
        TextView mTvContent;
        @BindView(R.id.llGallery)
        LinearLayout mLlGallery;
        @BindView(R.id.llFile)
        LinearLayout mLlFile;
        @BindView(R.id.ivMore)
        ImageView mIvMore;

        ViewHolder(View itemView) {

            super(itemView);

        }
    }

    protected void bindData(final rPlanExcSub item, final BaseViewHolder holder,
                            int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        // The raw completion value is parsed into a Date here, then formatted below as yyyy-MM-dd
        // using the safe formatter.
        Date completeDate = MyDateUtil.parseFlexible(item.getCompleteDate());

        // The rate goes in full-width brackets and the hours after a full-width colon with the 小时
        // suffix; the numeric hour count is converted to text before defaultAmount sees it.
        viewHolder.mTvTitle.setText(MyStringUtil.defaultNoData(MyDateUtil.formatWithPatternSafe(completeDate, "yyyy-MM-dd"))
                + "（" + MyStringUtil.defaultAmount(item.getRateCurrent()) + "）" + "："
                + MyStringUtil.defaultAmount(String.valueOf(item.getWorkTimeNum())) + "小时"
        );
        viewHolder.mTvContent.setText(item.getExcDesc());

        // Clears children left by an earlier bind of this holder; without this, images from
        // previous records would pile up in the same row.
        viewHolder.mLlGallery.removeAllViews();
        // A null or empty image list leaves the gallery empty.
        if (item.getImageList() != null && item.getImageList().size() > 0) {
            for (final DdProjectSdefpropData bean : item.getImageList()) {
                final String path = bean.getSdefpropPath();
                View itemView = context.getLayoutInflater().inflate(R.layout.adapter_upload_image, viewHolder.mLlGallery, false);
                ImageView imageView = (ImageView) itemView.findViewById(R.id.ivImage);

                // The thumbnail loads from the URL that getFileUrl builds from the path, while the
                // click below passes the unmodified path to the pager.
                PictureUtil.loadImage(FileUtil.getFileUrl(path), imageView, R.drawable.def_image, 0, 0);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Only this single image goes to the pager, not the record's whole image
                        // list.
                        ArrayList<String> list = new ArrayList<>();
                        list.add(path);
                        Intent intent = new Intent(context, PicturePagerActivity.class);
                        intent.putStringArrayListExtra(PicturePagerFragment.EXTRA_PICS_KEY, list);
                        context.startActivity(intent);
                    }
                });

                // The shared upload item layout has a delete icon, which is hidden here because
                // these rows only display attachments.
                itemView.findViewById(R.id.ivDelete).setVisibility(View.GONE);
                viewHolder.mLlGallery.addView(itemView);
            }
        }

        // Cleared for the same reason as the gallery, so file entries from a previous record do
        // not remain.
        viewHolder.mLlFile.removeAllViews();
        if (item.getFileList() != null && item.getFileList().size() > 0) {
            for (final DdProjectSdefpropData bean : item.getFileList()) {

                final String path = bean.getSdefpropPath();
                View itemView = context.getLayoutInflater().inflate(R.layout.adapter_upload_file, viewHolder.mLlFile, false);
                TextView tvFileName = (TextView) itemView.findViewById(R.id.tvFileName);
                tvFileName.setText(FileUtil.getFileName(path));
                tvFileName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The stored path is passed unchanged to the download dialog, along with
                        // an empty first argument and an empty tag.
                        DialogUtil.showDialogFragment(context, ExtraDownLoadDialogFragment.newInstance("", path), "");
                    }
                });
                itemView.findViewById(R.id.ivDelete).setVisibility(View.GONE);
                viewHolder.mLlFile.addView(itemView);
            }
        }
        // Both the adapter flag and the per-record check must pass, and INVISIBLE keeps the icon's
        // layout space while blocking clicks.
        viewHolder.mIvMore.setVisibility(canDelete && item.isCanDelete(currentUserId)? View.VISIBLE :View.INVISIBLE);
        viewHolder.mIvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(context,view);

                popup.inflate(R.menu.menu_loss_appearance);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // Whichever popup entry is picked, it leads to the delete callback for
                        // this row's record.
                        callback.onDelete(item);
                        return true;
                    }
                });
                popup.show();
            }
        });
    }

    @Override
    public boolean isEmpty() {

        // Always reports non-empty, so an attached list view will not show its empty view even
        // when there are no records.
        return false;
    }

    public interface Callback {
        void onDelete(rPlanExcSub item);
    }

}
