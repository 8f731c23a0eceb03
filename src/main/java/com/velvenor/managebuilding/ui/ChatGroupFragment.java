package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ChatGroup;
import com.velvenor.managebuilding.entity.ChatMsg;
import com.velvenor.managebuilding.entity.HisMsgres;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * One conversation screen: a group chat or a private chat, chosen by fromType. Older history is
 * pulled in at the top and new messages are appended at the bottom. The list and its views are
 * changed only inside messageHandler.
 */
public class ChatGroupFragment extends WebsoketChatBaseFragment {
	/**
	 * The CHAT_TYPE values are compared with fromType and mirrored as isGroupChat 1 or 0 on the
	 * wire. MSG_ values are Message.what codes for messageHandler.
	 */
	protected static int CHAT_TYPE_PRIVATE = 0;
	protected static int CHAT_TYPE_GROUP = 1;
	protected static int MSG_NEW_MESSAGE = 2;
	protected static int MSG_HISTORY = 3;
	protected static int REQUEST_GROUP_USERS = 4;
	protected static int MSG_CACHED_HISTORY = 5;
	@BindView(R.id.prReply)
	PullToRefreshListView prReply;
	@BindView(R.id.ll_empty)
	LinearLayout llEmpty;
	@BindView(R.id.et_reply_message)
	EditText etReplyMessage;
	@BindView(R.id.bt_send_message)
	Button btSendMessage;
	private WebSocketChatListAdapter adapter;
	private int fromType;
	private String lastMsgTime = "";
	private ChatGroup group;
	/**
	 * Per code: MSG_NEW_MESSAGE appends one message, MSG_HISTORY prepends an older page,
	 * MSG_CACHED_HISTORY appends cached unread messages. Every code then refreshes the empty view,
	 * the adapter and lastMsgTime.
	 */
	@SuppressLint("HandlerLeak") private Handler messageHandler = new Handler() {
		@Override public void handleMessage(Message msg) {
			if (msg.what == MSG_NEW_MESSAGE) {
				etReplyMessage.setText("");
				ChatMsg.MessageContent msgCon = (ChatMsg.MessageContent) msg.obj;
				messages.add(msgCon);
			}
			if (msg.what == MSG_HISTORY) {
				prReply.onRefreshComplete();
				ArrayList<ChatMsg.MessageContent> history = (ArrayList<ChatMsg.MessageContent>) msg.obj;
				// Inserting at index 0 keeps the older page above what is already shown. This
				// depends on onHistoryMessage having reversed the reply.
				messages.addAll(0, history);
				// An empty page means nothing older than the lastMsgTime that was sent.
				if (history.size() == 0) {
					ToastUtil.showToast("没有更多消息！");
				}
			}
			if (msg.what == MSG_CACHED_HISTORY) {
				ArrayList<ChatMsg.MessageContent> historyCached = (ArrayList<ChatMsg.MessageContent>) msg.obj;
				messages.addAll(historyCached);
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
			// Only appends scroll to the bottom; prepending history leaves the view where the user
			// pulled.
			if (msg.what == MSG_NEW_MESSAGE || msg.what == MSG_CACHED_HISTORY) {
				prReply.getRefreshableView().setSelection(prReply.getRefreshableView().getCount() - 1);
			}
			// lastMsgTime is the occureTime of the oldest loaded message and is the cursor for the
			// next history request. If messages.get(0) has time 1000, the next request sends
			// "1000"; an empty list gives "".
			lastMsgTime = messages.size() == 0 ? "" : String.valueOf(messages.get(0).getOccureTime());
		}
	};
	/**
	 * Created in onCreate; the handler dereferences it, so nothing may be posted before then.
	 */
	private ArrayList<ChatMsg.MessageContent> messages;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		messages = new ArrayList<>();
	}

	@Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		if (CHAT_TYPE_GROUP == fromType) {
			inflater.inflate(2131820586, menu);
		}
	}

	@Override protected int initLayoutId() {
		return 2130969068;
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnValue = true;
		switch (item.getItemId()) {
			case android.R.id.home:
				getActivity().finish();
				break;
			case R.id.menu_action_group_members:
				BaseVolleyActivity.newInstance(this, GroupUsersActivity.class, new BaseParams().setItem(group), REQUEST_GROUP_USERS);
				break;
			default:
				returnValue = super.onOptionsItemSelected(item);
		}
		return returnValue;

	}

	@Override public void initView(View currentView, Bundle savedInstanceState) {
		super.initView(currentView, savedInstanceState);
		// Falls back to an empty ChatGroup so group is never null, though its id may be.
		group = mBaseParams.getItem() instanceof ChatGroup ? (ChatGroup) mBaseParams.getItem() : new ChatGroup();
		fromType = mBaseParams.getFrom();
		setTitleCustom(group.getRoomName());
		btSendMessage.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				if (!TextUtils.isEmpty(etReplyMessage.getText().toString())) {
					sendMessage();
				} else {
					ToastUtil.showToast("请输入回复信息");
				}
			}
		});
		setupRefreshView();
		// Both requests are sent before any reply arrives, so this first history request carries
		// lastMsgTime "". Their replies come to this chat's callback, not the group list's left
		// on the socket until onStart.
		registerCallback();
		requestUnreadMessages();
		requestHistory();
	}

	private void setupRefreshView() {
		prReply.getLoadingLayoutProxy().setRefreshingLabel("正在载入...");
		prReply.getLoadingLayoutProxy().setPullLabel("下拉刷新...");
		prReply.getLoadingLayoutProxy().setReleaseLabel("放开以刷新...");
		prReply.setMode(PullToRefreshBase.Mode.BOTH);
		prReply.getLoadingLayoutProxy().setLoadingDrawable(null);
		// This overrides BOTH, so only pulling from the start refreshes and onPullUpToRefresh is
		// not reached by gesture.
		prReply.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		llEmpty.setVisibility(View.VISIBLE);
		prReply.setEmptyView(llEmpty);
		prReply.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				requestHistory();
			}

			@Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

			}
		});
	}

	/**
	 * Frame sent: a 4-byte big-endian length prefix followed by the protobuf bytes, e.g. 37 bytes
	 * become a 41-byte array starting 00 00 00 25. The message is not added to the list here; it
	 * appears only if it comes back through onMessageUpdated.
	 */
	private void sendMessage() {
		ChatMsg.ChatMessage.Builder builder = ChatMsg.ChatMessage.newBuilder();
		builder.setToken(token);
		builder.setCType(ChatMsg.ClientType.ANDROID);
		builder.setMsgType(ChatMsg.MessageType.CHATMSG);
		ChatMsg.MessageContent.Builder content = ChatMsg.MessageContent.newBuilder();
		content.setContent(etReplyMessage.getText().toString());
		content.setOccureTime(new Date().getTime());
		content.setSpeakerId(mCurrentUser.getName());
		content.setAudienceId(group.getId());
		content.setAudienceName(group.getRoomName());
		if (CHAT_TYPE_GROUP == fromType) {
			content.setIsGroupChat(1);
		}
		if (CHAT_TYPE_PRIVATE == fromType) {
			content.setIsGroupChat(0);
		}
		builder.setMsgPayload(content.build());
		byte[] buf = builder.build().toByteArray();
		int length = buf.length;
		ByteBuffer buffer = ByteBuffer.allocate(buf.length + 4);
		buffer.putInt(length);
		buffer.put(buf);
		buffer.flip();
		// array() returns the whole backing array, which is exactly length + 4 bytes because of
		// the allocation size.
		webSocket.send(buffer.array());

	}

	/**
	 * Group messages match on audience id. Private messages match when either audience or speaker
	 * is the other party's id, so both directions show. The comparison trims and ignores case.
	 */
	@Override void onMessageUpdated(ChatMsg.MessageContent messageContent) {
		int isGroupChat = messageContent.getIsGroupChat();
		String auId = messageContent.getAudienceId();
		String spId = messageContent.getSpeakerId();
		boolean isCurrentGroupMsg = (isGroupChat == 1 && CHAT_TYPE_GROUP == fromType && MyStringUtil.equalsTrimmedIgnoreCase(group.getId(), auId));
		boolean isCurrentPrivateMsg = (isGroupChat == 0 && CHAT_TYPE_PRIVATE == fromType && (MyStringUtil.equalsTrimmedIgnoreCase(auId, group.getId()) ||
				MyStringUtil.equalsTrimmedIgnoreCase(spId, group.getId())));
		if (isCurrentGroupMsg || isCurrentPrivateMsg) {
			Message msg = new Message();
			msg.what = MSG_NEW_MESSAGE;
			msg.obj = messageContent;
			messageHandler.sendMessage(msg);
		}
	}

	/**
	 * extradata is JSON with spid (the conversation id), isGroupChat and the lastMsgTime cursor.
	 */
	public void requestHistory() {
		ChatMsg.ChatMessage.Builder builder = ChatMsg.ChatMessage.newBuilder();
		builder.setToken(token);
		builder.setCType(ChatMsg.ClientType.ANDROID);
		builder.setMsgType(ChatMsg.MessageType.HISMSG);
		HashMap<String, String> builders = new HashMap<>();
		builders.put("spid", group.getId());
		if (CHAT_TYPE_GROUP == fromType) {
			builders.put("isGroupChat", "1");
		}
		if (CHAT_TYPE_PRIVATE == fromType) {
			builders.put("isGroupChat", "0");
		}
		builders.put("lastMsgTime", lastMsgTime);
		builder.setExtradata(new JSONObject(builders).toString());

		byte[] buf = builder.build().toByteArray();
		int length = buf.length;
		ByteBuffer buffer = ByteBuffer.allocate(buf.length + 4);
		buffer.putInt(length);
		buffer.put(buf);
		buffer.flip();
		webSocket.send(buffer.array());
	}

	/**
	 * Replies for other conversations are ignored. An empty page is still posted so the refresh
	 * spinner stops.
	 */
	@Override void onHistoryMessage(ChatMsg.ChatMessage ms) {
		HisMsgres result = new Gson().fromJson(ms.getExtradata(), HisMsgres.class);
		List<HisMsgres.HistoryListBean> historyListBeen = result.getHistoryList();
		if (MyStringUtil.equalsTrimmedIgnoreCase(result.getSpid(), group.getId())) {
			ArrayList<ChatMsg.MessageContent> history = new ArrayList<>();
			if (historyListBeen != null && historyListBeen.size() != 0) {
				// The reply is copied in reverse, e.g. [c, b, a] becomes [a, b, c], before it is
				// put in front of the loaded messages.
				for (int i = historyListBeen.size() - 1; i >= 0; i--) {
					HisMsgres.HistoryListBean historyListBean = historyListBeen.get(i);
					ChatMsg.MessageContent.Builder messages = ChatMsg.MessageContent.newBuilder().setContent(historyListBean.getContent())
							.setSpeakerId(historyListBean.getSpeakerId()).setSpeakerName(historyListBean.getSpeakerName())
							.setOccureTime(historyListBean.getSendTime());
					// buildPartial does not throw when required fields are unset.
					history.add(messages.buildPartial());
				}
			}
			Message msg = new Message();
			msg.what = MSG_HISTORY;
			msg.obj = history;
			messageHandler.sendMessage(msg);
		}
	}

	/**
	 * Unlike the history request, extradata here is the bare conversation id, not JSON.
	 */
	private void requestUnreadMessages() {
		ChatMsg.ChatMessage.Builder builder = ChatMsg.ChatMessage.newBuilder();
		builder.setToken(token);
		builder.setCType(ChatMsg.ClientType.ANDROID);
		builder.setMsgType(ChatMsg.MessageType.GETUNREADMSG);
		builder.setExtradata(group.getId());
		byte[] buf = builder.build().toByteArray();
		int length = buf.length;
		ByteBuffer buffer = ByteBuffer.allocate(buf.length + 4);
		buffer.putInt(length);
		buffer.put(buf);
		buffer.flip();
		webSocket.send(buffer.array());
	}

	/**
	 * Entries are kept in reply order. A group chat appends them to the cached list, while a
	 * private chat replaces it. An empty reply still creates an entry, so the get calls below are
	 * never null.
	 */
	@Override void onUnreadMessage(ChatMsg.ChatMessage ms) {
		super.onUnreadMessage(ms);
		HisMsgres.HistoryListBean[] historyListBeen = new Gson().fromJson(ms.getExtradata(), HisMsgres.HistoryListBean[].class);
		ArrayList<ChatMsg.MessageContent> history = new ArrayList<>();
		LinkedHashMap<String, ArrayList<ChatMsg.MessageContent>> allMessages = socketManager.getChatMap();
		if (historyListBeen != null && historyListBeen.length != 0) {
			for (HisMsgres.HistoryListBean historyListBean : historyListBeen) {
				ChatMsg.MessageContent.Builder messages = ChatMsg.MessageContent.newBuilder().setContent(historyListBean.getContent())
						.setSpeakerId(historyListBean.getSpeakerId()).setSpeakerName(historyListBean.getSpeakerName())
						.setOccureTime(historyListBean.getSendTime());
				history.add(messages.buildPartial());
			}
			if (CHAT_TYPE_GROUP == fromType) {
				ArrayList<ChatMsg.MessageContent> temp = allMessages.get(group.getId()) == null ? new ArrayList<ChatMsg.MessageContent>() : allMessages.get(group.getId());
				temp.addAll(history);
				allMessages.put(group.getId(), temp);
			} else {
				allMessages.put(group.getId(), history);
			}
		} else {
			if (!allMessages.containsKey(group.getId())) {
				allMessages.put(group.getId(), new ArrayList<ChatMsg.MessageContent>());
			}
		}
		lastMsgTime = allMessages.get(group.getId()).size() == 0 ? "" : String.valueOf(allMessages.get(group.getId()).get(0).getOccureTime());
		Message msg = new Message();
		msg.what = MSG_CACHED_HISTORY;
		// This posts the cached list itself; the handler copies its elements into messages.
		msg.obj = allMessages.get(group.getId());
		messageHandler.sendMessage(msg);
	}

	/**
	 * Only RESULT_OK is handled, and super is reached only then. An OK from the members screen
	 * closes this chat and passes OK up.
	 */
	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_GROUP_USERS) {
				getActivity().setResult(Activity.RESULT_OK);
				getActivity().finish();
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override public void onPause() {
		super.onPause();
		// Leaving the chat drops this conversation's unread count.
		if (socketManager.getCounts().containsKey(group.getId())) {
			socketManager.getCounts().remove(group.getId());
		}
	}

	/**
	 * Builds params for a private chat; id is the other party's id and becomes the audience id.
	 */
	public static BaseParams<ChatGroup> buildParams(String id, String name) {
		BaseParams<ChatGroup> params = new BaseParams<>();
		ChatGroup group = new ChatGroup();
		group.setId(id);
		group.setRoomName(name);
		params.setItem(group);
		params.setFrom(CHAT_TYPE_PRIVATE);
		return params;
	}
}
