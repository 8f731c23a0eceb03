/*
 * Shows a single-choice dialog of four data statuses and reports the chosen one to its target
 * fragment. The labels are read from string resources, and the position of the choice picks the
 * status code: position 0 gives an empty code and positions 1 to 3 give fixed codes. The choice is
 * wrapped in a CustomerDialog and delivered by calling the target fragment's onActivityResult
 * directly with the target request code and RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.velvenor.managebuilding.entity.CustomerDialog;

public class ScoreApprovalStatusDialogFragment extends DialogFragment {
    /**
     * The order of these ids must match the position-to-code switch below. The second entry labels
     * the "submit" code.
     */
    private int[] statusLabelIds = {2131296423, 2131296434, 2131296433, 2131296432};
    private String[] statusLabels = new String[statusLabelIds.length];



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(loadLabels(), 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String statusName;
                        switch (which) {
                            case 0:
                                statusName = "";
                                break;
                            case 1:
                                statusName = "submit";
                                break;
                            case 2:
                                statusName = "publish";
                                break;
                            case 3:
                                statusName = "newback";
                                break;
                            default:
                                statusName = "";
                                break;
                        }
                        // Without a target fragment, a click neither reports the choice nor
                        // dismisses the dialog.
                        if (getTargetFragment() != null) {
                            CustomerDialog customerDialog = new CustomerDialog(loadLabels()[which], statusName);
                            Intent i = new Intent();
                            i.putExtra("com.velvenor.managebuilding.ui.ScoreApprovalStatusDialogFragment.EXTRA_DATA_STATUS", customerDialog);
                            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);
                            dialog.dismiss();
                        }
                    }
                }).create();
    }

    private String[] loadLabels() {
        for (int i = 0; i < statusLabelIds.length; i++) {
            statusLabels[i] = getResources().getString(statusLabelIds[i]);
        }
        return statusLabels;
    }
}
