/*
 * Adapter for overtime records, drawn with the same item_simple layout as the check-out list. The
 * title shows the overtime reason and the content shows the actual start and end times. The type
 * label is chosen by overtimeType, and the last field shows staff name and registration date.
 * initView casts each item to CheckOverListOriginal.CheckOverListContent and delegates to
 * bindCheckOverItem. isEmpty is overridden to report false.
 */
package com.velvenor.managebuilding.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CheckOverListOriginal;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class CheckOverListAdapter extends BaseButterKnifeAdapter {
    public CheckOverListAdapter(BaseVolleyActivity context, ArrayList list) {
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

    protected void bindCheckOverItem(CheckOverListOriginal.CheckOverListContent checkOverListContent, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(checkOverListContent.getOvertimeReason());
        // The range is blanked only when both times are empty. If just one is present, the joined
        // text is still built from both values and the separator.
        if (TextUtils.isEmpty(checkOverListContent.getActSTime()) && TextUtils.isEmpty(checkOverListContent.getActETime())) {
            viewHolder.tvContent.setText("");
        } else {
            viewHolder.tvContent.setText(MyStringUtil.concatStrings(new String[]{checkOverListContent.getActSTime(), "  至  ", checkOverListContent.getActETime()}));
        }
        // Cleared first so that a recycled row shows no stale label when overtimeType is neither
        // "0" nor "1". Calling the comparison on the literal also keeps a null type from throwing.
        viewHolder.tvType.setText("");
        if ("0".equalsIgnoreCase(checkOverListContent.getOvertimeType())) {
            // "0" and "1" each select a different string resource, given as a raw resource id.
            viewHolder.tvType.setText(2131296490);
        }

        if ("1".equalsIgnoreCase(checkOverListContent.getOvertimeType())) {
            viewHolder.tvType.setText(2131298494);
        }
        // The separator sits before each value, so the text begins with the separator, then the
        // name, the separator again and the date.
        viewHolder.tvPersonName.setText(MyStringUtil.concatStrings(new
                String[]{"  |  ", checkOverListContent.getRegStaffName(), "  |  ", checkOverListContent.getRegDate()}));
    }

    @Override
    public boolean isEmpty() {
        // Returns false even with no rows, so an attached AdapterView never shows its empty view.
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
		// Every list item must be a CheckOverListOriginal.CheckOverListContent, or this cast
		// throws a ClassCastException.
		bindCheckOverItem((CheckOverListOriginal.CheckOverListContent) o, holder, position);
		
	}
}
