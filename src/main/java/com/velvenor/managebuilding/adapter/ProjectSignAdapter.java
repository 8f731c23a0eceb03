/*
 * Shows attendance check records in a swipeable list, one row per attendanceCheckProject: date,
 * check type with time and colour, location, project or person name, remark and a photo icon.
 * getView inflates or reuses a row, keeps its child views in a ViewHolder stored as the row's tag,
 * and rebinds every field, showing or hiding each optional one. The adapter is itself the click
 * listener for the action and photo icons and forwards both to the Callback given at construction;
 * the caller tells them apart by the view or its tag.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.adapters.ArraySwipeAdapter;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.attendanceCheckProject;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.List;

public class ProjectSignAdapter extends ArraySwipeAdapter<attendanceCheckProject> implements View.OnClickListener {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Chooses the name line: 3 shows the person's name, while 1 and every other value show the
     * project name.
     */
    private int checkMode;
    private Callback callback;

    public ProjectSignAdapter(Context context, List<attendanceCheckProject> objects, Callback callback, int checkMode) {
        // Resource id 0 is passed because getView inflates item_attendance_check_record itself.
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
        this.checkMode = checkMode;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A row is inflated only when none can be reused; its root must be a LinearLayout because
        // ViewHolder.create casts it.
        if (convertView == null) {
            View view = inflater.inflate(R.layout.item_attendance_check_record, parent, false);

            viewHolder = ViewHolder.create((LinearLayout) view);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        attendanceCheckProject item = (attendanceCheckProject) getItem(position);
        // A null item is replaced by an empty record so the binding below still runs.
        if (item == null) {
            item = new attendanceCheckProject();
        }
        // The action icon carries the row position as its tag for the Callback, but it is hidden
        // on every bind.
        viewHolder.actionButton.setOnClickListener(this);
        viewHolder.actionButton.setTag(position);
        viewHolder.actionButton.setVisibility(View.GONE);

        // Both stored strings are parsed by MyDateUtil.parseFlexible and then formatted with
        // android.text.format.DateFormat patterns; the time keeps a leading space because it is
        // appended to the type text.
        String date = DateFormat.format("MM月dd EEEE", MyDateUtil.parseFlexible(item.getDate())).toString();
        String timeCheck = DateFormat.format(" kk:mm", MyDateUtil.parseFlexible(item.getCheckTime())).toString();
        // Switching on a null String throws NullPointerException; any value other than "in" or
        // "out" leaves typeText as it was.
        switch (item.getCheckType()) {
            case "in":
                viewHolder.typeText.setText(MyStringUtil.concatStrings(new String[]{context.getString(R.string.check_type_in), context.getString(R.string.st_yes), timeCheck}));
                viewHolder.typeText.setBackgroundColor(getContext().getResources().getColor(R.color.greenRecord));
                break;
            case "out":
                viewHolder.typeText.setText(MyStringUtil.concatStrings(new String[]{context.getString(R.string.check_type_out), context.getString(R.string.st_yes), timeCheck}));
                viewHolder.typeText.setBackgroundColor(getContext().getResources().getColor(R.color.redRecord));
                break;
        }
        viewHolder.dateText.setText(date);

        //location
        String location = item.getLocation();
        // Both branches set visibility because a reused row may still carry the previous record's
        // state.
        if (location == null || location.equals("")) {
            viewHolder.locationText.setVisibility(View.GONE);
        } else {
            viewHolder.locationText.setVisibility(View.VISIBLE);
            viewHolder.locationText.setText(location);
        }

        //projectname
        if (checkMode == 1) {
            bindProject(viewHolder, item);
        } else if (checkMode == 3) {
            bindName(viewHolder, item);
        } else {
            bindProject(viewHolder, item);
        }

        //remark
        String remark = item.getRemark();
        if (!TextUtils.isEmpty(remark)) {
            viewHolder.remarkText.setVisibility(View.VISIBLE);
            String remarkLabel = context.getString(R.string.remark);
            SpannableString ss = new SpannableString(remarkLabel + remark);
            // The span runs from index 3 to the end, so the first three characters of label plus
            // remark keep the default colour; with a three-character label, exactly the remark
            // text is coloured.
            ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.reminder)),
                    3, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.remarkText.setText(ss);
        } else {
            viewHolder.remarkText.setVisibility(View.GONE);
        }

        //photo
        String path = item.getPhotoPath();
        if (!TextUtils.isEmpty(path)) {
            viewHolder.photoView.setVisibility(View.VISIBLE);
            // The photo path is stored as the view's tag so the Callback can read it from the
            // clicked view.
            viewHolder.photoView.setTag(path);
            viewHolder.photoView.setOnClickListener(this);
        } else {
            viewHolder.photoView.setVisibility(View.GONE);
        }
        // Returns the row root, the same view that holds the ViewHolder tag, whether it is new or
        // reused.
        return viewHolder.layout;
    }

    private void bindProject(ViewHolder viewHolder, attendanceCheckProject item) {
        if (!TextUtils.isEmpty(item.getProjectName())) {
            viewHolder.projectNameText.setVisibility(View.VISIBLE);
            viewHolder.projectNameText.setText(item.getProjectName());
        } else {
            viewHolder.projectNameText.setVisibility(View.GONE);
        }
    }

    private void bindName(ViewHolder viewHolder, attendanceCheckProject item) {
        viewHolder.projectNameText.setText(item.getName());
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Id of the swipe layout inside each row, which ArraySwipeAdapter uses to find the
        // swipeable part.
        return R.id.swipe;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onItemClick(v);
        }
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * Receives clicks on a row's action icon, tagged with an Integer position, or its photo icon,
     * tagged with a String path.
     */
    public interface Callback {
        void onItemClick(View view);
    }

    /**
     * Caches a row's child views so a reused row skips findViewById; it is built once per inflated
     * row and stored as that row's tag.
     */
    private static class ViewHolder {
        public final LinearLayout layout;
        final TextView dateText;
        final TextView typeText;
        final TextView locationText;
        final TextView remarkText;
        final TextView projectNameText;
        final ImageView actionButton;
        ImageView photoView;

        private ViewHolder(LinearLayout layout, TextView dateText, TextView typeText, TextView locationText, TextView remarkText, TextView projectNameText, ImageView actionButton, ImageView imageView) {
            this.layout = layout;
            this.dateText = dateText;
            this.typeText = typeText;
            this.locationText = locationText;
            this.remarkText = remarkText;
            this.projectNameText = projectNameText;
            this.actionButton = actionButton;
            this.photoView = imageView;
        }

        /**
         * Looks up each child view by id in the given row; an id that is not in the layout leaves
         * that field null.
         */
        public static ViewHolder create(LinearLayout layout) {
            TextView dateText = (TextView) layout.findViewById(R.id.pojectSignDate);
            TextView typeText = (TextView) layout.findViewById(R.id.projectSignType);
            TextView locationText = (TextView) layout.findViewById(R.id.projectSignLocation);
            TextView projectName = (TextView) layout.findViewById(R.id.projectSignProjectName);
            TextView remarkText = (TextView) layout.findViewById(R.id.projectSignRemark);

            ImageView actionButton = (ImageView) layout.findViewById(R.id.projectSignAction);
            ImageView imageView = (ImageView) layout.findViewById(R.id.iv_record_photo);
            return new ViewHolder(layout, dateText, typeText, locationText, remarkText, projectName, actionButton, imageView);
        }
    }
}
