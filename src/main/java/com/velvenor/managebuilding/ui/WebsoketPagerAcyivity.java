/*
 * Hosts ChatGroupListFragment, built from mBaseParams, and holds the WebSoketManger instance for
 * the life of the screen. Both the back key and the toolbar home button finish the activity and
 * then release the socket through releaseSocket, which closes the manager's socket and destroys
 * the shared instance.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.velvenor.managebuilding.entity.WebSoketManger;

public class WebsoketPagerAcyivity extends SingleFragmentActivity {

    private WebSoketManger webSocketManager;
    @Override
    protected Fragment createFragment() {
        return ChatGroupListFragment.newInstance(mBaseParams, new ChatGroupListFragment());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The manager is obtained before super.onCreate runs.
        webSocketManager = WebSoketManger.newInstance(getApplicationContext());
        super.onCreate(savedInstanceState);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the back key consumes it, so finish and releaseSocket replace the
        // default back handling; other keys go to the superclass.
        boolean retVal = true;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:// 退出页面
                finish();
                releaseSocket();
                break;

            default:
                retVal = super.onKeyDown(keyCode, event);
                break;
        }
        return retVal;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // Same release path as the back key, so both ways out close the socket.
                releaseSocket();
                break;

            default:
                retVal = super.onOptionsItemSelected(item);
                break;

        }

        return retVal;
    }
    /**
     * Returns false when no manager exists. Otherwise it closes the manager's socket, then
     * destroys the instance.
     */
    private boolean releaseSocket() {
        if (webSocketManager == null) {
            return false;
        }
        // The socket is closed before the instance is destroyed, while the manager can still hand
        // it out.
        webSocketManager.getMwebSocket().close();
        WebSoketManger.dstroyInstance();
        return true;
    }
}
