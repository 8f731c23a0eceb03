/*
 * Shows a form for adding one staff member of a customer and sends it to the server, optionally
 * publishing the new record afterwards. initData picks the passed params and the item to prefill,
 * onCreateView binds the views and listeners, and initView copies the item into them. The save
 * menu item runs validateAndSave, which leads to saveStaff; a confirmed submit (request code 3)
 * saves with action 3, and on success publishRecord publishes the record. Picker dialogs report
 * back through onActivityResult, keyed by the number given to showDialog. recordId, created once
 * in onCreate, is the id used by both the save and the publish request.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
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
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.DynamicConfigLab;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.CustomerPersonParams;
import com.velvenor.managebuilding.entity.CustomerRelationDepPerson;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

public class CustomerRelationAddPersonFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Used as the log tag when the save parameters are logged.
     */
    protected static final String TAG = CustomerRelationAddPersonFragment.class.getName();
    /**
     * Per instance, so each new form starts with the default; it changes only when the radio
     * selection changes.
     */
    private String gender = "boy";
    private SingleLineViewNew contactNumView;
    private SingleLineViewNew dutyDescriptView;
    private SingleLineView blongCustomerNameView;

    private SingleLineViewNew birthDateView;
    private SingleLineViewNew homeAreaView;
    private SingleLineViewNew graduateCollegeView;
    private SingleLineView blongOrgNameView;
    /**
     * Holds a random UUID from onCreate onward, so a save and the publish that follows it name the
     * same record.
     */
    private String recordId = "";
    private SingleLineViewNew contactMailView;
    private SingleLineViewNew homeAddressView;
    private SingleLineViewNew personalHobbyView;
    private SingleLineViewNew personalNeedView;
    private SingleLineViewNew explainRemarkView;
    private SingleLineView weChatCodeView;
    private SingleLineViewNew familyRelationView;
    private SingleLineViewNew visitTimeView;
    private EditText staffNoEdit;
    private EditText staffNameEdit;
    /**
     * A "yyyy-MM-dd" string taken from the prefilled item or from the date picker, and sent as
     * birthDate.
     */
    private String birthDate;
    /**
     * A "yyyy-MM-dd HH:mm:ss" string taken from the prefilled item or from the time picker, and
     * sent as visitTime.
     */
    private String visitTime;
    /**
     * Its orgCode is sent as blongOrgCode and is replaced when an organisation is picked, so it
     * must be non-null after initData.
     */
    private CustomerPersonParams params;
    /**
     * The item that prefills the form and supplies blongCustomerCode on save.
     */
    private CustomerRelationDepPerson.DepartmentPerson departmentPerson;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(MyStringUtil.getStringResources(new int[]{R.string.staffInfo, R.string.add}));
        // The id is created once for each fragment creation, so repeated saves from this form
        // reuse it.
        recordId = UUID.randomUUID().toString();
    }

    @Override
    public void initData() {
        super.initData();
        // Falls back to an empty params object when the base params are missing or of another
        // type, so the later getOrgCode and setOrgCode calls always have a target.
        params = (mBaseParams instanceof CustomerPersonParams ? (CustomerPersonParams) mBaseParams : new CustomerPersonParams());
        // An empty item stands in when none was passed, so fillForm shows blanks and saveStaff can
        // still read a customer code.
        departmentPerson = (params.getItem() != null ? params.getItem() : new CustomerRelationDepPerson.DepartmentPerson());
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // fillForm writes into the views found in onCreateView, so those fields must already be
        // bound when this runs.
        fillForm(departmentPerson);
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customerrelation_person, container, false);
        staffNoEdit = (EditText) view.findViewById(R.id.staff_no_et);
        staffNameEdit = (EditText) view.findViewById(R.id.staff_name_et);
        RadioGroup genderGroup = (RadioGroup) view.findViewById(R.id.gender_group);
        contactNumView = (SingleLineViewNew) view.findViewById(R.id.contactNum);
        weChatCodeView = (SingleLineView) view.findViewById(R.id.weChatCode);
        blongCustomerNameView = (SingleLineView) view.findViewById(R.id.blongCustomerName);
        blongOrgNameView = (SingleLineView) view.findViewById(R.id.blongOrgName);
        // The picker opens with request code 4; onActivityResult then shows the chosen name and
        // stores its id as the org code.
        blongOrgNameView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(new CustomerRelationSuperDepartmentDialogFragment(), 4);

            }
        });
        contactMailView = (SingleLineViewNew) view.findViewById(R.id.contactMail);
        dutyDescriptView = (SingleLineViewNew) view.findViewById(R.id.dutyDescript);
        birthDateView = (SingleLineViewNew) view.findViewById(R.id.birthDate);
        homeAreaView = (SingleLineViewNew) view.findViewById(R.id.homeArea);
        homeAddressView = (SingleLineViewNew) view.findViewById(R.id.homeAddress);

        graduateCollegeView = (SingleLineViewNew) view.findViewById(R.id.graduateCollege);
        personalHobbyView = (SingleLineViewNew) view.findViewById(R.id.personalHobby);
        visitTimeView = (SingleLineViewNew) view.findViewById(R.id.visitTime);

        personalNeedView = (SingleLineViewNew) view.findViewById(R.id.personalNeed);
        familyRelationView = (SingleLineViewNew) view.findViewById(R.id.familyRelation);
        explainRemarkView = (SingleLineViewNew) view.findViewById(R.id.explainRemark);


        // Both date rows call this fragment's onClick, which tells them apart by the tag on the
        // clicked view.
        birthDateView.setOnClickContentListener(this);
        visitTimeView.setOnClickContentListener(this);
        // Only the two known radio ids change gender; any other id keeps the previous value.
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.boy_rb:
                        gender = "boy";
                        break;
                    case R.id.gril_rb:
                        gender = "gril";
                        break;
                    default:
                        break;
                }
            }
        });

        // Field titles and visibility come from the dynamic configuration looked up under the
        // code_staffList_add string.
        DynamicConfigLab lab = DynamicConfigLab.getInstance(mActivity, getString(R.string.code_staffList_add));
        lab.applyTitles(view);
        lab.applyVisibility(view);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save, menu);
        // menu_save also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_item_save_assess, R.id.item_save, R.id.action_save, R.id.action_delete,
                R.id.save, R.id.menuItemSave);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen without setting a result; save validates with status 2, which
        // posts directly without a confirmation dialog. Every item still goes on to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;

            case R.id.menu_item_save:
                validateAndSave(2);
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The staff name is required, and the email is optional but must pass isEmail when given.
     * Status 2 then saves at once, status 3 first asks for confirmation through dialog 3, and any
     * other value does nothing. For example, name "A" with an empty email saves, while name "A"
     * with email "x@" only shows the invalid-mail toast.
     */
    private void validateAndSave(int expectStatus) {
        String email = contactMailView.getTextContent().trim();
        if (TextUtils.isEmpty(staffNameEdit.getText().toString().trim())) {
            Toast.makeText(getActivity(), R.string.tipStaffNameEditBlank, Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(email)) {
            if (2 == expectStatus) {
                saveStaff(2);
            } else if (3 == expectStatus) {
                showDialog(3, null);
            }
            return;
        }
        if (!MyUtils.isEmail(email)) {
            Toast.makeText(getActivity(), R.string.tipMailNotLegal, Toast.LENGTH_SHORT).show();
            return;
        }
        if (2 == expectStatus) {
            saveStaff(2);
        } else if (3 == expectStatus) {
            showDialog(3, null);
        }
    }

    /**
     * Collects the form into request parameters and posts them. On result "1", action 2 shows
     * success, sets RESULT_OK and finishes the activity, while action 3 goes on to publishRecord.
     * Result "0", a missing message or result, or malformed JSON shows the save-failure toast; any
     * other result string shows nothing.
     */
    private void saveStaff(final int action) {
        MyUtils.showProgressDefault(getActivity());
        String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rCustomerStaffList/save_andriod.ht");
        String staffNo = staffNoEdit.getText().toString();
        String staffName = staffNameEdit.getText().toString();
        String staffGender = "";
        // The internal gender token is sent as the matching localized string; a token that matches
        // neither branch sends an empty string.
        if (gender.equalsIgnoreCase("boy")) {
            staffGender = getResources().getString(R.string.boy);
        } else if (gender.equalsIgnoreCase("gril")) {
            staffGender = getResources().getString(R.string.gril);
        }
        String contactNum = contactNumView.getTextContent();
        String weChatCode = weChatCodeView.getTextContent();
        String contactMail = contactMailView.getTextContent();
        String dutyDescript = dutyDescriptView.getTextContent();
        ParamsNotEmpty params = new ParamsNotEmpty();
        // The fragment's UUID, not an id from the prefilled item, identifies the record.
        params.putParam("id", recordId);

        params.putParam("staffNo", staffNo);
        params.putParam("staffName", staffName);
        params.putParam("staffGender", staffGender);
        params.putParam("contactNum", contactNum);
        params.putParam("weChatCode", weChatCode);
        params.putParam("contactMail", contactMail);
        params.putParam("dutyDescript", dutyDescript);
        // birthDate and visitTime start from the item shown by fillForm and are replaced when a
        // date is picked.
        params.putParam("birthDate", birthDate);
        params.putParam("homeArea", homeAreaView.getTextContent().trim());
        params.putParam("homeAddress", homeAddressView.getTextContent().trim());
        params.putParam("graduateCollege", graduateCollegeView.getTextContent().trim());
        params.putParam("personalHobby", personalHobbyView.getTextContent().trim());
        params.putParam("visitTime", visitTime);
        params.putParam("personalNeed", personalNeedView.getTextContent().trim());
        params.putParam("familyRelation", familyRelationView.getTextContent().trim());
        params.putParam("explainRemark", explainRemarkView.getTextContent().trim());

        params.putParam("blongCustomerName", blongCustomerNameView.getTextContent());
        params.putParam("blongOrgName", blongOrgNameView.getTextContent());
        // The customer code comes from the prefilled item, but the org code comes from params,
        // which the organisation picker may have changed.
        params.putParam("blongCustomerCode", departmentPerson.getBlongCustomerCode());
        params.putParam("blongOrgCode", this.params.getOrgCode());
        LogUtil.logWarnTagged(TAG, "params=" + params.toString());
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                try {
                    LogUtil.logWarn("response=" + response);
                    // The progress indicator is dismissed before parsing, so it closes even when
                    // the body turns out to be malformed.
                    MyUtils.dismissProgress();
                    // Gson returns null for an empty body, which the check below treats as a
                    // failure.
                    SuccessMessage message = new Gson().fromJson(response, SuccessMessage.class);
                    if (message != null && message.getResult() != null) {
                        String result = message.getResult();
                        // The result is compared as a string, so only exactly "0" or "1" is acted
                        // on.
                        if (result.equals("0")) {
                            ToastUtil.showResToast(R.string.saveFail);
                        } else if (result.equals("1")) {
                            if (2 == action) {
                                ToastUtil.showResToast(R.string.saveSuccess);
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            } else if (3 == action) {
                                publishRecord();
                            }

                        }
                    } else {
                        ToastUtil.showResToast(R.string.saveFail);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtil.showResToast(R.string.saveFail);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    /**
     * Marks the saved record as published. It is reached only after a save with action 3 returned
     * "1", and it refers to that record by recordId.
     */
    private void publishRecord() {
        MyUtils.showProgressDefault(getActivity());
        String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rCustomerStaffList/changeDataStatus.ht");
        HashMap<String, String> params = new HashMap<>();
        // The id is wrapped in single quotes inside the ids value, as the server receives it.
        params.put("ids", "'" + recordId + "'");
        params.put("dataStatus", "publish");
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                try {

                    MyUtils.dismissProgress();
                    SuccessMessage message = new Gson().fromJson(response, SuccessMessage.class);
                    if (message != null && message.getResult() != null) {
                        String result = message.getResult();
                        // Handles the response the same way as the save: "1" shows success, sets
                        // RESULT_OK and finishes, and a failure or malformed body shows the
                        // save-failure toast.
                        if (result.equals("0")) {
                            Toast.makeText(getActivity(), R.string.saveFail, Toast.LENGTH_SHORT).show();
                        } else if (result.equals("1")) {
                            Toast.makeText(getActivity(), R.string.saveSuccess, Toast.LENGTH_SHORT).show();
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.saveFail, Toast.LENGTH_SHORT).show();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), R.string.saveFail, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only an Integer tag equal to one of the two date row ids is acted on. The row's current
        // text is parsed so that the picker opens on the date already shown.
        if (v.getTag() instanceof Integer) {
            switch ((Integer) v.getTag()) {
                case R.id.birthDate:
                    showDialog(0, MyDateUtil.parseFlexible(birthDateView.getTextContent()));
                    break;
                case R.id.visitTime:
                    showDialog(1, MyDateUtil.parseFlexible(visitTimeView.getTextContent()));
                    break;
            }
        }
    }

    /**
     * @param source 选择状态
     * @param date   时间参数
     */
    @SuppressWarnings("unchecked")
    public void showDialog(int source, Date date) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DialogFragment dialog = null;
        switch (source) {
            case 0:
                dialog = BaseYMDTimeDialogFragment.newInstance(date);
                break;
            case 1:
                dialog = WorkProgressTimeDialogFragment.createWithStartDate(date, R.string.startTime);
                break;
            case 3:
                dialog = BaseConfirmDialogFragment.newInstance(R.string.subFor);
                break;
            default:
                break;
        }
        if (dialog != null) {
            // The source number becomes the request code, so the dialog's result returns to
            // onActivityResult under the same number; a source with no matching case leaves dialog
            // null and nothing is shown.
            dialog.setTargetFragment(this, source);
            dialog.show(fm, "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled dialog, leave the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0 && data != null) {
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                // Keeps only the year, month and day. The field and the view are updated together,
                // so what is shown is what gets saved.
                birthDate = MyDateUtil.formatWithPattern(date, "yyyy-MM-dd");
                birthDateView.setTextContent(birthDate);
            } else if (requestCode == 1 && data != null) {
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                // Keeps the full time of day down to seconds, unlike the birth date.
                visitTime = MyDateUtil.formatWithPattern(date, "yyyy-MM-dd HH:mm:ss");
                visitTimeView.setTextContent(visitTime);
            } else if (requestCode == 4 && data != null) {
                CustomerDialog dialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                // The name is shown and the id becomes the org code that saveStaff sends as
                // blongOrgCode.
                blongOrgNameView.setTextContent(dialog.getName());
                params.setOrgCode(dialog.getId());
            }
            // The confirmation result carries no data, so it is checked outside the data != null
            // chain; saving with action 3 goes on to publish when the save succeeds.
            if (requestCode == 3) {
                saveStaff(3);
            }
        }
    }

    /**
     * Copies the passed item into the views and into the birthDate and visitTime fields sent on
     * save.
     */
    private void fillForm(CustomerRelationDepPerson.DepartmentPerson departmentPerson) {
        // initData makes the passed item non-null, so the check matters only for other callers.
        if (departmentPerson != null) {
            staffNoEdit.setText(departmentPerson.getStaffNo());
            staffNameEdit.setText(departmentPerson.getStaffName());
            contactNumView.setTextContent(departmentPerson.getContactNum());
            weChatCodeView.setTextContent(departmentPerson.getWeChatCode());
            blongCustomerNameView.setTextContent(departmentPerson.getBlongCustomerName());
            blongOrgNameView.setTextContent(departmentPerson.getBlongOrgName());
            contactMailView.setTextContent(departmentPerson.getContactMail());
            dutyDescriptView.setTextContent(departmentPerson.getDutyDescript());
            // The date fields are set together with their views, so an unchanged date is still
            // sent on save.
            birthDate = departmentPerson.getBirthDate();
            birthDateView.setTextContent(departmentPerson.getBirthDate());
            homeAreaView.setTextContent(departmentPerson.getHomeArea());
            homeAddressView.setTextContent(departmentPerson.getHomeAddress());
            graduateCollegeView.setTextContent(departmentPerson.getGraduateCollege());
            personalHobbyView.setTextContent(departmentPerson.getPersonalHobby());
            visitTime = departmentPerson.getVisitTime();
            visitTimeView.setTextContent(departmentPerson.getVisitTime());
            personalNeedView.setTextContent(departmentPerson.getPersonalNeed());
            familyRelationView.setTextContent(departmentPerson.getFamilyRelation());
            explainRemarkView.setTextContent(departmentPerson.getExplainRemark());
        }
    }
}
