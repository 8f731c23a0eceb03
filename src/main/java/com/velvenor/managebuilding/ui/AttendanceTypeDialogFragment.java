/*
 * Shows a single-choice dialog of four attendance filters and hands the chosen one back to the
 * target fragment. Labels are read from string resources into a parallel array. A click maps the
 * position to a filter code, wraps the code and its label in a CustomerDialog, and passes it to
 * the target fragment's onActivityResult with RESULT_OK before dismissing. With no target fragment
 * set, a click does nothing and the dialog stays open.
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

public class AttendanceTypeDialogFragment extends DialogFragment {
    /**
     * The order of these ids must match the switch in the click listener: position 0 maps to an
     * empty code, 1 to "in", 2 to "out" and 3 to "keep".
     */
    private int[] optionResIds = new int[] {R.string.str_attendance_all, R.string.str_beAttendanced,
            R.string.str_notAttendanced, R.string.str_attendance_keep};
    private String[] optionLabels = new String[optionResIds.length];

    /**
     * Fills optionLabels in place and returns that same array, so every call reads the resources
     * again; getResources needs the fragment to be attached.
     */
    private String[] resolveLabels() {
        for (int i = 0; i < optionResIds.length; i++) {
            optionLabels[i] = getResources().getString(optionResIds[i]);
        }
        return optionLabels;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstances) {
        return new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(resolveLabels(), 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String optionValue;

                switch (which) {
                    case 0:
                        optionValue = "";
                        break;
                    case 1:
                        optionValue = "in";
                        break;
                    case 2:
                        optionValue = "out";
                        break;
                    case 3:
                        optionValue = "keep";
                        break;
                    // A position outside 0–3 falls back to the empty code, the same as the first
                    // option.
                    default:
                        optionValue = "";
                        break;
                }

                CustomerDialog dialogOption = new CustomerDialog(resolveLabels()[which],
                        optionValue);
                if (getTargetFragment() == null) {
                    return;
                } else {
                    Intent intent = new Intent();
                    // The CustomerDialog travels under this key, so a receiver must read it with
                    // the same string.
                    intent.putExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.EXTRA_VALUE", dialogOption);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity
                            .RESULT_OK,
                            intent);
                    dialog.dismiss();
                }
            }
        }).create();
    }
}
