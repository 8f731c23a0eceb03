/*
 * Lets the user hand a workflow task to another person. The user picks an assignee through the
 * person search screen, enters a memo, chooses notification channels with two checkboxes, and
 * confirms. Confirming requires both an assignee and a memo. It then posts the task id, assignee,
 * memo and combined notification type to the assign endpoint through the hosting
 * BaseVolleyActivity. A result of "1" shows success, sets RESULT_OK and finishes; "0" shows the
 * server's message; a missing result shows a failure toast.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;

public class ChangeHandleFragment extends BaseFragment implements View.OnClickListener {
    private TextView tvAssignee;
    private EditText etMemo;
    private String assigneeName = "";
    private String assigneeId = "";
    protected String taskId;
    /**
     * informTypeFirst starts as "3". Each checkbox sets its flag to its code when checked and to
     * empty when unchecked, and submitAssign combines the two flags.
     */
    private String informTypeFirst="3";
    private String informTypeSecond="";
    private BaseVolleyActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(R.string.title_activity_change_handle);
        // The host must be a BaseVolleyActivity or this cast fails. submitAssign posts through it.
        activity= (BaseVolleyActivity) getActivity();
        CurrentUser.newInstance(getActivity());
        // The task id is read from the activity's intent. The arguments set by newInstance hold it
        // under the same key but are not read.
        taskId = getActivity().getIntent()
                .getStringExtra("com.velvenor.managebuilding.ui.ChangeHandleFragment.EXTRA_TASK_ID");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_change_handle, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_change_handle, container, false);
        tvAssignee = (TextView) v.findViewById(R.id.tvAssignee);
        ImageView ivAssignee = (ImageView) v.findViewById(R.id.ivAssignee);
        RadioGroup rbGroup = (RadioGroup) v.findViewById(R.id.activity_message_remind);
        CheckBox cbMessage = (CheckBox) v.findViewById(R.id.cbMessage);
        CheckBox cbWeChat = (CheckBox) v.findViewById(R.id.cbWeChat);
        etMemo = (EditText) v.findViewById(R.id.etMemo);
        ivAssignee.setOnClickListener(this);
        cbMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    informTypeFirst="3";
                }else{
                    informTypeFirst="";
                }
            }
        });
        cbWeChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    informTypeSecond="2";
                }else{
                    informTypeSecond="";
                }
            }
        });
        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivAssignee:
                // Request code 0 is the one onActivityResult checks for the assignee.
                searchPerson(0);
                break;

        }
    }

    private void searchPerson(int requestCode) {
        Intent i;
        i = new Intent(getActivity(), SearchPersonActivity.class);
        i.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
        startActivityForResult(i, requestCode);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Navigates up only when the activity declares a parent.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menuConfirm:
                // Checks the displayed assignee name rather than assigneeId. onActivityResult sets
                // both together.
                if (!TextUtils.isEmpty(tvAssignee.getText().toString()) && !TextUtils.isEmpty(etMemo.getText().toString())) {
                    submitAssign();
                } else {
                    Toast.makeText(getActivity(), R.string.formTipToFill, Toast.LENGTH_SHORT).show();
                }
                break;
        }
        // Also reached after both handled cases, so super sees every item.
        return super.onOptionsItemSelected(item);
    }

    private void submitAssign() {
        String url = ApiConst.buildUrl("/platform/bpm/bpmTaskExe/assignSave.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("taskId", taskId);
        params.put("assigneeId", assigneeId);
        params.put("assigneeName", assigneeName);
        params.put("memo", etMemo.getText().toString());
        // Builds informtype: only cbMessage checked gives "3", only cbWeChat checked gives "2",
        // both give "2,3", and neither leaves the key out.
        if(!"".equals(informTypeFirst)&&"".equals(informTypeSecond)){
            params.put("informtype",informTypeFirst);
        }
        if(!"".equals(informTypeSecond)&&"".equals(informTypeFirst)){
            params.put("informtype",informTypeSecond);
        }
        if(!"".equals(informTypeFirst)&&!"".equals(informTypeSecond)){
            params.put("informtype",informTypeSecond+","+informTypeFirst);
        }
        LogUtil.logInfo("params===" + params.toString());
        // The progress indicator is dismissed when the response arrives.
        MyUtils.showProgressDefault(getActivity());
        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                LogUtil.logInfo("转交arg0===" + response);
                MyUtils.dismissProgress();
                // Parses the reply as a SuccessMessage. A result of "1" is success, "0" shows the
                // server's message, and any other value leaves the screen unchanged.
                SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                if (successMessage != null && successMessage.getResult() != null) {
                    String result=successMessage.getResult();
                    if(result.equals("0")){
                        ToastUtil.showToast(successMessage.getMessage());
                    }else if(result.equals("1")){
                        Toast.makeText(getActivity(), R.string.turnHandledSucceed, Toast.LENGTH_SHORT).show();
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.failedTransfer, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Only the assignee search uses request 0. The picked person's name and id become the
            // values that submitAssign sends.
            if (requestCode == 0) {
                CustomerDialog person = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                assigneeName = person.getName();
                assigneeId = person.getId();
                tvAssignee.setText(assigneeName);
            }
            // Forwarded to super only for RESULT_OK results.
            super.onActivityResult(requestCode, resultCode, data);

        }
    }

    /**
     * Stores the task id in the arguments. onCreate reads it from the activity's intent instead.
     */
    public static ChangeHandleFragment newInstance(String taskId) {
        Bundle args = new Bundle();
        args.putString("com.velvenor.managebuilding.ui.ChangeHandleFragment.EXTRA_TASK_ID", taskId);
        ChangeHandleFragment fragment = new ChangeHandleFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
