/*
 * Edits the criteria of a customer search and returns them to the caller. The criteria arrive as
 * the fragment's base params; they fill the eight bound rows and decide which optional rows are
 * shown or hidden. The date rows open a date picker and the type row opens a network dialog, and
 * both write straight into queryParams through callbacks. Classification, person in charge and
 * stage open other screens, whose results come back through onActivityResult with request codes 3,
 * 2 and 1. Confirm copies the two typed fields into queryParams and finishes with RESULT_OK,
 * putting the criteria under EXTRA_VALUE_KEY.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseNetworkNewDialogFragment;
import com.velvenor.managebuilding.base.BaseTimeDialogFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.CustomerQueryParams;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeParams;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class CustomerListSearchFragment extends BaseFragment {
    @BindView(R.id.et_customer_name)
    SingleLineViewNew etCustomerName;
    @BindView(R.id.tv_customer_charge)
    SingleLineViewNew tvCustomerCharge;
    @BindView(R.id.slv_customer_stage)
    SingleLineViewNew mSlvCustomerStage;
    @BindView(R.id.slv_customer_kind)
    SingleLineViewNew slvCustomerKind;
    @BindView(R.id.et_customer_contact)
    SingleLineViewNew mSlvCustomerContact;
    @BindView(R.id.et_customer_reg_date_begin)
    SingleLineViewNew mSlvCustomerRegDateBegin;
    @BindView(R.id.et_customer_reg_date_end)
    SingleLineViewNew mSlvCustomerRegDateEnd;
    @BindView(R.id.slv_customer_classify)
    SingleLineViewNew mSlvCustomerClassify;

    private CustomerQueryParams queryParams;
    /**
     * Key under which the edited criteria go back to the caller; CustomerListFragment reads the
     * result with this same constant.
     */
    protected static final String EXTRA_VALUE_KEY = CustomerListSearchActivity.class.getSimpleName() + "EXTRA_VLAUE";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.menu_customiseSearch);
        // Uses the passed criteria when they are CustomerQueryParams and otherwise starts empty;
        // onCreateView and every listener rely on this field being set here first.
        queryParams = (mBaseParams instanceof CustomerQueryParams) ? (CustomerQueryParams) mBaseParams : new CustomerQueryParams();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_dialog, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_list_search, container, false);
        ButterKnife.bind(this, view);
        // The contact, registration-date and classification rows are made visible only when the
        // criteria ask for them, and the stage row is hidden when isForbiddenState is true;
        // otherwise each row keeps its layout visibility.
        if (queryParams.isShowContact()) {
            mSlvCustomerContact.setVisibility(View.VISIBLE);
        }
        if (queryParams.isShowRegDate()) {
            mSlvCustomerRegDateBegin.setVisibility(View.VISIBLE);
        }
        if (queryParams.isShowRegDate()) {
            mSlvCustomerRegDateEnd.setVisibility(View.VISIBLE);
        }
        if (queryParams.isShowclassify()) {
            mSlvCustomerClassify.setVisibility(View.VISIBLE);
        }
        if (queryParams.isForbiddenState()) {
            mSlvCustomerStage.setVisibility(View.GONE);
        }
        setupViews();
        return view;
    }

    /**
     * Fills every row from the incoming criteria, so a reopened search shows what was chosen
     * before, then wires each row's click.
     */
    private void setupViews() {
        etCustomerName.setTextContent(queryParams.getCustomerName());
        mSlvCustomerContact.setTextContent(queryParams.getCustomerContact());
        mSlvCustomerRegDateBegin.setTextContent(queryParams.getRegBeginDate());
        mSlvCustomerRegDateEnd.setTextContent(queryParams.getRegEndDate());
        mSlvCustomerClassify.setTextContent(queryParams.getClassifyTypeName());
        tvCustomerCharge.setTextContent(queryParams.getChargeManNames());
        mSlvCustomerStage.setTextContent(queryParams.getCustomerStatusName());
        slvCustomerKind.setTextContent(queryParams.getCustomerTypeName());

        mSlvCustomerRegDateBegin.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the stored begin date, parsed with parseFlexible; the chosen
                // date is both stored and shown in yyyy-MM-dd form, so the criteria and the row
                // always hold the same text.
                BaseTimeDialogFragment fragment = BaseTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(queryParams.getRegBeginDate()))
                        .setCallBack(new BaseTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                queryParams.setRegBeginDate(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                                mSlvCustomerRegDateBegin.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                            }
                        });
                DialogUtil.showDialogFragment(mActivity, fragment, "");
            }
        });
        mSlvCustomerRegDateEnd.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the begin date, but it reads and writes the end date.
                BaseTimeDialogFragment fragment = BaseTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(queryParams.getRegEndDate()))
                        .setCallBack(new BaseTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                queryParams.setRegEndDate(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                                mSlvCustomerRegDateEnd.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                            }
                        });
                DialogUtil.showDialogFragment(mActivity, fragment, "");
            }
        });
        mSlvCustomerClassify.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The classification tree is requested for the signed-in member with
                // customerPropertyCode "All"; its chosen node comes back under request code 3.
                ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty()
                        .putParam("memberCode", mCurrentUser.getMemberCode())
                        .putParam("ifCanShare", "T")
                        .putParam("customerPropertyCode", "All");
                BaseVolleyActivity.newInstance(CustomerListSearchFragment.this, ZTreeListActivity.class,
                        ZTreeListActivity.buildTreeParams("按类别", "/ZTree/TreeNodeData/getCustomerLeftTree.ht", paramsNotEmpty, false), 3);
            }
        });
        tvCustomerCharge.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the person search in its common mode; the chosen person returns under
                // request code 2 as a CustomerDialog.
                Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                startActivityForResult(intent, 2);
            }
        });
        mSlvCustomerStage.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stage list is limited to the current property code; its choice is handled in
                // onActivityResult under request code 1.
                showDialog(CustomerDialogFragment.newInstance(2, queryParams.getCustomerPropertyCode()), 1);
            }
        });
        slvCustomerKind.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other pickers, the type dialog reports through a callback: the node's
                // custom attributes become the type code, and its name is both stored and shown.
                showDialog(BaseNetworkNewDialogFragment.newInstance(new ZTreeNodeParams("customerBelongType", mCurrentUser.getMemberCode()),
                        new CustomerTypeDialogFragment().setCallBack(new BaseNetworkNewDialogFragment.Callback<ZTreeNode>() {
                            @Override
                            public void select(ZTreeNode item) {
                                queryParams.setCustomerTypeCode(item.getCustomAttrs());
                                queryParams.setCustomerTypeName(item.getName());
                                slvCustomerKind.setTextContent(item.getName());
                            }
                        })));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_id_dialog_confirm:
                Intent intent = new Intent();
                // Only name and contact are typed, so they are read from the views here; every
                // other field was already written into queryParams when it was picked.
                queryParams.setCustomerName(etCustomerName.getTextContent());
                queryParams.setCustomerContact(mSlvCustomerContact.getTextContent());
                intent.putExtra(EXTRA_VALUE_KEY, queryParams);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
            case android.R.id.home:
                // Back finishes without a result, which CustomerListFragment ignores because it
                // only acts on RESULT_OK.
                getActivity().finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                // Person in charge: the name is stored and shown, and the job number becomes
                // chargeManIds, the filter sent with the list request.
                CustomerDialog customer = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                queryParams.setChargeManNames(customer.getName());
                queryParams.setChargeManIds(customer.getJobNo());
                tvCustomerCharge.setTextContent(customer.getName());
            }
            if (requestCode == 3) {
                // EXTRA_PARAMS comes from the base class; the tree screen returns its params with
                // the chosen node as the item.
                SimpleTreeListParams simpleTreeListParams = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode zTreeNode = (ZTreeNode) simpleTreeListParams.getItem();
                // setClassifyType stores the node, and the row then shows the classification name
                // that queryParams reports after that call.
                queryParams.setClassifyType(zTreeNode);
                mSlvCustomerClassify.setTextContent(queryParams.getClassifyTypeName());
            }
            if (requestCode == 1) {
                CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                // Stage: the dialog's id becomes the status filter, and its name is what the row
                // shows.
                queryParams.setCustomerStatus(customerDialog.getId());
                queryParams.setCustomerStatusName(customerDialog.getName());
                mSlvCustomerStage.setTextContent(customerDialog.getName());
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
