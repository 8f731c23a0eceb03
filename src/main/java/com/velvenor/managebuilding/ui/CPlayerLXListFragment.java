/*
 * Lists the .h264 and .mp4 files found in the dongyi folder under FileUtil's root directory and
 * opens a tapped file in an external video player. initData creates videoFiles and fills it
 * through loadVideoFiles; initView then gives that same list to LookDownDeatilAdapter, so the list
 * has to exist before initView runs. When the adapter reports a deletion through onDeleted, the
 * list is refilled in place.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.LookDownDeatilAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;
import java.util.List;

public class CPlayerLXListFragment extends BaseFragment implements LookDownDeatilAdapter.Callback {
    /**
     * Shared with the adapter; loadVideoFiles clears and refills this object rather than replacing
     * it, so the adapter's reference stays current.
     */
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
        loadVideoFiles();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        LookDownDeatilAdapter adapter = new LookDownDeatilAdapter(mActivity, videoFiles, this);
        mLvFirst.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mLvFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String path;
                path = videoFiles.get(i);
                // The suffix is the last four characters, e.g. "/x/a.mp4" gives ".mp4" and
                // "/x/b.h264" gives "h264"; entries come from loadVideoFiles, which only keeps
                // paths longer than four characters.
                int total = path.length();
                int pre = total - 4;
                String suffix = path.substring(pre, total);
                if (isVideoFile(suffix)) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(Uri.parse("file://" + path), "video/*");
                    startActivity(intent);
                }
            }
        });
    }

    public void loadVideoFiles() {
        videoFiles.clear();
        List<String> files = FileUtil.getFilePaths(FileUtil.getRootDir() + "/dongyi/");
        if (files != null && files.size() > 0) {
            String filename;
            for (int i = 0; i < files.size(); i++) {
                filename = files.get(i);
                // Skips paths of four characters or fewer, so the start index below is at least 1
                // and a path that is only ".mp4" is not listed.
                if (filename.length() <= 4) {
                    continue;
                }
                int total = filename.length();
                int pre = total - 4;
                String suffix = filename.substring(pre, total);
                if (isVideoFile(suffix)) {
                    videoFiles.add(filename);
                }
            }
        }
    }

    private boolean isVideoFile(String suffix) {
        // The h264 pattern has no dot because the last four characters of "a.h264" are "h264",
        // while those of "a.mp4" include the dot.
        return MyStringUtil.equalsTrimmed(suffix, "h264") || MyStringUtil.equalsTrimmed(suffix, ".mp4");
    }

    @Override
    public void onDeleted() {
        loadVideoFiles();
    }
}
