/*
 * Lists contract details with a code and a name per row, using the ArrayAdapter holder pattern: a
 * newly inflated row gets its holder stored as the view's tag, and a recycled row reuses the
 * tagged holder, so child lookups happen once per inflated row.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.ContractList;

import java.util.List;

public class ContractListAdapter extends ArrayAdapter<ContractList.ContractDetail> {
    private LayoutInflater inflater;

    public ContractListAdapter(Context context, List<ContractList.ContractDetail> list) {
        // The resource id 0 given to ArrayAdapter is not used, because getView inflates its own
        // layout resource.
        super(context, 0, list);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            View view = inflater.inflate(2130968648, parent, false);
            // The inflated root is cast to LinearLayout, so the layout's root view must be one.
            holder = ViewHolder.create((LinearLayout) view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ContractList.ContractDetail message = getItem(position);
        holder.tvContractCode.setText(message.getContractCode());
        holder.tvContractName.setText(message.getContractName());

        // When a row is recycled, the holder's root is the same view as convertView.
        return holder.rootLayout;
    }

    private static class ViewHolder {
        public final LinearLayout rootLayout;
        public final TextView tvContractCode;
        public final TextView tvContractName;

        private ViewHolder(LinearLayout rootLayout, TextView tvContractCode, TextView
                tvContractName) {
            this.rootLayout = rootLayout;
            this.tvContractCode = tvContractCode;
            this.tvContractName = tvContractName;
        }

        /**
         * Looks up both text views once per inflated row, so getView only sets text.
         */
        public static ViewHolder create(LinearLayout rootLayout) {
            TextView tvContractCode = (TextView) rootLayout.findViewById(R.id
                    .tvContractCode);
            TextView tvContractName = (TextView) rootLayout.findViewById(R.id
                    .tvContractName);
            return new ViewHolder(rootLayout, tvContractCode, tvContractName);
        }
    }
}
