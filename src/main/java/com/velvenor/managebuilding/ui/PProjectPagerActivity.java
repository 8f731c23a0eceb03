/*
 * Hosts four tabbed project pages for one project record, pairing each title from createTitle with
 * the fragment built by the matching createFragment method in the same order. The first tab gets
 * the activity's params unchanged. The other three each re-read the params from the launching
 * intent, take the RProjectStore item inside and pass on only its id, its status and a read-only
 * flag worked out by isReadOnly.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.RProjectStore;
import com.velvenor.managebuilding.utils.MyStringUtil;

public class PProjectPagerActivity extends BasePagerActivity {
    @Override
    protected Fragment createFragmentOne() {
        // Receives mBaseParams as the base class holds it, unlike the other tabs, which rebuild
        // theirs from the intent.
        return PProjectLedgerDetailFragment.newInstance(mBaseParams, new PProjectLedgerDetailFragment());
    }

    @Override
    protected Fragment createFragmentTwo() {
        ProjectCollectOriginal projectCollectOriginal = new ProjectCollectOriginal();
        ProjectCollectOriginal.ProjectCollectContent content = projectCollectOriginal.new ProjectCollectContent();
        // Requires the intent to carry a BaseParams extra whose item is an RProjectStore; a
        // missing extra or another item type fails here or in the cast below.
        mBaseParams = (BaseParams) getIntent().getSerializableExtra(BaseFragment.EXTRA_PARAMS);
        RProjectStore item = (RProjectStore) mBaseParams.getItem();
        BaseParams<Object> params = new BaseParams<Object>();
        params.setId(item.getId());
        params.setDataStatus(item.getProjectStatus());
        params.setReadOnly(isReadOnly(item));
        return ProjectDocumentListFragment.newInstance(params, new ProjectDocumentListFragment());
    }

    @Override
    public Fragment createFragmentThree() {
        ProjectCollectOriginal projectCollectOriginal = new ProjectCollectOriginal();
        ProjectCollectOriginal.ProjectCollectContent content = projectCollectOriginal.new ProjectCollectContent();
        mBaseParams = (BaseParams) getIntent().getSerializableExtra(BaseFragment.EXTRA_PARAMS);
        RProjectStore item = (RProjectStore) mBaseParams.getItem();
        BaseParams<Object> params = new BaseParams<Object>();
        params.setId(item.getId());
        params.setDataStatus(item.getProjectStatus());
        params.setReadOnly(isReadOnly(item));
        return ProjectStageRemindListFragment.newInstance(params, new ProjectStageRemindListFragment());
    }

    @Override
    public Fragment createFragmentFour() {
        ProjectCollectOriginal projectCollectOriginal = new ProjectCollectOriginal();
        ProjectCollectOriginal.ProjectCollectContent content = projectCollectOriginal.new ProjectCollectContent();
        mBaseParams = (BaseParams) getIntent().getSerializableExtra(BaseFragment.EXTRA_PARAMS);
        RProjectStore item = (RProjectStore) mBaseParams.getItem();
        BaseParams<Object> params = new BaseParams<Object>();
        params.setId(item.getId());
        params.setDataStatus(item.getProjectStatus());
        params.setReadOnly(isReadOnly(item));
        return ProjectCompetitorListFragment.newInstance(params, new ProjectCompetitorListFragment());
    }

    /**
     * Pages are editable only while the status matches "new" or "newback" ignoring case; any other
     * status, e.g. "closed", yields true (read-only).
     */
    private boolean isReadOnly(RProjectStore item) {
        return !(MyStringUtil.equalsTrimmedIgnoreCase("new", item.getProjectStatus())
                || MyStringUtil.equalsTrimmedIgnoreCase("newback", item.getProjectStatus()));
    }

    @Override
    protected int[] createTitle() {
        // Order must match createFragmentOne to createFragmentFour, since the title at position n
        // labels fragment n.
        return new int[]{R.string.projectStartInfo, R.string.projectDocument, R.string.projectProgress,
                R.string.projectStartCompetitor};
    }

    @Override
    protected int setTabMode() {
        return 0;
    }
}
