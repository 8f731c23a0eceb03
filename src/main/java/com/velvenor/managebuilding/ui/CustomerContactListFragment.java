/*
 * Shows a paged list of customer contacts for one customer need, fetched from the server by the
 * need's id. onCreate settles which need and id this instance uses before the base class sets
 * itself up. getparameters sends that id, and resolveResponse parses each page and passes it to
 * appendContacts, which fills one list shared with the adapter. A row tap or the add item opens
 * the screen from getActivityClass with request code 3, and any OK result reloads from the first
 * page. Subclasses change the target screen, the adapter, the URL and the menu by overriding these
 * hooks.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CustomerContactAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CustomerContact;
import com.velvenor.managebuilding.entity.CustomerContactOriginal;
import com.velvenor.managebuilding.entity.CustomerNeed;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomerContactListFragment extends BaseListFragment {
    /**
     * This field is static, so every instance shares one need. setCustomerNeed sets it, an
     * instance created without arguments copies it in onCreate, and the list of the same need
     * takes it on an OK result.
     */
    private static CustomerNeed customerNeed;
    /**
     * The need this instance shows and forwards to the contact screen. It is never null once
     * onCreate has run.
     */
    private CustomerNeed currentNeed;
    /**
     * The list backing the adapter, changed in place so the adapter sees every new page without
     * being rebuilt.
     */
    protected ArrayList<CustomerContact> contacts;
    private CustomerContactAdapter adapter;
    /**
     * The id sent as "customerNeedId". After onCreate it is never null: it is "" when neither the
     * need nor the arguments supply one.
     */
    private String customerNeedId;

    @Override
    public void initData()
    {
        super.initData();
        // Paging lets appendContacts tell the first page, which replaces the rows, from later
        // pages, which add to them.
        setIsPaging(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The static need is only the default. Arguments override it, and a missing need key
        // yields null there, which falls through to an empty CustomerNeed.
        currentNeed = customerNeed;
        if (getArguments() != null)
        {
            currentNeed = (CustomerNeed) getArguments()
                    .getSerializable("com.velvenor.managebuilding.ui.CustomerContactListFragment.EXTRA_CUSTOMER_NEED");
        }
        if (currentNeed == null)
        {
            currentNeed = new CustomerNeed();
        }
        customerNeedId = currentNeed.getId();
        // A fragment made by newInstanceById has no need, so its list goes by the id it was given.
        if (customerNeedId == null && getArguments() != null)
        {
            customerNeedId = getArguments().getString("com.velvenor.managebuilding.ui.CUSTOMER_ID");
        }
        if (customerNeedId == null)
        {
            customerNeedId = "";
        }
        // All fields are filled before the base setup runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.customer_contact);
    }

    @Override
    public void onListItemClick(ListView listView, View v, int position, long id)
    {
        // The code treats position 0 as a header row, so a tap on position 1 reads adapter item 0.
        Intent intent = new Intent(getActivity(), getActivityClass());
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_CONSTOMER_CONTACT",
                ((CustomerContactAdapter) getListAdapter()).getItem(position - 1));
        // Type 0 goes with an existing contact. The add item sends 2 together with the need id
        // instead.
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE", 0);
        intent.putExtra("com.velvenor.managebuilding.ui.CustomerContactFragment.EXTRA_CUSTOMER_NEED", currentNeed);
        // Both launches use request code 3, but onActivityResult does not check the code; it
        // reloads on any OK result.
        startActivityForResult(intent, 3);
    }

    /**
     * Hook for the target screen. The check-only subclasses return CustomerContactCheckActivity
     * here.
     */
    protected Class<? extends CustomerContactActivity> getActivityClass()
    {
        return CustomerContactActivity.class;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add, menu);
        // menu_add also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_item_collect, R.id.menu_add, R.id.action_add, R.id.action_addItem,
                R.id.item_add, R.id.add);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int i = item.getItemId();
        // Only the add item is handled here, and everything else goes to the base class.
        if (i == R.id.menu_item_add)
        {
            Intent intent = new Intent(getActivity(), getActivityClass());
            intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE", 2);
            intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_NEED_ID", customerNeedId);
            intent.putExtra("com.velvenor.managebuilding.ui.CustomerContactFragment.EXTRA_CUSTOMER_NEED", currentNeed);
            startActivityForResult(intent, 3);
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public String getUrl()
    {
        return "/velvenorUI/customerRelationship/standard/customer/rCustomerContactSub/getList_andriod.ht";
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        HashMap<String, String> parameters = new HashMap<>();
        // The value is never null at this point, but it can be "".
        parameters.put("customerNeedId", customerNeedId);
        return parameters;
    }

    @Override
    public void resolveResponse(String response)
    {
        Gson gson = new Gson();
        // Gson maps the whole JSON body to CustomerContactOriginal, whose rows are this page's
        // contacts.
        CustomerContactOriginal customerContactOriginal = gson.fromJson(response, CustomerContactOriginal.class);
        appendContacts(customerContactOriginal.getRows());
        setListShown(true);
    }

    /**
     * Page 1 replaces the rows and later pages append. For example, 10 rows on page 1 and then 10
     * on page 2 give 20 rows, and a refresh that returns to page 1 clears them first. The adapter
     * is created only on the first response. After that it is only notified, and only that path
     * dismisses the progress dialog.
     */
    void appendContacts(List<CustomerContact> rows)
    {
        if (contacts == null)
        {
            contacts = new ArrayList<>();
        }
        if (isPaging() && getCurrentPage() == 1)
        {
            contacts.clear();
        }
        contacts.addAll(rows);

        if (adapter == null)
        {
            adapter = createAdapter(mActivity, contacts);
            setListAdapter(adapter);
        }
        else
        {
            ((ArrayAdapter) getListAdapter()).notifyDataSetChanged();
            MyUtils.dismissProgress();
        }
    }

    /**
     * Hook for the adapter. CustomerContactMoneyListFragment passes an extra true flag.
     */
    protected CustomerContactAdapter createAdapter(BaseVolleyActivity activity, ArrayList<CustomerContact> contacts)
    {
        return new CustomerContactAdapter(activity, contacts);
    }

    /**
     * 创建客户联系Fragment的时候，需要指定客户ID
     *
     * @param customerId 客户ID
     * @return Fragment
     */
    public static CustomerContactListFragment newInstanceById(String customerId)
    {
        // The id is read back in onCreate only when the need taken from the arguments has no id of
        // its own.
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.CUSTOMER_ID", customerId);
        CustomerContactListFragment fragment = new CustomerContactListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 创建客户联系Fragment的时候，需要指定客户需求
     *
     * @param customerNeed 客户需求
     * @return Fragment
     */
    public static CustomerContactListFragment newInstanceByNeed(CustomerNeed customerNeed)
    {
        // A need passed in the arguments takes priority over the static one in onCreate.
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.CustomerContactListFragment.EXTRA_CUSTOMER_NEED", customerNeed);
        CustomerContactListFragment fragment = new CustomerContactListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            // Because customerNeedId is non-null after onCreate, equals can be called on it. The
            // static need replaces currentNeed only when its id matches, so a list showing another
            // need keeps its own.
            if (customerNeed != null && customerNeedId.equals(customerNeed.getId()))
            {
                currentNeed = customerNeed;
            }
            // Reloads from page 1, which makes appendContacts clear the old rows.
            refreshFromTop();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void setCustomerNeed(CustomerNeed customerNeed)
    {
        // Affects every instance created later without arguments, and any open list with the same
        // id on its next OK result.
        CustomerContactListFragment.customerNeed = customerNeed;
    }
}
