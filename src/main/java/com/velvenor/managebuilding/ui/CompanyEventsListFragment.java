/*
 * Lists company events from the server, filtered by occurrence date range, event category and
 * person in charge, and opens each one in the pager screen. initData sets the default filter to
 * the last three months. The base list class fetches through getUrl and getparameters, and
 * resolveResponse refills the list and sets a new adapter. The query screen (request code 0)
 * returns new filter values, and the add and pager screens (request code modeOne) return
 * RESULT_OK; each of these triggers a new volleyPost. Origin 2 adds a floating button for new
 * events and sends an extra flag.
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

import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CompanyEventsListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CompanyEvents;
import com.velvenor.managebuilding.entity.CompanyEventsOriginal;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public class CompanyEventsListFragment extends BaseListFragment {
    /**
     * Built from the list activity's simple name, which gives
     * "CompanyEventsListActivityEXTRA_VALUE".
     */
    protected static final String extraValueKey = CompanyEventsListActivity.class.getSimpleName() + "EXTRA_VALUE";
    /**
     * The dates are yyyy-MM-dd strings. The category and charge names only travel to and from the
     * query screen, while the codes go to the server.
     */
    private String beginDate;
    private String chargeCode;
    private String chargeName;
    private String endDate;
    private String eventCategoryCode;
    private String eventCategoryName;
    /**
     * Backs the adapter. It is cleared and refilled in place on each successful response, and
     * onListItemClick indexes into it.
     */
    private ArrayList<CompanyEvents> events;
    private int origin;

    private final int modeZero = 0;
    /**
     * modeOne is the request code for both the add screen and the pager screen, so an OK from
     * either one reloads the list.
     */
    private final int modeOne = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        events = new ArrayList<>();
        origin = mBaseParams.getFrom();
        // The default range runs from three months ago up to today.
        beginDate = MyDateUtil.formatWithPatternSafe(MyDateUtil.monthsAgo(3), "yyyy-MM-dd");
        endDate = MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd");
        // The category and charge filters stay empty until the query screen returns values.
        eventCategoryName = "";
        eventCategoryCode = "";
        chargeCode = "";
        chargeName = "";
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        // Origin 1 uses a title resource. Origin 2 uses a literal title and shows the floating
        // button.
        mListview.setDividerHeight(0);
        if (1 == origin) {
            setTitleCustom(2131296782);
        }
        if (2 == origin) {
            setTitleCustom("项目大事记");
            FloatingActionButton fab = getFamButton();
            fab.setVisibility(View.VISIBLE);
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is a random UUID made on the device. The category name and code "04"
                    // are fixed, and the status is "new", which the detail screen treats as
                    // editable.
                    CompanyEvents event = new CompanyEvents();
                    event.setId(UUID.randomUUID().toString());
                    event.setEventCategoryName("项目产品");
                    event.setEventCategoryCode("04");
                    event.setDataStatus("new");
                    CompanyEventsAddActivity.newInstance(CompanyEventsListFragment.this,
                            CompanyEventsAddActivity.class, new BaseParams().setFrom
                                    (origin).setItem(event), modeOne);
                }
            });
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131820607, menu);
        // menu_company_events_list also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.action_search, R.id.menu_item_query, R.id.mi_selectDate, R.id.menu_item_search);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;
        // The query item packs the current filter into ExtraValueContent slots: 1 is the begin
        // date, 2 the end date, 3 the category, and 4 the person in charge. Request code 0 reads
        // them back from the same slots. Unknown items go to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.menu_company_events_query:
                ExtraValueContent valueContent = new ExtraValueContent();
                valueContent.setExtName1(beginDate);
                valueContent.setExtName2(endDate);
                valueContent.setExtName3(eventCategoryName);
                valueContent.setExtCode3(eventCategoryCode);
                valueContent.setExtName4(chargeName);
                valueContent.setExtCode4(chargeCode);
                Intent intent = new Intent(getActivity(), CompanyEventsQueryActivity.class);
                intent.putExtra(CompanyEventsQueryFragment.EXTRA_CONTENT_KEY, valueContent);
                startActivityForResult(intent, 0);
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/announcementManage/companyMemorabilia/appGetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("beginoccurrenceTime", beginDate);
        params.putParam("endoccurrenceTime", endDate);
        params.putParam("eventCategoryCode", eventCategoryCode);
        params.putParam("chargeCode", chargeCode);
        // Only origin 2 sends the extra "T" flag.
        if (2 == origin) {
            params.putParam("ifGsproject", "T");
        }
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        // The list is replaced only when the result is 1 and rows is not null. Otherwise a failure
        // toast is shown and the current rows stay as they are.
        Gson gson = new Gson();
        CompanyEventsOriginal info = gson.fromJson(response, CompanyEventsOriginal.class);
        ArrayList<CompanyEvents> rows = info.getRows();
        if (1 == info.getResult() && rows != null) {
            events.clear();
            events.addAll(rows);
            setListAdapter(new CompanyEventsListAdapter(mActivity, events, origin));
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        Class<CompanyEventsPagerActivity> cls = CompanyEventsPagerActivity.class;
        // Subtracts one, so position 1 opens events index 0 and the row at position 0 is not an
        // event.
        CompanyEvents event = events.get(position - 1);
        CompanyEventsPagerActivity.newInstance(this, cls, new BaseParams().setFrom(origin).setItem(event), modeOne);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes need RESULT_OK, and for code 0 the data must carry an
        // ExtraValueContent. A query result copies all six filter values back before reloading,
        // while modeOne reloads with the filter unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                ExtraValueContent valueContent = (ExtraValueContent) data.getSerializableExtra
                        (CompanyEventsQueryFragment.EXTRA_CONTENT_KEY);
                beginDate = valueContent.getExtName1();
                endDate = valueContent.getExtName2();
                eventCategoryName = valueContent.getExtName3();
                eventCategoryCode = valueContent.getExtCode3();
                chargeName = valueContent.getExtName4();
                chargeCode = valueContent.getExtCode4();
                volleyPost();
            }
            if (requestCode == modeOne) {
                volleyPost();
            }
        }
    }
}
