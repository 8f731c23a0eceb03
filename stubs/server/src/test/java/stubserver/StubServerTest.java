// Tests of the stand-in for the app's backend, each against a server started in-process on free ports.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvenor.managebuilding.entity.ChatMsg.ChatMessage;
import com.velvenor.managebuilding.entity.ChatMsg.MessageContent;
import com.velvenor.managebuilding.entity.ChatMsg.MessageType;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StubServerTest {
    private StubServer s;
    private final HttpClient http = HttpClient.newHttpClient();
    private String cookie = "";

    @Before public void up() { s = StubServer.start(0, 0); }

    @After public void down() { s.stop(); }

    private HttpResponse<byte[]> send(String path, String contentType, byte[] body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("http://localhost:" + s.httpPort() + path));
        if (!cookie.isEmpty()) b.header("Cookie", cookie);
        b = body == null ? b.GET() : b.header("Content-Type", contentType).POST(HttpRequest.BodyPublishers.ofByteArray(body));
        return http.send(b.build(), HttpResponse.BodyHandlers.ofByteArray());
    }

    private JsonElement post(String path, String... kv) throws Exception {
        StringBuilder f = new StringBuilder("mobileConfig=android");
        for (int i = 0; i < kv.length; i += 2)
            f.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        HttpResponse<byte[]> r = send(path, "application/x-www-form-urlencoded; charset=UTF-8", f.toString().getBytes(StandardCharsets.UTF_8));
        assertTrue(r.headers().firstValue("Content-Type").orElse("").startsWith("application/json"));
        return JsonParser.parseString(new String(r.body(), StandardCharsets.UTF_8));
    }

    private void login() throws Exception {
        HttpResponse<byte[]> r = send("/mobileLogin.ht", "application/x-www-form-urlencoded", "username=admin&password=123456".getBytes());
        cookie = r.headers().firstValue("Set-Cookie").orElseThrow().split(";")[0];
    }

    @Test public void loginChecksPassword() throws Exception {
        JsonObject ok = post("/mobileLogin.ht", "username", "admin", "password", "123456").getAsJsonObject();
        assertTrue(ok.get("success").getAsBoolean());
        assertEquals("publish", ok.get("idcardDataStatus").getAsString());
        assertEquals("M001", ok.get("memberCode").getAsString());
        JsonObject bad = post("/mobileLogin.ht", "username", "admin", "password", "wrong").getAsJsonObject();
        assertTrue(!bad.get("success").getAsBoolean() && bad.get("msg").getAsString().contains("密码"));
    }

    /** RetrievePassword: a code for the phone, then the reset with it; the new password logs in, the code works once. */
    @Test public void smsCodeResetsPassword() throws Exception {
        String msg = post("/servlet/ValidPhoneCode", "phoneNumber", "13800000002").getAsJsonObject().get("message").getAsString();
        String code = msg.replaceAll(".*(\\d{6})$", "$1");
        String wrong = code.equals("000000") ? "111111" : "000000";
        JsonObject bad = post("/platform/system/sysUser/modifyPassword.ht", "account", "zhangsan", "mobile", "13800000002",
                "newPas", "abc123", "cofPas", "abc123", "authCode", wrong).getAsJsonObject();
        assertEquals("0", bad.get("result").getAsString());
        String[] reset = {"account", "zhangsan", "mobile", "13800000002", "newPas", "abc123", "cofPas", "abc123", "authCode", code};
        assertEquals("1", post("/platform/system/sysUser/modifyPassword.ht", reset).getAsJsonObject().get("result").getAsString());
        assertEquals("0", post("/platform/system/sysUser/modifyPassword.ht", reset).getAsJsonObject().get("result").getAsString());
        assertTrue(post("/mobileLogin.ht", "username", "zhangsan", "password", "abc123").getAsJsonObject().get("success").getAsBoolean());
        assertTrue(!post("/mobileLogin.ht", "username", "zhangsan", "password", "123456").getAsJsonObject().get("success").getAsBoolean());
        // the change-password dialog checks the old password
        JsonObject old = post("/platform/system/sysUser/modifyPassword.ht", "account", "zhangsan", "oldPas", "123456",
                "newPas", "xyz789", "cofPas", "xyz789").getAsJsonObject();
        assertEquals("0", old.get("result").getAsString());
        // SMS login: once a code was handed out for the phone, only that code logs in
        msg = post("/platform/mobile/mobileUserInfo/sendAuthCode.ht", "mobile", "13800000002").getAsJsonObject().get("message").getAsString();
        code = msg.replaceAll(".*(\\d{6})$", "$1");
        assertTrue(!post("/mobileLogin.ht", "mobile", "13800000002", "randomCode", wrong).getAsJsonObject().get("success").getAsBoolean());
        JsonObject in = post("/mobileLogin.ht", "mobile", "13800000002", "randomCode", code).getAsJsonObject();
        assertTrue(in.get("success").getAsBoolean());
        assertEquals("A002", in.get("jobNo").getAsString());
    }

    @Test public void saveListDelete() throws Exception {
        login();
        String base = "/app/mock/22/post/velvenorUI/customerRelationship/standard/customer/rCustomerContactSub/";
        String id = post(base + "save.ht", "customerId", "C1", "contactContent", "电话回访").getAsJsonObject().get("cause").getAsString();
        post(base + "save.ht", "customerId", "C2", "contactContent", "别的客户");
        JsonArray rows = post(base + "getList.ht", "customerId", "C1", "page", "1", "rows", "20").getAsJsonObject().getAsJsonArray("rows");
        assertEquals(1, rows.size());
        assertEquals("电话回访", rows.get(0).getAsJsonObject().get("contactContent").getAsString());
        assertEquals(id, rows.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("1", post(base + "del.ht", "ids", "'" + id + "',").getAsJsonObject().get("result").getAsString());
        assertEquals(0, post(base + "getList.ht", "customerId", "C1").getAsJsonObject().getAsJsonArray("rows").size());
    }

    private JsonArray rows(JsonElement reply) { return reply.getAsJsonObject().getAsJsonArray("rows"); }

    /** Lists keep what the sent keys ask for: a stored field's value, a key the screens map, a date range; orderField sorts numbers by value. */
    @Test public void listsHonourFilters() throws Exception {
        login();
        String base = "/velvenorUI/oaManagement/standard/contractManage/rContractListMain/";
        post(base + "saveInfo.ht", "json", "{\"contractName\":\"甲\",\"contractProperty\":\"in\",\"recordStyle\":\"order\",\"contractSignDate\":\"2024-03-05\",\"contractAmount\":\"36.5\"}");
        post(base + "saveInfo.ht", "json", "{\"contractName\":\"乙\",\"contractProperty\":\"out\",\"recordStyle\":\"indent\",\"contractSignDate\":\"2023-01-09\",\"contractAmount\":\"128.0\"}");
        assertEquals("甲", rows(post(base + "getDatagridList.ht", "recordStyle", "order")).get(0).getAsJsonObject().get("contractName").getAsString());
        assertEquals(1, rows(post(base + "getDatagridList.ht", "recordStyle", "order")).size());
        JsonArray out = rows(post(base + "queryContractOrderForMobile.ht", "flag", "out"));
        assertEquals(1, out.size());
        assertEquals("乙", out.get(0).getAsJsonObject().get("contractName").getAsString());
        JsonArray y = rows(post(base + "getDatagridList.ht", "begincontractSignDate", "2024-01-01", "endcontractSignDate", "2024-12-31"));
        assertEquals(1, y.size());
        assertEquals("甲", y.get(0).getAsJsonObject().get("contractName").getAsString());
        JsonArray byAmount = rows(post(base + "getDatagridList.ht", "orderField", "contractAmount", "orderSeq", "desc"));
        assertEquals("乙", byAmount.get(0).getAsJsonObject().get("contractName").getAsString());
    }

    /** saveOrRun=save keeps a draft with the posted (entity-prefixed) fields; run submits, and the task is found by its record. */
    @Test public void saveKeepsDraftRunSubmits() throws Exception {
        login();
        String base = "/velvenorUI/oaManagement/standard/announcementManage/vehicleUsageApply/";
        String id = post(base + "run.ht", "vehicleUsageApply.causeRoute", "去工地", "driverName", "张三", "saveOrRun", "save").getAsJsonObject().get("cause").getAsString();
        JsonObject draft = rows(post(base + "appGetVehicleUsageApplyList.ht")).get(0).getAsJsonObject();
        assertEquals("new", draft.get("dataStatus").getAsString());
        assertEquals("去工地", draft.get("causeRoute").getAsString());
        assertEquals(0, post("/platform/mobile/mobileTask/pendingMatters.ht").getAsJsonObject().getAsJsonArray("rows").size());
        post(base + "run.ht", "id", id, "causeRoute", "去工地", "driverName", "张三", "dataStatus", "new", "saveOrRun", "run");
        assertEquals("waitCheck", rows(post(base + "appGetVehicleUsageApplyList.ht")).get(0).getAsJsonObject().get("dataStatus").getAsString());
        JsonObject detail = post("/platform/mobile/mobileTask/getAppDetail.ht", "id", id).getAsJsonObject();
        assertEquals("去工地", detail.getAsJsonObject("data").get("causeRoute").getAsString());
    }

    @Test public void uploadThenDownload() throws Exception {
        login();
        byte[] file = "照片内容".getBytes(StandardCharsets.UTF_8);
        String bd = "XyZ";
        byte[] body = concat(("--" + bd + "\r\nContent-Disposition: form-data; name=\"curid\"\r\n\r\n42\r\n--" + bd
                + "\r\nContent-Disposition: form-data; name=\"fileBlob\"; filename=\"现场.jpg\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.UTF_8),
                file, ("\r\n--" + bd + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpResponse<byte[]> up = send("/Util/FileDownUploadController/fileUpload.ht", "multipart/form-data; boundary=" + bd, body);
        JsonObject r = JsonParser.parseString(new String(up.body(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("1", r.get("result").getAsString());
        String path = r.get("message").getAsString();
        assertTrue(path.endsWith("/现场.jpg"));
        String twice = URLEncoder.encode(URLEncoder.encode(path, StandardCharsets.UTF_8), StandardCharsets.UTF_8);
        assertArrayEquals(file, send("/Util/FileDownUploadController/fileDown.ht?get=get&selcurFile=" + twice, null, null).body());
        assertArrayEquals(file, send("/image/" + URLEncoder.encode(path, StandardCharsets.UTF_8).replace("%2F", "/"), null, null).body());
    }

    /** Every function code the app maps to a screen (ConfigUtil) is offered on the home menu, but the Gantt chart (3048), which needs a project: the project menus offer it. */
    @Test public void homeMenuOffersEveryCode() throws Exception {
        login();
        String src = Files.readString(Path.of("../../src/main/java/com/velvenor/managebuilding/utils/ConfigUtil.java"));
        Set<String> want = new TreeSet<>();
        Matcher m = Pattern.compile("new FunctionObject\\((\\d+),").matcher(src);
        while (m.find()) want.add(m.group(1));
        Set<String> got = new TreeSet<>();
        for (JsonElement g : post("/platform/mobile/mobileUserInfo/getFirstElements_v180628.ht", "type", "all").getAsJsonObject().getAsJsonArray("rows"))
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("children")) got.add(c.getAsJsonObject().get("alias").getAsString());
        assertTrue(want.size() > 150);
        want.removeAll(got);
        want.remove("3048");
        assertEquals("codes missing from the menu", Set.of(), want);
    }

    @Test public void chatMessageReachesOtherUser() throws Exception {
        BlockingQueue<ChatMessage> a = new LinkedBlockingQueue<>(), b = new LinkedBlockingQueue<>();
        WebSocketClient ca = client("admin", a), cb = client("zhangsan", b);
        MessageContent mc = MessageContent.newBuilder().setContent("你好").setSpeakerId("admin").setAudienceId("zhangsan")
                .setOccureTime(1000).setIsGroupChat(0).build();
        ca.send(Chat.frame(ChatMessage.newBuilder().setToken("admin").setMsgType(MessageType.CHATMSG).setMsgPayload(mc).build()));
        ChatMessage got = b.poll(5, TimeUnit.SECONDS);
        assertNotNull(got);
        assertEquals("你好", got.getMsgPayload().getContent());
        assertEquals("管理员", got.getMsgPayload().getSpeakerName());
        assertNotNull("echo to the sender", a.poll(5, TimeUnit.SECONDS));
        cb.send(Chat.frame(ChatMessage.newBuilder().setToken("zhangsan").setMsgType(MessageType.HISMSG)
                .setExtradata("{\"spid\":\"admin\",\"isGroupChat\":\"0\",\"lastMsgTime\":\"\"}").build()));
        JsonObject h = JsonParser.parseString(b.poll(5, TimeUnit.SECONDS).getExtradata()).getAsJsonObject();
        assertEquals("你好", h.getAsJsonArray("historyList").get(0).getAsJsonObject().get("content").getAsString());
        ca.closeBlocking();
        cb.closeBlocking();
    }

    private WebSocketClient client(String account, BlockingQueue<ChatMessage> in) throws Exception {
        WebSocketClient c = new WebSocketClient(URI.create("ws://localhost:" + s.wsPort() + "/?token=" + account)) {
            @Override public void onOpen(ServerHandshake h) { }
            @Override public void onMessage(String m) { }
            @Override public void onMessage(ByteBuffer buf) {
                byte[] b = new byte[buf.getInt()];
                buf.get(b);
                try { in.add(ChatMessage.parseFrom(b)); } catch (Exception e) { throw new RuntimeException(e); }
            }
            @Override public void onClose(int code, String reason, boolean remote) { }
            @Override public void onError(Exception e) { }
        };
        assertTrue(c.connectBlocking(5, TimeUnit.SECONDS));
        return c;
    }

    private static byte[] concat(byte[]... parts) {
        return Stream.of(parts).map(p -> p).collect(Collectors.reducing(new byte[0], (x, y) -> {
            byte[] r = new byte[x.length + y.length];
            System.arraycopy(x, 0, r, 0, x.length);
            System.arraycopy(y, 0, r, x.length, y.length);
            return r;
        }));
    }
}
