/*
 * Shows one overtime detail record as a form of reason, start time, end time and work amount, and
 * saves or deletes it through HTTP posts. onCreate takes the record from mBaseParams and sets mode
 * from the request type and the record's dataStatus. The views created later read mode to lock
 * fields and hide menu entries. Picking a start or end time goes through BaseTimeDialogFragment
 * with request codes 2 and 1, and the delete confirmation uses code 3; each result comes back to
 * onActivityResult. A time change asks the server for the overtime amount. Save and delete share
 * one response handler that closes the screen with RESULT_OK when the server reports success.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CheckOverListOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.DateUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public class CheckOverNewFragment extends BaseFragment {
  protected String dataStatus;
  protected String pid;
  /**
   * Never null after onCreate: it is either the passed item or a freshly built empty content.
   */
  private CheckOverListOriginal.CheckOverListContent content;
  protected String id;
  private MultiLinesViewNew reasonView;
  private SingleLineViewNew startTimeView;
  private SingleLineViewNew endTimeView;
  private SingleLineViewNew workNumView;
  /**
   * Sent unchanged with every save; it only comes from the record handed in, never from a view.
   */
  private String overtimeType;

  // 1：隐藏删除；2：新建或驳回，可编辑；3：已通过或待审核，只读
  protected int mode;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setBack(true);
    setTitleCustom(R.string.title_activity_check_over);
    // If the item is missing or of another type, an empty content is used, so dataStatus, pid and
    // overtimeType may all be null.
    content = mBaseParams.getItem() instanceof CheckOverListOriginal.CheckOverListContent
        ? (CheckOverListOriginal.CheckOverListContent) mBaseParams.getItem()
        : new CheckOverListOriginal().new CheckOverListContent();
    dataStatus = content.getDataStatus();
    pid = content.getPid();
    overtimeType = content.getOvertimeType();
    // Type 2 wins over any status, so a record passed with type 2 gets mode 1 even if its status
    // is "waitCheck".
    if (2 == mBaseParams.getType()) {
      mode = 1;
    } else {
      if (dataStatus != null && (dataStatus.equalsIgnoreCase("new")
          || dataStatus.equalsIgnoreCase("abort"))) {
        mode = 2;
      }
      // Status matching is case-insensitive, for example "WAITCHECK" also selects mode 3.
      if (dataStatus != null && (dataStatus.equalsIgnoreCase("checkPass") || dataStatus
          .equalsIgnoreCase("waitCheck"))) {
        mode = 3;
      }
    }
  }

  @Override public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
    inflater.inflate(R.menu.save_and_delete, menu);
    // Relies on mode having been set in onCreate, which runs before the options menu is built.
    switch (mode) {
      case 1:
        menu.getItem(1).setVisible(false).setEnabled(false);
        break;
      case 3:
        menu.getItem(0).setVisible(false).setEnabled(false);
        menu.getItem(1).setVisible(false).setEnabled(false);
        break;
      default:
        break;
    }
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override public boolean onOptionsItemSelected(final MenuItem item) {
    boolean result = true;
    switch (item.getItemId()) {
      case android.R.id.home:
        getActivity().finish();
        break;
      case R.id.action_save_record:
        if (validate()) {
          saveRecord();
        }
        break;
      case R.id.action_delete_record:
        DialogFragment confirmDialogFragment =
            BaseConfirmDialogFragment.newInstance(R.string.confirm_delete);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // Request code 3 routes the dialog's positive result to deleteRecord in onActivityResult.
        confirmDialogFragment.setTargetFragment(this, 3);
        confirmDialogFragment.show(fm, "");
        break;
      default:
        result = super.onOptionsItemSelected(item);
        break;
    }
    return result;
  }

  @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_check_over_one, container, false);
    bindViews(v);
    // Must follow bindViews, because loadFormData writes into the views that bindViews looks up.
    loadFormData();
    return v;
  }

  private void bindViews(View view) {
    reasonView = (MultiLinesViewNew) view.findViewById(R.id.view_override_reason);
    startTimeView = (SingleLineViewNew) view.findViewById(R.id.view_override_start_time);
    endTimeView = (SingleLineViewNew) view.findViewById(R.id.view_override_end_time);
    workNumView = (SingleLineViewNew) view.findViewById(R.id.view_override_work_num);
    // Read-only records still get the click listeners below, so only input is disabled here.
    if (mode == 3) {
      reasonView.setInputEnabled(false);
      startTimeView.setInputEnabled(false);
      endTimeView.setInputEnabled(false);
      workNumView.setInputEnabled(false);
    }
    startTimeView.setOnClickContentListener(new View.OnClickListener() {
      @Override public void onClick(final View v) {
        String currentValue = startTimeView.getTextContent().trim();
        // The code passed here decides which field the picked value returns to: 2 is the start
        // time and 1 is the end time.
        showTimePicker(currentValue, R.string.dialog_day_picker_title, 2);
      }
    });
    endTimeView.setOnClickContentListener(new View.OnClickListener() {
      @Override public void onClick(final View v) {
        String currentValue = endTimeView.getTextContent().trim();
        showTimePicker(currentValue, R.string.dialog_day_picker_title, 1);
      }
    });
  }

  private void loadFormData() {
    // content is set by onCreate, so this branch fills the form from the record and reuses the
    // record's id for the save and delete posts.
    if (content != null) {
      id = content.getId();
      reasonView.setTextContent(content.getOvertimeReason());
      startTimeView.setTextContent(content.getActSTime());
      endTimeView.setTextContent(content.getActETime());
      workNumView.setTextContent(content.getActWorkNum());
    } else {
      id = UUID.randomUUID().toString();
      startTimeView.setTextContent(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd HH:mm:ss"));
      endTimeView.setTextContent(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd HH:mm:ss"));
      workNumView.setTextContent("0.0");
    }
  }

  private void showTimePicker(String defaultString, int title, int requestCode) {
    // An empty or unparsable current value falls back to the current moment as the picker's
    // initial date.
    Date defaultDate = DateUtil.parseDateTime(defaultString);
    if (defaultDate == null) {
      defaultDate = new Date();
    }
    FragmentManager fm = getActivity().getSupportFragmentManager();
    DialogFragment dialog =
        BaseTimeDialogFragment.newInstance(defaultDate, title);
    dialog.setTargetFragment(this, requestCode);
    dialog.show(fm, "");
  }

  @Override public void onActivityResult(final int requestCode, final int resultCode,
      final Intent data) {
    // Cancelled dialogs are ignored entirely, and super is only called for RESULT_OK.
    if (resultCode == Activity.RESULT_OK) {

      if (requestCode == 2) {
        Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
        String pickDate = DateUtil.formatDateTime(date);
        startTimeView.setTextContent(pickDate);
        //请求接口,获取实际总加班时间
        fetchOverTime(requestCode, startTimeView.getTextContent().trim(),
            endTimeView.getTextContent().trim());
      }
      if (requestCode == 1) {
        Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
        String pickDate = DateUtil.formatDateTime(date);
        endTimeView.setTextContent(pickDate);
        //请求接口,获取实际总加班时间
        fetchOverTime(requestCode, startTimeView.getTextContent().trim(),
            endTimeView.getTextContent().trim());
      }

      if (requestCode == 3) {
        deleteRecord();
      }

      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Checks run in a fixed order and stop at the first failure, so only one toast appears per
   * attempt.
   */
  public boolean validate() {
    String reasonStr = reasonView.getTextContent().trim();
    String startTimeStr = startTimeView.getTextContent().trim();
    String endTimeStr = endTimeView.getTextContent().trim();
    String workNumStr = workNumView.getTextContent().trim();

    if (TextUtils.isEmpty(reasonStr)) {
      ToastUtil.showResToast(R.string.reason_of_over_time_empty);
      return false;
    } else if (TextUtils.isEmpty(startTimeStr)) {
      ToastUtil.showResToast(R.string.start_time_empty);
      return false;
    } else if (TextUtils.isEmpty(endTimeStr)) {
      ToastUtil.showResToast(R.string.end_time_empty);
      return false;
    } else if (TextUtils.isEmpty(workNumStr)) {
      ToastUtil.showResToast(R.string.work_num_empty);
      return false;
    } else if (!DateUtil.isEarlier(startTimeStr, endTimeStr)) {
      ToastUtil.showResToast(R.string.start_time_end_compare);
      return false;
    }

    return true;
  }

  private void saveRecord() {
    String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/flowManage/"
        + "rAttendOverTimeApp/saveSubForMobile.ht");
    ParamsNotEmpty params = new ParamsNotEmpty();
    params.putParam("pid", pid);
    params.putParam("id", id);
    params.putParam("overtimeType", overtimeType);
    // These values are sent untrimmed, while validate only checked the trimmed text.
    params.putParam("overtimeReason", reasonView.getTextContent());
    params.putParam("actSTime", startTimeView.getTextContent());
    params.putParam("actETime", endTimeView.getTextContent());
    params.putParam("actWorkNum", workNumView.getTextContent());
    MyUtils.showProgressDefault(getActivity());
    // The progress dialog opened here is dismissed in onVolleyResponse of the shared handler.
    mActivity.volleyPost(url, params.getParams(), createResponseHandler());
  }

  private void deleteRecord() {
    String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/flowManage/"
        + "rAttendOverTimeApp/delSubForMobile.ht");
    HashMap<String, String> params = new HashMap<>();
    // Deletion identifies the record only by the id taken from content in loadFormData.
    params.put("id", id);
    MyUtils.showProgressDefault(getActivity());
    mActivity.volleyPost(url, params, createResponseHandler());
  }

  /**
   * Shared by saveRecord and deleteRecord, so a successful delete also shows the save_success
   * text.
   */
  private VolleyResponse createResponseHandler() {
    return new VolleyResponse() {
      @Override public void onVolleyError(VolleyError error) {

      }

      @Override public void onVolleyResponse(String response) {
        MyUtils.dismissProgress();
        try {
          SuccessMessage message = new Gson().fromJson(response, SuccessMessage.class);
          int tagSuccess = -1;

          // Maps the server result into tagSuccess: "0" becomes 1 and shows the server's message,
          // "1" becomes 0 and counts as success, and any other value stays -1. A null result or an
          // unreadable body throws here and ends in the catch block.
          switch (message.getResult()) {
            case "0":
              tagSuccess = 1;
              break;
            case "1":
              tagSuccess = 0;
              break;
            default:
              break;
          }

          switch (tagSuccess) {
            case 1:
              ToastUtil.showToast(message.getMessage());
              break;
            case 0:
              ToastUtil.showResToast(R.string.save_success);
              // The RESULT_OK set here lets the activity that opened this screen know that the
              // record changed.
              getActivity().setResult(Activity.RESULT_OK);
              getActivity().finish();
              break;
            default:
              ToastUtil.showResToast(R.string.submit_failed);
              break;
          }
        } catch (Exception e) {
          LogUtil.logThrowable("error", e);
          ToastUtil.showResToast(R.string.submit_failed);
        }
      }
    };
  }

  /**
   * 获取加班时间
   */
  private void fetchOverTime(int rqFlag, String startTimeValue, String endTimeValue) {
    // No request is made until both times are filled.
    if (TextUtils.isEmpty(startTimeValue) || TextUtils.isEmpty(endTimeValue)) {
      return;
    }
    //结束时间不能小于开始时间
    if (DateUtil.isEarlier(endTimeValue, startTimeValue)) {
      return;
    }
    String url = ApiConst.buildUrl("/platform/worktime/workTime/getOverTime.ht");
    HashMap<String, String> params = new HashMap<>();
    params.put("sTime", startTimeValue);
    params.put("eTime", endTimeValue);
    MyUtils.showProgressResId(getActivity(), R.string.processing_data);
    mActivity.volleyPost(url, params, new VolleyResponse() {
      @Override public void onVolleyResponse(String response) {
        MyUtils.dismissProgress();
        try {
          SuccessMessage s = new Gson().fromJson(response, SuccessMessage.class);
          // Only result "1" is used; its message text is taken as the computed amount and replaces
          // whatever was typed in workNumView.
          if (s.getResult().equals("1")) {
            String postTimes = s.getMessage();
            if (rqFlag == 2 || rqFlag == 1) {
              workNumView.setTextContent(postTimes);
            }
          }
        } catch (Exception e) {
          // Parsing failures are only logged, with no toast.
          LogUtil.logThrowable(("workTimeOverError=" + e), e);
        }
      }

      @Override public void onVolleyError(VolleyError error) {
        MyUtils.dismissProgress();
      }
    });
  }
}
