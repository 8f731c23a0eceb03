/*
 * Base for chat screens that share one WebSocket taken from WebSoketManger. initView fetches the
 * socket and token and builds a MyCallback subclass; each handler runs the parent's processing and
 * then calls a matching on… hook that subclasses override. This fragment's callback goes onto the
 * socket when the fragment starts, or when it becomes visible to the user after its view exists.
 * onStop swaps in a plain MyCallback so frames are still handled while the screen is away.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;

import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.ChatMsg;
import com.velvenor.managebuilding.entity.MyCallback;
import com.velvenor.managebuilding.entity.WebSoketManger;
import com.koushikdutta.async.http.WebSocket;

public class WebsoketChatBaseFragment extends BaseFragment{
    /**
     * Set by registerCallback and reset to false only in onCreate.
     */
    protected boolean callbackRegistered;
    protected WebSoketManger socketManager;
    protected WebSocket webSocket;
    protected String token;
    protected MyCallback callback;
    /**
     * True once initView has run. It guards setUserVisibleHint, which a pager can call before the
     * view or socket exists.
     */
    private boolean viewInitialized;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewInitialized = false;
        callbackRegistered=false;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser && viewInitialized && webSocket!=null){
            webSocket.setDataCallback(callback);
            registerCallback();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // getUserVisibleHint defaults to true outside a pager, so plain fragments install their
        // callback on every start.
        if(getUserVisibleHint() && webSocket!=null){
            webSocket.setDataCallback(callback);
            registerCallback();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hands the shared socket back to a plain callback that keeps the unread counts (a null one
        // breaks the socket at its next frame); onStart registers this fragment's again.
        if(webSocket!=null && webSocket.getDataCallback()==callback){
            // The application context keeps the fallback callback from holding the stopping
            // activity.
            webSocket.setDataCallback(new MyCallback(getActivity().getApplicationContext(), token, webSocket, socketManager));
        }
    }

    /**
     * Expects initWebSocket to have run, since it uses webSocket directly.
     */
    public void registerCallback() {
        webSocket.setDataCallback(callback);
        callbackRegistered=true;
    }

    @Override
    public void initView(View contentView, Bundle bundle) {
        super.initView(contentView, bundle);
        viewInitialized = true;
        initWebSocket();
    }

    /**
     * Called from initView, so socket, token and callback are all set before any lifecycle method
     * can install the callback.
     */
    public void initWebSocket() {
        socketManager = WebSoketManger.newInstance(getActivity());
        webSocket = socketManager.getMwebSocket();
        token = socketManager.getToken();
        // Each override calls super first, so MyCallback's own handling runs before the subclass
        // hook sees the message.
        callback = new MyCallback(getActivity(),socketManager.getToken(), webSocket ,socketManager) {
            @Override
            public void updateMessage(ChatMsg.MessageContent jsonBaseContent) {
                super.updateMessage(jsonBaseContent);
                onMessageUpdated(jsonBaseContent);
            }

            @Override
            public void updateUnreadMessage(ChatMsg.ChatMessage unreadData) {
                super.updateUnreadMessage(unreadData);
                onUnreadMessage(unreadData);
            }

            @Override
            public void updateHistoryMessage(ChatMsg.ChatMessage historyData) {
                super.updateHistoryMessage(historyData);
                onHistoryMessage(historyData);
            }

            @Override
            public void updateChatGroup(ChatMsg.ChatMessage chatMessage) {
                super.updateChatGroup(chatMessage);
                onChatGroupUpdated(chatMessage);
            }

            @Override
            public void getGroupUsers(ChatMsg.ChatMessage chatMessage) {
                super.getGroupUsers(chatMessage);
                onGroupUsers(chatMessage);
            }

            @Override
            public void addChatGroup(ChatMsg.ChatMessage addChatMessage) {
                super.addChatGroup(addChatMessage);
                onChatGroupAdded(addChatMessage);
            }

            @Override
            public void delGroup(ChatMsg.ChatMessage message){
                super.delGroup(message);
                onGroupDeleted(message);
            }

            @Override
            public void updateResource(ChatMsg.ChatMessage message) {
                super.updateResource(message);
                onResourceUpdated(message);
            }

            @Override
            public void downResource(ChatMsg.ChatMessage message) {
                super.downResource(message);
                onResourceDownloaded(message);
            }

            @Override
            public void getResource(ChatMsg.ChatMessage message){
                super.getResource(message);
                onResourceFetched(message);
            }

            @Override
            public void delResource(ChatMsg.ChatMessage message) {
                super.delResource(message);
                onResourceDeleted(message);
            }
        };
    }

    /**
     * The hooks are package-private and empty, so only subclasses in this package can override
     * them, and any left alone ignore that message kind.
     */
    @SuppressWarnings("unused")
    void onMessageUpdated(ChatMsg.MessageContent messageContent) {
    }
    @SuppressWarnings("unused")
    void onUnreadMessage(ChatMsg.ChatMessage chatMessage) {
    }
    @SuppressWarnings("unused")
    void onHistoryMessage(ChatMsg.ChatMessage chatMessage) {
    }
    @SuppressWarnings("unused")
    void onChatGroupUpdated(ChatMsg.ChatMessage chatMessage){}


    @SuppressWarnings("unused")
    void onGroupUsers(ChatMsg.ChatMessage chatMessage) {
    }
    @SuppressWarnings("unused")
    void onChatGroupAdded(ChatMsg.ChatMessage chatMessage) {
    }
    @SuppressWarnings("unused")
    void onGroupDeleted(ChatMsg.ChatMessage chatMessage) {
    }
    @SuppressWarnings("unused")
    void onResourceFetched(ChatMsg.ChatMessage chatMessage) {
    }
    @SuppressWarnings("unused")
    void onResourceUpdated(ChatMsg.ChatMessage chatMessage) {
    }
    @SuppressWarnings("unused")
    void onResourceDownloaded(ChatMsg.ChatMessage chatMessage) {
    }
    @SuppressWarnings("unused")
    void onResourceDeleted(ChatMsg.ChatMessage chatMessage) {
    }
}
