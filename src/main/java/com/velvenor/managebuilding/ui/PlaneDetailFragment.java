/*
 * Shows one device's details read-only, refreshes them from the server, and on the next-step
 * button asks the server whether the device already has a contract. initData takes the device from
 * mBaseParams, initView shows it, starts loadDevice, locks the fields and wires the button.
 * showDevice replaces the device field, so scanQrCode uses the refreshed record when the load has
 * finished before the tap. Depending on the server's answer, the fragment opens a new or an
 * existing contract in SealContractDetailActivity and closes its own activity, or it shows the
 * server's message.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.DealerUserSealContract;
import com.velvenor.managebuilding.entity.PlanStatusOriginal;
import com.velvenor.managebuilding.entity.RDeviceList;
import com.velvenor.managebuilding.entity.SealContractDetailParams;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import org.json.JSONException;

public class PlaneDetailFragment extends BaseFragment {
    /**
     * Never null after initData: it falls back to an empty RDeviceList when the params hold no
     * RDeviceList item.
     */
    private RDeviceList device;

    @BindView(R.id.iv_plane)
    ImageView ivPlane;
    @BindView(R.id.slv_asset_ident_no)
    SingleLineViewNew slvAssetIdentNo;
    @BindView(R.id.slv_device_ident_no)
    SingleLineViewNew slvDeviceIdentNo;
    @BindView(R.id.slv_device_kind_name)
    SingleLineViewNew slvDeviceKindName;
    @BindView(R.id.slv_device_name)
    SingleLineViewNew slvDeviceName;
    @BindView(R.id.slv_deposit)
    SingleLineViewNew slvDeposit;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;


    @Override
    public void initData() {
        super.initData();
        device = mBaseParams.getItem() instanceof RDeviceList ? (RDeviceList) mBaseParams.getItem() : new RDeviceList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plane_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("设备信息查看");
        // The local copy is shown at once, and loadDevice then overwrites it when the server
        // replies.
        showDevice(device);
        loadDevice(device.getId());
        // The fields are display-only; their values come from the device record.
        slvAssetIdentNo.setInputEnabled(false);
        slvDeviceIdentNo.setInputEnabled(false);
        slvDeviceKindName.setInputEnabled(false);
        slvDeviceName.setInputEnabled(false);
        slvDeposit.setInputEnabled(false);
        btnNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read at tap time, so a record refreshed by loadDevice is used.
                scanQrCode(device.getId());
            }
        });
    }

    /**
     * A null record changes nothing, so a failed or empty refresh keeps the local copy on screen;
     * a non-null one also becomes the device field.
     */
    private void showDevice(RDeviceList rDeviceList) {
        if (rDeviceList != null) {
            device = rDeviceList;
            slvAssetIdentNo.setTextContent(rDeviceList.getAssetIdentNo());
            slvDeviceIdentNo.setTextContent(rDeviceList.getDeviceIdentNo());
            slvDeviceKindName.setTextContent(rDeviceList.getDeviceKindName());
            slvDeviceName.setTextContent(rDeviceList.getDeviceName());
            // The deposit goes through toStringOr with "0" as the fallback text.
            slvDeposit.setTextContent(MyStringUtil.toStringOr(rDeviceList.getDeposit(), "0"));
            PictureUtil.loadImage(rDeviceList.getPicturePath(), ivPlane, 0, R.drawable.bg_picture, R.drawable.ic_add_pic_gray);
        }
    }

    /**
     * Refreshes the record by id; when isEmptyOrNullText holds for the id, no request is sent and
     * the local copy stays.
     */
    private void loadDevice(String id) {
        if (!MyStringUtil.isEmptyOrNullText(id)) {
            String url = ApiConst.buildUrl("/velvenorUI/equipmentAssetManagement/standard/baseManage/rDeviceList/appGetInfo.ht");
            ParamsNotEmpty params = new ParamsNotEmpty();
            params.putParam("id", id);
            VolleyResponse listener = new VolleyResponse() {
                @Override
                public void onVolleyResponse(String response) throws JSONException {
                    BaseOriginal<RDeviceList> result = new Gson().fromJson(response, new TypeToken<BaseOriginal<RDeviceList>>() {
                    }.getType());
                    // The reply's data field goes through showDevice, which ignores it when it is
                    // null.
                    RDeviceList data = result.getData();
                    showDevice(data);
                }

                @Override
                public void onVolleyError(VolleyError error) {

                }

                // This background refresh returns false here, unlike the scanQrCode listener,
                // which keeps the default.
                @Override
                public boolean ifToastError() {
                    return false;
                }
            };
            mActivity.volleyPost(url, params.getParams(), listener);
        }
    }

    /**
     * A loading dialog is shown before the request, and both the response and the error callbacks
     * hide it.
     */
    private void scanQrCode(String id) {
        if (!MyStringUtil.isEmptyOrNullText(id)) {
            String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/dealerUserSealContract/dealerUserSealContract/appScanQrCode.ht");
            ParamsNotEmpty params = new ParamsNotEmpty();
            params.putParam("deviceId", id);
            DialogUtil.showDefaultLoading(mActivity);
            VolleyResponse listener = new VolleyResponse() {
                @Override
                public void onVolleyResponse(String response) throws JSONException {
                    DialogUtil.hideLoading(mActivity);
                    PlanStatusOriginal result = new Gson().fromJson(response, PlanStatusOriginal.class);
                    // Result 1 opens a new contract (type 2) prefilled with this device's id,
                    // result 2 opens the existing contract (type 1) by the returned contract id,
                    // and result 0 shows the server's message; any other value only hides the
                    // loading dialog.
                    if (result.getResult() == 1) {
                        // no contract yet: open a new one for this device
                        SealContractDetailParams params = new SealContractDetailParams();
                        params.setType(2);
                        DealerUserSealContract item = new DealerUserSealContract();
                        item.setDeviceId(device.getId());
                        params.setItem(item);
                        // Request code 0; closeActivity runs right after, so this screen is not
                        // left behind the contract screen.
                        SealContractDetailActivity.newInstance(PlaneDetailFragment.this, SealContractDetailActivity.class, params, 0);
                        closeActivity();
                    }
                    if (result.getResult() == 2) {
                        // existing contract: open it by id
                        SealContractDetailParams params = new SealContractDetailParams();
                        params.setType(1);
                        DealerUserSealContract item = new DealerUserSealContract();
                        item.setId(result.getContractId());
                        params.setItem(item);
                        SealContractDetailActivity.newInstance(PlaneDetailFragment.this, SealContractDetailActivity.class, params, 0);
                        closeActivity();
                    }
                    if (result.getResult() == 0) {
                        DialogUtil.showMessage(PlaneDetailFragment.this, result.getMessage());
                    }
                }

                @Override
                public void onVolleyError(VolleyError error) {
                    DialogUtil.hideLoading(mActivity);
                }
            };
            mActivity.volleyPost(url, params.getParams(), listener);
        }
    }

    /**
     * Protected so that a subclass can change what happens after the contract screen opens.
     */
    protected void closeActivity() {
        mActivity.finish();
    }
}
