/*
 * Lets the user pick which dimensions an order count query is grouped by, then returns that query
 * to the caller. Each of the four checkboxes matches one OrderCountQuery field: checking it writes
 * a fixed column string, and unchecking writes an empty string. The query comes from the arguments
 * and is changed in place by onCheckedChanged. Confirming succeeds only when at least one of the
 * four fields is non-empty, and then the same query object is set as the activity result and the
 * host finishes.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.OrderCountQuery;
import com.velvenor.managebuilding.utils.ToastUtil;

public class SearchOrderCountFragment extends Fragment implements
        CompoundButton.OnCheckedChangeListener {
    private OrderCountQuery query;
    private CheckBox appManBox;
    private CheckBox customerBox;
    private CheckBox materialBox;
    private CheckBox storageBox;
    /**
     * Public so that the activity and other callers can use the same keys for the intent extras
     * they pass in.
     */
    public static final String EXTRA_VLAUE = "com.velvenor.managebuilding."
            + "ui.SearchOrderCountFragment.EXTRA_VLAUE";
    public static final String EXTRA_TYPE = "com.velvenor.managebuilding."
            + "ui.SearchOrderCountFragment.EXTRA_TYPE";
    private String queryType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        if (NavUtils.getParentActivityName(getActivity()) != null) {
            ((BaseVolleyActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((BaseVolleyActivity) getActivity()).getSupportActionBar().setTitle(
                R.string.query);
        // The query must be non-null, because both onCreateView and the OK handler read its fields
        // directly.
        query = (OrderCountQuery) getArguments().getSerializable(EXTRA_VLAUE);
        // newInstance stores the type with putSerializable, so reading it back with
        // getSerializable and a String cast matches.
        queryType = (String) getArguments().getSerializable(EXTRA_TYPE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_menu_return, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            if (NavUtils.getParentActivityName(getActivity()) != null) {
                NavUtils.navigateUpFromSameTask(getActivity());
            }
            break;
        case R.id.menu_item_ok:
            // TextUtils.isEmpty treats both null and "" as unset. If all four fields are unset, a
            // toast asks for a selection and the screen stays open.
            if (TextUtils.isEmpty(query.getAppMan())
                    && TextUtils.isEmpty(query.getCustomer())
                    && TextUtils.isEmpty(query.getMaterial())
                    && TextUtils.isEmpty(query.getStorage())) {
                ToastUtil.showResToast(R.string.selectOne);
            } else {
                returnResult(query);
            }
            break;
        default:
            break;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * The OrderCountListFragment-named key must match the one the caller reads. The object sent is
     * the one the checkboxes changed.
     */
    private void returnResult(OrderCountQuery query) {
        Intent i = new Intent();
        i.putExtra("com.velvenor.managebuilding.ui.OrderCountListFragment.EXTRA_QUERY", query);
        getActivity().setResult(Activity.RESULT_OK, i);
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_ordercount, parent,
                false);
        appManBox = (CheckBox) v
                .findViewById(R.id.checkBox_SearchOrderCountFragment_appMan);
        customerBox = (CheckBox) v
                .findViewById(R.id.checkBox_SearchOrderCountFragment_customer);
        materialBox = (CheckBox) v
                .findViewById(R.id.checkBox_SearchOrderCountFragment_material);
        storageBox = (CheckBox) v
                .findViewById(R.id.checkBox_SearchOrderCountFragment_storage);
        // Type "01" relabels the second box as supplier and "02" as customer. Any other value,
        // null included, keeps the label from the layout.
        if ("01".equals(queryType)) {
            customerBox.setText(R.string.supplier);
        } else if ("02".equals(queryType)) {
            customerBox.setText(R.string.customer);
        }
        // The initial checks mirror the incoming query, so a field that is already set shows as
        // ticked.
        if (!TextUtils.isEmpty(query.getAppMan())) {
            appManBox.setChecked(true);
        } else {
            appManBox.setChecked(false);
        }
        if (!TextUtils.isEmpty(query.getCustomer())) {
            customerBox.setChecked(true);
        } else {
            customerBox.setChecked(false);
        }
        if (!TextUtils.isEmpty(query.getMaterial())) {
            materialBox.setChecked(true);
        } else {
            materialBox.setChecked(false);
        }
        if (!TextUtils.isEmpty(query.getStorage())) {
            storageBox.setChecked(true);
        } else {
            storageBox.setChecked(false);
        }
        // Listeners are attached only after the initial setChecked calls, so restoring the state
        // above does not fire onCheckedChanged and rewrite the query.
        appManBox.setOnCheckedChangeListener(this);
        customerBox.setOnCheckedChangeListener(this);
        materialBox.setOnCheckedChangeListener(this);
        storageBox.setOnCheckedChangeListener(this);
        return v;
    }

    /**
     * The query and the type go into the bundle separately, and onCreate reads each back under the
     * same key.
     */
    public static SearchOrderCountFragment newInstance(OrderCountQuery query,
            String type) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_VLAUE, query);
        args.putSerializable(EXTRA_TYPE, type);
        SearchOrderCountFragment fragment = new SearchOrderCountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every branch writes either its fixed column string or "". The "" is what the OK check
        // counts as not selected, so unticking a box removes that dimension.
        switch (buttonView.getId()) {
        case R.id.checkBox_SearchOrderCountFragment_appMan:
            if (isChecked) {
                query.setAppMan("APP_MAN_ID,APP_MAN_NAME");
            } else {
                query.setAppMan("");
            }
            break;
        case R.id.checkBox_SearchOrderCountFragment_customer:
            if (isChecked) {
                query.setCustomer("CUSTOMER_ID,CUSTOMER_NAME");
            } else {
                query.setCustomer("");
            }
            break;
        case R.id.checkBox_SearchOrderCountFragment_material:
            if (isChecked) {
                query.setMaterial("MATERIAL_NAME");
            } else {
                query.setMaterial("");
            }
            break;
        case R.id.checkBox_SearchOrderCountFragment_storage:
            if (isChecked) {
                query.setStorage("storage_name");
            } else {
                query.setStorage("");
            }
            break;
        default:
            break;
        }

    }

}
