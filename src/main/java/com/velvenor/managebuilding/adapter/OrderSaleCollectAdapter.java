/*
 * Binds each OrderSaleCollectContent to an order_sale_collect row through BaseButterKnifeAdapter.
 * initView casts the element and bindOrderSaleCollect fills in the title, the customer, the
 * quantities and the applicant line. The two quantity rows use different labels depending on the
 * item's statistic type.
 */
package com.velvenor.managebuilding.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.OrderSaleCollectOriginal;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class OrderSaleCollectAdapter extends BaseButterKnifeAdapter {
    public OrderSaleCollectAdapter(BaseVolleyActivity context, ArrayList arrayList) {
        super(context, arrayList);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.order_sale_collect;
    }

    @Override
    protected BaseViewHolder initHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void initView(Object item, BaseViewHolder holder, int position) {
        bindOrderSaleCollect((OrderSaleCollectOriginal.OrderSaleCollectContent) item, holder, position);
    }

    protected void bindOrderSaleCollect(OrderSaleCollectOriginal.OrderSaleCollectContent item, BaseViewHolder holder, int position) {
        ViewHolder holder2 = (ViewHolder) holder;
        holder2.tvTitle.setText(MyStringUtil.concatStrings(new String[]{item.getMaterialName(), "(", item.getInbillCode(), ")　—", item.getMtype()}));
        holder2.tvContent.setText(item.getCustomerName());
        // 8 is View.GONE and 0 is View.VISIBLE, so the customer line is hidden when the name is
        // null or empty.
        holder2.tvContent.setVisibility(TextUtils.isEmpty(item.getCustomerName()) ? 8 : 0);
        // Type "01" uses the outbound labels for the applied and actual quantities, each followed
        // by the unit.
        if ("01".equals(item.getStatisticType())) {
            holder2.tvApplyNum.setText(MyStringUtil.concatStrings(new String[]{context.getResources().getString(R.string.apply_number_with_colon), item.getInoroutNumber(), item.getMunit()}));
            holder2.tvRealNum.setText(MyStringUtil.concatStrings(new String[]{context.getResources().getString(R.string.big_screen_real_out_num), item.getActualInoroutNumber(), item.getMunit()}));
        }
        // Type "02" uses the inbound labels instead. For any other type, neither quantity text is
        // set in this method.
        if ("02".equals(item.getStatisticType())) {
            holder2.tvApplyNum.setText(MyStringUtil.concatStrings(new String[]{context.getResources().getString(R.string.plain_apply_num_with_colon), item.getInoroutNumber(), item.getMunit()}));
            holder2.tvRealNum.setText(MyStringUtil.concatStrings(new String[]{context.getResources().getString(R.string.big_screen_real_in_num), item.getActualInoroutNumber(), item.getMunit()}));
        }
        // The applicant name and the application date are joined with two spaces.
        holder2.tvRegData.setText(MyStringUtil.concatStrings(new String[]{item.getAppManName(), "  ", item.getAppDate()}));
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_apply_num) TextView tvApplyNum;
        @BindView(R.id.tvContent) TextView tvContent;
        @BindView(R.id.tv_real_num) TextView tvRealNum;
        @BindView(R.id.tv_reg_data) TextView tvRegData;
        @BindView(R.id.tvTitle) TextView tvTitle;

        /**
         * ButterKnife.bind fills the annotated fields from view before any binding method reads
         * them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
