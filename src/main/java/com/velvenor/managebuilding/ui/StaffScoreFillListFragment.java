/*
 * Shows a paged, pull-to-refresh list of score records that the current user has handed out to
 * staff, with a header of three quota values above the rows. Each onStart fetches the header
 * values through loadUseableScore. Each list request is built by getparameters from the shared
 * page, date-range and status fields. resolveResponse parses the reply and passes the rows to
 * showRows, which either replaces or appends them depending on page. The menu and row taps open
 * other screens, and onActivityResult resets page to 1 and reloads, taking new search criteria
 * when the search screen returns them.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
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
import com.velvenor.managebuilding.entity.PersonScore;
import com.velvenor.managebuilding.entity.PersonalScoreList;
import com.velvenor.managebuilding.entity.PersonalUseableScore;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.CustomTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class StaffScoreFillListFragment extends BaseListFragment
{
    private TextView     penaltyLabelView;//打分 减
    private TextView     rewardLabelView;//打分 加
    private TextView     rewardValueView;// 可打分加
    private TextView     penaltyValueView;//可打减
    private CustomTextView yearSumView;// 本年度已打分值
    private TextView monthSumLabelView;
    /**
     * One-based page index sent as "page". Pulling from the start and every onActivityResult
     * reload set it to 1, and pulling from the end adds one. showRows clears the adapter only when
     * it is 1.
     */
    private int  page = 1;
    private String startDate;
    private String endDate;
    private PersonalScoreListAdapter adapter;
    /**
     * Stays null until the search screen returns a status. getparameters sends an empty string
     * while it is null or empty.
     */
    private String dataStatus;

    @Override
    public void onStart() {
        // Runs on every start, so the header values are fetched again after coming back from the
        // add, detail or search screens.
        loadUseableScore();
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.onlineFillScore);
        // The default range starts at MyDateUtil.firstDayOfCurrentMonth() and ends today. The end
        // date is stored as yyyy-MM-dd because getparameters() passes it to
        // MyDateUtil.addDaysToDateString.
        startDate = MyDateUtil.firstDayOfCurrentMonth();
        endDate = MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header is inflated without a parent and added to the list here, before showRows
        // first sets the adapter. List positions are therefore shifted by the header count, which
        // onListItemClick subtracts.
        View headerView = getLayoutInflater(savedInstanceState).inflate(R.layout.layout_usable_score_grid_view, null, false);
        rewardLabelView = (TextView) headerView.findViewById(R.id.tv_label1);
        rewardValueView = (TextView) headerView.findViewById(R.id.tv_value1);
        penaltyLabelView = (TextView) headerView.findViewById(R.id.tv_label2);
        penaltyValueView = (TextView) headerView.findViewById(R.id.tv_value2);
        monthSumLabelView = (TextView) headerView.findViewById(R.id.tv_label3);
        yearSumView = (CustomTextView) headerView.findViewById(R.id.tv_value3);
        rewardLabelView.setText("剩余可派奖励分");
        penaltyLabelView.setText("剩余可派惩罚分");
        monthSumLabelView.setText("本月已派分值");
        yearSumView.setVisibility(View.VISIBLE);
        yearSumView.setSolidColor(getResources().getColor(R.color.colorButtonPrimary));
        mListview.addHeaderView(headerView);
        // BOTH allows pulling from the start and from the end, and onRefresh maps these to reload
        // and next page.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // Tapping the third value opens the month list for the current user's job number.
        yearSumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getActivity(),ScoreMonthListActivity.class);
                i.putExtra(ScoreMonthListFragment.EXTRA_PAY_ID,mCurrentUser.getJobNumber());
                startActivity(i);
            }
        });
    }
    @Override
    public String getUrl(){
        return "/velvenorUI/hrManagement/standard/rDyreward/rDyrewardValueList/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // Pages are fixed at 20 rows, and results are ordered by reg_date newest first.
        paramsNotEmpty.putParam("page", page + "");
        paramsNotEmpty.putParam("pageSize", "20");
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
        paramsNotEmpty.putParam("payStaffId", mCurrentUser.getJobNumber());
        paramsNotEmpty.putParam("beginregDate", startDate);
        // The day after endDate is sent as the upper bound, so a range ending on day D goes out as
        // ending on D+1. The search screen is still handed the unshifted endDate.
        paramsNotEmpty.putParam("endregDate", MyDateUtil.addDaysToDateString(endDate,1));
        paramsNotEmpty.putParam("orderSeq","desc");
        paramsNotEmpty.putParam("orderField","reg_date");
        // Both null and empty statuses are sent as an empty string. Any other value is sent
        // unchanged.
        if(TextUtils.isEmpty(dataStatus))
        {
            paramsNotEmpty.putParam("dataStatus","");
        }
        else
        {
            paramsNotEmpty.putParam("dataStatus", dataStatus);}
        return paramsNotEmpty.getParams();

    }

    @Override
    public void resolveResponse(String response) {
        List<PersonalScoreList.PersonalScoreContent> rows = new Gson().fromJson(response, PersonalScoreList.class).getRows();
        // An empty (non-null) page shows a "no more data" toast, which is what pulling past the
        // last page produces. The rows are still passed on, so an empty first page clears the
        // list.
        if (rows != null && rows.size() == 0) {
            ToastUtil.showResToast(R.string.noMoreDataLoad);
        }
        showRows(rows);
    }

    private void showRows(List<PersonalScoreList.PersonalScoreContent> rows) {
        // A null row list is treated as empty, so the adapter is still created on the first reply.
        if (rows == null) {
            rows = new ArrayList<>();
        }
        // The first reply creates the adapter in "assign" mode. Later replies reuse it, and page 1
        // replaces the contents while any other page appends. For example, page 2 adds rows 21 to
        // 40 below the first 20.
        if (adapter == null) {
            adapter = new PersonalScoreListAdapter(getActivity(), rows,"assign");
            setListAdapter(adapter);
        } else {
            if (page == 1) {
                adapter.clear();
            }
            adapter.addAll(rows);
            ((PersonalScoreListAdapter) getListAdapter()).notifyDataSetChanged();
        }
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.base_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Taps on the header are ignored. Row positions are converted to adapter indexes by
        // subtracting the header count, so with one header position 1 maps to item 0.
        if(position >= mListview.getHeaderViewsCount()){

             PersonalScoreList.PersonalScoreContent value = adapter.getItem(position-l.getHeaderViewsCount());
            if(value == null)return;
            Intent intent;
            // Records whose status is "publish" or "submit" (case-insensitive) open the detail
            // screen tagged "assign" and "fill". Any other status, including null, opens
            // StaffScoreAddDetailActivity.
            if ("publish".equalsIgnoreCase(value.getDataStatus())
                    ||"submit".equalsIgnoreCase(value.getDataStatus())){
                intent = new Intent(getActivity(), PersonalScoreDetailActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.PersonalScoreDetailFragment.EXTRA_VALUE", value);
                intent.putExtra("com.velvenor.managebuilding.ui.PersonalScoreDetailFragment.EXTRA_TYPE", "assign");
                intent.putExtra("com.velvenor.managebuilding.ui.PersonalScoreDetailFragment.EXTRA_FROM", "fill");
            }else{
                intent = new Intent(getActivity(), StaffScoreAddDetailActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.StaffScoreAddDetailFragment.EXTRA_VALUE", value);
            }
            // Request code 1 matches neither 0 nor 2 in onActivityResult, so an OK result falls to
            // its last branch and reloads page 1.
            startActivityForResult(intent, 1);
            super.onListItemClick(l, v, position, id);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent startSingleDetailIntent;
        // Request codes used here are 0 for add and 2 for search, while row taps use 1.
        switch (item.getItemId()) {
            case R.id.menuItemAdd:
                Intent startDetailIntent = new Intent(getActivity(), StaffScoreAddActivity.class);
                startActivityForResult(startDetailIntent, 0);
                break;
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.menuItemSearch:
                startSingleDetailIntent = new Intent(getActivity(), PersonalScoreSearchActivity.class);
                // The current range and status are passed to the search screen, and endDate goes
                // unshifted.
                startSingleDetailIntent.putExtra("com.velvenor.managebuilding.ui.PersonalScoreSearchFragment.REQUEST_START",startDate);
                startSingleDetailIntent.putExtra("com.velvenor.managebuilding.ui.PersonalScoreSearchFragment.REQUEST_END",endDate);
                startSingleDetailIntent.putExtra("com.velvenor.managebuilding.ui.PersonalScoreSearchFragment.REQUEST_DATASTATUS",dataStatus);
                startActivityForResult(startSingleDetailIntent, 2);
                break;
            default:
                break;
        }
        // Every item, including home after finish, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Posts the member code, job number, fixed status "publish" and the current year-month as
     * yyyyMM, then writes the three returned values into the header views. Errors are ignored, so
     * the header keeps its previous text.
     */
    protected void loadUseableScore() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("memberCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        paramsMap.put("staffId", CurrentUser.newInstance(getActivity()).getJobNumber());
        paramsMap.put("dataStatus", "publish");
        paramsMap.put("currentYearMonth", MyDateUtil.formatWithPatternSafe(new Date(), "yyyyMM"));
        String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/rDyreward/rDyrewardValueLimit/getCurLimitValue.ht");
        mActivity.volleyPost(url, paramsMap, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                PersonalUseableScore mPersonalUseableScore = new Gson().fromJson(response, PersonalUseableScore.class);
                // Gson returns null for an empty body, and in that case the header is left
                // unchanged.
                if (null != mPersonalUseableScore) {
                    String rewardValue = mPersonalUseableScore.getCurrentRewvalue();
                    String penaltyValue = mPersonalUseableScore.getCurrentPunvalue();
                    String yearSumValue = mPersonalUseableScore.getCownyearSumvalue();
                    rewardValueView.setText(rewardValue);
                    penaltyValueView.setText(penaltyValue);
                    yearSumView.setText(yearSumValue);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancel, leaves the list as it is.
        if (resultCode != Activity.RESULT_OK) return;
        if(requestCode == 0){
            page=1;
            volleyPost();
        }else if(requestCode == 2&&data!=null){

            PersonScore personSearch = (PersonScore) data
                    .getSerializableExtra("com.velvenor.managebuilding.ui.PersonalScoreSearchFragment.REQUEST_SEARCH");
            startDate=personSearch.getStartDate();
            endDate=personSearch.getEndDate();
            dataStatus=personSearch.getDataStatus();
            page=1;
            volleyPost();
        }else{
        // Any other request code reloads page 1. The refresh mode is set to pull-from-start while
        // the request is issued and then set back to BOTH. The superclass is only called in this
        // branch.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        page=1;
        volleyPost();
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        super.onActivityResult(requestCode, resultCode, data);}
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pulling from the start restarts at page 1, and pulling from the end requests the next
        // page. For example, at page 3 a pull from the end asks for page 4, which showRows
        // appends.
        PullToRefreshBase.Mode mode=refreshView.getCurrentMode();

        if(mode.equals(PullToRefreshBase.Mode.PULL_FROM_START))
        {
            page=1;
        }
        if(mode.equals(PullToRefreshBase.Mode.PULL_FROM_END))
        {
            page++;
        }
        volleyPost();
    }
}
