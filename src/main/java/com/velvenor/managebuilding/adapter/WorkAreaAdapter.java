/*
 * Shows Plotmappinginformation plots as numbered cards. Each card has a title, the region, an
 * optional remark, a bottom line with name and area, and a short badge cut from the region. The
 * base adapter builds rows through setLayoutId, initHolder and initView, which passes the work to
 * bindItem.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.Plotmappinginformation;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class WorkAreaAdapter extends BaseButterKnifeAdapter<Plotmappinginformation> {
    protected class ViewHolder extends BaseViewHolder {
        @BindView(2131755335)
        TextView ivLogo;
        @BindView(2131755401)
        TextView tvBottom;
        @BindView(2131755436)
        TextView tvContent1;
        @BindView(2131755437)
        TextView tvContent2;
        @BindView(2131755497)
        TextView tvIndex;
        @BindView(2131755393)
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
        }
    }

    public WorkAreaAdapter(BaseVolleyActivity activity, ArrayList<Plotmappinginformation> list) {
        super(activity, list);
    }

    /**
     * AdapterView reads isEmpty to decide when to show its empty view. With this override that
     * view never appears, even when the list has no items.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    protected int setLayoutId() {
        return 2130968812;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initView(Plotmappinginformation plotmappinginformation, BaseViewHolder baseViewHolder, int position) {
        bindItem(plotmappinginformation, baseViewHolder, position);
    }

    protected void bindItem(Plotmappinginformation plotmappinginformation, BaseViewHolder baseViewHolder, int position) {
        ViewHolder viewHolder = (ViewHolder) baseViewHolder;
        // The title is a string resource followed by the plot's description.
        viewHolder.tvTitle.setText(MyStringUtil.concatStrings(new String[]{this.context.getString(2131296516), plotmappinginformation.getWplotDepict()}));
        viewHolder.tvContent1.setText(plotmappinginformation.getRemark() == null ? plotmappinginformation.getRegion() : plotmappinginformation.getRegion());
        // A remark holding only the separator counts as no remark.
        if (MyStringUtil.equalsTrimmed("||", plotmappinginformation.getRemark())) {
            // The cleared remark is written back into the item itself, so it stays empty in the
            // list after this bind.
            plotmappinginformation.setRemark("");
        }
        // This must follow the clearing above so that a "||" remark hides the line.
        viewHolder.tvContent2.setVisibility(MyStringUtil.isBlank(plotmappinginformation.getRemark()) ? View.GONE : View.VISIBLE);
        viewHolder.tvContent2.setText(plotmappinginformation.getRemark());
        // Joins the name, a spaced bar and the area, with a string resource after the area.
        viewHolder.tvBottom.setText(MyStringUtil.concatStrings(new String[]{plotmappinginformation.getTplotName(), "  |  ", plotmappinginformation.getPlotArea(), this.context.getString(2131298609)}));
        // The badge is the first two characters of the region, so a region of "North" shows "No".
        viewHolder.ivLogo.setText(MyStringUtil.safeSubstring(plotmappinginformation.getRegion(), 0, 2));
        // Rows count from one against the total, so position 0 of a five-item list reads "1/5".
        viewHolder.tvIndex.setText((position + 1) + "/" + getCount());
    }
}
