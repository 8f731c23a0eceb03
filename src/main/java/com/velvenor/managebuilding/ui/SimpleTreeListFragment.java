/*
 * Lets the user walk down a parent/child tree of items and pick one, returning it to the calling
 * activity. Flat rows come from a network response or, when a local path is set, from an asset
 * file, and parseResponse stores them in rows. navigateTo filters the children of a node with
 * findChildren, shows them through updateList, and keeps pathStack, the breadcrumb of levels, in
 * step with the path text. The back bar pops one level, a row tap pushes one, and the choose menu
 * item checks the adapter's selection before returnResult sends it back.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.SimpleTreeAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.MyApplication;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.utils.LocalSearch;
import com.velvenor.managebuilding.utils.MyArrayUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class SimpleTreeListFragment<T> extends BaseListFragment implements SimpleTreeAdapter.CallBack {
    /**
     * Comes from mBaseParams when that is a SimpleTreeListParams, else a default instance;
     * returnResult writes the chosen item and full name back into it.
     */
    protected SimpleTreeListParams params;

    //从服务器获取的原始数据
    protected ArrayList<T> rows;

    //Items表示被用来展示Path中的每一级路径的列表
    private ArrayList<T> pathStack;

    //上方显示的路径
    TextView pathView;

    //点击返回上一级的layout
    LinearLayout backLayout;

    //列表中展示的数据
    private ArrayList<T> displayList;

    //适配器
    private SimpleTreeAdapter<T> treeAdapter;

    @Override
    public void initData() {
        super.initData();
        params = mBaseParams instanceof SimpleTreeListParams ? (SimpleTreeListParams) mBaseParams : new SimpleTreeListParams();
        rows = new ArrayList<>();
        pathStack = new ArrayList<>();
        displayList = new ArrayList<>();
        // The adapter is given displayList itself, so updateList refreshes the screen by changing
        // that list in place and notifying.
        treeAdapter = new SimpleTreeAdapter<>(mActivity, displayList, params, this);
        setListAdapter(treeAdapter);
        if (!MyStringUtil.isEmptyOrNullText(params.getLocalPath())) {
            //从本地获取数据，不必请求网络
            setIsForbiddenVolley(true);
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(params.getTitle());
        getPullRefreshListView().setMode(PullToRefreshBase.Mode.DISABLED);
        backLayout = (LinearLayout) view.findViewById(R.id.toolBar);
        backLayout.setBackgroundColor(getResources().getColor(R.color.white_06));
        pathView = (TextView) view.findViewById(R.id.tv_param_one_content);
        backLayout.setOnClickListener(view1 -> {
            // Going up needs two entries: the level to show is the second-to-last entry, and
            // navigateTo with pushToPath false drops the last one. Example: stack [root, A, B]
            // shows B's children; back shows A's children and leaves [root, A].
            if (pathStack.size() >= 2) {
                MyArrayUtil.getOrNull(pathStack, pathStack.size() - 2);
                navigateTo(MyArrayUtil.getOrNull(pathStack, pathStack.size() - 2), false,null);
            }
        });
        // Asset data is parsed here, not in initData, because navigateTo writes to pathView, which
        // is only looked up above.
        if (!MyStringUtil.isEmptyOrNullText(params.getLocalPath())) {
            String data = MyUtils.readAssetFile(MyApplication.getInstance(), params.getLocalPath());
            parseResponse(data);
        }
    }

    @Override
    public String getUrl() {
        return params.getUrl();
    }

    @Override
    public HashMap<String, String> getparameters() {
        return params.getParamsNotEmpty().getParams();
    }

    @Override
    public void resolveResponse(String response) {
        parseResponse(response);
    }

    private void parseResponse(String response) {
        // rows is replaced wholesale, so each response rebuilds the tree; the wrapper class from
        // params must provide getRows and getRootId.
        rows = new Gson().fromJson(response, params.getClassOriginal()).getRows();
        String rootId = new Gson().fromJson(response, params.getClassOriginal()).getRootId();
        // Starts from the item stored in params, or from the response's root id when one is given,
        // and pushes that start as a breadcrumb.
        navigateTo((T) params.getItem(), true,rootId);
    }

    /**
     * Shows the children of item, or of rootId when it is not blank, then pushes or pops one
     * breadcrumb and redraws the path. With no children it returns before any change, so tapping a
     * leaf leaves list and stack as they were.
     */
    private void navigateTo(T item, boolean pushToPath, @Nullable String rootId) {
        if (item == null) item = (T) new Object();
        ArrayList<T> children;
        if (rootId != null && !MyStringUtil.isBlank(rootId)) {
            children = findChildren(rows, rootId);
        } else{
            children = findChildren(rows, LocalSearch.getFieldValue(item, params.getChildField()));
        }

        if (children == null || children.size() == 0) {
            return;
        }

        updateList(children);
        if (pushToPath) {
            if (rootId != null && !MyStringUtil.isBlank(rootId)) {
                // The pushed entry carries rootId in its child field, so the breadcrumb keeps the
                // key actually used for the lookup.
                MyArrayUtil.addSafely(pathStack, (T) LocalSearch.setFieldValue(item, params.getChildField(),rootId));
            } else {
                MyArrayUtil.addSafely(pathStack, item);
            }
        } else {
            MyArrayUtil.removeAt(pathStack, pathStack.size() - 1);
        }
        // Example: titles A and B with separator / give A/B, wrapped to /A/B/; an empty title
        // leaves a double slash, which replaceAll folds into one separator.
        String path = MyStringUtil.joinObjectField(pathStack, params.getTitleField(), getString(R.string.frse_split));
        path = MyStringUtil.concatStrings(new String[]{getString(R.string.frse_split), path, getString(R.string.frse_split)});
        if (path != null) {
            path = path.replaceAll("//", getString(R.string.frse_split));
        }
        pathView.setText(path);
    }

    protected void updateList(ArrayList<T> children) {
        if (children == null || children.size() == 0) return;//某一级已经没有子级来展示了
        displayList.clear();
        displayList.addAll(children);
        // Clearing the selection means choose only accepts an item picked on the level now shown.
        treeAdapter.setSelectedItem(null);
        treeAdapter.notifyDataSetChanged();
    }

    /**
     * Returns rows whose parent field equals parentId after trimming, or rows with a null parent
     * field when parentId is null. It returns null rather than an empty list when rows is null or
     * empty; callers treat both as no children.
     */
    private ArrayList<T> findChildren(ArrayList<T> list, String parentId) {
        ArrayList<T> children = null;
        if (list == null || list.size() == 0) return null;
        children = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (parentId == null) {
                //为最顶层
                if (LocalSearch.getFieldValue(list.get(i), params.getParentField()) == null)
                    children.add(list.get(i));
            } else {
                if (MyStringUtil.equalsTrimmed(parentId, LocalSearch.getFieldValue(list.get(i), params.getParentField()))) {
                    children.add(list.get(i));
                }
            }
        }
        return children;
    }

    @Override
    protected int setCustomLayoutId() {
        return R.layout.frse_list_page;
    }

    /**
     * Tapping a row descends into it; list positions are one ahead of adapter indices, so position
     * 1 reads item 0.
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        //返回存放在adapter中的数据
        T selectedChild = treeAdapter.getItem(position - 1);
        if (selectedChild == null) {
            return;
        }
        navigateTo(selectedChild, true,null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu,menuInflater);
        menuInflater.inflate(R.menu.menu_choose_fragment, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_choose) {
            T selectedItem = treeAdapter.getSelectedItem();
            // checkSelectable shows its own toast on failure; returning false leaves the menu
            // event unhandled.
            if (checkSelectable(selectedItem)) {
                // The chosen item becomes the last stack entry, which returnResult reads as the
                // result and includes in the full name.
                pathStack.add(selectedItem);
                returnResult();
            } else {
                return false;
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rejects a missing selection, and with select type 1 rejects any item that still has
     * children, so only leaves can be chosen in that mode.
     */
    protected boolean checkSelectable(T selectedItem) {
        if (selectedItem == null) {
            ToastUtil.showToast("请在当前页面下选择!");
            return false;
        } else if (1 == params.getSelectType() && hasChildren(selectedItem)) {
            ToastUtil.showToast(getString(R.string.frse_please_choose_again));
            return false;
        }
        return true;
    }

    /**
     * Example: a stack titled A, B, C gives the full name ABC with no separator, then the literal
     * is stripped; the params return under EXTRA_PARAMS with RESULT_OK.
     */
    private void returnResult() {
        Intent i = new Intent();
        String path;
        T selected= MyArrayUtil.getOrNull(pathStack,pathStack.size()-1);
        params.setItem(selected);
        path = MyStringUtil.joinObjectField(pathStack, params.getTitleField(), "");
        if (path != null) path = path.replace("中国", "");

        params.setFullName(path);//去掉“中国”
        i.putExtra(BaseFragment.EXTRA_PARAMS, params);
        mActivity.setResult(Activity.RESULT_OK, i);
        String selectedItem = LocalSearch.getFieldValue(selected, params.getTitleField());
        ToastUtil.showToast(selectedItem);
        mActivity.finish();
    }

    @Override
    public void onSelectionChanged() {
        getListView().invalidateViews();
    }

    /**
     * Uses the item's child field as the parent key, as a row tap does, and rescans all rows on
     * each call.
     */
    public boolean hasChildren(T item) {
        ArrayList<T> children = findChildren(rows, LocalSearch.getFieldValue(item, params.getChildField()));
        if (children == null || children.size() == 0) return false;
        return true;
    }
}
