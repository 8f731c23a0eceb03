/*
 * Reuses CustomerContactActivity's intent handling but shows CustomerContactNoActionFragment in
 * place of CustomerContactFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CustomerContact;
import com.velvenor.managebuilding.entity.CustomerNeed;

public class CustomerContactCheckActivity extends CustomerContactActivity
{

    @Override
    protected Fragment createContactFragment(int type, String extraId,
                                             CustomerContact customerContact, CustomerNeed need)
    {
        // This fragment receives the same four intent values the parent reads.
        return CustomerContactNoActionFragment
                .newInstanceWithContact(customerContact, type, extraId, need);
    }
}
