package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CheckOverChildListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return CheckOverListFragment.newTodoInstance(getIntent().getStringExtra("com.velvenor.managebuilding.ui.CheckOverListFragment.EXTRA_PID"), getIntent().getStringExtra("com.velvenor.managebuilding.ui.CheckOverListFragment.EXTRA_DATASTATUS"), getIntent().getStringExtra("com.velvenor.managebuilding.ui.CheckOverListFragment.EXTRA_OVERTIMETYPE"), "todo");
    }
}
