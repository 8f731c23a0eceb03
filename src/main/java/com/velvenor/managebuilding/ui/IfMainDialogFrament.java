/*
 * Single-choice dialog offering main project or sub project. A tap is sent straight to the target
 * fragment's onActivityResult as a CustomerDialog extra, and the dialog is then dismissed.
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

/**
 * Describe：DialogFragment的方式弹出
 */

public class IfMainDialogFrament extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(getOptionNames(), 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String ifMain = "";
                        // The index selects the code: 0 gives main and 1 gives sub. With only two
                        // labels, the default branch is never reached.
                        switch (i) {
                            case 0:
                                ifMain = "main";
                                break;
                            case 1:
                                ifMain = "sub";
                                break;
                            default:
                                ifMain = "";
                        }
                        // Without a target fragment, the tap is ignored and the dialog stays open.
                        if (getTargetFragment() == null) return;
                        CustomerDialog customerDialog = new CustomerDialog(getOptionNames()[i], ifMain);
                        Intent intent = new Intent();
                        // The target fragment must read the result using this exact key.
                        intent.putExtra("com.velvenor.managebuilding.ui.IfMainDialogFrament.EXTRA_IFMAIN", customerDialog);
                        getTargetFragment().onActivityResult(
                                getTargetRequestCode(), Activity.RESULT_OK, intent);
                        dialogInterface.dismiss();
                    }
                })
                .create();
        return dialog;
    }

    private String[] getOptionNames() {
        // The labels are hard-coded rather than loaded from resources, and their order must match
        // the switch above.
        String[] options = new String[]{"主项目", "子项目"};
        return options;
    }
}
