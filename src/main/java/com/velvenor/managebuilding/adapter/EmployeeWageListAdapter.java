/*
 * Shows monthly attendance wage entries as three label and value pairs per row, on top of
 * BaseButterKnifeAdapter. initView hands each entry to fillView. fillView writes fixed labels and
 * three values taken from the entry. isEmpty is overridden to report a non-empty list at all
 * times.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.MonthAttendanceOriginal.MonthAttendanceContent;

import java.util.ArrayList;

public class EmployeeWageListAdapter extends BaseButterKnifeAdapter<MonthAttendanceContent> {

    public EmployeeWageListAdapter(BaseVolleyActivity activity, ArrayList<MonthAttendanceContent> entityList) {
        super(activity, entityList);
    }

    @Override
    protected void initView(MonthAttendanceContent entity, BaseViewHolder baseViewHolder, int position) {
        fillView(entity, baseViewHolder, position);
    }

    @Override
    protected int setLayoutId() {
        return 2130968693;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void fillView(MonthAttendanceContent entity, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // The labels are rewritten on every fill and read as wage month, contract wage in yuan and
        // actual paid wage in yuan; the value lines below match them in that order.
        viewHolder.tvTitleOne.setText("工资月份：");
        viewHolder.tvTitleTwo.setText("合同工资(元)：");
        viewHolder.tvTitleThree.setText("实发工资(元)：");
        viewHolder.tvContentOne.setText(entity.getAttendTime());
        // getWageSelfDefine3 fills the contract wage line and getWageSelfDefine50 fills the paid
        // wage line, each shown as returned.
        viewHolder.tvContentTwo.setText(entity.getWageSelfDefine3());
        viewHolder.tvContentThree.setText(entity.getWageSelfDefine50());
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvTitleOne)
        TextView tvTitleOne;
        @BindView(R.id.tvContentOne)
        TextView tvContentOne;

        @BindView(R.id.tvTitleTwo)
        TextView tvTitleTwo;
        @BindView(R.id.tvContentTwo)
        TextView tvContentTwo;

        @BindView(R.id.tvTitleThree)
        TextView tvTitleThree;
        @BindView(R.id.tvContentThree)
        TextView tvContentThree;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
