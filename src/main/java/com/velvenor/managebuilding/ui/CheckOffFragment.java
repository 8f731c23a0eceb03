/*
 * Edits a usableExchange leave form: reason, leave kind, day count, linked trips and an
 * attachment, plus wage and rest day totals fetched for display. onCreateView inflates and binds
 * the views and locks input in read-only modes 3 and 4. It then loads only the day totals in mode
 * 1, or the saved record, whose response then fetches the totals. User picks come back through
 * onActivityResult and update the kind code, the trip codes and their quoted form, which feed the
 * trip detail and checked-off screens. submit posts every field for save or run, while OK results
 * under requests 6 and 7 trigger a delete or a run.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.OffDaysContent;
import com.velvenor.managebuilding.entity.OffDetailContent;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;

/**
 * Leave form sent with attendType usableExchange. mode 1 creates a record without an id, and
 * mode 3 and 4 show it read-only.
 */
public class CheckOffFragment extends CheckDetailFragment implements OnClickListener {
    private EditText holyDescEdit;
    private TextView holyKindView;
    private EditText holyDaysEdit;
    private LinearLayout uploadLayout;
    private TextView tripListView;
    private TextView tripDetailView;
    private TextView checkedOffView;
    private TextView fileNameView;
    /**
     * Server path of the attachment; it starts empty, so tapping the file name does nothing until
     * a detail load or an upload sets it.
     */
    private String filePath = "";
    private String fileOriginalName = "";
    /**
     * Id from the kind chooser or the loaded record; the view shows only the display name.
     */
    private String holyKindCode;
    private String btripListCode;
    /**
     * The trip codes wrapped as a quoted comma list, handed to the trip detail and checked-off
     * screens.
     */
    private String tripQuotesCode;
    private String btripListName;
    private CurrentUser currentUser;
    private BaseVolleyActivity activity;
    private TextView wageDaysView;
    private TextView restDaysView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate. submit later reads the staff number and name from
        // currentUser, and every request goes through activity's volleyPost.
        currentUser = CurrentUser.newInstance(getActivity());
        activity = (BaseVolleyActivity) getActivity();
        super.onCreate(savedInstanceState);
    }

    private void loadWageDays() {
        // Posts no parameters and writes the two totals straight into their text views, so it must
        // run after bindViews has assigned them.
        String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/attendanceManage/rAttendPayHolySub/getWageDaysAndRestDays.ht");
        HashMap<String, String> params = new HashMap<>();
        MyUtils.showProgressDefault(getActivity());
        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                OffDaysContent content = new Gson().fromJson(response, OffDaysContent.class);
                restDaysView.setText(content.getRestDays());
                wageDaysView.setText(content.getWageDays());
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitleCustom(R.string.title_activity_checkoff);
        View view = inflater.inflate(R.layout.fragment_checkoff, container, false);
        bindViews(view);
        // Views are bound first because the loadDetail response writes into them.
        loadDetailIfEdit();
        return view;
    }

    private void bindViews(View view) {
        holyDescEdit = (EditText) view.findViewById(R.id.fragmentCheckOff_editText_holyDesc);
        holyKindView = (TextView) view.findViewById(R.id.fragmentCheckOff_editText_holyKind);
        holyDaysEdit = (EditText) view.findViewById(R.id.fragmentCheckOff_editText_holyDays);
        tripListView = (TextView) view.findViewById(R.id.fragmentCheckOff_editText_trip);
        tripDetailView = (TextView) view.findViewById(R.id.fragmentCheckOff_editText_tripDetail);
        checkedOffView = (TextView) view.findViewById(R.id.fragmentCheckOff_editText_checkedOff);
        wageDaysView = (TextView) view.findViewById(R.id.fragmentCheckOff_editText_wageDays);
        restDaysView = (TextView) view.findViewById(R.id.fragmentCheckOff_editText_restDays);
        fileNameView = (TextView) view.findViewById(R.id.fragmentCheckOff_editText_fileAttach);
        uploadLayout = (LinearLayout) view.findViewById(R.id.fragmentCheckOff_linearLayout_upload);
        holyKindView.setOnClickListener(this);
        tripListView.setOnClickListener(this);
        tripDetailView.setOnClickListener(this);
        checkedOffView.setOnClickListener(this);
        uploadLayout.setOnClickListener(this);
        fileNameView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the file name open the download dialog only once a path is known.
                if (!TextUtils.isEmpty(filePath)) {
                    DialogFragment dialog = ExtraDownLoadDialogFragment.newInstance("", filePath);
                    dialog.show(getActivity().getSupportFragmentManager(), "");
                }
            }
        });

        // Modes 3 and 4 lock the inputs, but tripDetailView and checkedOffView stay enabled so
        // linked trips can still be viewed.
        if (mode == 3 || mode == 4) {
            holyDescEdit.setEnabled(false);
            holyKindView.setEnabled(false);
            holyDaysEdit.setEnabled(false);
            tripListView.setEnabled(false);
            uploadLayout.setEnabled(false);
        }
        // Only mode 1 loads day counts here; other pages load them after the detail arrives.
        if (mode == 1) {
            loadWageDays();
        }
    }

    private void loadDetailIfEdit() {
        // Any mode other than 1 has an existing record, fetched by the inherited type and
        // requisitionId.
        if (mode != 1) {
            loadDetail();
        }
    }

    private void loadDetail() {
        String url = ApiConst.buildUrl("/platform/mobile/mobileTask/getEditFormInfo.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("attendType", type);
        params.put("id", requisitionId);
        MyUtils.showProgressDefault(getActivity());
        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                LogUtil.logWarn("initTripResponse=" + response);
                loadWageDays();
                MyUtils.dismissProgress();
                try {
                    // Parse errors, and the null that Gson returns for an empty body, throw inside
                    // the try and end in the load-failed toast instead of a crash.
                    OffDetailContent content = new Gson().fromJson(response, OffDetailContent.class);
                    filePath = content.getFilePath();
                    fileOriginalName = content.getFileOriginalName();
                    holyKindCode = content.getHolyKindCode();
                    btripListCode = content.getBtripListCode();
                    btripListName = content.getBtripListName();
                    if (!TextUtils.isEmpty(btripListCode)) {
                        // Wrap each trip code in single quotes unless already quoted
                        if (btripListCode.contains("'")) {
                            tripQuotesCode = btripListCode;
                        } else {
                            // For example "a,b" becomes "'a','b'", and a single "a" becomes "'a'".
                            tripQuotesCode = "'" + btripListCode.replaceAll(",", "','") + "'";
                        }
                    } else {
                        // Null or empty codes are kept as they are, which the trip buttons treat
                        // as having no trip.
                        tripQuotesCode = btripListCode;
                    }
                    holyDescEdit.setText(content.getHolyDesc());
                    // The display name comes from the static map in CheckListFragment. If that map
                    // is not filled yet or lacks the code, the kind view shows no name, though
                    // holyKindCode is still set.
                    String code = CheckListFragment.holyKindNames.get(content.getHolyKindCode());
                    holyKindView.setText(code);
                    holyDaysEdit.setText(content.getHolyDays());
                    tripListView.setText(content.getBtripListName());
                    fileNameView.setText(content.getFileOriginalName());
                } catch (Exception e) {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.loadFailed);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                MyUtils.dismissProgress();
                ToastUtil.showResToast(R.string.dataDamage);
            }
        });
    }

    @Override
    protected void submit(final String saveOrRun) {
        String url = ApiConst.buildUrl("/platform/mobile/mobileTask/rAttendSaveAndRunDispatch.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        // Existing records send their id along, and "isList" 0 is added only when running.
        if (mode != 1) {
            params.putParam("id", requisitionId);
            if ("run".equals(saveOrRun)) {
                params.putParam("isList", "0");
            }
        }
        // A record in abort status is sent back with status new.
        if ("abort".equalsIgnoreCase(dataStatus)) {
            params.putParam("dataStatus", "new");
        }
        // Values are collected in ParamsNotEmpty and read out by getParams at the post.
        params.putParam("holyKindCode", holyKindCode);
        params.putParam("holyDays", holyDaysEdit.getText().toString());
        params.putParam("holyDesc", holyDescEdit.getText().toString());
        params.putParam("btripListCode", btripListCode);
        params.putParam("btripListName", btripListName);
        params.putParam("staffId", currentUser.getJobNumber());
        params.putParam("staffName", currentUser.getRealName());
        params.putParam("remark", "可用调休申请");
        params.putParam("attendType", "usableExchange");
        params.putParam("saveOrRun", saveOrRun);
        params.putParam("fileOriginalName", fileOriginalName);
        params.putParam("filePath", filePath);
        // The same form id names the upload target in pickUploadFile, tying the attachment to this
        // form.
        params.putParam("fileId", formId);

        // The progress text follows the action: saving for a save, running for a run.
        int hint = R.string.saving;
        if ("run".equals(saveOrRun)) {
            hint = R.string.running;
        }
        MyUtils.showProgressResId(activity, hint);
        activity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                SuccessMessage sm = new Gson().fromJson(response, SuccessMessage.class);
                String result = sm.getResult();
                // Result "1" closes the screen with RESULT_OK so the list above reloads; "0" shows
                // the server's message and keeps the form open; anything else gets a generic
                // failure toast.
                if (MyStringUtil.equalsTrimmed("1", result)) {
                    getActivity().setResult(Activity.RESULT_OK);
                    ToastUtil.showResToast(R.string.success);
                    getActivity().finish();
                } else if (MyStringUtil.equalsTrimmed("0", result)) {
                    showMessage(sm.getMessage());
                } else {
                    ToastUtil.showResToast(R.string.failed);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }

    @Override
    protected boolean validateInput() {
        // Checks run in order and stop at the first empty field, so only one toast shows: reason
        // first, then kind, then days.
        boolean result = false;
        String desc = holyDescEdit.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            ToastUtil.showResToast(R.string.enterReason);
        } else if (TextUtils.isEmpty(holyKindView.getText().toString())) {
            ToastUtil.showResToast(R.string.selectKind);
        } else if (TextUtils.isEmpty(holyDaysEdit.getText().toString())) {
            ToastUtil.showResToast(R.string.enterValue);
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragmentCheckOff_linearLayout_upload:
                pickUploadFile();
                break;
            case R.id.fragmentCheckOff_editText_holyKind:
                showChooserDialog(1);
                break;
            case R.id.fragmentCheckOff_editText_trip:
                // Request code 2 returns trip names and ids, which onActivityResult stores.
                Intent intent =
                        new Intent(getActivity(),
                                TripMultipleListActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.fragmentCheckOff_editText_tripDetail:
                // Both viewer buttons need at least one linked trip and pass the quoted codes, not
                // the raw list.
                if (TextUtils.isEmpty(btripListCode)) {
                    ToastUtil.showResToast(R.string.needAddTrip);
                } else {
                    intent = new Intent(getActivity(), TripMultipleListActivity.class);
                    intent.putExtra("com.velvenor.managebuilding.ui.TripMultipleListFragment.EXTRA_TRIP_IDS", tripQuotesCode);
                    startActivity(intent);
                }
                break;
            case R.id.fragmentCheckOff_editText_checkedOff:
                if (TextUtils.isEmpty(btripListCode)) {
                    ToastUtil.showResToast(R.string.needAddTrip);
                } else {
                    intent = new Intent(getActivity(), CheckedOffListActivity.class);
                    intent.putExtra("com.velvenor.managebuilding.ui.CheckedOfflistFragment.EXTRA_CODES", tripQuotesCode);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * which doubles as the request code, so a kind pick returns under 1; a pick from case 2 would
     * return under 2, the branch that reads trip extras.
     */
    private void showChooserDialog(int which) {
        DialogFragment dialog = null;
        switch (which) {
            case 1:
                dialog = new ChooseOffTypeDialogFragment();
                break;
            case 2:
                dialog = new ChooseTripDialogFragment();
                break;
            default:
                break;
        }
        if (dialog != null) {
            FragmentManager fm = getActivity()
                    .getSupportFragmentManager();
            dialog.setTargetFragment(this, which);
            dialog.show(fm, "");
        }
    }

    private void pickUploadFile() {
        // The picker and upload dialogs use request code 0, which onActivityResult ignores; their
        // results arrive through callbacks instead.
        int requestCode = 0;
        DialogFragment dialog = ExtraUpLoadDialogFragment
                .newInstance("", 0, false).setCallback(new ExtraUpLoadDialogFragment.Callback() {
                    @Override
                    public void onResult(String msg, String uri, int requestCode) {
                        // There are two steps. The picker yields a file uri, which is handed to an
                        // upload dialog for this form id and the r_attend_payholy_sub table. Only
                        // a non-empty uploaded path replaces filePath and the shown name.
                        if (!MyStringUtil.isEmptyOrNullText(uri)) {
                            FileUploadDialgFragment fu = FileUploadDialgFragment.newInstance(uri, formId, "r_attend_payholy_sub", false)
                                    .setCallBack(new FileUploadDialgFragment.CallBack() {
                                        @Override
                                        public void onUploaded(String filePath) {
                                            if (!MyStringUtil.isEmptyOrNullText(filePath)) {
                                                CheckOffFragment.this.filePath = filePath;
                                                // The original name is taken from the uploaded path,
                                                // not from the picked uri.
                                                fileOriginalName = FileUtil.getFileName(filePath);
                                                fileNameView.setText(FileUtil.getFileName(filePath));
                                            }
                                        }
                                    });
                            showDialog(fu, 0);
                        }
                    }
                });
        showDialog(dialog, requestCode);
    }

    private void deleteRecord() {
        String url = ApiConst.buildUrl("/platform/mobile/mobileTask/delNewAttendByIds.ht");
        HashMap<String, String> params = new HashMap<>();
        // The type and id are joined by '#', for example "usableExchange#42".
        params.put("ids", type + "#" + requisitionId);
        MyUtils.showProgressResId(getActivity(), R.string.deleting);
        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                try {
                    SuccessMessage sm = new Gson().fromJson(response, SuccessMessage.class);
                    // Only an exact "1" counts as deleted; a missing result throws inside the try
                    // and ends in the same failure toast.
                    if (sm.getResult().equals("1")) {
                        getActivity().setResult(Activity.RESULT_OK);
                        ToastUtil.showResToast(R.string.success);
                        getActivity().finish();
                    } else {
                        ToastUtil.showResToast(R.string.failed);
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.failed);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // An OK result under 6 deletes the record, and under 7 submits it with "run".
            if (requestCode == 6) {
                deleteRecord();
            }
            if (requestCode == 7) {
                submit("run");
            }
            if (requestCode == 1 && data != null) {
                CustomerDialog cd = (CustomerDialog) data
                        .getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                // The chooser returns an id and a name: the id is kept for submit and the name is
                // displayed.
                String code = cd.getName();
                holyKindCode = cd.getId();
                holyKindView.setText(code);
            }
            if (requestCode == 2 && data != null) {
                btripListName = data.getStringExtra("com.velvenor.managebuilding.ui.TripMultipleListFragment.EXTRA_TRIP_NAMES");
                btripListCode = data.getStringExtra("com.velvenor.managebuilding.ui.TripMultipleListFragment.EXTRA_TRIP_IDS");
                // Quoted as in loadDetail but without the already-quoted check, so "a,b" becomes
                // "'a','b'".
                tripQuotesCode = "'" + btripListCode.replaceAll(",", "','") + "'";
                LogUtil.logWarn("tripQuotesCode===" + tripQuotesCode);
                tripListView.setText(btripListName);
            }
            // Every OK result is also passed on to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
