/*
 * Shows a list of Expert rows, each with a fixed avatar, the member name, an expandable specialty
 * text, a points line and two tappable views. Taps are passed to a Callback with an action code
 * and the row position. Items are held as T but read as Expert in getView, so the list must
 * contain Expert objects. One SparseBooleanArray is shared by all rows and passed, with the row
 * position, to the expandable text view.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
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
import com.velvenor.managebuilding.entity.Expert;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.widget.MyExpandableTextView;

import java.util.ArrayList;

public class MyExpertListAdapter<T> extends BaseAdapter {
	/**
	 * The empty list made here is replaced by the caller's list in the constructor, so the adapter
	 * reads that list directly.
	 */
	private ArrayList<T> items = new ArrayList<>();
    private LayoutInflater inflater;
    private Callback callback;
    /**
     * Created empty once in the constructor and shared by every row the adapter binds.
     */
    private SparseBooleanArray expandStates;

    public MyExpertListAdapter(Context appContext, ArrayList<T> items,Callback callback){
        this.inflater = LayoutInflater.from(appContext);
        this.items = items;
        this.callback = callback;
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
            convertView = inflater.inflate(R.layout.item_list_my_expert,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Throws ClassCastException if an item in the list is not an Expert.
        Expert item = (Expert) getItem(position);
        holder.ivLogo.setImageResource(R.drawable.personal_icon);
        holder.tvTitle.setText(item.getMembername());
        holder.tvContentLeft.setText("专业：");
        holder.llExpand.setText(item.getScoretypename(),expandStates,position);
        holder.tvBottomLeft.setText(MyStringUtil.concatStrings("积分值：", item.getScoredata()));
        // A remark of "T", in any case, picks the icon_sax_True background; any other or missing
        // remark picks icon_sax. Both branches set a background, so a recycled row never keeps the
        // previous item's icon.
        if(item.getRemark() != null && "T".equalsIgnoreCase(item.getRemark())){
			holder.ivAttent.setBackgroundResource(R.drawable.icon_sax_True);
		}else{
			holder.ivAttent.setBackgroundResource(R.drawable.icon_sax);
		}


        // Listeners are set again on every bind so a recycled row reports its current position;
        // action 0 means a tap on ivAttent, action 1 a tap on ivAsk.
        holder.ivAttent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

				callback.onAction(0,position);
            }
        });

        holder.ivAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onAction(1,position);
            }
        });

        return convertView;
    }
    static class ViewHolder {
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content_left)
        TextView tvContentLeft;
        @BindView(R.id.ll_expand)
		MyExpandableTextView llExpand;
        @BindView(R.id.tv_bottom_left)
        TextView tvBottomLeft;
        @BindView(R.id.iv_attent)
        TextView ivAttent;
        @BindView(R.id.iv_ask)
        TextView ivAsk;

        /**
         * ButterKnife.bind fills the annotated fields from view; a missing or mistyped view makes
         * this fail when the row is first inflated.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives taps from the rows: action is 0 or 1 as set in getView, and position is the tapped
     * row's index in the items list.
     */
    public interface Callback {
        void onAction(int action, int position);
    }
}
