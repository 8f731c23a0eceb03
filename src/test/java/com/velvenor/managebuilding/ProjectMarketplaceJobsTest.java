package com.velvenor.managebuilding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.velvenor.managebuilding.entity.GuideMenu;
import com.velvenor.managebuilding.ui.ProjectInfoMenuActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The project marketplace's jobs (the 30xx menus), opened from the home menu against the stand-in's seeded project. */
public class ProjectMarketplaceJobsTest extends AppTestBase {
    private static final String PROJECT = "滨江花园工程";

    private static boolean shows(Activity a, String text) {
        // delayed posts (pull-to-refresh) run as the looper's clock moves on
        return idleUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return texts(a.getWindow().getDecorView()).contains(text);
        }, 8000);
    }

    private static void assertShows(Activity a, String text) {
        assertTrue(text + " not in:\n" + texts(a.getWindow().getDecorView()), shows(a, text));
    }

    /** The first list view of the screen that has items. */
    private static ListView list(View v) {
        if (v instanceof ListView && ((ListView) v).getAdapter() != null
                && ((ListView) v).getAdapter().getCount() > ((ListView) v).getHeaderViewsCount()) return (ListView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = list(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), cls);
            if (t != null) return t;
        }
        return null;
    }

    /** Clicks the first item of the screen's list. */
    static void clickFirst(Activity a) {
        ListView[] l = new ListView[1];
        assertTrue(idleUntil(() -> (l[0] = list(a.getWindow().getDecorView())) != null, 8000));
        int pos = l[0].getHeaderViewsCount();
        l[0].performItemClick(l[0].getAdapter().getView(pos, null, l[0]), pos, l[0].getAdapter().getItemId(pos));
    }

    /** Answers the project picker the screen opened with the seeded project, and returns the screen. */
    static Activity pickProject(Activity screen) {
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        Activity picker = next(screen);
        assertShows(picker, PROJECT);
        clickFirst(picker);
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idleUntil(() -> { // let the screen's reload for the picked project land
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return false;
        }, 1500);
        return screen;
    }

    /** Home, then its first ongoing project: the project's function menu. */
    static Activity projectMenu() {
        Activity home = openJobHome();
        ListView ongoing = home.findViewById(R.id.lv_ongoing_projects);
        assertTrue(idleUntil(() -> ongoing.getAdapter().getCount() > 0, 8000));
        ongoing.performItemClick(ongoing.getAdapter().getView(0, null, ongoing), 0, 0);
        return next(home);
    }

    static Activity openJobHome() {
        return login("admin", "123456");
    }

    /** Opens the item of the project menu with the given code. */
    static Activity fromProjectMenu(Activity menu, int code) {
        ListView[] l = new ListView[1];
        assertTrue(idleUntil(() -> (l[0] = list(menu.getWindow().getDecorView())) != null, 8000));
        for (int i = l[0].getHeaderViewsCount(); i < l[0].getAdapter().getCount(); i++) {
            Object item = l[0].getAdapter().getItem(i);
            if (item instanceof GuideMenu && String.valueOf(code).equals(((GuideMenu) item).getAlias())) {
                l[0].performItemClick(l[0].getAdapter().getView(i, null, l[0]), i, 0);
                return next(menu);
            }
        }
        throw new AssertionError("no menu item " + code);
    }

    @Test
    public void projectFunctionMenu() {
        Activity menu = projectMenu();
        assertTrue(menu instanceof ProjectInfoMenuActivity);
        assertShows(menu, "项目进度登记");
    }

    /** Posts form fields to the stand-in and returns its reply. */
    static String post(String path, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + server.httpPort() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    static int total(String reply) {
        return new com.google.gson.JsonParser().parse(reply).getAsJsonObject().get("total").getAsInt();
    }

    @Test
    public void applicationApproval() throws Exception {
        Activity list = openJob(3023);
        assertShows(list, "李四");
        clickFirst(list);
        Activity detail = next(list);
        ((android.widget.EditText) detail.findViewById(R.id.et_input)).setText("同意加入");
        ((android.widget.RadioButton) detail.findViewById(R.id.status_radio)).setChecked(true);
        detail.findViewById(R.id.btn_submit).performClick();
        assertTrue(idleUntil(detail::isFinishing, 8000));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        String stored = post("/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/getRProjectJoinerList.ht", "id=J1");
        assertTrue(stored, stored.contains("\"content\":\"同意加入\"") && stored.contains("\"status\":\"2\""));
    }

    @Test
    public void homeProjectLists() {
        Activity home = openJobHome();
        assertTrue(idleUntil(() -> ((ListView) home.findViewById(R.id.lv_ongoing_projects)).getAdapter().getCount() > 0, 8000));
        home.findViewById(R.id.tv_more_ongoing_projects).performClick();
        Activity more = next(home);
        assertTrue(String.valueOf(more), more instanceof com.velvenor.managebuilding.ui.HomeProjectListActivity);
        assertShows(more, PROJECT);
    }

    @Test
    public void designMaterialCheck() {
        assertShows(pickProject(openJob(3043)), "螺纹钢");
    }

    @Test
    public void ganttChart() {
        Activity a = fromProjectMenu(projectMenu(), 3048);
        android.webkit.WebView web = find(a.getWindow().getDecorView(), android.webkit.WebView.class);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("dialogjQueryTrueGantt2.ht?projectId=P1"));
    }

    @Test
    public void myApplications() {
        assertShows(openJob(3008), "杭州市滨江区 | 2026-01-01"); // the labour and tender tabs
    }

    @Test
    public void myProjects() {
        assertShows(openJob(3004), PROJECT);
    }

    @Test
    public void mySettlements() {
        assertShows(openJob(3041), PROJECT);
    }

    @Test
    public void projectComparison() {
        assertShows(openJob(3015), PROJECT);
    }

    @Test
    public void projectDiaryReview() {
        assertShows(openJob(3014), "基础施工");
    }

    @Test
    public void projectDocuments() {
        assertShows(openJob(3029), "施工图纸.pdf");
    }

    @Test
    public void projectPersonnel() {
        assertShows(openJob(3030), "王五");
    }

    @Test
    public void projectProcessStages() {
        assertShows(openJob(3013), "基础施工");
    }

    @Test
    public void projectRecruitment() {
        assertShows(openJob(3031), "木工");
    }

    @Test
    public void projectTender() {
        assertShows(openJob(3035), PROJECT);
    }

    @Test
    public void publishProjectStages() throws Exception {
        Activity a = openJob(3034);
        assertShows(a, "基础施工");
        String path = "/velvenorUI/projectManagement/standard/project/ddProjectStageDefDate/getListForMobile.ht";
        int before = total(post(path, "projectId=P1"));
        shadowOf(a).clickMenuItem(3); // add a stage to the current project
        assertTrue(idleUntil(() -> "操作完成".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 8000));
        assertEquals(before + 1, total(post(path, "projectId=P1")));
    }

    @Test
    public void publishRecruitment() throws Exception {
        post("/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/saveRProjectJoiner.ht",
                "rProjectJoiner.projectId=P1&rProjectJoiner.workTypeName=" + java.net.URLEncoder.encode("瓦工", "UTF-8"));
        Activity a = openJob(3032);
        assertShows(a, "瓦工");
        a.findViewById(R.id.baseFab).performClick(); // publishing needs a project first
        assertEquals(a.getString(R.string.toast_choose_project_first), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tvProject).performClick();
        pickProject(a);
        a.findViewById(R.id.baseFab).performClick();
        assertEquals(com.velvenor.managebuilding.ui.ProjectRecruitmentPublishDetailActivity.class, next(a).getClass());
    }

    @Test
    public void recommendProjects() {
        Activity list = openJob(3046);
        assertShows(list, "BAO-01");
        clickFirst(list);
        Activity detail = next(list);
        assertShows(detail, "木工十名");
        shadowOf(detail).clickMenuItem(4); // only its referee (A002) may delete it
        assertEquals(detail.getString(R.string.text_moduleNoAccess), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void workerOrders() {
        Activity list = openJob(3001);
        assertShows(list, "张三");
        clickFirst(list);
        assertEquals(com.velvenor.managebuilding.ui.LaborerEvaluateListActivity.class, next(list).getClass());
    }

    // ------------------------------------------------------------ rules

    /** Codes 3001/3007/3031/3035/3046 open only for a published ID profile: "submit" only tells it is under review, "new" asks for it. */
    @Test
    public void profileCheckGatesTheMarketplaceCodes() throws Exception {
        Activity home = openJobHome();
        java.lang.reflect.Field cached = com.velvenor.managebuilding.common.SysUserUtil.class.getDeclaredField("sSysUser");
        cached.setAccessible(true);
        try {
            post("/platform/mobile/mobileUserInfo/saveUserInfo.ht", "id=1&idcardDataStatus=submit");
            cached.set(null, null);
            while (shadowOf(home).getNextStartedActivity() != null) { } // the home's permission request
            com.velvenor.managebuilding.utils.ConfigUtil.openMenuById((com.velvenor.managebuilding.base.BaseVolleyActivity) home, 3031);
            assertTrue(idleUntil(() -> "个人信息审核中".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 8000));
            assertNull(shadowOf(home).getNextStartedActivity());

            post("/platform/mobile/mobileUserInfo/saveUserInfo.ht", "id=1&idcardDataStatus=new");
            cached.set(null, null);
            com.velvenor.managebuilding.utils.ConfigUtil.openMenuById((com.velvenor.managebuilding.base.BaseVolleyActivity) home, 3001);
            Intent[] opened = new Intent[1];
            assertTrue(idleUntil(() -> (opened[0] = shadowOf(home).getNextStartedActivity()) != null, 8000));
            assertEquals(com.velvenor.managebuilding.ui.PersonalInfoNewActivity.class.getName(), opened[0].getComponent().getClassName());
            assertEquals("请完善个人信息认证", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        } finally {
            post("/platform/mobile/mobileUserInfo/saveUserInfo.ht", "id=1&idcardDataStatus=publish");
            cached.set(null, null);
        }
    }
}
