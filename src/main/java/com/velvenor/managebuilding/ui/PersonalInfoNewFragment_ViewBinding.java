/*
 * Ties the views of a personal-information screen to fields of a PersonalInfoNewFragment, and
 * later clears those fields. The constructor looks up each view by resource id in source through
 * the Finder and writes it straight into a field of the target, so those fields must be reachable
 * from this package. unbind then sets the same fields back to null and drops the target reference.
 * Calls must come in this order: one construction, then a single unbind. The views include five
 * sections (account, basic, worker, invest and shop), and each has an icon, a label, a title row
 * and a content block.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

/**
 * T is bounded by PersonalInfoNewFragment, so an instance of a subclass can be bound by the same
 * code. The binding holds that instance in target until unbind.
 */
public class PersonalInfoNewFragment_ViewBinding<T extends PersonalInfoNewFragment> implements Unbinder {

    /**
     * Non-null from construction until unbind and null afterwards, which is how unbind detects a
     * second call.
     */
    protected T target;

    /**
     * Each findRequiredViewAsType call throws if the id is absent from source or the view is not
     * of the requested class, and the quoted field text only labels that error. A throw part way
     * leaves the earlier fields set and the later ones untouched.
     */
    public PersonalInfoNewFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // mLlRoot and mLlPrivateInfo are outer containers and are not among the five section title
        // or content pairs.
        target.mLlRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
        target.mLlPrivateInfo = finder.findRequiredViewAsType(source, R.id.ll_private_info, "field 'mLlPrivateInfo'", LinearLayout.class);
        target.mIvBg = finder.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        target.mIvAccountInfo = finder.findRequiredViewAsType(source, R.id.iv_account_info, "field 'mIvAccountInfo'", ImageView.class);
        target.mTvAccountInfo = finder.findRequiredViewAsType(source, R.id.tv_account_info, "field 'mTvAccountInfo'", TextView.class);
        target.mSlvAccount = finder.findRequiredViewAsType(source, R.id.slv_account, "field 'mSlvAccount'", SingleLineViewNew.class);
        target.mSlvBusinessProject = finder.findRequiredViewAsType(source, R.id.slv_business_project, "field 'mSlvBusinessProject'", SingleLineViewNew.class);
        target.mSlvMobile = finder.findRequiredViewAsType(source, R.id.slv_mobile, "field 'mSlvMobile'", SingleLineViewNew.class);
        target.mIvBasicInfo = finder.findRequiredViewAsType(source, R.id.iv_basic_info, "field 'mIvBasicInfo'", ImageView.class);
        target.mTvBasicInfo = finder.findRequiredViewAsType(source, R.id.tv_basic_info, "field 'mTvBasicInfo'", TextView.class);
        target.mIvScanIDCard = finder.findRequiredViewAsType(source, R.id.iv_scan_id_card, "field 'mIvScanIDCard'", ImageView.class);
        target.mTvScanIDCard = finder.findRequiredViewAsType(source, R.id.tv_scan_id_card, "field 'mTvScanIDCard'", TextView.class);
        target.mSlvFullname = finder.findRequiredViewAsType(source, R.id.slv_fullname, "field 'mSlvFullname'", SingleLineViewNew.class);
        target.mSlvSex = finder.findRequiredViewAsType(source, R.id.slv_sex, "field 'mSlvSex'", SingleLineViewNew.class);
        target.mSlvOperatorIdentity = finder.findRequiredViewAsType(source, R.id.slv_operator_identity, "field 'mSlvOperatorIdentity'", SingleLineViewNew.class);
        target.mSlvBirthDate = finder.findRequiredViewAsType(source, R.id.slv_birth_date, "field 'mSlvBirthDate'", SingleLineViewNew.class);
        target.mSlvIdNumber = finder.findRequiredViewAsType(source, R.id.slv_id_number, "field 'mSlvIdNumber'", SingleLineViewNew.class);
        // Three ID card rows are bound: a real front, a back and a front. mslvIdcardBack keeps its
        // lowercase field name, and the quoted label spells it the same way so an error names the
        // right field.
        target.mSlvIdcardFrontReal = finder.findRequiredViewAsType(source, R.id.slv_idcard_front_real, "field 'mSlvIdcardFrontReal'", SingleLineViewNew.class);
        target.mslvIdcardBack = finder.findRequiredViewAsType(source, R.id.slv_idcard_back, "field 'mslvIdcardBack'", SingleLineViewNew.class);
        target.mSlvIdcardFront = finder.findRequiredViewAsType(source, R.id.slv_idcard_front, "field 'mSlvIdcardFront'", SingleLineViewNew.class);
        target.mSlvCountBankNumber = finder.findRequiredViewAsType(source, R.id.slv_count_bank_number, "field 'mSlvCountBankNumber'", SingleLineViewNew.class);
        target.mSlvCountBankName = finder.findRequiredViewAsType(source, R.id.slv_count_bank_name, "field 'mSlvCountBankName'", SingleLineViewNew.class);
        // The view at iv_worker_info_next is requested as a CheckBox despite the Iv prefix, and
        // the same holds for mIvInvestInfoNext and mIvShopInfoNext. If the layout made any of them
        // a plain ImageView, this lookup would throw.
        target.mIvWorkerInfoNext = finder.findRequiredViewAsType(source, R.id.iv_worker_info_next, "field 'mIvWorkerInfoNext'", CheckBox.class);
        target.mTvWorkerInfo = finder.findRequiredViewAsType(source, R.id.tv_worker_info, "field 'mTvWorkerInfo'", TextView.class);
        target.mRlWorkerInfoTitle = finder.findRequiredViewAsType(source, R.id.rl_worker_info_title, "field 'mRlWorkerInfoTitle'", RelativeLayout.class);
        target.mLlWorkerInfoContent = finder.findRequiredViewAsType(source, R.id.ll_worker_info_content, "field 'mLlWorkerInfoContent'", LinearLayout.class);
        target.mSlvLevelItem = finder.findRequiredViewAsType(source, R.id.slv_level_item, "field 'mSlvLevelItem'", SingleLineViewNew.class);
        target.mSlvPostLevel = finder.findRequiredViewAsType(source, R.id.slv_post_level, "field 'mSlvPostLevel'", SingleLineViewNew.class);
        target.mSlvAgreeProbitionTime = finder.findRequiredViewAsType(source, R.id.slv_agree_probition_time, "field 'mSlvAgreeProbitionTime'", SingleLineViewNew.class);
        // This is the only field bound as MultiLinesViewNew. The field type on the fragment must
        // accept that class even though its name starts with mSlv.
        target.mSlvSkillIntroduction = finder.findRequiredViewAsType(source, R.id.slv_skill_introduction, "field 'mSlvSkillIntroduction'", MultiLinesViewNew.class);
        target.mSlvJoinInPlace = finder.findRequiredViewAsType(source, R.id.slv_join_in_place, "field 'mSlvJoinInPlace'", SingleLineViewNew.class);
        target.mIvInvestInfo = finder.findRequiredViewAsType(source, R.id.iv_invest_info, "field 'mIvInvestInfo'", ImageView.class);
        target.mTvInvestInfo = finder.findRequiredViewAsType(source, R.id.tv_invest_info, "field 'mTvInvestInfo'", TextView.class);
        target.mSlvCooperUnitName = finder.findRequiredViewAsType(source, R.id.slv_cooper_unit_name, "field 'mSlvCooperUnitName'", SingleLineViewNew.class);
        target.mSlvWageManName = finder.findRequiredViewAsType(source, R.id.slv_wage_man_name, "field 'mSlvWageManName'", SingleLineViewNew.class);
        target.mIvShopInfo = finder.findRequiredViewAsType(source, R.id.iv_shop_info, "field 'mIvShopInfo'", ImageView.class);
        target.mTvShopInfo = finder.findRequiredViewAsType(source, R.id.tv_shop_info, "field 'mTvShopInfo'", TextView.class);
        target.mSlvCooperUnitCode = finder.findRequiredViewAsType(source, R.id.slv_cooper_unit_code, "field 'mSlvCooperUnitCode'", SingleLineViewNew.class);
        target.mSlvInvoiceDesc = finder.findRequiredViewAsType(source, R.id.slv_invoice_desc, "field 'mSlvInvoiceDesc'", SingleLineViewNew.class);
        // The only Button on the screen.
        target.mBtnSave = finder.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
        target.mIvPicture = finder.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
        target.mTvFullname = finder.findRequiredViewAsType(source, R.id.tv_fullname, "field 'mTvFullname'", TextView.class);
        // The title rows and content blocks of the account and basic sections are bound here,
        // after their rows. Each lookup is independent, so the order of these lines does not
        // matter.
        target.mRlAccountInfoTitle = finder.findRequiredViewAsType(source, R.id.rl_account_info_title, "field 'mRlAccountInfoTitle'", RelativeLayout.class);
        target.mLlAccountInfoContent = finder.findRequiredViewAsType(source, R.id.ll_account_info_content, "field 'mLlAccountInfoContent'", LinearLayout.class);
        target.mRlBasicInfoTitle = finder.findRequiredViewAsType(source, R.id.rl_basic_info_title, "field 'mRlBasicInfoTitle'", RelativeLayout.class);
        target.mLlBasicInfoContent = finder.findRequiredViewAsType(source, R.id.ll_basic_info_content, "field 'mLlBasicInfoContent'", LinearLayout.class);
        target.mIvInvestInfoNext = finder.findRequiredViewAsType(source, R.id.iv_invest_info_next, "field 'mIvInvestInfoNext'", CheckBox.class);
        target.mRlInvestInfoTitle = finder.findRequiredViewAsType(source, R.id.rl_invest_info_title, "field 'mRlInvestInfoTitle'", RelativeLayout.class);
        target.mLlInvestInfoContent = finder.findRequiredViewAsType(source, R.id.ll_invest_info_content, "field 'mLlInvestInfoContent'", LinearLayout.class);
        target.mIvShopInfoNext = finder.findRequiredViewAsType(source, R.id.iv_shop_info_next, "field 'mIvShopInfoNext'", CheckBox.class);
        target.mRlShopInfoTitle = finder.findRequiredViewAsType(source, R.id.rl_shop_info_title, "field 'mRlShopInfoTitle'", RelativeLayout.class);
        target.mLlShopInfoContent = finder.findRequiredViewAsType(source, R.id.ll_shop_info_content, "field 'mLlShopInfoContent'", LinearLayout.class);
        target.mIvWorkerInfo = finder.findRequiredViewAsType(source, R.id.iv_worker_info, "field 'mIvWorkerInfo'", ImageView.class);
        // Certificate, license, invest license, reputation and the two payment-account rows are
        // all SingleLineViewNew lookups like the rows above.
        target.mSlvCertificate = finder.findRequiredViewAsType(source, R.id.slv_certificate, "field 'mSlvCertificate'", SingleLineViewNew.class);
        target.mSlvLicense = finder.findRequiredViewAsType(source, R.id.slv_license, "field 'mSlvLicense'", SingleLineViewNew.class);
        target.mSlvInvestLicense = finder.findRequiredViewAsType(source, R.id.slv_invest_license, "field 'mSlvInvestLicense'", SingleLineViewNew.class);
        target.mSlvReputation = finder.findRequiredViewAsType(source, R.id.slv_reputation, "field 'mSlvReputation'", SingleLineViewNew.class);
        target.mSlvWechatAccount = finder.findRequiredViewAsType(source, R.id.slv_wechat_account, "field 'mSlvWechatAccount'", SingleLineViewNew.class);
        target.mSlvAlipayAccount = finder.findRequiredViewAsType(source, R.id.slv_alipay_account, "field 'mSlvAlipayAccount'", SingleLineViewNew.class);
        target.mTvChangePassword = finder.findRequiredViewAsType(source, R.id.tv_change_password, "field 'mTvChangePassword'", TextView.class);
        // Bound last, but it is a required lookup like the rest, so it must exist in source for
        // binding to complete.
        target.mTvIdCardStatus = finder.findRequiredViewAsType(source, R.id.tv_id_card_status, "field 'mTvIdCardStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        // The value is copied into a local before the check so the null test and every write below
        // use the same reference.
        T target = this.target;
        // A second unbind throws here, because the first call ends by setting target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each field set in the constructor is nulled here in the same order, so the views can be
        // released while the fragment object lives on. A field added to the constructor needs a
        // matching line in this list.
        target.mLlRoot = null;
        target.mLlPrivateInfo = null;
        target.mIvBg = null;
        target.mIvAccountInfo = null;
        target.mTvAccountInfo = null;
        target.mSlvAccount = null;
        target.mSlvBusinessProject = null;
        target.mSlvMobile = null;
        target.mIvBasicInfo = null;
        target.mTvBasicInfo = null;
        target.mIvScanIDCard = null;
        target.mTvScanIDCard = null;
        target.mSlvFullname = null;
        target.mSlvSex = null;
        target.mSlvOperatorIdentity = null;
        target.mSlvBirthDate = null;
        target.mSlvIdNumber = null;
        target.mSlvIdcardFrontReal = null;
        target.mslvIdcardBack = null;
        target.mSlvIdcardFront = null;
        target.mSlvCountBankNumber = null;
        target.mSlvCountBankName = null;
        target.mIvWorkerInfoNext = null;
        target.mTvWorkerInfo = null;
        target.mRlWorkerInfoTitle = null;
        target.mLlWorkerInfoContent = null;
        target.mSlvLevelItem = null;
        target.mSlvPostLevel = null;
        target.mSlvAgreeProbitionTime = null;
        target.mSlvSkillIntroduction = null;
        target.mSlvJoinInPlace = null;
        target.mIvInvestInfo = null;
        target.mTvInvestInfo = null;
        target.mSlvCooperUnitName = null;
        target.mSlvWageManName = null;
        target.mIvShopInfo = null;
        target.mTvShopInfo = null;
        target.mSlvCooperUnitCode = null;
        target.mSlvInvoiceDesc = null;
        target.mBtnSave = null;
        target.mIvPicture = null;
        target.mTvFullname = null;
        target.mRlAccountInfoTitle = null;
        target.mLlAccountInfoContent = null;
        target.mRlBasicInfoTitle = null;
        target.mLlBasicInfoContent = null;
        target.mIvInvestInfoNext = null;
        target.mRlInvestInfoTitle = null;
        target.mLlInvestInfoContent = null;
        target.mIvShopInfoNext = null;
        target.mRlShopInfoTitle = null;
        target.mLlShopInfoContent = null;
        target.mIvWorkerInfo = null;
        target.mSlvCertificate = null;
        target.mSlvLicense = null;
        target.mSlvInvestLicense = null;
        target.mSlvReputation = null;
        target.mSlvWechatAccount = null;
        target.mSlvAlipayAccount = null;
        target.mTvChangePassword = null;
        target.mTvIdCardStatus = null;

        // Clearing target last marks this binding as spent.
        this.target = null;
    }
}
