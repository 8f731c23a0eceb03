/*
 * Shows a list of path strings as rows that display only the last path segment. Tapping a name
 * opens LookDownDeatilActivity and passes it the full string, not the shown name, as the id of
 * BaseParams. The constructor takes a raw ArrayList, so the String element type is not checked
 * when the list is passed in.
 */
package com.velvenor.managebuilding.adapter;

import com.velvenor.managebuilding.R;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.ui.LookDownDeatilActivity;

import java.util.ArrayList;

public class LookDownAdapter extends BaseButterKnifeAdapter<String> {
    public LookDownAdapter(BaseVolleyActivity context, ArrayList mItems) {
        super(context, mItems);
    }

    @Override
    protected int setLayoutId() {
        return 2130968707;
    }

    @Override
    protected BaseViewHolder initHolder(View v) {
        return new Viewholder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(final String item, BaseViewHolder holder, int position) {
        bindExcelName(item, holder, position);
    }

    @SuppressLint("SetTextI18n")
    protected void bindExcelName(final String item, BaseViewHolder holder, int position) {
        Viewholder mHolder = (Viewholder) holder;
        // Keeps the text after the last slash: "a/b/x.xls" gives "x.xls". With no slash,
        // lastIndexOf returns -1, so the whole string is kept; a trailing slash gives an empty
        // name.
        String excelName = item.substring(item.lastIndexOf("/") + 1, item.length());
        mHolder.tvExcelname.setText(excelName);
        // A new listener is set on every bind, so a recycled row opens the path of its current
        // item rather than an earlier one.
        mHolder.tvExcelname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseVolleyActivity.newInstance(context, LookDownDeatilActivity.class, new BaseParams().setId(item), 0);
            }
        });
    }

    class Viewholder extends BaseViewHolder {
        @BindView(R.id.tv_excelname)
        TextView tvExcelname;

        Viewholder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
