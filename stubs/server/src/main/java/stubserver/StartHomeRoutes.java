// Stand-in for the app's backend: handlers of the start-home part that the generic verbs can't serve.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static stubserver.Api.ack;
import static stubserver.Api.json;
import static stubserver.Api.str;
import static stubserver.Specials.obj;

final class StartHomeRoutes {
    private StartHomeRoutes() { }

    static void register(Api api, Map<String, Function<Req, Resp>> m, Store st) {
        // Seeded headlines without a regDate are dated a few days before the stand-in's start, so they stay within the home's last year.
        List<JsonObject> seeded = st.all("knowledgebasemanagement");
        for (int i = 0; i < seeded.size(); i++) if (str(seeded.get(i), "regDate").isEmpty()) seeded.get(i).addProperty("regDate",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - (seeded.size() - i) * 86400000L)));
        // Update check (3010): the stored version with the highest verCode; none stored gives verCode 0 (nothing newer).
        m.put("mobileVersionManager/getLatestVersionDesc", q -> {
            JsonObject v = null;
            for (JsonObject r : st.all("mobileVersionManager")) if (v == null || Api.num(str(r, "verCode"), 0) >= Api.num(str(v, "verCode"), 0)) v = r;
            return json(obj("id", str(v, "id"), "verCode", Api.num(str(v, "verCode"), 0), "totalByte", Api.num(str(v, "totalByte"), 0),
                    "apkName", str(v, "apkName"), "whatsNew", str(v, "whatsNew"), "result", 1));
        });
        // Invitation by scan: the code's owner becomes the session user's referrer; an unknown code is refused.
        m.put("sysUser/updateReferrer", q -> {
            String code = q.get("invitationCode");
            JsonObject owner = null;
            for (JsonObject u : st.all("sysUser")) if (code != null && code.equals(str(u, "invitationCode"))) owner = u;
            if (owner == null) return json(Api.err("邀请码不存在"));
            JsonObject me = api.user(q.account);
            me.addProperty("referrer", str(owner, "account"));
            me.addProperty("referrerName", str(owner, "fullname"));
            st.put("sysUser", me, true);
            return ack(false, "邀请人已设为" + str(owner, "fullname"), null, null);
        });
        // App feedback: the query's 反馈内容 matches a part of the text; 是否回复 (ifReply) is whether a reply to it is stored
        // (sysErrorReply by mainId: the back office writes them, the detail's 回复 tab lists them); 运行 starts the approval
        // and leaves the feedback submitted (submit), the state its detail reads.
        m.put("sysErrorFeedback/getList", q -> {
            if (q.p.containsKey("feedback")) q.p.put("feedbackLike", q.p.remove("feedback"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : st.all("sysErrorFeedback")) {
                JsonObject x = r.deepCopy();
                x.addProperty("ifReply", st.all("sysErrorReply").stream().anyMatch(y -> str(r, "id").equals(str(y, "mainId"))) ? "T" : "F");
                rows.add(x);
            }
            return api.rows(api.filter(rows, q), q, false, null, "ProblemBackOriginal", false);
        });
        m.put("sysErrorFeedback/run", q -> api.runAs(q, "sysErrorFeedback", "submit"));
        // 解除绑定 (settings): the signed-in user's phone identifier becomes the sent one (this device's).
        m.put("sysUser/updateIdentifyNumber", q -> {
            JsonObject me = api.user(q.account);
            me.addProperty("phoneIdentifyNumber", q.p.getOrDefault("phoneIdentifyNumber", ""));
            st.put("sysUser", me, true);
            return ack(false, "解除绑定成功", null, null);
        });
        // Debug screen's department picker: the departments as flat ZTree nodes (extParam2 the department code).
        m.put("TreeNodeData/getAllDeptTree", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject d : st.all("sysOrg"))
                a.add(Specials.node(str(d, "id"), str(d, "pid"), str(d, "orgName"), obj("orgCode", str(d, "orgCode"), "extParam2", str(d, "orgCode"))));
            JsonObject o = Specials.listEnv(a);
            o.addProperty("rootId", "0");
            return json(o);
        });
    }
}
