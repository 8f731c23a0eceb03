/*
 * Lists the progress stages of one project as a tree that the user expands and collapses, then
 * returns the chosen stage to the caller. The project comes from the base params item, and its id
 * drives the request. resolveResponse fills the shared stages list that the adapter was built on.
 * Expanding shows direct children, matched by parent stage code, while collapsing hides each row
 * whose stage code begins with the tapped code. Tapping a row whose ext4 is empty or "0" puts that
 * row in the result intent and finishes the activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.adapter.StageListAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ProjectProgressOriginal;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

// 项目进度阶段列表
public class StageListFragment extends BaseListFragment implements StageListAdapter.Callback {
    /**
     * Project whose stages are listed; set in initData from the base params item, which must be a
     * ProjectCollectContent.
     */
    private ProjectCollectOriginal.ProjectCollectContent projectCollect;
    /**
     * Kept as one instance for the adapter's whole life; reloads and expand changes clear and
     * refill it rather than replacing it.
     */
    private ArrayList<ProjectProgressOriginal.ProjectProgressSuper> stages;
    private StageListAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        projectCollect = (ProjectCollectOriginal.ProjectCollectContent) mBaseParams.getItem();
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setBack(true);
        setTitleCustom("项目进度列表");
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/ddProjectStageDefDate/appGetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("projectId", projectCollect.getId());
        paramsNotEmpty.putParam("pCode", "All");
        paramsNotEmpty.putParam("ifECommit", "F");
        paramsNotEmpty.putParam("stageCode", "");
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        ProjectProgressOriginal original = gson.fromJson(response, ProjectProgressOriginal.class);
        ArrayList<ProjectProgressOriginal.ProjectProgressSuper> rows = original.getRows();
        for (ProjectProgressOriginal.ProjectProgressSuper progress : rows) {
            // ext3 is parsed with 1 as the fallback, so rows whose ext3 is 1 or fails to parse
            // start visible; other rows keep the visibility they were deserialized with.
            if (MyStringUtil.parseIntOr(progress.getExt3(), 1) == 1) {
                progress.setVisibleMobile(true);
            }
        }
        if (stages == null) {
            stages = new ArrayList<>();
        }
        stages.clear();
        stages.addAll(rows);

        if (adapter == null) {
            adapter = new StageListAdapter(mActivity, stages, this);
        }
        // The adapter is created once, set on the list on each response, then notified.
        setListAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStageClick(ProjectProgressOriginal.ProjectProgressSuper progress) {
        // newList is a copy of the list, but its rows are the same objects, so flags set in the
        // loop change the rows in stages directly.
        ArrayList<ProjectProgressOriginal.ProjectProgressSuper> newList = new ArrayList<>(stages);
        ArrayList<ProjectProgressOriginal.ProjectProgressSuper> addList = new ArrayList<>();
        for (ProjectProgressOriginal.ProjectProgressSuper progress1 : newList) {
            // For an expanded node, each row whose code begins with its code, other than the node
            // itself, is collapsed and hidden, so grandchildren close too; collapsing "01" hides
            // "0101" and "010102". For a closed node, only rows whose parent code equals its code
            // are shown.
            if (progress.isExpandMobile()) {
                if (progress1.getStageCode().startsWith(progress.getStageCode()) &&
                        !MyStringUtil.equalsTrimmed(progress1.getStageCode(), progress.getStageCode())) {
                    progress1.setExpandMobile(false);
                    progress1.setVisibleMobile(false);
                    addList.add(progress1);
                }
            } else if (MyStringUtil.equalsTrimmed(progress1.getPstageCode(), progress.getStageCode())) {
                progress1.setVisibleMobile(true);
                addList.add(progress1);
            }
        }
        // No match means there are no child rows, and the node's expand flag is left as it was.
        if (addList.size() == 0) {
            ToastUtil.showToast("没有下级节点!");
            return;
        }
        stages.clear();
        stages.addAll(newList);
        // Flipped only after the children changed, so the next tap on this node takes the other
        // branch.
        progress.setExpandMobile(!progress.isExpandMobile());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Taps on header rows are ignored, and the header count is subtracted to index into
        // stages.
        if (position < l.getHeaderViewsCount()) {
            return;
        }
        ProjectProgressOriginal.ProjectProgressSuper progress = stages.get(position - l.getHeaderViewsCount());
        // Only rows whose ext4 is empty or "0" can be picked; any other row gets a toast and the
        // screen stays open.
        if (MyStringUtil.isEmptyOrNullText(progress.getExt4()) || MyStringUtil.equalsTrimmed("0",
                progress.getExt4())) {
            Intent intent = new Intent();
            intent.putExtra(BaseFragment.EXTRA_PARAMS, progress);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            ToastUtil.showToast("请选择具体子节点!");
        }
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2 reloads the list, and the base class sees only RESULT_OK results.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    volleyPost();
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
