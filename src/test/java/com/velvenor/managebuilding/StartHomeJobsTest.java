/*
 * Robolectric tests that drive the app's screens from the login page, the home and its menus, and
 * check what each screen shows and what the server holds afterwards. Most tests get a screen from
 * AppTestBase helpers (login, openJob, next) or from fromLogin, fill and click views, then wait
 * with idleUntil for a toast, a text or a started activity. Some tests first write server data
 * with post and then check that a freshly built screen shows it. Steps inside a test depend on
 * order: a code is requested only after its phone field is filled, and a reopened screen must be
 * built after the save it reads back.
 */
package com.velvenor.managebuilding;

import static com.velvenor.managebuilding.TasksWorkflowJobsTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.entity.GuideMenu;
import com.velvenor.managebuilding.entity.ProblemBackOriginal;
import com.velvenor.managebuilding.receiver.AlarmReceiver;
import com.velvenor.managebuilding.receiver.JPushReceiver;
import com.velvenor.managebuilding.service.LocationService;
import com.velvenor.managebuilding.ui.FileManageListActivity;
import com.velvenor.managebuilding.ui.GuideMenuActivity;
import com.velvenor.managebuilding.ui.GuideSecondFragment;
import com.velvenor.managebuilding.ui.GuideSecondListActivity;
import com.velvenor.managebuilding.ui.KnowledgeBaseDetailActivity;
import com.velvenor.managebuilding.ui.LoginActivity;
import com.velvenor.managebuilding.ui.MyInviteCodeDetailActivity;
import com.velvenor.managebuilding.ui.ProblemBackDetailActivity;
import com.velvenor.managebuilding.ui.ProblemBackListActivity;
import com.velvenor.managebuilding.ui.ProblemReplyListFragment;
import com.velvenor.managebuilding.ui.RegisterFragment;
import com.velvenor.managebuilding.ui.RetrievePasswordFragment;
import com.velvenor.managebuilding.ui.SettingActivity;
import com.velvenor.managebuilding.ui.ShareToFriendsActivity;
import com.velvenor.managebuilding.ui.TestActivity;
import com.velvenor.managebuilding.utils.ConfigUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.widget.MarqueeView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Extends AppTestBase for its shared helpers; each test builds its own activities and reads toasts
 * and started intents through Robolectric shadows.
 */
public class StartHomeJobsTest extends AppTestBase {

    /**
     * String.valueOf turns "no toast yet" (null) into the text "null", so callers can call equals,
     * contains or a regex matcher on the result without a null check.
     */
    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Collects every text under the window's decor view and retries until one equals text or 10000
     * ms pass; false means the text never appeared.
     */
    private static boolean shows(Activity a, String text) {
        return idleUntil(() -> texts(a.getWindow().getDecorView()).contains(text), 10000);
    }

    /**
     * IS_FIRST_STAR is written false before LoginActivity is built and set up, so the login page
     * starts with that preference already off; the link's click starts the screen that next
     * returns.
     */
    private static Activity fromLogin(int linkId) {
        SharedPreferencesUtil.writeBoolean(RuntimeEnvironment.getApplication(), "IS_FIRST_STAR", false);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(linkId).performClick();
        return next(login);
    }

    /** Clicks the send-code view and returns the code the stand-in's SMS message (shown as a toast) carries. */
    private static String smsCode(Activity a, int sendId) {
        // The click must come before the wait, because the code only arrives in a toast after the
        // send request.
        a.findViewById(sendId).performClick();
        // A one-element array lets the lambda keep the matcher it built, since a lambda can only
        // capture effectively final locals.
        Matcher[] m = new Matcher[1];
        // Each retry builds a fresh matcher on the latest toast and takes its first run of six
        // digits, e.g. a toast "code 123456" yields "123456"; with no toast the text "null" never
        // matches.
        assertTrue(idleUntil(() -> (m[0] = Pattern.compile("(\\d{6})").matcher(toast())).find(), 10000));
        // Reads the group from the matcher whose find succeeded in the last retry.
        return m[0].group(1);
    }

    /**
     * Sets the field's text directly, without key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void smsRandomCodeLogin() {
        // Java evaluates smsCode before the second type call, so the send click below happens
        // after the phone field is filled.
        Activity a = fromLogin(R.id.tv_loginByRandomCode);
        type(a, R.id.et_input_phone, "13800000001");
        type(a, R.id.et_input_test_code, smsCode(a, R.id.tv_send_test_code));
        a.findViewById(R.id.btn_login).performClick();
        Activity[] home = new Activity[1];
        // Polls next until the login response has started a screen; the array keeps that screen
        // for the class check.
        assertTrue(idleUntil(() -> (home[0] = next(a)) != null, 10000));
        assertEquals(GuideMenuActivity.class, home[0].getClass());
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        // Fields are filled in the order phone, code, name, password; the code is requested after
        // the phone is typed.
        Activity a = fromLogin(R.id.tv_register);
        type(a, R.id.et_telphone, "13900000009");
        type(a, R.id.et_test_code, smsCode(a, R.id.tv_test_code));
        type(a, R.id.et_username, "lisi");
        type(a, R.id.et_password, "abcdef");
        ((CheckBox) a.findViewById(R.id.cb_agree_user_service)).setChecked(true);
        a.findViewById(R.id.btn_register).performClick();
        // The register screen finishing is the sign of success; its result intent carries the new
        // username back to the login page.
        assertTrue(idleUntil(a::isFinishing, 10000));
        assertEquals("lisi", shadowOf(a).getResultIntent().getStringExtra(RegisterFragment.EXTRA_USERNAME));
        // Logging in with the just-registered name and password reaching GuideMenuActivity shows
        // the account exists on the server.
        assertEquals(GuideMenuActivity.class, login("lisi", "abcdef").getClass());
    }

    @Test
    public void retrievePasswordThenLogInWithTheNewOne() {
        Activity a = fromLogin(R.id.tv_retrievePassword);
        type(a, R.id.et_account, "zhangsan");
        type(a, R.id.et_telphone, "13800000002");
        // A fixed code that no SMS carried, so the first submit must be refused before the real
        // code is fetched.
        type(a, R.id.et_test_code, "000000");
        type(a, R.id.et_password, "newpass");
        type(a, R.id.et_password_confirm, "newpass");
        a.findViewById(R.id.btn_submit).performClick();
        assertTrue(idleUntil(() -> toast().contains("验证码"), 10000)); // a wrong code is refused
        // A fresh code is requested and typed over the wrong one; the other fields stay as typed.
        type(a, R.id.et_test_code, smsCode(a, R.id.tv_test_code));
        a.findViewById(R.id.btn_submit).performClick();
        assertTrue(idleUntil(a::isFinishing, 10000));
        // The new password travels back in the result intent under
        // RetrievePasswordFragment.EXTRA_PASSWORD.
        assertEquals("newpass", shadowOf(a).getResultIntent().getStringExtra(RetrievePasswordFragment.EXTRA_PASSWORD));
        // The old password is no longer tried; only the new one must log zhangsan in.
        assertEquals(GuideMenuActivity.class, login("zhangsan", "newpass").getClass());
    }

    @Test
    public void loginFormsRefuseIncompleteInputBeforeAskingTheServer() {
        Activity sms = fromLogin(R.id.tv_loginByRandomCode);
        type(sms, R.id.et_input_phone, "13800000001");
        // No code is typed, so the form is incomplete.
        sms.findViewById(R.id.btn_login).performClick();
        // The toast is read right after the click, without idleUntil, so the refusal must happen
        // synchronously, before any server reply could arrive.
        assertEquals(sms.getString(R.string.tip_error_input_null), toast());
        Activity reg = fromLogin(R.id.tv_register);
        // Only a username is typed and the agreement box stays unchecked, so the agreement check
        // answers first.
        type(reg, R.id.et_username, "wangwu");
        reg.findViewById(R.id.btn_register).performClick();
        assertEquals(reg.getString(R.string.please_agree_eula_and_privacy), toast());
        Activity retrieve = fromLogin(R.id.tv_retrievePassword);
        // The same text fills account, phone and code so each is non-empty and only the password
        // comparison can refuse.
        for (int id : new int[]{R.id.et_account, R.id.et_telphone, R.id.et_test_code}) type(retrieve, id, "zhangsan");
        type(retrieve, R.id.et_password, "abcdef");
        // Differs from the password in its last letter only, so the mismatch toast is expected.
        type(retrieve, R.id.et_password_confirm, "abcdeg");
        retrieve.findViewById(R.id.btn_submit).performClick();
        assertEquals(retrieve.getString(R.string.password_not_same), toast());
    }

    @Test
    public void settingsShowTheUserAndRefuseAWrongOldPassword() {
        // The screen's text must include the logged-in user's name.
        Activity a = openJob(5);
        assertTrue(shows(a, "管理员"));
        a.findViewById(R.id.tv_setting_reset_password).performClick();
        idleUntil(() -> true, 0); // the dialog's show listener binds its OK button
        // Takes the reset-password dialog opened by the click, the most recent dialog shown.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editView_password_old)).setText("wrong1");
        ((EditText) d.findViewById(R.id.editView_password_new)).setText("654321");
        ((EditText) d.findViewById(R.id.editView_password_check)).setText("654321");
        ((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The wrong old password must be refused by the server, read back as the exact toast text.
        assertTrue(idleUntil(() -> "原密码错误！".equals(toast()), 10000));
        // Permission and device id are set before the unbind click, so the screen can read this id
        // as the current device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        shadowOf((android.telephony.TelephonyManager) a.getSystemService(Service.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        a.findViewById(R.id.tv_more_my_info_identifyNumber).performClick(); // 解除绑定: the user's bound device becomes this one
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> "解除绑定成功".equals(toast()), 10000));
        // The user list is read straight from the server to check the stored device id.
        String users = post("/platform/mobile/mobileUserInfo/getUserList.ht");
        // The list must carry the new id and still count 2 users, so unbinding changed an existing
        // user rather than adding one.
        assertTrue(users, users.contains("\"phoneIdentifyNumber\":\"860000000000001\"") && users.contains("\"total\":2,")); // no user added
    }

    @Test
    public void personMenuShowsTheUserAndTheServersMenu() {
        Activity a = openJob(3003);
        // Both the phone number and the menu group title must appear once the screen's data loads.
        assertTrue(shows(a, "13800000001"));
        assertTrue(shows(a, "个人事务"));
        android.widget.ListView list = a.findViewById(R.id.list);
        assertFalse(list.getAdapter().isEnabled(list.getCount() - 1)); // a tap round the logout button is no menu row
        shadowOf(a).getNextStartedActivity(); // the storage permission request
        // With the permission request taken out of the queue, the next started screen is the one
        // the QR icon opens.
        a.findViewById(R.id.ivQrCode).performClick();
        assertEquals(MyInviteCodeDetailActivity.class, next(a).getClass());
    }

    @Test
    public void updateCheckFindsTheInstalledVersionNewestThenOffersAStoredNewerOne() {
        Activity home = login("admin", "123456");
        ConfigUtil.openMenuById((BaseVolleyActivity) home, 3010);
        // The expected toast is the is_newest string formatted with the installed version name.
        String newest = home.getString(R.string.is_newest, MyUtils.getVersionName(home));
        assertTrue(idleUntil(() -> newest.equals(toast()), 10000));
        // Stores a version with code 9999 on the server, so the second check finds a version newer
        // than the installed one.
        post("/velvenorUI/orgAndAuthority/standard/MobileManager/mobileVersionManager/save.ht",
                "verCode", "9999", "apkName", "managebuilding-9.9", "whatsNew", "修复首页头条", "totalByte", "1024");
        // Opens the same menu again; this time an update dialog is expected instead of the toast.
        ConfigUtil.openMenuById((BaseVolleyActivity) home, 3010);
        // Waits for a dialog whose texts include the stored what's-new text.
        android.app.Dialog update = dialogShowing("修复首页头条", 10000);
        assertTrue(update != null && texts(update.getWindow().getDecorView()).contains("managebuilding-9.9"));
        update.findViewById(R.id.btConfirm).performClick(); // 更新: downloads, then asks to install the file
        Intent[] install = new Intent[1];
        // Each retry takes the next started activity off the queue, so earlier non-VIEW starts are
        // dropped until the install intent shows up.
        assertTrue(idleUntil(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()), 10000));
        // The install intent must carry the package-archive MIME type and a content URI under the
        // app's provider, not a file path.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("content://com.velvenor.managebuilding.provider/download/managebuilding-9.9.apk", String.valueOf(install[0].getData()));
    }

    @Test
    public void homeWithTwoHeadlinesShowsThemReadablyAndOpensTheOneShown() {
        Activity home = login("admin", "123456");
        MarqueeView headlines = (MarqueeView) home.findViewById(R.id.tv_headline);
        // Headlines arrive from the server, so the marquee has children only after the response is
        // handled.
        assertTrue(idleUntil(() -> headlines.getChildCount() > 0, 10000));
        // it switches at an interval (every 0 ms it keeps the main thread busy for ever); Robolectric never makes the
        // home's window visible, so the switching itself does not run here
        assertTrue(headlines.getFlipInterval() >= 1000);
        // With no switching, the current view is the first headline.
        TextView shown = (TextView) headlines.getCurrentView();
        assertEquals("冬季施工安全须知", shown.getText().toString());
        // Alpha 255 means the headline text colour is fully opaque.
        assertEquals(255, android.graphics.Color.alpha(shown.getCurrentTextColor()));
        // Clicking the marquee opens the headline it currently shows, checked by its title on the
        // detail screen.
        headlines.performClick();
        Activity detail = next(home);
        assertEquals(KnowledgeBaseDetailActivity.class, detail.getClass());
        assertTrue(shows(detail, "冬季施工安全须知"));
    }

    @Test
    public void scannedInvitationCodeSetsTheReferrerAndAnUnknownOneIsRefused() {
        Activity a = openJob(3003);
        // The unknown code is tried first, then a known one; each round scans again.
        for (String code : new String[]{"BAD999", "INV002"}) {
            // Every scan starts a new intent; the loop below skips queued starts without a
            // component.
            shadowOf(a).clickMenuItem(R.id.ivScan);
            Intent scan = shadowOf(a).getNextStartedActivity();
            while (scan.getComponent() == null) scan = shadowOf(a).getNextStartedActivity(); // the storage permission request
            // The scan result is handed back with the "invite:" prefix in front of the code.
            shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "invite:" + code));
            // The "邀请人已设为" prefix is stripped, so "邀请人已设为张三" becomes "张三"; for BAD999 the whole
            // toast must be "邀请码不存在".
            assertTrue(idleUntil(() -> (code.startsWith("BAD") ? "邀请码不存在" : "张三").equals(toast().replace("邀请人已设为", "")), 10000));
        }
        // Only the known code must reach the server: user A001 ends with referrer zhangsan.
        assertTrue(post("/platform/mobile/mobileUserInfo/getUserInfo.ht", "jobNo", "A001").contains("\"referrer\":\"zhangsan\""));
    }

    @Test
    public void openedPushNotificationOpensItsMenuFromHome() {
        login("admin", "123456");
        // Built without setup, the activity only serves as a Context for the receiver and as the
        // origin of what it starts.
        Activity app = Robolectric.buildActivity(LoginActivity.class).get();
        // The extra is a JSON text with a code field; the next test step expects it to open the
        // SettingActivity screen through the home.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"code\":\"5\"}");
        new JPushReceiver().onReceive(app, push);
        // The receiver first starts the home, which then opens the notification's menu.
        Activity home = next(app);
        assertEquals(GuideMenuActivity.class, home.getClass());
        Activity[] job = new Activity[1];
        assertTrue(idleUntil(() -> (job[0] = next(home)) != null, 10000));
        assertEquals(SettingActivity.class, job[0].getClass());
        // a notification with a web address opens it in the browser instead
        new JPushReceiver().onReceive(app, push.putExtra("cn.jpush.android.EXTRA", "{\"url\":\"https://example.com/n\"}"));
        // With a url field the receiver starts a VIEW intent on that address instead of the home.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/n", String.valueOf(view.getData()));
    }

    @Test
    public void alarmStartsLocationServiceWhichWaitsForAFix() {
        login("admin", "123456");
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Empties the queue of started services, so the next read sees only what the alarm starts.
        while (shadowOf(app).getNextStartedService() != null) { } // the home's own location start
        new AlarmReceiver().onReceive(app, new Intent());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        // The service is created and started with the intent the receiver sent.
        Service s = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1).get();
        // The condition never holds, so this simply lets the main looper run for 1000 ms.
        idleUntil(() -> false, 1000);
        // it asks AMap for a fix (AMap's own service starts); under Robolectric none comes, so nothing is uploaded
        assertEquals("com.amap.api.location.APSService", shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The default 0 is returned when the key was never written, so 0 shows no upload time was
        // stored.
        assertEquals(0L, SharedPreferencesUtil.readLong(s, "LAST_LOCATION_UPLOAD_TIME", 0));
    }

    @Test
    public void serviceHotlineDials() {
        Activity home = login("admin", "123456");
        ConfigUtil.openMenuById((BaseVolleyActivity) home, 3038);
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent only opens the dialer with the number; it places no call.
        assertEquals("tel:000-55500000", String.valueOf(dial.getData()));
    }

    @Test
    public void invitationCodeShowsTheUsersCode() {
        assertTrue(shows(openJob(3054), "INV001"));
    }

    @Test
    public void personalInfoSavesToTheServer() throws Exception {
        Activity a = openJob(3000);
        // The user's phone number showing proves the screen loaded the user from the server.
        assertTrue(shows(a, "13800000001"));
        ((SingleLineViewNew) a.findViewById(R.id.slv_wechat_account)).setTextContent("wx_admin");
        // Saving sends the changed WeChat field to the server; the toast confirms the reply.
        a.findViewById(R.id.btn_save).performClick();
        assertTrue(idleUntil(() -> a.getString(R.string.save_success).equals(toast()), 10000));
        // the screen opened again reads the user back from the server (the row sits in a folded section)
        Activity again = Robolectric.buildActivity(a.getClass(), a.getIntent()).setup().get();
        SingleLineViewNew row = again.findViewById(R.id.slv_wechat_account);
        // A new instance of the same screen must read the saved value, so it came from the server
        // and not from the old view.
        assertTrue(idleUntil(() -> "wx_admin".equals(row.getTextContent()), 10000));
        // a new avatar is the user's picture: the screen opened again hands it to the photo screen
        File avatar = File.createTempFile("avatar", ".png");
        // Writes a real 8×8 RGB PNG so the photo screen receives a readable image file.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", avatar);
        again.findViewById(R.id.iv_picture).performClick();
        // The photo screen is the one the picture click started.
        Activity photo = next(again);
        ((android.support.v4.app.FragmentActivity) photo).getSupportFragmentManager().getFragments().get(0)
                .onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("com.velvenor.managebuilding.ui.EXTRA_PATH", avatar.getPath()));
        // Saving the photo finishes the screen with the stored picture in its result under
        // "result".
        photo.findViewById(R.id.btn_takephoto_save).performClick();
        assertTrue(idleUntil(photo::isFinishing, 10000));
        // A third instance loads the user again after the avatar save.
        Activity third = Robolectric.buildActivity(a.getClass(), a.getIntent()).setup().get();
        // The click is repeated each retry until a start is queued; peek leaves it in the queue
        // for the check below.
        assertTrue(idleUntil(() -> { third.findViewById(R.id.iv_picture).performClick(); return shadowOf(third).peekNextStartedActivity() != null; }, 10000));
        // The path the photo screen returned must be the path the reopened screen hands to the
        // photo screen.
        assertEquals(shadowOf(photo).getResultIntent().getStringExtra("result"), shadowOf(third).getNextStartedActivity().getStringExtra("com.velvenor.managebuilding.ui.EXTRA_PATH"));
    }

    @Test
    public void projectMenuShowsTheServersGroups() {
        Activity a = openJob(3002);
        assertTrue(shows(a, "项目管理"));
        assertTrue(shows(a, "项目进度登记"));
    }

    @Test
    public void scanCodeOpensAndReturnsNothingWhenNothingIsScanned() {
        Activity a = openJob(3053);
        assertTrue(shows(a, "二维码扫描"));
        // Leaving by the back button, without a scan, finishes the screen.
        a.findViewById(R.id.ib_back).performClick();
        assertTrue(a.isFinishing());
        // No result intent is set, so the caller receives nothing.
        assertNull(shadowOf(a).getResultIntent());
    }

    @Test
    public void userGuideListsTheServersDocuments() {
        assertTrue(shows(openJob(3011), "操作手册.pdf"));
    }

    @Test
    public void workbenchShowsTheServersGroups() {
        Activity a = openJob(3052);
        assertTrue(shows(a, "待办事宜"));
        assertTrue(shows(a, "协同办公"));
        assertTrue(shows(a, "已添加")); // the home's common menus are marked, so they can be removed
        // The text "top" must not appear among the screen's texts.
        assertFalse(AppTestBase.texts(a.getWindow().getDecorView()).contains("top"));
    }

    @Test
    public void appFeedbackIsSubmittedAndListed() {
        // Feedback is reached through the settings screen's feedback entry.
        Activity settings = openJob(5);
        settings.findViewById(R.id.tv_setting_feedback).performClick();
        Activity list = next(settings);
        assertEquals(ProblemBackListActivity.class, list.getClass());
        shadowOf(list).clickMenuItem(R.id.menu_item_problemBackAdd);
        Activity add = next(list);
        type(add, R.id.customerFeedbackEdit, "首页加载慢");
        // Submitting a new feedback finishes the add screen once the server accepts it.
        shadowOf(add).clickMenuItem(R.id.menu_item_submit);
        assertTrue(idleUntil(add::isFinishing, 10000));
        // Base path of the feedback endpoints; the reply endpoint is derived from it below.
        String feedback = "/velvenorUI/customerRelationship/standard/customer/sysErrorFeedback/";
        // A second feedback is stored directly, dated one year back at 09:00:00, so a today-only
        // query must hide it; LocalDate prints as yyyy-MM-dd before the time.
        post(feedback + "add.ht", "feedback", "去年加载失败", "regStaffName", "管理员", "regDate", java.time.LocalDate.now().minusYears(1) + " 09:00:00", "dataStatus", "newback");
        Activity again = Robolectric.buildActivity(ProblemBackListActivity.class).setup().get();
        assertTrue(shows(again, "首页加载慢") && shows(again, "去年加载失败"));
        shadowOf(again).clickMenuItem(R.id.menu_item_problemBackQuery); // 反馈内容 matches a part of the text, 提交日期 今天 keeps today's
        // The request intent is read with peek before next takes the query screen, so the result
        // can be routed back to the list below.
        Intent request = shadowOf(again).peekNextStartedActivityForResult().intent;
        Activity query = next(again);
        ((SingleLineViewNew) query.findViewById(R.id.problemBackQueryActivity_backContentView)).setTextContent("加载");
        pickInDialog(query, R.id.problemBackQueryActivity_regDateView, "今天");
        shadowOf(query).clickMenuItem(R.id.menu_item_submit);
        // Hands the query screen's result code and intent to the list as the answer to the
        // captured request.
        shadowOf(again).receiveResult(request, shadowOf(query).getResultCode(), shadowOf(query).getResultIntent());
        // The year-old feedback disappearing shows the list reloaded with the query's date filter.
        assertTrue(idleUntil(() -> !texts(again.getWindow().getDecorView()).contains("去年加载失败"), 5000)); // the list reloads with the query
        assertTrue(shows(again, "首页加载慢"));
        TasksWorkflowJobsTest.clickRow(again, "首页加载慢");
        Activity detail = next(again);
        assertFalse(((SingleLineViewNew) detail.findViewById(R.id.slv_regDate)).getViewContent().isEnabled()); // 提交日期 is only shown, never posted
        // A new feedback's detail offers exactly these three menu items, in this order.
        assertEquals("提交 运行 删除", AttendanceHrJobsTest.menu(detail));
        shadowOf(detail).clickMenuItem(R.id.run); // 运行 leaves it submitted, as list and detail name it
        assertTrue(idleUntil(detail::isFinishing, 10000));
        Activity submitted = Robolectric.buildActivity(ProblemBackListActivity.class).setup().get();
        assertTrue(shows(submitted, "已提交"));
        TasksWorkflowJobsTest.clickRow(submitted, "首页加载慢");
        assertEquals("结束流程", AttendanceHrJobsTest.menu(next(submitted))); // under approval it is only ended
        String task = post("/platform/mobile/mobileTask/pendingMatters.ht", "Q_subject_SUPL", "首页加载慢-"); // its task is titled by its text
        // The greedy (?s).* makes the regex take the last taskId in the response; voteAgree 1
        // completes it as approved.
        post("/platform/bpm/task/complete.ht", "taskId", task.replaceAll("(?s).*\"taskId\":\"([^\"]+)\".*", "$1"), "voteAgree", "1");
        // Replacing "Feedback" with "Reply" turns the base path into the sysErrorReply endpoint;
        // the businessKey taken from the task ties the reply to this feedback.
        post(feedback.replace("Feedback", "Reply") + "save.ht", "mainId", task.replaceAll("(?s).*\"businessKey\":\"([^\"]+)\".*", "$1"), "reply", "已修复");
        Activity approved = Robolectric.buildActivity(ProblemBackListActivity.class).setup().get();
        assertTrue(shows(approved, "已发布")); // approved it is published, and with a stored reply it reads 是
        TasksWorkflowJobsTest.clickRow(approved, "首页加载慢");
        Activity published = next(approved);
        // The detail must show the same published status the list shows.
        assertEquals("已发布", ((SingleLineViewNew) published.findViewById(R.id.slv_dataStatus)).getTextContent());
        assertEquals("是", ((SingleLineViewNew) published.findViewById(R.id.slv_ifReply)).getTextContent());
        // Asking the server for unreplied feedback (ifReply F) must not return this one.
        assertFalse(post(feedback + "getList.ht", "ifReply", "F").contains("首页加载慢"));
        TasksWorkflowJobsTest.clickRow(approved, "去年加载失败"); // sent back, its detail reads as its row
        assertEquals("返回修改", ((SingleLineViewNew) next(approved).findViewById(R.id.slv_dataStatus)).getTextContent());
    }

    /** A feedback's replies page shows the replies a reload brings, not those of its first load. */
    @Test
    public void feedbackRepliesReloadWithTheNewReplies() {
        String reply = "/velvenorUI/customerRelationship/standard/customer/sysErrorReply/save.ht";
        // A reply exists before the screen opens, so the first load has one row.
        post(reply, "mainId", "F1", "regStaffName", "管理员");
        login("admin", "123456");
        // Gson builds a feedback holding only the id F1, enough for the detail screen to load its
        // replies.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProblemBackDetailActivity.class).putExtra("com.velvenor.managebuilding.ui.ProblemBackListFragment.EXTRA_VALUE",
                new com.google.gson.Gson().fromJson("{\"id\":\"F1\"}", ProblemBackOriginal.ProblemBackContent.class));
        Activity detail = Robolectric.buildActivity(ProblemBackDetailActivity.class, intent).setup().get();
        ProblemReplyListFragment replies = null;
        // Picks the replies fragment among the detail's fragments; if none matches, replies stays
        // null and the test fails at the next line.
        for (android.support.v4.app.Fragment f : ((BaseVolleyActivity) detail).getSupportFragmentManager().getFragments())
            if (f instanceof ProblemReplyListFragment) replies = (ProblemReplyListFragment) f;
        ListView list = replies.mListview;
        assertTrue(idleUntil(() -> TasksWorkflowJobsTest.rows(list).contains("管理员"), 10000));
        // A second reply is added after the first load has shown the list.
        post(reply, "mainId", "F1", "regStaffName", "张三");
        // Reloading from the top must bring the new reply into the same list view.
        replies.refreshFromTop();
        assertTrue(idleUntil(() -> TasksWorkflowJobsTest.rows(list).contains("张三"), 10000));
    }

    /** A second-level menu answered with an error page instead of JSON shows its empty view with the refresh button. */
    @Test
    public void secondMenuShowsItsEmptyViewOnAnErrorPage() throws Exception {
        login("admin", "123456");
        // Port 0 lets the system pick a free port; a backlog of 0 uses the system default.
        com.sun.net.httpserver.HttpServer page = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same HTML page with status 200, so only the body, not the status,
        // differs from a JSON reply.
        page.createContext("/", x -> {
            byte[] body = "<html><body>502 Bad Gateway</body></html>".getBytes("UTF-8");
            // The exact body length is sent as the content length before the body is written.
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        page.start();
        try {
            // Points the app at this local server for the rest of the test.
            ApiConst.saveMainUrl("http://127.0.0.1:" + page.getAddress().getPort(), RuntimeEnvironment.getApplication());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideSecondListActivity.class)
                    .putExtra(GuideSecondFragment.EXTRA_KEY, new com.google.gson.Gson().fromJson("{\"resId\":\"1\",\"resName\":\"办公\"}", GuideMenu.class));
            Activity second = Robolectric.buildActivity(GuideSecondListActivity.class, intent).setup().get();
            // The refresh button becoming visible shows the screen fell back to its empty view.
            assertTrue(idleUntil(() -> second.findViewById(R.id.btn_refresh).isShown(), 10000));
        } finally {
            // Stops the server at once, in finally, so it also stops when an assertion fails.
            page.stop(0);
        }
    }

    @Test
    public void shareAppShowsTheShareChooser() {
        Activity settings = openJob(5);
        settings.findViewById(R.id.tv_settingFragment_share2Friend).performClick();
        Activity share = next(settings);
        assertEquals(ShareToFriendsActivity.class, share.getClass());
        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must contain the app's download address.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/downApp.ht"));
    }

    @Test
    public void localFilesListsTheDownloads() throws Exception {
        // A one-byte file is written into the download directory before the list screen opens, so
        // the list has an entry to show.
        Files.write(new File(FileUtil.getDownloadDir(), "合同.pdf").toPath(), new byte[]{1});
        Activity settings = openJob(5);
        settings.findViewById(R.id.tv_settingFragment_fileManage).performClick();
        Activity files = next(settings);
        assertEquals(FileManageListActivity.class, files.getClass());
        assertTrue(shows(files, "合同.pdf"));
    }

    @Test
    public void debugTestScreenOpensFromLoginInDevelopMode() {
        // Develop mode is switched on before the login page is built, so the test entry can start
        // the screen.
        MyUtils.setDevelopMode(RuntimeEnvironment.getApplication(), true);
        Activity test = fromLogin(R.id.testEntry);
        assertEquals(TestActivity.class, test.getClass());
        // The test screen must stay open after it starts.
        assertFalse(test.isFinishing());
    }
}
