/*
 * Shows a searchable, letter-indexed list of staff fetched from one of several server endpoints
 * chosen by the form type argument, and returns the tapped person to the calling activity as its
 * result. A response is parsed in resolveResponse into allStaff. refreshList then groups the shown
 * people by first letter into an expandable list with every group open. Each change to the search
 * text cancels the running SearchAsyncTask and starts a new one, which filters the staff list
 * captured when it was built off the main thread, then publishes to filteredStaff and rebuilds the
 * list. The side index bar jumps to the group whose names start with the touched letter.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.SearchPersonAdapter;
import com.velvenor.managebuilding.base.BaseExpandableListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.AttendanceSummaryStaffDialog;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.MessageContact;
import com.velvenor.managebuilding.entity.SummaryStaff;
import com.velvenor.managebuilding.utils.FirstLetterUtil;
import com.velvenor.managebuilding.utils.LocalSearch;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.widget.QuickIndexBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class SearchPersonListFragment extends BaseExpandableListFragment
{
    protected String formType;
    protected ExpandableListView expandableList;
    /**
     * Full list from the last parsed response. It is replaced, not changed in place, on each load,
     * which lets a running search tell that its captured list is stale.
     */
    protected ArrayList<SummaryStaff> allStaff;
    /**
     * What the list currently shows. After a load or a blank query it is the very same list object
     * as allStaff.
     */
    protected ArrayList<SummaryStaff> filteredStaff;
    /**
     * Built from filteredStaff by groupByLetter, in A to Z order with no empty group; both the
     * adapter and the index bar read it.
     */
    protected ArrayList<ArrayList<SummaryStaff>> groupedStaff;
    protected SearchPersonAdapter adapter;
    private TextView letterHint;
    private QuickIndexBar quickIndexBar;
    private String[] searchFields;
    private boolean roleTypeFlag;
    private String projectId;
    private String workType;

    private String userKind;
    /**
     * Only the newest task should publish, so onQueryTextChange cancels the previous one before
     * replacing this field.
     */
    private SearchAsyncTask searchTask;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitleCustom(2131298306);
        // All four values come from the fragment arguments. newInstance does not set the work type
        // key, so workType stays null unless a caller adds it to the bundle itself.
        formType = getArguments().getString("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM");
        roleTypeFlag = getArguments().getBoolean("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_ROLE_TYPE_FLAG");
        projectId = getArguments().getString("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_PROJECT_ID");
        workType = getArguments().getString("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_WORK_TYPE");
        searchTask = new SearchAsyncTask();
        allStaff = new ArrayList<>();
        filteredStaff = new ArrayList<>();
        // Staff fields that LocalSearch matches the query against in filterStaff.
        searchFields = new String[] { "name", "deptName" };
    }

    public static Fragment newInstance(String form, boolean roleTypeFlag, String projectId)
    {
        Bundle bundle = new Bundle();
        bundle.putString("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM", form);
        bundle.putBoolean("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_ROLE_TYPE_FLAG", roleTypeFlag);
        bundle.putString("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_PROJECT_ID", projectId);
        Fragment fragment = new SearchPersonListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View v, Bundle savedInstanceState)
    {
        super.initView(v, savedInstanceState);
        RadioGroup radioGroup = (RadioGroup) v.findViewById(R.id.rg_userKind);
        RadioButton laborRadio = (RadioButton) v.findViewById(R.id.rb_user_kind_labor);
        RadioButton friendsRadio = (RadioButton) v.findViewById(R.id.rb_user_kind_friends);
        RadioButton colleagueRadio = (RadioButton) v.findViewById(R.id.rb_user_kind_colleague);
        RadioButton investRadio = (RadioButton) v.findViewById(R.id.rb_user_kind_invest);
        // Each tag becomes the userKind value that getparameters sends for the all person form.
        laborRadio.setTag("labor");
        investRadio.setTag("invest");
        colleagueRadio.setTag("colleague");
        friendsRadio.setTag("friends");
        // The user kind radio group is made visible only for the all person form; for other forms
        // its visibility is whatever the layout sets.
        if (MyStringUtil.equalsTrimmed("com.velvenor.managebuilding.ui.SearchPersonListFragment.VALUE_ALL_PERSON", formType))
        {
            radioGroup.setVisibility(View.VISIBLE);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                // userKind is set before volleyPost is called, so the all person parameters carry
                // the newly checked kind from then on.
                userKind = (String) rb.getTag();
                volleyPost();
            }
        });
        expandableList = (ExpandableListView) getListView();
        letterHint = (TextView) v.findViewById(R.id.tv_letter_hint);
        quickIndexBar = (QuickIndexBar) v.findViewById(R.id.quickIndexBar);
        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
        {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
            {
                SummaryStaff staff = adapter.getStaff(groupPosition, childPosition);
                // With no staff at this position the click is left unconsumed.
                if (staff == null)
                {
                    return false;
                } else
                {
                    // The same person is sent several ways: as a CustomerDialog, as the
                    // SummaryStaff itself, and as separate job number, name and department code
                    // strings. A caller can read whichever extra it expects.
                    CustomerDialog customer = new CustomerDialog(staff.getName(), staff.getId(), staff.getJobNo(),
                            staff.getDeptCode(), staff.getDeptName());
                    Intent data = new Intent();
                    data.putExtra("com.velvenor.managebuilding.ui.extra_value", customer);
                    data.putExtra("com.velvenor.managebuilding.ui.EXTRA_ITEM", staff);
                    data.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", staff.getJobNo());
                    data.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME", staff.getName());
                    data.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_DEPCODE", staff.getDeptCode());
                    // The hosting activity closes with RESULT_OK, so a single tap ends the pick.
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                }
                return true;
            }
        });
        // This runs after expandableList is assigned, because the index bar's letter listener
        // scrolls that list.
        setupQuickIndexBar();
    }

    @Override
    protected int setCustomLayoutId()
    {
        return 2130969147;
    }

    /**
     * Returns null when no staff is loaded or the filter is null, so the previous filteredStaff
     * stays. A blank query shows everyone by sharing the source rather than copying it.
     */
    private ArrayList<SummaryStaff> filterStaff(ArrayList<SummaryStaff> source, CharSequence filter)
    {
        if (source == null || source.size() == 0)
        {
            return null;
        }
        if (filter == null)
        {
            return null;
        }
        if (MyStringUtil.isEmptyOrNullText(filter.toString()))
        {
            return source;
        } else
        {
            // A non-blank query is matched by LocalSearch against the name and deptName fields
            // listed in searchFields.
            return LocalSearch.searchList(filter.toString(), source, searchFields);
        }
    }

    @Override
    public String getUrl()
    {
        // Each known form type maps to one endpoint. A null or unmatched form type falls through
        // to the attendance user list path in the last branch.
        if (formType != null && formType.equals("com.velvenor.managebuilding.ui.SearchPersonListFragment.VALUE_TASK_COLLECT"))
        {
            return "/ZTree/TreeNodeData/getOrgStaffChargedTree_mobile.ht";
        } else if (formType != null && formType.equals("com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON"))
        {
            return "/platform/system/sysOrg/getUserOrg.ht";
        } else if (formType != null && formType.equals("com.velvenor.managebuilding.ui.SearchPersonListFragment.VALUE_WORKER_PERSON"))
        {
            return "/velvenorUI/projectManagement/standard/project/rProjectListPersonSub/getList.ht";
        } else if (formType != null && formType.equals("com.velvenor.managebuilding.ui.SearchPersonListFragment.VALUE_ALL_PERSON"))
        {
            return "/platform/mobile/mobileUserInfo/getUserList.ht";
        } else
        {
            return "/velvenorUI/hrManagement/standard/attendanceManage/attendanceCheck/mobileAttendUserList.ht";
        }
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // The role type flag record is added first, so it is combined with whichever form branch
        // below returns params. The last branch returns super.getparameters() instead, so that
        // request does not include it.
        if (roleTypeFlag)
        {
            params.putParam("roleTypeFlagRecord", mActivity.getRoleTypeFlag());
        }
        if (formType != null && formType.equals("com.velvenor.managebuilding.ui.SearchPersonListFragment.VALUE_TASK_COLLECT"))
        {
            // Task collect asks for staff only, with no departments, for the current user's job
            // number and member code.
            params.putParam("jobno", CurrentUser.newInstance(getActivity()).getJobNumber());
            params.putParam("ifContainDept", "false");
            params.putParam("ifContainStaff", "true");
            params.putParam("memCode", CurrentUser.newInstance(getActivity()).getMemberCode());
            return params.getParams();
        } else if (formType != null && formType.equals("com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON"))
        {
            params.putParam("type", "user");
            params.putParam("orgCode", CurrentUser.newInstance(getActivity()).getMemberCode());
            return params.getParams();
        } else if (formType != null && formType.equals("com.velvenor.managebuilding.ui.SearchPersonListFragment.VALUE_WORKER_PERSON"))
        {
            params.putParam("personStatus", "publish");
            params.putParam("isPaging", "0");
            // Worker person asks for the published people of one project, unpaged and filtered by
            // workType, which is null when the fragment is built through newInstance.
            params.putParam("projectId", projectId);
            params.putParam("comeFrom", "01");
            params.putParam("workType", workType);
            return params.getParams();
        } else if (formType != null && formType.equals("com.velvenor.managebuilding.ui.SearchPersonListFragment.VALUE_ALL_PERSON"))
        {
            params.putParam("userKind", userKind);
            return params.getParams();
        } else
        {
            return super.getparameters();
        }
    }

    @Override
    public void resolveResponse(String response)
    {
        ArrayList<SummaryStaff> staffList;
        // Parsing follows the same form type split as getUrl, except that task collect, all person
        // and unknown forms share the last branch, which reads the data list of an
        // AttendanceSummaryStaffDialog.
        if (formType != null && formType.equals("com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON"))
        {
            Type type = new TypeToken<ArrayList<MessageContact>>()
            {
            }.getType();
            ArrayList<MessageContact> objects = new Gson().fromJson(response, type);
            AttendanceSummaryStaffDialog staffDialog = new AttendanceSummaryStaffDialog();
            // Contacts arrive in a different shape and are converted to SummaryStaff through
            // AttendanceSummaryStaffDialog.turn.
            staffList = staffDialog.turn(objects);
        } else if (formType != null && formType.equals("com.velvenor.managebuilding.ui.SearchPersonListFragment.VALUE_WORKER_PERSON"))
        {
            Type type = new TypeToken<BaseOriginal<SummaryStaff>>()
            {
            }.getType();
            BaseOriginal original = new Gson().fromJson(response, type);
            // The worker person endpoint wraps people in a BaseOriginal, whose rows are cast to
            // the staff list.
            staffList = (ArrayList<SummaryStaff>) original.getRows();
        } else
        {
            AttendanceSummaryStaffDialog staffDialog = new Gson().fromJson(response, AttendanceSummaryStaffDialog.class);
            staffList = staffDialog.getDataList();
        }
        if (staffList == null)
        {
            // A missing list becomes empty, so refreshList still runs and clears rows from an
            // earlier load.
            staffList = new ArrayList<>();
        }
        // Both fields point to the same new list, which drops any earlier search filter. A search
        // task built before this load holds a different source, so its result is ignored in
        // onSearchFinished.
        allStaff = staffList;
        filteredStaff = staffList;
        refreshList();
    }

    void refreshList()
    {
        // A null filteredStaff leaves the current adapter and rows untouched.
        if (filteredStaff != null)
        {
            groupedStaff = groupByLetter(filteredStaff);
            // createAdapter is called before the adapter field is overwritten, so an override can
            // still read the previous adapter; the multiple select subclass does this to keep
            // checked people.
            adapter = createAdapter();
            expandableList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Every group is expanded, so the list reads as one long list under letter headers.
            for (int i = 0; i < groupedStaff.size(); i++)
            {
                expandableList.expandGroup(i);
            }
        }
    }

    SearchPersonAdapter createAdapter()
    {
        return new SearchPersonAdapter(getActivity(), groupedStaff);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                getActivity().finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds one group per letter from A to Z by scanning the whole list once per letter. Order
     * inside a group follows the input, and nulls, blank names and people whose FirstLetterUtil
     * letter is not one of A to Z are left out. For example, people whose first letters come back
     * as "B", "a" and "A" give two groups: first A, holding the second and third in that order,
     * then B. A null or empty list gives an empty result.
     */
    public ArrayList<ArrayList<SummaryStaff>> groupByLetter(ArrayList<SummaryStaff> list)
    {
        ArrayList<ArrayList<SummaryStaff>> results = new ArrayList<>();
        ArrayList<SummaryStaff> singleLetter;
        if (list == null || list.size() == 0)
        {
            return results;
        } else
        {
            singleLetter = new ArrayList<>();
        }
        String[] letters = new String[] { "A", "B", "C", "D", "E", "F", "G", "H",
                "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
                "V", "W", "X", "Y", "Z" };

        for (String letter : letters)
        {
            for (int i = 0; i < list.size(); i++)
            {
                if ((list.get(i) != null) && (!MyStringUtil.isEmptyOrNullText(list.get(i).getName())) &&
                        (letter.equalsIgnoreCase(FirstLetterUtil.getFirstLetter(list.get(i).getName()))))
                {
                    singleLetter.add(list.get(i));
                }
            }
            // Only non-empty groups are added, which lets the index bar read get(0) of every
            // group.
            if (singleLetter.size() > 0)
            {
                results.add(singleLetter);
            }
            // Each letter needs a fresh list, because the previous one is now held in results.
            singleLetter = new ArrayList<>();
        }
        return results;
    }

    private void setupQuickIndexBar()
    {
        // The bar shows the touched letter in letterHint.
        quickIndexBar.setTextView(letterHint);
        // 设置索引项的上下padding
        quickIndexBar.setPaddingTop(15);
        quickIndexBar.setPaddingBottom(15);
        quickIndexBar.setOnLetterChangedListener(new QuickIndexBar.OnLetterChangedListener()
        {
            @Override
            public void onLetterChanged(String letter)
            {
                // 让listview滚动到以letter打头的分组的位置
                for (int i = 0; groupedStaff != null && i < groupedStaff.size(); i++)
                {
                    // Every group holds people with non-blank names and is never empty, so the
                    // first member's letter stands for the whole group.
                    String l = FirstLetterUtil.getFirstLetter(groupedStaff.get(i).get(0).getName());
                    if (letter.equalsIgnoreCase(l))
                    {
                        // Groups are in A to Z order, so at most one matches. A letter with no
                        // group leaves the selection where it is.
                        expandableList.setSelectedGroup(i);
                    }
                }
            }

            @Override
            public void onLetterCleared()
            {
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(getMenuLayoutId(), menu);
        MenuItem searchItem = menu.findItem(R.id.menu_item_search);
        // The search box is the menu item's action view. When it is missing, no listener is set
        // and super is not called.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        if (searchView != null)
        {
            searchView.setQueryHint("——请输入人名或部门名——");
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
            {
                @Override
                public boolean onQueryTextSubmit(String query)
                {
                    // Returning false leaves submit handling to SearchView, since filtering
                    // already happens as the text changes.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText)
                {
                    // cancel the running search before starting a new one
                    searchTask.cancel(true);
                    // Each change needs a new task, because an AsyncTask runs only once; the new
                    // task captures allStaff as it is now. Cancelling with true means the old
                    // task's onPostExecute does not run, as AsyncTask calls onCancelled instead.
                    // So only the newest search publishes and hides the loading indicator.
                    searchTask = new SearchAsyncTask();
                    searchTask.execute(newText);
                    // The indicator is turned off again in onSearchFinished.
                    showLoading(true);
                    return true;
                }
            });
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    /**
     * Subclasses override this to inflate a different menu resource.
     */
    int getMenuLayoutId()
    {
        return 2131820622;
    }

    /**
     * Filters on a background thread and publishes on the main thread. The source list is fixed
     * when the task is constructed, not when it executes.
     */
    @SuppressLint("StaticFieldLeak")
    private class SearchAsyncTask extends AsyncTask<CharSequence, Void, Void>
    {
        /**
         * In onSearchFinished this is compared by identity with allStaff, to tell whether a new
         * load replaced the list while the task ran.
         */
        private final ArrayList<SummaryStaff> source = allStaff;
        private ArrayList<SummaryStaff> result;

        @Override
        protected Void doInBackground(CharSequence... params)
        {
            return search(params);
        }

        protected Void search(CharSequence... params)
        {
            // With no query there is no result, and onSearchFinished just rebuilds from the
            // current filteredStaff.
            if (params == null || params.length == 0)
            {
                return null;
            }
            CharSequence filter = params[0];
            // Runs off the main thread. A null result means nothing was loaded or the query was
            // null; a blank query returns source itself.
            result = filterStaff(source, filter);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            onSearchFinished(aVoid);
        }

        protected void onSearchFinished(Void aVoid)
        {
            // Example: the user types "Li" and a new response arrives before the task finishes.
            // allStaff is now a new list, source no longer equals it, and the stale result is
            // dropped while refreshList shows the new full list.
            if (result != null && source == allStaff)
            {
                filteredStaff = result;
            }
            showLoading(false);
            // refreshList runs even when the result was dropped, rebuilding from whichever
            // filteredStaff is current.
            refreshList();

        }
    }
}
