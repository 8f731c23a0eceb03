/*
 * Lists announcements for the current user's job number, page by page, and routes each row's
 * actions to the server or to the detail screen. The base list fragment fetches getUrl with
 * getparameters and hands each response to resolveResponse, which fills announceList behind a
 * single InfoPublishAdapter. The adapter calls back onView, onWithdraw and onPublish. Delete and
 * publish post to their own endpoints and reload from the top on result 1, and a detail screen
 * returning RESULT_OK also reloads.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.adapter.InfoPublishAdapter;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.LatestAnnounceMent;
import com.velvenor.managebuilding.entity.LatestAnnounceMent.AnnounceMentDetail;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public class InfoPublishListFragment extends BaseListFragment implements InfoPublishAdapter.Callback
{
    /**
     * Holds the rows from every page loaded since the last first-page load; the adapter reads this
     * same list.
     */
    private ArrayList<AnnounceMentDetail> announceList;
	private InfoPublishAdapter adapter;
	private final int listType = 1;

	@Override
	public void initData()
	{
		super.initData();
		setIsPaging(true);
	}

	@Override
	public void initView(View view, Bundle savedInstanceState)
	{
	    super.initView(view, savedInstanceState);
	    mListview.setDividerHeight(0);
		final FloatingActionButton fam = getFamButton();
		fam.setVisibility(View.VISIBLE);
		fam.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The floating button builds a new announcement locally with a random UUID id, the
				// current user's real name, today's formatted date and release type "personal". It
				// then opens the detail screen with type 2 and request code 1, so that
				// onActivityResult can reload.
				AnnounceMentDetail item = new LatestAnnounceMent().new AnnounceMentDetail();
				item.setId(UUID.randomUUID().toString());
				item.setRegStaffName(mCurrentUser.getRealName());
				item.setRegDate(MyDateUtil.formatDate(new Date()));
				item.setReleaseType("personal");
		        BaseVolleyActivity.newInstance(InfoPublishListFragment.this, InfoPublishDetailActivity.class, new BaseParams().setItem(item).setType(2), 1);
			}
		});
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
	    super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public String getUrl()
	{
		return "/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/getDemandNoticeList.ht";
	}

	@Override
	public HashMap<String, String> getparameters()
	{
		// The only parameter is regStaffId, set to the current user's job number.
		ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
		paramsNotEmpty.putParam("regStaffId", mCurrentUser.getJobNumber());
		return paramsNotEmpty.getParams();
	}

	@Override
	public void resolveResponse(String response)
	{
		// Parses the page into a BaseOriginal whose rows are AnnounceMentDetail items.
		Type listType = new TypeToken<BaseOriginal<AnnounceMentDetail>>(){}.getType();
		BaseOriginal<AnnounceMentDetail> baseOriginal = new Gson().fromJson(response, listType);
		if (announceList == null)
		{
		    announceList = new ArrayList<>();
		}
		// A first page replaces the list and later pages append: loading page 1 with 10 rows gives
		// 10, then page 2 with 10 more gives 20.
		if (isPaging() && getCurrentPage() == 1)
		{
		    announceList.clear();
		}
		announceList.addAll(baseOriginal.getRows());
		// The adapter is built once, on the first response; later responses only notify it that
		// the list changed.
		if(adapter == null)
		{
		    adapter = new InfoPublishAdapter(mActivity, announceList, this);
			setListAdapter(adapter);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
	    // the list has a header row, so positions are shifted by one
	    AnnounceMentDetail item = (AnnounceMentDetail) adapter.getItem(position - 1);
	    // Type 1 opens an existing entry in the detail screen; request code 1 lets a RESULT_OK
	    // return reload the list.
	    BaseVolleyActivity.newInstance(this, InfoPublishDetailActivity.class, new BaseParams().setItem(item).setType(1), 1);
	}

	/**
	 * Asks for confirmation and then deletes the item by id; cancelling does nothing.
	 */
	@Override
	public void onView(final AnnounceMentDetail item)
	{
        BaseConfirmDialogFragment.CallBack callBack = new BaseConfirmDialogFragment.CallBack()
        {

            @Override
            public void selectCancle()
            {

            }

            @Override
            public void select()
            {
                deleteAnnounce(item.getId());
            }
        };

        DialogUtil.showDialogFragment(mActivity, BaseConfirmDialogFragment.newInstance("是否确认删除?").setCallBack(callBack), "");
	}

	/**
	 * Posts id with type "mobile" behind a progress indicator. The message of any parsed reply is
	 * toasted, and only result 1 reloads from page one.
	 */
	private void deleteAnnounce(String id)
	{
		String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/del.ht");
		ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
		paramsNotEmpty.putParam("type", "mobile");
		paramsNotEmpty.putParam("id", id);

		MyUtils.showProgressDefault(getActivity());
		mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse()
		{
			@Override
			public void onVolleyResponse(String response)
			{
				MyUtils.dismissProgress();
				Base baseOriginal = new Gson().fromJson(response, Base.class);
				if (baseOriginal != null)
				{
					ToastUtil.showToast(baseOriginal.getMessage());
					if (1 == baseOriginal.getResult())
					{
						refreshFromTop();
					}
				}
			}

            @Override
            public void onVolleyError(VolleyError error)
            {

            }
        });
	}

	/**
	 * Shows the publish dialog with 1 when the trimmed release type is "personal", which makes
	 * that dialog show its extra row, and with 0 otherwise. Confirming publishes the item with its
	 * own release type.
	 */
	@Override
	public void onWithdraw(final AnnounceMentDetail item)
	{
	    InfoPublishDialogFragment dialogFragment = new InfoPublishDialogFragment().setCallback(new InfoPublishDialogFragment.Callback()
        {
            @Override
            public void onConfirm()
            {
                publishAnnounce(item.getId(), item.getReleaseType());
            }
        });

        // The prepared instance, already holding the callback, is passed to newInstance together
        // with the params.
        DialogUtil.showDialogFragment(mActivity, InfoPublishDialogFragment.newInstance(InfoPublishDialogFragment.buildParams(MyStringUtil.equalsTrimmed("personal", item.getReleaseType()) ? 1 : 0), dialogFragment), "");
	}

	/**
	 * Posts id and releaseType to the run endpoint. Like deleteAnnounce, it toasts the reply
	 * message and reloads from the top on result 1.
	 */
	private void publishAnnounce(String id, String releaseTypeValue)
	{
		String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/run.ht");
		ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
		paramsNotEmpty.putParam("id", id);
		paramsNotEmpty.putParam("releaseType", releaseTypeValue);

		MyUtils.showProgressDefault(getActivity());
		mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse()
		{
			@Override
			public void onVolleyResponse(String response)
			{
				MyUtils.dismissProgress();
				Base baseOriginal = new Gson().fromJson(response, Base.class);
				if (baseOriginal != null)
				{
					ToastUtil.showToast(baseOriginal.getMessage());
					if (1 == baseOriginal.getResult())
					{
						refreshFromTop();
					}
				}
			}

            @Override
            public void onVolleyError(VolleyError error)
            {

            }
        });
	}

	@Override
	public void onPublish(AnnounceMentDetail item)
	{
        // Type 3 opens the detail screen for this item; request code 1 routes the return through
        // onActivityResult.
        InfoPublishDetailActivity.newInstance(this, InfoPublishDetailActivity.class, new BaseParams().setItem(item).setType(3), 1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only RESULT_OK reloads and reaches the base handler; other result codes are ignored
		// here.
		if(resultCode == Activity.RESULT_OK)
		{
			refreshFromTop();
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
