/*
 * Shows sign records, one row per RDistributionSub: registration time and date, sign location,
 * remark and an optional photo. The base adapter takes the layout id and holder from this class
 * and calls initView for each item, which casts it and hands it to bindItem. Tapping the photo
 * opens the picture screen with the record's photo value.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RDistributionSub;
import com.velvenor.managebuilding.ui.CompanyForumPictureActivity;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class SignDeliveryAdapter extends BaseButterKnifeAdapter {

    public SignDeliveryAdapter(BaseVolleyActivity baseVolleyActivity, ArrayList list) {
        super(baseVolleyActivity, list);
    }

    @Override
    protected int setLayoutId() {
        return 2130968662;
    }

    @Override
    protected BaseButterKnifeAdapter<RDistributionSub>.BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * item is final so the click listener can read it. Each bind replaces the listener, so a
     * recycled row opens the photo of its current item.
     */
    protected void bindItem(final RDistributionSub item, BaseButterKnifeAdapter<RDistributionSub>.BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvSignTimeItemAttendanceList.setBackgroundColor(context.getResources().getColor(2131624057));
        // regDate is shown twice: as hours and minutes here, and in MyDateUtil's default format on
        // the next line.
        viewHolder.tvSignTimeItemAttendanceList.setText(MyDateUtil.formatWithPatternSafe(item.getRegDate(), "HH:mm"));
        viewHolder.tvDateItemAttendanceList.setText(MyDateUtil.formatDefault(item.getRegDate()));
        // A blank location falls back to a string resource instead of showing an empty field.
        viewHolder.tvSignLocationItemAttendanceList.setText(MyStringUtil.isBlank(item.getSignLocaltion()) ?
                context.getString(2131297667) : item.getSignLocaltion());
        viewHolder.tvSignRemarkItemAttendanceList.setText(item.getRemark());

        // The photo is hidden when its value is blank, so the click handler below is reachable
        // only for rows that have a photo.
        viewHolder.ivPhoto.setVisibility(MyStringUtil.isBlank(item.getSignPhoto()) ? View.GONE : View.VISIBLE);
        viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo value is passed unchanged under the picture extra, with the TYPE extra
                // set to the TYPEA constant.
                String uuids = item.getSignPhoto();
                Intent intent = new Intent(context, CompanyForumPictureActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_PICTUREA", uuids);
                intent.putExtra("com.velvenor.managebuilding.ui.TYPE", "com.velvenor.managebuilding.ui.TYPEA");
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected void initView(Object object, BaseViewHolder holder, int position) {
        // The list is a raw ArrayList, so a non-RDistributionSub element fails here with
        // ClassCastException.
        bindItem((RDistributionSub) object, holder, position);
    }

    /**
     * The ids match the lookups in SignDeliveryAdapter$ViewHolder_ViewBinding, which fills these
     * fields.
     */
    protected class ViewHolder extends BaseButterKnifeAdapter<RDistributionSub>.BaseViewHolder {
        @BindView(2131755371)
        TextView tvSignTimeItemAttendanceList;
        @BindView(2131755372)
        TextView tvDateItemAttendanceList;
        @BindView(2131755373)
        TextView tvSignLocationItemAttendanceList;
        @BindView(2131755375)
        TextView tvSignRemarkItemAttendanceList;
        @BindView(2131755376)
        ImageView ivPhoto;

        ViewHolder(View view) {
            super(view);
        }
    }
}
