// Stand-in routes of the customers-crm part: complaints that project members register (rProjectJoiner/mobile/*RComplainFault)
// are the customer complaints (collection rComplainFault) that complaint handling lists, not records of rProjectJoiner.
// A customer saved on the directory's form (42), which sends no status and which no screen publishes, is a published customer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class CustomersCrmRoutes {
    static void register(Api api, Map<String, Function<Req, Resp>> m, Store st) {
        String col = "rComplainFault";
        // the registering member is the complaint's customer (customerId, a job number): its name is kept too, as 45's query asks by customerName
        m.put("mobile/saveRComplainFault", q -> {
            JsonObject u = Accounts.userByJobNo(st, q.get("customerId"));
            if (q.get("customerName") == null && u != null) q.p.put("customerName", Api.str(u, "fullname"));
            // the server keeps who reported it (reportName, the same member) and the day it was registered (regTime, yyyy-MM-dd as the form shows it)
            if (q.get("reportName") == null && u != null) q.p.put("reportName", Api.str(u, "fullname"));
            if (q.get("regTime") == null && st.get(col, q.get("id")) == null) q.p.put("regTime", java.time.LocalDate.now().toString());
            return api.save(q, col, false, "Base");
        });
        // 3028's 合同 (preselected, and its picker): the stored contracts (rContractListMain) whose other party (partId) is the sent job number;
        // an order (no contractName) by its code
        m.put("mobile/queryContractListByJobNo", q -> {
            String jobNo = q.p.remove("partId");
            List<JsonObject> rows = api.filter(st.all("rContractListMain"), q);
            rows.removeIf(c -> jobNo == null || !jobNo.equals(Api.str(c, "partId")));
            rows.replaceAll(ProjectsRecordsRoutes::named);
            return api.rows(rows, q, false, "rContractListMain", "rContractListMainOriginal", false);
        });
        m.put("mobile/getRComplainFaultList", q -> api.list(q, col, false, "rComplainFault", "BaseOriginal<rComplainFault>", false));
        // a sent complaint waits for handling: complaint handling lists it under undeal and adds deals to it
        m.put("mobile/runRComplainFault", q -> {
            q.p.put("dataStatus", "undeal");
            return api.status(q, col, "runRComplainFault", false);
        });
        m.put("mobile/delRComplainFaultById", q -> api.delete(q, col, false));
        // 45's deal (问题处理) shows when it was submitted (提交时间): submitting a deal keeps the time of it; a submitted deal and its
        // problem are in hand (dealing), or dealt with (dealed) when its 是否结束 is ticked; its form offers 撤回 on it while its problem is
        // in hand, and 撤回 (selfBack) makes it a draft again
        m.put("rComplainFaultDealSub/dealSubSubmit", q -> {
            q.p.put("submitTime", Bpm.now());
            JsonObject deal = st.get("rComplainFaultDealSub", q.get("id")), problem = st.get(col, Api.str(deal, "complainFaultId"));
            q.p.put("dataStatus", "T".equals(Api.str(deal, "ifEnd")) ? "dealed" : "dealing");
            if (problem != null) { problem.addProperty("dataStatus", q.get("dataStatus")); st.put(col, problem, true); }
            return api.status(q, "rComplainFaultDealSub", "dealSubSubmit", false);
        });
        m.put("rComplainFaultDealSub/selfBack", q -> {
            q.p.put("dataStatus", "new");
            return api.status(q, "rComplainFaultDealSub", "selfBack", false);
        });
        // 2010 用户问题反馈: a submitted problem is submit (its detail locks it and its list reads 已提交); the detail reads
        // the status by its name (dataStatusName), as the list names it
        m.put("wjuserproblemsummary/submit1", q -> api.runAs(q, "wjuserproblemsummary", "submit"));
        m.put("wjuserproblemsummary/appGetList", q -> {
            Map<String, String> names = Map.of("new", "草稿", "submit", "已提交", "replay", "已回复", "abort", "终止");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : api.filter(st.all("wjuserproblemsummary"), q)) {
                JsonObject x = r.deepCopy();
                x.addProperty("dataStatusName", names.getOrDefault(Api.str(r, "dataStatus"), ""));
                rows.add(x);
            }
            return api.rows(rows, q, false, null, "CustomerProblemBackOriginal", false);
        });
        m.put("rCustomerMain/save_andriod", q -> {
            q.p.putIfAbsent("dataStatus", "publish");
            return api.save(q, "rCustomerMain", false, "SuccessMessage");
        });
        // The 客户 pickers (wlType customer: 153's 客户, 48's 统计 客户, a sales contract's 甲方) list the enterprises the back office keeps
        // and the customers saved on 42/50's forms (rCustomerMain), so the one picked is the customer its 账单 (partId) and contacts name.
        m.put("enterpriseList/getListAll", q -> {
            List<JsonObject> all = new ArrayList<>(st.all("enterpriseList"));
            for (JsonObject c : st.all("rCustomerMain"))
                all.add(Specials.obj("id", Api.str(c, "id"), "enterpriseName", Api.str(c, "customerName"), "contactName", Api.str(c, "contactManNames"),
                        "linkPhone", Api.str(c, "contactNum"), "linkmanEmail", Api.str(c, "linkmanEmail"), "regionCode", Api.str(c, "districtCode"),
                        "regionName", Api.str(c, "districtDesc"), "wlType", "customer", "memberCode", Api.str(c, "memberCode")));
            return api.rows(api.filter(all, q), q, false, "EnterpriseList", "BaseOriginal<EnterpriseList>", false);
        });
        // 115 需求与商机: a need saved with 新增客户 (isNew=true) makes its customer under the customerId the form made, of the property
        // it sends (disposition, the prospects 50 lists), from the need's own rows; a customer already stored is left as it is.
        m.put("rCustomerNeedListMain/save_andriod_v290", q -> {
            String id = q.get("customerId");
            if ("true".equals(q.get("isNew")) && id != null && st.get("rCustomerMain", id) == null) {
                JsonObject c = Specials.obj("id", id, "dataStatus", "publish", "customerPropertyName", "formal".equals(q.get("customerPropertyCode")) ? "正式客户" : "意向客户");
                String[][] from = {{"customerName", "customerName"}, {"customerPropertyCode", "customerPropertyCode"}, {"customerTypeCode", "customerTypeCode"},
                        {"customerTypeName", "customerTypeName"}, {"customerKindCode", "customerKindCode"}, {"districtCode", "districtCode"},
                        {"districtDesc", "belongDistrict"}, {"contactManNames", "nearCustomerName"}, {"contactNum", "nearCustomerPhone"},
                        {"customerStatus", "customerStatus"}, {"customerStatusName", "customerStatusText"}, {"customerSource", "customerInfoFrom"},
                        {"customerSourceName", "customerInfoFromText"}, {"chargeManIds", "salesId"}, {"chargeManNames", "salesName"},
                        {"birthDate", "birthDate"}, {"weChatCode", "weChatCode"}};
                for (String[] f : from) if (q.get(f[1]) != null) c.addProperty(f[0], q.get(f[1]));
                st.put("rCustomerMain", api.stamp(c, q), true);
            }
            return api.save(q, "rCustomerNeedListMain", false, "SuccessMessage");
        });
        // 转为正式客户 on a contact (isUpdate=true): the contact's need and its customer become formal, so the customer leaves 50's
        // prospects for 42's directory and the need's contacts no longer offer the conversion.
        m.put("rCustomerContactSub/save_andriod", q -> {
            JsonObject need = "true".equals(q.get("isUpdate")) ? st.get("rCustomerNeedListMain", String.valueOf(q.get("customerNeedId"))) : null;
            if (need != null) {
                st.put("rCustomerNeedListMain", Specials.obj("id", Api.str(need, "id"), "customerPropertyCode", "formal"), true);
                if (st.get("rCustomerMain", Api.str(need, "customerId")) != null)
                    st.put("rCustomerMain", Specials.obj("id", Api.str(need, "customerId"), "customerPropertyCode", "formal", "customerPropertyName", "正式客户"), true);
            }
            // the forms send the 联系方式 (contactMode, of customerContactMode) and 客户拜访 the 客户状态 (customerStatus, of customerStatus)
            // as their codes only; the contacts' lists and detail show their names
            Api.nameOf(st, q, "customerContactMode", "contactMode", "contactModeText");
            Api.nameOf(st, q, "customerStatus", "customerStatus", "customerStatusText");
            Resp saved = api.save(q, "rCustomerContactSub", false, "SuccessMessage");
            // the need keeps its latest contact (47/115's 最近联系日期, 最近联系人, 最近联系内容)
            JsonObject n = st.get("rCustomerNeedListMain", String.valueOf(q.get("customerNeedId")));
            for (JsonObject c : n == null ? new ArrayList<JsonObject>() : st.all("rCustomerContactSub"))
                if (Api.str(n, "id").equals(Api.str(c, "customerNeedId")) && when(c).compareTo(Api.str(n, "nearContactDate")) >= 0)
                    st.put("rCustomerNeedListMain", n = Specials.obj("id", Api.str(n, "id"), "nearContactDate", when(c).substring(0, 10),
                            "nearContactName", Api.str(c, "regStaffName"), "nearCommDesc", Api.str(c, "commDesc")), true);
            return saved;
        });
        // 48 客户联系: the contacts (rCustomerContactSub/save_andriod) made between the sent dates, by the picked staff
        // (appManId) and department (deptId), counted per customer need (摘要: times and the latest contact of each need
        // contacted, its header the contacts per month and the needs per customer status) or per the grouping keys the
        // statistics list sends (联系方式统计: CONTACT_MODE, CONTACT_TIME, CUSTOMER_NEED_ID, DEPT_CODE, SALES_ID, countnum).
        m.put("rCustomerNeedListMain/appGetCountSum", q -> {
            Map<String, JsonObject> needs = new java.util.LinkedHashMap<>();
            for (JsonObject n : st.all("rCustomerNeedListMain"))
                if (sent(q, "customerId", Api.str(n, "customerId")) && sent(q, "customerStatus", Api.str(n, "customerStatus"))) needs.put(Api.str(n, "id"), n);
            Map<String, JsonObject> rows = new java.util.LinkedHashMap<>();
            java.util.TreeMap<String, Integer> months = new java.util.TreeMap<>();
            for (JsonObject c : contacts(st, q, q.get("beginDate"), q.get("endDate"))) {
                JsonObject n = needs.get(Api.str(c, "customerNeedId"));
                if (n == null) continue;
                months.merge(when(c).substring(0, 7), 1, Integer::sum);
                JsonObject r = rows.computeIfAbsent(Api.str(n, "id"), k -> { JsonObject x = n.deepCopy(); x.addProperty("times", "0"); x.addProperty("nearContactDate", ""); return x; }); // the latest within the dates, not the need's kept one
                r.addProperty("times", String.valueOf(Integer.parseInt(Api.str(r, "times")) + 1));
                if (when(c).compareTo(Api.str(r, "nearContactDate")) >= 0) {
                    r.addProperty("nearContactDate", when(c).substring(0, 10));
                    r.addProperty("nearContactName", Api.str(c, "regStaffName"));
                }
            }
            Map<String, Integer> stages = new java.util.LinkedHashMap<>();
            for (JsonObject r : rows.values()) stages.merge(Api.str(r, "customerStatusText").isEmpty() ? Api.str(r, "customerStatus") : Api.str(r, "customerStatusText"), 1, Integer::sum);
            JsonObject o = Store.GSON.fromJson(new String(api.rows(new ArrayList<>(rows.values()), q, false, null, "CustomerNeedOriginal", false).body(), java.nio.charset.StandardCharsets.UTF_8), JsonObject.class);
            o.add("timeRows", pairs(months));
            o.add("statusRows", pairs(stages));
            return Api.json(o);
        });
        // 115 需求与商机 asks (isCountSum) for its list's header too: the listed needs per month of their 发现日期 (findDate, else the
        // day they were registered), newest first, and per customer status
        m.put("rCustomerNeedListMain/getList_andriod", q -> {
            Resp list = api.list(q, "rCustomerNeedListMain", false, null, "CustomerNeedOriginal", false);
            if (!"true".equals(q.get("isCountSum"))) return list;
            java.util.TreeMap<String, Integer> months = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
            Map<String, Integer> stages = new java.util.LinkedHashMap<>();
            for (JsonObject n : api.filter(st.all("rCustomerNeedListMain"), q)) {
                String d = Api.str(n, "findDate").isEmpty() ? Api.str(n, "regDate") : Api.str(n, "findDate");
                if (d.length() >= 7) months.merge(d.substring(0, 7), 1, Integer::sum);
                stages.merge(Api.str(n, "customerStatusText").isEmpty() ? Api.str(n, "customerStatus") : Api.str(n, "customerStatusText"), 1, Integer::sum);
            }
            JsonObject o = Store.GSON.fromJson(new String(list.body(), java.nio.charset.StandardCharsets.UTF_8), JsonObject.class);
            o.add("timeRows", pairs(months));
            o.add("statusRows", pairs(stages));
            return Api.json(o);
        });
        m.put("rCustomerContactSub/appGetSumList", q -> {
            String[][] keys = {{"CONTACT_MODE", "contactMode"}, {"CONTACT_TIME", "contactTime"}, {"CUSTOMER_NEED_ID", "customerNeedId"}, {"DEPT_CODE", "deptCode"}, {"SALES_ID", "salesId"}};
            Map<String, JsonObject> rows = new java.util.LinkedHashMap<>();
            for (JsonObject c : contacts(st, q, q.get("beginappDate"), q.get("endappDate"))) {
                StringBuilder g = new StringBuilder();
                for (String[] k : keys) if (q.get(k[0]) != null && !q.get(k[0]).isEmpty()) g.append(k[1].equals("contactTime") ? when(c).substring(0, 7) : Api.str(c, k[1])).append('|');
                JsonObject r = rows.computeIfAbsent(g.toString(), k -> { JsonObject x = c.deepCopy(); x.addProperty("countnum", 0); return x; });
                r.addProperty("countnum", r.get("countnum").getAsLong() + 1);
            }
            return api.rows(new ArrayList<>(rows.values()), q, false, null, "BaseOriginal<rCustomerContactSub>", false);
        });
        // The customer queries' classification tree: status, source and industry (the seeded dictionaries) under their
        // roots; a node's type names its root and its customAttrs carry the code the list filters by.
        m.put("TreeNodeData/getCustomerLeftTree", q -> {
            JsonArray a = new JsonArray();
            String[][] roots = {{"root01", "客户状态", "customerStatus"}, {"root02", "客户来源", "customerInfoFrom"}, {"root03", "所在行业", "customerKindCode"}};
            for (String[] r : roots) {
                a.add(Specials.node(r[0], "0", r[1], Specials.obj("isParent", true)));
                for (JsonObject d : st.all("tree:" + r[2]))
                    a.add(Specials.node(r[0] + Api.str(d, "id"), r[0], Api.str(d, "name"), Specials.obj("type", r[0], "customAttrs", Api.str(d, "id"))));
            }
            return Api.json(Specials.rooted(Specials.listEnv(a)));
        });
    }

    /** The contacts made from..to (contactTime, else regDate), by the staff sent as appManId and in a department sent as deptId or one under it,
     *  each with its maker's department (deptCode, deptName) and its customer need's customer and salesman. */
    private static List<JsonObject> contacts(Store st, Req q, String from, String to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.all("rCustomerContactSub")) {
            String d = when(c);
            if (d.length() < 10 || from != null && !from.isEmpty() && d.substring(0, 10).compareTo(from) < 0 || to != null && !to.isEmpty() && d.substring(0, 10).compareTo(to) > 0) continue;
            JsonObject x = c.deepCopy(), u = Accounts.userByJobNo(st, Api.str(c, "regStaffId"));
            x.addProperty("deptCode", Api.str(u, "deptCode"));
            x.addProperty("deptName", Api.str(u, "deptName"));
            JsonObject n = st.all("rCustomerNeedListMain").stream().filter(r -> Api.str(r, "id").equals(Api.str(c, "customerNeedId"))).findFirst().orElse(null);
            for (String k : new String[]{"customerName", "customerId", "salesId", "salesName"}) if (Api.str(x, k).isEmpty() && n != null) x.addProperty(k, Api.str(n, k));
            if (sent(q, "appManId", Api.str(c, "regStaffId")) && (q.get("deptId") == null || java.util.Arrays.stream(q.get("deptId").split(",")).anyMatch(o -> o.isEmpty() || AgriFarmMonitoringRoutes.inOrg(st, Api.str(x, "deptCode"), o)))) out.add(x);
        }
        return out;
    }

    /** Whether a record's value is one of the comma-separated values sent under key, or nothing was sent. */
    private static boolean sent(Req q, String key, String value) {
        String v = q.get(key);
        return v == null || v.isEmpty() || java.util.Arrays.asList(v.split(",")).contains(value);
    }

    private static String when(JsonObject c) {
        return Api.str(c, "contactTime").isEmpty() ? Api.str(c, "regDate") : Api.str(c, "contactTime");
    }

    private static JsonArray pairs(Map<String, Integer> counts) {
        JsonArray a = new JsonArray();
        counts.forEach((k, v) -> a.add(Specials.obj("name", k, "value", String.valueOf(v))));
        return a;
    }
}
