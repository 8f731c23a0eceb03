package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CheckOutChildListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return CheckOutListFragment.newInstanceWithFrom(getIntent().getStringExtra("com.velvenor.managebuilding.ui.CheckOutListFragment.EXTRA_PID"),
                getIntent().getStringExtra("com.velvenor.managebuilding.ui.CheckOutListFragment.EXTRA_DATASTATUS"),
                getIntent().getStringExtra("com.velvenor.managebuilding.ui.CheckOutListFragment.EXTRA_IFLATERWRITE"),
                "todo");
    }
}
