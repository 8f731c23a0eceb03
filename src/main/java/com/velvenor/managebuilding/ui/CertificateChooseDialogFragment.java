/*
 * Shows a single-choice dialog of two reimbursement kinds. A tap starts the matching detail
 * activity from the hosting activity and then dismisses the dialog. Each choice passes a type of 0
 * and a code built from the current user's member code, a hyphen and a fixed suffix.
 */
package com.velvenor.managebuilding.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.CurrentUser;

public class CertificateChooseDialogFragment extends DialogFragment {
    /**
     * The labels are loaded from these resources by position, so index 0 and index 1 must match
     * the switch cases in onCreateDialog.
     */
    private int[] choiceResIds = {R.string.certificateTravelReimburse, R.string.certificateManageReimburse};
    private String[] choiceLabels = new String[choiceResIds.length];
    private CurrentUser currentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Loaded before the dialog is built because the click handler reads the member code from
        // it.
        currentUser = CurrentUser.newInstance(getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(loadChoiceLabels(), 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String code1 = currentUser.getMemberCode() + "-" + "DJLB-CWZC-YGJKZC";
                        String code2 = currentUser.getMemberCode() + "-" + "DJLB-CWZC-CLFYBX";
                        String code3 = currentUser.getMemberCode() + "-" + "DJLB-CWZC-GLFYBX";
                        String code4 = currentUser.getMemberCode() + "-" + "DJLB-CWSR-HKSR";
                        Intent intent = new Intent();
                        switch (which) {
                            case 0:
                                intent = new Intent(getActivity(), TravelReimburseDetailActivity.class);
                                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE", 0);
                                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_CODE", code2);
                                break;
                            case 1:
                                intent = new Intent(getActivity(), ManageReimburseDetailActivity.class);
                                intent.putExtra("com.velvenor.managebuilding.ui.ManageReimburseDetailActivity.EXTRA_TYPE", 0);
                                intent.putExtra("com.velvenor.managebuilding.ui.AddManageReimburseDetailFragment.EXTRA_CODE", code3);
                                break;
                        }
                        // Started from the activity rather than this fragment, so request code 100
                        // returns to the activity's onActivityResult.
                        getActivity().startActivityForResult(intent, 100);
                        dialog.dismiss();
                    }
                })
                .create();
        return dialog;
    }

    /**
     * Fills the preallocated array, one entry per resource id, each time the dialog is created.
     */
    private String[] loadChoiceLabels() {
        for (int i = 0; i < choiceResIds.length; i++) {
            choiceLabels[i] = getResources().getString(choiceResIds[i]);
        }
        return choiceLabels;
    }
}
