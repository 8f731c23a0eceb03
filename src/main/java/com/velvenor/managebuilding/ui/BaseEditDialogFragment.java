package com.velvenor.managebuilding.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.utils.ToastUtil;

/**
 * Dialog with one text field that passes non-empty input to a callback.
 */
public class BaseEditDialogFragment extends DialogFragment {
    private int hintId;
    private int titleId;
    private String initialText;
    private CallBack callBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before super.onCreate. They must be present, so create this through
        // newInstance.
        hintId = getArguments().getInt("com.velvenor.managebuilding.ui.EXTRA_HINT_ID");
        titleId = getArguments().getInt("com.velvenor.managebuilding.ui.EXTRA_TITLE_ID");
        initialText = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_STRING");
        super.onCreate(savedInstanceState);
    }

    public BaseEditDialogFragment() {
    }

    public static BaseEditDialogFragment newInstance(String initialText, int titleId) {
        Bundle extras = new Bundle();
        extras.putString("com.velvenor.managebuilding.ui.EXTRA_STRING", initialText);
        extras.putInt("com.velvenor.managebuilding.ui.EXTRA_TITLE_ID", titleId);
        BaseEditDialogFragment fragment = new BaseEditDialogFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.dialog_textedit, null);
        final EditText editText = (EditText) v.findViewById(R.id.etText);
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A titleId of 0 means no title is shown.
        if (titleId != 0) {
            builder.setTitle(getContext().getResources().getString(titleId));
        }
        // The positive button gets a null listener here and a real one in onShow. A builder
        // listener would always dismiss, even on empty input.
        builder.setView(v)
            .setPositiveButton(R.string.dialog_yes, null)
            .setNegativeButton(R.string.cancel, null);
        // Create the AlertDialog object and return it
        final AlertDialog dialog = builder.create();
        // Buttons exist only once the dialog is shown, so click handlers are attached here.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button buttonPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button buttonNeutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                buttonPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Empty input shows a toast and keeps the dialog open. Only non-empty text
                        // reaches the callback.
                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                            callBack.onTextConfirmed(editText.getText().toString());
                            dialog.dismiss();
                        } else {
                            ToastUtil.showResToast(R.string.error_noInput);
                        }
                    }
                });
                buttonNeutral.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        return dialog;
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public BaseEditDialogFragment setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public interface CallBack{
        void onTextConfirmed(String newText);
    }
}
