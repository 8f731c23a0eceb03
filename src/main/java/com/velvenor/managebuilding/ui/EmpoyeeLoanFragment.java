/*
 * Builds the shared employee loan form that subclasses fill or lock. It inflates the layout, binds
 * each field view, takes the department and staff defaults from the current user, and wires
 * pickers for the attachment, the payment date and the department. Once the views are bound and
 * the dynamic config has applied titles and visibility, it calls the onContentInit hook so a
 * subclass can overwrite the defaults. Picker results return through onActivityResult, with
 * request code 1 for the attachment dialog and 6 for the department tree, and update docPath,
 * fileName, deptCode and deptName.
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
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.DynamicConfigLab;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public abstract class EmpoyeeLoanFragment extends BaseFragment {
    protected SingleLineViewNew regStaffView, applicantView, applyTimeView;
    protected SingleLineViewNew certificateNoView, categoryView;
    protected EditText expenseDescEdit;
    protected SingleLineViewNew poutAmountView, sumBorrowView;
    protected TextView applyPayDateView, usedDeptView;
    protected SingleLineViewNew payeeBankView, payeeAccountView, payeeAccNameView;
    protected TextView fileNameView;
    protected ImageView fileClearIcon;
    /**
     * Department of the loan, taken from the current user in onCreate and replaced by the
     * department picker; deptCode then comes from the chosen node's custom attributes, not from
     * its id.
     */
    protected String deptName = "", deptCode = "";
    protected String extraText = "";
    /**
     * Path returned by the attachment dialog; fileName is derived from it, and clearAttachment
     * resets both to empty.
     */
    protected String docPath = "";
    protected String extraValue = "";
    protected String fileName = "";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        // mActivity and the department defaults are set before setupActionBar, which each subclass
        // implements to set the title.
        mActivity = (BaseVolleyActivity) getActivity();
        deptName = mCurrentUser.getDeptName();
        deptCode = mCurrentUser.getDeptCode();
        setupActionBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_empoyee_loan, container, false);
        certificateNoView = (SingleLineViewNew) v.findViewById(R.id.fragment_empoyee_loan_certificateNo);
        categoryView = (SingleLineViewNew) v.findViewById(R.id.fragment_empoyee_loan_category);
        expenseDescEdit = (EditText) v.findViewById(R.id.fragment_empoyee_loan_expenseDesc);
        poutAmountView = (SingleLineViewNew) v.findViewById(R.id.fragment_empoyee_loan_poutAmount);
        sumBorrowView = (SingleLineViewNew) v.findViewById(R.id.fragment_empoyee_loan_SumBorrow);
        regStaffView = (SingleLineViewNew) v.findViewById(R.id.fragment_empoyee_loan_regStaff);
        // Staff and applicant default to the current user's real name; a subclass's onContentInit
        // may overwrite them.
        regStaffView.setTextContent(mCurrentUser.getRealName());

        applicantView = (SingleLineViewNew) v.findViewById(R.id.fragment_empoyee_loan_applicant);
        applicantView.setTextContent(mCurrentUser.getRealName());
        applyTimeView = (SingleLineViewNew) v.findViewById(R.id.fragment_empoyee_loan_applyTime);
        applyPayDateView = (TextView) v.findViewById(R.id.fragment_empoyee_loan_applyPayDate);
        usedDeptView = (TextView) v.findViewById(R.id.fragment_empoyee_loan_usedDept);
        payeeBankView = (SingleLineViewNew) v.findViewById(R.id.fragment_bpm_does_payeeBank);
        payeeAccNameView = (SingleLineViewNew) v.findViewById(R.id.fragment_bpm_does_payeeAccName);
        payeeAccountView = (SingleLineViewNew) v.findViewById(R.id.fragment_bpm_does_payeeAccount);

        fileNameView = (TextView) v.findViewById(R.id.fragment_empoyee_loan_fileName);
        fileClearIcon = (ImageView) v.findViewById(R.id.fragment_empoyee_loan_fileClearIcon);
        fileClearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current docPath is passed to the upload dialog, and its result returns with
                // request code 1.
                DialogFragment dialog = ExtraUpLoadDialogFragment.newInstance(docPath);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                dialog.setTargetFragment(EmpoyeeLoanFragment.this, 1);
                dialog.show(fm, "");
            }
        });
        applyPayDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date currently shown, read with the yyyy-MM-dd pattern.
                showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil
                        .parseWithFallback(applyPayDateView.getText().toString(), "yyyy-MM-dd"))
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date selectedDate) {
                                // A date earlier than the application time in applyTimeView is
                                // rejected with a toast saying the payment date can't be earlier
                                // than the filling-in time; any other date is written back as
                                // yyyy-MM-dd.
                                if (selectedDate.before(MyDateUtil.parseFlexible(applyTimeView
                                        .getTextContent())))
                                    ToastUtil.showToast("申请支付时间不能早于填写时间!");
                                else applyPayDateView.setText(MyDateUtil.formatWithPatternSafe
                                        (selectedDate, "yyyy-MM-dd"));
                            }
                        }));
            }
        });

        usedDeptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDepartment();
            }
        });



        // Titles and visibility come from the dynamic config stored under the
        // fragment_empoyee_loan string. onContentInit runs after them, so a subclass's values are
        // the ones shown.
        DynamicConfigLab.getInstance(mActivity, getString(R.string.fragment_empoyee_loan)).applyTitles(v);
        DynamicConfigLab.getInstance(mActivity, getString(R.string.fragment_empoyee_loan))
                .applyVisibility(v);
        onContentInit();
        return v;
    }

    /**
     * Hook for subclasses, run at the end of onCreateView with every view bound; empty by default.
     */
    protected void onContentInit() {

    }

    private void selectDepartment() {
        // Builds the request for the tree picker: nodes are linked by id and pid, labelled by
        // name, and loaded from the org tree endpoint for the current member. Request code 6
        // matches the branch in onActivityResult.
        SimpleTreeListParams params = new SimpleTreeListParams();
        ZTreeNode tree = new ZTreeNode();
        tree.setName("");
        tree.setId("");
        params.setItem(tree);
        params.setChildField("id");
        params.setParentField("pid");
        params.setTitleField("name");
        params.setTitle("选择部门");
        params.setSelectType(1);
        params.setClassOriginal(ZTreeNodeListOriginal.class);
        params.setUrl("/ZTree/TreeNodeData/getSubOrgStaffCheckedTree.ht");
        params.setParamsNotEmpty(new ParamsNotEmpty().putParam("memCode", CurrentUser.newInstance
                (getActivity()).getMemberCode()).putParam("type", "mobile").putParam
                ("async", "true").putParam("ifContainStaff", "false")
                .putParam("orgStyles", "'001','002','003'").putParam("ifRoleTypeFlag", "F"));
        BaseVolleyActivity.newInstance(this, ZTreeListActivity.class, params, 6);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 1) {
            // The dialog returns either the clear marker, which empties the attachment, or a file
            // path whose file name is then shown.
            String result = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_RESULT");
            LogUtil.logWarn("result" + result);
            if ("com.velvenor.managebuilding.ui.VALUE_CLEAR".equalsIgnoreCase(result)) {
                clearAttachment();
            } else {
                docPath = result;
                LogUtil.logWarn("mDocPath===" + docPath);
                if (docPath != null) {
                    fileName = FileUtil.getFileName(docPath);
                    fileNameView.setText(fileName);
                }
            }
        }

        if (requestCode == 6) {
            // The picker returns the params object, and its item is the chosen node.
            ZTreeNode node = (ZTreeNode) ((SimpleTreeListParams) data.getSerializableExtra
                    (EXTRA_PARAMS)).getItem();
            deptCode = node.getCustomAttrs();
            deptName = node.getName();
            usedDeptView.setText(deptName);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Empties the attachment path, the file name and the displayed text.
     */
    public void clearAttachment() {
        docPath = "";
        fileName = "";
        fileNameView.setText("");

    }

    protected abstract void setupActionBar();
}
