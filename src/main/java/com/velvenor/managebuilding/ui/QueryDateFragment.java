/*
 * Lets the user edit a query start date, an end date and, when isArea is set, an area, starting
 * from values passed as arguments. Each row opens a picker whose answer returns through
 * onActivityResult: request 1 for the start date, 2 for the end date and 3 for the area tree
 * screen. The save menu item checks the range, returns the start date, end date, area code and
 * area name to the host activity as RESULT_OK data, and finishes it.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SysDistrict;
import com.velvenor.managebuilding.entity.SysDistrictListOriginal;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class QueryDateFragment extends BaseFragment {
    private String areaCode;
    private String areaName;
    private Date endDate;
    private FragmentManager fragmentManager;
    private boolean isArea;
    @BindView(R.id.slv_area)
    SingleLineViewNew mAreaTV;
    @BindView(R.id.tv_end_date)
    SingleLineViewNew mEndDateTv;
    @BindView(R.id.tv_start_date)
    SingleLineViewNew mStartDateTv;
    private Date startDate;

    /**
     * Stores each value as a Serializable under the same keys QueryDateActivity uses, with isArea
     * boxed as a Boolean.
     */
    public static Fragment newInstance(Date startDate, Date endDate, String areaName, String areaCode, boolean isArea) {
        QueryDateFragment queryDateFragment = new QueryDateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_START_DATE", startDate);
        bundle.putSerializable("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_END_DATE", endDate);
        bundle.putSerializable("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_AREA_NAME", areaName);
        bundle.putSerializable("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_AREA", areaCode);
        bundle.putSerializable("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_ISAREA", Boolean.valueOf(isArea));
        queryDateFragment.setArguments(bundle);
        return queryDateFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.query_condition);
        // Arguments are read with casts and without null checks, so the fragment must be created
        // through newInstance, and the isArea value must be present for the unboxing to work.
        this.startDate = (Date) getArguments().getSerializable("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_START_DATE");
        this.endDate = (Date) getArguments().getSerializable("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_END_DATE");
        this.areaName = (String) getArguments().getSerializable("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_AREA_NAME");
        this.areaCode = (String) getArguments().getSerializable("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_AREA");
        this.isArea = ((Boolean) getArguments().getSerializable("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_ISAREA")).booleanValue();
        // The host activity has to be a BaseVolleyActivity, or this cast throws.
        this.mActivity = (BaseVolleyActivity) getActivity();
        this.fragmentManager = getActivity().getSupportFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.fragment_query_date, viewGroup, false);
        ButterKnife.bind(this, rootView);
        // Dates are shown through MyDateUtil.formatDate, and the area name falls back to an empty
        // string through ifEmptyUse.
        this.mStartDateTv.setTextContent(MyDateUtil.formatDate(this.startDate));
        this.mEndDateTv.setTextContent(MyDateUtil.formatDate(this.endDate));
        this.mAreaTV.setTextContent(MyStringUtil.ifEmptyUse(this.areaName, ""));
        this.mStartDateTv.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the current start date, so a second edit begins where the
                // first one ended.
                QueryDateFragment.this.showDialog(BaseYMDTimeDialogFragment.newInstance(QueryDateFragment.this.startDate), 1);
            }
        });
        this.mEndDateTv.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QueryDateFragment.this.showDialog(BaseYMDTimeDialogFragment.newInstance(QueryDateFragment.this.endDate), 2);
            }
        });
        this.mAreaTV.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The area tree starts at one fixed root district and finds children by matching
                // each item's code against the pcode field, with districtName as the label.
                SimpleTreeListParams simpleTreeListParams = new SimpleTreeListParams();
                simpleTreeListParams.setItem(new SysDistrict("中国", "100"));
                simpleTreeListParams.setChildField("code");
                simpleTreeListParams.setParentField("pcode");
                simpleTreeListParams.setTitleField("districtName");
                simpleTreeListParams.setTitle("选择区域");
                simpleTreeListParams.setClassOriginal(SysDistrictListOriginal.class);
                simpleTreeListParams.setUrl("/platform/mobile/mobileCommon/getDistrict.ht");
                // The district list is loaded from the given endpoint, and the picked item comes
                // back under request code 3.
                simpleTreeListParams.setParamsNotEmpty(new ParamsNotEmpty().putParam("pcode", "").putParam("memberCode", ""));
                BaseVolleyActivity.newInstance(QueryDateFragment.this, AddressTreeListActivity.class, simpleTreeListParams, 3);
            }
        });
        // A hidden area row keeps the area code and name that were passed in.
        if (this.isArea) {
            this.mAreaTV.setVisibility(View.VISIBLE);
        } else {
            this.mAreaTV.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; other results are neither applied nor passed to the base
        // class.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1 && data != null) {
                this.startDate = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                this.mStartDateTv.setTextContent(MyDateUtil.formatDate(this.startDate));
            } else if (requestCode != 2 || data == null) {
                if (requestCode == 3) {
                    // The tree screen returns its SimpleTreeListParams under EXTRA_PARAMS with the
                    // chosen SysDistrict as its item, and the code and name are replaced together.
                    SysDistrict sysDistrict = (SysDistrict) ((SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS)).getItem();
                    this.areaCode = sysDistrict.getCode();
                    this.areaName = sysDistrict.getDistrictName();
                    this.mAreaTV.setTextContent(this.areaName);
                } else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
            } else {
                // Request 2 with data sets the end date; the range is checked only on save, not
                // here.
                this.endDate = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                this.mEndDateTv.setTextContent(MyDateUtil.formatDate(this.endDate));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.query_save, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // Home finishes the activity without a result, then falls through so the base
                // class still handles the item and its answer is returned.
                if (!getActivity().isFinishing()) {
                    getActivity().finish();
                }
                // falls through to the default handling
            default:
                return super.onOptionsItemSelected(menuItem);
            case R.id.action_save:
                // Both dates are required; if either is missing, the screen stays open with a
                // toast and false is returned.
                if (this.startDate == null || this.endDate == null) {
                    ToastUtil.showToast("请选择日期");
                } else if (this.startDate.after(this.endDate)) {
                    ToastUtil.showToast("请选择正确的时间范围");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_START_DATE", this.startDate);
                    intent.putExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_END_DATE", this.endDate);
                    // isArea is not returned; the area code and name are always sent, and when the
                    // area row was hidden they are the values that were passed in.
                    intent.putExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_AREA", this.areaCode);
                    intent.putExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_AREA_NAME", this.areaName);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    if (!getActivity().isFinishing()) {
                        getActivity().finish();
                    }
                    // true marks the save as handled, while a failed check returns false instead.
                    return true;
                }
                return false;
        }
    }
}
