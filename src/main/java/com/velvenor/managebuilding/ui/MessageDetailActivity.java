/*
 * Hosts MessageDetailFragment for the message and type passed in the launching intent. The type
 * defaults to 1 when the extra is absent, and a missing message is passed on as null.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.Message;

public class MessageDetailActivity extends SingleFragmentActivity
{
    private Message message;

    @Override
    protected Fragment createFragment()
    {
        int type = getIntent().getIntExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE", 1);
        message = (Message) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.extra_message");
        return MessageDetailFragment.newInstance(message, type);
    }
}
