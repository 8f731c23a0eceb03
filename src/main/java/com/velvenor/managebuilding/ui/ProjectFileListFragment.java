/*
 * Lists the documents attached to one project and opens a download dialog for a tapped one. getUrl
 * and getparameters give the request path and a projectId parameter taken from mBaseParams in
 * initData. resolveResponse turns the response rows into fileList, creating the adapter on the
 * first load and refreshing it on later loads. Taps are mapped back to fileList by skipping the
 * header rows.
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

public class ProjectFileListFragment extends BaseListFragment implements ProjectFileAdapter.Callback{
    /**
     * Filled only by resolveResponse, and read by onListItemClick.
     */
    private ArrayList<DdProjectSdefpropData> fileList;
    private ProjectFileAdapter adapter;
    private String projectId;

    @Override
    public void initData() {
        super.initData();
        projectId = mBaseParams.getId();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(getString(R.string.projectRelatedDocuments));
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/ddProjectStageDefDate/getListBYprojectIdData.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("projectId", projectId);
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        BaseOriginal<DdProjectSdefpropData> original =
                gson.fromJson(response, new TypeToken<BaseOriginal<DdProjectSdefpropData>>(){}.getType());
        // The list is cleared and refilled in place, not replaced, because it is the same object
        // that was handed to the adapter when the adapter was created.
        if(fileList == null){
            fileList = new ArrayList<>();
        }
        fileList.clear();
        fileList.addAll(original.getRows());
        if(adapter == null){
            adapter = new ProjectFileAdapter(mActivity, fileList, this);
            setListAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Header rows take the first positions of the ListView, so a tap on one is ignored; with
        // one header, position 3 maps to fileList index 2.
        if(position < l.getHeaderViewsCount()){
            return;
        }
        DdProjectSdefpropData ddProjectSdefpropData = fileList.get(position - l.getHeaderViewsCount());
        // A file with no download path only shows a toast; otherwise its path goes to the download
        // dialog.
        if(MyStringUtil.isEmptyOrNullText(ddProjectSdefpropData.getSdefpropPath())){
            ToastUtil.showToast("文件下载路径为空!");
        }else{
            showDialog(ExtraDownLoadDialogFragment.newInstance("", ddProjectSdefpropData.getSdefpropPath()), 0);
        }
    }
}
