/*
 * Shows one on-site work record as a form of labelled rows and fills it from the server. The
 * record passed in the fragment arguments is drawn at once; loadDetail then replaces it with the
 * full record from the detail endpoint and redraws, while loadWorkTypes fetches the work-type
 * dictionary and reveals only the optional rows listed for the current work type. fillViews copies
 * the record's ids and codes into fields that later steps read: loadWorkTypes compares against
 * workType, and openCropInfoList sends workId and dataStatus. The two requests run side by side,
 * so their replies may arrive in either order.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.DDictionary;
import com.velvenor.managebuilding.entity.DDictionaryListOriginal;
import com.velvenor.managebuilding.entity.LocaleWorkQueryCount;
import com.velvenor.managebuilding.entity.LocaleWorkQueryCountDetailOriginal;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesView;
import com.velvenor.managebuilding.widget.SingleLineView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

/**
 * Implements OnClickListener so the fragment itself can serve as the content listener of the crop
 * type row.
 */
public class LocaleWorkQueryCountBaseFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Each row field is bound by ButterKnife in onCreateView; the fields are null before that and
     * again after unbinding.
     */
    @BindView(R.id.slWorktypeshowvalue)
    SingleLineView slWorktypeshowvalue;

    @BindView(R.id.slWorkstartdate)
    SingleLineView slWorkstartdate;

    @BindView(R.id.slWorkenddate)
    SingleLineView slWorkenddate;

    @BindView(R.id.slWorkernames)
    SingleLineView slWorkernames;

    @BindView(R.id.slAreaname)
    SingleLineView slAreaname;

    @BindView(R.id.slRegion)
    SingleLineView slRegion;

    @BindView(R.id.slPrice)
    SingleLineView slPrice;

    @BindView(R.id.slAreaWork)
    SingleLineView slAreaWork;

    @BindView(R.id.slOtherCost)
    SingleLineView slOtherCost;

    @BindView(R.id.slTotalcost)
    SingleLineView slTotalcost;

    @BindView(R.id.slIspayName)
    SingleLineView slIspayName;

    @BindView(R.id.slPayedcost)
    SingleLineView slPayedcost;

    @BindView(R.id.slUnpay)
    SingleLineView slUnpay;

    @BindView(R.id.slRegStaffNameWork)
    SingleLineView slRegStaffNameWork;

    @BindView(R.id.slRegDateWork)
    SingleLineView slRegDateWork;

    @BindView(R.id.slCropInfoTypeName)
    SingleLineView slCropInfoTypeName;

    @BindView(R.id.slJoinStaffName)
    SingleLineView slJoinStaffName;

    @BindView(R.id.slDeviceNo)
    SingleLineView slDeviceNo;

    @BindView(R.id.slDeviceName)
    SingleLineView slDeviceName;

    @BindView(R.id.slWeatherName)
    SingleLineView slWeatherName;

    @BindView(R.id.slCropInfoNo)
    SingleLineView slCropInfoNo;

    @BindView(R.id.slCropInfoNum)
    SingleLineView slCropInfoNum;

    /**
     * Multi-line row, as is slRemarkWork; every other row is a SingleLineView.
     */
    @BindView(R.id.slWeatherInfo)
    MultiLinesView slWeatherInfo;
    @BindView(R.id.slTechnicalParam)
    SingleLineView slTechnicalParam;

    @BindView(R.id.slLandDeepth)
    SingleLineView slLandDeepth;

    @BindView(R.id.slWarrantyCost)
    SingleLineView slWarrantyCost;

    @BindView(R.id.slOilNum)
    SingleLineView slOilNum;

    @BindView(R.id.slOilNo)
    SingleLineView slOilNo;

    @BindView(R.id.slRepairUse)
    SingleLineView slRepairUse;

    @BindView(R.id.slWorkLocation)
    SingleLineView slWorkLocation;

    @BindView(R.id.slOldWeight)
    SingleLineView slOldWeight;

    @BindView(R.id.slAfterProcessWeight)
    SingleLineView slAfterProcessWeight;

    @BindView(R.id.slElectricityNum)
    SingleLineView slElectricityNum;

    @BindView(R.id.slWaterNum)
    SingleLineView slWaterNum;

    @BindView(R.id.slPickupLocation)
    SingleLineView slPickupLocation;

    @BindView(R.id.slDeliveryLocation)
    SingleLineView slDeliveryLocation;

    @BindView(R.id.slSoilInfo)
    SingleLineView slSoilInfo;

    @BindView(R.id.slRemarkWork)
    MultiLinesView slRemarkWork;

    @BindView(R.id.slDocBlob)
    SingleLineView slDocBlob;

    /**
     * Record state copied by fillViews. For a new record only workId, dataStatus, workType and
     * weatherId get defaults; the rest keep their previous values, which are null at first.
     */
    String dataStatus;
    /**
     * Kept so showWorkTypeViews can look rows up by tag; null before onCreateView runs.
     */
    private View rootView;
    /**
     * Current record: the argument item at first, then replaced by the server's copy when
     * loadDetail succeeds. Null means a new record.
     */
    LocaleWorkQueryCount workQueryCount;
    FragmentManager fragmentManager;
    String workType;
    String weatherId;
    String ispay;
    String areaId;
    String cropInfoTypeCode;
    String docPath;
    String workerIds;
    String joinStaffId;
    String workId;

    String latitude;
    String longitude;
    String cropInfoUnit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here, or this throws NullPointerException. A missing
        // entry just leaves workQueryCount null, which fillViews treats as a new record.
        workQueryCount = (LocaleWorkQueryCount) getArguments().getSerializable("com.velvenor.intelligentFarmbyWJ.ui.TaskDetailFragment.EXTRA_ITEM");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout by its numeric resource id and binds the annotated rows to it; the
        // root is kept for tag lookups.
        rootView = inflater.inflate(2130969021, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters. Rows are hidden first, then the argument record is drawn so workType is
        // set, and only then are both requests sent. loadWorkTypes uses workType as it stands when
        // its reply arrives, so if loadDetail replies first, the refreshed work type is the one
        // used.
        resetViews();
        fillViews(workQueryCount);
        loadDetail();
        loadWorkTypes();
    }

    // Loads the full detail of the current item and refills the views.
    protected void loadDetail() {
        // No record or an empty id means there is nothing to fetch, as for a new record, so the
        // form keeps what fillViews drew.
        if (workQueryCount == null || TextUtils.isEmpty(workQueryCount.getId())) {
            return;
        }
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/" +
                "localeWorkQueryCount/appGetWorkDetail.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", workQueryCount.getId());
        // A progress indicator is shown before the post.
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                // On a network error a failure toast is shown, and the record already drawn stays
                // in place.
                ToastUtil.showToast("获取详情失败!");
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                LocaleWorkQueryCountDetailOriginal original = new Gson().fromJson(response, LocaleWorkQueryCountDetailOriginal.class);
                // Only result 1 with a data object counts as success. The server copy then
                // replaces workQueryCount, so later steps use its ids and codes, and the form is
                // redrawn. fillViews does not rerun showWorkTypeViews, so row visibility stays as
                // loadWorkTypes left it.
                if (original.getResult() == 1 && original.getData() != null) {
                    workQueryCount = original.getData();
                    fillViews(workQueryCount);
                } else {
                    ToastUtil.showToast("获取详情失败!");
                }
            }
        });
    }


    private void fillViews(LocaleWorkQueryCount workQueryCount) {
        // In every case, new record or not, the crop type row gets a title colour from a colour
        // resource, an empty hint and this fragment as its content listener.
        slCropInfoTypeName.getViewTitle().setTextColor(getResources().getColor(2131623954));
        slCropInfoTypeName.setHint("");
        slCropInfoTypeName.setOnClickContentListener(this);

        slJoinStaffName.setHint(getString(2131296730));
        if (workQueryCount == null) {
            // A null record starts a new entry. A random UUID becomes its id, dataStatus is "new",
            // and work type "0107" and weather "01" are preset together with the labels shown
            // beside them. Fields such as ispay, areaId and cropInfoTypeCode are left as they
            // were.
            workId = UUID.randomUUID().toString();
            dataStatus = "new";
            workType = "0107";
            slWorktypeshowvalue.setTextContent("一般任务-施药");
            weatherId = "01";
            slWeatherName.setTextContent("晴");
        } else {
            slWorktypeshowvalue.setTextContent(workQueryCount.getWorktypeshowvalue());
            slWorkernames.setTextContent(workQueryCount.getWorkernames());
            slWorkstartdate.setTextContent(workQueryCount.getWorkstartdate());
            slWorkenddate.setTextContent(workQueryCount.getWorkenddate());
            // Amounts are turned into text with String.valueOf. The cost rows show the record's
            // values as given; nothing is recomputed here.
            slPrice.setTextContent(String.valueOf(workQueryCount.getPrice()));
            slAreaWork.setTextContent(String.valueOf(workQueryCount.getArea()));
            slOtherCost.setTextContent(String.valueOf(workQueryCount.getOthercost()));
            slTotalcost.setTextContent(String.valueOf(workQueryCount.getTotalcost()));
            slPayedcost.setTextContent(String.valueOf(workQueryCount.getPayedcost()));
            slUnpay.setTextContent(String.valueOf(workQueryCount.getUnpay()));
            slRegStaffNameWork.setTextContent(workQueryCount.getRegStaffName());
            slRegDateWork.setTextContent(workQueryCount.getRegDate());

            slAreaname.setTextContent(workQueryCount.getAreaname());
            slRegion.setTextContent(workQueryCount.getRegion());
            slIspayName.setTextContent(workQueryCount.getIspayName());

            slJoinStaffName.setTextContent(workQueryCount.getJoinStaffName());
            slDeviceNo.setTextContent(workQueryCount.getDeviceNo());
            slDeviceName.setTextContent(workQueryCount.getDevicecode());
            slWeatherName.setTextContent(workQueryCount.getWeatherName());

            slWeatherInfo.setTextContent(workQueryCount.getWeatherInfo());
            slCropInfoTypeName.setTextContent(workQueryCount.getCropInfoTypeName());
            slCropInfoNo.setTextContent(workQueryCount.getCropInfoNo());
            slCropInfoNum.setTextContent(workQueryCount.getCropInfoNum());
            // The unit is stored, and the crop quantity row's title is derived from it by
            // getCropInfoTitle.
            cropInfoUnit = workQueryCount.getCropInfoMunit();
            slCropInfoNum.setTextTitle(getCropInfoTitle(workQueryCount.getCropInfoMunit()));
            slTechnicalParam.setTextContent(workQueryCount.getTechnicalParam());
            slLandDeepth.setTextContent(workQueryCount.getLandDeepth());
            slWarrantyCost.setTextContent(workQueryCount.getWarrantyCost());
            slOilNum.setTextContent(workQueryCount.getOilNum());
            slOilNo.setTextContent(workQueryCount.getOilNo());
            slRepairUse.setTextContent(workQueryCount.getRepairUse());
            slWorkLocation.setTextContent(workQueryCount.getWorkLocation());
            slOldWeight.setTextContent(workQueryCount.getOldWeight());
            slAfterProcessWeight.setTextContent(workQueryCount.getAfterProcessWeight());
            slElectricityNum.setTextContent(workQueryCount.getElectricityNum());
            slWaterNum.setTextContent(workQueryCount.getWaterNum());
            slPickupLocation.setTextContent(workQueryCount.getPickupLocation());
            slDeliveryLocation.setTextContent(workQueryCount.getDeliveryLocation());
            slSoilInfo.setTextContent(workQueryCount.getSoilInfo());
            slRemarkWork.setTextContent(workQueryCount.getRemark());
            slDocBlob.setTextContent(workQueryCount.getDocBlob());
            slIspayName.setTextContent(workQueryCount.getIspayName());

            // The ids and codes behind the shown labels are kept in fields for later steps; for
            // example, loadWorkTypes matches on workType and openCropInfoList sends workId and
            // dataStatus.
            workId = workQueryCount.getId();
            dataStatus = workQueryCount.getDataStatus();
            workerIds = workQueryCount.getWorkerids();
            joinStaffId = workQueryCount.getJoinStaffId();
            workType = workQueryCount.getWorktype();
            weatherId = workQueryCount.getWeatherId();
            ispay = workQueryCount.getIspay();
            areaId = workQueryCount.getAreaid();
            cropInfoTypeCode = workQueryCount.getCropInfoTypeCode();
            docPath = workQueryCount.getDocPath();
            latitude = workQueryCount.getLatItude();
            longitude = workQueryCount.getLongItude();
        }
    }

    //除去公共的，其他都隐藏,先隐藏后显示
    void resetViews() {
        // Only rows are hidden: the plot id and crop type code read from the record or picked stay.
        slAreaname.hide();
        slRegion.hide();
        slAreaWork.hide();
        slCropInfoTypeName.hide();//作物种类
        slCropInfoNo.hide();//作物编号
        slCropInfoNum.hide();//作物数量
        slTechnicalParam.hide();//技术参数
        slLandDeepth.hide();//耕种深度
        slWarrantyCost.hide();//保修费
        slOilNum.hide();//燃油消耗
        slOilNo.hide();//燃油编号
        slRepairUse.hide();//修理用品
        slWorkLocation.hide();//作业地点
        slOldWeight.hide();//作业前重量
        slAfterProcessWeight.hide();//作业后重量
        slElectricityNum.hide();//用电（度数）
        slWaterNum.hide();//用水（方数）
        slPickupLocation.hide();//取货地点
        slDeliveryLocation.hide();//送货地点
        slSoilInfo.hide();//土壤信息

    }

    /**
     * Takes the comma-separated list of view tags from a work-type dictionary entry. A null or
     * empty list returns before resetViews, so rows keep their current visibility. Otherwise the
     * optional rows are hidden and each view whose tag equals a listed string is shown. For
     * example, a list yielding ["a", "b"] shows the views tagged "a" and "b" and leaves the other
     * optional rows hidden; a string with no matching tag is skipped.
     */
    void showWorkTypeViews(String visibleSubViews) {
        ArrayList<String> visibleViewIds = MyStringUtil.splitByDelimiter(visibleSubViews, ",");
        if (visibleViewIds == null || visibleViewIds.size() == 0) {
            return;
        }
        resetViews();
        for (String viewId : visibleViewIds) {
            if (rootView != null) {
                View temp = rootView.findViewWithTag(viewId);
                if (temp != null) {
                    temp.setVisibility(View.VISIBLE);
                }
            } else {
                // Without a root view no row can be looked up, so the loop stops, and rows hidden
                // by resetViews stay hidden.
                return;
            }

        }
    }


    /**
     * Fetches the whole work-type dictionary with no parameters. Errors are ignored, which leaves
     * the optional rows hidden by onViewCreated's resetViews.
     */
    public void loadWorkTypes() {
        String url = ApiConst.buildUrl("/velvenorUI/orgAndAuthority/standard/DictManager/dDictionary/getWorkType.ht");
        HashMap<String, String> params = new HashMap<>();
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Gson gson = new Gson();
                DDictionaryListOriginal original = gson.fromJson(response, DDictionaryListOriginal.class);
                // Each entry whose record code equals workType applies its second text field in
                // turn. Since each non-empty list resets the rows first, the last matching entry
                // with a non-empty list decides. A null rows list or a null record code throws
                // NullPointerException here, while a null workType simply matches nothing.
                for (DDictionary dDictionary : original.getRows()) {
                    if (dDictionary.getRecordCode().equals(workType)) {
                        showWorkTypeViews(dDictionary.getTextField2());
                    }
                }
            }
        });
    }

    /**
     * With no unit, the row keeps its current title. Otherwise the title is built by
     * MyStringUtil.concatStrings from two string resources and the unit.
     */
    String getCropInfoTitle(String cropInfoUnit) {
        if (TextUtils.isEmpty(cropInfoUnit)) {
            return slCropInfoNum.getTextTitle();
        } else {
            return MyStringUtil.concatStrings(new String[]{getString(2131296865), getString(2131298399), cropInfoUnit});
        }
    }

    @Override
    public void onClick(View view) {
        // Only Integer tags are handled. A tag equal to the crop type row's id opens the crop
        // list; any other tag, or a tag that is not an Integer, does nothing.
        if (view.getTag() instanceof Integer) {
            switch ((Integer) view.getTag()) {
                case R.id.slCropInfoTypeName:
                    openCropInfoList();
                    break;

            }
        }
    }

    /**
     * Opens the crop list screen for this record with request code 0, passing workId and
     * dataStatus. For a new record these are the random UUID and "new" set by fillViews.
     */
    protected void openCropInfoList() {
        BaseParams params = new BaseParams();
        params.setId(workId);
        params.setDataStatus(dataStatus);
        LocaleWorkCropInfoSubListActivity.newInstance(this, LocaleWorkCropInfoSubListActivity.class, params, 0);
    }

    /**
     * Sets the hosting activity's result to RESULT_OK with the boolean stored under the list
     * fragment's IF_EDIT_EXTRA_KEY, so the opening screen can read whether an update is needed.
     */
    protected void setResultFlag(boolean isNeedUpdate) {
        Intent isNeedUpdateIntent = new Intent();
        isNeedUpdateIntent.putExtra(LocaleWorkQueryCountListFragment.IF_EDIT_EXTRA_KEY, isNeedUpdate);
        mActivity.setResult(Activity.RESULT_OK, isNeedUpdateIntent);
    }

}
