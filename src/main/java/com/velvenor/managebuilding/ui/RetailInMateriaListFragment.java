/*
 * Shows the material lines of one retail inbound main bill as a table and opens them for viewing
 * or editing. The main bill and its type live in static fields shared by every instance, set from
 * BaseParams in onCreate or by setMainAndType. The base list class fetches lines for that bill's
 * id, and resolveResponse fills subs and a reused table adapter. Opening a row or the add item
 * starts the material detail screen with request code 1. A successful return reloads the list.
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
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseTableListAdapter;
import com.velvenor.managebuilding.entity.RInappMain;
import com.velvenor.managebuilding.entity.RInappSub;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class RetailInMateriaListFragment extends BaseListFragment
{
    /**
     * These are static, so all instances share them. setMainAndType overwrites them, and onCreate
     * too unless the fragment is being recreated.
     */
    private static int type;
    private static RInappMain mainBill;
    /**
     * Created on the first successful load and reused afterwards, since it wraps the same subs
     * list.
     */
    private BaseTableListAdapter adapter;
    /**
     * Copied from BaseParams in onCreate. It decides the menu and is passed to the detail screen.
     */
    private boolean readOnly;
    private ArrayList<RInappSub> subs;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.readOnly = this.mBaseParams.isReadOnly();
        // On recreation the shared bill is kept, so any value set through setMainAndType survives.
        // It is reread from BaseParams only on a fresh start or if nothing is stored yet.
        if (savedInstanceState == null || mainBill == null)
        {
            mainBill = (RInappMain) this.mBaseParams.getItem();
            type = this.mBaseParams.getType();
        }
        this.subs = new ArrayList<>();
    }

    @Override
    public String getUrl()
    {
        return "/velvenorUI/inSalesManagement/standard/inBillManage/rInappSub/getList_App.ht";
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // Lines are fetched only for the shared main bill's id. mainBill must therefore be set
        // before the first load.
        params.putParam("mainid", mainBill.getId());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response)
    {
        BaseOriginal original = (BaseOriginal) new Gson().fromJson(response, new TypeToken<BaseOriginal<RInappSub>>()
        {
        }.getType());
        if ((1 == original.getResult()) && (original.getRows() != null))
        {
            this.subs.clear();
            this.subs.addAll(original.getRows());
            // Maps column headers to RInappSub field names. LinkedHashMap keeps the columns in
            // insertion order.
            LinkedHashMap columns = new LinkedHashMap<>();
            columns.put("物料名称", "materialName");
            columns.put("申请数量", "inappNumber");
            columns.put("入库批次 ", "inbillBatch");
            // The adapter holds the subs list itself, so later loads only refill subs and notify.
            if (this.adapter == null)
            {
                this.adapter = new BaseTableListAdapter<>(getActivity(), this.subs, columns, new RInappSub());
            }
            setListAdapter(this.adapter);
            ((BaseTableListAdapter) getListAdapter()).notifyDataSetChanged();
        }
        else
        {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id)
    {
        // Positions are one ahead of subs: position 1 opens subs[0].
        RInappSub sub = this.subs.get(position - 1);
        Intent intent = new Intent(getActivity(), InMaterieDetailActivity.class);
        intent.putExtra(InMaterieDetailFragment.mainContentExtraKey, mainBill);
        intent.putExtra(InMaterieDetailFragment.subContentExtraKey, sub);
        intent.putExtra(InMaterieDetailFragment.resourceFlagExtraKey, this.mBaseParams.getRemark());
        intent.putExtra(InMaterieDetailFragment.readOnlyExtraKey, this.readOnly);
        // Request code 1 makes onActivityResult reload the lines after a successful return.
        startActivityForResult(intent, 1);
        super.onListItemClick(listView, view, position, id);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        if (this.readOnly)
        {
            super.onCreateOptionsMenu(menu, inflater);
        }
        else
        {
            // Only bills in "new" or "abort" status get the editing menu. Other statuses fall
            // through to the base menu only.
            if (("new".equals(mainBill.getMinbillStatusCode())) || ("abort".equals(mainBill.getMinbillStatusCode()))) {
                inflater.inflate(2131820545, menu);
                // menu_buy_detail_list also holds other screens' items, which do nothing here.
                MenuUtil.hideItems(menu, R.id.addItem, R.id.menu_item_add, R.id.menu_item_create,
                        R.id.studyNote_menuItem_add);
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
        case 2131758251:
            // a new main bill has to be saved before materials can be added
            if (2 == type)
            {
                // The toast asks the user to save the main bill first.
                ToastUtil.showToast("请先保存主表");
            }
            else
            {
                Intent intent = new Intent(getActivity(), InMaterieDetailActivity.class);
                intent.putExtra(InMaterieDetailFragment.mainContentExtraKey, mainBill);
                intent.putExtra(InMaterieDetailFragment.resourceFlagExtraKey, this.mBaseParams.getRemark());
                // No line is passed, so the detail screen opens for a new material line.
                startActivityForResult(intent, 1);
            }
            break;
        default:
            handled = super.onOptionsItemSelected(item);
            break;
        }
        return handled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            // Both request codes lead to the same reload. Other codes only reach the base class.
            if (requestCode == 0)
                volleyPost();
            if (requestCode == 1)
                volleyPost();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Replaces the bill and type for every instance at once. For example, moving type from 2 to 1
     * lets the add item open the detail screen.
     */
    public static void setMainAndType(RInappMain main, int mainType)
    {
        mainBill = main;
        type = mainType;
    }
}
