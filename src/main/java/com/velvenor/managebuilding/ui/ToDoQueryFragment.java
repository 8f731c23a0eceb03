/*
 * Edits a task-query filter (flow type, status, department name and code, begin and end date) and
 * hands it back to the activity that opened it. Starting values come from the fragment arguments,
 * are copied into string fields in onCreate, and are written into the single-line views by
 * bindContent. Flow type and department are picked in list activities, while status and dates are
 * picked in dialogs that target this fragment. Every pick returns through onActivityResult under
 * one of five request codes and updates both the field and its view. The confirm menu item packs
 * the fields into an ExtraValueContent result and finishes the activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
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
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.entity.FlowTypeContent;
import com.velvenor.managebuilding.entity.FlowTypeOriginal;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class ToDoQueryFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request codes for the two launched activities and three dialogs. They are distinct (0 to 4)
     * so onActivityResult can tell the results apart, and showPickerDialog switches on their
     * literal values.
     */
    private final int requestFlowType;
    private final int requestDept;
    private final int requestEndDate;
    private final int requestBeginDate;
    private final int requestIfAll;
    /**
     * Chooses the query variant: it decides which rows bindContent hides and which flow-type path
     * openFlowTypeList requests.
     */
    private int queryFrom;
    private SingleLineViewNew flowTypeView;
    private SingleLineViewNew deptCodeView;
    private SingleLineViewNew statusView;
    /**
     * Besides any prefilled value, onActivityResult sets this to "-1" for an empty choice, "0" for
     * T and "1" for F. openFlowTypeList reads it when queryFrom is 1.
     */
    private String statusCode;
    private String flowTypeCode;
    private String flowTypeName;
    private String statusName;
    private SingleLineViewNew deptView;
    private String deptName;
    private String deptCode;
    private SingleLineViewNew beginDateView;
    private SingleLineViewNew endDateView;
    private String beginDate;
    private String endDate;

    /**
     * Every text field starts as an empty string, so the views and the result hold "" rather than
     * null when no prefill is passed.
     */
    public ToDoQueryFragment() {
        requestFlowType = 0;
        requestDept = 1;
        requestBeginDate = 2;
        requestEndDate = 3;
        requestIfAll = 4;
        flowTypeCode = "";
        flowTypeName = "";
        statusCode = "";
        statusName = "";
        deptName = "";
        deptCode = "";
        beginDate = "";
        endDate = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.label_queryTitle);
        // Arguments are required here, and createWithArgs always sets them. The variant is read
        // before the views exist because bindContent depends on it.
        queryFrom = getArguments().getInt("com.velvenor.managebuilding.ui.ToDoQueryFragment.EXTRA_FROM");
        ExtraValueContent extraValueContent = (ExtraValueContent) getArguments().getSerializable("com.velvenor.managebuilding.ui.ToDoQueryFragment.EXTRA_CONTENT");
        if (extraValueContent != null) {
            flowTypeName = extraValueContent.getExtName1();
            flowTypeCode = extraValueContent.getExtCode1();
            statusName = extraValueContent.getExtName2();
            statusCode = extraValueContent.getExtCode2();
            deptName = extraValueContent.getExtName3();
            deptCode = extraValueContent.getExtName4();
            beginDate = extraValueContent.getExtName5();
            endDate = extraValueContent.getExtName6();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add_simple, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;
        switch (item.getItemId()) {
            case R.id.action_addSimple:
                // Department name and code are re-read from the views, so text typed there wins
                // over the last picked value. This also works for a row hidden by bindContent,
                // since it still holds the text it was given.
                deptName = deptView.getTextContent();
                deptCode = deptCodeView.getTextContent();
                ExtraValueContent content = new ExtraValueContent(flowTypeName,
                        flowTypeCode, statusName, statusCode, deptName, deptCode,
                        beginDate, endDate);
                Intent intent = new Intent();
                intent.putExtra("com.velvenor.managebuilding.ui.ToDoQueryFragment.EXTRA_CONTENT", content);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                consumed = true;
                break;
            case android.R.id.home:
                getActivity().finish();
                consumed = true;
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_query_todo, container, false);
        bindViews(view);
        bindContent();
        return view;
    }

    private void bindViews(View view) {
        flowTypeView = (SingleLineViewNew) view.findViewById(R.id.slv_flowType);
        deptView = (SingleLineViewNew) view.findViewById(R.id.slv_dept);
        // Only the department row shows a search icon. Tapping that icon opens the department
        // list, whose result arrives with requestDept.
        deptView.getIvLogo().setVisibility(View.VISIBLE);
        deptView.getIvLogo().setImageResource(R.drawable.slv_img_search);
        beginDateView = (SingleLineViewNew) view.findViewById(R.id.slv_beginDate);
        endDateView = (SingleLineViewNew) view.findViewById(R.id.slv_endDate);
        statusView = (SingleLineViewNew) view.findViewById(R.id.slv_status);
        deptCodeView = (SingleLineViewNew) view.findViewById(R.id.slv_deptCode);
        // The other four rows share this fragment's onClick, which tells them apart by the tag of
        // the clicked view.
        statusView.setOnClickContentListener(this);
        flowTypeView.setOnClickContentListener(this);
        deptView.getIvLogo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PDeptListActivity.class);
                startActivityForResult(intent, requestDept);
            }
        });
        beginDateView.setOnClickContentListener(this);
        endDateView.setOnClickContentListener(this);
    }

    private void bindContent() {
        // Example: queryFrom 0 hides status and department code, leaving flow type, department and
        // dates. Values 2 and 3 hide status and department but keep department code. Value 1, or
        // any other value, shows every row.
        switch (queryFrom) {
            case 0:
                statusView.setVisibility(View.GONE);
                deptCodeView.setVisibility(View.GONE);
                break;
            case 2:
                statusView.setVisibility(View.GONE);
                deptView.setVisibility(View.GONE);
                break;
            case 3:
                statusView.setVisibility(View.GONE);
                deptView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        flowTypeView.setTextContent(flowTypeName);
        statusView.setTextContent(statusName);
        deptView.setTextContent(deptName);
        deptCodeView.setTextContent(deptCode);
        beginDateView.setTextContent(beginDate);
        endDateView.setTextContent(endDate);
    }
    @Override
    public void onClick(View v) {
        // A row is recognised by an Integer tag equal to its layout id; a view without such a tag
        // is ignored.
        if (v.getTag() instanceof Integer) {
            switch ((Integer) v.getTag()) {
                case R.id.slv_flowType:
                    openFlowTypeList();
                    break;
                case R.id.slv_status:
                    showPickerDialog(requestIfAll);
                    break;
                case R.id.slv_beginDate:
                    showPickerDialog(requestBeginDate);
                    break;
                case R.id.slv_endDate:
                    showPickerDialog(requestEndDate);
                    break;
                default:
                    break;
            }
        }
    }

    private void showPickerDialog(int which) {
        // The dialog depends on the request code, and the date pickers open at the date parsed
        // from the row's current text. A code with no case shows nothing.
        DialogFragment dialog = null;
        switch (which) {
            case 0:
                dialog = FlowTypeDialogFragment.newInstance(queryFrom, statusCode);
                break;
            case 2:
                dialog = BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(beginDateView.getTextContent()));
                break;
            case 3:
                dialog = BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(endDateView.getTextContent()));
                break;
            case 4:
                dialog = new ChooseIfAllDialogFragment();
                break;
            default:
                break;
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (dialog != null) {
            // The dialog targets this fragment with the request code as its code, which matches
            // the branch in onActivityResult that reads its result.
            dialog.setTargetFragment(this, which);
            dialog.show(fm, "");
        }
    }

    private void openFlowTypeList() {
        // The tree list is told which FlowTypeContent fields hold a node's id, parent id and
        // title, and it is opened for result with requestFlowType.
        SimpleTreeListParams params = new SimpleTreeListParams();
        params.setItem(new FlowTypeContent());
        params.setChildField("typeId");
        params.setParentField("parentId");
        params.setTitleField("typeName");
        params.setTitle("流程分类");
        params.setClassOriginal(FlowTypeOriginal.class);
        String url = "";
        // The server path depends on the variant. For queryFrom 1 it also depends on status: "0"
        // selects the completed path, "-1" the all path, and any other code, including "1" and the
        // empty default, the already-handled path. A variant with no case leaves the URL empty.
        switch (queryFrom) {
            case 0:
                url = "/platform/system/globalType/forPending.ht?catKey=FLOW_TYPE";
                break;
            case 1:
                if (MyStringUtil.equalsTrimmed("0", statusCode)) {
                    url = "/platform/system/globalType/getByCatKeyForBpmCompleted.ht?catKey=FLOW_TYPE";
                } else if (MyStringUtil.equalsTrimmed("-1", statusCode)) {
                    url = "/platform/system/globalType/getAllByCatKeyForBpm.ht?catKey=FLOW_TYPE";
                } else {
                    url = "/platform/system/globalType/getByCatKeyForBpmAlready.ht?catKey=FLOW_TYPE";
                }
                break;
            case 3:
                url = "/platform/system/globalType/getByCatKeyForBpmMyCompleted.ht?catKey=FLOW_TYPE";
                break;
            case 2:
                url = "/platform/system/globalType/getByCatKeyForBpmMyRequest.ht?catKey=FLOW_TYPE";
                break;
            default:
                break;
        }
        params.setUrl(url);
        params.setSelectType(0);
        params.setParamsNotEmpty(new ParamsNotEmpty());
        BaseVolleyActivity.newInstance(this, FlowTypeListActivity.class, params, requestFlowType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns here, leaving the fields and views as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == requestFlowType) {
            // The picked flow type's name is shown, and its node path is kept as the code sent
            // back with the result.
            SimpleTreeListParams params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
            FlowTypeContent content = (FlowTypeContent) params.getItem();
            flowTypeName = content.getTypeName();
            flowTypeCode = content.getNodePath();
            flowTypeView.setTextContent(flowTypeName);
        }
        if (requestCode == requestIfAll) {
            CustomerDialog dialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.palmstudysystem.ui.ChooseIfAllDialogFragment.extra_value");
            statusName = dialog.getName();
            // Example: id "t" gives "0" because the match ignores case. An id other than empty, T
            // or F keeps the previous status code, while the name is still replaced.
            if (TextUtils.isEmpty(dialog.getId())) {
                statusCode = "-1";
            } else if ("T".equalsIgnoreCase(dialog.getId())) {
                statusCode = "0";
            } else if ("F".equalsIgnoreCase(dialog.getId())) {
                statusCode = "1";
            }
            statusView.setTextContent(statusName);
        }
        if (requestCode == requestDept) {
            CustomerDialog dialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
            deptName = dialog.getName();
            deptView.setTextContent(deptName);
        }
        if (requestCode == requestBeginDate) {
            Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
            // Dates are stored and shown as yyyy-MM-dd, the same text showPickerDialog parses when
            // the picker reopens.
            beginDate = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd");
            beginDateView.setTextContent(beginDate);
        }
        if (requestCode == requestEndDate) {
            Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
            endDate = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd");
            endDateView.setTextContent(endDate);
        }
    }

    /**
     * Places the prefill content, which may be null, and the variant under the keys onCreate
     * reads.
     */
    public static ToDoQueryFragment createWithArgs(ExtraValueContent content, int queryFrom) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.ToDoQueryFragment.EXTRA_CONTENT", content);
        args.putInt("com.velvenor.managebuilding.ui.ToDoQueryFragment.EXTRA_FROM", queryFrom);
        ToDoQueryFragment fragment = new ToDoQueryFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
