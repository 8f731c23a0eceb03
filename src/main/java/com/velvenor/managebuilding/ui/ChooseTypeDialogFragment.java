/*
 * Two-row single-choice dialog that returns the picked row to its target fragment as a
 * CustomerDialog. The displayed rows come from string resources, but the returned name is a fixed
 * Chinese label: "出库" with value "01" for row 0 and "入库" with value "02" for row 1. The result is
 * delivered by calling the target's onActivityResult directly with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;

public class ChooseTypeDialogFragment extends DialogFragment {
    private String selectedName = "", selectedValue = "";
    /**
     * Display order of the two rows; the switch in onClick assumes index 0 and 1 in this order.
     */
    private int[] labelIds = new int[]{R.string.iDeliver,
            R.string.iGetIn};
    private String[] labels = new String[labelIds.length];
    private CurrentUser currentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        currentUser = CurrentUser.newInstance(getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Row 0 is preselected, but a value is sent only when a row is tapped.
        return new AlertDialog.Builder(getActivity()).setSingleChoiceItems(getLabels(), 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent=new Intent();
                switch (which) {
                    case 0:
                        selectedName = "出库";
                        selectedValue = "01";
                        break;
                    case 1:
                        selectedName= "入库";
                        selectedValue= "02";
                        break;
                    // Any other index keeps the previous name and value, which are empty strings
                    // at first.
                    default:
                        break;
                }

                CustomerDialog customerDialog = new CustomerDialog(selectedName, selectedValue);
                intent.putExtra("com.velvenor.palmstudysystem.ui.ChooseTypeDialogFragment.extra_value", customerDialog);
                // Without a target fragment nothing is delivered and this code leaves the dialog
                // open.
                if (getTargetFragment() != null) {
                    getTargetFragment().onActivityResult(
                            getTargetRequestCode(), Activity.RESULT_OK, intent);
                    dialog.dismiss();
                }
            }
        }).create();

    }

    private String[] getLabels() {
        for (int i = 0; i < labelIds.length; i++) {
            labels[i] = getResources().getString(labelIds[i]);
        }
        return labels;
    }
}
