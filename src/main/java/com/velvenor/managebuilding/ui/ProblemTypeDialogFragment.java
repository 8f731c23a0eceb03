/*
 * Offers three problem types in a single-choice dialog. On a pick it maps the index to a
 * one-letter code and sends a CustomerDialog with the label and code under EXTRA_TYPE to the
 * target fragment with RESULT_OK, then dismisses. Without a target fragment nothing is sent and
 * the dialog stays open.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.CustomerDialog;

public class ProblemTypeDialogFragment extends DialogFragment{

	public static final String EXTRA_TYPE="com.velvenor.managebuilding.ui.ProblemTypeDialogFragment.EXTRA_TYPE";

	/**
	 * The order must match the switch in onClick: 0 maps to "S", 1 to "F" and 2 to "Z".
	 */
	private int[] choiceIds = {R.string.repair, R.string.complaints, R.string.suggest
	};
	private String[] choiceLabels = new String[choiceIds.length];

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState){
		AlertDialog dialog = new AlertDialog.Builder(getActivity())
			.setSingleChoiceItems(
					loadLabels(), 0, new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog,int which){
							String type = "";
							switch (which) {
								case 0:
									type = "S";
								break;
								case 1:
									type = "F";
								break;
								case 2:
									type = "Z";
								break;
							}
							if(getTargetFragment()!=null){
								CustomerDialog args=new CustomerDialog(loadLabels()[which], type);
								Intent intent = new Intent();
								intent.putExtra(EXTRA_TYPE, args);
								getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
								dialog.dismiss();

							}
						}
					})
				.create();
		return dialog;
	}

	/**
	 * Refills the shared choiceLabels array from resources on every call and returns that same
	 * array.
	 */
	private String[] loadLabels(){
		for (int i = 0; i < choiceIds.length; i++) {
			choiceLabels[i] = getResources().getString(choiceIds[i]);
		}
		return choiceLabels;
	}

}
