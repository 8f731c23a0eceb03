/*
 * Displays FileReport entries as rows with a fixed title, a remark line and an underlined file
 * name. As in the other BaseButterKnifeAdapter subclasses, initView casts each item and delegates
 * to bindItem, which writes the row's views.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.FileReport;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class FileReportListAdapter extends BaseButterKnifeAdapter {
    private Context mContext;

    public FileReportListAdapter(BaseVolleyActivity context, ArrayList list) {
        super(context, list);
        this.mContext = context;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_file_report
                ;
    }

    @Override
    protected BaseButterKnifeAdapter<FileReport>.BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindItem(final FileReport entity, BaseButterKnifeAdapter<FileReport>.BaseViewHolder holder, int pos) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The title is the same string resource for every row; only the remark and file name vary.
        viewHolder.tvTitle.setText(R.string.fileContent);
        viewHolder.tvContent.setText(MyStringUtil.concatStrings("备注：", entity.getRemark()));
        viewHolder.tvFileName.setText(entity.getFileName());
        // setFlags replaces the paint's entire flag set with underline alone, which is why
        // anti-aliasing is switched back on in the next line.
        viewHolder.tvFileName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        viewHolder.tvFileName.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    protected void initView(Object item, BaseButterKnifeAdapter.BaseViewHolder holder, int pos) {
        // Items must be FileReport instances, otherwise this cast throws ClassCastException.
        bindItem((FileReport) item, holder, pos);
    }

    class ViewHolder extends BaseButterKnifeAdapter<FileReport>.BaseViewHolder {
        @BindView(2131755393) TextView tvTitle;
        @BindView(2131755338) TextView tvContent;
        @BindView(2131755367) TextView tvFileName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
