/*
 * A multi-select staff picker built on SearchPersonListFragment. The adapter starts with the
 * people whose job numbers appear in the comma-separated EXTRA_JOB argument already checked, and
 * menu items check all, clear all, or commit. Committing joins the checked people's job numbers,
 * names and department codes into three comma-separated strings, puts them on the activity result
 * and finishes the activity. The adapter, groupedStaff and allStaff come from the parent class.
 * Rebuilding the adapter carries the current checks over, so the pre-selection from the argument
 * applies only to the first adapter.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.SearchPersonAdapter;
import com.velvenor.managebuilding.adapter.SearchPersonOrserAdapter;
import com.velvenor.managebuilding.entity.SummaryStaff;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SearchPersonOrderMultipleFragment extends SearchPersonListFragment {
    // 逗号分隔的工号, 对应的人员自动选中
    public static final String EXTRA_JOB =
            "com.velvenor.managebuilding.ui.SearchPersonOrderMultipleFragment.EXTRA_JOB";

    public static final String EXTRA_NAME =
            "com.velvenor.managebuilding.ui.SearchPersonOrderMultipleFragment.EXTRA_NAME";
    public static final String EXTRA_DEPCODE =
            "com.velvenor.managebuilding.ui.SearchPersonOrderMultipleFragment.EXTRA_DEPCODE";

    public static final String EXTRA_ISPAGER =
            "com.velvenor.managebuilding.ui.SearchPersonOrderMultipleFragment.EXTRA_ISPAGER";
    private String jobNos;
    private Menu menu;

    /**
     * Delegates with the pager flag false, so onCreate sets the custom title.
     */
    public static Fragment newInstance(String jobNo, String employeeId) {
        return newInstance(jobNo, employeeId, false);
    }

    /**
     * The first argument is stored under the parent's form key and the second under EXTRA_JOB,
     * where onCreate reads it as the comma-separated job numbers to pre-check. The pager flag is
     * always stored, which the unboxing in onCreate depends on.
     */
    public static Fragment newInstance(String jobNo, String employeeId, boolean ifPager) {
        Bundle args = new Bundle();
        args.putString("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM", jobNo);
        args.putString(SearchPersonOrderMultipleFragment.EXTRA_JOB, employeeId);
        args.putSerializable(EXTRA_ISPAGER, ifPager);
        SearchPersonOrderMultipleFragment fragment = new SearchPersonOrderMultipleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jobNos = getArguments().getString(EXTRA_JOB);
        // Inside a pager the title is left untouched; otherwise the post-person title is set.
        if (!(Boolean) getArguments().getSerializable(EXTRA_ISPAGER)) {
            setTitleCustom(R.string.postPerson);
        }
    }

    @Override
    SearchPersonAdapter createAdapter() {
        SearchPersonOrserAdapter adapter2;
        // No adapter yet means a first build, so checks come from the job numbers in the argument.
        // Later builds copy the old adapter's checked map so a rebuild does not drop the user's
        // choice.
        if (adapter == null) {
            adapter2 = new SearchPersonOrserAdapter(getActivity(), groupedStaff, true,
                    selectStaffByJobNos(jobNos, allStaff));
        } else {
            adapter2 = new SearchPersonOrserAdapter(getActivity(), groupedStaff, true,
                    adapter.getCheckedStaff());
        }
        return adapter2;
    }

    /**
     * Returns null when the job number string is empty or the list is null. Otherwise it maps to
     * true, in list order, each staff member whose job number is among the split ids. For example
     * "A1,B2" against staff A1, C3, B2 gives {A1=true, B2=true}; if the split yields null the map
     * is empty.
     */
    public LinkedHashMap<SummaryStaff, Boolean> selectStaffByJobNos(String jobNo,
            List<SummaryStaff> allStaff) {
        if (TextUtils.isEmpty(jobNo) || allStaff == null) {
            return null;
        }
        LinkedHashMap<SummaryStaff, Boolean> map = new LinkedHashMap<>();
        ArrayList<String> staffIds;
        staffIds = MyStringUtil.splitByDelimiter(jobNo, ",");
        if (staffIds != null) {
            for (SummaryStaff staff : allStaff) {
                if (staffIds.contains(staff.getJobNo())) {
                    map.put(staff, true);
                }
            }
        }
        return map;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menu = menu;
    }

    @Override
    int getMenuLayoutId() {
        return R.menu.fragment_group_common_list_multiple;
    }

    @SuppressWarnings("IfCanBeSwitch")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            getActivity().finish();
            return true;
        } else if (id == R.id.menuItemCommit) {
            // The item is not consumed while the staff list or adapter is not ready.
            if (allStaff == null) {
                return false;
            }
            if (adapter == null) {
                return false;
            }
            StringBuilder jobNo = new StringBuilder();
            StringBuilder staffName = new StringBuilder();
            StringBuilder sbDepCode = new StringBuilder();
            // Every value is followed by a comma, and the substring below drops the last
            // character. Two checked people J1/Ann and J2/Bob give "J1,J2" and "Ann,Bob". With
            // nothing checked the end index is -1, which is left to safeSubstring.
            for (SummaryStaff staff : adapter.getCheckedList()) {
                jobNo.append(staff.getJobNo()).append(",");
                staffName.append(staff.getName()).append(",");
                sbDepCode.append(staff.getDeptCode()).append(",");
            }
            Intent intent = new Intent();
            intent.putExtra(EXTRA_JOB,
                    MyStringUtil.safeSubstring(jobNo.toString(), 0, jobNo.length() - 1));
            intent.putExtra(EXTRA_NAME,
                    MyStringUtil.safeSubstring(staffName.toString(), 0, staffName.length() - 1));
            intent.putExtra(EXTRA_DEPCODE,
                    MyStringUtil.safeSubstring(sbDepCode.toString(), 0, sbDepCode.length() - 1));
            //EXTRA_NAME人名拼接
            LogUtil.logWarn("人员拼接==" + MyStringUtil.safeSubstring(staffName.toString(), 0,
                    staffName.length() - 1));
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
            return true;
        } else if (id == R.id.menuItemFirstCheckAll) {
            if (adapter == null) {
                return false;
            }
            // Merges every staff entry into the checked map, then refreshList redraws the rows
            // with their new check state.
            adapter.addCheckedStaff(adapter.getAllStaffMap());
            refreshList();
            return true;
        } else if (id == R.id.menuItemRemoveListAll) {
            if (adapter == null) {
                return false;
            }
            // A fresh empty map clears all checks at once.
            adapter.setCheckedStaff(
                    new LinkedHashMap<SummaryStaff, Boolean>());
            refreshList();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Always true, so this picker reports refreshing as forbidden to the parent class.
     */
    @Override
    protected boolean isForbiddenRefresh() {
        return true;
    }
}
