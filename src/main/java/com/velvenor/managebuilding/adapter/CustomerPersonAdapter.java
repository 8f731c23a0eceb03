/*
 * Shows people of related departments in a list built on BaseButterKnifeAdapter. Each row has the
 * name, gender, contact number, WeChat code, owning customer and a round initial badge, plus an
 * optional more icon that opens a call or text menu for the person's number. initView casts each
 * element to DepartmentPerson and passes it to bindItem, which also stores the item in the more
 * icon's tag. The click listener set in ViewHolder reads that tag and calls showContactMenu. The
 * two flags decide which parts ViewHolder hides.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CustomerRelationDepPerson;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 关联部门和关联部门权责人适配器
 */
public class CustomerPersonAdapter extends BaseButterKnifeAdapter {
    /**
     * Read only when a ViewHolder is constructed. False hides both the right block and the more
     * icon, so setShowMore must be called before rows are created to take effect.
     */
    private boolean showMore = false;
    /**
     * Also read only when a holder is created. False hides the owning-customer line.
     */
    private boolean showBottomText = false;

    @Override
    protected void initView(Object obj, BaseViewHolder holder, int position) {
        CustomerRelationDepPerson.DepartmentPerson item = (CustomerRelationDepPerson.DepartmentPerson) obj;
        bindItem(item, holder, position);
    }

    public CustomerPersonAdapter(BaseVolleyActivity context, ArrayList list) {
        super(context, list);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_left_image_right_more;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindItem(CustomerRelationDepPerson.DepartmentPerson item, BaseViewHolder holder, int position) {
        ViewHolder hd = (ViewHolder) holder;
        hd.tvTitle.setText(item.getStaffName());
        hd.tvContent1.setText(MyStringUtil.concatStrings(new String[]{context.getString(R.string.text_sex), item.getStaffGender()}));
        // The contact number and WeChat code pass through MyStringUtil.defaultNoData before being
        // joined with their labels. The gender value does not.
        hd.tvContent2.setText(MyStringUtil.concatStrings(new String[]{context.getString(R.string.text_contactInformation), MyStringUtil.defaultNoData(item.getContactNum())}));
        hd.tvContent3.setText(MyStringUtil.concatStrings(new String[]{context.getString(R.string.text_weChatCode), MyStringUtil.defaultNoData(item.getWeChatCode())}));
        // The owning-customer text is set even while tvBottom is hidden.
        hd.tvBottom.setText(item.getBlongCustomerName());
        // The tag carries the current item to the more-icon listener. That listener is set once
        // per holder, so it cannot capture the item of a later bind.
        hd.ivMore.setTag(item);

        String name = item.getStaffName();
        name = name == null ? "" : name;
        // Names longer than one character are cut to the first one, so "AB" gives "A". A
        // one-character or empty name is used as is, and null becomes empty.
        if (name.length() > 1) {
            name = MyStringUtil.safeSubstring(name, 0, 1);
        }
        TextDrawable textDrawable = TextDrawable.builder().buildRound(name, context.getResources().getColor(R.color.text_blueContent));
        hd.ivLogo.setImageDrawable(textDrawable);
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content1)
        TextView tvContent1;
        @BindView(R.id.tv_content2)
        TextView tvContent2;
        @BindView(R.id.tv_content3)
        TextView tvContent3;
        @BindView(R.id.tv_bottom)
        TextView tvBottom;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.tv_index)
        TextView tvIndex;
        @BindView(R.id.rl_right)
        RelativeLayout rlRight;

        ViewHolder(View view) {
            super(view);
            // These visibility choices are made once per holder from the flags' values at that
            // moment. bindItem never changes them.
            if (!showMore) {
                rlRight.setVisibility(View.GONE);
            }
            if (!showMore) {
                ivMore.setVisibility(View.GONE);
            }
            if (!showBottomText) {
                tvBottom.setVisibility(View.GONE);
            }
            // The index text is never used by this list, so it is always hidden.
            tvIndex.setVisibility(View.GONE);
            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The instanceof check also ignores a click while the tag is null.
                    if (view.getTag() instanceof CustomerRelationDepPerson.DepartmentPerson) {
                        CustomerRelationDepPerson.DepartmentPerson item = (CustomerRelationDepPerson.DepartmentPerson) view.getTag();
                        showContactMenu(view, item);
                    }
                }
            });
        }
    }

    /**
     * Affects only holders created after the call.
     */
    public void setShowBottomText(boolean showBottomText) {
        this.showBottomText = showBottomText;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public void showContactMenu(View view, CustomerRelationDepPerson.DepartmentPerson item) {
        // A missing view or item, or a blank contact number, shows the no-telephone toast and
        // opens no menu.
        if (view == null || item == null || MyStringUtil.isBlank(item.getContactNum())) {
            ToastUtil.showResToast(R.string.text_noTelephone);
            return;
        }
        // Kept final so the menu listener can use the number after this method returns.
        final String number = item.getContactNum();
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.inflate(R.menu.menu_phone); // 加载菜单
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // 获取选项ID
                switch (item.getItemId()) {
                    case R.id.text_call:
                        try {
                            // ACTION_CALL dials at once and needs the CALL_PHONE permission. If it
                            // cannot start, the dialer is opened with the number instead, and if that
                            // fails too the reason is shown. The click still counts as handled.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                Toast.makeText(context, String.valueOf(ex.getMessage()), Toast.LENGTH_SHORT).show();
                            }
                        }
                        return true;
                    case R.id.text_sendMessage:
                        try {
                            // The smsto: URI opens a messaging app addressed to the number. If
                            // none can start, the failure is only logged, and the click still
                            // counts as handled.
                            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
                            context.startActivity(sendIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                }
                // Any other menu id is reported as not handled.
                return false;
            }
        });
        popupMenu.show();
    }
}
