/*
 * Lists the overtime entries that belong to one parent record and lets the user open or add them.
 * Loading and adding use getCurrentPid, which prefers the instance's own id and falls back to the
 * shared static one, so an unsaved parent can gain an id after this list is already shown. Adding
 * is blocked while that id is "-1". Tapping or adding opens CheckOverActivity, and a RESULT_OK
 * from it reloads the list.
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
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CheckOverListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CheckOverListOriginal;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public class CheckOverListFragment extends BaseListFragment {
    /**
     * pid and dataStatus are static, so every instance shares them. The last onCreate or setPid
     * call wins. Each instance keeps its own pid in ownPid and uses the shared pid only while
     * its own is "-1". "-1" means the parent is not saved yet.
     */
    private static String pid = "-1";
    private String ownPid = "-1";
    private static String dataStatus;
    private String overtimeType;
    private CheckOverListAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        pid = getArguments().getString("com.velvenor.managebuilding.ui.CheckOverListFragment.EXTRA_PID");
        ownPid = pid;
        // dataStatus is static too, so the menu of every instance follows the status of the most
        // recently created one.
        dataStatus = getArguments().getString("com.velvenor.managebuilding.ui.CheckOverListFragment.EXTRA_DATASTATUS");
        // overtimeType is null when the fragment was built with newInstance, and new entries then
        // carry a null type.
        overtimeType = getArguments().getString("com.velvenor.managebuilding.ui.CheckOverListFragment.EXTRA_OVERTIMETYPE");
        String from = getArguments().getString("com.velvenor.managebuilding.ui.CheckOverListFragment.EXTRA_FROM");
        if ("todo".equalsIgnoreCase(from)) {
            setTitleCustom(R.string.title_check_over_list);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only the statuses "new" and "abort" offer the add menu, compared without regard to case.
        // dataStatus must not be null here.
        if (dataStatus.equalsIgnoreCase("new")
                || dataStatus.equalsIgnoreCase("abort")){
            inflater.inflate(R.menu.menu_check_over_list, menu);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menu_checkover_add:
                // An unsaved parent cannot own entries, so adding stops with a hint until a real
                // pid is known.
                if ("-1".equals(getCurrentPid())) {
                    ToastUtil.showResToast(R.string.tip_toCheckOutSave);
                    break;
                }
                CheckOverListOriginal checkOverListOriginal = new CheckOverListOriginal();
                CheckOverListOriginal.CheckOverListContent overListContent = checkOverListOriginal.new CheckOverListContent();
                overListContent.setPid(getCurrentPid());
                // A fresh entry gets a random UUID as its id and is opened with type 2, while
                // tapping an existing entry opens it with type 1.
                overListContent.setId(UUID.randomUUID().toString());
                overListContent.setOvertimeType(overtimeType);
                CheckOverActivity.newInstance(this, CheckOverActivity.class, new BaseParams().setItem(overListContent).setType(2), 0);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/hrManagement/standard/flowManage/rAttendOverTimeApp/getByPidForMobile.ht";
    }

    /**
     * The server receives the current parent id under the key "mianId".
     */
    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("mianId", getCurrentPid());
        return parameter;
    }

    /**
     * Each successful load replaces the adapter with a new one over the returned list. A result
     * other than "1", or a null data list, keeps the old adapter and shows a failure toast.
     */
    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        CheckOverListOriginal checkOverListOriginal = gson.fromJson(response, CheckOverListOriginal.class);
        if ("1".equalsIgnoreCase(checkOverListOriginal.getResult()) && checkOverListOriginal.getData() != null) {
            ArrayList<CheckOverListOriginal.CheckOverListContent> dataList = (ArrayList) checkOverListOriginal.getData();
            adapter = new CheckOverListAdapter(mActivity, dataList);
            setListAdapter(adapter);

        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The position is shifted down by one, so the first row of the list is not an entry and
        // position 1 maps to the adapter's first item.
        CheckOverListOriginal.CheckOverListContent bean = (CheckOverListOriginal.CheckOverListContent) adapter.getItem(position - 1);
        CheckOverActivity.newInstance(this, CheckOverActivity.class, new BaseParams().setItem(bean).setType(1), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // CheckOverActivity is started with request code 0 here. Any RESULT_OK, whatever the code,
        // reloads the list from the server.
        if (resultCode == Activity.RESULT_OK) {
            volleyPost();
        }
    }

    /**
     * Changes the shared pid, used by every instance whose own pid is "-1", including one already showing.
     */
    protected static void setPid(String pid) {
        CheckOverListFragment.pid = pid;
    }

    /**
     * For example, with ownPid "-1" and shared pid "42" this returns "42"; once ownPid is "7" it
     * returns "7" whatever the shared value.
     */
    private String getCurrentPid() {
        return "-1".equals(ownPid) ? pid : ownPid;
    }

    public static CheckOverListFragment newInstance(String pid, String dataStatus) {
        Bundle bundle = new Bundle();
        bundle.putString("com.velvenor.managebuilding.ui.CheckOverListFragment.EXTRA_PID", pid);
        bundle.putString("com.velvenor.managebuilding.ui.CheckOverListFragment.EXTRA_DATASTATUS", dataStatus);
        CheckOverListFragment fragment = new CheckOverListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CheckOverListFragment newTodoInstance(String pid, String dataStatus, String overtimeType, String from) {
        Bundle bundle = new Bundle();
        bundle.putString("com.velvenor.managebuilding.ui.CheckOverListFragment.EXTRA_PID", pid);
        bundle.putString("com.velvenor.managebuilding.ui.CheckOverListFragment.EXTRA_DATASTATUS", dataStatus);
        bundle.putString("com.velvenor.managebuilding.ui.CheckOverListFragment.EXTRA_OVERTIMETYPE", overtimeType);
        bundle.putString("com.velvenor.managebuilding.ui.CheckOverListFragment.EXTRA_FROM", from);
        CheckOverListFragment fragment = new CheckOverListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
