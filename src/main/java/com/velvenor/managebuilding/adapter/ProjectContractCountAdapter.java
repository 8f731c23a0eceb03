/*
 * Lists contracts from rContractListMain records in a read-only row that uses the same layout
 * number as ProjectContractAdapter. bindItem, reached through initView, fills the name, kind,
 * stage and amount, and hides any label with nothing to show. It also hides the more icon, so
 * these rows offer no menu.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.rContractListMain;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class ProjectContractCountAdapter extends BaseButterKnifeAdapter<rContractListMain> {
    @Override
    protected void initView(rContractListMain item, BaseViewHolder holder, int position) {
        bindItem(item, holder, position);
    }

    public ProjectContractCountAdapter(BaseVolleyActivity activity, ArrayList<rContractListMain> list) {
        super(activity, list);
    }

    @Override
    protected int setLayoutId() {
        return 2130968749;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindItem(rContractListMain item, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvContractName.setText(item.getContractName());
        viewHolder.tvContractKindName.setVisibility(MyStringUtil.isEmptyOrNullText(item.getContractKindName()) ? View.GONE : View.VISIBLE);
        viewHolder.tvContractKindName.setText(item.getContractKindName());
        viewHolder.tvProjectName.setVisibility(MyStringUtil.isEmptyOrNullText(item.getStageName()) ? View.GONE : View.VISIBLE);
        viewHolder.tvProjectName.setText(item.getStageName());
        // Concatenating with "" turns the amount into text first; if the getter returns null, the
        // text is "null" rather than an exception. The amount line is then the label, the amount
        // (or "0" when ifEmptyUse finds it empty) and the unit suffix.
        viewHolder.tvContractAmount.setVisibility(MyStringUtil.isEmptyOrNullText("" + item.getContractAmount()) ? View.GONE : View.VISIBLE);
        viewHolder.tvContractAmount.setText(MyStringUtil.concatStrings(new String[]{"金额：", MyStringUtil.ifEmptyUse("" + item.getContractAmount(), "0"), "元"}));
        viewHolder.tvSinInfo.setText(MyStringUtil.concatStrings(new String[]{item.getRespManName(), "  |  ", item.getContractSignDate()}));
        // The shared layout has a more icon; this list has no menu, so the icon is hidden.
        viewHolder.ivMore.setVisibility(View.GONE);
    }

    /**
     * The field names differ from ProjectContractAdapter's holder, but the ids match it slot for
     * slot. For example, tvContractKindName sits on the id that holder uses for tvContractCode.
     */
    protected class ViewHolder extends BaseViewHolder {
        @BindView(2131755413)
        ImageView ivMore;
        @BindView(2131755488)
        TextView tvContractName;
        @BindView(2131755686)
        TextView tvContractKindName;
        @BindView(2131755684)
        TextView tvProjectName;
        @BindView(2131755728)
        TextView tvContractAmount;
        @BindView(2131755729)
        TextView tvSinInfo;

        ViewHolder(View view) {
            super(view);
        }
    }
}
