/*
 * Hosts a MessageSendFragment that is wrapped with this activity's mBaseParams, and listens for
 * its Callbacks. When a message is sent successfully, onMessageSent closes the screen.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

/**
 * 发送短信界面
 */
public class MessageSendActivity extends SingleFragmentActivity implements MessageSendFragment.Callbacks {

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new MessageSendFragment());
    }

    @Override
    public void onMessageSent() {
        finish();
    }
}
