/*
 * Connects each @BindView field of SealContractDealerDetaillFragment to its view in the inflated
 * layout, and clears those fields again on unbind. The constructor looks up every id through the
 * Finder and assigns the typed view straight to the fragment's package-private field. unbind sets
 * each of those fields to null and then drops its own target, so the binding can be cleared only
 * once.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

/**
 * The type parameter lets the binding serve this fragment or a subclass of it.
 */
public class SealContractDealerDetaillFragment_ViewBinding<T extends SealContractDealerDetaillFragment> implements Unbinder {
  /**
   * Fragment being bound; non-null from the constructor until unbind, where null marks the binding
   * as cleared.
   */
  protected T target;

  /**
   * Source is the inflated root view passed to ButterKnife.bind; every lookup runs here, so all
   * fields are set before bind returns.
   */
  public SealContractDealerDetaillFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.ivPlane = finder.findRequiredViewAsType(source, R.id.iv_plane, "field 'ivPlane'", ImageView.class);
    target.slvDeviceName = finder.findRequiredViewAsType(source, R.id.slv_device_name, "field 'slvDeviceName'", SingleLineViewNew.class);
    target.slvDeviceIdentNo = finder.findRequiredViewAsType(source, R.id.slv_device_ident_no, "field 'slvDeviceIdentNo'", SingleLineViewNew.class);
    target.slvDeviceKindName = finder.findRequiredViewAsType(source, R.id.slv_device_kind_name, "field 'slvDeviceKindName'", SingleLineViewNew.class);
    target.slvAssetIdentNo = finder.findRequiredViewAsType(source, R.id.slv_asset_ident_no, "field 'slvAssetIdentNo'", SingleLineViewNew.class);
    target.slvUserName = finder.findRequiredViewAsType(source, R.id.slv_user_name, "field 'slvUserName'", SingleLineViewNew.class);
    target.slvIdcard = finder.findRequiredViewAsType(source, R.id.slv_idcard, "field 'slvIdcard'", SingleLineViewNew.class);
    target.slvLinkPhone = finder.findRequiredViewAsType(source, R.id.slv_link_phone, "field 'slvLinkPhone'", SingleLineViewNew.class);
    target.slvAddress = finder.findRequiredViewAsType(source, R.id.slv_address, "field 'slvAddress'", SingleLineViewNew.class);
    target.slvBeginDate = finder.findRequiredViewAsType(source, R.id.slv_begin_date, "field 'slvBeginDate'", SingleLineViewNew.class);
    target.slvEndDate = finder.findRequiredViewAsType(source, R.id.slv_end_date, "field 'slvEndDate'", SingleLineViewNew.class);
    target.slvRealBeginDate = finder.findRequiredViewAsType(source, R.id.slv_real_begin_date, "field 'slvRealBeginDate'", SingleLineViewNew.class);
    target.slvRealEndDate = finder.findRequiredViewAsType(source, R.id.slv_real_end_date, "field 'slvRealEndDate'", SingleLineViewNew.class);
    target.slvRealRent = finder.findRequiredViewAsType(source, R.id.slv_real_rent, "field 'slvRealRent'", SingleLineViewNew.class);
    target.slvPrice = finder.findRequiredViewAsType(source, R.id.slv_price, "field 'slvPrice'", SingleLineViewNew.class);
    target.slvRent = finder.findRequiredViewAsType(source, R.id.slv_rent, "field 'slvRent'", SingleLineViewNew.class);
    target.slvDeposit = finder.findRequiredViewAsType(source, R.id.slv_deposit, "field 'slvDeposit'", SingleLineViewNew.class);
    target.slvBackDate = finder.findRequiredViewAsType(source, R.id.slv_back_date, "field 'slvBackDate'", SingleLineViewNew.class);
    target.mSlvDamageCost = finder.findRequiredViewAsType(source, R.id.slv_damage_cost, "field 'mSlvDamageCost'", SingleLineViewNew.class);
    target.mSlvLateFee = finder.findRequiredViewAsType(source, R.id.slv_late_fee, "field 'mSlvLateFee'", SingleLineViewNew.class);
    target.mSlvExaminationOpinion = finder.findRequiredViewAsType(source, R.id.slv_examination_opinion, "field 'mSlvExaminationOpinion'", MultiLinesViewNew.class);
    target.btnConfirmBack = finder.findRequiredViewAsType(source, R.id.btn_confirm_back, "field 'btnConfirmBack'", Button.class);
    target.btnLose = finder.findRequiredViewAsType(source, R.id.btn_lose, "field 'btnLose'", Button.class);
    target.mSlvContractName = finder.findRequiredViewAsType(source, R.id.slv_contract_name, "field 'mSlvContractName'", SingleLineViewNew.class);
    target.mSlvDistrictName = finder.findRequiredViewAsType(source, R.id.slv_district_name, "field 'mSlvDistrictName'", SingleLineViewNew.class);
    target.mPsvContent = finder.findRequiredViewAsType(source, R.id.ptr_scrollView, "field 'mPsvContent'", PullToRefreshScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be collected while the fragment object itself lives on.
    target.ivPlane = null;
    target.slvDeviceName = null;
    target.slvDeviceIdentNo = null;
    target.slvDeviceKindName = null;
    target.slvAssetIdentNo = null;
    target.slvUserName = null;
    target.slvIdcard = null;
    target.slvLinkPhone = null;
    target.slvAddress = null;
    target.slvBeginDate = null;
    target.slvEndDate = null;
    target.slvRealBeginDate = null;
    target.slvRealEndDate = null;
    target.slvRealRent = null;
    target.slvPrice = null;
    target.slvRent = null;
    target.slvDeposit = null;
    target.slvBackDate = null;
    target.mSlvDamageCost = null;
    target.mSlvLateFee = null;
    target.mSlvExaminationOpinion = null;
    target.btnConfirmBack = null;
    target.btnLose = null;
    target.mSlvContractName = null;
    target.mSlvDistrictName = null;
    target.mPsvContent = null;

    // Clearing target marks the binding as used, which the check above relies on.
    this.target = null;
  }
}
