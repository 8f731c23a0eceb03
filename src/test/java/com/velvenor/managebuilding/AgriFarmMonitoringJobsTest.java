package com.velvenor.managebuilding;

import static com.velvenor.managebuilding.TasksWorkflowJobsTest.openRow;
import static com.velvenor.managebuilding.TasksWorkflowJobsTest.post;
import static com.velvenor.managebuilding.TasksWorkflowJobsTest.shows;
import static com.velvenor.managebuilding.TasksWorkflowJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.VideoView;

import com.velvenor.managebuilding.entity.PayWay;
import com.velvenor.managebuilding.ui.CPlayerActivity;
import com.velvenor.managebuilding.ui.PayAndBackActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The jobs of part agri-farm-monitoring, each opened from its home-menu code against the stand-in. */
public class AgriFarmMonitoringJobsTest extends AppTestBase {
    static final String WJ = "/velvenorUI/intelligentFarmbyWJ/standard/";

    static Activity listShows(int code, String path, String... kv) {
        post(path, kv);
        Activity a = openJob(code);
        assertTrue(code + " shows " + kv[1], shows(a, kv[1]));
        return a;
    }

    /** The screen the given one starts, once it has started it. */
    static Activity started(Activity from) {
        Activity[] a = new Activity[1];
        assertTrue(idleUntil(() -> (a[0] = next(from)) != null, 10000));
        return a[0];
    }

    @Test
    public void agriMachineryService() {
        listShows(2002, WJ + "knowledgeMessageManage/wJERPOEnterpriseforumMain/save.ht", "topicTitle", "农机维修求助");
    }

    @Test
    public void callService() {
        listShows(2001, WJ + "deviceMaintenanceManager/bookOrderInfo/appSave.ht", "bookWordDesc", "预约收割小麦");
    }

    @Test
    public void circles() {
        listShows(2017, WJ + "knowledgeMessageManage/circle/addCircle.ht", "circlename", "种粮大户圈");
    }

    @Test
    public void collections() {
        listShows(2016, WJ + "knowledgeMessageManage/myCollect/addToMyCollect.ht", "collecttypename", "病虫害防治");
    }

    @Test
    public void discover() {
        listShows(2008, WJ + "inExpManage/Cconfigintroduct/save.ht", "discoverIntroduction", "春耕补贴政策");
    }

    @Test
    public void droneDevices() {
        listShows(2025, "/velvenorUI/equipmentAssetManagement/standard/baseManage/rDeviceList/save.ht", "deviceName", "植保无人机甲");
    }

    @Test
    public void farmAdoption() {
        listShows(2006, WJ + "inExpManage/Cconfiggroom/save.ht", "groomplatform", "果园认养", "groomtype", "22");
    }

    @Test
    public void fieldWorkTasks() {
        listShows(2011, WJ + "deviceMaintenanceManager/localeWorkQueryCount/saveOne.ht", "joinStaffName", "王农机手");
    }

    @Test
    public void onlineEquipmentLeasing() {
        listShows(2009, WJ + "baseManage/leaseMainList/appSave.ht", "leaseText", "租赁旋耕机");
    }

    static final String ORDERS = WJ + "deviceMaintenanceManager/bookOrderInfo/";

    /** Opens the order row of the order-taking list and confirms the accept dialog with the remark. */
    static Activity accept(String desc, String remark, String deposit) {
        Activity detail = openRow(listShows(2012, ORDERS + "appSave.ht", "bookWordDesc", desc, "bookWorkDate", "2026-12-01 08:00:00", "bookDeposit", deposit), desc);
        shadowOf(detail).clickMenuItem(R.id.menuItem_ok);
        ShadowAlertDialog d = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        ((EditText) d.getView()).setText(remark);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return detail;
    }

    @Test
    public void orderTakingService() {
        Activity detail = accept("待接的播种单", "明早到场", "0");
        assertTrue(idleUntil(detail::isFinishing, 10000));
        assertTrue(post(ORDERS + "getListByOrg.ht").contains("明早到场"));
    }

    @Test
    public void orderWithDepositIsPaidFirstAndTheUnpaidStandInLeavesItOpen() {
        Activity detail = accept("押金单", "押金备注", "50");
        Activity pay = started(detail);
        assertEquals(PayAndBackActivity.class, pay.getClass());
        assertTrue(shows(pay, "50"));
        android.support.v4.app.Fragment f = ((FragmentActivity) pay).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        f.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("com.velvenor.intelligentFarmbyWJ.base.BaseArrayDialogFragment.EXTRA_VALUE", new PayWay(pay.getString(R.string.cash), "1")));
        f.onActivityResult(3, Activity.RESULT_OK, null); // confirmed: online payment, the stand-in gives no prepay order
        assertTrue(toast(pay.getString(R.string.weixinOrder_request) + pay.getString(R.string.data_error)));
        assertFalse(pay.isFinishing());
        assertFalse(post(ORDERS + "getListByOrg.ht").contains("押金备注"));
    }

    @Test
    public void paymentCenter() {
        listShows(2014, WJ + "deviceMaintenanceManager/payMoneyLog/v280_appSave.ht", "bookOrderNo", "PAY-2014");
    }

    @Test
    public void plotLibrary() {
        listShows(2013, WJ + "baseManage/plotmappinginformation/save.ht", "wplotDepict", "东岗三号地");
    }

    @Test
    public void userContracts() {
        listShows(2023, WJ + "dealerUserSealContract/dealerUserSealContract/appSave.ht", "contractName", "农机租赁合同");
    }

    @Test
    public void userPaymentCenter() {
        listShows(2026, WJ + "deviceMaintenanceManager/payMoneyLog/v280_appSave.ht", "bookOrderNo", "PAY-2026");
    }

    @Test
    public void videoMonitoringCenter() {
        Activity list = listShows(93, "/velvenorUI/projectManagement/standard/nvr/rNvrIfo/save.ht", "nvrName", "大棚一号摄像头",
                "nvrManu", "51SEE-001", "nvrIp", "http://10.0.0.1:8000", "informTypeCode", "KKMonitor");
        TasksWorkflowJobsTest.clickRow(list, "大棚一号摄像头");
        Activity player = started(list);
        assertEquals(CPlayerActivity.class, player.getClass());
        assertTrue(shows(player, "文件打开失败")); // the player stand-in has no stream
    }

    @Test
    public void grainCard() {
        Activity a = openJob(2021);
        assertTrue(toast("未绑定储粮卡"));
        ((EditText) a.findViewById(R.id.et_card_number)).setText("6222001");
        ((EditText) a.findViewById(R.id.et_password)).setText("123456");
        shadowOf(a).clickMenuItem(1); // bind
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> post(WJ + "baseManage/liangshiBankinfo/getCardNumByUser.ht").contains("6222001"), 10000));
        Activity again = openJob(2021); // the bound card is filled in and queried
        assertTrue(idleUntil(() -> "6222001".equals(((EditText) again.findViewById(R.id.et_card_number)).getText().toString()), 10000));
    }

    @Test
    public void introVideo() {
        Activity a = openJob(2018);
        VideoView v = a.findViewById(R.id.videoView);
        assertTrue(shadowOf(v).getVideoURIString().endsWith("WeiJiaIntroduction.mp4"));
        shadowOf(v).getOnErrorListener().onError(null, 1, 0); // no media player behind the view
        assertTrue(toast("播放出错"));
        assertTrue(a.isFinishing());
    }
}
