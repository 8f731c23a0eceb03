/*
 * Shows finished plan records as rows of a file-list layout: a colored summary badge, the plan
 * description, its kind, the actual completion time and a work-hours figure. bindView reads each
 * RPlanManager field straight into the matching view, with the badge text and fill color both
 * taken from the plan kind.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RPlanManager;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.widget.CustomTextView;

import java.util.ArrayList;

public class WrokProcessFinishAdapter extends BaseButterKnifeAdapter<RPlanManager> {

    @Override
    protected void initView(RPlanManager bean, BaseViewHolder holder, int position) {
        bindView(bean, holder, position);
    }

    public WrokProcessFinishAdapter(BaseVolleyActivity activity, ArrayList<RPlanManager> beans) {
        super(activity, beans);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_adapter_file_list;
    }

    @Override
    protected BaseViewHolder initHolder(View v) {
        return new ViewHolder(v);
    }

    protected void bindView(final RPlanManager bean, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The more icon is hidden on every row of this list.
        viewHolder.ivMore.setVisibility(View.GONE);
        // A null work time is replaced on the bean itself, so the figure below prints "0.0" rather
        // than "null"; a value of 2.5F prints "2.5" followed by the hours suffix.
        if(bean.getWorkTime() == null){
            bean.setWorkTime(0F);
        }
        viewHolder.tvRate.setText(MyStringUtil.ifEmptyUse(bean.getWorkTime() + "", "0") + "工时");
        viewHolder.tvPlanKind.setText(bean.getPlanKindName());
        viewHolder.tvFileName.setText(bean.getPlanContentDesc());
        viewHolder.tvDate.setText("实际完成时间："+ MyStringUtil.defaultNoData(bean.getPlanStagecompleteTime()));
        viewHolder.ivFile.setText(bean.getPlanKindSummary());
        // getPlanKindColor must return a color resource id, since it is resolved through
        // Resources.getColor; context comes from the base adapter.
        viewHolder.ivFile.setSolidColor(context.getResources().getColor(bean.getPlanKindColor()));
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivFile)
        CustomTextView ivFile;
        @BindView(R.id.tvFileName)
        TextView tvFileName;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvPlanKind)
        TextView tvPlanKind;
        @BindView(R.id.tvRate)
        TextView tvRate;
        @BindView(R.id.ivMore)
        ImageView ivMore;

        ViewHolder(View v) {
            super(v);
        }
    }
}
