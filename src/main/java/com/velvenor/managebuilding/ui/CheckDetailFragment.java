/*
 * Abstract base for the check request detail forms; newInstance picks the concrete subclass from
 * the type argument, and the subclasses share the argument parsing, menu choice and menu actions
 * here. onCreate reads the arguments and derives formId and a mode from dataStatus and
 * requisitionId. It then invalidates the options menu so onCreateOptionsMenu inflates the menu for
 * that mode. Menu actions call the subclass's submit and validateInput, open confirmation dialogs
 * tagged with request codes 6 and 7, or end the running process on the server through endProcess.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.HashMap;
import java.util.UUID;

public abstract class CheckDetailFragment extends BaseFragment {
    protected String type;
    protected String interruptId;
    protected String requisitionId;
    /**
     * Holds the requisition id when one is given, otherwise a fresh random UUID, so a new form
     * still carries an id.
     */
    protected String formId;
    protected String dataStatus;
    protected String ifAllow;

    protected int mode;
    public static Fragment newInstance(String requisitionId, String type, String interruptId,
                                       String file, String dataStatus, String ifAllow) {
        Bundle bundle = new Bundle();
        bundle.putString("com.velvenor.managebuilding.ui.EXTRA_TYPE", type);
        bundle.putString("com.velvenor.managebuilding.ui.EXTRA_REQUISITION_ID", requisitionId);
        bundle.putString("com.velvenor.managebuilding.ui.EXTRA_INTERRUPT", interruptId);
        bundle.putString("com.velvenor.managebuilding.ui.EXTRA_FILE", file);
        bundle.putString("com.velvenor.managebuilding.ui.EXTRA_DATASTATUS", dataStatus);
        bundle.putString("com.velvenor.managebuilding.ui.EXTRA_IFALLOW", ifAllow);

        // The type values are distinct, so at most one branch assigns; an unknown or null type
        // leaves fragment null and the bundle unused.
        CheckDetailFragment fragment=null;
        if ("over".equals(type)) {
            fragment= new CheckOverFragment();
        }
        if ("trip".equals(type)) {
            fragment= new CheckTripFragment();
        }
        if ("holy".equals(type)) {
            fragment= new CheckHolyFragment();
        }
        if ("out".equals(type)) {
            fragment= new CheckOutFragment();
        }
        if ("unpunch".equals(type)) {
            fragment= new CheckUnpunchFragment();
        }
        if ("usableExchange".equals(type)) {
            fragment= new CheckOffFragment();
        }
        if(fragment!=null){
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_TYPE");
        interruptId = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_INTERRUPT");
        requisitionId = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_REQUISITION_ID");
        formId = MyStringUtil.isEmptyOrNullText(requisitionId) ? UUID.randomUUID().toString() : requisitionId;
        dataStatus = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_DATASTATUS");
        ifAllow = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_IFALLOW");
        // Status checks ignore case and take precedence over requisitionId. For example, status
        // "WAITCHECK" with id "42" gives 3, a null status with id "42" gives 2, and no status and
        // no id gives 1.
        if (dataStatus != null && dataStatus.equalsIgnoreCase("checkPass")) {
            mode = 4;
        } else if (dataStatus != null && dataStatus.equalsIgnoreCase("waitCheck")) {
            mode = 3;
        } else if (dataStatus != null && dataStatus.equalsIgnoreCase("todo")) {
            mode = 5;
        } else if (!TextUtils.isEmpty(requisitionId)) {
            mode = 2;
        } else {
            mode = 1;
        }
        // Asks for the options menu to be rebuilt so onCreateOptionsMenu sees the mode just
        // chosen.
        mActivity.invalidateOptionsMenu();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Mode 4 and any other unlisted value inflate nothing, leaving only what the superclass
        // adds.
        switch (mode) {
            case 1:
                inflater.inflate(R.menu.menu_check_detail, menu);
                break;
            case 2:
                inflater.inflate(R.menu.menu_check_stop, menu);
                break;
            case 3:
                inflater.inflate(R.menu.menu_pendding_detail, menu);
                break;
            case 5:
                inflater.inflate(R.menu.menu_check_detail, menu);
                // Mode 5 reuses the new-form menu but hides its second item, so this depends on
                // the item order in menu_check_detail.
                menu.getItem(1).setVisible(false);

            default:
                break;
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                handled=true;
                break;
            case R.id.action_check_save:
                // Saving calls submit with "save" and skips validateInput.
                submit("save");
                handled=true;
                break;
            case R.id.action_check_submit:
                // Submitting first needs validateInput to pass and then a confirmation dialog with
                // code 7; stopping asks for confirmation with code 6.
                if (validateInput()) {
                    showConfirmDialog(7);
                }
                handled=true;
                break;
            case R.id.action_check_stop:
                showConfirmDialog(6);
                handled=true;
                break;
            case R.id.action_holy_type:
                // This item ends the process directly, with no confirmation.
                endProcess();
                handled=true;
                break;

            default:
                handled=super.onOptionsItemSelected(item);
                break;
            }
        return handled;
    }

    // "F" hides the radio group and shows the text view instead; anything else shows the group
    protected void setRadioState(View parent, String value) {
        // Null, empty, and any value other than "T" or "F" keep the group visible; the text view
        // is only ever made visible here, never hidden.
        boolean showGroup = true;
        if (value != null && !TextUtils.isEmpty(value)) {
            if ("T".equalsIgnoreCase(value)) {
                showGroup = true;
            } else if ("F".equalsIgnoreCase(value)) {
                showGroup = false;
            }

        }
        if (parent != null) {
            RadioGroup group = (RadioGroup) parent.findViewById(R.id.fragment_check_radio_group);
            TextView view = (TextView) parent.findViewById(R.id.text_view);
            if (group != null) {
                if (showGroup) {
                    group.setVisibility(View.VISIBLE);
                } else {
                    group.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Posts runId set to interruptId; with a null or empty interruptId, nothing is sent and no
     * progress is shown. A result of "1" shows success, sets RESULT_OK and finishes the activity.
     * Any other result, or a parse failure, shows the failure toast and leaves the screen open.
     */
    private void endProcess() {
        String url = ApiConst.buildUrl("/platform/bpm/task/endProcessForMobile.ht");
        HashMap<String, String> params = new HashMap<>();
        if (interruptId != null && !"".equalsIgnoreCase(interruptId)) {
            MyUtils.showProgressDefault(getActivity());
            params.put("runId", interruptId);
            mActivity.volleyPost(url, params, new VolleyResponse() {
                @Override
                public void onVolleyResponse(String response) {
                    // Dismissed before parsing so the progress indicator closes whether the reply
                    // reports success or failure.
                    MyUtils.dismissProgress();
                    try {
                        Gson gson = new Gson();
                        SuccessMessage successMessage = gson.fromJson(response, SuccessMessage.class);
                        if (successMessage.getResult().equals("1")) {
                            Toast.makeText(getActivity(), R.string.hint_subscribe_success, Toast.LENGTH_SHORT).show();
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        } else {
                            Toast.makeText(getActivity(), R.string.hint_subscribe_failed, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        LogUtil.logThrowable("error", e);
                        Toast.makeText(getActivity(), R.string.hint_subscribe_failed, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onVolleyError(VolleyError error) {
                    LogUtil.logThrowable("VolleyError", error);
                    Toast.makeText(getActivity(), R.string.error_networkError, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Only codes 6 and 7 have dialogs, and other codes return without showing anything. The target
     * fragment and code let the dialog report back to this fragment.
     */
    private void showConfirmDialog(int requestCode) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DialogFragment dialogFragment;

        switch (requestCode) {
            case 6:
                dialogFragment = BaseConfirmDialogFragment.newInstance(R.string.text_areUSure);
                break;
            case 7:
                dialogFragment = BaseConfirmDialogFragment.newInstance(R.string.text_dialogFormSubmitConfirm);
                break;
            default:
                return;
        }
        dialogFragment.setTargetFragment(this, requestCode);
        dialogFragment.show(fm, "");
    }

    /**
     * The single button's listener is empty, so pressing it just closes the dialog.
     */
    protected void showMessage(String message) {
        AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
        build.setMessage(message).setTitle("提示")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();

    }

    /**
     * Called with "save" from the save item; each form subclass defines what submitting does.
     */
    protected abstract void submit(String type);
    /**
     * Gates the submit confirmation: false means no dialog is shown.
     */
    protected abstract boolean validateInput();
}
