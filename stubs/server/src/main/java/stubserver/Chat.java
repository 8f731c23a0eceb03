// Stand-in for the app's backend: the chat websocket (binary frames = 4-byte big-endian length + ChatMsg.ChatMessage).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.velvenor.managebuilding.entity.ChatMsg.ChatMessage;
import com.velvenor.managebuilding.entity.ChatMsg.ChatResource;
import com.velvenor.managebuilding.entity.ChatMsg.FileInfo;
import com.velvenor.managebuilding.entity.ChatMsg.MessageContent;
import com.velvenor.managebuilding.entity.ChatMsg.MessageType;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import static stubserver.Api.str;
import static stubserver.Specials.obj;

/**
 * A connection's account comes from the token (from getToken.ht) in each message, or from ?token= in the URL.
 * Every request gets a reply of the same msgType; results and lists go in extradata (JSON text, or "1").
 * Stored: chatMsg (messages), chatGroup (groups; "org" is built in with every user), chatFile (group files), chatRead.
 */
class Chat extends WebSocketServer {
    private final Store st;
    private final CountDownLatch started = new CountDownLatch(1);
    /** Per connection, the messages it got as unread: the app keeps those and puts them after its history page. */
    private final java.util.Map<WebSocket, Set<String>> unreadSent = new java.util.concurrent.ConcurrentHashMap<>();
    private volatile Exception startError;

    Chat(Store st, InetSocketAddress addr) {
        super(addr);
        this.st = st;
        setReuseAddr(true);
    }

    void startAndWait() {
        start();
        try { started.await(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        if (startError != null) throw new IllegalStateException("websocket did not start", startError);
    }

    @Override public void onStart() { started.countDown(); }

    @Override public void onOpen(WebSocket c, ClientHandshake h) {
        String d = h.getResourceDescriptor();
        int i = d.indexOf("token=");
        if (i >= 0) login(c, java.net.URLDecoder.decode(d.substring(i + 6).split("&")[0], java.nio.charset.StandardCharsets.UTF_8));
    }

    @Override public void onClose(WebSocket c, int code, String reason, boolean remote) { unreadSent.remove(c); }

    @Override public void onMessage(WebSocket c, String text) { }

    @Override public void onError(WebSocket c, Exception e) {
        if (c == null) { startError = e; started.countDown(); } else e.printStackTrace();
    }

    @Override public void onMessage(WebSocket c, ByteBuffer buf) {
        while (buf.remaining() >= 4) {
            int len = buf.getInt();
            if (len < 0 || len > buf.remaining()) return;
            byte[] b = new byte[len];
            buf.get(b);
            try {
                handle(c, ChatMessage.parseFrom(b));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void login(WebSocket c, String token) {
        String acc = st.tokens.get(token);
        if (acc == null && st.all("sysUser").stream().anyMatch(u -> token.equals(str(u, "account")))) acc = token;
        if (acc != null) c.setAttachment(acc);
    }

    static byte[] frame(ChatMessage m) {
        byte[] b = m.toByteArray();
        return ByteBuffer.allocate(4 + b.length).putInt(b.length).put(b).array();
    }

    private static void reply(WebSocket c, MessageType t, String extradata) {
        c.send(frame(ChatMessage.newBuilder().setMsgType(t).setExtradata(extradata).build()));
    }

    private JsonObject extra(ChatMessage m) {
        try { return JsonParser.parseString(m.getExtradata()).getAsJsonObject(); } catch (RuntimeException e) { return new JsonObject(); }
    }

    private String name(String account) {
        for (JsonObject u : st.all("sysUser")) if (account.equals(str(u, "account"))) return str(u, "fullname");
        return account;
    }

    private boolean isGroup(String id) { return "org".equals(id) || st.get("chatGroup", id) != null; }

    /** Accounts in a group; "org" has every user. */
    private Set<String> members(String gid) {
        Set<String> s = new HashSet<>();
        if ("org".equals(gid)) st.all("sysUser").forEach(u -> s.add(str(u, "account")));
        else for (JsonObject g : st.all("chatGroupUser")) if (gid.equals(str(g, "groupId"))) s.add(str(g, "userAccount"));
        return s;
    }

    /** Messages of one conversation seen by `me`: a group's, or the private ones between me and `other`. */
    private List<JsonObject> conversation(String me, String other) {
        List<JsonObject> l = new ArrayList<>();
        boolean group = isGroup(other);
        for (JsonObject m : st.all("chatMsg")) {
            String sp = str(m, "speakerId"), au = str(m, "audienceId");
            if (group ? other.equals(au) && "1".equals(str(m, "isGroupChat"))
                    : "0".equals(str(m, "isGroupChat")) && ((sp.equals(me) && au.equals(other)) || (sp.equals(other) && au.equals(me)))) l.add(m);
        }
        return l;
    }

    private static JsonObject line(JsonObject m) {
        return obj("content", str(m, "content"), "speakerId", str(m, "speakerId"), "speakerName", str(m, "speakerName"),
                "sendTime", Long.parseLong(str(m, "sendTime")));
    }

    private void markRead(String me, String conv) {
        st.put("chatRead", obj("id", me + "|" + conv, "time", System.currentTimeMillis()), false);
    }

    private void handle(WebSocket c, ChatMessage m) {
        if (!m.getToken().isEmpty()) login(c, m.getToken());
        String me = c.getAttachment() == null ? "" : c.getAttachment();
        JsonObject x = extra(m);
        MessageType t = m.getMsgType();
        switch (t) {
            case CHATMSG -> {
                MessageContent p = m.getMsgPayload();
                MessageContent.Builder b = p.toBuilder();
                if (p.getSpeakerId().isEmpty()) b.setSpeakerId(me);
                if (p.getSpeakerName().isEmpty()) b.setSpeakerName(name(b.getSpeakerId()));
                if (p.getOccureTime() == 0) b.setOccureTime(System.currentTimeMillis());
                if (isGroup(p.getAudienceId())) b.setIsGroupChat(1);
                MessageContent mc = b.build();
                st.put("chatMsg", obj("content", mc.getContent(), "speakerId", mc.getSpeakerId(), "speakerName", mc.getSpeakerName(),
                        "audienceId", mc.getAudienceId(), "audienceName", mc.getAudienceName(), "isGroupChat", String.valueOf(mc.getIsGroupChat()),
                        "sendTime", String.valueOf(mc.getOccureTime())), true);
                Set<String> to = mc.getIsGroupChat() == 1 ? members(mc.getAudienceId()) : new HashSet<>(Set.of(mc.getAudienceId()));
                to.add(mc.getSpeakerId());
                byte[] f = frame(ChatMessage.newBuilder().setMsgType(MessageType.CHATMSG).setMsgPayload(mc).build());
                for (WebSocket o : getConnections()) if (o.getAttachment() != null && to.contains((String) o.getAttachment())) o.send(f);
            }
            case HISMSG -> {
                String spid = str(x, "spid");
                long before = str(x, "lastMsgTime").isEmpty() ? Long.MAX_VALUE : Long.parseLong(str(x, "lastMsgTime"));
                List<JsonObject> l = conversation(me, spid);
                l.removeIf(msg -> unreadSent.getOrDefault(c, Set.of()).contains(str(msg, "id"))); // else those show twice
                JsonArray h = new JsonArray();
                for (int i = l.size() - 1; i >= 0 && h.size() < 20; i--)
                    if (Long.parseLong(str(l.get(i), "sendTime")) < before) h.add(line(l.get(i)));
                JsonObject o = obj("spid", spid);
                o.add("historyList", h);
                markRead(me, spid);
                reply(c, t, o.toString());
            }
            case GETUNREADMSG -> {
                String conv = m.getExtradata();
                JsonObject r = st.get("chatRead", me + "|" + conv);
                long since = r == null ? 0 : Long.parseLong(str(r, "time"));
                JsonArray a = new JsonArray();
                for (JsonObject msg : conversation(me, conv))
                    if (Long.parseLong(str(msg, "sendTime")) > since && !me.equals(str(msg, "speakerId"))) {
                        a.add(line(msg));
                        unreadSent.computeIfAbsent(c, k -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(str(msg, "id"));
                    }
                markRead(me, conv);
                reply(c, t, a.toString());
            }
            case GETGROUPS -> {
                String who = str(x, "spid").isEmpty() ? me : str(x, "spid");
                JsonArray a = new JsonArray();
                // the company's first user made it when the store was seeded; no creatorId, so no one gets its add/delete menu (it has every user)
                JsonObject first = st.all("sysUser").stream().findFirst().orElse(new JsonObject());
                a.add(obj("id", "org", "roomName", "企业群", "roomDesc", "全体成员", "creatorId", "", "creatorName", str(first, "fullname"), "createTime", st.seeded, "itemId", ""));
                for (JsonObject g : st.all("chatGroup")) if (members(str(g, "id")).contains(who)) a.add(g);
                reply(c, t, a.toString());
            }
            case GETGROUPUSERS -> {
                JsonArray a = new JsonArray();
                for (String acc : members(m.getExtradata())) a.add(obj("userName", name(acc), "userAccount", acc));
                reply(c, t, a.toString());
            }
            case CREATEGROUP -> {
                String id = str(x, "groupId").isEmpty() ? st.newId() : str(x, "groupId");
                JsonObject old = st.get("chatGroup", id);
                st.put("chatGroup", obj("id", id, "roomName", str(x, "groupName"), "roomDesc", str(x, "groupDesc"),
                        "creatorId", old == null ? me : str(old, "creatorId"), "creatorName", old == null ? name(me) : str(old, "creatorName"),
                        "createTime", old == null ? System.currentTimeMillis() : Long.parseLong(str(old, "createTime")), "itemId", ""), true);
                Set<String> users = new HashSet<>(Set.of(me));
                if (x.has("userArr") && x.get("userArr").isJsonArray())
                    x.getAsJsonArray("userArr").forEach(u -> users.add(str(u.getAsJsonObject(), "account")));
                for (String u : users) if (!u.isEmpty()) st.put("chatGroupUser", obj("id", id + "|" + u, "groupId", id, "userAccount", u), true);
                reply(c, t, "1");
            }
            case DELGROUP -> {
                String id = m.getExtradata();
                st.remove("chatGroup", id);
                for (JsonObject g : st.all("chatGroupUser")) if (id.equals(str(g, "groupId"))) st.remove("chatGroupUser", str(g, "id"));
                reply(c, t, "1");
            }
            case RESOURCE_UPLOAD -> {
                for (FileInfo f : m.getResource().getFilesList()) {
                    String id = st.newId();
                    st.putFile("chat/" + id + "/" + f.getFileName(), f.getFilePayLoad().toByteArray());
                    st.put("chatFile", obj("id", id, "owner", m.getResource().getOwner(), "fileName", f.getFileName(), "uploader", me), true);
                }
                reply(c, t, "1");
            }
            case GET_RESOURCE -> {
                JsonArray a = new JsonArray();
                for (JsonObject f : st.all("chatFile")) if (str(x, "owner").equals(str(f, "owner"))) a.add(obj("id", str(f, "id"), "fileName", str(f, "fileName")));
                reply(c, t, a.toString());
            }
            case DEL_RESOURCE -> {
                for (String id : str(x, "fileIds").split(",")) st.remove("chatFile", id.trim());
                reply(c, t, "1");
            }
            case DOWN_RESOURCE -> {
                JsonObject f = st.get("chatFile", str(x, "fileIds").split(",")[0].trim());
                byte[] data = f == null ? null : st.file("chat/" + str(f, "id") + "/" + str(f, "fileName"));
                FileInfo fi = FileInfo.newBuilder().setFileName(f == null ? "" : str(f, "fileName"))
                        .setFilePayLoad(data == null ? ByteString.EMPTY : ByteString.copyFrom(data)).build();
                c.send(frame(ChatMessage.newBuilder().setMsgType(t).setExtradata(f == null ? "0" : "1")
                        .setResource(ChatResource.newBuilder().setOwner(f == null ? "" : str(f, "owner")).addFiles(fi)).build()));
            }
            default -> reply(c, t, "0");
        }
    }
}
