package com.velvenor.managebuilding.entity;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.http.WebSocket;
import com.velvenor.managebuilding.utils.LogUtil;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * Data callback of the chat websocket. Each binary frame holds one or more ChatMessages, each
 * after a 4-byte big-endian length; every message goes to the method of its msgType. The screens
 * override those methods (calling super first); this class only keeps the unread counts of the
 * WebSoketManger up to date.
 */
public class MyCallback implements DataCallback {
    protected Context context;
    protected String token;
    protected WebSocket webSocket;
    protected WebSoketManger socketManager;

    public MyCallback(Context context, String token, WebSocket webSocket, WebSoketManger socketManager) {
        this.context = context;
        this.token = token;
        this.webSocket = webSocket;
        this.socketManager = socketManager;
    }

    @Override
    public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
        ByteBuffer buffer = ByteBuffer.wrap(bb.getAllByteArray());
        while (buffer.remaining() >= 4) {
            int length = buffer.getInt();
            if (length < 0 || length > buffer.remaining()) {
                LogUtil.logWarn("聊天消息长度不对: " + length);
                return;
            }
            byte[] body = new byte[length];
            buffer.get(body);
            try {
                dispatch(ChatMsg.ChatMessage.parseFrom(body));
            } catch (InvalidProtocolBufferException e) {
                LogUtil.logThrowable("聊天消息解析失败", e);
            }
        }
    }

    private void dispatch(ChatMsg.ChatMessage message) {
        switch (message.getMsgType()) {
            case CHATMSG:
                updateMessage(message.getMsgPayload());
                break;
            case HISMSG:
                updateHistoryMessage(message);
                break;
            case GETUNREADMSG:
                updateUnreadMessage(message);
                break;
            case GETGROUPS:
                updateChatGroup(message);
                break;
            case GETGROUPUSERS:
                getGroupUsers(message);
                break;
            case CREATEGROUP:
                addChatGroup(message);
                break;
            case DELGROUP:
                delGroup(message);
                break;
            case RESOURCE_UPLOAD:
                updateResource(message);
                break;
            case GET_RESOURCE:
                getResource(message);
                break;
            case DEL_RESOURCE:
                delResource(message);
                break;
            case DOWN_RESOURCE:
                downResource(message);
                break;
            default:
                break;
        }
    }

    /**
     * A new chat line. A line from someone else counts as unread in its conversation: the group
     * (audienceId) for a group chat, the speaker for a private one.
     */
    public void updateMessage(ChatMsg.MessageContent messageContent) {
        if (socketManager == null || context == null) {
            return;
        }
        String me = CurrentUser.newInstance(context).getName();
        if (me != null && me.equalsIgnoreCase(messageContent.getSpeakerId())) {
            return;
        }
        String key = messageContent.getIsGroupChat() == 1 ? messageContent.getAudienceId() : messageContent.getSpeakerId();
        HashMap<String, String> counts = socketManager.getCounts();
        synchronized (counts) {
            String old = counts.get(key);
            int count = 0;
            if (old != null) {
                try {
                    count = Integer.parseInt(old);
                } catch (NumberFormatException e) {
                    count = 0;
                }
            }
            counts.put(key, String.valueOf(count + 1));
        }
    }

    public void updateUnreadMessage(ChatMsg.ChatMessage unreadData) {
    }

    public void updateHistoryMessage(ChatMsg.ChatMessage historyData) {
    }

    public void updateChatGroup(ChatMsg.ChatMessage chatMessage) {
    }

    public void getGroupUsers(ChatMsg.ChatMessage chatMessage) {
    }

    public void addChatGroup(ChatMsg.ChatMessage addChatMessage) {
    }

    public void delGroup(ChatMsg.ChatMessage message) {
    }

    public void updateResource(ChatMsg.ChatMessage message) {
    }

    public void downResource(ChatMsg.ChatMessage message) {
    }

    public void getResource(ChatMsg.ChatMessage message) {
    }

    public void delResource(ChatMsg.ChatMessage message) {
    }
}
