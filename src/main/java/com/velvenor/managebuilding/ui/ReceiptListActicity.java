/*
 * Hosts a new ReceiptListFragmenet as the activity's single fragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ReceiptListActicity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new ReceiptListFragmenet();
    }
}
