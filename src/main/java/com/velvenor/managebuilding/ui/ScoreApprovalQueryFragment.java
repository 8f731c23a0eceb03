/*
 * Shows a form for the approval list's filters and returns them to the caller. onCreate reads the
 * starting values from the ExtraValueContent argument, and initView shows them in the bound rows
 * and wires their clicks. onClick opens a date dialog, the status dialog or a person search, each
 * with its own request code. onActivityResult stores what comes back and updates the row text. The
 * OK menu item packs every field into a new ExtraValueContent and finishes the activity with
 * RESULT_OK. The fragment must be built through newInstance, because onCreate reads its arguments.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class ScoreApprovalQueryFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The same key names the fragment argument and the result Intent extra, so the list fragment
     * and this one exchange filters under one name.
     */
    protected final static String EXTRA_CONTENT = ScoreApprovalQueryFragment.class.getSimpleName() + "EXTRA_CONTENT";
    @BindView(R.id.tvStartDate)
    SingleLineViewNew tvStartDate;
    @BindView(R.id.tvEndDate)
    SingleLineViewNew tvEndDate;
    @BindView(R.id.tvSendFileType)
    SingleLineViewNew tvDataStatus;
    @BindView(R.id.tvScoreStaff)
    SingleLineViewNew tvScoreStaff;
    @BindView(R.id.tvScoredStaff)
    SingleLineViewNew tvScoredStaff;
    /**
     * Each filter keeps a code that is sent to the server and a name shown in the form, and the
     * two are always updated together.
     */
    private String beginDate, endDate, dataStatusCode, dataStatusName, scorerJobCode, scorerName, scoredJobCode, scoredName;
    /**
     * Request codes 0 to 4 are distinct, so onActivityResult can tell which row a result belongs
     * to. The two date codes share one handling branch.
     */
    private int beginDateRequest = 0, endDateRequest = 1, scoreStaffRequest = 2, scoredStaffRequest = 3, dataStatusRequest = 4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(2131298068);
        // The arguments must hold EXTRA_CONTENT, as newInstance puts it there. Without it, content
        // is null and the reads below fail.
        ExtraValueContent content = (ExtraValueContent) getArguments().getSerializable(EXTRA_CONTENT);
        beginDate = content.getExtName1();
        endDate = content.getExtName2();
        dataStatusCode = content.getExtCode3();
        dataStatusName = content.getExtName3();
        scorerJobCode = content.getExtCode4();
        scorerName = content.getExtName4();
        scoredJobCode = content.getExtCode5();
        scoredName = content.getExtName5();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131820562, menu);
        // menu_customer_relation_add_department also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_item_save, R.id.menu_confirm);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the OK item is handled here. All others, including home, go to the base class.
        boolean result = false;
        switch (item.getItemId()) {
            case R.id.menu_item_ok:
                returnResult();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Every field is written, changed or not, so the caller can overwrite all of its filters from
     * this one object.
     */
    private void returnResult() {
        ExtraValueContent content = new ExtraValueContent();
        content.setExtName1(beginDate);
        content.setExtName2(endDate);
        content.setExtName3(dataStatusName);
        content.setExtCode3(dataStatusCode);
        content.setExtName4(scorerName);
        content.setExtCode4(scorerJobCode);
        content.setExtName5(scoredName);
        content.setExtCode5(scoredJobCode);
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CONTENT, content);
        // The result goes to the hosting activity, whose caller receives it under the request code
        // it used, which is 0 from the list fragment.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife fills the @BindView fields from the view the base class built.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected int initLayoutId() {
        return 2130969138;
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        // The rows show the names of the current filters, not their codes.
        tvStartDate.setTextContent(beginDate);
        tvEndDate.setTextContent(endDate);
        tvDataStatus.setTextContent(dataStatusName);
        tvScoreStaff.setTextContent(scorerName);
        tvScoredStaff.setTextContent(scoredName);
        tvStartDate.setOnClickContentListener(this);
        tvEndDate.setOnClickContentListener(this);
        tvDataStatus.setOnClickContentListener(this);
        tvScoreStaff.setOnClickContentListener(this);
        tvScoredStaff.setOnClickContentListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched on the clicked view's tag, which is matched against the row ids. A
        // view without an Integer tag, or with an unlisted one, does nothing.
        if (v.getTag() instanceof Integer) {
            switch ((Integer) v.getTag()) {
                case R.id.tvStartDate:
                    showDialog(new BaseYMDTimeDialogFragment(), beginDateRequest);
                    break;
                case R.id.tvEndDate:
                    showDialog(new BaseYMDTimeDialogFragment(), endDateRequest);
                    break;
                case R.id.tvSendFileType:
                    // The status choice comes back to onActivityResult under dataStatusRequest.
                    showDialog(new ScoreApprovalStatusDialogFragment(), dataStatusRequest);
                    break;
                case R.id.tvScoreStaff:
                    openPersonSearch(scoreStaffRequest, scorerJobCode);
                    break;
                case R.id.tvScoredStaff:
                    openPersonSearch(scoredStaffRequest, scoredJobCode);
                    break;
            }
        }
    }

    private void openPersonSearch(int request, String jobCode) {
        Intent intent = new Intent(getActivity(), SearchPersonMultipleActicity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
        // The current job code goes along with the search. The answer comes back under the given
        // request code as a name and a job code.
        intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", jobCode);
        startActivityForResult(intent, request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == beginDateRequest || requestCode == endDateRequest) {
                // Both date dialogs return a Date, which is formatted as a four-digit year,
                // two-digit month and two-digit day joined by dashes.
                String date = MyDateUtil.formatWithPattern((Date) data
                                .getSerializableExtra("com.velvenor.managebuilding.ui.extra_date"),
                        "yyyy-MM-dd");
                if (requestCode == beginDateRequest) {
                    beginDate = date;
                    tvStartDate.setTextContent(date);
                }
                if (requestCode == endDateRequest) {
                    endDate = date;
                    tvEndDate.setTextContent(date);
                }
            }
            // The name and job code from the person search replace the scorer or scored filter
            // together.
            if (requestCode == scoreStaffRequest || requestCode == scoredStaffRequest) {
                String name = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME");
                String jobCode = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
                if (requestCode == scoreStaffRequest) {
                    scorerJobCode = jobCode;
                    scorerName = name;
                    tvScoreStaff.setTextContent(name);
                }
                if (requestCode == scoredStaffRequest) {
                    scoredJobCode = jobCode;
                    scoredName = name;
                    tvScoredStaff.setTextContent(name);
                }
            }
            if (requestCode == dataStatusRequest) {
                // From the status dialog's CustomerDialog, getId gives the status code sent to the
                // server and getName gives its label. The first choice carries an empty code.
                CustomerDialog dialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.ScoreApprovalStatusDialogFragment.EXTRA_DATA_STATUS");
                dataStatusCode = dialog.getId();
                dataStatusName = dialog.getName();
                tvDataStatus.setTextContent(dialog.getName());
            }
        }
    }

    /**
     * Stores the filters under EXTRA_CONTENT as the argument onCreate reads.
     */
    public static ScoreApprovalQueryFragment newInstance(ExtraValueContent content) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CONTENT, content);
        ScoreApprovalQueryFragment fragment = new ScoreApprovalQueryFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
