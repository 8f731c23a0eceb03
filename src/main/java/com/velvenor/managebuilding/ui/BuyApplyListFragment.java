/*
 * Lists the current member's purchase applications for a date range and filters, and opens one of
 * them, or a new one, in BuyApplyPagerActivity. The filters live in fields: onCreate sets a range
 * from one month ago to today, and the query screen edits them through an ExtraValueContent.
 * getparameters turns the filters into the request that the base class posts to getUrl, and
 * resolveResponse replaces the whole list on each successful reply. Any RESULT_OK that comes back
 * reloads the list with the current filters.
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
import com.velvenor.managebuilding.adapter.BuyApplyListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.BuyappMainOriginal;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.entity.rBuyappMain;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public class BuyApplyListFragment extends BaseListFragment {
    /**
     * Backs the adapter and is refilled in place on every successful response.
     */
    private ArrayList<rBuyappMain> buyappList;
    /**
     * The query screen uses 0; new and existing applications both use 1.
     */
    private int queryRequestCode = 0;
    private int addRequestCode = 1;
    /**
     * Project and material-kind filters start out null. Their names go to the query screen
     * together with the codes so it can show them.
     */
    private String beginDate;
    private String endDate;
    private String projectId;
    private String projectName;
    private String materialKindCode;
    private String materialKindName;
    private String buyPurposeName;
    private String buyPurposeCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom("采购申请列表");
        buyappList = new ArrayList<>();
        // Both ends of the range are formatted as yyyy-MM-dd, from one month before today up to
        // today.
        beginDate = MyDateUtil.formatWithPatternSafe(MyDateUtil.monthsAgo(1), "yyyy-MM-dd");
        endDate = MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd");

        buyPurposeName = "全部";
        buyPurposeCode = "";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_list_fragment, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean shouldReturn = true;
        switch (item.getItemId()) {
            case R.id.menu_add:
                // mBaseParams is shared and overwritten before each launch. from 2 and a fresh
                // item open BuyApplyFragment in new mode, with a random UUID as the id it sends in
                // every request and "new" as its status.
                mBaseParams.setFrom(2);
                rBuyappMain buyappMain = new rBuyappMain();
                buyappMain.setId(UUID.randomUUID().toString());
                buyappMain.setBuyappStatusName("new");
                mBaseParams.setItem(buyappMain);
                BuyApplyPagerActivity.newInstance(this, BuyApplyPagerActivity.class, mBaseParams, addRequestCode);
                break;
            case R.id.menu_query:
                // The query screen gets the filters in fixed slots: names 1 and 2 hold the dates,
                // while slots 3, 4 and 5 hold the project, material kind and purpose as code and
                // name. onActivityResult reads the same slots back.
                ExtraValueContent query = new ExtraValueContent();
                query.setExtName1(beginDate);
                query.setExtName2(endDate);
                query.setExtCode3(projectId);
                query.setExtName3(projectName);
                query.setExtCode4(materialKindCode);
                query.setExtName4(materialKindName);
                query.setExtName5(buyPurposeName);
                query.setExtCode5(buyPurposeCode);
                Intent intent = new Intent(getActivity(), BuyApplyQueryActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.BuyApplyQueryFragment.EXTRA_CONTENT", query);
                startActivityForResult(intent, queryRequestCode);
                break;
            default:
                shouldReturn = super.onOptionsItemSelected(item);
                break;
        }
        return shouldReturn;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/inSalesManagement/standard/matPurchaseManage/rBuyappMain/appGetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        // Sends the member code, date range, project id, material-kind code and name, and purpose
        // code. The project and purpose names are kept only for the query screen.
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("memberCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        paramsNotEmpty.putParam("beginbuyappDate", beginDate);
        paramsNotEmpty.putParam("endbuyappDate", endDate);
        paramsNotEmpty.putParam("projectId", projectId);
        paramsNotEmpty.putParam("materialKindCode", materialKindCode);
        paramsNotEmpty.putParam("materialKindName", materialKindName);
        paramsNotEmpty.putParam("buyPurposeCode", buyPurposeCode);
        return paramsNotEmpty.getParams();
    }


    @Override
    public void resolveResponse(String response) {
        BuyappMainOriginal buyappMainOriginal = new Gson().fromJson(response, BuyappMainOriginal.class);
        // Result 1 means success. A null parse or any other result shows a failure toast and keeps
        // the old rows.
        if (buyappMainOriginal != null && 1 == buyappMainOriginal.getResult()) {
            buyappList.clear();
            buyappList.addAll(buyappMainOriginal.getRows());
            setListAdapter(new BuyApplyListAdapter(mActivity, buyappList));
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The click position is one ahead of the data index: position 1 opens buyappList[0].
        rBuyappMain buyappMain = buyappList.get(position - 1);
        // from 1 makes BuyApplyFragment open this row in detail mode.
        mBaseParams.setFrom(1);
        mBaseParams.setItem(buyappMain);
        BuyApplyPagerActivity.newInstance(this, BuyApplyPagerActivity.class, mBaseParams, addRequestCode);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing happens unless the result is RESULT_OK, and super.onActivityResult is also
        // called only in that case.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == queryRequestCode) {
                ExtraValueContent query = (ExtraValueContent) data.getSerializableExtra("com.velvenor.managebuilding.ui.BuyApplyQueryFragment.EXTRA_CONTENT");
                beginDate = query.getExtName1();
                endDate = query.getExtName2();
                projectId = query.getExtCode3();
                projectName = query.getExtName3();
                materialKindCode = query.getExtCode4();
                materialKindName = query.getExtName4();
                buyPurposeCode = query.getExtCode5();
                buyPurposeName = query.getExtName5();
            }
            // Reloads for both request codes, so a saved, run, deleted or aborted application
            // shows at once. After a query, the reload uses the new filters.
            volleyPost();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
