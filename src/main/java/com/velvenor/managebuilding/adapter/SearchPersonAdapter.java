/*
 * Backs an expandable list of staff grouped into lists, with one header per list and one row per
 * SummaryStaff, and optional checkboxes. Each header shows the upper-cased first letter of the
 * first staff name in its group. Check state lives in checkedStaff, a LinkedHashMap from staff to
 * Boolean. The row checkbox listeners, isChecked, getCheckedList and the setters all share that
 * map. Callers can pass in an earlier selection and read back the checked staff in insertion
 * order.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.entity.SummaryStaff;
import com.velvenor.managebuilding.utils.FirstLetterUtil;
import com.velvenor.managebuilding.utils.PictureUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class SearchPersonAdapter extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Outer list holds groups and inner lists hold rows; getGroupCount, getChildrenCount and
     * getStaff index them directly.
     */
    protected final ArrayList<ArrayList<SummaryStaff>> groups;
    /**
     * Only decides whether getChildView shows the row checkbox.
     */
    protected final boolean checkable;
    protected LayoutInflater inflater;
    /**
     * Maps staff to checked flags. A false entry means unchecked, the same as no entry. Lookups
     * rely on SummaryStaff's equals and hashCode.
     */
    protected LinkedHashMap<SummaryStaff, Boolean> checkedStaff;
    protected final ImageLoader imageLoader;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getStaff(groupPosition, childPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getStaffGroup(groupPosition);
    }

    /**
     * Returns the live map, not a copy, so edits by the caller show in the checkboxes on the next
     * bind.
     */
    public LinkedHashMap<SummaryStaff, Boolean> getCheckedStaff() {
        return checkedStaff;
    }

    /**
     * Replaces the shared map; later checkbox changes are written into the new map.
     */
    public void setCheckedStaff(LinkedHashMap<SummaryStaff, Boolean> checkedStaff) {
        this.checkedStaff = checkedStaff;
    }

    /**
     * Merges entries into the current map, creating that map if it is null; a null argument adds
     * nothing. For a key present in both maps the argument's flag wins, so {A:false} merged with
     * {A:true} gives {A:true}.
     */
    public void addCheckedStaff(LinkedHashMap<SummaryStaff, Boolean> checkedStaff) {
        if (this.checkedStaff == null) {
            this.checkedStaff = new LinkedHashMap<>();
        }

        if (checkedStaff == null) {
            checkedStaff = new LinkedHashMap<>();
        }

        this.checkedStaff.putAll(checkedStaff);
    }

    public SearchPersonAdapter(Context context, ArrayList<ArrayList<SummaryStaff>> groups, boolean checkable,
            LinkedHashMap<SummaryStaff, Boolean> checkedStaff) {
        this.context = context;
        this.groups = groups;
        this.checkable = checkable;
        inflater = LayoutInflater.from(context);
        imageLoader = RequestManager.getImageLoader();
        this.checkedStaff = checkedStaff;
        // A null selection becomes an empty map so the checkbox listener can always write into it.
        if (this.checkedStaff == null) {
            this.checkedStaff = new LinkedHashMap<>();
        }
    }

    /**
     * Builds an adapter without checkboxes and with an empty selection.
     */
    public SearchPersonAdapter(Context context, ArrayList<ArrayList<SummaryStaff>> groups) {
        this(context, groups, false, null);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return (groups.get(groupPosition)).size();
    }

    public ArrayList<SummaryStaff> getStaffGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public SummaryStaff getStaff(int groupPosition, int childPosition) {
        return groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child id is 0 and hasStableIds is false, so the list cannot use ids to
        // track rows.
        return 0L;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0L;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Caches the title TextView in the view's tag so recycled headers skip findViewById.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView tv;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.contacts_group_item, null);
            tv = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(tv);
        } else {
            tv = (TextView) convertView.getTag();
        }

        // A null or empty group gets a blank header. Otherwise the header is FirstLetterUtil's
        // letter for the first staff name, upper-cased, so "b" shows as "B".
        if (groups != null && groups.size() != 0 && groups.get(groupPosition) != null && groups.get(groupPosition).size() != 0) {
            tv.setText(FirstLetterUtil.getFirstLetter(groups.get(groupPosition).get(0).getName()).toUpperCase());
        } else {
            tv.setText("");
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflates with parent only for layout params; attachToRoot is false because the list
            // attaches the returned view itself.
            convertView = inflater.inflate(R.layout.item_contacts, parent, false);
            holder = ViewHolder.create((LinearLayout) convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final SummaryStaff staff = (groups.get(groupPosition)).get(childPosition);
        holder.nameView.setText(staff.getName());
        holder.deptView.setText(staff.getDeptName());
        PictureUtil.loadImage(staff.getPicture(), holder.avatar, R.drawable.solid_default_head_circle,
                R.drawable.solid_default_head_circle, 0);

        holder.checkBox.setVisibility(checkable ? View.VISIBLE : View.GONE);
        // The tag is set before setChecked on purpose. On a recycled row, setChecked may fire the
        // previous listener, which reads the tag. Since the tag already holds this staff, that
        // listener writes this staff's own current state back.
        holder.checkBox.setTag(staff);
        holder.checkBox.setChecked(isChecked(staff));
        // A new listener is attached on every bind. It takes the staff from the tag rather than
        // from the captured variable.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SummaryStaff tagRc = (SummaryStaff) buttonView.getTag();
                // Writes true or false and never removes a key, so unchecking leaves a false
                // entry.
                checkedStaff.put(tagRc, isChecked);
            }
        });

        return holder.layout;
    }

    /**
     * Staff missing from the map count as unchecked.
     */
    public boolean isChecked(SummaryStaff staff) {
        if (checkedStaff != null && checkedStaff.containsKey(staff)) {
            return checkedStaff.get(staff);
        }
        return false;
    }

    /**
     * Keeps only entries whose flag is true, in the map's insertion order, so {A:true, B:false,
     * C:true} gives [A, C].
     */
    public ArrayList<SummaryStaff> getCheckedList() {
        ArrayList<SummaryStaff> result = new ArrayList<>();

        for (Map.Entry<SummaryStaff, Boolean> entry : checkedStaff.entrySet()) {
            if (entry.getValue()) {
                result.add(entry.getKey());
            }
        }
        return result;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Reports non-empty even when there are no groups.
        return false;
    }

    /**
     * Builds a new map with every non-null staff in every non-null group marked true, in group
     * order. Staff repeated across groups collapse to one key. checkedStaff itself is left
     * unchanged.
     */
    public LinkedHashMap<SummaryStaff, Boolean> getAllStaffMap() {
        LinkedHashMap<SummaryStaff, Boolean> allStaffList = new LinkedHashMap<>();
        if (groups != null) {
            for (ArrayList<SummaryStaff> list : this.groups) {
                if (list != null) {
                    for (SummaryStaff staff : list) {
                        if (staff != null) {
                            allStaffList.put(staff, true);
                        }
                    }
                }
            }
        }

        return allStaffList;
    }

    /**
     * Caches one row's views; create finds them by id in the inflated item_contacts layout.
     */
    protected static class ViewHolder {
        final ImageView avatar;
        public final TextView nameView;
        public final TextView deptView;
        public final LinearLayout layout;
        final CheckBox checkBox;
        final ImageLoader.ImageListener imageListener;

        private ViewHolder(LinearLayout layout, TextView nameView, TextView deptView, ImageView avatar, CheckBox checkBox, ImageLoader.ImageListener imageListener) {
            this.layout = layout;
            this.nameView = nameView;
            this.deptView = deptView;
            this.avatar = avatar;
            this.checkBox = checkBox;
            this.imageListener = imageListener;
        }

        public static ViewHolder create(LinearLayout layout) {
            TextView nameView = (TextView) layout.findViewById(R.id.tv_name);
            TextView deptView = (TextView) layout.findViewById(R.id.tv_dept);
            ImageView avatar = (ImageView) layout.findViewById(R.id.ivLogo);
            CheckBox checkBox = (CheckBox) layout.findViewById(R.id.cb_person);
            // Volley image listener that uses the default head drawable as both the placeholder
            // and the error image.
            ImageLoader.ImageListener imageListener = ImageLoader.getImageListener(avatar, R.drawable.solid_default_head_circle, R.drawable.solid_default_head_circle);
            return new ViewHolder(layout, nameView, deptView, avatar, checkBox, imageListener);
        }
    }
}
