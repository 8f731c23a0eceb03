/*
 * Three-option single-choice dialog whose labels come from string resources. A tap pairs the
 * chosen label with code T, F or an empty string and reports it to the target fragment through
 * onActivityResult.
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

public class IfReplyDialogFragment extends DialogFragment {
    /**
     * Order matters: index 0 maps to T, index 1 to F and index 2 to an empty code.
     */
    private int[] optionIds={2131297392, 2131297387,2131296423};
    /**
     * The array is sized from optionIds, so adding an id also makes room for its label.
     */
    private String[] optionLabels=new String[optionIds.length];
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The labels are read here because getResources needs the fragment to be attached to its
        // host.
        String[] options=loadOptionLabels();
        AlertDialog dialog=new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(options, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        CustomerDialog customerDialog = null;
                        // For example, index 1 pairs the second resource's label with F.
                        switch (i) {
                            case 0:
                                customerDialog = new CustomerDialog(getResources().getString
                                        (optionIds[i]),"T");break;
                            case 1:
                                customerDialog = new CustomerDialog(getResources().getString
                                        (optionIds[i]),"F");break;
                            case 2:
                                customerDialog = new CustomerDialog(getResources().getString
                                        (optionIds[i]),"");break;
                        }
                        Intent intent = new Intent();
                        // The key has a different package prefix than this class, so the target
                        // must read it with this exact string.
                        intent.putExtra("com.velvenor.palmstudysystem.ui.IfReplyDialogFragment.EXTRA_VALUE", customerDialog);
                        // Without a target fragment, the result is dropped and the dialog stays
                        // open.
                        if(getTargetFragment()!=null) {
                            getTargetFragment().onActivityResult(getTargetRequestCode(),
                                    Activity.RESULT_OK, intent);
                            dialogInterface.dismiss();
                        }
                    }
                })
                .create();
        return dialog;
    }

    /**
     * Fills and returns the shared optionLabels array, so each call overwrites that same array.
     */
    private String[] loadOptionLabels() {
        for (int i=0; i<optionIds.length; i++) {
            optionLabels[i]=getResources().getString(optionIds[i]);
        }
        return optionLabels;
    }
}
