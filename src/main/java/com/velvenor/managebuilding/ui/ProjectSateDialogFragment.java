/*
 * Shows a single-choice dialog of three filter options and returns the choice to its target
 * fragment as a CustomerDialog. The labels are loaded from string resources when the dialog is
 * created. A click maps the chosen index to a value and a label, packs them into an Intent extra,
 * and calls the target's onActivityResult directly with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.velvenor.managebuilding.entity.CustomerDialog;

public class ProjectSateDialogFragment extends DialogFragment {
    /**
     * Order matters: index i here is the which value handled in onClick, and itemLabels is sized
     * to match.
     */
    private int[] itemResIds = new int[]{2131296439, 2131297683, 2131296423};
    private String[] itemLabels = new String[this.itemResIds.length];
    private String filterValue = "";
    private String filterLabel = "";
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Index 0 starts checked, but nothing is returned until a row is clicked.
        return new AlertDialog.Builder(getActivity()).setSingleChoiceItems(loadLabels(), 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 yields the value T, index 1 yields F, and index 2 yields an empty value,
                // each paired with its display label.
                switch (which) {
                    case 0:
                        ProjectSateDialogFragment.this.filterValue = "T";
                        ProjectSateDialogFragment.this.filterLabel = "已滞后";
                        break;
                    case 1:
                        ProjectSateDialogFragment.this.filterValue = "F";
                        ProjectSateDialogFragment.this.filterLabel = "未滞后";
                        break;
                    case 2:
                        ProjectSateDialogFragment.this.filterValue = "";
                        ProjectSateDialogFragment.this.filterLabel = "全部";
                        break;
                }
                CustomerDialog customerDialog = new CustomerDialog(ProjectSateDialogFragment.this.filterLabel, ProjectSateDialogFragment.this.filterValue);
                Intent intent = new Intent();
                intent.putExtra("com.velvenor.managebuilding.ui.ProjectSateDialogFragment.extra_value", customerDialog);
                // Without a target fragment the choice is dropped and the dialog stays open.
                if (ProjectSateDialogFragment.this.getTargetFragment() != null) {
                    // The result goes out with RESULT_OK and the target's request code.
                    ProjectSateDialogFragment.this.getTargetFragment().onActivityResult(ProjectSateDialogFragment.this.getTargetRequestCode(), Activity.RESULT_OK, intent);
                    dialog.dismiss();
                }
            }
        }).create();
    }

    /**
     * Resolves each resource id into the label array in place and returns that same array.
     */
    private String[] loadLabels() {
        for (int i = 0; i < this.itemResIds.length; i++) {
            this.itemLabels[i] = getResources().getString(this.itemResIds[i]);
        }
        return this.itemLabels;
    }
}
