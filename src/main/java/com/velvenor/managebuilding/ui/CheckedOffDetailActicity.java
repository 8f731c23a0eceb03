/*
 * Opens the leave detail screen: it reads the list entry serialized into the launching intent and
 * hosts a CheckedOffdetailFragment built from that entry.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CheckedOffList;

/**
 * 修假单详情页
 */

public class CheckedOffDetailActicity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        Intent intent=getIntent();
        CheckedOffList.ListContent content= (CheckedOffList.ListContent) intent.getSerializableExtra("com.velvenor.managebuilding.ui.CheckedOffdetailFragment.EXTRA_VALUE");
        return CheckedOffdetailFragment.newInstance(content);
    }
}
