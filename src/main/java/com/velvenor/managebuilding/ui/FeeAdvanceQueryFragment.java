/*
 * Edits the advance fee filters: two plan dates, two occurrence dates and an expense category.
 * Each row's content click edits one field of queryParams. The date rows open a date dialog seeded
 * with the current value, and the category row opens a tree list. Each accepted choice updates
 * queryParams and that row's label together, and bindParams redraws every label from a params
 * object. The base query fragment obtains the edited object through getQueryParams, and resetQuery
 * swaps in fresh defaults.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.FeeAdvanceQueryParams;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.TimeParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class FeeAdvanceQueryFragment extends BaseQueryFragment {
    /**
     * Five rows bound by ButterKnife in onCreateView; they must exist before initView attaches
     * listeners and bindParams writes labels.
     */
    @BindView(R.id.slv_planStartTime) SingleLineViewNew mSlvPlanStartTime;
    @BindView(R.id.slv_planEndTime) SingleLineViewNew mSlvPlanEndTime;
    @BindView(R.id.slv_expenseName) SingleLineViewNew mSlvExpenseName;
    @BindView(R.id.slv_occurrenceStartTime) SingleLineViewNew mSlvOccurrenceStartTime;
    @BindView(R.id.slv_occurrenceEndTime) SingleLineViewNew mSlvOccurrenceEndTime;
    /**
     * Object edited by every picker. resetQuery replaces it, so the pickers always read and write
     * the current instance through this field.
     */
    private FeeAdvanceQueryParams queryParams;
    @Override
    public void initData() {
        super.initData();
        // When the incoming mBaseParams is FeeAdvanceQueryParams, its values are edited here.
        // Otherwise, null included, editing starts from FeeAdvanceQueryParams.init().
        queryParams = mBaseParams instanceof FeeAdvanceQueryParams ? (FeeAdvanceQueryParams) mBaseParams
                : FeeAdvanceQueryParams.init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130968972, container, false);
        // Binding here fills the five row fields before initView uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View mainView, Bundle savedInstanceState) {
        super.initView(mainView, savedInstanceState);
        // Labels are filled from the incoming filters before any picker can change them.
        bindParams(queryParams);
        mSlvPlanStartTime.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the currently stored plan start date, so reopening it shows
                // the last choice.
                showDialog(BaseDialogFragment.newInstance(new TimeParams().setDate(queryParams.getPlanStartTime()),
                        new SimpleTimeCallBackDialogFragment().setCallBack(new SimpleTimeCallBackDialogFragment.CallBack() {
                    @Override
                    public void onDateSet(Date date) {
                        // A null date leaves both the stored value and the label untouched.
                        // Cancelling does the same, since onCancel is empty.
                        if (date != null) {
                            queryParams.setPlanStartTime(date);
                            mSlvPlanStartTime.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })));
            }
        });
        mSlvPlanEndTime.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(BaseDialogFragment.newInstance(new TimeParams().setDate(queryParams.getPlanEndTime()),
                        new SimpleTimeCallBackDialogFragment().setCallBack(new SimpleTimeCallBackDialogFragment.CallBack() {
                    @Override
                    public void onDateSet(Date date) {
                        if (date != null) {
                            queryParams.setPlanEndTime(date);
                            mSlvPlanEndTime.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })));
            }
        });
        // The two occurrence pickers work like the plan pickers, but write the occurrence start
        // and end fields instead.
        mSlvOccurrenceStartTime.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(BaseDialogFragment.newInstance(new TimeParams().setDate(queryParams.getOccurrenceStartTime()),
                        new SimpleTimeCallBackDialogFragment().setCallBack(new SimpleTimeCallBackDialogFragment.CallBack() {
                            @Override
                            public void onDateSet(Date date) {
                                if (date != null) {
                                    queryParams.setOccurrenceStartTime(date);
                                    mSlvOccurrenceStartTime.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        })));
            }
        });
        mSlvOccurrenceEndTime.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(BaseDialogFragment.newInstance(new TimeParams().setDate(queryParams.getOccurrenceEndTime()),
                        new SimpleTimeCallBackDialogFragment().setCallBack(new SimpleTimeCallBackDialogFragment.CallBack() {
                            @Override
                            public void onDateSet(Date date) {
                                if (date != null) {
                                    queryParams.setOccurrenceEndTime(date);
                                    mSlvOccurrenceEndTime.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        })));
            }
        });
        mSlvExpenseName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tree is requested for the user's member code with the oaExpenseCategory
                // dictionary. Request code 1 is what onActivityResult matches to read the chosen
                // node.
                ParamsNotEmpty params = new ParamsNotEmpty().putParam("memberCode", mCurrentUser.getMemberCode())
                        .putParam("dictFlag", "oaExpenseCategory");
                BaseVolleyActivity.newInstance(FeeAdvanceQueryFragment.this, ZTreeListActivity.class,
                        ZTreeListActivity.buildTreeParams("费用类别", "/ZTree/TreeNodeData/getPositionDrgryTree.ht",
                                params, false), 1);
            }
        });
    }

    protected void bindParams(FeeAdvanceQueryParams params) {
        if (params != null) {
            // Plan dates are shown exactly as formatted. Occurrence dates and the expense name
            // fall back to a placeholder label when their text is empty. A null params leaves
            // every label as it was.
            mSlvPlanStartTime.setTextContent(MyDateUtil.formatWithPatternSafe(params.getPlanStartTime(), "yyyy-MM-dd"));
            mSlvPlanEndTime.setTextContent(MyDateUtil.formatWithPatternSafe(params.getPlanEndTime(), "yyyy-MM-dd"));
            mSlvOccurrenceStartTime.setTextContent(MyStringUtil.ifEmptyUse(MyDateUtil.formatWithPatternSafe(params.getOccurrenceStartTime(), "yyyy-MM-dd"), "未指定"));
            mSlvOccurrenceEndTime.setTextContent(MyStringUtil.ifEmptyUse(MyDateUtil.formatWithPatternSafe(params.getOccurrenceEndTime(), "yyyy-MM-dd"), "未指定"));
            mSlvExpenseName.setTextContent(MyStringUtil.ifEmptyUse(params.getExpenseName(), "未指定"));
        }
    }
    @Override
    protected BaseParams getQueryParams() {
        return queryParams;
    }

    @Override
    protected void resetQuery() {
        // A fresh default object replaces the old one rather than clearing its fields, and the
        // labels are redrawn from it.
        queryParams = FeeAdvanceQueryParams.init();
        bindParams(queryParams);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // Under RESULT_OK, the extra holds SimpleTreeListParams whose item is a ZTreeNode.
                // The node's customAttrs becomes the expense code, which FeeAdvanceListFragment
                // sends as expenseId. Its name becomes the label.
                ZTreeNode treeNode = (ZTreeNode) ((SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS)).getItem();
                queryParams.setExpenseCode(treeNode.getCustomAttrs());
                queryParams.setExpenseName(treeNode.getName());
                mSlvExpenseName.setTextContent(treeNode.getName());

            }
        }
    }
}
