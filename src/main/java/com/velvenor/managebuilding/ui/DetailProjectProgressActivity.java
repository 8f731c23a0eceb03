/*
 * Shows a project stage's progress as a three-page pager. onCreate takes the stage progress, the
 * project record and a pm id from the intent. It derives projectId and stageName from the progress
 * and builds a CustomerDialog from them before the base onCreate runs. The fragment factory
 * methods then build a plan-progress detail list, a progress-note list and a stage property list
 * from that state, and titleIds supplies the titles.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.PlanProgressParams;
import com.velvenor.managebuilding.entity.ProgressNoteParams;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ProjectProgressOriginal;

public class DetailProjectProgressActivity extends BasePagerActivity {
    /**
     * Three title resources, returned unchanged by createTitle.
     */
    private int[] titleIds = new int[]{
            R.string.titlePlanProgressDetail,
            R.string.titleProgressNoteList,
            R.string.title_property_list
    };
    private ProjectProgressOriginal.ProjectProgressSuper progress;
    private ProjectCollectOriginal.ProjectCollectContent projectContent;
    private String projectId = "";
    private String stageName = "";
    private CustomerDialog customerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read under keys built on DetailProjectProgressFragment's name, so the caller
        // must use those exact strings.
        progress = (ProjectProgressOriginal.ProjectProgressSuper) getIntent().getSerializableExtra(
                "com.velvenor.managebuilding.ui.DetailProjectProgressFragment.EXTRA_CONTENT");
        String pmId = getIntent().getStringExtra(
                "com.velvenor.managebuilding.ui.DetailProjectProgressFragment.EXTRA_PM_ID");
        projectContent = (ProjectCollectOriginal.ProjectCollectContent) getIntent().getSerializableExtra(
                "com.velvenor.managebuilding.ui.DetailProjectProgressFragment.EXTRA_PROJECT");
        getIntent().getStringExtra("com.velvenor.managebuilding.ui.DetailProjectProgressFragment.EXTRA_PROJECT_ID");
        getIntent().getStringExtra("com.velvenor.managebuilding.ui.DetailProjectProgressFragment.EXTRA_PROJECT_NAME");
        // progress must be present in the intent, since its id and stage name are read from it
        // directly.
        this.projectId = progress.getId();
        this.stageName = progress.getStageName();
        customerDialog = new CustomerDialog(pmId, progress.getChargeManId(), progress.getRealDataStatus(),
                this.projectId, this.stageName);
        // Called last, so every field the factory methods read is set before any base-class work
        // in this call runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragmentOne() {
        // Both list pages go through BaseListFragment.newInstance, which gets the params object
        // together with the list fragment to show.
        return BaseListFragment.newInstance(new PlanProgressParams(progress, projectContent)
                , new PlanProgressDetailFragment());
    }

    @Override
    protected Fragment createFragmentTwo() {
        return BaseListFragment.newInstance(new ProgressNoteParams(0, null, progress),
                new ProgressNoteListFragment());
    }

    @Override
    public Fragment createFragmentThree() {
        return StageDefinePropertyListFragment.createWithDialog(customerDialog);
    }

    @Override
    protected int[] createTitle() {
        return titleIds;
    }
}
