/*
 * Shows, edits, creates and deletes one plot record through the SimpleDetailFragment hooks.
 * showDetail, showEditForm and bindData pass the Plotmappinginformation item to setReadOnlyFields,
 * bindEditableListeners and fillFields. initData fixes plotId and starts a high-accuracy AMap
 * location client, whose fixes fill latitude and longitude for the map URLs. Row clicks and the
 * menu open region, organization, file, work-record and map screens. Their results return through
 * onActivityResult and update the shown text and the regionId, memberCode and fileName fields.
 * save and submit post the form, or the id alone, with mActivity.volleyPost.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseModel;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.FileListParams;
import com.velvenor.managebuilding.entity.LocaleWorkQueryCountParams;
import com.velvenor.managebuilding.entity.Plotmappinginformation;
import com.velvenor.managebuilding.entity.PlotmappinginformationDetailOriginal;
import com.velvenor.managebuilding.entity.SimpleDetailParams;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SysDistrict;
import com.velvenor.managebuilding.entity.SysDistrictListOriginal;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesView;
import com.velvenor.managebuilding.widget.SingleLineView;

import java.util.UUID;

import org.json.JSONException;

public class PlotmappinginformationDetailFragment extends SimpleDetailFragment implements View.OnClickListener,
        AMapLocationListener {
    /**
     * Each row is assigned by PlotmappinginformationDetailFragment_ViewBinding when the layout is
     * bound, so these fields are null before binding and after unbind.
     */
    @BindView(R.id.sl_tplotName)
    SingleLineView slTplotName;
    @BindView(R.id.sl_contactInformation)
    SingleLineView slContactInformation;
    @BindView(R.id.sl_address)
    SingleLineView slAddress;
    @BindView(R.id.sl_plotArea)
    SingleLineView slPlotArea;
    @BindView(R.id.sl_wplotDepict)
    MultiLinesView slWplotDepict;
    @BindView(R.id.sl_fileOriginalName)
    SingleLineView slFileOriginalName;
    @BindView(R.id.sl_region)
    SingleLineView slRegion;
    @BindView(R.id.sl_organization)
    SingleLineView slvOrganization;
    @BindView(R.id.sl_areaWorkInfo_checkArea)
    SingleLineView slCheckArea;
    @BindView(R.id.sl_regStaffName)
    SingleLineView slRegStaffName;
    @BindView(R.id.sl_regDate)
    SingleLineView slRegDate;
    @BindView(R.id.sl_areaWorkInfo)
    SingleLineView slAreaWorkInfo;

    /**
     * Request code used both when showing the organization dialog and in the matching
     * onActivityResult branch; the other request codes (0, 1, 2, 3, 5, 6) appear as literals
     * below.
     */
    private static final int DIALOG_ADD_MEMBER_CODE = 7;

    /**
     * These ids are sent by save alongside the visible text. regionId comes from the address tree
     * (request 3) and memberCode from the organization dialog (request 7). Both start from the
     * loaded item.
     */
    private String regionId;
    private String memberCode;
    /**
     * Never empty after initData: it is the item's id, or a random UUID for a new plot. The same
     * id goes to save, delete, reload, the file list, file upload and both map URLs, so files and
     * drawings made before the first save share the id the plot is saved under.
     */
    private String plotId;
    /**
     * Decimal strings from the latest successful location fix. They stay null until a fix arrives
     * and are read only when building the map URLs.
     */
    private String latitude;
    private String longitude;
    /**
     * Full stored file path from the upload result or the loaded item. save posts it, while the
     * file row shows only FileUtil.getFileName of it.
     */
    private String fileName;
    /**
     * Created once by initLocation and released in onDestroy.
     */
    private AMapLocationClient locationClient;


    @Override
    protected void showDetail(BaseModel item) {
        setReadOnlyFields((Plotmappinginformation) item);
    }

    @Override
    protected void showEditForm(BaseModel item) {
        bindEditableListeners((Plotmappinginformation) item);
    }

    @Override
    protected void bindData(BaseModel item) {
        fillFields((Plotmappinginformation) item);
    }

    @Override
    protected SimpleDetailParams getParams() {
        // Tells the base class which layout to inflate, which title to show and which response
        // class to parse the detail into.
        SimpleDetailParams params = new SimpleDetailParams();
        params.setLayoutId(R.layout.fragment_plotmappinginformation_detail);
        params.setTitleId(R.string.plotMappingInformation);
        params.setClassOriginal(PlotmappinginformationDetailOriginal.class);
        return params;
    }

    @Override
    public void initData() {
        // The base setup runs first; item is read only after it.
        super.initData();
        if (item != null) {
            // An item with a null or empty id counts as new and gets a fresh UUID, the same as a
            // null item.
            plotId = TextUtils.isEmpty(((Plotmappinginformation) item).getId()) ? UUID.randomUUID().toString()
                    : ((Plotmappinginformation) item).getId();
            fileName = ((Plotmappinginformation) item).getFileOriginalName();
            regionId = ((Plotmappinginformation) item).getRegionId();
            memberCode = ((Plotmappinginformation) item).getMemberCode();
        } else {
            plotId = UUID.randomUUID().toString();
        }
        initLocation();
    }

    private void initLocation() {
        // The null check stops repeated initData calls from creating and starting a second client.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(mActivity);
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            // This fragment is the listener, so fixes arrive in onLocationChanged.
            locationClient.setLocationListener(this);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    protected void showAddForm() {
        // New plots hide the check-area, registering-staff, registration-date and work-record
        // rows. The work-record listener is still set, but its row is gone.
        slCheckArea.setVisibility(View.GONE);
        slRegStaffName.setVisibility(View.GONE);
        slRegDate.setVisibility(View.GONE);
        slAreaWorkInfo.setVisibility(View.GONE);
        slAreaWorkInfo.setOnClickContentListener(this);
        slFileOriginalName.setOnClickContentListener(this);
        slRegion.setOnClickContentListener(this);
        // The organization row opens SysOrgBelongDialogFragment under DIALOG_ADD_MEMBER_CODE, and
        // the choice comes back in onActivityResult.
        slvOrganization.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(new SysOrgBelongDialogFragment(), DIALOG_ADD_MEMBER_CODE);
            }
        });
    }

    /**
     * Edit mode attaches all five click targets and clears the file row's hint; text input is left
     * as it already is.
     */
    protected void bindEditableListeners(Plotmappinginformation info) {
        slCheckArea.setOnClickContentListener(this);
        slAreaWorkInfo.setOnClickContentListener(this);
        slFileOriginalName.setHint("");
        slFileOriginalName.setOnClickContentListener(this);
        slRegion.setOnClickContentListener(this);
        slvOrganization.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(new SysOrgBelongDialogFragment(), DIALOG_ADD_MEMBER_CODE);
            }
        });
    }

    /**
     * Read-only mode keeps the check-area, work-record and file rows clickable, and turns off
     * typing on the nine data rows.
     */
    protected void setReadOnlyFields(Plotmappinginformation info) {
        slCheckArea.setOnClickContentListener(this);
        slAreaWorkInfo.setOnClickContentListener(this);
        slFileOriginalName.setHint("");
        slFileOriginalName.setOnClickContentListener(this);
        slAddress.setInputEnabled(false);
        slContactInformation.setInputEnabled(false);
        slPlotArea.setInputEnabled(false);
        slRegDate.setInputEnabled(false);
        slRegion.setInputEnabled(false);
        slvOrganization.setInputEnabled(false);
        slRegStaffName.setInputEnabled(false);
        slTplotName.setInputEnabled(false);
        slWplotDepict.setInputEnabled(false);
    }

    @Override
    protected void save() {
        // Validation is delegated to MyViewUtil over the whole host activity. On failure only a
        // toast is shown and nothing is sent.
        if (!MyViewUtil.isFormValid(((SingleFragmentActivity) mActivity))) {
            ToastUtil.showResToast(R.string.isCompleteInformation);
            return;
        }
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/baseManage/plotmappinginformation/appSave.ht");
        // Visible rows supply their text. regionId, memberCode and fileName come from fields,
        // because those rows show names rather than ids or full paths.
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", plotId);
        params.putParam("wplotDepict", slWplotDepict.getTextContent());
        params.putParam("tplotName", slTplotName.getTextContent());
        params.putParam("address", slAddress.getTextContent());
        params.putParam("contactInformation", slContactInformation.getTextContent());
        params.putParam("plotArea", slPlotArea.getTextContent());
        params.putParam("region", slRegion.getTextContent());
        params.putParam("regionId", regionId);
        params.putParam("memberCode", memberCode);
        params.putParam("memberName", slvOrganization.getTextContent());
        params.putParam("fileOriginalName", fileName);
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                ToastUtil.showResToast(R.string.fail);
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                // The reply is parsed as Base and its message is always toasted. Only result 1
                // reports RESULT_OK to the caller and closes the page.
                Base base = new Gson().fromJson(response, Base.class);
                ToastUtil.showToast(base.getMessage());
                if (base.getResult() == 1) {
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }
        });
    }

    @Override
    protected void submit() {
        // Deletion goes ahead only when isRegisterOrAdmin accepts the item's registering staff id;
        // otherwise nothing happens. It posts plotId to delIds.ht, and the base class's
        // SimpleDetailResponse handles the reply.
        if (isRegisterOrAdmin(((Plotmappinginformation)item).getRegStaffId())) {
            String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/baseManage/plotmappinginformation/delIds.ht");
            ParamsNotEmpty params = new ParamsNotEmpty();
            params.putParam("id", plotId);
            MyUtils.showProgressDefault(mActivity);
            mActivity.volleyPost(url, params.getParams(), new SimpleDetailResponse());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The map item with id 4 is added only when pageType is 1.
        if (pageType == 1) {
            MenuUtil.addMenuItem(menu, 4, R.string.gisShow).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 4: {
                // Builds the editable drawing URL. For example, plotId abc with latitude "30.5"
                // and longitude "120.1" gives
                // .../drawLand.ht?ownedLandId=abc&personLat=30.5&personLng=120.1.
                String mapUrl = MyStringUtil.concatStrings(ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/baseManage/drawLand.ht"), "?ownedLandId="
                        , this.plotId, "&personLat=", latitude, "&personLng=", longitude);
                BaseParams baseParams = new BaseParams();
                baseParams.setRemark(mapUrl);
                baseParams.setTitle("作业地块维护");
                // Request code 5: a RESULT_OK return reloads the record through setupViews.
                LocaleWorkQueryCountPathActivity.newInstance(this, LocaleWorkQueryCountPathActivity.class, baseParams, 5);
                break;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched on the view's tag, which is expected to hold the row's resource id
        // as an Integer; any other tag is ignored.
        if (!(v.getTag() instanceof Integer)) return;
        int tag = ((Integer) v.getTag());
        // The checks are separate ifs, but the ids differ, so one click matches at most one
        // branch.
        if (tag == R.id.sl_areaWorkInfo) {
            LocaleWorkQueryCountParams params = new LocaleWorkQueryCountParams();
            params.setAreaId(plotId);
            params.setForbiddenAdd(true);
            // Request code 0 has no branch in onActivityResult, so nothing refreshes on return.
            LocaleWorkQueryCountListActivity.newInstance(this, LocaleWorkQueryCountListActivity.class, params, 0);
        }
        if (tag == R.id.sl_fileOriginalName) {
            FileListParams keyIds = new FileListParams();
            keyIds.setMainId(plotId);
            // Opens this plot's attachment list with request code 6, which onActivityResult does
            // not handle.
            BaseVolleyActivity.newInstance(this, FileListActivity.class, keyIds, 6);
        }
        if(tag == R.id.sl_region) {
            openAddressTree();
        }
        if (tag == R.id.sl_areaWorkInfo_checkArea) {
            // Same map page as menu item 4, with view=T added. It uses request code 0, so no
            // reload follows.
            String mapUrl = MyStringUtil.concatStrings(ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/baseManage/drawLand.ht"), "?ownedLandId="
                    , this.plotId, "&view=T", "&personLat=", latitude, "&personLng=", longitude);
            BaseParams baseParams = new BaseParams();
            baseParams.setRemark(mapUrl);
            baseParams.setTitle("作业地块维护");
            LocaleWorkQueryCountPathActivity.newInstance(this, LocaleWorkQueryCountPathActivity.class, baseParams, 0);
        }
    }

    private void openAddressTree() {
        SimpleTreeListParams params = new SimpleTreeListParams();
        // The tree starts at district code 100 and links children to parents through code and
        // pcode, showing districtName. The first request asks for the children of pcode 100 for
        // the current user's memberCode.
        params.setItem(new SysDistrict("中国", "100"));
        params.setChildField("code");
        params.setParentField("pcode");
        params.setTitleField("districtName");
        params.setTitle("选择地址");
        params.setClassOriginal(SysDistrictListOriginal.class);
        params.setUrl("/platform/mobile/mobileCommon/getDistrict.ht");
        params.setParamsNotEmpty(new ParamsNotEmpty().putParam("pcode", "100")
                .putParam("memberCode", mCurrentUser.getMemberCode()));
        // Request code 3; the chosen district comes back in onActivityResult.
        BaseVolleyActivity.newInstance(this, AddressTreeListActivity.class, params, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs RESULT_OK, so cancelled returns leave the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // A picked file's content URI is resolved to a path; an empty path means nothing is
            // uploaded.
            if (requestCode == 1 && data != null) {
                String path = FileUtil.getPath(getActivity(), data.getData());
                if (!TextUtils.isEmpty(path)) {
                    FileUploadDialgFragment fileUploadDialgFragment = FileUploadDialgFragment.newInstance(path
                            , plotId, "plot_mapping_information");
                    // The upload dialog reports back to this fragment under request 2, tagged with
                    // plotId and the plot_mapping_information table name.
                    fileUploadDialgFragment.setTargetFragment(this, 2);
                    fileUploadDialgFragment.show(mActivity.getSupportFragmentManager(), "");
                }
            }
            if (requestCode == 2) {
                // Keeps the full returned path for save, while the row shows only the file name
                // part.
                fileName = data.getStringExtra(FileUploadDialgFragment.EXTRA_PATH);
                slFileOriginalName.setTextContent(FileUtil.getFileName(this.fileName));
            }
            if (requestCode == 3) {
                // The tree page returns its params with the chosen district as item. Its name is
                // shown and its code becomes regionId.
                SimpleTreeListParams params = ((SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS));
                SysDistrict tree = ((SysDistrict) params.getItem());
                slRegion.setTextContent(tree.getDistrictName());
                regionId = tree.getCode();
            }
            if (requestCode == 5) {
                // Returning from the editable map reloads the plot so the form reflects what was
                // drawn.
                setupViews();
            }
            if (requestCode == DIALOG_ADD_MEMBER_CODE && data != null) {
                // The dialog returns a CustomerDialog; its name is shown and its id becomes
                // memberCode.
                CustomerDialog customerDialog = (CustomerDialog)data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                slvOrganization.setTextContent(customerDialog.getName());
                memberCode = customerDialog.getId();
            }
        }
    }

    @Override
    protected void setupViews() {
        // Reloads the plot by plotId, and the base class's SimpleInitResponse handles the reply.
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/baseManage/plotmappinginformation/appGetListById.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", plotId);
        mActivity.volleyPost(url, params.getParams(), new SimpleInitResponse());
    }

    protected void fillFields(Plotmappinginformation info) {
        // The two map-related rows lose their hints even when info is null; in that case no text
        // changes.
        slAreaWorkInfo.setHint("");
        slCheckArea.setHint("");
        if (info != null) {
            slAddress.setTextContent(info.getAddress());
            slContactInformation.setTextContent(info.getContactInformation());
            slFileOriginalName.setTextContent(FileUtil.getFileName(info.getFileOriginalName()));
            slPlotArea.setTextContent(info.getPlotArea());
            slRegDate.setTextContent(info.getRegDate());
            slRegion.setTextContent(info.getRegion());
            slvOrganization.setTextContent(info.getMemberName());
            slRegStaffName.setTextContent(info.getRegStaffName());
            slTplotName.setTextContent(info.getTplotName());
            slWplotDepict.setTextContent(info.getWplotDepict());
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only error code 0 counts as a fix. A failed fix is logged and keeps the previous
        // coordinates, which may still be null.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                LogUtil.logWarn("location=" + amapLocation.getLatitude() +
                        "," + amapLocation.getLongitude());
                latitude = MyStringUtil.toStringSafe(Double.valueOf(amapLocation.getLatitude()));
                longitude = MyStringUtil.toStringSafe(Double.valueOf(amapLocation.getLongitude()));
            } else {
                LogUtil.logError("AmapErr", "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(locationClient != null) {
            // Releases the client created in initLocation; this is the only place this class shuts
            // it down.
            locationClient.onDestroy();
        }
    }

    @Override
    public void startEdit() {
        // Editing uses the same permission check as deletion. A refused user stays in the current
        // mode with no message.
        if (isRegisterOrAdmin(((Plotmappinginformation) item).getRegStaffId())) {
            super.startEdit();
        }
    }
}
