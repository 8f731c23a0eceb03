/*
 * Supplies rows for a list of projects on top of BaseButterKnifeAdapter. That base asks this class
 * for the row layout, a holder for each new row view and the binding of each item. initView casts
 * each item to RProjectListMain and hands it to bindItem, which sets a fixed icon, the project
 * name, the project kind and a line combining staff name and date.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RProjectListMain;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class MyProjectAdapter extends BaseButterKnifeAdapter {

    public MyProjectAdapter(BaseVolleyActivity context, ArrayList list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected void initView(Object item, BaseViewHolder holder, int position) {
        bindItem((RProjectListMain) item, holder, position);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_my_project;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindItem(RProjectListMain project, BaseViewHolder holder, int position) {
        final ViewHolder vh = (ViewHolder) holder;
        // The separator sits between the staff name and the date, in that order, when
        // MyStringUtil.concatStrings joins the parts.
        String[] strings = new String[]{project.getRegStaffName(), "  |  ", project.getRegDate()};
        vh.ivIcon.setImageResource(R.drawable.ic_my_project_white);
        vh.tvProject.setText(project.getProjectName());
        vh.tvProjectKind.setText(project.getProjectKindName());
        vh.tvPerson.setText(MyStringUtil.concatStrings(strings));
    }

    @Override
    public boolean isEmpty() {
        // Reporting never empty means an AdapterView using this adapter does not switch to its
        // empty view, even with no items.
        return false;
    }

    protected class ViewHolder extends BaseButterKnifeAdapter.BaseViewHolder {
        @BindView(2131755265)
        ImageView ivIcon;
        @BindView(2131755572)
        TextView tvProject;
        @BindView(2131755663)
        TextView tvProjectKind;
        @BindView(2131755479)
        TextView tvPerson;

        ViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields to children of the item view, so the holder must be built
            // from the project row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
