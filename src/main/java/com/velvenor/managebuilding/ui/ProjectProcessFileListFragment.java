/*
 * Lists the files attached to one stage, loaded with the stage id from the incoming params. Each
 * reply clears and refills the shared files list, and the single adapter is notified of the
 * change. Tapping a row that has a download path opens a download dialog for that path; a row with
 * no path shows a toast instead.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectFileAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.DdProjectSdefpropData;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectProcessFileListFragment extends BaseListFragment implements ProjectFileAdapter.Callback {
    private String stageId;
    private ProjectFileAdapter adapter;
    private ArrayList<DdProjectSdefpropData> files;

    @Override
    public void initData() {
        super.initData();
        stageId = mBaseParams.getId();
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setTitleCustom(R.string.projectFile);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/ddProjectSdefpropData/appgetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("stageId", stageId);
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<DdProjectSdefpropData> originalParams = new Gson().fromJson(response,
                new TypeToken<BaseOriginal<DdProjectSdefpropData>>() {
                }.getType());
        if (files == null) {
            files = new ArrayList<>();
        }
        // Every reply clears the list first, so it holds only the rows of the latest response.
        files.clear();
        files.addAll(originalParams.getRows());
        if (adapter == null) {
            adapter = new ProjectFileAdapter(mActivity, files, this);
            setListAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (position >= l.getHeaderViewsCount()) {
            // Header views come before data rows, so the header count is subtracted to index into
            // files; with one header, position 1 is files.get(0).
            DdProjectSdefpropData projectSdefpropData = files.get(position - l.getHeaderViewsCount());
            // An empty or null path cannot be downloaded, so the user gets a message instead of
            // the dialog.
            if (MyStringUtil.isEmptyOrNullText(projectSdefpropData.getSdefpropPath())) {
                ToastUtil.showToast("文件下载路径为空!");
            } else {
                // The dialog gets an empty first argument and the file's path; the trailing 0 is
                // passed on to showDialog.
                showDialog(ExtraDownLoadDialogFragment.newInstance("", projectSdefpropData.getSdefpropPath()), 0);
            }
        }
    }
}
