// Stand-in for the app's backend: the workflow (BPM) tasks that submitted records open, their lists and their actions.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** One open task per submitted record, in collection "bpmTask"; status running, completed (handled), ended or recovered (taken back by its submitter); a handed-over task names its assignee. */
class Bpm {
    static final String TASKS = "bpmTask";
    private final Store st;
    private final Api api;

    Bpm(Store st, Api api) { this.st = st; this.api = api; }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** A submitted record opens a run with one approval task (unless it already has an open one). */
    void start(String col, JsonObject rec, Req q) {
        String id = Api.str(rec, "id");
        for (JsonObject t : st.all(TASKS)) if (id.equals(Api.str(t, "businessKey")) && "running".equals(Api.str(t, "status"))) return;
        String runId = st.newId();
        rec.addProperty("runId", runId);
        rec.addProperty(Api.statusKey(rec), "waitCheck");
        st.put(col, rec, true);
        JsonObject u = api.user(q.account);
        String subject = first(rec, "subject", "title", "noticeTitle", "contractBillName", "contractCode", "minCom", "moutCom", "materialKindName", "projectName", "contractName", "customerName", "name", "feedback",
                "expenseDesc", "dealDesc", "expenseCategoryName", "holyDesc", "problemDetails", "remark", "summaryTopic", "applyText", "cooperateDetails", "feedBackContent", "licensePlateNumber", "overtimeReason", "btripReason",
                "unpunchReason"); // the record's headline as its list shows it (149, 119, 66, 135, 118, 12's reasons; 65's and 3037's title; 72's bill, an order's number, 613's and 610's
                // 说明, 120's material kind, 82's contract; the app feedback's text, 2010's problem; an expense document's description; 45's deal, 137's declaration)
        JsonObject t = new JsonObject();
        t.addProperty("id", st.newId());
        t.addProperty("taskId", Api.str(t, "id"));
        t.addProperty("runId", runId);
        t.addProperty("businessKey", id);
        t.addProperty("collection", col);
        t.addProperty("subject", (subject.isEmpty() ? col : subject) + "-" + Api.str(u, "fullname"));
        t.addProperty("name", "审批");
        t.addProperty("currentNodeName", "审批");
        t.addProperty("taskDefinitionKey", "UserTask1");
        t.addProperty("userNodeType", "userTask");
        t.addProperty("processInstanceId", runId);
        t.addProperty("actInstId", runId);
        t.addProperty("processDefinitionId", Character.toUpperCase(col.charAt(0)) + col.substring(1) + ":1:" + runId); // key:version:deployment, the key the record's class name (SysErrorFeedback, which 办理 refuses)
        t.addProperty("defId", "1");
        t.addProperty("createtime", now());
        t.addProperty("createTime", Api.str(t, "createtime")); // the 待办 rows (TaskListAdapter's type 0) read createTime, the others createtime
        t.addProperty("creatorId", q.account);
        t.addProperty("creator", Api.str(u, "fullname"));
        t.addProperty("status", "running");
        st.put(TASKS, t, true);
    }

    private static String first(JsonObject r, String... keys) {
        for (String k : keys) if (!Api.str(r, k).isEmpty()) return Api.str(r, k);
        return "";
    }

    void endRun(String runId, String status) {
        if (runId == null || runId.isEmpty()) return;
        for (JsonObject t : st.all(TASKS))
            if (runId.equals(Api.str(t, "runId")) && "running".equals(Api.str(t, "status"))) {
                t.addProperty("status", status);
                t.addProperty("endTime", now());
                st.put(TASKS, t, true);
            }
    }

    void dropRun(String runId) {
        for (JsonObject t : st.all(TASKS)) if (runId.equals(Api.str(t, "runId"))) st.remove(TASKS, Api.str(t, "id"));
    }

    /** pendingMatters / alreadyMatters / myRequest / myCompleted as TaskList {dataList}. */
    Resp list(Req q, String which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.all(TASKS)) {
            String s = Api.str(t, "status");
            boolean mine = q.account.equals(Api.str(t, "creatorId"));
            boolean ok = switch (which) {
                case "pendingMatters" -> s.equals("running") && (Api.str(t, "assignee").isEmpty() || q.account.equals(Api.str(t, "assignee")));
                case "alreadyMatters" -> s.equals("completed") && q.account.equals(Api.str(t, "handlerId"));
                case "myRequest" -> mine && s.equals("running");
                default -> mine && !s.equals("running");
            };
            if (ok) out.add(t);
        }
        String subj = q.get("Q_subject_SUPL", "subject");
        if (subj != null) out.removeIf(t -> !Api.str(t, "subject").contains(subj));
        String from = q.get("Q_beginCreateTime_DL", "Q_begincreatetime_DL"), to = q.get("Q_endCreateTime_DG", "Q_endcreatetime_DG"); // the query's 开始/截至日期
        out.removeIf(t -> from != null && !Api.within(Api.str(t, "createtime"), from, true) || to != null && !Api.within(Api.str(t, "createtime"), to, false));
        java.util.Collections.reverse(out);
        out.replaceAll(t -> { // a row's status as the run's state code the lists (TaskListAdapter) and 已办's menu read: 1 正在运行, 2 结束, 3 人工结束, 5 追回, 6 驳回
            JsonObject c = t.deepCopy();
            String s = Api.str(t, "status");
            c.addProperty("status", s.equals("running") ? "1" : s.equals("ended") ? "3" : s.equals("recovered") ? "5" : "back".equals(Api.str(t, "checkStatus")) ? "6" : "2");
            return c;
        });
        return api.rows(out, q, false, null, "TaskList", false);
    }

    private JsonObject task(String taskId) {
        JsonObject t = st.get(TASKS, taskId);
        if (t == null) for (JsonObject o : st.all(TASKS)) if (taskId.equals(Api.str(o, "runId")) || taskId.equals(Api.str(o, "businessKey"))) return o;
        return t;
    }

    /** The state an approved run leaves a record in where its screens read another than checkPass: the app feedback and a business record are published. */
    private static final java.util.Map<String, String> PASSED = java.util.Map.of("sysErrorFeedback", "publish", "sBusinessConfigRecord", "publish");

    /** Who and when an approved record of these was dealt with (stocked in or out). */
    private static final java.util.Map<String, String[]> DEALT = java.util.Map.of("rInappMain", new String[]{"mindealmanName", "mindealDate"},
            "rOutappMain", new String[]{"moutdealmanName", "moutdealDate"});

    /** Completes a task: agree → the record is checkPass (or its {@link #PASSED} state); back or disagree → newback. */
    boolean complete(Req q, String taskId, boolean back) {
        JsonObject t = task(taskId);
        if (t == null) return false;
        String vote = q.get("voteAgree");
        boolean reject = back || (q.get("back") != null && !"0".equals(q.get("back"))) || "2".equals(vote) || "3".equals(vote);
        t.addProperty("status", "completed");
        t.addProperty("handlerId", q.account);
        t.addProperty("opinion", q.get("voteContent") == null ? "" : q.get("voteContent"));
        t.addProperty("checkStatus", reject ? "back" : "agree");
        t.addProperty("endTime", now());
        st.put(TASKS, t, true);
        setStatus(t, reject ? "newback" : PASSED.getOrDefault(Api.str(t, "collection"), "checkPass"));
        // an approved in-bill (613/89) is stocked in, an out-bill (610 etc.) out: its 入库人/入库日期 (出库人/出库日期) are the approver and the day
        String[] dealt = reject ? null : DEALT.get(Api.str(t, "collection"));
        JsonObject r = dealt == null ? null : st.get(Api.str(t, "collection"), Api.str(t, "businessKey")), u = api.user(q.account);
        if (r != null && Api.str(r, dealt[0]).isEmpty()) {
            r.addProperty(dealt[0], u == null ? q.account : Api.str(u, "fullname"));
            r.addProperty(dealt[1], now().substring(0, 10));
            st.put(Api.str(t, "collection"), r, true);
        }
        // an approved sales order (801, contractProperty in) takes returns: its form offers 转交 (ifCanReturn T) to its out bills' return bills
        JsonObject o = reject || !"rContractListMain".equals(Api.str(t, "collection")) ? null : st.get("rContractListMain", Api.str(t, "businessKey"));
        if (o != null && "in".equals(Api.str(o, "contractProperty"))) { o.addProperty("ifCanReturn", "T"); st.put("rContractListMain", o, true); }
        return true;
    }

    void setStatus(JsonObject t, String ds) {
        JsonObject r = st.get(Api.str(t, "collection"), Api.str(t, "businessKey"));
        if (r != null) { r.addProperty(Api.statusKey(r), ds); st.put(Api.str(t, "collection"), r, true); }
    }

    Resp completeOne(Req q) {
        boolean ok = complete(q, q.get("taskId") == null ? "" : q.get("taskId"), false);
        return ok ? Api.ack(false, "审批成功", null, null) : Api.json(Api.err("任务不存在"));
    }

    Resp batch(Req q, boolean back) {
        for (String id : (q.get("taskIds") == null ? "" : q.get("taskIds")).split(",")) if (!id.isBlank()) complete(q, id.trim(), back);
        return Api.ack(false, back ? "驳回成功" : "审批成功", null, null);
    }

    /** 转办: the open task goes to the picked person (assigneeId: job number or user id), whose to-do list alone then lists it. */
    Resp assign(Req q) {
        JsonObject t = task(q.get("taskId") == null ? "" : q.get("taskId"));
        JsonObject u = Accounts.userByJobNoOrId(st, q.get("assigneeId"));
        if (t == null || !"running".equals(Api.str(t, "status"))) return Api.json(Api.err("任务不存在或已办理"));
        if (u == null) return Api.json(Api.err("转办人不存在"));
        t.addProperty("assignee", Api.str(u, "account"));
        t.addProperty("assigneeName", Api.str(u, "fullname"));
        st.put(TASKS, t, true);
        return Api.ack(false, "转办成功", null, null);
    }

    /** Ends the whole run; the record becomes abort (endProcess) or newback (recover). A run that isn't stored is refused. */
    Resp end(Req q, String ds, boolean array) {
        String runId = q.get("runId");
        if (runId == null && q.get("id") != null) for (JsonObject t : st.all(TASKS)) if (q.get("id").equals(Api.str(t, "businessKey"))) runId = Api.str(t, "runId");
        if (runId == null) runId = q.get("id"); // a record sent with no run (3028's 发送) is ended itself, as below
        boolean ran = false;
        if (runId != null) {
            for (JsonObject t : st.all(TASKS)) if (runId.equals(Api.str(t, "runId"))) { setStatus(t, ds); ran = true; }
            endRun(runId, "newback".equals(ds) ? "recovered" : "ended");
            // a record that never ran (2010's 结束 on a draft sends the record's own id as runId) is ended itself
            if (!ran) for (String c : st.names()) {
                JsonObject r = TASKS.equals(c) ? null : st.get(c, runId);
                if (r != null) { r.addProperty(Api.statusKey(r), ds); st.put(c, r, true); ran = true; }
            }
        }
        if (!ran) {
            JsonArray a = new JsonArray();
            a.add(Api.err("流程不存在"));
            return Api.json(array ? a : a.get(0));
        }
        return Api.ack(array, "操作成功", null, null);
    }

    /** getAppDetail: the form record behind a task, as {data, configId}. */
    Resp detail(Req q) {
        JsonObject t = task(q.get("taskId", "runId", "id") == null ? "" : q.get("taskId", "runId", "id"));
        if (t == null && "fee".equals(q.get("fromType")) && st.get("rExpenseInExpMain", q.get("id")) != null) { // 151's fee: its expense record, run or not
            t = new JsonObject();
            t.addProperty("collection", "rExpenseInExpMain");
            t.addProperty("businessKey", q.get("id"));
        }
        if (t == null) return Api.json(Api.err("任务不存在"));
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.addProperty("configId", Api.str(t, "collection"));
        JsonObject r = st.get(Api.str(t, "collection"), Api.str(t, "businessKey"));
        JsonObject data = r == null ? new JsonObject() : api.clean(r, null);
        // the form reads its three lists (child records, pictures, files): what the record holds, else none
        for (String l : new String[]{"sonDetailList", "imageList", "fileList"}) if (!data.has(l)) data.add(l, new JsonArray());
        o.add("data", data);
        o.add("task", t);
        return Api.json(o);
    }

    /** Approval history of a run (getMobileFlowOptionsByTaskId): per task its name, handler, opinion, outcome and start, as the label/value pairs of ExamineHistory. */
    Resp history(Req q) {
        JsonObject t = task(q.get("taskId") == null ? "" : q.get("taskId"));
        List<JsonObject> out = new ArrayList<>();
        if (t != null) for (JsonObject o : st.all(TASKS)) {
            if (!Api.str(t, "runId").equals(Api.str(o, "runId"))) continue;
            String s = Api.str(o, "status");
            JsonObject h = new JsonObject();
            h.addProperty("id", Api.str(o, "id"));
            String[][] pairs = {{"taskName", "任务名称", "taskValue", Api.str(o, "name")},
                    {"exeName", "执行人", "exeValue", Api.str(o, "handlerId").isEmpty() ? "" : Api.str(api.user(Api.str(o, "handlerId")), "fullname")},
                    {"optionName", "审批意见", "optionValue", Api.str(o, "opinion")},
                    {"stateFullName", "审批状态", "stateValue", s.equals("running") ? "待审批" : s.equals("ended") ? "已终止" : s.equals("recovered") ? "追回" : "back".equals(Api.str(o, "checkStatus")) ? "驳回" : "同意"},
                    {"beginTimeName", "开始时间", "beginTimeValue", Api.str(o, "createtime")}};
            for (String[] p : pairs) { h.addProperty(p[0], p[1]); h.addProperty(p[2], p[3]); }
            out.add(h);
        }
        return api.rows(out, q, false, null, "ExamineHistoryOriginal", false);
    }
}
