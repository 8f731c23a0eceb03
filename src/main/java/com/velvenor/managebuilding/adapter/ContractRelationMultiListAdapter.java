/*
 * Shows contract-relation records as selectable rows, using the same root id and holder shape as
 * the main contract list. initHolder supplies the holder, init casts each untyped item and
 * forwards it to bindRelationItem, and setCheckBoxId reports the checkbox id to the base. Unlike
 * the main list, each row here also gets a round text logo.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseMultiChoiceAdapter;
import com.velvenor.managebuilding.entity.ContractRelation;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;
import java.util.Map;

public class ContractRelationMultiListAdapter extends BaseMultiChoiceAdapter {

    public ContractRelationMultiListAdapter(Context context, ArrayList list, Map selectMap) {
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

    @Override
    protected void init(Object object, BaseViewHolder holder, int position) {
        // Any list element that is not a ContractRelation makes this cast throw.
        bindRelationItem((ContractRelation) object, holder, position);
    }

    protected void bindRelationItem(final ContractRelation data, BaseViewHolder baseHolder, int
            position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        holder.tvTitle.setText(data.getContractName());
        // Kind, code and party fill the three content lines in that order, which differs from the
        // order in the main contract list.
        holder.tvContent1.setText(data.getContractKindName());
        holder.tvContent2.setText(data.getContractCode());
        holder.tvContent3.setText(data.getPartName());
        holder.tvBottom.setText(MyStringUtil.concatStrings(new String[]{data.getSignManName(),
                "   ", data.getContractSignDate()}));

        // The logo text is characters 0 to 2 of the kind name taken through safeSubstring, e.g.
        // "Supply" gives "Su", drawn round on a fixed resource color; the drawable is rebuilt on
        // every bind.
        TextDrawable drawable = TextDrawable.builder().buildRound(MyStringUtil.safeSubstring(data
                .getContractKindName(), 0, 2), context.getResources().getColor(2131624057));
        holder.ivLogo.setImageDrawable(drawable);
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
            ButterKnife.bind(this, rootView);
        }

        @Override
        protected int setCheckBoxId() {
            return R.id.cbSelect;
        }
    }

}
