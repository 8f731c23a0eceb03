/*
 * Hosts one TaskListFragment built from the menu id in the launching intent, which defaults to -1
 * when the extra is absent.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

public class TaskListActivity extends SingleFragmentActivity {
    // 当前应用的菜单ID
    private int menuId ;
    @Override
    protected Fragment createFragment() {
        // 获取当前传递过来的菜单ID
        Intent intent = getIntent();
        menuId = intent.getIntExtra("com.velvenor.managebuilding.Fragment.MENU_ID", -1);
        return TaskListFragment.createWithMenuId(menuId);
    }

}
