/*
 * Shows a list of work-distribution plans, with one row per plan binding its executor, estimated
 * time, description, cooperators, project and attached document. The base adapter calls initHolder
 * to build a row holder and initView to fill it, and initView passes each item to bindData as an
 * RPlanManager. Tapping the document opens a download dialog for its path. Tapping the menu icon
 * opens a popup whose choice is passed to the caller's Callback as a delete request for that plan.
 */
package com.velvenor.managebuilding.adapter;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RPlanManager;
import com.velvenor.managebuilding.ui.ExtraDownLoadDialogFragment;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class WorkDistributeAdapter extends BaseButterKnifeAdapter {
    /**
     * Receives delete requests from the row popup; it is called without a null check, so it must
     * be non-null.
     */
    private Callback callback;

    @Override
    protected void initView(Object item, BaseViewHolder holder,
                            int position) {

        // Items in the list handed to the constructor must be RPlanManager, or this cast fails.
        bindData((RPlanManager) item, holder, position);
    }

    public WorkDistributeAdapter(BaseVolleyActivity context, ArrayList<RPlanManager> list, Callback callback) {

        super(context, list);

        this.callback = callback;

    }

    @Override
    protected int setLayoutId() {
        return R.layout.adapter_work_distribute;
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
        @BindView(R.id.ivMore)
        ImageView mIvMore;
        @BindView(R.id.rlRight)
        RelativeLayout mRlRight;
        @BindView(R.id.tvWorkProject)
        TextView mTvWorkProject;
        @BindView(R.id.tvWorkFile)
        TextView mTvWorkFile;
        @BindView(R.id.llFileHolder)
        LinearLayout mLlFileHolder;

        @BindView(R.id.tvWorkCooperator)
        TextView mTvWorkCooperator;
        @BindView(R.id.tvWorkDivider)
        TextView mTvWorkDivider;

        ViewHolder(View itemView) {

            super(itemView);

        }
    }

    protected void bindData(final RPlanManager item, final BaseViewHolder holder,
                            int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        // Joins name and time with a full-width colon; a missing time is passed through
        // defaultNoData, so the colon is still shown.
        viewHolder.mTvTitle.setText(item.getExcManName() + "：" + MyStringUtil.defaultNoData(item.getPlanEsteTime()));
        viewHolder.mTvContent.setText(item.getPlanContentDesc());
        viewHolder.mTvWorkCooperator.setText("配合人：" + MyStringUtil.defaultNoData(item.getCoopManNames()));

        // The project/file line is hidden only when both the project name and the document path
        // are empty. For example, project "A" with no document keeps the line visible.
        if (MyStringUtil.isEmptyOrNullText(item.getProjectName()) && MyStringUtil.isEmptyOrNullText(item.getDocPath())) {
            viewHolder.mLlFileHolder.setVisibility(View.GONE);
        } else {
            viewHolder.mLlFileHolder.setVisibility(View.VISIBLE);
        }

        // The divider appears only when both parts are present. In the example above, project "A"
        // with no document hides the divider, and the file text is cleared below.
        if (!MyStringUtil.isEmptyOrNullText(item.getProjectName()) && !MyStringUtil.isEmptyOrNullText(item.getDocPath())) {
            viewHolder.mTvWorkDivider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvWorkDivider.setVisibility(View.GONE);
        }

        viewHolder.mTvWorkProject.setText(item.getProjectName());
        // Both branches set the text and the listener, so a holder bound earlier to a plan with a
        // document does not keep its file name or click target.
        if (!MyStringUtil.isEmptyOrNullText(item.getDocPath())) {
            viewHolder.mTvWorkFile.setText("附件：" + FileUtil.getFileName(item.getDocPath()));
            viewHolder.mTvWorkFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The path is read again at click time from the captured item.
                    if (!MyStringUtil.isEmptyOrNullText(item.getDocPath())) {
                        DialogUtil.showDialogFragment(context, ExtraDownLoadDialogFragment.newInstance("", item.getDocPath()), "");
                    }
                }
            });
        } else {
            viewHolder.mTvWorkFile.setText("");
            viewHolder.mTvWorkFile.setOnClickListener(null);
        }

        // INVISIBLE keeps the icon's space in the layout so row content does not shift. An
        // invisible view also receives no clicks, so the listener below is reachable only when
        // deletion is allowed.
        viewHolder.mIvMore.setVisibility(item.isCanDeleteDistribute() ? View.VISIBLE : View.INVISIBLE);

        viewHolder.mIvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PopupMenu popup = new PopupMenu(context, view);

                popup.inflate(R.menu.menu_loss_appearance);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // Every menu entry leads to the delete callback, whichever item was
                        // picked.
                        callback.onDeleteDistribute(item);
                        return true;
                    }
                });
                popup.show();
            }
        });
    }

    @Override
    public boolean isEmpty() {

        // Always reports non-empty, so a list view using this adapter does not switch to its empty
        // view even when the list has no items.
        return false;
    }

    public interface Callback {
        void onDeleteDistribute(RPlanManager bean);
    }


}
