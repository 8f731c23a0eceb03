/*
 * Shows the user's chat groups with unread counts, fed over the shared websocket. requestGroups
 * sends a GETGROUPS request. The reply reaches onChatGroupUpdated, which parses it and hands it to
 * messageHandler, as onMessageUpdated does with new counts. messageHandler then refreshes the
 * shared groups list and the adapter. The request is sent again by registerCallback, a pull-down,
 * or an OK result from the chat screen.
 */
package com.velvenor.managebuilding.ui;

import com.velvenor.managebuilding.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velvenor.managebuilding.adapter.ChatGroupListAdapter;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ChatGroup;
import com.velvenor.managebuilding.entity.ChatMsg;
import com.velvenor.managebuilding.entity.WebSoketManger;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class ChatGroupListFragment extends WebsoketChatBaseFragment {
	@BindView(R.id.lv_group)
	PullToRefreshListView lvGroup;
	@BindView(R.id.ll_empty)
	LinearLayout llEmpty;
	private ChatGroupListAdapter adapter;
	private int REQUEST_ADD_GROUP = 1;
	private int REQUEST_CHAT_GROUP = 2;
	/**
	 * The same list object goes to the adapter, so the handler clears and refills it rather than
	 * replacing it.
	 */
	private ArrayList<ChatGroup> groups = new ArrayList<>();
	private WebSoketManger webSocketManager;
	private HashMap<String, String> unreadCounts;
	/**
	 * what 0 carries a ChatGroup[] reply that replaces the list contents and reloads counts, and
	 * what 1 carries a new unread-count map; both then refresh the adapter.
	 */
	@SuppressLint("HandlerLeak") private Handler messageHandler = new Handler() {
		@Override public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// Ends the pull-down spinner started by a refresh, since the reply means the
				// request has finished.
				lvGroup.onRefreshComplete();
				ChatGroup[] chatGroups = (ChatGroup[]) msg.obj;
				groups.clear();
				groups.addAll(new ArrayList<>(Arrays.asList(chatGroups)));
				unreadCounts = socketManager.getCounts();
			}
			if (msg.what == 1) {
				unreadCounts = (HashMap<String, String>) msg.obj;
			}
			refreshAdapter();
			// An empty reply shows llEmpty and sets it as the list's empty view.
			if (groups.size() == 0) {
				llEmpty.setVisibility(View.VISIBLE);
				lvGroup.setEmptyView(llEmpty);
			}
		}
	};

	@Override protected int initLayoutId() {
		return 2130968917;
	}

	@Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// The item's id is REQUEST_ADD_GROUP, which is how onOptionsItemSelected recognises it.
		MenuUtil.addMenuItem(menu, REQUEST_ADD_GROUP, 2131296385);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		if (REQUEST_ADD_GROUP == item.getItemId()) {
			Intent intent = new Intent(getActivity(), AddChatGroupActivity.class);
			intent.putExtra(EXTRA_PARAMS, new BaseParams<>());
			Bundle bundle = new Bundle();
			// The add-group screen starts with an empty list of users.
			bundle.putSerializable(AddChatGroupFragment.EXTRA_USERARR_KEY, new ArrayList<>());
			intent.putExtras(bundle);
			startActivityForResult(intent, REQUEST_CHAT_GROUP);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override public void initView(View currentView, Bundle savedInstanceState) {
		super.initView(currentView, savedInstanceState);
		webSocketManager = WebSoketManger.newInstance(mActivity);
		// The connected title needs both a live network and a LOGIN_SUCCESS state; otherwise the
		// disconnected title is shown.
		if (MyUtils.isNetworkAvailable((Context) mActivity) && webSocketManager.getIsSuccess() == WebSoketManger.LOGIN_SUCCESS) {
			setTitleCustom("登录成功");
		} else {
			setTitleCustom("与服务器断开连接");
		}
		setupRefreshView();
		lvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Row positions are offset by one because the first row is the list's header, so
				// position 1 maps to groups index 0.
				ChatGroup group = groups.get(position - 1);
				if (group != null) {
					ChatGroupActivity.newInstance(ChatGroupListFragment.this, ChatGroupActivity.class, new BaseParams().setItem(group).setFrom(ChatGroupFragment.CHAT_TYPE_GROUP), REQUEST_CHAT_GROUP);
				}
			}
		});
	}

	@Override public void registerCallback() {
		super.registerCallback();
		// Asks for fresh groups whenever callbacks are registered; the adapter is created once and
		// only notified after that.
		requestGroups();
		unreadCounts = socketManager.getCounts();
		if (adapter == null) {
			adapter = new ChatGroupListAdapter(mActivity, groups, unreadCounts);
			lvGroup.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	private void requestGroups() {
		ChatMsg.ChatMessage.Builder builder = ChatMsg.ChatMessage.newBuilder();
		builder.setToken(token);
		builder.setCType(ChatMsg.ClientType.ANDROID);
		builder.setMsgType(ChatMsg.MessageType.GETGROUPS);
		HashMap<String, String> builders = new HashMap<>();
		builders.put("spid", mCurrentUser.getName());
		// The server is sent the current user's name as "spid" inside a JSON extradata string.
		builder.setExtradata(new JSONObject(builders).toString());

		byte[] buf = builder.build().toByteArray();
		// Frames the protobuf bytes behind a 4-byte big-endian length, so a 10-byte message is
		// sent as 14 bytes starting 00 00 00 0A.
		int length = buf.length;
		ByteBuffer buffer = ByteBuffer.allocate(buf.length + 4);
		buffer.putInt(length);
		buffer.put(buf);
		buffer.flip();
		webSocket.send(buffer.array());
	}

	private void setupRefreshView() {
		lvGroup.getLoadingLayoutProxy().setRefreshingLabel("正在载入...");
		lvGroup.getLoadingLayoutProxy().setPullLabel("下拉刷新...");
		lvGroup.getLoadingLayoutProxy().setReleaseLabel("放开以刷新...");
		lvGroup.setMode(PullToRefreshBase.Mode.BOTH);
		lvGroup.getLoadingLayoutProxy().setLoadingDrawable(null);
		// This mode replaces the BOTH set above, so only pull-down triggers a refresh and the
		// pull-up callback has nothing to do.
		lvGroup.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		lvGroup.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				requestGroups();
			}

			@Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

			}
		});
	}

	@Override void onChatGroupUpdated(ChatMsg.ChatMessage msg) {
		super.onChatGroupUpdated(msg);
		String temp = msg.getExtradata();
		// The reply's extradata is a JSON array of groups; views are not touched here, only
		// through messageHandler.
		ChatGroup[] result = new Gson().fromJson(msg.getExtradata(), ChatGroup[].class);
		Message message = new Message();
		message.what = 0;
		message.obj = result;
		messageHandler.sendMessage(message);
	}

	@Override void onMessageUpdated(ChatMsg.MessageContent messageContent) {
		super.onMessageUpdated(messageContent);
		// Passes a snapshot of the socket manager's unread counts for the handler to store.
		HashMap<String, String> temp = socketManager.getCounts();
		Message message = new Message();
		message.what = 1;
		message.obj = temp;
		messageHandler.sendMessage(message);
	}

	private void refreshAdapter() {
		if (adapter == null) {
			adapter = new ChatGroupListAdapter(mActivity, groups, unreadCounts);
			lvGroup.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored entirely, including the super call.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_CHAT_GROUP) {
				// Puts the list back into pull-down mode before groups are reloaded.
				lvGroup.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				requestGroups();
			}
			super.onActivityResult(requestCode, resultCode, data);
		}

	}
}
