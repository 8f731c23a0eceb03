/*
 * Builds a two-level menu. Each GuideMenuNew group is a header row. A group with any children gets
 * one child row, which holds a GridView of those children. Tapping a grid cell casts the tapped
 * entry to GuideMenu and passes it to the Callback given at construction, if there is one. Each
 * time the child row is bound, its grid gets a new GuideCenterAdapter and a new click listener.
 */
package com.velvenor.managebuilding.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.GuideMenu;
import com.velvenor.managebuilding.entity.GuideMenuNew;

import java.util.ArrayList;

public class GridMenuAdapter extends BaseExpandableListAdapter {

    private ArrayList<GuideMenuNew> groups;
    private LayoutInflater inflater;
    private Callback callback;
    private BaseVolleyActivity activity;


    public GridMenuAdapter(BaseVolleyActivity activity, ArrayList<GuideMenuNew> groups, Callback callback) {
        this.activity=activity;
        this.groups = groups;
        this.callback = callback;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: a group with 7 children reports 1 child row and a group with none reports 0, so
        // an empty group expands to nothing.
        return groups.get(groupPosition).getChildren().size() > 0 ? 1 : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Each group reports at most one child row, so childPosition is 0 here and this returns
        // the group's first child, not the whole grid's contents.
        return groups.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they change when groups or children move.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_menu_grid_group, parent, false);
        }
        // The title view is looked up on every bind, since no holder is kept for group rows.
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_title);
        tvName.setText(groups.get(groupPosition).getName());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_menu_grid_child, parent, false);
        }
        GridView gridView = (GridView) convertView.findViewById(R.id.gv_child);
        // The grid is made unfocusable so it does not take focus away from the expandable list's
        // rows.
        gridView.setFocusable(false);
        // The list is final so the listener can read it. The listener is replaced on each bind, so
        // a recycled row reports taps from its current group's children.
        final ArrayList children = groups.get(groupPosition).getChildren();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GuideMenu child = (GuideMenu) children.get(position);
                // With a null callback, taps do nothing.
                if (callback != null) {
                    callback.onMenuClick(child);
                }
            }
        });
        // A fresh adapter on each bind makes a recycled child row show the current group's
        // children.
        gridView.setAdapter(new GuideCenterAdapter(activity,children));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Always reports non-empty, so an attached empty view is never shown, even with no groups.
        return false;
    }

    /**
     * Receives the GuideMenu a user tapped in any group's grid.
     */
    public interface Callback {
        void onMenuClick(GuideMenu menu);
    }


}
