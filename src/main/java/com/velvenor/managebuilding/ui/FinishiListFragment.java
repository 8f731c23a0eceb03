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
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.TaskListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.entity.Task;
import com.velvenor.managebuilding.entity.TaskList;

import java.util.ArrayList;
import java.util.HashMap;

public class FinishiListFragment extends BaseListFragment {
    private TaskListAdapter adapter;
    /**
     * All filters start as empty strings, so getparameters never puts null. Only nodePath, subject
     * and the two times are sent to the server; the ext values only travel to and from the query
     * screen.
     */
    private String beginCreateTime = "";
    private String endCreateTime = "";
    private String extCode2 = "";
    private String extName1 = "";
    private String extName2 = "";
    private String extName3 = "";
    private String nodePath = "";
    private String subject = "";
    private ArrayList<Task> tasks;

    @Override
    public void initData() {
        super.initData();
        // Paging is switched on here because showTasks clears the list on page one only when
        // isPaging is true.
        setIsPaging(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_todo, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled = true;
        switch (menuItem.getItemId()) {
            case R.id.menu_item_refresh /* 2131758293 */:
                refreshFromTop();
                break;
            case R.id.menu_item_to_do_query /* 2131758255 */:
                ExtraValueContent extraValueContent = new ExtraValueContent(this.extName1, this.nodePath, this.extName2, this.extCode2, this.extName3, this.subject, this.beginCreateTime, this.endCreateTime);
                Intent intent = new Intent(getActivity(), TodoQueryActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.ToDoQueryFragment.EXTRA_CONTENT", extraValueContent);
                // The value 3 sent as EXTRA_FROM is also passed to TaskListAdapter and set as each
                // opened task's menu id. Request code 0 is matched in onActivityResult.
                intent.putExtra("com.velvenor.managebuilding.ui.ToDoQueryFragment.EXTRA_FROM", 3);
                startActivityForResult(intent, 0);
                break;
            default:
                handled = super.onOptionsItemSelected(menuItem);
                break;
        }
        return handled;
    }

    @Override
    public String getUrl() {
        return "/platform/mobile/mobileTask/myCompleted.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        params.put("nodePath", this.nodePath);
        params.put("Q_subject_SUPL", this.subject);
        params.put("Q_begincreatetime_DL", this.beginCreateTime);
        params.put("Q_endcreatetime_DG", this.endCreateTime);
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        showTasks(new Gson().fromJson(response, TaskList.class).getDataList());
    }

    private void showTasks(ArrayList<Task> pageTasks) {
        if (this.tasks == null) {
            this.tasks = new ArrayList<>();
        }
        // On page one of a paged load the rows are replaced; on later pages they are appended.
        if (isPaging() && getCurrentPage() == 1) {
            this.tasks.clear();
        }
        this.tasks.addAll(pageTasks);
        // The adapter is created once, over tasks, with type 3. Later replies only notify it of
        // the change.
        if (this.adapter == null) {
            this.adapter = new TaskListAdapter(this.mActivity, this.tasks, 3);
            setListAdapter(this.adapter);
            return;
        }
        ((TaskListAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A divider height of 0 removes the gaps between rows.
        this.mListview.setDividerHeight(0);
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // Uses the same one-row shift as the finance list, so tapping position 1 opens adapter
        // item 0.
        openTask(((TaskListAdapter) getListAdapter()).getItem(position - 1));
    }

    public void openTask(Task task) {
        task.setMenuId(3);
        Intent intent = new Intent(getActivity(), TaskPagerActivity.class);
        intent.putExtra("com.velvenor.managebuilding.Activity.TASK_CONTENT", task);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 0 changes the filters. ExtCode1 becomes nodePath,
        // ExtName4 becomes the subject, and ExtName5 and ExtName6 give the time range, then the
        // list reloads from the top.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            ExtraValueContent extraValueContent = (ExtraValueContent) data.getSerializableExtra("com.velvenor.managebuilding.ui.ToDoQueryFragment.EXTRA_CONTENT");
            this.extName1 = extraValueContent.getExtName1();
            this.nodePath = extraValueContent.getExtCode1();
            this.extName2 = extraValueContent.getExtName2();
            this.extCode2 = extraValueContent.getExtCode2();
            this.extName3 = extraValueContent.getExtName3();
            this.subject = extraValueContent.getExtName4();
            this.beginCreateTime = extraValueContent.getExtName5();
            this.endCreateTime = extraValueContent.getExtName6();
            refreshFromTop();
        }
    }
}
