/*
 * Shows a pending workflow task for review. It embeds a form detail fragment for the task, fills
 * three radio buttons with decision buttons fetched from the server, and posts the chosen
 * decision. The Task arrives as a serialized argument built by newInstance and is read in
 * initData, which also starts the button request; initView attaches the child form fragment and
 * keeps it as callback. The pass menu item delegates to that callback, and the other item opens
 * ChangeHandleActivity. submit() turns the checked radio's DynamicFormButton into either an
 * end-process request or a task-completion request, and a confirmed success returns RESULT_OK to
 * the host activity and finishes it.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CompleteMessage;
import com.velvenor.managebuilding.entity.DynamicFormButton;
import com.velvenor.managebuilding.entity.HintNumber;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.Task;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class ToDoFormDetailFragment extends BaseFragment {
    @BindView(R.id.view_header)
    View mHeaderView;
    /**
     * Never null after initData, which substitutes an empty Task when the argument is missing; the
     * requests and menu checks read their keys from it.
     */
    private Task task;
    /**
     * The embedded child form fragment, set in initView; menu item 8 calls perform() on it, so
     * that item relies on initView having run.
     */
    private Callback callback;
    @BindView(R.id.rb_one)
    RadioButton mRbOne;
    @BindView(R.id.rb_two)
    RadioButton mRbTwo;
    @BindView(R.id.rb_three)
    RadioButton mRbThree;
    @BindView(R.id.rg)
    RadioGroup mRg;
    /**
     * The DynamicFormButton stored as the tag of the currently chosen radio; it stays null until
     * bindButtons runs, and submit() sends nothing while it is null.
     */
    private DynamicFormButton selectedButton;
    @BindView(R.id.et_examine_advise)
    EditText mEtExamineAdvise;
    @BindView(R.id.tv_host_name_form_detail_fragment)
    TextView mTvHostNameFormDetailFragment;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    public ToDoFormDetailFragment() {
    }

    /**
     * Stores the task in the arguments Bundle under the same key that initData reads back, so the
     * task stays with the fragment when Android re-creates it.
     */
    public static ToDoFormDetailFragment newInstance(Task task) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.ToDoFormDetailFragment.EXTRA_TASK", task);
        ToDoFormDetailFragment fragment = new ToDoFormDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130968982, container, false);
        // Fills the @BindView fields from the inflated view; the view fields used elsewhere in
        // this class are null until this runs.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Reads back the task stored by newInstance; a missing argument gives null, which the next
        // step replaces with an empty Task so later getters can be called.
        task = (Task) getArguments().getSerializable("com.velvenor.managebuilding.ui.ToDoFormDetailFragment.EXTRA_TASK");
        task = task == null ? new Task() : task;

        // Fires the server request for decision buttons; the radios are filled later, when its
        // response arrives.
        loadDynamicButtons();
    }

    private void loadDynamicButtons() {
        String url = ApiConst.buildUrl("/platform/mobile/mobileTask/getDynamicButtons.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        // The three query values come from the task; whether empty values are sent depends on
        // ParamsNotEmpty.
        params.putParam("processInstanceId", task.getProcessInstanceId());
        params.putParam("userNodeType", task.getUserNodeType());
        params.putParam("taskDefinitionKey", task.getTaskDefinitionKey());
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                // The response is parsed as a BaseOriginal wrapper whose rows are the buttons; a
                // null parse result, such as from an empty body, leaves the radios untouched.
                BaseOriginal<DynamicFormButton> result = new Gson().fromJson(response, new TypeToken<BaseOriginal<DynamicFormButton>>() {
                }.getType());
                if (result != null) {
                    bindButtons(result.getRows());
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        mHeaderView.setVisibility(View.VISIBLE);
        mTvHostNameFormDetailFragment.setText(2131297381);
        // The hint text starts with three spaces, and the span over index 0 to 1 draws the image
        // in place of the first space, leaving a two-space gap before the text.
        ImageSpan imageSpan = new ImageSpan(mActivity, 2130837875);

        SpannableString hint = new SpannableString("   请输入");
        hint.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mEtExamineAdvise.setHint(hint);

        // The child form is built from this task's business key and definition key, with the last
        // two parameters null, and is then kept as callback; the cast and assignment mean
        // DynamicFormDetailFragment implements Callback.
        DynamicFormDetailFragment fragment = (DynamicFormDetailFragment) DynamicFormDetailFragment.newInstance(DynamicFormDetailActivity.createParams(task.getBusinessKey(), task.getTaskDefinitionKey(), null, null), new DynamicFormDetailFragment());
        callback = fragment;

        // Placed inside the ll_content container through the child fragment manager, so its
        // lifecycle follows this fragment.
        getChildFragmentManager().beginTransaction().add(R.id.ll_content, fragment).commit();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Item 8 is always added and always shown in the bar; item 9 is added only when the node
        // type is neither sign nor apply, as compared by equalsTrimmedIgnoreCase.
        MenuUtil.addMenuItem(menu, 8, 2131298309).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        if (!MyStringUtil.equalsTrimmedIgnoreCase(task.getUserNodeType(), "sign") && !MyStringUtil.equalsTrimmedIgnoreCase(task.getUserNodeType(), "apply"))
            MenuUtil.addMenuItem(menu, 9, 2131296680);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case 8:
                // Tasks whose process definition id contains SysErrorFeedback get a toast instead
                // of a call to the embedded form's perform().
                if (task.getProcessDefinitionId().contains("SysErrorFeedback")) {
                    ToastUtil.showResToast(2131297713);
                } else {
                    callback.perform();
                }
                break;
            case 9:
                Intent intent = new Intent(getActivity(), ChangeHandleActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.ChangeHandleFragment.EXTRA_TASK_ID", task.getMyTaksId());
                // Request code 7 is the one onActivityResult checks for; the task id goes along as
                // an extra.
                startActivityForResult(intent, 7);
                break;
            default:
                // Unhandled ids go to the superclass, and its return value is passed through.
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK coming back from request 7 counts; the host activity then also gets
        // RESULT_OK and is finished.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 7:
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fills the radios in order: button i goes to mRbOne, mRbTwo or mRbThree by index, which is
     * made visible and tagged with that DynamicFormButton, and the label is replaced only when the
     * button's text is not empty. For example, two buttons show the first two radios and leave the
     * third as it was.
     */
    private void bindButtons(ArrayList<DynamicFormButton> buttons) {
        if (buttons != null) {
            RadioButton buttonsView[] = new RadioButton[]{mRbOne, mRbTwo, mRbThree};
            for (int i = 0; i < buttons.size(); i++) {
                DynamicFormButton item = buttons.get(i);
                buttonsView[i].setVisibility(View.VISIBLE);
                buttonsView[i].setTag(item);
                if (!MyStringUtil.isEmptyOrNullText(item.getText()))
                    buttonsView[i].setText(item.getText());
            }
            // The first button becomes the decision without any change to the radio group's
            // checked state, so submit() has a choice even if the user never taps a radio.
            selectedButton = (DynamicFormButton) mRbOne.getTag();
            mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Each change looks up the checked radio and takes the DynamicFormButton from
                    // its tag, keeping selectedButton in step with the UI.
                    RadioButton selectedRadioButton = (RadioButton) group.findViewById(checkedId);
                    selectedButton = (DynamicFormButton) selectedRadioButton.getTag();

                }
            });
        }
    }

    /**
     * A button whose action type is stop, compared by equalsTrimmed, ends the whole process; any
     * other button completes the task with its own vote and back values.
     */
    public void submit() {
        if (selectedButton != null) {
            if (MyStringUtil.equalsTrimmed("stop", selectedButton.getActionType())) {
                endProcess();
            } else {
                completeTask(selectedButton.getVoteAgree(), selectedButton.getBack());
            }
        }
    }

    /**
     * Posts the decision together with the task id, the trimmed advice text and the task's
     * business key, and shows a progress dialog while the request runs.
     */
    private void completeTask(String voteAgree, String back) {
        String url = ApiConst.buildUrl("/platform/bpm/task/complete.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("taskId", task.getMyTaksId());
        params.put("voteContent", mEtExamineAdvise.getText().toString().trim());
        params.put("voteAgree", voteAgree);
        params.put("back", back);
        params.put("businessKey", task.getBusinessKey());
        MyUtils.showProgress(getActivity(), getString(2131296939));
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                CompleteMessage message;
                try {
                    message = new Gson().fromJson(response, CompleteMessage.class);
                } catch (JsonSyntaxException e) {
                    ToastUtil.showResToast(2131298713);
                    return;
                }
                // A result of 1 is the only success: it shows a toast, lowers the HintNumber count
                // by one and finishes the host with RESULT_OK. Any other result shows the server
                // message in a confirm dialog, and null or malformed JSON gets a toast.
                if (message == null) {
                    ToastUtil.showResToast(2131298713);
                } else if (message.getResult() == 1) {
                    ToastUtil.showResToast(2131297946);
                    HintNumber.newInstance(mActivity).reduce(1);
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    showDialog(BaseConfirmDialogFragment.newInstance(message.getMessage(), 2131297945), 0);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    /**
     * Ends the process identified by the task's run id; the parameters are logged before the
     * request is sent.
     */
    private void endProcess() {
        String url = ApiConst.buildUrl("/platform/bpm/task/endProcessForMobile.ht");
        HashMap params = new HashMap();
        params.put("runId", task.getRunId());
        LogUtil.logWarn("终止流程params====" + params.toString());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                LogUtil.logWarn("终止流程====" + response);
                try {
                    // The progress dialog is dismissed before parsing, so it closes whatever the
                    // response holds.
                    MyUtils.dismissProgress();
                    Gson gson = new Gson();
                    SuccessMessage successMessage = gson.fromJson(response, SuccessMessage.class);
                    // A result of 0 shows the server's own message, 1 reports success and finishes
                    // the host with RESULT_OK, and any other value does nothing; a missing message
                    // or result gets the failure toast.
                    if (successMessage != null && successMessage.getResult() != null) {
                        String result = successMessage.getResult();
                        if (result.equals("0")) {
                            ToastUtil.showToast(successMessage.getMessage());
                        } else if (result.equals("1")) {
                            ToastUtil.showResToast(2131298479);
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else
                        ToastUtil.showResToast(2131297139);
                } catch (JsonSyntaxException e) {
                    ToastUtil.showResToast(2131298713);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                // A network error gets the same toast as a missing result.
                ToastUtil.showResToast(2131297139);
            }
        });
    }

    // Implemented by the embedded form fragment; invoked from the pass menu item.
    public interface Callback extends Serializable {
        /**
         * Takes and returns nothing, so the implementer handles and reports its own outcome.
         */
        void perform();
    }

}
