// Stand-in for the app's backend: the project marketplace's calls that list another collection than their controller's.
package stubserver;

import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

import java.util.Map;
import java.util.function.Function;

final class ProjectMarketplaceRoutes {
    private ProjectMarketplaceRoutes() { }

    static void register(Api api, Map<String, Function<Req, Resp>> m) {
        // the recruitment project picker: projects (rProjectListMain) served by the joiner controller
        m.put("mobile/getProecjtListByPmAppIdOrPmIdByJobNo", q -> api.list(q, "rProjectListMain", false, null, "ProjectCollectOriginal", false));
    }
}
