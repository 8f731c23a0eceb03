/*
 * Edits a set of project search criteria and returns them to the calling activity. The criteria
 * arrive as a CustomerDialog argument, are split into five string fields and shown. Picker buttons
 * open date or property dialogs aimed at this fragment, and onActivityResult writes their results
 * into the fields. The confirm menu item reads the department text, packs all five fields into a
 * new CustomerDialog, sets it as the RESULT_OK result and finishes the activity. The fields do not
 * hold what their names suggest: projectName and projectId carry the start and end dates, and
 * jobNo and memberCode carry the owner label and id.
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
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.Date;

public class ProjectSearchFragment extends Fragment implements View.OnClickListener {
    private TextView dateStartView;
    private ImageView dateStartButton;
    private TextView dateEndView;
    private ImageView dateEndButton;
    private TextView ownerView;
    private ImageView ownerButton;
    private EditText deptEdit;
    /**
     * Start date text, in yyyy-MM-dd form once picked; it travels in the name slot of
     * CustomerDialog.
     */
    private String projectName = "";
    /**
     * End date text, travelling in the id slot of CustomerDialog.
     */
    private String projectId = "";
    /**
     * Owner label shown in ownerView; memberCode holds the matching id.
     */
    private String jobNo = "";
    private String memberCode = "";
    private String dept = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The Up arrow appears only when a parent activity is declared, and the host must be a
        // BaseVolleyActivity for these casts to work.
        if (NavUtils.getParentActivityName(getActivity()) != null) {
            ((BaseVolleyActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((BaseVolleyActivity)getActivity()).getSupportActionBar().setTitle(2131298068);
        // The arguments must hold the CustomerDialog under this key, which newInstance ensures
        // because the concatenated key equals the one it writes.
        CustomerDialog customerDialog = (CustomerDialog) getArguments().getSerializable("com.velvenor.managebuilding.ui.ProjectInfoListFragment" + ".EXTRA_CONTENT");
        this.projectName = customerDialog.getName();
        this.projectId = customerDialog.getId();
        this.jobNo = customerDialog.getJobNo();
        this.memberCode = customerDialog.getMemberCode();
        this.dept = customerDialog.getDept();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound and then filled, both before the view is returned.
        View view = inflater.inflate(2130969114, container, false);
        bindViews(view);
        fillViews();
        return view;
    }

    private void bindViews(View view) {
        this.dateStartView = (TextView) view.findViewById(2131757555);
        this.dateStartButton = (ImageView) view.findViewById(2131757556);
        this.dateEndView = (TextView) view.findViewById(2131757557);
        this.dateEndButton = (ImageView) view.findViewById(2131757558);
        this.ownerView = (TextView) view.findViewById(2131757559);
        this.ownerButton = (ImageView) view.findViewById(2131757560);
        this.deptEdit = (EditText) view.findViewById(2131757524);
        this.dateStartButton.setOnClickListener(this);
        this.dateEndButton.setOnClickListener(this);
        this.ownerButton.setOnClickListener(this);
    }

    /**
     * The department goes into an editable field and is read back only on confirm.
     */
    private void fillViews() {
        this.dateStartView.setText(this.projectName);
        this.dateEndView.setText(this.projectId);
        this.ownerView.setText(this.jobNo);
        this.deptEdit.setText(this.dept);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(2131820562, menu);
        // menu_customer_relation_add_department also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_item_ok, R.id.menu_confirm);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // This item navigates up only when a parent activity is declared; otherwise it does
            // nothing here.
            case 16908332:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                    break;
                }
                break;
            case 2131758272:
                // Typed department text is captured only at this point, so edits count only when
                // confirm is chosen.
                this.dept = this.deptEdit.getText().toString();
                // Argument order follows the slots the fields came from: start date, end date,
                // owner label, owner id, department.
                CustomerDialog customerDialog = new CustomerDialog(this.projectName, this.projectId, this.jobNo, this.memberCode, this.dept);
                Intent intent = new Intent();
                intent.putExtra("com.velvenor.managebuilding.ui.ProjectInfoListFragment.EXTRA_CONTENT", customerDialog);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onClick(View view) {
        // Each image button opens its picker with a request code: 0 for the start date, 1 for the
        // end date, 2 for the owner.
        switch (view.getId()) {
            case 2131757556:
                openPicker(0);
                break;
            case 2131757558:
                openPicker(1);
                break;
            case 2131757560:
                openPicker(2);
                break;
        }
    }

    /**
     * The request code chooses the dialog type and is also set as the target request code, so
     * onActivityResult can route the reply. onClick passes only 0, 1 or 2.
     */
    private void openPicker(int requestCode) {
        DialogFragment dialog = null;
        switch (requestCode) {
            case 0:
            case 1:
                dialog = new BaseYMDTimeDialogFragment();
                break;
            case 2:
                dialog = ProjectPropertyDialogFrament.newInstance(ProjectPropertyDialogFrament.projectKindCodeKey);
                break;
        }
        FragmentManager supportFragmentManager = getFragmentManager();
        dialog.setTargetFragment(this, requestCode);
        dialog.show(supportFragmentManager, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers are ignored, and super is reached only for RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                // The picked Date is formatted as a four-digit year, two-digit month and two-digit
                // day joined by hyphens, then stored and shown.
                this.projectName = MyDateUtil.formatWithPattern((Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date"), "yyyy-MM-dd");
                this.dateStartView.setText(this.projectName);
            }
            if (requestCode == 1) {
                this.projectId = MyDateUtil.formatWithPattern((Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date"), "yyyy-MM-dd");
                this.dateEndView.setText(this.projectId);
            }
            if (requestCode == 2) {
                // The property dialog returns a CustomerDialog whose name becomes the owner label
                // and whose id becomes memberCode.
                CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                this.jobNo = customerDialog.getName();
                this.memberCode = customerDialog.getId();
                this.ownerView.setText(this.jobNo);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Stores the criteria under the same key that onCreate reads.
     */
    public static ProjectSearchFragment newInstance(CustomerDialog customerDialog) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.velvenor.managebuilding.ui.ProjectInfoListFragment.EXTRA_CONTENT", customerDialog);
        ProjectSearchFragment fragment = new ProjectSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
