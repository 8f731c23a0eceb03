/*
 * Shows six delay lengths as a single-choice list and, when one is tapped, hands the chosen label
 * and its short code back to the target fragment. getItems supplies the labels, and the click
 * handler maps the tapped index to a code in the same order. It wraps both values in a
 * CustomerDialog and calls the target's onActivityResult directly, with RESULT_OK and the target
 * request code.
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

/**
 * 延期时间单选对话框，选中结果回传给目标Fragment
 */
public class PlanDelayTimeDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        //构建弹窗的具体内容
        return new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(getItems(), 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String dateValue = "";
                        // Index and code follow the order in getItems: tapping index 2 gives that
                        // label with the code 1H, and index 5 gives 7D.
                        switch (which) {
                            case 0:
                                dateValue = "10M";
                                break;
                            case 1:
                                dateValue = "30M";
                                break;
                            case 2:
                                dateValue = "1H";
                                break;
                            case 3:
                                dateValue = "6H";
                                break;
                            case 4:
                                dateValue = "1D";
                                break;
                            case 5:
                                dateValue = "7D";
                                break;
                            default:
                                break;
                        }
                        // Without a target fragment nothing is sent and the dialog stays open.
                        if (getTargetFragment() != null) {
                            CustomerDialog customerDialog=new CustomerDialog(getItems()[which],dateValue);

                            Intent intent = new Intent();
                            intent.putExtra("com.velvenor.managebuilding.ui.PlanDelayTimeDialogFragment.EXTRA_CONTENT", customerDialog);
                            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                            dialog.dismiss();
                        }

                    }
                }).create();

    }


    /**
     * Builds a new array on each call; its order must match the switch cases in the click handler.
     */
    private String[] getItems() {
        String[] strings = new String[6];
        strings[0] = "10分钟";
        strings[1] = "30分钟";
        strings[2] = "1小时";
        strings[3] = "6小时";
        strings[4] = "1天";
        strings[5] = "7天";

        return strings;
    }




}
