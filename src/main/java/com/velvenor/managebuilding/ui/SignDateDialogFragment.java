/*
 * Builds a list-choice dialog over CustomerDialog entries. createWithList stores the list in the
 * fragment arguments, onCreate reads it back before the base class is created, initData hands it
 * to the base class, and bindData writes an entry's name into the TextView the base class passes
 * in.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;

import java.util.ArrayList;

public class SignDateDialogFragment extends BaseArrayCallBackDialogFragment {
    /**
     * Filled only in onCreate from the arguments, so it stays null until onCreate has run.
     */
    private ArrayList<CustomerDialog> dialogList;

    public static SignDateDialogFragment createWithList(ArrayList<CustomerDialog> list) {
        // A null list yields no dialog at all, so callers must check the result before showing it.
        if (list == null) {
            return null;
        } else {
            Bundle args = new Bundle();
            // onCreate reads the list back under this exact key; if the two strings ever differ,
            // dialogList comes back null.
            args.putSerializable("com.velvenor.intelligentFarmbyWJ.base.BaseArrayDialogFragment.EXTRA_VALUE", list);
            SignDateDialogFragment dialog = new SignDateDialogFragment();
            dialog.setArguments(args);
            return dialog;
        }
    }

    @Override
    protected ArrayList<CustomerDialog> initData() {
        return dialogList;
    }

    public void showName(CustomerDialog item, TextView tvName) {
        tvName.setText(item.getName());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        dialogList = (ArrayList<CustomerDialog>) getArguments()
                .getSerializable("com.velvenor.intelligentFarmbyWJ.base.BaseArrayDialogFragment.EXTRA_VALUE");
        // The list is read before super.onCreate so it is already in place when the base setup
        // runs.
        super.onCreate(savedInstanceState);
    }


    @Override
    public void bindData(Object item, TextView tvName) {
        // The cast assumes every bound item is a CustomerDialog from dialogList; any other type
        // throws ClassCastException.
        CustomerDialog signDate = (CustomerDialog)item;
        showName(signDate, tvName);
    }
}
