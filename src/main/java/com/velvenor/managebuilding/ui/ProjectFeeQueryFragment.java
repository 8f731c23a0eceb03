/*
 * Lets the user build a project-cost query (begin and end apply dates, one or more expense
 * categories and a contract project) and returns it to the calling activity. queryParams is the
 * only state the screen keeps: initData fills it, initView shows its values and gives each row a
 * picker, and every picker writes its choice into queryParams and then into its row. The contract
 * project arrives in onActivityResult under request code 1. The query menu item puts queryParams
 * into the result and finishes the host activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.entity.DDictionary;
import com.velvenor.managebuilding.entity.DDictionaryListOriginal;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ProjectFeeQueryParams;
import com.velvenor.managebuilding.entity.SimpleNetworkCallBackDialogParams;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.ArrayList;
import java.util.Date;

public class ProjectFeeQueryFragment extends BaseFragment{
    @BindView(R.id.slv_contract_project_name)
    SingleLineViewNew mSlvContractProjectName;
    @BindView(R.id.slv_category_name)
    SingleLineViewNew mSlvCategoryName;
    @BindView(R.id.slv_beginapplyTime)
    SingleLineViewNew mSlvBeginapplyTime;
    @BindView(R.id.slv_endapplyTime)
    SingleLineViewNew mSlvEndapplyTime;
    /**
     * The query being edited; every picker callback writes here, and this object is what the query
     * menu item hands back.
     */
    private ProjectFeeQueryParams queryParams;

    @Override
    public void initData() {
        super.initData();
        // A null mBaseParams or one of another type fails the instanceof test and gives an empty
        // query instead of a ClassCastException; a ProjectFeeQueryParams from the caller is
        // reused, so an earlier query can be edited.
        queryParams = mBaseParams instanceof ProjectFeeQueryParams ? (ProjectFeeQueryParams) mBaseParams : new ProjectFeeQueryParams();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_project_fee_query;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.projectCostQuery);
        // Showing the incoming values means reopening the screen with an earlier query shows its
        // choices, not blank rows.
        mSlvBeginapplyTime.setTextContent(queryParams.getBeginapplyTime());
        mSlvEndapplyTime.setTextContent(queryParams.getEndapplyTime());
        mSlvCategoryName.setTextContent(queryParams.getCategoryName());
        mSlvContractProjectName.setTextContent(queryParams.getContractProjectName());
        mSlvBeginapplyTime.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the stored begin date, parsed back from its string form, so
                // it starts where the user last left it.
                showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(queryParams.getBeginapplyTime()))
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date d) {
                                // Query and row get the same yyyy-MM-dd string, so the date on
                                // screen is exactly the date sent back.
                                String time = MyDateUtil.formatWithPatternSafe(d, "yyyy-MM-dd");
                                queryParams.setBeginapplyTime(time);
                                mSlvBeginapplyTime.setTextContent(time);
                            }
                        }));
            }
        });
        mSlvEndapplyTime.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the begin-date row but reads and writes only the end date.
                showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(queryParams.getEndapplyTime()))
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date d) {
                                String time = MyDateUtil.formatWithPatternSafe(d, "yyyy-MM-dd");
                                queryParams.setEndapplyTime(time);
                                mSlvEndapplyTime.setTextContent(time);
                            }
                        }));
            }
        });
        mSlvCategoryName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category dialog does its own request to the dictionary service, filtered by
                // the current user's member code, the oaExpenseCategory flag and two fixed text
                // fields.
                SimpleNetworkCallBackDialogParams params = new SimpleNetworkCallBackDialogParams();
                params.setUrl(ApiConst.buildUrl("/velvenorUI/orgAndAuthority/standard/DictManager/dDictionary/getByDictFlagAndMemCodeApp.ht"));
                params.setParameters(
                        new ParamsNotEmpty()
                                .putParam("memberCode", mCurrentUser.getMemberCode())
                                .putParam("dictFlag", "oaExpenseCategory")
                                .putParam("textField7", "publish")
                                .putParam("textField5", "T")
                                .getParams()
                );
                // Dialog rows are labelled with each entry's recordText, and the response is
                // parsed as DDictionaryListOriginal.
                params.setShowField("recordText");
                params.setClassOriginal(DDictionaryListOriginal.class);
                showDialog(BaseDialogFragment.newInstance(params,
                        new SimpleNetworkMultiCallBackDialogFragment<DDictionary>()
                                .setCallBack(new SimpleNetworkMultiCallBackDialogFragment.CallBack<DDictionary>() {
                                    @Override
                                    public void onSelected(ArrayList<DDictionary> dDictionaryArrayList) {
                                        // A null or empty selection leaves the earlier categories
                                        // in place instead of clearing them.
                                        if (dDictionaryArrayList != null && dDictionaryArrayList.size() != 0) {
                                            // Names and codes are joined with "," from the same
                                            // selected list, so the Nth name matches the Nth code.
                                            queryParams.setCategoryName(
                                                    MyStringUtil.joinObjectField(dDictionaryArrayList, "recordText", ","));
                                            queryParams.setCategoryCode(
                                                    MyStringUtil.joinObjectField(dDictionaryArrayList, "recordCode", ","));
                                            mSlvCategoryName.setTextContent(queryParams.getCategoryName());
                                        }
                                    }
                                })), 0);
            }
        });
        mSlvContractProjectName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is the value onActivityResult checks to know the result comes
                // from the project picker.
                BaseVolleyActivity.newInstance(ProjectFeeQueryFragment.this, ProjectSelectListActivity.class, null, 1);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_save, menu);
        // menu_save also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_item_save, R.id.menu_item_save_assess, R.id.item_save, R.id.action_save,
                R.id.action_delete, R.id.menuItemSave);
        menu.findItem(R.id.save).setTitle(R.string.query); // it hands the query back
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the renamed save item returns the query: the result carries queryParams under
        // EXTRA_PARAMS with RESULT_OK, and the host activity is closed.
        if (item.getItemId() == R.id.save) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_PARAMS, queryParams);
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        }
        // The base handler still runs for every item, including after the activity has been told
        // to finish.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick or any other request code changes nothing, so the earlier project
        // stays.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // The picker returns the chosen ProjectCollectContent under
            // ProjectSelectListFragment.EXTRA_PARAMS; the id goes into the query and the name is
            // what the row shows.
            ProjectCollectOriginal.ProjectCollectContent content = (ProjectCollectOriginal.ProjectCollectContent) intent.getSerializableExtra(ProjectSelectListFragment.EXTRA_PARAMS);
            queryParams.setContractProjectId(content.getId());
            queryParams.setContractProjectName(content.getProjectName());
            mSlvContractProjectName.setTextContent(queryParams.getContractProjectName());
        }
    }
}
