/*
 * initData resolves whose profile to show, whether it is read-only and the entry type from the
 * params. initView then wires the collapsible sections, visibility and row pickers, and calls
 * loadUser last. loadUser fetches the SysUser in the background, and showUser copies it into the
 * rows. save copies the rows back into the same object, may move the ID status to "submit", and
 * posts it. A successful save refreshes the status label and the signed-in user's copy. sysUser
 * stays null until loading succeeds, and the avatar picker, ID photo picking and save all wait on
 * it.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.SysUserUtil;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.SysUser;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

/**
 * Personal information and ID verification of one user (params: type 1 opens the profile, type 3
 * is the "complete your profile first" path; code is the job number, the current user's when
 * empty; readOnly shows another person's data without editing). The views are bound by
 * PersonalInfoNewFragment_ViewBinding. Saving posts the edited SysUser; an unverified ID is then
 * submitted for verification. A changed avatar is handed back as "result".
 */
public class PersonalInfoNewFragment extends BaseFragment {
    /**
     * Only this request code is handled in onActivityResult; the other screens are opened with
     * code 0 and their results are ignored.
     */
    private static final int REQUEST_PHOTO = 1;

    /**
     * These views are set by ButterKnife.bind in onCreateView, so initView and everything after it
     * depend on that having run.
     */
    LinearLayout mLlRoot;
    LinearLayout mLlPrivateInfo;
    ImageView mIvBg;
    ImageView mIvAccountInfo;
    TextView mTvAccountInfo;
    SingleLineViewNew mSlvAccount;
    SingleLineViewNew mSlvBusinessProject;
    SingleLineViewNew mSlvMobile;
    ImageView mIvBasicInfo;
    TextView mTvBasicInfo;
    ImageView mIvScanIDCard;
    TextView mTvScanIDCard;
    SingleLineViewNew mSlvFullname;
    SingleLineViewNew mSlvSex;
    SingleLineViewNew mSlvOperatorIdentity;
    SingleLineViewNew mSlvBirthDate;
    SingleLineViewNew mSlvIdNumber;
    SingleLineViewNew mSlvIdcardFrontReal;
    SingleLineViewNew mslvIdcardBack;
    SingleLineViewNew mSlvIdcardFront;
    SingleLineViewNew mSlvCountBankNumber;
    SingleLineViewNew mSlvCountBankName;
    CheckBox mIvWorkerInfoNext;
    TextView mTvWorkerInfo;
    RelativeLayout mRlWorkerInfoTitle;
    LinearLayout mLlWorkerInfoContent;
    SingleLineViewNew mSlvLevelItem;
    SingleLineViewNew mSlvPostLevel;
    SingleLineViewNew mSlvAgreeProbitionTime;
    MultiLinesViewNew mSlvSkillIntroduction;
    SingleLineViewNew mSlvJoinInPlace;
    ImageView mIvInvestInfo;
    TextView mTvInvestInfo;
    SingleLineViewNew mSlvCooperUnitName;
    SingleLineViewNew mSlvWageManName;
    ImageView mIvShopInfo;
    TextView mTvShopInfo;
    SingleLineViewNew mSlvCooperUnitCode;
    SingleLineViewNew mSlvInvoiceDesc;
    Button mBtnSave;
    ImageView mIvPicture;
    TextView mTvFullname;
    RelativeLayout mRlAccountInfoTitle;
    LinearLayout mLlAccountInfoContent;
    RelativeLayout mRlBasicInfoTitle;
    LinearLayout mLlBasicInfoContent;
    CheckBox mIvInvestInfoNext;
    RelativeLayout mRlInvestInfoTitle;
    LinearLayout mLlInvestInfoContent;
    CheckBox mIvShopInfoNext;
    RelativeLayout mRlShopInfoTitle;
    LinearLayout mLlShopInfoContent;
    ImageView mIvWorkerInfo;
    SingleLineViewNew mSlvCertificate;
    SingleLineViewNew mSlvLicense;
    SingleLineViewNew mSlvInvestLicense;
    SingleLineViewNew mSlvReputation;
    SingleLineViewNew mSlvWechatAccount;
    SingleLineViewNew mSlvAlipayAccount;
    TextView mTvChangePassword;
    TextView mTvIdCardStatus;

    /**
     * Null until loadUser succeeds. save writes the edited rows into this same object before
     * posting it.
     */
    private SysUser sysUser;
    /**
     * The job number whose profile is shown; it falls back to the signed-in user's in initData.
     */
    private String jobNo;
    private boolean readOnly;
    /**
     * 1 when there are no params; 3 opens the ID and worker sections at start.
     */
    private int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_info_new, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // mBaseParams may be null; a code that isEmptyOrNullText rejects falls back to the current
        // user's job number.
        jobNo = mBaseParams == null ? null : mBaseParams.getCode();
        if (MyStringUtil.isEmptyOrNullText(jobNo)) {
            jobNo = mCurrentUser.getJobNumber();
        }
        readOnly = mBaseParams != null && mBaseParams.isReadOnly();
        // The read-only flag and the type default to editable and 1 when there are no params.
        type = mBaseParams == null ? 1 : mBaseParams.getType();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.personal);
        // The account and basic info sections have no check box to show their state, so null is
        // passed.
        bindSection(mRlAccountInfoTitle, mLlAccountInfoContent, null);
        bindSection(mRlBasicInfoTitle, mLlBasicInfoContent, null);
        bindSection(mRlWorkerInfoTitle, mLlWorkerInfoContent, mIvWorkerInfoNext);
        bindSection(mRlInvestInfoTitle, mLlInvestInfoContent, mIvInvestInfoNext);
        bindSection(mRlShopInfoTitle, mLlShopInfoContent, mIvShopInfoNext);
        // The scan entry sits in the basic info title and opens the same ID fields.
        View.OnClickListener openBasicInfo = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only opens the section and never closes it; the basic info section has no
                // indicator to update.
                mLlBasicInfoContent.setVisibility(View.VISIBLE);
            }
        };
        mIvScanIDCard.setOnClickListener(openBasicInfo);
        mTvScanIDCard.setOnClickListener(openBasicInfo);
        // Type 3 comes from a function that needs the profile completed: show the ID and worker
        // fields at once.
        if (type == 3) {
            mLlBasicInfoContent.setVisibility(View.VISIBLE);
            mLlWorkerInfoContent.setVisibility(View.VISIBLE);
            mIvWorkerInfoNext.setChecked(true);
        }
        // Another person's private data (ID, bank, password) is not shown.
        boolean ownInfo = MyStringUtil.equalsTrimmedIgnoreCase(jobNo, mCurrentUser.getJobNumber());
        mLlPrivateInfo.setVisibility(ownInfo ? View.VISIBLE : View.GONE);
        // Changing the password needs both the user's own profile and an editable screen.
        mTvChangePassword.setVisibility(ownInfo && !readOnly ? View.VISIBLE : View.GONE);
        mBtnSave.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        setInputEnabled(!readOnly);
        // Each qualification row passes its own code to the pictures screen; the same screen
        // serves all four.
        bindPictureRow(mSlvCertificate, R.string.personal_info_certificate, "02");
        bindPictureRow(mSlvLicense, R.string.personal_info_license, "04");
        bindPictureRow(mSlvInvestLicense, R.string.personal_info_invest_license, "03");
        bindPictureRow(mSlvReputation, R.string.personal_info_reputation, "05");
        // All three ID photo rows share the pick-and-upload behaviour of bindIdCardRow.
        bindIdCardRow(mSlvIdcardFront);
        bindIdCardRow(mslvIdcardBack);
        bindIdCardRow(mSlvIdcardFrontReal);
        mIvPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is offered only on an editable screen once the user has loaded;
                // before that a tap does nothing.
                if (!readOnly && sysUser != null) {
                    Intent intent = new Intent(mActivity, UserPhotoActivity.class);
                    // The current stored picture path goes to the photo screen under this extra
                    // key.
                    intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_PATH", sysUser.getPicture());
                    startActivityForResult(intent, REQUEST_PHOTO);
                }
            }
        });
        mTvChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(new ChangePasswordDialogFragment(), 0);
            }
        });
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // Called last, after every listener is in place, so the rows filled by showUser are
        // already wired.
        loadUser();
    }

    /**
     * A title row opens and closes its content; its check box, when it has one, shows the state.
     */
    private void bindSection(View title, final View content, final CheckBox indicator) {
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any state other than VISIBLE counts as closed: a GONE section opens and its box
                // becomes checked, and a second tap hides it again.
                boolean open = content.getVisibility() != View.VISIBLE;
                content.setVisibility(open ? View.VISIBLE : View.GONE);
                if (indicator != null) {
                    indicator.setChecked(open);
                }
            }
        });
    }

    private void bindPictureRow(final SingleLineViewNew row, final int titleId, final String qualificationCode) {
        row.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title, job number, qualification code and read-only flag make up the
                // pictures screen's params; request code 0 means its result is not read here.
                BaseVolleyActivity.newInstance(PersonalInfoNewFragment.this, PersonalInfoPicsActivity.class,
                        PersonalInfoPicsFragment.createParams(getString(titleId), jobNo, qualificationCode, readOnly), 0);
            }
        });
    }

    /**
     * An ID photo row picks a photo and uploads it when editable; the stored path is shown and saved
     * with the profile. Read-only, it opens the stored photo.
     */
    private void bindIdCardRow(final SingleLineViewNew row) {
        row.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's text is the stored server path of the photo, not a local file.
                String path = row.getTextContent();
                if (!readOnly && sysUser != null) {
                    pickIdCardPhoto(row);
                } else if (!MyStringUtil.isEmptyOrNullText(path)) {
                    BaseVolleyActivity.newInstance(PersonalInfoNewFragment.this, PictureDetailActivity.class,
                            PictureDetailActivity.createParams(ApiConst.getFileDownUrl(path)), 0);
                }
            }
        });
    }

    private void pickIdCardPhoto(final SingleLineViewNew row) {
        // Two dialogs in a row: the first picks a local photo, and only a non-empty path from it
        // opens the upload dialog.
        DialogUtil.showDialogFragment(mActivity, ExtraUpLoadDialogFragment.newInstance("", 1, false).setCallback(new ExtraUpLoadDialogFragment.Callback() {
            @Override
            public void onResult(String result, String path, int position) {
                if (!MyStringUtil.isEmptyOrNullText(path)) {
                    // The upload is filed under this job number and "sys_user".
                    DialogUtil.showDialogFragment(mActivity, FileUploadDialgFragment.newInstance(path, jobNo, "sys_user", true)
                            .setCallBack(new FileUploadDialgFragment.CallBack() {
                        @Override
                        public void onUploaded(String filePath) {
                            // Only the row's text changes; the new path reaches the server when
                            // the profile is saved.
                            row.setTextContent(filePath);
                        }
                    }), "");
                }
            }
        }), "");
    }

    private void setInputEnabled(boolean enabled) {
        // Every typed row shares one enable switch; the multi-line skills view is a different type
        // and is set on its own.
        SingleLineViewNew[] editable = {mSlvBusinessProject, mSlvMobile, mSlvFullname, mSlvSex, mSlvOperatorIdentity,
                mSlvBirthDate, mSlvIdNumber, mSlvCountBankNumber, mSlvCountBankName, mSlvLevelItem, mSlvPostLevel,
                mSlvAgreeProbitionTime, mSlvJoinInPlace, mSlvCooperUnitName, mSlvWageManName, mSlvCooperUnitCode,
                mSlvInvoiceDesc, mSlvWechatAccount, mSlvAlipayAccount};
        for (SingleLineViewNew view : editable) {
            view.setInputEnabled(enabled);
        }
        mSlvSkillIntroduction.setInputEnabled(enabled);
        // The account and the picture rows are never typed in; the ID photo rows are pickers.
        mSlvAccount.setInputEnabled(false);
    }

    private void loadUser() {
        // On failure sysUser stays null, so save, the avatar and the ID photo pickers stay inert.
        SysUserUtil.loadSysUser(mActivity, jobNo, new SysUserUtil.Callback() {
            @Override
            public void onResult(boolean isSuccess, SysUser user) {
                if (isSuccess && user != null) {
                    sysUser = user;
                    showUser();
                } else {
                    ToastUtil.showResToast(R.string.load_fail);
                }
            }
        });
    }

    private void showUser() {
        // The avatar row and the name header come from the same loaded object as the rows below.
        PictureUtil.loadImageDefault(sysUser.getPicture(), mIvPicture);
        mTvFullname.setText(sysUser.getFullname());
        mSlvAccount.setTextContent(sysUser.getAccount());
        mSlvBusinessProject.setTextContent(sysUser.getBusinessProject());
        mSlvMobile.setTextContent(sysUser.getMobile());
        mSlvFullname.setTextContent(sysUser.getFullname());
        mSlvSex.setTextContent(sysUser.getSex());
        mSlvOperatorIdentity.setTextContent(sysUser.getOperatorIdentity());
        mSlvBirthDate.setTextContent(sysUser.getBirthDate());
        mSlvIdNumber.setTextContent(sysUser.getIdNumber());
        mSlvIdcardFront.setTextContent(sysUser.getIdcardFront());
        mslvIdcardBack.setTextContent(sysUser.getIdcardBack());
        mSlvIdcardFrontReal.setTextContent(sysUser.getIdcardFrontReal());
        mSlvCountBankNumber.setTextContent(sysUser.getCountBankNumber());
        mSlvCountBankName.setTextContent(sysUser.getCountBankName());
        mSlvLevelItem.setTextContent(sysUser.getLevelItem());
        mSlvPostLevel.setTextContent(sysUser.getPostLevel());
        mSlvAgreeProbitionTime.setTextContent(sysUser.getAgreeProbitionTime());
        mSlvSkillIntroduction.setTextContent(sysUser.getSkillIntroduction());
        mSlvJoinInPlace.setTextContent(sysUser.getJoinInPlace());
        mSlvCooperUnitName.setTextContent(sysUser.getCooperUnitName());
        mSlvWageManName.setTextContent(sysUser.getWageManName());
        mSlvCooperUnitCode.setTextContent(sysUser.getCooperUnitCode());
        mSlvInvoiceDesc.setTextContent(sysUser.getInvoiceDesc());
        mSlvWechatAccount.setTextContent(sysUser.getWechatAccount());
        mSlvAlipayAccount.setTextContent(sysUser.getAlipayAccount());
        // The status label is derived from getIdcardDataStatus through idCardStatusText.
        mTvIdCardStatus.setText(idCardStatusText(sysUser.getIdcardDataStatus()));
        // Called on every load so the signed-in user's copy matches the server.
        keepCurrentUserInStep();
    }

    /**
     * The signed-in user's own ID and bank fields and ID status, which the functions that need a
     * complete profile read from CurrentUser, follow what this screen loaded or saved.
     */
    private void keepCurrentUserInStep() {
        // Viewing someone else's profile leaves CurrentUser untouched; the check matches the one
        // used for the private info section.
        if (MyStringUtil.equalsTrimmedIgnoreCase(jobNo, mCurrentUser.getJobNumber())) {
            mCurrentUser.setIdNumber(sysUser.getIdNumber());
            mCurrentUser.setIdcardFront(sysUser.getIdcardFront());
            mCurrentUser.setCountBankNumber(sysUser.getCountBankNumber());
            mCurrentUser.setCountBankName(sysUser.getCountBankName());
            mCurrentUser.setIdcardDataStatus(sysUser.getIdcardDataStatus());
        }
    }

    private int idCardStatusText(String status) {
        // Only "publish", "submit" and "newback" have labels of their own; "new", null, empty and
        // any other value show the "new" label.
        if (MyStringUtil.equalsTrimmedIgnoreCase("publish", status)) {
            return R.string.id_card_status_publish;
        } else if (MyStringUtil.equalsTrimmedIgnoreCase("submit", status)) {
            return R.string.id_card_status_submit;
        } else if (MyStringUtil.equalsTrimmedIgnoreCase("newback", status)) {
            return R.string.id_card_status_newback;
        }
        return R.string.id_card_status_new;
    }

    private void save() {
        // Nothing to save before the user has loaded.
        if (sysUser == null) {
            return;
        }
        // Name and mobile are required; the other fields may be empty.
        if (mSlvFullname.isContentEmpty() || mSlvMobile.isContentEmpty()) {
            ToastUtil.showResToast(R.string.error_empty_input);
            return;
        }
        // All editable rows, including the three ID photo paths, are copied back. The account is
        // not copied, and the avatar is set separately in onActivityResult.
        sysUser.setBusinessProject(mSlvBusinessProject.getTextContent());
        sysUser.setMobile(mSlvMobile.getTextContent());
        sysUser.setFullname(mSlvFullname.getTextContent());
        sysUser.setSex(mSlvSex.getTextContent());
        sysUser.setOperatorIdentity(mSlvOperatorIdentity.getTextContent());
        sysUser.setBirthDate(mSlvBirthDate.getTextContent());
        sysUser.setIdNumber(mSlvIdNumber.getTextContent());
        sysUser.setIdcardFront(mSlvIdcardFront.getTextContent());
        sysUser.setIdcardBack(mslvIdcardBack.getTextContent());
        sysUser.setIdcardFrontReal(mSlvIdcardFrontReal.getTextContent());
        sysUser.setCountBankNumber(mSlvCountBankNumber.getTextContent());
        sysUser.setCountBankName(mSlvCountBankName.getTextContent());
        sysUser.setLevelItem(mSlvLevelItem.getTextContent());
        sysUser.setPostLevel(mSlvPostLevel.getTextContent());
        sysUser.setAgreeProbitionTime(mSlvAgreeProbitionTime.getTextContent());
        sysUser.setSkillIntroduction(mSlvSkillIntroduction.getTextContent());
        sysUser.setJoinInPlace(mSlvJoinInPlace.getTextContent());
        sysUser.setCooperUnitName(mSlvCooperUnitName.getTextContent());
        sysUser.setWageManName(mSlvWageManName.getTextContent());
        sysUser.setCooperUnitCode(mSlvCooperUnitCode.getTextContent());
        sysUser.setInvoiceDesc(mSlvInvoiceDesc.getTextContent());
        sysUser.setWechatAccount(mSlvWechatAccount.getTextContent());
        sysUser.setAlipayAccount(mSlvAlipayAccount.getTextContent());
        // An ID that is not verified yet (empty, new or sent back) is submitted for verification
        // once the ID number is filled in.
        String status = sysUser.getIdcardDataStatus();
        // For example, status "newback" with an ID number filled in becomes "submit". "publish"
        // and "submit" stay as they are, and an empty ID number leaves any status alone.
        if (!mSlvIdNumber.isContentEmpty() && (MyStringUtil.isEmptyOrNullText(status)
                || MyStringUtil.equalsTrimmedIgnoreCase("new", status)
                || MyStringUtil.equalsTrimmedIgnoreCase("newback", status))) {
            sysUser.setIdcardDataStatus("submit");
        }
        String url = ApiConst.buildUrl("/platform/mobile/mobileUserInfo/saveUserInfo.ht");
        // The post parameters are built from the sysUser object's fields.
        ParamsNotEmpty params = new ParamsNotEmpty().putObject(sysUser);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                SuccessMessage message = new Gson().fromJson(response, SuccessMessage.class);
                // Only a result of "1" counts as saved. Any other result shows the server's
                // message; an unparseable (null) reply shows nothing.
                if (message != null && "1".equals(message.getResult())) {
                    ToastUtil.showResToast(R.string.save_success);
                    // Runs after a successful save so CurrentUser picks up the new ID and bank
                    // fields, including a status moved to "submit".
                    keepCurrentUserInStep();
                    mTvIdCardStatus.setText(idCardStatusText(sysUser.getIdcardDataStatus()));
                } else if (message != null) {
                    ToastUtil.showToast(message.getMessage());
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {
                // A network or server failure leaves the edits on screen and in sysUser.
                ToastUtil.showResToast(R.string.service_error);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new avatar's stored path comes back as "result"; it is shown here and handed on to
        // the screen that opened this one (settings reads it under request code 4).
        if (requestCode == REQUEST_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            String picture = data.getStringExtra("result");
            if (sysUser != null) {
                // Keeping the path on sysUser means a later save posts the new avatar.
                sysUser.setPicture(picture);
            }
            PictureUtil.loadImageDefault(picture, mIvPicture);
            // The same intent, with its "result" extra, becomes this activity's result for the
            // screen that opened it.
            mActivity.setResult(Activity.RESULT_OK, data);
        }
    }
}
