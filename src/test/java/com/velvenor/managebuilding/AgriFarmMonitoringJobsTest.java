/*
 * Drives each agri-farm job of the app through Robolectric against a local test server. Each test
 * first posts records to server endpoints, opens the job by its home-menu code, then acts on
 * views, menus, dialogs and activity results. It checks what the screens show, which toasts appear
 * and what the server returns afterwards. Posting, opening, waiting and text lookup come from
 * inherited helpers and TasksWorkflowJobsTest. listShows and accept bundle a post, an open and a
 * first check, and started waits for the next activity.
 */
package com.velvenor.managebuilding;

import static com.velvenor.managebuilding.TasksWorkflowJobsTest.lists;
import static com.velvenor.managebuilding.TasksWorkflowJobsTest.openRow;
import static com.velvenor.managebuilding.TasksWorkflowJobsTest.pageRows;
import static com.velvenor.managebuilding.TasksWorkflowJobsTest.post;
import static com.velvenor.managebuilding.TasksWorkflowJobsTest.shows;
import static com.velvenor.managebuilding.TasksWorkflowJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;
import android.widget.WrapperListAdapter;

import com.velvenor.managebuilding.adapter.ReceviceOrderLogAdapter;
import com.velvenor.managebuilding.entity.DataStatus;
import com.velvenor.managebuilding.entity.PayWay;
import com.velvenor.managebuilding.ui.AgriculturalForumMyReplyListFragment;
import com.velvenor.managebuilding.ui.CPlayerActivity;
import com.velvenor.managebuilding.ui.PayAndBackActivity;
import com.velvenor.managebuilding.ui.PayCenterActivity;
import com.velvenor.managebuilding.widget.RbLineViewNew;
import com.velvenor.managebuilding.widget.SingleLineView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The jobs of part agri-farm-monitoring, each opened from its home-menu code against the stand-in. */
public class AgriFarmMonitoringJobsTest extends AppTestBase {
    /**
     * Path prefix shared by the farm endpoints; DEVICES is the device-list endpoint group used by
     * the drone test.
     */
    static final String WJ = "/velvenorUI/intelligentFarmbyWJ/standard/";
    static final String DEVICES = "/velvenorUI/equipmentAssetManagement/standard/baseManage/rDeviceList/";

    /**
     * kv must hold at least two entries, because its second entry, the first value, is the text
     * checked on screen.
     */
    static Activity listShows(int code, String path, String... kv) {
        post(path, kv);
        Activity a = openJob(code);
        assertTrue(code + " shows " + kv[1], shows(a, kv[1]));
        return a;
    }

    /** The screen the given one starts, once it has started it. */
    static Activity started(Activity from) {
        // The array cell lets the lambda store the activity it finds, since a lambda can only
        // capture effectively final locals. The test fails unless next(from) returns one within 10
        // seconds.
        Activity[] a = new Activity[1];
        assertTrue(idleUntil(() -> (a[0] = next(from)) != null, 10000));
        return a[0];
    }

    @Test
    public void agriMachineryService() {
        String forum = WJ + "knowledgeMessageManage/";
        // Each topic id is read from the save response's JSON, and each answer is tied to its
        // topic through mainId.
        String repair = com.google.gson.JsonParser.parseString(post(forum + "wJERPOEnterpriseforumMain/save.ht", "topicTitle", "农机维修求助")).getAsJsonObject().get("id").getAsString();
        post(forum + "wJERPOEnterpriseforumSub/save.ht", "mainId", repair, "discussContents", "换个火花塞");
        String sowing = com.google.gson.JsonParser.parseString(post(forum + "wJERPOEnterpriseforumMain/save.ht", "topicTitle", "播种机漏播")).getAsJsonObject().get("id").getAsString();
        // A reply saved under staff A002, which the user's answer list must leave out, as checked
        // below.
        post(forum + "wJERPOEnterpriseforumSub/save.ht", "mainId", sowing, "discussContents", "张三来答", "regStaffId", "A002");
        // A topic raised by A002 that names A001 as remindJobNo; the user's own topic list must
        // not include it.
        post(forum + "wJERPOEnterpriseforumMain/save.ht", "topicTitle", "张三问专家", "regStaffId", "A002", "remindJobNo", "A001");
        Activity home = openJob(2002);
        assertTrue(shows(home, "农机维修求助"));
        assertTrue(texts(home.getWindow().getDecorView()).contains("回复数\n1")); // the topic row titles its reply count
        // The count loads asynchronously, so the test waits up to 5 seconds for the exact label.
        assertTrue(idleUntil(() -> ((android.widget.TextView) home.findViewById(R.id.tv_needMyPostCount)).getText().toString().equals("我的帖子(1)"), 5000)); // the user's one answer
        // 我的帖子 → 我的回答 lists the user's own answers, and an answer's row opens the topic it answers with its answers
        home.findViewById(R.id.tv_needMyPostCount).performClick();
        Activity pager = started(home);
        ListView answers = null;
        // The pager's list fragments are found by class among all support fragments rather than by
        // id.
        for (android.support.v4.app.Fragment f : ((FragmentActivity) pager).getSupportFragmentManager().getFragments()) {
            if (f instanceof AgriculturalForumMyReplyListFragment) answers = ((AgriculturalForumMyReplyListFragment) f).getListView();
        }
        ListView mine = null; // 我的问题 lists the user's own topics, not 张三's asking the user
        for (android.support.v4.app.Fragment f : ((FragmentActivity) pager).getSupportFragmentManager().getFragments())
            if (f instanceof com.velvenor.managebuilding.ui.AgriculturalForumListFragment) mine = ((com.velvenor.managebuilding.ui.AgriculturalForumListFragment) f).getListView();
        assertTrue(rowReading(mine, "农机维修求助") != null && !texts(mine).contains("张三问专家"));
        android.view.View row = rowReading(answers, "换个火花塞");
        assertFalse(texts(answers).contains("张三来答"));
        // Passing the row and its own list position imitates a tap on that answer.
        answers.performItemClick(row, answers.getPositionForView(row), 0);
        Activity topic = started(pager);
        // The opened screen must hold this answer and not the other topic's title, which shows the
        // right topic opened.
        assertTrue(shows(topic, "换个火花塞") && !texts(topic.getWindow().getDecorView()).contains("播种机漏播"));
    }

    /** 添加好友's search row is a list header: a tap on it beside the input does nothing; a found user's row asks to add him. */
    @Test
    public void addFriendSearchRowTap() {
        Activity home = openJob(2002);
        home.findViewById(R.id.tv_MyFriends).performClick();
        Activity friends = started(home);
        shadowOf(friends).clickMenuItem(R.id.action_find_firend);
        Activity add = started(friends);
        ListView list = first(add.getWindow().getDecorView(), ListView.class);
        // A condition that never holds makes this a 300 ms idle wait, letting pending loads
        // settle; the result is ignored.
        idleUntil(() -> false, 300);
        list.performItemClick(list.getChildAt(1), 1, 0); // the search row (after the pull header)
        ((EditText) add.findViewById(R.id.accountInput)).setText("zhangsan");
        add.findViewById(R.id.btSearch).performClick();
        android.view.View row = rowReading(list, "张三");
        list.performItemClick(row, list.getPositionForView(row), 0);
        // The add-friend confirmation must appear within 5 seconds.
        assertTrue(dialogShowing("是否确定添加为好友?", 5000) != null);
    }

    @Test
    public void callService() {
        // With a deposit of 0, accepting finishes the detail screen without a payment step, unlike
        // the deposit test below.
        assertTrue(idleUntil(accept("预约收割小麦", "明早到场", "0")::isFinishing, 10000));
        Activity pager = openRow(openJob(2001), "预约收割小麦"); // 2012's accept left a receive log in its 接单记录
        assertTrue(idleUntil(() -> pageRows(pager, ReceviceOrderLogAdapter.class).contains("确认接单"), 10000));
        for (ListView l : lists(pager.getWindow().getDecorView(), new ArrayList<>())) {
            // A ListView with headers wraps its adapter, so the wrapped adapter is taken out
            // before the type check.
            ListAdapter ad = l.getAdapter() instanceof WrapperListAdapter ? ((WrapperListAdapter) l.getAdapter()).getWrappedAdapter() : l.getAdapter();
            // The first log row is built straight from the adapter and its confirm button clicked;
            // the next wait expects the log to read 已确认.
            if (ad instanceof ReceviceOrderLogAdapter) ad.getView(0, null, l).findViewById(R.id.tvConfirmOrder).performClick(); // the log's button
        }
        assertTrue(idleUntil(() -> pageRows(pager, ReceviceOrderLogAdapter.class).contains("已确认"), 10000));
    }

    @Test
    public void circles() {
        Activity a = openJob(2017);
        shadowOf(a).clickMenuItem(R.id.action_add_circle);
        // Waits up to 5 seconds for a dialog that contains the circle-name field.
        Dialog d = dialog(x -> x.findViewById(R.id.et_circle_name) != null, 5000);
        ((EditText) d.findViewById(R.id.et_circle_name)).setText("种粮大户圈");
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(shows(a, "种粮大户圈")); // the name the add dialog posts is the one the list shows
        // The greedy leading .* makes the regex take the last "id" of word characters on the line;
        // if nothing matches, the whole response is kept.
        String circle = post(WJ + "knowledgeMessageManage/circle/getMyAddCircle.ht", "jobno", "A001").replaceAll(".*\"id\":\"(\\w+)\".*", "$1");
        // Adds staff A002 to the new circle, so its member list has an entry to show.
        post(WJ + "knowledgeMessageManage/circleExt/addToCircle.ht", "jobNo", "A002", "mainId", circle);
        Activity members = openRow(a, "种粮大户圈");
        assertTrue(shows(members, "张三")); // the circle's member list names the member added
        first(members.getWindow().getDecorView(), android.support.v4.view.ViewPager.class).setCurrentItem(1); // 成员, whose menu quits
        shadowOf(members).clickMenuItem(R.id.action_edit_cycle);
        ((AlertDialog) dialogShowing("是否确认退出此圈子", 5000)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(toast("提交失败") && !members.isFinishing()); // admin made the circle but is none of its members
    }

    static final String COLLECT = WJ + "knowledgeMessageManage/myCollect/";

    @Test
    public void collections() {
        post(COLLECT + "addToMyCollect.ht", "collecttypename", "病虫害防治", "collecttypecode", "BCH", "jobno", "A001");
        Activity types = listShows(2016, COLLECT + "addToMyCollect.ht", "collecttypename", "病虫害防治", "collecttypecode", "BCH", "jobno", "A001");
        // split with limit -1 keeps trailing empty pieces, so n occurrences give n + 1 pieces; 2
        // means the name is on screen exactly once.
        assertEquals(2, TasksWorkflowJobsTest.rows(types.getWindow().getDecorView()).split("病虫害防治", -1).length); // collected twice, listed once
        post(WJ + "knowledgeMessageManage/wJERPOEnterpriseforumMain/save.ht", "topicTitle", "防治蚜虫", "topicKindCode", "BCH");
        post(WJ + "knowledgeMessageManage/wJERPOEnterpriseforumMain/save.ht", "topicTitle", "旋耕机保养", "topicKindCode", "NJ");
        Activity topics = openRow(types, "病虫害防治");
        assertTrue(shows(topics, "防治蚜虫")); // the topics of the collected type
        assertFalse(TasksWorkflowJobsTest.rows(topics.getWindow().getDecorView()).contains("旋耕机保养"));
        // The uncollect item is looked up by id in the topic screen's options menu, then clicked
        // by that id.
        MenuItem cancel = shadowOf(topics).getOptionsMenu().findItem(R.id.menu_item_uncollect); // the collected type's menu cancels
        shadowOf(topics).clickMenuItem(cancel.getItemId());
        assertTrue(toast("取消收藏成功"));
        assertTrue(topics.isFinishing());
        // Both copies of the collected type are gone from the server after one cancel.
        assertFalse(post(COLLECT + "showMyCollectType.ht").contains("病虫害防治"));
    }

    /** A collected type's topic list that first came empty shows the topics a reload brings. */
    @Test
    public void collectedTypeTopicsShowAfterAnEmptyLoad() {
        post(COLLECT + "addToMyCollect.ht", "collecttypename", "病虫害防治", "collecttypecode", "BCH", "jobno", "A001");
        Activity topics = openRow(openJob(2016), "病虫害防治");
        com.velvenor.managebuilding.ui.AgriculturalForumListFragment list = null;
        for (android.support.v4.app.Fragment f : ((FragmentActivity) topics).getSupportFragmentManager().getFragments())
            if (f instanceof com.velvenor.managebuilding.ui.AgriculturalForumListFragment) list = (com.velvenor.managebuilding.ui.AgriculturalForumListFragment) f;
        ListView rows = list.getListView();
        // An adapter that is set while the list is not shown means the first load came back empty.
        assertTrue(idleUntil(() -> rows.getAdapter() != null && !rows.isShown(), 10000)); // none of the type yet
        post(WJ + "knowledgeMessageManage/wJERPOEnterpriseforumMain/save.ht", "topicTitle", "防治蚜虫", "topicKindCode", "BCH");
        // Reloads from the first page directly on the fragment, after the matching topic was
        // saved.
        list.refreshFromTop();
        assertTrue(shows(topics, "防治蚜虫"));
    }

    @Test
    public void discover() {
        listShows(2008, WJ + "inExpManage/Cconfigintroduct/save.ht", "discoverIntroduction", "春耕补贴政策");
    }

    @Test
    public void droneDevices() throws Exception {
        // Saves a device, opens job 2025, checks its row, and opens the device detail in one
        // chain.
        Activity detail = openRow(listShows(2025, DEVICES + "save.ht", "deviceName", "植保无人机甲"), "植保无人机甲");
        detail.findViewById(R.id.ivPicture_fragment_device_detail_body).performClick(); // the registrant replaces the picture
        // Any dialog counts: each poll asks dialog for a match with a 100 ms wait, inside a 5
        // second loop.
        assertTrue(idleUntil(() -> dialog(d -> true, 100) != null, 5000));
        java.io.File photo = java.io.File.createTempFile("drone", ".jpg");
        // A three-byte .jpg temporary file is enough, because only its path goes into the result
        // extras handed to the detail fragment.
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ((FragmentActivity) detail).getSupportFragmentManager().findFragmentById(R.id.fragment_container).onActivityResult(0, Activity.RESULT_OK,
                new Intent().putExtra("com.velvenor.managebuilding.ui.EXTRA_ABSOLUTEPATH", photo.getPath()).putExtra("com.velvenor.managebuilding.ui.EXTRA_RESULT", photo.getPath()));
        assertTrue(toast("上传图片成功"));
        // The greedy leading .* with (?s) crosses lines and keeps the last numeric "id" value in
        // the list response.
        String id = post(DEVICES + "appGetList.ht").replaceFirst("(?s).*\"id\":\"(\\d+)\".*", "$1");
        // The stored path must sit under upload/ and end in "drone", any digits, then ".jpg";
        // createTempFile puts a random number between prefix and suffix.
        assertTrue(post(DEVICES + "appGetInfo.ht", "id", id).matches("(?s).*\"picturePath\":\"upload/[^\"]+/drone\\d*\\.jpg\".*")); // the detail's picture
        Activity list = openJob(2025);
        assertTrue(shows(list, "植保无人机甲"));
        Activity again = openRow(list, "植保无人机甲"); // the detail loads its picture and fields
        // The detail loads asynchronously; its name row must show the saved name within 5 seconds.
        assertTrue(idleUntil(() -> "植保无人机甲".equals(((SingleLineView) again.findViewById(R.id.tvDeviceName_fragment_device_detail_searchbody)).getTextContent()), 5000));
    }

    @Test
    public void farmAdoption() {
        // A groom record of type 11, which the adoption job, listing the type 22 record saved
        // next, must not show.
        post(WJ + "inExpManage/Cconfiggroom/save.ht", "groomplatform", "化肥批发", "groomtype", "11"); // farm-input trade (2007)
        Activity a = listShows(2006, WJ + "inExpManage/Cconfiggroom/save.ht", "groomplatform", "果园认养", "groomtype", "22");
        assertFalse(TasksWorkflowJobsTest.rows(a.getWindow().getDecorView()).contains("化肥批发"));
    }

    @Test
    public void fieldWorkTasks() {
        Activity list = listShows(2011, WJ + "deviceMaintenanceManager/localeWorkQueryCount/saveOne.ht", "joinStaffName", "王农机手");
        // a new record's 作业类型, 天气 and 是否付款 come from their dictionaries, and its 附件 list opens empty (no 服务器数据错误)
        shadowOf(list).getOptionsMenu().performIdentifierAction(R.id.menu_add, 0);
        Activity form = started(list);
        com.velvenor.managebuilding.entity.Plotmappinginformation plot = new com.velvenor.managebuilding.entity.Plotmappinginformation();
        plot.setId("P1"); // a plot picked before the type
        ((FragmentActivity) form).getSupportFragmentManager().findFragmentById(R.id.fragment_container).onActivityResult(13, Activity.RESULT_OK,
                new Intent().putExtra("com.velvenor.managebuilding.base.BaseSearchListFragment.EXTRA_ITEM", plot));
        // The type is picked after the plot result was delivered; the server check after saving
        // expects areaid P1 to survive.
        pickInDialog(form, R.id.slWorktypeshowvalue, "一般任务-播种");
        pickInDialog(form, R.id.slWeatherName, "多云");
        assertEquals("一般任务-播种", ((SingleLineView) form.findViewById(R.id.slWorktypeshowvalue)).getTextContent());
        assertTrue(form.findViewById(R.id.slLandDeepth).isShown()); // 播种's rows (the tags its textField2 names) show
        assertEquals("多云", ((SingleLineView) form.findViewById(R.id.slWeatherName)).getTextContent());
        pickInDialog(form, R.id.slIspayName, "部分付款"); // 是否付款 (getPayStatus)
        assertEquals("部分付款", ((SingleLineView) form.findViewById(R.id.slIspayName)).getTextContent());
        ((SingleLineView) form.findViewById(R.id.slDocBlob)).getViewContent().performClick();
        Activity files = started(form);
        // A new record's attachment list must show its empty text and no server-error text.
        assertTrue(shows(files, "暂无数据"));
        assertFalse(texts(files.getWindow().getDecorView()).contains("服务器数据错误"));
        ((SingleLineView) form.findViewById(R.id.slJoinStaffName)).getViewContent().performClick();
        pickPerson(form, "张三");
        shadowOf(form).clickMenuItem(17); // 保存 keeps the plot picked before the type
        assertTrue(idleUntil(form::isFinishing, 10000));
        // The saved record's plot id is looked for in the raw list JSON.
        assertTrue(post(WJ + "deviceMaintenanceManager/localeWorkQueryCount/appGetList.ht").contains("\"areaid\":\"P1\""));
    }

    @Test
    public void onlineEquipmentLeasing() {
        listShows(2009, WJ + "baseManage/leaseMainList/appSave.ht", "leaseText", "租赁旋耕机");
    }

    /** A lease opened by its id alone (LeaseOrderDetailActivity) offers the actions of the status it loads. */
    @Test
    public void leaseOpenedByIdOffersItsActions() {
        // Saved with status new; the id comes from the save response.
        String id = com.google.gson.JsonParser.parseString(post(WJ + "baseManage/leaseMainList/appSave.ht", "leaseText", "租赁旋耕机", "dataStatus", "new")).getAsJsonObject().get("id").getAsString();
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.velvenor.managebuilding.ui.LeaseOrderDetailActivity.class);
        i.putExtra(com.velvenor.managebuilding.base.BaseFragment.EXTRA_PARAMS, new com.velvenor.managebuilding.entity.BaseParams().setId(id));
        // Built with only the id in its params, not from a list row, so the screen must load the
        // status itself; setup() takes it through create, start and resume to visible.
        Activity a = org.robolectric.Robolectric.buildActivity(com.velvenor.managebuilding.ui.LeaseOrderDetailActivity.class, i).setup().get();
        // The pay item must appear in the options menu within 10 seconds, once the loaded status
        // is known.
        assertTrue(idleUntil(() -> shadowOf(a).getOptionsMenu().findItem(R.id.action_pay) != null, 10000));
    }

    static final String ORDERS = WJ + "deviceMaintenanceManager/bookOrderInfo/";

    /** Opens the order row of the order-taking list and confirms the accept dialog with the remark. */
    static Activity accept(String desc, String remark, String deposit) {
        // Saves an order with the given description and deposit, opens its row in job 2012, and
        // taps OK. The remark goes into the dialog's view, which must be an EditText.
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
        // The remark reaches the server's order list once the accept completes.
        assertTrue(post(ORDERS + "getListByOrg.ht").contains("明早到场"));
        // The expected status name is read from DataStatus's map for RECEIVE_PUBLISH, not typed
        // in.
        assertTrue(shows(openJob(2012), DataStatus.map.get(DataStatus.RECEIVE_PUBLISH).getStatusName())); // 接单完成
    }

    @Test
    public void orderWithDepositIsPaidFirstAndTheUnpaidStandInLeavesItOpen() {
        Activity detail = accept("押金单", "押金备注", "50");
        // A non-zero deposit sends the accept to the payment screen instead of finishing the
        // detail.
        Activity pay = started(detail);
        assertEquals(PayAndBackActivity.class, pay.getClass());
        assertTrue(shows(pay, "50"));
        android.support.v4.app.Fragment f = ((FragmentActivity) pay).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Request code 1 hands back a PayWay built from the cash label, as a picker dialog would.
        f.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("com.velvenor.intelligentFarmbyWJ.base.BaseArrayDialogFragment.EXTRA_VALUE", new PayWay(pay.getString(R.string.cash), "1")));
        f.onActivityResult(3, Activity.RESULT_OK, null); // confirmed: online payment, the stand-in gives no prepay order
        // The expected toast joins two string resources, the order request text followed by the
        // data error text.
        assertTrue(toast(pay.getString(R.string.weixinOrder_request) + pay.getString(R.string.data_error)));
        assertFalse(pay.isFinishing());
        // Without payment the accept isn't recorded: the remark is absent from the server's order
        // list.
        assertFalse(post(ORDERS + "getListByOrg.ht").contains("押金备注"));
    }

    @Test
    public void paymentCenter() {
        // Payments of two types, order here and work below, let the test tell the tabs apart.
        post(WJ + "deviceMaintenanceManager/payMoneyLog/v280_appSave.ht", "bookOrderNo", "PAY-ORDER", "orderType", "order");
        Activity a = listShows(2014, WJ + "deviceMaintenanceManager/payMoneyLog/v280_appSave.ht", "bookOrderNo", "PAY-2014", "orderType", "work");
        assertFalse(TasksWorkflowJobsTest.rows(TasksWorkflowJobsTest.list(a.getWindow().getDecorView())).contains("PAY-ORDER")); // its first tab: work payments
        android.widget.ListView[] orders = new android.widget.ListView[1]; // the order tab's payment offers a refund, refused as unpaid
        // The tabs load asynchronously, so each poll searches every fragment's view for the one
        // listing PAY-ORDER and keeps its list in the array cell.
        assertTrue(idleUntil(() -> {
            for (android.support.v4.app.Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
                if (f.getView() != null && TasksWorkflowJobsTest.rows(f.getView()).contains("PAY-ORDER")) orders[0] = TasksWorkflowJobsTest.list(f.getView());
            return orders[0] != null;
        }, 10000));
        // Position getHeaderViewsCount() is the first data row after any headers; no row view is
        // passed.
        orders[0].performItemClick(null, orders[0].getHeaderViewsCount(), 0);
        Activity detail = started(a);
        // The refund action must be the first item in the detail's options menu; its title is
        // checked before it is clicked.
        MenuItem refund = shadowOf(detail).getOptionsMenu().getItem(0);
        assertEquals("申请退款", refund.getTitle().toString());
        shadowOf(detail).clickMenuItem(refund.getItemId());
        assertTrue(toast("该笔款项未支付，不能退款"));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void plotLibrary() {
        post(WJ + "baseManage/plotmappinginformation/appSave.ht", "wplotDepict", "西岗二号地", "memberCode", "D02"); // its form's 组织, an orgCode
        assertTrue(shows(listShows(2013, WJ + "baseManage/plotmappinginformation/save.ht", "wplotDepict", "东岗三号地"), "西岗二号地"));
    }

    /** A new signed contract: 提交订单 opens the pay centre for its deposit; Alipay runs and the order stays unpaid. */
    @Test
    public void userContracts() {
        // A new contract with a deposit of 50 and the full set of signed-contract fields the
        // detail needs.
        Activity list = listShows(2023, WJ + "dealerUserSealContract/dealerUserSealContract/appSave.ht", "contractName", "农机租赁合同",
                "dataStatus", "new", "beginDate", "2026-03-01", "endDate", "2026-03-03", "userName", "张三", "idcard", "330106199001011234",
                "linkPhone", "13800000002", "address", "东岗村", "distractName", "滨江区", "userSign", "sign.png", "deposit", "50");
        Activity detail = openRow(list, "农机租赁合同");
        assertTrue(shows(detail, "提交订单"));
        detail.findViewById(R.id.btn_Pay).performClick();
        Activity pay = started(detail);
        assertEquals(PayCenterActivity.class, pay.getClass());
        TextView money = pay.findViewById(R.id.tv_money_pay_center);
        int[] at = new int[2];
        money.getLocationInWindow(at);
        // The amount's bottom edge, in window coordinates, must not pass the window height.
        assertTrue(at[1] + money.getHeight() <= pay.getWindow().getDecorView().getHeight()); // rows of row height: the amount on the first screen
        RbLineViewNew ali = pay.findViewById(R.id.rlv_ali_pay);
        ali.performClick();
        // Clicking the row must check its radio button.
        assertTrue(ali.getRbCheck().isChecked());
        pay.findViewById(R.id.btn_pay_pay_center).performClick();
        assertTrue(toast("订单未支付"));
        assertFalse(pay.isFinishing());
        String log = post(WJ + "deviceMaintenanceManager/payMoneyLog/getListForPhone.ht", "bookOrderNo", "农机租赁合同");
        // The log text doubles as the failure message. The payment must be recorded at 50.0 with
        // status new.
        assertTrue(log, log.contains("\"payMuch\":\"50.0\"") && log.contains("\"dataStatus\":\"new\""));
    }

    /** A contract ended after the list loaded opens as 合同已终止, and tapping that button offers no unlock. */
    @Test
    public void endedContractOffersNoUnlock() {
        String save = WJ + "dealerUserSealContract/dealerUserSealContract/appSave.ht";
        // Saved as published, so the list first shows it as a live contract.
        String id = com.google.gson.JsonParser.parseString(post(save, "contractName", "已终止合同", "dataStatus", "publish")).getAsJsonObject().get("id").getAsString();
        Activity list = openJob(2023);
        assertTrue(shows(list, "已终止合同"));
        // Saving the same id again with status newback changes it after the list loaded, so the
        // detail must read the fresh status, not the row's.
        post(save, "id", id, "dataStatus", "newback");
        Activity detail = openRow(list, "已终止合同");
        assertTrue(shows(detail, "合同已终止"));
        detail.findViewById(R.id.btn_Pay).performClick();
        // No unlock dialog may appear within 2 seconds.
        assertTrue(dialogShowing("是否解锁", 2000) == null);
    }

    @Test
    public void userPaymentCenter() {
        post(WJ + "deviceMaintenanceManager/payMoneyLog/v280_appSave.ht", "bookOrderNo", "PAY-WORK", "orderType", "work");
        Activity a = listShows(2026, WJ + "deviceMaintenanceManager/payMoneyLog/v280_appSave.ht", "bookOrderNo", "PAY-2026", "orderType", "contract");
        assertFalse(TasksWorkflowJobsTest.rows(a.getWindow().getDecorView()).contains("PAY-WORK")); // this center lists contract payments
    }

    @Test
    public void videoMonitoringCenter() {
        // A camera record with informTypeCode KKMonitor; tapping its row must open
        // CPlayerActivity.
        Activity list = listShows(93, "/velvenorUI/projectManagement/standard/nvr/rNvrIfo/save.ht", "nvrName", "大棚一号摄像头",
                "nvrManu", "51SEE-001", "nvrIp", "http://10.0.0.1:8000", "informTypeCode", "KKMonitor");
        TasksWorkflowJobsTest.clickRow(list, "大棚一号摄像头");
        Activity player = started(list);
        assertEquals(CPlayerActivity.class, player.getClass());
        assertTrue(shows(player, "文件打开失败")); // the player stand-in has no stream
    }

    static final String CARD = WJ + "baseManage/liangshiBankinfo/";

    @Test
    public void grainCard() {
        // With no card bound, opening the job raises the unbound toast.
        Activity a = openJob(2021);
        assertTrue(toast("未绑定储粮卡"));
        ((EditText) a.findViewById(R.id.et_card_number)).setText("6222001");
        ((EditText) a.findViewById(R.id.et_password)).setText("123456");
        TasksWorkflowJobsTest.clickAndConfirm(a, 1); // bind, then the card is queried
        assertTrue(shows(a, "小麦"));
        // The total is compared as the exact two-decimal string.
        assertEquals("46800.00", ((TextView) a.findViewById(R.id.tv_total)).getText().toString());
        TasksWorkflowJobsTest.clickAndConfirm(a, 2); // unbind
        // The server's own answer for the user's card goes back to the unbound text once unbinding
        // is through.
        assertTrue(idleUntil(() -> post(CARD + "getCardNumByUser.ht").contains("未绑定储粮卡"), 10000));
    }

    @Test
    public void grainCardRefusesAWrongPassword() {
        // Binds through the server first, so the job fills the card in when it opens.
        post(CARD + "bindcardInfoToUser.ht", "cardNum", "6222001", "pwd", "123456");
        Activity a = openJob(2021);
        assertTrue(shows(a, "小麦")); // the bound card is filled in and queried
        ((EditText) a.findViewById(R.id.et_password)).setText("654321");
        a.findViewById(R.id.btn_search).performClick();
        assertTrue(toast("卡号或密码错误"));
    }

    @Test
    public void introVideo() {
        Activity a = openJob(2018);
        VideoView v = a.findViewById(R.id.videoView);
        // Robolectric's shadow reports the URI set on the VideoView; only its file name is
        // checked.
        assertTrue(shadowOf(v).getVideoURIString().endsWith("WeiJiaIntroduction.mp4"));
        try { // the player gets the file (under Robolectric no media player plays it); the menu keeps the first test's host
            // Only the URI's path is reused, fetched from the local server's HTTP port, so the
            // check doesn't depend on the URI's host.
            String path = new URL(shadowOf(v).getVideoURIString()).getPath();
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.httpPort() + path).openConnection();
            // A 200 response with a non-empty body shows the server serves the file.
            assertEquals(200, c.getResponseCode());
            assertTrue(c.getInputStream().readAllBytes().length > 0);
        } catch (java.io.IOException e) {
            // An IO failure becomes an assertion error, so it fails the test without a throws
            // clause.
            throw new AssertionError(e);
        }
    }
}
