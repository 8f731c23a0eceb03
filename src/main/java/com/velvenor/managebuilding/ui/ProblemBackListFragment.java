/*
 * Shows problem reports for the current user's member code as a pull-to-refresh list, twenty per
 * request, sorted by registration date descending and filtered by the criteria held in the fields
 * below. getparameters turns pageNo and those fields into the request, resolveResponse parses the
 * reply into rows, and updateList replaces or appends them depending on pageNo. Pulling down
 * reloads page 1 and pulling up fetches the next page. Coming back with RESULT_OK from the add or
 * query screen resets to page 1; the query screen's result first has its new criteria copied out
 * of the returned ProblemBackQueryContent.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProblemBackListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ProblemBackOriginal;
import com.velvenor.managebuilding.entity.ProblemBackOriginal.ProblemBackContent;
import com.velvenor.managebuilding.entity.ProblemBackQueryContent;

import java.util.ArrayList;
import java.util.HashMap;

public class ProblemBackListFragment extends BaseListFragment {
    /**
     * Request codes that onActivityResult uses to tell the add and query results apart; the detail
     * screen is also started with 0.
     */
    private final int addRequestCode = 0;
    private final int queryRequestCode = 1;
    /**
     * Filter state handed to the query screen so it opens showing the current choices, and
     * replaced by the object that screen returns.
     */
    private ProblemBackQueryContent queryContent;
    private ProblemBackListAdapter adapter;
    /**
     * Page number sent to the server, starting at 1; the value 1 also tells updateList to clear
     * old rows before adding.
     */
    private int pageNo = 1;

    /**
     * The Code and free-text fields are what getparameters sends; the Name fields are only display
     * labels used to build queryContent.
     */
    private String regDateName;
    private String regDateCode;
    private String subPerson;
    private String backContent;
    private String dataStatusName;
    private String dataStatusCode;
    private String ifReplyName;
    private String ifReplyCode;
    private CurrentUser currentUser;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.titleProblemBack);
        currentUser = CurrentUser.newInstance(getActivity());

        regDateCode = "";
        regDateName = "全部";
        // Empty codes and text send those filters as empty strings. The submitter starts as the
        // user's real name, so the first load narrows regStaffName to the current user.
        subPerson = currentUser.getRealName();
        backContent = "";
        dataStatusCode = "";
        dataStatusName = "全部";
        ifReplyCode = "";
        ifReplyName = "全部";

        queryContent = new ProblemBackQueryContent(regDateName, regDateCode, subPerson, backContent, dataStatusName,dataStatusCode,ifReplyName,ifReplyCode);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPullRefreshListView.setMode(Mode.BOTH);//可以上拉 ,可以下拉
        mListview.setDividerHeight(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_problem_back_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menu_item_problemBackAdd:
                Intent intent = new Intent(getActivity(), ProblemBackActivity.class);
                startActivityForResult(intent, addRequestCode);
                break;
            case R.id.menu_item_problemBackQuery:

                Intent queryIntent = new Intent(getActivity(), ProblemBackQueryActivity.class);
                // ProblemBackQueryActivity reads this same extra key, and ProblemBackQueryFragment
                // uses it again for the object it returns.
                queryIntent.putExtra("com.velvenor.managebuilding.ui.ProblemBackQueryFragment.extra_value", queryContent);
                startActivityForResult(queryIntent, queryRequestCode);

                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/customerRelationship/standard/customer/sysErrorFeedback/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("memberCode", currentUser.getMemberCode());
        // Only pageNo varies between requests; the page size and the f.reg_date descending order
        // are fixed.
        params.put("page", pageNo+"");
        params.put("pageSize", "20");

        params.put("feedback", backContent);
        params.put("regStaffName", subPerson);
        params.put("regDate", regDateCode);
        params.put("ifReply",ifReplyCode);
        params.put("dataStatus", dataStatusCode);
        params.put("orderField", "f.reg_date");
        params.put("orderSeq", "desc");
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        ProblemBackOriginal problemBackOriginal = gson.fromJson(response, ProblemBackOriginal.class);
        updateList(problemBackOriginal.getRows());
    }

    /**
     * A null rows list is treated as empty. The first response creates the adapter. After that,
     * page 1 clears the old rows before adding, so a refresh replaces the list, while pages 2 and
     * up append. For example, after pages 1 and 2 the adapter holds both pages' rows.
     */
    private void updateList(ArrayList<ProblemBackContent> rows) {
        if (rows == null) {
            rows = new ArrayList<ProblemBackContent>();
        }
        if (adapter == null) {
            adapter = new ProblemBackListAdapter(mActivity, rows);
            setListAdapter(adapter);
        } else {
            if (pageNo == 1) {
                adapter.clear();
            }
            adapter.addAll(rows);
            ((ProblemBackListAdapter) getListAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Positions are offset by one, so the first record arrives as position 1 and maps to
        // adapter item 0. The detail screen is started with request code 0, the same value as
        // addRequestCode, so a RESULT_OK from it also reloads page 1.
        ProblemBackContent content = adapter.getItem(position - 1);
        Intent intent = new Intent(getActivity(), ProblemBackDetailActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.ProblemBackListFragment.EXTRA_VALUE", content);
        startActivityForResult(intent, 0);
    }
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull down resets to page 1. A pull up advances one page, for example from 2 to 3, and
        // updateList appends the new rows.
        Mode mode = refreshView.getCurrentMode();
        if (mode.equals(Mode.PULL_FROM_START)) {
            pageNo = 1;
        }
        if (mode.equals(Mode.PULL_FROM_END)) {
            this.pageNo++;
        }
        volleyPost();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == addRequestCode) {
                mPullRefreshListView.setMode(Mode.PULL_FROM_START);
                pageNo = 1;
                volleyPost();
                mPullRefreshListView.setMode(Mode.BOTH);
            }
            if (requestCode == queryRequestCode) {
                // Only the codes and free-text values are copied into fields, since those are what
                // getparameters sends. The display names stay inside queryContent, which is handed
                // back on the next query.
                queryContent = (ProblemBackQueryContent) data.getSerializableExtra("com.velvenor.managebuilding.ui.ProblemBackQueryFragment.extra_value");

                regDateCode = queryContent.getRegDateCode();
                subPerson = queryContent.getSubPerson();
                backContent = queryContent.getBackContent();
                ifReplyCode = queryContent.getIfReplyCode();
                dataStatusCode = queryContent.getDataStatusCode();

                mPullRefreshListView.setMode(Mode.PULL_FROM_START);
                pageNo = 1;
                volleyPost();
                mPullRefreshListView.setMode(Mode.BOTH);
            }
        }
    }

}
