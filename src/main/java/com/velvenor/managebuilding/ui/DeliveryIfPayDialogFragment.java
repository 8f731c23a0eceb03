/*
 * Shows a single-choice dialog with yes and no labels and reports the pick as "T" or "F" to the
 * target fragment's onActivityResult with RESULT_OK. The request-type argument decides which extra
 * key carries the value, so one dialog serves both the third-party-logistics choice and the paid
 * choice.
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

public class DeliveryIfPayDialogFragment extends DialogFragment {
    /**
     * The order matters: the switch in onCreateDialog reports position 0 as "T" and position 1 as
     * "F".
     */
    private int[] choiceResIds = {R.string.boolean_T, R.string.boolean_F};
    private String[] choiceLabels = new String[choiceResIds.length];
    private String requestType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate; the fragment must be created with arguments, or this line
        // fails.
        requestType = getArguments().getString("com.velvenor.managebuilding.ui.REQUEST_TYPE");
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Item 0 starts checked, but nothing is reported until the user taps an item.
        return new AlertDialog.Builder(getActivity()).setSingleChoiceItems(loadChoiceLabels(), 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String isOrNo = "";
                switch (which) {
                    case 0:
                        isOrNo = "T";
                        break;
                    case 1:
                        isOrNo = "F";
                        break;
                }
                // Without a target fragment, a tap does nothing and the dialog stays open.
                if (getTargetFragment() != null) {
                    Intent intent = new Intent();
                    // A request type that matches neither key still sends RESULT_OK, but with no
                    // extra.
                    if ("com.velvenor.managebuilding.ui.EXTRA_LOGISTICS".equalsIgnoreCase(requestType)) {
                        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_THIRD_LOGISTICS", isOrNo);
                    }
                    if ("com.velvenor.managebuilding.ui.EXTRA_IFPAY".equalsIgnoreCase(requestType)) {
                        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_PAY", isOrNo);
                    }
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                    dialog.dismiss();
                }
            }
        }).create();
    }

    /**
     * Resolves the label strings into the shared array each time the dialog is built.
     */
    private String[] loadChoiceLabels() {//显示单项选择框的选项
        for (int i = 0; i < choiceResIds.length; i++) {
            choiceLabels[i] = getResources().getString(choiceResIds[i]);
        }
        return choiceLabels;
    }

}
