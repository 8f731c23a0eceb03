/*
 * newInstance stores the post in the arguments; initData reads it back, initView builds the header
 * and binds the adapter to the answers list, and the base list requests getUrl with getparameters
 * and passes the reply to resolveResponse, which refills that list. Unlike the company forum topic
 * screen, it adds no menu item and no tap handling.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.adapter.AgriculturalForumTopicAnswerListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CompanyForumAnswer;
import com.velvenor.managebuilding.entity.CompanyForumTopic;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One post of the agricultural (knowledge) forum: the post as the list header, its replies below,
 * newest first.
 */
public class KnowledgeForumPostDetailFragment extends BaseListFragment {
    /**
     * Key of the post in this fragment's arguments, used by newInstance and initData.
     */
    private static final String EXTRA_VALUE = "com.velvenor.managebuilding.ui.EXTRA_VALUE";

    private CompanyForumTopic.actualObject post;
    /**
     * Shared with the adapter, so resolveResponse refills it in place.
     */
    private final ArrayList<CompanyForumAnswer.actualObject> answers = new ArrayList<>();
    private AgriculturalForumTopicAnswerListAdapter answerAdapter;

    public static Fragment newInstance(CompanyForumTopic.actualObject post) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_VALUE, post);
        KnowledgeForumPostDetailFragment fragment = new KnowledgeForumPostDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Arguments are null when the fragment is made without newInstance.
        post = getArguments() == null ? null : (CompanyForumTopic.actualObject) getArguments().getSerializable(EXTRA_VALUE);
        // With no post an empty one is used, so the header and the request read empty fields.
        if (post == null) {
            post = new CompanyForumTopic.actualObject();
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(post.getTopicTitle());
        TextView header = new TextView(getActivity());
        // 12 dp in pixels, for example 36 px at density 3.0.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        header.setPadding(padding, padding, padding, padding);
        // A null contents, staff name or date shows as empty in the header.
        header.setText(post.getTopicTitle() + "\n\n" + (post.getTopicContents() == null ? "" : post.getTopicContents())
                + "\n\n" + (post.getRegStaffName() == null ? "" : post.getRegStaffName()) + "  " + (post.getRegDate() == null ? "" : post.getRegDate()));
        // The header is not selectable, so taps on it are ignored.
        mListview.addHeaderView(header, null, false);
        answerAdapter = new AgriculturalForumTopicAnswerListAdapter(getActivity(), answers, null);
        setListAdapter(answerAdapter);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/wJERPOEnterpriseforumSub/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // mainId selects the replies of this post, sorted on REG_DATE descending.
        params.putParam("mainId", post.getId());
        params.putParam("orderField", "REG_DATE");
        params.putParam("orderSeq", "DESC");
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        CompanyForumAnswer answer = new Gson().fromJson(response, CompanyForumAnswer.class);
        // Null data leaves an empty list; the adapter is notified either way.
        List<CompanyForumAnswer.actualObject> rows = answer.getData();
        answers.clear();
        if (rows != null) {
            answers.addAll(rows);
        }
        answerAdapter.notifyDataSetChanged();
    }
}
