/*
 * Lets the user tick several staff from the same searchable, letter-grouped list and returns all
 * ticked people at once. The checked set starts from the job numbers passed in, matched against
 * the first loaded list. refreshList rebuilds the adapter on every search or load, so
 * createAdapter hands each new adapter the previous one's checked map. The menu adds select all, a
 * clearing item and save. Save walks the full loaded list rather than the filtered one, so people
 * hidden by the current search stay in the result.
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
import com.velvenor.managebuilding.entity.SummaryStaff;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SearchPersonMultipleFragment extends SearchPersonListFragment
{
    /**
     * Comma separated job numbers to preselect, read from the arguments in onCreate.
     */
    public String jobNumbers;
    private Menu optionsMenu;

    @Override
    protected boolean isForbiddenRefresh()
    {
        return true;
    }

    /**
     * Builds the standalone, non pager variant, which sets its title in onCreate.
     */
    public static Fragment createInstance(String form, String jobNumbers, String projectId)
    {
        return createPagerInstance(form, jobNumbers, false, projectId);
    }

    public static Fragment createPagerInstance(String form, String jobNumbers, boolean isPager, String projectId)
    {
        Bundle bundle = new Bundle();
        bundle.putString("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM", form);
        bundle.putString("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", jobNumbers);
        bundle.putString("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_PROJECT_ID", projectId);
        // Stored as a Serializable Boolean and read back with a cast in onCreate.
        bundle.putSerializable("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_ISPAGER", isPager);
        Fragment fragment = new SearchPersonMultipleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        jobNumbers = getArguments().getString("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
        boolean isPager = (Boolean) getArguments().getSerializable("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_ISPAGER");
        // Inside a pager the title is left alone; otherwise it is set here.
        if (!isPager)
        {
            setTitleCustom(2131298306);
        }
    }


    @Override
    SearchPersonAdapter createAdapter()
    {
        // Only the first adapter is seeded from jobNumbers. Later ones carry over the previous
        // adapter's checked map, so selections survive filtering and reloads. This works because
        // refreshList calls createAdapter before replacing the adapter field.
        if (adapter == null)
        {
            return new SearchPersonAdapter(getActivity(), groupedStaff, true, mapSelectedStaff(jobNumbers, allStaff));
        } else
        {
            return new SearchPersonAdapter(getActivity(), groupedStaff, true, adapter.getCheckedStaff());
        }
    }

    /**
     * Maps each loaded person whose job number appears in the comma separated list to true, in
     * allStaff order, matching by exact string equality. For "A01,B02" and staff with job numbers
     * A01 and C03, the map holds only the A01 person. Returns null when jobNumbers is empty or
     * allStaff is null.
     */
    public LinkedHashMap<SummaryStaff, Boolean> mapSelectedStaff(String jobNumbers, List<SummaryStaff> allStaff)
    {
        LinkedHashMap<SummaryStaff, Boolean> results = null;
        if (!TextUtils.isEmpty(jobNumbers) && allStaff != null)
        {
            results = new LinkedHashMap<>();
            ArrayList<String> selectedJobNumbers = MyStringUtil.splitByDelimiter(jobNumbers, ",");
            if (selectedJobNumbers != null)
            {
                for (SummaryStaff staff : allStaff)
                {
                    if (selectedJobNumbers.contains(staff.getJobNo()))
                    {
                        results.put(staff, true);
                    }
                }
            }
        }
        return results;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.menu_item_select_all:
                if (adapter == null)
                {
                    return false;
                }
                // Adds the adapter's full staff map to the checked set, then refreshes so that the
                // new adapter picks up that set.
                adapter.addCheckedStaff(adapter.getAllStaffMap());
                refreshList();
                return true;
            case R.id.menu_item_reverse_select:
                if (adapter == null)
                {
                    return false;
                }
                // Replacing the checked map with an empty one unticks everyone.
                adapter.setCheckedStaff(new LinkedHashMap<SummaryStaff, Boolean>());
                refreshList();
                return true;
            case R.id.menu_item_save:
                // Saving needs both a loaded list and an adapter; without them the item is not
                // handled here.
                if (allStaff == null || adapter == null)
                {
                    return false;
                }
                StringBuilder jobNumber = new StringBuilder();
                StringBuilder name = new StringBuilder();
                StringBuilder deptCode = new StringBuilder();
                // Walks allStaff rather than filteredStaff, so ticked people hidden by the current
                // search are still returned, in load order.
                for (SummaryStaff staff : allStaff)
                {
                    if (adapter.isChecked(staff))
                    {
                        jobNumber.append(staff.getJobNo()).append(",");
                        name.append(staff.getName()).append(",");
                        deptCode.append(staff.getDeptCode()).append(",");
                    }
                }
                Intent data = new Intent();
                // Each value ends with a comma, so the last character is cut. Two ticked people
                // with job numbers A01 and B02 build "A01,B02," of length 8, and the substring
                // from 0 to 7 gives "A01,B02". Names and department codes are cut the same way in
                // the same order, so the three lists line up by position.
                data.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", MyStringUtil.safeSubstring(jobNumber.toString(), 0, jobNumber.length() - 1));
                data.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME", MyStringUtil.safeSubstring(name.toString(), 0, name.length() - 1));
                data.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_DEPCODE", MyStringUtil.safeSubstring(deptCode.toString(), 0, deptCode.length() - 1));
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // super has already inflated the menu from getMenuLayoutId and wired the search box before
        // the menu is stored.
        optionsMenu = menu;
    }

    @Override
    int getMenuLayoutId()
    {
        // Makes the parent's onCreateOptionsMenu inflate a different menu resource from the single
        // pick list.
        return 2131820592;
    }
}
