/*
 * Settings screen that shows the signed-in user's avatar, real name and member name, and sends
 * taps on each row through one onClick switch to other screens, dialogs or server calls. The
 * reminder checkbox starts and stops a repeating broadcast to AlarmReceiver through setAlarm.
 * isAlarmSet looks up that same PendingIntent to set the checkbox's starting state. Password
 * change and device-number removal post forms through the host SingleFragmentActivity's volleyPost
 * and parse a SuccessMessage from each reply. The confirm dialogs and the profile screen report
 * back through onActivityResult under request codes 1, 2 and 4, which either log the user out or
 * refresh the avatar.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.AppManager;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.SimpleWebViewParams;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.receiver.AlarmReceiver;
import com.velvenor.managebuilding.service.LocationService;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.utils.UpdateUtil;
import com.velvenor.managebuilding.widget.RoundImageView;

import java.util.HashMap;

/**
 * The fragment is itself the click listener for every settings row. The fields below hold the
 * views and dialog state that the click handlers, the password dialog and onActivityResult share.
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener{
    /**
     * The host activity is cast once in onCreate, and its volleyPost sends both server requests in
     * this class.
     */
    private SingleFragmentActivity activity;
    /**
     * The stored user record is loaded in onCreate. The profile, password, device-number and
     * logout paths read or update it.
     */
    private CurrentUser currentUser;
    private RoundImageView avatarImage;
    /**
     * These are reassigned each time showPasswordDialog builds a dialog. The text watchers and
     * modifyPassword read them, so modifyPassword works only after a dialog has been created.
     */
    private TextInputEditText oldPasswordInput,confirmPasswordInput,newPasswordInput;
    private AlertDialog passwordDialog;
    /**
     * These keys are passed to MyTextWatcher so that one watcher class knows which of the three
     * inputs it is checking.
     */
    private final String OldKey="OLD",newKey="NEW",checkKey="CHECK";
    /**
     * This is the avatar path from the stored user. loadAvatar turns it into a download URL.
     */
    private String picturePath="";
    /**
     * Kept as a field so that the reminder row's click handler can toggle it.
     */
    private CheckBox alarmCheckBox;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, because the fragment manager
        // adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_setting,container,false);
        bindViews(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Opting in to the options menu is what lets onOptionsItemSelected receive the home
        // button.
        setHasOptionsMenu(true);
        // The cast throws if any other activity type hosts this fragment.
        activity= (SingleFragmentActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();

        if (actionBar != null) {
            // The up arrow is shown only when the manifest declares a parent activity, which
            // matches the check in onOptionsItemSelected.
            if (NavUtils.getParentActivityName(activity) != null) {actionBar.setDisplayHomeAsUpEnabled(true);}
            actionBar.setTitle(R.string.settings);
        }
        // The user is loaded here because bindViews, which runs later in onCreateView, reads the
        // picture and names from it.
        currentUser=CurrentUser.newInstance(getActivity());
        getActivity().getApplicationContext();
        super.onCreate(savedInstanceState);
    }

    private void bindViews(View view) {
        LinearLayout profile = (LinearLayout) view.findViewById(R.id.layout_settingfragment_profile);
        avatarImage = (RoundImageView) view.findViewById(R.id.img_settingfragment_profile);
        TextView userName = (TextView) view.findViewById(R.id.tv_settingfragment_username);
        TextView account = (TextView) view.findViewById(R.id.tv_settingfragment_useraccount);
        TextView myInfo = (TextView) view.findViewById(R.id.tv_more_my_info);
        TextView networkSetting = (TextView) view.findViewById(R.id.tv_setting_network);
        TextView resetPassword = (TextView) view.findViewById(R.id.tv_setting_reset_password);
        TextView updateInApp = (TextView) view.findViewById(R.id.tv_setting_updateInApp);
        TextView feedback = (TextView) view.findViewById(R.id.tv_setting_feedback);
        TextView about = (TextView) view.findViewById(R.id.tv_setting_about);
        Button quit = (Button) view.findViewById(R.id.btn_setting_quitApp);
        alarmCheckBox = (CheckBox) view.findViewById(R.id.checkbox_settingFragment);
        TextView shareToFriends = (TextView) view.findViewById(R.id.tv_settingFragment_share2Friend);
        TextView fileManage = (TextView) view.findViewById(R.id.tv_settingFragment_fileManage);
        TextView buildingStatistics = (TextView) view.findViewById(R.id.tv_settingFragment_buildingStatistics);
        TextView configDoc = (TextView) view.findViewById(R.id.tv_settingFragment_configDoc);
        // The alarm state is read before the checkbox listener is attached further down. Setting
        // the initial checked state therefore schedules no alarm and shows no toast.
        boolean isON=isAlarmSet(this.getActivity().getApplicationContext());
        ((TextView) view.findViewById(R.id.tv_more_my_info_identifyNumber)).setOnClickListener(this);
        LogUtil.logWarnTagged("SettingFragment","isON="+isON);
        // With an empty path the layout's default image stays in place; otherwise the avatar is
        // fetched over the network.
        picturePath=currentUser.getPicture();
        if(!TextUtils.isEmpty(picturePath)){
            LogUtil.logWarn("filepath="+picturePath);
            String filepathSmall=picturePath;
            LogUtil.logWarn("filepathSmall="+filepathSmall);
            loadAvatar(picturePath);
        }
        userName.setText(currentUser.getRealName());
        account.setText((currentUser.getMemberName()));
        alarmCheckBox.setChecked(isON);
        RelativeLayout reminderSetting= (RelativeLayout) view.findViewById(R.id.layout_setting_reminder);
        profile.setOnClickListener(this);
        reminderSetting.setOnClickListener(this);
        myInfo.setOnClickListener(this);
        networkSetting.setOnClickListener(this);
        resetPassword.setOnClickListener(this);
        updateInApp.setOnClickListener(this);
        feedback.setOnClickListener(this);
        about.setOnClickListener(this);
        quit.setOnClickListener(this);
        shareToFriends.setOnClickListener(this);
        configDoc.setOnClickListener(this);
        buildingStatistics.setOnClickListener(this);
        fileManage.setOnClickListener(this);
        // This listener fires both on direct taps and on the reminder row's programmatic toggle.
        // Each change shows a toast, then schedules or cancels the alarm.
        alarmCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtil.logWarnTagged("SettingFragment","turn="+isChecked);
                if (isChecked) {
                    Toast.makeText(getActivity(), R.string.alarm_set, Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(getActivity(), R.string.alarm_cancel, Toast.LENGTH_SHORT).show();
                setAlarm(getActivity(),isChecked);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each row maps to one action. Request codes given to newInstance and to showConfirmDialog
        // come back in onActivityResult.
        switch (v.getId()){
            case R.id.layout_settingfragment_profile:
                BaseParams baseParams=new BaseParams();
                baseParams.setType(1);
                // Request code 4 makes onActivityResult decode the new avatar file that the
                // profile screen returns.
                BaseVolleyActivity.newInstance(this,PersonalInfoNewActivity.class,baseParams,4);
                break;
            case R.id.layout_setting_reminder:
                // Flipping the checkbox fires its change listener, so the whole row works as the
                // reminder switch.
                boolean isOpen=alarmCheckBox.isChecked();
                alarmCheckBox.setChecked(!isOpen);
                break;
            case R.id.tv_more_my_info:
                // Type 1 is the quit confirmation. Its OK result clears the user and restarts at
                // login in onActivityResult.
                showConfirmDialog(1);
                break;
            case R.id.tv_setting_network:
                // Type 2 opens network settings. Its OK result restarts the app at the login
                // screen.
                showConfirmDialog(2);
                break;
            case R.id.tv_setting_reset_password:
                showPasswordDialog();
                break;
            case R.id.tv_setting_updateInApp:
                UpdateUtil.checkUpdate(this, true);
                break;
            case R.id.tv_setting_feedback:
                startActivity(new Intent(getActivity(), ProblemBackListActivity.class));
                break;
            case R.id.tv_setting_about:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.btn_setting_quitApp:
                // Quitting from this button cancels the reminder alarm, closes every tracked
                // activity and marks the user as logged out. Unlike the type 1 dialog path, it
                // leaves the rest of the stored user in place.
                AlarmReceiver.cancelAlarm(this.getActivity());
                AppManager.getInstance().finishAllActivity();
                currentUser.setLogin(false);
                startActivity(new Intent(getActivity(),LoginActivity.class));
                break;
            case R.id.tv_settingFragment_share2Friend:
                startActivity(new Intent(getActivity(),ShareToFriendsActivity.class));
                break;
            case R.id.tv_settingFragment_buildingStatistics:
                BaseVolleyActivity.newInstance(this,UserGuidePagerActivity.class,null,0);
                break;
            case R.id.tv_settingFragment_configDoc:
                SimpleWebViewParams params = new SimpleWebViewParams();
                // Shows a page bundled in the app's assets inside the in-app web view, with a
                // loading dialog.
                params.setTitle(getString(R.string.sbsm))
                        .setUrl("file:///android_asset/configDoc.html")
                        .setLoadUrl(true)
                        .setShowLoadingDialog(true);
                BaseVolleyActivity.newInstance(this,SimpleWebViewActivity.class,params,0);
                break;
            case R.id.tv_settingFragment_fileManage:
                BaseVolleyActivity.newInstance(this,FileManageListActivity.class,null,0);
                break;
            case R.id.tv_more_my_info_identifyNumber:
                // Asks for confirmation before the device number is sent to the server.
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.remove_identify_number)
                        .setMessage(R.string.remove_identify_number_info)
                        .setPositiveButton(R.string.determine, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                updateIdentifyNumber();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                break;
            default:
                break;
        }
    }
    /**
     * Builds a new dialog on every call and rebinds the three input fields. A watcher is attached
     * to each field so that errors appear while typing.
     */
    private void showPasswordDialog(){
        LayoutInflater inflater=getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_reser_password, null);
        TextInputLayout oldHint= (TextInputLayout) view.findViewById(R.id.textInputLayout_password_old);
        oldPasswordInput = (TextInputEditText) view.findViewById(R.id.editView_password_old);
        TextInputLayout newHint = (TextInputLayout) view.findViewById(R.id.textInputLayout_password_new);
        newPasswordInput= (TextInputEditText) view.findViewById(R.id.editView_password_new);
        TextInputLayout checkHint = (TextInputLayout) view.findViewById(R.id.textInputLayout_password_check);
        confirmPasswordInput= (TextInputEditText) view.findViewById(R.id.editView_password_check);
        oldHint.setHint("验证原密码");
        oldPasswordInput.addTextChangedListener(new MyTextWatcher(OldKey));
        newHint.setHint("输入新密码");
        newPasswordInput.addTextChangedListener(new MyTextWatcher(newKey));
        checkHint.setHint("验证新密码");
        confirmPasswordInput.addTextChangedListener(new MyTextWatcher(checkKey));
        // The buttons get null listeners here; the positive one is replaced in onShow below.
        passwordDialog=new AlertDialog.Builder(getActivity())
                .setTitle(R.string.reset_password)
                .setView(view)
                .setPositiveButton(R.string.determine,null)
                .setNegativeButton(R.string.cancel,null)
                .create();
        // The positive button is rebound so the dialog stays open when validation fails
        passwordDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                passwordDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request is blocked until all three fields are filled and both the
                        // new and the confirm entries are 6 to 10 characters long. For example, a
                        // 5-character new password shows a toast and keeps the dialog open.
                        if(TextUtils.isEmpty(oldPasswordInput.getText().toString())||TextUtils.isEmpty(newPasswordInput.getText().toString())|| TextUtils.isEmpty(confirmPasswordInput.getText().toString())){
                            ToastUtil.showResToast(R.string.error_empty_input);
                        }
                        else if(newPasswordInput.length()>10||newPasswordInput.length()<6||confirmPasswordInput.length()>10||confirmPasswordInput.length()<6){
                            ToastUtil.showResToast(R.string.error_empty_input);
                        }else{
                            // Only the success branch inside modifyPassword closes the dialog.
                            modifyPassword();
                        }

                    }
                });
            }
        });
        passwordDialog.show();
    }
    /**
     * Posts the account name and the three dialog entries as typed. The server receives the new
     * and confirm values separately, as newPas and cofPas.
     */
    private void modifyPassword(){
        String url = ApiConst.buildUrl("/platform/system/sysUser/modifyPassword.ht");
        HashMap<String,String> map=new HashMap<>();
        map.put("account",currentUser.getName());
        map.put("oldPas",oldPasswordInput.getText().toString());
        map.put("newPas",newPasswordInput.getText().toString());
        map.put("cofPas",confirmPasswordInput.getText().toString());
        MyUtils.showProgressDefault(getActivity());
        activity.volleyPost(url, map, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                Gson gson=new Gson();
                SuccessMessage message=gson.fromJson(response,SuccessMessage.class);
                String result=message.getResult();
                String msg=message.getMessage();
                // A result of "1" means success. The stored password is cleared, the dialog is
                // dismissed, and the host activity finishes so that the user lands on the login
                // screen.
                if("1".equalsIgnoreCase(result)) {
                    ToastUtil.showResToast(R.string.modifyPsd_success);
                    passwordDialog.dismiss();
                    currentUser.setPassword("");
                    Intent intent=new Intent(getActivity(),LoginActivity.class) ;
                    startActivity(intent);
                    getActivity().finish();
                }
                else {
                    // Any other result leaves the dialog open and shows the server's message.
                    ToastUtil.showToast(msg);
                }

            }

            @Override
            public void onVolleyError(VolleyError e) {

            }
        });
    }
    /**
     * Validates one field. Only onTextChanged does any work, and the key given at construction
     * decides which input receives the error.
     */
    private class MyTextWatcher implements TextWatcher{
        private String watchType;
        MyTextWatcher(String watchType){
            this.watchType=watchType;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(OldKey.equals(watchType)){
                // An empty old password is the only error for this field; its length is not
                // limited.
                if(s.length()==0||TextUtils.isEmpty(s)){
                    oldPasswordInput.setError("该输入项为必输项");
                }
            }else if(newKey.equals(watchType)){
                // Both checks run in order, so for empty text the required-field message replaces
                // the length message. For example, 3 characters shows the length error and 0
                // characters shows the required one.
                if(s.length()<6||s.length()>10){
                    newPasswordInput.setError("输入内容长度必须介于6和10之间");
                }
                if(s.length()==0||TextUtils.isEmpty(s)){
                    newPasswordInput.setError("该输入项为必输项");
                }
            }else if(checkKey.equals( watchType)){
                // The confirmation entry gets the same rules as the new-password field.
                if(s.length()<6||s.length()>10){
                    confirmPasswordInput.setError("输入内容长度必须介于6和10之间");
                }
                if(s.length()==0||TextUtils.isEmpty(s)){
                    confirmPasswordInput.setError("该输入项为必输项");
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
    /**
     * Registers this device's identifier with the server under the user's job number. If
     * MyUtils.getDeviceId2 returns empty text, nothing is sent and no feedback is shown.
     */
    protected void updateIdentifyNumber(){
        String url = ApiConst.buildUrl("/platform/system/sysUser/updateIdentifyNumber.ht");
        HashMap<String,String> map=new HashMap<>();
        final String identifyNumber = MyUtils.getDeviceId2(this.getActivity());
        if(!TextUtils.isEmpty(identifyNumber)){
            map.put("type","mobile");
            map.put("phoneIdentifyNumber",identifyNumber);
            map.put("jobNo",currentUser.getJobNumber());
            MyUtils.showProgressDefault(getActivity());
            activity.volleyPost(url, map, new VolleyResponse() {
                @Override
                public void onVolleyResponse(String response) {
                    // The progress indicator is dismissed first, so both the success and failure
                    // branches leave it closed.
                    MyUtils.dismissProgress();
                    Gson gson=new Gson();
                    SuccessMessage message=gson.fromJson(response,SuccessMessage.class);
                    String result=message.getResult();
                    String msg=message.getMessage();
                    if("1".equalsIgnoreCase(result)) {
                        ToastUtil.showToast(msg);
                        // The local user record takes the new number only after the server
                        // confirms.
                        currentUser.setPhoneIdentifyNumber(identifyNumber);
                    }
                    else {
                        // On failure the message and cause are joined with a comma, as in
                        // "msg,cause".
                        ToastUtil.showLongToast(MyStringUtil.concatStrings(msg,",",message.getCause()));
                    }
                }
                @Override
                public void onVolleyError(VolleyError e) {
                    ToastUtil.showResToast(R.string.service_error);
                    LogUtil.logInfo("VolleyError"+e);
                }
            });
        }
    }
    /**
     * Shows one of two dialog fragments with this fragment as target and the type as request code,
     * so the result comes back to onActivityResult as code 1 or 2. Any other type returns without
     * showing anything.
     */
    private void showConfirmDialog(int type) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DialogFragment dialog;
        switch (type) {
            case 1:
                dialog = BaseConfirmDialogFragment.newInstance(R.string.tip_quit_app);
                break;
            case 2:
                dialog = new NetWorkSettingDialogFragment();
                break;
            default:
                return;
        }
        dialog.setTargetFragment(SettingFragment.this, type);
        dialog.show(fm, "");
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result=true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation happens only when a parent activity is declared, but the item is
                // reported as handled either way.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            default:
                result=super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch below, and the call to super, runs only for RESULT_OK results.
        if (resultCode == Activity.RESULT_OK) {
            // Quit confirmed: cancels the alarm, clears the stored user and restarts at the login
            // screen.
            if (requestCode == 1) {
                AlarmReceiver.cancelAlarm(this.getActivity());
                currentUser.clear();
                AppManager.getInstance().finishAllActivity();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                Toast.makeText(getActivity(), R.string.quit_successfully, Toast.LENGTH_SHORT).show();
            }
            // Network settings confirmed: the same restart, except that the stored user is kept
            // and the login activity is launched with FLAG_ACTIVITY_CLEAR_TOP.
            if (requestCode == 2) {
                AlarmReceiver.cancelAlarm(this.getActivity());
                AppManager.getInstance().finishAllActivity();
                Intent intent=new Intent(getActivity(),LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                Toast.makeText(getActivity(), R.string.quit_successfully, Toast.LENGTH_SHORT).show();
            }
            // Profile screen returned: the local file path in the "result" extra is decoded and
            // shown directly, without a network fetch.
            if(requestCode==4&&data!=null){
                String filepath=data.getStringExtra("result");
                picturePath=currentUser.getPicture();
                Bitmap bm=BitmapFactory.decodeFile(filepath,null);
                avatarImage.setImageBitmap(bm);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * Resolves the stored path to a download URL and lets Volley's ImageLoader fill the avatar
     * view. The mine_icon drawable is shown while loading and on error.
     */
    public void loadAvatar(String imageUrl) {
        final String urlImage = ApiConst.getFileDownUrl(imageUrl);
        LogUtil.logWarn("urlImage=" + urlImage);
        ImageLoader imageLoader = RequestManager.getImageLoader();
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(avatarImage, R.drawable.mine_icon, R.drawable.mine_icon);
        imageLoader.get(urlImage, listener);
    }
    /**
     * Schedules or cancels the reminder broadcast. The PendingIntent uses request code 0 and no
     * flags, which matches the lookup in isAlarmSet.
     */
    public void setAlarm(Context context, boolean on){
        Intent intent=new Intent(context,AlarmReceiver.class);
        PendingIntent pi=PendingIntent.getBroadcast(context,0,intent,0);
        AlarmManager alarmManager= (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        LogUtil.logWarnTagged("SettingFragment","alarm="+on);
        if(alarmManager!=null) {
            if (on) {
                // The first broadcast fires immediately, then one fires every 60,000 ms (1000 * 60
                // * 1), waking the device.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000 * 60 * 1, pi);
            } else {
                // The PendingIntent itself is cancelled, not only the alarm. That is what makes
                // the FLAG_NO_CREATE lookup in isAlarmSet return null afterwards.
                alarmManager.cancel(pi);
                pi.cancel();
                // Turning the reminder off also stops LocationService.
                Intent locationIntent = new Intent(getActivity(), LocationService.class);
                this.getActivity().stopService(locationIntent);
            }
        }
    }
    /**
     * Returns true after setAlarm(..., true) and false after setAlarm(..., false), because the off
     * path cancels the PendingIntent. It checks whether that PendingIntent exists rather than
     * asking AlarmManager.
     */
    public boolean isAlarmSet(Context context){
        Intent intent=new Intent(context,AlarmReceiver.class);
        // FLAG_NO_CREATE yields null when no alarm broadcast is registered
        PendingIntent pi=PendingIntent.getBroadcast(context,0,intent,PendingIntent.FLAG_NO_CREATE);
        return pi!=null;
    }
}
