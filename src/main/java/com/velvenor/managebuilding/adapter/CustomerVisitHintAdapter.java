/*
 * Shows one customer to visit per list row: the name as title and as a round two-letter badge, the
 * product need, the latest contact name and date, and the status text. The base adapter supplies
 * context and the row plumbing. This class gives it the layout, the holder factory and the per-row
 * binding, which initView forwards to bindCustomer.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.rCustomerNeedListMain;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class CustomerVisitHintAdapter extends BaseButterKnifeAdapter<rCustomerNeedListMain> {

    public CustomerVisitHintAdapter(BaseVolleyActivity context, ArrayList<rCustomerNeedListMain> list) {
        super(context, list);
    }

    @Override
    protected void initView(rCustomerNeedListMain item, BaseViewHolder holder, int position) {
        bindCustomer(item, holder, position);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.listitem_customer_visit_hint;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindCustomer(rCustomerNeedListMain item, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // The badge text is the first two characters of the name, e.g. a name "Alice" yields "Al",
        // drawn on a round zl_main background.
        TextDrawable drawable = TextDrawable.builder().buildRound(MyStringUtil.safeSubstring(item.getCustomerName(), 0, 2),
                context.getResources().getColor(R.color.zl_main));
        viewHolder.ivLogo.setImageDrawable(drawable);
        viewHolder.tvTitle.setText(item.getCustomerName());
        viewHolder.tvContent1.setText(item.getNeedProductDesc());

        // The bottom line joins the contact name, a spaced bar and the contact date in yyyy-MM-dd
        // form, e.g. name + "  |  " + date.
        String[] strs = new String[]{item.getNearContactName(), "  |  ",
                MyDateUtil.formatWithPatternSafe(item.getNearContactDate(), "yyyy-MM-dd")};
        viewHolder.tvBottom.setText(MyStringUtil.concatStrings(strs));
        viewHolder.tvIndex.setText(item.getCustomerStatusText());

    }

    /**
     * Row holder whose fields are filled from the listitem layout by id; this adapter puts no data
     * in tvContent2, tvContent3 or ivMore, so the constructor hides them.
     */
    protected class ViewHolder extends BaseButterKnifeAdapter<rCustomerNeedListMain>.BaseViewHolder {
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content_1)
        TextView tvContent1;
        @BindView(R.id.tv_content_2)
        TextView tvContent2;
        @BindView(R.id.tv_content_3)
        TextView tvContent3;
        @BindView(R.id.tv_bottom)
        TextView tvBottom;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.tv_index)
        TextView tvIndex;

        ViewHolder(View view) {
            super(view);
            // The views are used right after super(view), so the bound fields must already be set
            // by then; hiding them once per holder is enough because bindCustomer never shows them
            // again.
            tvContent2.setVisibility(View.GONE);
            tvContent3.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
            tvIndex.setTextColor(context.getResources().getColor(R.color.zl_main));
        }
    }
}
