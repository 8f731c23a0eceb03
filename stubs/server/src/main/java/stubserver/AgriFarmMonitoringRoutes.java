// Stand-in routes of the agri-farm-monitoring part: the agricultural forum's topic list (wJERPOEnterpriseforumMain/getList)
// carries its topics under "data" as well, where the forum home and the post list read them (CompanyForumTopic.getData()).
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.Function;

class AgriFarmMonitoringRoutes {
    static void register(Api api, Map<String, Function<Req, Resp>> m) {
        m.put("wJERPOEnterpriseforumMain/getList", q -> {
            Resp r = api.list(q, "wJERPOEnterpriseforumMain", false, null, "CompanyForumTopic", false);
            JsonObject o = JsonParser.parseString(new String(r.body(), StandardCharsets.UTF_8)).getAsJsonObject();
            o.add("data", o.get("rows"));
            return Api.json(o);
        });
    }
}
