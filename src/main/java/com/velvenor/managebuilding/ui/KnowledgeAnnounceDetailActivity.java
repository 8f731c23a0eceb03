/*
 * Shows one knowledge announcement as two pages of a BasePagerActivity. The first is its detail
 * page; the second is a child list for the announcement's id with the flag "T". Page titles come
 * from createTitle in the same order. The announcement is read from the launching Intent's
 * EXTRA_VALUE extra.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.KnowledgeAnnounceList;

public class KnowledgeAnnounceDetailActivity extends BasePagerActivity {
    private KnowledgeAnnounceList.KnowledgeAnnounceDetail announceDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the field is already set if the base class builds the
        // pages during its own onCreate.
        announceDetail = (KnowledgeAnnounceList.KnowledgeAnnounceDetail) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragmentOne() {
        return KnowledgeAnnounceDetailFragment.newInstance(announceDetail);
    }

    @Override
    protected Fragment createFragmentTwo() {
        return CompanyEventsChildListFragment.newInstance(announceDetail.getId(), "T");
    }

    @Override
    protected int[] createTitle() {
        return new int[]{R.string.knowledgeAnnounceDetail, R.string.businessProcess};
    }
}
