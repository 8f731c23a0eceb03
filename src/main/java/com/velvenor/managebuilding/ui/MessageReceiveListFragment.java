/*
 * Shows the messages the user has received. The list is fetched from receiveList.ht as page 1 with
 * a page size of 1000, parsed by Gson into MassageReceiveOriginal rows, and displayed through
 * MessageReceiveListAdapter. Tapping a row opens MessageDetailActivity for a result; on RESULT_OK
 * that message is flagged "T" and HintNumber is reduced. The confirm menu item posts readMsgAll.ht
 * and flags every loaded row "T" locally. The adapter keeps the same messages list for its whole
 * life, so each refresh refills that list in place.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.MessageReceiveListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.HintNumber;
import com.velvenor.managebuilding.entity.MassageReceiveOriginal;
import com.velvenor.managebuilding.entity.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageReceiveListFragment extends BaseListFragment {

    /**
     * The list the adapter holds; refreshList clears and refills this same object so the adapter
     * sees each new load.
     */
    private ArrayList<Message> messages;
    /**
     * Request code for the detail screen; onActivityResult acts only when the returned code
     * matches it.
     */
    private final int requestCode = 0;
    /**
     * Kept from the click until the detail result arrives, so onActivityResult knows which row to
     * flag as read.
     */
    private Message selectedMessage;
    private MessageReceiveListAdapter adapter;
    /**
     * The rows from the most recent parse; only their contents are copied into messages.
     */
    private List<Message> rows;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);// 分隔栏的高度
    }

    @Override
    public String getUrl() {
        return "/platform/system/messageSend/receiveList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> map = new HashMap<>();
        // One request for page 1 of size 1000, so at most the first 1000 messages are asked for.
        map.put("curPage", "1");
        map.put("pageSize", "1000");
        return map;
    }

    @Override
    public void resolveResponse(String response) {
        // Gson maps the whole JSON body; the parsed rows replace what the list shows.
        rows = new Gson().fromJson(response, MassageReceiveOriginal.class).getRows();
        refreshList(rows);
    }

    /**
     * The list and adapter are created on the first call only; later calls reuse the adapter and
     * just notify it. An empty rows list leaves the screen empty.
     */
    private void refreshList(List<Message> rows) {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        messages.clear();
        messages.addAll(rows);
        if (adapter == null) {
            adapter = new MessageReceiveListAdapter(getActivity(), messages);
            setListAdapter(adapter);
        }
        ((MessageReceiveListAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // List position n reads messages index n-1, so position 1 opens the first message.
        selectedMessage = messages.get(position-1);
        Intent send = new Intent(getActivity(), MessageDetailActivity.class);
        send.putExtra("com.velvenor.managebuilding.ui.extra_message", selectedMessage);
        // This screen passes type 1, and the sent-message list passes 0 to its detail screen.
        send.putExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE", 1);
        startActivityForResult(send, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results return here, before the base class's onActivityResult runs.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == this.requestCode) {
            // Flags only the row that was opened and redraws it, then calls reduce with 0 on the
            // HintNumber for this activity.
            selectedMessage.setIfRead("T");
            ((MessageReceiveListAdapter) getListAdapter()).notifyDataSetChanged();
            HintNumber.newInstance(getActivity()).reduce(0);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu,inflater);
        inflater.inflate(R.menu.fragment_message_receive,menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_confirm:
                // markAllRead returns as soon as the post is queued, so the rows below are flagged
                // read without waiting for the server. The reply is not used.
                markAllRead();
                for (int i = 0; i < messages.size(); i++) {
                    messages.get(i).setIfRead("T");
                }
                adapter.notifyDataSetChanged();
                return true;
            case android.R.id.home:
                // The Up button closes the host activity.
                mActivity.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void markAllRead() {
        String url = ApiConst.buildUrl("/platform/system/messageRead/readMsgAll.ht");
        // No post parameters are sent, and both callbacks are empty, so neither success nor
        // failure changes the screen.
        mActivity.volleyPost(url, null, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {

            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }
}
