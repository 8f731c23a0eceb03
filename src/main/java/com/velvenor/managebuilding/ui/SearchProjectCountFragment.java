/*
 * Lets the user pick which project columns a count report covers. Each of seven checkboxes writes
 * a fixed token into its field of the ProjectCountContent argument when checked, and an empty
 * string when cleared. The boxes start checked for fields that are non-empty in the incoming
 * content. On commit, the same content object, changed in place, is returned under the
 * "queryContent" extra. If all seven fields are empty, a toast asks for at least one choice
 * instead and the screen stays open.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.utils.ToastUtil;

@SuppressWarnings("WrongConstant")
public class SearchProjectCountFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Shared state between the checkboxes and the commit check; onCheckedChanged mutates it
     * directly.
     */
    private ProjectCountContent content;
    private CheckBox pmNameCheckBox;
    private CheckBox partaNameCheckBox;
    // 性质
    private CheckBox projectKindNameCheckBox;
    // 阶段
    private CheckBox stagesCheckBox;
    private CheckBox requireDateCheckBox;
    private CheckBox signDateCheckBox;
    private CheckBox acceptanceCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host must be a BaseVolleyActivity for the action bar cast. The up arrow appears only
        // when a parent activity is declared.
        setHasOptionsMenu(true);
        if (NavUtils.getParentActivityName(getActivity()) != null) {
            ((BaseVolleyActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((BaseVolleyActivity) getActivity()).getSupportActionBar().setTitle(R.string.projectReportSearch);
        // Must be non-null, because bindViews and the commit check read it without a null test.
        content = (ProjectCountContent) getArguments().getSerializable(EXTRA_CONTENT);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_stay_task_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menuItemCommit:
                // Emptiness is tested on the content fields, not the boxes, so this relies on
                // onCheckedChanged keeping them in step.
                if (TextUtils.isEmpty(content.getPmName()) && TextUtils.isEmpty(content.getProjectKindName()) && TextUtils
                        .isEmpty(content.getPartaName()) && TextUtils.isEmpty(content.getStages()) && TextUtils
                        .isEmpty(content.getRequireDate()) && TextUtils.isEmpty(content.getProjectSignDate()) && TextUtils
                        .isEmpty(content.getIfAcceptance())) {
                    ToastUtil.showResToast(R.string.leastChoiceOne);
                } else {
                    Intent intent = new Intent();
                    // The returned object is the argument instance itself, carrying the tokens set
                    // by the checkboxes.
                    intent.putExtra("queryContent", content);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shared with SearchProjectCountActivity, which reads the intent extra under this key, and
     * with newInstance for the argument.
     */
    static final String EXTRA_CONTENT =
            "com.velvenor.managebuilding.entity.SearchProjectCountFragment.EXTRA_CONTENT";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_project_count, container, false);
        bindViews(v);
        return v;
    }

    private void bindViews(View v) {
        pmNameCheckBox = (CheckBox) v.findViewById(R.id.cb_project_count_pm_name);
        partaNameCheckBox = (CheckBox) v.findViewById(R.id.cb_project_count_parta_name);
        projectKindNameCheckBox = (CheckBox) v.findViewById(R.id.cb_project_count_project_kind);
        stagesCheckBox = (CheckBox) v.findViewById(R.id.cb_project_count_project_stages);
        requireDateCheckBox = (CheckBox) v.findViewById(R.id.cb_project_count_require_date);
        signDateCheckBox = (CheckBox) v.findViewById(R.id.cb_project_count_project_sign_date);
        acceptanceCheckBox = (CheckBox) v.findViewById(R.id.cb_project_count_if_acceptance);

        // Listeners are attached before the initial setChecked calls. Any call that changes a
        // box's state therefore also runs onCheckedChanged and rewrites that field to its token or
        // empty string; a non-empty pm name becomes "pm_name" if its box started unchecked.
        pmNameCheckBox.setOnCheckedChangeListener(this);
        partaNameCheckBox.setOnCheckedChangeListener(this);
        projectKindNameCheckBox.setOnCheckedChangeListener(this);
        stagesCheckBox.setOnCheckedChangeListener(this);
        requireDateCheckBox.setOnCheckedChangeListener(this);
        signDateCheckBox.setOnCheckedChangeListener(this);
        acceptanceCheckBox.setOnCheckedChangeListener(this);
        // A box is checked exactly when its field is non-empty. setChecked(false) on a box that is
        // already unchecked fires no listener and leaves the field as it is.
        if (!TextUtils.isEmpty(content.getPmName())) {
            pmNameCheckBox.setChecked(true);
        } else {
            pmNameCheckBox.setChecked(false);
        }
        if (!TextUtils.isEmpty(content.getPartaName())) {
            partaNameCheckBox.setChecked(true);
        } else {
            partaNameCheckBox.setChecked(false);
        }
        if (!TextUtils.isEmpty(content.getProjectKindName())) {
            projectKindNameCheckBox.setChecked(true);
        } else {
            projectKindNameCheckBox.setChecked(false);
        }
        if (!TextUtils.isEmpty(content.getStages())) {
            stagesCheckBox.setChecked(true);
        } else {
            stagesCheckBox.setChecked(false);
        }
        if (!TextUtils.isEmpty(content.getRequireDate())) {
            requireDateCheckBox.setChecked(true);
        } else {
            requireDateCheckBox.setChecked(false);
        }
        if (!TextUtils.isEmpty(content.getProjectSignDate())) {
            signDateCheckBox.setChecked(true);
        } else {
            signDateCheckBox.setChecked(false);
        }
        if (!TextUtils.isEmpty(content.getIfAcceptance())) {
            acceptanceCheckBox.setChecked(true);
        } else {
            acceptanceCheckBox.setChecked(false);
        }
    }

    /**
     * Each box maps to one field: checked stores that box's fixed token and unchecked stores an
     * empty string, which the commit check counts as not chosen. The tokens are passed on
     * unchanged, so their exact spelling and case are what the receiver gets.
     */
    @SuppressWarnings({ "SwitchStatementWithoutDefaultBranch", "IfCanBeSwitch" })
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        switch (id) {
            case R.id.cb_project_count_pm_name:
                if (isChecked) {
                    content.setPmName("pm_name");
                } else {
                    content.setPmName("");
                }
                break;
            case R.id.cb_project_count_parta_name:
                if (isChecked) {
                    content.setPartaName("PARTA_NAME");
                } else {
                    content.setPartaName("");
                }
                break;
            case R.id.cb_project_count_project_kind:
                if (isChecked) {
                    content.setProjectKindName("PROJECT_KIND_NAME");
                } else {
                    content.setProjectKindName("");
                }
                break;
            case R.id.cb_project_count_project_stages:
                if (isChecked) {
                    content.setStages("STAGES");
                } else {
                    content.setStages("");
                }
                break;
            case R.id.cb_project_count_require_date:
                if (isChecked) {
                    content.setRequireDate("require_date");
                } else {
                    content.setRequireDate("");
                }
                break;
            case R.id.cb_project_count_project_sign_date:
                if (isChecked) {
                    content.setProjectSignDate("PROJECT_SIGN_DATE");
                } else {
                    content.setProjectSignDate("");
                }
                break;
            case R.id.cb_project_count_if_acceptance:
                if (isChecked) {
                    content.setIfAcceptance("if_acceptance");
                } else {
                    content.setIfAcceptance("");
                }
                break;
        }
    }

    /**
     * Stores the content as a serializable argument that onCreate reads back under EXTRA_CONTENT.
     */
    public static SearchProjectCountFragment newInstance(ProjectCountContent content) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CONTENT, content);
        SearchProjectCountFragment fragment = new SearchProjectCountFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
