/*
 * Shows a dialog with a message and a password field, and reports the entered password or a cancel
 * back through an optional CallBack. createParams packs the message into the params' name field,
 * initData unpacks it, and onCreateDialog puts it on screen.
 */
package com.velvenor.managebuilding.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.BaseParams;

public class PasswordCallBackDialogFragment extends BaseDialogFragment {
    private String message;
    private CallBack callBack;

    /**
     * The message travels in the name slot of BaseParams; initData reads it back from there.
     */
    public static BaseParams createParams(String message) {
        BaseParams<Object> params = new BaseParams<>();
        params.setName(message);
        return params;
    }

    @Override
    public void initData() {
        super.initData();
        message = mBaseParams.getName();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_sent_po, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        final EditText etPassword = (EditText) view.findViewById(R.id.et_input_password);
        tvMessage.setText(message);
        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The raw field text goes to onConfirm with no trim or emptiness check, so
                        // an empty password arrives as "".
                        String password = etPassword.getText().toString();
                        // Without a callback the button only closes the dialog.
                        if (callBack != null) callBack.onConfirm(password);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callBack != null) callBack.onCancel();
                    }
                })
                .create();
    }

    /**
     * Returns this so a caller can chain it onto creation before showing.
     */
    public PasswordCallBackDialogFragment setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public interface CallBack {
        void onConfirm(String password);

        void onCancel();
    }
}
