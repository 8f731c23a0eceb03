/*
 * Hands a plan task over to a different assessor. The task id arrives in the fragment arguments.
 * Tapping the new-assessor line opens SearchPersonActivity, whose result supplies the person's
 * name and job number. Save checks that a person and a description are present, then posts the
 * change. On success the chosen person can be notified in-app and by SMS, and the activity closes
 * with RESULT_OK. newTaskManName and newTaskManJobNo are the state shared between the picker
 * result and the submission.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.MessageUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.CheckLineView;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.HashMap;

import org.json.JSONException;

public class DelegateTaskChangeFragment extends BaseFragment
{
    /**
     * Key shared by newInstance, onCreate and DelegateTaskChangeActivity for the task id. It is
     * built from the activity's simple name plus EXTRA_ID.
     */
    protected static final String taskIdKey = DelegateTaskChangeActivity.class.getSimpleName() + "EXTRA_ID";
    private String taskId;
    /**
     * Request code for the person search; onActivityResult matches on this value.
     */
    private int    requestCode = 0;

    @BindView(R.id.tv_new_task_man)
    SingleLineViewNew  tvNewTaskMan;//新考核人
    @BindView(R.id.et_task_content_desc)
    MultiLinesViewNew etTaskContentDesc;//任务内容描述
    @BindView(R.id.clv_instation)
    CheckLineView     clvInstationNotify;
    @BindView(R.id.clv_instation_sms)
    CheckLineView     clvSMSNotify;

    /**
     * Set only from the person picker. Both start empty, so nothing but the picker fills them.
     */
    private String newTaskManName;
    private String newTaskManJobNo;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom("转交考核人");
        // The arguments exist only when the fragment was built through newInstance.
        taskId = getArguments().getString(taskIdKey);
        newTaskManJobNo = "";
        newTaskManName = "";
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Supplies the save item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_save_back, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean b;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up/home closes the hosting activity without setting a result.
                getActivity().finish();
                b = true;
                break;
            case R.id.menu_save:
                // The person check reads the text shown in the person line, which only
                // onActivityResult sets. If it or the description is empty, a toast asks for the
                // required input and nothing is sent.
                if (TextUtils.isEmpty(tvNewTaskMan.getTextContent()) || TextUtils.isEmpty(etTaskContentDesc.getTextContent())) {
                    ToastUtil.showResToast(R.string.check_must_input_message);
                    b = true;
                    break;
                } else {
                    submitChange();
                    b = true;
                    break;
                }
            default:
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_delegate_task_change, container, false);
        ButterKnife.bind(this, view);
        tvNewTaskMan.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Tapping the content of the new-assessor line opens the person search, passing
                // the COMMON form value in the EXTRA_FORM extra.
                Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                // Started from the fragment, so the result is delivered to this fragment's
                // onActivityResult.
                startActivityForResult(intent, requestCode);
            }
        });
        return view;
    }

    private void submitChange()
    {
        String url = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/RPlanManager/rPlanManager/changeTaskMan.ht");
        // Sends the task id, the entered description, and the chosen person's name and job number.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", taskId);
        map.put("content", etTaskContentDesc.getTextContent());
        map.put("newTaskMan", newTaskManName);
        map.put("newTaskManId", newTaskManJobNo);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, map, new VolleyResponse()
        {
            @Override
            public void onVolleyResponse(String response) throws JSONException
            {
                // A result of "0" is a rejection, shown using the server's own message. A result
                // of "1" is success. Any other value does nothing, and a null body or null result
                // shows a generic error.
                SuccessMessage sm = new Gson().fromJson(response, SuccessMessage.class);
                if (sm != null && sm.getResult() != null) {
                    if (sm.getResult().equals("0")) {
                        ToastUtil.showToast(sm.getMessage());
                    } else if (sm.getResult().equals("1")) {
                        // Both notifications use the same message built from the plan_task string
                        // and go to the chosen job number. The in-app one also takes the person's
                        // name.
                        if (clvInstationNotify.getCbCheck().isChecked()) {
                            String message = getString(R.string.value_updated, getString(R.string.plan_task));
                            MessageUtil.sendMessage(mActivity, newTaskManJobNo, newTaskManName, message);
                        }
                        if (clvSMSNotify.getCbCheck().isChecked()) {
                            String message = getString(R.string.value_updated, getString(R.string.plan_task));
                            MessageUtil.sendShortMessage(mActivity, newTaskManJobNo, message);
                        }

                        ToastUtil.showResToast(R.string.success_operation);
                        // RESULT_OK tells the caller that started this screen for a result that
                        // the change went through.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                } else {
                    ToastUtil.showResToast(R.string.result_error);
                }
            }

            @Override
            public void onVolleyError(VolleyError error)
            {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only OK results for this request code are used, so a cancelled search keeps the previous
        // choice.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.requestCode) {
                // The chosen person arrives as a serialized CustomerDialog under the extra_value
                // key. The name is displayed, and the job number becomes the id sent and the
                // notification target.
                CustomerDialog cd = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                newTaskManName = cd.getName();
                newTaskManJobNo = cd.getJobNo();
                tvNewTaskMan.setTextContent(newTaskManName);
            }
        }
    }

    /**
     * Builds the fragment with the task id stored under taskIdKey, which onCreate reads back.
     */
    public static DelegateTaskChangeFragment newInstance(String taskId)
    {
        Bundle args = new Bundle();
        args.putString(taskIdKey, taskId);
        DelegateTaskChangeFragment fragment = new DelegateTaskChangeFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
