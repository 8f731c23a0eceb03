/*
 * Hosts SearchDepatrtCollectFragment and passes it the DeptSearchContent read from the launching
 * intent.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.DeptSearchContent;

public class SearchDepatrtCollectActivity extends SingleFragmentActivity {
    private String deptCode = "";
    private String deptName = "";
    private String searchText = "";
    private String remark = "";
    private DeptSearchContent searchContent;

    @Override
    protected Fragment createFragment() {
        // The launcher must use this fixed extra key; if the extra is absent, the fragment
        // receives null.
        searchContent = (DeptSearchContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.SearchDepatrtCollectFragment.EXTRA_VLAUE");
        return SearchDepatrtCollectFragment.newInstance(searchContent);
    }
}
