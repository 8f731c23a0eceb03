/*
 * Shows a single-choice dialog of status labels. When the user picks one, it sends a
 * CustomerDialog holding the label and a status code back to the target fragment's
 * onActivityResult with RESULT_OK. The pick is always stored in the label and status fields. It is
 * only delivered, and the dialog only dismissed, when a target fragment is set.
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

public class ProblemBackStatusDialogFragment extends DialogFragment {

	/**
	 * The order here must match the switch cases in onClick: index 0 gives "new" and index 4, the
	 * "all" entry, gives an empty status code.
	 */
	private int[] mChoiceIds =
		{ R.string.new_status, R.string.submit_status, R.string.publish_status, R.string.abort_status,R.string.allStatus };
	private String[] mChoiceLabel = new String[mChoiceIds.length];
	private String mSelectedLabel = "";
	private String status="";


	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState){

		AlertDialog dialog = new AlertDialog.Builder(getActivity())
			.setSingleChoiceItems(
					loadLabels(), 0, new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog,int which){
							switch (which) {
								case 0:
									status="new";
								break;
								case 1:
									status="submit";
								break;
								case 2:
									status="publish";
								break;
								case 3:
									status="abort";
								break;
								case 4:
									status="";
								break;
							}
							// loadLabels rereads every string into the same mChoiceLabel array on
							// each call, so the label at index which matches the row that was
							// tapped.
							mSelectedLabel = loadLabels()[which];
							CustomerDialog args=new CustomerDialog(mSelectedLabel,
									status);
							Intent intent = new Intent();
							intent.putExtra("com.velvenor.managebuilding.ui.ProblemBackStatusDialogFragment.extra_value", args);

							// With no target fragment, nothing is sent and the dialog stays open.
							if(getTargetFragment()!=null){
								getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
								dialog.dismiss();
							}
						}
					})
				.create();
		return dialog;
	}

	private String[] loadLabels(){
		for (int i = 0; i < mChoiceIds.length; i++) {
			mChoiceLabel[i] = getResources().getString(mChoiceIds[i]);
		}
		return mChoiceLabel;
	}

}
