/*
 * Shows the replies to one message. The message id comes from the fragment arguments and is posted
 * to msgView.ht. The response is parsed as MessageDetailOriginal, and its reply list fills a
 * MessageReplyAdapter that is created once and then refilled in place. createForMessage builds a
 * new instance that already carries the id argument.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.velvenor.managebuilding.adapter.MessageReplyAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.MessageDetailOriginal;
import com.velvenor.managebuilding.entity.ReplyList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageReplyListFragment extends BaseListFragment {

    private long messageId;
    private ArrayList<ReplyList> replies;
    private MessageReplyAdapter adapter;

    @Override
    public String getUrl() {
        return "/platform/system/messageSend/msgView.ht";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments must have been set, as createForMessage does. If the key is missing,
        // Bundle.getLong returns 0.
        messageId = getArguments().getLong("com.velvenor.managebuilding.ui.extra_id");
        super.onCreate(savedInstanceState);
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> map = new HashMap<>();
        // The id is sent as decimal text, so 42 becomes "42".
        map.put("messageId", messageId + "");
        return map;
    }

    @Override
    public void resolveResponse(String response) {
        MessageDetailOriginal gson = new Gson().fromJson(response, MessageDetailOriginal.class);
        showReplies(gson.getReplyList());
    }

    /**
     * Same reuse pattern as the message lists: the adapter is created on the first call, and
     * replies is then cleared and refilled.
     */
    private void showReplies(List<ReplyList> replyList) {
        if (replies == null) {
            replies = new ArrayList<>();
        }
        replies.clear();
        replies.addAll(replyList);
        if (adapter == null) {
            adapter = new MessageReplyAdapter(getActivity(), replies);
            setListAdapter(adapter);
        }
        ((MessageReplyAdapter) getListAdapter()).notifyDataSetChanged();
    }

    /**
     * Returns a new fragment rather than configuring this one; the caller must attach the returned
     * instance.
     */
    public Fragment createForMessage(long id) {
        Bundle args = new Bundle();
        args.putLong("com.velvenor.managebuilding.ui.extra_id", id);
        MessageReplyListFragment fragment = new MessageReplyListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
