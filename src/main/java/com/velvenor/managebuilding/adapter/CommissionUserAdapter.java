/*
 * Lists commission shares of a contract as three-column table rows: staff name, percent and
 * withdrawal amount. setLayoutId and initHolder give BaseButterKnifeAdapter the row layout and
 * holder, and initView forwards each row to bindItem. Rows alternate between two background colors
 * by position, and isEmpty is forced to false.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RContractWavalueSub;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class CommissionUserAdapter extends BaseButterKnifeAdapter<RContractWavalueSub> {


    public CommissionUserAdapter(BaseVolleyActivity context, ArrayList<RContractWavalueSub> CommissionUsers) {
        super(context, CommissionUsers);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.listitem_commission_user;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Fills all three columns and the background on every call, so a recycled row never keeps
     * values from its previous item.
     */
    protected void bindItem(RContractWavalueSub item, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        {
            // Visibility is set back to VISIBLE each time so that a row view reused in a hidden
            // state still shows its columns.
            viewHolder.mTvTableColomn1.setVisibility(View.VISIBLE);
            viewHolder.mTvTableColomn2.setVisibility(View.VISIBLE);
            viewHolder.mTvTableColomn3.setVisibility(View.VISIBLE);
            // defaultNoData is given the staff name to produce the text for the name column.
            viewHolder.mTvTableColomn1.setText(MyStringUtil.defaultNoData(item.getStaffName()));//姓名
            // The percent column is the text from toStringOr, with "0" as the fallback, joined
            // with "%", so a percent of 25 reads "25%".
            viewHolder.mTvTableColomn2.setText(MyStringUtil.concatStrings(new String[]{MyStringUtil.toStringOr(item.getPercent(), "0"), "%"}));//比例
            // The amount column also passes "0" as the fallback to toStringOr.
            viewHolder.mTvTableColomn3.setText(MyStringUtil.toStringOr((Object) item.getsWithdrawValue(), "0"));//金额
            // Even positions (0, 2, 4 …) use the substitute color and odd ones colorGrey2,
            // producing striped table rows.
            if(position%2==0){
                viewHolder.llRootView.setBackgroundColor(getContext().getResources().getColor(R.color.substitute));
            }else{
                viewHolder.llRootView.setBackgroundColor(getContext().getResources().getColor(R.color.colorGrey2));
            }
        }

    }

    /**
     * Always reporting non-empty means an AdapterView using this adapter never switches to its
     * empty view, even with no items.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    protected void initView(RContractWavalueSub item, BaseViewHolder holder, int position) {
        // All row binding lives in bindItem; this override only forwards to it.
        bindItem(item, holder, position);
    }

    protected class ViewHolder extends BaseViewHolder {


        @BindView(R.id.tv_table_colomn1)
        TextView mTvTableColomn1;
        @BindView(R.id.tv_table_colomn2)
        TextView mTvTableColomn2;
        @BindView(R.id.tv_table_colomn3)
        TextView mTvTableColomn3;
        @BindView(R.id.ll_rootView)
        LinearLayout llRootView;

        ViewHolder(View v) {
            super(v);
        }
    }
}
