/*
 * Shows business configuration records grouped under named headers in an expandable list. Each
 * group's getRows list supplies its children. Counts, getGroup, getChild and both views all index
 * into the shared groups list. Headers show the name and row count and are styled by readOnly.
 * Child rows reuse views through a ButterKnife-bound ViewHolder kept in the view tag, and use the
 * same special-title or fixed-block layout as the flat record adapter, without star or question
 * markers.
 */
package com.velvenor.managebuilding.adapter;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.sBusinessConfigRecord;
import com.velvenor.managebuilding.entity.sBusinessConfigRecordWithParent;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyViewUtil;

import java.util.ArrayList;

public class BusinessRecordExpandableListAdapter extends BaseExpandableListAdapter
{
    private final BaseVolleyActivity activity;

    /**
     * Stored by reference as passed in and read again on every call, so changes to it show up on
     * the next refresh.
     */
    private final ArrayList<sBusinessConfigRecordWithParent> groups;
    private final boolean readOnly;
    /**
     * Created once from the activity and used for child rows. Headers use View.inflate instead.
     */
    private LayoutInflater inflater;

    public BusinessRecordExpandableListAdapter(BaseVolleyActivity activity, ArrayList<sBusinessConfigRecordWithParent> groups, boolean
            readOnly)
    {
        this.activity = activity;
        this.groups = groups;
        this.readOnly = readOnly;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getGroupCount()
    {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // The children are that group's rows, so an empty rows list gives a header with no
        // children.
        return groups.get(groupPosition).getRows().size();
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        // Returns the group's rows list, not the group object.
        return getGroupRows(groupPosition);

    }

    public ArrayList<sBusinessConfigRecord> getGroupRows(int groupPosition)
    {

        return groups.get(groupPosition).getRows();

    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        return getChildRecord(groupPosition, childPosition);
    }

    public sBusinessConfigRecord getChildRecord(int groupPosition, int childPosition)
    {
        return groups.get(groupPosition).getRows().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        // Every group and child id is 0, so ids cannot tell items apart. hasStableIds returns
        // false to match.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return 0;
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        // A new header view is inflated on every call and convertView is ignored, so nothing
        // carries over between groups.
        View tempView = View.inflate(activity, 2130969317, null);
        TextView tv = (TextView) tempView.findViewById(R.id.tvExpandableTitle);
        ImageView iv = (ImageView) tempView.findViewById(R.id.iv_is_copy);
        // For example, a group named Daily with three rows shows "Daily(3)".
        tv.setText(groups.get(groupPosition).getName() + "(" + groups.get(groupPosition).getRows().size() + ")");
        // When readOnly, the copy icon is hidden and the title uses the first colour.
        iv.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        tv.setTextColor(readOnly ? activity.getResources().getColor(2131624067) : activity.getResources().getColor(2131624039));

        return tempView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        // A view is inflated and bound only when none is recycled, and the holder is kept in its
        // tag. Reused views get the holder back, so every field below must be set again on each
        // call.
        if (convertView == null)
        {
            // Same value the flat adapter returns from setLayoutId. attachToRoot is false because
            // the list adds the view itself.
            convertView = inflater.inflate(2130968631, parent, false);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        sBusinessConfigRecord businessConfigRecord = groups.get(groupPosition).getRows().get(childPosition);

        // A non-empty special title hides the fixed block and shows the HTML title at size 13. The
        // else branch restores visibility and size 15 for reused views.
        if (!MyStringUtil.isEmptyOrNullText(businessConfigRecord.getSpecialTitle()))
        {
            viewHolder.mLlFixed.setVisibility(View.GONE);
            viewHolder.tvRegInfo.setTextSize(13);
            viewHolder.tvRegInfo.setText(Html.fromHtml(businessConfigRecord.getSpecialTitle()));
        } else
        {
            viewHolder.mLlFixed.setVisibility(View.VISIBLE);
            viewHolder.tvRegInfo.setTextSize(15);
            String titleColor = businessConfigRecord.getTitleColor();
            // A colour is parsed only when it contains '#'. Otherwise the default colour resource
            // is used.
            if (!MyStringUtil.isEmptyOrNullText(titleColor) && titleColor.contains("#"))
            {
                viewHolder.tvRegInfo.setTextColor(Color.parseColor(titleColor));
            } else
            {
                viewHolder.tvRegInfo.setTextColor(activity.getResources().getColor(2131624092));
            }
            viewHolder.tvRegInfo.setText(MyStringUtil.concatStrings(businessConfigRecord.getRegDate(), "   ",
                    businessConfigRecord.getRegStaffName()));
            viewHolder.tvContent.setText(MyStringUtil.defaultNoData(businessConfigRecord.getMainContent()));
            viewHolder.mTvRecordType.setText(businessConfigRecord.getDictFlagName());
            viewHolder.mTvProjectName.setText(businessConfigRecord.getProjectName());
            // Unlike the flat adapter, there is no showType switch: the type label shows whenever
            // the flag name is non-empty.
            viewHolder.mTvRecordType.setVisibility(!MyStringUtil.isEmptyOrNullText(businessConfigRecord.getDictFlagName())
                    ? View.VISIBLE : View.GONE);
            viewHolder.mTvProjectName.setVisibility(!MyStringUtil.isEmptyOrNullText(businessConfigRecord.getProjectName())
                    ? View.VISIBLE : View.GONE);
        }


        // The gallery is refreshed for both branches from the record's image list.
        MyViewUtil.showSdefprops(activity, businessConfigRecord.getImageList(), viewHolder.llGallery);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        // Every child can be selected.
        return true;
    }

    @Override
    public boolean isEmpty()
    {
        // Always false, whatever the number of groups.
        return false;
    }

    /**
     * Static holder filled by ButterKnife.bind in getChildView and kept in the row's tag.
     */
    public static class ViewHolder
    {

        @BindView(R.id.tvRegInfo)
        TextView tvRegInfo;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.ll_gallery)
        LinearLayout llGallery;
        @BindView(R.id.ll_fixed)
        LinearLayout mLlFixed;
        @BindView(R.id.tv_project_name)
        TextView mTvProjectName;
        @BindView(R.id.tv_record_type)
        TextView mTvRecordType;


    }

}
