/*
 * Lists the jpg captures found in the picture directory and lets the user open or delete them.
 * initData scans the directory into the files list, then builds the adapter over that same list,
 * and initView attaches it with pull-to-refresh turned off. A row click or the adapter's onDelete
 * callback opens PictureDetailActivity for the file. onPreview stores the file in selectedFile and
 * shows a confirm dialog under request code 2. A RESULT_OK for that code deletes the file, reloads
 * the list in place and shows a toast.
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
        // Must exist before loadPictures runs, because that method clears and refills this list
        // rather than replacing it, so the adapter built below keeps seeing the current contents.
        files = new ArrayList<>();
        loadPictures();
        adapter = new LocalPictureListAdapter(mActivity, files, this);
    }

    private void loadPictures() {
        File[] jpg = FileUtil.listFiles(FileUtils.getPictureDirPath().getAbsolutePath());
        if (jpg == null) {
            jpg = new File[0];
        }

        ArrayList<File> pictures = new ArrayList<>();
        if (jpg.length > 0) {
            for (File file : jpg) {
                // Substring test on the whole absolute path, not a suffix check: "/x/a.jpg"
                // matches, and so does any path that contains "jpg" elsewhere.
                if (MyStringUtil.containsNullSafe(file.getAbsolutePath(), "jpg")) {
                    pictures.add(file);
                }
            }
        }
        files.clear();
        files.addAll(pictures);
    }

    @Override
    public void initView(View view, Bundle bundle) {
        super.initView(view, bundle);
        setTitleCustom("抓拍管理");
        // The adapter is built in initData, so that method has to run before this one or null is
        // passed here.
        setListAdapter(adapter);
        getPullRefreshListView().setMode(PullToRefreshBase.Mode.DISABLED);
        showViewByType(1);
    }

    @Override
    public void onPreview(File file) {
        if (file != null) {
            selectedFile = file;
            // Request code 2 is the value onActivityResult checks before it deletes selectedFile.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
            // The toast is shown whether or not deletion succeeded, but the list is reloaded only
            // when it did.
            ToastUtil.showToast(MyStringUtil.getStringResources(R.string.delete, deleted ? R.string.success : R.string.fail));
        }
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);
        if (position >= listView.getHeaderViewsCount()) {
            // Positions include header rows, so their count is subtracted: with one header,
            // position 3 opens files index 2, and clicks on a header fail the check and do
            // nothing.
            BaseVolleyActivity.newInstance(this, PictureDetailActivity.class, PictureDetailActivity.createParams(files.get(position - listView.getHeaderViewsCount()).getAbsolutePath()), 0);
        }
    }

    @Override
    public void resolveResponse(String response) {
    }
}
