/*
 * Shows a list of PayWay choices in a dialog, with each row displaying the item's name.
 * newInstance stores the list in the arguments, and onCreate reads it back before the base class
 * sets up. initData hands the list to the base class, which calls bindData to fill each row's
 * text.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.entity.PayWay;

import java.util.ArrayList;

public class PayWayDialogFragment extends BaseArrayCallBackDialogFragment{
    private ArrayList<PayWay> payWays;

    public static PayWayDialogFragment newInstance(ArrayList<PayWay> payWays){
        // A null list yields no dialog at all, so callers get null back.
        if(null == payWays){
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.velvenor.intelligentFarmbyWJ.base.BaseArrayDialogFragment.EXTRA_VALUE", payWays);
        PayWayDialogFragment dialogFragment = new PayWayDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }


    public void setWayName(PayWay payWay, TextView tv){
        tv.setText(payWay.getName());
    }

    @Override
    public void bindData(Object data, TextView tv) {
        // The base class passes each item as an Object. The cast holds because every item came
        // from the PayWay list supplied to newInstance.
        setWayName((PayWay) data, tv);
    }

    @Override
    protected ArrayList<PayWay> initData() {
        return payWays;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The list is read before super.onCreate, so it is already set if the base class asks
        // initData for it while being created.
        payWays = (ArrayList<PayWay>) getArguments().getSerializable("com.velvenor.intelligentFarmbyWJ.base.BaseArrayDialogFragment.EXTRA_VALUE");
        super.onCreate(savedInstanceState);
    }

}
