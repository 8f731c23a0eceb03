package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ExtraValueContent;

/**
 * Passes the filter values sent under EXTRA_CONTENT_KEY by the list screen on to the query fragment.
 */
public class CompanyEventsQueryActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        Intent intent = getIntent();
        ExtraValueContent valueContent = (ExtraValueContent) intent.getSerializableExtra
                (CompanyEventsQueryFragment.EXTRA_CONTENT_KEY);
        return CompanyEventsQueryFragment.newInstance(valueContent);
    }
}
