// Stand-in for the app's backend: routes each HTTP call to a generic verb on the store or to a special handler, and renders the replies.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

class Api {
    private final Store st;
    private final boolean strict;
    private final JsonObject routes = Store.readResource("/routes.json").getAsJsonObject();
    private final JsonObject classTypes;
    private final Set<String> numericNames = new HashSet<>();
    private final Map<String, Function<Req, Resp>> specials = new java.util.HashMap<>();
    private final Bpm bpm;
    /** Fields every Volley call adds, and paging/order keys: never stored, never filters. */
    private static final Set<String> NOT_DATA = Set.of("roleTypeFlag", "mobileConfig", "mobileBuildFlavor", "mobileVersionCode",
            "mobileVersionName", "mobileAlias", "page", "curPage", "pageNumber", "pageNo", "rows", "pageSize", "limit", "isPaging",
            "orderField", "orderSeq", "sort", "order", "json", "inserted", "updated", "deleted", "saveOrRun");

    /**
     * Head totals the back office keeps as the sum of the head's stored lines: head collection -> its lines, their key to the head, the
     * line amount, the head total (an out-bill's sumPrice; an order's 订单金额, 611/127/801/128).
     */
    private static final Map<String, String[]> TOTALS = Map.of("rOutappMain", new String[]{"rOutappSub", "mainId", "moutsumPrice", "sumPrice"},
            "rContractListMain", new String[]{"rContractDetail", "mainid", "msumPrice", "contractAmount"});

    private static final Set<String> ID_KEYS = Set.of("id", "ID", "dataStatus", "memberCode", "runId", "taskId", "jobNo", "regStaffId", "businessKey");

    Api(Store st, boolean strict) {
        this.st = st;
        this.strict = strict;
        JsonObject ft = Store.readResource("/fieldtypes.json").getAsJsonObject();
        classTypes = ft.getAsJsonObject("classes");
        ft.getAsJsonArray("numericNames").forEach(e -> numericNames.add(e.getAsString()));
        bpm = new Bpm(st, this);
        Specials.register(this, specials, st, bpm);
        Accounts.register(this, specials, st);
    }

    // ---------------------------------------------------------------- dispatch

    Resp handle(Req q) {
        q.account = sessionAccount(q.cookie);
        String path = q.path;
        if (path.equals("/mobileLogin.ht")) return Specials.login(this, st, q);
        if (path.startsWith("/image/")) return fileResp(path.substring(7));
        if (path.equals("/bpmImage")) return fileResp("bpm.png");
        if (path.endsWith("/FileDownUploadController/fileDown.ht")) {
            String f = q.get("selcurFile");
            if (f != null && f.contains("%")) f = URLDecoder.decode(f, StandardCharsets.UTF_8);
            return fileResp(f == null ? "" : f);
        }
        if (strict && q.account == null && !path.matches(".*(mobileVersionManager|registerMemUser|sendAuthCode|ValidPhoneCode|modifyPassword).*")) return new Resp(200, "text/html;charset=UTF-8",
                "<html xmlns=\"http://www.w3.org/1999/xhtml\"><body>login</body></html>".getBytes(StandardCharsets.UTF_8), new java.util.HashMap<>());
        if (q.account == null) q.account = "admin"; // lenient: calls without a session act as the first seeded user
        String[] seg = path.split("/");
        String last = seg[seg.length - 1].replaceFirst("\\.ht$", "");
        String ctl = seg.length > 1 ? seg[seg.length - 2] : "";
        Function<Req, Resp> sp = specials.get(ctl + "/" + last);
        if (sp == null) sp = specials.get(last);
        if (sp != null) return sp.apply(q);
        JsonObject route = routes.has(path) ? routes.getAsJsonObject(path) : new JsonObject();
        String verb = route.has("v") ? route.get("v").getAsString() : guessVerb(last);
        verb = overrideVerb(last, verb);
        String col = route.has("c") ? route.get("c").getAsString() : ("mobile".equals(ctl) && seg.length > 2 ? seg[seg.length - 3] : ctl);
        col = alias(col, last);
        boolean array = topIsArray(route, q);
        String elem = route.has("e") ? route.get("e").getAsString() : null;
        String rc = route.has("r") ? route.get("r").getAsString() : "";
        if (q.method.equals("GET") && "".equals(route.has("t") ? route.get("t").getAsString() : "x")) return page(col, q);
        if ((ctl.equals("TreeNodeData") || last.equals("getDistrict")) && !verb.equals("save")) verb = "tree";
        switch (verb) {
            case "tree": case "dict": return Specials.tree(this, st, q, last, col, array, elem);
            case "upload": return Specials.upload(this, st, q, col);
            case "save": return save(q, col, array, rc);
            case "delete": return delete(q, col, array);
            case "status": return status(q, col, last, array);
            case "detail": return detail(q, col, elem, rc);
            case "count": return list(q, col, array, elem, rc, true);
            case "get": return q.get("id") != null && !q.p.containsKey("isPaging") ? detail(q, col, elem, rc) : list(q, col, array, elem, rc, false);
            case "other": return last.matches("(?i).*(save|add|update|change|end|return|pay|init|valid|scan|check).*") ? ack(array, "操作成功", null, null) : list(q, col, array, elem, rc, false);
            default: return list(q, col, array, elem, rc, false);
        }
    }

    static String guessVerb(String s) {
        String l = s.toLowerCase();
        if (l.contains("upload") || l.startsWith("savephoto")) return "upload";
        if (l.matches("(del|delete|remove).*")) return "delete";
        if (l.contains("tree")) return "tree";
        if (l.matches(".*(byid|detail|getinfo|getone|view).*")) return "detail";
        if (l.matches(".*(count|sum|statistic|total).*")) return "count";
        if (l.matches(".*(changedatastatus|overflowstatus|updatestatus|submit|^run|apprun|complete|recover|cancel|back).*")) return "status";
        if (l.matches("(save|add|update|insert|edit|create|send|reply).*") || l.contains("save")) return "save";
        return "list";
    }

    private static String overrideVerb(String last, String verb) {
        if (last.equals("sendList") || last.equals("receiveList")) return "list";
        if (last.equals("getEditFormInfo")) return "detail";
        return verb;
    }

    /** Collections that one controller saves and another lists. */
    private static String alias(String col, String last) {
        if (col.equals("mobileUserInfo") || col.equals("sysUser")) return "sysUser";
        if (col.equals("mobileTask") && last.matches("rAttendSaveAndRunDispatch|getNewRAttendList|getEditFormInfo|delNewAttendByIds")) return "rAttend";
        return col;
    }

    /** For paths that some callers parse as an array and others as an object, pick by the sent param keys. */
    private boolean topIsArray(JsonObject route, Req q) {
        String t = route.has("t") ? route.get("t").getAsString() : "object";
        if (!t.equals("array|object")) return t.equals("array");
        int best = -1;
        boolean arr = false;
        for (JsonElement v : route.getAsJsonArray("vs")) {
            JsonArray a = v.getAsJsonArray();
            int score = 0;
            for (int i = 1; i < a.size(); i++) score += q.p.containsKey(a.get(i).getAsString()) ? 2 : -1;
            if (score > best) { best = score; arr = a.get(0).getAsString().equals("array"); }
        }
        return arr;
    }

    String sessionAccount(String cookie) {
        if (cookie == null) return null;
        for (String c : cookie.split(";")) {
            String[] kv = c.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("JSESSIONID")) return st.sessions.get(kv[1]);
        }
        return null;
    }

    JsonObject user(String account) {
        for (JsonObject u : st.all("sysUser")) if (account != null && account.equals(str(u, "account"))) return u;
        return null;
    }

    // ---------------------------------------------------------------- generic verbs

    /** The record a save carries: the form fields (JSON text parsed), or the object in a "json" param. */
    JsonObject recordFrom(Req q) {
        JsonObject r = new JsonObject();
        for (Map.Entry<String, String> e : q.p.entrySet()) {
            if (NOT_DATA.contains(e.getKey()) || e.getKey().startsWith("mobile")) continue;
            r.add(e.getKey().replaceFirst("^[A-Za-z]\\w*\\.(?=\\w)", ""), parseValue(e.getValue())); // rProjectJoiner.name -> name
        }
        return r;
    }

    static JsonElement parseValue(String v) {
        String t = v.trim();
        if (t.startsWith("{") || t.startsWith("[")) {
            try { return JsonParser.parseString(t); } catch (RuntimeException ignored) { }
        }
        return new JsonPrimitive(v);
    }

    JsonObject stamp(JsonObject r, Req q) {
        JsonObject u = user(q.account);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if (str(r, "regDate").isEmpty()) r.addProperty("regDate", now);
        if (u != null) {
            if (str(r, "regStaffId").isEmpty()) r.addProperty("regStaffId", str(u, "jobNo"));
            if (str(r, "regStaffName").isEmpty()) r.addProperty("regStaffName", str(u, "fullname"));
            if (str(r, "regDeptName").isEmpty()) r.addProperty("regDeptName", str(u, "deptName")); // 135/136's 登记部门, 64/65's 发布部门
            if (str(r, "memberCode").isEmpty()) r.addProperty("memberCode", str(u, "memberCode"));
        }
        if (str(r, statusKey(r)).isEmpty()) r.addProperty(statusKey(r), "new");
        return r;
    }

    /** The status field under the name the stored record keeps (137's declaration keeps datastatus). */
    static String statusKey(JsonObject r) { return r.has("datastatus") ? "datastatus" : "dataStatus"; }

    Resp save(Req q, String col, boolean array, String rc) {
        List<String> ids = new ArrayList<>();
        JsonObject base = recordFrom(q);
        String mainId = str(base, "mainId");
        boolean batch = false;
        for (String k : new String[]{"json", "inserted", "updated", "rows"}) {
            JsonElement v = q.p.containsKey(k) ? parseValue(q.p.get(k)) : null;
            if (v == null || v.isJsonPrimitive()) continue;
            batch = true;
            if (v.isJsonObject()) {
                JsonObject o = v.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : base.entrySet()) if (!o.has(e.getKey())) o.add(e.getKey(), e.getValue());
                ids.add(str(put(col, stampNew(col, o, q)), "id"));
            } else for (JsonElement e : v.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonObject o = e.getAsJsonObject();
                if (!mainId.isEmpty() && !o.has("mainId")) o.addProperty("mainId", mainId);
                ids.add(str(put(col, stampNew(col, o, q)), "id"));
            }
        }
        if (q.p.containsKey("deleted")) {
            JsonElement d = parseValue(q.p.get("deleted"));
            if (d.isJsonArray()) for (JsonElement e : d.getAsJsonArray()) if (e.isJsonObject()) st.remove(col, str(e.getAsJsonObject(), "id"));
            batch = true;
        }
        JsonObject saved = null;
        if (!batch) {
            saved = put(col, stampNew(col, base, q));
            ids.add(str(saved, "id"));
            if ("run".equals(q.get("saveOrRun"))) bpm.start(col, saved, q);
        }
        String id = String.join(",", ids);
        return ack(array, "保存成功", id, rc.startsWith("BaseOriginal<") ? saved : null);
    }

    /** A record saved again keeps its registration and status (the save merges over it); only a new one is stamped. */
    private JsonObject stampNew(String col, JsonObject r, Req q) {
        return st.get(col, str(r, "id")) == null ? stamp(r, q) : r;
    }

    /**
     * Stores a saved record; an expense document that no process has run keeps runId "0", the mark its screens (51 etc.) read as "no run",
     * and carries the flow key of its document type (flowFlag, its certificateCode), which their 启动流程 sends as recFlowKey;
     * a new one whose form names no applicant (3016's application) is applied for by the one who registers it, then (151's rows).
     */
    private JsonObject put(String col, JsonObject r) {
        JsonObject old = st.get(col, str(r, "id"));
        if ("rExpenseInExpMain".equals(col) && str(r, "runId").isEmpty() && (old == null || str(old, "runId").isEmpty())) r.addProperty("runId", "0");
        if ("rExpenseInExpMain".equals(col) && str(r, "flowFlag").isEmpty() && !str(r, "certificateCode").isEmpty()) r.addProperty("flowFlag", str(r, "certificateCode"));
        if ("rExpenseInExpMain".equals(col) && old == null)
            for (String[] f : new String[][]{{"applicantName", "regStaffName"}, {"applyTime", "regDate"}}) if (str(r, f[0]).isEmpty()) r.addProperty(f[0], str(r, f[1]));
        return st.put(col, r, true);
    }

    /** Ids from id / ids ("a,b,", "'a','b'", "type#id") / idList / taskIds. */
    static List<String> ids(Req q) {
        List<String> out = new ArrayList<>();
        for (String k : new String[]{"id", "ids", "idList", "ID", "businessKey"}) {
            String v = q.get(k);
            if (v == null) continue;
            for (String s : v.split(",")) {
                s = s.replace("'", "").replace("\"", "").replace("[", "").replace("]", "").trim();
                if (s.contains("#")) s = s.substring(s.indexOf('#') + 1);
                if (!s.isEmpty()) out.add(s);
            }
            if (!out.isEmpty()) break;
        }
        return out;
    }

    Resp delete(Req q, String col, boolean array) {
        int n = 0;
        for (String id : ids(q)) if (st.remove(col, id)) n++;
        String runId = q.get("runId"), mainId = q.get("mainId", "MAINID", "mainid");
        for (JsonObject r : st.all(col)) {
            if ((runId != null && runId.equals(str(r, "runId"))) || (n == 0 && mainId != null && mainId.equals(str(r, "mainId"))))
                if (st.remove(col, str(r, "id"))) n++;
        }
        if (runId != null) bpm.dropRun(runId);
        if (n == 0) { // nothing stored matched: refused as the status changes are
            JsonArray a = new JsonArray();
            a.add(err("记录不存在"));
            return json(array ? a : a.get(0));
        }
        return ack(array, "删除成功", null, null);
    }

    static String statusFor(String seg, Req q) {
        String v = q.get("dataStatus", "newDataStatus", "status");
        if (v != null) return v;
        String s = seg.toLowerCase();
        if (s.contains("overflowstatus") || s.contains("endstatus")) return "end";
        if (s.contains("endprocess") || s.contains("cancel") || s.contains("abort")) return "abort";
        if (s.contains("back") || s.contains("recover") || s.contains("reject")) return "newback";
        if (s.contains("run") || s.contains("submit") || s.contains("start")) return "waitCheck";
        if (s.contains("complete") || s.contains("check") || s.contains("confirm") || s.contains("pass")) return "checkPass";
        if (s.contains("publish")) return "publish";
        if (s.contains("finish")) return "finish";
        return null;
    }

    Resp status(Req q, String col, String seg, boolean array) {
        String sr = q.get("saveOrRun");
        String ds = "save".equals(sr) ? null : "run".equals(sr) ? "waitCheck" : statusFor(seg, q);
        JsonObject form = recordFrom(q);
        for (String k : new String[]{"ids", "idList", "taskIds", "newDataStatus", "status"}) form.remove(k);
        List<String> ids = ids(q);
        boolean hasForm = form.keySet().stream().filter(k -> !ID_KEYS.contains(k)).count() >= 2;
        if (!hasForm && !ids.isEmpty() && ids.stream().noneMatch(id -> st.get(col, id) != null)) { // nothing stored to change
            JsonObject e = err("记录不存在，请先保存");
            if (!array) return json(e);
            JsonArray a = new JsonArray();
            a.add(e);
            return json(a);
        }
        if (ids.isEmpty() && hasForm) ids.add(str(st.put(col, stamp(form, q), true), "id"));
        for (String id : ids) {
            JsonObject r = st.get(col, id);
            if (r == null && !hasForm) continue;
            form.addProperty("id", id);
            r = st.put(col, r == null ? stamp(form, q) : form, true);
            if (ds != null) { r.addProperty(statusKey(r), ds); st.put(col, r, true); }
            if ("waitCheck".equals(ds)) bpm.start(col, r, q);
            if ("abort".equals(ds) || "end".equals(ds)) bpm.endRun(str(r, "runId"), "ended");
        }
        return ack(array, "操作成功", String.join(",", ids), null);
    }

    /** Starts the records' runs (status, run) and keeps them under the status that their screens read while they run. */
    Resp runAs(Req q, String col, String ds) {
        Resp r = status(q, col, "run", false);
        for (String id : ids(q)) {
            JsonObject o = st.get(col, id);
            if (o != null) { o.addProperty("dataStatus", ds); st.put(col, o, true); }
        }
        return r;
    }

    Resp detail(Req q, String col, String elem, String rc) {
        JsonObject r = null;
        for (String id : ids(q)) if ((r = st.get(col, id)) != null) break;
        if (r == null) {
            for (String k : new String[]{"mainId", "mainid", "MAINID", "runId", "businessKey", "projectId"}) { // projectId: a plan's project (WorkDetailListFragment)
                String v = q.get(k);
                if (v == null) continue;
                r = st.get(col, v);
                if (r == null) for (JsonObject o : st.all(col)) if (v.equals(str(o, k)) || v.equals(str(o, "runId"))) { r = o; break; }
                if (r != null) break;
            }
        }
        if (r == null) return json(err("记录不存在"));
        JsonObject c = clean(withTotal(st, col, r), elem);
        JsonObject o = c.deepCopy();
        o.addProperty("result", 1);
        o.addProperty("success", true);
        o.addProperty("message", "");
        o.addProperty("msg", "");
        o.add("data", c);
        JsonArray rows = new JsonArray();
        rows.add(c);
        o.add("rows", rows);
        o.addProperty("total", 1);
        return json(o);
    }

    Resp list(Req q, String col, boolean array, String elem, String rc, boolean count) {
        List<JsonObject> all = filter(st.all(col), q);
        all.replaceAll(r -> withTotal(st, col, r));
        return rows(all, q, array, elem, rc, count);
    }

    /** A copy of a head of {@link #TOTALS} with its total the sum of its stored lines; one with no priced lines keeps the total it stores, if any, unless an order (no amount is typed on its form). */
    static JsonObject withTotal(Store st, String col, JsonObject r) {
        String[] t = TOTALS.get(col);
        if (t == null) return r;
        double sum = 0;
        boolean lines = false;
        for (JsonObject l : st.all(t[0])) if (str(r, "id").equals(str(l, t[1])) && !str(l, t[2]).isEmpty()) { lines = true; sum += AttendanceHrRoutes.number(str(l, t[2])); }
        JsonObject c = r.deepCopy();
        if (lines || str(r, t[3]).isEmpty() || str(r, "recordStyle").matches("order|indent")) c.addProperty(t[3], AttendanceHrRoutes.fmt(sum));
        return c;
    }

    /**
     * Filters by the sent keys: a key the stored record has keeps rows of that value (one of a comma list; names, titles and
     * descriptions as substrings; "all" keeps all), *Like keeps substrings, xBegin/xEnd, beginX/endX, startX/endX bound the date field X,
     * and a few keys that name no stored field keep what the app's screens mean by them ({@link #mapped}).
     */
    List<JsonObject> filter(List<JsonObject> in, Req q) {
        List<JsonObject> out = new ArrayList<>();
        outer:
        for (JsonObject r : in) {
            for (Map.Entry<String, String> e : q.p.entrySet()) {
                String k = e.getKey(), v = e.getValue(), f;
                if (v == null || v.isEmpty() || NOT_DATA.contains(k) || k.equals("id") || v.equalsIgnoreCase("all")) continue;
                if (k.equals("regDate") && v.matches("0[1-4]")) k = "dateRange"; // a period code sent under the date's name (ProjectChooseListFragment's 本月)
                if (k.endsWith("Like") && k.length() > 4) {
                    f = k.substring(0, k.length() - 4);
                    if (r.has(f) && !str(r, f).contains(v)) continue outer;
                } else if ((f = rangeField(k, r)) != null) {
                    if (!within(str(r, f), v, !k.startsWith("end") && !k.endsWith("End"))) continue outer;
                } else if (r.has(k)) {
                    if (!(k.matches(".*([Nn]ames?|[Tt]itle|Desc)") ? str(r, k).contains(v) : oneOf(str(r, k), v))) continue outer;
                } else if (Boolean.FALSE.equals(mapped(k, v, r))) continue outer;
            }
            out.add(r);
        }
        String of = q.get("orderField") == null ? null : q.get("orderField").replaceFirst("^\\w+\\.(?=\\w+$)", ""); // f.reg_date (a table alias) orders by reg_date
        if (of != null && of.matches("\\w+")) {
            String f = out.stream().anyMatch(r -> r.has(of)) ? of : field(of); // a column name (REG_DATE, reg_date) orders by its field (regDate)
            Comparator<JsonObject> cmp = (a, b) -> compareValues(str(a, f), str(b, f));
            out.sort("desc".equalsIgnoreCase(q.get("orderSeq")) ? cmp.reversed() : cmp);
        } else if (!out.isEmpty() && out.stream().allMatch(r -> str(r, "orderNo").matches("\\d+")))
            out.sort(Comparator.comparingLong(r -> Long.parseLong(str(r, "orderNo")))); // seeded reference data
        else java.util.Collections.reverse(out); // newest first
        return out;
    }

    /** The field a column name stands for: REG_DATE and reg_date are regDate. */
    static String field(String column) {
        StringBuilder b = new StringBuilder();
        for (String w : column.toLowerCase().split("_"))
            if (!w.isEmpty()) b.append(b.length() == 0 ? w : Character.toUpperCase(w.charAt(0)) + w.substring(1));
        return b.toString();
    }

    /** The sent value, or one of its comma-separated (optionally quoted) values. */
    static boolean oneOf(String stored, String sent) {
        if (stored.equals(sent)) return true;
        for (String s : sent.split(",")) if (s.replace("'", "").trim().equals(stored)) return true;
        return false;
    }

    /** The date field a range key bounds: X of xBegin/xEnd, beginX/endX or startX/endX when stored, else for startTime/endTime-like keys the record's own such field when it stores a startX/endX pair, else its regDate. */
    static String rangeField(String k, JsonObject r) {
        String f = k.endsWith("Begin") ? k.substring(0, k.length() - 5) : k.endsWith("End") ? k.substring(0, k.length() - 3)
                : k.matches("(begin|start)[A-Za-z].*") ? k.substring(5) : k.matches("end[A-Za-z].*") ? k.substring(3) : null;
        if (f == null || f.isEmpty()) return null;
        boolean prefix = !k.endsWith("Begin") && !k.endsWith("End");
        if (prefix) f = Character.toLowerCase(f.charAt(0)) + f.substring(1);
        if (r.has(f)) return f;
        if (!prefix) return null;
        return f.matches("time|date") ? (r.has(k) && r.has("start" + k.replaceFirst("^(begin|start|end)", "")) ? k : "regDate") : null;
    }

    /** Whether a stored date lies on the bound's side (compared to the day); values that are no dates pass. */
    static boolean within(String stored, String bound, boolean lower) {
        if (!stored.matches("\\d{4}-\\d\\d.*") || !bound.matches("\\d{4}-\\d\\d.*")) return true;
        int n = Math.min(10, Math.min(stored.length(), bound.length()));
        int c = stored.substring(0, n).compareTo(bound.substring(0, n));
        return lower ? c >= 0 : c <= 0;
    }

    /** Whether a stored date lies in today (01), this week (02), this month (03), this year (04), or else the last n days. */
    static boolean inPeriod(String stored, String code) {
        if (!stored.matches("\\d{4}-\\d\\d-\\d\\d.*")) return false;
        java.time.LocalDate d = java.time.LocalDate.parse(stored.substring(0, 10)), now = java.time.LocalDate.now();
        switch (code) {
            case "01": return d.equals(now);
            case "02": return !d.isBefore(now.with(java.time.DayOfWeek.MONDAY)) && !d.isAfter(now);
            case "03": return d.getYear() == now.getYear() && d.getMonth() == now.getMonth();
            case "04": return d.getYear() == now.getYear();
            default: return !d.isBefore(now.minusDays(Long.parseLong(code))) && !d.isAfter(now);
        }
    }

    /** Numbers by value (before any text), text as text. */
    static int compareValues(String a, String b) {
        boolean na = a.matches("-?\\d+(\\.\\d+)?"), nb = b.matches("-?\\d+(\\.\\d+)?");
        if (na && nb) return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        return na != nb ? (na ? -1 : 1) : a.compareTo(b);
    }

    /** Keys that name no stored field but mean one on the app's screens: keep (true) or drop (false) the row; null leaves the key unapplied. */
    static Boolean mapped(String k, String v, JsonObject r) {
        String c = str(r, "certificateCode");
        switch (k) {
            case "queryKeyWord": // 113's 搜索: the notices whose title or keywords (docKeyWords) hold the word
                return r.has("title") ? (str(r, "title") + " " + str(r, "docKeyWords")).contains(v) : null;
            case "flag": // ShouldGatheringListFragment in = receivable, ShouldPayListFragment out = payable contracts
                return r.has("contractProperty") ? v.equals(str(r, "contractProperty")) : null;
            case "queryAreaFlag": // EmployeeLoanListFragment: A (132) loans and repayments, B (51) travel and management expenses
                return v.equals("A") ? Boolean.valueOf(c.matches(".*DJLB-(CWZC-YGJKZC|CWSR-HKSR)")) : v.equals("B") ? Boolean.valueOf(c.matches(".*DJLB-CWZC-(CLFYBX|GLFYBX)")) : null;
            case "recordTypeStyle": // WorkProcessListFragment unfinished, WorkProcessFinishListFragment finished plans
                boolean done = str(r, "planStatus").matches("(over)?finished");
                return v.equals("getFinishedListForMobile") ? Boolean.valueOf(done) : v.equals("getMobilePlanList") ? Boolean.valueOf(!done) : null;
            case "goodsInfo": // FarmeShopingFragment's search: goods names
                return r.has("goodsName") ? str(r, "goodsName").contains(v) : null;
            case "hasVideo": // knowledge entries with (1) or without (0) a video
                return v.equals("1") || v.equals("0") ? v.equals("1") != str(r, "videoPath").isEmpty() : null;
            case "expenseId": // FeeAdvanceListFragment's 费用类别: the declarations of that category
                return r.has("expenseCategoryId") ? v.equals(str(r, "expenseCategoryId")) : null;
            case "cuubeginregDate": case "cuuendregDate": // FeeAdvanceListFragment's 发生时间 range
                return r.has("occurrenceTime") ? within(str(r, "occurrenceTime"), v, k.equals("cuubeginregDate")) : null;
            case "postKindCodeStr": // ChartQueryFragment's position dialog: the positions of the picked kind (its extParam)
                return r.has("postKindCode") ? oneOf(str(r, "postKindCode"), v) : null;
            case "mianId": // WorkRequestSubListFragment (66): the reports (oDailyofficeCooperateSub) of one request, stored under mainId
                return r.has("mainId") ? v.equals(str(r, "mainId")) : null;
            case "beginQueryregDate": case "endQueryregDate": // 119 seal use and 82 delivery query ranges: the day a record was registered
            case "beginbuyappDate": case "endbuyappDate": // 120's range, on an application stored with no date of its own
            case "beginapplyTime": case "endapplyTime": // 3016's 近三个月 etc. (and 151's range), on an application its form stores with no applyTime
            case "beginpayTime": case "endpayTime": // 2026's range, on a pay order the lease (SealContractDetaillFragment) stores with no payTime
                return within(str(r, "regDate"), v, k.startsWith("begin"));
            case "codeFlagList": // DepartmentCollectListFragment's 单据类型 (52): documents of the picked certificate kinds
                return r.has("certificateCode") ? oneOf(str(r, "certificateCode"), v) : null;
            case "inDataStatus": // DeliveryListFragment's 状态 (one or, for 全部, several statuses)
                return r.has("dataStatus") ? oneOf(str(r, "dataStatus"), v) : null;
            case "dateRange": case "timeRange": // the regDate dictionary's 今天/本周/本月/本年 (01-04), or a number of days back (3015's 近一年 365)
                return r.has("regDate") && v.matches("\\d+") ? inPeriod(str(r, "regDate"), v) : null;
            case "payStaffIds": case "inStaffIds": // ScoreApprovalListFragment's picked scorers / scored people (job numbers)
                String staff = k.equals("payStaffIds") ? "payStaffId" : "inStaffId";
                return r.has(staff) ? oneOf(str(r, staff), v) : null;
            case "regStaffIds": // SaleOrderListFragment's own orders (611/801): the user's job number, kept as regStaffId
                return r.has("regStaffId") ? oneOf(str(r, "regStaffId"), v) : null;
            case "signYear": // contract pickers' 签订年份 (153's ProjectContractSearchListFragment): contracts signed in that year
                return r.has("contractSignDate") ? str(r, "contractSignDate").startsWith(v) : null;
            case "customerName": // out-bills (rOutappMain) keep their customer as mcustomerName
                return r.has("mcustomerName") ? str(r, "mcustomerName").contains(v) : null;
            case "applicantId": // 3016's (and 51/132's) own documents: one its form stores without an applicant is the one who registered it
                return r.has("regStaffId") ? v.equals(str(r, "regStaffId")) : null;
            case "customerId": // project queries' 客户: the enterprise a project stores as its party A
                return r.has("partaId") ? v.equals(str(r, "partaId")) : null;
            case "contractId": // 52's and 45's picked 合同: an expense document or complaint whose form sent no contract is of none
                return false;
            default:
                return null;
        }
    }

    Resp rows(List<JsonObject> all, Req q, boolean array, String elem, String rc, boolean count) {
        String by = q.get("orderField") != null && q.get("orderField").matches("\\w+ (?i:desc),.*") ? field(q.get("orderField").split(" ")[0]) : null;
        if (by != null) all.sort((a, b) -> compareValues(str(b, by), str(a, by))); // 63's and 2002/2003's topics by discuss_Count DESC (counted after filtering), ties as filtered
        int total = all.size();
        int page = num(q.get("page", "curPage", "pageNumber", "pageNo"), 1);
        int size = num(q.get("rows", "pageSize", "limit"), 20);
        boolean paging = !"0".equals(q.get("isPaging")) && (q.get("page", "curPage", "pageNumber", "pageNo") != null || q.get("rows", "pageSize", "limit") != null);
        List<JsonObject> pageRows = paging ? all.stream().skip((long) Math.max(0, page - 1) * size).limit(size).collect(Collectors.toList()) : all;
        JsonArray a = new JsonArray();
        for (JsonObject r : pageRows) a.add(clean(r, elem));
        if (array) return json(a);
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.addProperty("success", true);
        o.addProperty("message", count && rc.equals("SuccessMessage") ? String.valueOf(total) : "");
        o.addProperty("msg", "");
        o.addProperty("total", total);
        o.add("rows", a);
        o.add("dataList", a);
        o.addProperty("curPage", page);
        o.addProperty("pageSize", size);
        if (rc.equals("WorkHour")) {
            JsonObject m = new JsonObject();
            m.addProperty("days", 0);
            m.addProperty("hours", 0);
            o.add("message", m);
        }
        return json(o);
    }

    /** Sets one field of the stored record of the sent id and answers ok; refuses with missing where there is none. */
    Resp setField(Req q, String col, String field, String value, String missing, String ok) {
        JsonObject r = st.get(col, q.get("id"));
        if (r == null) return json(err(missing));
        r.addProperty(field, value);
        st.put(col, r, true);
        return ack(false, ok, str(r, "id"), null);
    }

    /** A save/delete/status ack that fits SuccessMessage (result "1"), Base (result 1, cause = id) and Success. */
    static Resp ack(boolean array, String msg, String id, JsonObject data) {
        JsonObject o = new JsonObject();
        if (array) {
            o.addProperty("result", "1");
            o.addProperty("message", msg);
            JsonArray a = new JsonArray();
            a.add(o);
            return json(a);
        }
        o.addProperty("result", 1);
        o.addProperty("success", true);
        o.addProperty("message", msg);
        o.addProperty("msg", msg);
        if (id != null) { o.addProperty("cause", id); o.addProperty("id", id); }
        if (data != null) o.add("data", data);
        return json(o);
    }

    static JsonObject err(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", 0);
        o.addProperty("success", false);
        o.addProperty("message", msg);
        o.addProperty("msg", msg);
        return o;
    }

    /**
     * A copy fit for the app's Gson: no password, no "" in numeric fields, Date fields as stored (yyyy-MM-dd HH:mm:ss, which
     * the app's FullDateSeriallizer reads), and JSON values turned back into text where the element class has a plain field.
     */
    JsonObject clean(JsonObject r, String elem) {
        JsonObject types = elem != null && classTypes.has(elem) ? classTypes.getAsJsonObject(elem) : null;
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            String k = e.getKey();
            JsonElement v = e.getValue();
            String t = types == null || !types.has(k) ? null : types.get(k).getAsString();
            if (k.equals("password")) continue;
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().isEmpty()
                    && (t != null ? !t.equals("l") : numericNames.contains(k))) continue;
            if (types != null && !v.isJsonPrimitive() && !v.isJsonNull() && !"l".equals(t)) v = new JsonPrimitive(v.toString());
            c.add(k, v);
        }
        return c;
    }

    // ---------------------------------------------------------------- helpers

    Resp fileResp(String path) {
        path = path.replace('\\', '/');
        while (path.startsWith("/")) path = path.substring(1);
        byte[] b = st.file(path);
        if (b == null) return new Resp(404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8), new java.util.HashMap<>());
        String type = URLConnection.guessContentTypeFromName(path);
        Map<String, String> h = new java.util.HashMap<>();
        String name = path.substring(path.lastIndexOf('/') + 1);
        h.put("Content-Disposition", "inline; filename*=UTF-8''" + java.net.URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"));
        return new Resp(200, type == null ? "application/octet-stream" : type, b, h);
    }

    /** A minimal HTML page for the app's WebView links: the controller's records as a list. */
    Resp page(String col, Req q) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + col + "</title></head><body><ul>");
        List<JsonObject> rs = ids(q).isEmpty() ? st.all(col) : ids(q).stream().map(i -> st.get(col, i)).filter(java.util.Objects::nonNull).collect(Collectors.toList());
        for (JsonObject r : rs) sb.append("<li>").append(r.toString().replace("<", "&lt;")).append("</li>");
        sb.append("</ul></body></html>");
        return new Resp(200, "text/html;charset=UTF-8", sb.toString().getBytes(StandardCharsets.UTF_8), new java.util.HashMap<>());
    }

    static Resp json(JsonElement e) { return Resp.json(Store.GSON.toJson(e)); }

    /** A form that sends a dictionary entry as its code only: the entry's name (of dictionary tree:dict) is stored beside it as nameKey. */
    static void nameOf(Store st, Req q, String dict, String codeKey, String nameKey) {
        for (JsonObject d : st.all("tree:" + dict))
            if (q.get(nameKey) == null && str(d, "id").equals(q.get(codeKey))) q.p.put(nameKey, str(d, "name"));
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(String s, int def) {
        try { return s == null ? def : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return def; }
    }

    static String newSessionId() { return UUID.randomUUID().toString().replace("-", "").toUpperCase(); }
}
