/*
 * Lists CarUsed records in a plain BaseAdapter using the view-holder pattern. getView inflates a
 * row only when no view is offered for reuse, keeps its ViewHolder in the view's tag, then
 * bindItem fills it. mode chooses the footer: 1 shows car man name with start date, and 0 shows
 * driver name with use date. The title, content and status are set in every mode.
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
import com.velvenor.managebuilding.entity.CarUsed;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

/**
 * T is not checked: bindItem casts every item to CarUsed, so the list must hold only CarUsed
 * objects.
 */
public class CarUsedListAdapter<T> extends BaseAdapter {
    private final Context context;
    private LayoutInflater inflater;
    private ArrayList<T> items = new ArrayList<>();
    /**
     * Only 0 and 1 write the footer; any other value leaves tvBottom with the text the view
     * already had.
     */
    private int mode;

    public CarUsedListAdapter(Context context, ArrayList<T> items,int mode) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The caller's list is stored as is, not copied, so later changes to it show up after the
        // adapter is refreshed.
        this.items = items;
        this.mode = mode;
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
        // Position serves as the id, so ids change whenever items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Without a view to reuse, a row is inflated and its holder is stored in the tag. Later
        // reuse then skips the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(2130968634, parent, false);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // A reused view must carry a ViewHolder tag from an earlier pass through this method.
        bindItem(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void bindItem(T item, ViewHolder holder) {
        CarUsed carUsed =(CarUsed) item;
        holder.tvTitle.setText(carUsed.getLicensePlateNumber());
        holder.tvContent.setText(carUsed.getStartStopPlace());
        // The two checks are separate ifs; with mode 1, the first writes "carManName
        // useStartDate".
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

        // Status text is set whatever the mode.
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
            // ButterKnife fills the five fields from this row view.
            ButterKnife.bind(this, view);
        }
    }
}
