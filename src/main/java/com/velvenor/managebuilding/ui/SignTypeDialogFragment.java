/*
 * Offers a single-choice list of sign types and reports the pick to its target fragment by calling
 * that fragment's onActivityResult directly. The result is a CustomerDialog holding the shown name
 * and a code. Index 0 maps to an empty code and indexes 1 to 3 map to "01" to "03". The dialog
 * closes only when a target fragment is set.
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

/**
 * 签到类型选择器·
 */
public class SignTypeDialogFragment extends DialogFragment
{
    /**
     * The array order must match the switch cases in onClick, because the same index picks both
     * the name and the code.
     */
    private int[] typeNameResIds={
            R.string.all,
            R.string.signin,
            R.string.leaving,
            R.string.travel,
    };
    private String[] typeNames = new String[typeNameResIds.length];

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Item 0, the "all" entry, is preselected.
        builder.setSingleChoiceItems(loadTypeNames(), 0, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                String typeCode = "";
                switch (which) {
                    case 0:
                        typeCode = "";
                        break;
                    case 1:
                        typeCode = "01";
                        break;
                    case 2:
                        typeCode = "02";
                        break;
                    case 3:
                        typeCode = "03";
                        break;
                }
                // The names are loaded again on each click, and the index picks the shown name
                // that goes with the code.
                CustomerDialog customerDialog = new CustomerDialog(loadTypeNames()[which], typeCode);
                // With no target fragment, nothing is delivered and the dialog stays open.
                if(getTargetFragment()!=null)
                {
                    Intent intent = new Intent();
                    intent.putExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.EXTRA_VALUE",customerDialog);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK,intent);
                    dialog.dismiss();
                }
            }
        });
        return builder.create();
    }
    /**
     * Fills the shared array in place from string resources and returns it, so the fragment must
     * be attached when this runs.
     */
    private String[] loadTypeNames()
    {
        for (int i = 0; i < typeNameResIds.length; i++)
        {
            typeNames[i] = getResources().getString(typeNameResIds[i]);
        }
        return typeNames;
    }
}
