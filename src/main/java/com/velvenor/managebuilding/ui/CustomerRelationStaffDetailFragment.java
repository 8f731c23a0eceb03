/*
 * Shows one customer-relation staff contact in labelled fields and, unless opened read-only, lets
 * the user who registered the record edit or delete it. The factory create packs the person and a
 * read-only flag into arguments; onCreate unpacks them, and onCreateView fills the views before
 * applying the dynamic title and visibility config. Both actions come back through
 * onActivityResult. The edit screen returns an updated person on request code 0, and the confirm
 * dialog reports on its tag as the request code. A successful delete or status change posts to the
 * server, sets RESULT_OK on the host activity and finishes it so the caller can reload.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.DynamicConfigLab;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerRelationDepPerson;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineView;

import java.util.HashMap;

public class CustomerRelationStaffDetailFragment extends BaseFragment {
    protected static final String logTag = CustomerRelationStaffDetailFragment.class.getName();
    private TextView staffNoView;
    private TextView staffNameView;
    private SingleLineView genderView;
    private SingleLineView contactNumView;
    private SingleLineView weChatCodeView;
    private SingleLineView customerNameView;
    private SingleLineView orgNameView;
    private SingleLineView contactMailView;
    private SingleLineView dutyDescriptView;
    private SingleLineView birthDateView;
    private SingleLineView homeAreaView;
    private SingleLineView homeAddressView;
    private SingleLineView graduateCollegeView;
    private SingleLineView hobbyView;
    private SingleLineView visitTimeView;
    private SingleLineView personalNeedView;
    private SingleLineView familyRelationView;
    private SingleLineView explainRemarkView;
    private SingleLineView regStaffNameView;
    private SingleLineView regDateView;
    /**
     * The record on screen. It is set from the arguments in onCreate and replaced when the edit
     * screen returns, so the menu actions read whichever copy was stored last.
     */
    private CustomerRelationDepPerson.DepartmentPerson person;
    /**
     * Host activity, cast once in onCreate. It performs the network posts and is the context for
     * the dynamic config.
     */
    private BaseVolleyActivity volleyActivity;
    private boolean readOnly;
    /**
     * Status taken once from the argument in onCreate, and empty when no person was passed.
     * changeDataStatus toggles against this value.
     */
    private String dataStatus;
    /**
     * Request parameters for deleteStaff, rebuilt as a new map on each call.
     */
    HashMap<String, String> requestParams;

    /**
     * Builds the fragment with its arguments. These keys must match the ones read in onCreate and
     * the extras the list screen puts on its intent.
     */
    public static Fragment create(CustomerRelationDepPerson.DepartmentPerson member, boolean readOnly) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.extra_value", member);
        args.putBoolean("com.velvenor.managebuilding.ui.EXTRA_READ_ONLY", readOnly);
        CustomerRelationStaffDetailFragment fragment = new CustomerRelationStaffDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is assembled from two string resources, the staff title and the contacts
        // title.
        setTitleCustom(MyStringUtil.getStringResources(new int[]{R.string.title_customerRelation_staff, R.string.title_contacts}));
        person = (CustomerRelationDepPerson.DepartmentPerson) getArguments().getSerializable("com.velvenor.managebuilding.ui.extra_value");
        readOnly = getArguments().getBoolean("com.velvenor.managebuilding.ui.EXTRA_READ_ONLY", false);
        // A missing person leaves dataStatus empty, which changeDataStatus treats like any status
        // that is not "publish".
        dataStatus = person != null ? person.getDataStatus() : "";
        // The cast requires the host to extend BaseVolleyActivity; any other host throws
        // ClassCastException here.
        volleyActivity = (BaseVolleyActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_relation_staff_detail, parent, false);

        staffNoView = (TextView) view.findViewById(R.id.fragmentCustomerRelationStaffDetail_tv_staffNo);
        staffNameView = (TextView) view.findViewById(R.id.fragmentCustomerRelationStaffDetail_tv_staffName);
        genderView = (SingleLineView) view.findViewById(R.id.fragmentCustomerRelationStaffDetail_tv_staffGender);
        contactNumView = (SingleLineView) view.findViewById(R.id.fragmentCustomerRelationStaffDetail_tv_contactNum);
        weChatCodeView = (SingleLineView) view.findViewById(R.id.fragmentCustomerRelationKeyPersonDetail_tv_wxcode);
        customerNameView = (SingleLineView) view.findViewById(R.id.fragmentCustomerRelationKeyPersonDetail_tv_customerLongName);
        orgNameView = (SingleLineView) view.findViewById(R.id.fragmentCustomerRelationKeyPersonDetail_tv_departmentName);
        contactMailView = (SingleLineView) view.findViewById(R.id.fragmentCustomerRelationStaffDetail_tv_contactMail);
        dutyDescriptView = (SingleLineView) view.findViewById(R.id.fragmentCustomerRelationStaffDetail_tv_dutyDescript);
        birthDateView = (SingleLineView) view.findViewById(R.id.fragmentCustomerRelationStaffDetail_tv_birthDate);
        homeAreaView = (SingleLineView) view.findViewById(R.id.fragmentCustomerRelationStaffDetail_tv_homeArea);
        homeAddressView = (SingleLineView) view.findViewById(R.id.fragmentCustomerRelationStaffDetail_tv_homeAddress);
        graduateCollegeView = (SingleLineView) view.findViewById(R.id.fragmentCustomerRelationStaffDetail_tv_graduateCollege);
        hobbyView = (SingleLineView) view.findViewById(R.id.fragmentCustomerRelationStaffDetail_tv_hobby);
        visitTimeView = (SingleLineView) view.findViewById(R.id.fragmentCustomerRelationStaffDetail_tv_visitTime);
        personalNeedView = (SingleLineView) view.findViewById(R.id.fragmentCustomerRelationStaffDetail_tv_personalNeed);
        familyRelationView = (SingleLineView) view.findViewById(R.id.fragmentCustomerRelationStaffDetail_tv_familyRelation);
        explainRemarkView = (SingleLineView) view.findViewById(R.id.fragmentCustomerRelationStaffDetail_tv_explainRemark);
        regStaffNameView = (SingleLineView) view.findViewById(R.id.fragmentCustomerRelationKeyPersonDetail_tv_regStaffName);
        regDateView = (SingleLineView) view.findViewById(R.id.fragmentCustomerRelationKeyPersonDetail_tv_regDate);
        // Fill the fields first, then let the customer-relation config set the labels and
        // visibility on the same inflated view.
        showPerson(person);
        DynamicConfigLab lab = DynamicConfigLab.getInstance(volleyActivity, getString(R.string.configTagCustomerRelation));
        lab.applyTitles(view);
        lab.applyVisibility(view);
        return view;
    }

    /**
     * Copies each field of the person into its view. With a null person nothing is written and the
     * layout's default text stays.
     */
    private void showPerson(CustomerRelationDepPerson.DepartmentPerson person) {
        if (person != null) {
            staffNoView.setText(person.getStaffNo());
            staffNameView.setText(person.getStaffName());
            genderView.setTextContent(person.getStaffGender());
            contactNumView.setTextContent(person.getContactNum());
            weChatCodeView.setTextContent(person.getWeChatCode());
            customerNameView.setTextContent(person.getBlongCustomerName());
            orgNameView.setTextContent(person.getBlongOrgName());
            contactMailView.setTextContent(person.getContactMail());
            dutyDescriptView.setTextContent(person.getDutyDescript());
            birthDateView.setTextContent(person.getBirthDate());
            homeAreaView.setTextContent(person.getHomeArea());
            homeAddressView.setTextContent(person.getHomeAddress());
            graduateCollegeView.setTextContent(person.getGraduateCollege());
            hobbyView.setTextContent(person.getPersonalHobby());
            visitTimeView.setTextContent(person.getVisitTime());
            personalNeedView.setTextContent(person.getPersonalNeed());
            familyRelationView.setTextContent(person.getFamilyRelation());
            explainRemarkView.setTextContent(person.getExplainRemark());
            regStaffNameView.setTextContent(person.getRegStaffName());
            regDateView.setTextContent(person.getRegDate());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Read-only screens get no edit or delete items.
        if (!readOnly) {
            inflater.inflate(R.menu.menu_delete_edit, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The creator check runs before the switch for every item, home included. It compares the
        // record's registering staff id with the logged-in user.
        String userId = person.getRegStaffId();
        boolean currentToAdd = CurrentUser.newInstance(getActivity()).isCreater(userId);
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation closes the whole host activity rather than popping a fragment.
                getActivity().finish();
                break;
            case R.id.menuDeleteEdit_itemEdit:
                // Only the registering user may edit. Others get a toast, and returning true
                // consumes the event without reaching super.
                if (!currentToAdd) {
                    Toast.makeText(getActivity(), R.string.can_not_edit, Toast.LENGTH_SHORT).show();
                    return true;
                }
                Intent intent = new Intent(getActivity(), CustomerRelationStaffDetailEditActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.extra_value", person);
                // Request code 0 routes the edited person back through onActivityResult.
                startActivityForResult(intent, 0);
                break;
            case R.id.menuDeleteEdit_itemDelete:
                if (!currentToAdd) {
                    Toast.makeText(getActivity(), R.string.can_not_edit, Toast.LENGTH_SHORT).show();
                    return true;
                }
                // Tag 2 opens the delete confirmation. When confirmed, the dialog reports back
                // with request code 2, which leads to deleteStaff.
                showConfirmDialog(2);
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Toggles the record between "publish" and "newback": a published record becomes "newback",
     * and any other value, including empty, becomes "publish".
     */
    private void changeDataStatus() {
        MyUtils.showProgressDefault(getActivity());
        String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rCustomerStaffList/changeDataStatus.ht");
        HashMap<String, String> params = new HashMap<>();
        // The id is sent wrapped in single quotes, so an id of 42 is posted as '42'.
        params.put("ids", "'" + person.getId() + "'");
        if ("publish".equalsIgnoreCase(dataStatus)) {
            params.put("dataStatus", "newback");
        } else {
            params.put("dataStatus", "publish");
        }
        volleyActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                try {
                    LogUtil.logWarnTagged(logTag, "response=" + response);
                    // Progress is dismissed before parsing, so it closes even when the JSON is
                    // malformed and the catch branch runs.
                    MyUtils.dismissProgress();
                    Gson gson = new Gson();
                    SuccessMessage successMessage = gson.fromJson(response, SuccessMessage.class);
                    if (successMessage != null && successMessage.getResult() != null) {
                        String result = successMessage.getResult();
                        // "0" means failure and "1" means success. Any other result shows no toast
                        // and leaves the screen open.
                        if (result.equals("0")) {
                            Toast.makeText(getActivity(), R.string.saveFailed, Toast.LENGTH_SHORT).show();
                        } else if (result.equals("1")) {
                            Toast.makeText(getActivity(), R.string.saveSuccess, Toast.LENGTH_SHORT).show();
                            // RESULT_OK tells the launching list screen to reload before this
                            // activity closes.
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.saveFailed, Toast.LENGTH_SHORT).show();

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), R.string.saveFailed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
    }

    /**
     * Tag 1 asks to confirm a status change and tag 2 asks to confirm a delete. Any other tag
     * returns without showing a dialog.
     */
    private void showConfirmDialog(int tag) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DialogFragment fragment = null;
        switch (tag) {
            case 1:
                fragment = BaseConfirmDialogFragment.newInstance(R.string.changeStatus);
                break;
            case 2:
                fragment = BaseConfirmDialogFragment.newInstance(R.string.delete);
                break;
            default:
                return;
        }
        // the tag comes back as request code in onActivityResult
        fragment.setTargetFragment(this, tag);
        fragment.show(fm, "");
    }


    /**
     * Posts the record id to the delete endpoint. Unlike changeDataStatus, the id is sent without
     * quotes.
     */
    private void deleteStaff() {
        MyUtils.showProgressDefault(getActivity());
        String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rCustomerStaffList/delStaffById_andriod.ht");
        String ids = person.getId();
        requestParams = new HashMap<>();
        requestParams.put("ids", ids);
        MyUtils.showProgressDefault(getActivity());
        volleyActivity.volleyPost(url, requestParams, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                try {
                    MyUtils.dismissProgress();
                    Gson gson = new Gson();
                    SuccessMessage message = gson.fromJson(response, SuccessMessage.class);
                    if (message != null && message.getResult() != null) {
                        String result = message.getResult();
                        if (result.equals("0")) {
                            // On failure the server's own message is shown as a long toast, not a
                            // fixed string.
                            ToastUtil.showLongToast(message.getMessage());
                        } else if (result.equals("1")) {
                            ToastUtil.showResToast(R.string.saveSuccess);

                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        ToastUtil.showResToast(R.string.saveFailed);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtil.showResToast(R.string.saveFailed);
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled results, such as backing out of the edit screen or declining the dialog, are
        // ignored.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 0:
                // The edit screen returns the updated person under a different extra key from the
                // one used to send it.
                person = (CustomerRelationDepPerson.DepartmentPerson) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_member");
                showPerson(person);
                // Sets RESULT_OK right away, so the list reloads even if the user then simply
                // backs out of this screen.
                getActivity().setResult(Activity.RESULT_OK);
                break;
            case 1:
                // Request code 1 comes from the change-status confirmation dialog.
                changeDataStatus();
                break;
            case 2:
                // Request code 2 comes from the delete confirmation dialog.
                deleteStaff();
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
