/*
 * Shows departments as name-plus-checkbox rows and records selections in a map keyed by org code.
 * The map passed in is the one read and written, so the caller sees every check change. A code
 * present in the map means checked, and unchecking removes it.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.DepartmentContent;

import java.util.HashMap;
import java.util.Map;

public class DeptmentMultiListAdapter extends ArrayAdapter<DepartmentContent> {
    private LayoutInflater inflater;
    /**
     * Only key presence matters; the stored value is always true.
     */
    Map<String, Boolean> checkedMap = new HashMap<>();

    public DeptmentMultiListAdapter(Context context, DepartmentContent[] departmentContents, Map<String, Boolean> checkedMap) {
        super(context, 0, departmentContents);
        this.inflater = LayoutInflater.from(context);
        this.checkedMap = checkedMap;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_depart_search_list, parent, false);
            holder = ViewHolder.from((LinearLayout) convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DepartmentContent item = getItem(position);
        holder.name.setText(item.getOrgName());
        // The org code rides on the checkbox tag so the listener knows which entry to update.
        holder.checkBox.setTag(item.getOrgCode());
        // setChecked runs before the new listener is set: on a recycled row the previous listener
        // is still attached, but the tag already holds this item's code, so it only rewrites the
        // state the map already has.
        if (checkedMap != null && checkedMap.containsKey(item.getOrgCode())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            private String key;

            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean isCheck) {
                key = checkBox.getTag().toString();
                if (isCheck) {
                    checkedMap.put(key, isCheck);
                } else {
                    checkedMap.remove(key);
                }
            }
        });
        return holder.root;
    }

    public boolean isChecked(String key) {
        return checkedMap != null && checkedMap.containsKey(key);
    }

    /**
     * Always false, so an AdapterView never shows its empty view for this adapter, even with no
     * departments.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    private static class ViewHolder {
        public final LinearLayout root;
        public final TextView name;
        public final CheckBox checkBox;

        private ViewHolder(LinearLayout root, TextView name, CheckBox checkBox) {
            this.root = root;
            this.name = name;
            this.checkBox = checkBox;
        }

        /**
         * The row layout's root must be a LinearLayout holding tv_depart_name and cb_list_item.
         */
        public static ViewHolder from(LinearLayout root) {
            return new ViewHolder(root,
                    ((TextView) root.findViewById(R.id.tv_depart_name)),
                    ((CheckBox) root.findViewById(R.id.cb_list_item)));
        }
    }
}
