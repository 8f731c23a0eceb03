/*
 * Lists attendance check records page by page, with filters for date range and check type, photo
 * viewing and record deletion. initData takes AttendanceParams from mBaseParams, or defaults,
 * copies the job numbers, dates and typeFrom into fields, and builds the adapter that initView
 * attaches. getparameters reads those fields on each request, and the menu items overwrite the
 * dates or check type before calling refreshFromTop. A typeFrom of 2 changes the adapter display
 * type, the role-type flag and which map screen opens. Deletion runs from the adapter callback
 * through the confirmDelete dialog to the deleteRecord POST.
 */
package com.velvenor.managebuilding.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.AttendanceListAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.AttendanceDetail;
import com.velvenor.managebuilding.entity.AttendanceListOriginal;
import com.velvenor.managebuilding.entity.AttendanceParams;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;

public class AttendanceListFragment extends BaseListFragment implements AttendanceListAdapter.Callback {
    private AttendanceListAdapter adapter;
    /**
     * Launch parameters, kept whole because the map menu item passes them on when typeFrom is 2.
     */
    private AttendanceParams params;
    private String jobNos;
    private String startDate, endDate;
    /**
     * Starts null because initData leaves it unset; the check-type menu items and resetFilters set
     * it.
     */
    private String checkType;
    private int typeFrom;
    private Callbacks callbacks;

    public interface Callbacks {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement Callbacks, or this cast throws ClassCastException;
        // AttendanceListActivity does.
        callbacks = (Callbacks) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a detached activity.
        callbacks = null;
    }

    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
        // Any other params type falls back to a new AttendanceParams, so the fields below take its
        // defaults.
        params = mBaseParams instanceof AttendanceParams ? (AttendanceParams)mBaseParams : new AttendanceParams();
        jobNos = params.getJobNos();
        startDate = params.getStartDate();
        endDate = params.getEndDate();
        typeFrom = params.getTypeFrom();
        setTitleCustom(params.getTitle());
        // Built with an empty list and this fragment as its view-click callback; initView attaches
        // it, so initData must run first.
        adapter = new AttendanceListAdapter(getActivity(), new ArrayList<AttendanceDetail>(), this,
                mapType(typeFrom));
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setListAdapter(adapter);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/hrManagement/standard/attendanceManage/attendanceCheck/getList_andriod.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        // The request sends the job numbers of the params (the workers of a field work record), else
        // the current user's, and the date range and check type the menu items pick, under the keys
        // the attendance map sends them.
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("jobNos", MyStringUtil.ifEmptyUse(jobNos, mCurrentUser.getJobNumber()));
        params.putParam("begincheckTime", startDate);
        params.putParam("endcheckTime", endDate);
        params.putParam("checkType", checkType);
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        AttendanceListOriginal original = new Gson().fromJson(response,
                AttendanceListOriginal.class);
        // initData always turns paging on, so page one replaces the rows and later pages append.
        if (isPaging() && getCurrentPage() == 1) {
            adapter.clear();
        }
        adapter.addAll(original.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isNeedRoleType() {
        // True for every launch source except 2.
        return typeFrom != 2;
    }

    // Maps the launch source to the adapter's display type
    private int mapType(int typeFrom) {
        // For example, typeFrom 0 or 1 gives display type 1, and 2 gives 2.
        if (typeFrom == 2) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_attendance_list, menu);
        // menu_attendance_list also holds other screens' items, which do nothing here.
        menu.findItem(R.id.action_attendance).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_attendance_list_map:
                // With typeFrom 2 the local-work map gets the same params and request code 0;
                // otherwise the general map activity starts with no extras.
                if (typeFrom == 2){
                    AttendanceMapLocalWorkActivity.start(this, getActivity(), 0, params);
                }else {
                    startActivity(new Intent(getActivity(), AttendanceMapActivity.class));
                }
                // Returns before reaching super, unlike the filter items below, which break and
                // fall through to it.
                return true;
            case R.id.menu_item_attendance_date_today:
                // Today goes into both bounds in the yyyy-MM-dd format that the week item also
                // uses.
                startDate = MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd");
                endDate = MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd");
                refreshFromTop();
                break;
            case R.id.menu_item_attendance_date_week:
                startDate = MyDateUtil.formatWithPatternSafe(MyDateUtil.getWeekStart(new Date()), "yyyy-MM-dd");
                endDate = MyDateUtil.formatWithPatternSafe(MyDateUtil.getWeekEnd(new Date()), "yyyy-MM-dd");
                refreshFromTop();
                break;
            case R.id.menu_item_attendance_date_month:
                // The month helpers are called with an offset of 0.
                startDate = MyDateUtil.firstDayOfMonthBefore(0);
                endDate = MyDateUtil.lastDayOfMonthBefore(0);
                refreshFromTop();
                break;
            case R.id.menu_item_attendance_date_all:
                // Nulls clear the date range instead of restoring the launch dates from params.
                startDate = null;
                endDate = null;
                refreshFromTop();
                break;
            case R.id.menu_item_attendace_check_in:
                // The check type is kept apart from the date range, so choosing one filter leaves
                // the other as it was.
                checkType = "in";
                refreshFromTop();
                break;
            case R.id.menu_item_attendace_check_out:
                checkType = "out";
                refreshFromTop();
                break;
            case R.id.menu_item_attendace_check_intermediate:
                checkType = "keep";
                refreshFromTop();
                break;
            case R.id.menu_item_attendace_check_all:
                checkType = "";
                refreshFromTop();
                break;
            default:
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears both filters and reloads; unlike initData, it does not restore the start and end
     * dates from params.
     */
    public void resetFilters() {
        startDate = null;
        endDate = null;
        checkType = "";
        refreshFromTop();
    }

    /**
     * Static and package-visible, so any activity and adapter pair can use it; the cancel button
     * only closes the dialog.
     */
    static void confirmDelete(final BaseVolleyActivity activity, final AttendanceListAdapter adapter, final AttendanceDetail a) {
        new AlertDialog.Builder(activity)
                .setTitle("删除打卡记录")
                .setMessage("打卡记录删除后将不可恢复,是否确认?")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        deleteRecord(activity, adapter, a);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    private static void deleteRecord(BaseVolleyActivity activity, final AttendanceListAdapter adapter, final AttendanceDetail a) {
        // Only the record id is posted.
        String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/attendanceManage/attendanceCheck/del.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", a.getId());
        // The loading toast shows before the request is sent; the outcome arrives later in the
        // callbacks.
        MyUtils.showToastResId(activity, R.string.loading_deleting_data);
        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                LogUtil.logWarn("response=" + response);
                SuccessMessage message = new Gson().fromJson(response, SuccessMessage.class);
                // Only a result of "1", in any letter case, removes the row; any other result
                // leaves the list as it is and shows no message.
                if (message.getResult().equalsIgnoreCase("1")) {
                    ToastUtil.showToast("删除成功");
                    adapter.remove(a);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onVolleyError(VolleyError response) {
                // A network or server error shows a failure toast and keeps the row.
                ToastUtil.showToast("删除失败");

            }

        });
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivDelete:
                // The delete icon's tag is read as the row's position in the adapter.
                int position_btn = (Integer) view.getTag();
                AttendanceDetail item_btn = (AttendanceDetail) adapter.getItem(position_btn);
                confirmDelete(mActivity, adapter, item_btn);
                break;
            case R.id.ivPhoto:
                // The photo icon's tag is read as the picture's file name, which is passed to
                // CompanyForumPictureActivity with the TYPEA type.
                String filename = (String) view.getTag();
                Intent intent = new Intent(getActivity(), CompanyForumPictureActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_PICTUREA", filename);
                intent.putExtra("com.velvenor.managebuilding.ui.TYPE", "com.velvenor.managebuilding.ui.TYPEA");
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
