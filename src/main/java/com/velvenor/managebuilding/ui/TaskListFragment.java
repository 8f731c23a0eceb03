package com.velvenor.managebuilding.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.TaskListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.Task;
import com.velvenor.managebuilding.entity.TaskList;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @desc 待办事项列表
 */
public class TaskListFragment extends BaseListFragment {
    /**
     * Values 0 to 3 choose the title, the pendingMatters, alreadyMatters, myRequest or myCompleted
     * path, the query keys and the menu; any other value gets an empty title and the
     * pendingMatters path.
     */
    private int menuId;
    /**
     * Next page a load-more asks for; resolveResponse sets it to 2 after a refresh and adds one
     * after each appended page, so one refresh and two loads leave it at 4.
     */
    private int page;
    /**
     * True while requests should replace the rows with page 1 rather than append; set by
     * refreshList and cleared only by a pull from the bottom.
     */
    private boolean isRefreshing;

    /**
     * Every adapter built here is given this same list, so clearing or adding to it changes the
     * rows shown once notifyDataSetChanged runs.
     */
    private ArrayList<Task> tasks;
    /**
     * Rows of the latest reply only; it is replaced by the parsed list on each response.
     */
    private ArrayList<Task> loadedTasks;

    /**
     * Rebuilt on each refresh and whenever select mode changes; batchOperate reads its checked
     * rows.
     */
    private TaskListAdapter adapter;


    /**
     * Whether list 0 shows checkable rows; kept in step with the first menu item's icon.
     */
    private boolean selectMode = false;
    /**
     * Filter state from the query screen: empty at first except finishFlag "-1" and extName2; sent
     * in getparameters and handed back to the query screen.
     */
    private String nodePath = "";
    private String extName1 = "";
    private String finishFlag = "-1";
    private String extName2 = "全部";
    private String applyName = "";
    private String subject = "";
    private String beginCreateTime = "";
    private String endCreateTime = "";
    /**
     * Set only for list 0, when its menu is inflated; may still be null before that.
     */
    private Menu menu;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only a fragment the user can see sets the title, so a hidden page does not overwrite it.
        if (getUserVisibleHint()) setActionBarTitle(menuId);
        // tasks is created once and kept with the retained instance, so the kept adapter and
        // later pages share the same list.
        if (tasks == null) tasks = new ArrayList<Task>();
        // BOTH lets a pull from the top refresh and a pull from the bottom load the next page,
        // both handled in onRefresh.
        mPullRefreshListView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        mListview.setDividerHeight(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment not made by createWithMenuId has no arguments, and this read then fails.
        menuId = getArguments().getInt("com.velvenor.managebuilding.Fragment.MENU_ID");

        page = 1;

        setHasOptionsMenu(true);
        // The retained instance keeps tasks, page and the filters across rotation; only the view
        // is rebuilt, which is why onViewCreated checks tasks for null.
        setRetainInstance(true);
    }

    /**
     * Does nothing if the activity has no support action bar; the activity must be a
     * BaseVolleyActivity for the cast to hold.
     */
    private void setActionBarTitle(int menuId) {
        ActionBar actionBar = (((BaseVolleyActivity) getActivity()).getSupportActionBar());
        if (actionBar != null) {
            switch (menuId) {
                case 0:
                    actionBar.setTitle(R.string.submenu_todo);
                    break;
                case 1:
                    actionBar.setTitle(R.string.submenu_done);
                    break;
                case 2:
                    actionBar.setTitle(R.string.mySubmit);
                    break;
                case 3:
                    actionBar.setTitle(R.string.completedHandled);
                    break;
                default:
                    actionBar.setTitle("");
                    break;
            }
        }
    }

    @Override
    public String getUrl() {
        String againUrl = "";

        // Only the path is returned here.
        switch (menuId) {
            case 0:
                againUrl = "/platform/mobile/mobileTask/pendingMatters.ht";
                break;
            case 1:
                againUrl = "/platform/mobile/mobileTask/alreadyMatters.ht";
                break;
            case 2:
                againUrl = "/platform/mobile/mobileTask/myRequest.ht";
                break;
            case 3:
                againUrl = "/platform/mobile/mobileTask/myCompleted.ht";
                break;
            default:
                againUrl = "/platform/mobile/mobileTask/pendingMatters.ht";
                break;
        }
        return againUrl;
    }

    /**
     * Builds the query for one page of 20 rows; curPage is "1" on a refresh, else the page field,
     * so with page 3 a load-more sends "3". Lists 0 and 1 send applyName, lists 1 to 3 send
     * subject, only list 1 sends the finish flag, and list 0 spells its date keys with a capital
     * C.
     */
    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();

        if (isRefreshing) {
            params.put("curPage", "1");
        } else {
            params.put("curPage", page + "");
        }

        params.put("pageSize", "20");
        params.put("nodePath", nodePath);
        if (menuId == 0) {
            params.put("applyName", applyName); //若定向查询，则发出此项查询
            params.put("Q_beginCreateTime_DL", beginCreateTime);
            params.put("Q_endCreateTime_DG", endCreateTime);
        }
        if (menuId == 1) {
            params.put("Q_IF_FINISH", finishFlag);
            params.put("applyName", applyName); //若定向查询，则发出此项查询
            params.put("Q_begincreatetime_DL", beginCreateTime);
            params.put("Q_endcreatetime_DG", endCreateTime);
            params.put("Q_subject_SUPL", subject);
        }

        if (menuId == 2 || menuId == 3) {
            params.put("Q_subject_SUPL", subject);
            params.put("Q_begincreatetime_DL", beginCreateTime);
            params.put("Q_endcreatetime_DG", endCreateTime);
        }
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        TaskList taskList = new Gson().fromJson(response, TaskList.class);

        // Prepares the next load-more: a refresh fetched page 1, so the next is 2; otherwise the
        // page just fetched was page, so the next is page + 1.
        if (isRefreshing) {
            page = 2;
        } else {
            page++;
        }

        if (loadedTasks == null) {
            loadedTasks = new ArrayList<Task>();
        }
        loadedTasks.clear();
        // Gson returns null for an empty reply, which shows the no-records toast and leaves the
        // rows as they were.
        if (taskList != null) {
            loadedTasks = taskList.getDataList();
            if (isRefreshing) {
                tasks.clear();
            }
            tasks.addAll(loadedTasks);

            // A refresh always gets a fresh adapter, so any batch selection is dropped; list 0
            // also leaves select mode and resets the batch icon.
            if (adapter == null || isRefreshing) {
                adapter = new TaskListAdapter(mActivity, tasks, menuId);
                setListAdapter(adapter);
                if (menuId == 0) {
                    selectMode = false;
                    if (menu != null) menu.getItem(0).setIcon(R.mipmap.todo_faq_ic_batch);
                }
            }
            ((TaskListAdapter) getListAdapter()).notifyDataSetChanged();
        } else {
            android.widget.Toast.makeText(getActivity(), R.string.no_records, android.widget.Toast.LENGTH_SHORT).show();
        }

        android.widget.AdapterView.OnItemLongClickListener itemLongClickListener2 = new android.widget.AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                return true;
            }
        };
        getListView().setOnItemLongClickListener(itemLongClickListener2);

        //长按时进入批量选择模式
        android.widget.AdapterView.OnItemLongClickListener itemLongClickListener1 = new android.widget.AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // Only list 0 starts batch mode from a long press; position - 1 skips the
                // pull-to-refresh header row, so pressing the first task preselects index 0. Other
                // lists return false, leaving the press unhandled.
                if (menuId == 0) {
                    menu.getItem(0).setIcon(R.mipmap.todo_ic_batch);
                    selectMode = true;
                    adapter = new TaskListAdapter(mActivity, tasks, menuId, true, position - 1);
                    setListAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    return true;
                } else {
                    return false;
                }
            }
        };
        getListView().setOnItemLongClickListener(itemLongClickListener1);
        return;
    }

    /**
     * 列表被点击后的动作
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Task task = ((TaskListAdapter) getListAdapter()).getItem(position - 1); //有刷新项
        // Tags the task with the list id for the detail screen; request code 0 lets
        // onActivityResult reload the list when that screen returns RESULT_OK.
        if (task != null) {
            task.setMenuId(menuId);
            Intent i = new Intent(getActivity(), TaskPagerActivity.class);
            i.putExtra("com.velvenor.managebuilding.Activity.TASK_CONTENT", task);
            startActivityForResult(i, 0);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (menuId == 0) {   //只对待办事项有效
            inflater.inflate(R.menu.todo_faq_m, menu);
            // Kept so batch mode can swap the first item's icon.
            this.menu = menu;
        } else {
            inflater.inflate(R.menu.activity_delivered, menu);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Sends the current filters and the list id to the query screen; its answer returns
            // under request code 4.
            case R.id.menu_item_autoscreening:
                ExtraValueContent extraValueContent = new ExtraValueContent(extName1, nodePath, extName2, finishFlag, applyName, subject, beginCreateTime, endCreateTime);
                Intent i = new Intent(getActivity(), TodoQueryActivity.class);
                i.putExtra("com.velvenor.managebuilding.ui.ToDoQueryFragment.EXTRA_CONTENT", extraValueContent);
                i.putExtra("com.velvenor.managebuilding.ui.ToDoQueryFragment.EXTRA_FROM", menuId);
                startActivityForResult(i, 4);
                return true;

            case R.id.menu_item_delivered_refresh:
                // Reloads from page 1 through refreshList, then restores BOTH so both pull
                // directions work again.
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                page = 1;
                refreshList();
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                return true;

            case R.id.menu_item_enter_batchmode:  //切换模式
                // Needs at least one row; each toggle builds a new adapter over the same tasks
                // with select on or off and no preselected row (-1).
                if (adapter != null && adapter.getCount() != 0) {
                    if (selectMode) {
                        selectMode = false;
                        menu.getItem(0).setIcon(R.mipmap.todo_faq_ic_batch);
                        adapter = new TaskListAdapter(mActivity, tasks, menuId, false, -1);
                    } else {
                        selectMode = true;
                        menu.getItem(0).setIcon(R.mipmap.todo_ic_batch); //更换按钮的样式
                        adapter = new TaskListAdapter(mActivity, tasks, menuId, true, -1);
                    }
                    setListAdapter(adapter);
                    ((TaskListAdapter) getListAdapter()).notifyDataSetChanged();
                } else {
                    ToastUtil.showToast("记录为空无法进行此操作");
                }
                return true;

            // Approve (0) or reject (1) the checked rows.
            case R.id.menu_item_pass:
                batchOperate(0);
                return true;

            case R.id.menu_item_refuse:
                batchOperate(1);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * @param OperateId 批量操作
     */
    private void batchOperate(int OperateId) {
        // Walks rows from last to first and joins the ids of checked ones with commas; with three
        // rows and rows 0 and 2 checked it yields id2,id0.
        if (adapter == null) return;
        String taskId = "";
        StringBuilder bufferTaskIds = new StringBuilder();
        for (int index = (adapter.getCount() - 1); index >= 0; index--) {
            Task task = adapter.getItem(index);
            if (task != null) {
                taskId = task.getId();
                if (adapter.isItemChecked(index)) {
                    if (bufferTaskIds.length() > 0) {
                        bufferTaskIds.append(",").append(taskId);
                    } else {
                        bufferTaskIds.append(taskId);
                    }
                }
            }
        }
        LogUtil.logWarn("bufferTaskIds===" + bufferTaskIds.toString());

        // With nothing checked, a toast is shown and no request is made.
        if (bufferTaskIds.length() == 0) {
            ToastUtil.showResToast(R.string.err_selectAtLeastOne);
            return;
        }

        String useUrl = "";
        HashMap<String, String> params = new HashMap<>();

        // Operation 0 posts to the batch complete path with opinion 同意, 1 to the batch back path
        // with 反对; each shows its own progress message before the request.
        if (OperateId == 0) {
            useUrl = "/platform/bpm/task/batComplte.ht";
            useUrl = ApiConst.buildUrl(useUrl);
            params.put("taskIds", bufferTaskIds.toString());
            params.put("opinion", "同意");
            MyUtils.showProgressResId(getActivity(), R.string.msg_operating);
        } else if (1 == OperateId) {
            useUrl = "/platform/bpm/task/batBack.ht";
            useUrl = ApiConst.buildUrl(useUrl);
            params.put("taskIds", bufferTaskIds.toString());
            params.put("opinion", "反对");
            MyUtils.showProgressResId(getActivity(), R.string.msg_rejecting);
        }

        VolleyResponse volleyResponse = new VolleyResponse() {
            @Override
            public void onVolleyResponse(String result) {
                // Shows the server message with HTML markup stripped through Html.fromHtml, then
                // reloads from page 1; a reply that is not valid JSON shows the server error toast
                // instead.
                try {
                    SuccessMessage saveResult = new Gson().fromJson(result, SuccessMessage.class);
                    ToastUtil.showToast(Html.fromHtml(saveResult.getMessage()).toString());
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    page = 1;
                    refreshList();
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                } catch (com.google.gson.JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtil.showResToast(R.string.err_toServer);
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {
            }
        };
        mActivity.volleyPost(useUrl, params, volleyResponse);
    }

    private void refreshList() {
        // The flag makes getparameters ask for page 1 and resolveResponse replace the rows rather
        // than append.
        isRefreshing = true;
        volleyPost();
    }

    @Override
    public boolean isRefresh() {
        // Exposes the refresh flag through the base-class hook.
        return isRefreshing;
    }

    /**
     * Stores the menu id under the key onCreate reads.
     */
    public static TaskListFragment createWithMenuId(int menuId) {
        Bundle args = new Bundle();
        args.putInt("com.velvenor.managebuilding.Fragment.MENU_ID", menuId);
        TaskListFragment fragment = new TaskListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 上拉刷新和下拉刷新的逻辑处理
     */
    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        // A pull from the top reloads page 1 and, for list 0, leaves select mode; a pull from the
        // bottom clears the refresh flag so the current page is appended.
        com.handmark.pulltorefresh.library.PullToRefreshBase.Mode mode = refreshView.getCurrentMode();
        if (mode.equals(PullToRefreshBase.Mode.PULL_FROM_START)) {
            refreshList();
            if (menuId == 0) {
                selectMode = false;
                menu.getItem(0).setIcon(R.mipmap.todo_faq_ic_batch);  //重置图标
            }
        }
        if (mode.equals(PullToRefreshBase.Mode.PULL_FROM_END)) {
            isRefreshing = false;
            volleyPost();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK acts: code 0 from the task screen reloads, and code 4 from the query
        // screen stores the new filters, then reloads.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                page = 1;
                refreshList();
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            }
            if (requestCode == 4) {
                // Each filter pairs a shown name with a sent code: extName1 is shown while
                // nodePath is sent, extName2 goes with finishFlag; the names go back to the query
                // screen next time.
                ExtraValueContent extraValueContent = (ExtraValueContent) data.getSerializableExtra("com.velvenor.managebuilding.ui.ToDoQueryFragment.EXTRA_CONTENT");
                extName1 = extraValueContent.getExtName1(); //期望代办
                nodePath = extraValueContent.getExtCode1();

                extName2 = extraValueContent.getExtName2(); //期望已办状态
                finishFlag = extraValueContent.getExtCode2();

                applyName = extraValueContent.getExtName3(); //单据申请人
                subject = extraValueContent.getExtName4(); //单据名称

                beginCreateTime = extraValueContent.getExtName5(); //单据开始日期
                endCreateTime = extraValueContent.getExtName6(); //单据截至日期

                mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                page = 1;
                refreshList();
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }
}
