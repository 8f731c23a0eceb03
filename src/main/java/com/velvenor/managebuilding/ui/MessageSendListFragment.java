/*
 * Shows the messages the user has sent. The list is fetched from sendList.ht as page 1 with a page
 * size of 1000, parsed as MessageSendOriginal, and shown through MessageSendListAdapter, refilled
 * in place as in the received list. Tapping a row opens MessageDetailPagerActivity with type 0 and
 * expects no result. reload asks the base class to run the same request again.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.adapter.MessageSendListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.Message;
import com.velvenor.managebuilding.entity.MessageSendOriginal;
import com.velvenor.managebuilding.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageSendListFragment extends BaseListFragment {

    private ArrayList<Message> messages;
    private MessageSendListAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);// 分隔栏的高度
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // List position n reads messages index n-1, so position 1 opens the first message.
        Message message = messages.get(position - 1);
        Intent detail = new Intent(getActivity(), MessageDetailPagerActivity.class);
        detail.putExtra("com.velvenor.managebuilding.ui.extra_message", message);
        // Type 0 marks a sent message; the received list passes 1.
        detail.putExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE", 0);
        startActivity(detail);
    }

    @Override
    public String getUrl() {
        return "/platform/system/messageSend/sendList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> map = new HashMap<>();
        map.put("curPage", "1");
        map.put("pageSize", "1000");
        return map;
    }

    @Override
    public void resolveResponse(String response) {
        MessageSendOriginal messageOriginal = new Gson().fromJson(response, MessageSendOriginal.class);
        List<Message> rows = messageOriginal.getRows();
        refreshList(rows);
        // Logs the number of rows after the list has been refreshed.
        LogUtil.logWarnTagged("SuccessMassageFragment", "successmessage=" + rows.size());
    }

    /**
     * The adapter is created on the first call only; after that messages is cleared and refilled
     * and the adapter is notified.
     */
    private void refreshList(List<Message> rows) {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        messages.clear();
        messages.addAll(rows);
        if (adapter == null) {
            adapter = new MessageSendListAdapter(getActivity(), messages);
            setListAdapter(adapter);
        }
        ((MessageSendListAdapter) getListAdapter()).notifyDataSetChanged();
    }

    /**
     * Sends the list request again through the inherited volleyPost, using getUrl and
     * getparameters.
     */
    public void reload() {
        volleyPost();
    }
}
