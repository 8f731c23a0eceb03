/*
 * Lists payment details. Each row shows party name, contract name, contract code, the residual
 * amount with a suffix string, and a fixed icon. It uses the same row layout and view ids as
 * ShouldGatherListAdapter and differs only in the icon drawable. getView inflates and tags a
 * ViewHolder for new rows and reads the tag back for recycled ones.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.entity.ShouldGathPayList;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.List;

public class ShouldPayListAdapter extends ArrayAdapter<ShouldGathPayList.GatheringDetail> {

    /**
     * Built from the constructor's context and reused for every new row.
     */
    private LayoutInflater inflater;

    public ShouldPayListAdapter(Context context, List<ShouldGathPayList.GatheringDetail> objects) {
        // Resource id 0 is passed because getView is overridden and inflates its own layout.
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(2130968681, parent, false);
            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            viewHolder = ViewHolder.create((LinearLayout) convertView);

            convertView.setTag(viewHolder);
        } else {
            // The tag was set when this view was first inflated above, so it holds this adapter's
            // ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ShouldGathPayList.GatheringDetail item = getItem(position);

        // Every view is rewritten on each call, so a recycled row carries nothing over from its
        // previous item.
        viewHolder.ivIcon.setImageResource(2130838225);

        viewHolder.tvPartName.setText(item.getPartName());
        viewHolder.tvContractName.setText(item.getContractName());
        viewHolder.tvContractCode.setText(item.getContractCode());
        // The residual amount goes first and the string resource second, so the suffix follows the
        // number.
        viewHolder.tvResidualAmount.setText(MyStringUtil.concatStrings(new String[]{item.getResidualContractAmount(),
                getContext().getString(2131298717)}));

        // root is the same object as convertView in both branches.
        return viewHolder.root;
    }

    private static class ViewHolder {
        public final LinearLayout root;
        public final TextView tvPartName;
        public final TextView tvContractName;
        public final TextView tvResidualAmount;
        public final TextView tvContractCode;
        public final ImageView ivIcon;

        private ViewHolder(LinearLayout root, TextView tvPartName, TextView tvContractName, TextView tvResidualAmount, TextView tvContractCode, ImageView ivIcon) {
            this.root = root;
            this.tvPartName = tvPartName;
            this.tvContractName = tvContractName;
            this.tvResidualAmount = tvResidualAmount;
            this.tvContractCode = tvContractCode;
            this.ivIcon = ivIcon;
        }

        /**
         * Id lookups happen only here, once per inflated row, and binds reuse the stored
         * references.
         */
        public static ViewHolder create(LinearLayout rootView) {
            ImageView ivIcon = (ImageView) rootView.findViewById(2131755335);
            TextView tvPartName = (TextView) rootView.findViewById(2131755393);
            TextView tvContractName = (TextView) rootView.findViewById(2131755338);
            TextView tvResidualAmount = (TextView) rootView.findViewById(2131755403);
            TextView tvContractCode = (TextView) rootView.findViewById(2131755436);
            return new ViewHolder(rootView, tvPartName, tvContractName, tvResidualAmount, tvContractCode, ivIcon);
        }
    }
}
