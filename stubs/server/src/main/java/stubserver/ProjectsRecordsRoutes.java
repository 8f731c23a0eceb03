// Stand-in for the app's backend: the special handlers of the projects-records screens.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import static stubserver.Api.str;

final class ProjectsRecordsRoutes {
    private ProjectsRecordsRoutes() { }

    static void register(Api api, Map<String, Function<Req, Resp>> m, Store st) {
        // A site sign-in is dated by the server: the sign-in lists show its date and clock time, and the signer's name.
        m.put("attendanceCheckProject/save_andriod", q -> {
            Date now = new Date();
            q.p.putIfAbsent("date", new SimpleDateFormat("yyyy-MM-dd").format(now));
            q.p.putIfAbsent("checkTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
            q.p.putIfAbsent("name", str(api.user(q.account), "fullname"));
            Resp saved = api.save(q, "attendanceCheckProject", false, "Success");
            JsonObject o = JsonParser.parseString(new String(saved.body(), StandardCharsets.UTF_8)).getAsJsonObject();
            o.addProperty("success", 1); // the app reads this reply's "success" as a number
            return Resp.json(o.toString());
        });
        // Site attendance summary by day: one row per date, project and person, from the site sign-ins.
        m.put("rSignInDataProject/getList", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (List<JsonObject> day : signIns(st, q, q.get("beginrecordDate"), q.get("endrecordDate")).values()) {
                JsonObject first = day.get(0), o = new JsonObject();
                o.addProperty("staffName", str(first, "name"));
                o.addProperty("projectName", str(first, "projectName"));
                o.addProperty("recordDate", str(first, "date"));
                o.addProperty("weekDay", "日一二三四五六".charAt(LocalDate.parse(str(first, "date")).getDayOfWeek().getValue() % 7) + "");
                for (JsonObject r : day) {
                    String in = "in".equals(str(r, "checkType")) ? "psignIn" : "psignOut";
                    // the first sign-in and the last sign-out of the day count
                    if (!o.has(in + "Time") || in.equals("psignOut")) {
                        o.addProperty(in + "Time", str(r, "checkTime"));
                        o.addProperty(in + "Place", str(r, "location"));
                    }
                }
                rows.add(o);
            }
            rows.sort(Comparator.comparing((JsonObject r) -> str(r, "recordDate")).reversed());
            return api.rows(rows, q, false, null, "", false);
        });
        // Site attendance by person: one row per person and project, counting the days signed.
        m.put("rSignInDataProject/getProjectAttendGather", q -> {
            Map<String, JsonObject> by = new LinkedHashMap<>();
            for (List<JsonObject> day : signIns(st, q, q.get("begindate"), q.get("enddate")).values()) {
                JsonObject first = day.get(0);
                JsonObject o = by.computeIfAbsent(str(first, "projectId") + "|" + str(first, "regStaffId"), k -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("staffId", str(first, "regStaffId"));
                    n.addProperty("staffName", str(first, "name"));
                    n.addProperty("projectId", str(first, "projectId"));
                    n.addProperty("projectName", str(first, "projectName"));
                    n.addProperty("attendCard", 0);
                    return n;
                });
                o.addProperty("attendCard", o.get("attendCard").getAsInt() + 1);
            }
            return api.rows(new ArrayList<>(by.values()), q, false, null, "", false);
        });
        // 91's stages carry what their logs (projectStageLog, planId) registered: 开工 the actSTime, 完工 the actETime and ifECommit
        // T; its 进展 / 项目日志 and 阶段附件资料 counts (ext1, ext2) are its logs (projectStageEvents, stageCode) and files (stageId);
        // its 进行中 / 已完成 tabs ask by ifECommit F / T (the app sends the key as "ifECommit ").
        m.put("ddProjectStageDefDate/appGetList", q -> {
            String tab = q.p.containsKey("ifECommit ") ? q.p.remove("ifECommit ") : q.p.remove("ifECommit");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : api.filter(st.all("ddProjectStageDefDate"), q)) {
                JsonObject c = s.deepCopy();
                c.addProperty("ext1", String.valueOf(st.all("projectStageEvents").stream().filter(e -> str(e, "stageCode").equals(str(s, "id"))).count()));
                c.addProperty("ext2", String.valueOf(st.all("ddProjectSdefpropData").stream().filter(f -> str(f, "stageId").equals(str(s, "id"))).count()));
                for (JsonObject log : st.all("projectStageLog")) {
                    if (!str(log, "planId").equals(str(s, "id"))) continue;
                    if (!str(log, "actSTime").isEmpty()) c.addProperty("actSTime", str(log, "actSTime"));
                    if (!str(log, "actETime").isEmpty()) { c.addProperty("actETime", str(log, "actETime")); c.addProperty("ifECommit", "T"); }
                }
                if (tab == null || tab.isEmpty() || tab.equals("T".equals(str(c, "ifECommit")) ? "T" : "F")) rows.add(c);
            }
            return api.rows(rows, q, false, null, "ProjectProgressOriginal", false);
        });
        // Project query: each project with its stages under way (from its stage rows and their logs) and the days left to its required date.
        m.put("rProjectListMain/getProjectWithStageStatus", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : api.filter(st.all("rProjectListMain"), q)) {
                JsonObject c = p.deepCopy();
                List<String> current = new ArrayList<>();
                int started = 0, finished = 0, all = 0;
                for (JsonObject s : st.all("ddProjectStageDefDate")) {
                    if (!str(s, "projectId").equals(str(p, "id"))) continue;
                    String begin = str(s, "actSTime"), end = "T".equals(str(s, "ifECommit")) ? "T" : str(s, "actETime");
                    for (JsonObject log : st.all("projectStageLog")) {
                        if (!str(log, "planId").equals(str(s, "id"))) continue;
                        if (!str(log, "actSTime").isEmpty()) begin = str(log, "actSTime");
                        if (!str(log, "actETime").isEmpty()) end = str(log, "actETime");
                    }
                    all++;
                    if (!begin.isEmpty()) started++;
                    if (!end.isEmpty()) finished++;
                    else if (!begin.isEmpty()) current.add(str(s, "stageName"));
                }
                c.addProperty("stages", !current.isEmpty() ? String.join("、", current) : all > 0 && finished == all ? "已完工" : started == 0 ? "未开工" : "");
                String due = str(p, "requireDate");
                if (due.matches("\\d{4}-\\d\\d-\\d\\d.*"))
                    c.addProperty("projectLeaveDays", String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(due.substring(0, 10)))));
                rows.add(c);
            }
            return api.rows(rows, q, false, "ProjectCollectContent", "", false);
        });
        // The dashboard's libraries (142): isOverTime keeps the projects whose required date (requireDate) has passed, isMy
        // those the user manages (pmId, the picked person's job number) or is a principal of (principalCodes, job numbers);
        // signYear (年项目库) keeps the projects signed that year (projectSignDate).
        m.put("rProjectListMain/appGetNewList", q -> {
            boolean over = "true".equals(q.p.remove("isOverTime")), my = "true".equals(q.p.remove("isMy"));
            String year = q.p.remove("signYear");
            JsonObject u = api.user(q.account);
            List<JsonObject> l = api.filter(st.all("rProjectListMain"), q);
            if (over) l.removeIf(r -> !str(r, "requireDate").matches("\\d{4}-\\d\\d-\\d\\d.*") || !LocalDate.parse(str(r, "requireDate").substring(0, 10)).isBefore(LocalDate.now()));
            if (my) l.removeIf(r -> !str(r, "pmId").equals(str(u, "jobNo")) && !Arrays.asList(str(r, "principalCodes").split("\\s*,\\s*")).contains(str(u, "jobNo")));
            if (year != null && !year.isEmpty()) l.removeIf(r -> !str(r, "projectSignDate").startsWith(year));
            return api.rows(l, q, false, null, "ProjectCollectOriginal", false);
        });
        // 126's potential projects: its query's 项目名称, 甲方 and 项目类型 are matched as in every list, and a project that stores
        // none of the asked field is left out, as it matches nothing asked.
        // Their 联系日期 range (126 beginContactTime, the reserve ledger beginprojectSignDate) bounds the day a stored project was registered.
        // 142's 潜在项目库 query sends its 状态 (of storeProjectStatus) as dataStatus: the projectStatus its rows show.
        m.put("rProjectStore/appGetList", q -> {
            if (q.p.containsKey("dataStatus")) q.p.put("projectStatus", q.p.remove("dataStatus"));
            for (String k : new String[]{"ContactTime", "projectSignDate"})
                for (String side : new String[]{"begin", "end"}) if (q.p.containsKey(side + k)) q.p.put(side + "regDate", q.p.remove(side + k));
            List<JsonObject> l = api.filter(st.all("rProjectStore"), q);
            for (String k : new String[]{"projectName", "partaName", "projectKindCode"}) if (q.get(k) != null) l.removeIf(r -> !r.has(k));
            return api.rows(l, q, false, "RProjectStore", "BaseOriginal<RProjectStore>", false);
        });
        // 126's detail picks its menu by projectStatus: 外部发送 (appRun) starts the approval and submits the project, 同意
        // (appOverFlowStatus) ends the run and passes it; the list reads projectStatusName.
        for (String[] v : new String[][]{{"appRun", "submit", "已提交"}, {"appOverFlowStatus", "checkPass", "已审核"}})
            m.put("rProjectStore/" + v[0], q -> {
                Resp r = api.status(q, "rProjectStore", v[0], false);
                for (String id : Api.ids(q)) {
                    JsonObject p = st.get("rProjectStore", id);
                    if (p == null) continue;
                    p.addProperty("projectStatus", v[1]);
                    p.addProperty("projectStatusName", v[2]);
                    st.put("rProjectStore", p, true);
                }
                return r;
            });
        // 114's 保存发布 (run) starts the approval and submits the project: its list reads submit as 审核中 and its detail offers 退回.
        m.put("rProjectListMain/run", q -> api.runAs(q, "rProjectListMain", "submit"));
        // A project's fee totals: its budget lines (projectBudgetList, direct / indirect), its costs paid (rExpenseInExpMain by category)
        // and its income contracts as 117 lists them (projectContracts).
        m.put("projectBudgetList/getTotalAmount", q -> {
            String project = q.get("projectId") == null ? "" : q.get("projectId");
            double direct = 0, indirect = 0, paid = 0, contracts = 0;
            for (JsonObject b : st.all("projectBudgetList")) {
                if (!project.equals(str(b, "projectId"))) continue;
                if ("indirect".equals(str(b, "priceType"))) indirect += AttendanceHrRoutes.number(str(b, "totalPrice"));
                else direct += AttendanceHrRoutes.number(str(b, "totalPrice"));
            }
            Map<String, Double> byCategory = new TreeMap<>();
            for (JsonObject e : st.all("rExpenseInExpMain")) {
                if (!project.equals(str(e, "appobjectId")) && !project.equals(str(e, "contractProjectId"))) continue;
                double amount = AttendanceHrRoutes.number(str(e, "toutAmount"));
                paid += amount;
                byCategory.merge(str(e, "categoryName"), amount, Double::sum);
            }
            for (JsonObject c : projectContracts(st, project, "in")) contracts += AttendanceHrRoutes.number(str(c, "contractAmount"));
            JsonArray rows = new JsonArray();
            byCategory.forEach((k, v) -> {
                JsonObject r = new JsonObject();
                r.addProperty("CATEGORY_NAME", k);
                r.addProperty("POUT_AMOUNT", money(v));
                rows.add(r);
            });
            JsonObject o = new JsonObject();
            o.addProperty("result", 1);
            o.addProperty("total", rows.size());
            o.add("rows", rows);
            o.addProperty("budgetAmount", money(direct + indirect));
            o.addProperty("directAmount", money(direct));
            o.addProperty("indirectAmount", money(indirect));
            o.addProperty("poutAmount", money(paid));
            o.addProperty("overAmount", money(paid - direct - indirect));
            o.addProperty("contractAmount", money(contracts));
            o.addProperty("profitAmount", money(contracts - paid));
            o.addProperty("strBudget", "预算总额：" + money(direct + indirect) + "元");
            o.addProperty("strPay", "已付总额：" + money(paid) + "元");
            return Api.json(o);
        });
        // An invoice number already stored on another invoice (not validId) of the member is refused.
        m.put("rProInvoiceRecd/validInvoiceCode", q -> {
            String number = q.get("invoiceNumber") == null ? "" : q.get("invoiceNumber");
            for (JsonObject r : st.all("rProInvoiceRecd"))
                if (!number.isEmpty() && number.equals(str(r, "invoiceNumber")) && !str(r, "id").equals(q.get("validId")) && str(r, "memberCode").equals(q.get("memberCode")))
                    return Api.json(Api.err("发票号码" + number + "已存在"));
            return Api.ack(false, "验证通过", null, null);
        });
        // 72's 明细 批量: the lines of the invoice's contract or order (ids; rContractDetail by mainid) as detail lines of the invoice
        // (recdId), not yet stored (its 保存 stores them), each with its amounts as the line form reckons them: net, tax at its rate, total.
        m.put("rProInvoiceRecdSub/getMaterialDetailsById", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : st.all("rContractDetail")) if (Api.ids(q).contains(str(l, "mainid"))) {
                double net = AttendanceHrRoutes.number(str(l, "mprice")) * AttendanceHrRoutes.number(str(l, "mnumber")), tax = net * AttendanceHrRoutes.number(str(l, "mtaxRate")) / 100;
                JsonObject r = Specials.obj("id", st.newId(), "mainId", q.get("recdId"), "mtsumPrice", net, "outputTax", tax, "msumPrice", net + tax);
                for (String k : new String[]{"mattypeId", "mattypeName", "materialName", "mtype", "munit"}) r.addProperty(k, str(l, k));
                for (String k : new String[]{"mprice", "mnumber", "mtaxRate"}) r.addProperty(k, AttendanceHrRoutes.number(str(l, k)));
                rows.add(r);
            }
            return api.rows(rows, q, false, null, "ReceiptDetailOriginal", false);
        });
        // 72's 运行 sends the invoice's own dataStatus (new, or abort when run again): the run starts whichever it is, and the invoice is waitCheck.
        m.put("rProInvoiceRecd/run", q -> {
            q.p.remove("dataStatus");
            return api.status(q, "rProInvoiceRecd", "run", false);
        });
        // A stage's settlement (rProjectAccountList by stageDetailId): result 0 with its id when one is stored, else 1.
        m.put("mobile/checkIsSettlement", q -> {
            for (JsonObject r : st.all("rProjectAccountList")) if (str(r, "stageDetailId").equals(q.get("stageDetailId"))) return Api.json(Api.err(str(r, "id")));
            return Api.ack(false, "", null, null);
        });
        // A new project's number: the flag of its kind, the year and the next serial among the stored numbers of that prefix
        // (projects' projectCode and potential projects' reserveCode).
        m.put("rProjectListMain/getProjectNum", q -> {
            String flag = q.get("projectFlag");
            if (flag == null || flag.isEmpty()) return Api.json(Api.err("请先选择项目类别"));
            String prefix = flag.toUpperCase() + LocalDate.now().getYear();
            int next = 1;
            for (String[] cf : new String[][]{{"rProjectListMain", "projectCode"}, {"rProjectStore", "reserveCode"}}) for (JsonObject p : st.all(cf[0])) {
                String code = str(p, cf[1]);
                if (code.startsWith(prefix) && code.substring(prefix.length()).matches("\\d{1,9}")) next = Math.max(next, Integer.parseInt(code.substring(prefix.length())) + 1);
            }
            return Api.ack(false, prefix + String.format("%03d", next), null, null);
        });
        // A project's contracts of the sent side (contractProperty in / out), its own and those linked to it (rContractProjectRelation),
        // as IN_ or OUT_ rows, and their sums as the footer.
        m.put("rContractListMain/getAppContractListByProject", q -> {
            String project = q.get("projectId") == null ? "" : q.get("projectId"), side = "in".equals(q.get("contractProperty")) ? "IN_" : "OUT_";
            String name = str(st.get("rProjectListMain", project), "projectName");
            double[] sum = new double[3];
            JsonArray rows = new JsonArray();
            for (JsonObject c : projectContracts(st, project, q.get("contractProperty"))) {
                JsonObject r = new JsonObject();
                double[] v = {AttendanceHrRoutes.number(str(c, "contractAmount")), c.get("makedContractAmount").getAsDouble(), c.get("makedInvoiceAmount").getAsDouble()};
                r.addProperty("CONTRACT_PROJECT_ID", project);
                r.addProperty("CONTRACT_PROJECT_NAME", name);
                r.addProperty("CONTRACT_SIGN_DATE", str(c, "contractSignDate"));
                r.addProperty(side + "ID", str(c, "id"));
                r.addProperty(side + "CONTRACT_CODE", str(c, "contractCode"));
                r.addProperty(side + "CONTRACT_NAME", str(c, "contractName"));
                String[] keys = {"CONTRACT_AMOUNT", "MAKED_AMOUNT", "MAKED_INVOICE"};
                for (int i = 0; i < 3; i++) {
                    r.addProperty(side + keys[i], money(v[i]));
                    sum[i] += v[i];
                }
                r.addProperty("PART_ID", str(c, "partId"));
                r.addProperty("PART_NAME", str(c, "partName"));
                rows.add(r);
            }
            JsonObject footer = new JsonObject(), o = new JsonObject();
            footer.addProperty("CONTRACT_PROJECT_NAME", name);
            footer.addProperty(side + "CONTRACT_AMOUNT", money(sum[0]));
            footer.addProperty(side + "MAKED_AMOUNT", money(sum[1]));
            footer.addProperty(side + "MAKED_INVOICE", money(sum[2]));
            JsonArray footers = new JsonArray();
            footers.add(footer);
            o.addProperty("result", 1);
            o.addProperty("total", rows.size());
            o.add("rows", rows);
            o.add("footer", footers);
            return Api.json(o);
        });
        // Contract lists of a project (queryProjectId) whose rows open the contract detail: each contract with its amounts settled and invoiced,
        // the project's own and those linked to it (rContractProjectRelation).
        for (String list : new String[]{"getListForProject", "getAllInorOutList"})
            m.put("rContractListMain/" + list, q -> {
                String pid = q.get("queryProjectId");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : api.filter(st.all("rContractListMain"), q))
                    if (pid == null || pid.equals(str(c, "projectId")) || st.get("rContractProjectRelation", pid + "_" + str(c, "id")) != null) rows.add(withAmounts(st, c));
                return api.rows(rows, q, false, "rContractListMain", "", false);
            });
        // 72's contract picker asks ifInvoiceFinished F: the contracts with an amount still to invoice (T: those fully invoiced);
        // it and 82's delivery picker ask ifAllpay F: those not yet fully settled (71's 已结算: something settled, the whole amount);
        // an order (611's lists and 选择或引用) reads its amount as its lines sum it
        m.put("rContractListMain/getDatagridList", q -> {
            List<JsonObject> rows = api.filter(st.all("rContractListMain"), q);
            rows.replaceAll(c -> Api.withTotal(st, "rContractListMain", c));
            String f = q.get("ifInvoiceFinished"), p = q.get("ifAllpay");
            if ("T".equals(f) || "F".equals(f)) rows.removeIf(c -> "T".equals(f) != (AttendanceHrRoutes.number(str(withAmounts(st, c), "residualInvoiceAmount")) <= 0));
            if ("T".equals(p) || "F".equals(p)) rows.removeIf(c -> "T".equals(p) != (AttendanceHrRoutes.number(str(withAmounts(st, c), "makedContractAmount")) > 0
                    && AttendanceHrRoutes.number(str(withAmounts(st, c), "residualContractAmount")) <= 0));
            return api.rows(rows, q, false, "rContractListMain", "ContractList", false);
        });
        // 关联合同 links each picked contract (contractIds) to the project, one relation each; 取消关联 (deleteRelation) drops one, and is
        // refused for a contract with no relation (the project's own).
        m.put("rContractProjectRelation/saveRelation", q -> {
            for (String c : q.p.getOrDefault("contractIds", "").split(","))
                if (!c.isBlank()) st.put("rContractProjectRelation", api.stamp(Specials.obj("id", q.get("projectId") + "_" + c.trim(), "projectId", q.get("projectId"),
                        "contractId", c.trim(), "dataType", q.get("dataType")), q), true);
            return Api.ack(false, "保存成功", null, null);
        });
        m.put("rContractProjectRelation/deleteRelation", q -> {
            if (!st.remove("rContractProjectRelation", q.get("projectId") + "_" + q.get("contractId"))) return Api.json(Api.err("该合同未关联本项目，不能取消关联"));
            return Api.ack(false, "删除成功", null, null);
        });
        // 71's 统计: the contracts of the side (flag) and filters, one row per value of the gropbystr columns (party, kind, other help),
        // their contract, settled and invoiced amounts and what is left summed.
        m.put("rContractListMain/queryStaticForMobile", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : api.filter(st.all("rContractListMain"), q)) if (settledAsAsked(c = withAmounts(st, c), q)) rows.add(c);
            return api.rows(SalesStockRoutes.sum(rows, q.get("gropbystr"), "contractAmount", "makedContractAmount", "residualContractAmount",
                    "makedInvoiceAmount", "residualInvoiceAmount"), q, false, null, "ShouldGatherPayCount", true);
        });
        // 71's lists (应收款 / 应付款) and the details opened from them: each contract with its settled, invoiced and remaining amounts.
        m.put("rContractListMain/queryContractOrderForMobile", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : api.filter(st.all("rContractListMain"), q)) if (settledAsAsked(c = withAmounts(st, c), q)) rows.add(c);
            return api.rows(rows, q, false, null, "ShouldGathPayList", false);
        });
        // Business record types: each type counts the sent project's stored records of that type (extParam4).
        m.put("TreeNodeData/getsbusinessconfigmain", q -> {
            Resp tree = Specials.tree(api, st, q, "getsbusinessconfigmain", "TreeNodeData", false, "ZTreeNode");
            JsonObject o = JsonParser.parseString(new String(tree.body(), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : o.getAsJsonArray("rows")) {
                JsonObject n = e.getAsJsonObject();
                n.addProperty("extParam4", String.valueOf(st.all("sBusinessConfigRecord").stream()
                        .filter(r -> str(r, "dictFlag").equals(str(n, "customAttrs")) && str(r, "projectId").equals(q.get("projectId"))).count()));
            }
            return Api.json(o);
        });
        // 验收 of a project (PlanProgressDetailFragment's 是否全部完成 with its 项目结束时间) marks that project accepted on the
        // sent date (ifAcceptance T, the finishDate 114 reads, the acceptanceDate the home lists read), not a new project.
        m.put("rProjectListMain/updateIfAccept", q -> {
            JsonObject p = st.get("rProjectListMain", q.get("projectId"));
            if (p == null) return Api.json(Api.err("项目不存在"));
            p.addProperty("ifAcceptance", "T");
            p.addProperty("finishDate", q.get("finishDate"));
            p.addProperty("acceptanceDate", q.get("finishDate"));
            st.put("rProjectListMain", p, true);
            return Api.ack(false, "操作成功", str(p, "id"), null);
        });
        // The files and properties (ddProjectSdefpropData) of one project (3029/145 文档, 114 资产) or stage (3013 工序文件, 91):
        // only the rows stored under the sent projectId / stageId, not the other owners' rows that store none (plan
        // attachments, business-record and stage files, topic pictures). 3045's report (loadFileListWithProject) sends both: the
        // project's files and those it uploaded itself (stageId, the record).
        for (String path : new String[]{"ddProjectSdefpropData/appgetList", "ddProjectSdefpropData/getList"}) {
            boolean app = path.endsWith("appgetList");
            m.put(path, q -> {
                String project = q.get("projectId"), stage = q.get("stageId");
                q.p.remove("projectId");
                q.p.remove("stageId");
                List<JsonObject> rows = api.filter(st.all("ddProjectSdefpropData"), q);
                if (project != null || stage != null) rows.removeIf(r -> !str(r, "projectId").equals(project) && !str(r, "stageId").equals(stage));
                return app ? api.rows(rows, q, false, "DdProjectSdefpropData", "BaseOriginal<DdProjectSdefpropData>", false)
                        : api.rows(rows, q, false, "ProjectStageEvents", "DefinePropertyOriginal", false);
            });
        }
        // a business record (2020/3045/3050) and its rows carry the pictures and files its detail uploaded (ddProjectSdefpropData by relationId)
        Function<JsonObject, JsonObject> withSdefprops = r -> ProjectMarketplaceRoutes.withFiles(st, r.deepCopy(), "ddProjectSdefpropData", "relationId", "sdefpropKind");
        m.put("sBusinessConfigRecord/getList", q -> api.rows(api.filter(st.all("sBusinessConfigRecord"), q).stream().map(withSdefprops).collect(java.util.stream.Collectors.toList()), q, false, "sBusinessConfigRecord", "BaseOriginal<sBusinessConfigRecord>", false));
        // its detail's 提交评价 (content, score) is kept where the detail's evaluation block reads it, with who evaluated it and when
        m.put("sBusinessConfigRecord/updateEvaStatus", q -> {
            for (String[] f : new String[][]{{"content", "resultDescEvalu"}, {"score", "resultScore"}}) if (q.p.containsKey(f[0])) q.p.put(f[1], q.p.remove(f[0]));
            JsonObject u = api.user(q.account);
            if (u != null) { q.p.put("resultStaffId", str(u, "jobNo")); q.p.put("resultStaffName", str(u, "fullname")); }
            q.p.put("resultDate", Bpm.now());
            return api.status(q, "sBusinessConfigRecord", "updateEvaStatus", false);
        });
        // a record type's form: its field rows, and at the top the settings its type keeps (approval, evaluation, the registration rows shown, sub-groups)
        m.put("sBusinessConfigSub/getEditListForApp", q -> {
            JsonObject o = JsonParser.parseString(new String(api.list(q, "sBusinessConfigSub", false, null, "", false).body(), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonObject t : st.all("tree:getsbusinessconfigmain")) if (str(t, "id").equals(q.get("dictFlag")))
                for (String k : new String[]{"ifApproval", "isEvluated", "ifShowRegName", "ifShowRegDate", "ifShowRegAddress", "subGroupData"}) if (t.has(k)) o.add(k, t.get(k));
            return Api.json(o);
        });
        // its 提交并启动流程 (bussinessRecordType 1) runs the record, kept as submit while it runs; the attendance forms' posts save their rAttend
        m.put("mobileTask/rAttendSaveAndRunDispatch", q -> "1".equals(q.p.remove("bussinessRecordType")) ? api.runAs(q, "sBusinessConfigRecord", "submit") : api.save(q, "rAttend", false, "Base"));
        m.put("sBusinessConfigRecord/getDetail", q -> {
            JsonObject r = st.get("sBusinessConfigRecord", q.get("id"));
            return r == null ? Api.json(Api.err("记录不存在")) : Api.ack(false, "", str(r, "id"), api.clean(withSdefprops.apply(r), "sBusinessConfigRecord"));
        });
    }

    /** 71's 已结算 (yjs) / 未结算 (wjs) / 部分结算 (jsbf) boxes: a contract (withAmounts) in one of the checked states; none sent keeps all. */
    static boolean settledAsAsked(JsonObject c, Req q) {
        if (!"T".equals(q.get("yjs")) && !"T".equals(q.get("wjs")) && !"T".equals(q.get("jsbf"))) return true;
        double settled = AttendanceHrRoutes.number(str(c, "makedContractAmount")), amount = AttendanceHrRoutes.number(str(c, "contractAmount"));
        return "T".equals(q.get(settled <= 0 ? "wjs" : settled >= amount ? "yjs" : "jsbf"));
    }

    /**
     * A copy of the contract with what is settled on it (the incomes and expenses booked on it, rExpenseInExpMain) and invoiced
     * (its invoice records, rProInvoiceRecd), and what is left of its amount.
     */
    static JsonObject withAmounts(Store st, JsonObject contract) {
        JsonObject c = Api.withTotal(st, "rContractListMain", contract); // an order's amount as its lines sum it
        double amount = AttendanceHrRoutes.number(str(c, "contractAmount")), settled = 0, invoiced = 0;
        for (JsonObject e : st.all("rExpenseInExpMain"))
            if (str(c, "id").equals(str(e, "contractId"))) settled += AttendanceHrRoutes.number(str(e, "inAmount")) + AttendanceHrRoutes.number(str(e, "toutAmount"));
        for (JsonObject i : st.all("rProInvoiceRecd"))
            if (str(c, "id").equals(str(i, "contractId"))) invoiced += AttendanceHrRoutes.number(str(i, "makedInvoiceAmount"));
        c.addProperty("makedContractAmount", settled);
        c.addProperty("residualContractAmount", amount - settled);
        c.addProperty("makedInvoiceAmount", invoiced);
        c.addProperty("residualInvoiceAmount", amount - invoiced);
        return c;
    }

    /** A project's contracts of one side (contractProperty in / out), its own and those linked to it (rContractProjectRelation), each withAmounts. */
    static List<JsonObject> projectContracts(Store st, String project, String side) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : st.all("rContractListMain"))
            if ((project.equals(str(c, "projectId")) || st.get("rContractProjectRelation", project + "_" + str(c, "id")) != null) && str(c, "contractProperty").equals(side)) l.add(withAmounts(st, c));
        return l;
    }

    /** A copy of the contract under a name for the pickers that show only that: an order (611/801's form keeps no contractName) reads as its code. */
    static JsonObject named(JsonObject contract) {
        JsonObject c = contract.deepCopy();
        if (str(c, "contractName").isEmpty()) c.addProperty("contractName", str(c, "contractCode"));
        return c;
    }

    /**
     * The site sign-ins (attendanceCheckProject) that the summaries' filters pick (projectId, a date range, the names in
     * arrJobNames), grouped by date, project and person in date order.
     */
    static Map<String, List<JsonObject>> signIns(Store st, Req q, String from, String to) {
        String project = q.get("projectId"), names = q.get("arrJobNames");
        List<String> who = names == null || names.isEmpty() ? null : Arrays.asList(names.split("[,，、\\s]+"));
        Map<String, List<JsonObject>> by = new TreeMap<>();
        for (JsonObject r : st.all("attendanceCheckProject")) {
            String date = str(r, "date");
            if (!date.matches("\\d{4}-\\d\\d-\\d\\d") || (project != null && !project.equals(str(r, "projectId"))) || (who != null && !who.contains(str(r, "name")))
                    || (from != null && date.compareTo(from) < 0) || (to != null && date.compareTo(to) > 0)) continue;
            by.computeIfAbsent(date + "|" + str(r, "projectId") + "|" + str(r, "regStaffId"), k -> new ArrayList<>()).add(r);
        }
        for (List<JsonObject> day : by.values()) day.sort(Comparator.comparing(r -> str(r, "checkTime")));
        return by;
    }

    static String money(double d) { return String.format("%.2f", d); }
}
