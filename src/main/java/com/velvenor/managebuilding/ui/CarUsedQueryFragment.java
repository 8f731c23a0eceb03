/*
 * Shows a condition-query form for car usage with four fields (begin date, end date, car number
 * and user), fills them from an ExtraValueContent passed in the arguments, and returns the edited
 * values to the calling activity. Tapping a date field opens a year-month-day dialog. The car
 * number arrow opens a tree picker that loads its nodes from the server, and the person arrow
 * opens a person search screen. Each picker answers through onActivityResult under its own request
 * code and writes its choice into its field. Confirming packs the four field texts into a new
 * ExtraValueContent under the same key used to read them, sets RESULT_OK and finishes.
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
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class CarUsedQueryFragment extends BaseFragment {
    @BindView(R.id.tvBeginregDate)
    SingleLineViewNew tvBeginregDate;
    @BindView(R.id.tvEndregDate)
    SingleLineViewNew tvEndregDate;
    @BindView(R.id.etCarNumber)
    SingleLineViewNew etCarNumber;
    @BindView(R.id.etCarUsedPerson)
    SingleLineViewNew etCarUsedPerson;
    /**
     * Request codes 1 to 4 let onActivityResult tell which picker answered, so they must stay
     * distinct from each other.
     */
    private final int beginDateRequest = 1;
    private final int endDateRequest = 2;
    private final int carNumberRequest = 3;
    private final int carUsedPersonRequest = 4;
    /**
     * Filled from the arguments in onCreate and shown by initViews. The two dates also seed the
     * date dialogs, and each date is replaced by the formatted pick when its dialog returns.
     */
    private String beginDate, endDate, carNumber, carUsedPerson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.conditionQuery);
        // getArguments() must be non-null here, so the fragment has to be built through
        // newInstance. Only the content inside may be null, and in that case all four strings stay
        // null.
        ExtraValueContent valueContent = (ExtraValueContent) getArguments()
                .getSerializable("com.velvenor.managebuilding.ui.CarUsedQueryFragment.EXTRA_CONTENT");
        if (valueContent != null) {
            beginDate = valueContent.getExtName1();
            endDate = valueContent.getExtName2();
            carNumber = valueContent.getExtName3();
            carUsedPerson = valueContent.getExtName4();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_confirm, menu);
        // menu_confirm also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_mainOption, R.id.menu_item_confirm, R.id.action_confirm);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                return true;
            // The result is read from the views, not from the fields. Text typed into a field and
            // picks that are written only to the views (car number and person) are both included.
            case R.id.menuConfirm:
                ExtraValueContent valueContent = new ExtraValueContent();
                valueContent.setExtName1(tvBeginregDate.getTextContent());
                valueContent.setExtName2(tvEndregDate.getTextContent());
                valueContent.setExtName3(etCarNumber.getTextContent());
                valueContent.setExtName4(etCarUsedPerson.getTextContent());
                Intent intent = new Intent();
                // Uses the same key as newInstance and onCreate, so the returned content has the
                // shape this screen accepts.
                intent.putExtra("com.velvenor.managebuilding.ui.CarUsedQueryFragment.EXTRA_CONTENT", valueContent);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_car_used_query, container, false);
        ButterKnife.bind(this, v);
        // Runs after ButterKnife.bind because initViews uses the bound views.
        initViews();
        return v;
    }

    private void initViews() {
        tvBeginregDate.setTextContent(beginDate);
        tvEndregDate.setTextContent(endDate);
        etCarNumber.setTextContent(carNumber);
        etCarUsedPerson.setTextContent(carUsedPerson);
        // Only the car number and person fields get a drop-down arrow, and for these two the arrow
        // icon, not the whole row, is the click target.
        etCarNumber.getIvLogo().setVisibility(View.VISIBLE);
        etCarNumber.getIvLogo().setImageResource(R.drawable.ic_keyboard_arrow_down);
        etCarUsedPerson.getIvLogo().setVisibility(View.VISIBLE);
        etCarUsedPerson.getIvLogo().setImageResource(R.drawable.ic_keyboard_arrow_down);
        tvBeginregDate.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current begin date is parsed and passed in so the dialog opens on it. The
                // pick comes back under beginDateRequest.
                showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseDate(beginDate)), beginDateRequest);
            }
        });
        tvEndregDate.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseDate(endDate)), endDateRequest);
            }
        });
        etCarNumber.getIvLogo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResourceTree();
            }
        });
        etCarUsedPerson.getIvLogo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), SearchPersonActivity.class);
                i.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                startActivityForResult(i, carUsedPersonRequest);
            }
        });
    }

    private void showResourceTree() {
        // Sets up a generic tree list. The root node and the id, pid and name field names tell
        // ZTreeListActivity how to build the hierarchy from the ZTreeNodeListOriginal response of
        // the given URL. The request is filtered by the current member code and fixed category
        // parameters.
        SimpleTreeListParams params = new SimpleTreeListParams();
        ZTreeNode rootNode = new ZTreeNode();
        rootNode.setName("资源目录");
        rootNode.setId("02");

        params.setItem(rootNode);
        params.setChildField("id");
        params.setParentField("pid");
        params.setTitleField("name");
        params.setTitle("请选择资源目录");
        params.setClassOriginal(ZTreeNodeListOriginal.class);
        params.setUrl("/velvenorUI/projectManagement/standard/project/rProjectResourceList/appGetResourceTree.ht");
        params.setSelectType(1);
        params.setParamsNotEmpty(new ParamsNotEmpty()
                .putParam("memberCode", CurrentUser.newInstance(mActivity).getMemberCode())
                .putParam("dictFlg", "resouceKindCode")
                .putParam("cateCode", "0201")
                .putParam("dataStatus", "publish"));
        // The chosen node comes back inside the SimpleTreeListParams under EXTRA_PARAMS, which
        // onActivityResult reads.
        BaseVolleyActivity.newInstance(this, ZTreeListActivity.class, params, carNumberRequest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers are ignored, so the field keeps its previous text.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == beginDateRequest) {
                // Stored as a yyyy-MM-dd string. The same string is passed to MyDateUtil.parseDate
                // when the dialog is reopened.
                beginDate = MyDateUtil.formatWithPatternSafe((Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date"), "yyyy-MM-dd");
                tvBeginregDate.setTextContent(beginDate);
            }
            if (requestCode == endDateRequest) {
                endDate = MyDateUtil.formatWithPatternSafe((Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date"), "yyyy-MM-dd");
                tvEndregDate.setTextContent(endDate);
            }
            if (requestCode == carNumberRequest) {
                // Only the node's name is shown. The car number and person picks update the views
                // only, not the carNumber or carUsedPerson fields.
                ZTreeNode treeNode = (ZTreeNode) ((SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS)).getItem();
                etCarNumber.setTextContent(treeNode.getName());
            }
            if (requestCode == carUsedPersonRequest) {
                CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                etCarUsedPerson.setTextContent(customerDialog.getName());
            }
        }
    }

    /**
     * Puts the previous query content into the arguments so onCreate can prefill the form. The
     * content may be null.
     */
    public static CarUsedQueryFragment newInstance(ExtraValueContent content) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.CarUsedQueryFragment.EXTRA_CONTENT", content);
        CarUsedQueryFragment fragment = new CarUsedQueryFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
