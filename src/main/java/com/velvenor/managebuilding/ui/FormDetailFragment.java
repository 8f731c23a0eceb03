/*
 * Shows one workflow task: it reads the Task from its arguments and embeds a
 * DynamicFormDetailFragment built from the task's business key and task definition key. The menu
 * actions it offers depend on the task's menu id and status. Recover and reminders open their own
 * screens under request code 1, while ending the process posts the run id to the server from here.
 * When recover or reminders returns RESULT_OK, or the server confirms the process ended, the
 * fragment sets RESULT_OK on its activity and finishes it.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.Task;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;

public class FormDetailFragment extends BaseFragment
{
    private Task task;

    /**
     * Packs the task as a Serializable argument that initData reads back under the same key.
     */
    public static FormDetailFragment newInstance(Task task)
    {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.FormDetailFragment.EXTRA_TASK", task);
        FormDetailFragment fragment = new FormDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_form_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData()
    {
        super.initData();
        task = (Task) getArguments().getSerializable("com.velvenor.managebuilding.ui.FormDetailFragment.EXTRA_TASK");
        // A missing task becomes an empty Task, so the form and menu code below can call its
        // getters.
        task = task == null ? new Task() : task;
    }

    @Override
    public void initView(View v, Bundle savedInstanceState)
    {
        super.initView(v, savedInstanceState);
        // The two trailing nulls go to createParams as they are; adding the child through the
        // child fragment manager ties its lifecycle to this fragment.
        DynamicFormDetailFragment fragment = (DynamicFormDetailFragment) DynamicFormDetailFragment
                .newInstance(DynamicFormDetailActivity.createParams(
                        task.getBusinessKey(), task.getTaskDefinitionKey(), null, null
                ), new DynamicFormDetailFragment());
        getChildFragmentManager().beginTransaction().add(R.id.ll_content, fragment).commit();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Menu id 1 with status "1" (compared after trimming) gets the done menu, menu id 2 gets
        // the seen menu, and any other case adds no items here.
        if (task.getMenuId() == 1 && MyStringUtil.equalsTrimmed(task.getStatus(), "1"))
        {
            inflater.inflate(R.menu.form_detail_done, menu);
        }
        else if (task.getMenuId() == 2)
        {
            inflater.inflate(R.menu.form_detail_seen, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        Intent intent;
        switch (item.getItemId())
        {
            case R.id.menu_recover:
                // 恢复
                intent = new Intent(getActivity(), RecoverTaskActivity.class);
                // Recover is given the task's own id, while reminders is given the process
                // instance id and subject; both use request code 1, so onActivityResult handles
                // them alike.
                intent.putExtra(RecoverTaskFragment.EXTRA_TASK_ID, task.getMyTaksId());
                startActivityForResult(intent, 1);
                break;
            case R.id.menu_reminders:
                // 催办
                intent = new Intent(getActivity(), RemindersTaskActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.RemindersTaskFragment.EXTRA_ACT_ID", task.getActInstId());
                intent.putExtra("com.velvenor.managebuilding.ui.RemindersTaskFragment.EXTRA_SUBJECT", task.getSubject());
                startActivityForResult(intent, 1);
                break;
            case R.id.menu_end_process:
                endProcess();
                break;
            // Only the three actions above are consumed here; all other items go to the base
            // class.
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode != Activity.RESULT_OK)
        {
            return;
        }
        if (requestCode == 1)
        {
            // A successful recover or reminder closes this screen with RESULT_OK as well.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // 终止流程
    private void endProcess()
    {
        String project = "/platform/bpm/task/endProcessForMobile.ht";
        String url = ApiConst.buildUrl(project);
        HashMap<String, String> params = new HashMap<String, String>();
        // The server ends the process identified by the task's run id.
        params.put("runId", task.getRunId());
        LogUtil.logWarn("终止流程params====" + params.toString());
        // A progress dialog covers the request; the response handler dismisses it before parsing.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse()
        {

            @Override
            public void onVolleyResponse(String response)
            {
                LogUtil.logWarn("终止流程====" + response);
                try
                {
                    MyUtils.dismissProgress();
                    Gson gson = new Gson();
                    SuccessMessage successMessage = gson.fromJson(response, SuccessMessage.class);
                    // Result "0" shows the server's message and keeps the screen open, "1" means
                    // the process ended and closes the screen with RESULT_OK, and any other value
                    // shows nothing; a reply without a result shows the generic failure toast.
                    if (successMessage != null && successMessage.getResult() != null)
                    {
                        String result = successMessage.getResult();
                        if (result.equals("0"))
                        {
                            ToastUtil.showToast(successMessage.getMessage());
                        }
                        else if (result.equals("1"))
                        {
                            ToastUtil.showResToast(R.string.end_process_success);
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    }
                    else
                    {
                        ToastUtil.showResToast(R.string.scan_fail);
                    }
                }
                catch (JsonSyntaxException e)
                {
                    // Malformed JSON is caught and shown as a data error toast.
                    ToastUtil.showResToast(R.string.data_error);
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError)
            {
                // Network or server errors show the same failure toast as a reply without a
                // result.
                ToastUtil.showResToast(R.string.scan_fail);
            }
        });
    }
}
