/*
 * Shows RecordFile entries as rows of a BaseButterKnifeAdapter list. initHolder wraps each
 * inflated row in a ViewHolder, and initView hands each entry to bindRecordItem. That method
 * writes the time and a composed name line, then colours both lines by file type.
 */
package com.velvenor.managebuilding.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RecordFile;

import java.util.ArrayList;

public class RecordListAdapter extends BaseButterKnifeAdapter<RecordFile> {
    public RecordListAdapter(BaseVolleyActivity context, ArrayList list) {
        super(context, list);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_rv_record_list;
    }

    @Override
    protected BaseViewHolder initHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void initView(RecordFile object, BaseViewHolder viewHolder, int position) {
        bindRecordItem(object, viewHolder, position);
    }

    protected void bindRecordItem(RecordFile recordFile, BaseViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvDate.setText(recordFile.getFileTime());
        // The parentheses make the channel an arithmetic sum before string joining, so channel 0
        // shows as 1 rather than "01"; device id, one-based channel and the file-type value from
        // sGetFileTypeRsID follow in that order.
        holder.tvFileName.setText(recordFile.getDevIdno() + " " + (recordFile.getChn() + 1) + "   "
                + RecordFile.sGetFileTypeRsID(recordFile.getFileType()) + "");
        // File type 1 turns both lines red. Every other type sets black again, which a recycled
        // row needs so red does not carry over from an earlier item.
        if (recordFile.getFileType() == 1) {
            holder.tvFileName.setTextColor(Color.RED);
            holder.tvDate.setTextColor(Color.RED);
        } else {
            holder.tvFileName.setTextColor(Color.BLACK);
            holder.tvDate.setTextColor(Color.BLACK);
        }
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivFile)
        ImageView ivFile;
        @BindView(R.id.tvFileName)
        TextView tvFileName;
        @BindView(R.id.tvDate)
        TextView tvDate;

        ViewHolder(View contentView) {
            super(contentView);
        }
    }
}
