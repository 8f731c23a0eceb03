/*
 * Shows field attendance sign records and handles taps inside their rows. getparameters asks for
 * the first page of up to 1000 records with check type keep. resolveResponse copies the reply's
 * list into a single kept list, and the adapter is created once and notified after each refill. A
 * photo tap opens a picture viewer with the string held in the view's tag, and a delete tap passes
 * the row at the tag's index to AttendanceListFragment.confirmDelete.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.AttendanceListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.AttendanceDetail;
import com.velvenor.managebuilding.entity.AttendanceListOriginal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SignFielListFragment extends BaseListFragment implements AttendanceListAdapter.Callback {

    private List<AttendanceDetail> details;
    private AttendanceListAdapter adapter;
    @Override
    public void onViewClick(View v) {
        // a sign's photo opens its picture; its delete icon asks, then deletes it
        if (v.getId() == R.id.ivPhoto) {
            Intent intent = new Intent(getActivity(), CompanyForumPictureActivity.class);
            // The photo view's tag holds the picture path as a String; a tag of any other type
            // throws ClassCastException.
            intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_PICTUREA", (String) v.getTag());
            intent.putExtra("com.velvenor.managebuilding.ui.TYPE", "com.velvenor.managebuilding.ui.TYPEA");
            startActivity(intent);
        } else if (v.getId() == R.id.ivDelete) {
            // Here the tag is the row position as an Integer, used as an index into details.
            AttendanceListFragment.confirmDelete(mActivity, adapter, details.get((Integer) v.getTag()));
        }
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/hrManagement/standard/attendanceManage/attendanceCheck/getList_andriod.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        // A single page of 1000 rows is requested, so records beyond that are not fetched.
        params.put("rows", "1000");
        params.put("checkType", "keep");
        return params;
    }

    @Override
    public void resolveResponse(String jsonString) {
        Gson gson = new Gson();
        AttendanceListOriginal bean = gson.fromJson(jsonString,AttendanceListOriginal.class);
        List<AttendanceDetail> result = bean.getList();
        updateList(result);
    }

    private void updateList(List<AttendanceDetail> list)
    {
        // Created on the first response; after that the same list object is kept, because the
        // adapter holds it.
        if(details == null)
        {
            details = new ArrayList<>();
        }
        details.clear();
        details.addAll(list);

        if(adapter == null)
        {
            // Created only on the first response; later responses just refill details and notify.
            adapter = new AttendanceListAdapter(getActivity(),details,this,1);

            setListAdapter(adapter);
        }
        ((AttendanceListAdapter)getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(2131820611,menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true when the item is handled here; any other item falls through to the base
        // class and returns its result.
        boolean result = true;
        switch (item.getItemId())
        {
            case R.id.action_refresh:
                volleyPost();
                break;
            case android.R.id.home:
                // Home closes the hosting activity.
                getActivity().finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    public void refresh()
    {
        // Posts the same request again; the host calls this after a new sign is saved.
        volleyPost();
    }
}
