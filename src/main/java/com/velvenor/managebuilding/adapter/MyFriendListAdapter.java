/*
 * Shows MyFriend rows in one of two styles, chosen by the type given to the constructor. Type 0
 * shows the name, a specialty, an optional record line and a tappable status badge that reports
 * the row position to a Callback. Type 1 shows the number, the name and a registration date. Any
 * other type only sets the avatar and hides the bottom-right text. Items are held as T but cast to
 * MyFriend in getView.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.MyFriend;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.widget.MyExpandableTextView;

import java.util.ArrayList;

public class MyFriendListAdapter<T> extends BaseAdapter {
	private ArrayList<T> items = new ArrayList<>();
    private LayoutInflater inflater;
    private Callback callback;
    private SparseBooleanArray expandStates;
    /**
     * Fixed for the adapter's lifetime, so every row, new or recycled, goes through the same
     * branch, and views a branch never touches keep what the inflated layout gave them.
     */
    private int type;

    public MyFriendListAdapter(Context appContext, ArrayList<T> items,Callback callback,int type){
        this.inflater = LayoutInflater.from(appContext);
        this.items = items;
        this.callback = callback;
        this.type = type;
        this.expandStates = new SparseBooleanArray();
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Positions double as ids, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_list_my_friend_operate,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Throws ClassCastException if an item in the list is not a MyFriend.
        MyFriend item = (MyFriend) getItem(position);
        holder.ivLogo.setImageResource(R.drawable.personal_icon);
        // Hidden on every row, whichever type is used.
        holder.tvBottomRight.setVisibility(View.GONE);

		if(type == 0){
			holder.tvTitle.setText(item.getToAddName());
			holder.tvContentLeft.setText("专业：");
			holder.llExpand.setText(item.getExportKindName(),expandStates,position);
			// An empty or null remark hides the line, and a non-empty one shows it again, so a
			// recycled row never keeps an earlier item's visibility.
			if(!TextUtils.isEmpty(item.getRemark())){
				holder.tvBottomLeft.setVisibility(View.VISIBLE);
				holder.tvBottomLeft.setText(MyStringUtil.concatStrings("专家履历：",item.getRemark()));
			}else{
				holder.tvBottomLeft.setVisibility(View.GONE);
			}
			holder.tvDataStatus.setBackgroundResource(R.drawable.icon_sax_True);
			// Only type 0 rows get a click handler; it is set again on every bind so the position
			// it reports is the row's current one.
			holder.tvDataStatus.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					callback.onAction(position);
				}
			});
		}
		// Type 1 sets neither the label, the badge nor the bottom-left line's visibility.
		if(1 == type){
			holder.tvTitle.setText(item.getToAddNumber());
			holder.llExpand.setText(item.getToAddName(),expandStates,position);
			holder.tvBottomLeft.setText(item.getRegDate());
		}


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content_left)
        TextView tvContentLeft;
        @BindView(R.id.tv_dataStatus)
        TextView tvDataStatus;
        @BindView(R.id.ll_expand)
        MyExpandableTextView llExpand;
        @BindView(R.id.tv_content2)
        TextView tvContent2;
        @BindView(R.id.tv_bottom_right)
        TextView tvBottomRight;
        @BindView(R.id.tv_bottom_left)
        TextView tvBottomLeft;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called with the tapped row's index in the items list when a type 0 status badge is clicked.
     */
    public interface Callback {
        void onAction(int position);
    }
}
