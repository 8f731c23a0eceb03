/*
 * Shows the file reports that belong to one parent record (mainId) and reloads them after any add
 * or edit. newInstance stores mainId in the arguments, and onCreate reads it back. getUrl and
 * getparameters give the request to the base list fragment. resolveResponse parses the JSON reply
 * with Gson, replaces the contents of reports and rebuilds the adapter. The add menu item and row
 * taps both open FileReportDetailActivity with request code 0. A RESULT_OK return calls
 * volleyPost() to fetch the list again.
 */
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
import com.velvenor.managebuilding.adapter.FileReportListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.FileReport;
import com.velvenor.managebuilding.entity.FileReportOriginal;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class FileReportListFragment extends BaseListFragment {
    private String mainId;
    private ArrayList<FileReport> reports;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one newInstance writes. Without arguments, getArguments() returns
        // null and this line throws.
        mainId = getArguments().getString("com.velvenor.managebuilding.ui.FileReportListFragment.EXTRA_MAINID");
        // Created once and kept for the fragment's life, so the adapter and the click handler
        // always read the same list instance.
        reports = new ArrayList<FileReport>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.base_add_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Tracks whether the item was consumed. Only unknown ids fall through to super, which
        // decides for them.
        boolean isSelectedById = true;
        switch (item.getItemId()) {
        case android.R.id.home:
            getActivity().finish();
            break;

        case R.id.menu_add:
            Intent addIntent = new Intent(getActivity(), FileReportDetailActivity.class);
            // Only mainId is sent, with no EXTRA_CONTENT, so the detail screen gets no existing
            // report to edit.
            addIntent.putExtra("com.velvenor.managebuilding.ui.FileReportDetailFragment.EXTRA_MAINID", mainId);
            startActivityForResult(addIntent, 0);
            break;
        default:
            isSelectedById = super.onOptionsItemSelected(item);
            break;
        }
        return isSelectedById;
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("mainid", mainId);
        return parameters;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/customerRelationship/standard/customer/rComplainFaultFile/getListForAndriod.ht";
    }

    @Override
    public void resolveResponse(String response) {
        FileReportOriginal reportOriginal = new Gson().fromJson(response, FileReportOriginal.class);
        // Both checks must pass before anything changes. A result other than 1, or null rows,
        // leaves the list already on screen untouched and only shows a toast.
        if (reportOriginal.getResult() == 1 && reportOriginal.getRows() != null) {
            // Clearing first makes a reload replace the rows instead of appending a second copy.
            reports.clear();
            reports.addAll(reportOriginal.getRows());
            setListAdapter(new FileReportListAdapter(mActivity, reports));
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // The position is shifted down by one before indexing reports. For example, position 1
        // maps to reports[0].
        FileReport item = reports.get(position - 1);
        Intent intent = new Intent(getActivity(), FileReportDetailActivity.class);
        // The tapped report is sent as the content extra along with mainId. Passing it this way
        // distinguishes an edit from the add path above.
        intent.putExtra("com.velvenor.managebuilding.ui.FileReportDetailFragment.EXTRA_CONTENT", item);
        intent.putExtra("com.velvenor.managebuilding.ui.FileReportDetailFragment.EXTRA_MAINID", mainId);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored. In that case, super.onActivityResult is not
        // called either.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
            case 0:
                // Request code 0 is used by both the add and the edit launch, so either one
                // triggers a reload.
                volleyPost();
                break;
            }
             super.onActivityResult(requestCode,resultCode,data);
        }

    }

    /**
     * The only place that writes the EXTRA_MAINID argument onCreate depends on, so the fragment
     * must be built here.
     */
    public static FileReportListFragment newInstance(String mainId) {
        Bundle args = new Bundle();
        args.putString("com.velvenor.managebuilding.ui.FileReportListFragment.EXTRA_MAINID", mainId);
        FileReportListFragment fragment = new FileReportListFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
