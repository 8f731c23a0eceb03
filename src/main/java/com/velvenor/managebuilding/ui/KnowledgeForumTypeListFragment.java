/*
 * Lists the knowledge-forum topic kinds for the current member and opens the post list for the one
 * tapped. onCreate reads the member code and the sub-code argument, getUrl and getparameters
 * describe the dictionary request to the base list fragment, and resolveResponse parses the JSON
 * array into CompanyForumType items for a fresh adapter. A list header gives shortcuts to the
 * user's own topics and replies, which shifts every item position by the header count.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CompanyForumTypeAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CompanyForumType;
import com.velvenor.managebuilding.entity.CurrentUser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KnowledgeForumTypeListFragment extends BaseListFragment {
    /**
     * Argument keys built from the simple class name; the hosting activity reads its intent extras
     * under the same keys.
     */
    public static final String EXTRA_TYPE = KnowledgeForumTypeListFragment.class.getSimpleName() +
            ".EXTRA_TYPE";
    public static final String EXTRA_TITLE = KnowledgeForumTypeListFragment.class.getSimpleName()
            + ".EXTRA_TITLE";
    private String memberCode;
    private String subCode;
    private CompanyForumTypeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBack(true);
        memberCode = CurrentUser.newInstance(mActivity).getMemberCode();
        subCode = getArguments().getString(EXTRA_TYPE);
        // A missing sub-code is sent as an empty string, never as null.
        if (subCode == null) {
            subCode = "";
        }

        String extraTitle = getArguments().getString(EXTRA_TITLE);
        if (extraTitle != null) {
            // Without a title argument the screen keeps its default title.
            setTitleCustom(extraTitle);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View header = getLayoutInflater(savedInstanceState).inflate(
                2130969208, mListview, false);
        TextView publishView = (TextView) header.findViewById(
                R.id.headerCompanyForumType_publish);
        TextView replyView = (TextView) header.findViewById(
                R.id.headerCompanyForumType_reply);

        publishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a type that is not in the dictionary, named for the user's own topics and
                // flagged with setPublisher(true), and hands it to the post list like a regular
                // kind.
                CompanyForumType forumType = new CompanyForumType();
                forumType.setName("我发布的话题");
                forumType.setPublisher(true);
                Intent i = new Intent(getActivity(), KnowledgeForumPostListActivity.class);
                i.putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE", forumType);
                startActivity(i);
            }
        });

        replyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), KnowledgeForumMyReplyListActivity.class);
                startActivity(i);
            }
        });

        // Added in onViewCreated, so the header exists before any adapter is set.
        mListview.addHeaderView(header);
    }

    @Override
    public String getUrl() {
        return "/ZTree/TreeNodeData/getDictionaryTree.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memCode", memberCode);
        params.put("dictFlg", "topicKindDataWJ");
        params.put("subCode", subCode);
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        // The TypeToken keeps the generic element type, so Gson builds CompanyForumType objects
        // rather than maps.
        Type listType = new TypeToken<ArrayList<CompanyForumType>>() {
        }.getType();
        Gson gson = new Gson();
        List<CompanyForumType> typeList = gson.fromJson(response, listType);

        showTypes(typeList);
    }

    private void showTypes(List<CompanyForumType> typeList) {
        List<CompanyForumType> itemList = typeList;
        // An empty response parses to null with Gson, which becomes an empty list so the adapter
        // always gets a list.
        if (typeList == null) {
            itemList = new ArrayList<>();
        }

        adapter = new CompanyForumTypeAdapter(getActivity(), itemList);
        setListAdapter(adapter);
        ((CompanyForumTypeAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Header rows take the first positions: with one header, position 0 is ignored and
        // position 3 maps to adapter item 2.
        if (position >= mListview.getHeaderViewsCount()) {
            CompanyForumType type = adapter.getItem(position - mListview.getHeaderViewsCount());
            Intent i = new Intent(getActivity(), KnowledgeForumPostListActivity.class);
            i.putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE", type);
            startActivity(i);
            super.onListItemClick(l, v, position, id);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public static Fragment newInstance(String typeKind, String title) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE, typeKind);
        args.putString(EXTRA_TITLE, title);

        Fragment fragment = new KnowledgeForumTypeListFragment();
        fragment.setArguments(args);

        return fragment;
    }
}
