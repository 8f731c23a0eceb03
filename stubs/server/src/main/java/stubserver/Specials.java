// Stand-in for the app's backend: the calls that are not plain store verbs (login, token, version, uploads, menus, home, trees, users, BPM).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.Part;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static stubserver.Api.ack;
import static stubserver.Api.json;
import static stubserver.Api.str;

final class Specials {
    private Specials() { }

    /** Keys are "controller/segment" or a bare segment. */
    static void register(Api api, Map<String, Function<Req, Resp>> m, Store st, Bpm bpm) {
        AttendanceHrRoutes.register(api, m, st);
        ProjectMarketplaceRoutes.register(api, m, st);
        KnowledgeMessagesChatRoutes.register(api, m, st);
        m.put("JWTAuthCenter/getToken", q -> {
            String token = "stub." + Api.newSessionId();
            st.tokens.put(token, q.account);
            JsonObject o = new JsonObject();
            o.addProperty("token", token);
            return json(o);
        });
        m.put("mobileVersionManager/downLoadApkFile", q -> new Resp(200, "application/vnd.android.package-archive", new byte[0], new HashMap<>()));
        m.put("mobileUserInfo/registerMemUser", q -> register(api, st, q));
        m.put("mobileUserInfo/getFirstElements_v180628", q -> firstElements(st, q));
        m.put("mobileUserInfo/getSecondElements", q -> {
            JsonObject g = st.get("menuGroup", q.get("parentid") == null ? "" : q.get("parentid"));
            return json(listEnv(g == null ? new JsonArray() : items(st, g.getAsJsonArray("codes"))));
        });
        m.put("mobileUserInfo/getCommonMenu", q -> json(listEnv(items(st, commonCodes(st, q.account)))));
        m.put("mobileUserInfo/addCommonMenu", q -> {
            commonCodes(st, q.account);
            String res = q.get("resId");
            if (res != null) st.put("commonMenu", obj("id", q.account + "_" + res, "account", q.account, "resId", res), true);
            return ack(false, "添加成功", null, null);
        });
        m.put("mobileUserInfo/delCommonMenu", q -> {
            commonCodes(st, q.account);
            st.remove("commonMenu", q.account + "_" + q.get("resId"));
            return ack(false, "删除成功", null, null);
        });
        m.put("appHomepageConfig/getHomeStatistics", q -> {
            long projects = st.all("rProjectListMain").stream().filter(r -> !"T".equals(str(r, "ifAcceptance"))).count();
            long jobs = st.all(Bpm.TASKS).stream().filter(t -> "running".equals(str(t, "status"))).count();
            JsonObject o = listEnv(new JsonArray());
            o.add("data", obj("project", projects, "person", st.all("sysUser").size(), "job", jobs));
            return json(o);
        });
        m.put("rProjectListMain/appGetAllProjectByType", q -> {
            String acc = q.get("ifAcceptance");
            List<JsonObject> l = api.filter(st.all("rProjectListMain"), q);
            if (acc != null) l.removeIf(r -> acc.equals("T") != "T".equals(str(r, "ifAcceptance")));
            return api.rows(l, q, false, "RProjectListMain", "BaseOriginal<RProjectListMain>", false);
        });
        m.put("rDocKnowledgeMain/mobilePromptMessage", q -> {
            JsonArray a = new JsonArray();
            long pending = st.all(Bpm.TASKS).stream().filter(t -> "running".equals(str(t, "status")) && (str(t, "assignee").isEmpty() || q.account.equals(str(t, "assignee")))).count(); // as 111 lists them
            long unread = received(api, st, q.account).stream().filter(r -> "F".equals(str(r, "ifRead"))).count();
            // hint codes of ConfigUtil's FunctionObjects: 1 my messages (62), 2 to-do (111), 4 announcements (113)
            a.add(obj("message", "1", "count", String.valueOf(unread)));
            a.add(obj("message", "2", "count", String.valueOf(pending)));
            a.add(obj("message", "4", "count", String.valueOf(st.all("rDocKnowledgeMain").size())));
            return json(a);
        });
        // LocationService: one point per upload (jobNo, memberCode, longitude, latitude, address, province, phoneIdentifyNumber)
        m.put("mobileTask/saveGPSLocat", q -> {
            JsonObject r = api.stamp(api.recordFrom(q), q);
            r.remove("id");
            r.addProperty("locatTime", str(r, "regDate"));
            st.put("gpsLocat", r, true);
            return ack(false, "保存成功", str(r, "id"), null);
        });
        m.put("rNvrIfo/updateLoginStatus", q -> nvrLoginStatus(api, st, q));
        // 账户日志: the account's Consumptionlog rows (the back office writes them; none are made by the app)
        m.put("consumptionlog/getListApp", q -> {
            String account = q.get("account") != null ? q.get("account") : q.account;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : st.all("consumptionlog")) if (account.equals(str(r, "account"))) l.add(r);
            l.sort(java.util.Comparator.comparing((JsonObject r) -> str(r, "occurrenceTime")).reversed());
            return api.rows(l, q, false, "Consumptionlog", "BaseOriginal<Consumptionlog>", false);
        });
        m.put("mobileTask/getGPSLocatInteval", q -> json(obj("result", 1, "inteval", 300, "message", "")));
        m.put("rPlanManager/getSystemConstant", q -> {
            JsonObject c = st.get("systemConstant", q.get("constantKey") == null ? "" : q.get("constantKey"));
            return json(obj("result", 1, "success", true, "message", c == null ? "" : str(c, "value")));
        });
        // A leave's or outing's hours between the sent times: those within the work times kept as systemConstant workTime
        // (09:00-12:00,13:00-18:00) on each weekday the span covers; its days are those hours over a day's, in half days unless
        // divided simply (ifSimpleDivide, 外出).
        m.put("workTime/getByJobno_BeginDate_EndDate", q -> {
            JsonObject set = st.get("systemConstant", "workTime");
            String from = q.get("startDate"), to = q.get("endDate");
            if (set == null || from == null || to == null) return json(Api.err("未找到考勤分组"));
            java.time.LocalDateTime a = java.time.LocalDateTime.parse((from.length() < 16 ? from.substring(0, 10) + " 00:00" : from.substring(0, 16)).replace(' ', 'T'));
            java.time.LocalDateTime b = java.time.LocalDateTime.parse((to.length() < 16 ? to.substring(0, 10) + " 23:59" : to.substring(0, 16)).replace(' ', 'T'));
            long minutes = 0, perDay = 0;
            for (String period : str(set, "value").split(",")) {
                java.time.LocalTime on = java.time.LocalTime.parse(period.split("-")[0].trim()), off = java.time.LocalTime.parse(period.split("-")[1].trim());
                perDay += java.time.Duration.between(on, off).toMinutes();
                for (java.time.LocalDate d = a.toLocalDate(); !d.isAfter(b.toLocalDate()); d = d.plusDays(1)) {
                    if (d.getDayOfWeek().getValue() > 5) continue;
                    java.time.LocalDateTime s = d.atTime(on).isAfter(a) ? d.atTime(on) : a, e = d.atTime(off).isBefore(b) ? d.atTime(off) : b;
                    if (e.isAfter(s)) minutes += java.time.Duration.between(s, e).toMinutes();
                }
            }
            double hours = Math.round(minutes / 6.0) / 10.0, days = "true".equals(q.get("ifSimpleDivide")) ? Math.round(minutes * 100.0 / perDay) / 100.0 : Math.ceil(minutes * 2.0 / perDay) / 2;
            return json(obj("result", 1, "message", obj("days", AttendanceHrRoutes.fmt(days), "hours", AttendanceHrRoutes.fmt(hours))));
        });
        // internal messages: messageSend records {userJobNo: receivers' jobNos, senderJobNo, content}; reads in messageRead
        m.put("messageSend/sendMsg", q -> {
            JsonObject u = api.user(q.account);
            JsonObject r = api.stamp(api.recordFrom(q), q);
            r.remove("id");
            r.addProperty("senderJobNo", str(u, "jobNo"));
            r.addProperty("userName", str(u, "fullname"));
            r.addProperty("sendTime", str(r, "regDate"));
            String id = str(st.put("messageSend", r, true), "id");
            return json(obj("result", "1", "messageId", id, "message", "发送成功"));
        });
        m.put("messageSend/receiveList", q -> messages(api, st, q, true));
        m.put("messageSend/sendList", q -> messages(api, st, q, false));
        m.put("messageSend/msgView", q -> {
            String id = q.get("messageId", "id");
            JsonObject r = st.get("messageSend", id == null ? "" : id);
            if (r == null) return json(Api.err("消息不存在"));
            JsonArray replies = new JsonArray();
            JsonObject mine = null; // hasReply / replyContent: the asking user's own reply, so each receiver replies once
            for (JsonObject x : st.all("messageReply")) if (id.equals(str(x, "messageId"))) { // a reply's list row reads its replier and time as reply / replyTime
                JsonObject c = x.deepCopy();
                c.addProperty("reply", str(x, "replyName"));
                c.addProperty("replyTime", str(x, "regDate"));
                replies.add(c);
                if (str(api.user(q.account), "jobNo").equals(str(x, "replyJobNo"))) mine = x;
            }
            JsonObject o = obj("result", 1, "message", "", "messageSend", withRead(st, r, q.account), "hasReply", mine != null,
                    "replyContent", mine == null ? "" : str(mine, "content"));
            o.add("replyList", replies);
            return json(o);
        });
        m.put("messageRead/readMsg", q -> {
            String id = q.get("messageId", "id");
            if (id != null) st.put("messageRead", obj("id", id + "|" + q.account, "messageId", id, "account", q.account), true);
            return ack(false, "已读", null, null);
        });
        m.put("messageRead/readMsgAll", q -> {
            for (JsonObject r : received(api, st, q.account))
                st.put("messageRead", obj("id", str(r, "id") + "|" + q.account, "messageId", str(r, "id"), "account", q.account), true);
            return ack(false, "已读", null, null);
        });
        m.put("messageReply/replyMsg", q -> {
            JsonObject u = api.user(q.account);
            String id = q.get("id", "messageId");
            st.put("messageReply", api.stamp(obj("messageId", id, "content", q.get("content"), "replyJobNo", str(u, "jobNo"), "replyName", str(u, "fullname")), q), true);
            return json(obj("result", "1", "messageId", id, "message", "回复成功"));
        });
        // nodes the app adds to trees
        m.put("TreeNodeData/addCropType", q -> {
            st.put("tree:topicKindDataWJ", api.stamp(obj("pid", "0", "name", q.get("cropName"), "subCode", q.get("subCode"), "dataStatus", "waitCheck"), q), true);
            return ack(false, "添加成功", null, null);
        });
        m.put("TreeNodeData/addLabelType", q -> {
            JsonObject n = st.put("tree:label", api.stamp(api.recordFrom(q), q), true);
            n.addProperty("pid", "0");
            return ack(false, "添加成功", str(n, "id"), n);
        });
        // org and people
        m.put("sysOrg/getUserDeptList", q -> json(depts(st)));
        m.put("sysOrg/getUserOrg", q -> staffList(api, st, q, q.p.containsKey("isPaging") || q.p.containsKey("projectId")));
        m.put("mobileUserInfo/getUserList", q -> staffList(api, st, q, true));
        m.put("attendanceCheck/mobileAttendUserList", q -> staffList(api, st, q, true));
        m.put("TreeNodeData/getOrgStaffTreeByMemCode", q -> json(orgTree(st, q)));
        // A new expense document of a type (certificateCode): its next number, the applicant's open loans (loans less
        // repayments stored by rExpenseInExpMain/saveInfo) and the expense categories it can take (seeded oaExpenseCategory).
        m.put("rExpenseInExpMain/mobileInitInfo", q -> {
            // 费用申请 (initCode, the app's kind) starts a new application: its id, under which the picked budget or process
            // rows are imported, the certificate and category of that kind (as EmployeeLoanContent.getMobileKindCode reads them) and
            // the status a new record is stored with (new), by which its screen offers 保存并提交; the deposit's kind is "" (sent, not absent)
            String init = q.p.get("initCode");
            if (init != null) {
                boolean buy = init.startsWith("OUT01") || init.equals("material02"), fee = init.startsWith("feeout");
                return json(obj("result", 1, "message", "", "data", obj("id", st.newId(), "dataStatus", "new", "certificateCode", buy ? "100000-DJLB-CWZC-CGF"
                        : fee ? "100000-DJLB-CWZC-GLF" : "100000-DJLB-CWZC-YZ", "categoryCode", init.equals("material02") ? "OUT02" : fee ? "OUT" + init.substring(6) : init)));
            }
            String code = q.get("certificateCode") == null ? "" : q.get("certificateCode"), job = q.get("userJobNo");
            double borrow = 0;
            for (JsonObject r : st.all("rExpenseInExpMain")) {
                String c = str(r, "certificateCode");
                if (job == null || !job.equals(str(r, "applicantId"))) continue;
                if (c.endsWith("DJLB-CWZC-YGJKZC")) borrow += Double.parseDouble(str(r, "poutAmount").isEmpty() ? "0" : str(r, "poutAmount"));
                if (c.endsWith("DJLB-CWSR-HKSR")) borrow -= Double.parseDouble(str(r, "inAmount").isEmpty() ? "0" : str(r, "inAmount"));
            }
            JsonArray kinds = new JsonArray();
            for (JsonObject k : st.all("tree:oaExpenseCategory")) kinds.add(obj("name", str(k, "name"), "customAttrs", str(k, "id")));
            JsonObject u = api.user(q.account);
            JsonArray a = new JsonArray();
            a.add(obj("certificateNo", SalesStockRoutes.billNo(st, "rExpenseInExpMain", "certificateNo", code.substring(code.lastIndexOf('-') + 1)), "sumBorrow", String.valueOf(borrow), "sumPrebill", "0", "payeeAccname", u == null ? "" : str(u, "fullname"),
                    "certificateKind", kinds));
            return json(a);
        });
        // An expense's sub-items (BpmFormField, listed by mobileTrendsTableValue): the picked budget lines (initFromBudgetSub) or
        // process rows (initFromProcessSub: a project's stages' process details) become material rows of MAINID, each under its own ID as saved fee lines are (the detail deletes by it),
        // a budget line with its kind (MATTYPE_NAME, which 计算 groups by).
        for (String[] f : new String[][]{{"initFromBudgetSub", "projectBudgetListSub", "materialName", "materialNumSub", "unitPriceSub", "totalPriceSub", "measurementUnitSub"},
                {"initFromProcessSub", "processDetails", "listName", "quantities", "unitPrice", "totalPrice", "measurementUnit"}})
            m.put("BpmFormField/" + f[0], q -> {
                for (String id : Api.ids(q)) {
                    JsonObject src = f[1].equals("processDetails") ? ProjectMarketplaceRoutes.processDetails(st, null, List.of(id)).stream().findFirst().orElse(null) : st.get(f[1], id);
                    String line = st.newId();
                    if (src != null) st.put("BpmFormField", obj("id", line, "ID", line, "MAINID", q.get("MAINID"), "mainId", q.get("MAINID"), "tableName", "imsoa.manage_material", "MATERIAL_ID", id,
                            "MATERIAL_NAME", str(src, f[2]), "MNUMBER", str(src, f[3]), "MPRICE", str(src, f[4]), "MSUM_PRICE", str(src, f[5]), "MUNIT", str(src, f[6]), "MATTYPE_NAME", str(src, "materialTypeName")), true);
                }
                return ack(false, "保存成功", q.get("MAINID"), null);
            });
        // A fee line (manage-fee / project-fee / reimburse detail screens) is a sub-item of its document: kept in BpmFormField
        // under mainId by its ID (the id the list hands back for edit and delete), where mobileTrendsTableValue lists it;
        // the fee screens (their lines carry DATA_STATUS) parse one object, the reimburse screens an array.
        m.put("rExpenseInExpMain/mobileSaveExtends", q -> {
            JsonElement j = Api.parseValue(q.get("json") == null ? "{}" : q.get("json"));
            JsonObject o = j.isJsonObject() ? j.getAsJsonObject() : new JsonObject();
            if (str(o, "ID").isEmpty()) o.addProperty("ID", str(o, "id").isEmpty() ? java.util.UUID.randomUUID().toString() : str(o, "id"));
            if (str(o, "id").isEmpty()) o.addProperty("id", str(o, "ID"));
            o.addProperty("mainId", q.get("mainId"));
            return ack(!o.has("DATA_STATUS"), "保存成功", str(st.put("BpmFormField", api.stamp(o, q), true), "id"), null);
        });
        // 3016's applications (and 51/132's documents) carry the pictures their form uploaded (ddProjectSdefpropData by relationId), which the application's detail shows
        m.put("rExpenseInExpMain/mobilePersonExpenseList", q -> api.rows(api.filter(st.all("rExpenseInExpMain"), q).stream().map(r -> ProjectMarketplaceRoutes.withFiles(st, r.deepCopy(), "ddProjectSdefpropData", "relationId", "sdefpropKind"))
                .collect(java.util.stream.Collectors.toList()), q, false, q.path.startsWith("/exampleUI/") ? "EmployeeLoanContent" : null, "BaseOriginal<EmployeeLoanContent>", false));
        // 52's list: the documents of the picked department (appDeptCode), the one its forms bear the cost in (usedDeptCode) or one under it; the company (root) keeps all
        m.put("rExpenseInExpMain/getTabulateStatistics", q -> {
            String dept = q.p.remove("appDeptCode");
            List<JsonObject> rows = api.filter(st.all("rExpenseInExpMain"), q);
            if (st.get("sysOrg", dept) != null && !"0".equals(str(st.get("sysOrg", dept), "pid"))) rows.removeIf(r -> !AgriFarmMonitoringRoutes.inOrg(st, str(r, "usedDeptCode"), dept));
            return api.rows(rows, q, false, null, "EmployeeLoanOriginal", true);
        });
        // 52's and 45's 合同 picker (NewContractDialogFragment): the stored contracts (rContractListMain) of its memberCode and dataStatus
        // (checkPass), each under the columns it asks (columnList ID,CONTRACT_NAME,...: the fields id, contractName, ...), an order by its code
        m.put("rExpenseInExpMain/mobileContractList", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : api.filter(st.all("rContractListMain"), q)) {
                JsonObject r = new JsonObject(), n = ProjectsRecordsRoutes.named(c);
                for (String col : q.p.getOrDefault("columnList", "").split(",")) if (!col.isBlank()) r.addProperty(col.trim(), str(n, Api.field(col.trim())));
                rows.add(r);
            }
            return api.rows(rows, q, false, null, "ContractContentOriginal", false);
        });
        m.put("TreeNodeData/getOrgStaffChargedTree_mobile", q -> staffList(api, st, q, true));
        m.put("TreeNodeData/getOrgStaffChargedTreeForApp", q -> json(rooted(listEnv(orgTree(st, q)))));
        // a bare array for the department search (async without type), the rows object for the company dialog and the tree pickers
        m.put("TreeNodeData/getSubOrgStaffCheckedTree", q -> q.p.containsKey("async") && !q.p.containsKey("type") ? json(orgTree(st, q)) : json(rooted(listEnv(orgTree(st, q)))));
        // uploads
        m.put("FileDownUploadController/fileUpload", q -> upload(api, st, q, "upload"));
        m.put("messageSend/sendMsgFile", q -> upload(api, st, q, "messageSendFile"));
        // a sign's photo (110 and 11 attendanceCheck, 95 attendanceCheckProject): the sign of the sent id keeps the file's path as its photoPath
        for (String col : new String[]{"attendanceCheck", "attendanceCheckProject"})
            m.put(col + "/savePhoto_andriod", q -> {
                q.p.put("curtabName", col); q.p.put("curid", q.p.get("id")); q.p.put("fieldName", "photoPath");
                return upload(api, st, q, "attendancePhoto");
            });
        // BPM
        for (String w : new String[]{"pendingMatters", "alreadyMatters", "myRequest", "myCompleted"}) m.put("mobileTask/" + w, q -> bpm.list(q, w));
        m.put("task/complete", bpm::completeOne);
        m.put("task/batComplte", q -> bpm.batch(q, false));
        m.put("task/batBack", q -> bpm.batch(q, true));
        m.put("task/endProcessForMobile", q -> bpm.end(q, "abort", false));
        m.put("task/mobileEndTask", q -> bpm.end(q, "abort", true));
        m.put("processRun/recover", q -> bpm.end(q, "newback", false));
        // an urge (催办) of a run that still waits (a running task of the sent actInstId); any other is refused
        m.put("processRun/urgeSubmit", q -> st.all(Bpm.TASKS).stream().anyMatch(t -> "running".equals(str(t, "status")) && str(t, "actInstId").equals(q.get("actInstId")))
                ? ack(false, "催办成功", null, null) : json(Api.err("流程不存在或已结束")));
        // the run goes, its record stays: the expense screens delete the old run before they start the flow again
        m.put("processRun/deleteByRunId", q -> {
            String runId = q.get("runId");
            if (runId != null) bpm.dropRun(runId);
            return ack(false, "删除成功", null, null);
        });
        m.put("bpmTaskExe/assignSave", bpm::assign);
        m.put("mobileTask/getAppDetail", bpm::detail);
        m.put("mobileTask/getMobileFlowOptionsByTaskId", bpm::history);
        CustomersCrmRoutes.register(api, m, st);
        SalesStockRoutes.register(api, m, st);
        AgriFarmMonitoringRoutes.register(api, m, st);
        ProjectsRecordsRoutes.register(api, m, st);
        ChartsRoutes.register(api, m, st);
        StartHomeRoutes.register(api, m, st);
        TasksWorkflowRoutes.register(api, m, st);
        ShopMallRoutes.register(api, m, st);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement e) o.add((String) kv[i], e);
            else if (v instanceof Number n) o.addProperty((String) kv[i], n);
            else if (v instanceof Boolean b) o.addProperty((String) kv[i], b);
            else o.addProperty((String) kv[i], v == null ? "" : v.toString());
        }
        return o;
    }

    /** A tree reply whose top nodes hang under the root "0". */
    static JsonObject rooted(JsonObject o) {
        o.addProperty("rootId", "0");
        return o;
    }

    static JsonObject listEnv(JsonArray rows) {
        JsonObject o = obj("result", 1, "success", true, "message", "", "msg", "", "total", rows.size());
        o.add("rows", rows);
        o.add("dataList", rows);
        return o;
    }

    // ------------------------------------------------------------ login and users

    static Resp login(Api api, Store st, Req q) {
        String username = q.get("username"), password = q.get("password"), mobile = q.get("mobile"), code = q.get("randomCode");
        JsonObject u = null;
        String fail;
        if (username != null) {
            u = api.user(username);
            if (u == null) for (JsonObject x : st.all("sysUser")) if (username.equals(str(x, "mobile")) || username.equals(str(x, "jobNo"))) u = x;
            fail = u == null ? "用户名不存在！" : !str(u, "password").equals(password) ? "用户名或密码错误！" : null;
        } else if (mobile != null) {
            for (JsonObject x : st.all("sysUser")) if (mobile.equals(str(x, "mobile"))) u = x;
            fail = u == null ? "该手机号未注册！" : Accounts.useCode(st, mobile, code, true);
        } else fail = "请输入用户名和密码！";
        if (fail != null) return json(obj("success", false, "msg", fail, "result", 0, "message", fail));
        String sid = Api.newSessionId();
        st.sessions.put(sid, str(u, "account"));
        JsonObject o = obj("success", true, "msg", "登录成功", "result", 1, "message", "登录成功",
                "userName", str(u, "fullname"), "phoneIdentifyNumber", q.get("phoneIdentifyNumber") == null ? "" : q.get("phoneIdentifyNumber"));
        for (String k : new String[]{"account", "userId", "memberCode", "jobNo", "picture", "deptCode", "pushClientId", "deptName", "keypositionName",
                "email", "memberName", "manageOrgName", "manageOrgCode", "mobile", "invitationCode", "idcardDataStatus", "shopId", "shopStatus"})
            o.addProperty(k, str(u, k));
        Resp r = json(o);
        r.headers().put("Set-Cookie", "JSESSIONID=" + sid + "; Path=/; HttpOnly");
        return r;
    }

    static Resp register(Api api, Store st, Req q) {
        String account = q.get("account");
        if (account == null || q.get("password") == null) return json(Api.err("请输入账号和密码"));
        if (api.user(account) != null) return json(Api.err("该账号已存在"));
        String mobile = q.get("mobile");
        if (mobile != null) for (JsonObject x : st.all("sysUser"))
            if (mobile.trim().equals(str(x, "mobile"))) return json(Api.err("该手机号已注册"));
        String fail = mobile == null ? null : Accounts.useCode(st, mobile, q.get("randomCode"), true);
        if (fail != null) return json(Api.err(fail));
        JsonObject admin = st.all("sysUser").get(0);
        String id = st.newId();
        st.put("sysUser", obj("id", id, "userId", id, "account", account, "password", q.get("password"), "fullname", account,
                "jobNo", "U" + id, "mobile", q.get("mobile"), "memberCode", str(admin, "memberCode"), "memberName", str(admin, "memberName"),
                "deptCode", "", "deptName", "", "invitationCode", "INV" + id, "idcardDataStatus", "new", "status", "1"), true);
        return ack(false, "注册成功", id, null);
    }

    /**
     * VolleyPost.updateLoginStatus: id (device), nvrName, jobNo, loginStatus "1" (starts watching) / "0" (stops) /
     * "" (asks). Each user's status is kept in rNvrIfoLogin (id "device|jobNo"), and the device's rNvrIfo record, when
     * there is one, gets loginStatus and onlineNames. An ask gets Base{result: how many others watch, message: who}.
     */
    static Resp nvrLoginStatus(Api api, Store st, Req q) {
        String dev = q.get("id"), jobNo = q.get("jobNo", "jobno"), status = q.p.getOrDefault("loginStatus", "");
        if (dev == null) return json(Api.err("缺少设备id"));
        if (jobNo == null) jobNo = str(api.user(q.account), "jobNo");
        if (!status.isEmpty()) {
            JsonObject who = Accounts.userByJobNo(st, jobNo);
            st.put("rNvrIfoLogin", obj("id", dev + "|" + jobNo, "nvrId", dev, "nvrName", q.get("nvrName"), "jobNo", jobNo,
                    "fullname", who == null ? jobNo : str(who, "fullname"), "loginStatus", status,
                    "regDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())), true);
        }
        List<String> others = new ArrayList<>(), all = new ArrayList<>();
        for (JsonObject r : st.all("rNvrIfoLogin")) {
            if (!dev.equals(str(r, "nvrId")) || !"1".equals(str(r, "loginStatus"))) continue;
            all.add(str(r, "fullname"));
            if (!jobNo.equals(str(r, "jobNo"))) others.add(str(r, "fullname"));
        }
        JsonObject nvr = st.get("rNvrIfo", dev);
        if (nvr != null && !status.isEmpty()) {
            nvr.addProperty("loginStatus", all.isEmpty() ? "0" : "1");
            nvr.addProperty("onlineNames", String.join(",", all));
            st.put("rNvrIfo", nvr, true);
        }
        if (!status.isEmpty()) return ack(false, "操作成功", null, null);
        return json(obj("result", others.size(), "success", true, "message", String.join(",", others), "msg", ""));
    }

    private static JsonObject withRead(Store st, JsonObject r, String account) {
        JsonObject c = r.deepCopy();
        c.addProperty("ifRead", st.get("messageRead", str(r, "id") + "|" + account) != null ? "T" : "F");
        return c;
    }

    static List<JsonObject> received(Api api, Store st, String account) {
        String jobNo = str(api.user(account), "jobNo");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : st.all("messageSend"))
            if (java.util.Arrays.asList(str(r, "userJobNo").replace("'", "").split("\\s*,\\s*")).contains(jobNo)) l.add(withRead(st, r, account));
        return l;
    }

    private static Resp messages(Api api, Store st, Req q, boolean in) {
        String jobNo = str(api.user(q.account), "jobNo");
        List<JsonObject> l = in ? received(api, st, q.account) : new ArrayList<>();
        if (!in) for (JsonObject r : st.all("messageSend")) if (jobNo.equals(str(r, "senderJobNo"))) l.add(r);
        java.util.Collections.reverse(l);
        return api.rows(l, q, false, null, "", false);
    }

    private static JsonArray depts(Store st) {
        JsonArray a = new JsonArray();
        for (JsonObject d : st.all("sysOrg")) {
            JsonObject c = d.deepCopy();
            c.addProperty("deptCode", str(d, "orgCode"));
            c.addProperty("deptName", str(d, "orgName"));
            c.addProperty("text", str(d, "orgName"));
            a.add(c);
        }
        return a;
    }

    /** People as SummaryStaff/SysUser rows (fullname, account, jobNo/jobno, dept...), filtered by name/dept. */
    private static Resp staffList(Api api, Store st, Req q, boolean object) {
        List<JsonObject> l = new ArrayList<>();
        String name = q.get("fullname", "userName", "name"), dept = q.get("orgCode", "deptCode");
        for (JsonObject u : st.all("sysUser")) {
            if (name != null && !str(u, "fullname").contains(name)) continue;
            if (dept != null && !dept.equals(str(u, "deptCode")) && st.get("sysOrg", dept) != null && !"0".equals(str(st.get("sysOrg", dept), "pid"))) continue;
            JsonObject c = u.deepCopy();
            c.addProperty("jobno", str(u, "jobNo"));
            c.addProperty("staffName", str(u, "fullname"));
            c.addProperty("userName", str(u, "fullname"));
            c.addProperty("userAccount", str(u, "account"));
            c.addProperty("name", str(u, "fullname"));
            l.add(c);
        }
        if (!object) {
            JsonArray a = new JsonArray();
            l.forEach(x -> a.add(api.clean(x, "SummaryStaff")));
            return json(a);
        }
        q.p.remove("orgCode");
        return api.rows(l, q, false, "SummaryStaff", "BaseOriginal<SummaryStaff>", false);
    }

    /** Departments and (unless ifContainStaff=F/0) their people as flat ZTree nodes. */
    private static JsonArray orgTree(Store st, Req q) {
        JsonArray a = new JsonArray();
        for (JsonObject d : st.all("sysOrg")) a.add(node(str(d, "id"), str(d, "pid"), str(d, "orgName"), obj("type", "org", "orgCode", str(d, "orgCode"))));
        String staff = q.get("ifContainStaff");
        if (!"F".equals(staff) && !"0".equals(staff) && !"false".equals(staff))
            for (JsonObject u : st.all("sysUser"))
                a.add(node(str(u, "jobNo"), str(u, "deptCode"), str(u, "fullname"), obj("type", "user", "account", str(u, "account"),
                        "fullname", str(u, "fullname"), "jobNo", str(u, "jobNo"), "extParam", str(u, "account"), "customAttrs", str(u, "account"))));
        return a;
    }

    // ------------------------------------------------------------ trees and dictionaries

    static JsonObject node(String id, String pid, String name, JsonObject extra) {
        JsonObject n = obj("id", id, "pid", pid.isEmpty() ? "0" : pid, "name", name, "text", name, "recordCode", id, "recordText", name,
                "ID", id, "TEXT", name, "typeName", name, "nodePath", id + ".", "customAttrs", id, "dataStatus", "publish",
                "isParent", false, "checked", false, "open", true, "level", 0);
        if (extra != null) for (Map.Entry<String, JsonElement> e : extra.entrySet()) n.add(e.getKey(), e.getValue());
        return n;
    }

    /** Tree/dictionary reads: collection "tree:<dictFlg|dictFlag|catKey|...>" (or "tree:<segment>"), flat nodes linked by pid. */
    static Resp tree(Api api, Store st, Req q, String seg, String ctlCol, boolean array, String elem) {
        String key = q.get("dictFlg", "dictFlag", "catKey", "arrDict");
        if (q.get("pcode") != null || seg.equals("getDistrict")) key = "district";
        if (key == null) key = switch (seg) {
            case "getHolyKindForMobile" -> "hrHolyKindCode";
            case "getMobileRAttendType" -> "attendType";
            case "getFirstMenu", "getSecondMenu", "getMyTreeNodeDateSecond" -> "topicKindDataWJ";
            case "getDataStatusData" -> "flow_form_dataStatus";
            case "getInvoiceTypeData" -> "InvocieType";
            case "getAppMaterialKindTree" -> "getMaterialKindTree";
            case "getDictTipInfo" -> "recommendedDistributionMode"; // 3046's 分配方式 tip: its mode's textField1, answered as message
            case "queryWorkType" -> "projectTrade"; // the recruitment lists' 工种 tabs: the trades its posts pick (WorkTypeMultiCallBackDialogFragment)
            default -> seg;
        };
        List<JsonObject> all = st.all("tree:" + key);
        if (key.equals("getMaterialKindTree") && "true".equals(q.get("ifContainProduct"))) { // the kinds' goods under them (退货入库's 物料), as 613's goods list
            if ("false".equals(q.get("ifContainKind"))) all.clear();
            for (JsonObject p : api.filter(st.all("rProductsListMain"), q))
                all.add(obj("id", str(p, "id"), "pid", str(p, "materialKindCode"), "name", str(p, "productName"), "customAttrs", first(p, "materialCode", "productCode"),
                        "flag", str(p, "materialSelfCode"), "extParam", str(p, "mtype"), "extParam2", str(p, "munit"), "extParam4", str(p, "salePrice")));
        }
        if (all.isEmpty()) { // a tree over records the app saved in this controller (project stages, resources...)
            all = new ArrayList<>();
            for (JsonObject r : api.filter(st.all(ctlCol), q)) {
                JsonObject c = r.deepCopy();
                c.addProperty("pid", first(r, "pid", "parentId", "parentid", "parentCode"));
                c.addProperty("name", first(r, "name", "nodeName", "stageName", "resourceName", "materialName", "title", "text"));
                all.add(c);
            }
        }
        String pid = q.get("pcode", "pid", "parentId"), real = q.get("realCode");
        if (seg.equals("getFirstMenu")) pid = "0"; // the forum's first level; getSecondMenu gives one's children (pid)
        if (real != null) all.removeIf(r -> r.has("realCode") && !real.equals(str(r, "realCode"))); // a certificate's kinds (费用申请's 费用类别)
        String kind = q.get("kindCode");
        if (kind != null && !kind.isEmpty()) all.removeIf(r -> r.has("kindCode") && !kind.endsWith(str(r, "kindCode"))); // a knowledge root's kinds (65's QYGG, 3037's QYXX)
        String rc = q.get("recordCode"); // one kind and what lies under it (the order form's 合同说明 reads its kind's len)
        List<JsonObject> nodes = new ArrayList<>(all);
        if (rc != null && nodes.stream().anyMatch(r -> rc.equals(str(r, "id")))) all.removeIf(r -> !under(nodes, r, rc));
        JsonArray a = new JsonArray();
        for (JsonObject r : all) {
            if (pid != null && !pid.equals(str(r, "pid"))) continue;
            boolean parent = all.stream().anyMatch(x -> str(r, "id").equals(str(x, "pid")));
            JsonObject n = node(str(r, "id"), str(r, "pid"), str(r, "name"), r);
            n.addProperty("isParent", parent);
            a.add(api.clean(n, elem));
        }
        if (array) return json(a);
        JsonObject o = listEnv(a);
        o.addProperty("rootId", key.equals("district") ? "100" : "0"); // the app roots districts at 中国 "100"
        for (JsonElement e : a) if (rc != null && rc.equals(str(e.getAsJsonObject(), "id"))) o.add("data", e); // the entry of that code (an agreement's textField1)
        if (seg.equals("getDictTipInfo") && o.has("data")) o.addProperty("message", str(o.getAsJsonObject("data"), "textField1"));
        return json(o);
    }

    /** Whether a node is the one of that id or lies under it (by pid). */
    private static boolean under(List<JsonObject> all, JsonObject r, String id) {
        for (int depth = 0; r != null && depth < 50; depth++) {
            if (id.equals(str(r, "id"))) return true;
            String p = str(r, "pid");
            r = all.stream().filter(x -> p.equals(str(x, "id"))).findFirst().orElse(null);
        }
        return false;
    }

    private static String first(JsonObject r, String... keys) {
        for (String k : keys) if (!str(r, k).isEmpty()) return str(r, k);
        return "";
    }

    // ------------------------------------------------------------ menus

    private static JsonObject menuItem(Store st, String code) {
        JsonObject m = st.get("menu", code);
        return m == null ? null : m.deepCopy();
    }

    private static JsonArray items(Store st, JsonArray codes) {
        JsonArray a = new JsonArray();
        for (JsonElement c : codes) { JsonObject m = menuItem(st, c.getAsString()); if (m != null) a.add(m); }
        return a;
    }

    /**
     * getFirstElements: groups {name, children:[GuideMenu]}; type=all gives every group, alias=X the groups listed for X.
     * Each menu's remark tells whether it is one of the user's common menus (T) or not (F), as the workbench reads it.
     */
    static Resp firstElements(Store st, Req q) {
        String sel = q.get("alias");
        if (sel == null) sel = "all";
        JsonArray rows = new JsonArray(), common = commonCodes(st, q.account);
        for (JsonObject g : st.all("menuGroup")) {
            boolean hit = false;
            for (JsonElement a : g.getAsJsonArray("aliases")) hit |= a.getAsString().equals(sel);
            if (!hit) continue;
            JsonArray children = items(st, g.getAsJsonArray("codes"));
            for (JsonElement c : children) c.getAsJsonObject().addProperty("remark", common.contains(c.getAsJsonObject().get("resId")) ? "T" : "F");
            rows.add(obj("name", str(g, "name"), "resName", str(g, "name"), "resId", str(g, "resId"), "children", children));
        }
        return json(listEnv(rows));
    }

    /** The user's common menu codes; the first call for a user gives the seeded defaults. */
    private static JsonArray commonCodes(Store st, String account) {
        if (st.get("commonMenuInit", account) == null) {
            st.put("commonMenuInit", obj("id", account), true);
            for (JsonObject d : st.all("commonMenuDefault"))
                st.put("commonMenu", obj("id", account + "_" + str(d, "resId"), "account", account, "resId", str(d, "resId")), true);
        }
        JsonArray a = new JsonArray();
        for (JsonObject c : st.all("commonMenu")) if (account.equals(str(c, "account"))) a.add(str(c, "resId"));
        return a;
    }

    // ------------------------------------------------------------ files

    /** Multipart upload: each file (part fileBlob, secret_passwords or any) is stored at upload/<yyyyMMdd>/<id>/<name>. */
    static Resp upload(Api api, Store st, Req q, String col) {
        if (q.files.isEmpty()) return json(Api.err("没有上传文件"));
        List<String> paths = new ArrayList<>();
        for (Part f : q.files) {
            String id = st.newId();
            String name = f.fileName().replace('\\', '/');
            name = name.substring(name.lastIndexOf('/') + 1);
            if (name.isEmpty()) name = "file";
            String path = "upload/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + id + "/" + name;
            st.putFile(path, f.data());
            JsonObject rec = api.recordFrom(q);
            rec.addProperty("id", id);
            rec.addProperty("filePath", path);
            rec.addProperty("fileName", name);
            rec.addProperty("field", f.field());
            rec.addProperty("fileSize", f.data().length);
            st.put(col, api.stamp(rec, q), true);
            JsonObject msg = q.get("messageId") == null ? null : st.get("messageSend", q.get("messageId"));
            if (msg != null) { msg.addProperty("fileName", name); msg.addProperty("filePath", path); msg.addProperty("androidPath", path); st.put("messageSend", msg, true); }
            paths.add(path);
            // a file for a record's field (curtabName table, curid, fieldName): the record of that table's collection gets the path
            String table = q.get("curtabName") == null ? "" : q.get("curtabName").replaceFirst("^.*\\.", "").replace("_", "");
            for (String c : st.names()) {
                JsonObject target = c.equalsIgnoreCase(table) && q.get("fieldName") != null ? st.get(c, q.get("curid")) : null;
                if (target != null) { target.addProperty(q.get("fieldName"), path); st.put(c, target, true); }
            }
            // the avatar (sys_user, the user's id, no field: UserPhotoFragment) is the user's picture, which login and the profile read
            JsonObject user = "sys_user".equals(q.get("curtabName")) && q.get("fieldName") == null ? st.get("sysUser", q.get("curid")) : null;
            if (user != null) { user.addProperty("picture", path); st.put("sysUser", user, true); }
        }
        JsonObject o = obj("result", "1", "success", true, "message", String.join(",", paths), "msg", "上传成功", "cause", paths.get(0), "filePath", paths.get(0));
        return json(o);
    }
}
