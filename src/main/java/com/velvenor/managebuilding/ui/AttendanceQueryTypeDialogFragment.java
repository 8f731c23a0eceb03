/*
 * Shows a single-choice list of three attendance types. The tapped row goes back to the target
 * fragment as the code "in", "out" or "keep" under the EXTRA_DATA_STATUS extra. It is delivered by
 * calling the target's onActivityResult directly with RESULT_OK and the target request code, and
 * the dialog is then dismissed.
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

public class AttendanceQueryTypeDialogFragment extends DialogFragment{
    /**
     * The label at index i pairs with switch case i: row 0 sends "in", row 1 "out" and row 2
     * "keep". Reordering this array shifts the meaning of every row.
     */
    private int statusResIds[]={R.string.in_copy_1, R.string.attendanceStyle_out, R.string.attendanceStyle_goOut};
    private String statusTexts[]=new String[statusResIds.length];


    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Row 0 starts checked. A single-choice listener still fires when that row is tapped, so
        // it can be confirmed directly.
        return new AlertDialog.Builder(getActivity()).setSingleChoiceItems(getStatusTexts(), 0,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String typeCode = "";
                        switch (which) {
                            case 0:
                                typeCode = "in";
                                break;
                            case 1:
                                typeCode = "out";
                                break;
                            case 2:
                                typeCode = "keep";
                                break;

                            default:
                                break;
                        }
                        // Without a target fragment the tap reports nothing and the dialog stays
                        // open.
                        if (getTargetFragment() != null) {
                            Intent intent = new Intent();
                            intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_DATA_STATUS", typeCode);
                            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                            dialog.dismiss();
                        }
                    }
                }).create();
    }

    /**
     * Refills the same array from resources on every call and returns it.
     */
    private String[] getStatusTexts() {
        for (int i = 0; i < statusResIds.length; i++) {
            statusTexts[i] = getResources().getString(statusResIds[i]);
        }
        return statusTexts;
    }
}
