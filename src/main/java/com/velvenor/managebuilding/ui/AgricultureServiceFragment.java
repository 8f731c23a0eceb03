/*
 * Shows a paged list of forum topics for the forum sub-code saved in shared preferences, under a
 * header of shortcut entries to the user's topics, replies, collections, experts, friends, circles
 * and messages. BaseListFragment drives loading through getUrl, getparameters and resolveResponse,
 * and resolveResponse fills the long-lived topicAdapter. The header is built in onViewCreated;
 * onStart then posts a request for two counts, and the answer rewrites two header labels. Header
 * taps open the matching activity, adding the current user's job number where needed, and list
 * taps open a topic's detail screen. A RESULT_OK delivered to onActivityResult reloads the list
 * from the top.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.AgriculturalForumTopicListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CompanyForumTopic;
import com.velvenor.managebuilding.entity.CompanyForumType;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class AgricultureServiceFragment extends BaseListFragment implements View.OnClickListener {
    private AgriculturalForumTopicListAdapter topicAdapter;
    /**
     * Read once in onCreate and sent as subCode with every list request; an unset preference falls
     * back to the default given to readString.
     */
    private String subCode;
    private CurrentUser currentUser;
    /**
     * Header labels that are assigned in onViewCreated and stay null before it, so
     * loadNeedMyPostCount depends on running after the view exists.
     */
    private TextView tvNeedMyPostCount, tvCauseCount, tvNewCount;
    public static final String extraType = AgricultureServiceFragment.class.getSimpleName() + ".EXTRA_TYPE";

    @Override
    public void onStart() {
        super.onStart();
        // onStart follows onViewCreated in the fragment lifecycle, so the header labels exist when
        // the counts arrive; running here refreshes the counts each time the screen comes back to
        // the foreground.
        loadNeedMyPostCount();
    }

    public static final String extraTitle = AgricultureServiceFragment.class.getSimpleName() + ".EXTRA_TITLE";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        // The user is loaded once here and supplies the job number that onClick puts on several
        // header shortcuts.
        currentUser = CurrentUser.newInstance(getActivity());
        String title = getArguments().getString(extraTitle);
        if (title != null) {
            setTitleCustom(title);
        }
        subCode = SharedPreferencesUtil.readString(mActivity, "KEY_FORUM_SUBCODE", "");
        // Paging makes resolveResponse clear the adapter on page 1 and append on later pages.
        setIsPaging(true);
        // The adapter starts empty and is kept for the fragment's whole life; initView only
        // attaches it, and responses refill it.
        topicAdapter = new AgriculturalForumTopicListAdapter(mActivity, new ArrayList<CompanyForumTopic.actualObject>(), false);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setListAdapter(topicAdapter);

    }

    // Shows the pending counts next to the header entries when they are non-zero.
    private void loadNeedMyPostCount() {
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/wJERPOEnterpriseforumMain/getNeedMyPostCount.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        // Uses the same preference key as subCode, but reads it fresh on each call.
        params.putParam("topicKindCode", SharedPreferencesUtil.readString(mActivity, "KEY_FORUM_SUBCODE", ""));
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                SuccessMessage entity = new Gson().fromJson(response, SuccessMessage.class);
                // Only a result of "1" counts as success. The message field fills the need-my-post
                // label and the cause field fills the label beside it, each only when it is
                // present and not "0"; for example, a message of "3" gives the need_myPost text
                // followed by (3).
                if (entity != null && "1".equalsIgnoreCase(entity.getResult())) {
                    if (!TextUtils.isEmpty(entity.getMessage()) && !"0".equalsIgnoreCase(entity.getMessage())) {
                        tvNeedMyPostCount.setText(MyStringUtil.concatStrings(new String[]{
                                getString(R.string.need_myPost), "(", entity.getMessage(), ")"
                        }));
                    }
                    if (!TextUtils.isEmpty(entity.getCause()) && !"0".equalsIgnoreCase(entity.getCause())) {
                        tvCauseCount.setText(MyStringUtil.concatStrings(new String[]{
                                getString(R.string.forum_circle_sendout), "(" + entity.getCause(), ")"
                        }));
                    }
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        // Inflated against mListview with attachToRoot false so that list layout params apply,
        // then added as a header, which shifts every list position by the header count.
        View viewHead = inflater.inflate(R.layout.header_agriculture_activity, mListview, false);
        TextView tvMyTopics = (TextView) viewHead.findViewById(R.id.tv_myTopics);
        tvNeedMyPostCount = (TextView) viewHead.findViewById(R.id.tv_needMyPostCount);
        TextView tvMyCollects = (TextView) viewHead.findViewById(R.id.tv_myCollects);
        TextView tvMyExperts = (TextView) viewHead.findViewById(R.id.tv_myExperts);
        TextView tvMyFriends = (TextView) viewHead.findViewById(R.id.tv_MyFriends);
        TextView tvMyCircles = (TextView) viewHead.findViewById(R.id.tv_MyCircles);
        tvCauseCount = (TextView) viewHead.findViewById(R.id.tv_causeCount);
        tvNewCount = (TextView) viewHead.findViewById(R.id.tv_newCount);
        ImageView ivCircle = (ImageView) viewHead.findViewById(R.id.iv_circle);
        // All header shortcuts share this fragment's onClick, which picks the target activity by
        // view id.
        tvMyTopics.setOnClickListener(this);
        tvNeedMyPostCount.setOnClickListener(this);
        tvMyCollects.setOnClickListener(this);
        tvMyExperts.setOnClickListener(this);
        tvMyFriends.setOnClickListener(this);
        tvMyCircles.setOnClickListener(this);
        tvCauseCount.setOnClickListener(this);
        ivCircle.setOnClickListener(this);
        mListview.addHeaderView(viewHead);

        mListview.setDividerHeight(0);

    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_circle, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean isHandled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.menu_circle:
                // Opens the circle screen directly, the same destination as the iv_circle header
                // image.
                startActivity(new Intent(getActivity(), AgricultureCircleActivity.class));
                break;
            default:
                isHandled = super.onOptionsItemSelected(item);
                break;
        }
        return isHandled;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/wJERPOEnterpriseforumMain/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("subCode", subCode);
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        CompanyForumTopic entity = gson.fromJson(response, CompanyForumTopic.class);
        // Page 1 of a paged load replaces the list, so a refresh does not duplicate topics;
        // loading page 1 and then page 2 leaves page 1's topics followed by page 2's.
        if (isPaging() && getCurrentPage() == 1) {
            topicAdapter.clear();
        }

        topicAdapter.addAll(entity.getData());
        topicAdapter.notifyDataSetChanged();
    }


    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Clicks on the header rows are ignored.
        if (position >= mListview.getHeaderViewsCount()) {
            // List positions count the header rows, so with one header, position 3 maps to adapter
            // item 2.
            CompanyForumTopic.actualObject object = topicAdapter.getItem(position - mListview.getHeaderViewsCount());
            Intent intent = new Intent(getActivity(), AgriculturalForumDetailAcrivity.class);
            intent.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumDetailFragment.EXTRA_VALUE", object);
            // Tells the detail screen that it was opened from a topic list, using the value
            // "type".
            intent.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumDetailFragment.EXTRA_FROM", "type");
            startActivity(intent);
            super.onListItemClick(l, v, position, id);
        }
    }

    @Override
    public void onClick(View v) {
        // One Intent is filled per case and the class chosen by the switch is set at the end, so
        // each case only adds the extras its screen reads.
        Intent intent = new Intent();
        Class c = null;
        switch (v.getId()) {
            case R.id.tv_myTopics:
                // My topics reuses the forum pager screen with a built type that carries a fixed
                // name and the publisher flag, plus "self" as the source and the user's job
                // number.
                CompanyForumType type = new CompanyForumType();
                type.setName("我发布的话题");
                type.setPublisher(true);
                c = AgriculturalForumPagerActivity.class;
                intent.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_VALUE", type);
                intent.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_FROM", "self");
                intent.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_JOBNO", currentUser.getJobNumber());
                break;
            case R.id.tv_needMyPostCount:
                c = AgriculturalForumMyReplyListActivity.class;
                intent.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumMyReplyListFragment.EXTRA_JOBNO", currentUser.getJobNumber());
                break;
            case R.id.tv_myCollects:
                c = AgriculturalMyCollectListActivity.class;
                intent.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_JOBNO", currentUser.getJobNumber());
                break;
            case R.id.tv_myExperts:
                c = MyAttentExpertListActivity.class;
                break;
            case R.id.tv_causeCount:
                c = AgriculturalMyMessageListActivity.class;
                break;
            case R.id.tv_MyFriends:
                c = AgriculturalMyFriendListActivity.class;
                break;
            case R.id.tv_MyCircles:
                c = AgriculturalMyCircleListActivity.class;
                break;
            case R.id.iv_circle:
                c = AgricultureCircleActivity.class;
                break;
            default:
                break;
        }
        intent.setClass(getActivity(), c);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Any request that returns RESULT_OK reloads the list through refreshFromTop; other
            // results leave the list as it is.
            refreshFromTop();
        }
    }

    /**
     * The title may be null; onCreate then skips setTitleCustom.
     */
    public static Fragment newInstance10(String title) {
        Bundle args = new Bundle();
        args.putString(extraTitle, title);
        AgricultureServiceFragment fragment = new AgricultureServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
