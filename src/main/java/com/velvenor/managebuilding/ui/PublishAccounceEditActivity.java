/*
 * Opens the editor for one announcement. It reads the serialized announcement detail from the
 * launching Intent under the edit fragment's EXTRA_VALUE key and passes it to
 * PublishAccounceEditFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.KnowledgeAnnounceList;

public class PublishAccounceEditActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        KnowledgeAnnounceList.KnowledgeAnnounceDetail detail = (KnowledgeAnnounceList.KnowledgeAnnounceDetail) getIntent().getSerializableExtra(PublishAccounceEditFragment.EXTRA_VALUE);
        return PublishAccounceEditFragment.newInstance(detail);
    }
}
