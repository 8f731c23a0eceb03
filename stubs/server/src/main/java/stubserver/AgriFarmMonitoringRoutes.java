// Stand-in routes of the agri-farm-monitoring part: the agricultural forum's topic list (wJERPOEnterpriseforumMain/getList)
// carries its topics under "data" as well, where the forum home and the post list read them (CompanyForumTopic.getData());
// the grain card the user bound (liangshiBankinfo/bindcardInfoToUser, stored) comes back at the top of getCardNumByUser,
// which answers result 0 while none is bound.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class AgriFarmMonitoringRoutes {
    static void register(Api api, Map<String, Function<Req, Resp>> m, Store st) {
        m.put("liangshiBankinfo/getCardNumByUser", q -> {
            List<JsonObject> cards = st.all("liangshiBankinfo");
            if (cards.isEmpty()) return Api.json(Api.err("未绑定储粮卡"));
            JsonObject card = cards.get(cards.size() - 1), o = new JsonObject();
            o.addProperty("result", 1);
            o.add("cardNum", card.get("cardNum"));
            o.add("pwd", card.get("pwd"));
            return Api.json(o);
        });
        m.put("wJERPOEnterpriseforumMain/getList", q -> {
            Resp r = api.list(q, "wJERPOEnterpriseforumMain", false, null, "CompanyForumTopic", false);
            JsonObject o = JsonParser.parseString(new String(r.body(), StandardCharsets.UTF_8)).getAsJsonObject();
            o.add("data", o.get("rows"));
            return Api.json(o);
        });
    }
}
