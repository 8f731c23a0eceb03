package com.velvenor.managebuilding.ui;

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
        ArrayList<File> arrayList = new ArrayList<>();
        if (mp4.length > 0) {
            for (File file : mp4) {
                if (MyStringUtil.containsNullSafe(file.getAbsolutePath(), "mp4")) {
                    arrayList.add(file);
                }
            }
        }
        files.clear();
        files.addAll(arrayList);
    }

    @Override
    public void initView(View view, Bundle bundle) {
        super.initView(view, bundle);
        setTitleCustom("录像管理");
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
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i2 == -1 && i == 2) {
            deleteFile(selectedFile);
        }
    }

    private void deleteFile(File file) {
        if (file != null) {
            boolean b = FileUtil.deleteFile(file);
            if (b) {
                refreshList();
            }
            ToastUtil.showToast(MyStringUtil.getStringResources(R.string.delete, b ? R.string.success : R.string.fail));
        }
    }

    @Override
    public void onListItemClick(ListView listView, View view, int i, long j) {
        super.onListItemClick(listView, view, i, j);
        if (i >= listView.getHeaderViewsCount()) {
            BaseVolleyActivity.newInstance(this, LocalVideoDetailActivity.class, LocalVideoDetailActivity.createParams(files.get(i - listView.getHeaderViewsCount()).getAbsolutePath()), 0);
        }
    }
}
