/*
 * Hosts the knowledge-document home fragment, passing it mBaseParams from SingleFragmentActivity.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * description: 知识公文首页
 */
public class KnowledgeAnnounceInfoActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return KnowledgeAnnounceInfoFragment.newInstance(mBaseParams, new KnowledgeAnnounceInfoFragment());
    }
}
