// Stand-in routes of the tasks-workflow part: the buttons of an approval node (getDynamicButtons) are read from the
// node's seeded buttons (collection taskButton, seed/tasks-workflow.json), which the generic list keeps by the node
// type and key the app sends; they are no records of mobileTask, whose other routes list attendance requests.
package stubserver;

import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

import java.util.Map;
import java.util.function.Function;

class TasksWorkflowRoutes {
    static void register(Api api, Map<String, Function<Req, Resp>> m) {
        m.put("mobileTask/getDynamicButtons", q -> api.list(q, "taskButton", false, "DynamicFormButton", "BaseOriginal<DynamicFormButton>", false));
    }
}
