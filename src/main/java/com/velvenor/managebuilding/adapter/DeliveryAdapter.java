/*
 * Lists deliveries, one rDistributionMain per row, with contract, delivery staff, a colored status
 * and the customer. Each row's More icon carries its item as a tag. Clicking it opens a popup
 * whose four entries open the detail screen, the shipping list, delivery check-in or
 * sign-for-receipt. The Fragment given at construction launches every entry except the detail
 * screen, which starts from the activity context.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.rDistributionMain;
import com.velvenor.managebuilding.ui.DeliveryDetailActivity;
import com.velvenor.managebuilding.ui.ShippingListActivity;
import com.velvenor.managebuilding.ui.SignDeliveryPagerActivity;
import com.velvenor.managebuilding.ui.SignReceiveFragment;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class DeliveryAdapter extends BaseButterKnifeAdapter<rDistributionMain> {
    private final Fragment fragment;

    public DeliveryAdapter(BaseVolleyActivity context, ArrayList<rDistributionMain> list, Fragment fragment) {
        super(context, list);
        this.fragment = fragment;
    }

    @Override
    protected void initView(rDistributionMain item, BaseViewHolder holder, int position) {
        bindDelivery(item, holder, position);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.listitem_delivery;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindDelivery(rDistributionMain item, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        String[] strs = new String[]{context.getString(R.string.contractText), item.getContractName()};
        viewHolder.tvTitle.setText(MyStringUtil.concatStrings(strs));
        viewHolder.tvContent1.setText(MyStringUtil.concatStrings(new String[]{"配送人：", item.getDistributionStaffName()}));
        // The status name and the text color both come from the config for the current data
        // status, which is looked up once for each.
        viewHolder.tvContent2.setText(item.getStatusConfig(item.getDataStatus()).getStatusName());
        viewHolder.tvContent2.setTextColor(context.getResources().getColor(item.getStatusConfig(item.getDataStatus()).getTextColor()));
        viewHolder.tvBottom.setText(MyStringUtil.concatStrings(new String[]{"客户：", item.getCustomerName()}));
        // The row's item is stored on the More icon because its click listener is set only once
        // per holder; reading the tag at click time yields whichever item the recycled row now
        // shows.
        viewHolder.ivMore.setTag(item);
    }

    protected class ViewHolder extends BaseButterKnifeAdapter<rDistributionMain>.BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content_1)
        TextView tvContent1;
        @BindView(R.id.tv_content_2)
        TextView tvContent2;
        @BindView(R.id.tv_bottom)
        TextView tvBottom;
        @BindView(R.id.iv_more)
        ImageView ivMore;

        ViewHolder(View view) {
            super(view);
            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMoreClick(v);
                }
            });
        }
    }

    /**
     * Builds the menu at click time from the tag; a view whose tag is not an rDistributionMain
     * does nothing.
     */
    public void onMoreClick(View view) {
        if (view.getTag() instanceof rDistributionMain) {
            final rDistributionMain item = (rDistributionMain) view.getTag();
            if (item != null) {
                PopupMenu popupMenu = new PopupMenu(context, view);
                // Item ids drive the switch below, while the third argument sets display order, so
                // entries appear as sign-for (3), check-in (2), shipping list (4), then details
                // (1).
                popupMenu.getMenu().add(0, 3, 0, "签收");
                popupMenu.getMenu().add(0, 2, 1, "配送签到");
                popupMenu.getMenu().add(0, 4, 2, "发货清单");
                popupMenu.getMenu().add(0, 1, 3, "查看详情");
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case 1:
                                Intent intent = new Intent(context, DeliveryDetailActivity.class);
                                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE", item);
                                // Started from the activity context with request code 2, so its
                                // result returns to the activity's onActivityResult, not to
                                // fragment.
                                context.startActivityForResult(intent, 2);
                                return true;
                            case 4:
                                // Shipping list uses request code 0 and check-in uses 2, both
                                // started through fragment with the item wrapped in BaseParams.
                                BaseVolleyActivity.newInstance(fragment, ShippingListActivity.class, new BaseParams().setItem(item), 0);
                                return true;
                            case 2:
                                BaseVolleyActivity.newInstance(fragment, SignDeliveryPagerActivity.class, new BaseParams().setItem(item), 2);
                                return true;
                            case 3:
                                SignReceiveFragment.launch(fragment, item);
                                return true;
                            default:
                                break;
                        }
                        // Unknown ids return false, so the click is not consumed.
                        return false;
                    }
                });
                popupMenu.show();
            }
        }
    }
}
