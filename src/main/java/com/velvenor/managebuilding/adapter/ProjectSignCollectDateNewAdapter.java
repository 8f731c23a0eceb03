/*
 * Supplies swipeable list rows for attendance check records. Each row shows a name, a sign-in or
 * sign-out time coloured by check type, and a project, plus an optional location, remark and
 * photo. getView inflates or recycles a row, keeps its views in a ViewHolder stored as the row's
 * tag, and fills them from the item at that position. Clicks on the delete icon and the photo both
 * reach this adapter's onClick and pass on to the Callback given at construction. The clicked
 * view's tag holds either the position or the photo path.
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

public class ProjectSignCollectDateNewAdapter extends ArraySwipeAdapter<attendanceCheckProject> implements View
        .OnClickListener
{
    private LayoutInflater inflater;
    private Context appContext;
    /**
     * May be null, in which case onClick drops every click.
     */
    private Callback clickCallback;

    public ProjectSignCollectDateNewAdapter(Context context, List<attendanceCheckProject> objects,
            Callback callback)
    {
        // 0 means no layout resource; getView inflates item_swipe_reimbursement itself and never
        // uses ArrayAdapter's own row creation.
        super(context, 0, objects);

        inflater = LayoutInflater.from(context);
        appContext = context;
        clickCallback = callback;
    }

    @Override
    public boolean isEmpty()
    {
        // Returns false even with no objects, so a ListView never swaps in its empty view for this
        // adapter.
        return false;
    }

    @Override
    public int getSwipeLayoutResourceId(int position)
    {
        return R.id.swipe;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        // A new row is inflated and its views looked up once. A recycled row reuses the holder in
        // its tag, which works only for rows made by this method.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.item_swipe_reimbursement, parent, false);

            viewHolder = ViewHolder.create((LinearLayout) convertView);
            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        attendanceCheckProject checkProject = (attendanceCheckProject) getItem(position);
        // A null item is replaced by an empty record, so the bindings below read default values
        // rather than dereferencing null.
        if (checkProject == null)
        {
            checkProject = new attendanceCheckProject();
        }

        // Listener, tag and visibility are reset on every bind because the row may be recycled.
        // The tag tells the callback which position the icon belongs to.
        viewHolder.btnDelete.setOnClickListener(this);
        viewHolder.btnDelete.setTag(position);
        viewHolder.btnDelete.setVisibility(View.GONE);

        String strCheckDate = DateFormat.format(" kk:mm",
                MyDateUtil.parseFlexible(checkProject.getCheckTime())).toString();

        // Only in and out write text and background; for any other type, tvType keeps whatever a
        // recycled row last showed.
        switch (checkProject.getCheckType())
        {
            case "in":
                viewHolder.tvType.setText(MyStringUtil.concatStrings(
                        appContext.getString(R.string.signIn)
                        , appContext.getString(R.string.time)
                        , strCheckDate));
                viewHolder.tvType.setBackgroundColor(getContext().getResources().getColor(R.color.project_status));
                break;
            case "out":
                viewHolder.tvType.setText(MyStringUtil.concatStrings(
                        appContext.getString(R.string.signOut)
                        , appContext.getString(R.string.time)
                        , strCheckDate));
                viewHolder.tvType.setBackgroundColor(getContext().getResources().getColor(R.color.tab_mine));
                break;
            default:
                break;
        }

        viewHolder.tvName.setText(checkProject.getName());
        String location = checkProject.getLocation();
        // Null and empty both hide the line. The other branch sets VISIBLE explicitly because a
        // recycled row may have hidden it.
        if (location == null || location.equals(""))
        {
            viewHolder.tvLocation.setVisibility(View.GONE);
        } else
        {
            viewHolder.tvLocation.setVisibility(View.VISIBLE);
            viewHolder.tvLocation.setText(location);
        }

        viewHolder.tvProject.setText(checkProject.getProjectName());

        String remark = checkProject.getRemark();
        if (!TextUtils.isEmpty(remark))
        {

            viewHolder.tvRemark.setVisibility(View.VISIBLE);
            String remarkLabel=appContext.getString(R.string.remarkColon);
            // Label and remark share one SpannableString so that only part of the text is
            // coloured. For a three-character label and the remark ok, the length is 5 and the
            // span covers 3 to 5.
            SpannableString builder = new SpannableString(remarkLabel + remark);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimaryDark));
            // colour everything after the label
            builder.setSpan(foregroundColorSpan,3,builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            viewHolder.tvRemark.setText(builder);
        } else
        {
            viewHolder.tvRemark.setVisibility(View.GONE);
        }
        String photoPath = checkProject.getPhotoPath();
        // The path tag lets the callback tell which image was tapped. With no path the image is
        // GONE, and a GONE view receives no clicks even if a recycled row left a listener on it.
        if (!TextUtils.isEmpty(photoPath))
        {
            viewHolder.ivPhoto.setVisibility(View.VISIBLE);
            viewHolder.ivPhoto.setTag(photoPath);
            viewHolder.ivPhoto.setOnClickListener(this);
        } else
        {
            viewHolder.ivPhoto.setVisibility(View.GONE);
        }

        return viewHolder.root;
    }

    @Override
    public void onClick(View view)
    {
        // Every listener set in getView is this adapter, so all row clicks arrive here and are
        // passed on with the clicked view unchanged.
        if (clickCallback != null)
        {
            clickCallback.onItemClick(view);
        }
    }

    public interface Callback
    {
        void onItemClick(View view);
    }

    private static class ViewHolder
    {
        public final LinearLayout root;
        final ImageView btnDelete;
        final TextView tvName;
        final TextView tvType;
        final TextView tvLocation;
        final TextView tvRemark;
        final TextView tvProject;
        ImageView ivPhoto;

        private ViewHolder(LinearLayout linearLayout, TextView tvName, TextView tvType, TextView tvLocation, TextView tvRemark, TextView tvProject, ImageView btnDelete, ImageView ivPhoto)
        {
            this.root = linearLayout;
            this.tvName = tvName;
            this.tvType = tvType;
            this.tvLocation = tvLocation;
            this.tvRemark = tvRemark;
            this.tvProject = tvProject;
            this.btnDelete = btnDelete;
            this.ivPhoto = ivPhoto;
        }

        public static ViewHolder create(LinearLayout root)
        {
            TextView tvName = (TextView) root.findViewById(R.id.tv_name);
            TextView tvFrequency = (TextView) root.findViewById(R.id.tv_type);
            TextView tvLocation = (TextView) root.findViewById(R.id.tv_location);
            TextView tvProject = (TextView) root.findViewById(R.id.tv_project);
            TextView tvRemark = (TextView) root.findViewById(R.id.tv_remark);

            ImageView btnDelete = (ImageView) root.findViewById(R.id.iv_swipe);
            ImageView ivPhoto = (ImageView) root.findViewById(R.id.iv_photo);

            // Arguments follow the constructor's order: root, name, type, location, remark,
            // project, delete icon, photo.
            return new ViewHolder(root, tvName, tvFrequency, tvLocation, tvRemark, tvProject, btnDelete, ivPhoto);
        }
    }

}
