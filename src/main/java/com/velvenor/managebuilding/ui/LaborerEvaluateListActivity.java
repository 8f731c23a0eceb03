/*
 * Hosts the laborer evaluation list by passing this activity's mBaseParams and a fresh
 * LaborerEvaluateListFragment to LaborerEvaluateListFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * Description 劳务人员评论列表Activity
 */
public class LaborerEvaluateListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return LaborerEvaluateListFragment.newInstance(mBaseParams,new LaborerEvaluateListFragment());
    }
}
