/*
 * Shows one plan reminder read-only and lets the user close or postpone it on the server. The
 * reminder arrives as a serializable argument written by newInstance and read in onCreate, and
 * fillViews copies it into the bound text views once onCreateView has bound them. To close, the
 * menu opens a confirm dialog, its OK arrives in onActivityResult as REQUEST_CLOSE, and
 * closeRemind posts. To postpone, the menu opens the delay dialog and its label opens a picker
 * whose result sets postponeId, then the dialog's OK button calls postponeRemind. Both requests
 * share createResponseListener, which finishes the host activity with RESULT_OK on success.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.PlanRemind;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import org.json.JSONException;

public class PlanRemindDetailFragment extends BaseFragment {
    /**
     * Set only in onCreate from the arguments; the title, every view and both requests read it, so
     * the fragment has to be created through newInstance.
     */
    private PlanRemind planRemind;
    /**
     * The key is PlanRemindDetailActivity's simple name plus "EXTRA_CONTENT"; newInstance writes
     * and onCreate reads the argument under this same key.
     */
    protected static final String EXTRA_CONTENT_KEY = PlanRemindDetailActivity.class.getSimpleName() + "EXTRA_CONTENT";

    @BindView(R.id.tv_tipinfo)
    TextView tvTipinfo;
    @BindView(R.id.tv_deadtime)
    TextView tvDeadtime;
    @BindView(R.id.tv_remind_time)
    TextView tvRemindTime;
    @BindView(R.id.tv_remindperson)
    TextView tvRemindperson;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_reg_staff_name)
    TextView tvRegStaffName;
    @BindView(R.id.tv_reg_date)
    TextView tvRegDate;
    /**
     * Passed as target request codes to the dialogs in showTargetDialog; onActivityResult tells
     * the two flows apart by them.
     */
    private final int REQUEST_CLOSE = 0;
    private final int REQUEST_DELAY = 1;
    /**
     * Id of the delay option picked in the picker dialog; an empty string means nothing picked,
     * which the delay dialog's OK button checks.
     */
    private String postponeId;
    /**
     * Kept as fields so the OK handler can dismiss the dialog and onActivityResult can write the
     * picked option's name into its label.
     */
    private Dialog delayDialog;
    private TextView delayTimeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        planRemind = (PlanRemind) getArguments().getSerializable(EXTRA_CONTENT_KEY);
        setTitleCustom(planRemind.getTipinfo());
        // Starts with no delay picked, so OK in the delay dialog only warns until the picker
        // returns a result.
        postponeId = "";
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_plan_remind, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Home finishes the whole host activity instead of popping a back stack.
            case android.R.id.home:
                getActivity().finish();
                return true;
            case R.id.menu_close_remind:
                showTargetDialog(REQUEST_CLOSE);
                return true;

            case R.id.menu_delay_remind:
               showDelayDialog();
               return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A fresh dialog and label are inflated on each call, but postponeId is not cleared here, so
     * an id picked during an earlier opening still passes the empty check.
     */
    private void showDelayDialog(){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delay_time, null, false);
        delayTimeText = (TextView) view.findViewById(R.id.tv_delay_time);
        delayTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker targets this fragment with REQUEST_DELAY, so its choice comes back
                // through onActivityResult and not through this dialog.
                showTargetDialog(REQUEST_DELAY);
            }
        });
        delayDialog =  new AlertDialog.Builder(getContext())
                .setTitle("推迟时间设置")
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no option picked, only a toast is shown and no request is sent.
                        if (TextUtils.isEmpty(postponeId)) {
                            ToastUtil.showToast("请选择推迟时间");
                        } else {
                            //推迟
                            postponeRemind();
                            delayDialog.dismiss();
                        }
                    }
                })
                .setNegativeButton("取消",null).create();
        delayDialog.show();

    }

    /**
     * Making this fragment the dialog's target lets the dialog hand its result back through
     * onActivityResult under the same requestCode; only REQUEST_CLOSE and REQUEST_DELAY choose a
     * dialog.
     */
    private void showTargetDialog(int requestCode) {
        DialogFragment dialog = null;
        switch ((requestCode)) {
            case REQUEST_CLOSE:
                dialog = BaseConfirmDialogFragment.newInstance("确定要关闭提醒吗？");
                break;
            case REQUEST_DELAY:
                dialog = new PlanDelayTimeDialogFragment();
                break;
            default:
                break;
        }
        FragmentManager fm = getFragmentManager();
        dialog.setTargetFragment(this, requestCode);
        dialog.show(fm, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plan_remind_detail, container, false);
        // Binding has to come before fillViews, because the text view fields are null until
        // ButterKnife fills them.
        ButterKnife.bind(this, view);
        fillViews();
        return view;
    }

    private void fillViews() {
        tvTipinfo.setText(planRemind.getTipinfo());
        // The once-date value is what the deadline field shows.
        tvDeadtime.setText(planRemind.getOncedate());
        tvRemindTime.setText(planRemind.getTiptimeStr());
        tvRemindperson.setText(planRemind.getTipname());
        tvRemark.setText(planRemind.getRemark());
        tvRegStaffName.setText(planRemind.getRegStaffName());
        tvRegDate.setText(planRemind.getRegDate());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as a cancelled dialog, is ignored for both requests.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == REQUEST_CLOSE) {
                // 关闭
                closeRemind();
            }
            if (requestCode == REQUEST_DELAY) {
                //推迟
                CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.PlanDelayTimeDialogFragment.EXTRA_CONTENT");
                postponeId = customerDialog.getId();
                // delayTimeText was set by showDelayDialog, which is the only place that opens the
                // picker, so the label exists when this result arrives.
                delayTimeText.setText(customerDialog.getName());
            }
        }
    }

    /**
     * 推迟提醒
     */
    private void postponeRemind() {
        // Sends the reminder's id and the picked postpone id; the progress shown here is dismissed
        // in createResponseListener.
        String url = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/scheduleManager/sysMessageTipLog/appUpdateTiptimeById.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", planRemind.getId());
        params.putParam("postpone", postponeId);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createResponseListener());
    }

    /**
     * 关闭提醒
     */
    private void closeRemind() {
        // Closing needs only the reminder's id; it shares the response handling with postponing.
        String url = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/scheduleManager/sysMessageTipLog/appUpdateRemindShutById.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", planRemind.getId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createResponseListener());
    }

    /**
     * Both requests use this listener: it dismisses the progress, parses the reply into
     * SuccessMessage, and on success toasts the server's message, sets RESULT_OK on the host
     * activity and finishes it.
     */
    public VolleyResponse createResponseListener() {
        return new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                Gson gson = new Gson();
                SuccessMessage successMessage = gson.fromJson(response, SuccessMessage.class);
                // Result "1" counts as success; a null result, "0" or any other value shows the
                // interface error toast and leaves the screen open.
                if (successMessage.getResult() != null && "1".equalsIgnoreCase(successMessage.getResult())) {
                    ToastUtil.showToast(successMessage.getMessage());
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    ToastUtil.showResToast(R.string.err_interface);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        };
    }

    /**
     * Places the reminder in the arguments under EXTRA_CONTENT_KEY, where onCreate expects it.
     */
    public static PlanRemindDetailFragment newInstance(PlanRemind planRemind) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CONTENT_KEY, planRemind);
        PlanRemindDetailFragment fragment = new PlanRemindDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
