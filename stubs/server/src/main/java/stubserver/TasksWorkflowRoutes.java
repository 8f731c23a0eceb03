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
        // 32 (recordTypeStyle getAppointPlanListForMobile) lists the tasks whose 下达人 is the user; 112's 分派 (planSourceId) the plans
        // assigned from that plan, not those assigned from none.
        m.put("rPlanManager/getList", q -> {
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
        // 相关工作 (32, 112) lists once each the plans 分派 linked to the plan (planSourceId = mainid).
        m.put("rPlanManager/getPlanProcessRelation", q -> {
            String main = q.p.remove("mainid");
            List<JsonObject> rows = api.filter(st.all("rPlanManager"), q);
            rows.removeIf(r -> main == null || !main.equals(Api.str(r, "planSourceId")));
            return api.rows(rows, q, false, null, "RPlanManagerOriginal", false);
        });
        // 69's 计划进度 lists the progress entries saved under the plan (mainid): a list, not the one record byid would give.
        m.put("rPlanExcOther/appGetByMainid", q -> api.list(q, "rPlanExcOther", false, null, "PlanManageProgressOriginal", false));
        // 69's schedule lists and marks the plans of the sent person (by default the user): those they execute (excjobno) or
        // cooperate in (corjobno, a comma list), not every user's; a plan stored with neither (by another client) stays.
        m.put("rPlanManagerOther/getListRplanManagerOther", q -> api.rows(schedule(api, st, q, q.p.remove("excjobnoStr"), q.p.remove("corjobnoStr")),
                q, false, null, "PlanManageOriginal", false));
        m.put("rPlanManagerOther/appGetDateMark", q -> {
            String me = q.p.remove("jobno");
            return api.rows(schedule(api, st, q, me, me), q, false, "PlanManageMark", "BaseOriginal<PlanManageMark>", false);
        });
        // 69's 进展答复 lists the replies saved under the progress entry (excId): a list, not the one record byid would give.
        m.put("rPlanReplyOther/appGetByExcId", q -> api.list(q, "rPlanReplyOther", false, null, "ReplyOtherOriginal", false));
        // 149's 提交 keeps the sent status as the brief's summaryStatus, which its list, detail and edit lock read.
        m.put("rSummaryManager/submitData", q -> {
            if (q.get("dataStatus") != null) q.p.put("summaryStatus", q.get("dataStatus"));
            return api.status(q, "rSummaryManager", "submitData", false);
        });
        // 33 lists the plans in the sent planStatus, not those that have none (such as a task made in 32).
        m.put("rPlanManager/getSub", q -> {
            List<JsonObject> rows = api.filter(st.all("rPlanManager"), q);
            if (q.get("planStatus") != null && !q.get("planStatus").isEmpty()) rows.removeIf(r -> !r.has("planStatus"));
            return api.rows(rows, q, false, null, "RPlanManagerOriginal", false);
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

    private static List<JsonObject> schedule(Api api, Store st, Req q, String exc, String cor) {
        List<JsonObject> rows = api.filter(st.all("rPlanManagerOther"), q);
        if ((exc == null || exc.isEmpty()) && (cor == null || cor.isEmpty())) return rows;
        rows.removeIf(r -> (r.has("excjobno") || r.has("corjobno"))
                && !(exc != null && !exc.isEmpty() && Api.oneOf(exc, Api.str(r, "excjobno")))
                && !(cor != null && !cor.isEmpty() && Api.oneOf(cor, Api.str(r, "corjobno"))));
        return rows;
    }
}
