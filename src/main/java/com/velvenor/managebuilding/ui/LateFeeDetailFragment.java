/*
 * Shows a contract's late fee and late-fee info, and posts the edited fee back to the server.
 * initData takes the contract from the base params, or an empty one if none was passed. initView
 * fills the two views from that contract and wires the confirm button. submitLateFee writes the
 * entered amount into the same object and posts the whole object. initView reads view fields that
 * are bound in onCreateView.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.SimpleReturnResponse;
import com.velvenor.managebuilding.entity.DealerUserSealContract;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class LateFeeDetailFragment extends BaseFragment {
    @BindView(R.id.slv_late_fee)
    SingleLineViewNew mSlvLateFee;
    @BindView(R.id.slv_detail_back_concept)
    MultiLinesViewNew mSlvDetailBackConcept;
    @BindView(R.id.btn_confirm_late_fee)
    Button mBtnConfirmLateFee;
    /**
     * Display and submit share this object, and initData never leaves it null. If the item is
     * missing or of another type, an empty contract is shown and later submitted with the fee.
     */
    private DealerUserSealContract lateFeeContract;

    @Override
    public void initData() {
        super.initData();
        lateFeeContract = mBaseParams.getItem() instanceof DealerUserSealContract ?
                (DealerUserSealContract) mBaseParams.getItem() : new DealerUserSealContract();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_late_fee, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("滞纳金");
        // When the contract has no fee, "0" is shown instead of a blank field.
        mSlvLateFee.setTextContent(MyStringUtil.toStringOr(lateFeeContract.getLateFee(), "0"));
        mSlvDetailBackConcept.setTextContent(lateFeeContract.getLateFeeInfo());
        mBtnConfirmLateFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitLateFee();
            }
        });
    }

    private void submitLateFee() {
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/dealerUserSealContract/dealerUserSealContract/appSave.ht");
        // Text that does not parse as a number, such as an empty field, is saved as 0.00 rather
        // than stopping the submit.
        lateFeeContract.setLateFee(MyStringUtil.parseDoubleOr(mSlvLateFee.getTextContent(), 0.00d));
        // Sets the late flag to "T" together with the amount, so both go out in the same request.
        lateFeeContract.setIfLate("T");
        ParamsNotEmpty params = new ParamsNotEmpty();
        // The whole contract goes into the form, so every field loaded in initData is sent back
        // along with the new fee.
        params.putObject(lateFeeContract);
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, params.getParams(), new SimpleReturnResponse(mActivity));
    }
}
