/*
 * newInstance puts the topic into the arguments; initData reads it back, initView builds the
 * header and binds the adapter to the answers list, and the base list then requests getUrl with
 * getparameters and hands the reply to resolveResponse. The menu item and answer taps both go
 * through openReply and differ only in the answer passed and the request type. After a reply
 * screen returns RESULT_OK this fragment passes RESULT_OK on to its own activity and reloads from
 * the top.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CompanyForumTopicAnswerListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CompanyForumAnswer;
import com.velvenor.managebuilding.entity.CompanyForumTopic;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One topic of the company forum: the topic as the list header, its answers below, newest first.
 * The menu item answers the topic; tapping an answer replies to it. A saved reply reloads the
 * answers.
 */
public class CompanyForumTopicAnswerListFragment extends BaseListFragment {
    /**
     * Key of the topic in the arguments; the same string also names the answer extra that
     * openReply sends.
     */
    private static final String EXTRA_VALUE = "com.velvenor.managebuilding.ui.EXTRA_VALUE";
    private static final int MENU_REPLY = 1;
    /**
     * Same value as MENU_REPLY, but request codes and menu ids are separate namespaces.
     */
    private static final int REQUEST_REPLY = 1;

    private CompanyForumTopic.actualObject topic;
    /**
     * The adapter holds this same list, so resolveResponse refills it in place rather than
     * replacing it.
     */
    private final ArrayList<CompanyForumAnswer.actualObject> answers = new ArrayList<>();
    private CompanyForumTopicAnswerListAdapter answerAdapter;

    public static Fragment newInstance(CompanyForumTopic.actualObject topic) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_VALUE, topic);
        CompanyForumTopicAnswerListFragment fragment = new CompanyForumTopicAnswerListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Arguments are null when the fragment is made without newInstance.
        topic = getArguments() == null ? null : (CompanyForumTopic.actualObject) getArguments().getSerializable(EXTRA_VALUE);
        // With no topic an empty one is used, so the header and the request read empty fields.
        if (topic == null) {
            topic = new CompanyForumTopic.actualObject();
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(topic.getTopicTitle());
        TextView header = new TextView(getActivity());
        // 12 dp in pixels; at density 2.0 that is 24 px on each side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        header.setPadding(padding, padding, padding, padding);
        // Header text: title, blank line, contents, blank line, then staff name and date two
        // spaces apart; a null contents, name or date shows as empty.
        header.setText(topic.getTopicTitle() + "\n\n" + (topic.getTopicContents() == null ? "" : topic.getTopicContents())
                + "\n\n" + (topic.getRegStaffName() == null ? "" : topic.getRegStaffName()) + "  " + (topic.getRegDate() == null ? "" : topic.getRegDate()));
        // Not selectable, so the header takes no taps; the index check below also keeps header
        // positions out.
        mListview.addHeaderView(header, null, false);
        answerAdapter = new CompanyForumTopicAnswerListAdapter(getActivity(), answers);
        setListAdapter(answerAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuUtil.addMenuItem(menu, MENU_REPLY, R.string.addReply);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_REPLY) {
            openReply(null, "com.velvenor.managebuilding.ui.VALUE_TIPIC_REPLY");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Header rows come first; position headers maps to answer 0.
        int index = position - l.getHeaderViewsCount();
        // With one header, position 1 maps to answer 0 and position 0 gives -1, which is skipped.
        if (index >= 0 && index < answers.size()) {
            openReply(answers.get(index), "com.velvenor.managebuilding.ui.VALUE_MESSAGE_REPLY");
        }
    }

    /**
     * Sends the topic id with every reply; answer is null for a reply to the topic itself, and
     * requestType tells the reply screen which of the two it is.
     */
    private void openReply(CompanyForumAnswer.actualObject answer, String requestType) {
        Intent intent = new Intent(getActivity(), CompanyFroumTopicReplyActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_ITEM", topic.getId());
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE", answer);
        intent.putExtra("com.velvenor.managebuilding.ui.REQUEST_TYPE", requestType);
        // Started from the fragment, so the result comes back to this onActivityResult.
        startActivityForResult(intent, REQUEST_REPLY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REPLY && resultCode == Activity.RESULT_OK) {
            // Lets the screen that opened this topic know a reply was saved.
            getActivity().setResult(Activity.RESULT_OK);
            refreshFromTop();
        }
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/announcementManage/oEnterpriseforumSub/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // mainId selects the answers of this topic.
        params.putParam("mainId", topic.getId());
        params.putParam("orderField", "REG_DATE");
        params.putParam("orderSeq", "DESC");
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        CompanyForumAnswer answer = new Gson().fromJson(response, CompanyForumAnswer.class);
        // Null data leaves the list empty; the adapter is notified either way.
        List<CompanyForumAnswer.actualObject> rows = answer.getData();
        answers.clear();
        if (rows != null) {
            answers.addAll(rows);
        }
        answerAdapter.notifyDataSetChanged();
    }
}
