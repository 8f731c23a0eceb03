/*
 * Edits a ProjectQueryParams filter made of project name, party-A name, a contact-date range and a
 * project kind. initData takes the params given to the screen or makes empty ones. initView copies
 * them into the fields and wires the two date pickers and a kind tree picker. Date and kind
 * choices write into queryParams at once, but the two text fields are copied only in
 * getQueryParams. That method also checks the date range. resetQuery blanks both the params and
 * the fields. initData must run before initView, because initView reads queryParams.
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
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ProjectQueryParams;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class PProjectLedgerQueryFragment extends BaseQueryFragment {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and stay null until then.
     */
    @BindView(R.id.tv_beginprojectSignDate)
    SingleLineViewNew tvBeginprojectSignDate;
    @BindView(R.id.tv_endprojectSignDate)
    SingleLineViewNew tvEndprojectSignDate;
    @BindView(R.id.et_projectName)
    SingleLineViewNew etProjectName;
    @BindView(R.id.tv_projectKind)
    SingleLineViewNew tvProjectKind;
    @BindView(R.id.et_partaName)
    SingleLineViewNew etPartaName;

    /**
     * When the screen was given a ProjectQueryParams, this is that same mBaseParams object, cast
     * and not copied. Edits here change it directly.
     */
    private ProjectQueryParams queryParams;
    /**
     * The request code for the kind tree picker, matched again in onActivityResult.
     */
    private int kindRequestCode = 1;

    @Override
    public void initData() {
        super.initData();
        // Any other params type, including null, falls back to a new empty filter.
        if (!(mBaseParams instanceof ProjectQueryParams)) {
            queryParams = new ProjectQueryParams();
        } else {
            this.queryParams = (ProjectQueryParams) mBaseParams;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quary_project_ledger, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Each field shows the current param value, so a returning user sees the last query.
        etProjectName.setTextContent(queryParams.getProjectName());
        tvBeginprojectSignDate.setTextContent(queryParams.getBeginContactTime());
        tvEndprojectSignDate.setTextContent(queryParams.getEndContactTime());
        etPartaName.setTextContent(queryParams.getPartaName());
        tvProjectKind.setTextContent(queryParams.getProjectKindName());

        tvBeginprojectSignDate.setTextTitle(R.string.textview_beginContactDate);
        tvEndprojectSignDate.setTextTitle(R.string.textview_endContactDate);

        tvBeginprojectSignDate.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens at the parsed begin date. The chosen date is formatted once as
                // yyyy-MM-dd for both the field and the params, so the shown text and the sent
                // value always match.
                PProjectLedgerQueryFragment.this.showDialog(BaseYMDTimeDialogFragment.newInstance
                        (MyDateUtil.parseFlexible(queryParams.getBeginContactTime())).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        tvBeginprojectSignDate.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                        queryParams.setBeginContactTime(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                    }

                }));
            }
        });

        tvEndprojectSignDate.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the begin picker, but it reads and writes the end contact time.
                PProjectLedgerQueryFragment.this.showDialog(BaseYMDTimeDialogFragment.newInstance
                        (MyDateUtil.parseFlexible(queryParams.getEndContactTime())).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        tvEndprojectSignDate.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                        queryParams.setEndContactTime(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                    }

                }));
            }
        });

        tvProjectKind.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProjectKindTree();
            }
        });
    }

    public void showProjectKindTree() {
        // The tree screen starts from a root node with an empty name and id. It links rows by id
        // to pid, takes each title from name, parses replies as ZTreeNodeListOriginal, and uses
        // select type 1.
        SimpleTreeListParams treeListParams = new SimpleTreeListParams();
        ZTreeNode node = new ZTreeNode();
        node.setName("");
        node.setId("");
        treeListParams.setItem(node);
        treeListParams.setChildField("id");
        treeListParams.setParentField("pid");
        treeListParams.setTitleField("name");
        treeListParams.setTitle("选择项目类型");
        treeListParams.setClassOriginal(ZTreeNodeListOriginal.class);
        treeListParams.setUrl("/ZTree/TreeNodeData/getProjectCodeTree.ht");
        treeListParams.setSelectType(1);
        // The tree request sends the current user's member code along with fixed values for
        // dictFlag, projectCode and type.
        treeListParams.setParamsNotEmpty(new ParamsNotEmpty().putParam("memberCode",
                CurrentUser.newInstance(mActivity).getMemberCode()).putParam("dictFlag",
                "projectKindCode").putParam("projectCode", "CJXM").putParam("type", "mobile"));
        // The result comes back under kindRequestCode, which is handled in onActivityResult.
        BaseVolleyActivity.newInstance(PProjectLedgerQueryFragment.this, ZTreeListActivity.class,
                treeListParams, kindRequestCode);
    }


    @Override
    protected BaseParams getQueryParams() {
        // The text fields are copied here only, so typed text reaches the params only when the
        // query is submitted through this method.
        queryParams.setProjectName(etProjectName.getTextContent());
        queryParams.setPartaName(etPartaName.getTextContent());
        Date beginDate = MyDateUtil.parseFlexible(queryParams.getBeginContactTime());
        Date endDate = MyDateUtil.parseFlexible(queryParams.getEndContactTime());
        // The range is rejected only when both dates parse, fall on different days, and end comes
        // before begin. An end one day before the begin gives a toast and a null return. Equal
        // days pass, and an unparseable or blank date skips the check.
        if (beginDate != null && endDate != null && !MyDateUtil.isSameDay(beginDate, endDate) && endDate.before(beginDate)) {
            ToastUtil.showResToast(R.string.alert_beginDateAfterEndDate);
            // Null is returned in place of params to signal the invalid range.
            return null;
        }
        return queryParams;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return;
        // The kind's name is shown and stored, but the code stored is the node's ext param, not
        // its id.
        if (requestCode == kindRequestCode) {
            SimpleTreeListParams listParams = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
            ZTreeNode node = (ZTreeNode) listParams.getItem();
            queryParams.setProjectKindName(node.getName());
            queryParams.setProjectKindCode(node.getExtParam());
            tvProjectKind.setTextContent(node.getName());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void resetQuery() {
        // Params are set to empty strings, not null, and each bound view is cleared to match.
        queryParams.setProjectName("");
        queryParams.setBeginContactTime("");
        queryParams.setEndContactTime("");
        queryParams.setPartaName("");
        queryParams.setProjectKindCode("");
        queryParams.setProjectKindName("");
        etProjectName.clearContent();
        tvProjectKind.clearContent();
        tvBeginprojectSignDate.clearContent();
        tvEndprojectSignDate.clearContent();
        etPartaName.clearContent();
    }
}
