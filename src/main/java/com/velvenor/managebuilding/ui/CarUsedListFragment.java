/*
 * Shows a paged list of car usage records and lets the user add a record, open one, or change the
 * list filters. The from value inside the incoming params picks the mode. Mode 2 loads the records
 * of one application by its main id and hides one menu item; any other value loads the general
 * list filtered by date range, plate, carManName and main id. getUrl and getparameters supply each
 * request, and resolveResponse fills carList and the adapter. Any OK reply from the detail or
 * filter screens reloads from the first page.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CarUsedListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CarUsed;
import com.velvenor.managebuilding.entity.CarUsedOriginal;
import com.velvenor.managebuilding.entity.CarUsedParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CarUsedListFragment extends BaseListFragment
{
    public static final String EXTRA_PARAMS = CarUsedListFragment.class.getSimpleName() +
            "EXTRA_PARAMS";
    public static final String EXTRA_CONTENT = CarUsedListFragment.class.getSimpleName() +
            "EXTRA_CONTENT";

    /**
     * Backing list shared with the adapter, so it is cleared and appended in place rather than
     * replaced.
     */
    private ArrayList<CarUsed> carList;
    private CarUsedListAdapter adapter;
    private CarUsedParams params;
    private CarUsed currentUsed;
    /**
     * Stays 0 when no params arrive, which selects the general list URL and filters.
     */
    private int from;

    private String mainNames;

    /**
     * Request codes 0 and 1 let onActivityResult tell a detail reply from a filter reply.
     */
    private final int requestDetail = 0;
    private final int requestQuery = 1;
    private String beginDate;
    private String endDate;
    private String plateNumber;
    private String carManName;
    private String mainId;

    public static Fragment newInstance(BaseParams params, CarUsed carUsed)
    {
        CarUsedListFragment fragment = new CarUsedListFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_PARAMS, params);
        args.putSerializable(EXTRA_CONTENT, carUsed);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Calls initData here so the mode, filters and params are set before the options menu is
        // built.
        initData();
        setIsPaging(true);
    }


    @Override
    public void initData()
    {
        setBack(true);
        setTitleCustom("车辆使用情况");
        carList = new ArrayList<>();
        // The default filter window runs from monthsAgo(1) to monthsLater(1). The filter screen
        // can replace both ends.
        beginDate = MyDateUtil.formatDate(MyDateUtil.monthsAgo(1));
        endDate = MyDateUtil.formatDate(MyDateUtil.monthsLater(1));
        plateNumber = "";
        carManName = "";

        if (getArguments() != null)
        {
            // The BaseParams extra is cast to CarUsedParams, so callers must pass that subtype.
            params = (CarUsedParams) getArguments().getSerializable(EXTRA_PARAMS);
            currentUsed = (CarUsed) getArguments().getSerializable(EXTRA_CONTENT);
            if (params != null)
            {
                mainId = params.getMainId();
                mainNames = params.getMainNames();
                from = params.getFrom();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.fragment_menu_add_add_history, menu);
        // Hides the item at index 1 of the inflated menu in mode 2. Reordering that menu resource
        // would hide a different item.
        if (params != null && 2 == params.getFrom())
        {
            MenuItem item = menu.getItem(1);
            item.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.menuNewAdd:
                // Marks the shared params as an add before they go to the detail screen, and
                // currentUsed travels along as the value.
                if (params != null)
                {
                    params.setAdd(true);
                }
                Intent intentAdd = new Intent(getActivity(), CarUsedDetailActivity.class);
                intentAdd.putExtra(CarUsedNewDetailFragment.valueKey, currentUsed);
                intentAdd.putExtra(CarUsedNewDetailFragment.paramsKey, params);
                startActivityForResult(intentAdd, requestDetail);
                break;
            case R.id.menuFragmentAddHistory:
                // Ext names 1 to 4 carry begin date, end date, plate number and carManName.
                // onActivityResult reads them back in the same order.
                ExtraValueContent value = new ExtraValueContent();
                value.setExtName1(beginDate);
                value.setExtName2(endDate);
                value.setExtName3(plateNumber);
                value.setExtName4(carManName);
                Intent intentQuery = new Intent(getActivity(), CarUsedQueryActivity.class);
                // This key literal must match the one CarUsedQueryActivity reads and the one read
                // back in onActivityResult.
                intentQuery.putExtra("com.velvenor.managebuilding.ui.CarUsedQueryFragment.EXTRA_CONTENT", value);
                startActivityForResult(intentQuery, requestQuery);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public String getUrl()
    {
        if (2 == from)
        {
            return "/velvenorUI/oaManagement/standard/announcementManage/vehicleUsageRegistration" +
                    "/appGetRegistrationByApplyId.ht";
        }
        else
        {
            return "/velvenorUI/oaManagement/standard/announcementManage" +
                    "/vehicleUsageRegistration/appGetList.ht";
        }
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memberCode",
                CurrentUser.newInstance(getActivity()).getMemberCode());
        // In mode 2 only memberCode and applyId are sent, with mainId acting as the apply id.
        // Otherwise the date range, plate, carManName and the main id and names all go as filters.
        if (2 == from)
        {
            params.putParam("applyId", mainId);
        }
        else
        {
            params.putParam("beginuseStartDate", beginDate);
            params.putParam("enduseStartDate", endDate);
            params.putParam("licensePlateNumber", plateNumber);
            params.putParam("carManName", carManName);
            params.putParam("mainId", mainId);
            params.putParam("mainName", mainNames);
        }
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response)
    {
        Gson gson = new Gson();
        CarUsedOriginal carUsedOriginal = gson.fromJson(response, CarUsedOriginal.class);
        // A page is accepted only when result is 1 and rows is non-null. Otherwise a failure toast
        // shows and carList is left as it was.
        if (1 == carUsedOriginal.getResult() &&
                carUsedOriginal.getRows() != null)
        {
            // Page 1 replaces the list and later pages append to it, so a reload after a filter
            // change drops old rows. For example, page 1 with 10 rows followed by page 2 with 10
            // rows leaves 20 entries.
            if (getCurrentPage() == 1)
            {
                carList.clear();
            }
            carList.addAll(carUsedOriginal.getRows());
            // The adapter is created once over carList, and later loads only notify it.
            if (adapter == null)
            {
                adapter = new CarUsedListAdapter(getActivity(), carList, 1);
                setListAdapter(adapter);
            }
            else
            {
                adapter.notifyDataSetChanged();
            }
        }
        else
        {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        // Subtracts one from the position, so position 1 opens carList entry 0. The list's
        // clickable positions must stay one ahead of carList's indices.
        CarUsed carUsed = carList.get(position - 1);
        Intent intent = new Intent(getActivity(), CarUsedDetailActivity.class);
        intent.putExtra(CarUsedNewDetailFragment.valueKey, carUsed);
        if (params != null)
        {
            // setAdd(false) changes the shared params object, so the new-add item sets it back
            // to true before building its intent.
            params.setAdd(false);
            intent.putExtra(CarUsedNewDetailFragment.paramsKey, params);
        }
        startActivityForResult(intent, requestDetail);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            // A filter reply updates the four filters first. A detail reply skips that step, but
            // both reload from page 1.
            if (requestCode == requestQuery)
            {
                ExtraValueContent valueContent = (ExtraValueContent) data
                        .getSerializableExtra("com.velvenor.managebuilding.ui.CarUsedQueryFragment.EXTRA_CONTENT");
                beginDate = valueContent.getExtName1();
                endDate = valueContent.getExtName2();
                plateNumber = valueContent.getExtName3();
                carManName = valueContent.getExtName4();
            }
            refreshFromTop();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
