/*
 * Lists count entries. Each row shows a contract amount and up to three optional fields: part
 * name, contract kind name and other help. getView inflates the layout and tags a ViewHolder for
 * new rows, and reuses the tagged holder for recycled rows. The whole container of each optional
 * field is hidden when its text is empty and shown otherwise.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.entity.ShouldGatherPayCount;

import java.util.List;

public class ShouldGatherPayCountAdapter extends ArrayAdapter<ShouldGatherPayCount.GatherPayCount> {

    /**
     * Created from the constructor's context and used whenever a new row must be inflated.
     */
    private LayoutInflater inflater;

    public ShouldGatherPayCountAdapter(Context context, List<ShouldGatherPayCount.GatherPayCount> objects) {
        // Resource id 0 is passed because getView supplies its own layout, so ArrayAdapter's
        // default row creation is not used.
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(2130968682, parent, false);
            // The cast needs the layout root to be a LinearLayout; otherwise ClassCastException is
            // thrown here.
            viewHolder = ViewHolder.create((LinearLayout) convertView);

            convertView.setTag(viewHolder);
        } else {
            // A recycled row carries the holder stored as its tag when it was first inflated
            // above.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ShouldGatherPayCount.GatherPayCount item = getItem(position);

        // Both branches set visibility because a recycled row may still be hidden. For example,
        // item A with no part name hides the container, and item B bound later to the same view
        // must show it again. Null and "" both count as empty.
        if (TextUtils.isEmpty(item.getPartName())) {
            viewHolder.layoutPartName.setVisibility(View.GONE);
        } else {
            viewHolder.layoutPartName.setVisibility(View.VISIBLE);
            viewHolder.tvPartName.setText(item.getPartName());
        }

        // Same rule as part name; text left in a hidden container is never seen, so it is not
        // cleared.
        if (TextUtils.isEmpty(item.getContractKindName())) {
            viewHolder.layoutContractKind.setVisibility(View.GONE);
        } else {
            viewHolder.layoutContractKind.setVisibility(View.VISIBLE);
            viewHolder.tvContractKindName.setText(item.getContractKindName());
        }

        // Same show-or-hide rule applied to the other-help container.
        if (TextUtils.isEmpty(item.getOtherHelp())) {
            viewHolder.layoutOtherHelp.setVisibility(View.GONE);
        } else {
            viewHolder.layoutOtherHelp.setVisibility(View.VISIBLE);
            viewHolder.tvOtherHelp.setText(item.getOtherHelp());
        }
        // The amount is set on every call and has no container to hide.
        viewHolder.tvContractAmount.setText(item.getContractAmount());

        return viewHolder.root;
    }

    private static class ViewHolder {
        public final LinearLayout root;
        public final TextView tvPartName;
        public final TextView tvContractKindName;
        public final TextView tvOtherHelp;
        public final TextView tvContractAmount;
        public final LinearLayout layoutPartName;
        public final LinearLayout layoutContractKind;
        public final LinearLayout layoutOtherHelp;

        private ViewHolder(LinearLayout root, TextView tvPartName, TextView tvContractKindName, TextView tvOtherHelp, TextView tvContractAmount, LinearLayout layoutPartName, LinearLayout layoutContractKind, LinearLayout layoutOtherHelp) {
            this.root = root;
            this.tvPartName = tvPartName;
            this.tvContractKindName = tvContractKindName;
            this.tvOtherHelp = tvOtherHelp;
            this.tvContractAmount = tvContractAmount;
            this.layoutPartName = layoutPartName;
            this.layoutContractKind = layoutContractKind;
            this.layoutOtherHelp = layoutOtherHelp;
        }

        /**
         * Each optional field has its own LinearLayout container id next to its text view; getView
         * hides the container, not only the text.
         */
        public static ViewHolder create(LinearLayout rootView) {
            TextView tvPartName = (TextView) rootView.findViewById(2131755561);
            TextView tvContractKindName = (TextView) rootView.findViewById(2131755563);
            TextView tvOtherHelp = (TextView) rootView.findViewById(2131755565);
            TextView tvContractAmount = (TextView) rootView.findViewById(2131755566);
            LinearLayout layoutPartName = (LinearLayout) rootView.findViewById(2131755560);
            LinearLayout layoutContractKind = (LinearLayout) rootView.findViewById(2131755562);
            LinearLayout layoutOtherHelp = (LinearLayout) rootView.findViewById(2131755564);

            return new ViewHolder(rootView, tvPartName, tvContractKindName, tvOtherHelp, tvContractAmount, layoutPartName, layoutContractKind, layoutOtherHelp);
        }
    }
}
