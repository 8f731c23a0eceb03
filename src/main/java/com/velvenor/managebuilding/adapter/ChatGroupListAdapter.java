/*
 * List adapter for chat groups: each row shows the group's room name and, when the unreadCounts
 * map has an entry for the group id, a badge carrying that entry's text. The base adapter inflates
 * the layout named by setLayoutId and builds a ViewHolder through initHolder. It then hands each
 * item to initView, which casts the item to ChatGroup and delegates to bindGroupItem.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ChatGroup;

import java.util.ArrayList;
import java.util.HashMap;

public class ChatGroupListAdapter extends BaseButterKnifeAdapter {
    /**
     * Keyed by group id, with the badge text as value. The map is kept by reference, so entries
     * the caller changes later show up the next time a row is bound.
     */
    private HashMap<String, String> unreadCounts;

    public ChatGroupListAdapter(BaseVolleyActivity context, ArrayList<ChatGroup> list, HashMap<String, String> unreadCounts) {
        super(context, list);
        this.unreadCounts = unreadCounts;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_chat_group;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindGroupItem(ChatGroup chatGroup, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvGroupName.setText(chatGroup.getRoomName());
        // A null map hides every badge, as does any group whose id is not a key.
        if (unreadCounts != null && unreadCounts.containsKey(chatGroup.getId())){
            viewHolder.tvHintNumber.setVisibility(View.VISIBLE);
            viewHolder.tvHintNumber.setText(unreadCounts.get(chatGroup.getId()));
        }else {
            // GONE is set explicitly because a recycled row may still show the badge of the group
            // it displayed before.
            viewHolder.tvHintNumber.setVisibility(View.GONE);
        }
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvGroupName)
        TextView tvGroupName;
        @BindView(R.id.tvHintNumber)
        TextView tvHintNumber;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from views inside this row, which must contain
            // tvGroupName and tvHintNumber.
            ButterKnife.bind(this, view);
        }
    }

	@Override
	protected void initView(Object o, BaseViewHolder holder, int position) {
		// Every list item must be a ChatGroup, or this cast throws a ClassCastException.
		bindGroupItem((ChatGroup) o, holder, position);
	}

}
