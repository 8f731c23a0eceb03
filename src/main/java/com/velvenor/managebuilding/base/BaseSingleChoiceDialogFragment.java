/*
 * Shows a tappable list of options built from an array of string resource ids. newInstance stores
 * the ids as arguments, and onCreate resolves them to strings through the activity's resources. A
 * tap passes the zero-based index of the chosen item back to the target fragment in an Intent
 * under EXTRA_RESULT.
 */
package com.velvenor.managebuilding.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * 描述：单选的AlertDialog,可显示2个以上的选项
 */
public class BaseSingleChoiceDialogFragment extends DialogFragment{
    private int[] mChoices;
    private String[] mChoicesString;
    private static final String EXTRA_CHOICE = "com.velvenor.managebuilding.ui.EXTRA_CHO";
    /**
     * Public so the receiving fragment can read the chosen index from the Intent, for example 1
     * for the second id passed to newInstance.
     */
    public static final String EXTRA_RESULT = "com.velvenor.managebuilding.ui.EXTRA_RESULT";

    public static BaseSingleChoiceDialogFragment newInstance(int[] choices){
        Bundle args = new Bundle();
        args.putIntArray(EXTRA_CHOICE, choices);
        BaseSingleChoiceDialogFragment notLiveDialogFragment = new BaseSingleChoiceDialogFragment();
        notLiveDialogFragment.setArguments(args);
        return notLiveDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mChoices = getArguments().getIntArray(EXTRA_CHOICE);
        // For an empty array, mChoicesString stays null.
        if(mChoices.length > 0){
            mChoicesString = new String[mChoices.length];
            for(int i=0;i<mChoices.length;i++){
                // The fragment is attached by onCreate, so getActivity() can resolve each id here.
                mChoicesString[i] = getActivity().getResources().getString(mChoices[i]);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setItems(mChoicesString, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped item's position in mChoicesString, and so also its
                        // position in the original id array.
                        setResult(which);
                    }
                })
                .create();
    }
    //把结果绑定到Intent上，然后通过targetFragment返回给触发fragment
    private void setResult(int result){
        // Without a target fragment the selection is dropped.
        if (getTargetFragment() == null) {
            return;
        }
        Intent i = new Intent();
        i.putExtra(EXTRA_RESULT, result);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);
    }
}
