/*
 * Shows a message-notification dialog for a list of work plans and sends notices to the people on
 * those plans through up to three channels, each chosen by a checkbox. initData takes the plan
 * list from the fragment's base params. onCreateDialog inflates the layout, binds its views, makes
 * the two in-app options exclude each other and wires the send button. On send, ids and names are
 * read from the plans by field name, joined with one separator string and passed to MessageUtil,
 * and then the dialog closes.
 */
package com.velvenor.managebuilding.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.RPlanManager;
import com.velvenor.managebuilding.entity.WorkNotifyParams;
import com.velvenor.managebuilding.utils.MessageUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.widget.CheckLineView;

import java.util.ArrayList;

public class WorkNotifyDialogFragment extends BaseDialogFragment {
    @BindView(R.id.btnSend)
    Button mBtnSend;
    @BindView(R.id.clvInstationNotify)
    CheckLineView mClvInstationNotify;
    @BindView(R.id.clvNotifyAllParticipant)
    CheckLineView mClvNotifyAllParticipant;
    @BindView(R.id.clvSMSNotify)
    CheckLineView mClvSMSNotify;
    /**
     * Set by initData and not null afterwards; the send handler reads it on every click.
     */
    private ArrayList<RPlanManager> planList;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("\u6d88\u606f\u901a\u77e5");
        // Inflated with no parent because the alert dialog supplies the container through setView
        // below.
        View dialogView = this.mActivity.getLayoutInflater().inflate(R.layout.dialog_fragment_work_notify, null);
        // Must come before the listeners, because the annotated view fields stay null until bind
        // runs.
        ButterKnife.bind(this, dialogView);
        this.mClvInstationNotify.getCbCheck().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checking this box clears the other in-app option. The isChecked guard makes the
                // resulting uncheck do nothing in the other box's listener, so the two handlers
                // never bounce.
                if (isChecked && WorkNotifyDialogFragment.this.mClvNotifyAllParticipant.getCbCheck().isChecked()) {
                    WorkNotifyDialogFragment.this.mClvNotifyAllParticipant.getCbCheck().setChecked(false);
                }
            }
        });
        this.mClvNotifyAllParticipant.getCbCheck().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked && WorkNotifyDialogFragment.this.mClvInstationNotify.getCbCheck().isChecked()) {
                    WorkNotifyDialogFragment.this.mClvInstationNotify.getCbCheck().setChecked(false);
                }
            }
        });
        this.mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = WorkNotifyDialogFragment.this.getString(R.string.msg_content_inform, WorkNotifyDialogFragment.this.getString(R.string.report));
                if (WorkNotifyDialogFragment.this.mClvInstationNotify.getCbCheck().isChecked()) {
                    String executorNames = MyStringUtil.joinObjectField(WorkNotifyDialogFragment.this.planList, "excManName", WorkNotifyDialogFragment.this.getString(R.string.dunhao));
                    MessageUtil.sendMessage(WorkNotifyDialogFragment.this.mActivity, MyStringUtil.joinObjectField(WorkNotifyDialogFragment.this.planList, "excManId", WorkNotifyDialogFragment.this.getString(R.string.dunhao)), executorNames, content);
                }
                // All-participant recipients are executors plus cooperators. For two plans with
                // executor names A and B and cooperator names C and D, the names become A, B, C, D
                // joined by the separator, and the ids are built the same way.
                if (WorkNotifyDialogFragment.this.mClvNotifyAllParticipant.getCbCheck().isChecked()) {
                    String participantNames = MyStringUtil.joinObjectField(WorkNotifyDialogFragment.this.planList, "excManName", WorkNotifyDialogFragment.this.getString(R.string.dunhao));
                    String cooperatorNames = MyStringUtil.joinObjectField(WorkNotifyDialogFragment.this.planList, "coopManNames", WorkNotifyDialogFragment.this.getString(R.string.dunhao));
                    String executorIds = MyStringUtil.joinObjectField(WorkNotifyDialogFragment.this.planList, "excManId", WorkNotifyDialogFragment.this.getString(R.string.dunhao));
                    participantNames = MyStringUtil.concatStrings(new String[]{participantNames, WorkNotifyDialogFragment.this.getString(R.string.dunhao), cooperatorNames});
                    MessageUtil.sendMessage(WorkNotifyDialogFragment.this.mActivity, MyStringUtil.concatStrings(new String[]{executorIds, WorkNotifyDialogFragment.this.getString(R.string.dunhao), MyStringUtil.joinObjectField(WorkNotifyDialogFragment.this.planList, "coopManIds", WorkNotifyDialogFragment.this.getString(R.string.dunhao))}), participantNames, content);
                }
                // SMS goes only to executor ids and does not depend on the two in-app options.
                if (WorkNotifyDialogFragment.this.mClvSMSNotify.getCbCheck().isChecked()) {
                    MessageUtil.sendShortMessage(WorkNotifyDialogFragment.this.mActivity, MyStringUtil.joinObjectField(WorkNotifyDialogFragment.this.planList, "excManId", WorkNotifyDialogFragment.this.getString(R.string.dunhao)), content);
                }
                // Closes even when no box was checked, in which case nothing is sent.
                WorkNotifyDialogFragment.this.dismiss();
            }
        });
        return builder.setView(dialogView).create();
    }

    @Override
    public void initData() {
        super.initData();
        // Params that are not WorkNotifyParams, null included, fall back to empty params, so an
        // unusable argument gives an empty plan list rather than a crash.
        WorkNotifyParams workNotifyParams = this.mBaseParams instanceof WorkNotifyParams ? (WorkNotifyParams) this.mBaseParams : new WorkNotifyParams();
        this.planList = workNotifyParams.getList() == null ? new ArrayList<>() : workNotifyParams.getList();
    }
}
