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
import com.velvenor.managebuilding.widget.SingleLineViewNew;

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
        assertTrue(picker.findViewById(R.id.et_searchProject).isShown() && !picker.findViewById(R.id.et_searchI_title).isShown()); // its one input: the header is shared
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
        assertTrue(fromProjectMenu(menu, 3024) instanceof com.velvenor.managebuilding.ui.MyProjectDetailActivity); // 项目详情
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

    private static final String JOINER = "/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/";

    /** 张三 (A002) has joined the seeded recruitment post, whose approver is admin; admin approves: only its status changes. */
    @Test
    public void applicationApproval() throws Exception {
        post(JOINER + "saveRProjectInverster.ht", "id=J1&memberCode=M001&userAccount=zhangsan&userJobNo=A002");
        Activity list = openJob(3023);
        assertShows(list, "张三");
        clickFirst(list);
        Activity detail = next(list);
        assertShows(detail, "审核中");
        ((android.widget.EditText) detail.findViewById(R.id.et_input)).setText("同意加入");
        ((android.widget.RadioButton) detail.findViewById(R.id.status_radio)).setChecked(true);
        detail.findViewById(R.id.btn_submit).performClick();
        assertTrue(idleUntil(detail::isFinishing, 8000));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // still the applicant's (A002) application to the post, now approved with admin's opinion
        String stored = post(JOINER + "getListByRprojectJoinerIdAndJobNo.ht", "rProjectJoinerId=J1&jobNo=A002");
        assertEquals(stored, 1, total(stored));
        assertTrue(stored, stored.contains("\"approverOpinion\":\"同意加入\"") && stored.contains("\"status\":\"2\"")
                && stored.contains("\"fullName\":\"张三\""));
        ((android.widget.RadioButton) list.findViewById(R.id.rb_checked)).setChecked(true); // the checked tab lists it
        assertShows(list, "已审核");
    }

    @Test
    public void homeProjectLists() {
        Activity home = openJobHome();
        assertTrue(idleUntil(() -> ((ListView) home.findViewById(R.id.lv_ongoing_projects)).getAdapter().getCount() > 0, 8000));
        home.findViewById(R.id.tv_more_ongoing_projects).performClick();
        Activity more = next(home);
        assertTrue(String.valueOf(more), more instanceof com.velvenor.managebuilding.ui.HomeProjectListActivity);
        assertShows(more, PROJECT);
        assertShows(more, "在建项目"); // the ongoing ("F") list's title
        home.findViewById(R.id.tv_more_finish_projects).performClick();
        assertShows(next(home), "竣工项目");
    }

    @Test
    public void designMaterialCheck() throws Exception {
        Activity a = pickProject(openJob(3043));
        assertShows(a, "螺纹钢");
        shadowOf(a).clickMenuItem(2); // 导出: the export file is made and downloaded
        java.io.File f = new java.io.File(com.velvenor.managebuilding.utils.FileUtil.getDownloadDir(), PROJECT + "预算明细.csv");
        assertTrue(idleUntil(() -> f.length() > 0, 10000));
        String csv = new String(java.nio.file.Files.readAllBytes(f.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(csv, csv.contains("\"螺纹钢\",\"HRB400\",\"20\",\"吨\""));
    }

    @Test
    public void ganttChart() throws Exception {
        Activity a = fromProjectMenu(projectMenu(), 3048);
        android.webkit.WebView web = find(a.getWindow().getDecorView(), android.webkit.WebView.class);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("dialogjQueryTrueGantt2.ht?projectId=P1"));
        // the page it loads charts the project's stages
        String url = shadowOf(web).getLastLoadedUrl(); // its project name unencoded, as a web view sends it encoded
        url = new java.net.URI("http", url.substring(url.indexOf(':') + 1), null).toASCIIString();
        String page = new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(page, page.contains("<td>基础施工</td>"));
    }

    /** The posts the user applied to, by kind: the recruitment post in the labour tab, the tender with admin's own amount in the investment tab. */
    @Test
    public void myApplications() throws Exception {
        post(JOINER + "saveRProjectInverster.ht", "id=J1&memberCode=M001&userAccount=admin&userJobNo=A001");
        String tender = post(JOINER + "saveJMRProjectJoiner.ht", "projectId=P1&projectName=" + PROJECT + "&totalAmount=500000&investmentAmounts=40000");
        String id = new com.google.gson.JsonParser().parse(tender).getAsJsonObject().get("id").getAsString();
        post(JOINER + "saveRProjectInverster.ht", "id=" + id + "&memberCode=M001&userAccount=admin&userJobNo=A001&investmentAmounts=3");
        Activity a = openJob(3008);
        assertShows(a, "我申请：木工");
        assertShows(a, "我的投资额度(元)：3.00");
        assertShows(a, "杭州市滨江区 | 2026-01-01  ~   2026-06-30");
    }

    /** The projects of one kind: the seeded project is one admin joined (3004), none he manages (3033). */
    @Test
    public void myProjects() {
        assertShows(openJob(3004), PROJECT);
        Activity managed = openJob(3033);
        ListView lv = find(managed.getWindow().getDecorView(), ListView.class);
        android.widget.ListAdapter[] rows = new android.widget.ListAdapter[1];
        assertTrue(idleUntil(() -> (rows[0] = lv.getAdapter() instanceof android.widget.HeaderViewListAdapter
                ? ((android.widget.HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter() : lv.getAdapter())
                instanceof com.velvenor.managebuilding.adapter.MyProjectAdapter, 8000)); // its reply has come
        assertEquals(0, rows[0].getCount());
    }

    @Test
    public void mySettlements() {
        assertShows(openJob(3041), PROJECT);
    }

    /** A search after a further page was loaded lists the matches from the top: 25 other projects, page 2, then 滨江 finds the one. */
    @Test
    public void mySettlementsSearchStartsFromTheFirstPage() {
        for (int n = 1; n <= 25; n++) post("/seed/rProjectListMain/save.ht", "projectName", "批量项目" + n);
        Activity list = openJob(3041);
        com.velvenor.managebuilding.base.BaseListFragment projects = secondPageLoaded(list);
        ((android.widget.EditText) list.findViewById(R.id.et_search_project)).setText("滨江");
        list.findViewById(R.id.btn_search).performClick();
        assertTrue(idleUntil(() -> projects.getListAdapter().getCount() == 1, 8000));
        assertShows(list, PROJECT);
    }

    /** The project picker's search after a further page was loaded lists the matches from the top: 25 other projects, page 2, then 滨江 finds the one. */
    @Test
    public void projectPickerSearchStartsFromTheFirstPage() {
        for (int n = 1; n <= 25; n++) post("/seed/rProjectListMain/save.ht", "projectName", "批量项目" + n);
        login("admin", "123456");
        Activity picker = org.robolectric.Robolectric.buildActivity(com.velvenor.managebuilding.ui.ProjectSelectListActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.velvenor.managebuilding.ui.ProjectSelectListActivity.class)
                        .putExtra(com.velvenor.managebuilding.base.BaseFragment.EXTRA_PARAMS, com.velvenor.managebuilding.ui.ProjectSelectListFragment.createParams(false))).setup().get();
        com.velvenor.managebuilding.base.BaseListFragment projects = secondPageLoaded(picker);
        ((android.widget.EditText) picker.findViewById(R.id.et_searchI_title)).setText("滨江");
        picker.findViewById(R.id.tv_search).performClick();
        assertTrue(idleUntil(() -> projects.getListAdapter().getCount() == 1, 8000));
        assertShows(picker, PROJECT);
    }

    /** 待结算's 批量 commits the ticked bills: with bills 7 and 17 ticked and 7 unticked again, bill 17 alone goes to 结算中. */
    @Test
    public void mySettlementsBatchCommitsTheTickedBills() {
        for (String[] bill : new String[][]{{"7", "一层结算"}, {"17", "二层结算"}})
            post("/velvenorUI/projectManagement/standard/project/rProjectAccountList/saveProjectAccountBill.ht", "id", bill[0],
                    "projectId", "P1", "projectName", PROJECT, "stageDetailName", bill[1], "regStaffId", "A001");
        Activity list = openJob(3041);
        assertShows(list, PROJECT);
        clickFirst(list);
        Activity settle = next(list);
        assertShows(settle, "二层结算");
        ListView rows = list(settle.getWindow().getDecorView());
        android.widget.CheckBox seven = rowReading(rows, "一层结算").findViewById(R.id.cb_settle);
        rowReading(rows, "二层结算").findViewById(R.id.cb_settle).performClick();
        seven.performClick();
        seven.performClick();
        shadowOf(settle).clickMenuItem(R.id.item_fix_batch);
        String settling = "/velvenorUI/projectManagement/standard/project/rProjectAccountList/appGetProjectAccountByProject.ht";
        assertTrue(idleUntil(() -> post(settling, "projectId", "P1", "type", "1").contains("二层结算"), 8000));
        assertTrue(post(settling, "projectId", "P1", "type", "0").contains("一层结算"));
    }

    /** A project's four scores are the averages of its stored evaluations (80/100/60/80 and 100/80/80/60 read 90/90/70/70). */
    @Test
    public void projectComparison() {
        for (String[] s : new String[][]{{"80", "100", "60", "80"}, {"100", "80", "80", "60"}})
            post("/velvenorUI/projectManagement/standard/project/rProjectEvaluate/addEvaluate.ht", "projectId", "P1", "evaluatContent", "施工规范",
                    "evaluatIndicat1", s[0], "evaluatIndicat2", s[1], "evaluatIndicat3", s[2], "evaluatIndicat4", s[3]);
        Activity a = openJob(3015);
        assertShows(a, PROJECT);
        int[] ids = {R.id.tv_evaluatOverall1, R.id.tv_evaluatOverall2, R.id.tv_evaluatOverall3, R.id.tv_evaluatOverall4};
        String[] scores = {"90", "90", "70", "70"};
        for (int i = 0; i < 4; i++) assertEquals(scores[i], ((android.widget.TextView) a.findViewById(ids[i])).getText().toString());
        // admin has evaluated it: 我的评价 shows his evaluation, no new form
        clickFirst(a);
        Activity project = next(a);
        project.findViewById(R.id.mLlEvaluate).performClick();
        assertShows(next(project), "施工规范");
    }

    /** Each evaluation row's stars follow its own scores as the header counts them: 100/100/80/80 reads 4, 60/60/40/40 reads 2. */
    @Test
    public void projectEvaluationStars() {
        for (String[] s : new String[][]{{"做得很好", "100", "80"}, {"还需改进", "60", "40"}})
            post("/velvenorUI/projectManagement/standard/project/rProjectEvaluate/addEvaluate.ht", "projectId", "P1", "evaluatContent", s[0],
                    "evaluatIndicat1", s[1], "evaluatIndicat2", s[1], "evaluatIndicat3", s[2], "evaluatIndicat4", s[2]);
        Activity a = openJob(3015);
        assertShows(a, PROJECT);
        clickFirst(a);
        Activity project = next(a);
        ListView rows = project.findViewById(android.R.id.list);
        assertEquals(4f, ((android.widget.RatingBar) rowReading(rows, "做得很好").findViewById(R.id.rb_evaluatIndicat)).getRating(), 0f);
        assertEquals(2f, ((android.widget.RatingBar) rowReading(rows, "还需改进").findViewById(R.id.rb_evaluatIndicat)).getRating(), 0f);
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
        Activity a = openJob(3030);
        assertShows(a, "王五");
        assertShows(a, "内部员工"); // 张三's source by its word, not its code (01)
    }

    @Test
    public void projectProcessStages() {
        post("/velvenorUI/projectManagement/standard/project/ddProjectStageDefDate/updateById.ht", "id", "S1", "ext1", "0.29");
        Activity a = openJob(3013);
        assertShows(a, "基础施工");
        assertShows(a, "29.0%"); // the stage's progress fraction as a percent, not 28.999999999999996%
        assertTrue(texts(a.getWindow().getDecorView()), !texts(a.getWindow().getDecorView()).contains("开工-")); // days past its start count up
    }

    @Test
    public void projectRecruitment() {
        Activity a = openJob(3031);
        assertShows(a, "木工");
        assertShows(a, "钢筋工"); // a 工种 tab (queryWorkType): the trades its posts pick, not one blank tab per post
    }

    /** A tender's 参与投资 offers admin's account balance (150.0, his latest account log): 200 is refused, 100 is stored. */
    @Test
    public void projectTender() throws Exception {
        post(JOINER + "saveJMRProjectJoiner.ht", "projectId=P1&projectName=" + PROJECT + "&workPlace=杭州市滨江区&totalAmount=500000&shareProportion=10"
                + "&minBuyCount=100&maxBuyCount=200&everyAddCount=100");
        Activity list = openJob(3035);
        assertShows(list, PROJECT);
        com.velvenor.managebuilding.entity.CurrentUser user = com.velvenor.managebuilding.entity.CurrentUser.newInstance(list);
        user.setIdNumber("330106199001011234"); // a complete profile
        user.setIdcardFront("upload/idcard.jpg");
        user.setCountBankNumber("6222020000000000");
        user.setCountBankName("工商银行");
        clickFirst(list);
        Activity detail = next(list);
        assertShows(detail, "参与投资");
        detail.findViewById(R.id.btnApply).performClick();
        android.app.AlertDialog join = (android.app.AlertDialog) dialog(d -> d.findViewById(R.id.tv_max) != null, 8000);
        assertEquals("150.0", ((SingleLineViewNew) join.findViewById(R.id.slv_remain_amount)).getTextContent());
        ((SingleLineViewNew) join.findViewById(R.id.slv_auth_code)).setTextContent("123456");
        join.findViewById(R.id.tv_max).performClick();
        join.getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();
        assertEquals("余额不足", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        join.findViewById(R.id.iv_minus).performClick();
        join.getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> !join.isShowing(), 8000));
        String stored = post(JOINER + "getListByRprojectJoinerIdAndJobNo.ht", "jobNo=A001");
        assertTrue(stored, total(stored) == 1 && stored.contains("\"investmentAmounts\":\"100\""));
        SingleLineViewNew invested = detail.findViewById(R.id.slvInvestmentAmounts); // 已投资金额, reloaded after the investment
        assertTrue(invested.getTextContent(), idleUntil(() -> "100.0".equals(invested.getTextContent()), 8000));
    }

    @Test
    public void publishProjectStages() throws Exception {
        Activity a = openJob(3034);
        assertShows(a, "基础施工");
        String path = "/velvenorUI/projectManagement/standard/project/ddProjectStageDefDate/getListForMobile.ht";
        int before = total(post(path, "projectId=P1"));
        shadowOf(a).clickMenuItem(3); // add a stage to the current project: the next one of the stage template
        assertTrue(idleUntil(() -> "操作完成".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 8000));
        assertEquals(before + 1, total(post(path, "projectId=P1")));
        assertShows(a, "2. 主体结构");
        shadowOf(a).clickMenuItem(4); // publish: refused while the new stage has no plan dates
        ((android.app.AlertDialog) dialogShowing("发布成功后将不可修改,是否确认发布?", 8000)).getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).contains("主体结构"), 8000));
        assertEquals(before, total(post(path, "projectId=P1&dataStatus=publish")));
        rowReading(list(a.getWindow().getDecorView()), "主体结构").findViewById(R.id.tv_edit).performClick(); // 编辑: plan dates and 负责人
        Activity edit = next(a);
        for (int row : new int[]{R.id.slv_planSTime, R.id.slv_planETime}) {
            ((SingleLineViewNew) edit.findViewById(row)).getTvContent().performClick();
            ((android.app.AlertDialog) dialogShowing("请选择时间", 5000)).getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();
        }
        ((SingleLineViewNew) edit.findViewById(R.id.slv_chargeManName)).getTvContent().performClick();
        pickPerson(edit, "张三"); // the project's person from the company (comeFrom 01)
        edit.findViewById(R.id.btn_complete).performClick();
        assertTrue(idleUntil(edit::isFinishing, 8000));
        shadowOf(a).clickMenuItem(4); // with its dates it publishes: the stages to do (3013) are the published ones, with their 负责人
        ((android.app.AlertDialog) dialogShowing("发布成功后将不可修改,是否确认发布?", 8000)).getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> {
            try {
                return total(post(path, "projectId=P1&dataStatus=publish&chargeManId=A002")) == before + 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 8000));
    }

    @Test
    public void publishRecruitment() throws Exception {
        post("/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/saveRProjectJoiner.ht",
                "rProjectJoiner.projectId=P1&rProjectJoiner.workTypeName=" + java.net.URLEncoder.encode("瓦工", "UTF-8"));
        String stages = "/velvenorUI/projectManagement/standard/project/ddProjectStageDefDate/"; // a second stage, as 3034 adds, dates and publishes it
        String id = com.google.gson.JsonParser.parseString(post(stages + "addProjectGongXu.ht", "projectId", "P1")).getAsJsonObject().get("id").getAsString();
        post(stages + "updateById.ht", "id", id, "planSTime", "2026-03-01", "planETime", "2026-05-01");
        post(stages + "updateByprojectIddate.ht", "projectId", "P1");
        AppTestBase.post("/velvenorUI/projectManagement/standard/project/rProjectListMain/save.ht", "projectName", "别人的工程", "pmId", "A002", "pmappId", "A002");
        assertTrue(!AppTestBase.post("/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/getProecjtListByPmAppIdOrPmIdByJobNo.ht", "jobNo", "A001").contains("别人的工程")); // the picker's projects are the user's
        Activity a = openJob(3032);
        assertShows(a, "瓦工");
        a.findViewById(R.id.baseFab).performClick(); // publishing needs a project first
        assertEquals(a.getString(R.string.toast_choose_project_first), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tvProject).performClick();
        pickProject(a);
        a.findViewById(R.id.baseFab).performClick();
        Activity form = next(a);
        assertEquals(com.velvenor.managebuilding.ui.ProjectRecruitmentPublishDetailActivity.class, form.getClass());
        // 工序 from the process plan: of the two published stages, tick one and 保存
        ((SingleLineViewNew) form.findViewById(R.id.slv_workTypeName)).getTvContent().performClick();
        ((android.app.AlertDialog) dialogShowing("从工序计划选择", 5000)).getListView().performItemClick(null, 1, 0);
        Intent request = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity picker = next(form);
        assertShows(picker, "基础施工");
        rowReading(list(picker.getWindow().getDecorView()), "主体结构").findViewById(R.id.cb).performClick();
        shadowOf(picker).clickMenuItem(1);
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertShows(form, "2026-05-01"); // the form filled from 主体结构 alone
        assertTrue(!texts(form.getWindow().getDecorView()).contains("基础施工"));
    }

    /** 自由招聘 with two trades: their requirements stay on lines of their own (save reads the row's text). */
    @Test
    public void publishRecruitmentKeepsTheTradesRequirementsApart() throws Exception {
        Activity a = openJob(3032);
        a.findViewById(R.id.tvProject).performClick();
        pickProject(a);
        a.findViewById(R.id.baseFab).performClick();
        Activity form = next(a);
        ((SingleLineViewNew) form.findViewById(R.id.slv_workTypeName)).getTvContent().performClick();
        ((android.app.AlertDialog) dialogShowing("自由招聘", 5000)).getListView().performItemClick(null, 0, 0);
        android.app.AlertDialog trades = (android.app.AlertDialog) dialog(d -> d instanceof android.app.AlertDialog
                && ((android.app.AlertDialog) d).getListView() != null && ((android.app.AlertDialog) d).getListView().getCount() > 2, 8000);
        trades.getListView().setItemChecked(0, true); // 木工
        trades.getListView().setItemChecked(1, true); // 瓦工
        trades.getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();
        assertShows(form, "木工");
        assertEquals("熟悉砌筑抹灰\n三年以上木工经验",
                ((com.velvenor.managebuilding.widget.MultiLinesViewNew) form.findViewById(R.id.slv_jobRequirements)).getTextContent());
    }

    @Test
    public void recommendProjects() {
        Activity list = openJob(3046);
        assertShows(list, "BAO-01");
        clickFirst(list);
        Activity detail = next(list);
        assertShows(detail, "木工十名");
        shadowOf(detail).clickMenuItem(4); // admin's own, but checked: not to be deleted
        assertEquals(detail.getString(R.string.projectHasChecked_pleaseRefuseAdd), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // a new recommendation picks its 项目类型 from the kind tree and its 分配方式 from the dictionary
        shadowOf(list).getOptionsMenu().performIdentifierAction(2, 0);
        Activity form = next(list);
        pickFromTree(form, R.id.slv_projectKindName, "市政工程");
        assertEquals("市政工程", ((SingleLineViewNew) form.findViewById(R.id.slv_projectKindName)).getTextContent());
        pickInDialog(form, R.id.slv_distributionMode, "按出资比例");
        assertEquals("按出资比例", ((SingleLineViewNew) form.findViewById(R.id.slv_distributionMode)).getTextContent());
        assertShows(form, "按各方出资比例分配收益"); // its tip, the mode's own (getDictTipInfo)
        pickInDialog(form, R.id.slv_sSelfinfo2, "委托管理"); // 合作类型 04 takes the 管理费 distribution
        assertEquals("管理费", ((SingleLineViewNew) form.findViewById(R.id.slv_distributionMode)).getTextContent());
    }

    @Test
    public void workerOrders() {
        Activity list = openJob(3001);
        assertShows(list, "张三");
        clickFirst(list);
        assertEquals(com.velvenor.managebuilding.ui.LaborerEvaluateListActivity.class, next(list).getClass());
    }

    /** A worker the user has evaluated opens the user's own evaluation, not the worker's average: 100 of admin's, 40 of another's. */
    @Test
    public void workerEvaluationOpensTheUsersOwnScore() {
        String add = "/velvenorUI/intelligentFarmbyDY/standard/laborManage/rLaborEvaluate/addEvaluate.ht";
        post(add, "staffId", "A002", "evaluationScore", "100", "evaluationContent", "手艺好");
        post(add, "staffId", "A002", "regStaffId", "A009", "evaluationScore", "40", "evaluationContent", "一般");
        Activity list = openJob(3001);
        assertShows(list, "张三");
        clickFirst(list);
        Activity worker = next(list);
        worker.findViewById(R.id.ll_evaluate).performClick();
        Activity detail = next(worker);
        assertEquals(5f, ((android.widget.RatingBar) detail.findViewById(R.id.rb_work_evaluate)).getRating(), 0f);
    }

    /** A first evaluation of a worker nobody has evaluated shows its score as the worker's 好评: 4 stars, 80. */
    @Test
    public void aFirstEvaluationBecomesTheWorkersAverage() {
        Activity list = openJob(3001);
        assertShows(list, "张三");
        clickFirst(list);
        Activity worker = next(list);
        worker.findViewById(R.id.ll_evaluate).performClick();
        Intent request = shadowOf(worker).peekNextStartedActivityForResult().intent;
        Activity detail = next(worker);
        ((android.widget.RatingBar) detail.findViewById(R.id.rb_work_evaluate)).setRating(4f);
        ((android.widget.EditText) detail.findViewById(R.id.et_evaluate_content)).setText("手艺好");
        shadowOf(detail).clickMenuItem(1);
        assertTrue(idleUntil(detail::isFinishing, 8000));
        shadowOf(worker).receiveResult(request, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertShows(worker, "好评：80.0");
    }

    // ------------------------------------------------------------ rules

    /**
     * A new user (ID status "new") is sent from the recruitment (3031) to the profile; with the ID number, an uploaded ID
     * photo and the bank fields saved and the ID approved, the recruitment's 我要报名 joins: the application is stored.
     */
    @Test
    public void recruitmentJoinsOnceTheProfileIsCompleteAndApproved() throws Exception {
        java.lang.reflect.Field cached = com.velvenor.managebuilding.common.SysUserUtil.class.getDeclaredField("sSysUser");
        cached.setAccessible(true);
        cached.set(null, null);
        post("/platform/mobile/mobileUserInfo/saveUserInfo.ht", "id=1&idcardDataStatus=new");
        Activity home = openJobHome();
        while (shadowOf(home).getNextStartedActivity() != null) { } // the home's permission request
        com.velvenor.managebuilding.utils.ConfigUtil.openMenuById((com.velvenor.managebuilding.base.BaseVolleyActivity) home, 3031);
        Activity[] opened = new Activity[1];
        assertTrue(idleUntil(() -> (opened[0] = next(home)) != null, 8000));
        Activity profile = opened[0];
        assertEquals(com.velvenor.managebuilding.ui.PersonalInfoNewActivity.class, profile.getClass());
        assertShows(profile, "管理员");
        ((SingleLineViewNew) profile.findViewById(R.id.slv_id_number)).setTextContent("330106199001011234");
        ((SingleLineViewNew) profile.findViewById(R.id.slv_count_bank_number)).setTextContent("6222020000000000");
        ((SingleLineViewNew) profile.findViewById(R.id.slv_count_bank_name)).setTextContent("工商银行");
        // the ID photo: picked from the album and uploaded
        SingleLineViewNew front = profile.findViewById(R.id.slv_idcard_front);
        front.getTvContent().performClick();
        android.app.AlertDialog chooser = (android.app.AlertDialog) dialog(d -> d instanceof android.app.AlertDialog
                && ((android.app.AlertDialog) d).getListView() != null, 8000);
        chooser.getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        java.io.File photo = new java.io.File(profile.getCacheDir(), "idcard.jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(200, 120, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        ((android.app.AlertDialog) dialogShowing("是否确定上传", 8000)).getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> front.getTextContent().endsWith("/idcard.jpg"), 8000));
        profile.findViewById(R.id.btn_save).performClick();
        assertTrue(idleUntil(() -> "保存成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 8000));
        String user = post("/platform/mobile/mobileUserInfo/getUserInfo.ht", "jobNo=A001");
        assertTrue(user, user.contains("\"idcardDataStatus\":\"submit\"") && user.contains("/idcard.jpg\""));

        post("/platform/mobile/mobileUserInfo/saveUserInfo.ht", "id=1&idcardDataStatus=publish"); // the ID is approved
        cached.set(null, null);
        com.velvenor.managebuilding.utils.ConfigUtil.openMenuById((com.velvenor.managebuilding.base.BaseVolleyActivity) home, 3031);
        assertTrue(idleUntil(() -> (opened[0] = next(home)) != null, 8000));
        assertShows(opened[0], "木工");
        clickFirst(opened[0]);
        Activity detail = next(opened[0]);
        assertShows(detail, "我要报名");
        while (shadowOf(detail).getNextStartedActivity() != null) { } // the album pick is still on the record
        detail.findViewById(R.id.btn_apply).performClick();
        assertNull(shadowOf(detail).peekNextStartedActivity()); // not sent to the profile again
        ((android.app.AlertDialog) dialogShowing("确认加入", 8000)).getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();
        assertShows(detail, "审核中");
        String applied = post(JOINER + "getListByRprojectJoinerIdAndJobNo.ht", "rProjectJoinerId=J1&jobNo=A001");
        assertEquals(applied, 1, total(applied));
    }

    /**
     * Codes 3001/3007/3031/3035/3046 open only for a published ID profile: "submit" only tells it is under review, "new"
     * asks for it, also after viewing another user's approved profile.
     */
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
            // a look at an approved applicant's profile (张三's, from 3023's 个人信息) leaves the check on admin's own
            post(JOINER + "saveRProjectInverster.ht", "id=J1&memberCode=M001&userAccount=zhangsan&userJobNo=A002");
            Activity applications = openJob(3023);
            assertShows(applications, "张三");
            applications.findViewById(R.id.tv_doc).performClick();
            Activity applicant = next(applications);
            assertShows(applicant, "张三");
            applicant.finish();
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
