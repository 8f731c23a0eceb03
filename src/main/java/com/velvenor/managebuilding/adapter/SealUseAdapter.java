/*
 * Lists RSealsUseApp seal-use applications in the item_repair layout. The base adapter takes the
 * layout from setLayoutId and holders from initHolder, and calls initView per item. initView casts
 * the item and passes it to bindItem. bindItem sets a fixed icon, the apply text, a line with
 * staff name and date, and the status text.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RSealsUseApp;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class SealUseAdapter extends BaseButterKnifeAdapter {

    @Override
    protected void initView(Object obj, BaseViewHolder holder, int position) {
        // Items must be RSealsUseApp, or this cast throws ClassCastException.
        bindItem((RSealsUseApp) obj, holder, position);
    }

    /**
     * list is a raw ArrayList, so nothing checks element types until initView casts them.
     */
    public SealUseAdapter(BaseVolleyActivity context, ArrayList list) {
        super(context, list);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_repair;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindItem(RSealsUseApp app, BaseViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        // The icon is set as a background because the logo view is a TextView, not an ImageView.
        holder.ivLogo.setBackground(getContext().getDrawable(R.drawable.icon_sealuseflow));
        holder.tvContent1.setText(app.getApplyText());
        // Joins the staff name, two spaces and the registration date in yyyy-MM-dd form, for
        // example a name, then "  ", then the formatted date.
        holder.tvBottom.setText(MyStringUtil.concatStrings(new String[]{
                app.getRegStaffName(),
                "  ",
                MyDateUtil.formatWithPatternSafe(app.getRegDate(), "yyyy-MM-dd")}));

        MyUtils.setStatusText(context, holder.tvIndex, app.getDataStatus());
    }

    protected class ViewHolder extends BaseButterKnifeAdapter.BaseViewHolder {
        @BindView(R.id.ivLogo)
        TextView ivLogo;
        @BindView(R.id.tv_content1)
        TextView tvContent1;
        @BindView(R.id.tv_bottom)
        TextView tvBottom;
        @BindView(R.id.tv_index)
        TextView tvIndex;

        ViewHolder(View view) {
            super(view);
        }
    }
}
