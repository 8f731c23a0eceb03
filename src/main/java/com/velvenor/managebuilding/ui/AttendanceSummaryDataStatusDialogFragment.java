/*
 * Shows a single-choice list of four data statuses and reports the tapped one to its target
 * fragment. The report is a CustomerDialog that pairs the row's label with a status code, put
 * under the EXTRA_DATA_STATUS extra. It is delivered by calling the target's onActivityResult
 * directly with RESULT_OK and the target request code, and the dialog is then dismissed.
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

public class AttendanceSummaryDataStatusDialogFragment extends DialogFragment{
    /**
     * Index order must match the switch below, because each row index selects both the label and
     * the code.
     */
    private int statusResIds[]={R.string.noSubmit, R.string.waitCheck, R.string.checkPass, R.string.abort};
    private String statusTexts[]=new String[statusResIds.length];


    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setSingleChoiceItems(getStatusTexts(), 0,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String typeCode = "";
                        switch (which) {
                            case 0:
                                // The first row sends an empty code, while its label still travels
                                // as the CustomerDialog name.
                                typeCode = "";
                                break;
                            case 1:
                                typeCode = "waitCheck";
                                break;
                            case 2:
                                typeCode = "checkPass";
                                break;
                            case 3:
                                typeCode = "abort";
                                break;

                            default:
                                break;
                        }
                        if (getTargetFragment() != null) {
                            // Re-reads the labels and picks the tapped one. For example, which = 2
                            // yields the checkPass label paired with the code "checkPass".
                            CustomerDialog customerDialog=new CustomerDialog(getStatusTexts()[which],typeCode);
                            Intent intent = new Intent();
                            intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_DATA_STATUS", customerDialog);
                            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                            dialog.dismiss();
                        }
                    }

                }).create();
    }

    /**
     * Rewrites the shared array from resources on each call, so repeated calls return the same
     * filled array.
     */
    private String[] getStatusTexts() {
        for (int i = 0; i < statusResIds.length; i++) {
            statusTexts[i] = getResources().getString(statusResIds[i]);
        }
        return statusTexts;
    }
}
