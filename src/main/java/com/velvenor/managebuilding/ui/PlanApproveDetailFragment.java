/*
 * Shows the read-only details of one plan: its content, kind, estimated time, the people involved,
 * registrar, registration date and attached file. The plan arrives through the arguments set by
 * newInstance and is read in onCreate. onCreateView then inflates the layout, binds the annotated
 * attachment row, looks up the other rows in initViews and fills all of them in bindData. That
 * order matters because bindData needs both the plan and every looked-up view. Tapping the
 * attachment's download control opens a download dialog for the plan's document path.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.RPlanManager;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class PlanApproveDetailFragment extends BaseFragment {
    @BindView(R.id.mTv_planDetail_extraFile_weekPlan)
    SingleLineViewNew mTv_extraFile_weekPlan;
    private SingleLineViewNew coopManView;
    private SingleLineViewNew excManView;
    private SingleLineViewNew planKindView;
    private MultiLinesViewNew planContentView;
    private SingleLineViewNew planTimeView;
    private SingleLineViewNew regDateView;
    private SingleLineViewNew regStaffView;
    private RPlanManager planManager;
    private SingleLineViewNew taskManView;

    public static PlanApproveDetailFragment newInstance(RPlanManager content) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.velvenor.managebuilding.ui.PlanApproveDetailFragment.EXTRA_CONTENT", content);
        PlanApproveDetailFragment pdf = new PlanApproveDetailFragment();
        pdf.setArguments(bundle);
        return pdf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(2131297887);
        // The plan must be in the arguments under this key, because bindData uses it without a
        // null check.
        this.planManager = (RPlanManager) getArguments().getSerializable("com.velvenor.managebuilding.ui.PlanApproveDetailFragment.EXTRA_CONTENT");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(2130969061, parent, false);
        ButterKnife.bind(this, view);
        initViews(view);
        bindData();
        return view;
    }

    private void initViews(View view) {
        this.planContentView = (MultiLinesViewNew) view.findViewById(R.id.planKindView);
        this.planKindView = (SingleLineViewNew) view.findViewById(R.id.slv_planKindView);
        this.planTimeView = (SingleLineViewNew) view.findViewById(R.id.slv_planEsteTime);
        this.taskManView = (SingleLineViewNew) view.findViewById(R.id.slv_person);
        this.excManView = (SingleLineViewNew) view.findViewById(R.id.slv_executor);
        this.coopManView = (SingleLineViewNew) view.findViewById(R.id.slv_cooperate);
        this.regStaffView = (SingleLineViewNew) view.findViewById(R.id.registrar);
        this.regDateView = (SingleLineViewNew) view.findViewById(R.id.slv_recordDate);
    }

    private void bindData() {
        this.planContentView.setTextContent(this.planManager.getPlanContentDesc());
        this.planKindView.setTextContent(this.planManager.getPlanKindName());
        this.planTimeView.setTextContent(this.planManager.getPlanEsteTime());
        this.taskManView.setTextContent(this.planManager.getTaskManName());
        this.excManView.setTextContent(this.planManager.getExcManName());
        this.coopManView.setTextContent(this.planManager.getCoopManNames());
        this.regStaffView.setTextContent(this.planManager.getRegStaffName());
        this.regDateView.setTextContent(this.planManager.getRegDate());
        // Only the file-name part of the document path is displayed; the full path stays on the
        // plan and is what the download dialog receives.
        this.mTv_extraFile_weekPlan.setTextContent(FileUtil.getFileName(this.planManager.getDocPath()));
        this.mTv_extraFile_weekPlan.setOnClickDownloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The displayed file name is the test for whether an attachment exists, so an
                // empty name makes the tap do nothing.
                if (!TextUtils.isEmpty(PlanApproveDetailFragment.this.mTv_extraFile_weekPlan.getTextContent())) {
                    PlanApproveDetailFragment.this.showDialog(ExtraDownLoadDialogFragment.newInstance("", PlanApproveDetailFragment.this.planManager.getDocPath()));
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 16908332:
                // For this item id, up navigation happens only when the activity declares a
                // parent; in every case the item is then passed on to the base class.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                    break;
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
