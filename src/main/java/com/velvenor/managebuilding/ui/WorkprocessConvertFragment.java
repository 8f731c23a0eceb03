/*
 * Reassigns a plan to a chosen executor with an optional date, then notifies people. onCreate
 * takes the RPlanManager from the arguments. Tapping the person or date row opens a person search
 * activity or a date dialog, and onActivityResult stores the chosen name, job number or formatted
 * date in fields. The upload action checks that a person is chosen and asks for confirmation.
 * submitConvert then posts the plan id with those fields. On success it sends in-station, SMS or
 * all-participant messages according to the three check rows, then opens the work-process list and
 * finishes the activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.RPlanManager;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MessageUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.widget.CheckLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;

public class WorkprocessConvertFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.clv_instation_notify)
    CheckLineView clvInstationNotify;
    @BindView(R.id.clv_sms_notify)
    CheckLineView clvSMSNotify;
    @BindView(R.id.clv_notify_all_participant)
    CheckLineView clvNotifyAllParticipant;

    /**
     * Never null after onCreate, which substitutes an empty RPlanManager when no plan was passed.
     */
    private RPlanManager planManager;
    /**
     * date holds the picked day as a yyyy-MM-dd string, and excManName and excManId come from the
     * person picker. Each stays null until chosen, and submitConvert leaves null ones out of the
     * request.
     */
    private String date, excManName, excManId,planId;
    private SingleLineViewNew personView, dateView;

    public static Fragment newInstance(RPlanManager planInfo) {
        Bundle arguments = new Bundle();
        // The key stored here is the one onCreate reads back and the one the hosting activity
        // reads from its intent.
        arguments.putSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE", planInfo);
        WorkprocessConvertFragment workprocessConvertFragment = new WorkprocessConvertFragment();
        workprocessConvertFragment.setArguments(arguments);
        return workprocessConvertFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(2131298507);
        planManager = (RPlanManager) getArguments().getSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE");
        // Without a plan, planId stays null and an empty RPlanManager keeps the later getters from
        // running on null.
        if (planManager != null) {
            planId=planManager.getId();
        }else{
            planManager=new RPlanManager();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(2130969184, container, false);
        // Binding must come before the listeners below, because it fills the three CheckLineView
        // fields they use.
        ButterKnife.bind(this, root);
        personView = (SingleLineViewNew) root.findViewById(R.id.person);
        dateView = (SingleLineViewNew) root.findViewById(R.id.date);
        // Both rows share this fragment's onClick, which tells them apart by their tag.
        personView.setOnClickContentListener(this);
        dateView.setOnClickContentListener(this);

        // 站内通知与通知全部参与人互斥
        clvInstationNotify.getCbCheck().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only checking a box clears the other one; unchecking leaves the other alone, so
                // both may end up unchecked.
                if (b) {
                    if (clvNotifyAllParticipant.getCbCheck().isChecked()) {
                        clvNotifyAllParticipant.getCbCheck().setChecked(false);
                    }
                }
            }
        });
        clvNotifyAllParticipant.getCbCheck().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (clvInstationNotify.getCbCheck().isChecked()) {
                        clvInstationNotify.getCbCheck().setChecked(false);
                    }
                }
            }
        });

        return root;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131820568, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The first case navigates up only when the activity declares a parent activity. In
            // every case super.onOptionsItemSelected runs afterwards.
            case 16908332:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menu_action_upload:
                // After confirmConvert returns, control falls into the default branch and breaks,
                // so super still handles the item.
                confirmConvert();
            default:
                break;
        }
        return super.onOptionsItemSelected(menuItem);

    }

    private void confirmConvert() {
        // The person row's text is the only requirement. An empty date simply means no date field
        // is sent.
        if (MyStringUtil.isBlank(personView.getTextContent())) {
            Toast.makeText(getActivity(), 2131296792, Toast.LENGTH_SHORT).show();
            return;
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setTitle(2131298230);
            dialog.setMessage(2131296656);
            dialog.setPositiveButton(2131296804, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Only the positive button submits; the negative button just closes the
                    // dialog.
                    submitConvert();
                }
            });
            dialog.setNegativeButton(2131296653, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            dialog.create().show();
        }
    }

    private void submitConvert() {
        // The progress indicator shown here is dismissed near the end of the success callback,
        // after the messages are sent.
        MyUtils.showProgressResId(getActivity(), 2131297468);
        String url = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/RPlanManager/rPlanManager/toDoWork.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", planId);
        // Fields that are still null are left out, so only values picked on this screen reach the
        // server.
        if (excManId != null) {
            params.put("excManId", excManId);
        }
        if (excManName != null) {
            params.put("excManName", excManName);
        }
        if (date != null) {
            params.put("date", date);
        }
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Toast.makeText(getActivity(), 2131296840, Toast.LENGTH_SHORT).show();
                // The hosting activity's result is set to OK before it finishes, so a caller that
                // started it for a result sees success.
                getActivity().setResult(Activity.RESULT_OK);
                if (clvInstationNotify.getCbCheck().isChecked()) {
                    // Every kind of notice uses the same formatted content string.
                    String content = getString(2131297651, getString(2131296838));
                    LogUtil.logWarnTagged("content=", content);
                    MessageUtil.sendMessage(mActivity, excManId, excManName, content);
                }
                if (clvSMSNotify.getCbCheck().isChecked()) {
                    String content = getString(2131297651, getString(2131296838));
                    LogUtil.logWarnTagged("content=", content);
                    MessageUtil.sendShortMessage(mActivity, excManId, content);
                }

                if (clvNotifyAllParticipant.getCbCheck().isChecked()) {
                    String content = getString(2131297651, getString(2131296838));
                    // These recipients come from planManager as it was passed in, not from the
                    // executor chosen on this screen.
                    String main = planManager.getExcManName();
                    String coop = planManager.getCoopManNames();
                    String mainCode=planManager.getExcManId();
                    String coopCode=planManager.getCoopManIds();

                    // Ids and names are each joined by concatStrings, with the executor first,
                    // then a separator string resource, then the cooperating people.
                    MessageUtil.sendMessage(mActivity,
                            MyStringUtil.concatStrings(new String[]{mainCode,getString(2131296775),coopCode}),
                            MyStringUtil.concatStrings(new String[]{main,getString(2131296775),coop}),
                            content);
                }
                MyUtils.dismissProgress();
                // After success, the work-process list is opened and this screen's activity is
                // finished.
                Intent intent = new Intent(getActivity(), WorkProcessListActivity.class);
                startActivity(intent);
                getActivity().finish();

            }

            @Override
            public void onVolleyError(VolleyError error) {
                // On failure the user only gets a toast and a log entry, and the screen stays
                // open.
                Toast.makeText(getActivity(), 2131296839, Toast.LENGTH_SHORT).show();
                LogUtil.logInfo("" + error);
            }
        });

        LogUtil.logWarn("params" + params);
    }

    @Override
    public void onClick(View view) {
        // Rows identify themselves by an Integer tag equal to their view id; views with any other
        // tag are ignored.
        if (view.getTag() instanceof Integer) {
            int tag = (Integer) view.getTag();
            switch (tag) {
                case R.id.date:
                    // The date picker is opened with the current date, while the person picker
                    // needs no date.
                    openPicker(0, new Date());
                    break;
                case R.id.person:
                    openPicker(1, null);
                    break;
                default:
                    break;
            }
        }
    }

    public void openPicker(int requestCode, Date date) {
        DialogFragment dialog = null;
        switch (requestCode) {
            // Request 0 creates a BaseYMDTimeDialogFragment and falls into the default branch.
            // That branch shows the dialog with this fragment as target, so its result returns
            // through onActivityResult with code 0. Request 1 starts SearchPersonActivity for a
            // result. Any other code leaves dialog null and shows nothing.
            case 0:
                dialog = new BaseYMDTimeDialogFragment();
            default:
                FragmentManager fm = getActivity().getSupportFragmentManager();
                if (dialog != null) {
                    dialog.setTargetFragment(WorkprocessConvertFragment.this, requestCode);
                    dialog.show(fm, "");
                }
                break;
            case 1:
                Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                startActivityForResult(intent, requestCode);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored entirely and never reach super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0 && data != null) {
                // The returned Date is formatted as year-month-day digits. The same string is
                // shown on the date row and later sent as the date field.
                date = MyDateUtil.formatWithPattern((Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date"), "yyyy-MM-dd");
                dateView.setTextContent(date);
                // Returning here means a date result is never passed to super.onActivityResult.
                return;
            } else if (requestCode == 1 && data != null) {
                CustomerDialog person = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                excManName = person.getName();
                // The person's job number becomes excManId, which is used both in the post and as
                // the message recipient.
                excManId = person.getJobNo();
                personView.setTextContent(excManName);
            }
            // Reached for a person result and for any other request code that returns OK, but
            // never for a date result.
            super.onActivityResult(requestCode, resultCode, data);
        }

    }


}
