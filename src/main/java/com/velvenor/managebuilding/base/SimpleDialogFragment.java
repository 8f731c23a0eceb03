/*
 * Shows an alert dialog built from string resource ids and reports which button was pressed back
 * to a target fragment. newInstance packs the ids into the argument bundle, onCreate copies them
 * into fields, and onCreateDialog adds a button only for each nonzero id. A click goes through
 * onClickMethod, which calls the target fragment's onActivityResult with RESULT_OK and the choice
 * code under EXTRA_CHOICE. Callers must set a target fragment and request code to receive that
 * result.
 */
package com.velvenor.managebuilding.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class SimpleDialogFragment extends DialogFragment
{
	private static final String EXTRA_HINT_ID = "com.velvenor.managebuilding.extra_hint_id";
	private static final String EXTRA_POSITIVE_ID = "com.velvenor.managebuilding.EXTRA_POSITIVE_ID";
	private static final String EXTRA_NAVIGATE_ID = "com.velvenor.managebuilding.EXTRA_NAVIGATE_ID";
	private static final String EXTRA_NEUTRAL_ID = "com.velvenor.managebuilding.EXTRA_NEUTRAL_ID";

	public static final String EXTRA_CHOICE = "com.velvenor.managebuilding.EXTRA_CHOICE";

	public static final int VALUE_POSITIVE = 1;
	public static final int VALUE_NAVIGATE = 2;
	public static final int VALUE_NEUTRAL = 3;
	private int mHintId;
	private int mPositiveId;
	private int mNavigateId;
	private int mNeutralId;

	/**
	 * The parameter order puts neutralId before navigateId, unlike the bundle writes below.
	 * Passing 0 for a button id leaves that button out.
	 */
	public static SimpleDialogFragment newInstance(int hintId, int positiveId, int neutralId, int navigateId)
	{
		Bundle bundle = new Bundle();
		bundle.putInt(EXTRA_HINT_ID, hintId);
		bundle.putInt(EXTRA_POSITIVE_ID, positiveId);
		bundle.putInt(EXTRA_NAVIGATE_ID, navigateId);
		bundle.putInt(EXTRA_NEUTRAL_ID, neutralId);

		SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
		simpleDialogFragment.setArguments(bundle);
		return simpleDialogFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// getArguments() is set only by newInstance, so a fragment constructed directly has null
		// arguments here.
		mHintId = getArguments().getInt(EXTRA_HINT_ID);
		mPositiveId = getArguments().getInt(EXTRA_POSITIVE_ID);
		mNavigateId = getArguments().getInt(EXTRA_NAVIGATE_ID);
		mNeutralId = getArguments().getInt(EXTRA_NEUTRAL_ID);
		super.onCreate(savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setMessage(mHintId);
		if(mPositiveId!= 0)
		{
			builder.setPositiveButton(mPositiveId, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialogInterface, int i)
				{
					onClickMethod(VALUE_POSITIVE);
				}
			});
		}
		if(mNavigateId != 0)
		{
			// The navigate id becomes the dialog's negative button and reports VALUE_NAVIGATE.
			builder.setNegativeButton(mNavigateId, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialogInterface, int i)
				{
					onClickMethod(VALUE_NAVIGATE);
				}
			});
		}
		if(mNeutralId != 0)
		{
			builder.setNeutralButton(mNeutralId, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialogInterface, int i)
				{
					onClickMethod(VALUE_NEUTRAL);
				}
			});
		}
		return builder.create();
	}

	public void onClickMethod(int value)
	{
		// Without a target fragment the click sends nothing, and the dialog still closes as
		// AlertDialog buttons do by default.
		if(getTargetFragment() != null)
		{
			Intent intent = new Intent();
			intent.putExtra(EXTRA_CHOICE, value);
			getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
		}
	}
}
