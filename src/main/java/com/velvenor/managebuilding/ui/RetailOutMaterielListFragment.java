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
import com.velvenor.managebuilding.entity.rOutappMain;
import com.velvenor.managebuilding.entity.rOutappSub;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Second tab of the outbound bill screen: the material lines (rOutappSub) of one rOutappMain as a
 * table. Tapping a line or adding one opens the material line detail screen; the bill's remark
 * in the params is the resource flag of the dynamic field configuration.
 */
public class RetailOutMaterielListFragment extends BaseListFragment
{
    /**
     * Static, so that the main tab can hand over the saved bill and the new type through
     * updateMainInfo; onCreate sets them from the params unless the fragment is being recreated.
     */
    private static int type;
    private static rOutappMain mainBill;
    private BaseTableListAdapter adapter;
    private boolean readOnly;
    private ArrayList<rOutappSub> subs;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.readOnly = this.mBaseParams.isReadOnly();
        if (savedInstanceState == null || mainBill == null)
        {
            mainBill = (rOutappMain) this.mBaseParams.getItem();
            type = this.mBaseParams.getType();
        }
        this.subs = new ArrayList<>();
    }

    @Override
    public String getUrl()
    {
        return "/velvenorUI/inSalesManagement/standard/outManage/rOutappSub/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // Lines are fetched by the main bill's id.
        params.putParam("mainId", mainBill.getId());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response)
    {
        BaseOriginal<rOutappSub> original = new Gson().fromJson(response, new TypeToken<BaseOriginal<rOutappSub>>()
        {
        }.getType());
        if ((1 == original.getResult()) && (original.getRows() != null))
        {
            this.subs.clear();
            this.subs.addAll(original.getRows());
            // Header text to field name, in column order.
            LinkedHashMap<String, String> columns = new LinkedHashMap<>();
            columns.put("物料名称", "materialName");
            columns.put("出库数量", "moutNumber");
            columns.put("单位", "munit");
            if (this.adapter == null)
            {
                this.adapter = new BaseTableListAdapter<>(getActivity(), this.subs, columns, new rOutappSub());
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
        // The table's header row is position 0, so line i is at position i + 1.
        rOutappSub sub = this.subs.get(position - 1);
        Intent intent = new Intent(getActivity(), RetailOutMaterieDetailActivity.class);
        intent.putExtra(RetailOutMaterieDetailFragment.EXTRA_MAIN_CONTENT, mainBill);
        intent.putExtra(RetailOutMaterieDetailFragment.EXTRA_SUB_CONTENT, sub);
        intent.putExtra(RetailOutMaterieDetailFragment.EXTRA_RESOURCEFLAG, this.mBaseParams.getRemark());
        intent.putExtra(RetailOutMaterieDetailFragment.EXTRA_READ_ONLY, this.readOnly);
        startActivityForResult(intent, 1);
        super.onListItemClick(listView, view, position, id);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Materials can be added only while the bill's status is "new" or "abort".
        if (!this.readOnly && mainBill != null
                && ("new".equals(mainBill.getMoutbillStatus()) || "abort".equals(mainBill.getMoutbillStatus()))) {
            inflater.inflate(R.menu.menu_buy_detail_list, menu);
            // menu_buy_detail_list also holds other screens' items, which do nothing here.
            MenuUtil.hideItems(menu, R.id.addItem, R.id.menu_item_add, R.id.menu_item_create,
                    R.id.studyNote_menuItem_add);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean handled = true;
        switch (item.getItemId())
        {
        case R.id.menu_item_add_new:
            // A new bill (type 2) has to be saved before materials can be added.
            if (2 == type)
            {
                ToastUtil.showToast("请先保存主表");
            }
            else
            {
                Intent intent = new Intent(getActivity(), RetailOutMaterieDetailActivity.class);
                intent.putExtra(RetailOutMaterieDetailFragment.EXTRA_MAIN_CONTENT, mainBill);
                intent.putExtra(RetailOutMaterieDetailFragment.EXTRA_RESOURCEFLAG, this.mBaseParams.getRemark());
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
        // A saved or deleted line reloads the table.
        if (resultCode == Activity.RESULT_OK && requestCode == 1)
            volleyPost();
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called by the host activity when the main tab has saved the bill: the list works on the
     * saved bill from then on, with the type the main tab reports (any type but 2 allows adding
     * materials).
     */
    public static void updateMainInfo(rOutappMain main, int mainType)
    {
        mainBill = main;
        type = mainType;
    }
}
