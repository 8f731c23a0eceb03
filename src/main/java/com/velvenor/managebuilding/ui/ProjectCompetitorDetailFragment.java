/*
 * Shows one competitor record and runs its view, add and edit flows, chosen by params.getType().
 * Type 1 shows the record with inputs off and offers edit and delete, type 2 creates a new record,
 * and type 3 edits with save and delete; a read-only params adds none of these items. Save posts
 * the form to appSave.ht and, when the server result is 1, finishes with RESULT_OK. Edit opens a
 * type-3 copy of this screen, and when that returns OK, this screen also finishes with OK, so its
 * caller can reload.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.SimpleReturnResponse;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.Competitor;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.UUID;

public class ProjectCompetitorDetailFragment extends BaseFragment {
    /**
     * The record shown: taken from params when an item is passed, otherwise a new empty one; it is
     * also the source of id and mainId on save.
     */
    private Competitor competitor;
    private BaseParams params;
    @BindView(R.id.slv_rivalName)
    SingleLineViewNew mSlvRivalName;
    @BindView(R.id.slv_productsServices)
    SingleLineViewNew mSlvProductsServices;
    @BindView(R.id.slv_advantage)
    MultiLinesViewNew mSlvAdvantage;
    @BindView(R.id.slv_inferiority)
    MultiLinesViewNew mSlvInferiority;
    @BindView(R.id.slv_bidPrice)
    SingleLineViewNew mSlvBidPrice;
    @BindView(R.id.slv_classicCase)
    SingleLineViewNew mSlvClassicCase;
    @BindView(R.id.slv_regStaffName)
    SingleLineViewNew mSlvRegStaffName;
    @BindView(R.id.slv_regDate)
    SingleLineViewNew mSlvRegDate;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    @Override
    public void initData() {
        super.initData();
        params = mBaseParams;
        competitor = params.getItem() == null ? new Competitor() : (Competitor) params.getItem();
        // Type 2 starts a new record with a random UUID id so the save carries an id, a mainId
        // from params.getId() that links it to its parent, the current user as registrant, and
        // today's date as yyyy-MM-dd.
        if (params.getType() == 2) {
            competitor.setId(UUID.randomUUID().toString());
            competitor.setMainId(params.getId());
            competitor.setRegStaffName(mCurrentUser.getRealName());
            competitor.setRegStaffId(mCurrentUser.getJobNumber());
            competitor.setRegDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_competitor_detail, container, false);
        // Binds every @BindView field to this layout; initView and saveCompetitor read them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.projectCompetitor);

        // Type 1 only shows the record, so the six editable fields are turned off; registrant and
        // date are left out because save never sends them.
        if (params.getType() == 1) {
            mSlvRivalName.setInputEnabled(false);
            mSlvProductsServices.setInputEnabled(false);
            mSlvAdvantage.setInputEnabled(false);
            mSlvInferiority.setInputEnabled(false);
            mSlvBidPrice.setInputEnabled(false);
            mSlvClassicCase.setInputEnabled(false);
        }
        mSlvRivalName.setTextContent(competitor.getRivalName());
        mSlvProductsServices.setTextContent(competitor.getProductsServices());
        mSlvAdvantage.setTextContent(competitor.getAdvantage());
        mSlvInferiority.setTextContent(competitor.getInferiority());
        // A null bid price is shown using "0" as the fallback text.
        mSlvBidPrice.setTextContent(MyStringUtil.toStringOr(competitor.getBidPrice(), "0"));
        mSlvClassicCase.setTextContent(competitor.getClassicCase());
        mSlvRegDate.setTextContent(competitor.getRegDate());
        mSlvRegStaffName.setTextContent(competitor.getRegStaffName());
    }

    // Menu item ids: 6 save, 3 edit, 4 delete
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // With a read-only params this method adds no items, so neither save, edit nor delete is
        // offered.
        if (!params.isReadOnly()) {
            if (params.getType() == 2) {
                MenuUtil.addMenuItem(menu, 6, R.string.save).setShowAsAction(MenuItem
                        .SHOW_AS_ACTION_ALWAYS);
            }
            if (params.getType() == 1) {
                MenuUtil.addMenuItem(menu, 3, R.string.edit).setShowAsAction(MenuItem
                        .SHOW_AS_ACTION_ALWAYS);
                // Delete goes to the overflow menu (NEVER), while edit stays on the bar.
                MenuUtil.addMenuItem(menu, 4, R.string.delete).setShowAsAction(MenuItem
                        .SHOW_AS_ACTION_NEVER);
            }
            if (params.getType() == 3) {
                MenuUtil.addMenuItem(menu, 6, R.string.save).setShowAsAction(MenuItem
                        .SHOW_AS_ACTION_ALWAYS);
                MenuUtil.addMenuItem(menu, 4, R.string.delete).setShowAsAction(MenuItem
                        .SHOW_AS_ACTION_NEVER);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item returns false at once, without reaching super.
        if (item == null) {
            return false;
        }
        if (6 == item.getItemId()) {
            saveCompetitor();
        }
        if (3 == item.getItemId()) {
            // This local params hides the field; it builds the type-3 params for the edit screen,
            // with the current record as the item.
            BaseParams params = new BaseParams<>();
            params.setType(3);
            params.setItem(competitor);
            // Request code 7 ties into onActivityResult, which closes this screen once the edit
            // has saved.
            ProjectCompetitorDetailActivity.newInstance(this, ProjectCompetitorDetailActivity.class,
                    params, 7);
        }
        if (4 == item.getItemId()) {
            // Deletion waits for confirmation; cancel does nothing.
            showDialog(BaseConfirmDialogFragment.newInstance(R.string.confirm_deleteCompetitor)
                    .setCallBack(new BaseConfirmDialogFragment.CallBack() {
                        @Override
                        public void select() {
                            deleteCompetitor();
                        }

                        @Override
                        public void selectCancle() {

                        }
                    }));
        }
        // Every branch falls through to super, so super's return value is what the caller gets.
        return super.onOptionsItemSelected(item);
    }

    private void deleteCompetitor() {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/competitor/delIds.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        // Only the id is sent, and the reply is handled by a SimpleReturnResponse built on
        // mActivity.
        params.putParam("id", competitor.getId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), new SimpleReturnResponse(mActivity));
    }

    private void saveCompetitor() {
        if (competitor != null) {
            // The checks run over the views in the root layout; if they fail, a toast is shown and
            // nothing is posted.
            if (!MyViewUtil.isAllValid(mLlRoot)) {
                ToastUtil.showResToast(R.string.prompt_inputNotDone);
                return;
            }
            String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/competitor/appSave.ht");
            ParamsNotEmpty params = new ParamsNotEmpty();
            // id and mainId come from the record and the six text fields from the views, so edits
            // are read at save time; registrant and date are not sent.
            params.putParam("id", competitor.getId());
            params.putParam("mainId", competitor.getMainId());
            params.putParam("advantage", mSlvAdvantage.getTextContent());
            params.putParam("bidPrice", mSlvBidPrice.getTextContent());
            params.putParam("classicCase", mSlvClassicCase.getTextContent());
            params.putParam("inferiority", mSlvInferiority.getTextContent());
            params.putParam("productsServices", mSlvProductsServices.getTextContent());
            params.putParam("rivalName", mSlvRivalName.getTextContent());
            MyUtils.showProgressDefault(getActivity());
            mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
                @Override
                public void onVolleyError(VolleyError error) {

                }

                @Override
                public void onVolleyResponse(String response) {
                    Base base = new Gson().fromJson(response,Base.class);
                    // A result of 1 means success: the host finishes with RESULT_OK, which the
                    // list or the calling detail screen acts on. Any other result shows the
                    // server's message and keeps the form open.
                    if (1 != base.getResult()) {
                        ToastUtil.showFailureToast(base.getMessage());
                    } else {
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 7 is the edit screen; once it has saved, this view screen passes RESULT_OK back and
        // closes, so the list reloads instead of showing the old copy.
        if (resultCode == Activity.RESULT_OK && requestCode == 7) {
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }
}
