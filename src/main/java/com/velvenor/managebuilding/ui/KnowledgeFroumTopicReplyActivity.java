/*
 * Hosts the topic reply fragment, passing on the item string, the answer object and the request
 * type from its launch intent; the answer is null when that extra is absent.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CompanyForumAnswer;

public class KnowledgeFroumTopicReplyActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return KnowledgeFroumTopicReplyFragment.newInstance(getIntent().getStringExtra(
                "com.velvenor.managebuilding.ui.EXTRA_ITEM"),
                (CompanyForumAnswer.actualObject) getIntent().getSerializableExtra(
                        "com.velvenor.managebuilding.ui.EXTRA_VALUE"),
                getIntent().getStringExtra("com.velvenor.managebuilding.ui.REQUEST_TYPE"));
    }
}
