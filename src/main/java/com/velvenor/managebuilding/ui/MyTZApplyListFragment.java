/*
 * Lists, page by page, the current user's own applications for one project and opens a detail
 * screen for the one tapped. The user picks the project through a menu action that starts
 * MyApplyProjectListActivity for a result. onActivityResult stores the returned code in
 * projectCode and reloads from the top. getparameters then sends that code with the user's job
 * number on each request. resolveResponse parses the rows into joinerList, which the adapter
 * created on the first response keeps showing.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.MyApplyAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.RProjectJoiner;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class MyTZApplyListFragment extends BaseListFragment
{
    private final int pageSize = 10;
    private ArrayList<RProjectJoiner> joinerList;
    private MyApplyAdapter adapter;
    /**
     * Null until a project is picked through the menu. It is set in onActivityResult and read by
     * getparameters.
     */
    private String projectCode;

    @Override
    public String getUrl()
    {
        return "/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/getRProjectJoinerListByProjectAndJobNo.ht";
    }

    @Override
    public void initData()
    {
        super.initData();
        setIsPaging(true);
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("projectId", projectCode);
        params.putParam("type", "TZJM");
        params.putParam("ifMyApply", "T");
        // The same job number fills both applicantIdentification and regStaffId.
        params.putParam("applicantIdentification", mCurrentUser.getJobNumber());
        params.putParam("regStaffId", mCurrentUser.getJobNumber());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String s)
    {
        // The TypeToken keeps the generic row type, so Gson builds RProjectJoiner rows instead of
        // untyped maps.
        BaseOriginal<RProjectJoiner> allProjectList = new Gson().fromJson(s, new TypeToken<BaseOriginal<RProjectJoiner>>()
        {
        }.getType());
        ArrayList<RProjectJoiner> projectListTemp = allProjectList.getRows();
        if (null == joinerList)
        {
            joinerList = new ArrayList<>();
        }
        // A page-1 load replaces the earlier rows, and later pages append to them.
        if (isPaging() && (getCurrentPage() == 1))
        {
            joinerList.clear();
        }
        joinerList.addAll(projectListTemp);

        // The first response creates the adapter around joinerList. After that only a change
        // notice is needed, because the adapter holds the same list.
        if (adapter == null)
        {
            adapter = new MyApplyAdapter(mActivity, joinerList);
            setListAdapter(adapter);
        } else
        {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater)
    {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.recycle_bin_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.action_recycle:
                // Request code 10 is the one onActivityResult checks before it takes the picked
                // project.
                BaseVolleyActivity.newInstance(this, MyApplyProjectListActivity.class, new BaseParams(), 10);
                break;
            // The home button closes the hosting activity.
            case android.R.id.home:
                getActivity().finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Items handled here return true, and any other item goes to the superclass.
        return true;
    }

    @Override
    public void onListItemClick(ListView l, View v, final int position, long id)
    {
        super.onListItemClick(l, v, position, id);
        // Header rows are skipped, and the adapter index is position minus the header count. For
        // example, with one header, position 3 reads item 2.
        if (position >= l.getHeaderViewsCount())
        {
            RProjectJoiner item = (RProjectJoiner) adapter.getItem(position - l.getHeaderViewsCount());
            if (item != null)
            {
                // A record whose trimmed type equals LWZP, in any letter case, opens the
                // recruitment detail. Every other record opens the investment detail. Both screens
                // receive the item through BaseParams with request code 0.
                if (MyStringUtil.equalsTrimmedIgnoreCase("LWZP", item.getRecordType()))
                {
                    ProjectRecruitmentDetailActivity.newInstance(this, ProjectRecruitmentDetailActivity.class,
                            new BaseParams().setItem(item), 0);
                } else
                {

                    ProjectInvestmentDetailActivity.newInstance(this, ProjectInvestmentDetailActivity.class,
                            new BaseParams().setItem(item), 0);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 10 changes the project. A cancelled pick leaves the
        // current list as it is.
        if ((Activity.RESULT_OK == resultCode) && (requestCode == 10))
        {
            projectCode = data.getStringExtra(" com.velvenor.managebuilding.ui.MyApplyProjectListFragment.PROJECT_CODE");
            // Reloads from the first page, so the previous project's rows are cleared.
            refreshFromTop();
        }
    }
}
