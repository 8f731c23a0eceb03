// Stand-in for the app's backend: SMS codes (kept per phone, no SMS is sent), password change and reset, and the user's own SysUser record.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static stubserver.Api.ack;
import static stubserver.Api.err;
import static stubserver.Api.json;
import static stubserver.Api.str;
import static stubserver.Specials.obj;

/**
 * SMS codes live in collection "smsCode" (id = phone): {code, time (ms), used}. A code is good for {@link #CODE_TTL_MS}
 * and once. Login and registration by phone take any non-empty code only for a phone that never got one; a password
 * change or reset that sends authCode needs the phone's current code.
 */
final class Accounts {
    static final String CODES = "smsCode";
    static final long CODE_TTL_MS = 10 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();
    /** SysUser's numeric fields (Long/Short/short: whole numbers; Double/Float: any number). */
    private static final Set<String> SYSUSER_WHOLE = Set.of("fromType", "userOrgId", "orderNo", "defId", "runId", "userId",
            "userSerialNum", "isExpired", "isLock", "status");
    private static final Set<String> SYSUSER_DECIMAL;
    static {
        java.util.HashSet<String> d = new java.util.HashSet<>(Set.of("wageCal", "wageAct", "daysoffLimitNum", "deductionNum"));
        for (int i = 1; i <= 20; i++) d.add("wageSelfDefine" + i);
        SYSUSER_DECIMAL = Set.copyOf(d);
    }
    /** Never taken from a saveUserInfo form: the key, the login name and the password (modifyPassword changes it). */
    private static final Set<String> USER_PROTECTED = Set.of("id", "userId", "account", "password");

    private Accounts() { }

    static void register(Api api, Map<String, Function<Req, Resp>> m, Store st) {
        // Register and RetrievePassword; Register (isDyhr) re-reads the message's Latin-1 chars as UTF-8, RetrievePassword does not
        m.put("servlet/ValidPhoneCode", q -> issue(st, q.get("phoneNumber"), q.get("isDyhr") != null));
        // SMS login, change-password, money and invest dialogs; AuthCodeResponse re-reads the message as UTF-8
        m.put("mobileUserInfo/sendAuthCode", q -> issue(st, q.get("mobile", "phoneNumber"), true));
        m.put("sysUser/modifyPassword", q -> modifyPassword(api, st, q));
        m.put("mobileUserInfo/getUserInfo", q -> getUserInfo(api, st, q));
        m.put("mobileUserInfo/saveUserInfo", q -> saveUserInfo(api, st, q));
    }

    // ------------------------------------------------------------ SMS codes

    /** Makes a 6-digit code (the app's SMS reader takes 6 digits) for the phone and keeps it; the message carries it. */
    static Resp issue(Store st, String phone, boolean latin1Reader) {
        if (phone == null || phone.isBlank()) return json(err("请输入手机号"));
        phone = phone.trim();
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        st.put(CODES, obj("id", phone, "code", code, "time", String.valueOf(System.currentTimeMillis()), "used", false), true);
        System.out.println("stub server: SMS code for " + phone + ": " + code);
        JsonObject o = obj("result", "1", "success", true, "message", "验证码已发送（模拟短信）：" + code, "msg", "验证码已发送");
        Resp r = json(o);
        // Volley decodes a reply without a charset as ISO-8859-1; those callers turn that back into UTF-8.
        return latin1Reader ? new Resp(200, "application/json", r.body(), r.headers()) : r;
    }

    /**
     * Checks a code against the one handed out for the phone: null when it is good (and then marks it used), else
     * the message. lenient: a phone that never got a code takes any non-empty code.
     */
    static String useCode(Store st, String phone, String code, boolean lenient) {
        if (code == null || code.isBlank()) return "请输入验证码！";
        JsonObject c = phone == null ? null : st.get(CODES, phone.trim());
        if (c == null) return lenient ? null : "请先获取验证码！";
        if (c.get("used").getAsBoolean()) return "验证码已使用，请重新获取！";
        if (System.currentTimeMillis() - Long.parseLong(str(c, "time")) > CODE_TTL_MS) return "验证码已过期，请重新获取！";
        if (!str(c, "code").equals(code.trim())) return "验证码错误！";
        c.addProperty("used", true);
        st.put(CODES, c, true);
        return null;
    }

    // ------------------------------------------------------------ passwords

    /**
     * Settings: account, oldPas, newPas, cofPas. Change-password dialog: the same plus authCode (sent to the user's
     * mobile). RetrievePassword: account, mobile, newPas, cofPas, authCode (no oldPas).
     */
    static Resp modifyPassword(Api api, Store st, Req q) {
        String account = q.get("account"), oldPas = q.get("oldPas"), newPas = q.get("newPas"), cofPas = q.get("cofPas");
        String authCode = q.get("authCode"), mobile = q.get("mobile");
        JsonObject u = api.user(account != null ? account : q.account);
        if (u == null && account != null) for (JsonObject x : st.all("sysUser")) if (account.equals(str(x, "jobNo")) || account.equals(str(x, "mobile"))) u = x;
        if (u == null) return json(err("用户不存在！"));
        if (newPas == null) return json(err("请输入新密码！"));
        if (cofPas != null && !cofPas.equals(newPas)) return json(err("两次输入的密码不一致！"));
        if (newPas.length() < 6) return json(err("密码长度不能少于6位！"));
        String fail;
        if (oldPas != null) {
            if (!oldPas.equals(str(u, "password"))) return json(err("原密码错误！"));
            fail = q.p.containsKey("authCode") ? useCode(st, str(u, "mobile"), authCode, false) : null;
        } else {
            if (authCode == null) return json(err("请输入原密码或验证码！"));
            if (mobile != null && !mobile.trim().equals(str(u, "mobile"))) return json(err("手机号与账号不匹配！"));
            fail = useCode(st, str(u, "mobile"), authCode, false);
        }
        if (fail != null) return json(err(fail));
        u.addProperty("password", newPas);
        st.put("sysUser", u, true);
        return ack(false, "密码修改成功", null, null);
    }

    // ------------------------------------------------------------ the user's own record

    static JsonObject userByJobNo(Store st, String jobNo) {
        if (jobNo == null) return null;
        for (JsonObject u : st.all("sysUser")) if (jobNo.equals(str(u, "jobNo"))) return u;
        return null;
    }

    /** The user a person picker handed over: by job number, else by user id. */
    static JsonObject userByJobNoOrId(Store st, String key) {
        JsonObject u = userByJobNo(st, key);
        return u != null ? u : st.get("sysUser", key);
    }

    /** jobNo (else the session's user) -> BaseObject&lt;SysUser&gt;: {result 1, data}. */
    static Resp getUserInfo(Api api, Store st, Req q) {
        String jobNo = q.get("jobNo", "jobno");
        JsonObject u = jobNo != null ? userByJobNo(st, jobNo) : api.user(q.account);
        if (u == null) return json(err("用户不存在！"));
        JsonObject o = obj("result", 1, "success", true, "message", "", "msg", "");
        o.add("data", sysUser(api, u));
        return json(o);
    }

    /** The stored user as the app's SysUser: no password, numeric fields only when they hold numbers. */
    static JsonObject sysUser(Api api, JsonObject u) {
        JsonObject c = api.clean(u, "SysUser");
        for (String k : c.keySet().toArray(new String[0])) if (!fits(k, c.get(k))) c.remove(k);
        return c;
    }

    /** False for a SysUser numeric field whose value is not such a number (it would break the app's Gson). */
    private static boolean fits(String k, JsonElement v) {
        boolean whole = SYSUSER_WHOLE.contains(k), decimal = SYSUSER_DECIMAL.contains(k);
        if (!whole && !decimal) return true;
        String s = v.isJsonPrimitive() ? v.getAsString().trim() : "";
        return s.matches(whole ? "-?\\d+" : "-?\\d+(\\.\\d+)?([eE]-?\\d+)?");
    }

    /** SysUser form fields (ParamsNotEmpty.putObject), upserted by jobNo into sysUser. */
    static Resp saveUserInfo(Api api, Store st, Req q) {
        JsonObject form = api.recordFrom(q);
        String mobile = q.get("mobile");
        if (mobile != null) form.addProperty("mobile", mobile.trim());
        String jobNo = str(form, "jobNo").isEmpty() ? str(api.user(q.account), "jobNo") : str(form, "jobNo");
        if (jobNo.isEmpty()) return json(err("缺少工号"));
        JsonObject u = userByJobNo(st, jobNo);
        if (mobile != null) for (JsonObject x : st.all("sysUser"))
            if (x != u && mobile.trim().equals(str(x, "mobile"))) return json(err("该手机号已被其他账号使用！"));
        if (str(form, "fullname").isBlank() && (u == null || str(u, "fullname").isEmpty())) return json(err("请输入姓名！"));
        JsonObject rec = new JsonObject();
        for (Map.Entry<String, JsonElement> e : form.entrySet()) {
            if (u != null && USER_PROTECTED.contains(e.getKey())) continue;
            JsonElement v = e.getValue();
            if (e.getKey().equals("password") || !fits(e.getKey(), v)) continue;
            rec.add(e.getKey(), v.isJsonPrimitive() || v.isJsonNull() ? v : new JsonPrimitive(v.toString()));
        }
        rec.addProperty("jobNo", jobNo);
        if (u != null) rec.addProperty("id", str(u, "id"));
        else {
            String id = st.newId();
            rec.addProperty("id", id);
            rec.addProperty("userId", id);
            if (str(rec, "account").isEmpty()) rec.addProperty("account", jobNo);
        }
        st.put("sysUser", rec, true);
        return ack(false, "保存成功", str(rec, "id"), null);
    }
}
