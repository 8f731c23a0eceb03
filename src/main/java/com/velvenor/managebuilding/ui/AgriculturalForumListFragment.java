/*
 * Shows a paged list of forum topics whose source depends on a mode string taken from the
 * arguments. mFrom picks the server path in getUrl, the request parameters in getparameters, the
 * menu, and the layout, and resolveResponse merges each reply page into mTopicList behind one
 * adapter. These overrides feed the base list fragment's loading. Menu items and the two publish
 * buttons open topic publishing, expert lists or a date query screen, or send collect and
 * uncollect requests. A screen that returns RESULT_OK makes the list reload from page 1, and a
 * query result first updates the date and query-type filters.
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
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.AgriculturalForumTopicListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CompanyForumTopic;
import com.velvenor.managebuilding.entity.CompanyForumType;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.Expert;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class AgriculturalForumListFragment extends BaseListFragment implements View.OnClickListener
{
    /**
     * Forum category from the arguments; it supplies the title, the topicKindCode filter and the
     * collect type code and name. It may be null, and the title, filter and publish paths check
     * for that.
     */
    private CompanyForumType mForumType;
    /**
     * Mode string from the arguments, always compared case-insensitively; the values handled are
     * type, collect_type, collect, person, self, expert, need and CIRCLE, and any other value
     * falls back to the general getList.ht path.
     */
    private String mFrom;
    /**
     * Collects topics across pages; the adapter is built over this same list, so it is only
     * changed in place.
     */
    private ArrayList<CompanyForumTopic.actualObject> mTopicList;
    private AgriculturalForumTopicListAdapter mAdapter;
    private CurrentUser mCurrentUser;
    /**
     * Job number from the arguments; sent as jobno or jobNo in collect and person-style modes, but
     * as mainid in CIRCLE mode.
     */
    private String mJobNo;
    /**
     * Query filters, set only from the query screen's result under request code 3; the dates are
     * sent as whole-day bounds.
     */
    private String mBeginDate;
    private String mEndDate;
    private String mStaffName;
    /**
     * Compared with the topic-query marker to switch the title and empty text and to turn on the
     * date range.
     */
    private String mQueryType;
    private String mMemberName;

    @Override
    public void initData()
    {
        super.initData();
        // With paging on, resolveResponse drops mTopicList when page 1 arrives and appends later
        // pages.
        setIsPaging(true);
        // These argument keys must match the ones newInstance writes.
        mForumType = (CompanyForumType) getArguments().getSerializable(
                "com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_VALUE");
        mFrom = getArguments()
                .getString("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_FROM");
        mJobNo = getArguments().getString("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_JOBNO");
        mMemberName = getArguments().getString("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_NAME");
        // The title is only replaced when the category carries a name.
        if (mForumType != null && mForumType.getName() != null)
        {
            setTitleCustom(mForumType.getName());
        }
        mCurrentUser = CurrentUser.newInstance(getActivity());
        mTopicList = new ArrayList<>();

    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);
        if ("com.velvenor.managebuilding.ui.EXTRA_TOPIC_QUERY".equals(mQueryType))
        {
            setTitleCustom(R.string.queryTopic);
        }
        mListview.setDividerHeight(0);
        // These four modes use fragment_forum_type (see setCustomLayoutId), and the publish and
        // advice buttons are looked up and wired only in these modes.
        if ("type".equalsIgnoreCase(mFrom) || "expert".equalsIgnoreCase(mFrom)
                || "collect_type".equalsIgnoreCase(mFrom) || "self".equalsIgnoreCase(mFrom))
        {
            TextView tvTopicPublish = (TextView) view.findViewById(R.id.tv_topicPublish);
            TextView tvAdviceForum = (TextView) view.findViewById(R.id.tv_adviceForum);
            tvTopicPublish.setOnClickListener(this);
            tvAdviceForum.setOnClickListener(this);
        }
    }

    @Override
    protected String setEmptyText()
    {
        // The empty-list message is different for a topic query and for a normal listing.
        if ("com.velvenor.managebuilding.ui.EXTRA_TOPIC_QUERY".equals(mQueryType))
        {
            return getResources().getString(R.string.noThisTopic);
        } else
        {
            return getResources().getString(R.string.noThisSubject);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Only type, self and collect_type inflate a menu here; other modes add nothing before the
        // call is passed to the base class.
        if ("type".equalsIgnoreCase(mFrom))
        {
            inflater.inflate(R.menu.menu_forum, menu);
        }
        if("self".equalsIgnoreCase(mFrom))
        {
            inflater.inflate(R.menu.menu_add,menu);
            // menu_add also holds other screens' items, which do nothing here.
            MenuUtil.hideItems(menu, R.id.menu_add, R.id.action_add, R.id.action_addItem, R.id.item_add, R.id.add);
            // Also hides the entry at index 1, whatever its id.
            menu.getItem(1).setVisible(false);
        }
        if ("collect_type".equalsIgnoreCase(mFrom))
        {
            inflater.inflate(R.menu.menu_collect, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public String getUrl()
    {
        // type, collect_type and any unknown mode share getList.ht. resolveResponse picks the
        // reply field from this path's suffix, so changing a path also changes how replies are
        // parsed.
        if ("type".equalsIgnoreCase(mFrom))
        {
            return "/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/wJERPOEnterpriseforumMain/getList.ht";
        } else if ("collect_type".equalsIgnoreCase(mFrom))
        {
            return "/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/wJERPOEnterpriseforumMain/getList.ht";
        } else if ("collect".equalsIgnoreCase(mFrom))
        {
            return "/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/myCollect/showMyCollectId.ht";
        } else if ("person".equalsIgnoreCase(mFrom) || "self".equalsIgnoreCase(mFrom)|| "expert".equalsIgnoreCase(mFrom))
        {
            return "/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/wJERPOEnterpriseforumMain/showPostByJobNo.ht";
        } else if ("need".equalsIgnoreCase(mFrom))
        {
            return "/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/wJERPOEnterpriseforumMain/getNeedMyPost.ht";
        }else if("CIRCLE".equalsIgnoreCase(mFrom))
        {
            return "/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/wJERPOEnterpriseforumMain/getCollectByCircleId.ht";
        }else
        {
            return "/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/wJERPOEnterpriseforumMain/getList.ht";
        }

    }

    @Override
    public HashMap<String, String> getparameters()
    {
        // Each mode matches at most one of the blocks below; an unknown mode sends no parameters.
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        if ("type".equalsIgnoreCase(mFrom) || "collect_type".equalsIgnoreCase(mFrom))
        {
            if ("com.velvenor.managebuilding.ui.EXTRA_TOPIC_QUERY".equals(mQueryType))
            {
                // The date range is only sent for a topic query with both ends set; begin date D
                // and end date E become "D 00:00:00" and "E 23:59:59", so both days are covered in
                // full.
                if (mBeginDate != null && mEndDate != null)
                {
                    paramsNotEmpty.putParam("beginregDate", mBeginDate + " 00:00:00");
                    paramsNotEmpty.putParam("endregDate", mEndDate + " 23:59:59");
                }
            }
            if (mForumType != null && mForumType.getCustomAttrs() != null)
            {
                paramsNotEmpty.putParam("topicKindCode", mForumType.getCustomAttrs());
            }
            // Sorts by discussion count descending, then by registration date, with orderSeq set
            // to DESC.
            paramsNotEmpty.putParam("orderField", "discuss_Count DESC,REG_DATE");
            paramsNotEmpty.putParam("orderSeq", "DESC");
        }
        if ("collect".equalsIgnoreCase(mFrom))
        {
            paramsNotEmpty.putParam("jobno", mJobNo);
            // The sub code comes from shared preferences and is an empty string when unset.
            paramsNotEmpty.putParam("topicKindCode", SharedPreferencesUtil.readString(mActivity, "KEY_FORUM_SUBCODE", ""));
        }
        if ("person".equalsIgnoreCase(mFrom) || "self".equalsIgnoreCase(mFrom) || "expert".equalsIgnoreCase(mFrom))
        {
            paramsNotEmpty.putParam("jobNo", mJobNo);
            paramsNotEmpty.putParam("topicKindCode", SharedPreferencesUtil.readString(mActivity, "KEY_FORUM_SUBCODE", ""));
        }
        if("need".equalsIgnoreCase(mFrom))
        {
            paramsNotEmpty.putParam("topicKindCode", SharedPreferencesUtil.readString(mActivity, "KEY_FORUM_SUBCODE", ""));
        }
        if("CIRCLE".equalsIgnoreCase(mFrom))
        {
            // In CIRCLE mode, mJobNo carries the circle id.
            paramsNotEmpty.putParam("mainid",mJobNo);
        }
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response)
    {
        Gson gson = new Gson();
        CompanyForumTopic companyForumTopic = gson.fromJson(response, CompanyForumTopic.class);
        if (isPaging())
        {
            // Page 1 replaces the list; later pages add to it.
            if (getCurrentPage() == 1)
            {
                mTopicList.clear();
            }
        }

        List<CompanyForumTopic.actualObject> topicList;
        // getList.ht replies carry their topics in data and other paths in rows; for example,
        // collect mode calls showMyCollectId.ht, so rows is read.
        if (getUrl().endsWith("/getList.ht"))
        {
            topicList = companyForumTopic.getData();
        } else
        {
            topicList = companyForumTopic.getRows();
        }
        mTopicList.addAll(topicList);
        // The adapter is created once over mTopicList; later pages only notify it.
        if (mAdapter == null)
        {
            mAdapter = new AgriculturalForumTopicListAdapter(mActivity, mTopicList);
            setListAdapter(mAdapter);
        } else
        {
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        // The position is shifted down by one before the adapter is indexed, so list position 1
        // opens the first topic.
        CompanyForumTopic.actualObject topic = mAdapter.getItem(position - 1);
        Intent intent = new Intent(getActivity(), AgriculturalForumDetailAcrivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumDetailFragment.EXTRA_VALUE", topic);
        intent.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumDetailFragment.EXTRA_FROM", mFrom);
        // Request code 1; a RESULT_OK return reloads the list in onActivityResult.
        startActivityForResult(intent, 1);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.menu_item_add:
            {
                // Publishing needs a forum type; without one, this item does nothing.
                if (mForumType != null)
                {
                    Intent intent = new Intent(getActivity(), AgriculturalTopicPublishActicity.class);
                    intent.putExtra(AgriculturalTopicPublishFragment.extraForumType, mForumType);
                    if("self".equalsIgnoreCase(mFrom))
                    {
                        // In self mode the publish screen also gets type self.
                        intent.putExtra(AgriculturalTopicPublishFragment.extraType,"self");
                    }
                    startActivityForResult(intent, 0);
                }
                break;
            }
            case R.id.menu_item_collect:
            {
                addToCollect();
                break;
            }
            case R.id.menu_item_uncollect:
            {
                cancelCollect();
                break;
            }
            case R.id.menu_item_seniorExpert:
            {
                Intent intent = new Intent(getActivity(), AgriculturalMyExpertListActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.AgriculturalMyExpertListFragment.EXTAR_TYPE", mForumType);
                startActivity(intent);
                break;
            }
            case R.id.menu_item_query:
                // Passes the current staff name and date range to the query screen; its RESULT_OK
                // comes back under request code 3.
                Intent intent = new Intent(getActivity(), KnowledgeforumTopicQueryActicity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.REQUEST_STAFF_NAME", mStaffName);
                intent.putExtra("com.velvenor.managebuilding.ui.REQUEST_START_DATE", mBeginDate);
                intent.putExtra("com.velvenor.managebuilding.ui.REQUEST_END_DATE", mEndDate);
                startActivityForResult(intent, 3);
                break;
            // The home arrow closes the host activity.
            case android.R.id.home:
            {
                getActivity().finish();
                break;
            }
            default:
            {
                return super.onOptionsItemSelected(item);
            }
        }
        // Every item handled above consumes the event.
        return true;
    }

    /**
     * Removes this forum type from the user's collection by its type code.
     */
    private void cancelCollect()
    {
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/myCollect/cancelCollect.ht");
        HashMap<String,String> mapParams = new HashMap<>();
        mapParams.put("collecttypecode",mForumType.getCustomAttrs());
        // The progress dialog is shown before the post and dismissed as soon as a response
        // arrives.
        MyUtils.showProgressResId(getActivity(), R.string.loadingCancleCollect);
        mActivity.volleyPost(url, mapParams, new VolleyResponse()
        {
            @Override
            public void onVolleyResponse(String volleyResult)
                    throws JSONException
            {
                try
                {
                    MyUtils.dismissProgress();
                    Gson gson = new Gson();
                    SuccessMessage successMessage = gson.fromJson(volleyResult, SuccessMessage.class);
                    // A null reply or a missing result shows noData. Result "0" shows the server's
                    // message and "1" means success; any other value shows nothing.
                    if (successMessage != null && successMessage.getResult() != null)
                    {
                        String resultNow = successMessage.getResult();
                        if (resultNow.equals("0"))
                        {
                            ToastUtil.showToast(successMessage.getMessage());
                        } else if (resultNow.equals("1"))
                        {
                            ToastUtil.showToast("取消收藏成功");
                            // On success, RESULT_OK is set and the host activity closes, so the
                            // screen that opened it gets the result.
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }

                    } else
                    {
                        ToastUtil.showResToast(R.string.noData);
                    }
                } catch (JsonSyntaxException e)
                {
                    ToastUtil.showResToast(R.string.getDataFailedJSON);
                }
            }

            @Override
            public void onVolleyError(VolleyError error)
            {

            }
        });
    }


    /**
     * Adds this forum type to the current user's collection, sending the user's job number, the
     * type code and name, and an empty collectid. Replies are handled as in cancelCollect, except
     * that success only shows a toast and stays on the screen.
     */
    private void addToCollect()
    {
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/myCollect/addToMyCollect.ht");
        HashMap<String, String> paramsHashMap = new HashMap<>();
        paramsHashMap.put("jobno", mCurrentUser.getJobNumber());
        paramsHashMap.put("collecttypecode", mForumType.getCustomAttrs());
        paramsHashMap.put("collecttypename", mForumType.getName());
        paramsHashMap.put("collectid", "");
        MyUtils.showProgressResId(getActivity(), R.string.collecting);
        mActivity.volleyPost(url, paramsHashMap, new VolleyResponse()
        {
            @Override
            public void onVolleyError(VolleyError volleyError)
            {

            }

            @Override
            public void onVolleyResponse(String volleyResult)
                    throws JSONException
            {
                try
                {
                    MyUtils.dismissProgress();
                    Gson gson = new Gson();
                    SuccessMessage successMessage = gson.fromJson(volleyResult, SuccessMessage.class);
                    if (successMessage != null && successMessage.getResult() != null)
                    {
                        String result = successMessage.getResult();
                        if (result.equals("0"))
                        {
                            ToastUtil.showToast(successMessage.getMessage());
                        } else if (result.equals("1"))
                        {
                            ToastUtil.showResToast(R.string.collectSuccess);

                        }
                    } else
                    {
                        ToastUtil.showResToast(R.string.noData);
                    }
                } catch (JsonSyntaxException e)
                {
                    ToastUtil.showResToast(R.string.getDataFailedJSON);
                }
            }

        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only RESULT_OK returns count. Request code 3 is the query screen, whose extras become
        // the new filters; codes 0 (publish) and 1 (detail) only reload.
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == 3)
            {
                mBeginDate = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_BEGIN_DATE");
                mEndDate = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_END_DATE");
                mQueryType = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_QUERY_TYPE");
                mStaffName = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_STAFF_NAME");
            }
            // Restarting from page 1 makes resolveResponse drop stale topics.
            refreshFromTop();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void initMockData()
    {
        super.initMockData();
        // Mock data runs the fragment in type mode.
        mFrom = "type";
    }

    @Override
    protected int setCustomLayoutId()
    {
        // Must list the same modes as setCustomtListViewId and initView, since the ids they look
        // up are expected in this layout.
        if ("type".equalsIgnoreCase(mFrom) || "expert".equalsIgnoreCase(mFrom)
                || "collect_type".equalsIgnoreCase(mFrom)|| "self".equalsIgnoreCase(mFrom))
        {
            return R.layout.fragment_forum_type;
        } else
        {
            return super.setCustomLayoutId();
        }
    }

    @Override
    protected int setCustomtListViewId()
    {
        if ("type".equalsIgnoreCase(mFrom) || "expert".equalsIgnoreCase(mFrom)
                || "collect_type".equalsIgnoreCase(mFrom) || "self".equalsIgnoreCase(mFrom))
        {
            return R.id.lv_forumTopic;
        } else
        {
            return super.setCustomtListViewId();
        }
    }

    @Override
    public void onClick(View v)
    {
        // Both buttons open the publish screen under request code 0. tv_topicPublish adds extras
        // according to the mode, while tv_adviceForum always sends the forum type with type self;
        // any other id opens the screen with no extras.
        Intent intent = new Intent(getActivity(), AgriculturalTopicPublishActicity.class);
        switch (v.getId())
        {
            case R.id.tv_topicPublish:
            {
                if (mForumType != null)
                {
                    intent.putExtra(AgriculturalTopicPublishFragment.extraForumType, mForumType);
                }
                if ("self".equalsIgnoreCase(mFrom) || "expert".equalsIgnoreCase(mFrom))
                {
                    intent.putExtra(AgriculturalTopicPublishFragment.extraType, "self");
                }
                // In expert mode, the target expert is built from the member name and job number
                // given in the arguments.
                if ("expert".equalsIgnoreCase(mFrom))
                {
                    Expert expertFrom = new Expert();
                    expertFrom.setMembername(mMemberName);
                    expertFrom.setJobno(mJobNo);
                    intent.putExtra(AgriculturalTopicPublishFragment.extraFrom, expertFrom);

                }
                break;
            }
            case R.id.tv_adviceForum:
            {
                intent.putExtra(AgriculturalTopicPublishFragment.extraForumType, mForumType);
                intent.putExtra(AgriculturalTopicPublishFragment.extraType, "self");
                break;
            }
            default:
                break;
        }
        startActivityForResult(intent, 0);
    }
    /**
     * Shorthand that passes an empty member name.
     */
    public static AgriculturalForumListFragment newInstance(CompanyForumType type,String from,String jobNo)
    {
        return newInstance(type,from,jobNo,"");
    }
    public static AgriculturalForumListFragment newInstance(CompanyForumType type, String from,String jobNo,String memberName)
    {
        // These keys are the ones initData reads back.
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_VALUE", type);
        args.putString("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_FROM", from);
        args.putString("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_JOBNO", jobNo);
        args.putString("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_NAME", memberName);

        AgriculturalForumListFragment fragment = new AgriculturalForumListFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
