/*
 * Shows and edits one attendance requisition, either a business trip ("out") or overtime ("over"),
 * and sends save, run, delete and end-process requests for it to the server. onCreate reads the
 * fragment arguments and works out the record id, the page mode and the supplement flags.
 * onCreateView then builds the views and fills them, and the mode decides which options menu
 * appears. Save posts at once, while run and delete first open a confirm dialog whose result comes
 * back through onActivityResult. Requests go through the host activity's volleyPost, and the host
 * must implement CallBack so it can be told about the first successful save of a new record.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AlertDialog;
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
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.RequisitionSimpleOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

public class CheckOutMainFragment extends BaseFragment {

    /**
     * Bundle keys filled by newInstance19 and read back in onCreate.
     */
    private static final String EXTRA_CONTENT = "com.velvenor.managebuilding.ui.CheckOutMainFragment.EXTRA_CONTENT";
    private static final String EXTRA_FROM = "com.velvenor.managebuilding.ui.CheckOutMainFragment.EXTRA_FROM";
    private static final String EXTRA_IFALLOWSUPPLEMENT = "com.velvenor.managebuilding.ui.CheckOutMainFragment.EXTRA_IFALLOWSUPPLEMENT";

    //页面状态
    private static final int MODE_NEW = 1;
    /**
     * Chosen in onCreate from the requisition's status; MODE_READ matches no case in
     * onCreateOptionsMenu, so a read-only page gets no action menu.
     */
    private static final int MODE_WRITE = 2;
    private static final int MODE_COMMIT = 3;
    private static final int MODE_READ = 4;

    //确认对话框的请求码
    private static final int CODE_DELETE = 5;
    /**
     * Passed as the target request code of the confirm dialog and matched again in
     * onActivityResult to decide whether to run or delete.
     */
    private static final int CODE_RUN = 6;

    /**
     * Null means a new record is being created; most branches below test this instead of the mode.
     */
    private RequisitionSimpleOriginal requisition;
    private SingleLineViewNew staffNameView;
    private SingleLineViewNew regDateView;
    private SingleLineViewNew deptNameView;
    private MultiLinesViewNew totalDescView;

    private String fromType;//判断出差还是加班的标识
    /**
     * The existing requisition's id, or a client-made UUID for a new record; sent as "id" when
     * saving and as part of "ids" when deleting.
     */
    private String recordId;
    private int mode;
    /**
     * Set true only after the first successful save of a new record; for "out" it blocks further
     * saves and triggers the one-time callback.
     */
    private boolean saved;//是否保存过

    //出差判断是否补单
    private String allowSupplement;
    /**
     * "T" or "F"; sent as ifLaterWrite for "out" records and kept in step with the radio group by
     * its listener.
     */
    private String laterWrite = "F";//默认是否

    private RadioGroup supplementGroup;
    /**
     * The host activity, set in onAttach and cleared in onDetach, so it is only usable while
     * attached.
     */
    private CallBack callBack;

    /**
     * Any of the three values may be null; a null requisition makes the page open in MODE_NEW.
     */
    public static CheckOutMainFragment newInstance19(RequisitionSimpleOriginal requisitionSimpleOriginal,
                                                     String from, String ifAllowSupplement) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CONTENT, requisitionSimpleOriginal);//需要里面的出差ID
        args.putString(EXTRA_FROM, from);
        args.putString(EXTRA_IFALLOWSUPPLEMENT, ifAllowSupplement);
        CheckOutMainFragment fragment = new CheckOutMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement CallBack.
        callBack = (CallBack) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callBack = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        saved = false;
        // Status is matched ignoring case: "checkPass" gives MODE_READ, "waitCheck" gives
        // MODE_COMMIT, and any other value or null gives MODE_WRITE.
        requisition = (RequisitionSimpleOriginal) getArguments().getSerializable(EXTRA_CONTENT);
        fromType = getArguments().getString(EXTRA_FROM);
        if (requisition != null) {
            recordId = requisition.getId();
            String dataStatus = requisition.getDataStatus();
            if (dataStatus != null && dataStatus.equalsIgnoreCase("checkPass")) {
                mode = MODE_READ;
            } else if (dataStatus != null && dataStatus.equalsIgnoreCase("waitCheck")) {
                mode = MODE_COMMIT;
            } else {
                mode = MODE_WRITE;
            }
        } else {
            // A new record gets its id here so the first save and any later request use the same
            // id.
            recordId = UUID.randomUUID().toString();
            mode = MODE_NEW;
        }
        // A new trip record takes allowSupplement from the arguments; an existing one takes it
        // from the requisition below.
        if (requisition == null && "out".equalsIgnoreCase(fromType)) {
            laterWrite = "F";
            //用于判断主页面显示否或者是,后补单

            allowSupplement = getArguments().getString(EXTRA_IFALLOWSUPPLEMENT);
        }
        if (requisition != null && "out".equalsIgnoreCase(fromType)) {
            allowSupplement = requisition.getIfAllowSupplement();
            // With "T", the stored ifLaterWrite is used as is and may be null; with any value
            // other than "T" or "F", laterWrite keeps its default "F".
            if ("T".equalsIgnoreCase(allowSupplement)) {
                laterWrite = requisition.getIfLaterWrite();
            }
            if ("F".equalsIgnoreCase(allowSupplement)) {
                laterWrite = "F";
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run before fillData, because fillData writes into the view fields that
        // initViews assigns.
        View view = inflater.inflate(R.layout.fragment_check_out_main, container, false);
        //初始化
        initViews(view);
        //填充数据
        fillData();
        return view;
    }


    private void initViews(View view) {
        totalDescView = (MultiLinesViewNew) view.findViewById(R.id.totalDescView);
        staffNameView = (SingleLineViewNew) view.findViewById(R.id.staff_name_view);
        regDateView = (SingleLineViewNew) view.findViewById(R.id.reg_date_view);
        deptNameView = (SingleLineViewNew) view.findViewById(R.id.dept_name_view);
        supplementGroup = (RadioGroup) view.findViewById(R.id.supplement_group);
        TextView alertTxt = (TextView) view.findViewById(R.id.alert_supplement_txt);
        RadioButton rbNo = (RadioButton) view.findViewById(R.id.rb_no);
        RadioButton rbYes = (RadioButton) view.findViewById(R.id.rb_yes);
        // The radio labels are set here from string resources rather than left to the layout.
        rbNo.setText(R.string.no);
        rbYes.setText(R.string.is);


        //根据出差还是加班不同布局
        if ("over".equalsIgnoreCase(fromType)) {
            //加班没有是否补单这一说法
            supplementGroup.setVisibility(View.GONE);
            alertTxt.setVisibility(View.VISIBLE);
        }
        // For trips the radio group is shown only when supplements are allowed; a laterWrite that
        // is neither "T" nor "F" leaves both buttons unchecked.
        if ("out".equalsIgnoreCase(fromType)) {
            if ("T".equalsIgnoreCase(allowSupplement)) {
                supplementGroup.setVisibility(View.VISIBLE);
                alertTxt.setVisibility(View.GONE);
                if ("T".equalsIgnoreCase(laterWrite)) {
                    // Checking happens before the listener is attached below, so the initial state
                    // does not pass through the listener.
                    rbYes.setChecked(true);
                }
                if ("F".equalsIgnoreCase(laterWrite)) {
                    rbNo.setChecked(true);
                }
            }
            if ("F".equalsIgnoreCase(allowSupplement)) {
                supplementGroup.setVisibility(View.GONE);
                alertTxt.setVisibility(View.VISIBLE);
            }
        }
        // Pages awaiting approval or already approved lock the description and the radios; new and
        // draft pages stay editable.
        if (mode == MODE_READ || mode == MODE_COMMIT) {
            totalDescView.setInputEnabled(false);
            rbYes.setEnabled(false);
            rbNo.setEnabled(false);
        }
        // Every user change rewrites laterWrite, which submitAttend later reads; ids other than
        // the two buttons leave it unchanged.
        supplementGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_yes:
                        laterWrite = "T";
                        break;
                    case R.id.rb_no:
                        laterWrite = "F";
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Existing records show their stored title, staff, date and department; new records show the
     * current user's name and department and today's date as yyyy-MM-dd.
     */
    private void fillData() {
        if (requisition != null) {
            totalDescView.setTextContent(requisition.getTitle());
            staffNameView.setTextContent(requisition.getRegStaffName());
            regDateView.setTextContent(requisition.getRegDate());
            deptNameView.setTextContent(requisition.getDeptName());
        } else {
            staffNameView.setTextContent(mCurrentUser.getRealName());
            regDateView.setTextContent(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
            deptNameView.setTextContent(mCurrentUser.getDeptName());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // New pages get menu_new_commit, drafts get menu_new_edit and pending records get
        // menu_commit; which items each menu holds is set by those menu resources.
        switch (mode) {
            case MODE_NEW:
                inflater.inflate(R.menu.menu_new_commit, menu);
                break;
            case MODE_WRITE:
                inflater.inflate(R.menu.menu_new_edit, menu);
                break;
            case MODE_COMMIT:
                inflater.inflate(R.menu.menu_commit, menu);
                break;
            default:
                break;
        }
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Navigates up only when a parent activity is declared, but the event counts as
                // handled either way.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                return true;
            case R.id.menu_stop_process:
                endProcess();
                return true;
            case R.id.menu_save:
                // Overtime records may be saved again each time the content is valid; trip records
                // save only once and afterwards just show the saved-already toast.
                if ("over".equalsIgnoreCase(fromType)) {
                    if (isContentValid()) {
                        submitAttend("save");
                    }
                }
                if ("out".equalsIgnoreCase(fromType)) {
                    if (!saved) {
                        if (isContentValid()) {
                            submitAttend("save");
                        }
                    } else {
                        ToastUtil.showResToast(R.string.saved_already);
                    }
                }
                return true;
            case R.id.menu_run:
                // Validation runs before the confirm dialog, and the actual "run" request is sent
                // from onActivityResult once the user confirms.
                if (isContentValid()) {
                    showConfirmDialog(CODE_RUN);
                }
                return true;
            case R.id.menu_delete:
                showConfirmDialog(CODE_DELETE);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Setting this fragment as target with the code lets the dialog report its result to
     * onActivityResult; an unknown code shows nothing.
     */
    private void showConfirmDialog(int code) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DialogFragment dialog = null;
        switch (code) {
            case CODE_DELETE:
                dialog = BaseConfirmDialogFragment.newInstance(R.string.make_sure_delete);
                break;
            case CODE_RUN:
                dialog = BaseConfirmDialogFragment.newInstance(R.string.make_sure_to_end);
                break;
            default:
                break;
        }

        if (dialog != null) {
            dialog.setTargetFragment(this, code);
            dialog.show(fm, "");
        }
    }

    /**
     * For a new trip saved with the default choice the parameters are id=recordId,
     * attendType=outnew, ifLaterWrite=F, saveOrRun=save and totalDesc=the typed text; overtime
     * sends attendType=overnew and no ifLaterWrite.
     */
    public void submitAttend(final String saveOrRun) {
        String url = ApiConst.buildUrl("/platform/mobile/mobileTask/rAttendSaveAndRunDispatch.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", recordId);
        if ("over".equalsIgnoreCase(fromType)) {
            params.put("attendType", "overnew");
        }
        if ("out".equalsIgnoreCase(fromType)) {
            params.put("attendType", "outnew");
            params.put("ifLaterWrite", laterWrite);
        }
        params.put("saveOrRun", saveOrRun);
        params.put("totalDesc", totalDescView.getTextContent());

        // The progress dialog opened here is closed at the start of onVolleyResponse.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError e) {
            }

            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                final int SUCCESS = 0;
                final int REPEAT = 1;
                final int OTHER_ERROR = -1;

                try {
                    Gson gson = new Gson();
                    SuccessMessage successMessage = gson.fromJson(response, SuccessMessage.class);
                    int resultType = OTHER_ERROR;
                    // The result string "1" means success and "0" means the server refused with a
                    // message to show; any other value falls to the error toast. A null result
                    // throws in the string switch and lands in the catch, which shows the same
                    // toast.
                    switch (successMessage.getResult()) {
                        case "1":
                            resultType = SUCCESS;
                            break;
                        case "0":
                            resultType = REPEAT;
                            break;
                        default:
                            resultType = OTHER_ERROR;
                            break;
                    }

                    switch (resultType) {
                        case REPEAT:
                            //显示服务器返回的提示信息
                            showMessageDialog(successMessage.getMessage());
                            break;
                        case SUCCESS:
                            // A first save of a new record keeps the page open so editing can go
                            // on; running, or saving an existing record, finishes the activity
                            // with RESULT_OK.
                            if (requisition == null && "save".equalsIgnoreCase(saveOrRun)) {
                                ToastUtil.showResToast(R.string.save_success);
                                getActivity().setResult(Activity.RESULT_OK);
                                if (!saved) {
                                    saved = true;//保存过
                                    if ("out".equalsIgnoreCase(fromType)) {
                                        // The host receives the record id and the chosen
                                        // laterWrite; overtime records pass an empty string
                                        // instead.
                                        callBack.onCheckOut(recordId, laterWrite);
                                        // Disabling the RadioGroup does not disable its children,
                                        // so each button is disabled as well, which fixes
                                        // ifLaterWrite after the first save.
                                        supplementGroup.setEnabled(false);
                                        supplementGroup.findViewById(R.id.rb_yes).setEnabled(false);
                                        supplementGroup.findViewById(R.id.rb_no).setEnabled(false);
                                    }
                                    if ("over".equalsIgnoreCase(fromType)) {
                                        callBack.onCheckOut(recordId, "");
                                    }
                                }
                            } else {
                                ToastUtil.showResToast(R.string.operation_success);
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            }
                            break;
                        default:
                            ToastUtil.showResToast(R.string.system_error_please_try);
                            break;
                    }
                } catch (Exception e) {
                    ToastUtil.showResToast(R.string.system_error_please_try);
                }
            }
        });
    }

    /**
     * Text that is empty or only whitespace is invalid and shows a toast asking for the
     * description.
     */
    public boolean isContentValid() {
        boolean valid = true;

        if (TextUtils.isEmpty(totalDescView.getTextContent().trim())) {
            ToastUtil.showResToast(R.string.tip_input_total_desc);
            valid = false;
        }
        return valid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is acted on, so cancelling the confirm dialog does nothing, and super is
        // only called in that branch.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case CODE_RUN:
                        submitAttend("run");
                        break;
                    case CODE_DELETE:
                        deleteAttend();
                        break;
                    default:
                        break;
                }
                super.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * The ids parameter joins the requisition's attend type and the record id with "#", for
     * example "T1#abc" for type T1 and id abc.
     */
    private void deleteAttend() {
        String url = ApiConst.buildUrl("/platform/mobile/mobileTask/delNewAttendByIds.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", requisition.getAttendType() + "#" + recordId);
        MyUtils.showProgressResId(getActivity(), R.string.deleting);
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError e) {
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                try {
                    Gson gson =new Gson();
                    SuccessMessage successMessage = gson.fromJson(response, SuccessMessage.class);
                    // A result of "1" closes the activity with RESULT_OK so the caller can
                    // refresh; any other result, or a parse failure, only shows an error toast.
                    if (successMessage.getResult().equals("1")) {
                        ToastUtil.showResToast(R.string.operation_success);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else {
                        ToastUtil.showResToast(R.string.system_error_please_try);
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.system_error_please_try);
                }
            }
        });
    }

    /**
     * Ends the workflow run identified by the requisition's runId and closes the page if the
     * server reports "1".
     */
    private void endProcess() {
        MyUtils.showProgressDefault(getActivity());
        String url = ApiConst.buildUrl("/platform/bpm/task/endProcessForMobile.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("runId", requisition.getRunId());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError e) {
                // Unlike the other two requests, a network error here is logged and reported to
                // the user.
                LogUtil.logThrowable("VolleyError", e);
                ToastUtil.showResToast(R.string.system_error_please_try);
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                try {
                    Gson gson = new Gson();
                    SuccessMessage successMessage = gson.fromJson(response, SuccessMessage.class);
                    if (successMessage.getResult().equals("1")) {
                        ToastUtil.showResToast(R.string.end_process_success);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else {
                        ToastUtil.showResToast(R.string.end_process_fail);
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.end_process_fail);
                }

            }
        });
    }

    /**
     * A plain dialog showing the server's message with a single button that only closes it.
     */
    protected void showMessageDialog(String msg) {
        new AlertDialog.Builder(getActivity()).setMessage(msg).setTitle("提示")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();
    }

    /**
     * Implemented by the host activity; onCheckOut is called once, after the first successful save
     * of a new record.
     */
    public interface CallBack {
        void onCheckOut(String recordId, String isLaterWrite);
    }
}
