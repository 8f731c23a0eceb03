/*
 * Shows a dialog with a message, an optional title and one OK button. The message and title can
 * each be a string resource id or a plain string. Each newInstance factory packs its values into
 * the arguments bundle, onCreate copies them into fields, and onCreateDialog builds an AlertDialog
 * from whichever values are present. Pressing OK reports RESULT_OK with no data to the target
 * fragment, if one was set.
 */
package com.velvenor.managebuilding.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * 描述：显示一个Button的DialogFragment，用来显示一些提示信息
 */
public class BaseSingleButtonDialogFragment extends DialogFragment{
    /**
     * Argument keys for the four possible inputs; each value is either an id or a string, never
     * both from the same factory.
     */
    private static final String EXTRA_HINT_ID = "com.velvenor.managebuilding.ui.EXTRA_HINT_ID";
    private static final String EXTRA_TITLE_ID = "com.velvenor.managebuilding.ui.EXTRA_TITLE_ID";
    private static final String EXTRA_HINT_STRING = "com.velvenor.managebuilding.ui.EXTRA_STRING";
    private static final String EXTRA_TITLE_STRING = "com.velvenor.managebuilding.ui.EXTRA_TITLESTRING";

    /**
     * A value of 0 means no resource id was given, because that is what getInt returns for a
     * missing key.
     */
    private int mHintId;
    private int mTitleId;
    /**
     * Null means no string was given for that slot.
     */
    private String mHintString;
    private String mTitlString;

    /**
     * Message only; the dialog gets no title.
     */
    public static BaseSingleButtonDialogFragment newInstance(int hintId){
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_HINT_ID, hintId);

        BaseSingleButtonDialogFragment singleButtonDialogFragment = new BaseSingleButtonDialogFragment();
        singleButtonDialogFragment.setArguments(bundle);
        return singleButtonDialogFragment;
    }

    public static BaseSingleButtonDialogFragment newInstance(int hintId,int titleId){
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_HINT_ID, hintId);
        bundle.putInt(EXTRA_TITLE_ID,titleId);

        BaseSingleButtonDialogFragment singleButtonDialogFragment = new BaseSingleButtonDialogFragment();
        singleButtonDialogFragment.setArguments(bundle);
        return singleButtonDialogFragment;
    }

    /**
     * Mixed form: the message comes from a resource id and the title is literal text.
     */
    public static BaseSingleButtonDialogFragment newInstance(int hintId,String titleString){
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_HINT_ID, hintId);
        bundle.putString(EXTRA_TITLE_STRING,titleString);

        BaseSingleButtonDialogFragment singleButtonDialogFragment = new BaseSingleButtonDialogFragment();
        singleButtonDialogFragment.setArguments(bundle);
        return singleButtonDialogFragment;
    }

    public static BaseSingleButtonDialogFragment newInstance(String hintString,int titleId){
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_HINT_STRING,hintString);
        bundle.putInt(EXTRA_TITLE_ID,titleId);

        BaseSingleButtonDialogFragment singleButtonDialogFragment = new BaseSingleButtonDialogFragment();
        singleButtonDialogFragment.setArguments(bundle);
        return singleButtonDialogFragment;
    }

    public static BaseSingleButtonDialogFragment newInstance(String hintString,String titleString){
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_HINT_STRING,hintString);
        bundle.putString(EXTRA_TITLE_STRING,titleString);

        BaseSingleButtonDialogFragment singleButtonDialogFragment = new BaseSingleButtonDialogFragment();
        singleButtonDialogFragment.setArguments(bundle);
        return singleButtonDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getArguments() is dereferenced directly, so the fragment must be built through one of
        // the newInstance factories. Missing int keys read as 0 and missing string keys read as
        // null, which the checks in onCreateDialog rely on.
        mHintId = getArguments().getInt(EXTRA_HINT_ID);
        mTitleId = getArguments().getInt(EXTRA_TITLE_ID);
        mHintString = getArguments().getString(EXTRA_HINT_STRING);
        mTitlString = getArguments().getString(EXTRA_TITLE_STRING);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if(mTitleId != 0){
            builder.setTitle(mTitleId);
        }
        if(mHintId != 0){
            builder.setMessage(mHintId);
        }
        // These string checks run after the id checks, so a string would replace an id-based
        // message or title; the factories never set both for the same slot.
        if(mHintString != null){
            builder.setMessage(mHintString);
        }
        if(mTitlString != null){
            builder.setTitle(mTitlString);
        }
        // android.R.string.ok gives the platform's localized label for the button.
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The result goes back only if the caller used setTargetFragment; otherwise the
                // click just closes the dialog.
                if(getTargetFragment() != null) {
                    // The request code is the one passed to setTargetFragment, and the Intent is
                    // null because the OK press carries no data.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                }
            }
        });
        return builder.create();
    }
}
