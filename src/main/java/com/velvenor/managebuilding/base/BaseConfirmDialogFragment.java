/*
 * OK/Cancel confirmation dialog whose title and message come from the arguments Bundle set by the
 * newInstance factories. onCreate reads those arguments before the dialog is built, and
 * onCreateDialog adds only the parts that are present. OK notifies the optional CallBack and then
 * the target fragment with RESULT_OK and no data; Cancel notifies only the CallBack.
 */
package com.velvenor.managebuilding.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

public class BaseConfirmDialogFragment extends DialogFragment {

    private int mHintId;
    private int mTitleId;
    private String mHintString;
    private static final String EXTRA_HINT_ID = "com.velvenor.managebuilding.ui.EXTRA_HINT_ID";
    private static final String EXTRA_TITLE_ID = "com.velvenor.managebuilding.ui.EXTRA_TITLE_ID";
    private static final String EXTRA_HINT_STRING = "com.velvenor.managebuilding.ui.EXTRA_STRING";
    /**
     * Held only as a field, not in the arguments, so it is present only on an instance whose
     * setCallBack was called.
     */
    private CallBack mCallBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getArguments() must be non-null, which every newInstance factory ensures; an absent int
        // key reads as 0 and an absent string as null, and onCreateDialog treats both as not set.
        mHintId = getArguments().getInt(EXTRA_HINT_ID);
        mTitleId = getArguments().getInt(EXTRA_TITLE_ID);
        mHintString = getArguments().getString(EXTRA_HINT_STRING);
        super.onCreate(savedInstanceState);
    }

    public static void show(FragmentActivity activity, String hintId, String tag) {
        // hintId is a String here, so the newInstance(String) overload runs and the text is shown
        // as the message with no title.
        BaseConfirmDialogFragment d = BaseConfirmDialogFragment.newInstance(hintId);
        d.show(activity.getSupportFragmentManager(), tag);
    }

    public static BaseConfirmDialogFragment newInstance(int hintId) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_HINT_ID, hintId);
        BaseConfirmDialogFragment f = new BaseConfirmDialogFragment();
        f.setArguments(args);
        return f;
    }

    public static BaseConfirmDialogFragment newInstance(int hintId, int titleId) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_HINT_ID, hintId);
        args.putInt(EXTRA_TITLE_ID, titleId);
        BaseConfirmDialogFragment f = new BaseConfirmDialogFragment();
        f.setArguments(args);
        return f;
    }

    public static BaseConfirmDialogFragment newInstance(String hint, int titleId) {
        Bundle args = new Bundle();
        args.putString(EXTRA_HINT_STRING, hint);
        args.putInt(EXTRA_TITLE_ID, titleId);
        BaseConfirmDialogFragment f = new BaseConfirmDialogFragment();
        f.setArguments(args);
        return f;
    }

    public static BaseConfirmDialogFragment newInstance(String hint) {
        Bundle args = new Bundle();
        args.putString(EXTRA_HINT_STRING, hint);
        BaseConfirmDialogFragment f = new BaseConfirmDialogFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A title or message id of 0 means none was given, so that part is skipped.
        if (mTitleId != 0) {
            builder.setTitle(mTitleId);
        }

        if (mHintId != 0) {
            builder.setMessage(mHintId);
        }

        // Set after the resource message, so a hint string would replace a hint id; no factory
        // here sets both.
        if (mHintString != null) {
            builder.setMessage(mHintString);
        }

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mCallBack != null) {
                    mCallBack.select();
                }

                // The target fragment gets RESULT_OK with a null Intent, so it learns only that OK
                // was pressed.
                if (getTargetFragment() != null) {
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                }
            }
        })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel reaches the CallBack only; the target fragment is not told.
                        if (mCallBack != null) {
                            mCallBack.selectCancle();
                        }
                    }
                });

        return builder.create();
    }

    /**
     * Returns this for chaining, as in newInstance(hint).setCallBack(cb) followed by show.
     */
    public BaseConfirmDialogFragment setCallBack(CallBack callBack) {
        mCallBack = callBack;
        return this;
    }


    /**
     * select fires on OK and selectCancle on Cancel.
     */
    public interface CallBack {
        void select();

        void selectCancle();
    }

}
