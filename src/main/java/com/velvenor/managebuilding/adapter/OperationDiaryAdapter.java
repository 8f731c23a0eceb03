/*
 * A plain BaseAdapter that lists operation diary entries, each row showing the registering staff
 * name, the date and the entry text. getView inflates a row only when no view is offered for
 * reuse, and it stores a ViewHolder in that view's tag. Later calls with the same view skip the
 * lookup, and bindDiary just refills the three texts.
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

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.OperationDiary;

import java.util.ArrayList;
import java.util.List;

public class OperationDiaryAdapter<T> extends BaseAdapter {
    private List<T> items = new ArrayList<>();
    private LayoutInflater inflater;

    public OperationDiaryAdapter(Context context, ArrayList<T> data) {
        // The caller's list is kept by reference, not copied, so changes to it appear after
        // notifyDataSetChanged. The empty list from the field declaration is replaced here.
        items = data;
        inflater = LayoutInflater.from(context);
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
        // Positions double as ids, so an item's id changes whenever items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_view_operation_diary, parent, false);
            // The holder stored in the tag is read back by the cast below on every later call that
            // reuses this view.
            convertView.setTag(new ViewHolder(convertView));
        }

        bindDiary(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void bindDiary(T item, ViewHolder holder) {
        // Every item must be an OperationDiary, because any other T makes this cast throw
        // ClassCastException.
        OperationDiary operationDiary = (OperationDiary) item;
        holder.tvOperationName.setText(operationDiary.getRegStaffName());
        holder.tvOperationDate.setText(operationDiary.getRegDate());
        holder.tvOperationDesc.setText(operationDiary.getText());
    }


    static class ViewHolder {
        @BindView(R.id.tvOperationName)
        TextView tvOperationName;
        @BindView(R.id.tvOperationDate)
        TextView tvOperationDate;
        @BindView(R.id.tvOperationDesc)
        TextView tvOperationDesc;

        /**
         * ButterKnife.bind fills the three fields from view. The holder keeps only those fields
         * and not the view itself.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
