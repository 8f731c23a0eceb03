/*
 * Shows a modal AlertDialog with a custom layout whose message view holds the text passed to
 * newInstance. The text travels in the fragment arguments, so it comes back when the system
 * recreates the dialog. Touches outside the dialog do not dismiss it.
 */
package com.velvenor.managebuilding.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvenor.managebuilding.R;

/**
 * 进度对话框
 */
public class MyProgressDialog extends DialogFragment {
    /**
     * Holds the dialog created by this instance.
     */
    private AlertDialog progressDialog;
    /**
     * Starts empty and is replaced from the arguments in onCreateDialog.
     */
    private String message = "";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read under the same key that newInstance writes; it was stored as a Serializable, so it
        // is cast back to String.
        message = (String) getArguments().getSerializable("com.velvenor.managebuilding.ui.ProgressDialog.EXTRA_VALUE");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layoutView = inflater.inflate(2130969277, null);
        ((TextView) layoutView.findViewById(R.id.message)).setText(message);
        builder.setView(layoutView);
        progressDialog = builder.create();
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }


    /**
     * Stores the message in the arguments rather than in a field, so it outlives fragment
     * recreation.
     */
    public static MyProgressDialog newInstance(String message) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.ProgressDialog.EXTRA_VALUE", message);
        MyProgressDialog dialog = new MyProgressDialog();
        dialog.setArguments(args);
        return dialog;
    }
}
