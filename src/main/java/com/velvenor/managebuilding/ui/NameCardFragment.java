/*
 * The card becomes a contact through two activity results in a row. Save opens the customer
 * picker. The picker's result, together with the fields read at that moment, builds a
 * DepartmentPerson that prefills the add-person screen. When that screen returns OK, the host
 * activity finishes with OK. This fragment sends nothing to a server itself. The fields are read
 * only when the customer result arrives, so edits made before then are included.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CustomerPersonParams;
import com.velvenor.managebuilding.entity.CustomerRelationDepPerson;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

/**
 * Business card ("名片扫描", menu code 49): the card's person, company, duty, phone, mail and address
 * are entered, the company is matched to a shareable customer through the name-card customer
 * picker (CustomerListChooseActivity with from 1), and the card is then saved as a contact person
 * of that customer through the staff add screen, prefilled with the card.
 */
public class NameCardFragment extends BaseFragment {
    /**
     * The two request codes tell the picker's result apart from the add-person screen's result in
     * onActivityResult.
     */
    private static final int REQUEST_CUSTOMER = 1;
    private static final int REQUEST_ADD_PERSON = 2;
    private EditText staffNameEdit;
    private EditText companyEdit;
    private EditText dutyEdit;
    private EditText phoneEdit;
    private EditText mailEdit;
    private EditText addressEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom("名片扫描");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_name_card, container, false);
        staffNameEdit = (EditText) view.findViewById(R.id.et_card_name);
        companyEdit = (EditText) view.findViewById(R.id.et_card_company);
        dutyEdit = (EditText) view.findViewById(R.id.et_card_duty);
        phoneEdit = (EditText) view.findViewById(R.id.et_card_phone);
        mailEdit = (EditText) view.findViewById(R.id.et_card_mail);
        addressEdit = (EditText) view.findViewById(R.id.et_card_address);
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
        // This is the only item of menu_save left visible here.
        if (item.getItemId() == R.id.menu_item_save) {
            // The person's name is required; the company name prefills the customer search.
            if (TextUtils.isEmpty(staffNameEdit.getText().toString().trim())) {
                ToastUtil.showResToast(R.string.tipStaffNameEditBlank);
            } else {
                // The 1 selects the picker's name-card mode. An empty company field passes an
                // empty search text.
                startActivityForResult(CustomerListChooseActivity.newIntent(getActivity(), 1,
                        companyEdit.getText().toString().trim()), REQUEST_CUSTOMER);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or add screen leaves this screen as it was, so the user can try
        // again.
        if (resultCode == Activity.RESULT_OK) {
            // data carries the chosen customer; without it no person can be built.
            if (requestCode == REQUEST_CUSTOMER && data != null) {
                // The card becomes a new contact person of the chosen customer.
                CustomerRelationDepPerson.DepartmentPerson person = new CustomerRelationDepPerson.DepartmentPerson();
                person.setStaffName(staffNameEdit.getText().toString().trim());
                person.setDutyDescript(dutyEdit.getText().toString().trim());
                person.setContactNum(phoneEdit.getText().toString().trim());
                person.setContactMail(mailEdit.getText().toString().trim());
                person.setHomeAddress(addressEdit.getText().toString().trim());
                // The customerId and customerName extras come from the picker and tie the new
                // person to that customer.
                person.setBlongCustomerCode(data.getStringExtra("customerId"));
                person.setBlongCustomerName(data.getStringExtra("customerName"));
                CustomerPersonParams params = new CustomerPersonParams();
                params.setItem(person);
                // The person travels inside CustomerPersonParams; the add screen's OK comes back
                // under REQUEST_ADD_PERSON.
                BaseVolleyActivity.newInstance(this, CustomerRelationAddPersonActivity.class, params,
                        REQUEST_ADD_PERSON);
            } else if (requestCode == REQUEST_ADD_PERSON) {
                // Once the person is added, the whole card flow ends and the opener receives OK.
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
        }
        // Called for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
