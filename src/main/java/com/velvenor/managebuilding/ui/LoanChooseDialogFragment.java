/*
 * Shows a single-choice dialog of two loan actions. The first opens the loan application screen
 * and the second opens the loan payment screen. Each passes type 1 and a code made from the member
 * code and a fixed suffix. The screen is started from the host activity with request code 100, and
 * the dialog then closes.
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

public class LoanChooseDialogFragment extends DialogFragment {

    /**
     * The two label resources, in the order that the click handler's `which` values 0 and 1
     * follow.
     */
    private int[] choiceIds = new int[]{R.string.employee_loan_application, R.string.employee_loan_payment};
    /**
     * Sized to match `choiceIds` and filled by `loadChoiceLabels` when the dialog is built.
     */
    private String[] choiceLabels = new String[choiceIds.length];
    private CurrentUser currentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current user is loaded in `onCreate` because the click handler needs the member
        // code.
        currentUser = CurrentUser.newInstance(getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(loadChoiceLabels(), 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StringBuilder yghkBuilder = new StringBuilder();
                        // The code is the member code, a hyphen and a fixed suffix; for member
                        // code M1 it becomes M1-DJLB-CWZC-YGJKZC.
                        yghkBuilder.append(currentUser.getMemberCode()).append("-").append("DJLB-CWZC-YGJKZC");

                        StringBuilder sjfyBuilder = new StringBuilder();
                        sjfyBuilder.append(currentUser.getMemberCode()).append("-").append("DJLB-CWZC-CLFYBX");

                        StringBuilder gjfyBuilder = new StringBuilder();
                        gjfyBuilder.append(currentUser.getMemberCode()).append("-").append("DJLB-CWZC-GLFYBX");

                        StringBuilder yghkrkBuilder = new StringBuilder();
                        yghkrkBuilder.append(currentUser.getMemberCode()).append("-").append("DJLB-CWSR-HKSR");

                        Intent i = new Intent();
                        switch (which) {
                            case 0:
                                i = new Intent(getActivity(), AddEmpoyeeLoanActivity.class);
                                i.putExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE", 1);
                                i.putExtra("com.velvenor.managebuilding.ui.EXTRA_CODE", yghkBuilder.toString());
                                break;
                            case 1:
                                i = new Intent(getActivity(), EmployeePaymentActivity.class);
                                i.putExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE", 1);
                                i.putExtra("com.velvenor.managebuilding.ui.EXTRA_CODE", yghkrkBuilder.toString());
                                break;
                        }
                        // Started from the activity, so the result with request code 100 reaches
                        // the activity's `onActivityResult`.
                        getActivity().startActivityForResult(i, 100);
                        dialog.dismiss();
                    }
                })
                .create();
    }

    /**
     * Resolves each label id through resources into the shared array and returns that array.
     */
    private String[] loadChoiceLabels() {
        for (int i = 0; i < choiceIds.length; i++) {
            choiceLabels[i] = getResources().getString(choiceIds[i]);
        }
        return choiceLabels;
    }
}
