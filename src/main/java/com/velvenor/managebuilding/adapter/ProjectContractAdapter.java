/*
 * Lists contracts from rContractListMain records, one row each, with a popup menu on every row
 * whose action is reported through Callback. setLayoutId and initHolder give the base adapter the
 * row layout and holder. initView passes each item to bindItem, which fills the texts, hides empty
 * labels and stores the item as the more icon's tag. A tap on that icon reaches onMoreClick, which
 * reads the item back from the tag, so the menu acts on the row it was opened from.
 */
package com.velvenor.managebuilding.adapter;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.rContractListMain;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class ProjectContractAdapter extends BaseButterKnifeAdapter<rContractListMain> {
    /**
     * Supplied at construction and used without a null check, so it must not be null by the time a
     * menu item is picked.
     */
    private Callback callback;

    @Override
    protected void initView(rContractListMain item, BaseViewHolder holder, int position) {
        bindItem(item, holder, position);
    }

    public ProjectContractAdapter(BaseVolleyActivity activity, ArrayList<rContractListMain> list, Callback callback) {
        super(activity, list);
        this.callback = callback;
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
        viewHolder.tvContractCode.setText(item.getContractCode());
        // The party and kind labels go GONE when their text is empty. Their text is still set
        // either way, so a recycled view never keeps the previous row's value.
        viewHolder.tvPartaName.setVisibility(MyStringUtil.isEmptyOrNullText(item.getPartName()) ? View.GONE : View.VISIBLE);
        viewHolder.tvPartaName.setText(item.getPartName());
        viewHolder.tvContractKindName.setVisibility(MyStringUtil.isEmptyOrNullText(item.getContractKindName()) ? View.GONE : View.VISIBLE);
        viewHolder.tvContractKindName.setText(item.getContractKindName());
        viewHolder.tvSinInfo.setText(MyStringUtil.concatStrings(new String[]{item.getRespManName(), "  |  ", item.getContractSignDate()}));
        // The item rides on the icon's tag so the click handler knows which contract was tapped.
        // Each bind attaches a new listener, which replaces the old one.
        viewHolder.ivMore.setTag(item);
        viewHolder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoreClick(v);
            }
        });
    }


    private void onMoreClick(View view) {
        // Ignores clicks whose tag is not a contract, including a null tag.
        if (!(view.getTag() instanceof rContractListMain)) {
            return;
        }
        final rContractListMain contract = (rContractListMain) view.getTag();
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only action_complete is handled: it passes the tapped contract to callback and
                // returns true. Any other id returns false.
                boolean result = true;
                switch (item.getItemId()) {
                    case R.id.action_complete:
                        callback.onMenuAction(contract);
                        break;
                    default:
                        result = false;
                        break;
                }
                return result;
            }
        });
        popupMenu.inflate(2131820605);
        popupMenu.show();
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(2131755413)
        ImageView ivMore;
        @BindView(2131755488)
        TextView tvContractName;
        @BindView(2131755686)
        TextView tvContractCode;
        @BindView(2131755684)
        TextView tvPartaName;
        @BindView(2131755728)
        TextView tvContractKindName;
        @BindView(2131755729)
        TextView tvSinInfo;

        ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Implemented by the screen that uses this adapter, to act on a contract picked from a row's
     * menu.
     */
    public interface Callback {
        void onMenuAction(rContractListMain item);
    }
}
