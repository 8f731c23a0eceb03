/*
 * A developer and test settings screen. It binds the rows of the fragment_test layout, shows build
 * and server details, and wires each row to a test action: tree pickers, web and video pages, a
 * camera live view, a company lookup, and stored on/off flags. Pickers are launched with their own
 * request codes (1, 2, 3, 6, 8), and onActivityResult sends each result back to the row that
 * started it. Code 5 is passed to the network dialog, and on a code 5 result the server URL row is
 * refreshed. Shared state is mostly SharedPreferences keys plus the base class's mCurrentUser,
 * which the account, sign-out and delete actions rewrite.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.bugtags.library.Bugtags;
import com.hichip.callback.ICameraIOSessionCallback;
import com.hichip.control.HiCamera;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseNetworkNewDialogFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.AppManager;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.GuideMenu;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SimpleWebViewParams;
import com.velvenor.managebuilding.entity.SysDistrict;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.entity.ZTreeNodeParams;
import com.velvenor.managebuilding.monitor.bean.HiDataValue;
import com.velvenor.managebuilding.monitor.bean.MyCamera;
import com.velvenor.managebuilding.utils.ConfigUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.CheckLineView;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Every field below is injected by ButterKnife from fragment_test, so the fields are only usable
 * after the base class binds the view, which happens before initView runs.
 */
public class TestFragment extends BaseFragment {
    @BindView(R.id.slv_release_type)
    SingleLineView       slvReleaseType;
    @BindView(R.id.slv_release_date)
    SingleLineView       slvReleaseDate;
    @BindView(R.id.slv_version)
    SingleLineView       slvVersion;
    @BindView(R.id.slv_project_type_test)
    SingleLineView       slvProjectTypeTest;
    @BindView(R.id.slv_dept_test)
    SingleLineView       slvDeptTest;
    @BindView(R.id.slv_region_test)
    SingleLineView       slvRegionTest;
    @BindView(R.id.slv_account)
    SingleLineView       slvAccount;
    @BindView(R.id.slv_path)
    SingleLineView       slvPath;
    @BindView(R.id.clv_test_is_bugtags)
    CheckLineView        clvIsBugtags;
    @BindView(R.id.clv_test_is_log)
    CheckLineView        clvIsLog;
    @BindView(R.id.clv_test_is_push)
    CheckLineView        clvIsPush;
    @BindView(R.id.clv_test_is_mock)
    CheckLineView        clvIsMock;
    @BindView(R.id.slv_sign_out)
    SingleLineView       slvSignOut;
    @BindView(R.id.slv_web)
    SingleLineView       slvWeb;
    @BindView(R.id.slv_dialog)
    SingleLineView       slvDialog;
    @BindView(R.id.slv_hand_writing)
    SingleLineView       slvHandWriting;
    @BindView(R.id.slv_test_soft_restart)
    SingleLineView slvRestart;
    @BindView(R.id.slv_test_function)
    SingleLineView slvFunction;
    @BindView(R.id.slv_batch_over)
    SingleLineView slvBatchOver;
    @BindView(R.id.slv_customer)
    SingleLineView slvCustomer;
    @BindView(R.id.slv_web_video)
    SingleLineView slvWebVideo;
    /**
     * A plain TextView rather than a SingleLineView, so it takes a normal click listener; clicking
     * it opens the function-code dialog.
     */
    @BindView(R.id.tv_margin_test_function)
    TextView tvTestFunction;
    @BindView(R.id.slv_image_test)
    SingleLineView mSlvImageTest;
    @BindView(R.id.slv_monitor)
    SingleLineView mSlvMonitor;
    @BindView(R.id.slv_business_record)
    SingleLineView mSlvBusinessRecord;
    @Override
    protected int initLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        setTitleCustom(R.string.title_setting);
        // Shows the stored launch-menu name, or an empty text when none is saved; a request-code 6
        // result later replaces it with the chosen function's title.
        slvFunction.setTextContent(SharedPreferencesUtil
                .readString(mActivity, "KEY_LAUNCH_NAME", ""));
        slvProjectTypeTest.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectProjectType();
            }
        });
        mSlvImageTest.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ImageGridActivity.class);
                startActivityForResult(intent, 8);
            }
        });
        slvDeptTest.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDept();
            }
        });
        slvRegionTest.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRegion();
            }
        });
        // The batch row stays hidden unless the stored flag is true (default false); the "#.jbd"
        // function code below flips the flag and updates this visibility at once.
        boolean autoGeneratingEnable = SharedPreferencesUtil.readBoolean(mActivity,
                "KEY_GENERATE_OVER_TIME_BILL", false);
        slvBatchOver.setVisibility(autoGeneratingEnable ? View.VISIBLE : View.GONE);
        slvBatchOver.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(new BatchOverDialog(), 0);
            }
        });
        // Shows the current main URL; the branch for code 5 in onActivityResult re-reads it after
        // the network dialog closes.
        slvPath.setTextContent(ApiConst.getMainUrl());
        slvPath.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(new NetWorkSettingDialogFragment(), 5);
            }
        });
        slvAccount.setTextContent(mCurrentUser.getName());
        slvAccount.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The saved name-to-password map is loaded on each click, so accounts added
                // elsewhere appear without reopening the screen; an empty or null map makes
                // showAccountDialog return with no dialog.
                showAccountDialog(MyUtils.loadNameMap());
            }
        });
        mSlvMonitor.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new camera object is built and connected on every click, and its state
                // callback drives what happens next.
                MyCamera myCamera = new MyCamera(mActivity.getApplicationContext(), "摄像机", "YOUR_CAMERA_UID", "admin", "YOUR_CAMERA_PASSWORD");
                myCamera.connect();
                myCamera.registerIOSessionListener(new ICameraIOSessionCallback() {

                    @Override
                    public void receiveSessionState(HiCamera hiCamera, final int monitorStatus) {
                        LogUtil.logWarn("monitorStatus="+monitorStatus);
                        // Status 1 only shows a "connecting" toast; runOnUiThread is used because
                        // the callback is not assumed to arrive on the UI thread.
                        if (monitorStatus == 1) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //正在加载
                                    ToastUtil.showToast("正在连接,请稍候");
                                }
                            });
                        } else if (monitorStatus == 4) {
                            myCamera.registerCamera();
                            openLiveView(myCamera);
                        }
                    }

                    @Override
                    public void receiveIOCtrlData(HiCamera hiCamera, int commandType, byte[] data, int status) {

                        // IO control data is only logged here; nothing is parsed from the byte
                        // array.
                        LogUtil.logWarn("commandType="+commandType+",status="+status);
                    }
                });
            }

            /**
             * 打开直播画面
             * @param myCamera
             */
            private void openLiveView(MyCamera myCamera) {
                // The camera uid goes through the intent extras. After the activity starts, the
                // shared HiDataValue.isLiveViewOpen flag is set and stream type 0 is selected on
                // the same camera object.
                Bundle bundle = new Bundle();
                bundle.putString("uid", myCamera.getUid());
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(getActivity(), LiveViewActivity.class);
                startActivity(intent);
                HiDataValue.isLiveViewOpen = true;
                myCamera.setStreamType(0);
            }
        });
        slvFunction.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 6 matches the branch in onActivityResult that copies the chosen
                // function's title into slvFunction; the host activity is finished right after
                // launching.
                BaseVolleyActivity.newInstance(TestFragment.this, FunctionSearchListActivity.class, null, 6);
                mActivity.finish();
            }
        });
        slvRestart.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartApp();
            }
        });
        // The checkbox state is set before the listener is attached, so this initial setChecked
        // does not write preferences or call Bugtags.
        clvIsBugtags.getCbCheck().setChecked(MyUtils.isBugtagsEnabled(mActivity));
        clvIsBugtags.getCbCheck().setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches write the flag and the option value and also call Bugtags, so the
                // stored options and the live SDK state change together: 2 when on, 0 when off.
                if (isChecked) {
                    SharedPreferencesUtil.writeBoolean(mActivity, "KEY_IS_BUGTAGS",
                            true);
                    SharedPreferencesUtil.writeInt(getActivity(), "BUGTAGS_OPTIONS", 2);
                    Bugtags.setInvocationEvent(2);
                    ToastUtil.showToast("您已开启测试人员选项(悬浮球)");
                    LogUtil.logWarnTagged("test=","testCompileTime");
                } else {
                    SharedPreferencesUtil.writeBoolean(mActivity, "KEY_IS_BUGTAGS",
                            false);
                    SharedPreferencesUtil.writeInt(getActivity(), "BUGTAGS_OPTIONS", 0);
                    Bugtags.setInvocationEvent(0);
                    ToastUtil.showToast("您已关闭测试人员选项");
                }
            }
        });
        clvIsLog.getCbCheck().setChecked(MyUtils.isLogEnabled(mActivity));
        clvIsLog.getCbCheck().setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the preference is written; unlike the Bugtags toggle, nothing here applies
                // the change to a running component.
                SharedPreferencesUtil.writeBoolean(mActivity, "KEY_IS_LOG", isChecked);
            }
        });
        clvIsPush.getCbCheck().setChecked(MyUtils.isPushEnabled(mActivity));
        clvIsPush.getCbCheck().setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.writeBoolean(mActivity, "KEY_IS_PUSH", isChecked);
            }
        });
        clvIsMock.getCbCheck().setChecked(MyUtils.isMockEnabled());
        clvIsMock.getCbCheck().setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.writeBoolean(mActivity, "KEY_IS_MOCK", isChecked);
            }
        });
        // The version code is turned into a String by appending "", so both format arguments are
        // strings.
        slvVersion.setTextContent(getString(R.string.take_format, MyUtils.getVersionName
                (getActivity()), MyUtils.getVersionCode(getActivity()) + ""));
        slvReleaseDate.setTextContent("2020-10-21 16:37:34");
        slvReleaseType.setTextContent("sample     release");
        slvSignOut.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sign-out closes every activity tracked by AppManager and clears the login flag
                // before the login screen starts.
                AppManager.getInstance().finishAllActivity();
                mCurrentUser.setLogin(false);
                startActivity(new Intent(mActivity, LoginActivity.class));
            }
        });
        slvWeb.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or null input is ignored. Otherwise the typed text is loaded as a URL with
                // a loading dialog, using request code 0, which onActivityResult does not handle.
                showDialog(BaseEditDialogFragment.newInstance("", R.string.test_web_description).setCallBack(new BaseEditDialogFragment.CallBack() {
                    @Override
                    public void onTextConfirmed(String outPut) {
                        if(!MyStringUtil.isEmptyOrNullText(outPut)){
                            BaseVolleyActivity.newInstance(TestFragment.this,SimpleWebViewActivity.class,new SimpleWebViewParams().setTitle("测试网页").setUrl(outPut).setLoadUrl(true).setShowLoadingDialog(true),0);
                        }
                    }
                }));
            }
        });
        slvWebVideo.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(BaseEditDialogFragment.newInstance("", R.string.test_web_description).setCallBack(new BaseEditDialogFragment.CallBack() {
                    @Override
                    public void onTextConfirmed(String outPut) {
                        if(!MyStringUtil.isEmptyOrNullText(outPut)){
                            // Same input rule as the web test, but the text goes to the video
                            // player through paramsWithRemark.
                            BaseVolleyActivity.newInstance(TestFragment.this,PlayVideoActivity.class,PlayVideoFragment.paramsWithRemark(outPut),0);
                        }
                    }
                }));
            }
        });
        slvHandWriting.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseVolleyActivity.newInstance(TestFragment.this,HandWritingTestActivity.class,null,0);
            }
        });
        tvTestFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes are compared trimmed and case-insensitively, so " #.JBD " selects the
                // first branch. Each toggle stores and returns the new value, which is used right
                // away for the row visibility or the toast text.
                showDialog(BaseEditDialogFragment.newInstance("", R.string.function_code).setCallBack(new BaseEditDialogFragment.CallBack() {
                    @Override
                    public void onTextConfirmed(String outPut) {
                        if(MyStringUtil.equalsTrimmedIgnoreCase("#.jbd",outPut)){
                            boolean autoGeneratingEnable = SharedPreferencesUtil.toggleBoolean(mActivity,"KEY_GENERATE_OVER_TIME_BILL");
                            slvBatchOver.setVisibility(autoGeneratingEnable?View.VISIBLE:View.GONE);
                            ToastUtil.showToast("自动生成加班单");
                        }else if(MyStringUtil.equalsTrimmedIgnoreCase("#.wzwt",outPut)){
                            boolean locationAdjustEnable = SharedPreferencesUtil.toggleBoolean(mActivity,"KEY_LOCATION_ADJUST");
                            ToastUtil.showToast("位置微调" + (locationAdjustEnable ? "已开启" : "已关闭"));
                        }else{
                            ToastUtil.showToast("未找到功能代码");
                        }
                    }
                }));
            }
        });
        slvDialog.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a network-backed tree dialog that loads the "oaBuyPurpose" tree for the
                // current member; the chosen node is only shown as a toast.
                showDialog(BaseNetworkNewDialogFragment.newInstance(new ZTreeNodeParams("oaBuyPurpose", mCurrentUser.getMemberCode()), new ZTreeNodeDialogFragment().setCallBack(new BaseNetworkNewDialogFragment.Callback<ZTreeNode>() {

                    @Override
                    public void select(ZTreeNode zTreeNode) {
                        ToastUtil.showToast(zTreeNode.getName());
                    }
                })));
            }
        });
        slvCustomer.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's current text is the search keyword; a blank text makes
                // searchCompanyInfo return before any request.
                String companyName = slvCustomer.getTextContent();
                searchCompanyInfo(companyName);

            }
        });
        mSlvBusinessRecord.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseParams params = BusinessRecordListActivity.projectParams("工程竣工","resultGCYSD",false,null,null,false);
                BaseVolleyActivity.newInstance(mActivity, BusinessRecordListActivity.class, params, 0);
            }
        });
    }

    /**
     * Looks up a company by name on a public search page and opens the first company page it finds
     * in a web view.
     */
    private void searchCompanyInfo(String keyword) {
        if(MyStringUtil.isEmptyOrNullText(keyword)){
            return;
        }
        // The progress indicator is shown only after the blank-keyword check, so a blank keyword
        // shows nothing.
        MyUtils.showProgressDefault(mActivity);
        String url = null;
        try {
            // The keyword is URL-encoded as UTF-8 so spaces and non-ASCII names survive in the
            // query string; the encoding failure branch returns without a request.
            url = "https://www.tianyancha.com/search?key=" + URLEncoder.encode(keyword,"UTF-8") + "&checkFrom=searchBox";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
        mActivity.volleyGet(url, null, new VolleyResponse() {

            @Override
            public void onVolleyResponse(String result) {
                // The page HTML is scanned for the first company-page link. For text such as
                // href="…/company/42" class, the start is the link prefix and the end is the next
                // double quote, so the extracted URL is …/company/42.
                int start = result.indexOf("https://www.tianyancha.com/company/");
                // no matching company in the search result
                if (start < 0) {
                    return;
                }
                // substring from start to the full length is the remainder of the page from the
                // link onward; the closing quote is searched only within that remainder.
                String url = result.substring(start,result.length());
                int end = url.indexOf("\"");
                // With no closing quote the link cannot be delimited, so nothing is opened.
                if (end < 0) {
                    return;
                }
                url = url.substring(0,end);
                BaseVolleyActivity.newInstance(TestFragment.this,SimpleWebViewActivity.class,new SimpleWebViewParams().setTitle("客户信息").setUrl(url).setLoadUrl(true).setShowLoadingDialog(true),0);
            }

            // Network errors are ignored; no toast or retry happens.
            @Override
            public void onVolleyError(VolleyError error) {

            }
        });

    }

    /**
     * Builds the tree picker parameters for project types. The root item is an empty node, nodes
     * link via id and pid and show name, and the server call adds memberCode, dictFlag and type.
     */
    private void selectProjectType() {
        SimpleTreeListParams params = new SimpleTreeListParams();
        ZTreeNode zTreeNode = new ZTreeNode();
        zTreeNode.setName("");
        zTreeNode.setId("");
        params.setItem(zTreeNode);
        params.setChildField("id");
        params.setParentField("pid");
        params.setTitleField("name");
        params.setTitle("选择项目类型");
        params.setClassOriginal(ZTreeNodeListOriginal.class);
        params.setUrl("/ZTree/TreeNodeData/getProjectCodeTree.ht");
        // Select type 1 is set only for this picker; the department picker leaves it at its
        // default.
        params.setSelectType(1);
        params.setParamsNotEmpty(new ParamsNotEmpty().putParam("memberCode", CurrentUser
                .newInstance(mActivity).getMemberCode())
                .putParam("dictFlag", "projectKindCode")
                .putParam("type", "mobile"));
        // Request code 1 maps to the branch that shows the picked path's full name rather than
        // just the node name.
        BaseVolleyActivity.newInstance(TestFragment.this, ZTreeListActivity.class, params, 1);
    }

    /**
     * Region picking uses the address picker's own defaults; request code 3 maps to the branch
     * that reads a SysDistrict back.
     */
    private void selectRegion() {
        BaseVolleyActivity.newInstance(this, AddressTreeListActivity.class,
                AddressTreeListActivity.defaultParams(), 3);
    }

    /**
     * Department picker. Unlike the project-type picker, its root node is preset with a fixed name
     * and id, and each row also shows extParam2 as content text.
     */
    private void selectDept() {
        SimpleTreeListParams params = new SimpleTreeListParams();
        ZTreeNode zTreeNode = new ZTreeNode();
        zTreeNode.setName("示例单位");
        zTreeNode.setId("100014");
        params.setItem(zTreeNode);
        params.setChildField("id");
        params.setParentField("pid");
        params.setTitleField("name");
        params.setContentField("extParam2");
        params.setTitle("选择部门");
        params.setClassOriginal(ZTreeNodeListOriginal.class);
        params.setUrl("/ZTree/TreeNodeData/getAllDeptTree.ht");
        params.setParamsNotEmpty(new ParamsNotEmpty().putParam("memberCode", CurrentUser
                .newInstance(mActivity).getMemberCode()).putParam
                ("type",
                "mobile"));
        // Request code 2 maps to the branch that shows the picked node's name.
        BaseVolleyActivity.newInstance(this, ZTreeListActivity.class, params, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 8 is handled before the RESULT_OK guard because the image grid reports its
        // result with RESULT_CODE_ITEMS, not RESULT_OK. Placed below that guard, this branch would
        // never run.
        if(requestCode == 8 && resultCode == ImageGridActivity.RESULT_CODE_ITEMS){
            if(data != null){
                ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
                ToastUtil.showToast("images="+images.size());
            }else{
                ToastUtil.showToast("noData");
            }
        }
        // Every branch below needs RESULT_OK; a cancelled picker leaves the row text unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            // Each picker returns its params object under EXTRA_PARAMS, and the picked item is
            // read back from it.
            SimpleTreeListParams params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
            ZTreeNode zTreeNode = (ZTreeNode) params.getItem();
            slvProjectTypeTest.setTextContent(params.getFullName());
        }
        if (requestCode == 2) {
            SimpleTreeListParams params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
            ZTreeNode item = (ZTreeNode) params.getItem();
            slvDeptTest.setTextContent(item.getName());
        }
        if (requestCode == 3) {
            SimpleTreeListParams params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
            // The region picker's item is a SysDistrict, not a ZTreeNode, so this branch casts
            // differently.
            SysDistrict item = (SysDistrict) params.getItem();
            slvRegionTest.setTextContent(item.getDistrictName());
        }
        if (requestCode == 6) {
            BaseParams params = (BaseParams) data.getSerializableExtra(EXTRA_PARAMS);
            slvFunction.setTextContent(params.getTitle());
        }
        // No data is read for code 5; the server URL is simply re-read because the network dialog
        // may have changed it.
        if (requestCode == 5) {
            slvPath.setTextContent(ApiConst.getMainUrl());
        }
    }

    /**
     * Restart closes every tracked activity and starts again from the splash screen, so startup
     * runs again with the current settings.
     */
    private void restartApp() {
        AppManager.getInstance().finishAllActivity();
        startActivity(new Intent(mActivity, SplashActivity.class));
    }

    /**
     * Shows the saved account names and switches the current user's name and password to the one
     * picked.
     */
    private void showAccountDialog(final LinkedHashMap<String, String> nameMap) {
        if (nameMap == null || nameMap.size() == 0) {
            return;
        }
        final List<String> items = new ArrayList<>(nameMap.keySet());
        // Names are sorted by plain String order, which is case-sensitive: "Bob" comes before
        // "alice" because uppercase letters sort first.
        Collections.sort(items, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.compareTo(rhs);
            }
        });
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Select One Name:");
        // The adapter uses the platform single-choice row layout; the list itself comes from the
        // sorted names.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity, android.R.layout
                .select_dialog_singlechoice);
        adapter.addAll(items);
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The password is looked up by the chosen name in the same map. Only the stored
                // credentials and the row change; no new login is done here.
                String strName = adapter.getItem(i);
                mCurrentUser.setName(strName);
                mCurrentUser.setPassword(nameMap.get(strName));
                slvAccount.setTextContent(strName);
            }
        });
        builder.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Item id 7 is the launch shortcut, titled with the saved launch name or a default label,
        // and it stays visible in the action bar.
        MenuItem item = menu.add(Menu.NONE, 7, Menu.NONE, SharedPreferencesUtil
                .readString(mActivity, "KEY_LAUNCH_NAME", "上次菜单"));

        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // The delete and clear items both use id 0 and handle clicks with their own listeners, so
        // onOptionsItemSelected only needs to check id 7.
        MenuItem menuDelete = menu.add(Menu.NONE, 0, Menu.NONE,"删除当前账户");
        MenuItem menuClear = menu.add(Menu.NONE, 0, Menu.NONE,"清空所有账户");
        menuDelete.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showDialog(BaseConfirmDialogFragment.newInstance("删除当前账户").setCallBack(new BaseConfirmDialogFragment.CallBack() {
                    @Override
                    public void select() {
                        // Only the current user's entry is removed from the saved names, then the
                        // credentials and login flag are cleared and the login screen starts.
                        MyUtils.removeNameEntry(mCurrentUser.getName());
                        mCurrentUser.setName("");
                        mCurrentUser.setPassword("");
                        AppManager.getInstance().finishAllActivity();
                        mCurrentUser.setLogin(false);
                        startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                    @Override
                    public void selectCancle() {
                    }
                }));
                // Returning true consumes the click, so the click listener handles it and
                // onOptionsItemSelected is not called for it.
                return true;
            }
        });
        menuClear.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showDialog(BaseConfirmDialogFragment.newInstance("清空所有账户").setCallBack(new BaseConfirmDialogFragment.CallBack() {
                    @Override
                    public void select() {
                        // The whole saved-names store is removed, not just the current entry; the
                        // rest matches the delete action.
                        MyUtils.deleteNameFile();
                        mCurrentUser.setName("");
                        mCurrentUser.setPassword("");
                        AppManager.getInstance().finishAllActivity();
                        mCurrentUser.setLogin(false);
                        startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                    @Override
                    public void selectCancle() {
                    }
                }));
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The shortcut replays the stored launch code and name; with nothing stored the code reads
        // as 0 and saveLaunchMenu does nothing.
        if (item.getItemId() == 7) {
            saveLaunchMenu(SharedPreferencesUtil.readInt(mActivity, "KEY_LAUNCH_CODE",
                    0), SharedPreferencesUtil.readString(mActivity, "KEY_LAUNCH_NAME", ""));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves a launch menu and opens it at once. Code 0 means no menu, so the method returns
     * without writing or navigating.
     */
    private void saveLaunchMenu(int menuCode, String menuName) {
        if (menuCode == 0) {
            return;
        }
        SharedPreferencesUtil.writeString(mActivity, "KEY_LAUNCH_NAME", menuName);
        SharedPreferencesUtil.writeInt(mActivity, "KEY_LAUNCH_CODE", menuCode);
        // The menu code is passed as a String; for code 12 the GuideMenu gets "12" together with
        // the fixed "wholeClass" value.
        GuideMenu guideMenu = new GuideMenu("wholeClass", menuCode + "");
        ConfigUtil.openMenu(mActivity, guideMenu);
        // The host activity is finished after opening the menu, so the settings screen does not
        // stay on the back stack.
        mActivity.finish();
    }
}
