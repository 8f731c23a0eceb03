/*
 * Edits stock material query conditions held in one ExtraValueContent and returns that object to
 * the caller as an activity result. The object arrives through the fragment arguments and prefills
 * the views in initView. It is then updated piece by piece. Warehouse and the two deal dates are
 * set through dialogs whose results return in onActivityResult by request code. The two expiry
 * dates are set through picker callbacks. The three free-text fields are copied only when
 * submitQuery runs on the ok item, which puts the object under extraValueKey, sets RESULT_OK and
 * finishes the activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class StockMaterialQueryFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Built from BaseFragment's simple name, giving "BaseFragment.EXTRA_VALUE"; the list screen,
     * the host activity and this fragment all pass the filter under this one constant.
     */
    public static final String extraValueKey =
            BaseFragment.class.getSimpleName() + ".EXTRA_VALUE";
    /**
     * Filter that every picker writes into directly; ExtName1 to ExtName8 mirror the eight views
     * in order, and ExtCode1 holds the selected warehouse id.
     */
    private ExtraValueContent extraValue;
    @BindView(R.id.stockMaterial_tv_warehouse)
    SingleLineViewNew tvWarehouse;
    @BindView(R.id.stockMaterial_tv_startDate)
    SingleLineViewNew tvStartDate;
    @BindView(R.id.stockMaterial_tv_endDate)
    SingleLineViewNew tvEndDate;
    @BindView(R.id.stockMaterial_et_materialKindName)
    SingleLineViewNew etMaterialKindName;
    @BindView(R.id.stockMaterial_et_materialNameLike)
    SingleLineViewNew etMaterialNameLike;
    @BindView(R.id.stockMaterial_tv_beginmexpDate)
    SingleLineViewNew tvBeginmexpDate;
    @BindView(R.id.stockMaterial_tv_endmexpDate)
    SingleLineViewNew tvEndmexpDate;
    @BindView(R.id.stockMaterial_et_mfactoryName)
    SingleLineViewNew etMfactoryName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads this object field by field, so newInstance must have been given a
        // non-null value.
        extraValue = (ExtraValueContent) getArguments().getSerializable(extraValueKey);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.queryConditionsTitle);
        // Prefilling from the incoming filter makes a reopened query screen show the previous
        // conditions.
        tvWarehouse.setTextContent(extraValue.getExtName1());
        tvStartDate.setTextContent(extraValue.getExtName2());
        tvEndDate.setTextContent(extraValue.getExtName3());
        etMaterialKindName.setTextContent(extraValue.getExtName4());
        etMaterialNameLike.setTextContent(extraValue.getExtName5());
        tvBeginmexpDate.setTextContent(extraValue.getExtName6());
        tvEndmexpDate.setTextContent(extraValue.getExtName7());
        etMfactoryName.setTextContent(extraValue.getExtName8());

        // These three share onClick, which dispatches on the clicked view's tag; their picks come
        // back through onActivityResult.
        tvWarehouse.setOnClickContentListener(this);
        tvStartDate.setOnClickContentListener(this);
        tvEndDate.setOnClickContentListener(this);
        // The expiry dates use a picker callback instead, so the chosen date is written to the
        // view and the filter at once, with no request code.
        tvBeginmexpDate.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the date currently shown, parsed by
                // MyDateUtil.parseFlexible.
                BaseYMDTimeDialogFragment dialog = BaseYMDTimeDialogFragment.newInstance
                        (MyDateUtil.parseFlexible(tvBeginmexpDate.getTextContent()));
                showDialog(dialog.setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        // Stored as yyyy-MM-dd text, the same format the deal dates get in
                        // onActivityResult.
                        String stringDate = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd");
                        tvBeginmexpDate.setTextContent(stringDate);
                        extraValue.setExtName6(stringDate);
                    }
                }));
            }
        });
        tvEndmexpDate.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseYMDTimeDialogFragment dialog = BaseYMDTimeDialogFragment.newInstance
                        (MyDateUtil.parseFlexible(tvEndmexpDate.getTextContent()));
                showDialog(dialog.setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        String stringDate = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd");
                        tvEndmexpDate.setTextContent(stringDate);
                        extraValue.setExtName7(stringDate);
                    }
                }));
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.ok_and_back, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_stock_material_query;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation runs only when a parent activity is declared; otherwise the home
                // press falls through to super with nothing done here.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;

            case R.id.action_ok:
                submitQuery();
                break;
            default:
                break;
        }
        // super is called for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    private void submitQuery() {
        // Only the three typed fields are copied here, because warehouse and dates were stored as
        // they were picked; typed text is not returned unless ok is pressed.
        extraValue.setExtName4(etMaterialKindName.getTextContent());
        extraValue.setExtName5(etMaterialNameLike.getTextContent());
        extraValue.setExtName8(etMfactoryName.getTextContent());

        Intent intent = new Intent();
        intent.putExtra(extraValueKey, extraValue);
        // The result is set on the host activity, so the caller's onActivityResult gets the object
        // under extraValueKey.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        // Only views tagged with an Integer count; the tag is compared with the field view ids,
        // and any other tag is ignored.
        if (!(v.getTag() instanceof Integer)) {
            return;
        }
        switch ((Integer) v.getTag()) {
            case R.id.stockMaterial_tv_warehouse:
                WareHouseDialogFragment warehouseDialog = new WareHouseDialogFragment();
                // Each request code pairs a dialog with a branch in onActivityResult: 2 for
                // warehouse, 3 for start date, 1 for end date.
                showDialog(warehouseDialog, 2);
                break;
            case R.id.stockMaterial_tv_startDate:
                showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible
                        (tvStartDate.getTextContent())), 3);
                break;
            case R.id.stockMaterial_tv_endDate:
                showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible
                        (tvEndDate.getTextContent())), 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int i, int j, Intent intent) {
        // Non-OK results are dropped, so cancelling a dialog leaves its field unchanged.
        if (j == Activity.RESULT_OK) {
            if (i == 3) {
                // start date picked
                Date date = (Date) intent.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                String stringDate = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd");
                tvStartDate.setTextContent(stringDate);
                extraValue.setExtName2(stringDate);
            } else if (i == 1) {
                // end date picked
                Date date = (Date) intent.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                String stringDate = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd");
                tvEndDate.setTextContent(stringDate);
                extraValue.setExtName3(stringDate);
            } else {
                if (i == 2) {
                    // warehouse picked
                    CustomerDialog selectValueDialog = (CustomerDialog) intent
                            .getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                    // The warehouse dialog returns a CustomerDialog. Its name is shown and kept in
                    // ExtName1, and its id goes to ExtCode1, which the list sends as
                    // storagePlaceId.
                    String stringValue = selectValueDialog.getName();
                    tvWarehouse.setTextContent(stringValue);
                    extraValue.setExtCode1(selectValueDialog.getId());
                    extraValue.setExtName1(stringValue);
                }
                // Only this branch forwards to super, which covers request code 2 and any unknown
                // code.
                super.onActivityResult(i, j, intent);
            }
        }
    }

    /**
     * Stores the filter in the arguments, where onCreate reads it back.
     */
    public static StockMaterialQueryFragment newInstance(ExtraValueContent extraValue) {
        Bundle args = new Bundle();
        args.putSerializable(extraValueKey, extraValue);
        StockMaterialQueryFragment fragment = new StockMaterialQueryFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
