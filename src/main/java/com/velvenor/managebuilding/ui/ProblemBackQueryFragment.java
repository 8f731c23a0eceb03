/*
 * Edits the list's filter criteria and hands them back to the caller. newInstance puts the
 * ProblemBackQueryContent into the arguments, onCreate reads it, and showQueryContent fills the
 * five rows from it. Registration date, reply state and data status are chosen through dialogs
 * started with request codes 0, 1 and 2, and onActivityResult writes each choice into both its row
 * and queryContent. The submitter and content rows are free text, read only when the query item is
 * pressed. That item then returns queryContent with RESULT_OK and finishes the activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.ProblemBackQueryContent;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ProblemBackQueryFragment extends BaseFragment {

    private ProblemBackQueryContent queryContent;
    /**
     * Request codes for the three selection dialogs, matched in onActivityResult.
     */
    private final int regDateRequestCode = 0;
    private SingleLineViewNew subPersonView;
    private SingleLineViewNew regDateView;
    private SingleLineViewNew dataStatusView;
    private SingleLineViewNew ifReplyView;
    private SingleLineViewNew backContentView;

    /**
     * Copies of the latest dialog choices; what reaches the caller are the values set on
     * queryContent.
     */
    private String regDateName;
    private String regDateCode;
    private String subPerson;
    private String backContent;
    private String dataStatusName;
    private String dataStatusCode;
    private final int ifReplyRequestCode = 1;
    private final int dataStatusRequestCode = 2;
    private String ifReplyName;
    private String ifReplyCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.titleQueryCondition);
        // getArguments is non-null only when the fragment was built by newInstance; a fragment
        // created any other way fails here.
        queryContent = (ProblemBackQueryContent) getArguments().getSerializable("com.velvenor.managebuilding.ui.ProblemBackQueryFragment.extra_value");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_submit, menu);
        // menu_submit also holds other screens' submit items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.ifm_submit, R.id.action_submit, R.id.submit);
        menu.findItem(R.id.menu_item_submit).setTitle(R.string.query); // it hands the query back
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menu_item_submit:
                // Dialog choices are already in queryContent from onActivityResult, so only the
                // two free-text rows are read here. The result key matches the one
                // ProblemBackListFragment reads. Backing out instead returns no RESULT_OK, so the
                // list keeps its filters.
                subPerson = subPersonView.getTextContent();
                backContent = backContentView.getTextContent();
                queryContent.setSubPerson(subPerson);
                queryContent.setBackContent(backContent);
                Intent intent = new Intent();
                intent.putExtra("com.velvenor.managebuilding.ui.ProblemBackQueryFragment.extra_value", queryContent);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_problem_back_query, container, false);
        // Views must be bound before showQueryContent, which writes into them.
        bindViews(view);
        showQueryContent();
        return view;
    }

    private void bindViews(View view) {
        regDateView = (SingleLineViewNew) view.findViewById(R.id.problemBackQueryActivity_regDateView);
        subPersonView = (SingleLineViewNew) view.findViewById(R.id.problemBackQueryActivity_subPersonView);
        ifReplyView = (SingleLineViewNew) view.findViewById(R.id.problemBackQueryActivity_ifReplyView);
        backContentView = (SingleLineViewNew) view.findViewById(R.id.problemBackQueryActivity_backContentView);
        dataStatusView = (SingleLineViewNew) view.findViewById(R.id.problemBackQueryActivity_dataStatusView);
        // Each selection row opens its dialog through BaseFragment's showDialog with its own
        // request code, and the choice comes back through onActivityResult.
        ifReplyView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IfReplyDialogFragment dialog = new IfReplyDialogFragment();
                showDialog(dialog, ifReplyRequestCode);
            }
        });
        regDateView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectPropertyDialogFrament dialog = ProjectPropertyDialogFrament.newInstance(ProjectPropertyDialogFrament.regDateKey);
                showDialog(dialog, regDateRequestCode);
            }
        });
        dataStatusView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProblemBackStatusDialogFragment dialog = new ProblemBackStatusDialogFragment();
                showDialog(dialog, dataStatusRequestCode);
            }
        });

    }

    /**
     * Rows show the filters' names, not their codes; the codes stay in queryContent.
     */
    private void showQueryContent() {
        regDateView.setTextContent(queryContent.getRegDateName());
        subPersonView.setTextContent(queryContent.getSubPerson());
        backContentView.setTextContent(queryContent.getBackContent());
        dataStatusView.setTextContent(queryContent.getDataStatusName());
        ifReplyView.setTextContent(queryContent.getIfReplyName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each dialog returns a CustomerDialog whose name is shown and whose id becomes the code
        // sent to the server. The extra keys differ per dialog and must match what that dialog
        // writes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == regDateRequestCode) {
                CustomerDialog regDateDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                regDateName = regDateDialog.getName();
                regDateCode = regDateDialog.getId();
                regDateView.setTextContent(regDateName);
                queryContent.setRegDateCode(regDateCode);
                queryContent.setRegDateName(regDateName);
            }
            if (requestCode == ifReplyRequestCode) {
                CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.palmstudysystem.ui.IfReplyDialogFragment.EXTRA_VALUE");
                ifReplyName = customerDialog.getName();
                ifReplyCode = customerDialog.getId();
                ifReplyView.setTextContent(ifReplyName);
                queryContent.setIfReplyCode(ifReplyCode);
                queryContent.setIfReplyName(ifReplyName);
            }

            if (requestCode == dataStatusRequestCode) {
                CustomerDialog problemBackStatus = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.ProblemBackStatusDialogFragment.extra_value");
                dataStatusName = problemBackStatus.getName();
                dataStatusCode = problemBackStatus.getId();
                dataStatusView.setTextContent(dataStatusName);
                queryContent.setDataStatusCode(dataStatusCode);
                queryContent.setDataStatusName(dataStatusName);
            }
        }
    }

    /**
     * Stores the filter in the arguments Bundle so onCreate can read it. The key is the one
     * ProblemBackQueryActivity reads from its Intent and the one onOptionsItemSelected uses for
     * the result.
     */
    public static ProblemBackQueryFragment newInstance(final ProblemBackQueryContent queryContent) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.velvenor.managebuilding.ui.ProblemBackQueryFragment.extra_value", queryContent);
        ProblemBackQueryFragment problemBackQueryFragment = new ProblemBackQueryFragment();
        problemBackQueryFragment.setArguments(bundle);
        return problemBackQueryFragment;
    }
}
