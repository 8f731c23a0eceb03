/*
 * Lists the material lines of a sales order and opens pages to add or view them. The order arrives
 * in the arguments but is kept in static fields, which updateContent can also replace. getUrl and
 * getparameters give the base list fragment the endpoint and the order id. resolveResponse fills
 * materielList and binds a three-column table adapter. The add item and a row tap both start pages
 * for a result, and a RESULT_OK from either triggers volleyPost to reload the list.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseTableListAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.MaterieListOriginal;
import com.velvenor.managebuilding.entity.MaterieListOriginal.MaterieListContent;
import com.velvenor.managebuilding.entity.OderSaleContent;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**订单申请单明细页面
 * 
 */
public class AddMaterielListFragment extends BaseListFragment {
	private BaseTableListAdapter adapter;
	/**
	 * These static fields are shared by every instance; "0" is the default id and stands for an
	 * order that cannot take lines yet.
	 */
	private static OderSaleContent orderContent = new OderSaleContent();
	private static String contentId = "0";
	private ArrayList<MaterieListContent> materielList;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
	    // setHasOptionsMenu must be called before the menu callbacks run; the up arrow is only
	    // enabled when a parent activity is declared.
	    setHasOptionsMenu(true);
        if (NavUtils.getParentActivityName(getActivity()) != null) {
            ((BaseVolleyActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mActivity = (BaseVolleyActivity)getActivity();
        // Each creation overwrites the shared static order with the one from the arguments.
        orderContent = (OderSaleContent) getArguments().getSerializable("com.velvenor.managebuilding.entity.EXTRA_CONTENT");
        contentId = orderContent.getId();
        LogUtil.logWarn("mContent=====" + contentId);
        super.onCreate(savedInstanceState);
    }

    @Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_top_right_add, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_item_add:
			// Adding is refused while the id is still "0".
			if ("0".equals(contentId)) {
				ToastUtil.showResToast(R.string.cnnotNullNumberMateriel);
			} else {
				Intent intent = new Intent(getActivity(), AddMaterielDetailActivity.class);
				intent.putExtra("com.velvenor.managebuilding.entity.EXTRA_CONTENT", orderContent);
				// Request code 0 reloads the list when the add page returns RESULT_OK.
				startActivityForResult(intent, 0);
			}
			break;
		case android.R.id.home:
            if (NavUtils.getParentActivityName(getActivity()) != null) {
                NavUtils.navigateUpFromSameTask(getActivity());
            }
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public String getUrl() {
	    String url = "/velvenorUI/inSalesManagement/standard/outManage/rOutappSub/getList.ht";
	    return url;
	}

	@Override
	public HashMap<String, String> getparameters() {
		HashMap<String, String> parame = new HashMap<String, String>();
		// mainId limits the list to the lines of the current order.
		parame.put("mainId", contentId);
		return parame;
	}
	
	@Override
	public void resolveResponse(String response) {
	    Gson gsonObject = new Gson();
	    MaterieListOriginal holidayOriginal = gsonObject.fromJson(response, MaterieListOriginal.class);
	    
	    // The rows are copied into the same list instance, so the adapter built on it keeps seeing
	    // current data.
	    ArrayList<MaterieListContent> rows = holidayOriginal.getRows();
        if (materielList == null) {
	        materielList = new ArrayList<MaterieListContent>();
	    }
	    materielList.clear();
        materielList.addAll(rows);
	    showList(materielList);
	}
	
	private void showList(ArrayList<MaterieListContent> materielLists) {
	    // A LinkedHashMap keeps the column order; each entry maps a column header to the field
	    // name it shows.
	    LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<String, String>();
        linkedHashMap.put("物料名称", "materialName");
        linkedHashMap.put("出库数量", "moutNumber");
        linkedHashMap.put("单价", "moutPrice");
        
        // The adapter is built only once; later reloads reuse it and call notifyDataSetChanged.
        if (adapter == null) {
            adapter = new BaseTableListAdapter<MaterieListContent>(getActivity(), materielLists,
                    linkedHashMap, (new MaterieListOriginal()).new MaterieListContent());
        }
        
        setListAdapter(adapter);
        ((BaseTableListAdapter<MaterieListContent>)getListAdapter()).notifyDataSetChanged();
	}
	
    // 列表带一个头部视图，位置需减一
    @Override
    public void onListItemClick(ListView l, View v, int pos, long id) {
        MaterieListContent content = materielList.get(pos - 1);
        // Both the tapped line and the main order are passed to the detail page.
        Intent intent = new Intent(getActivity(), ShowMaterieDetailActivity.class);
        intent.putExtra("com.velvenor.managebuilding.entity.EXTRA_CONTENT", content);//订单表单
        intent.putExtra("com.velvenor.managebuilding.entity.EXTRA_ORDER_CONTENT", orderContent);//主表
        // Request code 1 reloads the list when the detail page returns RESULT_OK.
        startActivityForResult(intent, 1);
        super.onListItemClick(l, v, pos, id);
    }

    public static void updateContent(OderSaleContent content) {
        // Replaces the shared order and id, so later adds and list queries use the new order.
        orderContent = content;
        contentId = orderContent.getId();
        LogUtil.logWarn("更新后mContent  id=====" + contentId);
        LogUtil.logWarn("更新后mContent  storageid=====" + orderContent.getStorageId());
    }

    /**物料明细列表页面的实例
     * @param mConent 订单主表
     * @return
     */
    public static AddMaterielListFragment newInstance(OderSaleContent mConent) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.velvenor.managebuilding.entity.EXTRA_CONTENT", mConent);
        AddMaterielListFragment fragment = new AddMaterielListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
        	// Both the add page and the detail page lead to the same reload.
        	if (requestCode == 0) {
        		volleyPost();
        	}
        	if (requestCode == 1) {
        		volleyPost();
        	}
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

	
}
