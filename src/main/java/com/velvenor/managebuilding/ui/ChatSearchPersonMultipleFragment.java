/*
 * Multi-select staff picker that returns its choice to the calling activity. The inherited
 * allStaff list and adapter hold the staff and their checked state. On save, this subclass turns
 * the checked staff into comma-separated extras. It also maps an incoming comma-separated account
 * string to preselected staff. The account text it returns uses the same comma format that
 * mapSelectedStaff parses, so a result can be passed back in as the job argument.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.SummaryStaff;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ChatSearchPersonMultipleFragment extends SearchPersonMultipleFragment{
    public static ChatSearchPersonMultipleFragment newInstance(String form, String job) {

        return newInstance(form, job, false);
    }

    public static ChatSearchPersonMultipleFragment newInstance(String form, String job,
                                                           boolean isPager) {

        Bundle args = new Bundle();
        args.putString("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM", form);
        args.putString("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", job);
        args.putSerializable("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_ISPAGER", isPager);

        ChatSearchPersonMultipleFragment fragment = new ChatSearchPersonMultipleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean rs;
        switch (item.getItemId()) {
            case R.id.menu_item_save:
                // Without a staff list or an adapter, nothing is returned to the caller and false
                // reports the item as unhandled.
                if (allStaff!=null&&adapter!=null) {
                    StringBuilder jobs = new StringBuilder();
                    StringBuilder names = new StringBuilder();
                    StringBuilder depCodes = new StringBuilder();
                    // Walks allStaff in list order so the three strings line up entry by entry,
                    // with each value followed by a comma.
                    for (SummaryStaff summaryStaff : allStaff) {
                        if (adapter.isChecked(summaryStaff)) {
                            jobs.append(summaryStaff.getAccount()).append(",");
                            names.append(MyStringUtil.concatStrings(summaryStaff.getName(), "-",
                                    summaryStaff.getDeptFullName())).append(",");
                            depCodes.append(summaryStaff.getDeptCode()).append(",");
                        }
                    }
                    Intent intent = new Intent();
                    // Dropping the last character removes the trailing comma; for example,
                    // accounts a1 and a2 build "a1,a2," and are sent as "a1,a2".
                    intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB",
                            MyStringUtil.safeSubstring(jobs.toString(), 0, jobs.length() - 1));
                    intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME",
                            MyStringUtil.safeSubstring(names.toString(), 0, names.length() - 1));
                    intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_DEPCODE",
                            MyStringUtil.safeSubstring(depCodes.toString(), 0, depCodes.length() - 1));
                    Bundle bundle = new Bundle();
                    // The checked staff objects from the adapter go along as a serializable extra
                    // beside the three strings.
                    bundle.putSerializable("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_LISTS",
                            adapter.getCheckedList());
                    intent.putExtras(bundle);
                    getActivity().setResult(Activity.RESULT_OK, intent);

                    final Activity activity = getActivity();
                    activity.finish();

                    rs = true;
                } else {
                    rs = false;
                }
                break;
            default:
                rs = super.onOptionsItemSelected(item);
                break;
        }
        return rs;
    }

    @Override
    public boolean isNeedRoleType() {
        return false;
    }

    @Override
    public LinkedHashMap<SummaryStaff, Boolean> mapSelectedStaff(String job, List<SummaryStaff> allStaff) {
        LinkedHashMap<SummaryStaff, Boolean> selectedStaff=null;
        if(!TextUtils.isEmpty(job)&&allStaff!=null){
            selectedStaff=new LinkedHashMap<>();
            ArrayList<String> accounts= MyStringUtil.splitByDelimiter(job, ",");
            if(accounts!=null){
                for (SummaryStaff staff:allStaff) {
                    if(accounts.contains(staff.getAccount())){
                        selectedStaff.put(staff,true);
                    }
                }
            }
        }
        return selectedStaff;
    }

}
