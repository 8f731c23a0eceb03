/*
 * Base form screen that subclasses fill in, holding ten generic line views plus date, customer,
 * department, remark and attachment fields, with titles and visibility taken from dynamic form
 * config. Date, customer and file choices open dialogs whose request code is their dialog type (0,
 * 1, 2). Department choice opens a tree activity under request code 7. onActivityResult then
 * writes each choice back into the views and into shared state (customerId, customerName, docPath,
 * fileName, deptCode, deptName). Subclasses must implement setupData, which runs during onCreate,
 * and may override afterViewCreated, which runs after every view is bound and configured.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.DynamicConfigLab;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.DateUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public abstract class EmployeePaymentFragment extends BaseFragment implements View.OnClickListener {
    protected String customerName;
    protected TextView deptView;
    protected TextView fileNameText;
    protected ImageView uploadImage;
    /**
     * The path, name and type of the attachment start empty; a result with request code 2 replaces
     * docPath and fileName, and clearFile resets them.
     */
    protected String fileTypeText = "";
    protected String docPath = "";
    protected String remarkText = "";
    protected String fileName = "";
    protected SingleLineViewNew firstLineView;
    protected SingleLineViewNew secondLineView;
    protected EditText remarkEdit;
    protected SingleLineViewNew thirdLineView;
    protected SingleLineViewNew fourthLineView;
    protected SingleLineViewNew fifthLineView;
    protected SingleLineViewNew sixthLineView;
    protected SingleLineViewNew seventhLineView;
    protected SingleLineViewNew dateView;
    protected SingleLineViewNew customerView;
    /**
     * Defaults to the current user's department in onCreate and is replaced by a department picked
     * from the tree.
     */
    protected String deptName = "";
    protected String deptCode = "";
    /**
     * Set together with customerName from the CustomerDialog returned under request code 1; it
     * stays null until a choice is made.
     */
    protected String customerId;
    protected SingleLineViewNew eighthLineView;
    protected SingleLineViewNew ninthLineView;
    protected SingleLineViewNew tenthLineView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        // setupData runs before mActivity is assigned here and before the department defaults are
        // read, so any deptName or deptCode it sets is overwritten by the current user's values.
        setupData();
        mActivity = (BaseVolleyActivity) getActivity();
        deptName = mCurrentUser.getDeptName();
        deptCode = mCurrentUser.getDeptCode();
    }

    protected abstract void setupData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, because the fragment host
        // adds the returned view itself.
        View v = inflater.inflate(R.layout.fragment_employee_payment, container, false);
        firstLineView = (SingleLineViewNew) v.findViewById(R.id.linview_first);
        secondLineView = (SingleLineViewNew) v.findViewById(R.id.lineview_status);
        remarkEdit = (EditText) v.findViewById(R.id.edittext_remark);
        thirdLineView = (SingleLineViewNew) v.findViewById(R.id.linview_third);
        fourthLineView = (SingleLineViewNew) v.findViewById(R.id.linview_fourth);
        fifthLineView = (SingleLineViewNew) v.findViewById(R.id.linview_fifth);
        sixthLineView = (SingleLineViewNew) v.findViewById(R.id.linview_sixth);
        seventhLineView = (SingleLineViewNew) v.findViewById(R.id.linview_seventh);
        dateView = (SingleLineViewNew) v.findViewById(R.id.linview_date);
        customerView = (SingleLineViewNew) v.findViewById(R.id.linview_customer);
        deptView = (TextView) v.findViewById(R.id.text_dept);
        // Content clicks on these two line views go to onClick below, which tells them apart by an
        // Integer tag equal to the line view's layout id.
        dateView.setOnClickContentListener(this);
        customerView.setOnClickContentListener(this);
        eighthLineView = (SingleLineViewNew) v.findViewById(R.id.linview_eighth);
        ninthLineView = (SingleLineViewNew) v.findViewById(R.id.linview_ninth);
        tenthLineView = (SingleLineViewNew) v.findViewById(R.id.linview_tenth);
        fileNameText = (TextView) v.findViewById(R.id.text_file_name);
        uploadImage = (ImageView) v.findViewById(R.id.img_file);
        // Tapping the attachment image opens dialog type 2 and passes the current docPath, so the
        // dialog can show or clear the existing file.
        uploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPickerDialog(2, null);
            }
        });

        deptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeptTree();
            }
        });
        // Titles are applied first and then visibility, both keyed by the work-progress form name,
        // and both before afterViewCreated so subclasses see the configured views.
        DynamicConfigLab.getInstance(mActivity, getString(R.string.formWorkProgressName))
                .applyTitles(v);
        DynamicConfigLab.getInstance(mActivity, getString(R.string.formWorkProgressName))
                .applyVisibility(v);
        afterViewCreated();
        return v;
    }


    /**
     * Hook for subclasses, called once the views are bound.
     */
    protected void afterViewCreated() {

    }

    /**
     * Builds a single-select tree request whose nodes link through "id" and "pid" and are labelled
     * by "name", starting from a blank default item; the selection comes back through
     * onActivityResult with request code 7.
     */
    private void showDeptTree() {
        SimpleTreeListParams params = new SimpleTreeListParams();
        ZTreeNode defaultItem = new ZTreeNode();
        defaultItem.setName("");
        defaultItem.setId("");
        params.setItem(defaultItem);
        params.setChildField("id");
        params.setParentField("pid");
        params.setTitleField("name");
        params.setTitle("选择部门");
        params.setSelectType(1);
        params.setClassOriginal(ZTreeNodeListOriginal.class);
        params.setUrl("/ZTree/TreeNodeData/getSubOrgStaffCheckedTree.ht");
        // The server query is scoped to the current user's member code, and orgStyles is sent as
        // one quoted, comma-separated string.
        params.setParamsNotEmpty(new ParamsNotEmpty().putParam("memCode",
                CurrentUser.newInstance(getActivity()).getMemberCode())
                .putParam("type", "mobile")
                .putParam("async", "true")
                .putParam("ifContainStaff", "false")
                .putParam("orgStyles", "'001','002','003'")
                .putParam("ifRoleTypeFlag", "F"));
        // Request code 7 must match the branch in onActivityResult that reads the picked
        // ZTreeNode.
        BaseVolleyActivity.newInstance(this, ZTreeListActivity.class, params, 7);
    }


    @Override
    public void onClick(View v) {
        // Clicks from views without an Integer tag, or with a tag matching neither case, are
        // ignored.
        if (v.getTag() instanceof Integer) {
            switch ((Integer) v.getTag()) {
                case R.id.linview_date:
                    showPickerDialog(0, new Date());
                    break;
                case R.id.linview_customer:
                    showPickerDialog(1, null);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * dialogType doubles as the request code through setTargetFragment, so the dialog's result
     * reaches onActivityResult under the same code; date is used only by type 0.
     */
    private void showPickerDialog(int dialogType, Date date) {
        DialogFragment dialogFragment = null;
        switch (dialogType) {
            case 0:
                dialogFragment = WorkProgressTimeDialogFragment.newInstance(date, R.string.dateType);
                break;
            case 1:
                dialogFragment = new RepayTypeDialogFragment();
                break;
            case 2:
                dialogFragment = ExtraUpLoadDialogFragment.newInstance(docPath);
                break;
            default:
                break;
        }
        // The dialog is shown with the activity's fragment manager rather than a child manager,
        // under an empty tag.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        dialogFragment.setTargetFragment(this, dialogType);
        dialogFragment.show(fm, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are dropped for every request code, and in that case
        // super.onActivityResult is not called either.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 0 && data != null) {
            Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
            // The picked date is shown as a zero-padded year-month-day string.
            String dateStr = DateUtil.formatDate(date, "yyyy-MM-dd");
            dateView.setTextContent(dateStr);
        } else if (requestCode == 1 && data != null) {
            CustomerDialog customerDialog = (CustomerDialog) data
                    .getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
            customerName = customerDialog.getName();
            customerId = customerDialog.getId();
            customerView.setTextContent(customerName);
        } else {
            if (requestCode == 2) {
                String value = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_RESULT");
                // A case-insensitive match on the clear marker empties the attachment; any other
                // value is stored as the new document path.
                if ("com.velvenor.managebuilding.ui.VALUE_CLEAR".equalsIgnoreCase(value)) {
                    clearFile();
                } else {
                    docPath = value;
                    LogUtil.logWarn("mDocPath===" + docPath);
                    if (docPath != null) {
                        // The displayed name is derived from the path, and a null path leaves the
                        // previous label in place.
                        fileName = FileUtil.getFileName(docPath);
                        fileNameText.setText(fileName);
                    }
                }
            }
            if (requestCode == 7) {
                SimpleTreeListParams params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode ztreeNode = (ZTreeNode) params.getItem();
                // The node's custom attribute, not its id, becomes the department code, while its
                // name is both stored and displayed.
                deptCode = ztreeNode.getCustomAttrs();
                deptName = ztreeNode.getName();
                deptView.setText(deptName);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Public so that code holding this fragment can reset the attachment; it keeps docPath,
     * fileName and the visible label in step.
     */
    public void clearFile() {
        docPath = "";
        fileName = "";
        fileNameText.setText("");
    }

}
