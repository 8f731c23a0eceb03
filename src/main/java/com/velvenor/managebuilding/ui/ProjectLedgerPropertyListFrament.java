/*
 * Lists a project's custom properties page by page, and opens each one, or a newly created one, in
 * the detail screen. newInstance stores the project content and a type in the arguments, and
 * onCreate reads them back. getparameters builds the request from the project, and resolveResponse
 * fills one shared list that the adapter displays. Type 1 removes the create menu and is passed on
 * so the detail screen opens read-only. Every detail launch uses the same request code, and a
 * RESULT_OK reply reloads the list from the first page.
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
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectLedgerPropertyListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.DefineProperty;
import com.velvenor.managebuilding.entity.DefinePropertyOriginal;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public class ProjectLedgerPropertyListFrament extends BaseListFragment {
    /**
     * Shared by the create and item-click launches; onActivityResult matches it before reloading.
     */
    private int requestCode = 0;
    private ProjectCollectOriginal.ProjectCollectContent content;
    private ArrayList<DefineProperty> properties;
    private ProjectLedgerPropertyListAdapter adapter;
    protected static final String contentKey = ProjectLedgerPropertyListFrament.class.getSimpleName() + "EXTRA_CONTENT";
    protected static final String typeKey = ProjectLedgerPropertyListFrament.class.getSimpleName() + "EXTRA_TYPE";
    /**
     * 1 means read-only: no menu here and a read-only detail screen.
     */
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        content = (ProjectCollectOriginal.ProjectCollectContent) getArguments().getSerializable(contentKey);
        type = (Integer) getArguments().getSerializable(typeKey);
        setIsPaging(true);
        properties = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (1 != type) {
            inflater.inflate(2131820545, menu);
            // menu_buy_detail_list also holds other screens' items, which do nothing here.
            MenuUtil.hideItems(menu, R.id.addItem, R.id.menu_item_add, R.id.menu_item_add_new,
                    R.id.studyNote_menuItem_add);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_item_create:
                // Creation is gated on the project rather than on a property: the project's status
                // and registrant must pass canEdit.
                if (canEdit()) {
                    DefineProperty property = new DefineProperty();
                    // The new property copies the project's id and status and names the current
                    // user as registrant, so the detail screen's own canEdit passes the same
                    // checks. Its random UUID is the id its first save posts.
                    property.setProjectId(content.getId());
                    property.setDataStatus(content.getDataStatus());
                    property.setId(UUID.randomUUID().toString());
                    property.setRegStaffName(mCurrentUser.getRealName());
                    property.setRegStaffId(mCurrentUser.getJobNumber());
                    property.setRegDate(MyDateUtil.formatDefault(new Date()));
                    // New properties start as attachment kind "03" with an empty path.
                    property.setSdefpropEditKind("03");
                    property.setSdefpropPath("");
                    // Type 2 tells the detail screen that it holds a new property.
                    ProjectLedgerPropertyDetailActivity.newInstance(this, ProjectLedgerPropertyDetailActivity.class, new BaseParams().setItem(property).setType(2), requestCode);
                }
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    public boolean canEdit() {
        // Applies the same rule as the detail screen's canEdit, but to the project: status "new"
        // or "newback" and the current user as registrant.
        if (("new".equalsIgnoreCase(content.getDataStatus()) || "newback".equalsIgnoreCase(content.getDataStatus())) && mCurrentUser.getJobNumber().equalsIgnoreCase(content.getRegStaffId())) {
            return true;
        } else {
            ToastUtil.showResToast(2131297753);
            return false;
        }
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/ddProjectSdefpropData/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        params.putParam("projectId", content.getId());
        params.putParam("storeId", content.getStoreId());
        params.putParam("type", "mobile");
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        DefinePropertyOriginal original = gson.fromJson(response, DefinePropertyOriginal.class);
        ArrayList<DefineProperty> list = original.getRows();
        // Rows are used only when the result is 1 and rows are present. Page 1 replaces the list
        // and later pages append to it; e.g. two pages of 10 rows leave 20.
        if (1 == original.getResult() && list != null) {
            if (getCurrentPage() == 1) {
                properties.clear();
            }
            properties.addAll(list);
            // The adapter is created once over the same list object, so later pages only need
            // notifyDataSetChanged.
            if (adapter == null) {
                adapter = new ProjectLedgerPropertyListAdapter(mActivity, properties);
                setListAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The position is shifted down by one before indexing, so position 1 opens the first
        // property.
        DefineProperty property = adapter.getItem(position - 1);
        // The list's own type is passed on, so a read-only list opens read-only details.
        ProjectLedgerPropertyDetailActivity.newInstance(this, ProjectLedgerPropertyDetailActivity.class, new BaseParams().setItem(property).setType(type), requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The detail screen returns RESULT_OK only after a save or delete that the server answered
        // with "1".
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            refreshFromTop();
        }
    }

    public static ProjectLedgerPropertyListFrament newInstance(ProjectCollectOriginal.ProjectCollectContent content, int type) {
        Bundle args = new Bundle();
        args.putSerializable(contentKey, content);
        args.putSerializable(typeKey, type);
        ProjectLedgerPropertyListFrament fragment = new ProjectLedgerPropertyListFrament();
        fragment.setArguments(args);
        return fragment;
    }


}
