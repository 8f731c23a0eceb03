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
import com.velvenor.managebuilding.entity.CarUsed;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

/**
 * A plain BaseAdapter whose list must hold CarUsed items. The mode value picks which fields form
 * the bottom line.
 */
public class CarUsedListAdapter<T> extends BaseAdapter {
    private final Context context;
    private LayoutInflater inflater;
    private ArrayList<T> items = new ArrayList<>();
    private int mode;

    public CarUsedListAdapter(Context context, ArrayList<T> items,int mode) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The caller's list is kept by reference, not copied, and must not be null because
        // getCount reads its size.
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it does not follow an item when the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Views are inflated and looked up only for new rows. Recycled rows carry their holder as
        // the tag.
        if (view == null) {
            view = inflater.inflate(2130968634, viewGroup, false);
            ViewHolder holder = new ViewHolder(view);
            view.setTag(holder);
        }

        bindItem(getItem(i), (ViewHolder) view.getTag());
        return view;
    }

    private void bindItem(T t, ViewHolder holder) {
        // An item of any other type throws ClassCastException here.
        CarUsed carUsed =(CarUsed) t;
        holder.tvTitle.setText(carUsed.getLicensePlateNumber());
        holder.tvContent.setText(carUsed.getStartStopPlace());
        // Mode 1 shows getCarManName and the use start date. Mode 0 shows the driver and the use
        // date. Only these two modes set the bottom line.
        if(mode==1){
            holder.tvBottom.setText(MyStringUtil.concatStrings(new String[]{
                    carUsed.getCarManName(),
                    "  ",
                    carUsed.getUseStartDate()
            }));
        }
        if(mode==0){
            holder.tvBottom.setText(MyStringUtil.concatStrings(new String[]{
                    carUsed.getDriverName(),
                    "  ",
                    carUsed.getUseDate()
            }));
        }

        MyUtils.setStatusText(context,holder.tvStatus,carUsed.getDataStatus());
    }

    static class ViewHolder {
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_bottom)
        TextView tvBottom;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
