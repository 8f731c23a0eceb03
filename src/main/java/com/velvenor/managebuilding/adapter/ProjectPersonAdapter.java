/*
 * Shows project personnel as list rows and lets the user call or text a person's phone from a
 * popup on the row's more icon. The base adapter hooks supply the row layout and the holder.
 * initView hands off to bindView, which fills the three texts and stores the item as the icon's
 * tag. The holder's click listener is set once when the holder is created; it reads that tag and
 * calls showPhoneMenu, so a recycled row always acts on the person bound last.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RProjectListPersonSub;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;

public class ProjectPersonAdapter extends BaseButterKnifeAdapter<RProjectListPersonSub> {
    public ProjectPersonAdapter(BaseVolleyActivity context, ArrayList<RProjectListPersonSub> list) {
        super(context, list);
    }

    @Override protected int setLayoutId() {
        return R.layout.basic_information_list_item;
    }

    @Override protected BaseButterKnifeAdapter<RProjectListPersonSub>.BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override protected void initView(RProjectListPersonSub item, BaseViewHolder holder, int position) {
        bindView(item, holder, position);
    }

    protected void bindView(RProjectListPersonSub rProjectListPersonSub, BaseViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        // Must be set on every bind; without this tag the icon's listener finds no
        // RProjectListPersonSub and the click does nothing.
        holder.ivMore.setTag(rProjectListPersonSub);
        holder.tvTitle.setText(rProjectListPersonSub.getPersonName());
        holder.tvContent1.setText(rProjectListPersonSub.getComeFrom());
        // The second content line is the localized phone-number label followed by the phone as
        // returned by MyStringUtil.defaultNoData.
        holder.tvContent2.setText(MyStringUtil.concatStrings(new String[]{context.getString(R.string.phone_number)
                , MyStringUtil.defaultNoData(rProjectListPersonSub.getPersonPhone())}));
    }

    /**
     * Opens the call/SMS menu anchored to the clicked icon. A null view, a null person, or a phone
     * that MyStringUtil reports as empty or null text shows a toast instead.
     */
    private void showPhoneMenu(View view, RProjectListPersonSub rProjectListPersonSub) {
        if (view != null && rProjectListPersonSub != null && !MyStringUtil.isEmptyOrNullText(rProjectListPersonSub
                .getPersonPhone())) {
            // Copied into a final local so the anonymous listener below can still use it after
            // this method has returned.
            final String phone = rProjectListPersonSub.getPersonPhone();
            PopupMenu popup = new PopupMenu(context, view);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.menu_basic_information_list, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Starts as handled; only an item id other than the two menu entries sets it
                    // to false, so the click is reported as not consumed.
                    boolean menuClicked = true;
                    switch (item.getItemId()) {
                        case R.id.action_dial_phone:
                            // ACTION_CALL dials straight away; any failure, such as a missing
                            // permission or no handling activity, is caught and the dialer is
                            // opened with the number instead, so the row does not crash.
                            try {
                                Intent phoneIntent = new Intent("android.intent.action" +
                                        ".CALL", Uri.parse("tel:" + phone));
                                context.startActivity(phoneIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                try {
                                    context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                            break;
                        case R.id.action_send_sms:
                            // Unlike dialing, a failed SMS launch has no fallback: the exception
                            // is printed and nothing opens.
                            try {
                                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri
                                        .parse("smsto:" + phone));
                                context.startActivity(sendIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            menuClicked = false;
                    }
                    return menuClicked;
                }
            });
            popup.show();
        } else {
            ToastUtil.showResToast(R.string.emptyPhoneNumberTips);
        }
    }

    /**
     * Holder for one row; its click listener is attached once here and stays with the row view
     * across rebinds.
     */
    protected class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tvTitle) TextView tvTitle;

        @BindView(R.id.tvContent1) TextView tvContent1;

        @BindView(R.id.tvContent2) TextView tvContent2;

        @BindView(R.id.ivMore) ImageView ivMore;

        ViewHolder(View view) {
            super(view);
            // Relies on ivMore already being bound when super(view) returns, since it is
            // dereferenced straight away.
            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The instanceof check also rejects a null tag, such as a click before
                    // bindView has run for this holder.
                    if (v.getTag() instanceof RProjectListPersonSub) {
                        RProjectListPersonSub rProjectListPerson = (RProjectListPersonSub) v.getTag();
                        showPhoneMenu(v, rProjectListPerson);
                    }
                }
            });
        }
    }
}
