/*
 * Confirmation dialog whose message and optional title come from resource ids passed as arguments.
 * Pressing OK calls the target fragment's onActivityResult with the target request code, RESULT_OK
 * and null data; Cancel just closes the dialog.
 */
package com.velvenor.managebuilding.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class BaseRestartDialogFragment extends DialogFragment {

	private static final String EXTRA_HINT_ID = "com.velvenor.managebuilding.ui.EXTRA_HINT_ID";
	private static final String EXTRA_TITLE_ID = "com.velvenor.managebuilding.ui.EXTRA_TITLE_ID";
	private static final String EXTRA_HINT_STRING = "com.velvenor.managebuilding.ui.EXTRA_STRING";
	private int mHintId;
	private int mTitleId;
	private String mHintString;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// getInt yields 0 for an absent key, and below a zero id means "not set". So
		// newInstance(hintId) builds a dialog with no title.
		mHintId = getArguments().getInt(EXTRA_HINT_ID);
		mTitleId = getArguments().getInt(EXTRA_TITLE_ID);
		mHintString = getArguments().getString(EXTRA_HINT_STRING);
		super.onCreate(savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		if (mTitleId != 0) {
			builder.setTitle(mTitleId);
		}

		if (mHintId != 0) {
			builder.setMessage(mHintId);
		}

		// This is applied after the resource message, so a hint string in the arguments replaces
		// it.
		if (mHintString != null) {
			builder.setMessage(mHintString);
		}

		builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Send the positive result to our target fragment
				if (getTargetFragment() != null) {
					getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
				}
			}
		}).setNegativeButton(android.R.string.cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(
							final DialogInterface dialog,
							final int id) {
						// Cancel sends nothing back, so the target gets no callback at all.
						return;
					}
				});
		return builder.create();
	}

	public static BaseRestartDialogFragment newInstance(int hintId) {
		Bundle args = new Bundle();
		args.putInt(EXTRA_HINT_ID, hintId);

		BaseRestartDialogFragment fragment = new BaseRestartDialogFragment();
		fragment.setArguments(args);

		return fragment;
	}

	public static BaseRestartDialogFragment newInstance(int hintId, int titleId) {
		Bundle args = new Bundle();
		args.putInt(EXTRA_HINT_ID, hintId);
		args.putInt(EXTRA_TITLE_ID, titleId);
		BaseRestartDialogFragment fragment = new BaseRestartDialogFragment();
		fragment.setArguments(args);

		return fragment;
	}

}
