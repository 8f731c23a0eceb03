/*
 * A search form for a contract name and code. It prefills both fields from the ContractQueryParams
 * it was opened with. When its action item is tapped, it copies the field text back into those
 * params, returns them with RESULT_OK under EXTRA_PARAMS and finishes the activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.ContractQueryParams;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ProjectInOrOutQueyFragment extends BaseFragment{

    @BindView(R.id.et_contract_name)
    SingleLineViewNew etContractName;
    @BindView(R.id.et_contract_code)
    SingleLineViewNew etContractCode;

    private int actionMenuId=1;
    private ContractQueryParams queryParams;

    @Override
    public void initData() {
        super.initData();
        setTitleCustom("查询");
        // Any other params type, including null, gives a fresh ContractQueryParams, so the form
        // starts with its default values.
        queryParams=mBaseParams instanceof ContractQueryParams?(ContractQueryParams) mBaseParams: new ContractQueryParams();
    }

    @Override
    public void initView(View mRootView, Bundle savedInstanceState) {
        super.initView(mRootView, savedInstanceState);
        etContractName.setTextContent(queryParams.getContractName());
        etContractCode.setTextContent(queryParams.getContractCode());
    }

    @Override
    protected int initLayoutId() {
        return 2130969102;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The action item uses id actionMenuId (1), which onOptionsItemSelected checks for.
        MenuItem item = MenuUtil.addMenuItem(menu, actionMenuId, 2131296804);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (actionMenuId == item.getItemId()) {
            // Both fields are stored as typed, including empty text.
            queryParams.setContractName(etContractName.getTextContent());
            queryParams.setContractCode(etContractCode.getTextContent());

            Intent data = new Intent();
            // EXTRA_PARAMS is the key ProjectInOrOutListFragment reads the search from on request
            // code 2.
            data.putExtra(EXTRA_PARAMS, queryParams);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
