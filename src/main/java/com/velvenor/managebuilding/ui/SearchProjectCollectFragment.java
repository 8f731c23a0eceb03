/*
 * A project report search form. The filters arrive as a ProjectSearchContent argument, are copied
 * into string fields in onCreate, and are shown once the views are bound. Image buttons open
 * either an activity (customer list with request 0, person search with request 8) or a picker
 * dialog targeted at this fragment, whose request code equals its flag (2, 3, 4, 9).
 * onActivityResult writes each choice into both the field and its view. The commit item reads the
 * typed project name, packs all fields into a new ProjectSearchContent and returns it as the
 * activity result.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.ProjectSearchContent;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.Date;

public class SearchProjectCollectFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument key for the incoming filters. The commit result uses a different key, which the
     * receiving screen must read.
     */
    static final String EXTRA_CONTENT =
            "com.velvenor.managebuilding.entity.SearchProjectCollectFragment.EXTRA_CONTENT";

    /**
     * The incoming filters. The string fields below are the working copy that onActivityResult
     * updates and submitResult sends back.
     */
    private ProjectSearchContent content;
    private String customerId = "";
    private String customerName = "";
    private String projectState = "";
    private String projectStateName = "";
    private String startDateBegin = "";
    private String startDateEnd = "";
    private String projectName = "";
    private String pmId = "";
    private String pmName = "";
    private String projectKindName = "";
    private String projectKindCode = "";

    private TextView customerNameView;
    private ImageView customerNameButton;
    private TextView projectStateView;
    private ImageView projectStateButton;
    private TextView startDateBeginView;
    private ImageView startDateBeginButton;
    private TextView startDateEndView;
    private ImageView startDateEndButton;
    private EditText projectNameInput;
    private TextView pmNameView;
    private ImageView pmNameButton;
    private TextView projectKindNameView;
    private ImageView projectKindButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host activity is cast to BaseVolleyActivity for its action bar, so this fragment can
        // only live in such an activity. The up arrow is shown only when a parent activity is
        // declared.
        setHasOptionsMenu(true);
        if (NavUtils.getParentActivityName(getActivity()) != null) {
            ((BaseVolleyActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((BaseVolleyActivity) getActivity()).getSupportActionBar().setTitle(R.string.projectReportSearch);
        // Fields are loaded here, before onCreateView, so showValues finds them filled. The
        // argument must be non-null, since loadContent reads from it directly.
        content = (ProjectSearchContent) getArguments().getSerializable(EXTRA_CONTENT);
        loadContent(content);
        super.onCreate(savedInstanceState);
    }

    /**
     * Copies each value one to one; the project name is later overwritten from the text box at
     * submit time.
     */
    private void loadContent(ProjectSearchContent content2) {
        customerId = content2.getCustomerId();
        customerName = content2.getCustomerName();
        projectState = content2.getProjectState();
        projectStateName = content2.getProjectStateName();
        startDateBegin = content2.getStartDateBegin();
        startDateEnd = content2.getStartDateEnd();
        projectName = content2.getProjectName();
        pmId = content2.getPmId();
        pmName = content2.getPmName();
        projectKindName = content2.getProjectKindName();
        projectKindCode = content2.getProjectKindCode();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_stay_task_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up navigation happens only when a parent activity is declared; otherwise the press
            // does nothing here.
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menuItemCommit:
                submitResult();
                break;
        }
        // Both handled cases still return the superclass result rather than true.
        return super.onOptionsItemSelected(item);
    }

    private void submitResult() {
        // The project name is the only typed field and is read only here, so edits reach the
        // result only on commit.
        projectName = projectNameInput.getText().toString();
        Intent intent = new Intent();
        // The argument order must match the ProjectSearchContent constructor, since every
        // parameter is a String and a swap would still compile.
        intent.putExtra("com.velvenor.managebuilding.entity.ProjectCollectListFragment.EXTRA_CONTENT",
                new ProjectSearchContent(customerId, customerName, projectState, projectStateName,
                        startDateBegin, startDateEnd, projectName, pmId, pmName, projectKindName,
                        projectKindCode));
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_project_collect, container, false);
        bindViews(v);
        return v;
    }

    /**
     * Only the image buttons get click listeners. The text views just display values, and
     * showValues fills them after binding.
     */
    private void bindViews(View v) {
        customerNameView = (TextView) v.findViewById(R.id.et_customerName);
        customerNameButton = (ImageView) v.findViewById(R.id.iv_customerName);
        projectStateView = (TextView) v.findViewById(R.id.et_projectState);
        projectStateButton = (ImageView) v.findViewById(R.id.iv_projectState);
        startDateBeginView = (TextView) v.findViewById(R.id.et_startDateBegin);
        startDateBeginButton = (ImageView) v.findViewById(R.id.iv_startDateBegin);
        startDateEndView = (TextView) v.findViewById(R.id.et_startDateEnd);
        startDateEndButton = (ImageView) v.findViewById(R.id.iv_startDateEnd);
        projectNameInput = (EditText) v.findViewById(R.id.et_project_name);
        pmNameView = (TextView) v.findViewById(R.id.et_pmName);
        pmNameButton = (ImageView) v.findViewById(R.id.iv_pm_name);
        projectKindNameView = (TextView) v.findViewById(R.id.et_projectKindName);
        projectKindButton = (ImageView) v.findViewById(R.id.iv_projectKind);

        customerNameButton.setOnClickListener(this);
        projectStateButton.setOnClickListener(this);
        startDateBeginButton.setOnClickListener(this);
        startDateEndButton.setOnClickListener(this);
        pmNameButton.setOnClickListener(this);
        projectKindButton.setOnClickListener(this);

        showValues();
    }

    private void showValues() {
        customerNameView.setText(customerName);
        projectStateView.setText(projectStateName);
        startDateBeginView.setText(startDateBegin);
        startDateEndView.setText(startDateEnd);
        projectNameInput.setText(projectName);
        pmNameView.setText(pmName);
        projectKindNameView.setText(projectKindName);
    }

    @SuppressWarnings("IfCanBeSwitch")
    @Override
    public void onClick(View v) {
        // The request code given to each launch or picker is what onActivityResult dispatches on,
        // so the codes must stay in step between the two methods.
        if (v.getId() == R.id.iv_customerName) {
            Intent intent = new Intent(getActivity(),
                    CustomerListChooseActivity.class);
            startActivityForResult(intent, 0);
        } else if (v.getId() == R.id.iv_projectState) {
            showPicker(2);
        } else if (v.getId() == R.id.iv_startDateBegin) {
            showPicker(3);
        } else if (v.getId() == R.id.iv_startDateEnd) {
            showPicker(4);
        } else if (v.getId() == R.id.iv_projectKind) {
            showPicker(9);
        } else if (v.getId() == R.id.iv_pm_name) {
            Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
            intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                    "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
            startActivityForResult(intent, 8);
        }
    }

    /**
     * The flag both selects the dialog and becomes the target request code, so the dialog's result
     * returns to onActivityResult under the same number. Flags 3 and 4 build the same date dialog
     * and differ only in that code, which decides whether the begin or end date is set.
     */
    private void showPicker(int flag) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        DialogFragment dialog = null;
        switch (flag) {
            case 1:
                dialog = ProjectPropertyDialogFrament
                        .newInstance(ProjectPropertyDialogFrament.projectPropertyKey);
                break;
            case 2:
                dialog = new ProjectStagesDialogFragment();
                break;
            case 3:
                dialog = new BaseYMDTimeDialogFragment();
                break;
            case 4:
                dialog = new BaseYMDTimeDialogFragment();
                break;
            case 6:
                dialog = new BaseYMDTimeDialogFragment();
                break;
            case 7:
                dialog = new BaseYMDTimeDialogFragment();
                break;
            case 9:
                dialog = ProjectPropertyDialogFrament
                        .newInstance(ProjectPropertyDialogFrament.projectKindCodeKey);
                break;
            case 10:
                dialog = ProjectPropertyDialogFrament
                        .newInstance(ProjectPropertyDialogFrament.sDefProKindKey);
                break;
            case 12:
                dialog = new ProjectSateDialogFragment();
                break;
            default:
                break;
        }
        dialog.setTargetFragment(this, flag);
        dialog.show(fragmentManager, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than OK are dropped without calling super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                // The customer list returns plain name and id extras rather than a serialized
                // object.
                customerName = data.getStringExtra("customerName");
                customerId = data.getStringExtra("customerId");
                customerNameView.setText(customerName);
            }
            if (requestCode == 2) {
                // The stage name is shown, while its id is kept as the filter value.
                CustomerDialog customer = (CustomerDialog) data
                        .getSerializableExtra("com.velvenor.managebuilding.ui.ProjectStagesDialogFragment.extra_value");
                projectStateName = customer.getName();
                projectState = customer.getId();
                projectStateView.setText(projectStateName);
            }
            if (requestCode == 3) {
                Date startDateBeginDate = (Date) data
                        .getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                // Dates are stored as year-month-day text joined by hyphens, the form that
                // showValues displays and submitResult sends.
                startDateBegin = MyDateUtil.formatWithPattern(startDateBeginDate, "yyyy-MM-dd");
                startDateBeginView.setText(startDateBegin);
            } else if (requestCode == 4) {
                Date startDateEndDate = (Date) data
                        .getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                startDateEnd = MyDateUtil.formatWithPattern(startDateEndDate, "yyyy-MM-dd");
                startDateEndView.setText(startDateEnd);
            } else {
                // Codes 0, 2, 8 and 9 all reach this branch, so super runs for every OK result
                // except codes 3 and 4.
                if (requestCode == 8) {
                    CustomerDialog customer = (CustomerDialog) data
                            .getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                    pmName = customer.getName();
                    // The project manager is identified by job number, not by the id field used
                    // for stages and kinds.
                    pmId = customer.getJobNo();
                    pmNameView.setText(pmName);
                }
                if (requestCode == 9) {
                    CustomerDialog customer = (CustomerDialog) data
                            .getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                    projectKindName = customer.getName();
                    projectKindCode = customer.getId();
                    projectKindNameView.setText(projectKindName);
                }
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * The content is stored as a serializable argument so it is restored with the fragment;
     * onCreate reads it back under the same key.
     */
    public static SearchProjectCollectFragment newInstance(ProjectSearchContent content) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CONTENT, content);
        SearchProjectCollectFragment fragment = new SearchProjectCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
