/*
 * Lists the diary events recorded for one process stage and lets the user add, open and delete
 * them. initData reads the stage (a ProcessDetails) and a read-only flag from the base parameters.
 * These drive the request, the visibility of the add button and the mode in which details open.
 * Adding and opening both start ProjectDiaryDetailActivity with request code 1. A RESULT_OK from
 * it reloads the list and passes RESULT_OK on to this screen's caller. Deletion comes through the
 * adapter callback, is checked against the current user, confirmed in a dialog and posted, and the
 * list is then fetched again.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectDiaryAdapter;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.ProcessDetails;
import com.velvenor.managebuilding.entity.ProjectStageEvents;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectDiaryListFragment extends BaseListFragment {
    private ArrayList<ProjectStageEvents> stageEvents;
    private ProjectDiaryAdapter adapter;

    private boolean readOnly;

    /**
     * Stage whose events are listed. Its id is the stageCode of the request, and its main id and
     * trade kind are passed to the detail screen.
     */
    private ProcessDetails processDetails;

    @Override
    public void initData() {
        super.initData();
        // The item in the base parameters must be a ProcessDetails: it is cast here and then used
        // by getparameters and by both click paths.
        processDetails = (ProcessDetails) mBaseParams.getItem();
        readOnly = mBaseParams.isReadOnly();
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setTitleCustom(R.string.label_projectDiary);
        mListview.setDividerHeight(0);
        FloatingActionButton famButton = getFamButton();
        // In read-only mode the add button is hidden, so no new event can be started from this
        // screen.
        famButton.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        famButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen in add mode for this stage; request code 1 matches the
                // check in onActivityResult.
                BaseVolleyActivity.newInstance(ProjectDiaryListFragment.this, ProjectDiaryDetailActivity.class,
                        ProjectDiaryDetailFragment.buildAddParams(processDetails.getMainId(),
                                processDetails.getId(), processDetails.getListName(), processDetails.getTradeKind()), 1);
            }
        });
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/projectStageEvent/projectStageEvents/getListForMobile.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("stageCode", processDetails.getId());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<ProjectStageEvents> baseOriginal = new Gson().fromJson(response,
                new TypeToken<BaseOriginal<ProjectStageEvents>>() {
                }.getType());
        if (stageEvents == null) {
            stageEvents = new ArrayList<>();
        }
        // There is no paging here, so every response replaces the whole list.
        stageEvents.clear();
        stageEvents.addAll(baseOriginal.getRows());
        // The adapter is created once, with the delete callback and the read-only flag; later
        // responses reuse it and only refresh its data.
        if (adapter == null) {
            adapter = new ProjectDiaryAdapter(mActivity, stageEvents,
                    new ProjectDiaryAdapter.Callback() {
                        @Override
                        public void onDelete(final ProjectStageEvents event) {
                            // Only the staff member who registered the event may delete it. The
                            // ids are compared after trimming and ignoring case, and anyone else
                            // only sees a toast.
                            if (!MyStringUtil.equalsTrimmedIgnoreCase(event.getRegStaffId(), mCurrentUser.getJobNumber())) {
                                ToastUtil.showToast("\u53ea\u6709\u767b\u8bb0\u4eba\u53ef\u4ee5\u4fee\u6539,\u5220\u9664!");
                            } else {
                                // Deletion waits for the confirmation dialog; choosing cancel does
                                // nothing.
                                DialogUtil.showDialogFragment(mActivity, BaseConfirmDialogFragment.newInstance("\u662f\u5426\u786e\u8ba4\u5220\u9664?")
                                        .setCallBack(new BaseConfirmDialogFragment.CallBack() {
                                            @Override
                                            public void select() {
                                                deleteEvent(event.getId());
                                            }

                                            @Override
                                            public void selectCancle() {

                                            }
                                        }), "");
                            }

                        }
                    }, readOnly);
        }
        setListAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Header rows are skipped, and the position is shifted to an adapter index: with one
        // header, list position 3 opens adapter item 2.
        if (position >= l.getHeaderViewsCount()) {
            ProjectStageEvents event = (ProjectStageEvents) adapter.getItem(position - l.getHeaderViewsCount());
            if (event != null) {
                // Opens the existing event and passes readOnly, so the detail screen uses the same
                // mode as this list.
                BaseVolleyActivity.newInstance(this, ProjectDiaryDetailActivity.class,
                        ProjectDiaryDetailFragment.buildEditParamsWithStatus(event.getId(), readOnly
                                , processDetails.getMainId(), processDetails.getTradeKind()), 1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 is used by both the add button and item clicks, so a change from
            // either path reloads the list.
            if (requestCode == 1) {
                volleyPost();
                // Sets this screen's own result too, so the screen that started this one also
                // receives RESULT_OK.
                mActivity.setResult(Activity.RESULT_OK);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void deleteEvent(String id) {
        // An empty or null id sends no request.
        if (MyStringUtil.isEmptyOrNullText(id)) {
            return;
        }
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectStageEvent/projectStageEvents/delForBYtime.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", id);
        // Posts through the hosting activity; the fragment's own volleyPost is used afterwards to
        // reload the list.
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) {
                Base base = new Gson().fromJson(response, Base.class);
                // A result of 0 means the delete failed, and the server message is shown. Any
                // other result reloads the list so the removed event disappears.
                if (base.getResult() == 0) {
                    ToastUtil.showFailureToast(base.getMessage());
                } else {
                    volleyPost();
                }
            }
        });
    }


}
