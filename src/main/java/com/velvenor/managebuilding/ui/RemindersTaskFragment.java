/*
 * Collects a reason and notification channels for urging a process task, then posts them to the
 * urgeSubmit endpoint. Two checkboxes each set a shared code field, type1 or type2. submitUrge
 * joins those codes into one messgeType value and sends it with the typed reason, the task
 * instance id and the process subject. On a "1" result the hosting activity gets RESULT_OK and
 * closes; a "0" result shows the server message and leaves the screen open.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseRecoverTaskFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.HashMap;

import org.json.JSONException;

/**
 * 任务催办本页
 */
public class RemindersTaskFragment extends BaseRecoverTaskFragment
{
    /**
     * Extra keys for the task instance id and process subject. initData reads them from the
     * hosting activity's intent, and newInstance writes them into the fragment's arguments.
     */
    private static final String EXTRA_ACT_ID = "com.velvenor.managebuilding.ui.RemindersTaskFragment.EXTRA_ACT_ID";
    private static final String EXTRA_SUBJECT = "com.velvenor.managebuilding.ui.RemindersTaskFragment.EXTRA_SUBJECT";
    private String actId;//任务实例id
    private String subject;//提交流程标题


    public RemindersTaskFragment()
    {
        //需要空的公共构造方法
    }

    @Override
    protected void setTitle()
    {
        ((BaseVolleyActivity) getActivity()).getSupportActionBar().setTitle("催办原因");
    }

    @Override
    protected void initData()
    {
        // These come from the activity's intent, not from getArguments(), so each is null when the
        // launching intent lacks the extra.
        actId = getActivity().getIntent().getStringExtra(EXTRA_ACT_ID);
        subject = getActivity().getIntent().getStringExtra(EXTRA_SUBJECT);
        mcbAlertStation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
               // A checked station box stores code "3" and an unchecked one stores "", so
               // submitUrge can test each channel with "".equals.
               if(b)
               {
                   type1="3";
               }else
               {
                   type1="";
               }
            }
        });
        mcbAlertPhone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                // A checked phone box stores code "2", and clearing it resets the field to "".
                if(b)
                {
                    type2="2";
                }else
                {
                    type2="";
                }
            }
        });
        super.initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.menu_item_save:
                // TextUtils.isEmpty checks only for length zero, so a reason made only of spaces
                // passes and is submitted.
                if(TextUtils.isEmpty(metChangeCause.getText().toString()))
                {
                    Toast.makeText(getActivity(), R.string.reminder_reason, Toast.LENGTH_SHORT).show();
                }else
                {
                    submitUrge();
                }
                break;
            case android.R.id.home:
                // Up navigation happens only when the manifest declares a parent activity;
                // otherwise this case does nothing.
                if (NavUtils.getParentActivityName(getActivity()) != null)
                {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            default:
                break;
        }
        // Every item, handled here or not, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    private void submitUrge()
    {
        String url= ApiConst.buildUrl("/platform/bpm/processRun/urgeSubmit.ht");
        HashMap<String,String> map=new HashMap<>();
        // The three branches are exclusive. For example, station alone sends "3" and phone alone
        // sends "2". With neither box checked, no messgeType key is added at all.
        if(!"".equals(type1) && "".equals(type2)){
            map.put("messgeType",type1);
        }
        if(!"".equals(type2)&&"".equals(type1)){
            map.put("messgeType",type2);
        }
        if(!"".equals(type1) && !"".equals(type2)){
            StringBuffer sb=new StringBuffer();
            // With both boxes checked the phone code comes first, so messgeType is "2,3".
            sb.append(type2).append(",").append(type1);
            map.put("messgeType",sb.toString());
        }
        map.put("opinion",metChangeCause.getText().toString());
        map.put("actInstId",actId);
        map.put("processSubject",subject);
        // The progress dialog opens before the post and is dismissed in the response callback.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, map, new VolleyResponse()
        {
            @Override
            public void onVolleyResponse(String response) throws JSONException
            {
                try
                {
                    LogUtil.logWarn("催办arg0==="+response);
                    MyUtils.dismissProgress();
                    SuccessMessage successMessage=new Gson().fromJson(response,SuccessMessage.class);
                    // Gson returns null for an empty body, and the result is null when the JSON
                    // has no result field; both cases show the generic error.
                    if(successMessage==null||successMessage.getResult()==null){
                        Toast.makeText(getActivity(),R.string.error,Toast.LENGTH_SHORT).show();
                    }else
                    {
                        String ret=successMessage.getResult();
                        // On "0" the server message is shown and the screen stays open with the
                        // reason intact. Any result other than "0" or "1" shows nothing.
                        if(ret.equals("0"))
                        {
                            Toast.makeText(getActivity(),successMessage.getMessage().toString(),Toast.LENGTH_SHORT).show();
                        }else if(ret.equals("1")){
                            Toast.makeText(getActivity(),successMessage.getMessage().toString(),Toast.LENGTH_SHORT).show();
                            // The result is set before finish() so the caller's onActivityResult
                            // sees RESULT_OK for a completed urge.
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    }
                } catch (JsonSyntaxException e)
                {
                    // A body that is not valid JSON for SuccessMessage lands here instead of
                    // crashing.
                    Toast.makeText(getActivity(),R.string.error,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onVolleyError(VolleyError error)
            {
                // A transport failure shows the network_slow message.
                Toast.makeText(getActivity(),R.string.network_slow,Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * 创建一个新的fragment实例
     *
     * @param actId 任务实例id
     * @param subject 流程标题
     * @return fragment
     */
    public static RemindersTaskFragment newInstance(String actId,String subject)
    {
        // The arguments use the same two keys that initData reads from the activity intent.
        Bundle args=new Bundle();
        args.putString(EXTRA_ACT_ID,actId);
        args.putString(EXTRA_SUBJECT,subject);
        RemindersTaskFragment fragment = new RemindersTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
