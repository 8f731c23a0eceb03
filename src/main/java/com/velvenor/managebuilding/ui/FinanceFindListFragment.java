/*
 * Shows a paged, pull-to-refresh list of finance-find records from the server, filtered by a
 * registration date range, a type code and a title. The base list fragment posts getparameters to
 * getUrl and passes the reply to resolveResponse. On page one resolveResponse replaces the list;
 * on later pages it appends. The query menu item sends the current filters to
 * FinanceFindQueryActivity, and onActivityResult reads the edited filters back and reloads from
 * page one. Tapping a row opens FinanceFindDetailActivity with that record.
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.FinanceFindListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.entity.FinanceFind;
import com.velvenor.managebuilding.entity.FinanceFindOriginal;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class FinanceFindListFragment extends BaseListFragment {
    private FinanceFindListAdapter<FinanceFind> adapter;
    private final int firstPage = 1;
    private ArrayList<FinanceFind> financeFinds;
    /**
     * page is the number sent in the next request, and only a successful reply copies it into
     * loadedPage. A failed load-more is therefore retried with the same page number.
     */
    private int page = 1;
    private int loadedPage = 1;
    private String beginRegDate;
    private String endRegDate;
    /**
     * discoverIntroduction holds the type code that goes to the server. typeName only carries the
     * matching display name to and from the query screen.
     */
    private String discoverIntroduction;
    private String typeName;
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.supervision_information);
        this.financeFinds = new ArrayList<>();
        // The default filter runs from three months ago to today. The text filters start as empty
        // strings, not null, so the request map always holds strings.
        this.beginRegDate = MyDateUtil.formatDate(MyDateUtil.monthsAgo(3));
        this.endRegDate = MyDateUtil.formatDate(new Date());
        this.discoverIntroduction = "";
        this.typeName = "";
        this.title = "";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // BOTH lets a pull down reload page one and a pull up load the next page (see onRefresh).
        this.mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_query, menu);
        // menu_query also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_item_time_query, R.id.item_query, R.id.menu_btnQuery,
                R.id.menu_btnCancelQuery, R.id.action_query);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The first branch checks a fixed item id and closes the host activity. The query branch
        // packs the filters into ExtraValueContent slots: 1 is the begin date, 2 the end date, 3
        // the type name and code, and 4 the title. FinanceFindQueryFragment reads and returns
        // these same slots, and request code 1 is matched in onActivityResult.
        if (menuItem.getItemId() == 16908332) {
            getActivity().finish();
        } else if (menuItem.getItemId() == R.id.menu_item_query) {
            ExtraValueContent extraValueContent = new ExtraValueContent();
            extraValueContent.setExtName1(this.beginRegDate);
            extraValueContent.setExtName2(this.endRegDate);
            extraValueContent.setExtName3(this.typeName);
            extraValueContent.setExtCode3(this.discoverIntroduction);
            extraValueContent.setExtName4(this.title);
            Intent intent = new Intent(getActivity(), FinanceFindQueryActivity.class);
            intent.putExtra("com.velvenor.managebuilding.ui.FinanceFindQueryFragment.EXTRA_CONTENT", extraValueContent);
            startActivityForResult(intent, 1);
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/inExpManage/Cconfigintroduct/getlistforapp.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        // Always asks for 20 rows of the current page, along with the member code from
        // CurrentUser.
        HashMap<String, String> params = new HashMap<>();
        params.put("memberCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        params.put("page", "" + this.page);
        params.put("pageSize", "20");
        params.put("beginregDate", this.beginRegDate);
        params.put("endregDate", this.endRegDate);
        params.put("discoverIntroduction", this.discoverIntroduction);
        params.put("title", this.title);
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        FinanceFindOriginal financeFindOriginal = new Gson().fromJson(response, FinanceFindOriginal.class);
        ArrayList<FinanceFind> rows = financeFindOriginal.getRows();
        // If the result is anything but "1" (case-insensitive), or rows are absent, a failure
        // toast is shown and the list, the page counters and the adapter are left untouched.
        if (!"1".equalsIgnoreCase(financeFindOriginal.getResult()) || financeFindOriginal.getRows() == null) {
            ToastUtil.showToast("获取列表失败");
            return;
        }
        this.loadedPage = this.page;
        // An empty page still counts as loaded and only raises a no-more-records toast. For
        // example, an empty page 3 sets loadedPage to 3, so the next pull up asks for page 4.
        if (rows != null && rows.size() == 0) {
            ToastUtil.showResToast(R.string.no_more_record);
        }
        // On page one the old rows are dropped first, so a reload or a new filter replaces the
        // list instead of appending to it.
        if (this.page == this.firstPage) {
            this.financeFinds.clear();
        }
        this.financeFinds.addAll(financeFindOriginal.getRows());
        // The adapter is built only on the first successful reply. Later replies just notify it
        // that financeFinds changed.
        if (this.adapter == null) {
            this.adapter = new FinanceFindListAdapter<>(getActivity(), this.financeFinds);
            setListAdapter(this.adapter);
            return;
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // The list position is one ahead of the adapter index, hence position - 1.
        FinanceFind item = this.adapter.getItem(position - 1);
        Intent intent = new Intent(getActivity(), FinanceFindDetailActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.FinanceFindDetailFragment.EXTRA_CONTENT", item);
        startActivity(intent);
        super.onListItemClick(listView, view, position, id);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // A pull from the start resets to page one. A pull from the end asks for the page after
        // the last loaded one, e.g. loadedPage 2 gives page 3.
        if (PullToRefreshBase.Mode.PULL_FROM_START == pullToRefreshBase.getCurrentMode()) {
            this.page = this.firstPage;
        }
        if (PullToRefreshBase.Mode.PULL_FROM_END == pullToRefreshBase.getCurrentMode()) {
            this.page = this.loadedPage + 1;
        }
        volleyPost();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the query screen (request code 1) is handled. A cancelled query
        // keeps the old filters and rows.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            ExtraValueContent extraValueContent = (ExtraValueContent) data.getSerializableExtra("com.velvenor.managebuilding.ui.FinanceFindQueryFragment.EXTRA_CONTENT");
            this.beginRegDate = extraValueContent.getExtName1();
            this.endRegDate = extraValueContent.getExtName2();
            this.discoverIntroduction = extraValueContent.getExtCode3();
            this.typeName = extraValueContent.getExtName3();
            this.title = extraValueContent.getExtName4();
            this.mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            this.page = this.firstPage;
            volleyPost();
            this.mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }
}
