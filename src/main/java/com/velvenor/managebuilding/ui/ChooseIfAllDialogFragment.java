/*
 * Single-choice dialog that maps a picked row to a filter value and hands it to its target
 * fragment. Row 0 gives an empty value, row 1 gives "T" and row 2 gives "F". The row's label and
 * value are wrapped in a CustomerDialog and delivered by calling the target's onActivityResult
 * directly with RESULT_OK.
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
import com.velvenor.managebuilding.entity.CustomerDialog;

public class ChooseIfAllDialogFragment extends DialogFragment {
    private String selectedName = "", selectedValue = "";
    /**
     * Resource ids in row order; the switch in onClick depends on this order.
     */
    private int[] choiceLabelIds = new int[]{R.string.checkAll,
            R.string.ifConsider, R.string.ifUnConsider};
    /**
     * One buffer reused by every getChoiceLabels call, so both calls in this class return the same
     * refreshed array.
     */
    private String[] labels = new String[choiceLabelIds.length];

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Row 0 is preselected, but nothing is sent until the user taps a row.
        return new AlertDialog.Builder(getActivity()).setSingleChoiceItems(getChoiceLabels(), 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        selectedValue = "";
                        break;
                    case 1:
                        selectedValue = "T";
                        break;
                    case 2:
                        selectedValue = "F";
                        break;

                    default:
                        break;
                }
                selectedName = getChoiceLabels()[which];
                CustomerDialog customerDialog = new CustomerDialog(selectedName, selectedValue);
                Intent intent = new Intent();
                intent.putExtra("com.velvenor.palmstudysystem.ui.ChooseIfAllDialogFragment.extra_value", customerDialog);
                // Without a target fragment the choice is not delivered and this code does not
                // dismiss the dialog.
                if (getTargetFragment() != null) {
                    getTargetFragment().onActivityResult(
                            getTargetRequestCode(), Activity.RESULT_OK, intent);
                    dialog.dismiss();
                }
            }
        }).create();

    }

    private String[] getChoiceLabels() {
        for (int i = 0; i < choiceLabelIds.length; i++) {
            labels[i] = getResources().getString(choiceLabelIds[i]);
        }
        return labels;
    }

}
