/*
 * Hosts a CompanyWeiboReplyFragment built from the launching intent's topic id, answer object and
 * request type, read under the fragment's own extra keys.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CompanyForumAnswer;

public class CompanyWeiboReplyActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return CompanyWeiboReplyFragment.newInstance(getIntent().getStringExtra(CompanyWeiboReplyFragment.EXTRA_ITEM),
                (CompanyForumAnswer.actualObject) getIntent().getSerializableExtra(CompanyWeiboReplyFragment.EXTRA_VALUE),
                getIntent().getStringExtra(CompanyWeiboReplyFragment.REQUEST_TYPE));
    }
}
