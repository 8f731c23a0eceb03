/*
 * Shows the members of one chat group and lets its creator add members or delete the group,
 * sending every request over the inherited webSocket. loadUsers and deleteGroup each send a
 * ChatMessage carrying the group id, framed by a 4-byte length prefix. The replies come back in
 * onGroupUsers and onGroupDeleted, which post them to handler. handler then swaps in a new list
 * adapter or closes the screen with RESULT_OK. chatGroup is set in onCreate and is read by the
 * header and by each request.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ChatGroup;
import com.velvenor.managebuilding.entity.ChatMsg;
import com.velvenor.managebuilding.entity.GroupUserInfo;
import com.velvenor.managebuilding.entity.UserArr;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class GroupUsersFragment extends WebsoketChatBaseFragment {
    @BindView(R.id.tv_empty_text_empty_view)
    TextView tvEmptyTextEmptyView;
    @BindView(R.id.iv_empty_view)
    ImageView ivEmptyView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.lvUsers)
    PullToRefreshListView lvUsers;
    private ChatGroup chatGroup;
    /**
     * Holds the members from the latest reply. It is null until the first MSG_LOAD_USERS message
     * is handled, and the add-members item does nothing until then.
     */
    private ArrayList<GroupUserInfo> userList;
    /**
     * These ids and MENU_CHAT_FILES must all differ, since onOptionsItemSelected checks each one
     * separately against the selected item's id.
     */
    private int menuDeleteGroupId = 1;
    private int menuAddUsersId = 2;
    private static int MSG_DELETE_GROUP = 3;
    private static int MSG_LOAD_USERS = 4;
    private static int REQUEST_ADD_USERS = 5;
    private static int MENU_CHAT_FILES = 6;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_LOAD_USERS) {
                // Stops the refresh indicator for both the first load and later pulls, since every
                // member reply arrives here the same way.
                lvUsers.onRefreshComplete();
                userList = (ArrayList<GroupUserInfo>) msg.obj;
                GroupUserListAdapter adapter = new GroupUserListAdapter(mActivity, userList);
                lvUsers.setAdapter(adapter);
            }
            if (msg.what == MSG_DELETE_GROUP) {
                // Only "1", after trimming and ignoring case, counts as success: " 1 " closes the
                // screen, while "0" shows the failure toast.
                if (MyStringUtil.equalsTrimmedIgnoreCase("1", (String) msg.obj)) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    ToastUtil.showToast("删除聊天组失败!");
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to an empty ChatGroup, so chatGroup is not null afterwards, even when the
        // params item is missing or of another type.
        chatGroup = mBaseParams.getItem() instanceof ChatGroup ? (ChatGroup) mBaseParams.getItem() : new ChatGroup();
        setTitleCustom("成员");
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_group_users;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Only the creator gets the add and delete items. The current user's name is compared with
        // the group's creator id, trimmed and ignoring case.
        if (MyStringUtil.equalsTrimmedIgnoreCase(mCurrentUser.getName(), chatGroup.getCreatorId())) {
            MenuUtil.addMenuItem(menu, menuAddUsersId, R.string.saveAddUser);
            MenuUtil.addMenuItem(menu, menuDeleteGroupId, R.string.delete);
        }

        MenuUtil.addMenuItem(menu, MENU_CHAT_FILES, R.string.fileList);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (menuDeleteGroupId == item.getItemId()) {
            deleteGroup();
        }

        // Needs a loaded member list; before the first reply userList is null and this item is
        // ignored.
        if (menuAddUsersId == item.getItemId() && userList != null) {
            StringBuilder name = new StringBuilder();
            StringBuilder code = new StringBuilder();
            ArrayList<UserArr> arrs = new ArrayList<>();
            for (GroupUserInfo info : userList) {
                name.append(info.getUserName()).append(",");
                code.append(info.getUserAccount()).append(",");
                UserArr arr = new UserArr();
                arr.setFullname(info.getUserName());
                arr.setAccount(info.getUserAccount());
                arrs.add(arr);
            }

            BaseParams<ChatGroup> params = new BaseParams<>();

            // Drops the trailing comma. For example, members A and B give "A,B," of length 4,
            // which is cut to its first 3 characters, "A,B"; the account string is cut the same
            // way.
            params.setItem(chatGroup).setName(MyStringUtil.safeSubstring(name.toString(), 0, name.length() - 1)).
                    setCode(MyStringUtil.safeSubstring(code.toString(), 0, code.length() - 1));

            // The add screen receives the group plus the joined names and accounts in
            // EXTRA_PARAMS, and its result returns under REQUEST_ADD_USERS.
            Intent intent = new Intent(getActivity(), AddChatGroupActivity.class);
            intent.putExtra(EXTRA_PARAMS, params);
            Bundle selectedUsers = new Bundle();
            // The current members also go along as UserArr entries under EXTRA_USERARR_KEY.
            selectedUsers.putSerializable(AddChatGroupFragment.EXTRA_USERARR_KEY, arrs);
            intent.putExtras(selectedUsers);
            startActivityForResult(intent, REQUEST_ADD_USERS);
        }

        if (MENU_CHAT_FILES == item.getItemId()) {
            ChatFileListActivity.newInstance(this, ChatFileListActivity.class, new BaseParams().setItem(chatGroup), 0);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // Inflated without a parent, so the view has no layout params. ListView headers need
        // AbsListView.LayoutParams, which are therefore set by hand.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_header_chat_user_list, null);
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        lvUsers.getRefreshableView().addHeaderView(headerView);

        TextView tvSummary = (TextView) headerView.findViewById(R.id.tv_summary);
        // Joins the room name, a colon, the creator name, a fixed label and the creation time;
        // Date reads getCreateTime as epoch milliseconds.
        tvSummary.setText(MyStringUtil.concatStrings(new String[]{chatGroup.getRoomName(), "：", chatGroup.getCreatorName(),
                "创建于", MyDateUtil.formatDefault(new Date(chatGroup.getCreateTime()))}));

        // The first load is sent before the refresh listener is attached. Its reply comes to this
        // screen's callback, not the chat's left on the socket until onStart.
        registerCallback();
        loadUsers();
        initPullToRefresh();
    }

    /**
     * Requests the group's members using the token and chatGroup's id; the answer arrives through
     * onGroupUsers.
     */
    private void loadUsers() {
        ChatMsg.ChatMessage.Builder builder = ChatMsg.ChatMessage.newBuilder();
        builder.setToken(token);
        builder.setCType(ChatMsg.ClientType.ANDROID);
        builder.setMsgType(ChatMsg.MessageType.GETGROUPUSERS);
        builder.setExtradata(chatGroup.getId());
        byte[] request = builder.build().toByteArray();
        int len = request.length;

        // 4字节长度前缀 + 消息体
        ByteBuffer byteBuffer = ByteBuffer.allocate(4 + request.length);
        // The prefix is big-endian, which is the ByteBuffer default. For example, a 37-byte body
        // goes out as 41 bytes beginning 00 00 00 25.
        byteBuffer.putInt(len);
        byteBuffer.put(request);
        byteBuffer.flip();

        // array() returns the whole backing array whatever flip did. That array is exactly prefix
        // plus body, because the capacity was sized to 4 + len.
        webSocket.send(byteBuffer.array());
    }

    private void deleteGroup() {
        ChatMsg.ChatMessage.Builder builder = ChatMsg.ChatMessage.newBuilder();
        builder.setToken(token);
        builder.setCType(ChatMsg.ClientType.ANDROID);
        builder.setMsgType(ChatMsg.MessageType.DELGROUP);
        builder.setExtradata(chatGroup.getId());
        byte[] request = builder.build().toByteArray();
        int len = request.length;

        ByteBuffer byteBuffer = ByteBuffer.allocate(4 + request.length);
        byteBuffer.putInt(len);
        byteBuffer.put(request);
        byteBuffer.flip();

        webSocket.send(byteBuffer.array());
    }

    private void initPullToRefresh() {
        lvUsers.getLoadingLayoutProxy().setRefreshingLabel("正在载入...");
        lvUsers.getLoadingLayoutProxy().setPullLabel("下拉刷新...");
        lvUsers.getLoadingLayoutProxy().setReleaseLabel("放开以刷新...");
        lvUsers.setMode(PullToRefreshBase.Mode.BOTH);
        lvUsers.getLoadingLayoutProxy().setLoadingDrawable(null);
        // PULL_FROM_START replaces the BOTH set above, so only pulling down from the top triggers
        // a refresh.
        lvUsers.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvUsers.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadUsers();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
    }

    @Override
    void onGroupDeleted(ChatMsg.ChatMessage msg) {
        // The result is posted to handler instead of being applied here, so finishing the activity
        // happens on the handler's thread.
        super.onGroupDeleted(msg);
        String result = msg.getExtradata();
        Message message = new Message();
        message.what = MSG_DELETE_GROUP;
        message.obj = result;
        handler.sendMessage(message);

    }

    @Override
    void onGroupUsers(ChatMsg.ChatMessage msg) {
        super.onGroupUsers(msg);
        String result = msg.getExtradata();
        Gson gson = new Gson();
        // extradata must be a JSON array of user objects. "[]" gives an empty list, while an empty
        // string makes fromJson return null and Arrays.asList then throw.
        GroupUserInfo[] items = gson.fromJson(result, GroupUserInfo[].class);
        // Copied into an ArrayList because Arrays.asList gives a fixed-size list, and the adapter
        // takes an ArrayList.
        ArrayList<GroupUserInfo> data = new ArrayList<>(Arrays.asList(items));
        Message message = new Message();
        message.what = MSG_LOAD_USERS;
        message.obj = data;
        handler.sendMessage(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_ADD_USERS) {
                // After members are added, this screen closes instead of reloading, and passes
                // RESULT_OK on to its own caller.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
