/*
 * Pages through the LWZP project joiner records that the current user applied for, optionally
 * narrowed to one project picked in MyApplyProjectListActivity. getparameters builds each request
 * from projectId and the user's job number. resolveResponse appends each page to joiners behind a
 * single adapter. Tapping a row opens a recruitment or investment detail screen depending on the
 * record type, and picking a project stores its id and reloads from the first page.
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

public class MyLWApplyListFragment extends BaseListFragment
{
    /**
     * Request code for the project picker, matched in onActivityResult.
     */
    private final int requestCode = 10;
    private ArrayList<RProjectJoiner> joiners;
    private MyApplyAdapter adapter;
    /**
     * Null until a project is picked.
     */
    private String projectId;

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
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("projectId", projectId);
        paramsNotEmpty.putParam("type", "LWZP");
        paramsNotEmpty.putParam("ifMyApply", "T");//是否查询本人申请自己的立项
        paramsNotEmpty.putParam("applicantIdentification", mCurrentUser.getJobNumber());
        paramsNotEmpty.putParam("regStaffId", mCurrentUser.getJobNumber());//本人申请自己参加的立项
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response)
    {
        BaseOriginal<RProjectJoiner> original = new Gson()
                .fromJson(response, new TypeToken<BaseOriginal<RProjectJoiner>>(){}.getType());

        if (joiners == null)
        {
            joiners = new ArrayList<>();
        }

        // Page 1 clears the rows gathered so far, so a refresh replaces the list while later pages
        // append: after pages 1 and 2 of 10 rows there are 20, and reloading page 1 leaves 10.
        if (isPaging() && getCurrentPage() == 1)
        {
            joiners.clear();
        }
        joiners.addAll(original.getRows());
        // The adapter is created once over the same joiners list, and later pages only notify it.
        if (adapter == null)
        {
            adapter = new MyApplyAdapter(mActivity, joiners);
            setListAdapter(adapter);
        } else
        {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_project_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.menu_select_project:
                // The picker is started with requestCode so its result is recognised in
                // onActivityResult.
                BaseVolleyActivity.newInstance(this, MyApplyProjectListActivity.class, new BaseParams(), requestCode);
                break;
            case android.R.id.home:
                getActivity().finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        super.onListItemClick(l, v, position, id);
        // Taps on header rows are ignored, and subtracting the header count gives the adapter
        // index: with one header, position 3 is item 2.
        if (position >= l.getHeaderViewsCount())
        {
            RProjectJoiner item = (RProjectJoiner) adapter.getItem(position - l.getHeaderViewsCount());
            if (item == null)
                return;

            // The type check trims and ignores case, and any type other than LWZP opens the
            // investment detail screen.
            if (MyStringUtil.equalsTrimmedIgnoreCase("LWZP", item.getRecordType()))
            {
                ProjectRecruitmentDetailActivity.newInstance(this, ProjectRecruitmentDetailActivity.class, new BaseParams().setItem(item), 0);
            } else
            {
                ProjectInvestmentDetailActivity.newInstance(this, ProjectInvestmentDetailActivity.class, new BaseParams().setItem(item), 0);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves projectId as it was.
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == this.requestCode)
            {
                projectId = data.getStringExtra(" com.velvenor.managebuilding.ui.MyApplyProjectListFragment.PROJECT_CODE");
                // Reloads from page 1 so the request uses the new projectId.
                refreshFromTop();
            }
        }
    }


}
