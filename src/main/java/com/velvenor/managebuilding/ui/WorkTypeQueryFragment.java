/*
 * Edits a department and remark filter over mBaseParams. getQueryParams supplies the filter to the
 * base query screen. The department row opens a tree list of all departments with request code 1,
 * and onActivityResult stores the chosen node's name and id. The remark is copied from its row
 * only in getQueryParams. resetQuery restores the current user's department and clears the remark.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class WorkTypeQueryFragment extends BaseQueryFragment {
    @BindView(R.id.slv_name)
    SingleLineViewNew mSlvName;

    @BindView(R.id.slv_remark)
    SingleLineViewNew mSlvRemark;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_work_type_query, container, false);
        // Binds the annotated rows before initView uses them.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        mSlvName.setTextContent(mBaseParams.getName());
        mSlvRemark.setTextContent(mBaseParams.getRemark());

        mSlvName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleTreeListParams params = new SimpleTreeListParams();
                // A blank root node is the starting item. The tree links rows from id to pid and
                // shows name as the title and extParam2 as the content.
                ZTreeNode rootItem = new ZTreeNode();
                rootItem.setName("");
                rootItem.setId("");
                params.setItem(rootItem);
                params.setChildField("id");
                params.setParentField("pid");
                params.setTitleField("name");
                params.setContentField("extParam2");

                params.setTitle("选择部门");
                params.setClassOriginal(ZTreeNodeListOriginal.class);
                params.setUrl("/ZTree/TreeNodeData/getAllDeptTree.ht");
                // The member code is read from the current user each time the row is tapped.
                params.setParamsNotEmpty(new ParamsNotEmpty()
                        .putParam("memberCode", CurrentUser.newInstance(mActivity).getMemberCode())
                        .putParam("type", "mobile"));
                // Request code 1 must match the check in onActivityResult, or the picked
                // department is ignored.
                BaseVolleyActivity.newInstance(WorkTypeQueryFragment.this, ZTreeListActivity.class, params, 1);
            }
        });
    }

    @Override
    protected BaseParams getQueryParams() {
        // The remark has no listener, so this is the only point where the typed text reaches the
        // params.
        mBaseParams.setRemark(mSlvRemark.getTextContent());
        return mBaseParams;
    }

    @Override
    protected void resetQuery() {
        // Code and name are reset together so the query value and the displayed text keep
        // matching.
        mBaseParams.setName(mCurrentUser.getDeptName());
        mBaseParams.setCode(mCurrentUser.getDeptCode());
        mBaseParams.setRemark("");

        mSlvName.setTextContent(mCurrentUser.getDeptName());
        mSlvRemark.setTextContent("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks, other request codes and results without data.
        if (resultCode != AppCompatActivity.RESULT_OK || requestCode != 1 || data == null) {
            return;
        }
        SimpleTreeListParams resultParams = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
        ZTreeNode item = (ZTreeNode) resultParams.getItem();
        // With no item returned, the department chosen before stays in place.
        if (item != null) {
            mBaseParams.setName(item.getName());
            mBaseParams.setCode(item.getId());
            mSlvName.setTextContent(item.getName());
        }
    }
}
