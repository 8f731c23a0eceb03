/*
 * Shows a project's budget rows as a checkable list and sends back the ids of the rows the user
 * checks. initData reads the project id and material code, getparameters turns them into the
 * request, and resolveResponse appends the parsed rows to allItems and displayList. The search
 * button runs SearchAsyncTask, which filters allItems off the UI thread and then refills
 * displayList on it. Menu item 1 gathers the checked rows from allItems and hands their joined ids
 * to setParamsResult.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProductMultiChoiceAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectBudgetListSub;
import com.velvenor.managebuilding.utils.LocalSearch;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductMultiChoiceListFragment extends BaseListFragment {
    /**
     * Both values are filled in initData from mBaseParams and are only used to build the request
     * parameters.
     */
    private String projectId;
    private String materialCode;
    private ProductMultiChoiceAdapter adapter;
    /**
     * displayList is the list the adapter holds; a search refills it in place so the same adapter
     * keeps showing it.
     */
    private ArrayList<ProjectBudgetListSub> displayList;
    /**
     * allItems holds every loaded row and is the source for both searching and collecting the
     * checked rows.
     */
    private ArrayList<ProjectBudgetListSub> allItems;
    @BindView(R.id.tv_search_date)
    TextView mTvSearchDate;
    @BindView(R.id.btn_search)
    TextView mBtnSearch;
    @BindView(R.id.et_search_project)
    EditText mEtSearchProject;
    @BindView(R.id.ll_select_date)
    LinearLayout mLlSelectDate;

    /**
     * initData reads these two values back with getId and getCode, so callers pass the project id
     * as id and the material code as code.
     */
    public static BaseParams createParams(String id, String code) {
        BaseParams baseParams = new BaseParams();
        baseParams.setId(id);
        baseParams.setCode(code);
        return baseParams;
    }

    /**
     * Returns null for null params, so callers can read the id without checking first.
     */
    public static String extractId(BaseParams baseParams) {
        if (baseParams == null) {
            return null;
        } else {
            return baseParams.getId();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // mBaseParams must be set before initData runs, or these calls throw a
        // NullPointerException.
        projectId = mBaseParams.getId();
        materialCode = mBaseParams.getCode();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("请选择货品");
        // Passing mListview as parent with attachToRoot false gives the header list layout params
        // without attaching it; addHeaderView below does the attaching.
        View headView = mActivity.getLayoutInflater().inflate(R.layout.ac_search_head, mListview, false);
        // Binds the four header views through the generated
        // ProductMultiChoiceListFragment_ViewBinding.
        ButterKnife.bind(this, headView);
        mEtSearchProject.setHint("请输入货品或工序名称");
        mLlSelectDate.setVisibility(View.GONE);
        mBtnSearch.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(true);
                // The Editable itself is passed; searchInBackground turns it into a String.
                new SearchAsyncTask().execute(mEtSearchProject.getText());
            }
        });
        mListview.addHeaderView(headView);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/projectBudgetList/projectBudgetListSub/getExpenseBuyMaterial.ht";
    }

    @Override
    protected boolean isForbiddenRefresh() {
        return true;
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("projectId", projectId);
        // Only these three codes add a materialType; any other code, null included, sends
        // projectId alone.
        if (MyStringUtil.equalsTrimmedIgnoreCase(materialCode, "OUT0101")) {//主材
            paramsNotEmpty.putParam("materialType", "zhucai");
        } else if (MyStringUtil.equalsTrimmedIgnoreCase(materialCode, "OUT0102")) {//辅材
            paramsNotEmpty.putParam("materialType", "fucai");
        } else if (MyStringUtil.equalsTrimmedIgnoreCase(materialCode, "OUT0103")) {//机械
            paramsNotEmpty.putParam("materialType", "jixie");
        }
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<ProjectBudgetListSub> original = new Gson()
                .fromJson(response, new TypeToken<BaseOriginal<ProjectBudgetListSub>>() {
                }.getType());
        if (allItems == null) {
            allItems = new ArrayList<>();
        }
        // Rows are appended, not replaced, so each response adds to what earlier responses loaded.
        allItems.addAll(original.getRows());
        if (displayList == null) {
            displayList = new ArrayList<>();
        }
        displayList.addAll(original.getRows());
        if (adapter == null) {
            // The adapter is created once, over displayList, so later changes to displayList show
            // up after notifyDataSetChanged.
            adapter = new ProductMultiChoiceAdapter(mActivity, displayList, null);
        }
        setListAdapter(adapter);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Item 1 acts as the confirm action and stays in the action bar; item 2 selects every row.
        MenuUtil.addMenuItem(menu, 1, R.string.action_settings).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        MenuUtil.addMenuItem(menu, 2, R.string.action_select_all);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                // With no rows loaded, a toast is shown and false is returned, so no result is
                // set.
                if (allItems == null || allItems.size() == 0) {
                    ToastUtil.showResToast(R.string.empty_data);
                    return false;
                } else {
                    ArrayList<ProjectBudgetListSub> arrayList = new ArrayList<>();
                    // Walks allItems rather than displayList, so rows hidden by the current search
                    // but still checked are included. adapter is non-null here because
                    // resolveResponse creates it whenever rows are added.
                    for (ProjectBudgetListSub p : allItems) {
                        if (adapter.isCheckedItem(p)) {
                            arrayList.add(p);
                        }
                    }
                    setParamsResult(buildResultParams(arrayList));
                }
                break;
            case 2:
                // Nothing is selected while no load has built the adapter.
                if (adapter != null) {
                    adapter.selectAll();
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private BaseParams buildResultParams(ArrayList<ProjectBudgetListSub> rows) {
        BaseParams baseParams = new BaseParams();
        // Joins each row's id field with commas; for example, rows with ids 7 and 9 give "7,9".
        baseParams.setId(MyStringUtil.joinObjectField(rows, "id", ","));
        return baseParams;
    }

    private ArrayList<ProjectBudgetListSub> filterItems(String searchWords) {
        // If nothing is loaded or the query is null, null is returned and displayList is left
        // untouched.
        if (allItems == null || allItems.size() == 0) {
            return null;
        }
        if (searchWords == null) {
            return null;
        }
        ArrayList<ProjectBudgetListSub> filtered = new ArrayList<>();
        // A blank query restores the full list; otherwise rows matching in materialName or
        // listName are kept.
        if (MyStringUtil.isEmptyOrNullText(searchWords)) {
            filtered.addAll(allItems);
        } else {
            filtered.addAll(LocalSearch.searchList(searchWords, allItems, new String[]{"materialName", "listName"}));
        }
        // A new list is returned, so the background thread never writes to displayList.
        return filtered;
    }

    /**
     * The task is an inner class and so holds a reference to the fragment while it runs.
     */
    @SuppressLint("StaticFieldLeak")
    private class SearchAsyncTask extends AsyncTask<CharSequence, Void, ArrayList<ProjectBudgetListSub>> {

        @Override
        protected ArrayList<ProjectBudgetListSub> doInBackground(CharSequence... params) {
            return searchInBackground(params);
        }

        @Override
        protected void onPostExecute(ArrayList<ProjectBudgetListSub> filtered) {
            updateListAfterSearch(filtered);
        }

        protected ArrayList<ProjectBudgetListSub> searchInBackground(CharSequence... params) {
            // With no arguments the result is null, and updateListAfterSearch leaves the list as
            // it was.
            if (params == null || params.length == 0) {
                return null;
            }
            String searchWords = params[0].toString();
            return filterItems(searchWords);
        }

        // The filtered rows are copied into displayList here, on the UI thread, so the adapter's
        // list never changes in the background.
        protected void updateListAfterSearch(ArrayList<ProjectBudgetListSub> filtered) {
            // Loading is hidden on every outcome, including a null result.
            showLoading(false);
            if (filtered != null) {
                displayList.clear();
                displayList.addAll(filtered);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
