/*
 * Reads the forum answer passed in the launching intent under the EXTRA_VALUE key and shows its
 * author in a KnowledgeForumPersonInfoFragment built from it.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CompanyForumAnswer;

public class KnowledgeForumPersonInfoActicity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        CompanyForumAnswer.actualObject post = (CompanyForumAnswer.actualObject) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE");
        return KnowledgeForumPersonInfoFragment.newInstance(post);
    }
}
