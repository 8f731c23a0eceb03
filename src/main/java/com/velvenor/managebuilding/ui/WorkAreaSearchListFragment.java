/*
 * Loads plot mapping records into a searchable list by POSTing to a fixed list endpoint. The
 * request carries work id, work type, coordinates and the user's member and organization codes.
 * initParams sets searchParams and queryParams, and getparameters reads both, so initParams has to
 * run before the first request. A toolbar item opens LocaleWorkQueryCountQueryActivity with the
 * organization filter. When that screen returns OK with request code 2, the returned filter
 * replaces queryParams and the list reloads with its org code. Item clicks either hand the record
 * back as a selection or fall through to the base class's click handling.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.velvenor.managebuilding.adapter.WorkAreaAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseSearchListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.LocaleWorkQueryCountQueryParams;
import com.velvenor.managebuilding.entity.Plotmappinginformation;
import com.velvenor.managebuilding.entity.PlotmappinginformationListOriginal;
import com.velvenor.managebuilding.entity.SimpleListParams;
import com.velvenor.managebuilding.entity.WorkAreaSearchParams;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class WorkAreaSearchListFragment extends BaseSearchListFragment<Plotmappinginformation> {
    /**
     * Search input taken from mBaseParams. It supplies the work and coordinate fields of the
     * request and the isShowSelect flag that decides click behavior.
     */
    private WorkAreaSearchParams searchParams;
    /**
     * Organization filter. Its org code is sent as selectMemberCode, and it is replaced whenever
     * the query screen returns a result.
     */
    private LocaleWorkQueryCountQueryParams queryParams;

    @Override
    protected BaseAdapter initAdapter(BaseVolleyActivity activity, ArrayList list) {
        return new WorkAreaAdapter(mActivity, mList);
    }

    @Override protected SimpleListParams initParams() {
        // Falls back to an empty WorkAreaSearchParams when the caller passed another params type,
        // so getparameters and onListItemClick never read a null searchParams.
        searchParams = mBaseParams instanceof WorkAreaSearchParams
            ? (WorkAreaSearchParams) mBaseParams : new WorkAreaSearchParams();
        queryParams = new LocaleWorkQueryCountQueryParams();
        queryParams.setOnlyShowOrg(true);
        String org;
        // The role flag is compared trimmed and case-insensitively. For example, " DeptClass "
        // takes the managed org code, while any other flag value takes the member code.
        if (MyStringUtil.equalsTrimmedIgnoreCase("nodeclass", mCurrentUser.getRoleTypeFlag()) ||
            MyStringUtil.equalsTrimmedIgnoreCase("deptclass", mCurrentUser.getRoleTypeFlag())) {
            org = mCurrentUser.getManageOrgCode();
        } else {
            org = mCurrentUser.getMemberCode();
        }
        queryParams.setOrgCode(org);
        // The organization name comes from the managed org in both branches, even when the code
        // above came from the member code.
        queryParams.setOrgnazition(mCurrentUser.getManageOrgName());

        SimpleListParams simpleListParams = new SimpleListParams();
        simpleListParams.setClassDetailActivity(PlotmappinginformationDetailActivity.class);
        simpleListParams.setClassOriginal(PlotmappinginformationListOriginal.class);
        // The title is built from three string resources passed together to
        // MyStringUtil.getStringResources.
        simpleListParams.setTitle(MyStringUtil.getStringResources(new int[]{2131297921, 2131297441, 2131297536}));
        simpleListParams.setUrl("/velvenorUI/intelligentFarmbyWJ/standard/baseManage/plotmappinginformation/appGetList.ht");
        simpleListParams.setDataStaus("new");
        return simpleListParams;
    }

    @Override public HashMap<String, String> getparameters() {
        // memberCode and manageMemberCode come from the logged-in user and do not change.
        // selectMemberCode follows queryParams, so it changes after a filter result arrives.
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("workId", searchParams.getWorkId());
        params.putParam("worktype", searchParams.getWorktype());
        params.putParam("longItude", searchParams.getLongItude());
        params.putParam("latItude", searchParams.getLatItude());
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        params.putParam("manageMemberCode", mCurrentUser.getManageOrgCode());
        params.putParam("selectMemberCode", queryParams.getOrgCode());
        return params.getParams();
    }

    @Override protected String[] setQueryField() {
        // Record field names handed to the base class as the fields this list searches on.
        return new String[]{"wplotDepict", "region", "tplotName", "contactInformation", "address"};
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds a menu item with id 1, which is the id onOptionsItemSelected matches in case 1, so
        // the two values must stay in step.
        menu.add(0, 1, 0, getString(2131298068))
            .setIcon(2130838133);
        menu.findItem(1).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = true;
        switch (item.getItemId()) {
            case 1:
                // Request code 2 is the code onActivityResult checks before accepting a new
                // filter.
                LocaleWorkQueryCountQueryActivity.newInstance(this, LocaleWorkQueryCountQueryActivity.class, queryParams, 2);
                break;
            default:
                isHandled = super.onOptionsItemSelected(item);
                break;
        }
        return isHandled;
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2 && data != null) {
                // A missing extra resets the filter to a fresh, empty params object rather than
                // keeping the previous one.
                LocaleWorkQueryCountQueryParams localeWorkQueryParams = (LocaleWorkQueryCountQueryParams) data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
                if (localeWorkQueryParams == null) {
                    localeWorkQueryParams = new LocaleWorkQueryCountQueryParams();
                }
                queryParams = localeWorkQueryParams;
                // Reloads the list so the new filter's org code is sent as selectMemberCode.
                volleyPost();
            }
        }
    }

    @Override public void onListItemClick(ListView l, View v, int position, long id) {
        // Header rows have no adapter item. Clicks on them are ignored, and other positions are
        // shifted by the header count: with one header, position 3 reads adapter item 2.
        if (position < mListview.getHeaderViewsCount()) return;
        Object item = mAdapter.getItem(position - mListview.getHeaderViewsCount());
        // In selection mode the tapped record is passed to select() instead of going to the base
        // class's click handling.
        if (searchParams.isShowSelect()) {
            select((Plotmappinginformation) item);
        } else {
            super.onListItemClick(l, v, position, id);
        }
    }
}
