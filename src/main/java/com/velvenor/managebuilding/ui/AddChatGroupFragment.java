/*
 * Collects a chat group's name, description and members, sends a create-group request over the
 * inherited websocket, and closes the host activity once the server confirms. initView fills the
 * form from the serialized BaseParams and member list in the arguments. Tapping the members row
 * opens a multi-select person search, and its result replaces both the shown names and
 * userArrList. The create menu item checks the name and members, then submitCreateGroup sends a
 * length-prefixed protobuf message and shows a progress dialog. The reply comes back through
 * onChatGroupAdded, which passes it to a Handler that dismisses the progress and either finishes
 * with RESULT_OK or shows a failure toast.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ChatGroup;
import com.velvenor.managebuilding.entity.ChatMsg;
import com.velvenor.managebuilding.entity.SummaryStaff;
import com.velvenor.managebuilding.entity.UserArr;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddChatGroupFragment extends WebsoketChatBaseFragment
{
    /**
     * Key under which newInstance stores the starting member list; initView reads it back with the
     * same key.
     */
    public static final String EXTRA_USERARR_KEY = AddChatGroupFragment.class.getSimpleName() + ".EXTRA_USERARR";
    @BindView(R.id.tvRoomName)
    SingleLineViewNew tvRoomName;
    @BindView(R.id.tvRoomDesc)
    MultiLinesViewNew tvRoomDesc;
    @BindView(R.id.tvRoomUsers)
    SingleLineViewNew tvRoomUsers;

    /**
     * Request code for the person search opened from the members row; onActivityResult matches
     * results against it.
     */
    private int requestCodeSearchPerson = 1;
    /**
     * Id of the create item added in onCreateOptionsMenu and matched in onOptionsItemSelected.
     */
    private int menuCreateId = 2;
    /**
     * Message.what codes that onChatGroupAdded passes to handler to pick between finishing and the
     * failure toast.
     */
    private int msgCreateSuccess = 3;
    private int msgCreateFailure = 4;
    /**
     * Group whose id becomes groupId; it is the params item when that item is a ChatGroup,
     * otherwise a new ChatGroup.
     */
    private ChatGroup chatGroup;
    /**
     * Job number passed to the person search; each search result replaces it.
     */
    private String jobNo;
    /**
     * Members sent as userArr. The list starts as the argument list and is rebuilt by
     * staffListToJson after each search.
     */
    private ArrayList<UserArr> userArrList;

    /**
     * Created during fragment construction, so the Handler is bound to that thread's looper and
     * the reply from onChatGroupAdded is handled there, where the toast and finish calls run.
     * Progress is dismissed for every message, before the what checks.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            MyUtils.dismissProgress();
            if(msg.what == msgCreateSuccess)
            {
                // RESULT_OK tells the launching activity that a group was created.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
            if(msg.what == msgCreateFailure)
            {
                ToastUtil.showToast("聊天组创建失败!");
            }
        }
    };

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.addChatGroupTitle);
        // The arguments must hold a BaseParams under EXTRA_PARAMS. Its name is shown in the
        // members row and its code becomes jobNo.
        mBaseParams = (BaseParams) getArguments().getSerializable(EXTRA_PARAMS);
        userArrList = (ArrayList<UserArr>) getArguments().getSerializable(EXTRA_USERARR_KEY);
        String area;
        // A null item, or one of any other type, gives a new ChatGroup, so the getters below
        // always have an object.
        chatGroup = mBaseParams.getItem() instanceof ChatGroup ? (ChatGroup) mBaseParams.getItem() : new ChatGroup();
        area = mBaseParams.getName();
        jobNo = mBaseParams.getCode();

        tvRoomName.setTextContent(chatGroup.getRoomName());
        tvRoomDesc.setTextContent(chatGroup.getRoomDesc());
        tvRoomUsers.setTextContent(area);
        tvRoomUsers.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The fixed extra keys follow the person-search contract: the form value asks for
                // all persons, and the current jobNo is passed along with it.
                Intent i = new Intent(getActivity(), ChatSearchPersonMultipleActicity.class);
                i.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.VALUE_ALL_PERSON");
                i.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", jobNo);
                startActivityForResult(i, requestCodeSearchPerson);
            }
        });
    }

    @Override
    protected int initLayoutId()
    {
        return R.layout.fragment_add_chat_group;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        MenuUtil.addMenuItem(menu, menuCreateId, R.string.create);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(menuCreateId == item.getItemId())
        {
            // Only the name and members rows are required; the description may be empty. Returning
            // true consumes the click without sending anything.
            if(MyStringUtil.isEmptyOrNullText(tvRoomName.getTextContent()) || MyStringUtil.isEmptyOrNullText(tvRoomUsers.getTextContent()))
            {
                ToastUtil.showToast("请填写完整!");
                return true;
            }
            submitCreateGroup();
        }
        return super.onOptionsItemSelected(item);
    }

    private void submitCreateGroup()
    {
        ChatMsg.ChatMessage.Builder b = ChatMsg.ChatMessage.newBuilder();
        // The token field comes from the base class and must be set before create is tapped.
        b.setToken(token);
        b.setCType(ChatMsg.ClientType.ANDROID);
        b.setMsgType(ChatMsg.MessageType.CREATEGROUP);
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", chatGroup.getId());
        map.put("groupName", tvRoomName.getTextContent());
        map.put("groupDesc", tvRoomDesc.getTextContent());
        map.put("userArr", userArrList);
        // The map becomes one JSON string in extradata, with userArr written as a JSON array of
        // UserArr objects.
        b.setExtradata(new Gson().toJson(map));

        // Frame: 4-byte length prefix followed by the serialized message
        byte[] sendByte = b.build().toByteArray();
        int headerLen = sendByte.length;

        // ByteBuffer writes big-endian, so a 10-byte message gives a 14-byte frame that starts 00
        // 00 00 0A, followed by the 10 message bytes.
        ByteBuffer headerLengthBuffer = ByteBuffer.allocate(sendByte.length + 4);
        headerLengthBuffer.putInt(headerLen);
        headerLengthBuffer.put(sendByte);
        // flip does not change array(), which returns the whole backing array. The buffer was
        // sized to hold exactly the frame, so that array is the complete frame.
        headerLengthBuffer.flip();
        // The progress dialog stays up until handler receives the reply.
        MyUtils.showProgressDefault(getActivity());
        webSocket.send(headerLengthBuffer.array());
    }

    @Override
    void onChatGroupAdded(ChatMsg.ChatMessage chatMessage)
    {
        super.onChatGroupAdded(chatMessage);
        // The server puts the result in extradata. A trimmed "1" means success, and any other
        // value is treated as failure.
        String isSuccess = chatMessage.getExtradata();
        Message msg = new Message();
        if(MyStringUtil.equalsTrimmed("1", isSuccess))
        {
            msg.what = msgCreateSuccess;
        }
        else
        {
            msg.what = msgCreateFailure;
        }
        handler.sendMessage(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Cancelled results are ignored entirely, including the call to super.
        if(resultCode == Activity.RESULT_OK)
        {
            if(requestCode == requestCodeSearchPerson && data != null)
            {
                tvRoomUsers.setTextContent(data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME"));
                jobNo = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
                // Replaces the shown names and jobNo, and rebuilds userArrList from the staff list
                // under EXTRA_LISTS.
                staffListToJson((ArrayList<SummaryStaff>) data.getExtras()
                        .getSerializable("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_LISTS"));
            }
            else
            {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Builds a new userArrList that replaces the old one. Each UserArr gets a fullname made by
     * concatStrings from the staff name, "-" and the department full name, and gets the staff
     * account. Returns the list as JSON.
     */
    private String staffListToJson(ArrayList<SummaryStaff> staffList)
    {
        userArrList = new ArrayList<>();
        for(SummaryStaff staff : staffList)
        {
            UserArr userArr = new UserArr();
            userArr.setFullname(MyStringUtil.concatStrings(new String[]{staff.getName(), "-", staff.getDeptFullName()}));
            userArr.setAccount(staff.getAccount());
            userArrList.add(userArr);
        }
        return new Gson().toJson(userArrList);
    }

    /**
     * Both values go into the arguments bundle, so they survive fragment recreation; initView
     * expects both keys to be present.
     */
    public static AddChatGroupFragment newInstance(BaseParams params, ArrayList<UserArr> userArrList)
    {
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_PARAMS, params);
        b.putSerializable(EXTRA_USERARR_KEY, userArrList);

        AddChatGroupFragment fragment = new AddChatGroupFragment();
        fragment.setArguments(b);
        return fragment;
    }
}
