/*
 * Message screen with three pages: received list, sent list and a compose page, each fragment kept
 * in a field. When the compose fragment reports a sent message through its callback, the activity
 * calls setNavigateTo(1) and reloads the sent list. An EXTRA_REPLY extra equal to VALUE_REPLY also
 * triggers setNavigateTo(1) at creation. The fixed title is always the message title, whatever the
 * caller passes.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;

public class MessagePagerActivity extends BasePagerActivity implements MessageSendFragment.Callbacks
{
    private int[] titles = {R.string.title_message_list, R.string.toast_replied_success, R
            .string.title_send_message};

    private MessageReceiveListFragment receiveListFragment;

    private MessageSendListFragment sendListFragment;

    private MessageSendFragment sendFragment;

    @Override
    protected Fragment createFragmentOne()
    {
        receiveListFragment = new MessageReceiveListFragment();
        return receiveListFragment;
    }

    @Override
    protected Fragment createFragmentTwo()
    {
        sendListFragment = new MessageSendListFragment();
        return sendListFragment;
    }

    @Override
    public Fragment createFragmentThree()
    {
        sendFragment = new MessageSendFragment();
        return sendFragment;
    }

    @Override
    protected int[] createTitle()
    {
        return titles;
    }

    @Override
    public void onMessageSent()
    {
        // sendListFragment is assigned in createFragmentTwo, so this callback relies on that page
        // having been created.
        setNavigateTo(1);
        sendListFragment.reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String value = getIntent().getStringExtra("com.velvenor.managebuilding.ui.EXTRA_REPLY");
        if (value != null && value.equals("com.velvenor.managebuilding.ui.VALUE_REPLY"))
        {
            setNavigateTo(1);
        }
    }

    @Override
    protected void setFixedTitle(boolean isFixedTitle, String fixedTitle)
    {
        // The arguments are ignored; the base method always receives true and the message title.
        super.setFixedTitle(true, getString(R.string.title_message));
    }
}
