/*
 * Shows a single-choice dialog with two localized labels, yes and not, and the first row
 * preselected. A tap is reported as a CustomerDialog whose value is "T" or "F". The item goes
 * first to the optional CallBack set through setCallBack. It is then packed into an Intent extra
 * and delivered to the target fragment's onActivityResult with RESULT_OK and the target request
 * code. The dialog dismisses itself only when a target fragment is set; with only a callback it
 * stays open after the tap.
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

public class IsOrNotDialogFragment extends DialogFragment {

    /**
     * The order here fixes the mapping used in onClick: index 0 becomes "T" and index 1 becomes
     * "F".
     */
    private int[] itemIds = {R.string.yes, R.string.not};

    /**
     * Sized from itemIds and refilled on every getItemLabels call, so labels follow the current
     * locale's resources.
     */
    private String[] itemLabels = new String[itemIds.length];

    private CallBack callBack;

    /**
     * Needs the fragment attached for getResources; it is only called from onCreateDialog, where
     * that holds.
     */
    private String[] getItemLabels() {

        for (int i = 0; i < itemIds.length; i++) {
            itemLabels[i] = getResources().getString(itemIds[i]);
        }

        return itemLabels;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(getItemLabels(), 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        CustomerDialog item = null;

                        switch (which) {
                            case 0:
                                item = new CustomerDialog(getResources().getString(itemIds[which]), "T");
                                break;
                            case 1:
                                item = new CustomerDialog(getResources().getString(itemIds[which]), "F");
                                break;
                            default:
                                break;
                        }

                        // The callback, when set, runs before any target fragment is told, and it
                        // receives null for any index other than 0 or 1.
                        if (callBack != null) callBack.onSelected(item);

                        Intent intent = new Intent();
                        // Receivers must read the item back with exactly this key string,
                        // including its package prefix.
                        intent.putExtra("com.velvenor.palmstudysystem.ui.IsOrNotDialogFragment.EXTRA_VALUE", item);

                        if (getTargetFragment() != null) {
                            getTargetFragment().onActivityResult(
                                    getTargetRequestCode(), Activity.RESULT_OK, intent);

                            dialog.dismiss();
                        }

                    }
                })
                .create();
    }

    /**
     * Returns this so the callback can be set while creating the fragment, as in new
     * IsOrNotDialogFragment().setCallBack(cb).
     */
    public IsOrNotDialogFragment setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public interface CallBack {
        void onSelected(CustomerDialog item);
    }
}
