/*
 * Shows an OK/Cancel confirmation dialog whose title and message come from a SimpleDialogParams
 * that newInstance stores in the arguments. OK reports RESULT_OK with no data to the target
 * fragment, if one is set, and Cancel only closes the dialog. When the params ask for it, any
 * dismissal of the dialog also finishes the host activity.
 */
package com.velvenor.managebuilding.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.velvenor.managebuilding.entity.SimpleDialogParams;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.io.Serializable;

public class SimpleConfirmDialogFragment extends DialogFragment {
    /**
     * Key built from the class's simple name and used only between newInstance and onCreate.
     */
    private static final String EXTRA_PARAMS = SimpleConfirmDialogFragment.class
            .getSimpleName() + ".EXTRA_PARAMS";
    private SimpleDialogParams mParams;

    public static SimpleConfirmDialogFragment newInstance(SimpleDialogParams params) {
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_PARAMS, params);

        SimpleConfirmDialogFragment f = new SimpleConfirmDialogFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Serializable o = getArguments().getSerializable(EXTRA_PARAMS);
        // Missing or wrongly typed params fall back to a default SimpleDialogParams, so
        // onCreateDialog and onDismiss can read mParams without a null check.
        mParams = o instanceof SimpleDialogParams ? (SimpleDialogParams) o :
                new SimpleDialogParams();
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A blank title is replaced by the fixed default title string.
        builder.setTitle(MyStringUtil.isBlank(mParams.getTitle()) ? "提示" : mParams.getTitle());
        builder.setMessage(mParams.getMessage());
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // No Intent is sent, so the target learns only that OK was pressed, through its
                // request code.
                if (getTargetFragment() != null) {
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                }
            }
        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs after either button, since both close the dialog, and also on any other
        // dismissal.
        if (mParams.isFinishActivityOnDismiss) {
            getActivity().finish();
        }
    }
}
