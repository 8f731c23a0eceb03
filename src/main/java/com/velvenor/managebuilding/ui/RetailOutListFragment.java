/*
 * Lists retail-out records and opens them in RetailOutDetailActivity. getUrl, getparameters and
 * resolveResponse define the list request and how its response fills items. mBaseParams drives the
 * screen: its code forms kindCode, and its from picks the default dates, the query form's mode and
 * extra request fields. Read-only mode swaps the filters for a materialSelfCode lookup. The menu
 * opens either a new record stamped with a bill number fetched ahead by requestBillNo, or
 * RetailInQueryActivity with queryParams. Returning screens update the filter or the bill number,
 * then reload the list.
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

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.RetailOutAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.OrderQueryParams;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.rOutappMain;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public class RetailOutListFragment extends BaseListFragment {

    /**
     * Rows from the last successful list response; onListItemClick indexes into this list.
     */
    private ArrayList<rOutappMain> items;

    /**
     * Member code followed by mBaseParams' code. It is sent as moutkindCode in list queries and as
     * certificateCode for bill numbers, and stamped on new records.
     */
    private String kindCode;
    /**
     * The two request codes differ so onActivityResult can tell a returned detail screen (0) from
     * a returned query form (1).
     */
    private int addRequestCode = 0;
    private int queryRequestCode = 1;
    private OrderQueryParams queryParams;
    private int from;
    /**
     * Bill number from the last successful requestBillNo call. It is null until one arrives and is
     * copied into each new record.
     */
    private String billNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(mBaseParams.getName());
    }

    @Override
    public void initData() {
        super.initData();
        items = new ArrayList<>();
        kindCode = MyStringUtil.concatStrings(new String[]{mCurrentUser.getMemberCode(), mBaseParams.getCode()});
        queryParams = new OrderQueryParams();
        from = mBaseParams.getFrom();
        // from 1 defaults the date range to the current year up to today; any other from uses the
        // current month up to today.
        if (1 == from) {
            queryParams.setBeginregDate(MyDateUtil.formatWithPatternSafe(MyDateUtil.startOfCurrentYear(), "yyyy-MM-dd"));
            queryParams.setEndregDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
        } else {
            queryParams.setBeginregDate(MyDateUtil.firstDayOfCurrentMonth());
            queryParams.setEndregDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
        }
        queryParams.setDataStatusName(getString(2131296423));
        // Sets the query form's mode: from 5 gives 3 (staff picker), from 4 gives 2 (customer
        // name), and anything else gives 1, which hides the extra row.
        if (5 == from) {//查单独自己销售的
            queryParams.setFrom(3);
        } else {
            queryParams.setFrom(4 == mBaseParams.getFrom() ? 2 : 1);
        }
        // Read-only lists skip this request, as shown in requestBillNo.
        requestBillNo();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Read-only lists get only the base menu. For from 5, the first item of
        // menu_list_query_add is hidden.
        if (mBaseParams.isReadOnly()) {
            super.onCreateOptionsMenu(menu, menuInflater);
        } else {
            menuInflater.inflate(R.menu.menu_list_query_add, menu);
            if (5 == from) {
                menu.getItem(0).setVisible(false);
            }
            super.onCreateOptionsMenu(menu, menuInflater);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_add:
                // The new record gets a random id, today's date, a zero total, status 'new', and
                // the current user as applicant and registrar. Type 2 marks it as new, while list
                // clicks use type 1.
                rOutappMain entity = new rOutappMain();
                entity.setId(UUID.randomUUID().toString());
                entity.setMemberCode(mCurrentUser.getMemberCode());
                entity.setMoutappDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
                entity.setSumPrice(0.00);
                entity.setSumPriceString("零");
                entity.setIsOutAll("F");
                entity.setMoutkindCode(kindCode);
                entity.setMoutbillNo(billNo);
                entity.setMoutappmanName(mCurrentUser.getRealName());
                entity.setMoutappmanId(mCurrentUser.getJobNumber());
                entity.setMoutappDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
                entity.setMoutbillStatus("new");
                entity.setRegStaffName(mCurrentUser.getRealName());
                entity.setRegStaffId(mCurrentUser.getJobNumber());
                entity.setRegDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
                mBaseParams.setItem(entity);
                mBaseParams.setType(2);
                RetailOutDetailActivity.newInstance(RetailOutListFragment.this, RetailOutDetailActivity.class, mBaseParams, addRequestCode);
                break;
            case R.id.menu_query:
                BaseVolleyActivity.newInstance(this, RetailInQueryActivity.class, queryParams, queryRequestCode);
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/inSalesManagement/standard/outManage/rOutappMain/getListForApp.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params;
        ParamsNotEmpty paramsPut = new ParamsNotEmpty();
        // With read-only and an id, only the material and kind are sent. Otherwise the query
        // form's fields are sent, with the end date passed through addDaysToDateString with 1;
        // from 5 also adds a role flag and the staff id.
        if (mBaseParams.isReadOnly() && !MyStringUtil.isEmptyOrNullText(mBaseParams.getId())) {
            paramsPut.putParam("materialSelfCode", mBaseParams.getId());
            paramsPut.putParam("moutkindCode", kindCode);
            params = paramsPut.getParams();
        } else {
            paramsPut.putParam("beginregDate", queryParams.getBeginregDate());
            paramsPut.putParam("endregDate", MyDateUtil.addDaysToDateString(queryParams.getEndregDate(), 1));
            paramsPut.putParam("moutbillStatus", queryParams.getDataStatus());
            paramsPut.putParam("customerName", queryParams.getCustomerName());
            paramsPut.putParam("moutkindCode", kindCode);
            if (5 == from) {
                paramsPut.putParam("ifUseRoleType", "true");
                paramsPut.putParam("regStaffId", queryParams.getRegStaffId());
            }
            params = paramsPut.getParams();
        }
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        BaseOriginal<rOutappMain> result = gson.fromJson(response, new TypeToken<BaseOriginal<rOutappMain>>() {
        }.getType());
        // A success replaces all rows and sets a new adapter whose last argument is 0 for from 4
        // and 1 otherwise. Any other result keeps the old rows and shows a toast.
        if (1 == result.getResult() && result.getRows() != null) {
            items.clear();
            items.addAll(result.getRows());
            setListAdapter(new RetailOutAdapter(mActivity, items, (4 == mBaseParams.getFrom() ? 0 : 1)));
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Positions are offset by one, so position 1 maps to items[0].
        rOutappMain item = items.get(position - 1);
        // For from 5 the row object in items is changed to 'checkPass' before it is passed on, so
        // it keeps that status afterwards.
        if (5 == from) {
            item.setMoutbillStatus("checkPass");
        }
        mBaseParams.setItem(item);
        mBaseParams.setType(1);
        // Existing rows also open with addRequestCode, so a RESULT_OK return from them refetches
        // the bill number as well.
        RetailOutDetailActivity.newInstance(RetailOutListFragment.this, RetailOutDetailActivity.class, mBaseParams, addRequestCode);
    }

    private void requestBillNo() {
        if (!mBaseParams.isReadOnly()) {
            String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/outManage/rOutappMain/getMoutbillNoForAndroid" +
                    ".ht");
            HashMap<String, String> paramsr = new HashMap<>();
            paramsr.put("memberCode", mCurrentUser.getMemberCode());
            paramsr.put("ruleFlag", "outReceiptsRecordCode");
            paramsr.put("certificateCode", kindCode);
            // Result '1' stores the message as billNo. '0', a null result, a network error or
            // malformed JSON each show a toast, and any other value does nothing; in all these
            // cases billNo is left unchanged.
            mActivity.volleyPost(url, paramsr, new VolleyResponse() {
                @Override
                public void onVolleyResponse(String response) {
                    try {
                        SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                        if (successMessage != null && successMessage.getResult() != null) {
                            String result = successMessage.getResult();
                            if (result.equals("0")) {
                                ToastUtil.showResToast(2131297139);
                            } else if (result.equals("1")) {
                                billNo = successMessage.getMessage();
                            }
                        } else {
                            ToastUtil.showResToast(2131297139);
                        }
                    } catch (JsonSyntaxException e) {
                        ToastUtil.showResToast(2131298713);
                    }
                }

                @Override
                public void onVolleyError(VolleyError volleyError) {
                    ToastUtil.showResToast(2131297139);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == queryRequestCode) {
                // The OrderQueryParams returned by the query form replaces the current filter as a
                // whole.
                queryParams = (OrderQueryParams) data.getSerializableExtra(BaseQueryFragment.EXTRA_PARAMS);
            } else if (requestCode == addRequestCode) {
                requestBillNo();
            }
            // Every RESULT_OK return reloads the list with the current parameters; other result
            // codes change nothing.
            volleyPost();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
