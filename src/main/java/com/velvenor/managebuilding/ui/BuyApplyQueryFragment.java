/*
 * Edits the search criteria for purchase applications: a begin and end registration date, a
 * project, a material kind and a purchase purpose. Earlier criteria arrive as an ExtraValueContent
 * argument, are copied into the string fields in onCreate and shown in initView. Each row opens a
 * picker under its own request code, and onActivityResult stores the picked value and refreshes
 * that row. The OK menu item packs the fields back into a new ExtraValueContent, returns it as the
 * activity result and closes the screen.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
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
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class BuyApplyQueryFragment extends BaseFragment {
    /**
     * The five request codes differ from each other, so each result in onActivityResult matches at
     * most one of its branches.
     */
    private final int beginDateRequestCode = 1;
    private final int endDateRequestCode = 2;
    private final int projectRequestCode = 3;
    private final int materielKindRequestCode = 4;
    private int buyPurposeRequestCode = 5;
    @BindView(R.id.tv_beginregDate)
    SingleLineViewNew tvBeginregDate;
    @BindView(R.id.tv_endregDate)
    SingleLineViewNew tvEndregDate;
    @BindView(R.id.tv_project)
    SingleLineViewNew tvProject;
    @BindView(R.id.tv_materielKind)
    SingleLineViewNew tvMaterielKind;
    @BindView(R.id.tv_buyPurpose)
    SingleLineViewNew tvBuyPurpose;
    /**
     * These fields hold the current criteria as strings and are what the OK action returns; the
     * rows only display them.
     */
    private String beginRegDate;
    private String endRegDate;
    private String projectName;
    private String materielKindId;
    private String materielKindName;
    private String buyPurposeName;
    private String buyPurposeId;
    private String projectId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.buyApply_searchTitle);
        // Slot layout: slot 1 is the begin date, slot 2 the end date, and slots 3 to 5 each pair a
        // code (id) with a name for the project, material kind and purpose. The OK action writes
        // the same layout back.
        ExtraValueContent extraValueContent = (ExtraValueContent) getArguments()
                .getSerializable("com.velvenor.managebuilding.ui.BuyApplyQueryFragment.EXTRA_CONTENT");
        if (extraValueContent != null) {
            beginRegDate = extraValueContent.getExtName1();
            endRegDate = extraValueContent.getExtName2();
            projectId = extraValueContent.getExtCode3();
            projectName = extraValueContent.getExtName3();
            materielKindId = extraValueContent.getExtCode4();
            materielKindName = extraValueContent.getExtName4();
            buyPurposeId = extraValueContent.getExtCode5();
            buyPurposeName = extraValueContent.getExtName5();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ok, menu);
        // menu_ok also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.item_ok, R.id.menu_submit);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            // Values the user did not change are the ones restored in onCreate, so they are
            // returned unchanged along with any new picks.
            case R.id.menu_item_ok:
                ExtraValueContent extraValueContent = new ExtraValueContent();
                extraValueContent.setExtName1(beginRegDate);
                extraValueContent.setExtName2(endRegDate);
                extraValueContent.setExtCode3(projectId);
                extraValueContent.setExtName3(projectName);
                extraValueContent.setExtCode4(materielKindId);
                extraValueContent.setExtName4(materielKindName);
                extraValueContent.setExtName5(buyPurposeName);
                extraValueContent.setExtCode5(buyPurposeId);
                Intent intent = new Intent();
                intent.putExtra("com.velvenor.managebuilding.ui.BuyApplyQueryFragment.EXTRA_CONTENT", extraValueContent);
                // RESULT_OK with the content as an extra lets the caller read the new criteria;
                // the home button finishes without setting a result.
                getActivity().setResult(FragmentActivity.RESULT_OK, intent);
                getActivity().finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the five @BindView rows from the view returned by the base class.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_buyapply_query;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Shows the restored values so a reopened search keeps its previous criteria; rows whose
        // value is null are given null text.
        tvBeginregDate.setTextContent(beginRegDate);
        tvEndregDate.setTextContent(endRegDate);
        tvProject.setTextContent(projectName);
        tvMaterielKind.setTextContent(materielKindName);
        tvBuyPurpose.setTextContent(buyPurposeName);
        tvBeginregDate.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker starts from the date currently shown in the row, parsed by
                // MyDateUtil.parseFlexible.
                BaseYMDTimeDialogFragment dialog = BaseYMDTimeDialogFragment
                        .newInstance(MyDateUtil.parseFlexible(tvBeginregDate.getTextContent()));
                showDialog(dialog, beginDateRequestCode);
            }
        });
        tvEndregDate.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseYMDTimeDialogFragment dialog = BaseYMDTimeDialogFragment
                        .newInstance(MyDateUtil.parseFlexible(tvEndregDate.getTextContent()));
                showDialog(dialog, endDateRequestCode);
            }
        });
        tvProject.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseProject();
            }
        });
        tvMaterielKind.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseMaterielKind();
            }
        });
        tvBuyPurpose.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The purpose dialog is created with the mode "query", and its pick returns under
                // buyPurposeRequestCode.
                DialogFragment dialogFragment = BuyPurposeDialogFragment.newInstance("query");
                showDialog(dialogFragment, buyPurposeRequestCode);
            }
        });
    }

    /**
     * Opens ZTreeListActivity to pick a material kind from a tree that is loaded from the server
     * for the current member's code, using only data whose dataStatus is "publish".
     */
    private void chooseMaterielKind() {
        SimpleTreeListParams simpleTreeParams = new SimpleTreeListParams();
        ZTreeNode node = new ZTreeNode();
        // The preset item is a node with an empty name and id, and it serves as the starting
        // selection.
        node.setName("");
        node.setId("");
        simpleTreeParams.setItem(node);
        // Tree nodes are linked by their id and pid fields, and each node is labelled by its name
        // field.
        simpleTreeParams.setChildField("id");
        simpleTreeParams.setParentField("pid");
        simpleTreeParams.setTitleField("name");
        simpleTreeParams.setTitle("物料类别");
        simpleTreeParams.setClassOriginal(ZTreeNodeListOriginal.class);
        simpleTreeParams.setUrl("/ZTree/TreeNodeData/getAppMaterialKindTree.ht");
        simpleTreeParams.setParamsNotEmpty(new ParamsNotEmpty().putParam("memberCode", CurrentUser.newInstance(mActivity).getMemberCode())
                .putParam("dataStatus", "publish"));
        // The picked node comes back inside the same SimpleTreeListParams under EXTRA_PARAMS, as
        // read in onActivityResult.
        BaseVolleyActivity.newInstance(this, ZTreeListActivity.class, simpleTreeParams, materielKindRequestCode);
    }

    private void chooseProject() {
        Intent intent = new Intent(getActivity(), ProjectChooseListActivity.class);
        startActivityForResult(intent, projectRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled picker, leaves every field and row
        // unchanged.
        if (resultCode == FragmentActivity.RESULT_OK) {
            if (requestCode == beginDateRequestCode) {
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                // The chosen Date is stored as a year-month-day string in the "yyyy-MM-dd"
                // pattern, and that string is both shown in the row and returned by the OK action.
                beginRegDate = MyDateUtil.formatWithPattern(date, "yyyy-MM-dd");
                tvBeginregDate.setTextContent(beginRegDate);
            }
            if (requestCode == endDateRequestCode) {
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                endRegDate = MyDateUtil.formatWithPattern(date, "yyyy-MM-dd");
                tvEndregDate.setTextContent(endRegDate);
            }
            if (requestCode == projectRequestCode) {
                // The project picker returns a ProjectCollectContent; its id becomes projectId and
                // its project name is shown in the row.
                ProjectCollectOriginal.ProjectCollectContent content = (ProjectCollectOriginal.ProjectCollectContent) data
                        .getSerializableExtra("com.velvenor.managebuilding.ui.ProjectChooseListFragment.EXTRA_CONTENT");
                projectId = content.getId();
                projectName = content.getProjectName();
                tvProject.setTextContent(projectName);
            }

            if (requestCode == materielKindRequestCode) {
                // The result is a SimpleTreeListParams whose item is the chosen ZTreeNode.
                SimpleTreeListParams params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode node = (ZTreeNode) params.getItem();
                materielKindId = node.getId();
                materielKindName = node.getName();
                tvMaterielKind.setTextContent(materielKindName);
            }
            if (requestCode == buyPurposeRequestCode) {
                // The purpose dialog returns a CustomerDialog; its id and name become buyPurposeId
                // and buyPurposeName.
                CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                buyPurposeId = customerDialog.getId();
                buyPurposeName = customerDialog.getName();
                tvBuyPurpose.setTextContent(buyPurposeName);
            }
        }
    }

    /**
     * The content may be null; it is stored under the same key that onCreate reads.
     */
    public static BuyApplyQueryFragment newInstance(ExtraValueContent content) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.BuyApplyQueryFragment.EXTRA_CONTENT", content);
        BuyApplyQueryFragment frag = new BuyApplyQueryFragment();
        frag.setArguments(args);
        return frag;
    }
}
