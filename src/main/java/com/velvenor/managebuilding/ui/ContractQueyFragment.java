/*
 * Edits a contract query filter and returns it to the caller. onCreate takes mBaseParams as the
 * OrderQueryParams to edit, or starts a blank one. initView fills the four rows from it, and each
 * date row opens a day picker whose choice is written as yyyy-MM-dd to both queryParams and the
 * row. Save copies the name and code text in and returns the whole object under EXTRA_PARAMS with
 * RESULT_OK; Home finishes without setting a result.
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
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.OrderQueryParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.widget.SingleLineView;

import java.util.Date;

public class ContractQueyFragment extends BaseFragment{

    /**
     * The four row fields are filled by ContractQueyFragment_ViewBinding when onCreateView binds
     * the layout, and are null before that.
     */
    @BindView(R.id.slv_start_time)
    SingleLineView slvStartTime;
    @BindView(R.id.slv_end_time)
    SingleLineView slvEndTime;
    @BindView(R.id.slv_contract_name)
    SingleLineView slvContractName;
    @BindView(R.id.slv_contract_code)
    SingleLineView slvContractCode;
    /**
     * Dates are written into it as soon as a picker returns, but name and code only when the user
     * saves.
     */
    private OrderQueryParams queryParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.query);

        // instanceof is also false for a null mBaseParams, so a missing or foreign params object
        // yields a blank OrderQueryParams.
        queryParams = mBaseParams instanceof OrderQueryParams?(OrderQueryParams)mBaseParams: new OrderQueryParams();

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.query, menu);
        // query also holds other screens' items, which do nothing here.
        menu.findItem(R.id.menu_item_query).setVisible(false);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // Finishing without setResult leaves the default RESULT_CANCELED, which the list
                // screen ignores.
                getActivity().finish();
                break;
            case R.id.item_save:
                // Dates are already stored by the pickers, so only the two text rows are read at
                // save time.
                queryParams.setName(slvContractName.getTextContent());
                queryParams.setCode(slvContractCode.getTextContent());
                Intent intent = new Intent();
                intent.putExtra(EXTRA_PARAMS, queryParams);
                getActivity().setResult(Activity.RESULT_OK,intent);
                getActivity().finish();
                break;
            default:

                // Unhandled items go to the superclass; the two handled cases return true.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_contract_query, container, false);
        // Binds the four SingleLineView fields to views in this layout.
        ButterKnife.bind(this,v);

        return v;
    }
    @Override
    public void initView(View v, Bundle savedState) {
        super.initView(v, savedState);
        // Rows show the stored dates, which may be empty for a blank OrderQueryParams.
        slvStartTime.getTvContent().setText(queryParams.getBeginregDate());
        slvEndTime.getTvContent().setText(queryParams.getEndregDate());

        slvContractName.setType(0);
        slvContractName.setTextTitle("合同名称:");
        slvContractName.getTvContent().setText(queryParams.getName());
        slvContractCode.setTextTitle("合同编号:");
        slvContractCode.getTvContent().setText(queryParams.getCode());
        slvStartTime.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens at the stored begin date. On select, the same yyyy-MM-dd text
                // goes to queryParams and to the row, so the two stay in step.
                Date date = MyDateUtil.parseFlexible(queryParams.getBeginregDate());
                BaseYMDTimeDialogFragment fragment = BaseYMDTimeDialogFragment.newInstance(date)
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                queryParams.setBeginregDate(MyDateUtil.formatWithPatternSafe(date,"yyyy-MM-dd"));
                                slvStartTime.getTvContent().setText(MyDateUtil.formatWithPatternSafe(date,"yyyy-MM-dd"));
                            }
                        });
                showDialog(fragment);
            }
        });
        slvEndTime.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the begin row, but for the end date; nothing here checks its order
                // against the begin date.
                Date date = MyDateUtil.parseFlexible(queryParams.getEndregDate());
                BaseYMDTimeDialogFragment fragment = BaseYMDTimeDialogFragment.newInstance(date)
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                queryParams.setEndregDate(MyDateUtil.formatWithPatternSafe(date,"yyyy-MM-dd"));
                                slvEndTime.getTvContent().setText(MyDateUtil.formatWithPatternSafe(date,"yyyy-MM-dd"));
                            }
                        });
                showDialog(fragment);
            }
        });
    }
}
