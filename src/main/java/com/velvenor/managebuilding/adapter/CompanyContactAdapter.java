/*
 * Backs an expandable contact list in which each group is a list of SummaryStaff and each child
 * row shows one person's name, department, mobile, email, emergency number and photo. Group
 * headers show the uppercased first letter, from FirstLetterUtil, of the group's first name. Each
 * row's action icon carries its staff object as a tag, and tapping it opens the popup from
 * showContactMenu to call, text, or call the emergency number through system intents. Headers and
 * rows are recycled, with their looked-up views kept in view tags.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.SummaryStaff;
import com.velvenor.managebuilding.utils.FirstLetterUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;

public class CompanyContactAdapter extends BaseExpandableListAdapter {

    /**
     * The context is used to inflate headers, anchor the popup menu and start call and message
     * activities.
     */
    private final Context context;
    private LayoutInflater inflater;
    /**
     * Outer list order is group order and inner lists hold each group's children; the list passed
     * in is stored, not copied, so counts and lookups read it as it currently is.
     */
    private final ArrayList<ArrayList<SummaryStaff>> groups;

    public CompanyContactAdapter(Context context, ArrayList<ArrayList<SummaryStaff>> groups) {
        this.context = context;
        this.groups = groups;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each inner list must be non-null, because its size is read without a check.
        return groups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupStaff(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getStaff(groupPosition, childPosition);
    }

    public ArrayList<SummaryStaff> getGroupStaff(int groupPosition) {
        return groups.get(groupPosition);
    }

    public SummaryStaff getStaff(int groupPosition, int childPosition) {
        return groups.get(groupPosition).get(childPosition);
    }

    /**
     * Every group and child reports id 0 and hasStableIds returns false, so ids do not identify
     * rows.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup
            parent) {
        TextView view;
        // A new header keeps its title TextView as the view tag, so a recycled header skips the
        // lookup.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.listitem_stickyheader, null);
            view = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(view);
        } else {
            view = (TextView) convertView.getTag();
        }

        // A missing or empty group gets empty text, which also clears a letter left on a recycled
        // header.
        if (groups == null || groups.size() == 0 || groups.get(groupPosition) == null || groups.get
                (groupPosition).size() == 0) {
            view.setText("");
        } else {
            // Only the first person in the group decides the header; if FirstLetterUtil returns
            // "w" for that name, the header reads "W".
            view.setText(FirstLetterUtil.getFirstLetter(groups.get(groupPosition).get(0).getName()).toUpperCase());
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View
            convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row layout's root must be a LinearLayout for the cast to hold; it is inflated
            // against the parent without being attached.
            View root = inflater.inflate(R.layout.listitem_company_contact, parent, false);
            holder = ViewHolder.create((LinearLayout) root);
            root.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every field is set on each call so recycled rows never show an earlier person's data.
        SummaryStaff staff = groups.get(groupPosition).get(childPosition);
        holder.nameView.setText(staff.getName());
        // Blank department, mobile, email and emergency values all show the same placeholder text
        // instead of an empty field.
        String deptName = MyStringUtil.isBlank(staff.getDeptName()) ? "暂无信息" : staff.getDeptName();
        holder.deptView.setText(deptName);

        String mobile = MyStringUtil.isBlank(staff.getMobile()) ? "暂无信息" : staff.getMobile();
        holder.mobileView.setText(mobile);

        String email = MyStringUtil.isBlank(staff.getEmail()) ? "暂无信息" : staff.getEmail();
        holder.emailView.setText(email);

        String emergencyCall = MyStringUtil.isBlank(staff.getEmergencyCall()) ? "暂无信息" : staff
                .getEmergencyCall();
        // The emergency number is shown after a fixed label, so a blank number reads as the label
        // followed by the placeholder.
        holder.emergencyView.setText("紧急联系电话：" + emergencyCall);

        // The default avatar is passed twice, for the placeholder and the fallback image; the
        // trailing 0 is passed to PictureUtil as given.
        PictureUtil.loadImage(staff.getPicture(), holder.pictureView, R.drawable.headportrait_default_avatar,
                R.drawable.headportrait_default_avatar, 0);

        // The tag is replaced on every bind, and the click handler reads it at click time, so a
        // recycled row opens the menu for the person it currently shows.
        holder.actionView.setTag(staff);
        holder.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type check keeps a tap from doing anything if the tag holds something other
                // than a SummaryStaff.
                if (v.getTag() instanceof SummaryStaff) {
                    SummaryStaff staffPoi = (SummaryStaff) v.getTag();
                    showContactMenu(v, staffPoi);
                }
            }
        });
        return holder.root;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * 显示联系人菜单
     */
    public void showContactMenu(final View view, SummaryStaff data) {
        // The menu opens when at least one number is present; for example, with a blank mobile but
        // an emergency number it still opens, and the call and message items then show the same
        // toast on their own.
        if (view == null || data == null || (MyStringUtil.isBlank(data.getMobile()) && MyStringUtil
                .isBlank(data.getEmergencyCall()))) {
            ToastUtil.showResToast(R.string.hint_noContactInformation);
            return;
        }

        // Both numbers are copied into finals so the menu listener can use them after this method
        // returns.
        final String mobile = data.getMobile();
        final String emergencyCall = data.getEmergencyCall();

        // The popup is anchored to the tapped icon and uses the items of menu_contact.
        PopupMenu popup = new PopupMenu(context, view);
        popup.inflate(R.menu.menu_contact);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                boolean isHandled = false;

                switch (item.getItemId()) {
                    case R.id.menu_phone_call:
                        if (MyStringUtil.isBlank(mobile)) {
                            ToastUtil.showResToast(R.string.hint_noContactInformation);
                            break;
                        }

                        // ACTION_CALL places the call directly. Exceptions from startActivity,
                        // such as no handler or a SecurityException without call permission, are
                        // printed and the dialer is opened with the number instead, and the item
                        // still counts as handled.
                        try {
                            // The number is added to the URI as it is, without reformatting.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +
                                    mobile));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            MyUtils.callPhone(context, mobile);
                        }
                        // Reached after the call intent or after the fallback dialer, so a chosen
                        // call with a non-blank number always reports handled.
                        isHandled = true;
                        break;
                    // Messaging opens the SMS app with the mobile as recipient; if startActivity
                    // fails, the error is only printed and no fallback runs.
                    case R.id.menu_message:
                        if (MyStringUtil.isBlank(mobile)) {
                            ToastUtil.showResToast(R.string.hint_noContactInformation);
                            break;
                        }

                        try {
                            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" +
                                    mobile));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        isHandled = true;
                        break;
                    // The emergency item follows the same path as the phone item, with the same
                    // dialer fallback, but uses the emergency number.
                    case R.id.menu_emergency_call:
                        if (MyStringUtil.isBlank(emergencyCall)) {
                            ToastUtil.showResToast(R.string.hint_noContactInformation);
                            break;
                        }
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +
                                    emergencyCall));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            MyUtils.callPhone(context, emergencyCall);
                        }
                        isHandled = true;
                        break;
                    // Unknown items, and items whose number is blank, return false as not handled.
                    default:
                        break;
                }

                return isHandled;
            }
        });
        popup.show();
    }

    /**
     * Holds the views of one contact row, looked up once in create and reused while the row view
     * is recycled.
     */
    private static class ViewHolder {
        final LinearLayout root;
        final TextView nameView;
        final TextView deptView;
        final ImageView pictureView;
        final TextView mobileView;
        final TextView emergencyView;
        final TextView emailView;
        final ImageView actionView;
        /**
         * A Volley listener that shows the default avatar on the photo view while loading and on
         * error.
         */
        final ImageLoader.ImageListener imageListener;

        private ViewHolder(LinearLayout root, TextView nameView, TextView deptView,
                           ImageView pictureView, TextView mobileView, TextView emergencyView,
                           TextView emailView, ImageView actionView, ImageLoader.ImageListener
                                   imageListener) {
            this.root = root;
            this.nameView = nameView;
            this.deptView = deptView;
            this.mobileView = mobileView;
            this.emergencyView = emergencyView;
            this.emailView = emailView;
            this.pictureView = pictureView;
            this.actionView = actionView;
            this.imageListener = imageListener;
        }

        /**
         * Looks up every row view by id once; all must exist in the row layout, since getChildView
         * uses them without null checks.
         */
        public static ViewHolder create(LinearLayout root) {
            TextView nameView = (TextView) root.findViewById(R.id.tv_staff_name);
            TextView deptView = (TextView) root.findViewById(R.id.tv_dept);
            TextView mobileView = (TextView) root.findViewById(2131755355);
            TextView emailView = (TextView) root.findViewById(R.id.tv_email);
            TextView emergencyView = (TextView) root.findViewById(R.id.tv_emergency_call);
            ImageView pictureView = (ImageView) root.findViewById(R.id.iv_logo);
            ImageView actionView = (ImageView) root.findViewById(R.id.iv_action);

            ImageLoader.ImageListener imageListener = ImageLoader.getImageListener(pictureView, R.drawable
                    .headportrait_default_avatar, R.drawable.headportrait_default_avatar);

            return new ViewHolder(root, nameView, deptView, pictureView, mobileView,
                    emergencyView, emailView, actionView, imageListener);
        }
    }
}
