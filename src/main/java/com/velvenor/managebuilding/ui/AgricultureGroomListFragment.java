/*
 * Shows a paged list of AgricultureGroom records for one groom type, filtered by registration date
 * range and platform. BaseListFragment calls getUrl and getparameters to post the query and
 * resolveResponse to merge the results in. Pulling to refresh from either end decides whether page
 * restarts at 1 or moves past the last loaded page. The filter menu opens
 * AgricultureGroomQueryActivity for a result, and onActivityResult stores the returned filters and
 * reloads from page 1. Tapping a row opens AgricultureGroomDetailActivity for that record.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.AgricultureGroomListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.AgricultureGroom;
import com.velvenor.managebuilding.entity.AgricultureGroomOriginal;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class AgricultureGroomListFragment extends BaseListFragment
{
    private String groomType;
    private AgricultureGroomListAdapter adapter;
    /**
     * page is the page to request next, and loadedPage is the last page answered with result 1.
     * For example, with loadedPage 2 a pull from the end requests page 3; if that fails,
     * loadedPage stays 2 and the next pull asks for page 3 again.
     */
    private final int startPage = 1;
    private int page = startPage;
    private int loadedPage = startPage;
    /**
     * One list object is shared with the adapter. It is cleared and refilled in place, so
     * notifyDataSetChanged shows the new contents.
     */
    private ArrayList<AgricultureGroom> grooms;
    private String beginDate;
    private String endDate;
    private String platform;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setBack(true);
        groomType = getArguments().getString("com.velvenor.managebuilding.ui.FinanceFindQueryFragment.EXTRA_TYPE");
        // Types "11" and "22" each select a title, and any other type leaves the title unset here.
        if("11".equalsIgnoreCase(groomType))
        {
            setTitleCustom("农资交易中心");
        }
        if("22".equalsIgnoreCase(groomType))
        {
            setTitleCustom("观光农业认养");
        }
        grooms = new ArrayList<>();
        // The default filter covers three months ago up to today, with an empty platform.
        beginDate = MyDateUtil.formatDate(MyDateUtil.monthsAgo(3));
        endDate = MyDateUtil.formatDate(new Date());
        platform = "";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Allows both pull directions: from the start to reload page 1, and from the end to load
        // the next page.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_fragment_finance_list,menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        ExtraValueContent content;
        Intent intent;
        switch(item.getItemId())
        {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.finance_list_menu_all:
                content = new ExtraValueContent();
                content.setExtName1(beginDate);
                content.setExtName2(endDate);
                content.setExtName3(platform);
                intent = new Intent(getActivity(), AgricultureGroomQueryActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.AgricultureGroomQueryFragment.EXTRA_CONTENT",content);
                startActivityForResult(intent, 1);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public String getUrl()
    {
        return "/velvenorUI/intelligentFarmbyWJ/standard/inExpManage/Cconfiggroom/getlistforapp.ht";
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        HashMap<String, String> params = new HashMap<String, String>();
        // The page number is sent as a decimal string with a fixed page size of 20; the dates and
        // platform come from the current filter fields.
        params.put("memberCode",CurrentUser.newInstance(getActivity()).getMemberCode());
        params.put("page",""+page);
        params.put("pageSize","20");
        params.put("beginregDate",beginDate);
        params.put("endregDate",endDate);
        params.put("groomtype",groomType);
        params.put("groomplatform",platform);
        return params;
    }

    @Override
    public void resolveResponse(String response)
    {
        Gson gson = new Gson();
        AgricultureGroomOriginal list = gson.fromJson(response,
                AgricultureGroomOriginal.class);
        ArrayList<AgricultureGroom> listTemp = list.getRows();
        // Rows are merged only when the result is 1 and rows is non-null; any other response shows
        // a failure toast and leaves the list and loadedPage unchanged.
        if(1==list.getResult()&&list.getRows()!=null)
        {
            loadedPage = page;
            // An empty page still counts as loaded, so loadedPage advances and a no-more-data
            // toast is shown.
            if(listTemp!=null&&listTemp.size()==0)
            {
                ToastUtil.showResToast(R.string.no_more_data);
            }
            // Page 1 replaces the list and later pages append. For example, 20 rows from page 1
            // and then 5 from page 2 give 25 items.
            if(page == startPage) grooms.clear();
            grooms.addAll(list.getRows());
            // The adapter is created on the first successful response; after that, only the shared
            // list changes and the adapter is notified.
            if(adapter==null)
            {
                adapter = new AgricultureGroomListAdapter<>(getActivity(), grooms,groomType);
                setListAdapter(adapter);
            }
            else
            {
                adapter.notifyDataSetChanged();
            }
        }
        else ToastUtil.showToast("获取列表失败");
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id)
    {
        // Subtracts one from the list position to index grooms, so list position 1 maps to the
        // first record.
        AgricultureGroom groom = grooms.get(position-1);
        Intent intent = new Intent(getActivity(), AgricultureGroomDetailActivity.class);
        intent.putExtra(AgricultureGroomDetailFragment.EXTRA_CONTENT,groom);
        startActivity(intent);
        super.onListItemClick(listView, view, position, id);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // A pull from the start resets to page 1, and a pull from the end requests the page after
        // the last loaded one.
        if(PullToRefreshBase.Mode.PULL_FROM_START==refreshView.getCurrentMode())
            page = startPage;
        if(PullToRefreshBase.Mode.PULL_FROM_END==refreshView.getCurrentMode())
            page = loadedPage + 1;
        volleyPost();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if(resultCode == Activity.RESULT_OK)
        {
            switch(requestCode)
            {
                case 1:
                    ExtraValueContent content = (ExtraValueContent) data.getSerializableExtra("com.velvenor.managebuilding.ui.AgricultureGroomQueryFragment.EXTRA_CONTENT");
                    beginDate = content.getExtName1();
                    endDate = content.getExtName2();
                    platform =  content.getExtName3();
                    // Resets page to 1 so the new filter replaces the rows instead of appending to
                    // them. The mode is set to pull-from-start around this request and restored to
                    // both directions afterwards.
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    page = startPage;
                    volleyPost();
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                    break;
            }
            // The superclass receives only RESULT_OK results; any other result code is dropped
            // here.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * Stores the type under the same key that onCreate reads back.
     */
    public static AgricultureGroomListFragment newInstance9(String type)
    {
        Bundle args = new Bundle();
        args.putString("com.velvenor.managebuilding.ui.FinanceFindQueryFragment.EXTRA_TYPE", type);
        AgricultureGroomListFragment fragment = new AgricultureGroomListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
