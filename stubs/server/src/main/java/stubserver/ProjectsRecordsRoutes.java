// Stand-in for the app's backend: the special handlers of the projects-records screens.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.function.Function;

final class ProjectsRecordsRoutes {
    private ProjectsRecordsRoutes() { }

    static void register(Api api, Map<String, Function<Req, Resp>> m, Store st) {
        // A site sign-in is dated by the server: the sign-in lists show its date and clock time.
        m.put("attendanceCheckProject/save_andriod", q -> {
            Date now = new Date();
            q.p.putIfAbsent("date", new SimpleDateFormat("yyyy-MM-dd").format(now));
            q.p.putIfAbsent("checkTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
            Resp saved = api.save(q, "attendanceCheckProject", false, "Success");
            JsonObject o = JsonParser.parseString(new String(saved.body(), StandardCharsets.UTF_8)).getAsJsonObject();
            o.addProperty("success", 1); // the app reads this reply's "success" as a number
            return Resp.json(o.toString());
        });
    }
}
