/*
 * Multi-select list of the user's departments, returning the checked organisation codes and names
 * to the caller. The preselected codes arrive in the fragment arguments (see withCode) and become
 * a checked map for the DeptmentMultiListAdapter. A menu item toggles select-all by rebuilding the
 * adapter from the last response. The save action joins every checked code as a quoted,
 * comma-separated string with a matching list of names, then finishes with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.DeptmentMultiListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.DepartmentContent;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;

public class DeptmentMultiListFragment extends BaseListFragment {
    private DeptmentMultiListAdapter adapter;
    /**
     * Tracks the select-all toggle; the menu icon is switched on each change.
     */
    private boolean allChecked = false;
    /**
     * Preselected codes in the quoted, comma-separated form, for example "'A','B'".
     */
    private String id;
    /**
     * Saved in onCreateOptionsMenu so the toggle can change the first item's icon and title.
     */
    private Menu mMenu;
    /**
     * Latest parsed response, reused when select-all rebuilds the adapter.
     */
    private DepartmentContent[] departments;
    private CurrentUser mCurrentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mCurrentUser = CurrentUser.newInstance(getActivity());


        allChecked = false;
        // Arguments must be set, as withCode does; without them getArguments() is null and this
        // throws.
        id=getArguments().getString("com.velvenor.managebuilding.ui.DeptmentMultiListFragment.EXTRA_CODE");
        super.onCreate(savedInstanceState);
    }

    /**
     * Factory that stores the preselected code string under the key onCreate reads.
     */
    public static DeptmentMultiListFragment withCode(String code){
        Bundle args = new Bundle();
        args.putString("com.velvenor.managebuilding.ui.DeptmentMultiListFragment.EXTRA_CODE", code);

        DeptmentMultiListFragment fragment = new DeptmentMultiListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getUrl() {
        return "/platform/system/sysOrg/getUserDeptList.ht";
    }


    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("memberCode", mCurrentUser.getMemberCode());
        parameters.put("isPaging", "0");
        parameters.put("style", "tree");
        parameters.put("postKindCodes","'positionType01'");
        parameters.put("orderField", "porg_code,order_no");
        parameters.put("orderSeq", "asc");
        parameters.put("staffCode", mCurrentUser.getJobNumber());
        parameters.put("type", "mobile");

        return parameters;
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();

        DepartmentContent[] options = gson.fromJson(response, DepartmentContent[].class);
        if(departments==null){
            departments=new DepartmentContent[options.length];

        }
        // The latest response always replaces the stored array.
        departments=options;
        showDepartments(options);


    }



    public void showDepartments(DepartmentContent[] options) {
        // The preselect map is rebuilt from id on each load, but the adapter below is created only
        // once and keeps its first map.
        HashMap<String, Boolean> map=buildCheckedMap(id);
        if (adapter == null) {
            adapter = new DeptmentMultiListAdapter(getActivity(), options,map);
        }
        setListAdapter(adapter);
        ((DeptmentMultiListAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_change, menu);
        mMenu=menu;
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean returnValue = false;
        switch (item.getItemId()) {
            case R.id.menuSearch:
                if (adapter != null) {
                    StringBuilder jobNumbers = new StringBuilder();
                    StringBuilder jobNames = new StringBuilder();
                    // Walks the list from the end, so output follows reverse list order: checked
                    // items A at index 0 and B at index 2 give "'B','A'" and "B,A".
                    for (int i = adapter.getCount() - 1; i >= 0; i--) {


                        DepartmentContent mDepartmentContent = adapter.getItem(i);

                        if (mDepartmentContent != null) {

                            String name = mDepartmentContent.getOrgName();
                            String orgCode = mDepartmentContent.getOrgCode();
                            if (adapter.isChecked(orgCode)) {
                                if (jobNumbers.length() > 0) {
                                    // Each code is wrapped in single quotes, in the same form
                                    // buildCheckedMap splits.
                                    jobNumbers.append(",").append("'"+orgCode+"'");
                                } else {
                                    jobNumbers.append("'"+orgCode+"'");
                                }
                                if (jobNames.length() > 0) {
                                    jobNames.append(",").append(name);
                                } else {
                                    jobNames.append(name);
                                }

                            }
                        }
                    }
                    // With nothing checked, a toast is shown and the screen stays open.
                    if(jobNames==null||jobNames.length()==0){
                        ToastUtil.showToast("请选择部门");
                        return false;
                    }
                    Intent mIntent=new Intent();
                    mIntent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", jobNumbers.toString());
                    mIntent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME", jobNames.toString());
                    LogUtil.logWarn("name==="+jobNames.toString()+",id=="+jobNumbers.toString());
                    getActivity().setResult(Activity.RESULT_OK,mIntent);
                    getActivity().finish();

                }
                // The base handler still runs after the activity has been asked to finish.
                returnValue = super.onOptionsItemSelected(item);
                break;

            case android.R.id.home:
                getActivity().finish();
                returnValue = true;
                break;

            case R.id.point_biLineMenu:
                HashMap<String, Boolean> map=null;
                if (allChecked) {
                    allChecked = false;
                    // Turning select-all off gives an empty map, so every item is unchecked.
                    mMenu.getItem(0).setIcon(R.drawable.select_not_checked);
                    map=new HashMap<>();
                } else {
                    allChecked = true;
                    mMenu.getItem(0).setIcon(R.drawable.select_all_uncheck);
                    mMenu.getItem(0).setTitle("撤销");
                    // An empty string makes buildCheckedMap mark every item of the current
                    // adapter, so this must run before the adapter is replaced below.
                    map=buildCheckedMap("");
                }
                // A fresh adapter over departments drops any single checks made by hand.
                adapter=new DeptmentMultiListAdapter(getActivity(),departments,map);
                setListAdapter(adapter);
                ((DeptmentMultiListAdapter) getListAdapter()).notifyDataSetChanged();
                returnValue = super.onOptionsItemSelected(item);
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;
    }

    /**
     * Splits on single quotes: "'A','B'" gives the pieces "", "A", "," and "B". The comma pieces
     * are skipped, so A, B and the leading empty piece map to true. An empty or null string
     * instead checks every adapter item, or none if there is no adapter yet.
     */
    public HashMap<String,Boolean> buildCheckedMap(String idsString){
        HashMap<String,Boolean> hashMap=new HashMap<>();
        if(!TextUtils.isEmpty(idsString)){
            String[] ids=idsString.split("'");
            if(ids.length>0){
                for(String id:ids){
                    if(!",".equalsIgnoreCase(id)){
                        hashMap.put(id,true);
                    }
                }

            }
        }else {
            if(adapter!=null) {
                for (int i = 0; i < adapter.getCount(); i++) {
                    hashMap.put(adapter.getItem(i).getOrgCode(), true);
                }
            }
        }
        return hashMap;
    }
}
