package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ExtraValueContent;

public class TodoQueryActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        ExtraValueContent extraValueContent = (ExtraValueContent) getIntent().
                getSerializableExtra("com.velvenor.managebuilding.ui.ToDoQueryFragment.EXTRA_CONTENT");
        // A missing variant falls back to 0, and missing content stays null, which leaves the form
        // empty.
        int queryFrom = getIntent().getIntExtra("com.velvenor.managebuilding.ui.ToDoQueryFragment.EXTRA_FROM", 0);
        return ToDoQueryFragment.createWithArgs(extraValueContent, queryFrom);
    }
}
