/*
 * Shows a filter form for announcements with status, begin date, end date, kind and a free-text
 * name. Earlier values arrive as an ExtraValueContent in the arguments, are copied into fields,
 * and are shown once the views exist. Clicking status or a date opens a dialog whose target is
 * this fragment. Clicking kind opens a tree-list activity. Each picker uses one of the type
 * constants as its request code, and onActivityResult dispatches on that code to update both the
 * field and its view. Done packs the fields back into an ExtraValueContent and returns it with
 * RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

/**
 * 发布公告筛选条件页面
 */

public class PublishAnnounceQueryFragment extends BaseFragment implements View.OnClickListener {
    public static final String EXTRA_CONTENT = "com.velvenor.managebuilding.ui.PublishAnnounceQueryFragment.EXTRA_CONTENT";
    /**
     * These constants serve as picker selectors and as request codes, so they must stay distinct.
     * onActivityResult relies on them to tell the replies apart.
     */
    private final int statusType = 0;
    private final int beginDateType = 1;
    private final int endDateType = 2;
    private final int kindType = 3;
    private SingleLineViewNew statusView;
    private SingleLineViewNew beginDateView;
    private SingleLineViewNew endDateView;
    private SingleLineViewNew kindView;
    private SingleLineViewNew nameView;
    /**
     * The ExtraValueContent slots map as follows: name1/code1 hold status, name2 the begin date,
     * name3 the end date, name4/code4 the kind, and name5 the name text. onCreate and the done
     * handler must keep this same mapping.
     */
    private String statusName;
    private String statusCode;
    private String beginDate;
    private String endDate;
    private String kindName;
    private String kindCode;
    private String nameText;

    public static PublishAnnounceQueryFragment newInstance(ExtraValueContent extraValueContent) {

        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CONTENT, extraValueContent);

        PublishAnnounceQueryFragment fragment = new PublishAnnounceQueryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.queryCondition);
        Bundle bundle = getArguments();
        // The arguments are always set by newInstance. A null content leaves every field null, so
        // the form starts empty.
        ExtraValueContent extraValueContent = (ExtraValueContent) bundle.getSerializable(EXTRA_CONTENT);
        if (extraValueContent != null) {
            statusName = extraValueContent.getExtName1();
            statusCode = extraValueContent.getExtCode1();
            beginDate = extraValueContent.getExtName2();
            endDate = extraValueContent.getExtName3();
            kindName = extraValueContent.getExtName4();
            kindCode = extraValueContent.getExtCode4();
            nameText = extraValueContent.getExtName5();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.done, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        switch (item.getItemId()) {
            case R.id.menu_item_done://把有查询条件的数据传回去
                ExtraValueContent extraValueContent = new ExtraValueContent();
                extraValueContent.setExtName1(statusName);
                extraValueContent.setExtCode1(statusCode);
                extraValueContent.setExtName2(beginDate);
                extraValueContent.setExtName3(endDate);
                extraValueContent.setExtName4(kindName);
                extraValueContent.setExtCode4(kindCode);
                // The name is read from the view here, not from nameText, because typing into it
                // never updates the field.
                extraValueContent.setExtName5(nameView.getTextContent());
                Intent intent = new Intent();
                intent.putExtra(EXTRA_CONTENT, extraValueContent);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;

            case android.R.id.home:
                // Finishing without setResult gives the caller RESULT_CANCELED, so the earlier
                // filter values are kept.
                getActivity().finish();
                break;
            default:
                // Only items not handled here are delegated; done and home return true.
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_publish_announce_query, container, false);
        initViews(view);
        // fillViews must run after initViews, because it writes into the views that initViews
        // looks up.
        fillViews();
        return view;
    }

    private void initViews(View view) {
        statusView = (SingleLineViewNew) view.findViewById(R.id.view_publish_announce_query_status);
        beginDateView = (SingleLineViewNew) view.findViewById(R.id.view_publish_announce_query_begindate);
        endDateView = (SingleLineViewNew) view.findViewById(R.id.view_publish_announce_query_enddate);
        kindView = (SingleLineViewNew) view.findViewById(R.id.view_publish_announce_query_kind);
        nameView = (SingleLineViewNew) view.findViewById(R.id.view_publish_announce_query_name);
        // The name view gets no click listener, since it is typed into directly rather than
        // picked.
        statusView.setOnClickContentListener(this);
        beginDateView.setOnClickContentListener(this);
        endDateView.setOnClickContentListener(this);
        kindView.setOnClickContentListener(this);
    }

    private void fillViews() {
        statusView.setTextContent(statusName);
        beginDateView.setTextContent(beginDate);
        endDateView.setTextContent(endDate);
        kindView.setTextContent(kindName);
        nameView.setTextContent(nameText);
    }

    @Override
    public void onClick(View v) {
        // The click is dispatched on the clicked view's Integer tag, compared against the layout
        // ids. A tag that is not an Integer is ignored.
        if (v.getTag() instanceof Integer)
            switch ((Integer) v.getTag()) {
                case R.id.view_publish_announce_query_status:
                    showPickerDialog(statusType);
                    break;
                case R.id.view_publish_announce_query_begindate:
                    showPickerDialog(beginDateType);
                    break;
                case R.id.view_publish_announce_query_enddate:
                    showPickerDialog(endDateType);
                    break;
                case R.id.view_publish_announce_query_kind:
                    openKindTree();
                    break;
                default:
                    break;
            }
    }

    /**
     * Setting this fragment as the target, with pickerType as the request code, sends the dialog's
     * result to onActivityResult. Only the four type constants produce a dialog; any other value
     * leaves it null and the call to setTargetFragment fails.
     */
    private void showPickerDialog(int pickerType) {
        DialogFragment dialogFragment = null;
        switch (pickerType) {
            case statusType:
                dialogFragment = new RequisitionDataStatusDialogFragment();
                break;
            case beginDateType:
                // The date currently shown is parsed so that the dialog opens on it.
                Date date = MyDateUtil.parseFlexible(beginDateView.getTextContent());
                dialogFragment = BaseYMDTimeDialogFragment.newInstance(date);
                break;
            case endDateType:
                Date date1 = MyDateUtil.parseFlexible(endDateView.getTextContent());
                dialogFragment = BaseYMDTimeDialogFragment.newInstance(date1);
                break;
            case kindType:
                dialogFragment = PublishKnowledgeTypeDialogFragment.newInstance(PublishKnowledgeTypeDialogFragment.kindTypeQygg);
                break;
            default:
                break;
        }
        FragmentManager fm = getFragmentManager();
        assert dialogFragment != null;
        dialogFragment.setTargetFragment(this, pickerType);
        dialogFragment.show(fm, "");
    }

    /**
     * Opens ZTreeListActivity in single-select mode, with the request code kindType, over the kind
     * tree. The fields id, pid and name give the child key, parent key and title. The kind code
     * filter is the member code plus "-ZSLB-QYGG", so member "M01" sends "M01-ZSLB-QYGG".
     */
    private void openKindTree() {
        SimpleTreeListParams params = new SimpleTreeListParams();
        // The starting item has an empty name and id, so no kind is preselected.
        ZTreeNode item = new ZTreeNode();
        item.setName("");
        item.setId("");
        params.setItem(item);
        params.setChildField("id");
        params.setParentField("pid");
        params.setTitleField("name");
        params.setTitle("公文类别");
        params.setClassOriginal(ZTreeNodeListOriginal.class);
        params.setUrl("/ZTree/TreeNodeData/getKnowledgeKindTree.ht");
        params.setSelectType(1);
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty().putParam("memberCode", CurrentUser.newInstance(mActivity).getMemberCode())
                .putParam("kindCode", MyStringUtil.concatStrings(CurrentUser.newInstance(mActivity).getMemberCode(), "-ZSLB-QYGG"))
                .putParam("dataStatus", "publish")
                .putParam("type", "mobile");

        params.setParamsNotEmpty(paramsNotEmpty);
        BaseVolleyActivity.newInstance(this, ZTreeListActivity.class, params, kindType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK replies are handled. Each branch reads the extra key its picker returns,
        // and a cancelled picker leaves the fields as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == statusType) {
                CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_DATA_STATUS");
                statusCode = customerDialog.getId();
                statusName = customerDialog.getName();
                statusView.setTextContent(statusName);
            }
            if (requestCode == beginDateType) {
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                // The picked date is stored and shown in year-month-day form, which is the text
                // parseFlexible reads back when the dialog opens again.
                beginDate = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd");
                beginDateView.setTextContent(beginDate);
            }
            if (requestCode == endDateType) {
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                endDate = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd");
                endDateView.setTextContent(endDate);
            }
            if (requestCode == kindType) {
                // The kind code comes from the node's custom attributes, not its id, and is later
                // returned as ExtCode4.
                SimpleTreeListParams simpleTreeListParams = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode zTreeNode = (ZTreeNode) simpleTreeListParams.getItem();
                kindName = zTreeNode.getName();
                kindCode = zTreeNode.getCustomAttrs();
                kindView.setTextContent(kindName);
            }

        }

    }


}
