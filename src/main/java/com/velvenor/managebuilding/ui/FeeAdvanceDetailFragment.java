/*
 * Shows and edits one restricted-spending expense record, in a mode picked by the type in the
 * fragment params. initData chooses the params and the record, then sets the title and which menu
 * actions appear. initView wires the pickers, locks or hides fields for the mode, draws the record
 * and, except in add mode, reloads it from the server. Menu actions save, submit, abort or delete
 * the record through POST calls, each gated on the record's data status. Picker results come back
 * through onActivityResult into the shared spending field and its views. initData must run before
 * initView and onCreateOptionsMenu, because both read params.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseTimeDialogFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.SimpleReturnResponse;
import com.velvenor.managebuilding.common.SimpleToastResponse;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.DataStatus;
import com.velvenor.managebuilding.entity.FeeAdvanceDetailParams;
import com.velvenor.managebuilding.entity.Rexpenserestrictedspending;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SummaryStaff;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.UUID;

import org.json.JSONException;

@SuppressWarnings("ConstantConditions")
public class FeeAdvanceDetailFragment extends BaseFragment
{
    @BindView(R.id.slv_peimbursement_person_name)
    SingleLineViewNew mSlvPeimbursementPersonName;
    @BindView(R.id.slv_local_department)
    SingleLineViewNew mSlvLocalDepartment;
    @BindView(R.id.slv_expense_category_name)
    SingleLineViewNew mSlvExpenseCategoryName;
    @BindView(R.id.slv_occurrence_time)
    SingleLineViewNew mSlvOccurrenceTime;
    @BindView(R.id.slv_budget_amount)
    SingleLineViewNew mSlvBudgetAmount;
    @BindView(R.id.slv_cost_amount)
    SingleLineViewNew mSlvCostAmount;
    @BindView(R.id.slv_personin_charge_name)
    SingleLineViewNew mSlvPersoninChargeName;
    @BindView(R.id.slv_expense_explanation)
    MultiLinesViewNew mSlvExpenseExplanation;
    @BindView(R.id.slv_remark)
    MultiLinesViewNew mSlvRemark;
    @BindView(R.id.slv_reg_staff_name)
    SingleLineViewNew mSlvRegStaffName;
    @BindView(R.id.slv_reg_date)
    SingleLineViewNew mSlvRegDate;
    @BindView(R.id.slv_data_status)
    SingleLineViewNew mSlvDataStatus;
    @BindView(R.id.slv_main_id)
    SingleLineViewNew mSlvMainId;
    /**
     * The record being shown and edited. Pickers, save and submit all write into this object, and
     * showSpending replaces it when server data arrives.
     */
    private Rexpenserestrictedspending spending;
    /**
     * Mode and menu flags for this screen. initData falls back to a fresh default object, so this
     * is set before any later read.
     */
    private FeeAdvanceDetailParams params;

    @Override
    public void initData()
    {
        super.initData();
        // Base params of any other class are replaced by a new default object rather than cast,
        // which avoids a ClassCastException.
        params = (this.mBaseParams instanceof FeeAdvanceDetailParams) ? (FeeAdvanceDetailParams) mBaseParams :
                new FeeAdvanceDetailParams();
        // With no item passed in, an empty record is used; add mode then fills it with the
        // defaults below.
        spending = (params.getItem() == null) ? new Rexpenserestrictedspending() : params.getItem();

        // Types: 2 add, 1 view, 3 alter, 4 fill in the actual cost
        if (2 == params.getType())
        {
            params.setTitle("\u6dfb\u52a0");
            params.setShowMenuConfirm(true);
            params.setShowMenuRun(true);

            // Add mode creates the id on the client, so saveApp receives it and a later submit can
            // reuse the same id for run.ht.
            spending.setId(UUID.randomUUID().toString());
            spending.setPeimbursementPersonName(mCurrentUser.getRealName());
            // The current user's job number serves as the person id, matching how the person
            // picker result is stored.
            spending.setPeimbursementPersonId(mCurrentUser.getJobNumber());
            spending.setLocalDepartment(mCurrentUser.getDeptName());
            // The cost field is hidden in add mode, but saveSpending still requires it to be
            // non-empty and parses it back; showSpending writes this value into that field.
            spending.setCostAmount(0.0);
            spending.setRegStaffName(mCurrentUser.getRealName());
            spending.setRegStaffId(mCurrentUser.getJobNumber());
            // Shown on screen only: saveSpending removes regDate from the request before posting.
            spending.setRegDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
            // "new" is one of the two statuses, with "abort", under which save, submit, edit and
            // delete are allowed.
            spending.setDatastatus("new");
        }

        if (1 == params.getType())
        {
            // View mode offers edit, submit, abort and delete, but not save.
            params.setTitle("\u67e5\u770b\u8be6\u60c5");
            params.setShowMenuAlter(true);
            params.setShowMenuRun(true);
            params.setShowMenuStop(true);
            params.setShowMenuDelete(true);
        }

        if (3 == params.getType())
        {
            params.setTitle("\u4fee\u6539");
            params.setShowMenuConfirm(true);
            params.setShowMenuRun(true);
        }

        if (4 == params.getType())
        {
            // Fill mode offers only save; saveSpending accepts type 4 whatever the data status is.
            params.setTitle("\u5b9e\u9645\u503c\u586b\u5199");
            params.setShowMenuConfirm(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_detail_fee_advance, container, false);
        // Fills the annotated view fields, which initView and showSpending dereference, so binding
        // has to happen here first.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);
        // The title was chosen by mode in initData.
        setTitleCustom(params.getTitle());

        // Tapping the occurrence time opens a date picker that starts from the record's current
        // value.
        mSlvOccurrenceTime.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showDialog(BaseTimeDialogFragment
                        .newInstance(MyDateUtil.parseFlexible(spending.getOccurrenceTime()))
                        .setCallBack(new BaseTimeDialogFragment.CallBack()
                        {
                            @Override
                            public void select(Date chooseDate)
                            {
                                // A null date leaves both the record and the view unchanged.
                                if (chooseDate != null)
                                {
                                    spending.setOccurrenceTime(MyDateUtil.formatWithPatternSafe(chooseDate,
                                            "yyyy-MM-dd"));
                                    mSlvOccurrenceTime.setTextContent(MyDateUtil.formatWithPatternSafe(chooseDate,
                                            "yyyy-MM-dd"));
                                }
                            }
                        }), 0);
            }
        });

        mSlvExpenseCategoryName.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The category list is read from the oaExpenseCategory dictionary for the user's
                // member code; the choice returns under request code 8.
                ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty()
                        .putParam("memberCode", mCurrentUser.getMemberCode())
                        .putParam("dictFlag", "oaExpenseCategory");
                BaseVolleyActivity.newInstance(FeeAdvanceDetailFragment.this, ZTreeListActivity.class,
                        ZTreeListActivity.buildTreeParams("\u8d39\u7528\u7c7b\u522b",
                                "/ZTree/TreeNodeData/getPositionDrgryTree.ht", paramsNotEmpty, true), 8);
            }
        });

        mSlvPeimbursementPersonName.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The reimbursement person and the person in charge use the same search screen;
                // request codes 9 and 10 tell onActivityResult which field to fill.
                startActivityForResult(SearchPersonActivity.newCommonPersonIntent(mActivity), 9);
            }
        });

        mSlvPersoninChargeName.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivityForResult(SearchPersonActivity.newCommonPersonIntent(mActivity), 10);
            }
        });

        // Add and alter modes hide the cost amount and the main-id line.
        if (params.getType() == 2)
        {
            MyViewUtil.setVisibility(View.GONE, new View[]{mSlvCostAmount, mSlvMainId});
        }
        if (params.getType() == 3)
        {
            MyViewUtil.setVisibility(View.GONE, new View[]{mSlvCostAmount, mSlvMainId});
        }
        // View mode locks every editable field.
        if (params.getType() == 1)
        {
            MyViewUtil.setInputEnabled2(false, new SingleLineView[]{mSlvPeimbursementPersonName,
                    mSlvExpenseCategoryName, mSlvOccurrenceTime, mSlvBudgetAmount, mSlvPersoninChargeName,
                    mSlvExpenseExplanation, mSlvRemark});
        }
        // Fill mode locks the same fields, then unlocks only the cost amount.
        if (params.getType() == 4)
        {
            MyViewUtil.setInputEnabled2(false, new SingleLineView[]{mSlvPeimbursementPersonName,
                    mSlvExpenseCategoryName, mSlvOccurrenceTime, mSlvBudgetAmount, mSlvPersoninChargeName,
                    mSlvExpenseExplanation, mSlvRemark});
            MyViewUtil.setInputEnabled2(true, new SingleLineView[]{mSlvCostAmount});
        }

        // The local record is drawn first so the fields fill at once; loadSpending later replaces
        // it with the server copy when the response arrives.
        showSpending(spending);
        loadSpending(spending.getId());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Item ids 2 to 6 added here are the same ids onOptionsItemSelected tests, so both places
        // must change together.
        super.onCreateOptionsMenu(menu, inflater);
        if (params.isShowMenuConfirm())
        { MenuUtil.addMenuItem(menu, 2, R.string.save); }
        if (params.isShowMenuAlter())
        { MenuUtil.addMenuItem(menu, 3, R.string.alter); }
        if (params.isShowMenuDelete())
        { MenuUtil.addMenuItem(menu, 4, R.string.delete); }
        if (params.isShowMenuRun())
        { MenuUtil.addMenuItem(menu, 5, R.string.text_submit); }
        if (params.isShowMenuStop())
        { MenuUtil.addMenuItem(menu, 6, R.string.text_abort); }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item == null)
        { return false; }
        if (2 == item.getItemId())
        { saveSpending(spending, new SimpleReturnResponse(mActivity)); }
        // Submit saves the current field values first and only runs the workflow if the save
        // succeeds.
        if (5 == item.getItemId())
        { submit(spending); }
        // Abort needs a run id; abortSpending does nothing when runId is 0.
        if (6 == item.getItemId())
        { abortSpending(spending.getId(), spending.getRunId()); }
        if (3 == item.getItemId())
        {
            openEdit();
        }
        // Delete is allowed only for new or aborted records and waits for a confirm dialog; any
        // other status shows a toast and consumes the event.
        if (4 == item.getItemId())
        {
            if (MyStringUtil.equalsTrimmed("new", spending.getDatastatus()) || MyStringUtil
                    .equalsTrimmed("abort", spending.getDatastatus()))
            {
                DialogUtil.showDialogFragment(mActivity, BaseConfirmDialogFragment.newInstance(
                        "\u662f\u5426\u786e\u5b9a\u5220\u9664?")
                        .setCallBack(new BaseConfirmDialogFragment.CallBack()
                        {
                            @Override
                            public void select()
                            { deleteSpending(spending.getId()); }

                            @Override
                            public void selectCancle()
                            { }
                        }), "");
            } else
            {
                ToastUtil.showResToast(R.string.isDraft);
                return true;
            }
        }
        // Reached for every other id, and also after the delete confirm dialog has been shown.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens this screen again in alter mode (type 3) with the current record under request code 7,
     * but only for new or aborted records.
     */
    protected void openEdit()
    {
        if (MyStringUtil.equalsTrimmed("new", spending.getDatastatus())
                || MyStringUtil.equalsTrimmed("abort", spending.getDatastatus()))
        {
            FeeAdvanceDetailParams params = new FeeAdvanceDetailParams();
            params.setType(3);
            params.setItem(spending);
            FeeAdvanceDetailActivity.newInstance(FeeAdvanceDetailFragment.this, FeeAdvanceDetailActivity.class, params,
                    7);
        } else
        {
            ToastUtil.showResToast(R.string.isDraft);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == 7)
            {
                // A successful edit is passed on to this activity's caller, then the mode and
                // views are rebuilt from the base params; in view mode loadSpending fetches the
                // saved record again.
                mActivity.setResult(Activity.RESULT_OK);
                initData();
                initView(null, null);
            }
            if (requestCode == 8)
            {
                // The category id comes from the tree node's custom attributes, and the name from
                // the node's name.
                SimpleTreeListParams simpleTreeParams = (SimpleTreeListParams) data.getSerializableExtra(
                        EXTRA_PARAMS);
                ZTreeNode expenseCategory = (ZTreeNode) simpleTreeParams.getItem();
                spending.setExpenseCategoryId(expenseCategory.getCustomAttrs());
                spending.setExpenseCategoryName(expenseCategory.getName());
                mSlvExpenseCategoryName.setTextContent(expenseCategory.getName());
            }
            if (requestCode == 9)
            {
                SummaryStaff peimbursementPerson = (SummaryStaff) data.getSerializableExtra(
                        "com.velvenor.managebuilding.ui.EXTRA_ITEM");
                // The picked person's job number becomes the id, and the department follows the
                // person into both the record and its view.
                spending.setPeimbursementPersonId(peimbursementPerson.getJobNo());
                spending.setPeimbursementPersonName(peimbursementPerson.getName());
                spending.setLocalDepartment(peimbursementPerson.getDeptName());
                mSlvPeimbursementPersonName.setTextContent(peimbursementPerson.getName());
                mSlvLocalDepartment.setTextContent(peimbursementPerson.getDeptName());
            }
            if (requestCode == 10)
            {
                SummaryStaff personInCharge = (SummaryStaff) data.getSerializableExtra(
                        "com.velvenor.managebuilding.ui.EXTRA_ITEM");
                // Only the id and name are taken for the person in charge; the department is left
                // as it was.
                spending.setPersoninChargeId(personInCharge.getJobNo());
                spending.setPersoninChargeName(personInCharge.getName());
                mSlvPersoninChargeName.setTextContent(personInCharge.getName());
            }
        }
    }

    /**
     * Draws a record into the views and makes it the fragment's record. A null argument is
     * ignored, so an empty server reply leaves the current record in place.
     */
    private void showSpending(Rexpenserestrictedspending spending)
    {
        if (spending != null)
        {
            this.spending = spending;
            mSlvPeimbursementPersonName.setTextContent(spending.getPeimbursementPersonName());
            mSlvLocalDepartment.setTextContent(spending.getLocalDepartment());
            mSlvExpenseCategoryName.setTextContent(spending.getExpenseCategoryName());
            mSlvOccurrenceTime.setTextContent(spending.getOccurrenceTime());
            // Amounts are turned into text by concatenation, e.g. 0.0 becomes "0.0", before
            // defaultAmount formats them.
            mSlvBudgetAmount.setTextContent(MyStringUtil.defaultAmount(spending.getBudgetAmount() + ""));
            mSlvCostAmount.setTextContent(MyStringUtil.defaultAmount(spending.getCostAmount() + ""));
            mSlvPersoninChargeName.setTextContent(spending.getPersoninChargeName());
            mSlvExpenseExplanation.setTextContent(spending.getExpenseExplanation());
            mSlvRemark.setTextContent(spending.getRemark());
            mSlvRegStaffName.setTextContent(spending.getRegStaffName());
            mSlvRegDate.setTextContent(spending.getRegDate());
            mSlvDataStatus.setTextContent(DataStatus.getDataStatusName(spending.getDatastatus()));
            // The main-id line shows one of two fixed texts, depending on whether mainId is empty.
            mSlvMainId.setTextContent(MyStringUtil.isEmptyOrNullText(spending.getMainId()) ? "\u5426" : "\u662f");
        }
    }

    /**
     * Submits only a record that has an id and is new or aborted. It saves the current values with
     * a toast response, and only when that response reports success does it post run.ht for the
     * same id.
     */
    private void submit(Rexpenserestrictedspending spending)
    {
        if (spending != null && !MyStringUtil.isBlank(spending.getId()))
        {
            // Copied into a final local so the anonymous callback can use the id after the save
            // completes.
            final String backId = spending.getId();
            if (MyStringUtil.equalsTrimmed("new", spending.getDatastatus()) || MyStringUtil
                    .equalsTrimmed("abort", spending.getDatastatus()))
            {
                saveSpending(spending, new SimpleToastResponse()
                {
                    @Override
                    public void onVolleyResponse(String response) throws JSONException
                    {
                        super.onVolleyResponse(response);
                        if (isSuccess())
                        { runSpending(backId); }
                    }
                });
            } else
            {
                ToastUtil.showResToast(R.string.isDraft);
            }
        }
    }

    /**
     * Posts the id with isList "1" to start the record's workflow, and shows a progress indicator
     * while the request runs.
     */
    protected void runSpending(String id)
    {
        String url = ApiConst.buildUrl(
                "/velvenorUI/oaManagement/standard/inExpManage/rexpenserestrictedspending/run.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("id", id);
        paramsNotEmpty.putParam("isList", "1");
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new SimpleReturnResponse(mActivity));
    }

    /**
     * A blank id or a zero run id makes this a silent no-op. Otherwise only a record in
     * "waitCheck" status can be aborted, which posts the id, the runId and dataStatus "abort".
     */
    private void abortSpending(String id, long runId)
    {
        if (!TextUtils.isEmpty(id) && runId != 0L)
        {
            if (MyStringUtil.equalsTrimmed("waitCheck", spending.getDatastatus()))
            {
                String url = ApiConst.buildUrl(
                        "/velvenorUI/oaManagement/standard/inExpManage/rexpenserestrictedspending/appOverFlowStatus.ht");
                ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
                paramsNotEmpty.putParam("id", spending.getId());
                // The long runId is sent as its decimal text.
                paramsNotEmpty.putParam("runId", spending.getRunId() + "");
                paramsNotEmpty.putParam("dataStatus", "abort");
                MyUtils.showProgress(getActivity(), getString(R.string.text_progress_submit_task));
                mActivity.volleyPost(url, paramsNotEmpty.getParams(), new SimpleReturnResponse(mActivity));
            } else
            {
                ToastUtil.showResToast(R.string.hasNotStartNotEnd);
            }
        }
    }

    /**
     * Posts only the id to del.ht and does nothing for an empty id; the status check happens in
     * the caller.
     */
    private void deleteSpending(String id)
    {
        if (!TextUtils.isEmpty(id))
        {
            String url = ApiConst.buildUrl(
                    "/velvenorUI/oaManagement/standard/inExpManage/rexpenserestrictedspending/del.ht");
            ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
            paramsNotEmpty.putParam("id", id);
            MyUtils.showProgressDefault(getActivity());
            mActivity.volleyPost(url, paramsNotEmpty.getParams(), new SimpleReturnResponse(mActivity));
        }
    }

    /**
     * Checks that the six required fields are non-empty, then the status gate (new, abort, or fill
     * mode). It then copies the typed values into the record and posts the whole record to
     * saveApp.ht with the given response handler. Picker fields are already in the record, written
     * when each choice was made.
     */
    private void saveSpending(Rexpenserestrictedspending spending, VolleyResponse response)
    {
        if (spending != null)
        {
            if (mSlvPeimbursementPersonName.isContentEmpty() || mSlvExpenseCategoryName.isContentEmpty()
                    || mSlvOccurrenceTime.isContentEmpty() || mSlvBudgetAmount.isContentEmpty()
                    || mSlvCostAmount.isContentEmpty() || mSlvPersoninChargeName.isContentEmpty())
            {
                ToastUtil.showResToast(R.string.parameter_not_completed);
                return;
            }
            if (MyStringUtil.equalsTrimmed("new", spending.getDatastatus()) || MyStringUtil
                    .equalsTrimmed("abort", spending.getDatastatus()) || params
                    .getType() == 4)
            {
                String url = ApiConst.buildUrl(
                        "/velvenorUI/oaManagement/standard/inExpManage/rexpenserestrictedspending/saveApp.ht");
                ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
                // Amounts, explanation and remark exist only as text in the views, so they are
                // read back into the record here, before it is flattened.
                spending.setBudgetAmount(MyStringUtil.parseDoubleOrZero(mSlvBudgetAmount.getTextContent()));
                spending.setCostAmount(MyStringUtil.parseDoubleOrZero(mSlvCostAmount.getTextContent()));
                spending.setExpenseExplanation(mSlvExpenseExplanation.getTextContent());
                spending.setRemark(mSlvRemark.getTextContent());
                // Flattens the record's fields into request params; the removal and the additions
                // below must come after this call so they are not overwritten.
                paramsNotEmpty.putObject(spending);
                paramsNotEmpty.getParams().remove("regDate");
                paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
                MyUtils.showProgressDefault(getActivity());
                mActivity.volleyPost(url, paramsNotEmpty.getParams(), response);
            } else
            {
                ToastUtil.showResToast(R.string.isDraft);
            }
        }
    }

    /**
     * Fetches the record by id and redraws it. Nothing is sent for a blank id or in add mode,
     * where the record exists only on the client.
     */
    private void loadSpending(String id)
    {
        if (!MyStringUtil.isBlank(id))
        {
            if (params.getType() == 2)
            { return; }
            String url = ApiConst.buildUrl(
                    "/velvenorUI/oaManagement/standard/inExpManage/rexpenserestrictedspending/getByIdApp.ht");
            ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
            paramsNotEmpty.putParam("id", id);
            mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse()
            {
                @Override
                public boolean ifToastError()
                { return false; }

                @Override
                public void onVolleyResponse(String response) throws JSONException
                {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic
                    // BaseOriginal<Rexpenserestrictedspending> type for Gson, which would
                    // otherwise be lost to erasure.
                    Type type = new TypeToken<BaseOriginal<Rexpenserestrictedspending>>()
                    { }.getType();
                    BaseOriginal<Rexpenserestrictedspending> baseOriginal = gson.fromJson(response, type);

                    showSpending(baseOriginal.getData());
                }

                @Override
                public void onVolleyError(VolleyError volleyError)
                { }
            });
        }
    }


}
