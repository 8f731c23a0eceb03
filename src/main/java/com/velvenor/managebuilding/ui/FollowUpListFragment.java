/*
 * Shows the current member's after-service follow-up records in a list, filtered by a date range,
 * and sends the user to the detail, add and search screens. initData builds the default range.
 * getparameters turns that range and the member code into the request fields posted to getUrl, and
 * resolveResponse parses the reply into the adapter. When a child screen returns RESULT_OK,
 * onActivityResult reloads through volleyPost. A search result first replaces queryParams with the
 * object the query screen edited, so both screens work on the same date fields.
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
import com.velvenor.managebuilding.adapter.FollowUpAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.FollowUpQueryParams;
import com.velvenor.managebuilding.entity.RCustomerAfterServicesList;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class FollowUpListFragment extends BaseListFragment
{
    private CurrentUser              currentUser;
    private FollowUpAdapter          adapter;
    /**
     * Backing list that is handed to the adapter once; later responses refill this same list in
     * place, so a data change notice is enough to redraw it.
     */
    private ArrayList<RCustomerAfterServicesList> items;
    /**
     * Date range used for every request; the object the query screen returns under request code 2
     * replaces it whole.
     */
    private FollowUpQueryParams       queryParams;

    @Override
    public void initData()
    {
        super.initData();
        currentUser = CurrentUser.newInstance(getActivity());
        queryParams = new FollowUpQueryParams();
        // The default range runs from one month ago to today. Both ends are
        // "yyyy-MM-dd" strings, the same format the query screen writes back.
        queryParams.setBeginstaffDate(MyDateUtil.formatWithPatternSafe(MyDateUtil.monthsAgo(1), "yyyy-MM-dd"));
        queryParams.setEndstaffDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.follow_up);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl()
    {
        return "/velvenorUI/customerRelationship/standard/customer/rCustomerAfterServicesList/getListApp.ht";
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        // Request fields are the two range bounds plus the logged-in member's code, taken from the
        // CurrentUser built in initData.
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("beginstaffDate", queryParams.getBeginstaffDate());
        paramsNotEmpty.putParam("endstaffDate", queryParams.getEndstaffDate());
        paramsNotEmpty.putParam("memberCode", currentUser.getMemberCode());
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response)
    {
        Gson gson = new Gson();
        Type type = new TypeToken<BaseOriginal<RCustomerAfterServicesList>>()
        {}.getType();
        // The reply is a BaseOriginal wrapper whose rows hold the records; the anonymous TypeToken
        // keeps the generic element type, so Gson builds RCustomerAfterServicesList objects.
        BaseOriginal<RCustomerAfterServicesList> baseOri = gson.fromJson(response, type);
        if (items == null)
        {
            items = new ArrayList<>();
        }
        // Clearing before adding replaces the old rows instead of appending, so after each reload
        // the list shows only the latest response.
        items.clear();
        items.addAll(baseOri.getRows());

        // The adapter is created on the first response only and keeps a reference to items, so
        // later responses just notify it.
        if (adapter == null)
        {
            adapter = new FollowUpAdapter(mActivity, items);
            setListAdapter(adapter);
        }
        else
        {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        super.onListItemClick(l, v, position, id);
        // List positions count header rows: taps on a header are ignored and other positions are
        // shifted by the header count, e.g. with one header, position 3 maps to adapter item 2.
        if (position >= l.getHeaderViewsCount())
        {
            RCustomerAfterServicesList item = (RCustomerAfterServicesList) adapter
                    .getItem(position - l.getHeaderViewsCount());
            // Opens the detail screen for the tapped record with type 1 under request code 3.
            FollowUpQueryActivity.newInstance(this, FollowUpDetailActivity.class, new BaseParams()
                    .setItem(item).setType(1), 3);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_follow_up, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.menu_add:
                // Type 2 with no item opens the detail screen for a new record, under request code
                // 1.
                FollowUpQueryActivity.newInstance(this, FollowUpDetailActivity.class, new BaseParams().setType(2), 1);
                break;
            case R.id.menu_search:
                // Hands the current queryParams to the query screen; request code 2 marks its
                // result as a new filter.
                BaseVolleyActivity.newInstance(this, FollowUpQueryActivity.class, queryParams, 2);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A cancelled child screen leaves the list and filter untouched.
        if (resultCode != Activity.RESULT_OK)
        {
            return;
        }
        // After a detail visit (3) or an add (1), the list reloads with the unchanged filter.
        if(requestCode == 3 || requestCode == 1)
        {
            volleyPost();
        }
        if (requestCode == 2)
        {
            // The query screen returns its edited FollowUpQueryParams under EXTRA_PARAMS; it
            // becomes the filter for this reload and later ones.
            queryParams = (FollowUpQueryParams)data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
            volleyPost();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
