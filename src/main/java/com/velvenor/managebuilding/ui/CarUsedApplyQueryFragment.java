/*
 * Lets the user set three filters (a start date, an end date and a resource name shown in the car
 * number row) and returns them to the calling activity. newInstance stores the incoming
 * ExtraValueContent in the arguments, initData copies its three names into fields, and initView
 * shows them and wires the click handlers. The date rows open a year-month-day dialog and the car
 * number icon opens a resource tree list. onActivityResult routes each reply by request code back
 * into the matching field and row. The save menu item packs the rows' current text into a new
 * ExtraValueContent, sets RESULT_OK and finishes.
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
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class CarUsedApplyQueryFragment extends BaseFragment
{
    @BindView(R.id.carUsed_start_Time)
    SingleLineViewNew tvBeginregDate;
    @BindView(R.id.carUsed_end_Time)
    SingleLineViewNew tvEndregDate;
    @BindView(R.id.et_CarNumber)
    SingleLineViewNew etCarNumber;

    /**
     * Request codes 1, 2 and 3 tell onActivityResult which picker replied, so they must stay
     * distinct.
     */
    private final int requestBeginDate = 1;
    private String beginDate;
    private final int requestEndDate = 2;
    private String endDate;
    private final int requestResourceTree = 3;
    private String carNumber;

    /**
     * Key for the filter values, used both for the fragment argument and for the result extra sent
     * back on save.
     */
    protected static final String EXTRA_CONTENT = CarUsedApplyQueryActivity.class.getSimpleName() +
            "EXTRA_CONTENT";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.filterCondition);
    }

    @Override
    public void initData()
    {
        // Arguments are expected here, as newInstance sets them. A null content makes all three
        // rows start empty.
        ExtraValueContent extraValue = (ExtraValueContent) getArguments().getSerializable
                (EXTRA_CONTENT);
        if (extraValue != null)
        {
            beginDate = extraValue.getExtName1();
            endDate = extraValue.getExtName2();
            carNumber = extraValue.getExtName3();
        }
        else
        {
            beginDate = "";
            endDate = "";
            carNumber = "";
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.fragment_menu_oa, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                getActivity().finish();
                return true;
            case R.id.menuOa1Save:
                // Reads the rows' displayed text, not the fields, so the car number is whatever
                // the last tree pick put in that row. Ext names 1 to 3 hold begin date, end date
                // and car number in the same order initData reads them.
                ExtraValueContent value = new ExtraValueContent();
                value.setExtName1(tvBeginregDate.getTextContent());
                value.setExtName2(tvEndregDate.getTextContent());
                value.setExtName3(etCarNumber.getTextContent());
                Intent intent = new Intent();
                intent.putExtra(EXTRA_CONTENT, value);
                // The caller reads the extra only because RESULT_OK is set before finish. The home
                // case finishes without setting a result.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected int initLayoutId()
    {
        return R.layout.fragment_car_used_apply_query;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        // Shows the values initData loaded. The car number row's logo is made visible because it
        // is the tap target that opens the resource tree.
        tvBeginregDate.setTextContent(beginDate);
        tvEndregDate.setTextContent(endDate);
        etCarNumber.setTextContent(carNumber);
        etCarNumber.getIvLogo().setVisibility(View.VISIBLE);
        etCarNumber.getIvLogo().setImageResource(R.drawable.pic_popup);
        tvBeginregDate.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Seeds the dialog with the held begin date string parsed back to a Date, so
                // reopening it starts from the last choice.
                Date date = MyDateUtil.parseFlexible(beginDate);
                showDialog(BaseYMDTimeDialogFragment.newInstance(date), requestBeginDate);
            }
        });
        tvEndregDate.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Date date = MyDateUtil.parseFlexible(endDate);
                showDialog(BaseYMDTimeDialogFragment.newInstance(date), requestEndDate);
            }
        });
        etCarNumber.getIvLogo().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openResourceTree();
            }
        });
    }



    /**
     * Builds the tree request: a root node with id "02", links read from the id and pid fields,
     * labels from name, select type 1, and replies parsed as ZTreeNodeListOriginal. The server
     * filter carries the current user's member code plus fixed dictionary, category and status
     * values. The chosen node comes back under request code 3.
     */
    private void openResourceTree()
    {
        SimpleTreeListParams treeListParams = new SimpleTreeListParams();
        ZTreeNode treeNode = new ZTreeNode();
        treeNode.setName("资源目录");
        treeNode.setId("02");
        treeListParams.setItem(treeNode);
        treeListParams.setChildField("id");
        treeListParams.setParentField("pid");
        treeListParams.setTitleField("name");
        treeListParams.setTitle("请选择资源目录");
        treeListParams.setClassOriginal(ZTreeNodeListOriginal.class);
        treeListParams.setUrl("/velvenorUI/projectManagement/standard/project/rProjectResourceList" +
                "/appGetResourceTree.ht");
        treeListParams.setSelectType(1);
        ParamsNotEmpty params = new ParamsNotEmpty().putParam("memberCode",
                CurrentUser.newInstance(mActivity).getMemberCode())
                .putParam("dictFlg", "resouceKindCode")
                .putParam("cateCode", "0201")
                .putParam("dataStatus", "publish");
        treeListParams.setParamsNotEmpty(params);
        BaseVolleyActivity.newInstance(this, ZTreeListActivity.class, treeListParams,
                requestResourceTree);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only OK results are handled, so a cancelled dialog or list leaves the fields and rows
        // unchanged.
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == requestBeginDate)
            {
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                // Stores the pick as a yyyy-MM-dd string, so the field and the row hold the same
                // text that the save item later sends.
                beginDate = MyDateUtil.formatWithPattern(date, "yyyy-MM-dd");
                tvBeginregDate.setTextContent(beginDate);
            }
            if (requestCode == requestEndDate)
            {
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                endDate = MyDateUtil.formatWithPattern(date, "yyyy-MM-dd");
                tvEndregDate.setTextContent(endDate);
            }
            if (requestCode  == requestResourceTree)
            {
                // The tree screen returns its params object with the selected node set as its
                // item. Only the node's name is kept, and it is shown in the car number row.
                SimpleTreeListParams params = (SimpleTreeListParams) data
                        .getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode resourceCode = (ZTreeNode) params.getItem();
                etCarNumber.setTextContent(resourceCode.getName());
            }
        }
    }

    /**
     * Use this factory so initData finds the content under EXTRA_CONTENT. A null content is
     * allowed and gives empty rows.
     */
    public static CarUsedApplyQueryFragment newInstance(ExtraValueContent content)
    {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CONTENT, content);
        CarUsedApplyQueryFragment fragment = new CarUsedApplyQueryFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
