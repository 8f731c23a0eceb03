/*
 * Lists the files found in the download directory and lets the user open one, delete one or delete
 * them all, with no network request. Both deletions go through a confirm dialog whose OK result
 * arrives in onActivityResult: request 2 for a single file and request 3 for the whole directory.
 * After deleting, refreshList reloads the directory into the same list the adapter was built with.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.FileManageAdapter;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class FileManageListFragment extends BaseListFragment implements FileManageAdapter.Callback
{

    private FileManageAdapter adapter;

    private ArrayList<File> files;

    /**
     * File chosen in onEdit and deleted once its confirm dialog returns OK; it is kept here
     * because onActivityResult reads only the codes.
     */
    private File selectedFile;

    @Override public String getUrl()
    {
        return null;
    }

    @Override public void resolveResponse(String response)
    {

    }

    @Override public void initData()
    {
        super.initData();
        // Sets the base class's forbidden-volley flag; this fragment has no URL and ignores
        // responses.
        setIsForbiddenVolley(true);
        files = new ArrayList<>();
        // Loaded before the adapter is built, so the adapter starts with the current files.
        loadFiles();
        adapter = new FileManageAdapter(mActivity, files, this);
        adapter.setFileIconRes(R.drawable.icon_fileblack);
    }

    private void loadFiles()
    {
        File[] encFiles = FileUtil.listFiles(FileUtil.getDownloadDir().getPath());
        // A null listing is treated as an empty directory.
        if (encFiles == null) encFiles = new File[0];
        files.clear();
        files.addAll(new ArrayList(Arrays.asList(encFiles)));
    }

    @Override public void initView(View v, Bundle savedInstanceState)
    {
        super.initView(v, savedInstanceState);
        setTitleCustom(R.string.title_fileManage);
        setListAdapter(adapter);
        // Pull-to-refresh is switched off; the list changes only through refreshList.
        getPullRefreshListView().setMode(PullToRefreshBase.Mode.DISABLED);
        showViewByType(1);
    }

    /**
     * onEdit asks to confirm a single delete, while onDelete below opens the file.
     */
    @Override public void onEdit(File file)
    {
        if (file != null)
        {
            selectedFile = file;
            BaseConfirmDialogFragment dialog = BaseConfirmDialogFragment.newInstance("是否删除文件?  \n " + file.getName());
            showDialog(dialog, 2);
        }
    }

    @Override public void onDelete(final File file)
    {
        FileUtil.openFile(file, mActivity);
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // Menu item id 1 is the one onOptionsItemSelected checks.
        MenuItem menuItem = menu.add(0, 1, 0, getString(R.string.deleteAll));
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item)
    {
        int menuItemId = item.getItemId();
        if (menuItemId == 1)
        {
            BaseConfirmDialogFragment dialog = BaseConfirmDialogFragment.newInstance("是否删除所有文件?");
            showDialog(dialog, 3);
        }
        return super.onOptionsItemSelected(item);
    }

    private void refreshList()
    {
        loadFiles();
        adapter.notifyDataSetChanged();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent result)
    {
        super.onActivityResult(requestCode, resultCode, result);
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == 2) deleteFile(selectedFile);
            if (requestCode == 3)
            {
                deleteAllFiles(FileUtil.getDownloadDir());
            }
        }
    }

    private void deleteFile(File file)
    {
        if (file != null)
        {
            boolean isDelete = FileUtil.deleteFile(file);
            if (isDelete) refreshList();
            // The toast joins the delete string with succeed or error; the list is reloaded only
            // when the delete worked.
            ToastUtil.showToast(MyStringUtil.getStringResources(new int[]{R.string.delete, isDelete ? R.string.succeed : R.string.error}));
        }
    }

    private void deleteAllFiles(File dir)
    {
        if (dir == null || !dir.isDirectory()) return;
        // This local array hides the files field; each entry is deleted without checking the
        // outcome, then the list is reloaded once.
        final File[] files = dir.listFiles();
        for (File file : files)
        {
            FileUtil.deleteFile(file);
        }
        refreshList();
    }

}
