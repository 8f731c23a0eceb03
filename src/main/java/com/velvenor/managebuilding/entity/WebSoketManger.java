package com.velvenor.managebuilding.entity;

import android.content.Context;

import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Holds the one chat websocket of the app (AndroidAsync) with its token, login state, unread
 * counts (keyed by group id, or by the other party's account for a private chat) and the
 * messages kept for chats that are not open. The socket is opened at ApiConst.getWsUrl() with
 * ?token=: the server takes the connection's user from that token, so the login is done once the
 * socket is open. Frames both ways are a 4-byte big-endian length plus one ChatMsg.ChatMessage;
 * MyCallback reads them.
 */
public class WebSoketManger {
    public static final int LOGIN_SUCCESS = 1;
    private static final int LOGIN_NONE = 0;

    private static final int EVENT_NONE = 0;
    private static final int EVENT_INITED = 1;
    private static final int EVENT_SUCCESS = 2;
    private static final int EVENT_FAILED = 3;
    private static final int EVENT_OFF = 4;

    private static WebSoketManger instance;

    private Context context;
    private String token;
    private WebSocket mwebSocket;
    private int isSuccess = LOGIN_NONE;
    private HashMap<String, String> counts = new HashMap<>();
    private LinkedHashMap<String, ArrayList<ChatMsg.MessageContent>> chatMap = new LinkedHashMap<>();
    private Callback callback;
    /**
     * The last event that came while no callback was set; setCallback hands it over, since the
     * socket may answer before the caller has set its callback.
     */
    private int pendingEvent = EVENT_NONE;

    private WebSoketManger(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The manager that is there (created without a socket when there is none yet).
     */
    public static synchronized WebSoketManger newInstance(Context context) {
        if (instance == null) {
            instance = new WebSoketManger(context);
        }
        return instance;
    }

    /**
     * Keeps the token and, when connect is true or no socket is open, opens a new socket with it
     * (a socket still open is closed first, without telling the callback). The callback set before
     * is dropped first: the new socket's events wait for the one the caller sets next.
     */
    public static synchronized WebSoketManger newInstance(Context context, String token, boolean connect) {
        WebSoketManger manager = newInstance(context);
        manager.token = token;
        if (connect || manager.mwebSocket == null || !manager.mwebSocket.isOpen()) {
            manager.setCallback(null);
            manager.connect();
        }
        return manager;
    }

    /**
     * Forgets the manager; the next newInstance makes a new one.
     */
    public static synchronized void dstroyInstance() {
        if (instance != null) {
            synchronized (instance) {
                instance.callback = null;
                instance.pendingEvent = EVENT_NONE;
            }
        }
        instance = null;
    }

    private void connect() {
        WebSocket old = mwebSocket;
        mwebSocket = null;
        isSuccess = LOGIN_NONE;
        if (old != null) {
            old.setClosedCallback(null);
            old.close();
        }
        String url = ApiConst.getWsUrl();
        try {
            url = url + (url.contains("?") ? "&" : "?") + "token=" + URLEncoder.encode(token == null ? "" : token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.logThrowable("token", e);
        }
        AsyncHttpClient.getDefaultInstance().websocket(url, null, new AsyncHttpClient.WebSocketConnectCallback() {
            @Override
            public void onCompleted(Exception ex, final WebSocket webSocket) {
                if (ex != null || webSocket == null) {
                    LogUtil.logThrowable("websocket", ex);
                    isSuccess = LOGIN_NONE;
                    notifyEvent(EVENT_OFF);
                    return;
                }
                mwebSocket = webSocket;
                webSocket.setDataCallback(new MyCallback(context, token, webSocket, WebSoketManger.this));
                webSocket.setClosedCallback(new CompletedCallback() {
                    @Override
                    public void onCompleted(Exception ex) {
                        if (mwebSocket == webSocket) {
                            isSuccess = LOGIN_NONE;
                        }
                        notifyEvent(EVENT_OFF);
                    }
                });
                notifyEvent(EVENT_INITED);
                if (token == null || token.length() == 0) {
                    isSuccess = LOGIN_NONE;
                    notifyEvent(EVENT_FAILED);
                } else {
                    isSuccess = LOGIN_SUCCESS;
                    notifyEvent(EVENT_SUCCESS);
                }
            }
        });
    }

    private void notifyEvent(int event) {
        Callback target;
        synchronized (this) {
            target = callback;
            if (target == null) {
                pendingEvent = event;
                return;
            }
        }
        deliver(target, event);
    }

    private static void deliver(Callback target, int event) {
        switch (event) {
            case EVENT_INITED:
                target.onWebSocketInited();
                break;
            case EVENT_SUCCESS:
                target.onWebSocketSuccess();
                break;
            case EVENT_FAILED:
                target.onWebSocketFaild();
                break;
            case EVENT_OFF:
                target.onWebSocketOff();
                break;
            default:
                break;
        }
    }

    public void setCallback(Callback callback) {
        int event;
        synchronized (this) {
            this.callback = callback;
            event = pendingEvent;
            pendingEvent = EVENT_NONE;
        }
        if (callback != null && event != EVENT_NONE) {
            deliver(callback, event);
        }
    }

    public HashMap<String, String> getCounts() {
        return counts;
    }

    public LinkedHashMap<String, ArrayList<ChatMsg.MessageContent>> getChatMap() {
        return chatMap;
    }

    public void setChatMap(LinkedHashMap<String, ArrayList<ChatMsg.MessageContent>> chatMap) {
        this.chatMap = chatMap;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public WebSocket getMwebSocket() {
        return mwebSocket;
    }

    public String getToken() {
        return token;
    }

    /**
     * Connect and login events of the socket.
     */
    public interface Callback {
        void onWebSocketInited();

        void onWebSocketOff();

        void onWebSocketFaild();

        void onWebSocketSuccess();
    }
}
