// Stand-in for the app's backend: calls of the knowledge, messages and chat part that are not plain store verbs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static stubserver.Api.str;

final class KnowledgeMessagesChatRoutes {
    private KnowledgeMessagesChatRoutes() { }

    static void register(Api api, Map<String, Function<Req, Resp>> m, Store st) {
        // weibo topics carry their pictures (ddProjectSdefpropData saved with relationId = topic id) as imageList
        m.put("erpOenterpriseforumMain/getList", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : api.filter(st.all("erpOenterpriseforumMain"), q)) {
                JsonObject r = t.deepCopy();
                JsonArray images = new JsonArray();
                for (JsonObject p : st.all("ddProjectSdefpropData")) if (str(t, "id").equals(str(p, "relationId"))) images.add(p);
                r.add("imageList", images);
                rows.add(r);
            }
            return api.rows(rows, q, false, null, "CompanyForumTopic", false);
        });
        // an event's second tab (68, appGetByIdList): the property rows (ddProjectSdefpropData) stored under the event (mainId)
        m.put("companyMemorabilia/appGetByIdList", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : st.all("ddProjectSdefpropData")) if (str(p, "mainId").equals(q.get("mainId"))) rows.add(p);
            return api.rows(rows, q, false, null, "DefinePropertyOriginal", false);
        });
        // the announcement form sends its text as ckEditor; the lists read it as docContentDesc
        m.put("rDocKnowledgeMain/saveMobileAnnouncementInfo", q -> {
            if (q.get("ckEditor") != null) q.p.put("docContentDesc", q.get("ckEditor"));
            return api.save(q, "rDocKnowledgeMain", false, "Base");
        });
        // the knowledge centre's three counters: the user's own documents, the approved ones, those marked unread
        m.put("rDocKnowledgeMain/getListByZSMYPingLunCount", q -> {
            String jobNo = str(api.user(q.account), "jobNo");
            int mine = 0, approved = 0, unread = 0;
            for (JsonObject d : st.all("rDocKnowledgeMain")) {
                if (jobNo.equals(str(d, "regStaffId"))) mine++;
                if ("checkPass".equals(str(d, "dataStatus")) || "publish".equals(str(d, "dataStatus"))) approved++;
                if ("F".equalsIgnoreCase(str(d, "isRead"))) unread++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("result", 1);
            o.add("data", Specials.obj("MydocumentCount", String.valueOf(mine), "knowledgeCount", String.valueOf(approved), "receivedCount", String.valueOf(unread)));
            return Api.json(o);
        });
    }
}
