// Stand-in for the app's backend: handlers of the attendance-hr part that the generic verbs can't serve.
package stubserver;

import com.google.gson.JsonObject;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static stubserver.Api.ack;
import static stubserver.Api.str;

final class AttendanceHrRoutes {
    private AttendanceHrRoutes() { }

    static void register(Api api, Map<String, Function<Req, Resp>> m, Store st) {
        // Whether a field-work (外出) request may be filled in later (11's check-out screen): T or F, the stored 外出 request
        // kind's ifAllowSupplement (tree:attendType, value out).
        m.put("rAttendOutworkApp/checkIfAllowSupplement", q -> {
            String allow = "F";
            for (JsonObject t : st.all("tree:attendType")) if ("out".equals(str(t, "value")) && "T".equalsIgnoreCase(str(t, "ifAllowSupplement"))) allow = "T";
            return ack(false, allow, null, null);
        });
        // A 外出 or 加班 request's rows (pid / mianId, of the ifLaterWrite asked), read by the request screens under data as well as rows.
        for (String c : new String[]{"rAttendOutworkApp", "rAttendOverTimeApp"}) m.put(c + "/getByPidForMobile", q -> {
            JsonObject o = com.google.gson.JsonParser.parseString(new String(api.list(q, c, false, null, "CheckOutListOriginal", false).body(),
                    java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            o.add("data", o.get("rows"));
            return Api.json(o);
        });
        // 加班's type switch: the request's (mainId) rows of the type left (subStatus, their overtimeType) go; with none left to drop it still succeeds
        m.put("rAttendOverTimeTotal/delOppositeSub", q -> {
            for (JsonObject s : st.all("rAttendOverTimeApp")) if (str(s, "pid").equals(q.get("mainId")) && str(s, "overtimeType").equals(q.get("subStatus"))) st.remove("rAttendOverTimeApp", str(s, "id"));
            return ack(false, "删除成功", null, null);
        });
        // 12's request list (the stored rAttend requests, as 15 sums them too): each with its kind's name and ifAllowSupplement (tree:attendType, by the
        // kind's value: outnew is out, overnew over), a 调休's holyKindName (its holyKindCode in tree:hrHolyKindCode: the form sends the code only),
        // and without a title the reasons of its 外出 or 加班 rows (pid), or its own reason.
        Function<JsonObject, JsonObject> request = r -> {
                JsonObject c = r.deepCopy();
                String kind = str(r, "attendType").replaceFirst("new$", "");
                for (JsonObject t : st.all("tree:attendType")) if (kind.equals(str(t, "value"))) {
                    if (str(c, "attendTypeName").isEmpty()) c.addProperty("attendTypeName", str(t, "name"));
                    c.addProperty("ifAllowSupplement", "T".equalsIgnoreCase(str(t, "ifAllowSupplement")) ? "T" : "F");
                }
                for (JsonObject h : st.all("tree:hrHolyKindCode")) if (str(h, "id").equals(str(r, "holyKindCode")) && str(c, "holyKindName").isEmpty()) c.addProperty("holyKindName", str(h, "name"));
                List<String> why = new ArrayList<>();
                for (String sub : new String[]{"rAttendOutworkApp", "rAttendOverTimeApp"})
                    for (JsonObject s : st.all(sub)) if (str(r, "id").equals(str(s, "pid"))) why.add(str(s, "outworkReason") + str(s, "overtimeReason"));
                for (String k : new String[]{"overtimeReason", "holyDesc", "btripReason", "unpunchReason"}) if (why.isEmpty() && !str(r, k).isEmpty()) why.add(str(r, k));
                if (str(c, "title").isEmpty()) c.addProperty("title", String.join("；", why));
                return c;
        };
        // Its search's 类型 (type) is a kind's value (tree:attendType), kept by a request as its attendType (outnew is out, overnew over).
        m.put("mobileTask/getNewRAttendList", q -> {
            String type = q.p.remove("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : api.filter(st.all("rAttend"), q)) if (type == null || type.equals(str(r, "attendType").replaceFirst("new$", ""))) rows.add(request.apply(r));
            return api.rows(rows, q, true, "RequisitionSimpleOriginal", "ArrayList<RequisitionSimpleOriginal>", false);
        });
        // 调休's 差旅单 pickers: the 出差 requests 12's form stores (rAttend, attendType trip) of the sent filters, of the ids ('a','b') where
        // they name some. Its 已核销记录: the 调休 requests (usableExchange) whose btripListCode (the picked trips' ids, "a,b") names the trip sent.
        m.put("rAttendBusinessTripApp/getList", q -> {
            List<String> ids = Api.ids(q);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : api.filter(st.all("rAttend"), q)) if ("trip".equals(str(r, "attendType")) && (ids.isEmpty() || ids.contains(str(r, "id")))) rows.add(r);
            return api.rows(rows, q, false, null, "RequisitionTripOriginal", false);
        });
        m.put("rAttendPayHolySub/getDatagridList", q -> {
            String trip = q.p.remove("btripListCode");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : api.filter(st.all("rAttend"), q)) if ("usableExchange".equals(str(r, "attendType")) && (trip == null || Api.oneOf(trip, str(r, "btripListCode")))) rows.add(r);
            return api.rows(rows, q, false, null, "CheckedOffList", false);
        });
        // A stored request's form (12's requests reopened): a 请假 names its kind in remark, which CheckHolyFragment shows as 假期类型,
        // the name of its holidayKindCode in tree:hrHolyKindCode.
        m.put("mobileTask/getEditFormInfo", q -> {
            JsonObject o = com.google.gson.JsonParser.parseString(new String(api.detail(q, "rAttend", null, "RequisitionDetail").body(),
                    java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonObject t : st.all("tree:hrHolyKindCode"))
                if (str(o, "remark").isEmpty() && !str(o, "holidayKindCode").isEmpty() && str(o, "holidayKindCode").equals(str(t, "id"))) o.addProperty("remark", str(t, "name"));
            return Api.json(o);
        });
        // Training sign-up: one rTrainPlanPublishStaff record per plan (mainid) and staff; plan lists carry ifSign for the asking staff.
        // a new feedback (135/136) is kept not yet adopted (acceptStatus F, 未采纳, as its new form shows it); only the back office adopts
        m.put("rAadviseData/mobileSaveList", q -> {
            if (st.get("rAadviseData", q.get("id")) == null) q.p.putIfAbsent("acceptStatus", "F");
            return api.save(q, "rAadviseData", false, "SuccessMessage");
        });
        m.put("rTrainPlanPublishStaff/sign", q -> {
            String staff = str(api.user(q.account), "jobNo"), plan = q.get("mainid");
            JsonObject r = new JsonObject();
            r.addProperty("id", plan + "_" + staff);
            r.addProperty("mainid", plan);
            r.addProperty("staffId", staff);
            st.put("rTrainPlanPublishStaff", r, true);
            return ack(false, "报名成功", null, null);
        });
        m.put("rTrainPlanPublishStaff/unsign", q -> {
            String staff = q.get("staffId") != null ? q.get("staffId") : str(api.user(q.account), "jobNo");
            st.remove("rTrainPlanPublishStaff", q.get("mainid") + "_" + staff);
            return ack(false, "已取消报名", null, null);
        });
        m.put("rTrainPlanPublishMain/getAppList", q -> {
            String staff = q.get("staffId") != null ? q.get("staffId") : str(api.user(q.account), "jobNo");
            List<JsonObject> plans = new ArrayList<>();
            for (JsonObject p : api.filter(st.all("rTrainPlanPublishMain"), q)) {
                JsonObject c = p.deepCopy();
                c.addProperty("ifSign", st.get("rTrainPlanPublishStaff", str(p, "id") + "_" + staff) == null ? "0" : "1");
                plans.add(c);
            }
            return api.rows(plans, q, false, "RTrainPlanPublishMain", "", false);
        });
        // Sign-ins are stored as the lists read them and reply in the app's Success shape (success and result as numbers, the new record's id).
        for (String col : new String[]{"attendanceCheck", "attendanceCheckProject"}) {
            Function<Req, Resp> signIn = q -> {
                JsonObject rec = api.stamp(api.recordFrom(q), q);
                // the lists read checkType as its code (in 0, out 1, keep 2) and date / checkTime as epoch millis
                int type = List.of("in", "out", "keep").indexOf(q.get("checkType"));
                rec.addProperty("checkType", Math.max(type, 0));
                long now = System.currentTimeMillis();
                rec.addProperty("checkTime", now);
                rec.addProperty("date", now);
                JsonObject saved = st.put(col, rec, true);
                JsonObject o = new JsonObject();
                o.addProperty("success", 1);
                o.addProperty("result", 1);
                o.addProperty("id", str(saved, "id"));
                String msg = type == 1 ? "签退成功" : "签到成功"; // as the sign's button says
                o.addProperty("msg", msg);
                o.addProperty("message", msg);
                return Api.json(o);
            };
            m.put(col + "/save_andriod", signIn);
            // 110's 离线标记 upload: each mark of json is a sign-in of its own check type (stored as its code), time and place
            m.put(col + "/save_offLineAndriod", q -> {
                JsonElement marks = Api.parseValue(q.p.getOrDefault("json", "[]"));
                for (JsonElement e : marks.isJsonArray() ? marks.getAsJsonArray() : new JsonArray()) {
                    JsonObject rec = api.stamp(e.getAsJsonObject(), q);
                    rec.addProperty("checkType", Math.max(List.of("in", "out", "keep").indexOf(str(rec, "checkType")), 0));
                    long t;
                    try { t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(rec, "checkTime")).getTime(); } catch (ParseException x) { t = System.currentTimeMillis(); }
                    rec.addProperty("checkTime", t);
                    rec.addProperty("date", t);
                    st.put(col, rec, true);
                }
                JsonObject o = new JsonObject();
                o.addProperty("success", 1);
                o.addProperty("result", 1);
                o.addProperty("isValid", 1);
                o.addProperty("msg", "上传成功");
                o.addProperty("message", "上传成功");
                return Api.json(o);
            });
        }
        // The sign-in lists (11, 110 and its map) ask checkType by name (in / out / keep); it is stored as its code. They list the
        // sign-ins the app saves (attendanceCheck), of the staff whose job numbers jobNos lists when it is sent, and signed on the
        // days from begincheckTime (or begindate) to endcheckTime (or enddate) when sent (checkTime is stored as epoch millis).
        m.put("attendanceCheck/getList_andriod", q -> {
            String staff = checkTypeCode(q).get("jobNos"), from = q.p.remove("begincheckTime"), to = q.p.remove("endcheckTime");
            if (from == null) from = q.p.remove("begindate"); // the 考勤地图 (2011) asks its days as begindate / enddate
            if (to == null) to = q.p.remove("enddate");
            List<String> staffs = staff == null ? null : Arrays.asList(staff.split(","));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : api.filter(st.all("attendanceCheck"), q)) {
                String day = r.has("checkTime") ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(r.get("checkTime").getAsLong())) : "";
                if ((from == null || Api.within(day, from, true)) && (to == null || Api.within(day, to, false))
                        && (staffs == null || staffs.contains(str(r, "regStaffId")) || staffs.contains(str(r, "jobNo")))) rows.add(r);
            }
            return api.rows(rows, q, false, "AttendanceDetail", "AttendanceListOriginal", false);
        });
        // The site sign-in lists (95, 97) list the site sign-ins (attendanceCheckProject) of the asking staff (jobNos), or of one day (date).
        m.put("attendanceCheckProject/getList", q -> {
            String staff = q.get("jobNos"), day = q.get("date");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : api.filter(st.all("attendanceCheckProject"), q))
                if ((staff == null || staff.equals(str(r, "regStaffId")) || staff.equals(str(r, "jobNo"))) && (day == null || str(r, "date").startsWith(day))) rows.add(r);
            return api.rows(rows, q, false, "AttendanceDetail", "", false);
        });
        // 考勤汇总's 签到汇总 and 每月汇总 tabs (13): one row per staff and day (signInDays), of the staff jobNo / staffId (month tab) /
        // the names arrJobNames / the departments rangeDeptCodes ('D01','D02') and those under them, of the days beginrecordDate to endrecordDate or of the
        // month attendTime (yyyyMM) when sent; newest day first.
        m.put("rSignInData/getList", q -> {
            String staff = q.p.remove("staffId"), names = q.p.remove("arrJobNames"), depts = q.p.remove("rangeDeptCodes"), month = q.p.remove("attendTime");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : api.filter(signInDays(st), q))
                if ((staff == null || staff.isEmpty() || !r.has("jobNo") || staff.equals(str(r, "jobNo")))
                        && (names == null || names.isEmpty() || !r.has("staffName") || Arrays.asList(names.split(",")).contains(str(r, "staffName")))
                        && (depts == null || depts.isEmpty() || !r.has("deptCode") || Arrays.stream(depts.split(",")).anyMatch(d -> AgriFarmMonitoringRoutes.inOrg(st, str(r, "deptCode"), d.replace("'", "").trim())))
                        && (month == null || month.isEmpty() || !r.has("recordDate") || str(r, "recordDate").replace("-", "").startsWith(month))) rows.add(r);
            rows.sort(Comparator.comparing((JsonObject r) -> str(r, "recordDate")).reversed());
            return api.rows(rows, q, false, null, "SignSummaryOriginal", false);
        });
        // The home of attendance asks how many days of this month the staff signed abnormally: a plain number.
        m.put("rSignInData/getUserExceptionSignDays_mobile", q -> {
            String staff = q.get("staffId") != null ? q.get("staffId") : str(api.user(q.account), "jobNo");
            String month = new SimpleDateFormat("yyyy-MM").format(new Date());
            long n = st.all("rSignInData").stream().filter(r -> (staff.equals(str(r, "jobNo")) || staff.equals(str(r, "regStaffId")))
                    && str(r, "regDate").startsWith(month) && !str(r, "attendStatusName").isEmpty() && !"正常".equals(str(r, "attendStatusName"))).count();
            return Resp.json(String.valueOf(n));
        });
        // Attendance request statistics: the attendance request forms (rAttend) of a staff (jobNo) or of the picked names (arrJobNames) as
        // summary rows, of the kinds whose switch (holy, outWork, overTime, trip, unpunch, useablePayHoly) is not sent off (empty); HOURS is the
        // form's actual hours (leave, work, out), else its planned ones.
        Map<String, String> switches = Map.of("holy", "holy", "out", "outWork", "over", "overTime", "trip", "trip", "unpunch", "unpunch", "usableExchange", "useablePayHoly");
        m.put("rAttendHolyApp/getAttendSummary", q -> {
            String staff = q.get("jobNo"), status = q.get("dataStatus"), names = q.get("arrJobNames");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : api.filter(st.all("rAttend"), q)) {
                String off = q.p.get(switches.getOrDefault(str(r, "attendType").replaceFirst("new$", ""), ""));
                if ((staff != null && !staff.equals(str(r, "jobNo")) && !staff.equals(str(r, "regStaffId"))) || (status != null && !status.equals(str(r, "dataStatus")))
                        || (names != null && !Arrays.asList(names.split(",")).contains(str(r, "regStaffName"))) || (off != null && !"T".equalsIgnoreCase(off))) continue;
                r = request.apply(r); // titled and named as 12 lists it
                JsonObject o = new JsonObject();
                String[][] map = {{"ID", "id"}, {"TYPE_CODE", "attendType"}, {"RECORDTYPE", "attendTypeName"}, {"DATA_STATUS", "dataStatus"}, {"COMMFIELD_CONTENT", "title"},
                        {"COMMFIELD_DATE", str(r, "actSTime").isEmpty() ? "planSTime" : "actSTime"}, {"REG_DATE", "regDate"}, {"REG_STAFF_NAME", "regStaffName"}, {"IFALLOWSUPPLEMENT", "ifAllowSupplement"}};
                for (String[] kv : map) o.addProperty(kv[0], str(r, kv[1]));
                for (String k : new String[] {"actHolyNum", "actWorkNum", "actOutNum", "panHolyNum", "panWorkNum", "panOutNum"})
                    if (!o.has("HOURS") && !str(r, k).isEmpty()) o.addProperty("HOURS", str(r, k));
                rows.add(o);
            }
            return api.rows(rows, q, false, null, "", false);
        });
        // Monthly attendance / wage data (rAttendWageData): one record per staff (jobNo) and month (attendTime, yyyyMM).
        m.put("rAttendWageData/getPersonWageForQuery", q -> {
            String staff = str(api.user(q.account), "jobNo"), from = q.get("beginattendTime"), to = q.get("endattendTime");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : st.all("rAttendWageData")) {
                String t = str(r, "attendTime");
                if (staff.equals(str(r, "jobNo")) && (from == null || t.compareTo(from) >= 0) && (to == null || t.compareTo(to) <= 0)) rows.add(r);
            }
            rows.sort(Comparator.comparing((JsonObject r) -> str(r, "attendTime")).reversed());
            return api.rows(rows, q, false, null, "", false);
        });
        Function<Req, Resp> monthDetail = q -> {
            String staff = q.get("jobNo") != null ? q.get("jobNo") : str(api.user(q.account), "jobNo");
            JsonArray rows = new JsonArray();
            for (JsonObject r : st.all("rAttendWageData")) {
                if (!staff.equals(str(r, "jobNo")) || !str(r, "attendTime").equals(q.get("attendTime"))) continue;
                for (String k : r.keySet()) {
                    if (Set.of("id", "memberCode", "regDate", "regStaffId", "regStaffName", "dataStatus").contains(k)) continue;
                    JsonObject d = new JsonObject();
                    JsonObject item = st.get("rAttendWageItem", k); // the column's configured title; a field with none (a person's id) is no column
                    if (item == null) continue;
                    d.addProperty("name", str(item, "colTitle"));
                    d.addProperty("value", str(r, k));
                    rows.add(d);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("result", 1);
            o.addProperty("total", rows.size());
            o.add("rows", rows);
            return Api.json(o);
        };
        m.put("rAttendWageData/downloadExcel", monthDetail);
        m.put("rAttendWageData/getPersonWageDetail", monthDetail);
        // 调休's day balances (OffDaysContent): the user's latest monthly row (rAttendWageData, by attendTime) carries the rest days
        // (restDays, 本月休息天数, a balance carried month to month) and wage days (wageDays); its 调休天数 counts the month's 调休, so
        // 剩余调休天数 is restDays less the holyDays of the user's approved 调休 requests (rAttend, usableExchange) registered after that
        // month. With no monthly row nothing is known: both stay empty.
        m.put("rAttendPayHolySub/getWageDaysAndRestDays", q -> {
            String staff = str(api.user(q.account), "jobNo");
            JsonObject row = st.all("rAttendWageData").stream().filter(r -> staff.equals(str(r, "jobNo"))).max(Comparator.comparing(r -> str(r, "attendTime"))).orElse(null);
            if (row == null) return Api.json(Specials.obj("restDays", "", "wageDays", ""));
            double taken = st.all("rAttend").stream().filter(r -> "usableExchange".equals(str(r, "attendType")) && "checkPass".equals(str(r, "dataStatus"))
                    && staff.equals(str(r, "staffId").isEmpty() ? str(r, "regStaffId") : str(r, "staffId"))
                    && (str(r, "regDate").replace("-", "") + "000000").substring(0, 6).compareTo(str(row, "attendTime")) > 0)
                    .mapToDouble(r -> number(str(r, "holyDays"))).sum();
            return Api.json(Specials.obj("restDays", fmt(number(str(row, "restDays")) - taken), "wageDays", str(row, "wageDays")));
        });
        // Employee file: the staff's profile (sysUser by jobNo) with their positions and contracts (records whose jobNo is the staff's).
        m.put("rEmployeeProtocolManage/getDatagridListApp", q -> {
            String staff = q.get("jobNoId");
            JsonObject o = new JsonObject();
            for (JsonObject u : st.all("sysUser")) if (str(u, "jobNo").equals(staff)) o.add("data", api.clean(u, null));
            if (!o.has("data")) return Api.json(Api.err("员工不存在"));
            o.addProperty("result", 1);
            for (String[] part : new String[][]{{"position", "rUserIndept"}, {"contract", "rEmployeeProtocolManage"}}) {
                JsonArray a = new JsonArray();
                for (JsonObject r : st.all(part[1])) if (str(r, "jobNo").equals(staff)) a.add(api.clean(r, null));
                o.add(part[0], a);
            }
            return Api.json(o);
        });
        // Score rankings, summed from the published reward/penalty records (rDyrewardValueList) per receiving staff.
        // Score approvals: each status change that carries a message is kept as a message of the record; getRecordInfo lists them as text rows.
        // A score for the picked people (inStaffIds: job numbers or user ids, id: one new id each) is one record per person, named from
        // the stored users, given by the session's user; a value not sent is 0.
        m.put("rDyrewardValueList/saveForAndroid", q -> {
            if (q.get("inStaffIds") == null) return api.save(q, "rDyrewardValueList", false, "SuccessMessage");
            String[] staff = q.get("inStaffIds").split(","), ids = (q.get("id") == null ? "" : q.get("id")).split(",");
            List<JsonObject> people = new ArrayList<>();
            for (String s : staff) {
                JsonObject u = Accounts.userByJobNoOrId(st, s.trim());
                if (u == null) return Api.json(Api.err("人员不存在：" + s));
                people.add(u);
            }
            JsonObject giver = api.user(q.account);
            List<String> saved = new ArrayList<>();
            for (int i = 0; i < people.size(); i++) {
                JsonObject u = people.get(i), r = api.recordFrom(q);
                r.remove("inStaffIds");
                r.addProperty("id", i < ids.length ? ids[i].trim() : "");
                String[][] set = {{"inStaffId", str(u, "jobNo")}, {"inStaffName", str(u, "fullname")}, {"inOrgCode", str(u, "deptCode")},
                        {"inOrgName", str(u, "deptName")}, {"keypositionName", str(u, "keypositionName")}, {"payStaffId", str(giver, "jobNo")},
                        {"payStaffName", str(giver, "fullname")}, {"payOrgCode", str(giver, "deptCode")}, {"payOrgName", str(giver, "deptName")}};
                for (String[] kv : set) r.addProperty(kv[0], kv[1]);
                for (String k : new String[]{"rewValue", "punValue"}) if (str(r, k).isEmpty()) r.addProperty(k, "0");
                saved.add(str(st.put("rDyrewardValueList", api.stamp(r, q), true), "id"));
            }
            return ack(false, "保存成功", String.join(",", saved), null);
        });
        m.put("rDyrewardValueList/setDataStatus", q -> {
            String msg = q.get("msg");
            if (msg != null && !msg.isEmpty()) for (String id : Api.ids(q)) {
                JsonObject r = new JsonObject();
                r.addProperty("mainId", id);
                r.addProperty("text", str(api.user(q.account), "fullname") + "：" + msg + "（" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()) + "）");
                st.put("rDyrewardValueMsg", r, true);
            }
            return api.status(q, "rDyrewardValueList", "setDataStatus", false);
        });
        m.put("rDyrewardValueList/getRecordInfo", q -> {
            JsonArray rows = new JsonArray();
            for (JsonObject r : st.all("rDyrewardValueMsg")) if (str(r, "mainId").equals(q.get("id"))) rows.add(str(r, "text"));
            JsonObject o = new JsonObject();
            o.addProperty("result", 1);
            o.add("rows", rows);
            o.addProperty("total", rows.size());
            return Api.json(o);
        });
        // 月积分: the published scores payStaffId gave (or registered, where none is named) in the month regDate (yyyyMM), a group per
        // receiving department with its total (reward - penalty) and a row per receiving staff with theirs.
        m.put("rDyrewardValueList/getStaffValue", q -> {
            String ym = q.get("regDate") == null ? "" : q.get("regDate"), month = ym.length() == 6 ? ym.substring(0, 4) + "-" + ym.substring(4) : ym;
            Map<String, JsonObject> groups = new LinkedHashMap<>(), staff = new LinkedHashMap<>();
            for (JsonObject r : st.all("rDyrewardValueList")) {
                if (!"publish".equals(str(r, "dataStatus")) || !str(r, "regDate").startsWith(month)
                        || !str(r, str(r, "payStaffId").isEmpty() ? "regStaffId" : "payStaffId").equals(q.get("payStaffId"))) continue;
                double v = number(str(r, "rewValue")) - number(str(r, "punValue"));
                JsonObject g = groups.computeIfAbsent(str(r, "inOrgCode"), k -> new JsonObject()), s = staff.get(str(r, "inOrgCode") + "/" + str(r, "inStaffId"));
                if (!g.has("subList")) g.add("subList", new JsonArray());
                if (s == null) g.getAsJsonArray("subList").add(s = new JsonObject());
                staff.put(str(r, "inOrgCode") + "/" + str(r, "inStaffId"), s);
                for (JsonObject o : new JsonObject[]{g, s}) o.addProperty("rewValue", fmt(number(str(o, "rewValue")) + v));
                g.addProperty("inOrgName", str(r, "inOrgName"));
                s.addProperty("inStaffName", str(r, "inStaffName"));
            }
            JsonArray rows = new JsonArray();
            groups.values().forEach(rows::add);
            JsonObject o = new JsonObject();
            o.addProperty("result", 1);
            o.addProperty("total", rows.size());
            o.add("rows", rows);
            return Api.json(o);
        });
        m.put("rDyrewardValueSum/getlistsumrank", q -> {
            boolean month = !"year".equals(q.get("type"));
            JsonArray rows = new JsonArray();
            for (JsonObject r : ranking(st, month)) rows.add(r);
            JsonObject o = new JsonObject();
            o.addProperty("result", 1);
            o.addProperty("total", rows.size());
            o.add("rows", rows);
            return Api.json(o);
        });
        m.put("rDyrewardValueSum/getlistforwebsum", q -> {
            String staff = str(api.user(q.account), "jobNo");
            JsonObject rank = new JsonObject();
            rank.addProperty("monthranking", place(ranking(st, true), staff));
            rank.addProperty("yearranking", place(ranking(st, false), staff));
            JsonObject o = new JsonObject();
            o.addProperty("result", 1);
            o.add("rows", rank);
            return Api.json(o);
        });
        // Score limits of a staff for a month (currentYearMonth, yyyyMM): the seeded monthly limit (rDyrewardValueLimit) less the
        // reward and penalty points the staff has given that month (as payStaffId, or as registrant where none is named).
        m.put("rDyrewardValueLimit/getCurLimitValue", q -> {
            String staff = q.get("staffId") == null ? "" : q.get("staffId"), ym = q.get("currentYearMonth") == null ? "" : q.get("currentYearMonth");
            String month = ym.length() == 6 ? ym.substring(0, 4) + "-" + ym.substring(4) : ym;
            double rewLimit = 0, punLimit = 0, rew = 0, pun = 0;
            for (JsonObject l : api.filter(st.all("rDyrewardValueLimit"), q)) {
                rewLimit += number(str(l, "rewValue"));
                punLimit += number(str(l, "punValue"));
            }
            for (JsonObject r : st.all("rDyrewardValueList")) {
                if (!staff.equals(str(r, "payStaffId").isEmpty() ? str(r, "regStaffId") : str(r, "payStaffId")) || !str(r, "regDate").startsWith(month)) continue;
                rew += number(str(r, "rewValue"));
                pun += number(str(r, "punValue"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("currentRewvalue", fmt(Math.max(0, rewLimit - rew)));
            o.addProperty("currentPunvalue", fmt(Math.max(0, punLimit - pun)));
            o.addProperty("cownyearSumvalue", fmt(rew + pun));
            return Api.json(o);
        });
    }

    /** Rows of ScoreRank for this month or year, highest sum (reward - penalty) first. */
    static List<JsonObject> ranking(Store st, boolean month) {
        String period = new SimpleDateFormat(month ? "yyyy-MM" : "yyyy").format(new Date());
        Map<String, JsonObject> by = new LinkedHashMap<>();
        for (JsonObject r : st.all("rDyrewardValueList")) {
            if (!"publish".equals(str(r, "dataStatus")) || !str(r, "regDate").startsWith(period)) continue;
            JsonObject s = by.computeIfAbsent(str(r, "inStaffId"), k -> {
                JsonObject n = new JsonObject();
                n.addProperty("staffId", k);
                n.addProperty("staffName", str(r, "inStaffName"));
                n.addProperty("rew", 0.0);
                n.addProperty("pun", 0.0);
                return n;
            });
            s.addProperty("rew", s.get("rew").getAsDouble() + number(str(r, "rewValue")));
            s.addProperty("pun", s.get("pun").getAsDouble() + number(str(r, "punValue")));
        }
        List<JsonObject> out = new ArrayList<>(by.values());
        out.sort(Comparator.comparingDouble(s -> -(s.get("rew").getAsDouble() - s.get("pun").getAsDouble())));
        for (JsonObject s : out) {
            double rew = s.remove("rew").getAsDouble(), pun = s.remove("pun").getAsDouble();
            String p = month ? "month" : "year";
            s.addProperty(month ? "month" : "yearSumvalue", fmt(rew - pun));
            s.addProperty(p + "Rewvalue", fmt(rew));
            s.addProperty(p + "Punvalue", fmt(pun));
        }
        return out;
    }

    static String place(List<JsonObject> ranking, String staff) {
        for (int i = 0; i < ranking.size(); i++) if (staff.equals(str(ranking.get(i), "staffId"))) return String.valueOf(i + 1);
        return "";
    }

    static double number(String s) {
        try { return s.isEmpty() ? 0 : Double.parseDouble(s); } catch (NumberFormatException e) { return 0; }
    }

    static String fmt(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }

    /** The daily attendance records: those stored (rSignInData), and for every other staff and day with sign-ins (attendanceCheck) one
     *  derived from them: the day's first sign-in (checkType in, 0) and last sign-out (out, 1) with their places (location), the hours
     *  between them, the staff's department (sysUser), relRecKinds T when the staff registered attendance requests (rAttend) that day.
     *  No attendance rules (work hours, groups, calendar) are stored, so attendStatusName, attendGroupName and ifWorkDay stay empty. */
    static List<JsonObject> signInDays(Store st) {
        List<JsonObject> days = new ArrayList<>(st.all("rSignInData"));
        Set<String> stored = new java.util.HashSet<>();
        for (JsonObject r : days) stored.add((str(r, "jobNo").isEmpty() ? str(r, "regStaffId") : str(r, "jobNo")) + "_" + str(r, "recordDate"));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd"), time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Map<String, List<JsonObject>> by = new LinkedHashMap<>();
        for (JsonObject c : st.all("attendanceCheck")) {
            if (!c.has("checkTime")) continue;
            String staff = str(c, "regStaffId").isEmpty() ? str(c, "jobNo") : str(c, "regStaffId");
            by.computeIfAbsent(staff + "_" + day.format(new Date(c.get("checkTime").getAsLong())), k -> new ArrayList<>()).add(c);
        }
        by.forEach((key, checks) -> {
            if (stored.contains(key)) return;
            checks.sort(Comparator.comparingLong(c -> c.get("checkTime").getAsLong()));
            JsonObject first = checks.get(0), in = null, out = null;
            for (JsonObject c : checks) {
                if (in == null && str(c, "checkType").matches("0|in")) in = c;
                if (str(c, "checkType").matches("1|out")) out = c;
            }
            String staff = key.substring(0, key.lastIndexOf('_')), date = key.substring(key.lastIndexOf('_') + 1);
            JsonObject u = st.all("sysUser").stream().filter(x -> staff.equals(str(x, "jobNo"))).findFirst().orElse(new JsonObject());
            java.time.LocalDate d = java.time.LocalDate.parse(date);
            boolean requests = st.all("rAttend").stream().anyMatch(a -> str(a, "regStaffName").equals(str(first, "regStaffName")) && str(a, "regDate").startsWith(date));
            JsonObject r = Specials.obj("id", key, "jobNo", staff, "staffName", str(first, "regStaffName"), "deptCode", str(u, "deptCode"), "deptName", str(u, "deptName"),
                    "memberCode", str(first, "memberCode"), "recordDate", date, "signInMonth", String.valueOf(d.getMonthValue()), "signInDate", String.valueOf(d.getDayOfMonth()),
                    "weekDay", "一二三四五六日".substring(d.getDayOfWeek().getValue() - 1, d.getDayOfWeek().getValue()),
                    "psignInTime", in == null ? "" : time.format(new Date(in.get("checkTime").getAsLong())), "psignInPlace", in == null ? "" : str(in, "location"),
                    "psignOutTime", out == null ? "" : time.format(new Date(out.get("checkTime").getAsLong())), "psignOutPlace", out == null ? "" : str(out, "location"),
                    "onPositionHours", in == null || out == null || out.get("checkTime").getAsLong() <= in.get("checkTime").getAsLong() ? ""
                            : String.format("%.1f", (out.get("checkTime").getAsLong() - in.get("checkTime").getAsLong()) / 3600000.0),
                    "relRecKinds", requests ? "T" : "F", "regStaffName", str(first, "regStaffName"), "regDate", str(checks.get(checks.size() - 1), "regDate"));
            days.add(r);
        });
        return days;
    }

    /** A checkType sent by name (in / out / keep) as the code the sign-ins are stored with. */
    static Req checkTypeCode(Req q) {
        int code = List.of("in", "out", "keep").indexOf(q.p.getOrDefault("checkType", ""));
        if (code >= 0) q.p.put("checkType", String.valueOf(code));
        return q;
    }
}
