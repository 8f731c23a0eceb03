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
            return api.save(q, col, false, "Base");
        });
        m.put("mobile/getRComplainFaultList", q -> api.list(q, col, false, "rComplainFault", "BaseOriginal<rComplainFault>", false));
        // a sent complaint waits for handling: complaint handling lists it under undeal and adds deals to it
        m.put("mobile/runRComplainFault", q -> {
            q.p.put("dataStatus", "undeal");
            return api.status(q, col, "runRComplainFault", false);
        });
        m.put("mobile/delRComplainFaultById", q -> api.delete(q, col, false));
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
}
