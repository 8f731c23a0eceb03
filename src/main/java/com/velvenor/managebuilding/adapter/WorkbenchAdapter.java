/*
 * Drives the workbench menu as an expandable list. Each GuideMenuNew in menus is a group row, and
 * a group with any children gets a single child row holding a MyListView of all of them.
 * getGroupView swaps the arrow icon and colour bar according to expansion state. getChildView
 * rebuilds the nested list's adapter and click listener on every call, so a recycled child row
 * always shows the group it is asked for. Tapping a nested item opens it through
 * ConfigUtil.openMenu with the host activity.
 */
package com.velvenor.managebuilding.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.MyListView;
import com.velvenor.managebuilding.entity.GuideMenu;
import com.velvenor.managebuilding.entity.GuideMenuNew;
import com.velvenor.managebuilding.utils.ConfigUtil;

import java.util.ArrayList;

public class WorkbenchAdapter extends BaseExpandableListAdapter
       {
    private BaseVolleyActivity activity;
    private ArrayList<GuideMenuNew> menus;
    private LayoutInflater inflater;
    private Callback callback;

    public interface Callback {
    }

    public WorkbenchAdapter(BaseVolleyActivity activity, ArrayList<GuideMenuNew> menus,
                            Callback callback) {
        this.activity = activity;
        this.menus = menus;
        this.callback = callback;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getGroupCount() {
        return menus.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 1, not the number of children, because all children are shown inside one nested
        // list row. For example, a group with five children still has one child position, 0.
        return menus.get(groupPosition).getChildren().size() > 0 ? 1 : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return menus.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Because getChildrenCount reports at most one child, childPosition is 0 here, which
        // yields the first child rather than the whole list the row displays.
        return menus.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so an id can point at a different
        // menu after menus changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup
            parent) {
        if (convertView == null) {
            // A view is inflated only when there is nothing to recycle. Every view below is reset
            // on each call, so a recycled row never keeps another group's state.
            convertView = inflater.inflate(R.layout.list_item_workbench_gruop, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tvTitle);
        ImageView ivIsExpand = (ImageView) convertView.findViewById(R.id.ivIsExpand);
        View vColor = convertView.findViewById(R.id.vColor);

        // The background resource and the arrow icon are both chosen from isExpanded, which keeps
        // the colour bar and the arrow in step with the group's state.
        vColor.setBackgroundResource(isExpanded ? 2130837630 :
                2130837629);
        ivIsExpand.setImageResource(isExpanded ? R.drawable.icon_arrow_down : R.drawable
                .icon_arrow_right);
        tvName.setText(menus.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View
            convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when none is recycled; the layout must contain a MyListView
            // with id lv.
            convertView = inflater.inflate(2130969271, parent, false);
        }

        MyListView lv = (MyListView) convertView.findViewById(R.id.lv);
        // Keeps the nested list from taking focus away from the outer expandable list.
        lv.setFocusable(false);
        // Held as a final local so the click listener below reads this group's children.
        final ArrayList children = menus.get(groupPosition).getChildren();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same children list that is given to WorkbenchChildAdapter,
                // so the tapped row matches the item that is opened.
                GuideMenu item = (GuideMenu) children.get(position);
                ConfigUtil.openMenu(activity, item);
            }
        });
        // Setting a new adapter on each call is what refreshes a recycled row with this group's
        // children.
        lv.setAdapter(new WorkbenchChildAdapter(activity, children));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Reports non-empty whatever the size of menus.
        return false;
    }
}
