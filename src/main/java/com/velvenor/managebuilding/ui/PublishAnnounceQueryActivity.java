/*
 * Hosts PublishAnnounceQueryFragment and passes on the ExtraValueContent that the launching intent
 * carries under the fragment's EXTRA_CONTENT key, so filter values chosen earlier fill the form
 * again.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ExtraValueContent;

/**
 * 发布公告筛选条件页面
 */

public class PublishAnnounceQueryActivity extends SingleFragmentActivity {

    private ExtraValueContent extraContent;

    @Override
    protected Fragment createFragment() {
        extraContent = (ExtraValueContent) getIntent().getSerializableExtra(PublishAnnounceQueryFragment.
                EXTRA_CONTENT);
        return PublishAnnounceQueryFragment.newInstance(extraContent);
    }
}
