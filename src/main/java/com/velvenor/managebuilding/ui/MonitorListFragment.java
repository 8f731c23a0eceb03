/*
 * Lists the NVR video devices of one project, loaded page by page from the server, and opens a
 * live preview when a row is tapped. resolveResponse keeps two parallel lists: nvrList holds the
 * raw server rows and devList holds a DevInfo built from each row, so one row index picks the same
 * device in both. A tap may first ask for the row's query password. It then reports the login to
 * the server, and the viewer count in the reply decides whether the preview opens at once, opens
 * after a confirm dialog, or is refused. openPreview either connects a HiChip camera and starts
 * LiveViewActivity once the session reaches state 4, or hands the device to CPlayerActivity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.hichip.callback.ICameraIOSessionCallback;
import com.hichip.control.HiCamera;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.MonitorListAdapter;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.VolleyPost;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.DevInfo;
import com.velvenor.managebuilding.entity.RNvrIfo;
import com.velvenor.managebuilding.entity.RNvrIfoListOriginal;
import com.velvenor.managebuilding.monitor.bean.HiDataValue;
import com.velvenor.managebuilding.monitor.bean.MyCamera;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class MonitorListFragment extends BaseListFragment
{
    private MonitorListAdapter adapter;
    /**
     * Entry i is built from nvrList entry i. resolveResponse clears and appends both lists
     * together, which keeps the indexes aligned.
     */
    private ArrayList<DevInfo> devList;
    /**
     * Raw rows from the server, read on a tap for the query account and password.
     */
    private ArrayList<RNvrIfo> nvrList;
    /**
     * Device of the last tapped row that got past the password check. openPreview and
     * onActivityResult read it, so it must be set before either runs.
     */
    private DevInfo selectedDev;

    @BindView(R.id.tv_lookCapture)
    TextView mTvLookCapture;

    @BindView(R.id.tv_lookDown)
    TextView mTvLookDown;

    @BindView(R.id.tv_lookLuxiang)
    TextView mTvLookLuxiang;

    @Override
    public void initData()
    {
        super.initData();
        // With paging on, resolveResponse replaces the lists on page 1 and appends them on later
        // pages.
        setIsPaging(true);
        this.devList = new ArrayList();
        this.nvrList = new ArrayList();
        // The adapter gets devList itself, so the clear, addAll and notifyDataSetChanged calls in
        // resolveResponse refresh the rows without building a new adapter.
        this.adapter = new MonitorListAdapter(this.mActivity, this.devList);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);
        // Binding must come before the listeners below, because the three TextView fields stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this, view);
        setTitleCustom("视频监控");
        setListAdapter(this.adapter);

        // Each of the three buttons opens its own activity with empty params and request code 0,
        // which never matches the request code 1 checked in onActivityResult.
        mTvLookCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseVolleyActivity.newInstance(MonitorListFragment.this,
                        LookTakeActivity.class,new BaseParams(),0);
            }
        });

        mTvLookDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseVolleyActivity.newInstance(MonitorListFragment.this,
                        CPlayerVPActvity.class,new BaseParams(),0);
            }
        });

        mTvLookLuxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseVolleyActivity.newInstance(MonitorListFragment.this,
                        CPlayerLXActvity.class,new BaseParams(),0);
            }
        });
    }

    @Override
    public String getUrl()
    {
        return "/velvenorUI/projectManagement/standard/nvr/rNvrIfo/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // Filters by the project id from the launch params, with the member and NVR name filters
        // left empty.
        params.putParam("projectId", this.mBaseParams.getId());
        params.putParam("partMember", "");
        params.putParam("nvrName", "");
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response)
    {
        // Rows arrive as a raw list and are cast to RNvrIfo one at a time in the loop.
        ArrayList rows = new Gson().fromJson(response, RNvrIfoListOriginal.class).getRows();
        ArrayList<DevInfo> devInfos = new ArrayList<>();
        int i = 0;
        // Builds one DevInfo per row, and once i passes the end it stores the results and returns.
        // With zero rows on page 1, both lists end up empty.
        while (true)
        {
            if (i >= rows.size())
            {
                // Only page 1 of a paged list clears the old entries. For example, 10 rows on page
                // 1 followed by 10 rows on page 2 leave 20 entries in each list.
                if ((isPaging()) && (getCurrentPage() == 1))
                {
                    this.devList.clear();
                    this.nvrList.clear();
                }
                this.devList.addAll(devInfos);
                this.nvrList.addAll(rows);
                this.adapter.notifyDataSetChanged();
                return;
            }
            RNvrIfo nvrIfo = (RNvrIfo)rows.get(i);
            DevInfo devInfo = new DevInfo();
            // DevId takes the manufacturer field and Ssp takes the NVR IP. DevId is what
            // connectCamera later receives as the camera uid.
            devInfo.DevId = nvrIfo.getNvrManu();
            devInfo.DevName = nvrIfo.getNvrName();
            devInfo.nvrAccount = nvrIfo.getNvrAccount();
            devInfo.nvrPass = nvrIfo.getNvrPass();
            devInfo.informTypeCode = nvrIfo.getInformTypeCode();
            devInfo.Ssp = nvrIfo.getNvrIp();
            // Every device gets group "0" and OnLine 2, whatever the server row says.
            devInfo.group_id = "0";
            devInfo.OnLine = 2;
            devInfo.projectName = nvrIfo.getProjectName();
            devInfos.add(devInfo);
            ++i;
        }
    }

    @Override
    protected int setCustomLayoutId()
    {
        return 2130969034;
    }

    @Override
    public void onListItemClick(final ListView listView, View itemView, final int index,
                                                                                                long id)
    {
        super.onListItemClick(listView, itemView, index, id);
        // Header rows are ignored. For other rows the header count is subtracted to index the
        // lists: with one header, position 3 maps to entry 2.
        if (index >= listView.getHeaderViewsCount())
        {
            final RNvrIfo nvrInfo = this.nvrList.get(index - listView.getHeaderViewsCount());
            final String queryAccount = nvrInfo.getNvrQueryAccount();
            final String queryPass = nvrInfo.getNvrQueryPass();
            // The password prompt is skipped when the row has no query account or when the launch
            // data status equals this marker string. Otherwise the user must first enter the row's
            // query password.
            if ((MyStringUtil.isEmptyOrNullText(queryAccount)) || (MyStringUtil.equalsTrimmed(
                                                                this.mBaseParams.getDataStatus(),
                                                          "com.velvenor.managebuilding.ui.ProjectInfoMenuFragment.Name")))
            {
                // selectedDev is set before the request so that openPreview, reached from the
                // reply, uses the tapped device.
                this.selectedDev = this.devList.get(index - listView.getHeaderViewsCount());
                MyUtils.showProgressDefault(this.mActivity);
                // Reports the login with the device id, the device name and the user's job number.
                // The reply drives the viewer-count check below.
                new VolleyPost(this, this.mActivity).updateLoginStatus(this
                        .selectedDev.DevId, this.selectedDev.DevName, this.mCurrentUser.getJobNumber(), "", new VolleyResponse()
                {

                    @Override
                    public void onVolleyError(VolleyError volleyError)
                    {
                    }

                    @Override
                    public void onVolleyResponse(String response)
                    {
                        Base base = new Gson().fromJson(response, Base.class);
                        // The result is read as the number of current viewers, with 0 as the
                        // fallback if it does not parse.
                        int onlineCount = MyStringUtil.parseIntOr(Integer.valueOf(base.getResult()), 0);
                        // More than one viewer means the preview is refused with a message asking
                        // the user to choose another device. For example, a result of 2 shows only
                        // that message.
                        if (onlineCount > 1)
                        {
                            showDialog(BaseConfirmDialogFragment.newInstance("当前视频设备已超过" + onlineCount + "人在线预览(" + base
                                    .getMessage() + "),请选择其他设备!"), 0);
                            return;
                        }
                        // With no other viewers, the preview opens straight away.
                        if (onlineCount < 1)
                        {
                            openPreview();
                            return;
                        }
                        // With exactly one viewer, a confirm dialog warns that pan-tilt control
                        // will interfere between viewers, and the preview opens only if the user
                        // confirms.
                        BaseConfirmDialogFragment confirmDialog = BaseConfirmDialogFragment.newInstance("当前视频设备已超过" + onlineCount + "人在线预览(" + base
                                .getMessage() + "),请注意云台操作互相影响!");
                        showDialog(confirmDialog.setCallBack(new BaseConfirmDialogFragment.CallBack()
                        {

                            @Override
                            public void select()
                            {
                                openPreview();
                            }

                            @Override
                            public void selectCancle()
                            {
                            }
                        }), 0);
                    }
                });
                return;
            }
            // The dialog is built with the row's query account. Its callback checks the entered
            // text against queryPass, captured from the row.
            showDialog(PasswordCallBackDialogFragment.newInstance(PasswordCallBackDialogFragment.createParams(queryAccount),
                    new PasswordCallBackDialogFragment().setCallBack(new PasswordCallBackDialogFragment.CallBack()
            {

                @Override
                public void onCancel()
                {
                }

                @Override
                public void onConfirm(String password)
                {
                    // An empty entry only shows a "please enter password" toast, and nothing is
                    // sent.
                    if (MyStringUtil.isEmptyOrNullText(password))
                    {
                        ToastUtil.showToast("请输入密码");
                        return;
                    }
                    // On a match, the same login report and viewer-count branches run as on the
                    // path without a password.
                    if (MyStringUtil.equalsTrimmed(password, queryPass))
                    {
                        // The list index is recomputed here from the captured position and the
                        // header count.
                        selectedDev =
                                  devList.get(index - listView.getHeaderViewsCount());
                        MyUtils.showProgressDefault(mActivity);
                        new VolleyPost(MonitorListFragment.this, mActivity).updateLoginStatus(selectedDev.DevId, selectedDev.DevName, mCurrentUser.getJobNumber(), "", new VolleyResponse()
                        {

                            @Override
                            public void onVolleyError(VolleyError volleyError)
                            {
                            }

                            @Override
                            public void onVolleyResponse(String response)
                            {
                                Base base = new Gson().fromJson(response, Base.class);
                                int onlineCount = MyStringUtil.parseIntOr(Integer.valueOf(base.getResult()), 0);
                                if (onlineCount > 1)
                                {
                                    showDialog(BaseConfirmDialogFragment.newInstance("当前视频设备已超过" + onlineCount + "人在线预览(" + base
                                            .getMessage() + "),请选择其他设备!"), 0);
                                    return;
                                }
                                if (onlineCount < 1)
                                {
                                    openPreview();
                                    return;
                                }
                                BaseConfirmDialogFragment confirmDialog = BaseConfirmDialogFragment.newInstance("当前视频设备已超过" + onlineCount + "人在线预览(" + base
                                        .getMessage() + "),请注意云台操作互相影响!");
                                showDialog(confirmDialog.setCallBack(new BaseConfirmDialogFragment.CallBack()
                                {

                                    @Override
                                    public void select()
                                    {
                                        openPreview();
                                    }

                                    @Override
                                    public void selectCancle()
                                    {
                                    }
                                }), 0);
                            }
                        });
                        return;
                    }
                    // Any other entry shows a "wrong password" toast.
                    ToastUtil.showToast("密码不正确");
                }
            })));
        }
    }

    protected void openPreview()
    {
        // Does nothing until a device has been selected.
        if (this.selectedDev != null)
        {
            // Devices whose inform type code is HCMonitor, compared ignoring case, connect through
            // the HiChip camera. All other devices go to CPlayerActivity.
            if (MyStringUtil.equalsTrimmedIgnoreCase(this.selectedDev.informTypeCode, "HCMonitor"))
            {
                connectCamera(this.selectedDev.DevId, this.selectedDev.DevName, this.selectedDev.nvrAccount,
                        this.selectedDev.nvrPass);
                return;
            }
            CPlayerActivity.launch(this.mActivity, this.selectedDev);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK sends the second updateLoginStatus form, with false,
        // for selectedDev.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 1))
        {
            new VolleyPost(this, this.mActivity).updateLoginStatus(this.selectedDev.DevId, this.selectedDev.DevName, this.mCurrentUser.getJobNumber(), false);
        }
    }

    /**
     * Opens a camera session with the device's uid, name and NVR credentials, then reacts to state
     * changes reported to the listener.
     */
    private void connectCamera(String uid, String name, String account, String pass)
    {
        final MyCamera camera = new MyCamera(this.mActivity.getApplicationContext(),
                                                                              name, uid, account, pass);
        camera.connect();
        camera.registerIOSessionListener(new ICameraIOSessionCallback()
        {
            @Override
            public void receiveIOCtrlData(HiCamera hiCamera, int commandType, byte[]
                                                                         data, int status)
            {
                LogUtil.logWarn("commandType=" + commandType + ",status=" + status);
            }

            @Override
            public void receiveSessionState(HiCamera hiCamera, int state)
            {
                LogUtil.logWarn("monitorStatus=" + state);
                // State 1 shows a toast from a string resource, posted through runOnUiThread so
                // that it runs on the UI thread.
                if (state == 1)
                {
                    mActivity.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            MyUtils.showToastResId(mActivity,
                                2131297385);
                        }
                    });
                    return;
                }
                // State 4 dismisses the progress shown at the tap, registers the camera and opens
                // the live view. Every other state is only logged.
                if (state == 4)
                {
                    MyUtils.dismissProgress();
                    camera.registerCamera();
                    openLiveView(camera);
                }
            }
        });
    }

    private void openLiveView(MyCamera camera)
    {
        // The camera is passed to LiveViewActivity by its uid, stored in the extras under the key
        // "uid".
        Bundle bundle = new Bundle();
        bundle.putString("uid", camera.getUid());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(getActivity(), LiveViewActivity.class);
        startActivity(intent);
        // The global live-view flag and stream type 0 are set after startActivity has been called.
        HiDataValue.isLiveViewOpen = true;
        camera.setStreamType(0);
    }
}
