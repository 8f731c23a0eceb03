/*
 * Single-choice dialog for picking a status filter. Each label position maps to a status code
 * string. A tap sends that code to the target fragment as an Intent extra through onActivityResult
 * with RESULT_OK, then dismisses the dialog.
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

public class ScoreSearchDialogFragment extends DialogFragment{
    /**
     * Order matters: label i pairs with case i in the click switch, so reordering one without the
     * other sends the wrong status.
     */
    private int[] statusLabelIds = new int[]
            {
                    R.string.scorecontract_all,
                    R.string.scorecontract_save,
                    R.string.scorecontract_ready_submit,
                    R.string.scorecontract_already_submit,
                    R.string.scorecontract_already_send
            };
    /**
     * Sized from the id array so buildStatusLabels can fill it index by index.
     */
    private String[] statusLabels = new String[statusLabelIds.length];

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(buildStatusLabels(), 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String statusValue;
                        // For example, tapping the third item (which = 2) sends "submit". Item 0
                        // and any index outside 0..4 send an empty string.
                        switch (which) {
                            case 0:
                                statusValue = "";
                                break;
                            case 1:
                                statusValue = "new";
                                break;
                            case 2:
                                statusValue = "submit";
                                break;
                            case 3:
                                statusValue = "publish";
                                break;
                            case 4:
                                statusValue = "newback";
                                break;
                            default:
                                statusValue = "";
                        }
                        // With no target fragment, nothing is sent and the dialog stays open.
                        if (getTargetFragment() != null) {
                            Intent i = new Intent();
                            i.putExtra("com.velvenor.managebuilding.ui.EXTRA_DATA_STATUS", statusValue);
                            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);
                            dialog.dismiss();
                        }
                    }
                }
                )
                .create();
    }

    /**
     * Resolves each label id into the array. It uses getResources(), so it needs the fragment
     * attached, which holds inside onCreateDialog.
     */
    private String[] buildStatusLabels() {
        for (int i = 0; i < statusLabelIds.length; i++) {
            statusLabels[i] = getResources().getString(statusLabelIds[i]);
        }
        return statusLabels;
    }

}
