/*
 * Shows one single or group chat conversation over a WebSocket and keeps the visible message list
 * in step with it. Outgoing chat and history requests are protobuf ChatMessage objects, sent
 * through the inherited webSocket with a 4-byte length prefix. Incoming callbacks
 * (onMessageUpdated, onUnreadMessage, onHistoryMessage) post a Message to messageHandler instead
 * of changing the list themselves, and the handler updates messages, the empty view and the
 * adapter. Messages for other conversations are parked in chatMap and stored on socketManager, and
 * registerCallback later loads any pending "org" list.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.WebSocketChatListAdapter;
import com.velvenor.managebuilding.entity.ChatMsg;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.HisMsgres;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.koushikdutta.async.callback.CompletedCallback;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WebsoketChatNewFragment extends WebsoketChatBaseFragment {
    /**
     * chatType holds one of these two values, read from mBaseParams.getFrom() in onCreate; every
     * branch on conversation type compares against them.
     */
    protected static int CHAT_TYPE_SINGLE = 0;
    protected static int CHAT_TYPE_GROUP = 1;
    /**
     * The what codes read by messageHandler: MSG_NEW appends one live message, MSG_HISTORY_REFRESH
     * puts an older page at the front after a pull, and MSG_HISTORY_LOAD appends a batch and
     * scrolls to the bottom.
     */
    protected static int MSG_NEW = 0x02;
    protected static int MSG_HISTORY_REFRESH = 0x03;
    protected static int MSG_HISTORY_LOAD = 0x04;
    @BindView(R.id.prReply)
    PullToRefreshListView prReply;
    @BindView(R.id.llNoData)
    LinearLayout llEmpty;
    @BindView(R.id.etReplyMessage)
    EditText etReplyMessage;
    @BindView(R.id.btSendMessage)
    Button btSendMessage;
    private CustomerDialog customerDialog;
    private int chatType;// 单聊 0  群聊 1
    private WebSocketChatListAdapter adapter;
    /**
     * The adapter wraps this same list object, so it is only changed in place; index 0 holds the
     * earliest loaded message, which is the paging key for history.
     */
    private ArrayList<ChatMsg.MessageContent> messages;
    /**
     * The occureTime of messages.get(0) as text, or "" while the list is empty; sent as
     * lastMsgTime in requestHistory.
     */
    private String lastMsgTime = "";// 请求历史消息时间
    /**
     * Starts empty in initView and is replaced by socketManager's map in registerCallback; keys
     * are "org" or a peer id, values are messages that arrived for a conversation not on screen.
     */
    private LinkedHashMap<String, ArrayList<ChatMsg.MessageContent>> chatMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messages = new ArrayList<>();
        // Read here, before initView, because initView uses it to decide whether a customerDialog
        // is needed.
        chatType = mBaseParams.getFrom();

    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_reply_message;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                // Leaving the screen removes this customer's entry from socketManager's counts
                // map; customerDialog is only set in single chat, so group chats skip this.
                if (customerDialog != null && socketManager.getCounts().containsKey(customerDialog.getId())) {
                    socketManager.getCounts().remove(customerDialog.getId());
                }
                break;

            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }

        return retVal;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The title first shows login status; single chats then replace it with the customer's
        // name.
        setTitleCustom(socketManager.getIsSuccess() == 1 ? "登录成功" : "登录失败");
        chatMap = new LinkedHashMap<>();
        if (CHAT_TYPE_SINGLE == chatType) {
            // A non-CustomerDialog item falls back to an empty CustomerDialog, so later getId()
            // calls have an object to call.
            customerDialog = mBaseParams.getItem() instanceof CustomerDialog ? (CustomerDialog) mBaseParams.getItem() : new CustomerDialog();
            setTitleCustom(customerDialog.getName());
        }
        initPullToRefresh();
        btSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(etReplyMessage.getText().toString())) {
                    ToastUtil.showToast("请输入回复信息");
                } else {
                    sendMessage();
                }
            }
        });
        if (webSocket != null) {
            // The close callback posts through messageHandler so the title change runs on the
            // handler's thread, whatever thread the socket library calls from.
            webSocket.setClosedCallback(new CompletedCallback() {
                @Override
                public void onCompleted(Exception ex) {
                    messageHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            setTitleCustom("与服务器断开连接,点击重试");
                        }
                    });
                }
            });
        }


    }


    // 创建刷新消息
    private void initPullToRefresh() {
        prReply.getLoadingLayoutProxy().setRefreshingLabel("正在载入...");
        prReply.getLoadingLayoutProxy().setPullLabel("下拉刷新...");
        prReply.getLoadingLayoutProxy().setReleaseLabel("放开以刷新...");
        prReply.setMode(PullToRefreshBase.Mode.BOTH);
        prReply.getLoadingLayoutProxy().setLoadingDrawable(null);
        // This second setMode replaces the BOTH set above, so only a pull from the top starts a
        // refresh.
        prReply.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//到达顶部可以拉动
        llEmpty.setVisibility(View.VISIBLE);
        prReply.setEmptyView(llEmpty);
        prReply.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {// 更新消息
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pages back from the earliest loaded message; with an empty list an empty string
                // is sent as lastMsgTime.
                lastMsgTime = messages.size() == 0 ? "" : String.valueOf(messages.get(0).getOccureTime());
                requestHistory(lastMsgTime);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
    }

    // 发送消息
    private void sendMessage() {
        // Nothing is added to messages here; the list and the cleared input change only when
        // onMessageUpdated posts MSG_NEW for this conversation.
        ChatMsg.ChatMessage.Builder cmb = ChatMsg.ChatMessage.newBuilder();
        cmb.setToken(token);
        cmb.setCType(ChatMsg.ClientType.ANDROID);
        cmb.setMsgType(ChatMsg.MessageType.CHATMSG);
        ChatMsg.MessageContent.Builder mcb = ChatMsg.MessageContent.newBuilder();
        mcb.setContent(etReplyMessage.getText().toString());
        mcb.setOccureTime(new Date().getTime());
        mcb.setSpeakerId(mCurrentUser.getName());
        // Group chats always address the fixed audience "org"; single chats address the customer's
        // id.
        if (CHAT_TYPE_GROUP == chatType) {
            mcb.setAudienceId("org");
            mcb.setAudienceName("公司群");
            mcb.setIsGroupChat(1);
        }
        if (CHAT_TYPE_SINGLE == chatType) {
            mcb.setAudienceId(customerDialog.getId());
            mcb.setIsGroupChat(0);
        }
        cmb.setMsgPayload(mcb.build());
        ChatMsg.ChatMessage cc = cmb.build();
        byte[] bb = cc.toByteArray();
        int l = bb.length;
        // 4字节长度前缀 + 消息体
        ByteBuffer bu = ByteBuffer.allocate(4 + bb.length);
        // The frame is a big-endian 4-byte length followed by the body, so a 37-byte body is sent
        // as 41 bytes starting 00 00 00 25.
        bu.putInt(l);
        bu.put(bb);
        bu.flip();
        // array() returns the whole backing array, which is exactly 4 + body length bytes, so the
        // flip does not change what is sent.
        webSocket.send(bu.array());
    }

    @Override
    public void registerCallback() {
        super.registerCallback();
        // Only the "org" list is checked, whatever chatType is; if messages lacks any of its
        // entries, the whole list is appended through MSG_HISTORY_LOAD.
        chatMap = socketManager.getChatMap();
        if (chatMap != null && chatMap.containsKey("org")) {
            if (!messages.containsAll(chatMap.get("org"))) {
                ArrayList<ChatMsg.MessageContent> mesgs = chatMap.get("org");
                Message msg = new Message();
                msg.what = MSG_HISTORY_LOAD;
                msg.obj = mesgs;
                messageHandler.sendMessage(msg);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == MSG_NEW) {
                // The input is cleared for every MSG_NEW, whether the message was sent here or
                // came from the other side.
                etReplyMessage.setText("");
                ChatMsg.MessageContent message = (ChatMsg.MessageContent) msg.obj;
                messages.add(message);
            }
            if (msg.what == MSG_HISTORY_REFRESH) {
                // Stops the pull spinner before merging, even when the page is empty.
                prReply.onRefreshComplete();
                ArrayList<ChatMsg.MessageContent> messages1 = (ArrayList<ChatMsg.MessageContent>) msg.obj;
                // onHistoryMessage reverses the server's list before posting; this inserts it
                // unchanged at index 0, ahead of the rows already shown.
                messages.addAll(0, messages1);// 将获取的历史消息添加到最前面
                if (messages1.size() == 0) {
                    ToastUtil.showToast("没有更多消息！");
                }
            }
            if (msg.what == MSG_HISTORY_LOAD) {
                ArrayList<ChatMsg.MessageContent> messages2 = (ArrayList<ChatMsg.MessageContent>) msg.obj;
                messages.addAll(messages2);
            }
            if (messages.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                prReply.setEmptyView(llEmpty);
            } else {
                llEmpty.setVisibility(View.GONE);
            }
            if (adapter == null) {
                adapter = new WebSocketChatListAdapter(mActivity, messages);
                prReply.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // A history refresh does not scroll, so older rows appear above the current view.
            if (msg.what == MSG_NEW || msg.what == MSG_HISTORY_LOAD) {// 来新消息或者刚进入页面的时候setSelection消息置底
                prReply.getRefreshableView().setSelection(prReply.getRefreshableView().getCount() - 1);
            }
        }
    };

    // 当前窗口不显示之后 清空chatmap
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Clearing the "org" list in place also empties it in socketManager's shared map, so
        // registerCallback will not append those messages again.
        if (!isVisibleToUser) {
            if (chatMap != null && chatMap.containsKey("org")) {
                chatMap.get("org").clear();
            }
        }
    }

    @Override
    void onUnreadMessage(ChatMsg.ChatMessage chatMessage) {
        super.onUnreadMessage(chatMessage);
        // extradata is parsed as a JSON array of HistoryListBean; each becomes a MessageContent
        // through buildPartial, which skips required-field checks. The batch is not filtered by
        // conversation, is appended in array order, and a null or empty array posts nothing.
        Gson gson = new Gson();
        HisMsgres.HistoryListBean[] chatMsgList1 = gson.fromJson(chatMessage.getExtradata(), HisMsgres.HistoryListBean[].class);
        ArrayList<ChatMsg.MessageContent> messageContents = new ArrayList<>();
        if (chatMsgList1 != null && chatMsgList1.length != 0) {
            for (HisMsgres.HistoryListBean hislist : chatMsgList1) {
                ChatMsg.MessageContent.Builder mcb = ChatMsg.MessageContent.newBuilder();
                mcb.setContent(hislist.getContent())
                        .setSpeakerId(hislist.getSpeakerId())
                        .setOccureTime(hislist.getSendTime());
                ChatMsg.MessageContent mc = mcb.buildPartial();
                messageContents.add(mc);
            }
            Message msg = new Message();
            msg.what = MSG_HISTORY_LOAD;
            msg.obj = messageContents;
            messageHandler.sendMessage(msg);
        }
    }

    // 来消息做类型判断
    @Override
    void onMessageUpdated(ChatMsg.MessageContent message) {
        int isGroupChat = message.getIsGroupChat();
        String audienceId = message.getAudienceId();
        String odSpeakId = message.getSpeakerId();
        // A group message to "org" on the group screen, or a single message whose audience or
        // speaker is this customer, is shown at once. Anything else is parked: for example, on a
        // single chat with "c1", a message from speaker "c2" is stored under "c2".
        if (isGroupChat == 1 && CHAT_TYPE_GROUP == chatType && MyStringUtil.equalsTrimmedIgnoreCase("org", audienceId)) {
            Message msg = new Message();
            msg.what = MSG_NEW;
            msg.obj = message;
            messageHandler.sendMessage(msg);
        } else if (isGroupChat == 0 && (CHAT_TYPE_SINGLE == chatType) && (MyStringUtil.equalsTrimmedIgnoreCase(audienceId, customerDialog.getId()) || MyStringUtil.equalsTrimmedIgnoreCase(odSpeakId, customerDialog.getId()))) {
            Message msg = new Message();
            msg.what = MSG_NEW;
            msg.obj = message;
            messageHandler.sendMessage(msg);
        } else {
            // Group messages are keyed by audience id, single messages by speaker id.
            String key = isGroupChat == 1 ? audienceId : odSpeakId;
            if (chatMap.containsKey(key)) {
                chatMap.get(key).add(message);
            } else {
                ArrayList<ChatMsg.MessageContent> mesg = new ArrayList<>();
                mesg.add(message);
                chatMap.put(key,mesg);
                // The map is written back to socketManager only when a key is new; adding to an
                // existing key changes the list already in the map.
                socketManager.setChatMap(chatMap);

            }
        }
    }

    // 记载历史消息
    public void requestHistory(String lastMsgTime) {
        // Sends a HISMSG whose extradata is a JSON object with keys spid, isGroupChat and
        // lastMsgTime. For example, a first pull on an empty group chat sends spid "org",
        // isGroupChat "1" and lastMsgTime "", framed like sendMessage.
        ChatMsg.ChatMessage.Builder cmb = ChatMsg.ChatMessage.newBuilder();
        cmb.setToken(token);
        cmb.setCType(ChatMsg.ClientType.ANDROID);
        cmb.setMsgType(ChatMsg.MessageType.HISMSG);
        Map<String, String> map = new HashMap<>();
        if (CHAT_TYPE_GROUP == chatType) {
            map.put("spid", "org");
        }
        if (CHAT_TYPE_SINGLE == chatType) {
            map.put("spid", customerDialog.getId());
        }
        map.put("isGroupChat", CHAT_TYPE_GROUP == chatType ? "1" : "0");
        map.put("lastMsgTime", lastMsgTime);
        JSONObject jsonObject = new JSONObject(map);
        cmb.setExtradata(jsonObject.toString());
        ChatMsg.ChatMessage cc = cmb.build();
        byte[] bb = cc.toByteArray();
        int l = bb.length;
        ByteBuffer bu = ByteBuffer.allocate(4 + bb.length);
        bu.putInt(l);
        bu.put(bb);
        bu.flip();
        webSocket.send(bu.array());
    }

    // 接受到的内容里面有没有自己
    @Override
    void onHistoryMessage(ChatMsg.ChatMessage chatMessage) {
        Gson gson = new Gson();
        // extradata is parsed as a single HisMsgres; only its spid decides whether the reply
        // belongs to this screen.
        HisMsgres hisMsgres = gson.fromJson(chatMessage.getExtradata(), HisMsgres.class);
        List<HisMsgres.HistoryListBean> chatMsgList = hisMsgres.getHistoryList();
        String spid = hisMsgres.getSpid();
        // && binds tighter than ||, so this reads (spid is "org" and group chat) or (single chat
        // and spid equals the customer id); replies for other conversations are dropped without
        // calling onRefreshComplete.
        if (MyStringUtil.equalsTrimmedIgnoreCase(spid, "org") && CHAT_TYPE_GROUP == chatType || ((CHAT_TYPE_SINGLE == chatType) && MyStringUtil.equalsTrimmedIgnoreCase(spid, customerDialog.getId()))) {
            ArrayList<ChatMsg.MessageContent> messageContents = new ArrayList<>();
            // The server list is walked from last to first, so [a, b, c] is posted as [c, b, a]; a
            // null or empty list posts an empty page.
            if (chatMsgList != null && chatMsgList.size() != 0) {
                // 倒序加入
                for (int i = chatMsgList.size() - 1; i >= 0; i--) {
                    HisMsgres.HistoryListBean hislist = chatMsgList.get(i);
                    ChatMsg.MessageContent.Builder mcb = ChatMsg.MessageContent.newBuilder();
                    mcb.setContent(hislist.getContent())
                            .setSpeakerId(hislist.getSpeakerId())
                            .setSpeakerName(hislist.getSpeakerName())
                            .setOccureTime(hislist.getSendTime());
                    ChatMsg.MessageContent mc = mcb.buildPartial();
                    messageContents.add(mc);
                }
            }
            // Posted even when empty, so the handler stops the spinner and shows the
            // no-more-messages toast.
            Message msg = new Message();
            msg.what = MSG_HISTORY_REFRESH;
            msg.obj = messageContents;
            messageHandler.sendMessage(msg);
        }
    }
}
