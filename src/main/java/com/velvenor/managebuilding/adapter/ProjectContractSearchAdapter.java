/*
 * Shows a list of rContractListMain records as rows of the item_project_contract_search layout.
 * The base adapter is given the layout id and a holder factory. For each row, initView casts the
 * item and the holder and passes them to bindContract, which fills four text views.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.rContractListMain;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class ProjectContractSearchAdapter extends BaseButterKnifeAdapter {

    public ProjectContractSearchAdapter(BaseVolleyActivity activity, ArrayList<rContractListMain> dataList) {
        super(activity, dataList);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_project_contract_search;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        // The holder built here is the only type bindContract accepts, because it casts back to
        // ViewHolder.
        return new ViewHolder(view);
    }

    @Override
    protected void initView(Object obj, BaseViewHolder viewHolder, int position) {
        bindContract((rContractListMain) obj, viewHolder, position);
    }

    /**
     * The last view joins the deal-man name and the sign date with two spaces, so a name A and a
     * date B show as "A  B". Each call overwrites every field, so a reused row shows no stale
     * text.
     */
    protected void bindContract(final rContractListMain contractMain, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvContractCode.setText(contractMain.getContractCode());
        viewHolder.mTvContractName.setText(contractMain.getContractName());
        viewHolder.mTvContractKindName.setText(contractMain.getContractKindName());
        viewHolder.mTvDealManNameContractSignDate.setText(MyStringUtil.concatStrings(new String[]{
                contractMain.getDealManName(), "  ", contractMain.getContractSignDate()
        }));
    }

    /**
     * Always reports non-empty, even with zero items, so a list view never swaps this adapter for
     * its empty view.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_contractCode)
        TextView mTvContractCode;
        @BindView(R.id.tv_contractName)
        TextView mTvContractName;
        @BindView(R.id.tv_contractKindName)
        TextView mTvContractKindName;
        @BindView(R.id.tv_dealManName_contractSignDate)
        TextView mTvDealManNameContractSignDate;

        ViewHolder(View view) {
            super(view);
        }
    }

}
