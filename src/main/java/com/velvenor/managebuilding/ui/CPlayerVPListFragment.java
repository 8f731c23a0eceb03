/*
 * Shows every path FileUtil.getFilePaths returns for a fixed downloads folder in a ListView
 * through LookDownAdapter. The list is built once in initData and handed to the adapter in
 * initView, with no filtering by file type and no reload.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.LookDownAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class CPlayerVPListFragment extends BaseFragment {
    private ArrayList<String> videoFiles;

    @BindView(R.id.lv_first)
    ListView mLvFirst;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lookdown_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        videoFiles = new ArrayList<>();
        // An absolute external-storage path, not built from FileUtil.getRootDir as in
        // CPlayerLXListFragment.
        List<String> files = FileUtil.getFilePaths("/storage/emulated/0/dongyidown/");
        // A null or empty result leaves the list empty and the adapter shows no rows.
        if (files != null && files.size() > 0) {
            videoFiles.addAll(files);
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        LookDownAdapter adapter = new LookDownAdapter(mActivity, videoFiles);
        mLvFirst.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
