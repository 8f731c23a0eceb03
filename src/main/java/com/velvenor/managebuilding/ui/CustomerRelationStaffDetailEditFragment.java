/*
 * Shows an editable form for one customer staff record that arrives as a serialized argument, and
 * sends the edited values back to the server. onCreateView fills the views from the record and
 * wires three pickers: birth date, visit time and owning organization, using request codes 0, 1
 * and 4. The chosen values come back through onActivityResult. The save menu item runs
 * checkAndSave, then save, which copies the view contents into the shared person object and posts
 * them through the host activity's volleyPost. On a result of "1", the updated person is returned
 * to the calling activity with RESULT_OK and the activity finishes.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.DynamicConfigLab;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.CustomerRelationDepPerson;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineView;

import java.util.Date;

import org.json.JSONException;

public class CustomerRelationStaffDetailEditFragment extends BaseFragment implements View.OnClickListener {
    protected static final String TAG = CustomerRelationStaffDetailEditFragment.class.getName();
    /**
     * Host activity cast in onCreate; save depends on it for volleyPost, so the fragment can only
     * live inside a BaseVolleyActivity.
     */
    private BaseVolleyActivity activity;
    private EditText staffNoView;
    private EditText staffNameView;
    private RadioGroup genderGroup;
    private RadioButton maleButton;
    private RadioButton femaleButton;
    private SingleLineView contactNumView;
    private SingleLineView contactMailView;
    private SingleLineView dutyDescriptView;
    private SingleLineView birthDateView;
    private SingleLineView homeAreaView;
    private SingleLineView homeAddressView;
    private SingleLineView graduateCollegeView;
    private SingleLineView personalHobbyView;
    private SingleLineView visitTimeView;
    private SingleLineView personalNeedView;
    private SingleLineView familyRelationView;
    private SingleLineView explainRemarkView;
    private SingleLineView weChatCodeView;
    private SingleLineView blongCustomerNameView;
    private SingleLineView blongOrgNameView;

    // Selected gender key, "boy" or "girl"
    private String gender = "boy";
    /**
     * The record being edited. fillViews reads it, onActivityResult and save write into it, and
     * the success branch of save hands it back to the caller in the result intent.
     */
    private CustomerRelationDepPerson.DepartmentPerson person;

    /**
     * The key used here must match the one onCreate reads back. Creating the fragment any other
     * way leaves getArguments null and onCreate fails.
     */
    public static Fragment newInstance(CustomerRelationDepPerson.DepartmentPerson person) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.extra_value", person);
        Fragment fragment = new CustomerRelationStaffDetailEditFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called and the save item reaches
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
        setTitleCustom(R.string.staff_message);
        person = (CustomerRelationDepPerson.DepartmentPerson)getArguments().getSerializable("com.velvenor.managebuilding.ui.extra_value");
        // A ClassCastException is thrown here if the host is not a BaseVolleyActivity.
        activity = (BaseVolleyActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_customer_staff_new, parent, false);
        staffNoView = (EditText)v.findViewById(R.id.et_staffNo);
        staffNameView = (EditText)v.findViewById(R.id.et_staffName);

        genderGroup = (RadioGroup)v.findViewById(R.id.rg_gender);
        maleButton = (RadioButton)v.findViewById(R.id.rb_gender_male);
        femaleButton = (RadioButton)v.findViewById(R.id.rb_gender_female);
        contactNumView = (SingleLineView)v.findViewById(R.id.slv_contact_num);
        weChatCodeView = (SingleLineView)v.findViewById(R.id.slv_weChat_code);
        blongCustomerNameView = (SingleLineView)v.findViewById(R.id.slv_blongCustomerName);
        blongOrgNameView = (SingleLineView)v.findViewById(R.id.slv_blongOrgName);
        contactMailView = (SingleLineView)v.findViewById(R.id.slv_contact_mail);
        dutyDescriptView = (SingleLineView)v.findViewById(R.id.slv_duty_descript);
        birthDateView = (SingleLineView)v.findViewById(R.id.slv_birth_date);
        homeAreaView = (SingleLineView)v.findViewById(R.id.slv_home_address);
        homeAddressView = (SingleLineView)v.findViewById(R.id.slv_home_province);
        graduateCollegeView = (SingleLineView)v.findViewById(R.id.slv_graduate_college);
        personalHobbyView = (SingleLineView)v.findViewById(R.id.slv_personal_hobby);
        visitTimeView = (SingleLineView)v.findViewById(R.id.slv_visit_time);
        personalNeedView = (SingleLineView)v.findViewById(R.id.slv_personal_need);
        familyRelationView = (SingleLineView)v.findViewById(R.id.slv_family_relation);
        explainRemarkView = (SingleLineView)v.findViewById(R.id.slv_explain_remark);

        // Both date rows route to this fragment's onClick, which tells them apart by the Integer
        // tag of the clicked view rather than by view identity.
        birthDateView.setOnClickContentListener(this);
        visitTimeView.setOnClickContentListener(this);
        // Runs after every view reference is assigned, because fillViews writes into nearly all of
        // them and registers the organization and gender listeners.
        fillViews();
        // The configuration is looked up under the customer-staff key and then relabels rows and
        // shows or hides them on the already filled layout.
        DynamicConfigLab configLab = DynamicConfigLab.getInstance(activity, getString(R.string.key_customer_staff));
        configLab.applyTitles(v);
        configLab.applyVisibility(v);

        return v;
    }

    /**
     * Only non-empty stored values overwrite the layout's defaults; null or empty fields leave the
     * row as inflated. The WeChat code, customer name and organization name rows are always
     * assigned, even when the stored value is empty.
     */
    private void fillViews() {
        String staffNo = person.getStaffNo();
        String staffName = person.getStaffName();
        String staffGender = person.getStaffGender();
        String contactNum = person.getContactNum();
        String contactMail = person.getContactMail();
        String dutyDescript = person.getDutyDescript();
        String birthDate = person.getBirthDate();
        String homeArea = person.getHomeArea();
        String homeAddress = person.getHomeAddress();
        String graduateCollege = person.getGraduateCollege();
        String personalHobby = person.getPersonalHobby();
        String visitTime = person.getVisitTime();
        String personalNeed = person.getPersonalNeed();
        String familyRelation = person.getFamilyRelation();
        String explainRemark = person.getExplainRemark();

        if (!TextUtils.isEmpty(staffNo)){
            staffNoView.setText(staffNo);
        }
        if (!TextUtils.isEmpty(staffName)){
            staffNameView.setText(staffName);
        }
        if (!TextUtils.isEmpty(contactNum)){
            contactNumView.setTextContent(contactNum);
        }
        weChatCodeView.setTextContent(person == null ? "" : person.getWeChatCode());
        blongCustomerNameView.setTextContent(person == null ? "" : person.getBlongCustomerName());
        blongOrgNameView.setTextContent(person == null ? "" : person.getBlongOrgName());
        // Tapping the organization row opens the department chooser with request code 4.
        // onActivityResult uses that code to store the chosen id and name.
        blongOrgNameView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(new CustomerRelationSuperDepartmentDialogFragment(), 4);
            }
        });
        if (!TextUtils.isEmpty(contactMail)){
            contactMailView.setTextContent(contactMail);
        }
        if (!TextUtils.isEmpty(dutyDescript)){
            dutyDescriptView.setTextContent(dutyDescript);
        }

        // The stored gender is the localized display text, not the "boy"/"girl" key, so it is
        // compared case-insensitively against the string resources. If it matches neither, no
        // button is checked and gender keeps its default "boy".
        String boy = getString(R.string.boy);
        String girl = getString(R.string.girl);
        if (boy.equalsIgnoreCase(staffGender)){
            maleButton.setChecked(true);
            gender = "boy";
        }else if (girl.equalsIgnoreCase(staffGender)){
             femaleButton.setChecked(true);
             gender = "girl";
        }

        // Registered after the initial setChecked calls, so loading the stored value does not go
        // through this listener; the branches above set gender themselves.
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_gender_male:
                        gender = "boy";
                        break;
                    case R.id.rb_gender_female:
                        gender = "girl";
                        break;
                }
            }
        });

        if (!TextUtils.isEmpty(birthDate)){
            birthDateView.setTextContent(birthDate);
        }
        if (!TextUtils.isEmpty(homeArea)){
            homeAreaView.setTextContent(homeArea);
        }
        if (!TextUtils.isEmpty(homeAddress)){
            homeAddressView.setTextContent(homeAddress);
        }
        if (!TextUtils.isEmpty(graduateCollege)){
            graduateCollegeView.setTextContent(graduateCollege);
        }
        if (!TextUtils.isEmpty(personalHobby)){
            personalHobbyView.setTextContent(personalHobby);
        }
        if (!TextUtils.isEmpty(visitTime)){
            visitTimeView.setTextContent(visitTime);
        }
        if (!TextUtils.isEmpty(personalNeed)){
            personalNeedView.setTextContent(personalNeed);
        }
        if (!TextUtils.isEmpty(familyRelation)){
            familyRelationView.setTextContent(familyRelation);
        }
        if (!TextUtils.isEmpty(explainRemark)){
            explainRemarkView.setTextContent(explainRemark);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_edit_and_delete, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Navigates up only when a parent activity is declared for the host; otherwise the
            // home press falls through to the superclass.
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null)
                    NavUtils.navigateUpFromSameTask(getActivity());
                break;
            case R.id.menu_item_save:
                checkAndSave();
                break;
        }
        // The superclass result is returned for every item, including the ones handled here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * An empty e-mail is allowed. A non-empty one is checked after trimming, and a toast blocks
     * the save if MyUtils.isEmail rejects it. The value that save sends is the untrimmed view
     * text.
     */
    private void checkAndSave() {
        String email = contactMailView.getTextContent().trim();
        if (TextUtils.isEmpty(email)){
            save();
        }else if (!MyUtils.isEmail(email)){
            Toast.makeText(getActivity(), R.string.info_error_mail, Toast.LENGTH_SHORT).show();
        }else {
            save();
        }
    }

    /**
     * Builds the form parameters from the current view contents and posts them. Before sending,
     * the same values are written into person, so the in-memory record already holds the edits
     * when the response arrives.
     */
    private void save() {
        String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rCustomerStaffList/save_andriod.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        String id = person.getId();
        String staffNo= staffNoView.getText().toString();
        String staffName = staffNameView.getText().toString();

        // Turns the internal gender key back into the localized text that fillViews compares
        // against, so a saved record loads back with the same radio button checked.
        String staffGender = "";
        if(gender.equalsIgnoreCase("boy")){
            staffGender = getResources().getString(R.string.boy);
        }else if(gender.equalsIgnoreCase("girl")){
            staffGender = getResources().getString(R.string.girl);
        }

        // Both codes come from person rather than from a view. The organization code is replaced
        // only when a choice arrives with request code 4 in onActivityResult.
        String blongOrgCode = this.person.getBlongOrgCode();
        String blongCustomerCode = this.person.getBlongCustomerCode();

        String contactNumber = contactNumView.getTextContent();
        String weChatCode = weChatCodeView.getTextContent();
        String contactMail = contactMailView.getTextContent();
        String dutyDescript = dutyDescriptView.getTextContent();

        person.setContactMail(contactMail);
        person.setContactNum(contactNumber);
        person.setStaffNo(staffNo);
        person.setStaffGender(staffGender);
        person.setStaffName(staffName);
        person.setDutyDescript(dutyDescript);
        person.setBirthDate(birthDateView.getTextContent());
        person.setHomeArea(homeAreaView.getTextContent());
        person.setHomeAddress(homeAddressView.getTextContent());
        person.setGraduateCollege(graduateCollegeView.getTextContent());
        person.setPersonalHobby(personalHobbyView.getTextContent());
        person.setVisitTime(visitTimeView.getTextContent());
        person.setPersonalNeed(personalNeedView.getTextContent());
        person.setFamilyRelation(familyRelationView.getTextContent());
        person.setExplainRemark(explainRemarkView.getTextContent());
        person.setWeChatCode(weChatCodeView.getTextContent());

        // A null id is sent as an empty string, presumably so the server can treat the record as
        // new.
        if(id != null){
            paramsNotEmpty.putParam("id", id);
        }else{
            paramsNotEmpty.putParam("id", "");
        }

        paramsNotEmpty.putParam("staffNo", staffNo);
        paramsNotEmpty.putParam("staffName", staffName);
        paramsNotEmpty.putParam("staffGender", staffGender);
        paramsNotEmpty.putParam("contactNum", contactNumber);
        paramsNotEmpty.putParam("weChatCode", weChatCode);
        paramsNotEmpty.putParam("contactMail", contactMail);
        paramsNotEmpty.putParam("dutyDescript", dutyDescript);

        // Birth date and visit time are sent as the picker formatted them, without trimming. The
        // free-text fields below are trimmed before sending, and any that are empty after trimming
        // are sent as "".
        if (!TextUtils.isEmpty(birthDateView.getTextContent())){
            paramsNotEmpty.putParam("birthDate", birthDateView.getTextContent());
        }else {
            paramsNotEmpty.putParam("birthDate", "");
        }

        if (!TextUtils.isEmpty(homeAreaView.getTextContent().trim())){
            paramsNotEmpty.putParam("homeArea", homeAreaView.getTextContent().trim());
        }else {
            paramsNotEmpty.putParam("homeArea", "");
        }
        if (!TextUtils.isEmpty(homeAddressView.getTextContent().trim())){
            paramsNotEmpty.putParam("homeAddress", homeAddressView.getTextContent().trim());
        }else {
            paramsNotEmpty.putParam("homeAddress", "");
        }
        if (!TextUtils.isEmpty(graduateCollegeView.getTextContent().trim())){
            paramsNotEmpty.putParam("graduateCollege", graduateCollegeView.getTextContent().trim());
        }else {
            paramsNotEmpty.putParam("graduateCollege", "");
        }
        if (!TextUtils.isEmpty(personalHobbyView.getTextContent().trim())){
            paramsNotEmpty.putParam("personalHobby", personalHobbyView.getTextContent().trim());
        }else {
            paramsNotEmpty.putParam("personalHobby", "");
        }
        if (!TextUtils.isEmpty(visitTimeView.getTextContent())){
            paramsNotEmpty.putParam("visitTime", visitTimeView.getTextContent());
        }else {
            paramsNotEmpty.putParam("visitTime", "");
        }
        if (!TextUtils.isEmpty(personalNeedView.getTextContent().trim())){
            paramsNotEmpty.putParam("personalNeed", personalNeedView.getTextContent().trim());
        }else {
            paramsNotEmpty.putParam("personalNeed", "");
        }
        if (!TextUtils.isEmpty(familyRelationView.getTextContent().trim())){
            paramsNotEmpty.putParam("familyRelation", familyRelationView.getTextContent().trim());
        }else {
            paramsNotEmpty.putParam("familyRelation", "");
        }
        if (!TextUtils.isEmpty(explainRemarkView.getTextContent().trim())){
            paramsNotEmpty.putParam("explainRemark", explainRemarkView.getTextContent().trim());
        }else {
            paramsNotEmpty.putParam("explainRemark", "");
        }

        paramsNotEmpty.putParam("blongOrgCode", blongOrgCode);
        paramsNotEmpty.putParam("blongCustomerCode", blongCustomerCode);
        paramsNotEmpty.putParam("blongCustomerName", blongCustomerNameView.getTextContent());
        paramsNotEmpty.putParam("blongOrgName", blongOrgNameView.getTextContent());
        // The progress indicator stays up until onVolleyResponse dismisses it.
        MyUtils.showProgressDefault(getActivity());

        VolleyResponse myResponse;
        myResponse = new VolleyResponse() {
            @Override
            public void onVolleyResponse(String json) throws JSONException {
                // A JSON body with a non-null result decides the outcome. "0" shows the server's
                // message and keeps the form open; "1" succeeds; any other value shows nothing. A
                // null message or null result, or malformed JSON, shows the result-empty toast.
                try {
                    MyUtils.dismissProgress();
                    Gson gson = new Gson();
                    SuccessMessage successMessage = gson.fromJson(json, SuccessMessage.class);
                    if (successMessage != null && successMessage.getResult() != null) {
                        String result = successMessage.getResult();
                        if (result.equals("0")) {
                            ToastUtil.showLongToast(successMessage.getMessage());
                        } else if (result.equals("1")) {
                            ToastUtil.showResToast(R.string.success);
                            // The caller receives the updated person under the extra_member key;
                            // setResult must come before finish for the result to be delivered.
                            Intent intent = new Intent();
                            intent.putExtra("com.velvenor.managebuilding.ui.extra_member", person);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        }
                    } else {
                        ToastUtil.showResToast(R.string.info_result_empty);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtil.showResToast(R.string.info_result_empty);
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {
            }
        };

        activity.volleyPost(url,paramsNotEmpty.getParams(),myResponse);
    }

    @Override
    public void onClick(View v) {
        // The Integer check skips views whose tag is missing or of another type, so the unboxing
        // cast in the switch cannot fail.
        if (v.getTag() instanceof Integer) {
            switch ((int) v.getTag()) {
                case R.id.slv_birth_date:
                    // The current text is parsed to give the picker an initial date. Request code
                    // 0 later tells onActivityResult to write into the birth date row.
                    showPickerDialog(0, MyDateUtil.parseFlexible(birthDateView.getTextContent()));
                    break;
                case R.id.slv_visit_time:
                    // Request code 1 pairs the visit time row with the date-and-time picker and
                    // its later result.
                    showPickerDialog(1, MyDateUtil.parseFlexible(visitTimeView.getTextContent()));
                    break;
            }
        }
    }
    /**
     * Shows a date picker; requestCode 0 picks the birth date, 1 picks the visit time.
     */
    public void showPickerDialog(int requestCode, Date value) {
        // Request codes other than 0 and 1 leave this null, and nothing is shown.
        DialogFragment dialogFragment = null;
        FragmentManager fm = getActivity().getSupportFragmentManager();
        switch (requestCode) {
            case 0:
                dialogFragment = BaseYMDTimeDialogFragment.newInstance(value);
                break;
            case 1:
                // The visit time picker is created with a start date and the start_time title
                // resource, unlike the plain year-month-day picker used for code 0.
                dialogFragment = WorkProgressTimeDialogFragment.createWithStartDate(value, R.string.start_time);
                break;
        }
        if (dialogFragment != null) {
            // Making this fragment the target, with the request code passed through, is what
            // routes the dialog's result back into onActivityResult under the same code.
            dialogFragment.setTargetFragment(CustomerRelationStaffDetailEditFragment.this,
                    requestCode);
            dialogFragment.show(fm, "");
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results other than RESULT_OK are ignored, so cancelling a picker leaves the row's text
        // unchanged. Each branch also requires a non-null intent.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0 && intent != null) {
                Date date = (Date) intent.getSerializableExtra(
                        "com.velvenor.managebuilding.ui.extra_date");
                // Code 0 keeps only the day, formatted as year-month-day with zero padding, for
                // example a four-digit year, then "-03-05" for the fifth of March.
                String birthDate = MyDateUtil.formatWithPattern(date, "yyyy-MM-dd");
                birthDateView.setTextContent(birthDate);
            }
            else {
                if (requestCode == 1 && intent != null) {
                    Date date = (Date) intent.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                    // Code 1 keeps the full time down to seconds in a 24-hour clock, so an
                    // afternoon time is written with an hour such as 14.
                    String visitTime = MyDateUtil.formatWithPattern(date,"yyyy-MM-dd HH:mm:ss");
                    visitTimeView.setTextContent(visitTime);
                }
                if (requestCode == 4 && intent != null){//所属机构
                    CustomerDialog customerDialog = (CustomerDialog) intent.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                    // The chosen entry's id becomes the organization code that save sends; its
                    // name updates both the record and the visible row.
                    person.setBlongOrgCode(customerDialog.getId());
                    person.setBlongOrgName(customerDialog.getName());
                    blongOrgNameView.setTextContent(customerDialog.getName());
                }
            }
        }
    }
}
