/*
 * Asks for a reason to stop a workflow task and posts it to the server. onCreate sets up the
 * action bar and reads the EmployeeLoanContent from the arguments, and onCreateView finds the memo
 * input. The ok item checks that the memo is non-empty, then endTask sends runId, id and memo
 * through the host BaseVolleyActivity. A result of "1" finishes the activity with RESULT_OK; a
 * result of "0" shows the server's cause and keeps the screen open.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.EmployeeLoanContent;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.HashMap;

import org.json.JSONException;

public class StopTaskFragment extends Fragment {

    /**
     * The host must be a BaseVolleyActivity; onCreate casts to it and endTask posts through it.
     */
    private BaseVolleyActivity activity;
    private EditText memoInput;
    private CurrentUser currentUser;
    private EmployeeLoanContent loanContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        ((BaseVolleyActivity) getActivity()).getSupportActionBar().setTitle("终止原因");
        activity = (BaseVolleyActivity) getActivity();
        currentUser = CurrentUser.newInstance(getActivity());
        // The up arrow is shown only when a parent activity is declared, matching the check in
        // onOptionsItemSelected.
        if (NavUtils.getParentActivityIntent(getActivity()) != null) {
            ((BaseVolleyActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Same key that StopTaskActivity and newInstance use.
        loanContent = (EmployeeLoanContent) getArguments().getSerializable("com.velvenor.managebuilding.ui.EXTRA_RUNID");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.ok_and_back, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (NavUtils.getParentActivityIntent(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.action_ok:
                // An empty memo only shows a toast, and nothing is sent.
                if (TextUtils.isEmpty(memoInput.getText().toString())) {
                    Toast.makeText(getActivity(), R.string.stopReasonNull,
                            Toast.LENGTH_SHORT).show();
                } else {
                    endTask();
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stop_task_layout,
                parent, false);
        memoInput = (EditText) view.findViewById(R.id.stop_task_et_memo);
        return  view;
    }

    private void endTask() {
        String url = ApiConst.buildUrl("/platform/bpm/task/mobileEndTask.ht");
        HashMap<String,String> params = new HashMap<>();
        // runId and id must be non-null, since toString is called on both.
        params.put("runId", loanContent.getRunId().toString());
        params.put("id", loanContent.getId().toString());
        params.put("memo", memoInput.getText().toString());
        // The loading shown here is dismissed first thing in the response callback.
        MyUtils.showProgressDefault(getActivity()); //显示Loading
        activity.volleyPost(url, params,
                new VolleyResponse() {
                    @Override
                    public void onVolleyResponse(String response) throws JSONException {
                        MyUtils.dismissProgress();
                        try {
                            // The response must be a JSON array whose first element holds the
                            // outcome; bad JSON or an empty array throws into the catch, which
                            // shows the failure toast.
                            SuccessMessage[] successMessage = new Gson().fromJson(response, SuccessMessage[].class);
                            SuccessMessage result = successMessage[0];
                            if (result == null || result.getResult() == null) {
                                Toast.makeText(getActivity(), R.string.operationFailed,
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                String resultVal = result.getResult();
                                // "0" shows the server's cause and keeps the screen. "1" reports
                                // the task closed, sets RESULT_OK for the caller and finishes. Any
                                // other value only leaves the loading hidden.
                                if (resultVal.equals("0")) {
                                    Toast.makeText(getActivity(), result.getCause().toString(),
                                            Toast.LENGTH_SHORT).show();
                                } else if (resultVal.equals("1")) {
                                    Toast.makeText(getActivity(), R.string.taskClosed, Toast
                                            .LENGTH_SHORT).show();
                                    getActivity().setResult(Activity.RESULT_OK);
                                    getActivity().finish();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.logThrowable("error", e);
                            Toast.makeText(getActivity(), R.string.operationFailed,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onVolleyError(VolleyError error) {
                    }
                });
    }

    /**
     * Stores the loan content under EXTRA_RUNID for onCreate to read.
     */
    protected static Fragment newInstance(EmployeeLoanContent loanContent) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.velvenor.managebuilding.ui.EXTRA_RUNID", loanContent);
        StopTaskFragment fragment = new StopTaskFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
