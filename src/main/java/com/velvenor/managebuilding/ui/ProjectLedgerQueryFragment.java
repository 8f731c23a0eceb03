/*
 * Lets the user edit project-ledger query criteria and hands them back to the caller. Earlier
 * criteria arrive as an ExtraValueContent, are unpacked into fields in onCreate, and are shown by
 * fillViews. The date rows and the kind row open pickers, and onActivityResult writes their
 * results into those fields. The menu's query item packs the fields and the two typed rows into a
 * new ExtraValueContent and finishes with RESULT_OK. The same key carries the criteria in both
 * directions.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class ProjectLedgerQueryFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Key for the criteria, both in the arguments and in the result intent.
     */
    protected static final String extraValueKey = ProjectLedgerQueryActivity.class.getSimpleName() + "EXTRA_VLAUE";
    @BindView(R.id.tv_tiptitile)
    SingleLineViewNew tvBeginprojectSignDate;
    @BindView(R.id.tv_validDate)
    SingleLineViewNew tvEndprojectSignDate;
    @BindView(R.id.et_commenttext)
    SingleLineViewNew etProjectName;
    @BindView(R.id.et_inviteno)
    SingleLineViewNew etPartaName;
    @BindView(R.id.tv_busiModelName)
    SingleLineViewNew tvProjectKind;
    /**
     * Request codes that onActivityResult uses to tell the two date pickers and the kind tree
     * apart.
     */
    private int beginDateRequest = 0;
    private int endDateRequest = 1;
    private int kindRequest = 2;
    private String beginSignDate;
    private String endSignDate;
    private String projectName;
    private String projectKindCode;
    private String projectKindName;
    private String partyName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(2131298563);
        ExtraValueContent content = (ExtraValueContent) getArguments().getSerializable(extraValueKey);
        // With no earlier criteria every field stays null.
        if (content != null) {
            beginSignDate = content.getExtName1();
            endSignDate = content.getExtName2();
            projectName = content.getExtName3();
            // Slot 4 is the only slot with both a code and a name: the kind's code and its label.
            projectKindCode = content.getExtCode4();
            projectKindName = content.getExtName4();
            partyName = content.getExtName5();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131820562, menu);
        // menu_customer_relation_add_department also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_item_ok, R.id.menu_confirm);
        menu.findItem(R.id.menu_item_save).setTitle(R.string.menu_title_action_query); // it runs the query, saving nothing
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(2130969107, container, false);
        ButterKnife.bind(this, viewRoot);
        fillViews();
        return viewRoot;
    }


    private void fillViews() {
        tvBeginprojectSignDate.setTextContent(beginSignDate);
        tvEndprojectSignDate.setTextContent(endSignDate);
        etProjectName.setTextContent(projectName);
        tvProjectKind.setTextContent(projectKindName);
        etPartaName.setTextContent(partyName);

        // All three picker rows share the fragment's onClick, which tells them apart by tag.
        tvBeginprojectSignDate.setOnClickContentListener(this);
        tvEndprojectSignDate.setOnClickContentListener(this);
        tvProjectKind.setOnClickContentListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.menu_item_save:
                returnResult();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Dates and kind come from fields that the pickers set, while name and party are read from
     * their rows at this moment, so typed text is included.
     */
    private void returnResult() {
        ExtraValueContent content = new ExtraValueContent();
        content.setExtName1(beginSignDate);
        content.setExtName2(endSignDate);
        content.setExtName3(etProjectName.getTextContent());
        content.setExtName4(projectKindName);
        content.setExtCode4(projectKindCode);
        content.setExtName5(etPartaName.getTextContent());

        Intent intent = new Intent();
        intent.putExtra(extraValueKey, content);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    public static ProjectLedgerQueryFragment newInstance(ExtraValueContent content) {
        Bundle args = new Bundle();
        args.putSerializable(extraValueKey, content);
        ProjectLedgerQueryFragment fragment = new ProjectLedgerQueryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Only Integer tags are dispatched. Each row is matched by the id it is bound to.
        if (v.getTag() instanceof Integer) {
            switch ((Integer) v.getTag()) {
                case R.id.tv_busiModelName:
                    showProjectKindTree();
                    break;
                case R.id.tv_tiptitile:
                    // Each date dialog opens on the date already chosen, parsed from its text. The
                    // result comes back through onActivityResult with that dialog's request code.
                    showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(beginSignDate)), beginDateRequest);
                    break;
                case R.id.tv_validDate:
                    showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(endSignDate)), endDateRequest);
                    break;
            }
        }

    }

    /**
     * Opens a single-select tree of project kinds for the current member, loaded from the project
     * code tree, with an empty node given as the item.
     */
    public void showProjectKindTree() {
        SimpleTreeListParams params = new SimpleTreeListParams();
        ZTreeNode node = new ZTreeNode();
        node.setName("");
        node.setId("");
        params.setItem(node);
        params.setChildField("id");
        params.setParentField("pid");
        params.setTitleField("name");
        params.setTitle("选择项目类型");
        params.setClassOriginal(ZTreeNodeListOriginal.class);
        params.setUrl("/ZTree/TreeNodeData/getProjectCodeTree.ht");
        params.setSelectType(1);
        params.setParamsNotEmpty(new ParamsNotEmpty().putParam("memberCode", CurrentUser.newInstance(mActivity).getMemberCode()).putParam("dictFlag", "projectKindCode").putParam("type", "mobile"));
        BaseVolleyActivity.newInstance(this, ZTreeListActivity.class, params, kindRequest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == beginDateRequest) {
                // The date extra is turned back into yyyy-MM-dd text, the form that returnResult
                // sends.
                beginSignDate = MyDateUtil.formatWithPatternSafe((Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date"), "yyyy-MM-dd");
                tvBeginprojectSignDate.setTextContent(beginSignDate);
            }
            if (requestCode == endDateRequest) {
                endSignDate = MyDateUtil.formatWithPatternSafe((Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date"), "yyyy-MM-dd");
                tvEndprojectSignDate.setTextContent(endSignDate);

            }

            if (requestCode == kindRequest) {
                SimpleTreeListParams params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode item = (ZTreeNode) params.getItem();
                // The kind code is taken from the node's ext param rather than its id, and the
                // node's name is what the row shows.
                projectKindCode = item.getExtParam();
                projectKindName = item.getName();
                tvProjectKind.setTextContent(projectKindName);
            }
            // super is called only for OK results.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
