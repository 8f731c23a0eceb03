/*
 * Edits one key department of the current customer. onCreate takes the department from the base
 * params, and onCreateView fills the fields from it before it applies the form's dynamic titles
 * and visibility. The manager and director buttons open a member-picking dialog targeted at this
 * fragment. The dialog's request code equals its choice number, so onActivityResult knows which
 * field receives the picked name. The save menu item posts the original id and orgCode with the
 * current field texts. A result of "1" finishes the host activity with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.SimpleDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.DynamicConfigLab;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.CustomerRelationKeyDepartment;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;

public class CustomerRelationDepartmentInfoEditFragment extends BaseFragment{
    protected static final String className = CustomerRelationDepartmentInfoEditFragment.class.getName();
    /**
     * Record being edited. It is set in onCreate and must exist before onCreateView runs
     * fillViews; saveInfo sends its id and orgCode back unchanged.
     */
    private CustomerRelationKeyDepartment.DepartMentList department;
    private EditText orgNameEdit, managerNameEdit, directorNameEdit, dutyDescriptEdit;
    private ImageView managerButton, directorButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.customerRelationDepartment);
        // The cast requires the base params item to be a DepartMentList; any other type throws
        // ClassCastException here.
        department= (CustomerRelationKeyDepartment.DepartMentList) mBaseParams.getItem();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_relation_department_info_edit, container, false);
        orgNameEdit = (EditText) view.findViewById(R.id.et_orgName);
        managerNameEdit = (EditText) view.findViewById(R.id.et_managerName);
        managerButton = (ImageView) view.findViewById(R.id.iv_select_manager);
        directorNameEdit = (EditText) view.findViewById(R.id.et_directorName);
        directorButton = (ImageView) view.findViewById(R.id.iv_select_director);
        dutyDescriptEdit = (EditText) view.findViewById(R.id.et_dutyDescript);
        // The fields are populated before the dynamic configuration is applied to the same
        // inflated view.
        fillViews();
        // Configuration is looked up by the form name held in a string resource, then applied to
        // titles and visibility within this view.
        DynamicConfigLab dynamicConfigLab  = DynamicConfigLab.getInstance(mActivity,getString(R.string.formCustomerRelationDepartmentInfoEdit));
        dynamicConfigLab.applyTitles(view);
        dynamicConfigLab.applyVisibility(view);
        return view;
    }

    private void fillViews() {
        orgNameEdit.setText(department.getOrgName());
        managerNameEdit.setText(department.getManagerName());
        managerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choice 1 also becomes the request code, so the picked member's name lands in the
                // manager field.
                showSelectDialog(1);
            }
        });
        directorNameEdit.setText(department.getDirectorName());
        directorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choice 0 routes the picked member's name to the director field.
                showSelectDialog(0);
            }
        });
        dutyDescriptEdit.setText(department.getDutyDescript());
    }

    // 0/1: pick director/manager; 3/4: confirm clearing director/manager
    private void showSelectDialog(int choice) {
        // Using the host activity's support fragment manager together with setTargetFragment lets
        // the dialog report back through this fragment's onActivityResult.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DialogFragment dialog;
        switch (choice) {
            case 0:
                // Director and manager use the same dialog class; only the request code set below
                // tells them apart.
                dialog = new CustomerMemberDialogFragment();
                break;
            case 1:
                dialog = new CustomerMemberDialogFragment();
                break;
            case 3:
                // Both clear-confirmations share the same texts; request code 3 or 4 decides
                // whether the director or the manager field is affected.
                dialog = SimpleDialogFragment.newInstance(R.string.confirmDeleteTitle, R.string.confirmDeleteContent,0, R.string.confirmDeleteOk);
                break;
            case 4:
                dialog = SimpleDialogFragment.newInstance(R.string.confirmDeleteTitle, R.string.confirmDeleteContent,0, R.string.confirmDeleteOk);
                break;
            default:
                // Unlisted choices, such as 2, show nothing and leave the fields untouched.
                return;
        }
        // The request code equals the choice, and this pairing is what the switch in
        // onActivityResult relies on.
        dialog.setTargetFragment(this, choice);
        dialog.show(fm, "");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_save,menu);
        // menu_save also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_item_save, R.id.item_save, R.id.action_save, R.id.action_delete, R.id.save,
                R.id.menuItemSave);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the host activity and the save item starts the upload; both cases still fall
        // through to the superclass handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.menu_item_save_assess:
                saveInfo();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the save request from the stored department, the edited field texts and the customer
     * name and id from shared preferences, then posts it through the host activity's volleyPost.
     */
    private void saveInfo() {
        MyUtils.showProgressDefault(getActivity());
        String url=ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rCustomerOrgList/save_andriod.ht");
        HashMap<String, String> params = new HashMap<>();
        // The customer name defaults to null and the customer id to an empty string when the
        // preferences hold no value.
        String customerName=SharedPreferencesUtil.readString(getActivity(),"CUSTOMER_NAME",null);
        String customerId=SharedPreferencesUtil.readString(getActivity(),"CUSTOMER_ID","");
        params.put("id",department.getId());
        params.put("orgCode",department.getOrgCode());
        params.put("orgName",orgNameEdit.getText().toString());
        params.put("dutyDescript",dutyDescriptEdit.getText().toString());
        params.put("customerName",customerName);
        params.put("customerId",customerId);
        // Only the manager name is trimmed; the other texts are sent exactly as typed.
        params.put("managerName",managerNameEdit.getText().toString().trim());
        params.put("directorName",directorNameEdit.getText().toString());
        MyUtils.showProgressDefault(getActivity());

        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                try {
                    MyUtils.dismissProgress();
                    // A null parse result or a missing result field counts as a parsing error, so
                    // the result.equals calls below never see null.
                    SuccessMessage successMessage=new Gson().fromJson(response,SuccessMessage.class);
                    if (successMessage==null||successMessage.getResult()==null){
                        ToastUtil.showResToast(R.string.parsingError);
                        return;
                    }
                    String result=successMessage.getResult();
                    // "0" shows the server's own message, while "1" sets RESULT_OK and closes the
                    // screen so the launching screen can see the save succeeded. Any other value
                    // does nothing beyond dismissing the progress indicator.
                    if (result.equals("0")){
                        ToastUtil.showToast(successMessage.getMessage());
                    }else if (result.equals("1")){
                        ToastUtil.showResToast(R.string.success);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtil.showResToast(R.string.parsingError);
                }

            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled, so a cancelled dialog leaves both fields as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // The picked member arrives as a serializable CustomerDialog under the
                    // extra_value key, and only its name is shown.
                    CustomerDialog director= (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                    directorNameEdit.setText(director.getName());
                    break;
                case 1:
                    CustomerDialog manager= (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                    managerNameEdit.setText(manager.getName());
                    break;
                case 3:
                    // EXTRA_CHOICE defaults to 1, which reopens the director picker:
                    // showSelectDialog(0) opens the member dialog with request code 0. Any other
                    // value clears the director field.
                    int choice = data.getIntExtra("com.velvenor.managebuilding.EXTRA_CHOICE", 1);
                    if (choice == 1) {
                        showSelectDialog(0);
                    } else {
                        directorNameEdit.setText("");
                    }
                    break;
                case 4:
                    // This mirrors case 3 for the manager: choice 1 reopens the picker with
                    // request code 1, and anything else empties the manager field.
                    choice = data.getIntExtra("com.velvenor.managebuilding.EXTRA_CHOICE", 1);
                    if (choice == 1) {
                        showSelectDialog(1);
                    } else {
                        managerNameEdit.setText("");
                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
