/*
 * Shows a single-choice list of three reimbursement kinds. Tapping one builds a CustomerDialog
 * holding the label and a code from "01" to "03", and passes it to the target fragment's
 * onActivityResult with RESULT_OK before closing. The caller must set a target fragment and
 * request code before showing it, because the click handler reads both.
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

public class EditKindDialogFragment extends DialogFragment{

    private static final int[] kindLabelResIds=new int[]{
            R.string.materieMessage, R.string.additionalReimbursementKind, R.string.investigateReimbursementItem
    };

    /**
     * A static buffer of the same length as kindLabelResIds, refilled from resources on each
     * loadKindLabels call so the labels follow the current resources.
     */
    private static final String[] kindLabels=new String[kindLabelResIds.length];

    private String kindCode;
    private String kindName;



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(loadKindLabels(), 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The code follows the position, 0 to "01", 1 to "02" and 2 to "03", so it
                        // depends on the order of kindLabelResIds.
                        switch (which){
                            case 0:
                                kindCode = "01";
                                break;
                            case 1:
                                kindCode = "02";
                                break;
                            case 2:
                                kindCode = "03";
                                break;


                        }
                        kindName=loadKindLabels()[which];
                        Intent data = new Intent();
                        data.putExtra("com.velvenor.managebuilding.ui.EditKindDialogFragment.EXTRA_KIND", new CustomerDialog(kindName,kindCode));
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
                        dialog.dismiss();
                    }
                })
                .create();
    }

    private String[] loadKindLabels() {
        for (int i = 0; i < kindLabelResIds.length; i++) {
            kindLabels[i] = getActivity().getResources().getString(kindLabelResIds[i]);
        }
        return kindLabels;
    }


}
