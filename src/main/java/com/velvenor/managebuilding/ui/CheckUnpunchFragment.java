/*
 * Shows and submits a request for a missed punch, holding a reason, the actual time, whether it
 * was a clock-in (RegIn) or clock-out (RegOut), and a chosen staff member. The inherited mode
 * decides how the form starts: mode 1 fills the time with now, and any other mode loads the saved
 * form from the server. Modes 3 and 4 lock every input. Pickers and dialogs return through
 * onActivityResult, and validateInput checks the entries. submit posts them with attendType
 * "unpunch" and finishes the activity with RESULT_OK on success.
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
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.RequisitionUnPunch;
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

import org.json.JSONException;

/**
 * 经办：未打卡申请
 */

public class CheckUnpunchFragment extends CheckDetailFragment{
    private SingleLineViewNew staffView,actTimeView;
    private RadioButton regInButton,regOutButton;
    private MultiLinesViewNew reasonView;
    /**
     * punchKind stays empty until a radio is checked or a saved value is loaded, so validateInput
     * can tell that it is unset. staffName and staffId are always set together, either from the
     * person picker or from the loaded form, and submit sends staffId.
     */
    private String punchKind="",staffName="",staffId="";
    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
        setTitleCustom(R.string.title_activity_out);
        View v=inflater.inflate(R.layout.fragment_check_unpunch,container,false);
        // initViews must run before loadData, because loadData writes into the views that
        // initViews looks up.
        initViews(v);
        loadData();
        return v;
    }

    private void initViews(View view) {
        reasonView= (MultiLinesViewNew) view.findViewById(R.id.check_out_reason);
        actTimeView= (SingleLineViewNew) view.findViewById(R.id.check_out_startTime);
        RadioGroup punchKindRadios= (RadioGroup) view.findViewById(R.id.check_unpunch_punchKind);
        regInButton= (RadioButton) view.findViewById(R.id.check_unpunch_punchKind_0);
        regOutButton= (RadioButton) view.findViewById(R.id.check_unpunch_punchKind_1);
        staffView=  (SingleLineViewNew) view.findViewById(R.id.check_unpunch_demonstrateStaffName);

        // Modes 3 and 4 show the form read-only by disabling the text inputs and both radios.
        if(mode==3||mode==4){
            reasonView.setInputEnabled(false);
            actTimeView.setInputEnabled(false);
            regOutButton.setEnabled(false);
            regInButton.setEnabled(false);
            staffView.setInputEnabled(false);
        }
        staffView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),SearchPersonActivity.class);
                // Request code 3 sends the chosen person back to onActivityResult, which reads a
                // CustomerDialog extra and keeps its name and job number.
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM","com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                startActivityForResult(intent,3);
            }
        });
        punchKindRadios.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio to the value that submit sends; any other id leaves
                // punchKind unchanged.
                switch (checkedId){
                    case R.id.check_unpunch_punchKind_0:
                        punchKind="RegIn";
                        break;
                    case R.id.check_unpunch_punchKind_1:
                        punchKind="RegOut";
                        break;
                }
            }
        });
        actTimeView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 brings the picked Date back to onActivityResult, which formats it
                // into this field.
                showTimePicker(actTimeView.getTextContent().trim(),R.string.yyyyMMddHHmm, 2);
            }
        });
    }

    /**
     * The dialog targets this fragment, so its result arrives in onActivityResult with
     * requestCode as the request code. Text that DateUtil cannot parse, including an empty field,
     * seeds the picker with the current time.
     */
    private void showTimePicker(String text, int format, int requestCode) {
        Date date= DateUtil.parseDateTime(text);
        if(date==null){
            date=new Date();
        }
        FragmentManager manager=getActivity().getSupportFragmentManager();
        DialogFragment dialog=BaseTimeDialogFragment.newInstance(date,format);
        dialog.setTargetFragment(this,requestCode);
        dialog.show(manager,"");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result is ignored for every request code.
        if(resultCode!= Activity.RESULT_OK)return;
        // The request codes are checked with separate ifs rather than else-if, and each one acts
        // on its own: 2 sets the time, 6 calls deleteAttend, 7 submits with "run", and 3
        // takes the chosen person.
        if(requestCode==2){
            Date date= (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
            String time=DateUtil.formatDateTime(date);
            actTimeView.setTextContent(time);
        }
        if(requestCode==6){
            deleteAttend();
        }
        if(requestCode==7){
            submit("run");
        }
        if(requestCode==3&&data!=null){
            CustomerDialog item= (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
            staffName=item.getName();
            staffId=item.getJobNo();
            staffView.setTextContent(staffName);
        }
    }
    private void deleteAttend(){
        String url= ApiConst.buildUrl("/platform/mobile/mobileTask/delNewAttendByIds.ht");
        HashMap<String, String> params = new HashMap<>();
        // The server takes the ids as the inherited type and requisition id joined by "#", so type
        // "A" with id "42" is sent as "A#42".
        params.put("ids",type+"#"+requisitionId);
        // The progress dialog opened here is closed first in the response callback.
        MyUtils.showProgressResId(getActivity(),R.string.isLoading);
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                try{
                    Gson gson=new Gson();
                    SuccessMessage success=gson.fromJson(response,SuccessMessage.class);
                    // Only a result of "1" counts as deleted: the caller gets RESULT_OK and the
                    // activity closes. A missing result throws inside the try and ends in the same
                    // failure toast as any other result.
                    if(success.getResult().equals("1")){
                        getActivity().setResult(Activity.RESULT_OK);
                        ToastUtil.showResToast(R.string.submitSuccess);
                        getActivity().finish();
                    }
                    else{
                        ToastUtil.showResToast(R.string.submitFail);
                    }
                }catch (Exception e){
                    LogUtil.logThrowable("error",e);
                    ToastUtil.showResToast(R.string.submitFail);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }
    private void loadData(){
        if(mode==1){
            // A new request (mode 1) starts with the current time to the second; editing modes
            // load the stored values instead.
            actTimeView.setTextContent(MyDateUtil.formatWithPatternSafe(new Date(),"yyyy-MM-dd HH:mm:ss"));
        }else{
            loadEditForm();
        }
    }
    private void loadEditForm(){
        String url= ApiConst.buildUrl("/platform/mobile/mobileTask/getEditFormInfo.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("attendType",type);
        params.put("id",requisitionId);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                try{
                    Gson gson=new Gson();
                    RequisitionUnPunch item=gson.fromJson(response,RequisitionUnPunch.class);
                    reasonView.setTextContent(item.getUnpunchReason());
                    actTimeView.setTextContent(item.getActTime());
                    staffName=item.getDemonstrateStaffName();
                    staffId=item.getDemonstrateStaffId();
                    staffView.setTextContent(staffName);
                    // The punch kind matches ignoring case. A value that is neither RegIn nor
                    // RegOut leaves both radios unchecked and punchKind as it was, so the form
                    // fails validation until a kind is picked.
                    if("RegIn".equalsIgnoreCase(item.getPunchKind())){
                        regInButton.setChecked(true);
                        regOutButton.setChecked(false);
                        punchKind="RegIn";
                    }
                    if("RegOut".equalsIgnoreCase(item.getPunchKind())){
                        regInButton.setChecked(false);
                        regOutButton.setChecked(true);
                        punchKind="RegOut";
                    }
                }catch (JsonSyntaxException e){
                    LogUtil.logThrowable("error",e);
                    ToastUtil.showResToast(R.string.jsonError);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                // A failed request closes the progress dialog and leaves the fields as they were.
                MyUtils.dismissProgress();
                ToastUtil.showResToast(R.string.requestError);
            }
        });
    }
    @Override
    public boolean validateInput() {
        // The checks run in a fixed order and stop at the first failure, which shows its own
        // toast; the method returns true only when every check passes.
        boolean valid=false;
        String nowTime=DateUtil.formatDateTime(new Date());
        if(TextUtils.isEmpty(reasonView.getTextContent().trim())){
            ToastUtil.showResToast(R.string.reasonEmpty);
        }else if(TextUtils.isEmpty(actTimeView.getTextContent().trim())){
            ToastUtil.showResToast(R.string.actTimeEmpty);
        }else if(TextUtils.isEmpty(punchKind)){
            ToastUtil.showResToast(R.string.punchKindEmpty);
        }else if(DateUtil.isEarlier(nowTime,actTimeView.getTextContent().trim())){
            ToastUtil.showResToast(R.string.unpunchCheckActTimeInvalid);
        }else if(TextUtils.isEmpty(staffView.getTextContent().trim())){
            ToastUtil.showResToast(R.string.bdStaffMustChose);
        }else if(staffId.equalsIgnoreCase(CurrentUser.newInstance(getActivity()).getJobNumber())){
            ToastUtil.showResToast(R.string.cantInputYourOwn);
        }else{
            valid=true;
        }
        return valid;
    }

    @Override
    protected void submit(String saveOrRun) {
        String url= ApiConst.buildUrl("/platform/mobile/mobileTask/rAttendSaveAndRunDispatch.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("attendType","unpunch");
        params.put("saveOrRun", saveOrRun);
        params.put("punchKind",punchKind);
        // Text values are trimmed before sending, the same way validateInput reads them.
        params.put("actTime",actTimeView.getTextContent().trim());
        params.put("unpunchReason",reasonView.getTextContent().trim());
        params.put("demonstrateStaffId",staffId);
        params.put("demonstrateStaffName",staffName);
        // Any mode other than 1 updates the existing requisition, so its id is sent; a run from
        // those modes also sends isList "0".
        if(mode!=1){
            params.put("id",requisitionId);
            if ("run".equals(saveOrRun)){
                params.put("isList","0");
            }
        }
        // A requisition whose inherited dataStatus is "abort", in any letter case, is sent again
        // with dataStatus "new".
        if ("abort".equalsIgnoreCase(dataStatus)){
            params.put("dataStatus","new");
        }
        if(mode==3)LogUtil.logWarn("overParams="+params.toString());
        // Only "run" and "save" show a progress dialog; any other value posts without one.
        if ("run".equals(saveOrRun)){
            MyUtils.showProgressResId(getActivity(), R.string.submiting);
        }
        if ("save".equals(saveOrRun)){
            MyUtils.showProgressResId(getActivity(),R.string.saving);
        }
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                try{
                    Gson gson=new Gson();
                    SuccessMessage message=gson.fromJson(response,SuccessMessage.class);
                    // The server result maps to a local state. "1" means success, "0" means the
                    // server's message is shown, and anything else is a plain failure. A null
                    // result makes the string switch throw, and the catch turns that into the
                    // failure toast.
                    int state=-1;
                    switch (message.getResult()){
                        case "1":
                            state=0;
                            break;
                        case "0":
                            state=1;
                            break;
                    }
                    switch (state){
                        case 0:
                            getActivity().setResult(Activity.RESULT_OK);
                            ToastUtil.showResToast(R.string.submitSuccess);
                            getActivity().finish();
                            break;
                        case 1:
                            showMessage(message.getMessage());
                            break;
                        default:
                            ToastUtil.showResToast(R.string.submitFail);
                    }
                }catch (Exception e){
                    LogUtil.logThrowable("error",e);
                    ToastUtil.showResToast(R.string.submitFail);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }
}
