/*
 * Shows the knowledge center. The main area is a paged list of approved documents for the user's
 * group, under a header of shortcut tiles. Beside it sits a drawer with the user's photo, name,
 * three counts and a recent-reading grid. initView builds the header, opens the drawer and starts
 * two independent POSTs, one for the counts and one for recent reads; each fills its own views
 * only when the result code is 1. The list request is described by getUrl and getparameters, and
 * resolveResponse merges each page into announceDetails, which the single list adapter wraps.
 * Opening a document and coming back with RESULT_OK reloads the list from its first page, and the
 * menu item opens or closes the drawer.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.KnowledgeCenterListAdapter;
import com.velvenor.managebuilding.adapter.KnowledgeRecentReadAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.MyGridView;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.KnowledgeAnnounceList;
import com.velvenor.managebuilding.entity.KnowledgeCount;
import com.velvenor.managebuilding.entity.KnowledgeReader;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class KnowledgeCenterFrament extends BaseListFragment {
    /**
     * Created on the first successful page and reused afterwards; because it wraps announceDetails
     * itself, later pages only need notifyDataSetChanged.
     */
    private KnowledgeCenterListAdapter listAdapter;
    /**
     * Backing list shared with the adapter: it is cleared when page 1 of a paged load arrives and
     * appended to otherwise, so it holds every page fetched since the last first-page load.
     */
    private ArrayList<KnowledgeAnnounceList.KnowledgeAnnounceDetail> announceDetails;
    /**
     * These drawer views are filled by ButterKnife.bind in onCreateView and are null until that
     * call.
     */
    @BindView(R.id.ivPic)
    RoundImageView ivPic;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvAnnounceNum)
    TextView tvAnnounceNum;
    @BindView(R.id.tvMyNum)
    TextView tvMyNum;
    @BindView(R.id.tvDiscussNum)
    TextView tvDiscussNum;
    @BindView(R.id.llDrawer)
    LinearLayout llDrawer;
    @BindView(R.id.idDrawerlayout)
    DrawerLayout idDrawerlayout;
    @BindView(R.id.gvRecentRead)
    MyGridView gvRecentRead;

    @Override
    public void initData() {
        super.initData();
        // Must exist before any response arrives, since resolveResponse clears and appends to it
        // and the adapter is built over it.
        announceDetails = new ArrayList<>();
        // With paging on, resolveResponse treats page 1 as a fresh start and empties the list
        // before adding rows.
        setIsPaging(true);
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        setTitleCustom("知识中心");
        // Inflated with mListview as parent so its layout params fit the list, but not attached;
        // addHeaderView attaches it below.
        View head = getLayoutInflater(savedInstanceState).inflate(R.layout.knowledge_center_listview_head, mListview, false);
        LinearLayout llDocument = (LinearLayout) head.findViewById(R.id.llDocument);
        LinearLayout llmostDiscuss = (LinearLayout) head.findViewById(R.id.llmostDiscuss);
        LinearLayout llmostRead = (LinearLayout) head.findViewById(R.id.llmostRead);
        LinearLayout llbestScore = (LinearLayout) head.findViewById(R.id.llbestScore);
        LinearLayout llSameDept = (LinearLayout) head.findViewById(R.id.llSameDept);
        LinearLayout llSubSor = (LinearLayout) head.findViewById(R.id.llSubSor);
        //最新文档
        llDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KnowledgeAnnounceCenterListActivity.newInstance(KnowledgeCenterFrament.this, KnowledgeAnnounceCenterListActivity.class, new BaseParams().setFrom(4).setTitle("最新文档"), 1);
            }
        });
        //最多评论
        llmostDiscuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KnowledgeAnnounceCenterListActivity.newInstance(KnowledgeCenterFrament.this, KnowledgeAnnounceCenterListActivity.class, new BaseParams().setFrom(1).setTitle("最多评论"), 1);
            }
        });
        //最多浏览
        llmostRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KnowledgeAnnounceCenterListActivity.newInstance(KnowledgeCenterFrament.this, KnowledgeAnnounceCenterListActivity.class, new BaseParams().setFrom(2).setTitle("最多阅读"), 0);
            }
        });
        //最佳评分
        llbestScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KnowledgeAnnounceCenterListActivity.newInstance(KnowledgeCenterFrament.this, KnowledgeAnnounceCenterListActivity.class, new BaseParams().setFrom(3).setTitle("评分最高"), 0);
            }
        });
        //同部门
        llSameDept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KnowledgeAnnounceOtherReadActivity.newInstance(KnowledgeCenterFrament.this, KnowledgeAnnounceOtherReadActivity.class, new BaseParams().setFrom(1).setTitle("同部门"), 0);
            }
        });
        //我的下属
        llSubSor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KnowledgeAnnounceOtherReadActivity.newInstance(KnowledgeCenterFrament.this, KnowledgeAnnounceOtherReadActivity.class, new BaseParams().setFrom(2).setTitle("我的下属"), 0);
            }
        });

        // The header takes list position 0, so adapter rows start at position 1; onListItemClick
        // undoes this shift with getHeaderViewsCount.
        mListview.addHeaderView(head);
        mListview.setDividerHeight(0);
        // The drawer starts open, so the profile and counts are shown first; the menu item toggles
        // it afterwards.
        idDrawerlayout.openDrawer(llDrawer);
        // header_male serves both as the placeholder while loading and as the fallback image.
        PictureUtil.loadImage(mCurrentUser.getPicture(), ivPic,
                R.drawable.header_male, R.drawable.header_male, 0);
        tvUserName.setText(mCurrentUser.getRealName());
        // Each of these loads shows the default progress dialog and dismisses it only in its
        // success callback.
        loadCounts();
        loadRecentRead();
    }

    /**
     * 加载最近阅读
     */

    private void loadRecentRead() {
        // Sends an empty parameter map; the reply's rows feed the recent-reading grid.
        String url = ApiConst.buildUrl("/appUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/getallByReaderList.ht");
        HashMap<String, String> params = new HashMap<>();
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                BaseOriginal<KnowledgeReader> read = new Gson().fromJson(response, new TypeToken<BaseOriginal<KnowledgeReader>>() {
                }.getType());
                // Only a result code of 1 counts as success; on any other code, or a null parse,
                // the grid keeps whatever adapter it already had.
                if (read != null && 1 == read.getResult()) {
                    ArrayList<KnowledgeReader> data = read.getRows();
                    // A new adapter over the returned rows replaces the grid's contents on each
                    // call.
                    KnowledgeRecentReadAdapter adapter = new KnowledgeRecentReadAdapter(mActivity, data);
                    gvRecentRead.setAdapter(adapter);
                }

            }

            @Override
            public void onVolleyError(VolleyError e) {

            }
        });
    }


    /**
     * 加载各种数量
     */
    private void loadCounts() {
        String url = ApiConst.buildUrl("/appUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/getListByZSMYPingLunCount.ht");
        HashMap<String, String> params = new HashMap<>();
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                BaseOriginal<KnowledgeCount> read = new Gson().fromJson(response, new TypeToken<BaseOriginal<KnowledgeCount>>() {
                }.getType());
                if (read != null && 1 == read.getResult()) {
                    // This endpoint returns a single count object through getData, not a list of
                    // rows.
                    KnowledgeCount data = read.getData();
                    // Mapping: my-document count to tvMyNum, knowledge count to tvAnnounceNum,
                    // received count to tvDiscussNum.
                    tvMyNum.setText(data.getMydocumentCount());
                    tvAnnounceNum.setText(data.getKnowledgeCount());
                    tvDiscussNum.setText(data.getReceivedCount());
                }

            }

            @Override
            public void onVolleyError(VolleyError e) {

            }
        });
    }


    @Override
    public String getUrl() {
        // Relative path of the paged list endpoint, whose reply resolveResponse parses; unlike the
        // two drawer loads, it is not passed through ApiConst.buildUrl here.
        return "/appUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/appgetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        // Parameters are gathered in ParamsNotEmpty, and its getParams map is what this method
        // returns for the list request.
        ParamsNotEmpty params = new ParamsNotEmpty();
        // The range user comes from a freshly created CurrentUser, while the group code below
        // comes from mCurrentUser.
        params.putParam("rangeUserCode", CurrentUser.newInstance(getActivity()).getJobNumber());
        params.putParam("dataStatus", "checkPass");
        params.putParam("orderSeq", "desc");
        //当前集团
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        //当前集团的公告类别
        params.putParam("docKindCode", MyStringUtil.concatStrings(mCurrentUser.getMemberCode(), "-ZSLB"));
        //获取阅读状态
        params.putParam("ifGetReadReceipt", "T");
        // Together with the flag above and the one below, this asks for read receipt, read state
        // and read count on each row.
        params.putParam("checkRead", "T");
        params.putParam("ifgetReadCount", "T");
        // Combined with orderSeq desc, rows come newest first by registration date.
        params.putParam("orderField", "reg_date");
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<KnowledgeAnnounceList.KnowledgeAnnounceDetail> knowledgeAnnounceList = new Gson().fromJson(response, new TypeToken<BaseOriginal<KnowledgeAnnounceList.KnowledgeAnnounceDetail>>() {
        }.getType());
        if (knowledgeAnnounceList != null && 1 == knowledgeAnnounceList.getResult()) {
            // Only page 1 of a paged load replaces the list. For example, page 1 with 10 rows then
            // page 2 with 10 leaves 20 rows, and going back to page 1 starts again from its 10.
            if (isPaging() && 1 == getCurrentPage()) {
                announceDetails.clear();
            }
            announceDetails.addAll(knowledgeAnnounceList.getRows());
            // The first successful page creates and installs the adapter; later pages reuse it.
            if (listAdapter == null) {
                listAdapter = new KnowledgeCenterListAdapter(mActivity, announceDetails);
                setListAdapter(listAdapter);
            } else {
                listAdapter.notifyDataSetChanged();
            }
        }


    }

    @Override
    protected int setCustomLayoutId() {
        return R.layout.knowledge_center;
    }

    @Override
    protected int setCustomtListViewId() {
        return R.id.swiftLoadMoreListView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Item id 0 is the value that onOptionsItemSelected matches to toggle the drawer.
        final MenuItem item = MenuUtil.addMenuItem(menu, 0, 2131298064);
        item.setIcon(R.drawable.ic_menu_find_dark);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                // Toggles the drawer: it closes when open and opens when closed, and the item is
                // reported as handled.
                if (idDrawerlayout.isDrawerOpen(llDrawer)) {
                    idDrawerlayout.closeDrawer(llDrawer);
                } else {
                    idDrawerlayout.openDrawer(llDrawer);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Header clicks are ignored. With one header, position 3 maps to adapter index 2.
        if (position >= l.getHeaderViewsCount()) {
            KnowledgeAnnounceList.KnowledgeAnnounceDetail announceDetail = listAdapter.getItem(position - l.getHeaderViewsCount());
            Intent intent = new Intent(getActivity(), KnowledgeAnnounceDetailActivity.class);
            intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE", announceDetail);
            // Request code 2 ties this launch to the reload in onActivityResult.
            startActivityForResult(intent, 2);
            super.onListItemClick(l, v, position, id);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK replies are handled, including the call to super; any other result leaves
        // the list untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // Starts the list again from the first page, so announceDetails is rebuilt
                    // rather than appended to.
                    refreshFromTop();
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        assert view != null;
        // Fills the @BindView fields from the view returned by the base class; the drawer fields
        // are unusable before this runs.
        ButterKnife.bind(this, view);
        return view;
    }

}
