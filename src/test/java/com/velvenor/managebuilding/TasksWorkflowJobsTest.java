package com.velvenor.managebuilding;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The jobs of part tasks-workflow, each opened from its home-menu code against the stand-in. */
public class TasksWorkflowJobsTest extends AppTestBase {
    /** Posts a form to the stand-in as the app would (no session: the stand-in acts as admin); returns the reply. */
    static String post(String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                body.append(body.length() == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.httpPort() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(buf);
            }
            return buf.toString("UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the screen shows the text, also in list rows below the fold (rendered from the list's adapter). */
    static boolean shows(Activity a, String text) {
        return idleUntil(() -> texts(a.getWindow().getDecorView()).contains(text) || rows(a.getWindow().getDecorView()).contains(text), 10000);
    }

    static String rows(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof ListView && ((ListView) v).getAdapter() != null && v.isShown()) {
            ListView l = (ListView) v;
            for (int i = 0; i < l.getAdapter().getCount(); i++) {
                if (l.getAdapter().getItemViewType(i) >= 0) sb.append(texts(l.getAdapter().getView(i, null, l)));
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(rows(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    static final String PLAN = "/velvenorUI/planAndAssessInCloud/standard/RPlanManager/rPlanManager/";
    static final String COOP = "/velvenorUI/oaManagement/standard/announcementManage/oDailyofficeCooperate/";

    @Test
    public void companySealUseApplication() {
        post("/velvenorUI/oaManagement/standard/flowManage/rSealsUseApp/appSave.ht", "applyText", "合同用章申请");
        assertTrue(shows(openJob(119), "合同用章申请"));
    }

    @Test
    public void delegatedTasks() {
        post(PLAN + "saveTaskAssignForApp.ht", "planContentDesc", "委派的任务甲", "excManName", "张三");
        assertTrue(shows(openJob(32), "委派的任务甲"));
    }

    @Test
    public void departmentTaskSummary() {
        post(PLAN + "saveTaskAssignForApp.ht", "planContentDesc", "部门任务乙");
        assertTrue(shows(openJob(35), "部门任务乙"));
    }

    @Test
    public void myRequestsAndCompleted() {
        post(COOP + "run.ht", "subject", "我提交的协作", "cooperateDetails", "x");
        assertTrue(shows(openJob(23), "我提交的协作"));
    }

    @Test
    public void officeCollaborationRequests() {
        post(COOP + "save.ht", "cooperateDetails", "请协助整理档案");
        assertTrue(shows(openJob(66), "请协助整理档案"));
    }

    @Test
    public void personalAffairs() {
        post(COOP + "run.ht", "subject", "已办的协作", "cooperateDetails", "x");
        String taskId = post("/platform/mobile/mobileTask/pendingMatters.ht", "Q_subject_SUPL", "已办的协作").replaceAll("(?s).*\"taskId\":\"([^\"]+)\".*", "$1");
        post("/platform/bpm/task/complete.ht", "taskId", taskId, "voteAgree", "1");
        assertTrue(shows(openJob(22), "已办的协作"));
    }

    @Test
    public void personalTaskSummary() {
        post(PLAN + "saveTaskAssignForApp.ht", "planContentDesc", "个人任务丙");
        assertTrue(shows(openJob(34), "个人任务丙"));
    }

    @Test
    public void planApproval() {
        post(PLAN + "saveTaskAssignForApp.ht", "planContentDesc", "待审批计划丁");
        assertTrue(shows(openJob(33), "待审批计划丁"));
    }

    @Test
    public void todoItems() {
        post(COOP + "run.ht", "subject", "待办的协作", "cooperateDetails", "x");
        assertTrue(shows(openJob(111), "待办的协作"));
    }

    @Test
    public void vehicleUseApplication() {
        post("/velvenorUI/oaManagement/standard/announcementManage/vehicleUsageApply/save.ht", "licensePlateNumber", "浙A10001", "startStopPlace", "杭州-宁波");
        assertTrue(shows(openJob(118), "浙A10001"));
    }

    @Test
    public void vehicleUseRegistration() {
        post("/velvenorUI/oaManagement/standard/announcementManage/vehicleUsageRegistration/appSave.ht", "licensePlateNumber", "浙A20002", "startStopPlace", "公司-工地");
        assertTrue(shows(openJob(67), "浙A20002"));
    }

    @Test
    public void workBrief() {
        post("/velvenorUI/planAndAssessInCloud/standard/planAndAssessInCloud/rSummaryManager/mobileSaveList.ht", "summaryTopic", "本周工作简报");
        assertTrue(shows(openJob(149), "本周工作简报"));
    }

    @Test
    public void workSchedule() {
        post("/velvenorUI/planAndAssessInCloud/standard/scheduleManager/rPlanManagerOther/appSaveRPlanManagerOther.ht", "plantitle", "周会安排",
                "planStartTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        assertTrue(shows(openJob(69), "周会安排"));
    }

    @Test
    public void workTasks() {
        post(PLAN + "saveTaskAssignForApp.ht", "planContentDesc", "未完成的任务戊");
        assertTrue(shows(openJob(112), "未完成的任务戊"));
    }
}
