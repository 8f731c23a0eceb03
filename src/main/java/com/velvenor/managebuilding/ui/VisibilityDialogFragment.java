/*
 * Single-choice dialog for who may see an item, reporting the pick to its target fragment as a
 * CustomerDialog of label and code. Row 0 maps to "01" and row 1 to "02". The result goes through
 * a direct call to the target's onActivityResult with RESULT_OK, the target request code and the
 * EXTRA_CONTENT key.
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

public class VisibilityDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Row 0 is preselected.
        return new AlertDialog.Builder(getActivity()).setSingleChoiceItems(getVisibilityOptions(), 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position) {
                String affectid = "";
                switch(position) {
                    case 0:
                        affectid = "01";
                        break;
                    case 1:
                        affectid = "02";
                        break;
                    default:
                        break;
                }
                // With no target fragment the click does nothing and the dialog stays open.
                if(getTargetFragment() == null) {
                    return;
                }
                // The label is taken from the same array by position, so it always matches the
                // clicked row.
                CustomerDialog content = new CustomerDialog(getVisibilityOptions()[position], affectid);

                Intent i = new Intent();
                i.putExtra("com.velvenor.managebuilding.ui.EXTRA_CONTENT", content);
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);
                dialogInterface.dismiss();
            }
        }).create();
    }

    private String[] getVisibilityOptions() {
        return new String[]{"公开可见", "仅参与人,上级领导可见"};
    }
}
