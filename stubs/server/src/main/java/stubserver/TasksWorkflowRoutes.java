// Stand-in routes of the tasks-workflow part: the buttons of an approval node (getDynamicButtons) are read from the
// node's seeded buttons (collection taskButton, seed/tasks-workflow.json), which the generic list keeps by the node
// type and key the app sends; they are no records of mobileTask, whose other routes list attendance requests.
// A plan check (33, rPlanCheckSub/check) also sets the checked plan's planStatus; a task delegated in 32 (preAddTempPlan) is a
// temporary one, not yet evaluated (planKindType Temp, evaStatus noeval), as the task detail reads it. 变更任务人 (32,
// changeTaskMan) hands the task to the picked person as its 下达人 (taskManId/taskManName); 32 lists the tasks the user gave out.
// 退回 (32) makes a task unfinished again; 相关工作 lists the plans linked to a plan; a submitted brief (149) keeps its summaryStatus.
package stubserver;

import com.google.gson.JsonObject;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

class TasksWorkflowRoutes {
    static void register(Api api, Map<String, Function<Req, Resp>> m, Store st) {
        m.put("mobileTask/getDynamicButtons", q -> api.list(q, "taskButton", false, "DynamicFormButton", "BaseOriginal<DynamicFormButton>", false));
        // 66's forms send the 协作类别 as its code (cooperateType, of cooperationType) only; the request's detail shows its name
        for (String last : new String[]{"save", "run"})
            m.put("oDailyofficeCooperate/" + last, q -> {
                Api.nameOf(st, q, "cooperationType", "cooperateType", "cooperateTypeName");
                return last.equals("run") ? api.status(q, "oDailyofficeCooperate", last, false) : api.save(q, "oDailyofficeCooperate", false, "SuccessMessage");
            });
        // The check row keeps the chosen recStatus as its status; the plan (rPlanManager, id = mainid) takes it as its planStatus,
        // publish or backnew, named as RPlanManager.getPlanApproveStatus names them.
        m.put("rPlanManager/preAddTempPlan", q -> {
            if (st.get("rPlanManager", q.get("id")) == null) {
                q.p.putIfAbsent("planKindType", "Temp");
                q.p.putIfAbsent("evaStatus", "noeval");
            }
            return api.save(q, "rPlanManager", false, "SuccessMessage");
        });
        m.put("rPlanManager/changeTaskMan", q -> {
            JsonObject plan = st.get("rPlanManager", q.get("id"));
            if (plan == null) return Api.json(Api.err("任务不存在"));
            plan.addProperty("taskManId", q.get("newTaskManId"));
            plan.addProperty("taskManName", q.get("newTaskMan"));
            st.put("rPlanManager", plan, true);
            return Api.ack(false, "操作成功", Api.str(plan, "id"), null);
        });
        // 32 (recordTypeStyle getAppointPlanListForMobile) lists the tasks whose 下达人 is the user (its 查询's 执行人, task_excManIds, those
        // of the picked executors); 112's 分派 (planSourceId) the plans assigned from that plan, not those assigned from none.
        m.put("rPlanManager/getList", q -> {
            if (q.p.containsKey("task_excManIds")) q.p.put("excManId", q.p.remove("task_excManIds"));
            String me = Api.str(api.user(q.account), "jobNo"), source = q.get("planSourceId");
            List<JsonObject> rows = api.filter(st.all("rPlanManager"), q);
            if ("getAppointPlanListForMobile".equals(q.get("recordTypeStyle"))) rows.removeIf(r -> !me.equals(Api.str(r, "taskManId")));
            if (source != null) rows.removeIf(r -> !source.equals(Api.str(r, "planSourceId")));
            return api.rows(rows, q, false, null, "RPlanManagerOriginal", false);
        });
        // 32's 退回 (oper back) puts the task back among the unfinished ones (执行中, as 112's 未完成计划 lists them); an unknown task is refused.
        m.put("rPlanManager/updatePlanStatusForAndriod", q -> {
            JsonObject plan = st.get("rPlanManager", q.get("id"));
            if (plan == null) return Api.json(Api.err("任务不存在"));
            if ("back".equals(q.get("oper"))) {
                plan.addProperty("planStatus", "inExecute");
                plan.addProperty("planStatusName", "执行中");
                st.put("rPlanManager", plan, true);
            }
            return Api.ack(false, "操作成功", Api.str(plan, "id"), null);
        });
        // 34's 评价 keeps its score and text as the plan's result (resultScore, resultDescEvalu), which the plan's detail shows.
        m.put("rPlanManager/updateEvaStatusForAndriod", q -> {
            if (q.get("score") != null) q.p.put("resultScore", q.get("score"));
            if (q.get("content") != null) q.p.put("resultDescEvalu", q.get("content"));
            return api.status(q, "rPlanManager", "updateEvaStatusForAndriod", false);
        });
        // 相关工作 (32, 112) lists once each the plans 分派 linked to the plan (planSourceId = mainid).
        m.put("rPlanManager/getPlanProcessRelation", q -> {
            String main = q.p.remove("mainid");
            List<JsonObject> rows = api.filter(st.all("rPlanManager"), q);
            rows.removeIf(r -> main == null || !main.equals(Api.str(r, "planSourceId")));
            return api.rows(rows, q, false, null, "RPlanManagerOriginal", false);
        });
        // 69's 计划进度 lists the progress entries saved under the plan (mainid): a list, not the one record byid would give.
        // Each entry answers its finished state (saved as ifend 1/0) as the word the screens read, 已完成 or 未完成.
        m.put("rPlanExcOther/appGetByMainid", q -> api.rows(worded(api.filter(st.all("rPlanExcOther"), q)), q, false, null, "PlanManageProgressOriginal", false));
        // 69's schedule lists and marks the plans of the sent person (by default the user): those they execute (excjobno) or
        // cooperate in (corjobno, a comma list), not every user's; a plan stored with neither (by another client) stays.
        m.put("rPlanManagerOther/getListRplanManagerOther", q -> api.rows(schedule(api, st, q, q.p.remove("excjobnoStr"), q.p.remove("corjobnoStr")),
                q, false, null, "PlanManageOriginal", false));
        m.put("rPlanManagerOther/appGetDateMark", q -> {
            String me = q.p.remove("jobno");
            return api.rows(schedule(api, st, q, me, me), q, false, "PlanManageMark", "BaseOriginal<PlanManageMark>", false);
        });
        // 69's 我的计划 (RegInfo) lists the progress entries (rPlanExcOther) of the plans the user executes or cooperates in (mainid),
        // 我的消息 (StaffInfo) those naming the user as 关注人 (staffcode); 我的提醒 the reminders of the user not shut; the header counts the three.
        m.put("rPlanExcOther/appGetListRegInfo", q -> api.rows(worded(progress(st, q.get("userJobNo"), true)), q, false, null, "MyPlanProgressOriginal", false));
        m.put("rPlanExcOther/appGetListStaffInfo", q -> api.rows(worded(progress(st, q.get("userJobNo"), false)), q, false, null, "MyPlanProgressOriginal", false));
        m.put("sysMessageTipLog/appGetListSysMessageTipLog", q -> api.rows(reminders(st, q.get("userJobNo")), q, false, null, "PlanRemindOriginal", false));
        m.put("rPlanExcOther/appGetExcCount", q -> {
            JsonObject n = new JsonObject(), o = new JsonObject();
            n.addProperty("regInfoCount", String.valueOf(progress(st, q.get("userJobNo"), true).size()));
            n.addProperty("staffInfoCount", String.valueOf(progress(st, q.get("userJobNo"), false).size()));
            n.addProperty("tipLog", String.valueOf(reminders(st, q.get("userJobNo")).size()));
            o.addProperty("result", 1);
            o.add("rows", n);
            return Api.json(o);
        });
        // A plan saved with a 提醒时间 (tiptime) keeps one reminder (sysMessageTipLog, mainid = plan) for its executor, and with
        // 提醒所有人 (tipAllFlag TT) its cooperators too; a plan saved without one has none. 关闭 shuts it, 推迟 moves its time on.
        m.put("rPlanManagerOther/appSaveRPlanManagerOther", q -> {
            Resp r = api.save(q, "rPlanManagerOther", false, "SuccessMessage");
            JsonObject plan = st.get("rPlanManagerOther", q.get("id"));
            if (plan == null) return r;
            for (JsonObject t : st.all("sysMessageTipLog")) if (Api.str(plan, "id").equals(Api.str(t, "mainid"))) st.remove("sysMessageTipLog", Api.str(t, "id"));
            if (Api.str(plan, "tiptime").isEmpty()) return r;
            boolean all = "TT".equals(Api.str(plan, "tipAllFlag")) && !Api.str(plan, "corjobno").isEmpty();
            JsonObject t = new JsonObject();
            t.addProperty("mainid", Api.str(plan, "id"));
            t.addProperty("tipinfo", Api.str(plan, "plantitle"));
            t.addProperty("oncedate", Api.str(plan, "planEndTime"));
            t.addProperty("tiptimeStr", Api.str(plan, "tiptime"));
            t.addProperty("tipjobno", Api.str(plan, "excjobno") + (all ? "," + Api.str(plan, "corjobno") : ""));
            t.addProperty("tipname", Api.str(plan, "excname") + (all ? "," + Api.str(plan, "corname") : ""));
            t.addProperty("remark", Api.str(plan, "planContentDesc"));
            t.addProperty("regStaffName", Api.str(plan, "regStaffName"));
            t.addProperty("regDate", Api.str(plan, "regDate"));
            st.put("sysMessageTipLog", t, true);
            return r;
        });
        m.put("sysMessageTipLog/appUpdateRemindShutById", q -> api.setField(q, "sysMessageTipLog", "remindShut", "1", "提醒不存在", "操作成功"));
        m.put("sysMessageTipLog/appUpdateTiptimeById", q -> {
            JsonObject t = st.get("sysMessageTipLog", q.get("id"));
            String by = q.get("postpone") == null ? "" : q.get("postpone");
            if (t == null || !by.matches("\\d+[MHD]")) return Api.json(Api.err("请选择推迟时间"));
            java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
            java.time.LocalDateTime at;
            try { at = java.time.LocalDateTime.parse(Api.str(t, "tiptimeStr"), f); } catch (RuntimeException e) { at = java.time.LocalDateTime.now(); }
            long n = Long.parseLong(by.substring(0, by.length() - 1));
            at = by.endsWith("M") ? at.plusMinutes(n) : by.endsWith("H") ? at.plusHours(n) : at.plusDays(n);
            t.addProperty("tiptimeStr", at.format(f));
            st.put("sysMessageTipLog", t, true);
            return Api.ack(false, "操作成功", Api.str(t, "id"), null);
        });
        // 69's 进展答复 lists the replies saved under the progress entry (excId): a list, not the one record byid would give.
        m.put("rPlanReplyOther/appGetByExcId", q -> api.list(q, "rPlanReplyOther", false, null, "ReplyOtherOriginal", false));
        // 149's brief is its writer's department's (部门 on its detail: summaryWkdeptCode/Name), which the form leaves to the server
        m.put("rSummaryManager/mobileSaveList", q -> {
            q.p.putIfAbsent("summaryWkdeptCode", Api.str(api.user(q.account), "deptCode"));
            q.p.putIfAbsent("summaryWkdeptName", Api.str(api.user(q.account), "deptName"));
            return api.save(q, "rSummaryManager", false, "Base");
        });
        // 149's 提交 keeps the sent status as the brief's summaryStatus, which its list, detail and edit lock read.
        m.put("rSummaryManager/submitData", q -> {
            if (q.get("dataStatus") != null) q.p.put("summaryStatus", q.get("dataStatus"));
            return api.status(q, "rSummaryManager", "submitData", false);
        });
        // 33 lists the plans in the sent planStatus, not those that have none (such as a task made in 32); its 部门 page's 查询 → 部门
        // (excDeptCode) those of that department's executors.
        m.put("rPlanManager/getSub", q -> {
            List<JsonObject> rows = ofDept(st, api.filter(st.all("rPlanManager"), q), q.get("excDeptCode"));
            if (q.get("planStatus") != null && !q.get("planStatus").isEmpty()) rows.removeIf(r -> !r.has("planStatus"));
            return api.rows(rows, q, false, null, "RPlanManagerOriginal", false);
        });
        // 119's query: a 用章类别 picks one code while an application keeps all its picked ones (sealsTypeCode "01,02"), and 是否外带
        // 否 (F) is also what an application never ticked reads (isCarryOut() is true for T only).
        m.put("rSealsUseApp/appGetList", q -> {
            String type = q.p.remove("sealsTypeCode"), out = q.p.remove("isCarryOut");
            List<JsonObject> rows = api.filter(st.all("rSealsUseApp"), q);
            rows.removeIf(r -> type != null && !type.isEmpty() && !Api.oneOf(type, Api.str(r, "sealsTypeCode"))
                    || out != null && !out.isEmpty() && !out.equals(r.has("isCarryOut") ? Api.str(r, "isCarryOut") : "F"));
            return api.rows(rows, q, false, null, "{typeToken.getType()}", false);
        });
        // 34/35's 状态 (classifyStatus, RPlanManager.getTaskCollectStatus) keeps the tasks of that planStatus: 已完成 (over)finished,
        // 未执行 unExecute or none yet (a task just delegated in 32), 其他 any other; 全部 (all) keeps all. 35's 部门 (excDeptCode) keeps the
        // tasks whose executor (excManId) works in that department or one under it.
        m.put("rPlanManager/getWorkListForApp", q -> {
            String want = q.p.remove("classifyStatus");
            List<JsonObject> rows = ofDept(st, api.filter(st.all("rPlanManager"), q), q.get("excDeptCode"));
            if (want != null && !want.isEmpty() && !want.equals("all")) rows.removeIf(r -> {
                String s = Api.str(r, "planStatus").replaceFirst("^overfinished$", "finished").replaceFirst("^$", "unExecute");
                return !(want.equals("other") ? !s.matches("unExecute|inExecute|finished") : want.equals(s));
            });
            return api.rows(rows, q, false, null, "RPlanManagerOriginal", false);
        });
        // 112's 工作任务进展 (WorkProcessEditFragment) reports a plan's progress under mainid: the plan (rPlanManager) takes the
        // reported rate (rateCurrent, its rows' 0%), the sum of its entries' hours as workTime (34's 工时), and once reported
        // finished (ifEnd T) is finished (已完成) on the reported day, so 112 moves it to 完成计划.
        m.put("rPlanExcSub/save", q -> {
            Resp saved = api.save(q, "rPlanExcSub", false, "SuccessMessage");
            JsonObject plan = st.get("rPlanManager", q.get("mainid"));
            if (plan == null) return saved;
            double hours = 0;
            for (JsonObject e : st.all("rPlanExcSub"))
                if (Api.str(e, "mainid").equals(Api.str(plan, "id")) && Api.str(e, "workTimeNum").matches("\\d+(\\.\\d+)?")) hours += Double.parseDouble(Api.str(e, "workTimeNum"));
            if (q.get("rateCurrent") != null) plan.addProperty("rateCurrent", q.get("rateCurrent"));
            plan.addProperty("workTime", hours);
            if ("T".equals(q.get("ifEnd"))) { plan.addProperty("planStatus", "finished"); plan.addProperty("planStatusName", "已完成"); }
            if ("T".equals(q.get("ifEnd")) && q.get("completeDate") != null) plan.addProperty("planStagecompleteTime", q.get("completeDate")); // 完成计划's 实际完成时间
            st.put("rPlanManager", plan, true);
            return saved;
        });
        // A plan's 进展情况 (WorkDetailListFragment) asks its entries by mainId; they are stored under mainid, as the form sends it.
        m.put("rPlanExcSub/getList", q -> {
            if (q.p.containsKey("mainId")) q.p.put("mainid", q.p.remove("mainId"));
            return api.list(q, "rPlanExcSub", false, "rPlanExcSub", "BaseOriginal<rPlanExcSub>", false);
        });
        m.put("rPlanCheckSub/check", q -> {
            String status = q.get("recStatus");
            JsonObject plan = st.get("rPlanManager", q.get("mainid"));
            if (status != null) q.p.put("dataStatus", status);
            if (plan != null && status != null) {
                plan.addProperty("planStatus", status);
                plan.addProperty("planStatusName", "publish".equals(status) ? "审核发布" : "退回编制");
                st.put("rPlanManager", plan, true);
            }
            return api.status(q, "rPlanCheckSub", "check", false);
        });
    }

    /** The progress entries of the plans whose executor or cooperator is the person (mine), or that name them as 关注人, newest first. */
    private static List<JsonObject> progress(Store st, String jobNo, boolean mine) {
        List<JsonObject> rows = new java.util.ArrayList<>();
        if (jobNo == null || jobNo.isEmpty()) return rows;
        for (JsonObject r : st.all("rPlanExcOther")) {
            JsonObject plan = st.get("rPlanManagerOther", Api.str(r, "mainid"));
            if (mine ? plan != null && (Api.oneOf(jobNo, Api.str(plan, "excjobno")) || Api.oneOf(jobNo, Api.str(plan, "corjobno")))
                    : Api.oneOf(jobNo, Api.str(r, "staffcode"))) rows.add(0, r);
        }
        return rows;
    }

    /** The reminders of the person that are not shut, newest first. */
    private static List<JsonObject> reminders(Store st, String jobNo) {
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject t : st.all("sysMessageTipLog"))
            if (jobNo != null && !jobNo.isEmpty() && Api.oneOf(jobNo, Api.str(t, "tipjobno")) && !"1".equals(Api.str(t, "remindShut"))) rows.add(0, t);
        return rows;
    }

    /** The tasks whose executor (excManId) works in the picked department (35's and 33's 部门) or one under it; a task with no executor stays. */
    private static List<JsonObject> ofDept(Store st, List<JsonObject> rows, String dept) {
        if (dept != null && !dept.isEmpty()) rows.removeIf(r -> r.has("excManId") && !AgriFarmMonitoringRoutes.inOrg(st, Api.str(Accounts.userByJobNo(st, Api.str(r, "excManId")), "deptCode"), dept));
        return rows;
    }

    /** Copies of progress entries (or plans) whose ifend, saved as 1/0, reads 已完成 or 未完成. */
    private static List<JsonObject> worded(List<JsonObject> rows) {
        rows.replaceAll(JsonObject::deepCopy);
        for (JsonObject r : rows) if (r.has("ifend")) r.addProperty("ifend", "1".equals(Api.str(r, "ifend")) ? "已完成" : "未完成");
        return rows;
    }

    /** The plans (each with the comprate and finished state of its newest progress entry, rPlanExcOther by mainid; none without one) of the person. */
    private static List<JsonObject> schedule(Api api, Store st, Req q, String exc, String cor) {
        List<JsonObject> rows = api.filter(st.all("rPlanManagerOther"), q);
        rows.replaceAll(JsonObject::deepCopy);
        for (JsonObject e : worded(st.all("rPlanExcOther")))
            for (JsonObject r : rows) if (Api.str(r, "id").equals(Api.str(e, "mainid"))) { r.addProperty("comprate", Api.str(e, "comprate")); if (e.has("ifend")) r.add("ifend", e.get("ifend")); }
        if ((exc == null || exc.isEmpty()) && (cor == null || cor.isEmpty())) return rows;
        rows.removeIf(r -> (r.has("excjobno") || r.has("corjobno"))
                && !(exc != null && !exc.isEmpty() && Api.oneOf(exc, Api.str(r, "excjobno")))
                && !(cor != null && !cor.isEmpty() && Api.oneOf(cor, Api.str(r, "corjobno"))));
        return rows;
    }
}
