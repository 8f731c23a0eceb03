/*
 * Lists the detail lines of one sale contract page by page and lets the user open or add a line.
 * initData takes the main contract from mBaseParams or creates an empty one, getparameters sends
 * its id as mainid, and resolveResponse parses each page into the details list the table adapter
 * shows. Tapping a row opens SaleOrderSubDetailActivity with type 1 and that line; the add menu
 * opens it with type 2 and no line, but only once the contract has an id. An OK result from that
 * screen reloads the list and notifies the host activity, which must implement CallBack.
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
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParamsMainSub;
import com.velvenor.managebuilding.entity.rContractDetail;
import com.velvenor.managebuilding.entity.rContractListMain;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class SaleOrderSublListFragment extends BaseListFragment {

  /**
   * Static, so the value is shared by every instance of this fragment; both initData and
   * setMainContract write it.
   */
  private static        rContractListMain mainContract;
  private               BaseTableListAdapter   adapter;
  private               ArrayList<rContractDetail>    details;
  private CallBack callBack;

  public SaleOrderSublListFragment() {
  }

  @Override
  public void initData() {
    super.initData();
    setIsPaging(true);
    mainContract = mBaseParams.getItem() instanceof rContractListMain
        ? (rContractListMain) mBaseParams.getItem()
        : new rContractListMain();
    details = new ArrayList<>();
    // The adapter is built over the same details list that resolveResponse fills, so changing that
    // list and calling notifyDataSetChanged is all a refresh needs.
    adapter = createAdapter();
  }

  @Override
  public void initView(View view, Bundle savedInstanceState) {
    super.initView(view, savedInstanceState);
    setListAdapter(adapter);
  }


  @Override
  protected void isPostStart(boolean isHasInternet, boolean isNeedRefresh) {
    // Without a main contract id there is nothing to load, so super gets false and true; a saved
    // contract gets true and false. The incoming arguments are not passed on.
    if (MyStringUtil.isEmptyOrNullText(mainContract.getId())) {
      super.isPostStart(false, true);
    } else {
      super.isPostStart(true, false);
    }
  }

  @Override
  public String getUrl() {
    return "/velvenorUI/inSalesManagement/standard/contractManage/rContractDetail/getAllAndRelation.ht";
  }

  @Override
  public HashMap<String, String> getparameters() {
    ParamsNotEmpty params = new ParamsNotEmpty()
        .putParam("isPaging", "1")
        .putParam("mainid", mainContract.getId())
        .putParam("memberCode", mCurrentUser.getMemberCode())
        .putParam("orderField", "order_no")
        .putParam("orderSeq", "desc");
    return params.getParams();
  }

  @Override
  public void resolveResponse(String response) {
    BaseOriginal original = new Gson().fromJson(response, new TypeToken<BaseOriginal<rContractDetail>>() {}
        .getType());
    // Page 1 replaces the list and later pages append: after pages 1 and 2 of 10 rows each, the
    // list holds 20, and a refresh back to page 1 starts it over.
    if (isPaging() && getCurrentPage() == 1) {
      details.clear();
    }
    details.addAll(original.getRows());
    adapter.notifyDataSetChanged();
  }

  protected BaseTableListAdapter<rContractDetail> createAdapter() {
    LinkedHashMap<String, String> titleList = new LinkedHashMap<>();
    // Each title maps to the rContractDetail field shown in its column; LinkedHashMap keeps the
    // three columns in insertion order.
    titleList.put("名称", "materialName");
    titleList.put("数量", "mnumber");
    titleList.put("单位", "munit");
    return new BaseTableListAdapter<>(getActivity(), details, titleList, new rContractDetail());
  }

  @Override
  public void onListItemClick(ListView lv, View v, int position, long id) {
    super.onListItemClick(lv, v, position, id);
    // Header rows are not in details, so positions are shifted by the header count: with one
    // header, position 3 is details index 2 and position 0 is ignored.
    if (position >= lv.getHeaderViewsCount()) {
      rContractDetail item = details.get(position - lv.getHeaderViewsCount());
      BaseParamsMainSub params3 = new BaseParamsMainSub();
      params3.setItem(item);
      params3.setItemMain(mainContract);
      // Type 1 opens an existing line; the add action below uses type 2 with no item.
      params3.setType(1);
      params3.setFrom(mBaseParams.getFrom());
      BaseVolleyActivity.newInstance(this, SaleOrderSubDetailActivity.class, params3, 0);
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // The add menu appears only while the contract's status is new or abort, or while it has no id
    // yet.
    if ("new".equals(mainContract.getDataStatus()) ||
        "abort".equals(mainContract.getDataStatus()) ||
        MyStringUtil.isEmptyOrNullText(mainContract.getId())) {
      inflater.inflate(R.menu.menu_add, menu);
      // menu_add also holds other screens' items, which do nothing here.
      MenuUtil.hideItems(menu, R.id.menu_item_add, R.id.menu_item_collect, R.id.menu_add, R.id.action_add,
              R.id.action_addItem, R.id.item_add);
    }
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.add: {
        // Without a main contract id no detail screen is opened, and a toast is shown instead.
        if (MyStringUtil.isEmptyOrNullText(mainContract.getId())) {
          ToastUtil.showToast("请先保存主表");
        } else {
          BaseParamsMainSub params = new BaseParamsMainSub();
          params.setType(2);
          params.setItemMain(mainContract);
          params.setFrom(mBaseParams.getFrom());
          BaseVolleyActivity.newInstance(this, SaleOrderSubDetailActivity.class, params, 0);
        }
      }
      break;
      default:
        return super.onOptionsItemSelected(item);
    }
    return true;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both launches use request code 0, so an OK result from either refreshes from the top and
    // tells the host activity the data changed.
    if(resultCode == Activity.RESULT_OK){
      refreshFromTop();
      callBack.onDataChanged();
    }
  }

  /**
   * Replaces the shared main contract; position is not used.
   */
  public void setMainContract(rContractListMain mainContract, int position) {
    SaleOrderSublListFragment.mainContract = mainContract;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The host activity must implement CallBack, or this cast fails. callBack is null after
    // onDetach, so onActivityResult relies on the fragment still being attached.
    callBack = (CallBack) getActivity();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    callBack = null;
  }

  /**
   * Implemented by the host activity to hear that detail lines were added or changed.
   */
  public interface CallBack {
    void onDataChanged();
  }


}
