package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.hikvision.sdk.utils.FileUtils;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.LocalPictureListAdapter;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;

public class LocalPictureListFragment extends BaseListFragment implements LocalPictureListAdapter.Callback {
    private LocalPictureListAdapter adapter;
    private ArrayList<File> files;
    private File selectedFile;

    @Override
    public void initData() {
        super.initData();
        setIsForbiddenVolley(true);
        files = new ArrayList<>();
        loadPictures();
        adapter = new LocalPictureListAdapter(mActivity, files, this);
    }

    private void loadPictures() {
        File[] jpg = FileUtil.listFiles(FileUtils.getPictureDirPath().getAbsolutePath());
        if (jpg == null) {
            jpg = new File[0];
        }

        ArrayList<File> arrayList = new ArrayList<>();
        if (jpg.length > 0) {
            for (File file : jpg) {
                if (MyStringUtil.containsNullSafe(file.getAbsolutePath(), "jpg")) {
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
        setTitleCustom("抓拍管理");
        setListAdapter(adapter);
        getPullRefreshListView().setMode(PullToRefreshBase.Mode.DISABLED);
        showViewByType(1);
    }

    @Override
    public void onPreview(File file) {
        if (file != null) {
            selectedFile = file;
            showDialog(BaseConfirmDialogFragment.newInstance("是否删除文件?  \n " + file.getName()), 2);
        }
    }

    @Override
    public void onDelete(File file) {
        BaseVolleyActivity.newInstance(this, PictureDetailActivity.class, PictureDetailActivity.createParams(file.getAbsolutePath()), 0);
    }

    private void refreshList() {
        loadPictures();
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
    public String getUrl() {
        return null;
    }

    @Override
    public void onListItemClick(ListView listView, View view, int i, long j) {
        super.onListItemClick(listView, view, i, j);
        if (i >= listView.getHeaderViewsCount()) {
            BaseVolleyActivity.newInstance(this, PictureDetailActivity.class, PictureDetailActivity.createParams(files.get(i - listView.getHeaderViewsCount()).getAbsolutePath()), 0);
        }
    }

    @Override
    public void resolveResponse(String str) {
    }
}
