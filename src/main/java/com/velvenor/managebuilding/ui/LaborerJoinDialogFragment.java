/*
 * Builds an AlertDialog around an inflated view that holds a link to a service-events detail
 * screen, with a negative button that only dismisses and a positive button that confirms.
 * Confirming sets the host activity's result to OK, calls the optional Callback, then dismisses.
 * getButton returns the button only once the dialog exists, so the positive listener is attached
 * in onShow.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.base.BaseVolleyActivity;

public class LaborerJoinDialogFragment extends BaseDialogFragment {
    @BindView(2131755979)
    TextView mTvServiceEvents;

    /**
     * Optional; when setCallback was never called, confirming only sets the result and dismisses.
     */
    private Callback mCallback;
    /**
     * Kept so the button listeners can reach the positive button and dismiss the dialog.
     */
    private AlertDialog mDialog;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View headerView = mActivity.getLayoutInflater().inflate(2130968861, null);
        // Fills mTvServiceEvents from the inflated view before its click listener is set on the
        // next line.
        ButterKnife.bind(this, headerView);
        mTvServiceEvents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseVolleyActivity.newInstance(mActivity, ServiceEventsDetailActivity.class, ServiceEventsDetailFragment.createParams("LWJRXZ"), 0);
            }
        });
        builder.setNegativeButton(2131296653, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDialog.dismiss();

            }
        }).setPositiveButton(2131296805, null);
        mDialog = builder.setView(headerView)
                .create();
        mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mActivity.setResult(Activity.RESULT_OK);
                        if (mCallback != null) {
                            mCallback.onConfirm();
                        }
                        mDialog.dismiss();
                    }
                });
            }
        });
        return mDialog;
    }

    /**
     * Returns this so it can be chained when the dialog is created.
     */
    public LaborerJoinDialogFragment setCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    public interface Callback {
        void onConfirm();
    }
}
