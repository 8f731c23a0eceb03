/*
 * initData fills a list of file paths before initView hands that same ArrayList to the adapter.
 * loadFiles always refills that one instance: once on start, and again when the adapter reports a
 * deletion through onDeleted. Row taps index into the list to open a file.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.LookDownDeatilAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The files of one downloaded entry (its path is the params' id): a folder lists its files, a
 * file lists itself. Each row can be deleted; a tap opens the file with the system viewer.
 */
public class LookDownDeatilFragment extends BaseFragment implements LookDownDeatilAdapter.Callback {
    ListView mLvFirst;

    /**
     * The entry's path, from the params' id; when it is null the list stays empty.
     */
    private String path;
    private ArrayList<String> files;
    private LookDownDeatilAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lookdown_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        path = mBaseParams.getId();
        files = new ArrayList<>();
        // Runs before initView, so the adapter is created over a list that is already filled.
        loadFiles();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(path == null ? null : FileUtil.getFileName(path));
        adapter = new LookDownDeatilAdapter(mActivity, files, this);
        mLvFirst.setAdapter(adapter);
        mLvFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The list position matches the index in files, because the adapter is built over
                // the same list.
                FileUtil.openFile(new File(files.get(position)), mActivity);
            }
        });
    }

    /**
     * Refills the list in place, so the adapter keeps seeing it.
     */
    private void loadFiles() {
        // Cleared first so a reload after a deletion does not duplicate entries.
        files.clear();
        if (path == null) {
            return;
        }
        File file = new File(path);
        // A folder shows whatever getFilePaths returns, and a null result leaves the list empty. A
        // path that no longer exists also gives an empty list.
        if (file.isDirectory()) {
            List<String> paths = FileUtil.getFilePaths(path);
            if (paths != null) {
                files.addAll(paths);
            }
        } else if (file.exists()) {
            files.add(path);
        }
    }

    @Override
    public void onDeleted() {
        // The list is re-read from disk rather than having one row removed, so it matches what is
        // actually left.
        loadFiles();
        adapter.notifyDataSetChanged();
    }
}
