/*
 * Feeds an expandable list in which each ScoreMonthAssign is a group row and the entries of its
 * getSubList are that group's child rows. A group view shows the organisation name, the remark and
 * a total score line; a child view shows a staff name and a score value. Each view is inflated
 * from a fixed layout constant only when no convertView is passed in for reuse, and its text is
 * refilled on every call. Group and child ids are plain positions.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.ScoreMonthAssign;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class ScoreMonthAssignAdapter extends BaseExpandableListAdapter {
    private ArrayList<ScoreMonthAssign> assigns;
    private Context context;
    private LayoutInflater inflater;

    public ScoreMonthAssignAdapter(Context context, ArrayList<ScoreMonthAssign> assigns) {
        // The empty list is replaced by the caller's list on the next line, so the adapter shares
        // that list and sees any later changes to it.
        this.assigns = new ArrayList();
        this.assigns = assigns;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return this.assigns.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // With an empty list this returns 0 without indexing. Otherwise groupPosition must be a
        // valid index and that group's sub list must be non-null.
        return this.assigns.size() > 0 ? this.assigns.get(groupPosition).getSubList().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.assigns.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids equal positions, e.g. the third group always reports id 2, whatever item currently
        // sits there.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with parent and false takes layout params from the list without attaching
            // the view, which the expandable list does itself.
            convertView = this.inflater.inflate(2130969267, parent, false);
        }
        TextView tvRemark = (TextView) convertView.findViewById(R.id.tv_remark);
        TextView tvInOrgName = (TextView) convertView.findViewById(R.id.tv_name);
        ((TextView) convertView.findViewById(R.id.tv_score_value)).setText(MyStringUtil.concatStrings(new String[]{"总分：", this.assigns.get(groupPosition).getRewValue()}));
        tvInOrgName.setText(this.assigns.get(groupPosition).getInOrgName());
        tvRemark.setText(this.assigns.get(groupPosition).getRemark());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(2130969268, parent, false);
        }
        // The child is read straight from the group's sub list rather than through getChild.
        ScoreMonthAssign.SubListBean listBean = this.assigns.get(groupPosition).getSubList().get(childPosition);
        TextView tvInStaffName = (TextView) convertView.findViewById(R.id.tv_staffName);
        // The child layout has its own tv_score_value view, found inside this child row and
        // separate from the group row's view with that id.
        TextView tvRewValue = (TextView) convertView.findViewById(R.id.tv_score_value);
        tvInStaffName.setText(listBean.getInStaffName());
        tvRewValue.setText(listBean.getRewValue());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
