/*
 * Shows the forum sections as a list, with a header row that links to the user's own topics and
 * own answers. getUrl and getparameters describe the dictionary request. resolveResponse parses
 * the response into forum types and shows them through a new adapter. Tapping a section, or the
 * own-topics link, opens the topic list with a forum type as the extra; the own-topics entry is a
 * locally built type marked as publisher.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompanyForumTypeListFragment extends BaseListFragment {
	private CompanyForumTypeAdapter adapter;
    private String memberCode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBack(true);
	    setTitleCustom(R.string.forumSection);
        // The member code is read from the current user once here, and getparameters sends it as
        // memCode with every request.
        memberCode = mCurrentUser.getMemberCode();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The header is added in onViewCreated, after the list view exists, and it shifts every
		// list position by the header count.
		View header = getLayoutInflater(savedInstanceState).
				inflate(R.layout.item_company_forum_topic_my_type, null, false);

        TextView tvMyTopic = (TextView) header.findViewById(R.id.my_topic);
        TextView tvMyAnswer = (TextView) header.findViewById(R.id.my_answer);
        tvMyTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This entry is not from the server; it carries only a fixed name and the
                // publisher flag set to true.
                CompanyForumType companyForumType = new CompanyForumType();
                companyForumType.setName("我发布的话题");
                companyForumType.setPublisher(true);
                Intent intent = new Intent(getActivity(), CompanyForumListActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE", companyForumType);
                startActivity(intent);
            }
        });

        tvMyAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CompanyForumMyAnswerListActivity.class);
                startActivity(intent);
            }
        });
		mListview.addHeaderView(header);
	}

	@Override
	public String getUrl() {
		return "/ZTree/TreeNodeData/getDictionaryTree.ht";
	}

	@Override
	public HashMap<String, String> getparameters() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("memCode", memberCode);
		// The request always sends the member code and the fixed topicKindData flag.
		params.put("dictFlg", "topicKindData");

		return params;
	}

	@Override
	public void resolveResponse(String response) {
		Gson gson = new Gson();
		Type listType = new TypeToken<ArrayList<CompanyForumType>>() {
		}.getType();
		List<CompanyForumType> forumTypes = gson.fromJson(response, listType);
		showForumTypes(forumTypes);
	}

	private void showForumTypes(List<CompanyForumType> forumTypes) {
		// A null parse result, such as from an empty response, becomes an empty list, so an
		// adapter is still set.
		if (forumTypes == null) {
			forumTypes = new ArrayList<CompanyForumType>();
		}
		adapter = new CompanyForumTypeAdapter(getActivity(), forumTypes);
		setListAdapter(adapter);
		((CompanyForumTypeAdapter) getListAdapter()).notifyDataSetChanged();
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// A position below the header count is a header row and is ignored here, because the
		// header's own text views handle those taps. Example: with one header, position 1 maps to
		// adapter item 0.
		if (position >= mListview.getHeaderViewsCount()) {
			CompanyForumType companyForumType = adapter.getItem(position - mListview.getHeaderViewsCount());
			Intent intent = new Intent(getActivity(), CompanyForumListActivity.class);
			intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE", companyForumType);
			startActivity(intent);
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
		}
		return super.onOptionsItemSelected(item);
	}

}
