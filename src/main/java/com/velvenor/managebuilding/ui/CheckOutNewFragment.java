/*
 * Shows one check-out record as a new, editable or read-only form, picking the mode in onCreate
 * from the record's dataStatus and the from argument. onCreate reads the arguments stored by
 * newInstance20, and onCreateView then runs initViews and fillFields, with state deciding which
 * menu items and inputs stay enabled. Choosing a start or end time opens a time dialog. Its result
 * returns through onActivityResult, which shows the time and asks the server for the duration via
 * loadOverTime. Save runs validateInput and then submit, delete goes through a confirm dialog and
 * then deleteRecord, and a "1" reply to either closes the activity with RESULT_OK.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CheckOutListContent;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.DateUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public class CheckOutNewFragment extends BaseFragment {

    protected int state; // 1 为新增状态，2为修改，3为查看
    protected String dataStatus; // 数据的状态
    protected String from; // 跳转来源
    /**
     * These keys are read back by onCreate, and CheckOutNewListFragment uses the same keys for the
     * Intent extras it sends to CheckOutActivity.
     */
    protected static String extraContent = "com.velvenor.managebuilding.ui.CheckOutNewFragment.EXTRA_CONTENT";
    protected static String extraPid = "com.velvenor.managebuilding.ui.CheckOutNewFragment.EXTRA_PID";
    protected static String extraIfLaterWriter = "com.velvenor.managebuilding.ui.CheckOutNewFragment.EXTRA_IFLATERWRITER";
    protected static String extraFrom = "com.velvenor.managebuilding.ui.CheckOutNewFragment.EXTRA_FROM";
    /**
     * Sent as id by submit and deleteRecord: a fresh random UUID when no record is passed,
     * otherwise the record's own id.
     */
    protected String recordId; // 本条记录的id
    private CheckOutListContent content;
    protected String pid;
    private String ifLaterWrite; // T 为补填，F 为申请
    private MultiLinesViewNew outworkReasonView; // 外出事由
    private SingleLineViewNew startTimeView; // 开始时间
    private SingleLineViewNew endTimeView; // 结束时间
    private SingleLineViewNew outNumView; // 外出时长

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.checkOut);
        // getArguments() must not be null, so the fragment has to be built with arguments such as
        // those set by newInstance20; each value read here may itself be null.
        content = (CheckOutListContent) getArguments().getSerializable(extraContent);
        pid = (String) getArguments().getSerializable(extraPid);
        ifLaterWrite = (String) getArguments().getSerializable(extraIfLaterWriter);
        from = (String) getArguments().getSerializable(extraFrom);

        // No record means add mode, with a client-generated id.
        if (content == null) {
            state = 1;
            recordId = UUID.randomUUID().toString();
        } else {// 不空，可能是查看或修改
            recordId = content.getId();
            dataStatus = content.getDataStatus();
            // The two status checks are separate ifs, so a status matching neither pair leaves
            // state at 0.
            if (dataStatus != null && (dataStatus.equalsIgnoreCase("new") || dataStatus
                    .equalsIgnoreCase("abort")))
                state = 2;
            if (dataStatus != null && (dataStatus.equalsIgnoreCase("checkPass") || dataStatus
                    .equalsIgnoreCase("waitCheck")))
                state = 3;
            if (from != null && from.equalsIgnoreCase("todo")) state = 1;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Items are hidden by position in the inflated menu, so reordering that menu resource
        // changes which action is hidden.
        inflater.inflate(R.menu.menu_eidt_and_save, menu);
        switch (state) {
            // Add mode hides item 1, view mode hides both items so nothing can be saved, and
            // states 2 and 0 keep both.
            case 1: // 新增
                menu.getItem(1).setVisible(false).setEnabled(false);
                break;
            case 3: // 查看
                menu.getItem(0).setVisible(false).setEnabled(false);
                menu.getItem(1).setVisible(false).setEnabled(false);
                break;
            default:

                break;
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // submit only runs when validation passes; otherwise validateInput has already shown a
            // toast naming the problem.
            case R.id.menu_item_save:
                if (validateInput()) submit();
                break;
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.menu_item_delete:
                // Request code 3 on the confirm dialog is the code that onActivityResult maps to
                // deleteRecord.
                DialogFragment d = BaseConfirmDialogFragment.newInstance(R.string.isDelete);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                d.setTargetFragment(this, 3);
                d.show(fm, "");
                break;
            default:

                // Items not handled here go to the superclass; handled ones break out and return
                // true.
                result = super.onOptionsItemSelected(item);
                return result;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fillFields writes into the views that initViews looks up, so these two calls must stay
        // in this order.
        View v = inflater.inflate(R.layout.fragment_check_out_new, container, false);
        initViews(v);
        fillFields();
        return v;
    }

    private void initViews(View v) {
        outworkReasonView = (MultiLinesViewNew) v.findViewById(R.id.i_outReason);
        RadioGroup radioGroup = (RadioGroup) v.findViewById(R.id.rg_type);
        RadioButton rbApply = (RadioButton) v.findViewById(R.id.rb_apply);
        RadioButton rbSupply = (RadioButton) v.findViewById(R.id.rb_supply);
        rbApply.setText(R.string.checkOutApply);
        rbSupply.setText(R.string.checkOutSupply);
        TextView tvHint = (TextView) v.findViewById(R.id.tv_hint);
        // The apply/supply choice is never offered here: the group is hidden and the hint shown,
        // and the type comes from the arguments instead.
        radioGroup.setVisibility(View.GONE);
        tvHint.setVisibility(View.VISIBLE);
        startTimeView = (SingleLineViewNew) v.findViewById(R.id.i_startTime);
        endTimeView = (SingleLineViewNew) v.findViewById(R.id.i_endTime);
        outNumView = (SingleLineViewNew) v.findViewById(R.id.i_outNum);

        // View mode disables every input, which matches the menu that hides save.
        if (state == 3) {
            outworkReasonView.setInputEnabled(false);
            startTimeView.setInputEnabled(false);
            endTimeView.setInputEnabled(false);
            outNumView.setInputEnabled(false);
        }
        if (from != null && from.equalsIgnoreCase("todo")) applyTypeLabels("T");
        else applyTypeLabels(ifLaterWrite);
        // 请求码 2 为开始时间，1 为结束时间
        startTimeView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 marks the start field, and the field's current text seeds the
                // dialog's first date; the second argument goes to BaseTimeDialogFragment
                // unchanged.
                showDatePicker(startTimeView.getTextContent().trim(), 2131296744, 2);
            }
        });

        endTimeView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 routes the picked time to the end-time branch of
                // onActivityResult.
                showDatePicker(endTimeView.getTextContent().trim(), 2131296744, 1);
            }
        });
    }

    /**
     * Sets titles and hints for type F (the plan fields in submit) or type T (the act fields).
     * Both checks ignore case, and any other value, null included, keeps the layout's own labels.
     */
    private void applyTypeLabels(String ifLaterWrite) {
        if ("F".equalsIgnoreCase(ifLaterWrite)) {
            startTimeView.setTextTitle(R.string.leaveStartTimePlan);
            endTimeView.setTextTitle(R.string.leaveEndTimePlan);
            startTimeView.getTvContent().setHint(R.string.leaveStartTimeHintPlan);
            endTimeView.getTvContent().setHint(R.string.leaveEndTimeHint);
            outNumView.setTextTitle(R.string.outNum);
        }
        if ("T".equalsIgnoreCase(ifLaterWrite)) {
            startTimeView.setTextTitle(R.string.leaveStartTime);
            endTimeView.setTextTitle(R.string.leaveEndTime);
            startTimeView.getTvContent().setHint(R.string.outStartTimeHintAct);
            endTimeView.getTvContent().setHint(R.string.outEndTimeHintAct);
            outNumView.setTextTitle(R.string.outNumAct);
        }
    }

    /**
     * An existing record is filled from its act* getters. A new one gets the current time in both
     * time fields and a duration of "0.0".
     */
    private void fillFields() {
        if (content != null) {
            outworkReasonView.setTextContent(content.getOutworkReason());
            startTimeView.setTextContent(content.getActSTime());
            endTimeView.setTextContent(content.getActETime());

            outNumView.setTextContent(content.getActOutNum());
        } else {
            startTimeView.setTextContent(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd HH:mm:ss"));
            // Each field formats its own new Date(), so the two texts can differ by a second if a
            // second boundary falls between the calls.
            endTimeView.setTextContent(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd HH:mm:ss"));
            outNumView.setTextContent("0.0");
        }
    }

    /**
     * If parsing the field text yields null, as for empty text, the dialog opens on the current
     * time; requestCode tells onActivityResult which field to update.
     */
    private void showDatePicker(String time, int timeFormat, int requestCode) {
        Date date = DateUtil.parseDateTime(time);
        if (date == null) date = new Date();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DialogFragment dialog = BaseTimeDialogFragment.newInstance(date, timeFormat);
        dialog.setTargetFragment(this, requestCode);
        dialog.show(fm, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled dialog changes nothing, and this early return also skips the super call at
        // the end.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 2) {
            // The dialog returns the chosen Date under this extra key; it is formatted back into
            // text before being shown.
            Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
            String sTime = DateUtil.formatDateTime(date);
            startTimeView.setTextContent(sTime);
            // Both fields are read back after the update, so the duration request always uses the
            // pair exactly as shown.
            loadOverTime(requestCode,startTimeView.getTextContent().trim(),endTimeView.getTextContent().trim());
        }
        if (requestCode == 1) {
            Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
            String eTime = DateUtil.formatDateTime(date);
            endTimeView.setTextContent(eTime);
            loadOverTime(requestCode,startTimeView.getTextContent().trim(),endTimeView.getTextContent().trim());
        }

        // Code 3 only comes from the delete confirmation set up in onOptionsItemSelected.
        if (requestCode == 3) {
            deleteRecord();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks in a fixed order and toasts only the first failure: reason, end time, start time,
     * start before end, then duration. For example, an empty reason together with reversed times
     * reports only inputReason. Returns true only when every check passes.
     */
    public boolean validateInput() {
        boolean result = false;
        String reason = outworkReasonView.getTextContent().trim();
        String aTime = startTimeView.getTextContent().trim();
        String eTime = endTimeView.getTextContent().trim();
        String hour = outNumView.getTextContent().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.showResToast(R.string.inputReason);
        } else if (TextUtils.isEmpty(eTime)) {
            ToastUtil.showResToast(R.string.selectLeaveETime);
        } else if (TextUtils.isEmpty(aTime)) {
            ToastUtil.showResToast(R.string.selectLeaveSTime);
        } else if (!DateUtil.isEarlier(aTime, eTime)) {
            ToastUtil.showResToast(R.string.dateError);
        } else if (TextUtils.isEmpty(hour)) {
            ToastUtil.showResToast(R.string.hourError);
        } else {
            result = true;
        }
        return result;
    }

    private void submit() {
        String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/flowManage/rAttendOutworkApp/saveSubForMobile.ht");
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", pid);
        map.put("id", recordId);
        map.put("outworkReason", outworkReasonView.getTextContent());
        map.put("ifLaterWrite", ifLaterWrite);
        if (from != null && from.equalsIgnoreCase("todo")) {
            map.put("actSTime", startTimeView.getTextContent());
            map.put("actETime", endTimeView.getTextContent());
            map.put("actOutNum", outNumView.getTextContent());
            map.put("isFlow", String.valueOf(true));
        } else {
            if ("F".equalsIgnoreCase(ifLaterWrite)) {
                map.put("planSTime", startTimeView.getTextContent());
                map.put("planETime", endTimeView.getTextContent());
                map.put("panOutNum", outNumView.getTextContent());
            }
            if ("T".equalsIgnoreCase(ifLaterWrite)) {
                map.put("actSTime", startTimeView.getTextContent());
                map.put("actETime", endTimeView.getTextContent());
                map.put("actOutNum", outNumView.getTextContent());
            }
        }

        // The progress dialog is dismissed when the response callback runs.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, map, createResponseCallback());
    }

    /**
     * Sends only the id. The reply goes through the same callback as submit, so success also
     * finishes the activity with RESULT_OK.
     */
    private void deleteRecord() {
        String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/flowManage/rAttendOutworkApp/delSubForMobile.ht");
        HashMap<String, String> map = new HashMap<>();
        map.put("id", recordId);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, map, createResponseCallback());
    }

    /**
     * A result of "1" shows a success toast, sets RESULT_OK and finishes the activity; any other
     * result shows the server's message. A reply that fails to parse, or that has a null result,
     * ends in the catch and shows resolveError.
     */
    private VolleyResponse createResponseCallback() {
        return new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                try {
                    Gson gson = new Gson();
                    SuccessMessage message = gson.fromJson(response, SuccessMessage.class);
                    if (message.getResult().equals("1")) {
                        ToastUtil.showResToast(R.string.submitSuccess);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else {
                        ToastUtil.showToast(message.getMessage());
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.resolveError);
                }
            }
        };
    }

    /**
     * Asks the server for the duration between the two times and shows the returned message in the
     * duration field. The call is skipped when either time is empty or the end is before the start
     * (for example, start 09:00 and end 08:00), which leaves the old duration in place. A non-"1"
     * result or a parse failure also keeps the old value.
     */
    private void loadOverTime(int requestCode, String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return;
        }
        if (DateUtil.isEarlier(endTime, startTime)) {
            return;
        }
        String url = ApiConst.buildUrl("/platform/worktime/workTime/getOverTime.ht");
        HashMap<String, String> map = new HashMap<>();
        map.put("sTime", startTime);
        map.put("eTime", endTime);
        MyUtils.showProgressResId(getActivity(), R.string.sendingRequest);
        mActivity.volleyPost(url, map, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                try {
                    Gson gson = new Gson();
                    SuccessMessage message = gson.fromJson(response, SuccessMessage.class);
                    if (message.getResult().equals("1")) {
                        String overTime = message.getMessage();
                        // Both callers in onActivityResult pass 1 or 2, so for them this check
                        // always passes.
                        if (requestCode == 2 || requestCode == 1) {
                            outNumView.setTextContent(overTime);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable("workTimeOverError=" + e, e);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                MyUtils.dismissProgress();
            }
        });
    }

    /**
     * Stores each value as Serializable under the keys that onCreate reads; passing a null content
     * gives add mode.
     */
    public static CheckOutNewFragment newInstance20(CheckOutListContent content, String pid, String ifLaterWriter,
            String from) {
        Bundle args = new Bundle();
        args.putSerializable(extraContent, content);
        args.putSerializable(extraFrom, from);
        args.putSerializable(extraPid, pid);
        args.putSerializable(extraIfLaterWriter, ifLaterWriter);
        CheckOutNewFragment fragment = new CheckOutNewFragment();
        fragment.setArguments(args);
        return fragment;

    }
}
