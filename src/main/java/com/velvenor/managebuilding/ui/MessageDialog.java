/*
 * A plain information dialog whose title and text are carried in the fragment arguments.
 * newInstance passes an empty title. The single positive button has an empty handler, so pressing
 * it only closes the dialog.
 */
package com.velvenor.managebuilding.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.utils.MyStringUtil;

public class MessageDialog extends DialogFragment
{
    public static MessageDialog newInstance(String message)
    {
        return newInstanceWithTitle("", message);
    }

    /**
     * Stores both strings under class-specific keys that onCreateDialog reads back.
     */
    public static MessageDialog newInstanceWithTitle(String title, String message)
    {
        Bundle args = new Bundle();
        args.putString("com.velvenor.managebuilding.ui.MessageDialog.EXTRA_TITLE", title);
        args.putString("com.velvenor.managebuilding.ui.MessageDialog.EXTRA_VALUE", message);
        com.velvenor.managebuilding.ui.MessageDialog fragment = new com.velvenor.managebuilding
                .ui.MessageDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        String value = getArguments().getString("com.velvenor.managebuilding.ui.MessageDialog.EXTRA_VALUE");
        String title = getArguments().getString("com.velvenor.managebuilding.ui.MessageDialog.EXTRA_TITLE");
        // The empty title from newInstance counts as blank here, which gives the default
        // information title.
        title = MyStringUtil.isBlank(title) ? getString(R.string.title_information) : title;
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(value)
                .setPositiveButton(2131296804, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                    }
                })
                .create();
    }
}
