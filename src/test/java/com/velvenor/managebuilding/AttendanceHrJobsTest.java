/*
 * Drives the app's attendance, HR, feedback, training and score screens end to end under
 * Robolectric. Each test seeds records with post against a backend URL path, opens a screen with
 * openJob, then clicks rows, menu items and dialogs. It then checks the texts, toasts and server
 * lists that result. The helpers at the top poll or search the window's views, while feedDetail
 * and requestForm near the end build one screen directly so menu can read which actions each
 * status offers. Screens started for a result get their results back by hand through
 * receiveResult, so tests keep each request intent before the child screen is built.
 */
package com.velvenor.managebuilding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.provider.MediaStore;

import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.EmployeeFeed;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;
import com.velvenor.managebuilding.ui.AttendanceOutlineActivity;
import com.velvenor.managebuilding.ui.CheckDetailActivity;
import com.velvenor.managebuilding.ui.CheckOutListActivity;
import com.velvenor.managebuilding.ui.CheckOverListActivity;
import com.velvenor.managebuilding.ui.CompanyForumPictureActivity;
import com.velvenor.managebuilding.ui.EmployeeFeedDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/** The jobs of the attendance-hr part, opened from the home menu against the stand-in. */
public class AttendanceHrJobsTest extends AppTestBase {

    /**
     * Waits until the text appears anywhere in the window's collected texts, with a limit of 10000
     * passed to idleUntil.
     */
    static boolean shows(Activity a, String text) {
        boolean r = idleUntil(() -> texts(a.getWindow().getDecorView()).contains(text), 10000);
        // Only on a miss, the window's texts are printed on one line with each newline turned into
        // '|', so a failed assertTrue leaves a log of what the screen held instead.
        if (!r) System.out.println("NOTSHOWN " + text + " in " + a.getClass().getSimpleName() + ": " + texts(a.getWindow().getDecorView()).replace('\n', '|'));
        return r;
    }

    static boolean toast(String text) {
        // String.valueOf turns a missing toast (null) into "null", so equals never throws before
        // any toast is shown. Only the latest toast counts, so a later toast hides an earlier one.
        return idleUntil(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000);
    }

    /** Clicks the list row that shows the text. */
    static void clickRowWith(Activity a, String text) {
        // Only the first ListView in the window is searched, and only rows that currently have
        // child views, so a row scrolled out of view is not found and ends in the AssertionError
        // below.
        ListView list = findList(a.getWindow().getDecorView());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                // Child indexes count from the first visible row, so the adapter position adds
                // getFirstVisiblePosition: with row 3 first on screen, child 2 is clicked as
                // position 5.
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Depth-first search in child order that checks the view itself first and returns the first
     * ListView met, or null when the tree holds none.
     */
    static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /**
     * URL prefixes of the feedback, training-plan and score endpoints; tests append a page name
     * such as getList.ht or save.ht.
     */
    static final String FEED = "/velvenorUI/oaManagement/standard/imsoa/rAadviseData/";
    static final String TRAIN = "/velvenorUI/hrManagement/standard/trainManage/rTrainPlanPublishMain/";
    static final String SCORE = "/velvenorUI/hrManagement/standard/rDyreward/rDyrewardValueList/";

    @Test
    public void employeeFeedback() {
        // Seeds one new feedback entry for staff A001; its content is the text the list and detail
        // must show.
        post(FEED + "mobileSaveList.ht", "regStaffId", "A001", "adviceKindName", "建议", "feedBackContent", "食堂太挤", "dataStatus", "new");
        Activity list = openJob(135);
        assertTrue(shows(list, "食堂太挤"));
        clickRowWith(list, "食堂太挤");
        Activity detail = next(list);
        assertEquals(EmployeeFeedDetailActivity.class, detail.getClass());
        assertTrue(shows(detail, "食堂太挤"));
        assertTrue(shows(detail, "登记部门\n综合管理部")); // the registrant's department, which the form doesn't send
        assertTrue(shows(detail, "采纳状态\n未采纳"));
        // a new entry offers delete; it reaches the server and the entry is gone from the list
        shadowOf(detail).clickMenuItem(2);
        // The delete is checked twice: by the latest toast, then by reading the list back from the
        // server, which must no longer hold the content.
        assertTrue(toast("删除成功"));
        assertTrue(!post(FEED + "getList.ht", "regStaffId", "A001").contains("食堂太挤"));
    }

    @Test
    public void trainingEnrolment() {
        // The end time lies far ahead, so this plan still offers sign-up, unlike the past-dated
        // plan in endedTrainingPlansOfferNoSignUp.
        post(TRAIN + "save.ht", "trainSubject", "消防培训", "teacherName", "王工", "beginTime", "2026-01-01 09:00:00", "endTime", "2099-01-01 09:00:00");
        Activity list = openJob(140);
        assertTrue(shows(list, "消防培训"));
        // The list's collected texts must end with the end time followed by the button's text, so
        // the button is the last text the plan's row draws.
        assertTrue(texts(findList(list.getWindow().getDecorView())).endsWith("09:00:00\n报名\n")); // the plan's button comes last
        list.findViewById(R.id.bt_enrolment).performClick();
        assertTrue(toast("报名成功"));
        // the list reloads: the plan now offers withdrawal
        assertTrue(idleUntil(() -> list.findViewById(R.id.bt_no_enrolment).getVisibility() == View.VISIBLE, 10000));
        list.findViewById(R.id.bt_no_enrolment).performClick();
        assertTrue(toast("已取消报名"));
        assertTrue(idleUntil(() -> list.findViewById(R.id.bt_enrolment).getVisibility() == View.VISIBLE, 10000));
    }

    @Test
    public void scoreApproval() {
        // Seeded with dataStatus submit and A002 as the person scored; the detail of such an entry
        // is expected to carry the approval menu.
        post(SCORE + "saveForAndroid.ht", "staffId", "A001", "payStaffId", "A003", "inStaffId", "A002", "inStaffName", "李四", "remark", "按时完工",
                "rewValue", "5", "punValue", "0", "dataStatus", "submit");
        Activity list = openJob(105);
        assertTrue(shows(list, "按时完工"));
        clickRowWith(list, "按时完工");
        Activity detail = next(list);
        assertTrue(shows(detail, "李四"));
        // the approver's menu offers agree and reject
        assertEquals("同意 驳回 审批记录", menu(detail));
        // The action_disagree item opens an AlertDialog with an etText field. The message typed
        // there is what the approval record later shows after the approver's name.
        shadowOf(detail).clickMenuItem(R.id.action_disagree);
        AlertDialog dialog = (AlertDialog) dialog(d -> d instanceof AlertDialog, 5000);
        ((EditText) dialog.findViewById(R.id.etText)).setText("同意");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(toast("操作成功"));
        // The outcome is checked on the server: the list for A002 must now carry dataStatus
        // publish.
        assertTrue(post(SCORE + "getList.ht", "inStaffId", "A002").contains("\"dataStatus\":\"publish\""));
        // the record's approval record lists the approver's message
        clickRowWith(list, "按时完工");
        // Reopening the row gives a fresh detail screen, whose approval-record item opens one more
        // screen, reached through next.
        Activity again = next(list);
        shadowOf(again).clickMenuItem(R.id.action_approval_detail);
        assertTrue(shows(next(again), "管理员：同意"));
    }

    @Test
    public void scoreEntry() {
        // Given by A001 and still new, this entry counts against A001's monthly limit in the
        // header and can still be deleted at the end of the test.
        post(SCORE + "saveForAndroid.ht", "payStaffId", "A001", "staffId", "A003", "inStaffName", "李四", "remark", "现场整洁", "rewValue", "3", "punValue", "0",
                "rewardCom", "整洁", "dataStatus", "new");
        Activity list = openJob(101);
        assertTrue(shows(list, "现场整洁"));
        // the header: this month's seeded limit (reward 100, penalty 50) less what the user has given (3)
        assertTrue(idleUntil(() -> ((TextView) list.findViewById(R.id.tv_value1)).getText().toString().equals("97"), 10000));
        assertEquals("50", ((TextView) list.findViewById(R.id.tv_value2)).getText().toString());
        assertEquals("3", ((TextView) list.findViewById(R.id.tv_value3)).getText().toString());
        // a penalty for everyone picked: beyond what is left it is refused, inside the item's bounds it is submitted, one record a person
        shadowOf(list).clickMenuItem(R.id.menuItemAdd);
        // The started intent is peeked, not taken, so next can still open the add screen from it.
        // The same intent later returns RESULT_OK to the list.
        Intent ask = shadowOf(list).peekNextStartedActivityForResult().intent;
        Activity add = next(list);
        ((SingleLineViewNew) add.findViewById(R.id.staffNameView)).getTvContent().performClick();
        Intent request = shadowOf(add).peekNextStartedActivityForResult().intent;
        Activity people = next(add);
        // clickMenuItem returns false until the item exists and is handled, so it is retried
        // through idleUntil while the people list loads.
        assertTrue(idleUntil(() -> shadowOf(people).clickMenuItem(R.id.menu_item_select_all), 10000));
        shadowOf(people).clickMenuItem(R.id.menu_item_save);
        // The people screen's result code and intent are delivered to the add screen by hand,
        // matched by the request peeked above. The score-item pick below is returned the same way.
        shadowOf(add).receiveResult(request, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        ((SingleLineViewNew) add.findViewById(R.id.scoreItemView)).getTvContent().performClick();
        request = shadowOf(add).peekNextStartedActivityForResult().intent;
        Activity items = next(add);
        assertTrue(shows(items, "迟到早退"));
        clickRowWith(items, "迟到早退");
        shadowOf(add).receiveResult(request, shadowOf(items).getResultCode(), shadowOf(items).getResultIntent());
        ((MultiLinesViewNew) add.findViewById(R.id.reasonView)).setTextContent("上班迟到");
        ((SingleLineViewNew) add.findViewById(R.id.subScoreValueView)).setTextContent("26");
        shadowOf(add).clickMenuItem(R.id.menu_submit);
        // A value of 26 is stopped by the remaining-penalty check with only a toast, before any
        // confirm dialog opens.
        assertTrue(toast("可用处罚分值不足"));
        // a decimal penalty passes the checks to the confirm dialog
        ((SingleLineViewNew) add.findViewById(R.id.subScoreValueView)).setTextContent("1.5");
        // A value of 1.5 passes the checks to the confirm dialog, which is cancelled with the
        // negative button. A value of 2 is then confirmed with the positive button.
        shadowOf(add).clickMenuItem(R.id.menu_submit);
        ((AlertDialog) dialog(d -> d instanceof AlertDialog, 5000)).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ((SingleLineViewNew) add.findViewById(R.id.subScoreValueView)).setTextContent("2");
        shadowOf(add).clickMenuItem(R.id.menu_submit);
        ((AlertDialog) dialog(d -> d instanceof AlertDialog, 5000)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(toast("提交成功"));
        // Returning RESULT_OK through the request peeked at the start makes the list show the
        // records just submitted.
        shadowOf(list).receiveResult(ask, Activity.RESULT_OK, null);
        // One record per picked person: rows given to 张三 and to 管理员 each show the penalty of 2,
        // with 管理员 as source.
        assertTrue(shows(list, "派予：张三") && shows(list, "派予：管理员") && shows(list, "来源：管理员") && shows(list, "处罚积分：2"));
        clickRowWith(list, "现场整洁");
        Activity detail = next(list);
        assertTrue(shows(detail, "李四"));
        // an unsubmitted entry can be deleted: confirmed, it is gone from the server
        shadowOf(detail).clickMenuItem(R.id.menu_item_delete_item);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(toast("删除成功"));
        // The delete is confirmed on the server: A001's given list no longer holds the remark.
        assertTrue(!post(SCORE + "getList.ht", "payStaffId", "A001").contains("现场整洁"));
    }

    @Test
    public void scoreWithoutPenaltyCanBeSubmitted() {
        post(SCORE + "saveForAndroid.ht", "payStaffId", "A001", "staffId", "A003", "inStaffName", "李四", "remark", "只有奖励", "rewValue", "3",
                "rewardKindName", "整洁", "rewardCom", "整洁", "dataStatus", "new");
        Activity list = openJob(101);
        clickRowWith(list, "只有奖励");
        Activity detail = next(list);
        assertTrue(shows(detail, "李四"));
        // no penalty stored, shown as 0: the saved entry is submitted
        shadowOf(detail).clickMenuItem(R.id.menu_item_submit_score);
        ((AlertDialog) dialog(d -> d instanceof AlertDialog, 5000)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Polled on the server rather than on screen, because the submit lands only after the
        // confirm dialog's request returns.
        assertTrue(idleUntil(() -> post(SCORE + "getList.ht", "payStaffId", "A001").contains("\"dataStatus\":\"submit\""), 10000));
    }

    @Test
    public void scoreQuery() {
        // Reward 1000 less penalty 1 gives 999 for A001, above every other total seeded in the
        // test, so the ranking text must read place 1.
        post(SCORE + "saveForAndroid.ht", "staffId", "A003", "payStaffId", "A003", "inStaffId", "A001", "inStaffName", "管理员", "remark", "加班抢修",
                "rewValue", "1000", "punValue", "1", "dataStatus", "publish");
        // own published scores, and the user's place in this month's ranking (999 puts them first)
        Activity query = openJob(102);
        assertTrue(shows(query, "加班抢修"));
        assertTrue(shows(query, "1\n你的月度排名"));
    }

    @Test
    public void scoreRanking() {
        post(SCORE + "saveForAndroid.ht", "staffId", "A003", "payStaffId", "A003", "inStaffId", "A007", "inStaffName", "吴七", "rewValue", "30", "punValue", "0", "dataStatus", "publish");
        post(SCORE + "saveForAndroid.ht", "staffId", "A003", "payStaffId", "A003", "inStaffId", "A009", "inStaffName", "周九", "rewValue", "0", "punValue", "2", "dataStatus", "publish");
        // the month's ranking rows: place, name, then titled sum, rewards, penalties; the higher sum first
        Activity rank = openJob(121);
        // The dot-all pattern lists 吴七 before 周九, so it also checks their order. 吴七's sum is 30 -
        // 0 = 30 and 周九's is 0 - 2 = -2; places match any digits.
        assertTrue(idleUntil(() -> texts(rank.getWindow().getDecorView()).matches("(?s).*\n\\d+\n吴七\n个人积分\n30\n奖励分\n30\n扣分\n0\n.*\n\\d+\n周九\n个人积分\n-2\n奖励分\n0\n扣分\n2\n.*"), 10000));
    }

    /**
     * Calendar.add rolls the year back as needed, so one month before January gives December of
     * the previous year. The result is formatted as yyyyMM, the form the wage records store in
     * attendTime.
     */
    static String monthsAgo(int n) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.MONTH, -n);
        return new java.text.SimpleDateFormat("yyyyMM").format(c.getTime());
    }

    static final String WAGE = "/velvenorUI/hrManagement/standard/flowManage/rAttendWageData/";

    @Test
    public void monthlyWageSelfCheck() {
        String month = monthsAgo(2); // the list shows the six months up to last month
        // wageSelfDefine50 is the amount the list and the detail's net-pay row show;
        // wageSelfDefine3 is stored but not checked here.
        post(WAGE + "save.ht", "jobNo", "A001", "attendTime", month, "wageSelfDefine3", "6000", "wageSelfDefine50", "5432.10");
        Activity list = openJob(133);
        assertTrue(shows(list, "5432.10"));
        clickRowWith(list, "5432.10");
        Activity detail = next(list);
        assertTrue(shows(detail, "实发工资\n5432.10"));
    }

    @Test
    public void monthlyAttendance() {
        String month = monthsAgo(1); // the screen opens on last month
        // A fractional day count of 21.5 must show unrounded in the monthly attendance row.
        post(WAGE + "save.ht", "jobNo", "A001", "attendTime", month, "attendDays", "21.5");
        Activity list = openJob(14);
        assertTrue(shows(list, "出勤天数\n21.5"));
    }

    @Test
    public void employeeRecords() {
        // Seeds one protocol for A001 so the records screen's contract group has a row to draw.
        post("/velvenorUI/hrManagement/standard/rEmployeeProtocolManage/rEmployeeProtocolManage/save.ht", "jobNo", "A001", "protocolName", "劳动合同2026");
        Activity records = openJob(139);
        assertTrue(shows(records, "A001"));
        // the second group (员工合同协议) draws the staff's contract row with its titled texts
        assertTrue(shows(records, "员工合同协议\n登记日期："));
        assertTrue(shows(records, "协议名称：劳动合同2026"));
    }

    static final String RATTEND = "/platform/mobile/mobileTask/";

    @Test
    public void attendanceRequests() {
        // Seeds a leave request of type holy for A001. Its title is what the list shows, and
        // overtimeReason fills the form's reason row.
        post(RATTEND + "rAttendSaveAndRunDispatch.ht", "jobNo", "A001", "attendType", "holy", "attendTypeName", "请假",
                "regStaffName", "管理员", "title", "事假一天", "overtimeReason", "家中有事");
        Activity list = openJob(12);
        assertTrue(shows(list, "事假一天"));
        // a new request of the kind picked opens that kind's screen
        shadowOf(list).clickMenuItem(R.id.menuitem_add);
        // The kind picker is found by one of its item texts. Item 0 is clicked and must open
        // CheckOutListActivity.
        ListView kinds = ((AlertDialog) dialogShowing("外出", 5000)).getListView();
        kinds.performItemClick(kinds.getChildAt(0), 0, 0);
        assertEquals(CheckOutListActivity.class, next(list).getClass());
        clickRowWith(list, "事假一天");
        Activity detail = next(list);
        // the form's rows carry their titles
        assertTrue(shows(detail, "请假事由\n家中有事"));
        // saving the open form updates the same request on the server
        shadowOf(detail).clickMenuItem(R.id.action_check_save);
        assertTrue(toast("保存成功"));
        String all = post(RATTEND + "getNewRAttendList.ht", "jobNo", "A001");
        // indexOf equals lastIndexOf only when the reason occurs at most once in the reply, so a
        // second stored copy of the request fails the check.
        assertEquals(all.indexOf("家中有事"), all.lastIndexOf("家中有事"));
        assertTrue(all.contains("\"attendType\":\"holy\""));
    }

    static final String ATTEND = "/velvenorUI/hrManagement/standard/attendanceManage/";

    /** Takes a photo as the camera does: a picture written where the screen asks for it. */
    static void takePhoto(Activity a, int button) throws Exception {
        // External storage is set to mounted before the click, so the screen's camera path sees
        // usable storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        a.findViewById(button).performClick();
        // getNextStartedActivityForResult takes the intent off the queue. Its output Uri is read
        // once, and the same intent carries the result back.
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        // A 40 by 30 PNG is written to the path the screen put in EXTRA_OUTPUT. The result below
        // has no data, so the screen has to read the picture from that file.
        try (FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
    }

    @Test
    public void fieldSignIn() throws Exception {
        Activity sign = openJob(11);
        // no empty photo to tap before one is taken
        assertEquals(View.GONE, sign.findViewById(R.id.photoView).getVisibility());
        assertEquals(View.GONE, sign.findViewById(R.id.saveVisitButton).getVisibility()); // no 客户拜访 without a customer
        takePhoto(sign, R.id.takePhotoButton);
        ((EditText) sign.findViewById(R.id.remarkInput)).setText("客户现场");
        // menu() lists visible titles only, so the single title means a single visible item.
        assertEquals("保存", menu(sign)); // one 保存, the one it handles (not menu_save's six)
        shadowOf(sign).clickMenuItem(R.id.menuItemSave);
        // showedToast searches every toast shown, not only the latest, since the photo upload's
        // toast follows this one.
        assertTrue(idleUntil(() -> ShadowToast.showedToast("保存成功"), 10000)); // the photo's upload toasts after it
        // the records page reloads with the new sign-in
        assertTrue(shows(sign, "客户现场"));
        // no location fix came: the sign goes out without coordinates, not at 0,0
        assertTrue(!post(ATTEND + "attendanceCheck/getList_andriod.ht", "checkType", "keep").contains("\"latitude\":\"0.0\""));
        // the photo shows on its own sign only (not on the next, taken without one), and its tap opens the picture
        ((BasePagerActivity) sign).setNavigateTo(0);
        ((EditText) sign.findViewById(R.id.remarkInput)).setText("仓库");
        shadowOf(sign).clickMenuItem(R.id.menuItemSave);
        assertTrue(shows(sign, "备注：仓库"));
        // The second sign-in, saved without a photo, must keep its row's photo view hidden.
        assertEquals(View.GONE, rowReading(findList(sign.getWindow().getDecorView()), "仓库").findViewById(R.id.ivPhoto).getVisibility());
        rowReading(findList(sign.getWindow().getDecorView()), "客户现场").findViewById(R.id.ivPhoto).performClick();
        assertTrue(next(sign) instanceof CompanyForumPictureActivity);
        // a sign's delete asks, then deletes it
        rowReading(findList(sign.getWindow().getDecorView()), "仓库").findViewById(R.id.ivDelete).performClick();
        ((AlertDialog) dialogShowing("删除打卡记录", 5000)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The delete counts only with both the toast and the server list no longer holding the
        // remark.
        assertTrue(toast("删除成功") && !post(ATTEND + "attendanceCheck/getList_andriod.ht", "checkType", "keep").contains("仓库"));
    }

    @Test
    public void attendanceSignInAndRecords() throws Exception {
        Activity attendance = openJob(110);
        // page one's 考勤 opens the offline outline (it listens to the GPS status)
        shadowOf(attendance).clickMenuItem(R.id.action_attendance);
        // next builds the outline screen that the menu item started.
        assertTrue(shows(next(attendance), "离线打卡数据已全部上传"));
        takePhoto(attendance, R.id.ib_photo_attendance_detail);
        ((EditText) attendance.findViewById(R.id.et_remark_attendance_detail)).setText("早班");
        attendance.findViewById(R.id.bt_sign_in).performClick();
        // the stand-in's location fix is empty: the sign goes out with the retry hint as its place
        assertNotNull(dialogShowing("签到成功", 10000));
        // the records page lists it, with its photo, whose tap opens the picture
        assertTrue(shows(attendance, "备注：早班"));
        assertTrue(idleUntil(() -> rowReading(findList(attendance.getWindow().getDecorView()), "备注：早班").findViewById(R.id.ivPhoto).getVisibility() == View.VISIBLE, 10000));
        rowReading(findList(attendance.getWindow().getDecorView()), "备注：早班").findViewById(R.id.ivPhoto).performClick();
        assertTrue(next(attendance) instanceof CompanyForumPictureActivity);
        // its delete asks before it deletes
        rowReading(findList(attendance.getWindow().getDecorView()), "备注：早班").findViewById(R.id.ivDelete).performClick();
        assertNotNull(dialogShowing("删除打卡记录", 5000));
        // a sign-out says so
        attendance.findViewById(R.id.bt_sign_out).performClick();
        // before nine o'clock a sign-out first asks whether it is a replenished one (考勤补签)
        if (java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY) < 9)
            ((AlertDialog) dialogShowing("考勤补签", 5000)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNotNull(dialogShowing("签退成功", 10000));
    }

    @Test
    public void offlineRecordDeletedAfterASaveStaysDeleted() {
        Activity attendance = openJob(110);
        shadowOf(attendance).clickMenuItem(R.id.action_attendance);
        // The same outline intent builds both screens below, so the second one starts with the
        // extras the first had.
        Intent outline = shadowOf(attendance).getNextStartedActivity();
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled before setup and a fix is delivered after it. The main looper is then
        // idled so the fix reaches the screen before the sign-in click.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<AttendanceOutlineActivity> screen = Robolectric.buildActivity(AttendanceOutlineActivity.class, outline).setup();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        shadowOf(gps).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        Activity a = screen.get();
        ((EditText) a.findViewById(R.id.et_remark)).setText("离线早班");
        a.findViewById(R.id.btn_signIn).performClick();
        assertTrue(shows(a, "离线早班"));
        screen.pause().resume(); // leaving the screen keeps the record
        rowReading(findList(a.getWindow().getDecorView()), "离线早班").findViewById(R.id.ivDelete).performClick();
        screen.pause().stop().destroy(); // leaving it again after the delete keeps it deleted
        // A fresh screen built after the destroy shows whether the delete outlived the first
        // screen.
        Activity again = Robolectric.buildActivity(AttendanceOutlineActivity.class, outline).setup().get();
        assertTrue(shows(again, "离线打卡数据已全部上传"));
        assertTrue(!texts(again.getWindow().getDecorView()).contains("离线早班"));
    }

    @Test
    public void outlineKeepsItsTitleWhenRetitled() {
        Activity attendance = openJob(110);
        shadowOf(attendance).clickMenuItem(R.id.action_attendance);
        Activity a = Robolectric.buildActivity(AttendanceOutlineActivity.class, shadowOf(attendance).getNextStartedActivity()).setup().get();
        a.setTitle("考勤");
        // setTitle with other text must not replace the attendance_outline string as the title.
        assertEquals(a.getString(R.string.attendance_outline), a.getTitle().toString());
    }

    @Test
    public void attendanceSummary() {
        // Month 12, day 16 and weekDay 三 form the heading checked below, and psignInTime gives the
        // 09:05 start.
        post(ATTEND + "rSignInData/save.ht", "staffName", "管理员", "signInMonth", "12", "signInDate", "16", "weekDay", "三",
                "attendStatusName", "迟到", "psignInTime", "2026-12-16 09:05:00");
        // today's sign-in (as 110 saves it) makes today's row, with the staff's department
        post(ATTEND + "attendanceCheck/save_andriod.ht", "checkType", "in", "location", "工地A", "regStaffId", "A001", "regStaffName", "管理员");
        // The second post, a today's sign-in, is what gives the summary a row with the department
        // text.
        Activity summary = openJob(13);
        assertTrue(shows(summary, "12月16日  星期三"));
        assertTrue(shows(summary, "迟到"));
        assertTrue(shows(summary, "09:05 ~ "));
        assertTrue(shows(summary, "综合管理部"));
        assertTrue(post(ATTEND + "rSignInData/getList.ht", "rangeDeptCodes", "'D00'").contains("综合管理部")); // the company picked keeps its departments' days
    }

    @Test
    public void attendanceRequestStatistics() {
        // Seeded as checkPass, the approved state whose requests the statistics screen lists.
        post("/platform/mobile/mobileTask/rAttendSaveAndRunDispatch.ht", "jobNo", "A001", "attendType", "holy", "attendTypeName", "请假",
                "regStaffName", "管理员", "title", "年假三天", "overtimeReason", "回乡探亲", "dataStatus", "checkPass");
        Activity stats = openJob(15);
        assertTrue(shows(stats, "年假三天"));
        // a row opens the request form itself, read-only
        clickRowWith(stats, "年假三天");
        Activity detail = next(stats);
        assertTrue(shows(detail, "回乡探亲"));
    }

    @Test
    public void attendanceRequestStatisticsByPerson() {
        // Only 张三's request carries panHolyNum 6.5, which is the figure the filtered list shows as
        // hours.
        post(RATTEND + "rAttendSaveAndRunDispatch.ht", "regStaffId", "A001", "regStaffName", "管理员", "attendType", "holy", "title", "管理员的年假", "actHolyNum", "8");
        post(RATTEND + "rAttendSaveAndRunDispatch.ht", "regStaffId", "A002", "regStaffName", "张三", "attendType", "holy", "title", "张三的事假", "panHolyNum", "6.5");
        Activity stats = openJob(15);
        assertTrue(shows(stats, "管理员的年假"));
        // 查询 by 张三 lists only his requests, each with the hours its form stored
        shadowOf(stats).clickMenuItem(R.id.menuitemAddRepairs);
        Intent ask = shadowOf(stats).peekNextStartedActivityForResult().intent;
        Activity query = next(stats);
        ((SingleLineViewNew) query.findViewById(R.id.fragment_approvala_query_name)).getTvContent().performClick();
        Activity people = next(query);
        assertTrue(shows(people, "张三"));
        rowReading(findList(people.getWindow().getDecorView()), "张三").findViewById(R.id.cb_person).performClick();
        shadowOf(people).clickMenuItem(R.id.menu_item_save);
        // The people screen was opened by next without a peek, so its own launch intent serves as
        // the request.
        shadowOf(query).receiveResult(people.getIntent(), shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        // This item closes the query screen with its result, which reaches the statistics list
        // through the peeked ask.
        shadowOf(query).clickMenuItem(R.id.activity_daily_daily_work_plan_operation);
        shadowOf(stats).receiveResult(ask, shadowOf(query).getResultCode(), shadowOf(query).getResultIntent());
        assertTrue(shows(stats, "张三  |  6.5小时") && !texts(stats.getWindow().getDecorView()).contains("管理员的年假"));
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    static Activity feedDetail(String status, int from) {
        // Builds the detail screen directly. The random id keeps each built entry distinct, and
        // status and from are the two inputs the menu tests vary.
        EmployeeFeed feed = new EmployeeFeed();
        feed.setId(java.util.UUID.randomUUID().toString());
        feed.setAdviceKindName("建议");
        feed.setDataStatus(status);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EmployeeFeedDetailActivity.class);
        i.putExtra(BaseFragment.EXTRA_PARAMS, new BaseParams().setItem(feed).setFrom(from));
        return Robolectric.buildActivity(EmployeeFeedDetailActivity.class, i).setup().get();
    }

    /**
     * Joins the titles of visible items only, with single spaces; a screen with no visible item
     * gives an empty string.
     */
    static String menu(Activity a) {
        StringBuilder sb = new StringBuilder();
        android.view.Menu m = shadowOf(a).getOptionsMenu();
        for (int i = 0; i < m.size(); i++) if (m.getItem(i).isVisible()) sb.append(m.getItem(i).getTitle()).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void feedbackActionsFollowOriginAndStatus() {
        login("admin", "123456");
        // Status and from decide the menu: new from 2 saves and launches, abort from 1 adds
        // delete, waitCheck offers one item, and end offers none.
        assertEquals("保存 启动", menu(feedDetail("new", 2)));
        assertEquals("保存 启动 删除", menu(feedDetail("abort", 1)));
        assertEquals("结束状态", menu(feedDetail("waitCheck", 1)));
        assertEquals("", menu(feedDetail("end", 1)));
    }

    @Test
    public void launchingFeedbackSavesItThenStartsItsFlow() {
        login("admin", "123456");
        Activity detail = feedDetail("new", 2);
        ((SingleLineView) detail.findViewById(R.id.tv_feedback_content)).setTextContent("增加班车");
        // The item with id 3 opens a confirm dialog. Confirming it saves the typed content and
        // starts the flow, after which the screen finishes.
        shadowOf(detail).clickMenuItem(3);
        ((AlertDialog) dialog(d -> d instanceof AlertDialog, 5000)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(detail::isFinishing, 10000));
        String list = post(FEED + "getList.ht", "regStaffId", "A001");
        // The server list must hold the typed content together with status waitCheck, so the save
        // went through before the flow began.
        assertTrue(list.contains("增加班车") && list.contains("\"dataStatus\":\"waitCheck\""));
    }

    @Test
    public void endedTrainingPlansOfferNoSignUp() {
        post(TRAIN + "save.ht", "trainSubject", "旧培训", "beginTime", "2020-01-01 09:00:00", "endTime", "2020-01-02 09:00:00");
        Activity list = openJob(140);
        assertTrue(shows(list, "旧培训"));
        ListView rows = findList(list.getWindow().getDecorView());
        View row = null;
        // The last row showing the title is kept. With none, row stays null and the next line
        // throws.
        for (int i = 0; i < rows.getChildCount(); i++) if (texts(rows.getChildAt(i)).contains("旧培训")) row = rows.getChildAt(i);
        // An ended plan shows tv_status in place of both the enrol and withdraw buttons.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_status).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.bt_enrolment).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.bt_no_enrolment).getVisibility());
    }

    @Test
    public void requestsOpenTheScreenOfTheirKind() {
        post(RATTEND + "rAttendSaveAndRunDispatch.ht", "jobNo", "A001", "attendType", "outnew", "title", "外出办事");
        post(RATTEND + "rAttendSaveAndRunDispatch.ht", "jobNo", "A001", "attendType", "overnew", "title", "周末加班");
        // A search with type out and ifNewOver 2 must leave out the overtime request.
        assertTrue(!post(RATTEND + "getNewRAttendList.ht", "jobNo", "A001", "ifNewOver", "2", "type", "out").contains("周末加班")); // its search's 类型 外出
        Activity list = openJob(12);
        assertTrue(shows(list, "外出办事"));
        clickRowWith(list, "周末加班");
        // The started activity is checked by class name alone, without building it.
        assertEquals(CheckOverListActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        clickRowWith(list, "外出办事");
        // the 外出 kind may be filled in later: its request opens with the 申请/补填 switch
        assertEquals(View.VISIBLE, next(list).findViewById(R.id.rg_type).getVisibility());
    }

    /**
     * Builds the request form for kind holy. A null id and status stand for a new request, as the
     * first check below uses.
     */
    static Activity requestForm(String id, String status) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CheckDetailActivity.class);
        i.putExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE", "holy");
        i.putExtra("com.velvenor.managebuilding.ui.EXTRA_REQUISITION_ID", id);
        i.putExtra("com.velvenor.managebuilding.ui.EXTRA_DATASTATUS", status);
        return Robolectric.buildActivity(CheckDetailActivity.class, i).setup().get();
    }

    @Test
    public void requestFormActionsFollowStatus() {
        login("admin", "123456");
        // contains rather than equals, since other items may show beside 提交 and 保存.
        assertTrue(menu(requestForm(null, null)).contains("提交"));
        assertTrue(menu(requestForm("1", "new")).contains("保存"));
        // an approved request is read-only
        assertEquals("", menu(requestForm("1", "checkPass")));
    }
}
