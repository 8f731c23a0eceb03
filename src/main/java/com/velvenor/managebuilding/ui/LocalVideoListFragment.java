/*
 * Lists the mp4 recordings found in the video directory and lets the user open or delete them.
 * initData scans the directory into files and builds a FileManageAdapter with the video icon over
 * that same list; initView attaches it with pull-to-refresh off. A row click or the onDelete
 * callback opens LocalVideoDetailActivity with the file path. onEdit stores the file in
 * selectedFile and shows a confirm dialog under request code 2. Its RESULT_OK deletes the file,
 * reloads the list and shows a toast with the outcome.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.hikvision.sdk.utils.FileUtils;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.FileManageAdapter;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;

public class LocalVideoListFragment extends BaseListFragment implements FileManageAdapter.Callback {
    private FileManageAdapter adapter;
    private ArrayList<File> files;
    private File selectedFile;

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public void resolveResponse(String response) {

    }

    @Override
    public void initData() {
        super.initData();
        setIsForbiddenVolley(true);
        // Created before loadVideos runs, because that method refills this list in place, which
        // keeps the adapter's reference current.
        files = new ArrayList<>();
        loadVideos();
        adapter = new FileManageAdapter(mActivity, files, this);
        adapter.setFileIconRes(R.drawable.video);
    }

    private void loadVideos() {
        File[] mp4 = FileUtil.listFiles(FileUtils.getVideoDirPath().getAbsolutePath());
        if (mp4 == null) {
            mp4 = new File[0];
        }
        ArrayList<File> videos = new ArrayList<>();
        if (mp4.length > 0) {
            for (File file : mp4) {
                // Any path that contains "mp4" passes, such as "/v/clip.mp4"; the test is not
                // limited to the file extension.
                if (MyStringUtil.containsNullSafe(file.getAbsolutePath(), "mp4")) {
                    videos.add(file);
                }
            }
        }
        files.clear();
        files.addAll(videos);
    }

    @Override
    public void initView(View view, Bundle bundle) {
        super.initView(view, bundle);
        setTitleCustom("录像管理");
        // The adapter is built in initData, so that method has to run before this one.
        setListAdapter(adapter);
        getPullRefreshListView().setMode(PullToRefreshBase.Mode.DISABLED);
        showViewByType(1);
    }

    @Override
    public void onEdit(File file) {

        if (file != null) {
            selectedFile = file;
            showDialog(BaseConfirmDialogFragment.newInstance("是否删除文件?  \n " + file.getName()), 2);
        }
    }

    @Override
    public void onDelete(File file) {
        BaseVolleyActivity.newInstance(this, LocalVideoDetailActivity.class, LocalVideoDetailActivity.createParams(file.getAbsolutePath()), 0);

    }

    private void refreshList() {
        loadVideos();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog opened in onEdit uses code 2, so this deletes the file that was chosen there.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            deleteFile(selectedFile);
        }
    }

    private void deleteFile(File file) {
        if (file != null) {
            boolean deleted = FileUtil.deleteFile(file);
            if (deleted) {
                refreshList();
            }
            ToastUtil.showToast(MyStringUtil.getStringResources(R.string.delete, deleted ? R.string.success : R.string.fail));
        }
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);
        if (position >= listView.getHeaderViewsCount()) {
            // Header rows are subtracted from position: with two headers, position 2 maps to files
            // index 0.
            BaseVolleyActivity.newInstance(this, LocalVideoDetailActivity.class, LocalVideoDetailActivity.createParams(files.get(position - listView.getHeaderViewsCount()).getAbsolutePath()), 0);
        }
    }
}
