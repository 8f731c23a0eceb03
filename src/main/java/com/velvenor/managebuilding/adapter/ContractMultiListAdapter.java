/*
 * Shows main contract records as selectable rows. The base multi-choice adapter is given the list
 * and a selection map; initHolder supplies the row holder, whose setCheckBoxId reports the
 * checkbox id to the base, and init forwards each item to bindMainItem. The logo view is bound but
 * not set here.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseMultiChoiceAdapter;
import com.velvenor.managebuilding.entity.rContractListMain;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;
import java.util.Map;

public class ContractMultiListAdapter extends BaseMultiChoiceAdapter {

    public ContractMultiListAdapter(Context context, ArrayList list, Map selectMap) {
        super(context, list, selectMap);
    }

    @Override
    protected int getViewRootId() {
        return 2130968646;
    }

    @Override
    public BaseViewHolder initHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    /**
     * The list is untyped, so each item is cast to rContractListMain; any other element type
     * throws ClassCastException.
     */
    @Override
    protected void init(Object object, BaseViewHolder holder, int position) {
        bindMainItem((rContractListMain) object, holder, position);
    }

    protected void bindMainItem(final rContractListMain data, BaseViewHolder baseHolder, int
            position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        holder.tvTitle.setText(data.getContractName());
        holder.tvContent1.setText(data.getContractCode());
        holder.tvContent2.setText(data.getPartName());
        holder.tvContent3.setText(data.getContractKindName());
        // The bottom line joins the responsible person and the sign date with three spaces between
        // them, e.g. "X" and "Y" give "X   Y".
        holder.tvBottom.setText(MyStringUtil.concatStrings(new String[]{data.getRespManName
                (), "   ", data.getContractSignDate()}));
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent1)
        TextView tvContent1;
        @BindView(R.id.tvContent2)
        TextView tvContent2;
        @BindView(R.id.tvContent3)
        TextView tvContent3;
        @BindView(R.id.tvBottom)
        TextView tvBottom;
        @BindView(R.id.cbSelect)
        CheckBox cbSelect;

        ViewHolder(View rootView) {
            super(rootView);
            // Fills the @BindView fields from rootView through the Butter Knife binding as soon as
            // the holder is created.
            ButterKnife.bind(this, rootView);
        }

        @Override
        protected int setCheckBoxId() {
            return R.id.cbSelect;
        }
    }

}
