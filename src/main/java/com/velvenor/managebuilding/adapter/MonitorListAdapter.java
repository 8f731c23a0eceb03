/*
 * Binds DevInfo entries into monitor-list rows through BaseButterKnifeAdapter. setLayoutId
 * supplies the row layout, initHolder wraps a row in a ViewHolder whose fields are bound by
 * annotation, and initView casts each data item to DevInfo and passes it to bindItem. A row's
 * download text opens DivDirActivity for that device. It passes the device id and the value that
 * the native SDK's JniParseMediaIPFromUrl returns for the device's Ssp string.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.DevInfo;
import com.velvenor.managebuilding.ui.DivDirActivity;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.see51.sdk.java.Jni51SeeSdk;

import java.util.ArrayList;

public class MonitorListAdapter extends BaseButterKnifeAdapter {

    public MonitorListAdapter(BaseVolleyActivity context, ArrayList dataList) {
        super(context, dataList);
    }

    @Override
    protected int setLayoutId() {
        return 2130968716;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Every bind sets the visibility or text of all five views, so a recycled holder does not keep
     * the state of the device it showed before.
     */
    protected void bindItem(final DevInfo devInfo, BaseButterKnifeAdapter<DevInfo>.BaseViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.mTvNvrName.setText(devInfo.DevName);
        holder.mTvInformTypeName.setText(devInfo.DevId);
        holder.mTvOnlineStatus.setVisibility(View.GONE);
        holder.mTvProjectName.setVisibility(MyStringUtil.isEmptyOrNullText(devInfo.projectName) ? View.GONE : View.VISIBLE);
        holder.mTvProjectName.setText(devInfo.projectName);
        // Hidden when MyStringUtil.equalsTrimmed reports that informTypeCode matches "HCMonitor";
        // otherwise shown.
        holder.mTvDown.setVisibility(MyStringUtil.equalsTrimmed(devInfo.informTypeCode, "HCMonitor") ? View.GONE : View.VISIBLE);
        // A new listener replaces the old one on each bind. It captures this call's devInfo, so a
        // click opens the device the row currently shows.
        holder.mTvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Jni51SeeSdk mJni51SeeSdk = new Jni51SeeSdk();
                Intent intent = new Intent(context, DivDirActivity.class);
                intent.putExtra("DevId", devInfo.DevId);
                intent.putExtra("DevTurnIp",
                        mJni51SeeSdk.JniParseMediaIPFromUrl(devInfo.Ssp));
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected void initView(Object data, BaseViewHolder viewHolder, int position) {
        // Data items must be DevInfo; any other type makes this cast throw ClassCastException.
        bindItem((DevInfo) data, viewHolder, position);
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_nvr_name)
        TextView mTvNvrName;
        @BindView(R.id.tv_inform_type_name)
        TextView mTvInformTypeName;
        @BindView(R.id.tv_online_status)
        TextView mTvOnlineStatus;
        @BindView(R.id.tv_projectName)
        TextView mTvProjectName;
        @BindView(R.id.tv_down)
        TextView mTvDown;

        ViewHolder(View view) {
            super(view);
        }
    }
}
