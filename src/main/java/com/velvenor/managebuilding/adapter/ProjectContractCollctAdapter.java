/*
 * Shows contract amount rows from ProjectContractCollet.RowsBean records, using one of two field
 * sets chosen by the mode given at construction. setLayoutId and initHolder give the base adapter
 * the row layout and holder. initView forwards each row to bindItem, which fills the title, name
 * and three amount lines from either the IN_ getters or the OUT_ getters.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ProjectContractCollet;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class ProjectContractCollctAdapter extends BaseButterKnifeAdapter<ProjectContractCollet.RowsBean> {
    /**
     * Fixed for the adapter's life. Only 1 and 2 are handled; for any other value bindItem leaves
     * the row views as they were.
     */
    private int mode;

    public ProjectContractCollctAdapter(BaseVolleyActivity activity, ArrayList<ProjectContractCollet.RowsBean> list,int type) {
        super(activity, list);
        mode = type;
    }

    @Override
    protected int setLayoutId() {
        return 2130968647;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initView(ProjectContractCollet.RowsBean bean, BaseViewHolder baseViewHolder, int position) {
        bindItem(bean, baseViewHolder, position);
    }

    // mode 1 shows the IN_* fields, mode 2 the OUT_* fields
    protected void bindItem(ProjectContractCollet.RowsBean rowsBean, BaseViewHolder baseViewHolder, int position) {
        ViewHolder viewHolder = (ViewHolder) baseViewHolder;
        // In both modes the status view and the second right-hand bottom view are hidden. That
        // leaves the code, the name and three amount lines (order total, settled and invoiced),
        // each a label followed by the row's value.
        if (mode == 1) {
            viewHolder.tvTitle.setText(rowsBean.getIN_CONTRACT_CODE());
            viewHolder.tvStatus.setVisibility(View.GONE);
            viewHolder.tvContent.setText(rowsBean.getIN_CONTRACT_NAME());
            viewHolder.tvBottomLeft.setText(MyStringUtil.concatStrings(new String[]{"合同订单额(元)：", rowsBean.getIN_CONTRACT_AMOUNT()}));
            viewHolder.tvBottomRight.setText(MyStringUtil.concatStrings(new String[]{"已结算(元)：", rowsBean.getIN_MAKED_AMOUNT()}));
            viewHolder.tvBottomLeft1.setText(MyStringUtil.concatStrings(new String[]{"已开票(元)：", rowsBean.getIN_MAKED_INVOICE()}));
            viewHolder.tvBottomRight1.setVisibility(View.GONE);
        }
        // Since mode is a single int, at most one of the two branches runs, even though the second
        // check is a separate if.
        if (mode == 2) {
            viewHolder.tvTitle.setText(rowsBean.getOUT_CONTRACT_CODE());
            viewHolder.tvStatus.setVisibility(View.GONE);
            viewHolder.tvContent.setText(rowsBean.getOUT_CONTRACT_NAME());
            viewHolder.tvBottomLeft.setText(MyStringUtil.concatStrings(new String[]{"合同订单额(元)：", rowsBean.getOUT_CONTRACT_AMOUNT()}));
            viewHolder.tvBottomRight.setText(MyStringUtil.concatStrings(new String[]{"已结算(元)：", rowsBean.getOUT_MAKED_AMOUNT()}));
            viewHolder.tvBottomLeft1.setText(MyStringUtil.concatStrings(new String[]{"已开票(元)：", rowsBean.getOUT_MAKED_INVOICE()}));
            viewHolder.tvBottomRight1.setVisibility(View.GONE);
        }
    }

    /**
     * Binds its seven views through ButterKnife.bind in the constructor.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(2131755393)
        TextView tvTitle;
        @BindView(2131755403)
        TextView tvStatus;
        @BindView(2131755338)
        TextView tvContent;
        @BindView(2131755364)
        TextView tvBottomLeft;
        @BindView(2131755440)
        TextView tvBottomRight;
        @BindView(2131755441)
        TextView tvBottomLeft1;
        @BindView(2131755442)
        TextView tvBottomRight1;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
