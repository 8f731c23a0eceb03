/*
 * Shows the signed-in staff member's paged list of published score records, with a header row
 * giving their monthly and yearly rank. A rank request fires on every start and fills and reveals
 * that header. The base list fragment posts getUrl with getparameters and hands each reply to
 * resolveResponse. The fields page, startDate and endDate are shared state: pull gestures move
 * page, and a search result replaces the date range and reloads from page one. Tapping a row opens
 * its detail screen.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.PersonalScoreListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.PersonalRank;
import com.velvenor.managebuilding.entity.PersonalRankOriginal;
import com.velvenor.managebuilding.entity.PersonalScoreList;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class PersonalScoreListFragment extends BaseListFragment{

    private TextView monthRankView;
    private TextView yearRankView;
    private TextView monthTitleView;
    private TextView yearTitleView;
    private LinearLayout headerLayout;

    private PersonalScoreListAdapter adapter;
    /**
     * Current page sent to the server. When it is 1, the next reply replaces the list instead of
     * being appended.
     */
    private int page = 1 ;
    private String startDate;
    /**
     * endDate is one day past the last day of the range, while searchDate holds that last day
     * itself, so searchDate stays one day before endDate both at start and after a search.
     */
    private String endDate;
    private CurrentUser currentUser;
    private Date searchDate;


    @Override
    public void onStart() {
        // Runs on each start, which comes after onViewCreated has built the header views, so the
        // text views it fills already exist.
        loadRank();
        super.onStart();
    }
    protected void loadRank(){
        String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/rdyrewardvaluesum/rDyrewardValueSum/getlistforwebsum.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("ifapp", "true");
        // Errors are ignored, so the header stays hidden until a rank arrives.
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                PersonalRank personalRank = new Gson().fromJson(response, PersonalRankOriginal.class).getRows();
                if(personalRank != null){
                String monthTemp= personalRank.getMonthranking();
                String yearTemp= personalRank.getYearranking();
                yearRankView.setText(yearTemp);
                monthRankView.setText(monthTemp);
                // The header was hidden in onViewCreated and is shown only once the rank rows are
                // non-null.
                headerLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        currentUser = CurrentUser.newInstance(getActivity());
        startDate=MyDateUtil.firstDayOfCurrentMonth();
        // Example: for a month ending on its 30th, endDate becomes the 1st of the next month, one
        // day past the range, while searchDate keeps the 30th.
        endDate=MyDateUtil.formatWithPattern(MyDateUtil.addDays(MyDateUtil.lastDayOfCurrentMonthDate(),1),"yyyy-MM-dd");
        searchDate=MyDateUtil.lastDayOfCurrentMonthDate();
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        View v = inflater.inflate(R.layout.header_view_rank_copy,null,false);
        yearTitleView = (TextView) v.findViewById(R.id.yearTitle);
        yearRankView = (TextView) v.findViewById(R.id.yearRank);
        monthTitleView = (TextView) v.findViewById(R.id.monthTitle);
        monthRankView = (TextView) v.findViewById(R.id.monthRank);
        headerLayout = (LinearLayout)v.findViewById(R.id.rankLayout);
        yearTitleView.setText("你的年度排名");
        monthTitleView.setText("你的月度排名");
        // Hidden until loadRank delivers. addHeaderView makes this header list position 0, which
        // onListItemClick skips.
        headerLayout.setVisibility(View.GONE);
        mListview.addHeaderView(v);
        // BOTH lets the user pull from the top to reload page 1 and from the bottom to load the
        // next page (see onRefresh).
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

    }

    @Override
    public String getUrl() {
        return "/velvenorUI/hrManagement/standard/rDyreward/rDyrewardValueList/getList.ht";
    }
    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        // Filters by the current user's job number, name and member code, and keeps only published
        // records in the date range, 20 per page.
        params.put("inStaffId",currentUser.getJobNumber());
        params.put("inStaffName",currentUser.getRealName());
        params.put("beginregDate", startDate);
        params.put("endregDate", endDate);
        params.put("memberCode", currentUser.getMemberCode());
        params.put("dataStatus", "publish");
        params.put("orderField", "in_Staff_Name,order_no");
        params.put("orderSeq", "desc");
        params.put("page", "" + page);
        params.put("pageSize", "20");
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        List<PersonalScoreList.PersonalScoreContent> list = new Gson().fromJson(response, PersonalScoreList.class).getRows();
        // A null list gets no toast, and only an explicitly empty page reports no more data.
        // Either way the list falls through to showScoreList.
        if (list != null && list.size() == 0) {
            ToastUtil.showResToast(R.string.promptNoMoreData);
        }
        showScoreList(list);
    }

    private void showScoreList(List<PersonalScoreList.PersonalScoreContent> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // The first reply creates and attaches the adapter with its rows, whatever the page. Later
        // replies clear the adapter first when page is 1 and otherwise append, so a page-2 reply
        // adds its rows under page 1's.
        if(adapter == null){
            adapter = new PersonalScoreListAdapter(getActivity(),list,"personal");
            setListAdapter(adapter);
        }else{
            if(page == 1){
                adapter.clear();
            }
            adapter.addAll(list);
            ((PersonalScoreListAdapter)getListAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Positions count header rows first, so with the single rank header a tap at position 3
        // reads adapter item 2. The header itself is ignored.
        if(position>=mListview.getHeaderViewsCount()){
            PersonalScoreList.PersonalScoreContent personalScoreContent = adapter.getItem(position-l.getHeaderViewsCount());
            Intent i = new Intent(getActivity(), PersonalScoreDetailActivity.class);
            i.putExtra("com.velvenor.managebuilding.ui.PersonalScoreDetailFragment.EXTRA_VALUE",personalScoreContent);
            i.putExtra("com.velvenor.managebuilding.ui.PersonalScoreDetailFragment.EXTRA_TYPE","personal");
            startActivity(i);

            super.onListItemClick(l, v, position, id);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        // menu_search also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.adds, R.id.search);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.action_search:
                // Passes the current range start and its inclusive last day. Request code 0 is
                // what onActivityResult checks for.
                Intent i = new Intent(getActivity(), PersonalOrAssignSearchActivity.class);
                i.putExtra("com.velvenor.managebuilding.ui.PersonalOrAssignSearchFragment.EXTRA_STARTTIME",startDate);
                i.putExtra("com.velvenor.managebuilding.ui.PersonalOrAssignSearchFragment.EXTRA_DATE",searchDate);
                i.putExtra("com.velvenor.managebuilding.adapter.PersonalScoreListAdapter.EXTRA_TYPE","personal");
                startActivityForResult(i, 0);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {

        PullToRefreshBase.Mode mode = refreshView.getCurrentMode();
        // Pulling from the top resets to page 1 so showScoreList replaces the rows. Pulling from
        // the bottom moves, for example, page 1 to 2 so the rows are appended.
        if(mode.equals(PullToRefreshBase.Mode.PULL_FROM_START)){
            page = 1 ;
        }
        if(mode.equals(PullToRefreshBase.Mode.PULL_FROM_END)){
            page ++;
        }
        volleyPost();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK reloads, even without data or with another request code, using whatever
        // range is current.
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == 0&&data!=null){
                // The returned date becomes the new endDate and searchDate is set one day earlier,
                // restoring the one-day gap the initial range uses.
                startDate=data.getStringExtra("com.velvenor.managebuilding.ui.PersonalOrAssignSearchFragment.EXTRA_STARTTIME");
                Date tempDate = (Date)data.getSerializableExtra("com.velvenor.managebuilding.ui.PersonalOrAssignSearchFragment.EXTRA_DATE");
                endDate = MyDateUtil.formatWithPattern(tempDate,"yyyy-MM-dd");
                searchDate=MyDateUtil.subtractDays(tempDate,1);
                LogUtil.logWarn("推后endDate===="+endDate);
            }
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            // Reloading from page 1 makes the reply replace the old rows. The mode is set back to
            // BOTH afterwards so both pull directions work again.
            page = 1;
            volleyPost();
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
