/*
 * Hosts a WebsoketChatNewFragment that newInstance sets up from the inherited mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ChatSingleActivity extends SingleFragmentActivity{
    @Override
    protected Fragment createFragment() {
        return WebsoketChatNewFragment.newInstance(mBaseParams, new WebsoketChatNewFragment());
    }
}
