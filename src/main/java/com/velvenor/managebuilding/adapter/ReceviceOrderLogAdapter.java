/*
 * ListView adapter for ReceviceOrderLog entries. getView inflates a row only when it has none to
 * reuse, keeps a ViewHolder in the row's tag and reuses it afterwards. bindLog then fills the
 * member name, the optional text, the date, the staff name and a confirm button. The button's
 * label, color and background depend on whether the entry is confirmed, and the button carries the
 * entry as its tag. Tapping the button passes it to the Callback given at construction, so the
 * receiver reads the entry from the tag.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.ReceviceOrderLog;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;
import java.util.List;

public class ReceviceOrderLogAdapter<T> extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this empty list with the one passed in, without copying it, so
     * later changes to the caller's list show up here.
     */
    private List<T> items = new ArrayList<>();
    private Callback callback;

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }


    @Override
    public long getItemId(int position)
    {
        // The position is used as the id, so ids do not stay fixed when the list changes.
        return position;
    }

    public ReceviceOrderLogAdapter(Context context, ArrayList<T> items, Callback callback)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.callback = callback;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // Inflation and the view lookups run only for new rows. Reused rows take their holder back
        // from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(2130968782, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        T item = getItem(position);
        bindLog(item, (ViewHolder) convertView.getTag(), position);
        return convertView;
    }

    private void bindLog(T item, ViewHolder tag, int position)
    {
        // The generic type is not checked here: each item must be a ReceviceOrderLog at runtime,
        // or this cast fails.
        ReceviceOrderLog log = (ReceviceOrderLog) item;
        tag.tvCooperativeMemberName.setText(context.getString(2131296843, log.getCooperativeMemberName()));
        // The text line is hidden when MyStringUtil.isEmptyOrNullText reports it empty or null, so
        // rows without text take less space.
        tag.tvText.setVisibility(MyStringUtil.isEmptyOrNullText(log.getText()) ? View.GONE : View.VISIBLE);
        tag.tvText.setText(log.getText());
        tag.tvRegDate.setText(context.getString(2131298113, log.getRegDate()));
        tag.tvRegStaffName.setText(context.getString(2131298112, log.getRegStaffName()));
        // Only the exact string "T" counts as confirmed; null or any other value gets the other
        // styling. Both branches set the text, color and background, so a reused row never keeps
        // the other state's look.
        if ("T".equals(log.getIfConfirm())) {
            tag.tvConfirmOrder.setText(2131298111);
            tag.tvConfirmOrder.setTextColor(context.getResources().getColor(2131624095));
            tag.tvConfirmOrder.setBackgroundResource(2130837646);
        } else {
            tag.tvConfirmOrder.setText(2131296338);
            tag.tvConfirmOrder.setTextColor(context.getResources().getColor(2131624057));
            tag.tvConfirmOrder.setBackgroundResource(2130837639);
        }
        // This tag tells the callback which entry the tapped button belongs to.
        tag.tvConfirmOrder.setTag(log);
    }

    protected class ViewHolder
    {
        @BindView(R.id.tvCooperativeMemberName)
        TextView tvCooperativeMemberName;
        @BindView(R.id.tvText)
        TextView tvText;
        @BindView(R.id.tvRegDate)
        TextView tvRegDate;
        @BindView(R.id.tvRegStaffName)
        TextView tvRegStaffName;
        @BindView(R.id.tvConfirmOrder)
        TextView tvConfirmOrder;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }

        /**
         * A null view is ignored. Otherwise the tapped button, which carries its entry as a tag,
         * goes to the callback given to the adapter.
         */
        @OnClick(R.id.tvConfirmOrder) public void click(View v)
        {
            if (v != null) {
                callback.onItemClick(v);
            }
        }
    }



    public interface Callback
    {
        void onItemClick(View v);
    }
}
