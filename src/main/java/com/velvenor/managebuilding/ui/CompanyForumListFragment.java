/*
 * Shows a paged list of forum topics for one CompanyForumType. BaseListFragment posts to getUrl
 * with the map from getparameters and hands the reply to resolveResponse. There are two modes. By
 * default a publisher type lists the current user's own topics, and any other type lists its kind,
 * ordered by discussion count. After the query screen returns the topic-query type, the list is
 * filtered by staff and date range instead. The page field is shared by onRefresh,
 * onActivityResult and showTopics: page 1 replaces the shown rows, and later pages append to them.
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
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CompanyForumTopicListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CompanyForumTopic;
import com.velvenor.managebuilding.entity.CompanyForumType;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompanyForumListFragment extends BaseListFragment {
    private CompanyForumType forumType;
    private CurrentUser currentUser;
    private CompanyForumTopicListAdapter adapter;
    /**
     * Pages start at 1. The page resets to 1 on a pull from the start or on any OK result, and
     * grows by one on each pull from the end.
     */
    private int page = 1;
    private String beginDate;
    private String endDate;
    private String staffId;
    private String staffName;
    /**
     * This stays null until the query screen returns. Only the value EXTRA_TOPIC_QUERY switches
     * the parameters, the empty text and the title to query mode.
     */
    private String queryType;

    public static CompanyForumListFragment newInstance(CompanyForumType forumType) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE", forumType);
        CompanyForumListFragment fragment = new CompanyForumListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The up arrow is only enabled when a parent activity is declared, matching the check in
        // onOptionsItemSelected.
        if (NavUtils.getParentActivityName(getActivity()) != null &&
                mActivity.getSupportActionBar() != null) {
            mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        this.forumType = (CompanyForumType) getArguments().getSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE");
        if (forumType != null && forumType.getName() != null) {
            mActivity.getSupportActionBar().setTitle(forumType.getName());
        }
        currentUser = CurrentUser.newInstance(getActivity());
    }

    @Override
    protected String setEmptyText() {
        return "com.velvenor.managebuilding.ui.EXTRA_TOPIC_QUERY".equals(queryType) ? getResources().getString(R.string.label_company_forum_list_empty) : getResources().getString(R.string.label_list_empty);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if ("com.velvenor.managebuilding.ui.EXTRA_TOPIC_QUERY".equals(queryType) && mActivity.getSupportActionBar() != null) {
            mActivity.getSupportActionBar().setTitle(R.string.title_company_forum_recentlyquery);
        }
        mListview.setDividerHeight(0);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Publisher types get no menu, so they cannot publish or open the query screen from here.
        if (forumType != null && !forumType.isPublisher()) {
            inflater.inflate(R.menu.menu_company_forum_list, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/announcementManage/oEnterpriseforumMain/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        if ("com.velvenor.managebuilding.ui.EXTRA_TOPIC_QUERY".equals(queryType)) {
            if (staffId != null) {
                params.put("regStaffId", staffId);
            }
            if (beginDate != null && endDate != null) {
                // Date-only strings are widened to whole days, so "D" to "E" is sent as "D
                // 00:00:00" to "E 23:59:59" and includes both end days. The date filter is sent
                // only when both dates are set.
                params.put("beginregDate", beginDate + " 00:00:00");
                params.put("endregDate", endDate + " 23:59:59");
            }

            if (forumType != null && forumType.getCustomAttrs() != null) {
                params.put("topicKindCode", forumType.getCustomAttrs());
            }

        } else {
            if (forumType != null && forumType.isPublisher()) {
                // In publisher mode, only the user's job number filters the list; no kind code or
                // ordering is sent.
                params.put("regStaffId", currentUser.getJobNumber());
            } else {
                if (forumType != null && forumType.getCustomAttrs() != null) {
                    params.put("topicKindCode", forumType.getCustomAttrs());
                }
                // orderField already carries DESC for the discussion count, while orderSeq is sent
                // as its own parameter.
                params.put("orderField", "discuss_Count DESC,REG_DATE");
                params.put("orderSeq", "DESC");
            }
        }
        params.put("page", "" + page);
        // Every request asks for 20 rows of the current page.
        params.put("rows", "20");
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        CompanyForumTopic mForumTopic = gson.fromJson(response, CompanyForumTopic.class);
        List<CompanyForumTopic.actualObject> list = mForumTopic.getRows();
        // An empty but non-null page shows a "no more data" toast; showTopics still runs, so on
        // page 1 the list is cleared.
        if (list != null && list.size() == 0) {
            ToastUtil.showResToast(R.string.tips_no_more_data);
        }
        showTopics(list);
    }

    private void showTopics(List<CompanyForumTopic.actualObject> list) {
        // A missing rows field is treated as an empty page.
        if (null == list) {
            list = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new CompanyForumTopicListAdapter(getActivity(), list);
            setListAdapter(adapter);
        } else {
            // On page 1 the old rows are cleared before adding, so a refresh or a new query
            // replaces the list; any higher page appends.
            if (page == 1) {
                adapter.clear();
            }
            adapter.addAll(list);
            ((CompanyForumTopicListAdapter) getListAdapter())
                    .notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Position is offset by one, because the pull-to-refresh list counts its header row at
        // position 0.
        CompanyForumTopic.actualObject topic = adapter.getItem(position - 1);
        Intent i = new Intent(getActivity(), CompanyForumTopicAnswerListAcrivity.class);
        i.putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE", topic);
        // Any OK result from the answer screen falls into the else branch of onActivityResult and
        // reloads page 1.
        startActivityForResult(i, 1);
        super.onListItemClick(l, v, position, id);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // This ID represents the Home or Up button. Use NavUtils to allow users
                // to navigate up one level in the application structure.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menu_item_questions:
                // Publishing needs the type's kind code, so the item does nothing for a type
                // without one.
                if (forumType != null && forumType.getCustomAttrs() != null) {
                    Intent i = new Intent(getActivity(), CompanyForumTopicPublishActicity.class);
                    i.putExtra("com.velvenor.managebuilding.ui.EXTRA_FORUM_TYPE", forumType);
                    startActivityForResult(i, 0);
                }
                break;
            case R.id.menu_item_recently_search:
                Intent intent = new Intent(getActivity(), CompanyforumTopicQueryActicity.class);
                // The current filters are passed along so the query screen can show them already
                // filled in.
                intent.putExtra("com.velvenor.managebuilding.ui.REQUEST_STAFF_NAME", staffName);
                intent.putExtra("com.velvenor.managebuilding.ui.REQUEST_START_DATE", beginDate);
                intent.putExtra("com.velvenor.managebuilding.ui.REQUEST_END_DATE", endDate);
                startActivityForResult(intent, 3);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Request code 3 is the query screen; its extras replace every filter field, including
            // setting the fields to null when an extra is absent.
            if (requestCode == 3) {
                staffId = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_STAFF_ID");
                beginDate = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_BEGIN_DATE");
                endDate = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_END_DATE");
                queryType = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_QUERY_TYPE");
                staffName = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_STAFF_NAME");
                LogUtil.logWarn("mBeginDate------------" + beginDate);
                LogUtil.logWarn("mStaffid----------" + staffId);
                LogUtil.logWarn("mEndDate----------" + endDate);
                LogUtil.logWarn("mQuery----------" + queryType);
                LogUtil.logWarn("mStaffName----------" + staffName);
                // a new query starts again from the first page
                page = 1;
                volleyPost();
            } else {
                // Any other OK result, from publishing or the answer screen, reloads page 1. The
                // mode is set to PULL_FROM_START for the post and then restored to BOTH.
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                page = 1;
                volleyPost();
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        PullToRefreshBase.Mode mode = refreshView.getCurrentMode();
        // A pull down from the top reloads page 1, a pull up from the bottom asks for the next
        // page, and both post again.
        if (mode.equals(PullToRefreshBase.Mode.PULL_FROM_START)) {
            page = 1;
        }
        if (mode.equals(PullToRefreshBase.Mode.PULL_FROM_END)) {
            page++;
        }
        volleyPost();
    }
}
