/*
 * Shows a single-choice dialog of two repeat cycles and sends the pick back to the target
 * fragment. The label at each index is mapped to a code: index 0 gives "1" and index 1 gives "2".
 * The code and label travel as a CustomerDialog in an intent under EXTRA_CONTENT, through the
 * target's onActivityResult with the target request code. If no target fragment is set, the tap
 * sends nothing and the dialog stays open.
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

public class RepeatCycleDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(getCycleOptions(), 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = "";
                        switch (which) {
                            case 0:
                                value = "1";
                                break;
                            case 1:
                                value = "2";
                                break;
                            default:
                                break;
                        }
                        if (getTargetFragment() != null) {
                            // The label is looked up again by the same index, so it matches the
                            // code chosen in the switch.
                            CustomerDialog customerDialog = new CustomerDialog(getCycleOptions()[which], value);
                            Intent intent = new Intent();
                            intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_CONTENT", customerDialog);
                            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                            dialog.dismiss();
                        }
                    }
                })

                .create();
    }

    //    循环周期内容
    private String[] getCycleOptions() {
        // The array order fixes the index-to-code mapping in onClick, so reordering it swaps the
        // codes.
        return new String[]{"每周", "每月"};
    }
}
