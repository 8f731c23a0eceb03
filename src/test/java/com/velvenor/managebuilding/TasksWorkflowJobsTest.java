/*
 * Runs the task, plan, summary, collaboration, vehicle and seal jobs end to end. Each test first
 * seeds records with post, then opens a job by its home-menu code and drives the screens through
 * Robolectric shadows. It then checks both what the screens show and what post reads back
 * afterwards. The static helpers find rows, lists and dialogs by the text a user sees, and they
 * read adapter rows that are off-screen or on a pager page that isn't showing. Results of started
 * screens are handed back with receiveResult, because a screen started under Robolectric never
 * returns to its caller by itself.
 */
package com.velvenor.managebuilding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RatingBar;

import com.velvenor.managebuilding.adapter.ExaminHistoryAdapter;
import com.velvenor.managebuilding.adapter.WorkProcessAdapter;
import com.velvenor.managebuilding.adapter.WrokProcessFinishAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.ui.TaskCollectQueryActivity;
import com.velvenor.managebuilding.utils.ConfigUtil;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.widget.CustomProgressDialog;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The jobs of part tasks-workflow, each opened from its home-menu code against the stand-in. */
public class TasksWorkflowJobsTest extends AppTestBase {

    /** Whether the screen shows the text, also in list rows below the fold (rendered from the list's adapter). */
    static boolean shows(Activity a, String text) {
        // The condition is retried through idleUntil with a 10000 bound, so text that arrives late
        // from a request still counts. It yields false rather than throwing when the text never
        // appears, which is why most callers wrap it in assertTrue.
        return idleUntil(() -> texts(a.getWindow().getDecorView()).contains(text) || rows(a.getWindow().getDecorView()).contains(text), 10000);
    }

    static String rows(View v) {
        StringBuilder sb = new StringBuilder();
        // Only a shown ListView with an adapter is read here. Its rows are built with getView and
        // a null convertView, so rows outside the visible window are rendered too. When this
        // branch is taken, the ListView's child views are not walked as well.
        if (v instanceof ListView && ((ListView) v).getAdapter() != null && v.isShown()) {
            ListView l = (ListView) v;
            for (int i = 0; i < l.getAdapter().getCount(); i++) {
                // A negative view type is what a HeaderViewListAdapter reports for header and
                // footer positions, so only data rows contribute text.
                if (l.getAdapter().getItemViewType(i) >= 0) sb.append(texts(l.getAdapter().getView(i, null, l)));
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(rows(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Clicks the list row that shows the text and returns the screen it opens. */
    static Activity openRow(Activity a, String text) {
        // clickRow throws an AssertionError when no row shows the text, so next is only reached
        // after an item click has really been made.
        clickRow(a, text);
        return next(a);
    }

    /** Stores a task, opens 112 and taps the item of the task row's more popup; returns 112's list. */
    static Activity tapTaskItem(String task, int item) {
        // The task is stored before the list opens, so the list's first load already contains it,
        // and the shows check below waits for that load.
        post(PLAN + "saveTaskAssignForApp.ht", "planContentDesc", task, "planKindType", "Temp", "evaStatus", "noeval");
        Activity list = openJob(112);
        assertTrue(shows(list, task));
        ListView l = list(list.getWindow().getDecorView());
        // Adapter position 1 is taken as the seeded task's row. The row is built afresh by getView
        // instead of being taken from the screen, so the click reaches whatever listener the
        // adapter puts on ivMore.
        l.getAdapter().getView(1, null, l).findViewById(R.id.ivMore).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The shadow hands over the popup's item listener, which is called directly with the item
        // looked up by the given id; this is how the menu choice is made without tapping the
        // popup.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        return list;
    }

    static void clickRow(Activity a, String text) {
        // The wait's result is ignored on purpose: a row that never comes is reported by the
        // AssertionError at the end instead.
        shows(a, text); // the list is shown once its rows have come
        ListView l = list(a.getWindow().getDecorView());
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            if (l.getAdapter().getItemViewType(i) < 0) continue;
            View row = l.getAdapter().getView(i, null, l);
            if (texts(row).contains(text)) {
                // performItemClick is given the row, its position and the adapter's item id, so
                // the list's OnItemClickListener receives the same arguments a tap would give it.
                l.performItemClick(row, i, l.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    static ListView list(View v) {
        // isShown also requires every ancestor to be visible, so a ListView inside a hidden
        // container is passed over. The first shown ListView in depth-first order is returned, or
        // null when there is none.
        if (v instanceof ListView && v.isShown()) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = list(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** Clicks the menu item and confirms the dialog it opens. */
    static void clickAndConfirm(Activity a, int menuId) {
        ShadowToast.reset(); // a toast that an earlier step left is not this step's answer
        shadowOf(a).clickMenuItem(menuId);
        // The wait's result is not checked; if no dialog is showing in time, the next line fails
        // when it reaches for the dialog's button.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 3000);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Opens the evaluation of the summary row that shows the text (its button's popup item). */
    static Activity evaluate(Activity a, String text) {
        assertTrue(shows(a, text));
        ListView l = list(a.getWindow().getDecorView());
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            // Header and footer positions, which have a negative view type, are mapped to null and
            // skipped, so only data rows are searched for the text.
            View row = l.getAdapter().getItemViewType(i) < 0 ? null : l.getAdapter().getView(i, null, l);
            if (row != null && texts(row).contains(text)) {
                row.findViewById(R.id.evaluate_button).performClick();
                PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
                // The evaluate button opens a popup whose item at index 0 is taken as the
                // evaluation entry; its listener is invoked through the shadow, and the screen it
                // starts is returned.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
                return next(a);
            }
        }
        throw new AssertionError("no row " + text);
    }

    static void submitEvaluation(Activity eval) {
        ((MultiLinesViewNew) eval.findViewById(R.id.slvEvaluateContent)).setTextContent("按时完成");
        // Submit is pressed only after the content has been set, and the step counts as done only
        // when the upload-success toast text appears within the wait.
        eval.findViewById(R.id.btnSubmit).performClick();
        assertTrue(toast(eval.getString(R.string.toast_upload_success)));
    }

    /** The open workflow task of the record with this subject. */
    static String taskOf(String subject) {
        // The greedy leading .* backtracks from the end, so the last taskId in the response is
        // kept. For example, {"rows":[{"taskId":"7"},{"taskId":"9"}]} gives 9. With no taskId at
        // all, replaceAll returns the whole response unchanged.
        return post("/platform/mobile/mobileTask/pendingMatters.ht", "Q_subject_SUPL", subject).replaceAll("(?s).*\"taskId\":\"([^\"]+)\".*", "$1");
    }

    static boolean toast(String text) {
        // Only the most recent toast is compared. If another toast replaces the expected one
        // before the wait sees it, the result is false.
        return idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    /**
     * These are path prefixes that the tests join to endpoint names. post then takes the full path
     * followed by name and value pairs, as the calls pass them.
     */
    static final String PLAN = "/velvenorUI/planAndAssessInCloud/standard/RPlanManager/rPlanManager/";
    static final String SEAL = "/velvenorUI/oaManagement/standard/flowManage/rSealsUseApp/";
    static final String CAR = "/velvenorUI/oaManagement/standard/announcementManage/";
    static final String SUMMARY = "/velvenorUI/planAndAssessInCloud/standard/planAndAssessInCloud/rSummaryManager/";
    static final String COOP = "/velvenorUI/oaManagement/standard/announcementManage/oDailyofficeCooperate/";

    @Test
    public void companySealUseApplication() {
        // This test follows the pattern most jobs below use: seed with post, open the job, act on
        // the screens, and then read the stored list again. The last step shows that the change
        // reached the data and not just the screen.
        post(SEAL + "appSave.ht", "applyText", "合同用章申请");
        Activity list = openJob(119);
        assertTrue(shows(list, "合同用章申请"));
        Activity detail = openRow(list, "合同用章申请");
        assertTrue(shows(detail, "合同用章申请"));
        shadowOf(detail).clickMenuItem(4); // delete, allowed for a new record
        // The finishing detail screen is the only sign the screen gives of a done delete, so the
        // stored list is read afterwards to confirm it.
        assertTrue(idleUntil(detail::isFinishing, 10000));
        assertFalse(post(SEAL + "appGetList.ht").contains("合同用章申请"));
    }

    @Test
    public void delegatedTasks() {
        // Two tasks are seeded for the same executor but with different task owners; the assertion
        // before the delete checks that only the task the user owns is listed under 32.
        post(PLAN + "saveTaskAssignForApp.ht", "planContentDesc", "管理员自己的任务", "excManId", "A001", "taskManId", "A001",
                "planKindType", "Temp", "evaStatus", "noeval");
        post(PLAN + "saveTaskAssignForApp.ht", "planContentDesc", "张三下达的任务", "excManId", "A001", "taskManId", "A002");
        Activity list = openJob(32);
        // a new task: kind, executor and content, submitted
        shadowOf(list).clickMenuItem(R.id.menu_item_add_new);
        Activity form = next(list);
        pickFromTree(form, R.id.tvPlanKind, "日常工作");
        ((SingleLineView) form.findViewById(R.id.tvExcMan)).getViewContent().performClick();
        pickPerson(form, "张三");
        ((MultiLinesViewNew) form.findViewById(R.id.tvPlanContent)).setTextContent("委派的任务甲");
        // clickAndConfirm resets toasts before the menu click, so the delegate-success toast can
        // only come from this submit.
        clickAndConfirm(form, R.id.action_submit);
        assertTrue(toast(form.getString(R.string.successDelegateTask)));
        // The result is delivered by hand because a screen started under Robolectric never returns
        // to its caller; the following shows waits for the list to show the new task.
        shadowOf(list).receiveResult(form.getIntent(), Activity.RESULT_OK, null);
        assertTrue(shows(list, "委派的任务甲"));
        // the picked executor (by job number) finds it: 34's query for 执行人 张三
        Activity summary = openJob(34);
        shadowOf(summary).clickMenuItem(3);
        org.robolectric.shadows.ShadowActivity.IntentForResult ask = shadowOf(summary).getNextStartedActivityForResult();
        // The query screen is built from the very intent the summary asked a result for, so it
        // gets the summary's extras, and that same intent routes the query's result back at the
        // later receiveResult.
        Activity query = org.robolectric.Robolectric.buildActivity(TaskCollectQueryActivity.class, ask.intent).setup().get();
        ((SingleLineView) query.findViewById(R.id.tv_exc_man_id)).getViewContent().performClick();
        Activity people = next(query);
        assertTrue(shows(people, "张三"));
        // The person row is located and its checkbox ticked, then saved; the pick then travels in
        // two hops, people to query and query to summary, each passed on by hand.
        rowReading(AttendanceHrJobsTest.findList(people.getWindow().getDecorView()), "张三").findViewById(R.id.cb_person).performClick();
        shadowOf(people).clickMenuItem(R.id.menu_item_save);
        shadowOf(query).receiveResult(people.getIntent(), shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        shadowOf(query).clickMenuItem(R.id.menu_finish);
        shadowOf(summary).receiveResult(ask.intent, shadowOf(query).getResultCode(), shadowOf(query).getResultIntent());
        ListView days = list(summary.getWindow().getDecorView());
        // Both halves must hold at once: the executor's task appears and the user's own task is
        // gone, which shows the query really narrowed the list by executor.
        assertTrue(idleUntil(() -> rows(days).contains("委派的任务甲") && !rows(days).contains("管理员自己的任务"), 10000));
        // a temporary, unevaluated task of the user's own can be deleted
        assertFalse(rows(list(list.getWindow().getDecorView())).contains("张三下达的任务")); // 32 lists the tasks the user gave out
        Activity own = openRow(list, "管理员自己的任务");
        clickAndConfirm(own, R.id.delete);
        // The delete is judged by its success toast and then by reading the stored list, which
        // must no longer contain the task.
        assertTrue(toast(own.getString(R.string.deleteSucceed)));
        assertFalse(post(PLAN + "getList.ht").contains("管理员自己的任务"));
        // 变更任务人: the task goes to the picked person, out of the user's list into theirs
        Activity detail = openRow(list, "委派的任务甲");
        shadowOf(detail).clickMenuItem(R.id.changeCompany);
        // The change screen receives the picked person and a note before it is saved from its
        // menu.
        Activity change = next(detail);
        ((SingleLineViewNew) change.findViewById(R.id.tv_new_task_man)).getViewContent().performClick();
        pickPerson(change, "张三");
        ((MultiLinesViewNew) change.findViewById(R.id.et_task_content_desc)).setTextContent("请张三考核");
        shadowOf(change).clickMenuItem(R.id.menu_save);
        assertTrue(idleUntil(change::isFinishing, 10000));
        shadowOf(detail).receiveResult(change.getIntent(), Activity.RESULT_OK, null);
        // The results are passed up two levels, change to detail and detail to list, so that the
        // list reloads without the task that was handed on.
        shadowOf(list).receiveResult(detail.getIntent(), Activity.RESULT_OK, null);
        ListView given = list(list.getWindow().getDecorView());
        assertTrue(idleUntil(() -> !rows(given).contains("委派的任务甲"), 10000));
        Activity home = login("zhangsan", "123456");
        // getNextStartedActivity removes one started intent per call, so the empty loop drains
        // every screen that login queued; next then sees only the screen opened by the menu code
        // below.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // not the job
        }
        // The job is opened by its code straight from the home screen object, not through a tile
        // on it.
        ConfigUtil.openMenuById((BaseVolleyActivity) home, 32);
        Activity theirs = next(home);
        // The other user's list must hold both the task that was handed over and the task they
        // were given directly, which checks the change landed under their id.
        assertTrue(shows(theirs, "委派的任务甲") && shows(theirs, "张三下达的任务"));
    }

    @Test
    public void departmentTaskSummary() {
        // The task is seeded as unevaluated, finished and owned by the user, which is the state
        // the evaluation popup below is used on.
        post(PLAN + "saveTaskAssignForApp.ht", "planContentDesc", "部门任务乙", "evaStatus", "noeval", "planStatusName", "已完成", "taskManId", "A001");
        Activity list = openJob(35);
        assertTrue(shows(list, "部门任务乙"));
        // the query's department picker lists the departments
        shadowOf(list).clickMenuItem(3);
        Activity query = next(list);
        ((SingleLineView) query.findViewById(R.id.tv_exc_dept_code)).getViewContent().performClick();
        // Only the department picker's listing is checked here; the query itself is never
        // submitted.
        assertTrue(shows(next(query), "示例建设有限公司"));
        Activity eval = evaluate(list, "部门任务乙");
        ((RatingBar) eval.findViewById(R.id.rbWorkEvaluate)).setRating(4);
        submitEvaluation(eval);
        // The stored plan is read back by its content text and must now carry the evaluated
        // status.
        assertTrue(post(PLAN + "getList.ht", "planContentDescLike", "部门任务乙").contains("\"evaStatus\":\"eval\""));
    }

    @Test
    public void myRequestsAndCompleted() {
        post(COOP + "run.ht", "subject", "我提交的协作", "cooperateDetails", "x");
        post(COOP + "run.ht", "subject", "我完成的协作", "cooperateDetails", "x");
        // Completing the second request through its open task moves it from running to ended, so
        // the pager has one request for each of its two pages.
        post("/platform/bpm/task/complete.ht", "taskId", taskOf("我完成的协作"), "voteAgree", "1");
        Activity pager = openJob(23);
        assertTrue(shows(pager, "我提交的协作")); // page one: my open requests
        assertTrue(shows(pager, "我完成的协作")); // page two: my finished ones
        assertTrue(shows(pager, "正在运行") && shows(pager, "结束")); // each row's run state
    }

    @Test
    public void officeCollaborationRequests() {
        post(COOP + "save.ht", "cooperateDetails", "请协助整理档案", "cooperateType", "01", "cooperateManName", "李四",
                "cooperateManId", "0002", "finishTime", "2026-12-31");
        Activity list = openJob(66);
        assertTrue(shows(list, "请协助整理档案"));
        Activity detail = openRow(list, "请协助整理档案");
        // The expected text puts the label and then the type's name on the next line. Here the
        // record only stores the code 01, so the detail must turn that code into the name.
        assertTrue(shows(detail, "协作类别\n文档")); // the form sends the type's code only
        clickAndConfirm(detail, R.id.action_draft_submit);
        assertTrue(toast(detail.getString(R.string.completed_operation)));
        // waitCheck in the stored list shows that the confirmed submit moved the record on from
        // draft.
        assertTrue(post(COOP + "getList.ht").contains("waitCheck"));
    }

    @Test
    public void personalAffairs() {
        post(COOP + "run.ht", "subject", "已办的协作", "cooperateDetails", "请整理合同档案");
        // The task is completed with an opinion, and that opinion must then appear in the item's
        // approval history.
        post("/platform/bpm/task/complete.ht", "taskId", taskOf("已办的协作"), "voteAgree", "1", "voteContent", "同意办理");
        Activity list = openJob(22);
        assertTrue(shows(list, "已办的协作"));
        Activity item = openRow(list, "已办的协作");
        assertTrue(shows(item, "请整理合同档案")); // the handled item's form shows the record
        // its approval history: the task, who handled it, the opinion and the outcome
        ((ViewPager) item.findViewById(R.id.viewPager)).setCurrentItem(2);
        // The page at index 2 holds the history, and its rows are read through their adapter
        // class. The expected prefix fixes the order of task name, handler, opinion and outcome,
        // and it stops at the start time because that value varies.
        assertTrue(idleUntil(() -> pageRows(item, ExaminHistoryAdapter.class).startsWith("任务名称：\n审批\n执行人：\n管理员\n审批意见：\n同意办理\n审批状态：\n同意\n开始时间："), 10000));
    }

    @Test
    public void personalTaskSummary() {
        post(PLAN + "saveTaskAssignForApp.ht", "planContentDesc", "个人任务丙");
        Activity list = openJob(34);
        assertTrue(shows(list, "个人任务丙")); // its query's executor picker: delegatedTasks
    }

    @Test
    public void planApproval() {
        String published = post(PLAN + "saveTaskAssignForApp.ht", "planContentDesc", "待审批计划丁", "planStatus", "checking")
                .replaceAll("(?s).*\"id\":\"([^\"]+)\".*", "$1");
        String sentBack = post(PLAN + "saveTaskAssignForApp.ht", "planContentDesc", "待退回计划己", "planStatus", "checking")
                .replaceAll("(?s).*\"id\":\"([^\"]+)\".*", "$1");
        // The third plan is never acted on; it is the row that must stay listed while the other
        // two leave.
        post(PLAN + "saveTaskAssignForApp.ht", "planContentDesc", "未审核计划庚", "planStatus", "checking");
        Activity list = openJob(33);
        assertTrue(shows(list, "待审批计划丁"));
        ListView checks = list(list.getWindow().getDecorView());
        // choose taps the plan's row and then picks the dialog choice by its label. It is followed
        // by the operate-success toast and by the check records stored for that plan.
        choose(list, "待审批计划丁", "审批通过");
        assertTrue(toast(list.getString(R.string.toast_operate_success)));
        assertTrue(post(CHECKS, "mainid", published).contains("\"recStatus\":\"publish\""));
        // the plan is published: it leaves the list of plans to check it was tapped in
        assertTrue(idleUntil(() -> rows(checks).contains("未审核计划庚") && !rows(checks).contains("待审批计划丁"), 10000));
        assertTrue(post(PLAN + "getDetail.ht", "id", published).contains("\"planStatus\":\"publish\""));
        assertTrue(shows(list, "待退回计划己"));
        ListView sent = list(list.getWindow().getDecorView());
        choose(list, "待退回计划己", "退回修改"); // the label must send the plan back, not approve it
        // The wait is on the stored status rather than on a toast, and the absence of publish then
        // separates a send-back from an approval.
        assertTrue(idleUntil(() -> post(CHECKS, "mainid", sentBack).contains("\"recStatus\":\"backnew\""), 10000));
        assertFalse(post(CHECKS, "mainid", sentBack).contains("publish"));
        assertTrue(idleUntil(() -> rows(sent).contains("未审核计划庚") && !rows(sent).contains("待退回计划己"), 10000));
        assertTrue(post(PLAN + "getDetail.ht", "id", sentBack).contains("\"planStatus\":\"backnew\""));
        // the query's status picker (a dialog handing its pick to the query fragment) lists the published plan
        shadowOf(list).clickMenuItem(2);
        org.robolectric.shadows.ShadowActivity.IntentForResult ask = shadowOf(list).getNextStartedActivityForResult();
        Activity query = org.robolectric.Robolectric.buildActivity(TaskCollectQueryActivity.class, ask.intent).setup().get();
        ((SingleLineViewNew) query.findViewById(R.id.tv_plan_status)).getViewContent().performClick();
        AlertDialog statuses = (AlertDialog) dialog(x -> x instanceof AlertDialog && ((AlertDialog) x).getListView() != null, 3000);
        // Item 1 of the dialog's list is clicked, and the status field must then read 审核发布. This
        // shows the dialog handed its pick to the query fragment.
        shadowOf(statuses).clickOnItem(1);
        assertEquals("审核发布", ((SingleLineViewNew) query.findViewById(R.id.tv_plan_status)).getTextContent());
        shadowOf(query).clickMenuItem(R.id.menu_finish);
        shadowOf(list).receiveResult(ask.intent, shadowOf(query).getResultCode(), shadowOf(query).getResultIntent());
        ListView listed = list(list.getWindow().getDecorView());
        // After filtering by that status, the published plan must be listed and the plan that was
        // never checked must be gone.
        assertTrue(idleUntil(() -> rows(listed).contains("待审批计划丁") && !rows(listed).contains("未审核计划庚"), 10000));
    }

    /**
     * This is a full endpoint path, not a prefix; it is called with mainid set to a plan's id to
     * read that plan's check records.
     */
    static final String CHECKS = "/velvenorUI/planAndAssessInCloud/standard/basicManager/rPlanCheckSub/getList.ht";

    /** Taps the list row that shows the text and picks the choice that reads the label in the dialog it opens. */
    static void choose(Activity list, String row, String label) {
        clickRow(list, row);
        AlertDialog d = (AlertDialog) dialog(x -> x instanceof AlertDialog && shadowOf((AlertDialog) x).getItems() != null
                && Arrays.asList(shadowOf((AlertDialog) x).getItems()).contains(label), 3000);
        // The dialog is matched by its items containing the label, and the click goes to that
        // label's index, so the choice doesn't depend on item order. For example, with items
        // [审批通过, 退回修改] and the label 退回修改, index 1 is clicked.
        shadowOf(d).clickOnItem(Arrays.asList(shadowOf(d).getItems()).indexOf(label));
    }

    @Test
    public void todoItems() {
        post(COOP + "run.ht", "subject", "转办的协作", "cooperateDetails", "y");
        post(COOP + "run.ht", "subject", "待办的协作", "cooperateDetails", "x");
        Activity todo = openJob(111);
        assertEquals("待办", ((android.support.v7.app.AppCompatActivity) todo).getSupportActionBar().getTitle().toString()); // not the 已办 page's
        // The row must read the subject joined to the handler by a hyphen, then today's date on
        // the next line, formatted yyyy-MM-dd when the test runs.
        assertTrue(shows(todo, "待办的协作-管理员\n" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()))); // with its time
        // 转办: the task goes to the picked person, out of the user's to-do list into theirs
        Activity detail = openRow(todo, "转办的协作");
        shadowOf(detail).clickMenuItem(9);
        Activity handOver = next(detail);
        handOver.findViewById(R.id.ivAssignee).performClick();
        pickPerson(handOver, "张三");
        ((android.widget.EditText) handOver.findViewById(R.id.etMemo)).setText("请张三办理");
        shadowOf(handOver).clickMenuItem(R.id.menuConfirm);
        assertTrue(toast(handOver.getString(R.string.turnHandledSucceed)));
        // The stored to-do list is read right after the success toast and must no longer contain
        // the task that was handed over.
        assertFalse(post("/platform/mobile/mobileTask/pendingMatters.ht").contains("转办的协作"));
        Activity home = login("zhangsan", "123456");
        while (shadowOf(home).getNextStartedActivity() != null) {
            // not the job
        }
        ConfigUtil.openMenuById((BaseVolleyActivity) home, 111);
        assertTrue(shows(next(home), "转办的协作"));
        // the filter's flow type picker lists the flow types
        shadowOf(todo).clickMenuItem(R.id.menu_item_autoscreening);
        Activity query = next(todo);
        ((SingleLineView) query.findViewById(R.id.slv_flowType)).getViewContent().performClick();
        // The flow type picker opened from the to-do filter must list a flow type, which checks
        // that the picker loaded its choices.
        assertTrue(shows(next(query), "行政审批"));
        shadowOf(todo).clickMenuItem(R.id.menu_item_enter_batchmode);
        ListView l = list(todo.getWindow().getDecorView());
        ((android.widget.CheckBox) l.getAdapter().getView(1, null, l).findViewById(R.id.ck_box)).setChecked(true);
        shadowOf(todo).clickMenuItem(R.id.menu_item_pass);
        assertTrue(toast("审批成功"));
        assertFalse(post("/platform/mobile/mobileTask/pendingMatters.ht").contains("待办的协作"));
        post("/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/run.ht", "noticeTitle", "年会安排公告", "remark", "全员参加"); // 65's announcement
        // The announcement posted under 65 must reach the pending matters with a subject that
        // starts with its title and a hyphen.
        assertTrue(post("/platform/mobile/mobileTask/pendingMatters.ht").contains("\"subject\":\"年会安排公告-")); // titled as its list shows it
    }

    @Test
    public void vehicleUseApplication() {
        post(CAR + "vehicleUsageApply/save.ht", "licensePlateNumber", "浙A10001", "licensePlateId", "P01", "startStopPlace", "杭州-宁波",
                "useDate", "2026-12-01 08:00", "driverName", "李四");
        Activity list = openJob(118);
        assertTrue(shows(list, "浙A10001"));
        Activity edit = openRow(list, "浙A10001");
        shadowOf(edit).clickMenuItem(R.id.menuSave);
        assertTrue(idleUntil(edit::isFinishing, 10000));
        // The edit is saved without changing any field, so finding licensePlateId still stored
        // shows the form sends the plate id back along with the plate number.
        assertTrue(post(CAR + "vehicleUsageApply/appGetVehicleUsageApplyList.ht").contains("\"licensePlateId\":\"P01\"")); // a saved edit keeps its plate
        Activity detail = openRow(list, "浙A10001");
        clickAndConfirm(detail, R.id.menuDelete);
        assertTrue(toast(detail.getString(R.string.success)));
        // A delete confirmed from the detail must show the success toast and remove the plate from
        // the stored application list.
        assertFalse(post(CAR + "vehicleUsageApply/appGetVehicleUsageApplyList.ht").contains("浙A10001"));
    }

    @Test
    public void vehicleUseRegistration() {
        post(CAR + "vehicleUsageRegistration/appSave.ht", "licensePlateNumber", "浙A20002", "startStopPlace", "公司-工地");
        Activity list = openJob(67);
        assertTrue(shows(list, "浙A20002"));
        Activity detail = openRow(list, "浙A20002");
        clickAndConfirm(detail, R.id.deleteAndOk);
        assertTrue(idleUntil(detail::isFinishing, 10000));
        // The registration is deleted through the confirm dialog, the screen finishes, and the
        // stored list no longer holds the plate.
        assertFalse(post(CAR + "vehicleUsageRegistration/appGetList.ht").contains("浙A20002"));
    }

    @Test
    public void workBrief() {
        post(SUMMARY + "mobileSaveList.ht", "summaryTopic", "本周工作简报", "summaryStatus", "new");
        Activity list = openJob(149);
        assertTrue(shows(list, "本周工作简报"));
        Activity detail = openRow(list, "本周工作简报");
        assertTrue(shows(detail, "部门\n综合管理部")); // its writer's department, which the form doesn't send
        clickAndConfirm(detail, 4); // delete, allowed for a new summary
        assertTrue(idleUntil(detail::isFinishing, 10000));
        // Reading the stored summaries afterwards confirms that the delete reached the data, not
        // just the closed screen.
        assertFalse(post(SUMMARY + "getListForApp.ht").contains("本周工作简报"));
    }

    @Test
    public void workSchedule() {
        String plan = post("/velvenorUI/planAndAssessInCloud/standard/scheduleManager/rPlanManagerOther/appSaveRPlanManagerOther.ht", "plantitle", "周会安排",
                "planStartTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())).replaceAll("(?s).*\"id\":\"([^\"]+)\".*", "$1");
        for (String rate : new String[]{"30", "80"}) // the plan reads its newest progress entry's rate
            post("/velvenorUI/planAndAssessInCould/standard/scheduleManager/rPlanExcOther/appSaveRPlanExcOther.ht", "mainid", plan, "comprate", rate);
        Activity list = openJob(69);
        // Reading 80% rather than 30% shows the newest entry wins; the rate is looked up with
        // rows, so it is found even in a row below the fold.
        assertTrue(shows(list, "周会安排") && rows(list.getWindow().getDecorView()).contains("计划进度\n80%"));
        Activity detail = openRow(list, "周会安排");
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(1); // the detail page
        clickAndConfirm(detail, R.id.menuItemAddResident); // the delete item of menu_edit
        assertTrue(idleUntil(detail::isFinishing, 10000));
        assertFalse(post("/velvenorUI/planAndAssessInCloud/standard/scheduleManager/rPlanManagerOther/getListRplanManagerOther.ht").contains("周会安排"));
        // 我的消息 lists the progress entries naming the user (A001) as 关注人, not another's
        for (String[] e : new String[][]{{"请张三看", "A002"}, {"请我看", "A001"}})
            post("/velvenorUI/planAndAssessInCould/standard/scheduleManager/rPlanExcOther/appSaveRPlanExcOther.ht", "excDesc", e[0], "staffcode", e[1]);
        // The two progress entries differ only in staffcode, so the message page must filter by
        // the user, keeping one entry and dropping the other.
        list.findViewById(R.id.ll_my_message).performClick();
        Activity messages = next(list);
        assertTrue(shows(messages, "请我看") && !rows(messages.getWindow().getDecorView()).contains("请张三看"));
    }

    @Test
    public void workScheduleProgressIsStoredUnderTheExecutor() {
        String plan = post("/velvenorUI/planAndAssessInCloud/standard/scheduleManager/rPlanManagerOther/appSaveRPlanManagerOther.ht", "plantitle", "进展登记",
                "excjobno", "A001", "excname", "管理员", "planStartTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()))
                .replaceAll("(?s).*\"id\":\"([^\"]+)\".*", "$1");
        Activity pager = openRow(openJob(69), "进展登记");
        shadowOf(pager).clickMenuItem(R.id.menu_item_add); // the progress list page registers a new entry
        Activity detail = next(pager);
        ((MultiLinesViewNew) detail.findViewById(R.id.et_planProgressDesc)).setTextContent("完成一半");
        ((SingleLineViewNew) detail.findViewById(R.id.et_finishPercent)).setTextContent("99999999999");
        shadowOf(detail).clickMenuItem(R.id.menu_item_save);
        // An eleven-digit percentage is refused with the 0 to 100 range toast, and the screen
        // stays open for the corrected value below.
        assertTrue(toast(detail.getString(R.string.hint_prompt_range_0_100)));
        ((SingleLineViewNew) detail.findViewById(R.id.et_finishPercent)).setTextContent("50");
        shadowOf(detail).clickMenuItem(R.id.menu_item_save);
        assertTrue(idleUntil(detail::isFinishing, 10000));
        // The entry is read back by the plan id and must carry the executor job number that the
        // plan was saved with.
        assertTrue(post("/velvenorUI/planAndAssessInCould/standard/scheduleManager/rPlanExcOther/appGetByMainid.ht", "mainid", plan).contains("\"excjobno\":\"A001\""));
    }

    @Test
    public void workTasks() {
        Activity list = tapTaskItem("未完成的任务戊", R.id.miEdit);
        // The popup item behind miEdit must read 删除, so the test checks the label the user sees
        // before relying on what the item does.
        assertEquals("删除", ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.miEdit).getTitle().toString()); // miEdit deletes
        // tapTaskItem already triggered the item, and the confirm dialog it opened is accepted
        // here.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(toast(list.getString(R.string.delete_ok)));
        assertFalse(post(PLAN + "getList.ht").contains("未完成的任务戊"));
    }

    @Test
    public void workTaskAssignmentIsStoredUnderThePlan() {
        Activity list = tapTaskItem("待分派的计划", R.id.miComplete); // 分派
        Activity assigned = next(list);
        assigned.findViewById(R.id.tv_work_process).performClick(); // +任务分派
        Activity form = next(assigned);
        // The submit item's title is checked before the item is used, so the test presses what the
        // user would read as 提交.
        assertEquals("提交", shadowOf(form).getOptionsMenu().findItem(R.id.tv_header_all_right).getTitle().toString());
        ((SingleLineViewNew) form.findViewById(R.id.tv_python_id)).getViewContent().performClick();
        pickPerson(form, "张三");
        shadowOf(form).clickMenuItem(R.id.tv_header_all_right);
        // A first submit without content must be refused with the empty-content toast, which
        // leaves the form open for the content set below.
        assertTrue(toast(form.getString(R.string.content_is_empty)));
        ((MultiLinesViewNew) form.findViewById(R.id.et_plan_contentDesc)).setTextContent("分派的子任务");
        shadowOf(form).clickMenuItem(R.id.tv_header_all_right);
        assertTrue(idleUntil(form::isFinishing, 10000));
        String planId = post(PLAN + "getList.ht", "planContentDesc", "待分派的计划").replaceAll("(?s).*\"id\":\"([^\"]+)\".*", "$1");
        // The parent plan's id is read from the list by its content text, and the sub-task must be
        // stored with that id as planSourceId.
        assertTrue(post(PLAN + "getList.ht", "planSourceId", planId).contains("分派的子任务"));
    }

    @Test
    public void workProgressWithADegreeTooLongIsRefused() {
        post(PLAN + "saveTaskAssignForApp.ht", "planContentDesc", "登记进展的任务", "planKindType", "Temp", "evaStatus", "noeval");
        Activity detail = openRow(openJob(112), "登记进展的任务");
        detail.findViewById(R.id.tv_work_process).performClick(); // +进展情况
        Activity edit = next(detail);
        ((SingleLineViewNew) edit.findViewById(R.id.tv_progressFinishTime)).setTextContent("2026-12-01");
        ((SingleLineViewNew) edit.findViewById(R.id.et_progressDegree)).setTextContent("99999999999");
        ((MultiLinesViewNew) edit.findViewById(R.id.et_progressContent)).setTextContent("完成一半");
        shadowOf(edit).clickMenuItem(R.id.menu_add);
        // The eleven-digit degree must be refused with its own toast, even though the finish time
        // and content are both filled in.
        assertTrue(toast(edit.getString(R.string.toastDegreeError)));
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    @Test
    public void delegatedTaskDeleteOnlyForOwnTemporaryTasks() {
        // One task is a day plan and the other was registered by a different staff id. Delete
        // refuses each with its own toast, and both stay stored.
        post(PLAN + "saveTaskAssignForApp.ht", "planContentDesc", "日计划不可删", "planKindType", "Day", "evaStatus", "noeval", "taskManId", "A001");
        post(PLAN + "saveTaskAssignForApp.ht", "planContentDesc", "他人登记的任务", "planKindType", "Temp", "evaStatus", "noeval", "regStaffId", "9999",
                "taskManId", "A001");
        Activity list = openJob(32);
        assertTrue(shows(list, "他人登记的任务"));
        shadowOf(openRow(list, "日计划不可删")).clickMenuItem(R.id.delete);
        assertTrue(toast("只能删除临时任务"));
        shadowOf(openRow(list, "他人登记的任务")).clickMenuItem(R.id.delete);
        assertTrue(toast("只能删除自己登记的任务"));
        String plans = post(PLAN + "getList.ht");
        assertTrue(plans.contains("日计划不可删") && plans.contains("他人登记的任务"));
    }

    @Test
    public void delegatedTaskSentBackIsUnfinishedAgain() {
        post(PLAN + "saveTaskAssignForApp.ht", "planContentDesc", "做完待退回的任务", "taskManId", "A001", "evaStatus", "noeval",
                "planStatus", "finished", "planStatusName", "已完成");
        Activity detail = openRow(openJob(32), "做完待退回的任务");
        shadowOf(detail).clickMenuItem(R.id.retreat);
        // Sending the finished task back closes the detail; 112's unfinished page, read through
        // WorkProcessAdapter, must then list it again.
        assertTrue(idleUntil(detail::isFinishing, 10000));
        Activity pager = openJob(112); // 未完成计划 lists it again
        assertTrue(idleUntil(() -> pageRows(pager, WorkProcessAdapter.class).contains("做完待退回的任务"), 10000));
    }

    @Test
    public void workBriefFromCode150IsReadOnly() {
        post(SUMMARY + "mobileSaveList.ht", "summaryTopic", "只读的简报", "summaryStatus", "new");
        Activity list = openJob(150);
        assertTrue(shows(list, "只读的简报"));
        // Code 150 opens the same list, but with the new-summary item hidden, and its detail below
        // has no item 4 in the menu.
        assertFalse(shadowOf(list).getOptionsMenu().findItem(R.id.work_summary_list_item_new_summary).isVisible());
        Activity detail = openRow(list, "只读的简报");
        assertTrue(shows(detail, "只读的简报"));
        assertEquals(null, shadowOf(detail).getOptionsMenu().findItem(4)); // no delete
    }

    @Test
    public void workBriefSubmittedIsNotSavedAgain() {
        post(SUMMARY + "mobileSaveList.ht", "summaryTopic", "已提交的简报", "content", "本周完成", "summaryStatus", "submit");
        Activity detail = openRow(openJob(149), "已提交的简报");
        assertTrue(shows(detail, "已提交的简报"));
        shadowOf(detail).clickMenuItem(5); // save
        // A submitted summary is refused on save with the can't-without-reject toast, and the
        // screen stays open.
        assertTrue(toast(detail.getString(R.string.textUnableWithoutReject)));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void workBriefWithoutTopicIsNotSaved() {
        Activity list = openJob(149);
        assertTrue(shows(list, "暂无数据") && !texts(list.getWindow().getDecorView()).contains("刷新")); // no 刷新 that nothing reads
        shadowOf(list).clickMenuItem(R.id.work_summary_list_item_new_summary);
        Activity form = next(list);
        ((MultiLinesViewNew) form.findViewById(R.id.ml_summary_content)).setTextContent("没有主题的简报");
        shadowOf(form).clickMenuItem(5); // save
        // Saving with content but no topic is refused with the check-input toast, and nothing is
        // stored under that content.
        assertTrue(toast(form.getString(R.string.textCheckInputContent)));
        assertFalse(post(SUMMARY + "getListForApp.ht").contains("没有主题的简报"));
    }

    @Test
    public void workTasksFinishedPageListsOnlyFinishedPlans() {
        post(PLAN + "saveTaskAssignForApp.ht", "planContentDesc", "进行中的计划庚", "planKindType", "Temp", "planStatus", "running");
        post(PLAN + "saveTaskAssignForApp.ht", "planContentDesc", "已完成的计划辛", "planKindType", "Temp", "planStatus", "finished");
        Activity pager = openJob(112);
        // Each page is read by its adapter class, so rows of the unfinished and finished pages
        // never mix even while both pages' lists exist in the tree.
        assertTrue(idleUntil(() -> pageRows(pager, WorkProcessAdapter.class).contains("进行中的计划庚"), 10000));
        assertFalse(pageRows(pager, WorkProcessAdapter.class).contains("已完成的计划辛"));
        ((ViewPager) pager.findViewById(R.id.viewPager)).setCurrentItem(1); // 完成计划
        assertTrue(idleUntil(() -> pageRows(pager, WrokProcessFinishAdapter.class).contains("已完成的计划辛"), 10000));
        assertFalse(pageRows(pager, WrokProcessFinishAdapter.class).contains("进行中的计划庚"));
    }

    @Test
    public void dayPlanExecutorIsPickedFromStaff() {
        Activity pager = openJob(112);
        ViewGroup menu = first(pager.getWindow().getDecorView(), com.github.clans.fab.FloatingActionMenu.class);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View b = menu.getChildAt(i);
            // The floating menu's buttons are matched by their label text rather than by id, and
            // the one that reads 新增日计划 is clicked.
            if (b instanceof com.github.clans.fab.FloatingActionButton && "新增日计划".equals(((com.github.clans.fab.FloatingActionButton) b).getLabelText())) b.performClick();
        }
        Activity form = next(pager);
        ((SingleLineViewNew) form.findViewById(R.id.view_excMan_content)).getTvContent().performClick();
        pickPerson(form, "张三");
        // The executor field must show the picked name, which shows that the staff picker's result
        // was written back into the form.
        assertEquals("张三", ((SingleLineViewNew) form.findViewById(R.id.view_excMan_content)).getTextContent());
    }

    /** The rows of the pager page whose list shows an adapter of this class. */
    static String pageRows(Activity a, Class<?> adapter) {
        StringBuilder sb = new StringBuilder();
        // Unlike list, lists collects every ListView whether shown or not, so a page the pager has
        // built but isn't showing can still be read; the adapter class selects the page.
        for (ListView l : lists(a.getWindow().getDecorView(), new java.util.ArrayList<>())) {
            android.widget.ListAdapter ad = l.getAdapter();
            // A list with headers or footers wraps its adapter, so the wrapper is opened first.
            // The class test then sees the real adapter, and its positions index data rows only.
            if (ad instanceof android.widget.WrapperListAdapter) ad = ((android.widget.WrapperListAdapter) ad).getWrappedAdapter();
            if (!adapter.isInstance(ad)) continue;
            for (int i = 0; i < ad.getCount(); i++) sb.append(texts(ad.getView(i, null, l)));
        }
        return sb.toString();
    }

    static java.util.List<ListView> lists(View v, java.util.List<ListView> out) {
        // Recursion stops at a ListView, so lists nested inside another list are not collected.
        // The same out list is filled on every level and then returned.
        if (v instanceof ListView) out.add((ListView) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    @Test
    public void todoBatchNeedsAChoiceAndRefusalSendsTheRecordBack() {
        post(COOP + "run.ht", "subject", "将被驳回的协作", "cooperateDetails", "驳回测试");
        Activity todo = openJob(111);
        assertTrue(shows(todo, "将被驳回的协作"));
        shadowOf(todo).clickMenuItem(R.id.menu_item_enter_batchmode);
        shadowOf(todo).clickMenuItem(R.id.menu_item_pass);
        // Pass with nothing ticked must be refused with the select-at-least-one toast before any
        // row is chosen.
        assertTrue(toast(todo.getString(R.string.err_selectAtLeastOne)));
        ListView l = list(todo.getWindow().getDecorView());
        ((android.widget.CheckBox) l.getAdapter().getView(1, null, l).findViewById(R.id.ck_box)).setChecked(true);
        shadowOf(todo).clickMenuItem(R.id.menu_item_refuse);
        assertTrue(toast("驳回成功"));
        // Ticking the row and refusing it must store the collaboration as newback, which means it
        // was sent back to its sender.
        assertTrue(post(COOP + "getList.ht", "cooperateDetailsLike", "驳回测试").contains("\"dataStatus\":\"newback\""));
    }

    @Test
    public void vehicleApplicationInReviewCanOnlyBeAborted() {
        // The application is started through run rather than save, which is the state the test
        // name calls in review.
        post(CAR + "vehicleUsageApply/run.ht", "licensePlateNumber", "浙A30003", "startStopPlace", "仓库-码头");
        Activity list = openJob(118);
        assertTrue(shows(list, "浙A30003"));
        Activity detail = openRow(list, "浙A30003");
        // The detail's menu offers no delete item; abort is the only action, and it must store
        // dataStatus as abort.
        assertEquals(null, shadowOf(detail).getOptionsMenu().findItem(R.id.menuDelete));
        shadowOf(detail).clickMenuItem(R.id.abort);
        assertTrue(toast(detail.getString(R.string.success)));
        assertTrue(post(CAR + "vehicleUsageApply/appGetVehicleUsageApplyList.ht", "licensePlateNumberLike", "浙A30003").contains("\"dataStatus\":\"abort\""));
    }

    @Test
    public void sealUseInReviewIsNotDeleted() {
        String id = post(SEAL + "appSave.ht", "applyText", "审核中的用章").replaceAll("(?s).*\"id\":\"([^\"]+)\".*", "$1");
        // The id taken from the save response is passed to run, so the record is no longer new
        // when delete is tried.
        post(SEAL + "appRun.ht", "id", id);
        Activity list = openJob(119);
        assertTrue(shows(list, "审核中的用章"));
        Activity detail = openRow(list, "审核中的用章");
        assertTrue(shows(detail, "审核中的用章"));
        shadowOf(detail).clickMenuItem(4);
        // Delete is refused with the isDraft toast, and the record is still in the stored list
        // afterwards.
        assertTrue(toast(detail.getString(R.string.isDraft)));
        assertTrue(post(SEAL + "appGetList.ht").contains("审核中的用章"));
    }

    @Test
    public void collaborationRequestWithoutTypeIsNotSubmitted() {
        post(COOP + "save.ht", "cooperateDetails", "缺类别的请求", "cooperateManName", "李四", "finishTime", "2026-12-31");
        Activity list = openJob(66);
        assertTrue(shows(list, "缺类别的请求"));
        Activity detail = openRow(list, "缺类别的请求");
        shadowOf(detail).clickMenuItem(R.id.action_draft_submit);
        assertTrue(toast("请选择协作类别"));
        // The submit is refused with a toast asking for the type, and the record never reaches
        // waitCheck.
        assertFalse(post(COOP + "getList.ht", "cooperateDetailsLike", "缺类别的请求").contains("waitCheck"));
    }

    @Test
    public void endingARequestWithoutRunLeavesNoSpinner() {
        post(COOP + "save.ht", "cooperateDetails", "没有流程的请求", "dataStatus", "waitCheck");
        Activity detail = openRow(openJob(66), "没有流程的请求");
        clickAndConfirm(detail, R.id.action_check_upload);
        // A condition that is never true makes idleUntil spend its whole 300 bound, which gives
        // queued work time to run before the spinner check.
        idleUntil(() -> false, 300);
        assertFalse(ShadowDialog.getLatestDialog() instanceof CustomProgressDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void reEvaluatedPlanShowsOnlyTheNewFace() {
        post(PLAN + "saveTaskAssignForApp.ht", "planContentDesc", "退回重评的任务", "evaStatus", "backeval", "planStatusName", "已完成",
                "taskManId", "A001", "resultScore", "40", "resultDescEvalu", "初评");
        Activity list = openJob(34);
        // The preference is written after the list opens but before the detail does, so the detail
        // and evaluation screens open with faces chosen as the evaluation style.
        SharedPreferencesUtil.writeString(list, "KEY_PLAN_EVALUATE", "emotion");
        Activity detail = openRow(list, "退回重评的任务");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_work_evaluate_bad).getVisibility());
        detail.findViewById(R.id.baseFab).performClick();
        // The request intent is peeked, not taken, so next can still take the evaluation screen,
        // and the intent is kept for routing its result back.
        Intent request = shadowOf(detail).peekNextStartedActivityForResult().intent;
        Activity eval = next(detail);
        eval.findViewById(R.id.tvWorkEvaluateGood).performClick();
        submitEvaluation(eval);
        shadowOf(detail).receiveResult(request, shadowOf(eval).getResultCode(), shadowOf(eval).getResultIntent());
        // After the re-evaluation result is delivered, the good face must show and the bad face
        // from the first evaluation must be gone.
        assertTrue(idleUntil(() -> detail.findViewById(R.id.tv_work_evaluate_good).getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_work_evaluate_bad).getVisibility());
    }

    @Test
    public void evaluationByFacesGivesTheScoreOfTheChosenFace() {
        post(PLAN + "saveTaskAssignForApp.ht", "planContentDesc", "按表情评价的任务", "evaStatus", "noeval", "planStatusName", "已完成", "taskManId", "A001");
        Activity list = openJob(34);
        SharedPreferencesUtil.writeString(list, "KEY_PLAN_EVALUATE", "emotion");
        Activity eval = evaluate(list, "按表情评价的任务");
        eval.findViewById(R.id.tvWorkEvaluateGood).performClick();
        submitEvaluation(eval);
        // The good face must store a score starting with 80; the prefix match accepts a value
        // stored with decimals.
        assertTrue(post(PLAN + "getList.ht", "planContentDescLike", "按表情评价的任务").contains("\"score\":\"80"));
    }
}
