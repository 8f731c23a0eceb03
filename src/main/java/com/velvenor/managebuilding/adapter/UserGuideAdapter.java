/*
 * Shows a list of OTypticalIssue attachments as rows with an icon, a file name, a date and a more
 * button. The base adapter inflates the layout from setLayoutId, builds a holder through
 * initHolder and fills it through initView, which passes the work to bindIssue. bindIssue stores
 * the item as the more button's tag. A tap on that button opens a popup menu, and its open and
 * delete entries pass that item to the Callback. setHideMore and setIconResId affect a holder only
 * at the moment it is built.
 */
package com.velvenor.managebuilding.adapter;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.OTypticalIssue;
import com.velvenor.managebuilding.utils.FileUtil;

import java.util.ArrayList;

public class UserGuideAdapter extends BaseButterKnifeAdapter<OTypticalIssue> {
    /**
     * Receives the open and delete choices. It is called without a null check, so it must be set
     * whenever the menu can be shown.
     */
    private Callback callback;
    private boolean hideMore;
    private int iconResId;

    public interface Callback {
        void onDelete(OTypticalIssue data);

        void onOpen(OTypticalIssue data);
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(2131755366)
        ImageView ivFile;
        @BindView(2131755413)
        ImageView ivMore;
        @BindView(2131755417)
        TextView tvDate;
        @BindView(2131755367)
        TextView tvFileName;

        ViewHolder(View view) {
            super(view);
            // hideMore and iconResId are read only here, when a holder is built, so changing them
            // later leaves existing rows as they are. INVISIBLE lets the button keep its
            // space.
            if (UserGuideAdapter.this.hideMore) {
                this.ivMore.setVisibility(View.INVISIBLE);
            }
            // Zero means no override, so the icon from the row layout stays.
            if (UserGuideAdapter.this.iconResId != 0) {
                this.ivFile.setImageResource(UserGuideAdapter.this.iconResId);
            }
            // Each holder gets one listener. The item to act on is read from the button's tag at
            // click time, so a recycled row acts on its current item.
            this.ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserGuideAdapter.this.showMoreMenu(view);
                }
            });
        }
    }

    public UserGuideAdapter(BaseVolleyActivity activity, ArrayList<OTypticalIssue> list, Callback callback) {
        super(activity, list);
        this.callback = callback;
    }

    @Override
    protected int setLayoutId() {
        return 2130968673;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initView(OTypticalIssue oTypticalIssue, BaseViewHolder baseViewHolder, int position) {
        bindIssue(oTypticalIssue, baseViewHolder, position);
    }

    protected void bindIssue(OTypticalIssue oTypticalIssue, BaseViewHolder baseViewHolder, int position) {
        ViewHolder viewHolder = (ViewHolder) baseViewHolder;
        viewHolder.tvFileName.setText(FileUtil.getFileName(oTypticalIssue.getOtherFile()));
        viewHolder.tvDate.setText(oTypticalIssue.getRegDate());
        // The tag tells showMoreMenu which item the button belongs to, and it is replaced on every
        // bind.
        viewHolder.ivMore.setTag(oTypticalIssue);
    }

    private void showMoreMenu(View view) {
        // A button that carries no OTypticalIssue tag yet shows no menu.
        if (view.getTag() instanceof OTypticalIssue) {
            final OTypticalIssue oTypticalIssue = (OTypticalIssue) view.getTag();
            PopupMenu popupMenu = new PopupMenu(this.context, view);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // Returning false for any other item id leaves that click unhandled for the
                    // menu.
                    boolean handled = true;
                    switch (menuItem.getItemId()) {
                        case 2131758269:
                            UserGuideAdapter.this.callback.onOpen(oTypticalIssue);
                            break;
                        case 2131758249:
                            UserGuideAdapter.this.callback.onDelete(oTypticalIssue);
                            break;
                        default:
                            handled = false;
                            break;
                    }
                    return handled;
                }
            });
            popupMenu.inflate(2131820560);
            popupMenu.show();
        }
    }

    public void setHideMore(boolean hideMore) {
        this.hideMore = hideMore;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }
}
