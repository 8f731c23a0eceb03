/*
 * Offers five data-status filters in a single-choice dialog and returns the pick to the target
 * fragment. Labels come from string resources in titleIds order. The chosen index maps to a server
 * status code: index 0 gives "", which means no filter, and indexes 1 to 4 give new, waitCheck,
 * checkPass and abort. The pick goes back as a CustomerDialog under EXTRA_DATA_STATUS through the
 * target's onActivityResult. If no target is set, nothing is sent and the dialog stays open.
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

public class RequisitionDataStatusDialogFragment extends DialogFragment
{
    private String[] titles;
    /**
     * Index positions here must line up with the switch cases in onClick, since both are keyed by
     * the same index.
     */
    private int[] titleIds={R.string.none_condition,R.string.edit_status,R.string.waiting_checked,R.string.checked_pass,R.string.filed_doc};
    public RequisitionDataStatusDialogFragment()
    {
        // Only the array size is fixed here, because resources cannot be read before the fragment
        // is attached. loadTitles fills the array later.
        titles=new String[titleIds.length];
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
    return new AlertDialog.Builder(getActivity())
            .setSingleChoiceItems(loadTitles(), 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    String data = "";
                    switch (i) {
                        case 0:
                            // An empty code stands for the none_condition label, so the caller
                            // gets a real item whose data means no status filter.
                            data = "";
                            break;
                        case 1:
                            data = "new";
                            break;
                        case 2:
                            data = "waitCheck";
                            break;
                        case 3:
                            data = "checkPass";
                            break;
                        case 4:
                            data = "abort";
                            break;
                        default:
                            break;
                    }
                    if (getTargetFragment() != null) {
                        // loadTitles refills the same shared array from resources on each call and
                        // returns it, so the label always matches index i.
                        CustomerDialog customerDialog = new CustomerDialog(loadTitles()[i], data);
                        Intent intent = new Intent();
                        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_DATA_STATUS", customerDialog);
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                        dialogInterface.dismiss();
                    }
                }
            })
            .create();
}

    private String[] loadTitles(){
        // Needs an attached fragment, because getResources() throws when the fragment is detached.
        for (int i = 0; i < titleIds.length; i++) {
            titles[i]= getResources().getString(titleIds[i]);
        }
        return titles;
    }
}
