/*
 * Shows a list of work-process plans with their rate, kind, description, expected completion time
 * and a coloured kind badge. bindData fills each row and stores the plan in the menu icon's tag.
 * The click listener, attached once when the holder is built, reads the plan back from that tag
 * and opens a popup. The popup routes edit, delete and complete choices to the caller's Callback.
 */
package com.velvenor.managebuilding.adapter;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.RPlanManager;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.widget.CustomTextView;

import java.util.ArrayList;

public class WorkProcessAdapter extends BaseButterKnifeAdapter {
    private Callback callback;
    /**
     * Fixed when the adapter is created; it decides whether every row shows the menu icon.
     */
    private boolean canDelete;
    private CurrentUser currentUser;

    @Override
    protected void initView(Object item, BaseViewHolder holder,
                            int position) {

        bindData((RPlanManager) item, holder, position);
    }

    public WorkProcessAdapter(BaseVolleyActivity context, ArrayList<RPlanManager> list, boolean canDelete, Callback callback) {

        super(context, list);

        this.callback = callback;
        this.currentUser = CurrentUser.newInstance(context);
        this.canDelete = canDelete;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.adapter_work_process;
    }

    @Override
    protected BaseViewHolder initHolder(View rootView) {

        return new ViewHolder(rootView);
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvRate)
        TextView tvRate;
        @BindView(R.id.tvPlanContent)
        TextView tvFileName;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.ivMore)
        ImageView ivMore;


        @BindView(R.id.ivFile)
        CustomTextView ivFile;
        @BindView(R.id.tvPlanKind)
        TextView tvPlanKind;

        ViewHolder(View itemView) {

            super(itemView);

            // The listener is created once per holder, but it reads its plan from the view tag at
            // click time. It therefore always acts on the plan most recently bound to this row.
            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Skips the click if no RPlanManager has been stored in the tag yet.
                    if (view.getTag() instanceof RPlanManager) {
                        RPlanManager plan = (RPlanManager) view.getTag();
                        showPopupMenu(view, plan).show();
                    }
                }
            });
        }
    }

    private PopupMenu showPopupMenu(View view, final RPlanManager plan) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.inflate(R.menu.menu_work_process);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each known menu id consumes the click and forwards the plan; any other id
                // returns false so the menu system can handle it.
                switch (item.getItemId()) {
                    case R.id.miEdit:
                        callback.onEdit(plan);
                        return true;
                    case R.id.miDelete:
                        callback.onDelete(plan);
                        return true;
                    case R.id.miComplete:
                        callback.onComplete(plan);
                        return true;

                    default:
                        return false;
                }
            }
        });

        return popupMenu;
    }

    protected void bindData(final RPlanManager item, final BaseViewHolder holder,
                            int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        // A missing rate falls back to "0", so the badge reads "0%"; a rate of "45" reads "45%".
        viewHolder.tvRate.setText(MyStringUtil.ifEmptyUse(item.getRateCurrent(), "0") + "%");
        viewHolder.tvPlanKind.setText(item.getPlanKindName());
        viewHolder.tvFileName.setText(item.getPlanContentDesc());
        viewHolder.tvDate.setText(context.getString(R.string.hope_complete_time, MyStringUtil.defaultNoData
                (item.getPlanEsteTime())));
        // INVISIBLE rather than GONE keeps the row layout stable, and an invisible icon receives
        // no clicks.
        viewHolder.ivMore.setVisibility(canDelete ? View.VISIBLE : View.INVISIBLE);
        // This tag is the only link between the holder's click listener and the current plan.
        viewHolder.ivMore.setTag(item);

        viewHolder.ivFile.setText(item.getPlanKindSummary());
        // getPlanKindColor is resolved as a colour resource id, so it must name an existing colour
        // resource or getColor throws.
        viewHolder.ivFile.setSolidColor(context.getResources().getColor(item.getPlanKindColor()));


    }

    public interface Callback {

        void onEdit(RPlanManager plan);

        void onDelete(RPlanManager plan);

        void onComplete(RPlanManager plan);
    }

}
