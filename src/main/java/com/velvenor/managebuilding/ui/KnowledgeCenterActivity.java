/*
 * Hosts the knowledge center screen by passing this activity's base parameters into a new
 * KnowledgeCenterFrament.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * 知识中心Activity
 */
public class KnowledgeCenterActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return KnowledgeCenterFrament.newInstance(mBaseParams,new KnowledgeCenterFrament());
    }
}
