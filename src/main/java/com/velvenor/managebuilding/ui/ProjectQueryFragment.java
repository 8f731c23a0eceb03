/*
 * Edits a set of project search filters and hands them back to the calling screen. The filter
 * object arrives in mBaseParams, or starts empty, and initView copies its values into the form
 * rows. Each picker writes its choice straight into that same object and into its row: the year
 * and day dialogs, the state list, the dictionary dialog, and the three child activities for
 * project kind, manager and customer. The two typed rows, project name and bid code, are read only
 * when the confirm item is pressed, and then the whole object is returned as the activity result.
 * The from value carried by the filter decides which rows are hidden and which dictionary flags
 * are requested.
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
import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseNetworkNewDialogFragment;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.base.BaseYearTimeDialogFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.CustomerMultiSearchParams;
import com.velvenor.managebuilding.entity.EnterpriseList;
import com.velvenor.managebuilding.entity.ProjectQueryParams;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.entity.ZTreeNodeParams;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.ArrayList;
import java.util.Date;

public class ProjectQueryFragment extends BaseFragment {

    /**
     * Request codes 1 to 3 are distinct, so onActivityResult routes each child result to exactly
     * one branch.
     */
    private int projectKindRequestCode = 1;//项目类型
    private int pmRequestCode = 2;//项目经理
    private int customerRequestCode = 3;//客户请求码
    /**
     * Shared filter state that the click listeners and onActivityResult write to. Confirm returns
     * it whole, so values already held for rows hidden on this screen still go back to the caller.
     */
    private ProjectQueryParams queryParams;
    /**
     * Origin of the search, copied once in onCreate. It is compared with
     * ProjectComprehensiveQueryFragment constants to choose hidden rows, the data-status
     * dictionary flag and the project-kind tree filter.
     */
    private int from;
    /**
     * Rows are assigned by ProjectQueryFragment_ViewBinding and set back to null by its unbind, so
     * they are only usable while bound.
     */
    @BindView(R.id.tv_signYear_projectQueryFragment)
    SingleLineViewNew tvSignYear;
    @BindView(R.id.tv_startDate_projectQueryFragment)
    SingleLineViewNew tvBeginregDate;
    @BindView(R.id.tv_endDate_projectQueryFragment)
    SingleLineViewNew tvEndregDate;
    @BindView(R.id.tv_projectKind_projectQueryFragment)
    SingleLineViewNew tvProjectKindCode;
    @BindView(R.id.et_projectName_projectQueryFragment)
    SingleLineViewNew etProjectName;
    @BindView(R.id.tv_customer_projectQueryFragment)
    SingleLineViewNew tvCustomerId;
    @BindView(R.id.tv_pm_projectQueryFragment)
    SingleLineViewNew tvPmId;
    @BindView(R.id.tv_bidCode_projectQueryFragment)
    SingleLineViewNew tvBidCode;
    @BindView(R.id.tv_beginprojectSignDate_projectQueryFragment)
    SingleLineViewNew tvBeginprojectSignDate;
    @BindView(R.id.tv_endprojectSignDate_projectQueryFragment)
    SingleLineViewNew tvEndprojectSignDate;
    @BindView(R.id.tv_projectState_projectQueryFragment)
    SingleLineViewNew tvProjectState;
    @BindView(R.id.tv_dataStatus_projectQueryFragment)
    SingleLineViewNew tvDataStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.search);
        // Reuses the caller's filter so that earlier choices reappear. A missing params object, or
        // one of any other type, starts a blank filter instead.
        queryParams = mBaseParams instanceof ProjectQueryParams
                ? (ProjectQueryParams) mBaseParams : new ProjectQueryParams();
        from = queryParams.getFrom();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_confirm, menu);
        // menu_confirm also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_mainOption, R.id.menuConfirm, R.id.action_confirm);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up finishes without calling setResult, so the caller gets no new filter from
                // this screen.
                getActivity().finish();
                break;
            case R.id.menu_item_confirm:
                // The free-text rows are copied only here. Every picker row has already updated
                // queryParams at the moment it was chosen.
                queryParams.setProjectName(etProjectName.getTextContent());
                queryParams.setBidCode(tvBidCode.getTextContent());
                Intent intent = new Intent();
                // The same EXTRA_PARAMS key the caller reads; the project-kind tree result below
                // also comes back under this key.
                intent.putExtra(EXTRA_PARAMS, queryParams);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
            default:
                // Items this screen does not handle go to the base class; handled ones fall
                // through to return true.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }


    @Override
    protected int initLayoutId() {
        return R.layout.fragment_project_query_project;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Refills every row from queryParams so reopening the screen shows the last filter. Kind,
        // customer, manager, state and status rows show stored names, not codes.
        tvSignYear.setTextContent(queryParams.getSignYear());
        tvBeginregDate.setTextContent(queryParams.getBeginregDate());
        tvEndregDate.setTextContent(queryParams.getEndregDate());
        tvProjectKindCode.setTextContent(queryParams.getProjectKindName());
        etProjectName.setTextContent(queryParams.getProjectName());
        tvCustomerId.setTextContent(queryParams.getCustomerName());
        tvPmId.setTextContent(queryParams.getPmName());
        tvBidCode.setTextContent(queryParams.getBidCode());
        tvBeginprojectSignDate.setTextContent(queryParams.getBeginprojectSignDate());
        tvEndprojectSignDate.setTextContent(queryParams.getEndprojectSignDate());
        tvProjectState.setTextContent(queryParams.getProjectStateName());
        tvDataStatus.setTextContent(queryParams.getDataStatusName());
        tvSignYear.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the stored value as read by MyDateUtil.parseFlexible. The
                // chosen date is kept to year precision, as a four-digit year string.
                showDialog(BaseYearTimeDialogFragment
                        .newInstance(MyDateUtil.parseFlexible(queryParams.getSignYear()))
                        .setCallBack(new BaseYearTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                // The same formatted string goes to queryParams and to the row's
                                // text, so the two stay in step.
                                queryParams.setSignYear(MyDateUtil.
                                        formatWithPatternSafe(date, "yyyy"));
                                tvSignYear.getTvContent().setText(MyDateUtil.
                                        formatWithPatternSafe(date, "yyyy"));
                            }
                        }));
            }
        });
        tvBeginregDate.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the year row, but stored at day precision as yyyy-MM-dd: a
                // four-digit year, two-digit month and two-digit day joined by hyphens.
                showDialog(BaseYMDTimeDialogFragment
                        .newInstance(MyDateUtil.parseFlexible(queryParams.getBeginregDate()))
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                queryParams.setBeginregDate(MyDateUtil.
                                        formatWithPatternSafe(date, "yyyy-MM-dd"));
                                tvBeginregDate.getTvContent().setText(MyDateUtil.
                                        formatWithPatternSafe(date, "yyyy-MM-dd"));
                            }
                        }));
            }
        });
        // Each of the four day pickers edits only its own field.
        tvEndregDate.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(BaseYMDTimeDialogFragment
                        .newInstance(MyDateUtil.parseFlexible(queryParams.getEndregDate()))
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                queryParams.setEndregDate(MyDateUtil.
                                        formatWithPatternSafe(date, "yyyy-MM-dd"));
                                tvEndregDate.getTvContent().setText(MyDateUtil.
                                        formatWithPatternSafe(date, "yyyy-MM-dd"));
                            }
                        }));
            }
        });
        // The project sign-date range is separate from the registration-date range above;
        // FROM_YEAR hides both pairs.
        tvBeginprojectSignDate.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(BaseYMDTimeDialogFragment
                        .newInstance(MyDateUtil.parseFlexible(queryParams.getBeginprojectSignDate()))
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                queryParams.setBeginprojectSignDate(MyDateUtil.
                                        formatWithPatternSafe(date, "yyyy-MM-dd"));
                                tvBeginprojectSignDate.getTvContent().setText(MyDateUtil.
                                        formatWithPatternSafe(date, "yyyy-MM-dd"));
                            }
                        }));
            }
        });
        tvEndprojectSignDate.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(BaseYMDTimeDialogFragment
                        .newInstance(MyDateUtil.parseFlexible(queryParams.getEndprojectSignDate()))
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                queryParams.setEndprojectSignDate(MyDateUtil.
                                        formatWithPatternSafe(date, "yyyy-MM-dd"));
                                tvEndprojectSignDate.getTvContent().setText(MyDateUtil.
                                        formatWithPatternSafe(date, "yyyy-MM-dd"));
                            }
                        }));
            }
        });
        tvCustomerId.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 and from 1 are passed as given to the enterprise search. The chosen
                // enterprise comes back in onActivityResult under customerRequestCode.
                CustomerMultiSearchParams params = new CustomerMultiSearchParams()
                        .setMode(1)
                        .setFrom(1);
                EnterpriseSearchListActivity.newInstance(ProjectQueryFragment.this,
                        EnterpriseSearchListActivity.class, params, customerRequestCode);
            }
        });
        tvPmId.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra key and its value are literal class-qualified strings, not constants.
                // The pick returns as a CustomerDialog handled under pmRequestCode.
                Intent searchPersonIntent = new Intent(getActivity(), SearchPersonActivity.class);
                searchPersonIntent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                startActivityForResult(searchPersonIntent, pmRequestCode);
            }
        });
        tvProjectState.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fixed choice list is rebuilt on each click. Each entry pairs a display name
                // with the code stored in projectState, and the last entry carries an empty code.
                ArrayList<BaseSelectObject> list = new ArrayList<>();
                list.add(new BaseSelectObject("未开展", "WKZ"));
                list.add(new BaseSelectObject("开展中", "KZZ"));
                list.add(new BaseSelectObject("已完成", "YWC"));
                list.add(new BaseSelectObject("已验收", "T"));
                list.add(new BaseSelectObject("全部", ""));
                showDialog(SimpleArrayCallBackDialogFragment.newInstance(list)
                        .setCallBack(new BaseArrayCallBackDialogFragment.CallBack() {
                            @Override
                            public void select(Object object) {
                                applySelectedState((BaseSelectObject) object);
                            }

                            public void applySelectedState(BaseSelectObject selectObject) {
                                // The name goes to the row and to projectStateName so initView can
                                // show it again; the code goes to projectState.
                                tvProjectState.setTextContent(selectObject.getName());
                                queryParams.setProjectState(selectObject.getCode());
                                queryParams.setProjectStateName(selectObject.getName());
                            }
                        }));
            }
        });
        tvDataStatus.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Potential projects read a different status dictionary from every other origin.
                String dictFlag = (from == ProjectComprehensiveQueryFragment.FROM_POTENTIAL)
                        ? "storeProjectStatus" : "DataStatus";
                // The dialog loads nodes by dictionary flag and the user's memberCode. A chosen
                // node's name is displayed and its customAttrs value becomes dataStatus.
                showDialog(BaseNetworkNewDialogFragment.newInstance(
                        new ZTreeNodeParams(dictFlag, mCurrentUser.getMemberCode()),
                        new ZTreeNodeDialogFragment().setCallBack(
                                new BaseNetworkNewDialogFragment.Callback() {
                                    @Override
                                    public void select(Object selectedObject) {
                                        applySelectedNode((ZTreeNode) selectedObject);
                                    }

                                    public void applySelectedNode(ZTreeNode node) {
                                        tvDataStatus.setTextContent(node.getName());
                                        queryParams.setDataStatusName(node.getName());
                                        queryParams.setDataStatus(node.getCustomAttrs());
                                    }
                                }
                        )
                ));


            }
        });
        tvProjectKindCode.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProjectKindTree();
            }
        });
        // Hiding only affects the form, because queryParams keeps any value already set for a
        // hidden row. FROM_POTENTIAL hides the most rows: year, manager, both sign dates and
        // state.
        if (ProjectComprehensiveQueryFragment.FROM_UNDERWAY == from) {
            tvSignYear.setVisibility(View.GONE);
            tvProjectState.setVisibility(View.GONE);
        }
        if (ProjectComprehensiveQueryFragment.FROM_OVERDUE == from
                || ProjectComprehensiveQueryFragment.FROM_MY_PART == from
                || ProjectComprehensiveQueryFragment.FROM_ALL == from) {
            tvSignYear.setVisibility(View.GONE);
        }
        if (ProjectComprehensiveQueryFragment.FROM_YEAR == from) {
            tvBeginregDate.setVisibility(View.GONE);
            tvEndregDate.setVisibility(View.GONE);
            tvBeginprojectSignDate.setVisibility(View.GONE);
            tvEndprojectSignDate.setVisibility(View.GONE);
        }
        if (ProjectComprehensiveQueryFragment.FROM_POTENTIAL == from) {
            tvSignYear.setVisibility(View.GONE);
            tvPmId.setVisibility(View.GONE);
            tvBeginprojectSignDate.setVisibility(View.GONE);
            tvEndprojectSignDate.setVisibility(View.GONE);
            tvProjectState.setVisibility(View.GONE);
        }
    }

    //显示项目类型选择树
    public void showProjectKindTree() {
        // Builds the request for a generic tree picker. It starts from an empty root node, and id,
        // pid and name are the field names of each node's child key, parent key and label.
        SimpleTreeListParams params = new SimpleTreeListParams();
        ZTreeNode node = new ZTreeNode();
        node.setName("");
        node.setId("");
        params.setItem(node);
        params.setChildField("id");
        params.setParentField("pid");
        params.setTitleField("name");
        params.setTitle("选择项目类型");
        // Responses from this URL are parsed as ZTreeNodeListOriginal; selectType 1 is passed
        // unchanged.
        params.setClassOriginal(ZTreeNodeListOriginal.class);
        params.setUrl("/ZTree/TreeNodeData/getProjectCodeTree.ht");
        params.setSelectType(1);
        // The server query sends the current member, the projectKindCode dictionary and the mobile
        // type. projectCode is CJXM only for potential projects and empty otherwise.
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty()
                .putParam("memberCode", CurrentUser.newInstance(mActivity).getMemberCode())
                .putParam("dictFlag", "projectKindCode")
                .putParam("projectCode", (from == ProjectComprehensiveQueryFragment.FROM_POTENTIAL)
                        ? "CJXM" : "")
                .putParam("type", "mobile");
        params.setParamsNotEmpty(paramsNotEmpty);
        // Started for a result; the picked node comes back inside SimpleTreeListParams under
        // EXTRA_PARAMS.
        BaseVolleyActivity.newInstance(this, ZTreeListActivity.class,
                params, projectKindRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed results change the filter. A cancelled child screen leaves queryParams
        // and the rows as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == projectKindRequestCode) {
                // The tree picker sends back the whole params object with the picked node as its
                // item. The node's customAttrs becomes the kind code and its name becomes the
                // label.
                SimpleTreeListParams params = (SimpleTreeListParams)
                        data.getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode node = (ZTreeNode) params.getItem();
                queryParams.setProjectKindCode(node.getCustomAttrs());
                queryParams.setProjectKindName(node.getName());
                tvProjectKindCode.setTextContent(node.getName());
            }
            if (requestCode == pmRequestCode) {
                // The manager pick arrives as a CustomerDialog under a literal extra key.
                CustomerDialog dialog = (CustomerDialog) data.
                        getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                String name = dialog.getName();
                // Projects store their manager (pmId) by job number, as the ledger form picks it.
                queryParams.setPmId(dialog.getJobNo());
                queryParams.setPmName(name);
                tvPmId.setTextContent(name);
            }
            if (requestCode == customerRequestCode) {
                // The customer filter stores the enterprise id, while the row and customerName
                // keep the readable enterprise name.
                EnterpriseList dialog = (EnterpriseList)
                        data.getSerializableExtra(EnterpriseSearchListFragment.extraItem);
                String id = dialog.getId();
                String name = dialog.getEnterpriseName();
                queryParams.setCustomerId(id);
                queryParams.setCustomerName(name);
                tvCustomerId.setTextContent(name);
            }

        }
    }


}
