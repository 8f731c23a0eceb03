/*
 * Robolectric tests that seed records through post calls, open a home-menu job by its number with
 * openJob, and drive the screens it leads to through list rows, menus, pickers and activity
 * results. The static helpers share one pattern: they poll with idleUntil while moving the main
 * looper's clock on, then search the window's texts or its list adapters. find walks the view tree
 * for a ListView row showing a text, and row, rowTexts, clickRow and pickProject are built on it.
 * pickProject must run right after the click that starts a picker for a result, because it peeks
 * that request before next takes the picker. Each test seeds its data first, then opens its job,
 * so the screen loads the seeded records.
 */
package com.velvenor.managebuilding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.ui.BusinessRecordListActivity;
import com.velvenor.managebuilding.ui.ProjectComprehensiveListActivity;
import com.velvenor.managebuilding.ui.SearchPersonActivity;
import com.velvenor.managebuilding.ui.SearchPersonMultipleActicity;
import com.velvenor.managebuilding.ui.ZTreeListActivity;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.TimeUnit;

/** The jobs of part projects-records, opened from the home menu against the stand-in; each picks its project by name. */
public class ProjectsRecordsJobsTest extends AppTestBase {
    /**
     * Path prefixes joined with endpoint names in the post calls; PROJECT is both seeded and
     * looked up by its shown name in pickers and rows.
     */
    private static final String PM = "/velvenorUI/projectManagement/standard/";
    private static final String ATTEND = "/velvenorUI/hrManagement/standard/attendanceManage/";
    private static final String PROJECT = "城南道路工程";

    /** A published project saved as the ledger form saves it; returns its id. */
    static String project(String name, String... more) throws Exception {
        // Alternating key and value pairs; the code is "P-" plus the name's hashCode, so it can
        // read "P--" and digits when the hash is negative, and the sign date is today in
        // yyyy-MM-dd form.
        String[] kv = {"projectName", name, "projectCode", "P-" + name.hashCode(), "projectKindName", "市政", "pmName", "管理员",
                "dataStatus", "publish", "projectSignDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())};
        // Extra pairs go after the defaults: project(name, "requireDate", d) posts the 14 default
        // entries and then 2 more, 16 in all.
        String[] all = java.util.Arrays.copyOf(kv, kv.length + more.length);
        System.arraycopy(more, 0, all, kv.length, more.length);
        // The save's JSON reply must be an object with an "id" member, or parsing or getAsString
        // throws and the test fails.
        return com.google.gson.JsonParser.parseString(post(PM + "project/rProjectListMain/save.ht", all)).getAsJsonObject().get("id").getAsString();
    }

    /**
     * Each poll step moves the main looper on by 100 ms and then checks all texts of the window,
     * so text set by delayed posts is found; the result is whatever idleUntil returns when the
     * 10000 limit runs out.
     */
    static boolean shows(Activity a, String text) {
        // delayed posts (pull-to-refresh, animations) run as the looper's clock moves on
        return idleUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return texts(a.getWindow().getDecorView()).contains(text);
        }, 10000);
    }

    static void assertShows(Activity a, String text) {
        // The failure message lists every text of the window, so a missing text can be diagnosed
        // from the report alone.
        assertTrue(text + " not shown in:\n" + texts(a.getWindow().getDecorView()), shows(a, text));
    }

    static void assertToast(String text) {
        // Only the latest toast counts: if a second toast follows the wanted one, this waits out
        // its limit and the assertEquals below then shows the actual text.
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** The first list of the screen whose rows show the text, and the row's position. */
    static Object[] row(Activity a, String text) {
        // Out-parameter, because the polling lambda can't assign locals: slot 0 gets the ListView,
        // slot 1 the Integer row position.
        Object[] found = new Object[2];
        idleUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return find(a.getWindow().getDecorView(), text, found);
        }, 10000);
        // If polling timed out, slot 0 is still null and this fails, listing what the screen does
        // show.
        assertNotNull("no row shows " + text + " in:\n" + texts(a.getWindow().getDecorView()), found[0]);
        return found;
    }

    /**
     * Depth-first over the view tree, so the first list in drawing order that has a matching row
     * wins; found is filled only on a match.
     */
    private static boolean find(View v, String text, Object[] found) {
        if (v instanceof ListView && ((ListView) v).getAdapter() != null) {
            ListView list = (ListView) v;
            // Positions are adapter positions starting after the header views; each row is built
            // fresh from the adapter with no recycled view, so rows scrolled off screen are
            // searched too.
            for (int p = list.getHeaderViewsCount(); p < list.getAdapter().getCount(); p++) {
                if (texts(list.getAdapter().getView(p, null, list)).contains(text)) {
                    found[0] = list;
                    found[1] = p;
                    return true;
                }
            }
        }
        // A ListView is also a ViewGroup, so when none of its adapter rows match, its attached
        // children are searched as well.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (find(((ViewGroup) v).getChildAt(i), text, found)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Every text of the list row that shows the text. */
    static String rowTexts(Activity a, String text) {
        Object[] r = row(a, text);
        // Rebuilds the matched row from its adapter, so the texts are those of the data row even
        // when it isn't on screen.
        return texts(((ListView) r[0]).getAdapter().getView((Integer) r[1], null, (ListView) r[0]));
    }

    static void clickRow(Activity a, String text) {
        Object[] r = row(a, text);
        ListView list = (ListView) r[0];
        int p = (Integer) r[1];
        // Passes the freshly built row view, its position and the adapter's item id, the same
        // three values a real tap hands to the list's item-click listener.
        list.performItemClick(list.getAdapter().getView(p, null, list), p, list.getAdapter().getItemId(p));
    }

    /** Answers the project picker the screen just opened with the project of that name. */
    static void pickProject(Activity screen, String name) {
        // Peeked and not taken, so the request intent is still at hand after next() takes the
        // started picker.
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        Activity picker = next(screen);
        clickRow(picker, name);
        // Feeds the picker's result code and intent back into the screen as its answer to the
        // peeked request, which is how the picked row reaches the screen.
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static void fill(Activity a, int id, String text) {
        ((SingleLineView) a.findViewById(id)).setTextContent(text);
    }

    static void clickMenuTitled(Activity a, String title) {
        Menu menu = shadowOf(a).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            // getTitle returns a CharSequence, hence contentEquals; the first item with that title
            // is clicked and the method returns, and an AssertionError follows only when no item
            // matches.
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                shadowOf(a).clickMenuItem(menu.getItem(i).getItemId());
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    // ---------------------------------------------------------------- one test a job

    @Test
    public void businessRecordTypes() throws Exception {
        String id = project(PROJECT), other = project("东湖商业中心");
        // Two type records go to the first project and one to the other, so the count shown for
        // the picked project is 2 and not 3.
        for (String project : new String[]{id, id, other}) {
            post(PM + "wisdomSite/sBusinessConfigRecord/saveInfo.ht", "dictFlag", "8001", "projectId", project);
        }
        // The type list opens empty until a project is picked through the search field's click.
        Activity types = openJob(2039);
        types.findViewById(R.id.et_searchTextEditText).performClick();
        pickProject(types, PROJECT);
        assertShows(types, "质量检测(2)"); // the picked project's records of each type
        assertShows(types, "竣工验收(0)");
        assertTrue(!texts(types.getWindow().getDecorView()).contains("脚手架巡检")); // only the first level shows
        clickRow(types, "质量检测");
        Activity records = next(types);
        assertEquals(BusinessRecordListActivity.class, records.getClass());
        assertShows(records, "质量检测");
    }

    @Test
    public void businessRecords() throws Exception {
        String id = project(PROJECT);
        post(PM + "wisdomSite/sBusinessConfigRecord/saveInfo.ht", "id", "R1", "specialTitle", "桩基检测记录", "projectId", id, "projectName", PROJECT);
        post(PM + "project/ddProjectSdefpropData/saveInfo.ht", "relationId", "R1", "sdefpropKind", "file", "sdefpropPath", "upload/检测报告.pdf");
        post(PM + "wisdomSite/sBusinessConfigRecord/updateEvaStatus.ht", "id", "R1", "content", "检测规范", "score", "80.0"); // as its 提交评价 posts
        Activity records = openJob(2020);
        records.findViewById(R.id.tv_project_name).performClick();
        pickProject(records, PROJECT);
        clickRow(records, "桩基检测记录");
        Activity detail = next(records);
        assertShows(detail, "登记人");
        assertShows(detail, "检测报告.pdf"); // the file its detail uploaded
        assertShows(detail, "检测规范"); // its evaluation, shown with who evaluated it
        assertTrue(!texts(detail.getWindow().getDecorView()).contains("null  null"));
        // The condition never holds, so this only lets up to 500 of looper time pass, giving the
        // options menu time to build before it is checked.
        idleUntil(() -> false, 500);
        assertTrue(shadowOf(detail).getOptionsMenu().findItem(4) == null); // 2020 only reads: its detail offers no delete
    }

    /** Cancel during a two-file upload (as a record's 上传 opens it) keeps the second file back. */
    @Test
    public void aCancelledMultiFileUploadSendsNoMoreFiles() throws Exception {
        Activity records = openJob(2020);
        StringBuilder paths = new StringBuilder();
        // Two three-byte files in the cache directory stand for the picked pictures.
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            java.io.File f = new java.io.File(records.getCacheDir(), name);
            java.nio.file.Files.write(f.toPath(), new byte[]{1, 2, 3});
            // Comma-joined absolute paths with no leading comma, the form newInstance takes them
            // in.
            paths.append(paths.length() == 0 ? "" : ",").append(f.getAbsolutePath());
        }
        // A one-slot array, so the callback lambda can count each file it is told was uploaded.
        int[] uploaded = new int[1];
        com.velvenor.managebuilding.ui.FileUploadMultiDialogFragment upload = com.velvenor.managebuilding.ui.FileUploadMultiDialogFragment
                .newInstance(paths.toString(), "imsoa.r_expense_inexp_main", false).setCallBack((path, uuid) -> uploaded[0]++);
        upload.show(((android.support.v4.app.FragmentActivity) records).getSupportFragmentManager(), "");
        android.app.AlertDialog d = (android.app.AlertDialog) dialogShowing("是否确定上传", 8000);
        // The positive button starts the upload and the negative one is pressed right after it,
        // while the first file is still under way.
        d.getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();
        d.getButton(android.app.Dialog.BUTTON_NEGATIVE).performClick();
        // Waits for the first file's callback.
        assertTrue(idleUntil(() -> uploaded[0] == 1, 8000));
        // Lets a further 1500 pass, so a second upload, if one were sent, would have time to call
        // back before the count is checked.
        idleUntil(() -> false, 1500);
        assertEquals(1, uploaded[0]);
    }

    @Test
    public void businessRecordEvaluation() throws Exception {
        String id = project(PROJECT);
        // The record names another staff id as its registrant, and that is what makes its detail
        // offer the evaluation form.
        post(PM + "wisdomSite/sBusinessConfigRecord/saveInfo.ht", "id", "R2", "dictFlag", "8002", "specialTitle", "竣工验收记录", "regStaffId", "A002", "projectId", id);
        Activity records = openJob(2020);
        records.findViewById(R.id.tv_project_name).performClick();
        pickProject(records, PROJECT);
        clickRow(records, "竣工验收记录");
        Activity detail = next(records);
        assertShows(detail, "提交评价"); // 竣工验收 is evaluated: another's record read from the menu takes stars and 评价
        ((android.widget.RatingBar) detail.findViewById(R.id.rb_evaluateScore)).setRating(4);
        fill(detail, R.id.slv_evaluateContent, "验收合格");
        // Submitting posts the rating and text; reopening the record from the list below proves
        // both were stored and read back, not just left on the form.
        detail.findViewById(R.id.btn_submitEvaluate).performClick();
        assertToast("提交成功");
        clickRow(records, "竣工验收记录");
        Activity again = next(records);
        assertShows(again, "验收合格");
        assertEquals(4f, ((android.widget.RatingBar) again.findViewById(R.id.rb_evaluateScore)).getRating(), 0f);
    }

    @Test
    public void businessRecordHalfStarEvaluationShowsItsHalfStar() throws Exception {
        String id = project(PROJECT);
        post(PM + "wisdomSite/sBusinessConfigRecord/saveInfo.ht", "id", "R3", "specialTitle", "围挡检查记录", "projectId", id, "projectName", PROJECT);
        post(PM + "wisdomSite/sBusinessConfigRecord/updateEvaStatus.ht", "id", "R3", "content", "基本合格", "score", "70.0"); // 3.5 stars, as its 提交评价 posts them
        Activity records = openJob(2020);
        records.findViewById(R.id.tv_project_name).performClick();
        pickProject(records, PROJECT);
        clickRow(records, "围挡检查记录");
        Activity detail = next(records);
        assertShows(detail, "基本合格");
        // 3.5 is exactly representable as a float, so a delta of 0 is enough.
        assertEquals(3.5f, ((android.widget.RatingBar) detail.findViewById(R.id.rb_evaluateScore)).getRating(), 0f);
    }

    @Test
    public void completionAcceptanceReport() throws Exception {
        String id = project(PROJECT);
        // The document is saved against the project id, and the add screen opened below lists it
        // among the project's files.
        post(PM + "project/ddProjectSdefpropData/appSave.ht", "projectId", id, "sdefpropName", "竣工图纸", "sdefpropPath", "upload/竣工图纸.pdf"); // a 文档 of the project
        Activity records = openJob(3045);
        records.findViewById(R.id.tv_project_name).performClick();
        pickProject(records, PROJECT);
        records.findViewById(R.id.baseFab).performClick();
        Intent request = shadowOf(records).peekNextStartedActivityForResult().intent;
        Activity add = next(records);
        assertShows(add, "验收部位");
        assertShows(add, "竣工图纸.pdf"); // the report lists its project's files
        // The fields are found by child index, so the first two configured fields of the report
        // take these two texts in that order.
        ViewGroup fields = add.findViewById(R.id.ll_config);
        ((SingleLineView) fields.getChildAt(0)).setTextContent("同意验收");
        ((SingleLineView) fields.getChildAt(1)).setTextContent("主体结构");
        // Menu item 2 submits the report.
        shadowOf(add).clickMenuItem(2);
        assertToast("提交成功");
        // Only the result code is returned, with no intent, so the list screen handles the
        // finished add screen and its reload shows the new report.
        shadowOf(records).receiveResult(request, shadowOf(add).getResultCode(), null);
        clickRow(records, "同意验收");
        assertShows(next(records), "主体结构");
    }

    @Test
    public void engineeringLogSummary() throws Exception {
        String id = project(PROJECT);
        String log = post(PM + "projectStageEvent/projectStageEvents/saveForMobile.ht", "projectId", id, "projectName", PROJECT, "hdesc", "路基压实完成");
        // The greedy leading ".*" makes the capture take the last "id":"…" in the reply; if no id
        // matches, replaceFirst returns the whole reply unchanged and mainId gets that. Since "."
        // doesn't match line breaks, a multi-line reply doesn't match.
        post(PM + "projectStageEvent/projectStageEventsFilesub/save.ht", "mainId", log.replaceFirst(".*\"id\":\"([^\"]+)\".*", "$1"), "filePath", "goods/rice.png", "fileType", "image");
        Activity logs = openJob(146);
        clickRow(logs, PROJECT);
        // the log's picture shows, not its placeholder; Volley's ImageLoader hands a loaded picture on 100 ms later
        assertTrue(idleUntil(() -> {
            // Moves the looper clock on by 100 ms each poll, so the loader's delayed hand-over of
            // the picture can run.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // Passes once the ImageView's drawable is no longer the one made from the wait-or-fail
            // placeholder resource.
            return shadowOf(((android.widget.ImageView) logs.findViewById(R.id.ivAdapterPicture)).getDrawable()).getCreatedFromResId() != R.drawable.imageview_wait_or_fail;
        }, 10000));
        Activity detail = next(logs);
        assertShows(detail, "日志内容");
        assertShows(detail, "路基压实完成");
    }

    @Test
    public void labourAttendanceClockIn() throws Exception {
        project(PROJECT);
        Activity sign = openJob(95);
        sign.findViewById(R.id.tv_project_select).performClick();
        pickProject(sign, PROJECT);
        // Fills the screen's photo through the helper of AttendanceHrJobsTest before signing in.
        AttendanceHrJobsTest.takePhoto(sign, R.id.ib_photo_attendance_detail);
        sign.findViewById(R.id.bt_sign_in).performClick();
        // showedToast checks every toast shown, not only the latest, so a toast shown after the
        // save doesn't hide this one.
        assertTrue(idleUntil(() -> ShadowToast.showedToast("保存成功"), 10000)); // the photo's upload toasts after it
        // the records tab lists the site sign-in, placed with the stand-in's missing location fix, with its photo
        assertTrue(rowTexts(sign, sign.getString(R.string.error_locate_failed)).contains(PROJECT));
        // row itself polls, and the outer poll rebuilds the row view each time until its photo
        // view is visible, because the photo can appear later than the row does.
        assertTrue(idleUntil(() -> { Object[] r = row(sign, PROJECT); return ((ListView) r[0]).getAdapter().getView((Integer) r[1], null, (ListView) r[0]).findViewById(R.id.iv_record_photo).getVisibility() == View.VISIBLE; }, 10000));
    }

    @Test
    public void labourAttendanceSummary() throws Exception {
        String id = project(PROJECT);
        // A sign-in and a sign-out for the same project at two locations, so the by-day page has
        // both a first sign-in and a last sign-out to show.
        post(ATTEND + "attendanceCheckProject/save_andriod.ht", "checkType", "in", "location", "城南工地西门", "projectId", id, "projectName", PROJECT);
        post(ATTEND + "attendanceCheckProject/save_andriod.ht", "checkType", "out", "location", "城南工地东门", "projectId", id, "projectName", PROJECT);
        // The job's screen is a BasePagerActivity, so its pages can be switched by index with
        // setNavigateTo.
        BasePagerActivity summary = (BasePagerActivity) openJob(97);
        // row is used as an assertion here: it fails if no list row on the first page shows the
        // sign-in location.
        row(summary, "城南工地西门"); // by date
        summary.setNavigateTo(1);
        assertShows(summary, "签退：");   // by day: first sign-in and last sign-out
        assertShows(summary, "城南工地东门");
        summary.setNavigateTo(2);
        assertShows(summary, "正常打卡：1"); // by person: days signed
    }

    @Test
    public void potentialProjectFollowUp() throws Exception {
        post(PM + "project/rProjectStore/appSaveList.ht", "projectName", "临港仓储项目", "partaName", "临港物流公司", "projectStatus", "new");
        Activity projects = openJob(94);
        clickRow(projects, "临港仓储项目");
        Activity followUps = next(projects);
        // The condition never holds, so this is a fixed wait of up to 1000 for the follow-up list
        // to load before its add button is pressed.
        idleUntil(() -> false, 1000);
        followUps.findViewById(R.id.baseFab).performClick();
        Activity form = next(followUps);
        assertShows(form, "跟进人");
        fill(form, R.id.tv_contact_type, "电话");
        fill(form, R.id.et_customer_name, "王经理");
        fill(form, R.id.et_customer_phone, "13800000009");
        fill(form, R.id.et_comm_desc, "约定下周看现场");
        // After the save toast, the server's list is queried directly, so the test checks what was
        // stored and not only what was shown.
        shadowOf(form).clickMenuItem(1); // save
        assertToast("保存成功");
        assertTrue(post(PM + "project/rProjectStoreSub/getList.ht").contains("约定下周看现场"));
    }

    @Test
    public void potentialProjectLedger() throws Exception {
        post(PM + "project/rProjectStore/appSaveList.ht", "projectName", "北郊学校项目", "partaName", "北郊教育局", "projectStatus", "new");
        Activity ledger = openJob(126);
        clickRow(ledger, "北郊学校项目");
        Activity detail = next(ledger);
        assertShows(detail, "北郊学校项目");
        assertShows(detail, "状态\n新增数据"); // the form sends the status's code only
        fill(detail, R.id.sl_project_kind_name, "房建");
        fill(detail, R.id.sl_project_explain, "新建教学楼");
        assertShows(detail, "是否现场踏勘："); // the back office's configured 是/否 field
        // pickInDialog answers the dialog each field opens, so the stored values come from the
        // dialogs' rows and not from typing.
        pickInDialog(detail, R.id.slv_s_selfinfo_1, "否");
        pickInDialog(detail, R.id.sl_bid_kind, "邀请招标");
        clickMenuTitled(detail, "保存");
        assertToast("保存成功");
        String saved = post(PM + "project/rProjectStore/appGetList.ht");
        // The reply is passed as the failure message, so the stored record can be read when one of
        // the three fields is missing.
        assertTrue(saved, saved.contains("新建教学楼") && saved.contains("\"sSelfinfo1\":\"否\"") && saved.contains("\"bidKindName\":\"邀请招标\""));
    }

    @Test
    public void projectContracts() throws Exception {
        String contract = contract(project(PROJECT), "in");
        Activity contracts = openJob(147);
        assertTrue(rowTexts(contracts, "土方分包合同").contains("金额：12000.0元")); // its amount, though it has no kind name
        clickRow(contracts, "土方分包合同");
        Activity detail = next(contracts);
        assertShows(detail, "合同金额(元)");
        // Parallel arrays: each view id is checked against the text at the same index of shown.
        int[] rows = {R.id.tv_contract_amount, R.id.tv_maked_contract_amount, R.id.tv_residual_contract_amount, R.id.tv_maked_invoice_amount, R.id.tv_residual_invoice_amount};
        // From what contract() stores: 12000 − 5000 settled leaves 7000, and 12000 − 3000 invoiced
        // leaves 9000.
        String[] shown = {"12000.0", "5000.0", "7000.0", "3000.0", "9000.0"}; // settled and invoiced from what is stored of the contract
        for (int i = 0; i < rows.length; i++) {
            assertEquals(shown[i], ((SingleLineView) detail.findViewById(rows[i])).getTextContent());
        }
        // The code field can't be edited and has no hint, so it shows nothing when the contract
        // has no code.
        android.widget.TextView code = ((SingleLineView) detail.findViewById(R.id.tv_contract_code)).getViewContent(); // empty: no typing, no 请输入
        assertTrue(!code.isEnabled() && android.text.TextUtils.isEmpty(code.getHint()));
    }

    /** A contract of the project (in or out), 5000 settled on it by an expense, and an invoice of 3000 for it; returns its id. */
    static String contract(String projectId, String side) {
        // The contract name and projectName are the same on every call, so a project with several
        // contracts shows several rows of one name.
        String id = com.google.gson.JsonParser.parseString(post("/velvenorUI/oaManagement/standard/contractManage/rContractListMain/save.ht",
                "contractName", "土方分包合同", "contractAmount", "12000", "contractProperty", side, "projectId", projectId, "projectName", PROJECT))
                .getAsJsonObject().get("id").getAsString();
        // The expense and the invoice point at the contract through contractId, which is how its
        // settled and invoiced totals are reached.
        post("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/save.ht", "contractId", id, "toutAmount", "5000");
        post(PM + "project/rProInvoiceRecd/save.ht", "contractId", id, "makedInvoiceAmount", "3000");
        return id;
    }

    @Test
    public void projectCosts() throws Exception {
        String id = project(PROJECT);
        post("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/save.ht", "certificateNo", "FY-0001", "categoryName", "材料费",
                "contractProjectId", id, "contractProjectName", PROJECT);
        Activity costs = openJob(151);
        assertTrue(rowTexts(costs, "FY-0001").contains(PROJECT));
        // "20" is the start of the date's year, so the check holds on any day without fixing a
        // date.
        assertTrue(rowTexts(costs, "FY-0001").contains("管理员 | 20")); // stored with no applicant (as 3016's form does): its registrant and date
    }

    @Test
    public void projectDashboard() throws Exception {
        // One project due 30 days ahead, one due on a past date, and one whose principals include
        // the user; the lists opened below must split them this way.
        project("东湖商业中心", "requireDate", LocalDate.now().plusDays(30).toString());
        project("西湖隧道工程", "requireDate", "2020-01-01");
        project("北湖泵站工程", "principalCodes", "A002,A001");
        Activity dashboard = openJob(142);
        // row waits for the dashboard to load its list before its other checks run.
        row(dashboard, "东湖商业中心");
        assertShows(dashboard, "东湖商业中心"); // the third row fits on the screen too: rows carry no blank band
        dashboard.findViewById(R.id.ll_all_project).performClick();
        Activity all = next(dashboard);
        assertEquals(ProjectComprehensiveListActivity.class, all.getClass());
        row(all, "东湖商业中心");
        dashboard.findViewById(R.id.ll_over_project).performClick(); // 已逾期: past their required date
        Activity over = next(dashboard);
        row(over, "西湖隧道工程");
        // find is called directly with a throwaway array, so its absence is checked at once, with
        // no waiting.
        assertTrue(!find(over.getWindow().getDecorView(), "东湖商业中心", new Object[2]));
        dashboard.findViewById(R.id.ll_my_part_project).performClick(); // 我参与: the user manages or is a principal
        Activity mine = next(dashboard);
        row(mine, "北湖泵站工程");
        assertTrue(!find(mine.getWindow().getDecorView(), "西湖隧道工程", new Object[2]));
        // The two projects differ only in pmId, so after the query by person only the first may be
        // listed.
        project("南湖管廊工程", "pmId", "A002"); // 信息查询 by 项目负责人 picked from the staff: the projects he manages (by job number)
        project("中湖水厂工程", "pmId", "A001");
        shadowOf(dashboard).clickMenuItem(R.id.menu_info_query);
        // Peeked before next() takes the query screen, so the query's result can be fed back to
        // the dashboard.
        Intent request = shadowOf(dashboard).peekNextStartedActivityForResult().intent;
        Activity query = next(dashboard);
        ((SingleLineViewNew) query.findViewById(R.id.tv_pm_projectQueryFragment)).getIvLogo().performClick();
        pickPerson(query, "张三");
        ((SingleLineViewNew) query.findViewById(R.id.tv_dataStatus_projectQueryFragment)).getIvLogo().performClick(); // 状态 (DataStatus)
        // Waits for an AlertDialog whose list has items, the states dialog, and takes that list.
        ListView states = ((android.app.AlertDialog) dialog(x -> x instanceof android.app.AlertDialog && ((android.app.AlertDialog) x).getListView().getCount() > 0, 8000)).getListView();
        // rowReading finds the row view showing the state, and getPositionForView gives its
        // position for the click.
        states.performItemClick(rowReading(states, "已审核"), states.getPositionForView(rowReading(states, "已审核")), 0);
        assertEquals("已审核", ((SingleLineViewNew) query.findViewById(R.id.tv_dataStatus_projectQueryFragment)).getTextContent());
        shadowOf(query).clickMenuItem(R.id.menu_item_confirm);
        // The query screen's result intent carries the chosen person and state back, and the
        // dashboard reloads with them.
        shadowOf(dashboard).receiveResult(request, shadowOf(query).getResultCode(), shadowOf(query).getResultIntent());
        // The project managed by the picked person shows, and the one managed by the other id must
        // not.
        row(dashboard, "南湖管廊工程");
        assertTrue(!find(dashboard.getWindow().getDecorView(), "中湖水厂工程", new Object[2]));
    }

    @Test
    public void projectEngineeringLogEntry() throws Exception {
        project(PROJECT);
        Activity logs = openJob(144);
        logs.findViewById(R.id.etInputText).performClick();
        pickProject(logs, PROJECT);
        logs.findViewById(R.id.baseFab).performClick();
        Activity form = next(logs);
        fill(form, R.id.slvStage, "装饰装修");
        fill(form, R.id.slvIsFinish, "否");
        fill(form, R.id.slvHDate, "2026-05-06");
        fill(form, R.id.slvHPlace, "二号楼");
        fill(form, R.id.slvChargeStaffName, "管理员");
        fill(form, R.id.slvHDesc, "外墙涂料施工");
        // A save-submit runs the whole path: toast, the form finishing, and the stored log
        // readable from the server below.
        shadowOf(form).clickMenuItem(R.id.action_save_submit);
        assertToast("保存成功");
        assertTrue(form.isFinishing());
        assertTrue(post(PM + "projectStageEvent/projectStageEvents/getListForMobile.ht").contains("外墙涂料施工"));
    }

    @Test
    public void projectEvents() throws Exception {
        String id = project(PROJECT);
        // eventCode holds the project id, so picking the project in the job lists this event.
        post("/velvenorUI/oaManagement/standard/announcementManage/companyMemorabilia/appsave.ht", "subjectContent", "城南项目开工仪式",
                "eventCategoryName", "开工", "eventCode", id, "ifGsproject", "T");
        Activity events = openJob(145);
        events.findViewById(R.id.et).performClick();
        pickProject(events, PROJECT);
        row(events, "城南项目开工仪式");
    }

    @Test
    public void projectFeeContractQuery() throws Exception {
        String id = project(PROJECT);
        // budget lines are back-office data; the cost is saved as the expense screens save it
        post(PM + "projectBudgetList/projectBudgetList/save.ht", "projectId", id, "priceType", "direct", "totalPrice", "8000", "projectCharacteristic", "钢筋");
        // Budget lines of 8000 and 2000, so the fee screen's budget total reads 10000.00.
        post(PM + "projectBudgetList/projectBudgetList/save.ht", "projectId", id, "priceType", "indirect", "totalPrice", "2000", "projectCharacteristic", "管理费");
        // The expense is tied to the project through appobjectId, giving the paid total of
        // 1500.00; the expenses added by contract() below go by contractId instead.
        post("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/save.ht", "appobjectId", id, "categoryName", "材料费", "toutAmount", "1500");
        Activity fees = openJob(96);
        // the search header shows its one input, not the other lists' (they share its layout)
        assertTrue(idleUntil(() -> fees.findViewById(R.id.et_search_project).isShown(), 5000) && !fees.findViewById(R.id.et_searchProject).isShown());
        clickRow(fees, PROJECT);
        Activity fee = next(fees);
        assertShows(fee, "预算总额：10000.00元");
        assertShows(fee, "已付总额：1500.00元");
        assertShows(fee, "直接费用");
        // Each contract() call also stores a 5000 expense and a 3000 invoice against its own
        // contract.
        contract(id, "in");
        contract(id, "in");
        // This third contract is an out contract, so it is left out of every total asserted below.
        contract(id, "out"); // a purchase: neither 117's in tab nor 96's 合同金额 counts it
        // a sale order of no project and no typed amount, its lines 3500, linked with 117's 关联合同
        String order = com.google.gson.JsonParser.parseString(post("/velvenorUI/oaManagement/standard/contractManage/rContractListMain/save.ht",
                "recordStyle", "order", "contractProperty", "in")).getAsJsonObject().get("id").getAsString();
        // The order's only line, worth 3500; the order gets its amount from its lines, since it
        // has none typed.
        post("/exampleUI/inSalesManagement/standard/contractManage/rContractDetail/save.ht", "mainid", order, "msumPrice", "3500");
        // The relation ties the order to the project, so it counts among the project's in
        // contracts though it was saved with no project.
        post("/velvenorUI/oaManagement/standard/contractManage/rContractProjectRelation/saveRelation.ht", "projectId", id, "contractIds", order);
        Activity contracts = openJob(117);
        clickRow(contracts, PROJECT);
        Activity project = next(contracts);
        project.findViewById(R.id.tv_all_contract).performClick(); // 全部合同, its first tab the in contracts
        Activity all = next(project);
        assertShows(all, PROJECT + "：");
        // 12000 + 12000 + 3500 = 27500 ordered; settled 5000 + 5000 = 10000; invoiced 3000 + 3000
        // = 6000; none of the out contract's amounts are in these sums.
        assertShows(all, "合同订单额(元)：27500.00，已结算(元)：10000.00，\n已开票(元)：6000.00"); // the project's in contracts summed
        assertTrue(rowTexts(all, "土方分包合同").contains("已结算(元)：5000.00"));
        ((SingleLineView) fee.findViewById(R.id.slv_project_fee_budget_compare)).getViewContent().performClick(); // 费用对比: 合同金额 is that sum, 利润 it less 已付总额
        Activity compare = next(fee);
        assertShows(compare, "27500.00");
        assertEquals("27500.00", ((SingleLineViewNew) compare.findViewById(R.id.slv_contractAmount)).getTvContent().getText().toString());
        // 27500 of contracts less the 1500 paid leaves 26000.
        assertEquals("26000.00", ((SingleLineViewNew) compare.findViewById(R.id.slv_profitAmount)).getTvContent().getText().toString());
    }

    /** 117's in contracts of a project, searched by contract name: the reloaded list holds only the contract of that name. */
    @Test
    public void projectInContractsSearch() throws Exception {
        String id = project(PROJECT);
        // Two in contracts of the project, differing only in name, so a search by part of one name
        // must drop the other.
        for (String name : new String[]{"土方合同", "绿化合同"})
            post("/velvenorUI/oaManagement/standard/contractManage/rContractListMain/save.ht", "contractName", name, "contractProperty", "in", "projectId", id);
        Activity contracts = openJob(117);
        clickRow(contracts, PROJECT);
        Activity project = next(contracts);
        project.findViewById(R.id.tv_in_contract).performClick();
        Activity in = next(project);
        row(in, "绿化合同");
        row(in, "土方合同");
        // Menu item 2 opens the query screen for a result.
        shadowOf(in).clickMenuItem(2);
        Intent request = shadowOf(in).peekNextStartedActivityForResult().intent;
        Activity query = next(in);
        ((SingleLineViewNew) query.findViewById(R.id.et_contract_name)).setTextContent("绿化");
        // Menu item 1 confirms the query, setting the query's result that is fed back to the list
        // below.
        shadowOf(query).clickMenuItem(1);
        shadowOf(in).receiveResult(request, shadowOf(query).getResultCode(), shadowOf(query).getResultIntent());
        // Waits for the reloaded list to drop the other contract, then checks that the searched
        // one is still there.
        assertTrue(idleUntil(() -> !texts(in.getWindow().getDecorView()).contains("土方合同"), 8000));
        row(in, "绿化合同");
    }

    @Test
    public void projectLedger() throws Exception {
        project(PROJECT);
        Activity ledger = openJob(114);
        row(ledger, PROJECT);
        // The form opened from here is the new-project form, not the seeded project's.
        shadowOf(ledger).clickMenuItem(R.id.action_add);
        Activity form = next(ledger);
        fill(form, R.id.sl_project_kind_name, "房建");
        fill(form, R.id.sl_project_Name, "东湖商业中心");
        fill(form, R.id.sl_project_code, "P7003");
        fill(form, R.id.sl_project_sign_date, "2026-06-01");
        fill(form, R.id.sl_require_date, "2027-06-01");
        // The list is read from the server afterwards, so the check is on what was stored and not
        // on what the form shows.
        shadowOf(form).clickMenuItem(R.id.menu_savePublish); // save without publishing
        assertToast("保存成功");
        assertTrue(form.isFinishing());
        assertTrue(post(PM + "project/rProjectListMain/getList.ht").contains("P7003"));
    }

    @Test
    public void projectProgressRegistration() throws Exception {
        String id = project(PROJECT);
        // Defines stage ST1 on the project; the log below refers to it by stageCode.
        post(PM + "project/ddProjectStageDefDate/updateById.ht", "id", "ST1", "stageName", "基础施工", "projectId", id, "ifECommit", "F", "ext4", "0");
        post(PM + "projectStageEvent/projectStageEvents/saveForMobile.ht", "projectId", id, "stageCode", "ST1", "hdesc", "开挖完成");
        Activity stages = openJob(91);
        stages.findViewById(R.id.textView_projectName).performClick();
        pickProject(stages, PROJECT);
        // One log names ST1, so the stage row counts 1 under 进展.
        assertTrue(rowTexts(stages, "基础施工").contains("进展(1)")); // the stage's logs counted
        // Ticking the stage's start checkbox saves a stage log, which the server's log list must
        // then hold for the project id.
        stages.findViewById(R.id.cb_stageStart).performClick(); // register the stage as started
        assertToast("保存成功");
        assertTrue(post(PM + "projectStageLog/projectStageLog/getList.ht").contains(id));
    }

    @Test
    public void projectQueryStatistics() throws Exception {
        // Due 30 days from today, so the days-left figure computed below is 30.
        String due = LocalDate.now().plusDays(30).toString();
        String id = project(PROJECT, "requireDate", due);
        post(PM + "project/ddProjectStageDefDate/updateById.ht", "id", "ST1", "stageName", "基础施工", "projectId", id);
        post(PM + "project/ddProjectStageDefDate/updateById.ht", "id", "ST2", "stageName", "主体结构", "projectId", id);
        // Only ST1 gets a start time, so only it counts as under way and ST2 must not be shown.
        post(PM + "projectStageLog/projectStageLog/appSave.ht", "planId", "ST1", "projectId", id, "actSTime", "2026-01-02"); // as 91 registers a start
        Activity query = openJob(92);
        String shown = rowTexts(query, PROJECT);
        assertTrue(shown, shown.contains("基础施工") && !shown.contains("主体结构"));   // the stage under way
        // DAYS.between today and the due date is 30, and the row must contain that number as text.
        assertTrue(shown, shown.contains(String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(due))))); // days left
    }

    // ---------------------------------------------------------------- faults these screens had

    /**
     * The ledger form titles its rows, its pickers open, and its two menu items read differently; a kind picked from its tree gives the
     * project number of the kind's flag and opens party A (the enterprises) and party B (the company tree), and what is picked is saved.
     */
    @Test
    public void projectLedgerFormPickers() throws Exception {
        // An enterprise with a contact, so picking it as party A fills the contact's name on the
        // form.
        post("/velvenorUI/customerRelationship/standard/customer/enterpriseList/save.ht", "enterpriseName", "城南建设集团", "contactName", "李工");
        Activity ledger = openJob(114);
        shadowOf(ledger).clickMenuItem(R.id.action_add);
        Activity form = next(ledger);
        assertShows(form, "项目类型");
        Menu menu = shadowOf(form).getOptionsMenu();
        // The two save items are compared by title text, so they must read differently.
        assertTrue(!menu.findItem(R.id.menu_savePublish).getTitle().toString().equals(menu.findItem(R.id.menu_savePublish_but_pub).getTitle().toString()));
        // Parallel arrays: each field's click must start the activity class at the same index of
        // opens.
        int[][] pickers = {{R.id.sl_pm_name}, {R.id.sl_principal_names}};
        Class<?>[] opens = {SearchPersonActivity.class, SearchPersonMultipleActicity.class};
        for (int i = 0; i < pickers.length; i++) {
            ((SingleLineView) form.findViewById(pickers[i][0])).getViewContent().performClick();
            // getNextStartedActivity takes the intent, so the next loop pass sees only the next
            // picker started.
            Intent picker = shadowOf(form).getNextStartedActivity();
            assertNotNull(picker);
            assertEquals(opens[i].getName(), picker.getComponent().getClassName());
        }
        for (int date : new int[]{R.id.sl_project_sign_date, R.id.sl_require_date}) {
            // Counts the dialogs shown so far; a date field passes when its click shows at least
            // one more within 3000.
            int before = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
            ((SingleLineView) form.findViewById(date)).getViewContent().performClick();
            assertTrue(idleUntil(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().size() > before, 3000));
        }
        ((SingleLineView) form.findViewById(R.id.sl_project_kind_name)).getViewContent().performClick();
        Intent request = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity kinds = next(form);
        // The tree row is found by its text, but its checkbox must be clicked on the child
        // attached to the list.
        Object[] kind = row(kinds, "市政工程");
        // The attached child's index is the row position less the first visible position, so this
        // assumes the row is on screen.
        View shown = ((ListView) kind[0]).getChildAt((Integer) kind[1] - ((ListView) kind[0]).getFirstVisiblePosition());
        shown.findViewById(R.id.cb_all).performClick();
        shadowOf(kinds).clickMenuItem(R.id.menu_item_choose);
        shadowOf(form).receiveResult(request, shadowOf(kinds).getResultCode(), shadowOf(kinds).getResultIntent());
        // The kind's flag, then the current year, then "001", is the number the form must fill in.
        String number = "CJXM" + LocalDate.now().getYear() + "001"; // 市政工程 is a CJXM kind
        assertShows(form, number);
        ((SingleLineView) form.findViewById(R.id.sl_parta_name)).getViewContent().performClick(); // party A of a CJXM project: an enterprise
        // pickProject works with any picker whose rows show the name, here the enterprise list.
        pickProject(form, "城南建设集团");
        assertShows(form, "李工");
        ((SingleLineView) form.findViewById(R.id.sl_partb_name)).getViewContent().performClick(); // party B: the company
        // Waits for an AlertDialog whose list has items, the company list party B opens.
        android.app.AlertDialog companies = (android.app.AlertDialog) dialog(d -> d instanceof android.app.AlertDialog
                && ((android.app.AlertDialog) d).getListView() != null && ((android.app.AlertDialog) d).getListView().getCount() > 0, 5000);
        assertNotNull("no company list", companies);
        // Clicks the first company with a null view, by position 0 alone.
        companies.getListView().performItemClick(null, 0, 0);
        assertShows(form, "示例建设有限公司");
        ((SingleLineViewNew) form.findViewById(R.id.sl_partb_link_name)).getIvLogo().performClick(); // party B's contact: one of the staff
        request = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity people = next(form);
        ExpandableListView list = ((com.handmark.pulltorefresh.library.PullToRefreshExpandableListView) people.findViewById(R.id.ptr_pulltorefreshlistview)).getRefreshableView();
        // Waits for the person picker's grouped list to load at least one group.
        assertTrue(idleUntil(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0, 10000));
        // Every group and child is built from the adapter, so a person in a collapsed group is
        // still found.
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            for (int c = 0; c < list.getExpandableListAdapter().getChildrenCount(g); c++) {
                View person = list.getExpandableListAdapter().getChildView(g, c, false, null, list);
                if (texts(person).contains("张三")) {
                    // The group is expanded first, since a flat list position exists for a child
                    // only while its group is open.
                    list.expandGroup(g);
                    // The click is passed the child's flat position, derived from its packed group
                    // and child position.
                    list.performItemClick(person, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
                }
            }
        }
        shadowOf(form).receiveResult(request, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        assertShows(form, "张三");
        fill(form, R.id.sl_project_Name, "东湖商业中心");
        fill(form, R.id.sl_project_sign_date, "2026-06-01");
        fill(form, R.id.sl_require_date, "2027-06-01");
        shadowOf(form).clickMenuItem(R.id.menu_savePublish);
        assertToast("保存成功");
        String saved = post(PM + "project/rProjectListMain/getList.ht", "projectName", "东湖商业中心");
        // Each expected JSON fragment must appear in the stored reply; the failure message shows
        // which field is missing and the whole reply.
        for (String field : new String[]{"\"projectKindCode\":\"01\"", "\"projectFlag\":\"CJXM\"", "\"projectCode\":\"" + number + "\"",
                "\"partaName\":\"城南建设集团\"", "\"partbDeptName\":\"示例建设有限公司\"", "\"partbLinkName\":\"张三\"", "\"partbLinkId\":\"A002\""}) {
            assertTrue(field + " not in " + saved, saved.contains(field));
        }
    }

    /** 126's CJXM project with party A picked from the customers is saved with no contact id: the customer's name is no contact's id. */
    @Test
    public void potentialProjectPartyACustomerSavesNoNameAsContactId() throws Exception {
        // A customer with a contact, so picking the customer as party A shows the contact's name
        // on the form.
        post("/velvenorUI/customerRelationship/standard/customer/rCustomerMain/save_andriod.ht", "customerName", "城北建设集团", "contactManNames", "王工");
        post(PM + "project/rProjectStore/appSaveList.ht", "projectName", "城北污水厂", "projectStatus", "new");
        Activity ledger = openJob(126);
        clickRow(ledger, "城北污水厂");
        Activity form = next(ledger);
        assertShows(form, "城北污水厂");
        ((SingleLineView) form.findViewById(R.id.sl_project_kind_name)).getViewContent().performClick();
        // Peeked before next() takes the kind picker, so its choice can be fed back to the form.
        Intent request = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity kinds = next(form);
        Object[] kind = row(kinds, "市政工程");
        ((ListView) kind[0]).getChildAt((Integer) kind[1] - ((ListView) kind[0]).getFirstVisiblePosition()).findViewById(R.id.cb_all).performClick();
        shadowOf(kinds).clickMenuItem(R.id.menu_item_choose);
        shadowOf(form).receiveResult(request, shadowOf(kinds).getResultCode(), shadowOf(kinds).getResultIntent());
        ((SingleLineView) form.findViewById(R.id.sl_parta_name)).getViewContent().performClick();
        // pickProject answers the customer picker the party A field opens, by the customer's shown
        // name.
        pickProject(form, "城北建设集团");
        assertShows(form, "王工");
        clickMenuTitled(form, "保存");
        assertToast("保存成功");
        String saved = post(PM + "project/rProjectStore/appGetList.ht");
        assertTrue(saved, saved.contains("\"partaName\":\"城北建设集团\""));
        // The stored record must not have the customer's name as its party A contact id.
        assertTrue(saved, !saved.contains("\"partaLinkId\":\"城北建设集团\""));
    }
}
