/*
 * Loads the enterprises of one customer type and lets the user pick one to return to the calling
 * activity. The base list fragment posts to getUrl with getparameters and hands the reply to
 * resolveResponse, which fills or refreshes a single adapter. Tapping a row tags the enterprise
 * with the customer type, returns it with RESULT_OK and closes the activity. The search menu item
 * sends the request again.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.EnterpriseList;
import com.velvenor.managebuilding.entity.EnterpriseListOriginal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EnterpriseListFragment extends BaseListFragment {
    private String customerType;
    private BaseListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so customerType is already set when the base class's setup
        // runs.
        customerType = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_TYPE");
        super.onCreate(savedInstanceState);

    }

    @Override
    public String getUrl() {
        return "/velvenorUI/customerRelationship/standard/customer/enterpriseList/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        // Page 1 with 10000 rows asks for the whole list in one request.
        params.put("page","1");
        params.put("rows","10000");
        params.put("type", customerType);
        return  params;
    }

    @Override
    public void resolveResponse(String result) {
        Gson gson = new Gson();
        EnterpriseListOriginal response = gson.fromJson(result, EnterpriseListOriginal.class);
        List<EnterpriseList> enterprises = response.getRows();
        showEnterprises(enterprises);

    }

    private void showEnterprises(List<EnterpriseList> enterprises) {
        // A null list is shown as empty. The adapter is created once, with three title/value rows
        // per enterprise (name, contact, phone); later loads clear and refill the same adapter.
        if (enterprises == null)
            enterprises = new ArrayList<>();
        if (adapter == null) {
            adapter = new BaseListAdapter(getActivity(), enterprises) {
                @Override
                public void bindData(int index, ViewHolder holder, Object item) {
                    bindEnterpriseViews(index, holder, (EnterpriseList) item);
                }

                public void bindEnterpriseViews(int index, ViewHolder holder, EnterpriseList enterprise) {
                    holder.mTitleOneTv.setText(getContext().getString(R.string
                            .title_singleLineView_enterpriseName));
                    holder.mContentOneTv.setText(enterprise.getEnterpriseName());

                    holder.mTitleTwoTv.setText(getContext().getString(R.string
                            .title_showDetailEnterpriseListActivity_byContacterName));
                    holder.mContentTwoTv.setText(enterprise.getContactName());

                    holder.mTitleThreeTv.setText(getContext().getString(R.string
                            .title_israel_item_phone));
                    holder.mContentThreeTv.setText(enterprise.getLinkPhone());
                }
            };
            setListAdapter(adapter);
        } else{
            adapter.clear();
            adapter.addAll(enterprises);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The adapter index is the list position minus one, so position 1 maps to the first
        // enterprise.
        EnterpriseList data = (EnterpriseList) adapter.getItem(position - 1);
        // The customer type is not part of the reply, so it is copied onto the chosen item before
        // it is returned.
        data.setCustomerType(customerType);
        Intent intent = new Intent();
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_ENTERPRISE", data);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_enterprise, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case R.id.fragment_enterprise_menu_search:
                // Search sends the list request again and consumes the event; other items go to
                // the base class.
                volleyPost();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    public static EnterpriseListFragment newInstance(String type) {
        // Stores the customer type under the key that onCreate reads.
        Bundle args = new Bundle();
        args.putString("com.velvenor.managebuilding.ui.EXTRA_TYPE" , type);
        EnterpriseListFragment fragment = new EnterpriseListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
