/*
 * Shows customer problem feedback entries in a BaseAdapter. getView inflates a row only when no
 * recycled view is passed and keeps a ViewHolder in the view's tag. fillViewHolder then writes one
 * CustomerProblemBack into that holder. The constructor keeps the caller's list reference rather
 * than a copy, so getCount and getItem read whatever the caller later puts in it.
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
import com.velvenor.managebuilding.entity.CustomerProblemBack;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class CustomerProblemBackListAdapter<T> extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<T> list = new ArrayList<>();

    public CustomerProblemBackListAdapter(Context context, ArrayList<T> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflate and attach a holder only for new rows; recycled rows reuse the holder already
        // stored in their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_customer_problem, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        fillViewHolder(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void fillViewHolder(T item, ViewHolder holder) {
        // The cast needs every list element to be a CustomerProblemBack, whatever T is declared
        // as; any other element type throws ClassCastException.
        CustomerProblemBack back = (CustomerProblemBack) item;
        holder.ivLogo.setImageResource(R.drawable.icon_complain);
        holder.ivLogo.setImageResource(R.drawable.icon_customer_problem_back);

        // The problem type code picks the title, ignoring case: S, F and Z each map to a string
        // resource, and any other code or null gives an empty title.
        if ("S".equalsIgnoreCase(back.getProblemType())) {
            holder.tvTitle.setText(R.string.proposal);
        } else if ("F".equalsIgnoreCase(back.getProblemType())) {
            holder.tvTitle.setText(R.string.message_selector_problem_deal_date);
        } else if ("Z".equalsIgnoreCase(back.getProblemType())) {
            holder.tvTitle.setText(R.string.customer_problem_service);
        } else {
            // Clearing matters because a recycled row would otherwise keep the previous entry's
            // title.
            holder.tvTitle.setText("");
        }
        MyUtils.setStatusTextOnly(context, holder.tvStatus, back.getDataStatus());
        holder.tvContent.setText(back.getProblemDetails());

        // The bottom line is the staff name, a padded bar, and the registration date parsed and
        // then reformatted to the yyyy-MM-dd pattern.
        holder.tvBottom.setText(MyStringUtil.concatStrings(back.getRegStaffName(), "  |  ", MyDateUtil
                .formatWithPatternSafe(MyDateUtil.parseFlexible(back.getRegDate()), "yyyy-MM-dd")));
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
