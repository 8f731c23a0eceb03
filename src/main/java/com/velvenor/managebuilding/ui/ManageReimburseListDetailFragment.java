/*
 * Form for a reimbursement record with a date field, a fee kind field and six generic single-line
 * fields, all found by id in activity_addreimburserecord. Clicking the date or the kind opens a
 * dialog that targets this fragment with request code 0 or 1. onActivityResult then writes the
 * returned value into that field. setupViews is an empty hook for subclasses and runs after all
 * views are found.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.utils.DateUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class ManageReimburseListDetailFragment extends BaseFragment implements View.OnClickListener {
    protected SingleLineViewNew dateView;
    protected SingleLineViewNew kindView;
    protected SingleLineViewNew thirdView, fourthView, fifthView, sixthView, seventhView, eighthView;
    /**
     * Set from the chosen fee kind. jobNo and memberCode start empty and stay non-null even when
     * the result carries null.
     */
    protected String kindName;
    /**
     * feeKindQuery is passed to FeeKindDialogFragment when the kind picker opens.
     */
    protected String kindId, jobNo = "", memberCode = "", feeKindQuery = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.addReimburseRecord);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_addreimburserecord, container, false);
        dateView = (SingleLineViewNew) rootView.findViewById(R.id.slv_dateOccur);
        kindView = (SingleLineViewNew) rootView.findViewById(R.id.slv_feetype);
        thirdView = (SingleLineViewNew) rootView.findViewById(R.id.slv_third);
        fourthView = (SingleLineViewNew) rootView.findViewById(R.id.slv_fourth);
        fifthView = (SingleLineViewNew) rootView.findViewById(R.id.slv_fifth);
        sixthView = (SingleLineViewNew) rootView.findViewById(R.id.slv_sixth);
        seventhView = (SingleLineViewNew) rootView.findViewById(R.id.slv_seventh);
        eighthView = (SingleLineViewNew) rootView.findViewById(R.id.slv_eighth);
        // Only the date and kind fields listen for clicks, and this fragment is their listener.
        dateView.setOnClickContentListener(this);
        kindView.setOnClickContentListener(this);
        setupViews();
        return rootView;
    }

    protected void setupViews() {

    }

    @Override
    public void onClick(View v) {
        // The clicked view is identified by its tag, which must be an Integer equal to a layout
        // id. Any other tag is ignored.
        if (v.getTag() instanceof Integer) {
            int id = ((Integer) v.getTag());
            switch (id) {
                case R.id.slv_dateOccur:
                    // Request code 0 stands for date and 1 for fee kind. onActivityResult branches
                    // on the same numbers.
                    showPicker(0, new Date());
                    break;
                case R.id.slv_feetype:
                    showPicker(1, new Date());
                    break;
                default:
                    break;
            }
        }
    }

    public void showPicker(int id, Date date) {
        DialogFragment fragment = null;
        FragmentManager fm = getActivity().getSupportFragmentManager();
        switch (id) {
            case 0:
                fragment = new BaseYMDTimeDialogFragment();
                break;
            case 1:
                fragment = FeeKindDialogFragment.newInstance(feeKindQuery);
                break;
            default:
                break;
        }
        // The id also serves as the request code on the target fragment, matching the branches in
        // onActivityResult.
        fragment.setTargetFragment(this, id);
        fragment.show(fm, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Only OK results reach any branch. A date arrives under extra_date and is shown as
            // yyyy-MM-dd.
            if (requestCode == 0 && data != null) {
                Date result =
                        (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                String stringResult = DateUtil.formatDate(result, "yyyy-MM-dd");
                dateView.setTextContent(stringResult);
            } else if (requestCode == 1 && data != null) {
                // A kind result is a CustomerDialog. Its name is displayed, and its id, job number
                // and member code are kept in the protected fields.
                CustomerDialog result = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                kindName = result.getName();
                kindId = result.getId();
                jobNo = result.getJobNo();
                memberCode = result.getMemberCode();
                if (jobNo == null) {
                    jobNo = "";
                }
                if (memberCode == null) {
                    memberCode = "";
                }
                kindView.setTextContent(kindName);
            }
            else {
                // OK results with any other request code go to the base class.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public boolean isAllEmpty() {
        // Returns true only when the date, the kind and the third through seventh fields are all
        // empty.
        if (TextUtils.isEmpty(dateView.getTextContent()) && TextUtils.isEmpty(kindView.getTextContent())
                && TextUtils.isEmpty(thirdView.getTextContent())
                && TextUtils.isEmpty(fourthView.getTextContent())
                && TextUtils.isEmpty(fifthView.getTextContent())
                && TextUtils.isEmpty(sixthView.getTextContent())
                && TextUtils.isEmpty(seventhView.getTextContent())) {
            return true;
        } else {
            return false;
        }
    }
}
