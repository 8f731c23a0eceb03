/*
 * Hosts a contact fragment built from four intent extras and keeps the latest CustomerNeed that
 * the fragment reports back. createFragment reads the extras and hands them to
 * createContactFragment, which subclasses override to supply a different fragment.
 * onCustomerNeedChanged stores the reported need and passes it to CustomerContactListFragment
 * through a static setter.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CustomerContact;
import com.velvenor.managebuilding.entity.CustomerNeed;

public class CustomerContactActivity extends SingleFragmentActivity implements
        CustomerContactFragment.CallBack
{
    private CustomerNeed need;

    @Override
    protected Fragment createFragment()
    {
        // The type falls back to 0 when the intent carries no EXTRA_TYPE.
        int type = getIntent().getIntExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE", 0);
        String extraId = getIntent().getStringExtra("com.velvenor.managebuilding.ui.EXTRA_NEED_ID");
        CustomerContact customerContact = (CustomerContact) getIntent()
                .getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_CONSTOMER_CONTACT");
        need = (CustomerNeed) getIntent()
                .getSerializableExtra("com.velvenor.managebuilding.ui.CustomerContactFragment.EXTRA_CUSTOMER_NEED");

        return createContactFragment(type, extraId, customerContact, need);
    }

    protected Fragment createContactFragment(int type, String extraId,
                                             CustomerContact customerContact, CustomerNeed need)
    {
        return CustomerContactFragment.newInstance(customerContact, type, extraId, need);
    }

    @Override
    public void onCustomerNeedChanged(CustomerNeed need)
    {
        this.need = need;
        // The setter is static, so the need is set on the class rather than on any one fragment
        // instance.
        CustomerContactListFragment.setCustomerNeed(this.need);
    }
}
