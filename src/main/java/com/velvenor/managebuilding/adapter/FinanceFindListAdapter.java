/*
 * Shows finance entries in a ListView, one row per item. getView inflates the row layout only when
 * no recycled view is passed, stores a new ViewHolder in that view's tag and reads it back on
 * later binds. bindView then casts the item to FinanceFind and writes its fields into the holder's
 * views. Although the class is generic, every item must be a FinanceFind, or the cast throws.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.FinanceFind;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class FinanceFindListAdapter<T> extends BaseAdapter {

    private ArrayList<T> items=new ArrayList<>();
    private LayoutInflater inflater;

    public FinanceFindListAdapter(Context context, ArrayList<T> items){
        inflater=LayoutInflater.from(context);
        // The caller's list replaces the empty default, so later changes to that list show after
        // notifyDataSetChanged. A null list makes getCount throw.
        this.items=items;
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
        // The row position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView=inflater.inflate(R.layout.item_finance_find_list, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }

        // Every row view got its holder in its tag when it was inflated, so this cast also holds
        // for recycled views.
        ViewHolder holder=(ViewHolder)convertView.getTag();
        T item = getItem(position);
        bindView(item,holder);

        return convertView;
    }

    private void bindView(T item, ViewHolder holder) {
        FinanceFind finance=(FinanceFind)item;
        // Status is hidden on every bind, so a recycled row never shows it.
        holder.tvStatus.setVisibility(View.GONE);
        holder.tvTitle.setText(finance.getDiscoverIntroduction());
        holder.ivLogo.setImageResource(2130837798);
        holder.tvContent.setText(finance.getTitle());
        // The bottom line joins getRegStaffName and getRegDate with a padded bar between them.
        holder.tvBottom.setText(MyStringUtil.concatStrings(finance.getRegStaffName(),"  |  ",finance.getRegDate()));

    }

    static class ViewHolder{
        @BindView(R.id.iv_logo) ImageView ivLogo;
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_status) TextView tvStatus;
        @BindView(R.id.tv_content) TextView tvContent;
        @BindView(R.id.tv_bottom) TextView tvBottom;
        ViewHolder(View view){
            // ButterKnife.bind fills the annotated fields from the row view through the generated
            // binding.
            ButterKnife.bind(this,view);
        }
    }


}
