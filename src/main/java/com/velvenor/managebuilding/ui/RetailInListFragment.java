/*
 * Lists retail inbound main bills and opens them for viewing or editing. initData sets up the
 * default query and a kind key made from the member code and screen code. The base list class then
 * fetches getUrl() with getparameters(), and resolveResponse() fills records and the adapter. On
 * editable screens the menu can create a new bill locally, open a query screen, or generate a
 * return bill from an outbound material. onActivityResult takes new query parameters or fetches a
 * fresh bill number, then reloads the list.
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
import com.velvenor.managebuilding.adapter.RetailInAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.DataStatus;
import com.velvenor.managebuilding.entity.OrderQueryParams;
import com.velvenor.managebuilding.entity.RInappMain;
import com.velvenor.managebuilding.entity.RetailInGenerateOriginal;
import com.velvenor.managebuilding.entity.SimpleNetworkCallBackDialogParams;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.rOutMaterial;
import com.velvenor.managebuilding.entity.rOutMaterialListOriginal;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public class RetailInListFragment extends BaseListFragment
{
    /**
     * Filled only by a successful loadBillNo response. It stays null until then, and a new bill
     * built in the meantime gets a null number.
     */
    private String billNo;
    /**
     * Backs the adapter and is indexed by list position minus one in onListItemClick.
     */
    private ArrayList<RInappMain> records;
    private OrderQueryParams queryParams;
    /**
     * Request code for the query screen. Detail screens are started with 0, which onActivityResult
     * treats differently.
     */
    private int requestCode = 1;
    /**
     * Member code joined with the screen code. It is sent as minkindCode when listing and creating
     * bills, and as certificateCode when asking for a bill number.
     */
    private String queryKey;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(this.mBaseParams.getName());
        // loadBillNo reads queryKey, which initData fills.
        loadBillNo();
    }

    @Override
    public void initData()
    {
        super.initData();
        this.records = new ArrayList<>();
        this.queryKey = MyStringUtil.concatStrings(new String[] { this.mCurrentUser.getMemberCode(), this.mBaseParams.getCode() });
        this.queryParams = new OrderQueryParams();
        // The default range is one month back to today, both formatted as yyyy-MM-dd.
        this.queryParams.setBeginregDate(MyDateUtil.formatWithPatternSafe(MyDateUtil.monthsAgo(1), "yyyy-MM-dd"));
        this.queryParams.setEndregDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
        this.queryParams.setDataStatusName(getString(2131296423));
        this.queryParams.setFrom(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Read-only screens get only the base class menu, with no add, query or generate items.
        if (this.mBaseParams.isReadOnly())
        {
            super.onCreateOptionsMenu(menu, inflater);
        }
        else
        {
            inflater.inflate(2131820573, menu);
            // menu_order_sale_list also holds other screens' items, which do nothing here.
            menu.findItem(R.id.action_add).setVisible(false);
            // When the screen code matches this string resource, the screen offers generation from
            // an outbound material instead of manual creation.
            if (MyStringUtil.equalsTrimmedIgnoreCase(MyStringUtil.getStringById(2131297737), this.mBaseParams.getCode()))
            {
                // replace the "add" item with one that generates a bill from an outbound material
                menu.removeItem(2131758251);
                // Item id 2 is handled by case 2 below.
                MenuItem item = menu.add(0, 2, 0, 2131296394);
                // Item 2 is added by code, so it needs its display and icon set here rather than
                // in the menu resource.
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                item.setIcon(2130837587);
            }
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean handled = true;
        switch (item.getItemId())
        {
        // Opens a dialog listing outbound material lines not yet taken in. They are filtered by
        // member code and by the current user's name as applicant. Each row shows the outbound
        // bill number and the material name.
        case 2:
        {
            SimpleNetworkCallBackDialogParams dialogParams = new SimpleNetworkCallBackDialogParams();
            dialogParams.setUrl(ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/outManage/rOutMaterial/getUnInbillMaterialSub.ht"));
            dialogParams.setParameters(new ParamsNotEmpty()
                    .putParam("memberCode", CurrentUser.newInstance(this.mActivity).getMemberCode())
                    .putParam("moutappmanNameLike", CurrentUser.newInstance(this.mActivity).getRealName()).getParams());
            dialogParams.setShowField("moutbillNo");
            dialogParams.setShowFieldSecond("materialName");
            dialogParams.setClassOriginal(rOutMaterialListOriginal.class);
            showDialog(BaseDialogFragment.newInstance(dialogParams,
                    new SimpleNetworkCallBackDialogFragment<rOutMaterial>()
                    .setCallBack(new SimpleNetworkCallBackDialogFragment.CallBack<rOutMaterial>()
                    {
                        @Override
                        public void onSelected(rOutMaterial material)
                        {
                            // A dismissed or empty selection does nothing. Otherwise the chosen
                            // line's main bill id drives the server-side generation.
                            if (material != null)
                                RetailInListFragment.this.generateReturnInbill(material.getMainid());
                        }
                    })), 0);
            break;
        }
        case 2131758251:
        {
            // Builds the new bill only in memory, with a random UUID id and today's date in each
            // date field, for example 2024-05-01 style yyyy-MM-dd.
            RInappMain main = new RInappMain();
            main.setId(UUID.randomUUID().toString());
            main.setMindealDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
            main.setMinkindCode(this.queryKey);
            main.setMinkindName("零购入库");
            // May be null if the bill-number request failed or had not finished yet.
            main.setMinbillno(this.billNo);
            main.setMinappmanName(this.mCurrentUser.getRealName());
            main.setMinappmanId(this.mCurrentUser.getJobNumber());
            main.setMinappmanDeptName(this.mCurrentUser.getDeptName());
            main.setMinappmanDeptCode(this.mCurrentUser.getDeptCode());
            main.setMinappDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
            main.setMinbillStatusCode("new");
            main.setMinbillStatusName(DataStatus.getDataStatusName("new"));
            main.setRegStaffName(this.mCurrentUser.getRealName());
            main.setRegStaffId(this.mCurrentUser.getJobNumber());
            main.setRegDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
            this.mBaseParams.setItem(main);
            // Type 2 marks an unsaved bill. RetailInMateriaListFragment refuses to add materials
            // while type is 2.
            this.mBaseParams.setType(2);
            // Started with request code 0, so a successful return fetches a new bill number before
            // the list reloads.
            RetailInDetailActivity.newInstance(this, RetailInDetailActivity.class, this.mBaseParams, 0);
            break;
        }
        case 2131758278:
            // Passes the current query so the query screen can edit it. The result comes back
            // under this.requestCode.
            BaseVolleyActivity.newInstance(this, RetailInQueryActivity.class, this.queryParams, this.requestCode);
            break;
        default:
            handled = super.onOptionsItemSelected(item);
            break;
        }
        return handled;
    }

    /**
     * Asks the server to create a return inbound bill from an outbound main bill, then opens the
     * created bill. An empty or null-text id sends nothing.
     */
    private void generateReturnInbill(String outappMainId)
    {
        if (!MyStringUtil.isEmptyOrNullText(outappMainId))
        {
            String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/inBillManage/rInappMain/addReturnInbill_AppTK.ht");
            ParamsNotEmpty params = new ParamsNotEmpty();
            params.putParam("outappMainId", outappMainId);
            MyUtils.showProgressDefault(this.mActivity);
            this.mActivity.volleyPost(url, params.getParams(), new VolleyResponse()
            {
                @Override
                public void onVolleyResponse(String response)
                {
                    // Result 0 means failure and shows the server's message. Any other result
                    // opens the returned id.
                    RetailInGenerateOriginal original = new Gson().fromJson(response, RetailInGenerateOriginal.class);
                    if (original.getResult() == 0)
                        ToastUtil.showFailureToast(original.getMessage());
                    else
                        RetailInListFragment.this.openDetailWithId(original.getId());
                }

                // Network errors are not reported here.
                @Override
                public void onVolleyError(VolleyError error)
                {
                }
            });
        }
    }

    /**
     * Only the id and the new status are known locally. Type 1 treats the bill as already saved,
     * so the detail screen works from the id.
     */
    protected void openDetailWithId(String id)
    {
        RInappMain main = new RInappMain();
        main.setId(id);
        main.setMinbillStatusCode("new");
        this.mBaseParams.setItem(main);
        this.mBaseParams.setType(1);
        this.mBaseParams.setFrom(8);
        RetailInDetailActivity.newInstance(this, RetailInDetailActivity.class, this.mBaseParams, 0);
    }

    @Override
    public String getUrl()
    {
        return "/velvenorUI/inSalesManagement/standard/inBillManage/rInappMain/getList_App.ht";
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        ParamsNotEmpty params = new ParamsNotEmpty();
        HashMap<String, String> map;
        // A read-only screen given an id lists only bills matching that id as materialSelfCode.
        // Every other screen filters by the current staff member, the query date range, the status
        // and the kind key.
        if ((this.mBaseParams.isReadOnly()) && (!MyStringUtil.isEmptyOrNullText(this.mBaseParams.getId())))
        {
            params.putParam("materialSelfCode", this.mBaseParams.getId());
            map = params.getParams();
        }
        else
        {
            params.putParam("regStaffId", this.mCurrentUser.getJobNumber());
            params.putParam("beginminappDate", this.queryParams.getBeginregDate());
            params.putParam("endminappDate", this.queryParams.getEndregDate());
            params.putParam("minbillStatusCode", this.queryParams.getDataStatus());
            params.putParam("minkindCode", this.queryKey);
            map = params.getParams();
        }
        return map;
    }

    @Override
    public void resolveResponse(String response)
    {
        BaseOriginal original = (BaseOriginal) new Gson().fromJson(response, new TypeToken<BaseOriginal<RInappMain>>()
        {
        }.getType());
        // The list is replaced only when the result is 1 and rows are present. Otherwise the old
        // rows stay and a failure toast is shown.
        if ((1 == original.getResult()) && (original.getRows() != null))
        {
            this.records.clear();
            this.records.addAll(original.getRows());
            // A new adapter is created on every successful load, wrapping the same records list.
            setListAdapter(new RetailInAdapter(this.mActivity, this.records));
        }
        else
        {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id)
    {
        // Positions are one ahead of records: position 1 opens records[0].
        RInappMain main = this.records.get(position - 1);
        this.mBaseParams.setItem(main);
        this.mBaseParams.setType(1);
        // Type 1 opens an existing bill. The shared mBaseParams is modified in place before being
        // passed on.
        RetailInDetailActivity.newInstance(this, RetailInDetailActivity.class, this.mBaseParams, 0);
    }

    private void loadBillNo()
    {
        // A bill number is fetched only on editable screens that create bills manually. The
        // outbound-generation screen, whose code matches the string resource, skips this.
        if ((!this.mBaseParams.isReadOnly()) && (!MyStringUtil.equalsTrimmedIgnoreCase(MyStringUtil.getStringById(2131297737), this.mBaseParams.getCode())))
        {
            String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/inBillManage/rInappMain/getMinbillNoForAndroid.ht");
            HashMap<String, String> params = new HashMap<>();
            params.put("memberCode", this.mCurrentUser.getMemberCode());
            params.put("ruleFlag", "outReceiptsRecordCode");
            params.put("certificateCode", this.queryKey);
            this.mActivity.volleyPost(url, params, new VolleyResponse()
            {
                @Override
                public void onVolleyResponse(String response)
                {
                    try
                    {
                        SuccessMessage message = new Gson().fromJson(response, SuccessMessage.class);
                        if ((message != null) && (message.getResult() != null))
                        {
                            String result = message.getResult();
                            // "0" shows an error toast, and "1" stores the message text as the
                            // bill number. Any other value is ignored and leaves billNo unchanged.
                            if (result.equals("0"))
                                ToastUtil.showResToast(2131297139);
                            else if (result.equals("1"))
                                RetailInListFragment.this.billNo = message.getMessage();
                        }
                        else
                        {
                            ToastUtil.showResToast(2131297139);
                        }
                    }
                    catch (JsonSyntaxException e)
                    {
                        ToastUtil.showResToast(2131298713);
                    }
                }

                @Override
                public void onVolleyError(VolleyError error)
                {
                    ToastUtil.showResToast(2131297139);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Cancelled screens change nothing, so neither the query nor the list is reloaded.
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == this.requestCode)
            {
                // The query screen returns the edited OrderQueryParams, which getparameters reads
                // on the next load.
                this.queryParams = (OrderQueryParams) data.getSerializableExtra(BaseQueryFragment.EXTRA_PARAMS);
            }
            else
            {
                // Any other request code, such as 0 from the detail screens, fetches a fresh bill
                // number.
                loadBillNo();
            }
            // The list reloads after either branch, using whatever query parameters are now set.
            volleyPost();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
