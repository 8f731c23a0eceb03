/*
 * Lets the user pick a data-handling status from a single-choice list. The choice is returned to
 * the target fragment as a CustomerDialog under EXTRA_DATA_STATUS with RESULT_OK, and the dialog
 * then closes. The list labels come from loadLabels, and the switch in onClick turns the tapped
 * index back into a status code, so the two must stay in the same order.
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
import com.velvenor.managebuilding.entity.DataStatus;

public class ProblemDataStatusDialogFragment extends DialogFragment{

	public static final String EXTRA_DATA_STATUS="com.velvenor.managebuilding.ui.ProblemDataStatusDialogFragment.EXTRA_DATA_STATUS";

	private int[] choiceIds = {R.string.allStatus, R.string.undeal, R.string.dealing,R.string.dealed,
		R.string.visited};
	private String[] choiceLabels = new String[choiceIds.length];

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState){
		AlertDialog dialog = new AlertDialog.Builder(getActivity())
			.setSingleChoiceItems(
					loadLabels(), 0, new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog,int which){
							String status = "";
							// Index 0 is the "all" entry and maps to an empty code. Indices 1 to 4
							// use the same code strings that loadLabels passes to
							// DataStatus.getDataStatusName, so each label lines up with its code.
							switch (which) {
								case 0:
									status = "";
								break;
								case 1:
									status = "undeal";
								break;
								case 2:
									status = "dealing";
								break;
								case 3:
									status = "dealed";
								break;
								case 4:
									status = "visited";
								break;
							}
							// Without a target fragment the click builds nothing and the dialog
							// stays open.
							if(getTargetFragment()==null){
								return;
							}
							CustomerDialog args=new CustomerDialog(loadLabels()[which],
									status);
							Intent intent = new Intent();
							intent.putExtra(EXTRA_DATA_STATUS, args);
							getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
							dialog.dismiss();
						}
					})
				.create();
		return dialog;
	}

	/**
	 * Builds a new array on each call: the first label comes from resources and the other four
	 * come from DataStatus display names.
	 */
	private String[] loadLabels(){
		return new String[]{getString(R.string.allStatus),
			DataStatus.getDataStatusName("undeal"),
			DataStatus.getDataStatusName("dealing"),
			DataStatus.getDataStatusName("dealed"),
			DataStatus.getDataStatusName("visited")};
	}

}
