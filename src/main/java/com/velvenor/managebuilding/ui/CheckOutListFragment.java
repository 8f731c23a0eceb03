/*
 * Lists out-of-office requisitions for one pid through BaseListFragment, which posts to getUrl
 * with getparameters and hands the reply to resolveResponse. The newInstance factories put the
 * arguments in place, and onCreate reads them. The add menu item and list taps open
 * CheckOutActivity with the current pid and an ifLaterWrite value. An OK result from that activity
 * reloads the list through volleyPost.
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
import com.velvenor.managebuilding.adapter.CheckOutListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CheckOutListContent;
import com.velvenor.managebuilding.entity.CheckOutListOriginal;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 外出列表
 */
public class CheckOutListFragment extends BaseListFragment {

    /**
     * These three fields are static, so every instance shares them. onCreate and
     * setPidAndLaterWrite both overwrite them. Each instance keeps its own pid in ownPid and uses
     * the shared pid only while its own is "-1".
     */
    private static String pid;

    /**
     * Copied from the pid argument in onCreate. A missing argument makes it null, and
     * getCurrentPid then returns null as is.
     */
    private String ownPid = "-1";

    /**
     * onCreateOptionsMenu calls equalsIgnoreCase on it, so the dataStatus argument has to be
     * present.
     */
    private static String dataStatus;

    /**
     * Sent with every list query and passed to a new requisition opened from the add item.
     */
    private static String ifLaterWrite;

    private String from;

    private CheckOutListAdapter adapter;

    static {
        pid = "-1";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        pid = getArguments().getString("com.velvenor.managebuilding.ui.CheckOutListFragment.EXTRA_PID");
        ownPid = pid;
        dataStatus = getArguments().getString("com.velvenor.managebuilding.ui.CheckOutListFragment.EXTRA_DATASTATUS");
        ifLaterWrite = getArguments().getString("com.velvenor.managebuilding.ui.CheckOutListFragment.EXTRA_IFLATERWRITE");
        from = getArguments().getString("com.velvenor.managebuilding.ui.CheckOutListFragment.EXTRA_FROM");
        if (from != null && "todo".equalsIgnoreCase(from)) {
            setTitleCustom(R.string.check_out_new_approval);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The add menu appears only when dataStatus is "new" or "abort", ignoring case.
        if (dataStatus.equalsIgnoreCase("new") ||
                dataStatus.equalsIgnoreCase("abort")) {
            inflater.inflate(R.menu.menu_add, menu);
            // menu_add also holds other screens' items, which do nothing here.
            MenuUtil.hideItems(menu, R.id.menu_item_add, R.id.menu_item_collect, R.id.action_add, R.id.action_addItem,
                    R.id.item_add, R.id.add);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Navigates up only when a parent activity is declared. Every branch still falls
                // through to the super call at the end.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menu_add:
                // With no usable pid ("-1"), the add action only shows a toast.
                if ("-1".equals(getCurrentPid())) {
                    ToastUtil.showResToast(R.string.check_out_add_error);
                    break;
                }
                Intent i = new Intent(getActivity(), CheckOutActivity.class);
                i.putExtra(CheckOutNewFragment.extraPid, getCurrentPid());
                i.putExtra(CheckOutNewFragment.extraIfLaterWriter, ifLaterWrite);
                // Request code 0 is not checked on return: any RESULT_OK reloads.
                startActivityForResult(i, 0);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public String getUrl() {
        return "/velvenorUI/hrManagement/standard/flowManage/rAttendOutworkApp/getByPidForMobile.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", getCurrentPid());
        map.put("ifLaterWrite", ifLaterWrite);
        return map;
    }

    @Override
    public void resolveResponse(String response) {
        // Only result "1" with non-null data builds a new adapter and replaces the old one.
        // Otherwise a toast appears and the previous rows stay.
        CheckOutListOriginal content = new Gson().fromJson(response, CheckOutListOriginal.class);
        if ("1".equalsIgnoreCase(content.getResult()) && content.getData() != null) {
            ArrayList<CheckOutListContent> data = (ArrayList) content.getData();
            adapter = new CheckOutListAdapter(mActivity, data);
            setListAdapter(adapter);
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The adapter index is the position minus one, so the row at position 1 maps to item 0.
        CheckOutListContent content = (CheckOutListContent) adapter.getItem(position - 1);
        Intent i = new Intent(getActivity(), CheckOutActivity.class);
        i.putExtra(CheckOutNewFragment.extraContent, content);
        i.putExtra(CheckOutNewFragment.extraPid, getCurrentPid());
        i.putExtra(CheckOutNewFragment.extraFrom, from);
        // Passes the tapped item's own ifLaterWrite rather than the shared static one.
        i.putExtra(CheckOutNewFragment.extraIfLaterWriter, content.getIfLaterWrite());
        startActivityForResult(i, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other results are ignored, and super is not called.
        if (resultCode == Activity.RESULT_OK) {
            volleyPost();
        }
    }

    /**
     * Changes the values for every instance. Instances whose ownPid is not "-1" keep their own pid
     * but still pick up the new ifLaterWrite.
     */
    protected static void setPidAndLaterWrite(String pid, String ifLaterWrite1) {
        CheckOutListFragment.pid = pid;
        CheckOutListFragment.ifLaterWrite = ifLaterWrite1;
    }

    private String getCurrentPid() {
        // With ownPid "-1" and shared pid "17" this returns "17"; with ownPid "9" it returns "9"
        // whatever the shared value is.
        return "-1".equals(ownPid) ? pid : ownPid;
    }

    public static CheckOutListFragment newInstance(String pid, String dataStatus, String ifLaterWrite){
        Bundle args = new Bundle();
        args.putString("com.velvenor.managebuilding.ui.CheckOutListFragment.EXTRA_PID", pid);
        args.putString("com.velvenor.managebuilding.ui.CheckOutListFragment.EXTRA_DATASTATUS", dataStatus);
        args.putString("com.velvenor.managebuilding.ui.CheckOutListFragment.EXTRA_IFLATERWRITE", ifLaterWrite);
        CheckOutListFragment fragment = new CheckOutListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Same as newInstance, but also stores from.
     */
    public static CheckOutListFragment newInstanceWithFrom(String pid, String dataStatus, String ifLaterWrite, String from){
        Bundle args = new Bundle();
        args.putString("com.velvenor.managebuilding.ui.CheckOutListFragment.EXTRA_PID", pid);
        args.putString("com.velvenor.managebuilding.ui.CheckOutListFragment.EXTRA_DATASTATUS", dataStatus);
        args.putString("com.velvenor.managebuilding.ui.CheckOutListFragment.EXTRA_IFLATERWRITE", ifLaterWrite);
        args.putString("com.velvenor.managebuilding.ui.CheckOutListFragment.EXTRA_FROM", from);
        CheckOutListFragment fragment = new CheckOutListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
