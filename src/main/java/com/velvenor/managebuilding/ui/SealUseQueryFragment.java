/*
 * Edits a SealUseQueryParams filter for the seal use list. initData takes the object from
 * mBaseParams, and initView writes its date range, seal type, data status and carry-out labels
 * into five SingleLineView rows and attaches a picker to each. Each dictionary or list picker
 * stores both a code and a display name, and each date picker stores the Date it returns; every
 * picker then updates its row so the object and the screen stay in step. getQueryParams checks the
 * range, and resetQuery clears both the object and the rows.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.DDictionary;
import com.velvenor.managebuilding.entity.DDictionaryListOriginal;
import com.velvenor.managebuilding.entity.RSealsUseApp;
import com.velvenor.managebuilding.entity.SealUseQueryParams;
import com.velvenor.managebuilding.entity.SimpleNetworkCallBackDialogParams;
import com.velvenor.managebuilding.entity.TimeParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineView;

import java.util.Date;

public class SealUseQueryFragment extends BaseQueryFragment {
    @BindView(2131755962)
    SingleLineView slvStartTime;
    @BindView(2131755963)
    SingleLineView slvEndTime;
    @BindView(2131757719)
    SingleLineView slvSealsType;
    @BindView(2131756613)
    SingleLineView slvDataStatus;
    @BindView(2131757727)
    SingleLineView slvIsCarryOut;
    /**
     * The same object is used for the fragment's lifetime, and the pickers change it in place.
     */
    private SealUseQueryParams queryParams;

    @Override
    public void initData() {
        super.initData();
        // Falls back to an empty SealUseQueryParams when no filter of that type was passed; the
        // labels below then show whatever its getters return.
        queryParams = mBaseParams instanceof SealUseQueryParams ? (SealUseQueryParams) mBaseParams : new SealUseQueryParams();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seal_use_query, container, false);
        // The slv fields are assigned here and stay null until this binding runs.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // Dates are shown as yyyy-MM-dd, while the picker stores the full Date it returns.
        slvStartTime.getTvContent().setText(MyDateUtil.formatWithPatternSafe(queryParams.getApplyDeptStartDate(), "yyyy-MM-dd"));
        slvEndTime.getTvContent().setText(MyDateUtil.formatWithPatternSafe(queryParams.getApplyDeptStopDate(), "yyyy-MM-dd"));
        slvSealsType.getTvContent().setText(queryParams.getSealsTypeName());
        slvDataStatus.getTvContent().setText(queryParams.getDataStatusName());
        slvIsCarryOut.getTvContent().setText(queryParams.getIsCarryOutName());

        slvStartTime.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeParams timeParams = new TimeParams();
                // The dialog starts on the current start date, and a null result from onDateSet is
                // ignored so the previous value stays.
                timeParams.setDate(queryParams.getApplyDeptStartDate());
                showDialog(BaseDialogFragment.newInstance(timeParams, new SimpleTimeCallBackDialogFragment().setCallBack(new SimpleTimeCallBackDialogFragment.CallBack() {
                    @Override
                    public void onDateSet(Date date) {
                        if (date != null) {
                            queryParams.setApplyDeptStartDate(date);
                            slvStartTime.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                        }
                    }

                    // Cancelling keeps the current value.
                    @Override
                    public void onCancel() {

                    }
                })));
            }
        });
        slvEndTime.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeParams timeParams = new TimeParams();
                // Mirrors the start picker but writes the stop date; the two dates are not
                // compared here, only in getQueryParams.
                timeParams.setDate(queryParams.getApplyDeptStopDate());
                showDialog(BaseDialogFragment.newInstance(timeParams, new SimpleTimeCallBackDialogFragment().setCallBack(new SimpleTimeCallBackDialogFragment.CallBack() {
                    @Override
                    public void onDateSet(Date date) {
                        if (date != null) {
                            queryParams.setApplyDeptStopDate(date);
                            slvEndTime.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })));
            }
        });

        slvSealsType.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleNetworkCallBackDialogParams params = new SimpleNetworkCallBackDialogParams();
                // Seal types come from the dictionary service for the user's memberCode under the
                // flag oaSealsType; the dialog parses the reply as DDictionaryListOriginal and
                // lists each entry's recordText.
                params.setUrl(ApiConst.buildUrl("/velvenorUI/orgAndAuthority/standard/DictManager/dDictionary/getByDictFlagAndMemCodeApp.ht"));
                params.setParameters(new ParamsNotEmpty()
                        .putParam("memberCode", mCurrentUser.getMemberCode())
                        .putParam("dictFlag", "oaSealsType")
                        .getParams());
                params.setShowField("recordText");
                params.setClassOriginal(DDictionaryListOriginal.class);
                showDialog(BaseDialogFragment.newInstance(params, new SimpleNetworkCallBackDialogFragment<DDictionary>()
                        .setCallBack(new SimpleNetworkCallBackDialogFragment.CallBack<DDictionary>() {
                            @Override
                            public void onSelected(DDictionary obj) {
                                if (obj != null) {
                                    // recordCode becomes the sealsTypeCode that the list sends,
                                    // while recordText is only shown to the user.
                                    queryParams.setSealsTypeCode(obj.getRecordCode());
                                    queryParams.setSealsTypeName(obj.getRecordText());
                                    slvSealsType.setTextContent(obj.getRecordText());
                                }
                            }
                        })));
            }
        });
        slvDataStatus.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleNetworkCallBackDialogParams params = new SimpleNetworkCallBackDialogParams();
                // This is the same dictionary lookup as the seal type picker, but with the flag
                // flow_form_dataStatus.
                params.setUrl(ApiConst.buildUrl("/velvenorUI/orgAndAuthority/standard/DictManager/dDictionary/getByDictFlagAndMemCodeApp.ht"));
                params.setParameters(new ParamsNotEmpty()
                        .putParam("memberCode", mCurrentUser.getMemberCode())
                        .putParam("dictFlag", "flow_form_dataStatus")
                        .getParams());
                params.setShowField("recordText");
                params.setClassOriginal(DDictionaryListOriginal.class);
                showDialog(BaseDialogFragment.newInstance(params, new SimpleNetworkCallBackDialogFragment<DDictionary>()
                        .setCallBack(new SimpleNetworkCallBackDialogFragment.CallBack<DDictionary>() {
                            @Override
                            public void onSelected(DDictionary obj) {
                                if (obj != null) {
                                    // The chosen recordCode becomes the dataStatus request field.
                                    queryParams.setDataStatus(obj.getRecordCode());
                                    queryParams.setDataStatusName(obj.getRecordText());
                                    slvDataStatus.setTextContent(obj.getRecordText());
                                }
                            }
                        })));
            }
        });
        slvIsCarryOut.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Carry-out choices come from the local list RSealsUseApp.getIsCarryOutList, so no
                // request is made, and each selection is cast to BaseSelectObject.
                showDialog(SimpleArrayCallBackDialogFragment.newInstance(RSealsUseApp.getIsCarryOutList(mActivity))
                        .setCallBack(new BaseArrayCallBackDialogFragment.CallBack() {
                            @Override
                            public void select(Object o) {
                                applySelection((BaseSelectObject) o);
                            }

                            public void applySelection(BaseSelectObject selectObject) {
                                if (selectObject != null) {
                                    // getCode feeds the isCarryOut request field, and getName
                                    // feeds the row label.
                                    queryParams.setIsCarryOutCode(selectObject.getCode());
                                    queryParams.setIsCarryOutName(selectObject.getName());
                                    slvIsCarryOut.setTextContent(selectObject.getName());
                                }
                            }
                        }));
            }
        });
    }

    /**
     * Returns null when the end date lies before the start date.
     */
    @Override
    protected BaseParams getQueryParams() {
        // A start at 10:00 and an end at 09:00 on the same day pass, because the same-day check
        // skips the comparison; an end one day before the start shows the toast and returns null.
        // If either date is null, no check is made and the filter is returned.
        Date startDate = queryParams.getApplyDeptStartDate();
        Date endDate = queryParams.getApplyDeptStopDate();
        if (startDate != null && endDate != null && !MyDateUtil.isSameDay(startDate, endDate)) {
            if (endDate.before(startDate)) {
                ToastUtil.showResToast(R.string.endTimeCanNotLessThanStart);
                return null;
            }
        }
        return queryParams;
    }

    @Override
    protected void resetQuery() {
        // The dates become null rather than the list's one-month default, so after a reset no
        // range is set and both date rows are cleared.
        queryParams.setApplyDeptStartDate(null);
        queryParams.setApplyDeptStopDate(null);
        // Codes are emptied and the names set to literal text, and the same text is written to the
        // rows so the screen and the object agree.
        queryParams.setSealsTypeCode("");
        queryParams.setSealsTypeName("全部");
        queryParams.setDataStatus("");
        queryParams.setDataStatusName("全部");
        queryParams.setIsCarryOutCode("");
        queryParams.setIsCarryOutName("不限");

        slvStartTime.clearContent();
        slvEndTime.clearContent();
        slvSealsType.setTextContent("全部");
        slvDataStatus.setTextContent("全部");
        slvIsCarryOut.setTextContent("不限");
    }

}
