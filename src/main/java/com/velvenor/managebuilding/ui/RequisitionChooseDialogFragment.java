/*
 * Lists attendance types for a card-supplement request in a network-backed choice dialog. The base
 * dialog fetches the mobile attendance-type endpoint, and resolveResponse turns each returned type
 * into a CustomerDialog with its name, value and flag for whether a supplement is allowed.
 */
package com.velvenor.managebuilding.ui;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.AttendanceType;
import com.velvenor.managebuilding.entity.CustomerDialog;

import java.util.ArrayList;

/**
 * 选择打卡
 *
 */
public class RequisitionChooseDialogFragment extends BaseNetworkDialogFragment
{
    @Override
    public ArrayList<CustomerDialog> resolveResponse(String jsonstr)
    {
        ArrayList<CustomerDialog> items=new ArrayList<>();
        AttendanceType[] attendanceType=new Gson().fromJson(jsonstr,AttendanceType[].class);
        // A null or empty array returns null, not an empty list.
        if(attendanceType==null||attendanceType.length==0)
        {
            items=null;
        }else
        {
            for(int i=0;i<attendanceType.length;i++)
            {
                // Unlike the two-argument items elsewhere, this one also carries the
                // allow-supplement flag from each type.
                CustomerDialog customerDialog=new CustomerDialog(attendanceType[i].getName(),attendanceType[i].getValue(),attendanceType[i].getIfAllowSupplement());
                items.add(customerDialog);
            }
        }
        return items;
    }

    @Override
    public String getUrl()
    {
        return "/platform/mobile/mobileTask/getMobileRAttendType.ht";
    }
}
