/*
 * Offers a single-choice list of project stage statuses and sends the pick straight to its target
 * fragment. Each tap maps the index to a status code and label and wraps them in a CustomerDialog.
 * It then calls the target's onActivityResult with the target request code and -1, which is the
 * value of Activity.RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.CustomerDialog;

public class ProjectStagesDialogFragment extends DialogFragment
{
	/**
	 * Order matters: an item's index here is the which value matched in the switch below.
	 */
	private int[] labelResIds = {
			R.string.notStart,
			R.string.startIng,
			R.string.finish,
			R.string.checked,
			R.string.total };
	private String[] labels = new String[labelResIds.length];
	private String   statusCode = "";
	private String   statusLabel = "";

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		return new AlertDialog.Builder(getActivity()).setSingleChoiceItems(getLabels(), 0, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// Index 4 sends an empty code; the default branch keeps the previous code and
				// label, which start out empty.
				switch (which)
				{
					case 0:
						statusCode = "WKZ";
						statusLabel = "\u672a\u5f00\u5c55";
						break;
					case 1:
						statusCode = "KZZ";
						statusLabel = "\u5f00\u5c55\u4e2d";
						break;
					case 2:
						statusCode = "YWC";
						statusLabel = "\u5df2\u5b8c\u6210";
						break;
					case 3:
						statusCode = "T";
						statusLabel = "\u5df2\u9a8c\u6536";
						break;
					case 4:
						statusCode = "";
						statusLabel = "\u5168\u90e8";
						break;
					default:
						break;
				}
				CustomerDialog customerDialog = new CustomerDialog(statusLabel, statusCode);
				Intent intent = new Intent();
				intent.putExtra("com.velvenor.managebuilding.ui.ProjectStagesDialogFragment.extra_value", customerDialog);
				// With no target fragment, nothing is delivered and the dialog stays open.
				if (getTargetFragment() != null)
				{
					getTargetFragment().onActivityResult(getTargetRequestCode(), -1, intent);
					dialog.dismiss();
				}
			}
		}).create();
	}

	/**
	 * Resolves the resource ids into the reused labels array on each call.
	 */
	private String[] getLabels()
	{
		for (int i = 0; i < labelResIds.length; i++)
		{
			labels[i] = getResources().getString(labelResIds[i]);
		}
		return labels;
	}
}
