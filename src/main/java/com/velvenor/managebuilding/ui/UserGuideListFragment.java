/*
 * Shows the operation-guide entries as a list and opens a download dialog for an entry's attached
 * file. initData builds the list and adapter, and initView attaches them and hides the floating
 * menu. resolveResponse refills the same list from the rows of the JSON reply and then notifies
 * the adapter. Row taps and both adapter callbacks go through downloadFile, which ignores entries
 * without an attached file.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.UserGuideAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.OTypticalIssue;
import com.velvenor.managebuilding.entity.OTypticalIssueListOriginal;

import java.util.ArrayList;

/**
 * Describe:使用指南-列表
 */

public class UserGuideListFragment extends BaseListFragment implements UserGuideAdapter.Callback {
    private ArrayList<OTypticalIssue> issues;
    private UserGuideAdapter adapter;
    @Override
    public void initData() {
        super.initData();
        issues = new ArrayList<>();
        adapter = new UserGuideAdapter(mActivity, issues, this);
        adapter.setHideMore(true);
        adapter.setIconResId(R.drawable.add_file_layer_previous);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.operation_guide);
        setListAdapter(adapter);
        FloatingActionMenu fam = (FloatingActionMenu) view.findViewById(R.id.fam);
        fam.setVisibility(View.GONE);
    }

    @Override
    public String getUrl() {
        return "/portalUI/runManagement/standard/typicalIssue/oTypticalIssue/appGetList.ht";
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        OTypticalIssueListOriginal oTypticalIssueListOriginal =
                gson.fromJson(response, OTypticalIssueListOriginal.class);
        issues.clear();
        issues.addAll(oTypticalIssueListOriginal.getRows());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // List positions count header views: with one header, tapping the first entry at position
        // 1 reads adapter item 0.
        downloadFile(adapter.getItem(position - mListview.getHeaderViewsCount()));
    }

    private void downloadFile(OTypticalIssue item) {
        // A null item or an empty file path does nothing.
        if (item != null && !TextUtils.isEmpty(item.getOtherFile())) {
            showDialog(ExtraDownLoadDialogFragment.newInstance("", item.getOtherFile()), 0);
        }
    }

    @Override
    protected int setCustomLayoutId() {
        return R.layout.fragment_user_guide_list;
    }

    @Override
    protected int setCustomtListViewId() {
        return R.id.lv;
    }

    @Override
    public void onOpen(OTypticalIssue item) {
        downloadFile(item);
    }

    @Override
    public void onDelete(OTypticalIssue item) {
        // Opening and deleting both lead to the same download dialog.
        downloadFile(item);
    }
}
