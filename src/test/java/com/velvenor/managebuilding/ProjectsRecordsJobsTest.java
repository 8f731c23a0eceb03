package com.velvenor.managebuilding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.velvenor.managebuilding.ui.BusinessRecordListActivity;
import com.velvenor.managebuilding.widget.SingleLineView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The jobs of part projects-records, opened from the home menu against the stand-in. */
public class ProjectsRecordsJobsTest extends AppTestBase {

    /** Posts a form to the stand-in as another user of the back office would (a save, or a list to read its store); returns the reply. */
    static String post(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.httpPort() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(c.getResponseCode() == 200);
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static boolean shows(Activity a, String text) {
        return idleUntil(() -> texts(a.getWindow().getDecorView()).contains(text), 10000);
    }

    static void assertShows(Activity a, String text) {
        assertTrue(text + " not shown in:\n" + texts(a.getWindow().getDecorView()), shows(a, text));
    }

    static void assertToast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** The list row that shows the text (a fresh view of the list's adapter), its position set as its tag. */
    static View row(Activity a, String text) {
        ListView list = list(a.getWindow().getDecorView());
        for (int p = list.getHeaderViewsCount(); p < list.getAdapter().getCount(); p++) {
            View v = list.getAdapter().getView(p, null, list);
            if (texts(v).contains(text)) {
                v.setTag(R.id.ptr_pulltorefreshlistview, p);
                return v;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The screen's list (the first ListView with an adapter). */
    static ListView list(View v) {
        if (v instanceof ListView && ((ListView) v).getAdapter() != null) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = list(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    static void clickRow(Activity a, String text) {
        ListView list = list(a.getWindow().getDecorView());
        View v = row(a, text);
        int p = (Integer) v.getTag(R.id.ptr_pulltorefreshlistview);
        list.performItemClick(v, p, p);
    }

    /** Presses OK on the confirm dialog shown last. */
    static void confirm() {
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                || ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog, 5000);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        View ok = d instanceof android.support.v7.app.AlertDialog ? ((android.support.v7.app.AlertDialog) d).getButton(-1)
                : ((android.app.AlertDialog) d).getButton(-1);
        ok.performClick();
    }

    static void fill(Activity a, int id, String text) {
        ((SingleLineView) a.findViewById(id)).setTextContent(text);
    }

    private static final String PM = "/velvenorUI/projectManagement/standard/";

    @Test
    public void businessRecordTypes() {
        Activity types = openJob(2039);
        assertShows(types, "质量检测");
        clickRow(types, "质量检测");
        Activity records = next(types);
        assertEquals(BusinessRecordListActivity.class, records.getClass());
        assertShows(records, "质量检测");
    }

    @Test
    public void businessRecords() throws Exception {
        post(PM + "wisdomSite/sBusinessConfigRecord/saveInfo.ht", "specialTitle", "桩基检测记录", "projectName", "滨江花园项目");
        Activity records = openJob(2020);
        assertShows(records, "桩基检测记录");
        clickRow(records, "桩基检测记录");
        Activity detail = next(records);
        idleUntil(() -> false, 1500); // its form and record load
        shadowOf(detail).clickMenuItem(4); // delete
        confirm();
        assertToast("提交成功");
        assertTrue(detail.isFinishing());
        assertTrue(!post(PM + "wisdomSite/sBusinessConfigRecord/getList.ht").contains("桩基检测记录"));
    }

    @Test
    public void engineeringLogSummary() throws Exception {
        post(PM + "projectStageEvent/projectStageEvents/saveForMobile.ht", "projectName", "城南道路工程", "hdesc", "路基压实完成");
        assertShows(openJob(146), "路基压实完成");
    }

    @Test
    public void labourAttendanceClockIn() throws Exception {
        post("/velvenorUI/hrManagement/standard/attendanceManage/attendanceCheckProject/save_andriod.ht", "checkType", "in", "location", "滨江工地东门", "name", "张三");
        Activity sign = openJob(95);
        assertShows(sign, "滨江工地东门");
        assertShows(sign, "城南道路工程"); // the project signed for
        sign.findViewById(R.id.bt_sign_in).performClick();
        assertToast("保存成功");
        assertShows(openJob(95), sign.getString(R.string.error_locate_failed)); // the stand-in has no location fix
    }

    @Test
    public void labourAttendanceSummary() throws Exception {
        post("/velvenorUI/hrManagement/standard/attendanceManage/attendanceCheckProject/save_andriod.ht", "checkType", "out", "location", "城南工地西门", "name", "李四");
        assertShows(openJob(97), "城南工地西门");
    }

    @Test
    public void potentialProjectFollowUp() throws Exception {
        post(PM + "project/rProjectStore/appSaveList.ht", "projectName", "临港仓储项目", "partaName", "临港物流公司");
        assertShows(openJob(94), "临港仓储项目");
    }

    @Test
    public void potentialProjectLedger() throws Exception {
        post(PM + "project/rProjectStore/appSaveList.ht", "projectName", "北郊学校项目", "partaName", "北郊教育局");
        assertShows(openJob(126), "北郊学校项目");
    }

    @Test
    public void projectContracts() throws Exception {
        post("/velvenorUI/oaManagement/standard/contractManage/rContractListMain/save.ht", "contractName", "土方分包合同", "contractAmount", "12000");
        assertShows(openJob(147), "土方分包合同");
    }

    @Test
    public void projectCosts() throws Exception {
        post("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/save.ht", "certificateNo", "FY-0001", "categoryName", "材料费");
        assertShows(openJob(151), "FY-0001");
    }

    @Test
    public void projectDashboard() {
        assertShows(openJob(142), "滨江花园项目");
    }

    @Test
    public void projectEngineeringLogEntry() throws Exception {
        post(PM + "projectStageEvent/projectStageEvents/saveForMobile.ht", "stageName", "主体结构", "hdesc", "三层楼板浇筑");
        Activity logs = openJob(144);
        assertShows(logs, "三层楼板浇筑");
        assertShows(logs, "城南道路工程"); // the user's first project is chosen
        logs.findViewById(R.id.baseFab).performClick();
        Activity form = next(logs);
        fill(form, R.id.slvStage, "装饰装修");
        fill(form, R.id.slvIsFinish, "否");
        fill(form, R.id.slvHDate, "2024-05-06");
        fill(form, R.id.slvHPlace, "二号楼");
        fill(form, R.id.slvChargeStaffName, "管理员");
        fill(form, R.id.slvHDesc, "外墙涂料施工");
        shadowOf(form).clickMenuItem(R.id.action_save_submit);
        assertToast("保存成功");
        assertTrue(form.isFinishing());
        assertShows(openJob(144), "外墙涂料施工");
    }

    @Test
    public void projectEvents() throws Exception {
        post("/velvenorUI/oaManagement/standard/announcementManage/companyMemorabilia/appsave.ht", "subjectContent", "滨江项目开工仪式", "eventCategoryName", "开工");
        assertShows(openJob(145), "滨江项目开工仪式");
    }

    @Test
    public void projectFeeContractQuery() {
        assertShows(openJob(96), "城南道路工程");
    }

    @Test
    public void projectLedger() throws Exception {
        Activity ledger = openJob(114);
        assertShows(ledger, "城南道路工程");
        shadowOf(ledger).clickMenuItem(R.id.action_add);
        Activity form = next(ledger);
        fill(form, R.id.sl_project_kind_name, "房建");
        fill(form, R.id.sl_project_Name, "东湖商业中心");
        fill(form, R.id.sl_project_code, "P7003");
        fill(form, R.id.sl_project_sign_date, "2024-06-01");
        fill(form, R.id.sl_require_date, "2025-06-01");
        shadowOf(form).clickMenuItem(R.id.menu_savePublish); // save without publishing
        assertToast("保存成功");
        assertTrue(form.isFinishing());
        String saved = post(PM + "project/rProjectListMain/getList.ht", "projectNameLike", "东湖商业中心");
        assertTrue(saved.contains("P7003"));
        // the seeded projects stay the user's first ones for the other tests
        post(PM + "project/rProjectListMain/del.ht", "id", com.google.gson.JsonParser.parseString(saved).getAsJsonObject()
                .getAsJsonArray("rows").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void projectProgressRegistration() throws Exception {
        post(PM + "project/ddProjectStageDefDate/updateById.ht", "stageName", "基础施工", "projectId", "7002", "ifECommit", "F", "ext4", "0");
        Activity stages = openJob(91);
        assertShows(stages, "基础施工");
        stages.findViewById(R.id.cb_stageStart).performClick(); // register the stage as started
        assertToast("保存成功");
    }

    @Test
    public void projectQueryStatistics() {
        assertShows(openJob(92), "滨江花园项目");
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    /** A type group opens no list; a record marked unchangeable, or another user's, is not deleted. */
    @Test
    public void businessRecordRules() throws Exception {
        Activity types = openJob(2039);
        assertShows(types, "安全巡检");
        assertTrue(!texts(types.getWindow().getDecorView()).contains("脚手架巡检")); // only the first level shows
        clickRow(types, "安全巡检");
        assertToast("请选择具体类型!");
        for (Intent i; (i = shadowOf(types).getNextStartedActivity()) != null; ) {
            assertTrue(i.getComponent() == null); // no list opened
        }

        String save = PM + "wisdomSite/sBusinessConfigRecord/saveInfo.ht";
        post(save, "specialTitle", "已审核记录", "canUpdated", "F", "canUpdatedInfo", "已审核，不能删除");
        post(save, "specialTitle", "他人的记录", "regStaffId", "X999");
        Activity records = openJob(2020);
        assertShows(records, "他人的记录");
        for (String[] c : new String[][]{{"已审核记录", "已审核，不能删除"}, {"他人的记录", "没有编辑权限"}}) {
            clickRow(records, c[0]);
            Activity detail = next(records);
            idleUntil(() -> false, 1500);
            shadowOf(detail).clickMenuItem(4); // delete
            assertToast(c[1]);
        }
        String left = post(PM + "wisdomSite/sBusinessConfigRecord/getList.ht");
        assertTrue(left.contains("已审核记录") && left.contains("他人的记录"));
    }

    /** An incomplete log is not posted and the form stays open. */
    @Test
    public void engineeringLogRules() {
        Activity logs = openJob(144);
        assertShows(logs, "城南道路工程");
        logs.findViewById(R.id.baseFab).performClick();
        Activity form = next(logs);
        fill(form, R.id.slvHDesc, "只写了内容");
        shadowOf(form).clickMenuItem(R.id.action_save_submit);
        assertToast("请核查数据是否填写完整、正确！");
        assertTrue(!form.isFinishing());
    }

    /** Only first-level stages show; expanding one shows its sub-stages, or says it has none. */
    @Test
    public void projectStageRules() throws Exception {
        String save = PM + "project/ddProjectStageDefDate/updateById.ht";
        post(save, "stageName", "土建工程", "stageCode", "01", "ext4", "1", "ext3", "1", "projectId", "7002");
        post(save, "stageName", "土方开挖", "stageCode", "0101", "pstageCode", "01", "ext4", "0", "ext3", "2", "projectId", "7002");
        post(save, "stageName", "安装工程", "stageCode", "02", "ext4", "3", "ext3", "1", "projectId", "7002");
        Activity stages = openJob(91);
        assertShows(stages, "土建工程");
        assertTrue(!texts(stages.getWindow().getDecorView()).contains("土方开挖"));
        row(stages, "土建工程").findViewById(R.id.iv_logo).performClick();
        assertShows(stages, "土方开挖");
        row(stages, "安装工程").findViewById(R.id.iv_logo).performClick();
        assertToast("没有下级节点!");
    }
}
