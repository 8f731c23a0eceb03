/*
 * Shows a single-choice dialog of five data-status labels, with the first one checked. A tap maps
 * the chosen index to a status keyword and passes it as an extra to the target fragment's
 * onActivityResult with RESULT_OK, under the target request code. The dialog is then dismissed.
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

public class DeliveryDataStatusdialogFragment extends DialogFragment {

    /**
     * The order must match the switch below: index 2 here is the waitCheck label, and tapping it
     * sends "waitCheck".
     */
    private int[] statusLabelIds = new int[]{
        R.string.text_status_all,
            R.string.text_status_new,
            R.string.text_status_waitCheck,
            R.string.text_status_checkPass,
            R.string.text_status_abort
    };
    /**
     * Sized from statusLabelIds when the fragment is constructed, and refilled each time the
     * dialog is created.
     */
    private String[] statusLabels = new String[statusLabelIds.length];
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(loadStatusLabels(), 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String status;

                        switch (which) {
                            case 0:
                                status = "all";
                                break;
                            case 1:
                                status = "new";
                                break;
                            case 2:
                                status = "waitCheck";
                                break;
                            case 3:
                                status = "checkPass";
                                break;
                            case 4:
                                status = "abort";
                                break;
                            default:
                                    status = "";
                        }

                        // Without a target fragment, a tap sends nothing and does not dismiss the
                        // dialog.
                        if (getTargetFragment() != null) {
                            Intent intent = new Intent();
                            intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_DATA_STATUS", status);
                            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                            dialog.dismiss();
                        }


                    }
                }).create();

    }

    /**
     * Resolves each id through getResources, so it needs an attached fragment, as inside
     * onCreateDialog.
     */
    private String[] loadStatusLabels() {
        for (int i = 0; i < statusLabelIds.length; i++) {
            statusLabels[i] = getResources().getString(statusLabelIds[i]);
        }

        return statusLabels;
    }
}
