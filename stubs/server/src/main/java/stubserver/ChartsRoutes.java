// Stand-in routes of the charts-statistics part: fineReport/getFineReportStatistics sums, per typeStyle, the records that the
// app's own screens save (contracts, expense documents, stock in/out lines, reward/penalty scores, wages, attendance) into
// the Chart rows the chart screens draw: per year (endYear sent) or per month of beginYear. The web reports (2027, 3025, 3026,
// 307) get plain HTML tables of the stored records they name.
package stubserver;

import com.google.gson.JsonObject;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import static stubserver.Api.str;

class ChartsRoutes {
    static void register(Api api, Map<String, Function<Req, Resp>> m, Store st) {
        m.put("fineReport/getFineReportStatistics", q -> {
            String type = q.get("typeStyle") == null ? "" : q.get("typeStyle");
            boolean years = q.get("endYear") != null && !q.get("endYear").isEmpty();
            List<JsonObject> rows = new ArrayList<>();
            switch (type) {
                case "ContractStatistics": // sales contracts (rContractListMain/saveInfo), an order's amount as its lines sum it; purchases carry textField2 or (611's orders) contractProperty "out"
                    rows = sum(st.all("rContractListMain").stream().map(r -> Api.withTotal(st, "rContractListMain", r)).toList(), q, years, "contractSignDate", null,
                            r -> !"out".equals(str(r, "textField2")) && !"out".equals(str(r, "contractProperty")), "CNUM", null, "CONTRACT_AMOUNT", "contractAmount");
                    break;
                case "ExpenseStatistics": // expense documents (rExpenseInExpMain/saveInfo)
                    rows = sum(st.all("rExpenseInExpMain"), q, years, "applyTime", null, r -> true,
                            "POUT_AMOUNT", "poutAmount", "TOUT_AMOUNT", "toutAmount");
                    break;
                case "ExpenseCategoryStatistics":
                    rows = sum(st.all("rExpenseInExpMain"), q, years, "applyTime", "categoryName", r -> true,
                            "POUT_AMOUNT", "poutAmount", "TOUT_AMOUNT", "toutAmount");
                    rename(rows, "CATEGORY_NAME");
                    break;
                case "MaterialStatistics": { // stock in lines (rInappSub/save_App) and out lines (rOutappSub/save), summed together so both sets share the periods
                    String mat = q.get("materialId");
                    List<JsonObject> lines = new ArrayList<>(st.all("rInappSub"));
                    lines.addAll(st.all("rOutappSub"));
                    rows = sum(lines, q, years, "regDate", null, r -> mat == null || mat.isEmpty() || mat.equals(str(r, "materialId")),
                            "IN_NUM", "inappNumber", "OUT_NUM", "outappNumber");
                    break;
                }
                case "DyrewardStatistics": { // reward/penalty scores (rDyrewardValueList/saveForAndroid), one row per staff member of keypositionCode
                    List<JsonObject> per = new ArrayList<>();
                    String pos = q.get("keypositionCode");
                    for (JsonObject r : st.all("rDyrewardValueList"))
                        for (String job : (str(r, "inStaffIds").isEmpty() ? str(r, "inStaffId") : str(r, "inStaffIds")).split(",")) {
                            if (pos != null && !pos.isEmpty() && !pos.equals(positionOf(st, job.trim()))) continue; // the picked position's staff only
                            JsonObject c = r.deepCopy();
                            JsonObject u = st.all("sysUser").stream().filter(x -> job.trim().equals(str(x, "jobNo"))).findFirst().orElse(null);
                            c.addProperty("fullname", u != null ? str(u, "fullname") : str(r, "inStaffName"));
                            per.add(c);
                        }
                    rows = sum(per, q, years, "regDate", "fullname", r -> true, "REW_VALUE", "rewValue", "PUN_VALUE", "punValue");
                    rename(rows, "FULLNAME");
                    break;
                }
                case "WageStatistics": // wage records (rAttendWageData) per department and month
                    rows = sum(st.all("rAttendWageData"), q, false, "wageMonth", "deptName", r -> true, "WAGE_VALUE", "wageValue", "CNUM", null);
                    rename(rows, "DEPTNAME");
                    break;
                case "PositionHourStatistics": { // attendance records (mobileTask/rAttendSaveAndRunDispatch) per staff member in beginYear
                    String y = q.get("beginYear"), pos = q.get("keypositionCode");
                    TreeMap<String, JsonObject> by = new TreeMap<>();
                    for (JsonObject r : st.all("rAttend")) {
                        String d = str(r, "actSTime").isEmpty() ? str(r, "regDate") : str(r, "actSTime");
                        if (y != null && !d.startsWith(y)) continue;
                        if (pos != null && !pos.isEmpty() && !pos.equals(positionOf(st, str(r, "regStaffId")))) continue; // the picked position's staff only
                        JsonObject o = by.computeIfAbsent(str(r, "regStaffName"), k -> Specials.obj("STAFF_NAME", k, "WORK_HOUR", "0", "OVER_TIME_HOUR", "0", "ON_POSITION_HOUR", "0"));
                        add(o, "WORK_HOUR", num(str(r, "panWorkNum")));
                        add(o, "ON_POSITION_HOUR", num(str(r, "actWorkNum")));
                        if (!str(r, "overtimeType").isEmpty()) add(o, "OVER_TIME_HOUR", num(str(r, "actWorkNum")));
                    }
                    rows = new ArrayList<>(by.values());
                    break;
                }
                default:
            }
            return api.rows(rows, q, false, "Chart", "BaseOriginal<Chart>", false);
        });
        // 费用类别统计 (the project fee query's 统计 tab): the expense documents the 明细 tab lists (same keys), one row per
        // category (groupByFields CATEGORY_CODE) with its spent and paid sums and its number of documents (记录条数, remark).
        m.put("rExpenseInExpMain/doStatistic", q -> {
            TreeMap<String, JsonObject> by = new TreeMap<>();
            for (JsonObject r : api.filter(st.all("rExpenseInExpMain"), q)) {
                JsonObject o = by.computeIfAbsent(str(r, "categoryCode") + "|" + str(r, "categoryName"), k -> Specials.obj("categoryCode", str(r, "categoryCode"),
                        "categoryName", str(r, "categoryName"), "poutAmount", "0", "billAmount", "0", "remark", "0"));
                add(o, "poutAmount", num(str(r, "poutAmount")));
                add(o, "billAmount", num(str(r, "billAmount")));
                add(o, "remark", 1);
            }
            return api.rows(new ArrayList<>(by.values()), q, false, null, "BaseOriginal<rExpenseInExpMain>", false);
        });
        // 在建项目数 (92's 统计): the projects the project query lists (with their stages under way), one row per value of the
        // columns picked (queryColsStr: PROJECT_KIND_NAME, STAGES, ...) with how many projects have it (remark).
        m.put("rProjectListMain/queryCount", q -> {
            String cols = q.p.remove("queryColsStr");
            JsonObject listed = Store.GSON.fromJson(new String(m.get("rProjectListMain/getProjectWithStageStatus").apply(q).body(), java.nio.charset.StandardCharsets.UTF_8), JsonObject.class);
            java.util.LinkedHashMap<String, JsonObject> by = new java.util.LinkedHashMap<>();
            for (com.google.gson.JsonElement e : listed.getAsJsonArray("rows")) {
                JsonObject p = e.getAsJsonObject(), o = new JsonObject();
                for (String c : (cols == null ? "" : cols).split(",")) if (!c.trim().isEmpty()) o.addProperty(Api.field(c.trim()), str(p, Api.field(c.trim())));
                add(by.computeIfAbsent(o.toString(), k -> o), "remark", 1);
            }
            return api.rows(new ArrayList<>(by.values()), q, false, null, "ProjectCollectOriginal", false);
        });
        // 考勤汇总's 统计 tab (13): per staff (arrJobNames, names; every staff when none) in the month attendTime (yyyyMM), the
        // days of attendance (AttendanceHrRoutes.signInDays, the rows the tab's 打卡 lists read) with how many were late or early, and the hours of
        // the attendance forms (rAttend) of that month: on position and overtime (actWorkNum, as 304 counts them) and leave (actHolyNum).
        m.put("rSignInData/getAttendMonthCompare", q -> {
            String month = q.get("attendTime") == null ? "" : q.get("attendTime"), names = q.get("arrJobNames");
            java.util.function.Predicate<String> inMonth = d -> d.length() >= 7 && (d.substring(0, 4) + d.substring(5, 7)).equals(month);
            java.util.LinkedHashMap<String, JsonObject> by = new java.util.LinkedHashMap<>();
            Function<String, JsonObject> staff = name -> by.computeIfAbsent(name, k -> {
                JsonObject u = st.all("sysUser").stream().filter(x -> k.equals(str(x, "fullname"))).findFirst().orElse(null);
                java.time.YearMonth ym = month.matches("\\d{6}") ? java.time.YearMonth.of(Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(4))) : null;
                return Specials.obj("staffName", k, "staffId", str(u, "jobNo"), "deptName", str(u, "deptName"), "deptCode", str(u, "deptCode"),
                        "beginDate", ym == null ? "" : ym.atDay(1).toString(), "endDate", ym == null ? "" : ym.atEndOfMonth().toString(),
                        "totalTimes", "0", "lateTimes", "0", "earlierTimes", "0", "onPositionHours", "0", "overTimeHours", "0", "holyHours", "0");
            });
            java.util.function.Predicate<String> picked = n -> !n.isEmpty() && (names == null || names.isEmpty() || java.util.Arrays.asList(names.split(",")).contains(n));
            for (JsonObject r : AttendanceHrRoutes.signInDays(st)) {
                String n = str(r, "staffName").isEmpty() ? str(r, "regStaffName") : str(r, "staffName");
                if (!picked.test(n) || !inMonth.test(str(r, "psignInTime").isEmpty() ? str(r, "regDate") : str(r, "psignInTime"))) continue;
                JsonObject o = staff.apply(n);
                add(o, "totalTimes", 1);
                if (str(r, "attendStatusName").contains("迟到")) add(o, "lateTimes", 1);
                if (str(r, "attendStatusName").contains("早退")) add(o, "earlierTimes", 1);
            }
            for (JsonObject r : st.all("rAttend")) {
                String n = str(r, "regStaffName");
                if (!picked.test(n) || !inMonth.test(str(r, "actSTime").isEmpty() ? str(r, "regDate") : str(r, "actSTime"))) continue;
                JsonObject o = staff.apply(n);
                add(o, "holyHours", num(str(r, "actHolyNum")));
                add(o, "onPositionHours", num(str(r, "actWorkNum")));
                if (!str(r, "overtimeType").isEmpty()) add(o, "overTimeHours", num(str(r, "actWorkNum")));
            }
            return api.rows(new ArrayList<>(by.values()), q, false, null, "BaseOriginal<AttendanceCount>", false);
        });
        // An expense's 计算 (getTrendsTableTotal): the FieldName1 amounts (FEE_AMOUNT, MSUM_PRICE) of the lines of mainId (picked
        // budget/process lines in BpmFormField, fee lines that mobileSaveExtends keeps there too) summed: message the
        // total, cause the sum per kind (the last groupBy field: FEE_KIND, MATTYPE_NAME).
        m.put("rExpenseInExpMain/getTrendsTableTotal", q -> {
            String main = q.get("mainId"), f = q.get("FieldName1") == null ? "" : q.get("FieldName1");
            String[] g = (q.get("groupBy") == null ? "" : q.get("groupBy")).split(",");
            java.util.LinkedHashMap<String, Double> by = new java.util.LinkedHashMap<>();
            double total = 0;
            for (String c : new String[]{"BpmFormField", "rExpenseInExpMain"})
                for (JsonObject r : st.all(c)) {
                    if (main == null || !main.equals(str(r, "mainId")) && !main.equals(str(r, "MAINID")) || f.isEmpty() || !r.has(f)) continue;
                    total += num(str(r, f));
                    by.merge(str(r, g[g.length - 1].trim()), num(str(r, f)), Double::sum);
                }
            StringBuilder desc = new StringBuilder();
            by.forEach((k, v) -> desc.append(desc.length() == 0 ? "" : "；").append(k).append(fmt(v)));
            return Api.ack(false, fmt(total), desc.toString(), null);
        });
        // The web reports: plain HTML pages of the stored records they name.
        m.put("imsifwj/projectContract_query", q -> { // 3025: contracts (rContractListMain/saveInfo) and their projects
            List<String[]> rows = new ArrayList<>();
            for (JsonObject r : st.all("rContractListMain"))
                rows.add(new String[]{first(r, "projectName", "contractProjectName"), first(r, "contractCode"), first(r, "contractName", "partName", "partbName"),
                        first(r, "contractSignDate"), first(Api.withTotal(st, "rContractListMain", r), "contractAmount")}); // an order's amount as its lines sum it
            return page("合同查询", new String[]{"项目", "合同编号", "合同名称", "签订日期", "合同金额"}, rows);
        });
        m.put("imsifwj/projectFee_query", q -> { // 3026: expense documents (rExpenseInExpMain/saveInfo) and their projects
            List<String[]> rows = new ArrayList<>();
            for (JsonObject r : st.all("rExpenseInExpMain"))
                rows.add(new String[]{first(r, "appobjectName", "contractProjectName", "projectName"), first(r, "categoryName"), first(r, "applyTime", "regDate"),
                        first(r, "toutAmount"), first(r, "poutAmount")});
            return page("费用查询", new String[]{"项目", "费用类别", "日期", "应支出", "实际支出"}, rows);
        });
        m.put("imsifwj/wjDataSummary", q -> { // 2027: how many records the farm side holds
            List<String[]> rows = new ArrayList<>();
            String[][] named = {{"用户", "sysUser"}, {"地块测绘", "plotmappinginformation"}, {"农机预约", "bookOrderInfo"}, {"农机租赁", "leaseMainList"},
                    {"作业统计", "localeWorkQueryCount"}, {"无人机设备", "rDeviceList"}};
            for (String[] n : named) rows.add(new String[]{n[0], String.valueOf(st.all(n[1]).size())});
            return page("易农统计", new String[]{"项目", "记录数"}, rows);
        });
        m.put("BaseManage/getFineReport", q -> { // 307: prospects (rCustomerMain, not formal) added per month of beginYear..endYear
            int from = (int) num(q.get("beginYear")), to = Math.max(from, (int) num(q.get("endYear")));
            TreeMap<String, Integer> by = new TreeMap<>();
            for (int y = from; y <= to; y++) for (int mo = 1; mo <= 12; mo++) by.put(y + "-" + (mo < 10 ? "0" : "") + mo, 0);
            for (JsonObject r : st.all("rCustomerMain"))
                if (!"formal".equalsIgnoreCase(str(r, "customerPropertyCode").trim()) && str(r, "regDate").length() >= 7)
                    by.computeIfPresent(str(r, "regDate").substring(0, 7), (k, v) -> v + 1);
            List<String[]> rows = new ArrayList<>();
            by.forEach((k, v) -> rows.add(new String[]{k, String.valueOf(v)}));
            return page("意向客户趋势", new String[]{"月份", "新增意向客户"}, rows);
        });
    }

    private static Resp page(String title, String[] head, List<String[]> rows) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>").append(title)
                .append("</title></head><body><h3>").append(title).append("</h3><table border=\"1\"><tr>");
        for (String h : head) sb.append("<th>").append(h).append("</th>");
        sb.append("</tr>");
        for (String[] r : rows) {
            sb.append("<tr>");
            for (String c : r) sb.append("<td>").append(c.replace("&", "&amp;").replace("<", "&lt;")).append("</td>");
            sb.append("</tr>");
        }
        if (rows.isEmpty()) sb.append("<tr><td colspan=\"").append(head.length).append("\">暂无数据</td></tr>");
        return new Resp(200, "text/html;charset=UTF-8", sb.append("</table></body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), new java.util.HashMap<>());
    }

    private static String first(JsonObject r, String... keys) {
        for (String k : keys) if (!str(r, k).isEmpty()) return str(r, k);
        return "";
    }

    /** Rows per year (beginYear..endYear) or per month of beginYear, and per group field when given; "-" sums nothing. */
    private static List<JsonObject> sum(List<JsonObject> recs, Req q, boolean years, String dateField, String group,
                                        java.util.function.Predicate<JsonObject> keep, String countName, String countField, String sumName, String sumField) {
        int from = (int) num(q.get("beginYear")), to = years ? (int) num(q.get("endYear")) : from;
        TreeMap<String, JsonObject> by = new TreeMap<>();
        for (JsonObject r : recs) {
            String d = str(r, dateField).isEmpty() ? str(r, "regDate") : str(r, dateField);
            if (d.length() < 7 || !keep.test(r)) continue;
            int y = (int) num(d.substring(0, 4));
            if (from > 0 && (y < from || y > to)) continue;
            String when = years ? d.substring(0, 4) : String.valueOf(Integer.parseInt(d.substring(5, 7)));
            String g = group == null ? "" : str(r, group);
            JsonObject o = by.computeIfAbsent(g + "|" + (when.length() == 1 ? "0" + when : when), k -> Specials.obj(years ? "YEAR" : "MONTH", when, "GROUP", g,
                    countName, "0", sumName, "0"));
            add(o, countName, countField == null ? 1 : "-".equals(countField) ? 0 : num(str(r, countField)));
            add(o, sumName, sumField == null ? 1 : "-".equals(sumField) ? 0 : num(str(r, sumField)));
        }
        // The app groups bars by position, so each group answers every period from the first to the last, zero where empty.
        TreeMap<Integer, Boolean> periods = new TreeMap<>();
        for (JsonObject o : by.values()) periods.put(Integer.parseInt(str(o, years ? "YEAR" : "MONTH")), true);
        if (!periods.isEmpty())
            for (JsonObject o : new ArrayList<>(by.values()))
                for (int p = periods.firstKey(); p <= periods.lastKey(); p++) {
                    String when = String.valueOf(p), g = str(o, "GROUP");
                    by.putIfAbsent(g + "|" + (when.length() == 1 ? "0" + when : when), Specials.obj(years ? "YEAR" : "MONTH", when, "GROUP", g, countName, "0", sumName, "0"));
                }
        return new ArrayList<>(by.values());
    }

    /** The posId of the position a staff member (by job number) holds, by the position name on the user. */
    private static String positionOf(Store st, String jobNo) {
        String name = st.all("sysUser").stream().filter(u -> jobNo.equals(str(u, "jobNo"))).map(u -> str(u, "keypositionName")).findFirst().orElse("");
        return st.all("position").stream().filter(p -> !name.isEmpty() && name.equals(str(p, "posName"))).map(p -> str(p, "posId")).findFirst().orElse("");
    }

    private static void rename(List<JsonObject> rows, String name) {
        for (JsonObject r : rows) r.add(name, r.remove("GROUP"));
    }

    private static void add(JsonObject o, String k, double v) {
        double t = num(str(o, k)) + v;
        o.addProperty(k, t == Math.rint(t) ? String.valueOf((long) t) : String.valueOf(t));
    }

    private static String fmt(double t) {
        return t == Math.rint(t) ? String.valueOf((long) t) : String.valueOf(t);
    }

    private static double num(String s) {
        try { return s == null || s.isEmpty() ? 0 : Double.parseDouble(s); } catch (NumberFormatException e) { return 0; }
    }
}
