/*
 * Opens the detail screen for one announcement. It reads the serialized detail from the launching
 * Intent under the literal key "com.velvenor.managebuilding.ui.EXTRA_VALUE", so callers must use
 * that exact string rather than the edit fragment's constant, and passes the detail to
 * PublishAnnounceDetailFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.KnowledgeAnnounceList;

public class PublishAnnounceDetailActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        KnowledgeAnnounceList.KnowledgeAnnounceDetail detail = (KnowledgeAnnounceList.KnowledgeAnnounceDetail) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE");
        return PublishAnnounceDetailFragment.newInstance(detail);
    }
}
