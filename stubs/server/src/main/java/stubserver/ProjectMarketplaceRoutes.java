// Stand-in for the app's backend: the project marketplace's calls that list another collection than their controller's,
// the applications to join a post (rProjectApplication, one per post and applicant) and their approval, new project
// stages taken from the stage template, the Gantt chart page of a project's stages, and the stage settlements (rProjectAccountList):
// a new bill filled from the stage and its diaries, stored on 保存, listed per state and sent to approval by 提交 / 批量. A post asked for by id carries the
// asking user's account balance (from the account log); my applications' rows carry the user's own invested amount.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

final class ProjectMarketplaceRoutes {
    private static final String JOINERS = "rProjectJoiner", APPLICATIONS = "rProjectApplication", STAGES = "ddProjectStageDefDate", ACCOUNTS = "rProjectAccountList";
    /** An application's status as the app names it (DataStatusSplit.sMapProjectRecruitment). */
    private static final Map<String, String> STATUS_NAMES = Map.of("1", "审核中", "2", "已审核", "3", "已驳回");
    /** A diary's status as 3014's review list shows it and compares it (审批通过). */
    private static final Map<String, String> DIARY_STATUS_NAMES = Map.of("new", "草稿", "publish", "审批通过");

    private ProjectMarketplaceRoutes() { }

    static void register(Api api, Map<String, Function<Req, Resp>> m, Store st) {
        // the recruitment project picker: projects (rProjectListMain) served by the joiner controller, those whose manager (pmId) or
        // applicant (pmappId) is the sent jobNo (a project that stores neither is offered to all)
        m.put("mobile/getProecjtListByPmAppIdOrPmIdByJobNo", q -> {
            String jobNo = q.p.remove("jobNo");
            List<JsonObject> l = api.filter(st.all("rProjectListMain"), q);
            if (jobNo != null) l.removeIf(r -> !(Api.str(r, "pmId") + Api.str(r, "pmappId")).isEmpty() && !jobNo.equals(Api.str(r, "pmId")) && !jobNo.equals(Api.str(r, "pmappId")));
            return api.rows(l, q, false, null, "ProjectCollectOriginal", false);
        });
        // a post keeps its kind: recruitment (LWZP) or investment call (TZJM), which the lists ask for as type or recordType
        m.put("mobile/saveRProjectJoiner", q -> { q.p.putIfAbsent("recordType", "LWZP"); return api.save(q, JOINERS, false, "Base"); });
        m.put("mobile/saveJMRProjectJoiner", q -> { q.p.putIfAbsent("recordType", "TZJM"); return api.save(q, JOINERS, false, "Base"); });
        // ending (T) or reopening (F) a post, or all posts of a project: the lists read it as ifFinish
        m.put("mobile/updateStatus", q -> finish(st, Arrays.asList(st.get(JOINERS, q.get("id"))), q.get("status")));
        m.put("mobile/updateStatus1", q -> finish(st, Arrays.asList(st.get(JOINERS, q.get("id"))), q.get("status")));
        m.put("mobile/projectFinishAll", q -> finish(st, postsOf(st, q.get("projectId")), "T"));
        m.put("mobile/projectOpenAll", q -> finish(st, postsOf(st, q.get("projectId")), "F"));
        // the posts of one kind, each with the asking user's own application status; a picked area (3031/3035's 查询: a district code,
        // 320000 a province, 320100 a city) keeps the posts whose work place (workPlaceCode) lies in it
        m.put("mobile/getRProjectJoinerList", q -> {
            String type = q.get("type"), area = q.p.remove("areaCode");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : api.filter(st.all(JOINERS), q))
                if ((type == null || !r.has("recordType") || type.equals(Api.str(r, "recordType")))
                        && (area == null || !area.matches("\\d{6}") || Api.str(r, "workPlaceCode").startsWith(area.replaceFirst("(00)+$", ""))))
                    rows.add(withApplication(st, r, q.get("userJobNo")));
            return api.rows(rows, q, false, "RProjectJoiner", "BaseOriginal<RProjectJoiner>", false);
        });
        // 3032/3040's own posts: jobNo is their publisher, whom a save stamps as regStaffId
        m.put("mobile/getProjectJoinerListByProjectId", q -> {
            if (q.p.containsKey("jobNo")) q.p.put("regStaffId", q.p.remove("jobNo"));
            return api.list(q, JOINERS, false, "RProjectJoiner", "BaseOriginal<RProjectJoiner>", false);
        });
        // my applications (3008): the posts of one kind the user applied to, with the application's status
        m.put("mobile/getRProjectJoinerListByProjectAndJobNo", q -> {
            String type = q.get("type"), jobNo = q.get("applicantIdentification", "regStaffId"), projectId = q.get("projectId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : st.all(APPLICATIONS)) {
                JsonObject post = st.get(JOINERS, Api.str(a, "rProjectJoinerId"));
                if (post != null && Api.str(a, "jobNo").equals(jobNo) && (type == null || type.equals(Api.str(post, "recordType")))
                        && (projectId == null || projectId.equals(Api.str(post, "projectId")))) {
                    JsonObject row = withApplication(st, post, jobNo);
                    row.add("investmentAmounts", a.get("investmentAmounts")); // the row shows the user's own amount (我的投资额度)
                    rows.add(row);
                }
            }
            java.util.Collections.reverse(rows);
            return api.rows(rows, q, false, "RProjectJoiner", "BaseOriginal<RProjectJoiner>", false);
        });
        m.put("mobile/getRProjectJoinerById", q -> {
            JsonObject post = st.get(JOINERS, q.get("id"));
            if (post == null) return Api.json(Api.err("记录不存在"));
            JsonObject o = new JsonObject();
            o.addProperty("result", 1);
            o.addProperty("message", "");
            JsonObject data = withApplication(st, post, q.get("userJobNo"));
            if ("TZJM".equals(Api.str(post, "recordType"))) // 已投资金额: what the tender's applications not turned down put in
                data.addProperty("investmentAmounts", st.all(APPLICATIONS).stream().filter(a -> Api.str(a, "rProjectJoinerId").equals(Api.str(post, "id"))
                        && !"3".equals(Api.str(a, "status"))).mapToDouble(a -> AttendanceHrRoutes.number(Api.str(a, "investmentAmounts"))).sum());
            // the asking user's balance: the running balance of the user's account log (consumptionlog), as 3049 shows it
            JsonObject user = Accounts.userByJobNo(st, q.get("userJobNo"));
            if (user != null) data.addProperty("userAccountBalance", ShopMallRoutes.balance(st.all("consumptionlog").stream()
                    .filter(l -> Api.str(user, "account").equals(Api.str(l, "account"))).collect(Collectors.toList())));
            o.add("data", api.clean(data, "RProjectJoiner"));
            return Api.json(o);
        });
        // joining a post (recruitment or investment): one application of the user, to be approved by the post's approvers
        m.put("mobile/saveRProjectInverster", q -> {
            JsonObject post = st.get(JOINERS, q.get("id"));
            String jobNo = q.get("userJobNo");
            if (post == null || jobNo == null) return Api.json(Api.err("记录不存在"));
            if (application(st, Api.str(post, "id"), jobNo) != null) return Api.json(Api.err("您已报名该项目"));
            JsonObject user = Accounts.userByJobNo(st, jobNo);
            String kind = Api.str(post, "recordType");
            JsonObject a = new JsonObject();
            a.addProperty("rProjectJoinerId", Api.str(post, "id"));
            a.addProperty("jobNo", jobNo);
            a.addProperty("userAccount", Api.str(user, "account").isEmpty() ? q.p.getOrDefault("userAccount", "") : Api.str(user, "account"));
            a.addProperty("fullName", Api.str(user, "fullname"));
            a.addProperty("phone", Api.str(user, "mobile"));
            a.addProperty("memberCode", q.p.getOrDefault("memberCode", ""));
            a.addProperty("projectId", Api.str(post, "projectId"));
            a.addProperty("projectName", Api.str(post, "projectName"));
            a.addProperty("recordType", kind);
            a.addProperty("recordTypeName", "TZJM".equals(kind) ? "投资加盟" : "劳务招聘");
            a.addProperty("investmentAmounts", q.get("investmentAmounts") == null ? "0" : q.get("investmentAmounts"));
            a.addProperty("instructions", q.p.getOrDefault("instructions", ""));
            String approvers = Api.str(post, "approverJobNos").isEmpty() ? Api.str(post, "regStaffId") : Api.str(post, "approverJobNos");
            a.addProperty("approverJobno", approvers);
            a.addProperty("approverName", Api.str(post, "approverNames"));
            a.addProperty("applicantTime", now());
            a.addProperty("status", "1");
            a.addProperty("statusName", STATUS_NAMES.get("1"));
            JsonObject saved = st.put(APPLICATIONS, api.stamp(a, q), true);
            return Api.ack(false, "报名成功", Api.str(saved, "id"), null);
        });
        // the approver's applications: status "1" (unchecked) or "2,3" (checked)
        m.put("mobile/getRProjectApplicationList", q -> {
            String approver = q.get("approverJobno"), status = q.get("status");
            List<JsonObject> rows = st.all(APPLICATIONS).stream()
                    .filter(a -> approver == null || Arrays.asList(Api.str(a, "approverJobno").split(",")).contains(approver))
                    .filter(a -> status == null || Arrays.asList(status.split(",")).contains(Api.str(a, "status")))
                    .collect(Collectors.toList());
            java.util.Collections.reverse(rows);
            return api.rows(rows, q, false, "RProjectApplicationList", "BaseOriginal<RProjectApplicationList>", false);
        });
        // the applications to one post, of one applicant (and the one being checked, when its id is sent)
        m.put("mobile/getListByRprojectJoinerIdAndJobNo", q -> {
            String id = q.get("id"), joinerId = q.get("rProjectJoinerId"), jobNo = q.get("jobNo");
            List<JsonObject> rows = st.all(APPLICATIONS).stream()
                    .filter(a -> (id == null || id.equals(Api.str(a, "id"))) && (joinerId == null || joinerId.equals(Api.str(a, "rProjectJoinerId")))
                            && (jobNo == null || jobNo.equals(Api.str(a, "jobNo"))))
                    .collect(Collectors.toList());
            return api.rows(rows, q, false, "RProjectApplicationList", "BaseOriginal<RProjectApplicationList>", false);
        });
        // the approval: the application's status and the approver's opinion; the applicant's fields stay
        m.put("mobile/saveRProjectApplication", q -> {
            JsonObject a = st.get(APPLICATIONS, q.get("id"));
            String status = q.get("status");
            if (a == null || !STATUS_NAMES.containsKey(status)) return Api.json(Api.err("记录不存在"));
            JsonObject approver = q.get("jobNo") != null ? Accounts.userByJobNo(st, q.get("jobNo")) : api.user(q.account);
            a.addProperty("status", status);
            a.addProperty("statusName", STATUS_NAMES.get(status));
            a.addProperty("approverOpinion", q.p.getOrDefault("content", ""));
            a.addProperty("approverName", Api.str(approver, "fullname"));
            a.addProperty("approverTime", now());
            st.put(APPLICATIONS, a, true);
            return Api.ack(false, "操作成功", Api.str(a, "id"), null);
        });
        // 新增流程: the project's next stage of the stage template (ddProjectStageDef), named as the template names it
        m.put("ddProjectStageDefDate/addProjectGongXu", q -> {
            JsonObject project = st.get("rProjectListMain", q.get("projectId"));
            if (project == null) return Api.json(Api.err("项目不存在"));
            List<JsonObject> stages = stagesOf(st, Api.str(project, "id"));
            List<String> names = stages.stream().map(s -> Api.str(s, "stageName")).collect(Collectors.toList());
            JsonObject def = st.all("ddProjectStageDef").stream().filter(d -> !names.contains(Api.str(d, "stageName"))).findFirst().orElse(null);
            if (def == null) return Api.json(Api.err("流程已全部添加"));
            JsonObject s = new JsonObject();
            s.addProperty("projectId", Api.str(project, "id"));
            s.addProperty("projectName", Api.str(project, "projectName"));
            s.addProperty("stageName", Api.str(def, "stageName"));
            s.addProperty("stageCode", Api.str(def, "stageCode"));
            s.addProperty("orderNo", String.valueOf(stages.stream().mapToInt(x -> Api.num(Api.str(x, "orderNo"), 0)).max().orElse(0) + 1));
            JsonObject saved = st.put(STAGES, api.stamp(s, q), true);
            return Api.ack(false, "保存成功", Api.str(saved, "id"), null);
        });
        // 发布 / 取消发布: the project's stages become published (what the stage lists 3013/3022 ask for) or drafts again
        m.put("ddProjectStageDefDate/updateByprojectIddate", q -> publishStages(st, q.get("projectId"), "publish"));
        m.put("ddProjectStageDefDate/cancelDataStatusprojectId", q -> publishStages(st, q.get("projectId"), "new"));
        // 3013/3022's stages read their state by name: 未开工, 进展中 once begun, 已完成 once finished (as 91 registers them in
        // projectStageLog), and their planned days (planAllDaynum, both ends counted); the list asks for the published ones
        m.put("ddProjectStageDefDate/getListForMobile", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : api.filter(st.all(STAGES), q)) {
                JsonObject c = s.deepCopy();
                String begin = Api.str(s, "actSTime"), end = "T".equals(Api.str(s, "ifECommit")) ? "T" : Api.str(s, "actETime");
                for (JsonObject log : st.all("projectStageLog")) {
                    if (!Api.str(log, "planId").equals(Api.str(s, "id"))) continue;
                    if (!Api.str(log, "actSTime").isEmpty()) begin = Api.str(log, "actSTime");
                    if (!Api.str(log, "actETime").isEmpty()) end = Api.str(log, "actETime");
                }
                if (!begin.isEmpty()) c.addProperty("actSTime", begin);
                c.addProperty("ifAccept", Api.str(s, "dataStatus")); // 3034's rows: a published stage offers no 编辑 / 删除
                c.addProperty("dataStatus", !end.isEmpty() ? "已完成" : !begin.isEmpty() ? "进展中" : "未开工");
                String from = Api.str(s, "planSTime"), to = Api.str(s, "planETime");
                if (from.matches("\\d{4}-\\d\\d-\\d\\d.*") && to.matches("\\d{4}-\\d\\d-\\d\\d.*"))
                    c.addProperty("planAllDaynum", String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(from.substring(0, 10)),
                            java.time.LocalDate.parse(to.substring(0, 10))) + 1));
                rows.add(c);
            }
            return api.rows(rows, q, false, "ProjectProgressSuper", "BaseOriginal<ProjectProgressOriginal.ProjectProgressSuper>", false);
        });
        // 3030's persons of a project show their source (comeFrom, a code of the dictionary tree:projectPersonComeFrom) by its word;
        // the pickers (getList) ask for it by code
        m.put("rProjectListPersonSub/appGetList", q -> {
            Map<String, String> words = new HashMap<>();
            for (JsonObject d : st.all("tree:projectPersonComeFrom")) words.put(Api.str(d, "id"), Api.str(d, "name"));
            return api.rows(named(api.filter(st.all("rProjectListPersonSub"), q), "comeFrom", words), q, false, "RProjectListPersonSub", "BaseOriginal<RProjectListPersonSub>", false);
        });
        // 3029's documents of a project: its stages that carry a document (a stage without one is no document)
        m.put("ddProjectStageDefDate/getListBYprojectIdData", q -> {
            List<JsonObject> rows = api.filter(st.all(STAGES), q);
            rows.removeIf(r -> Api.str(r, "sdefpropPath").isEmpty());
            return api.rows(rows, q, false, "DdProjectSdefpropData", "BaseOriginal<DdProjectSdefpropData>", false);
        });
        // 3013/3022's new diary of a stage detail (id: a stage, or an item of a stage's processList), not stored: filled for that
        // detail (stageCode = its id, stageName = its listName) with the stage's project; the diary lists (stageCode) keep only the diaries
        // of that stage or detail, not those of none.
        m.put("projectStageEvents/getById", q -> {
            String detailId = q.get("id") == null ? "" : q.get("id");
            JsonObject stage = st.get(STAGES, detailId), detail = stage;
            for (JsonObject s : st.all(STAGES)) if (s.has("processList") && s.get("processList").isJsonArray())
                for (JsonElement e : s.getAsJsonArray("processList")) if (detailId.equals(Api.str(e.getAsJsonObject(), "id"))) { detail = e.getAsJsonObject(); stage = s; }
            if (stage == null) return Api.json(Api.err("施工明细不存在"));
            JsonObject project = st.get("rProjectListMain", Api.str(stage, "projectId"));
            JsonObject diary = api.stamp(Specials.obj("id", st.newId(), "projectId", Api.str(stage, "projectId"), "projectName", project == null
                    ? Api.str(stage, "projectName") : Api.str(project, "projectName"), "stageCode", detailId, "stageName", Api.str(detail, Api.str(detail, "listName").isEmpty() ? "stageName" : "listName")), q);
            return Api.ack(false, "", Api.str(diary, "id"), api.clean(diary, "ProjectStageEvents"));
        });
        m.put("projectStageEvents/getListForMobile", q -> {
            List<JsonObject> rows = api.filter(st.all("projectStageEvents"), q);
            rows.removeIf(r -> q.get("stageCode") != null && !q.get("stageCode").equals(Api.str(r, "stageCode")));
            return api.rows(reviewed(st, rows.stream().map(ProjectMarketplaceRoutes::diaryNamed).collect(Collectors.toList())), q, false, "ProjectStageEvents", "BaseOriginal<ProjectStageEvents>", false);
        });
        // 146's logs, each with its pictures (its rows show them as 144's do)
        m.put("projectStageEvents/getListForProjectLog", q -> api.rows(api.filter(st.all("projectStageEvents"), q).stream().map(r -> withFiles(st, r.deepCopy())).collect(Collectors.toList()), q, false, "ProjectStageEvents", "BaseOriginal<ProjectStageEvents>", false));
        // a diary's detail reads its status by name too (草稿 / 审批通过: an approved diary offers no 删除)
        m.put("projectStageEvents/getForMobile", q -> {
            JsonObject r = st.get("projectStageEvents", q.get("id"));
            if (r == null) return Api.json(Api.err("记录不存在"));
            return Api.ack(false, "", Api.str(r, "id"), api.clean(withFiles(st, diaryNamed(r)), "ProjectStageEvents"));
        });
        // a diary saved from a stage detail (stageCode: a stage, or an item of a stage's processList) keeps that stage's project
        m.put("projectStageEvents/saveForMobile", q -> {
            JsonObject old = st.get("projectStageEvents", q.get("id"));
            String code = q.get("stageCode") == null ? "" : q.get("stageCode");
            JsonObject stage = st.get(STAGES, code);
            for (JsonObject s : st.all(STAGES)) if (s.has("processList") && s.get("processList").isJsonArray())
                for (JsonElement e : s.getAsJsonArray("processList")) if (code.equals(Api.str(e.getAsJsonObject(), "id"))) stage = s;
            if (stage != null && q.get("projectId") == null && (old == null || Api.str(old, "projectId").isEmpty())) {
                JsonObject project = st.get("rProjectListMain", Api.str(stage, "projectId"));
                q.p.put("projectId", Api.str(stage, "projectId"));
                q.p.put("projectName", project == null ? Api.str(stage, "projectName") : Api.str(project, "projectName"));
            }
            return api.save(q, "projectStageEvents", false, "Base");
        });
        // 3015's projects, each with its four scores (evaluatOverall1-4): the averages of its stored evaluations' indicators
        // (rProjectEvaluate evaluatIndicat1-4 by projectId); a project no one evaluated has none. ifEvaluate T and the asking
        // user's latest evaluation (its evaluator is regStaffId) where the user has evaluated the project, F otherwise
        m.put("rProjectListMain/getListWithAtlas", q -> {
            List<JsonObject> rows = new ArrayList<>();
            String jobNo = Api.str(api.user(q.account), "jobNo");
            for (JsonObject p : api.filter(st.all("rProjectListMain"), q)) {
                JsonObject r = p.deepCopy();
                List<JsonObject> evaluations = st.all("rProjectEvaluate").stream().filter(e -> Api.str(p, "id").equals(Api.str(e, "projectId"))).collect(Collectors.toList());
                JsonObject mine = evaluations.stream().filter(e -> !jobNo.isEmpty() && jobNo.equals(Api.str(e, "regStaffId"))).reduce((a, b) -> b).orElse(null);
                r.addProperty("ifEvaluate", mine == null ? "F" : "T");
                if (mine != null) for (String k : new String[]{"evaluatContent", "evaluatIndicat1", "evaluatIndicat2", "evaluatIndicat3", "evaluatIndicat4"})
                    r.addProperty(k, Api.str(mine, k));
                for (int i = 1; i <= 4 && !evaluations.isEmpty(); i++) {
                    String k = "evaluatIndicat" + i;
                    double average = evaluations.stream().mapToDouble(e -> AttendanceHrRoutes.number(Api.str(e, k))).average().orElse(0);
                    r.addProperty("evaluatOverall" + i, AttendanceHrRoutes.fmt(Math.round(average * 10) / 10.0));
                }
                rows.add(r);
            }
            return api.rows(rows, q, false, "RProjectListMain", "BaseOriginal<RProjectListMain>", false);
        });
        // an evaluation's stars (evaluatIndicat, which 3015's rows read) from its four scores, as the project header counts
        // them: each score cut to a whole number, their sum / 4 / 20 in whole numbers
        m.put("rProjectEvaluate/addEvaluate", q -> {
            int total = 0;
            for (int i = 1; i <= 4; i++) total += (int) AttendanceHrRoutes.number(q.p.getOrDefault("evaluatIndicat" + i, "").trim());
            q.p.put("evaluatIndicat", String.valueOf(total / 4 / 20));
            return api.save(q, "rProjectEvaluate", false, "SuccessMessage");
        });
        // 3046's form saves its recommendation into the project store with no projectStatus, which 126's ledger lists and whose
        // detail picks its menu by: a new one is stored as new, as the ledger's own 新增 makes it. Neither form sends the
        // status's name, which 126's rows and detail show: new is named as the ledger's 新增 names it (button_newData).
        for (String save : new String[]{"saveList", "appSaveList"})
            m.put("rProjectStore/" + save, q -> {
                if (st.get("rProjectStore", q.get("id")) == null) q.p.putIfAbsent("projectStatus", "new");
                if ("new".equals(q.get("projectStatus"))) q.p.put("projectStatusName", "新增数据");
                return api.save(q, "rProjectStore", false, save.equals("saveList") ? "Base" : "SuccessMessage");
            });
        // 3046's recommended projects: those whose referee (refereeCode, who alone may modify or delete them) is the jobNo user
        m.put("rProjectStore/getListForApp", q -> {
            String jobNo = q.get("jobNo");
            List<JsonObject> rows = api.filter(st.all("rProjectStore"), q);
            rows.removeIf(r -> jobNo != null && !jobNo.equals(Api.str(r, "refereeCode")));
            return api.rows(rows, q, false, "RProjectStore", "BaseOriginal<RProjectStore>", false);
        });
        // 3014's review list: the diaries with their status by the name the list shows, and their 评审进度 (count)
        m.put("projectStageEvents/getListByPingJia", q -> {
            return api.rows(reviewed(st, named(api.filter(st.all("projectStageEvents"), q), "dataStatus", DIARY_STATUS_NAMES)), q, false, "ProjectStageEvents", "BaseOriginal<ProjectStageEvents>", false);
        });
        // 请填写结算单 (3013/3022): a new bill of the stage detail (a stage, or an item of a stage's processList), filled from the stage
        // and the stored diaries of that detail (projectStageEvents by stageCode): its number, project, stage, charge person, participants, 本期费用. Only 保存
        // stores it (the form's account with its subList), so only a saved settlement counts for checkIsSettlement.
        m.put("rProjectAccountList/addProjectAccountBill", q -> {
            String detailId = q.get("stageDetailId") == null ? "" : q.get("stageDetailId");
            JsonObject stage = st.get(STAGES, q.get("stageId")), detail = st.get(STAGES, detailId);
            for (JsonObject s : st.all(STAGES)) if (s.has("processList") && s.get("processList").isJsonArray())
                for (JsonElement e : s.getAsJsonArray("processList")) if (detailId.equals(Api.str(e.getAsJsonObject(), "id"))) { detail = e.getAsJsonObject(); stage = s; }
            if (detail == null) detail = stage;
            if (stage == null) stage = detail;
            if (stage == null) return Api.json(Api.err("施工明细不存在"));
            JsonObject project = st.get("rProjectListMain", Api.str(stage, "projectId"));
            JsonObject bill = Specials.obj("id", st.newId(), "projectId", Api.str(stage, "projectId"), "projectName", project == null ? Api.str(stage, "projectName") : Api.str(project, "projectName"),
                    "billNo", SalesStockRoutes.billNo(st, ACCOUNTS, "billNo", "JS"), "stageId", Api.str(stage, "id"), "stageName", Api.str(stage, "stageName"), "stageDetailId", detailId, "stageDetailName", Api.str(detail, "listName"),
                    "chargeManId", Api.str(stage, "chargeManId"), "chargeManName", Api.str(stage, "chargeManName"), "labourCost", Api.str(detail, "labourCost"), "settledCost", Api.str(detail, "settledCost"));
            // 本期费用: what this bill settles, the labour cost less what is settled already (the form's own check: settled + amounts = labour cost)
            bill.addProperty("thisCost", AttendanceHrRoutes.fmt(AttendanceHrRoutes.number(Api.str(detail, "labourCost")) - AttendanceHrRoutes.number(Api.str(detail, "settledCost"))));
            Map<String, String> people = new java.util.LinkedHashMap<>();
            for (JsonObject d : st.all("projectStageEvents")) {
                if (detailId.isEmpty() || !detailId.equals(Api.str(d, "stageCode"))) continue;
                if (!Api.str(d, "chargeStaffName").isEmpty()) { bill.addProperty("chargeManId", Api.str(d, "chargeStaffId")); bill.addProperty("chargeManName", Api.str(d, "chargeStaffName")); }
                String[] ids = Api.str(d, "partakeStaffIds").split(","), names = Api.str(d, "partakeStaffNames").split(",");
                for (int i = 0; i < ids.length; i++) if (!ids[i].trim().isEmpty()) people.put(ids[i].trim(), i < names.length ? names[i].trim() : ids[i].trim());
            }
            JsonArray subs = new JsonArray();
            for (Map.Entry<String, String> p : people.entrySet()) subs.add(Specials.obj("participantId", p.getKey(), "participantName", p.getValue()));
            bill.addProperty("participantId", String.join(",", people.keySet()));
            bill.addProperty("participantName", String.join(",", people.values()));
            bill.add("subList", subs);
            return Api.ack(false, "", Api.str(bill, "id"), bill);
        });
        m.put("rProjectAccountList/saveProjectAccountBill", q -> {
            JsonObject bill = api.recordFrom(q);
            JsonElement account = bill.remove("account");
            if (account != null && account.isJsonObject())
                for (Map.Entry<String, JsonElement> e : account.getAsJsonObject().entrySet()) if (!bill.has(e.getKey())) bill.add(e.getKey(), e.getValue());
            JsonObject saved = st.put(ACCOUNTS, api.stamp(bill, q), true);
            return Api.ack(false, "保存成功", Api.str(saved, "id"), null);
        });
        // 我的结算单's tabs (type 0 待结算, 1 结算中, 2 已结算; all) list the user's bills of the project in that state: a draft or one
        // sent back, one in approval, one approved. 批量 / 批量确定 and a bill's 提交 start the approval of each named bill (all stored,
        // else refused), which moves it to 结算中.
        m.put("rProjectAccountList/appGetProjectAccountByProject", q -> {
            String type = q.p.remove("type");
            List<JsonObject> rows = api.filter(st.all(ACCOUNTS), q);
            rows.removeIf(r -> type != null && type.matches("[012]") && !type.equals(Api.str(r, "dataStatus").matches("new|newback|") ? "0" : "waitCheck".equals(Api.str(r, "dataStatus")) ? "1" : "2"));
            return api.rows(rows, q, false, null, "MysettleListOriginal", true);
        });
        for (String commit : new String[]{"commitProjectAccountBatch", "commitProjectAccountBill"})
            m.put("rProjectAccountList/" + commit, q -> {
                List<String> ids = Api.ids(q);
                if (ids.isEmpty() || ids.stream().anyMatch(id -> st.get(ACCOUNTS, id) == null)) return Api.json(Api.err("结算单不存在"));
                q.p.put("dataStatus", "waitCheck");
                return api.status(q, ACCOUNTS, commit, false);
            });
        // the Gantt chart (TrueGantFragment): a page of the project's stages with their planned times as bars
        m.put("cpProject/dialogjQueryTrueGantt2", q -> ganttPage(st, q.get("projectId"), q.get("projectName")));
        // the budget export (3043): a CSV file of the project's budget rows as the list shows them, kept with the uploads; the
        // reply names its path and file name, which the app downloads through fileDown
        m.put("projectBudgetList/mobileExportBudgetDetail", q -> {
            String projectId = q.get("projectId");
            JsonObject project = st.get("rProjectListMain", projectId);
            StringBuilder csv = new StringBuilder("\uFEFF材料名称,型号,数量,单位\r\n");
            for (JsonObject b : st.all("projectBudgetListSub"))
                if (Api.str(b, "projectId").equals(projectId)) for (String k : new String[]{"materialName", "typeName", "remark", "measurementUnitSub"})
                    csv.append('"').append(Api.str(b, k).replace("\"", "\"\"")).append(k.equals("measurementUnitSub") ? "\"\r\n" : "\",");
            String name = (project == null ? "项目" : Api.str(project, "projectName")) + "预算明细.csv";
            String path = "export/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + st.newId() + "/" + name;
            st.putFile(path, csv.toString().getBytes(StandardCharsets.UTF_8));
            return Api.json(Specials.obj("result", 1, "message", "", "filePath", path, "fileName", name));
        });
        // 3001's 加好友 keeps the pair of accounts as a friendship (mobileUserFriend), not as a user of its own; the laborer list
        // reads a user that the asking account has added as 已是好友 (isFriend T), and, from the evaluations (rLaborEvaluate by
        // staffId), the user's average score as 好评 (wageSelfDefine2) and whether and how the asking user has evaluated them.
        m.put("mobileUserInfo/addFriends", q -> {
            String me = q.get("creatorAccount"), other = q.get("userAccount");
            st.put("mobileUserFriend", api.stamp(Specials.obj("id", me + "_" + other, "creatorAccount", me, "userAccount", other), q), true);
            return Api.ack(false, "添加成功", me + "_" + other, null);
        });
        m.put("mobileUserInfo/getList", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : api.filter(st.all("sysUser"), q)) {
                JsonObject c = u.deepCopy();
                c.addProperty("isFriend", st.get("mobileUserFriend", q.account + "_" + Api.str(u, "account")) != null ? "T" : "F");
                double sum = 0;
                int n = 0;
                JsonObject mine = null;
                for (JsonObject e : st.all("rLaborEvaluate")) {
                    if (!Api.str(e, "staffId").equals(Api.str(u, "jobNo"))) continue;
                    try { sum += Double.parseDouble(Api.str(e, "evaluationScore")); n++; } catch (NumberFormatException ignored) { }
                    if (Api.str(e, "regStaffId").equals(Api.str(api.user(q.account), "jobNo"))) mine = e;
                }
                if (n > 0) c.addProperty("wageSelfDefine2", Math.round(sum / n * 10) / 10.0);
                c.addProperty("ifEvaluate", mine != null ? "T" : "F");
                if (mine != null) {
                    c.addProperty("evaluationContent", Api.str(mine, "evaluationContent"));
                    c.addProperty("evaluationScore", Api.str(mine, "evaluationScore"));
                }
                rows.add(c);
            }
            return api.rows(rows, q, false, "SysUser", "BaseOriginal<SysUser>", false);
        });
        // 3032's 工序 picker lists the process details of the project's published stages (a stage's processList items, or the
        // stage itself when it has none), not the project's recruitment posts; the picked ones fill the post (not stored):
        // their trades, the earliest start and latest end, their names as the work content, their requirements. A field no form
        // gave an item (listName, quantities, measurementUnit, labourCost: 3034's stage form sends none) is answered empty, as the
        // picker's row would read null for it.
        m.put("mobile/queryProcessDetailsByProjectPublish", q -> api.rows(processDetails(st, q.get("projectId"), null), q, false,
                "ProcessDetails", "BaseOriginal<ProcessDetails>", false));
        // 3016's 工序 import picker (initFromProcessSub) lists the same process details of the project
        m.put("processDetails/getSelfpurchaseAmount", q -> api.rows(processDetails(st, q.get("projectId"), null), q, false, "ProcessDetails", "BaseOriginal<ProcessDetails>", false));
        m.put("mobile/initRProjectJoinerByProcessIds", q -> {
            List<String> ids = Arrays.asList((q.get("processIds") == null ? "" : q.get("processIds")).split(","));
            List<JsonObject> picked = processDetails(st, null, ids);
            if (picked.isEmpty()) return Api.json(Api.err("请选择工序"));
            List<String> trades = new ArrayList<>(), names = new ArrayList<>(), needs = new ArrayList<>();
            String start = "", end = "";
            for (JsonObject d : picked) {
                if (!Api.str(d, "tradeName").isEmpty() && !trades.contains(Api.str(d, "tradeName"))) trades.add(Api.str(d, "tradeName"));
                names.add(Api.str(d, "listName").isEmpty() ? Api.str(d, "stageName") : Api.str(d, "listName"));
                if (!Api.str(d, "jobRequirements").isEmpty()) needs.add(Api.str(d, "jobRequirements"));
                String from = Api.str(d, "planStartTime"), to = Api.str(d, "planEndTime");
                if (!from.isEmpty() && (start.isEmpty() || from.compareTo(start) < 0)) start = from;
                if (to.compareTo(end) > 0) end = to;
            }
            JsonObject joiner = Specials.obj("processIds", q.get("processIds"), "workTypeName", String.join("、", trades),
                    "startTime", start, "endTime", end, "workContent", String.join("、", names), "jobRequirements", String.join("；", needs));
            JsonObject o = Api.err("");
            o.addProperty("result", 1);
            o.addProperty("success", true);
            o.add("data", joiner);
            return Api.json(o);
        });
        // A user's 个人照片 (3001, 3000) are files of the user (mobileUserFile: jobNo, qualificationCode, the picture path as
        // docBlob, as the grid reads it), not users of their own.
        m.put("mobileUserInfo/addUserFile", q -> {
            q.p.put("docBlob", q.get("filePath"));
            return api.save(q, "mobileUserFile", false, "Base");
        });
        m.put("mobileUserInfo/getUserFileList", q -> api.list(q, "mobileUserFile", false, "SysUserPic", "BaseOriginal<SysUserPic>", false));
        m.put("mobileUserInfo/delUserFile", q -> api.delete(q, "mobileUserFile", false));
    }

    /** A copy of the diary with its status by the name the diary screens show and compare (审批通过). */
    private static JsonObject diaryNamed(JsonObject r) {
        return named(List.of(r), "dataStatus", DIARY_STATUS_NAMES).get(0);
    }

    /** The diary copies, each with its 评审进度 (count): how many evaluations 发表评价 stored for it (commentary by mainId). */
    private static List<JsonObject> reviewed(Store st, List<JsonObject> diaries) {
        for (JsonObject d : diaries) d.addProperty("count", String.valueOf(st.all("commentary").stream().filter(c -> Api.str(d, "id").equals(Api.str(c, "mainId"))).count()));
        diaries.forEach(d -> withFiles(st, d));
        return diaries;
    }

    /** A log/diary copy with its stored attachments (projectStageEventsFilesub by mainId). */
    private static JsonObject withFiles(Store st, JsonObject d) {
        return withFiles(st, d, "projectStageEventsFilesub", "mainId", "fileType");
    }

    /** The record with the attachments stored under it (rows of col whose key is its id): pictures and videos (kind image, video) as imageList, the others as fileList. */
    static JsonObject withFiles(Store st, JsonObject d, String col, String key, String kind) {
        com.google.gson.JsonArray images = new com.google.gson.JsonArray(), files = new com.google.gson.JsonArray();
        for (JsonObject f : st.all(col))
            if (Api.str(d, "id").equals(Api.str(f, key))) (Api.str(f, kind).matches("image|video") ? images : files).add(f);
        d.add("imageList", images);
        d.add("fileList", files);
        return d;
    }

    private static List<JsonObject> postsOf(Store st, String projectId) {
        return st.all(JOINERS).stream().filter(p -> projectId != null && projectId.equals(Api.str(p, "projectId"))).collect(Collectors.toList());
    }

    private static Resp finish(Store st, List<JsonObject> posts, String ifFinish) {
        if (posts.contains(null) || !("T".equals(ifFinish) || "F".equals(ifFinish))) return Api.json(Api.err("记录不存在"));
        for (JsonObject p : posts) { p.addProperty("ifFinish", ifFinish); st.put(JOINERS, p, true); }
        return Api.ack(false, "操作成功", null, null);
    }

    /** Copies of the rows with a field's code answered by its word (a code with no word stays). */
    private static List<JsonObject> named(List<JsonObject> rows, String field, Map<String, String> words) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject c = r.deepCopy();
            c.addProperty(field, words.getOrDefault(Api.str(r, field), Api.str(r, field)));
            out.add(c);
        }
        return out;
    }

    private static Resp publishStages(Store st, String projectId, String dataStatus) {
        List<JsonObject> stages = projectId == null ? new ArrayList<>() : stagesOf(st, projectId);
        if (stages.isEmpty()) return Api.json(Api.err("项目没有工序"));
        for (JsonObject s : stages) // a stage without plan dates can't be published: the stage lists count days from them
            if ("publish".equals(dataStatus) && (Api.str(s, "planSTime").isEmpty() || Api.str(s, "planETime").isEmpty()))
                return Api.json(Api.err("工序“" + Api.str(s, "stageName") + "”未填计划时间，不能发布"));
        for (JsonObject s : stages) { s.addProperty("dataStatus", dataStatus); st.put(STAGES, s, true); }
        return Api.ack(false, "操作成功", null, null);
    }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    private static JsonObject application(Store st, String joinerId, String jobNo) {
        for (JsonObject a : st.all(APPLICATIONS))
            if (joinerId.equals(Api.str(a, "rProjectJoinerId")) && jobNo.equals(Api.str(a, "jobNo"))) return a;
        return null;
    }

    /** A copy of the post with the status, opinion and amounts of the user's application, if there is one. */
    private static JsonObject withApplication(Store st, JsonObject post, String jobNo) {
        JsonObject c = post.deepCopy();
        JsonObject a = jobNo == null ? null : application(st, Api.str(post, "id"), jobNo);
        if (a == null) return c;
        for (String k : new String[]{"status", "statusName", "recordTypeName", "approverOpinion", "approverTime", "applicantTime", "instructions"}) if (a.has(k)) c.add(k, a.get(k));
        c.addProperty("approver", Api.str(a, "approverName"));
        c.addProperty("applicantInvestmentAmounts", Api.str(a, "investmentAmounts"));
        return c;
    }

    private static List<JsonObject> stagesOf(Store st, String projectId) {
        return st.all(STAGES).stream().filter(s -> projectId.equals(Api.str(s, "projectId")))
                .sorted(Comparator.comparingInt(s -> Api.num(Api.str(s, "orderNo"), 0))).collect(Collectors.toList());
    }

    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    private static Resp ganttPage(Store st, String projectId, String projectName) {
        List<JsonObject> stages = projectId == null ? new ArrayList<>() : stagesOf(st, projectId);
        long first = Long.MAX_VALUE, last = Long.MIN_VALUE;
        for (JsonObject s : stages) {
            long b = day(Api.str(s, "planSTime")), e = day(Api.str(s, "planETime"));
            if (b >= 0 && e >= b) { first = Math.min(first, b); last = Math.max(last, e + 1); }
        }
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>横道图</title></head><body><h3>")
                .append(esc(projectName == null ? "" : projectName)).append(" 横道图</h3><table border=\"1\" cellspacing=\"0\" width=\"100%\">")
                .append("<tr><th>序号</th><th>工序</th><th>计划开始</th><th>计划结束</th><th>负责人</th><th width=\"40%\"></th></tr>");
        for (JsonObject s : stages) {
            long b = day(Api.str(s, "planSTime")), e = day(Api.str(s, "planETime"));
            String bar = b >= 0 && e >= b ? "<div style=\"margin-left:" + 100 * (b - first) / (last - first) + "%;width:" + Math.max(1, 100 * (e + 1 - b) / (last - first))
                    + "%;height:12px;background:#4a90d9\"></div>" : "";
            sb.append("<tr><td>").append(esc(Api.str(s, "orderNo"))).append("</td><td>").append(esc(Api.str(s, "stageName")))
                    .append("</td><td>").append(esc(Api.str(s, "planSTime"))).append("</td><td>").append(esc(Api.str(s, "planETime")))
                    .append("</td><td>").append(esc(Api.str(s, "chargeManName"))).append("</td><td>").append(bar).append("</td></tr>");
        }
        if (stages.isEmpty()) sb.append("<tr><td colspan=\"6\">暂无工序</td></tr>");
        sb.append("</table></body></html>");
        return new Resp(200, "text/html;charset=UTF-8", sb.toString().getBytes(StandardCharsets.UTF_8), new HashMap<>());
    }

    /** Days since the epoch of a "yyyy-MM-dd..." date, -1 when there is none. */
    private static long day(String d) {
        try {
            return d.length() < 10 ? -1 : java.time.LocalDate.parse(d.substring(0, 10)).toEpochDay();
        } catch (java.time.format.DateTimeParseException e) {
            return -1;
        }
    }

    /** The process details of the published stages of a project (or of any project): each item of a stage's processList, or the
     *  stage itself when it has none, with the stage's name, code (its id), project and planned days; only those of the ids, if given. */
    static List<JsonObject> processDetails(Store st, String projectId, List<String> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : st.all(STAGES)) {
            if (!"publish".equals(Api.str(s, "dataStatus")) || (projectId != null && !projectId.equals(Api.str(s, "projectId")))) continue;
            List<JsonObject> items = new ArrayList<>();
            if (s.has("processList") && s.get("processList").isJsonArray())
                for (JsonElement e : s.getAsJsonArray("processList")) if (e.isJsonObject()) items.add(e.getAsJsonObject().deepCopy());
            if (items.isEmpty()) items.add(s.deepCopy());
            for (JsonObject d : items) {
                d.addProperty("stageName", Api.str(s, "stageName"));
                d.addProperty("stageCode", Api.str(s, "id"));
                d.addProperty("projectId", Api.str(s, "projectId"));
                if (Api.str(d, "planStartTime").isEmpty()) d.addProperty("planStartTime", Api.str(s, "planSTime"));
                if (Api.str(d, "planEndTime").isEmpty()) d.addProperty("planEndTime", Api.str(s, "planETime"));
                for (String k : new String[]{"listName", "quantities", "measurementUnit", "labourCost"}) d.addProperty(k, Api.str(d, k));
                if (ids == null || ids.contains(Api.str(d, "id"))) out.add(d);
            }
        }
        return out;
    }
}
