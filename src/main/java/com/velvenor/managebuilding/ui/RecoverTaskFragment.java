/*
 * Lets the user recover a process run by giving a reason and posting it to the server. initData
 * reads the task id, hides the phone alert box and maps the station alert box to type1. The menu's
 * submit item checks that the reason is not empty, then calls submitRecover. submitRecover posts
 * runId, opinion, backToStart and, when set, informType through the host activity's volleyPost.
 * The response handler reads a SuccessMessage and may finish the activity with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.base.BaseRecoverTaskFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.HashMap;

import org.json.JSONException;

public class RecoverTaskFragment
  extends BaseRecoverTaskFragment
{
  /**
   * The key used both in the fragment arguments and in the host activity's intent.
   */
  public static String EXTRA_TASK_ID = "com.velvenor.managebuilding.ui.RecoverTaskFragment.EXTRA_TASK_ID";
  private String taskId;
  
  /**
   * The id goes into the arguments, but initData reads it from the activity intent, so the host
   * intent must carry the same extra.
   */
  public static RecoverTaskFragment newInstance(String taskId)
  {
    Bundle args = new Bundle();
    args.putString(EXTRA_TASK_ID, taskId);
    RecoverTaskFragment fragment = new RecoverTaskFragment();
    fragment.setArguments(args);
    return fragment;
  }
  
  private void submitRecover()
  {
    String url = ApiConst.buildUrl("/platform/bpm/processRun/recover.ht");
    HashMap params = new HashMap();
    // Only a non-empty type1 adds informType to the request.
    if (!"".equals(this.type1)) {
      params.put("informType", this.type1);
    }
    params.put("opinion", this.metChangeCause.getText().toString());
    params.put("runId", this.taskId);
    params.put("backToStart", "1");
    LogUtil.logWarn("追回params===" + params.toString());
    MyUtils.showProgressDefault(getActivity());
    this.mActivity.volleyPost(url, params, new VolleyResponse()
    {
      @Override
      public void onVolleyError(VolleyError error)
      {
        Toast.makeText(RecoverTaskFragment.this.getActivity(), 2131297139, Toast.LENGTH_SHORT).show();
      }
      
      @Override
      public void onVolleyResponse(String response)
        throws JSONException
      {
        try
        {
          LogUtil.logWarn("追回arg0===" + response);
          MyUtils.dismissProgress();
          SuccessMessage message = new Gson().fromJson(response, SuccessMessage.class);
          // Result "0" only shows the server message, while "1" also finishes with RESULT_OK.
          // Any other result shows nothing. A missing message, a missing result or invalid JSON
          // shows a generic error text.
          if ((message != null) && (message.getResult() != null))
          {
            String result = message.getResult();
            if (result.equals("0")) {
              Toast.makeText(RecoverTaskFragment.this.getActivity(), message.getMessage().toString(), Toast.LENGTH_SHORT).show();
            } else if (result.equals("1")) {
              Toast.makeText(RecoverTaskFragment.this.getActivity(), message.getMessage().toString(), Toast.LENGTH_SHORT).show();
              RecoverTaskFragment.this.getActivity().setResult(Activity.RESULT_OK);
              RecoverTaskFragment.this.getActivity().finish();
            }
            return;
          }
          Toast.makeText(RecoverTaskFragment.this.getActivity(), 2131298713, Toast.LENGTH_SHORT).show();
          return;
        }
        catch (JsonSyntaxException e)
        {
          Toast.makeText(RecoverTaskFragment.this.getActivity(), 2131298713, Toast.LENGTH_SHORT).show();
        }
      }
    });
  }
  
  @Override
  protected void initData()
  {
    this.taskId = getActivity().getIntent().getStringExtra(EXTRA_TASK_ID);
    // The phone alert option is hidden.
    this.mcbAlertPhone.setVisibility(View.GONE);
    // Checking the station box sets type1 to 3 and unchecking sets it back to empty; submitRecover
    // reads it at send time.
    this.mcbAlertStation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked)
      {
        if (isChecked) {
          RecoverTaskFragment.this.type1 = "3";
        } else {
          RecoverTaskFragment.this.type1 = "";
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
    // Up navigation happens only when the activity declares a parent.
    case android.R.id.home:
      if (NavUtils.getParentActivityName(getActivity()) != null) {
        NavUtils.navigateUpFromSameTask(getActivity());
      }
      break;
    case 2131758272:
      // An empty reason shows a toast and sends nothing; only a non-empty reason reaches
      // submitRecover.
      if (TextUtils.isEmpty(this.metChangeCause.getText().toString())) {
        Toast.makeText(getActivity(), 2131297698, Toast.LENGTH_SHORT).show();
      } else {
        submitRecover();
      }
      break;
    default:
      break;
    }
    // Every branch, the handled ones included, still passes the item to the base class and returns
    // its result.
    return super.onOptionsItemSelected(item);
  }
  
  /**
   * The host activity must be a BaseVolleyActivity with a support action bar, or the cast or the
   * title call fails.
   */
  @Override
  protected void setTitle()
  {
    ((BaseVolleyActivity)getActivity()).getSupportActionBar().setTitle("追回原因");
  }
}
