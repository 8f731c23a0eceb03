/*
 * Adapter for check-out records shown in the shared item_simple layout. The title shows the
 * outwork reason and the content shows the actual start and end times joined by a separator. The
 * type label is picked from the ifLaterWrite flag, and the last field shows staff name plus
 * registration date. initView casts each item to CheckOutListContent and passes it to
 * bindCheckOutItem. isEmpty is overridden to report false.
 */
package com.velvenor.managebuilding.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CheckOutListContent;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class CheckOutListAdapter extends BaseButterKnifeAdapter {
    public CheckOutListAdapter(BaseVolleyActivity context, ArrayList list) {
        super(context, list);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_simple;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindCheckOutItem(CheckOutListContent checkOutListContent, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(checkOutListContent.getOutworkReason());
        // The range is blanked only when both times are empty. If just one is present, the joined
        // text is still built from both values and the separator.
        if (TextUtils.isEmpty(checkOutListContent.getActSTime()) && TextUtils.isEmpty(checkOutListContent.getActETime())) {
            viewHolder.tvContent.setText("");
        } else {
            viewHolder.tvContent.setText(MyStringUtil.concatStrings(new String[]{checkOutListContent.getActSTime(), "  至  ", checkOutListContent.getActETime()}));
        }
        // Cleared first so that a recycled row keeps no stale label when the flag is neither F nor
        // T. Calling equalsIgnoreCase on the literal also keeps a null flag from throwing.
        viewHolder.tvType.setText("");
        if ("F".equalsIgnoreCase(checkOutListContent.getIfLaterWrite())) {
            // F and T each select a different string resource, given here as a raw resource id.
            // The match ignores case, so "f" and "t" also count.
            viewHolder.tvType.setText(2131296492);
        }

        if ("T".equalsIgnoreCase(checkOutListContent.getIfLaterWrite())) {
            viewHolder.tvType.setText(2131298496);
        }
        // The array places the separator before each value, so the separator leads the text,
        // followed by the name, the separator again and the date.
        viewHolder.tvPersonName.setText(MyStringUtil.concatStrings(new
                String[]{"  |  ", checkOutListContent.getRegStaffName(), "  |  ", checkOutListContent.getRegDate()}));
    }

    @Override
    public boolean isEmpty() {
        // Returns false even when the list has no rows, so an AdapterView using this adapter never
        // switches to its empty view.
        return false;
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvPersonName)
        TextView tvPersonName;


        ViewHolder(View view) {
            super(view);
        }
    }

	@Override
	protected void initView(Object o, BaseViewHolder holder, int position) {
		// Every list item must be a CheckOutListContent, or this cast throws a ClassCastException.
		bindCheckOutItem((CheckOutListContent) o, holder, position);
		
	}
}
