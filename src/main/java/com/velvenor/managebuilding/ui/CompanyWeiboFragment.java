/*
 * Shows the company microblog topic list as a paged list. Its header row holds shortcut buttons to
 * the user's posts, replies, collection, circles and messages, and the menu holds an
 * always-visible post action. getUrl, getparameters and resolveResponse supply the request path,
 * its parameters and the parsing of the reply. resolveResponse feeds parsed rows into the single
 * adapter built in initData, and initView attaches that adapter, so initData must have run first.
 * Screens started for a result from here make the list refresh from the top when they return
 * RESULT_OK.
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

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CompanyWeiboListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CompanyForumTopic;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CompanyWeiboFragment extends BaseListFragment{


    /**
     * Built once in initData and kept for the fragment's life; each page of results is added into
     * it rather than replacing it.
     */
    private CompanyWeiboListAdapter adapter;

    public void initData(){
        super.initData();
        // With paging on, resolveResponse clears the adapter only when the first page arrives and
        // appends every later page.
        setIsPaging(true);
        adapter = new CompanyWeiboListAdapter(mActivity,new ArrayList<CompanyForumTopic.actualObject>(),false);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setListAdapter(adapter);
        setTitleCustom("企业微博");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //各个按钮
        View headerview = getLayoutInflater(savedInstanceState)
                .inflate(R.layout.layout_company_weibo_button_list,mListview,false);
        TextView publish = (TextView)headerview.findViewById(R.id.company_weibo_publish);
        TextView reply = (TextView)headerview.findViewById(R.id.company_weibo_reply);
        TextView collect = (TextView)headerview.findViewById(R.id.company_weibo_collect);
        TextView myCircles = (TextView)headerview.findViewById(R.id.tv_btn_confirm);
        TextView message = (TextView)headerview.findViewById(R.id.company_weibo_message);

        //跳转到我发布的微博列表，Activity
        publish.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the forum list with "self" as the source and the current user's job
                // number, so the receiving screen can show this user's own posts.
                Intent i = new Intent(getActivity(), CompanyWeiboForumListActivity.class);
                i.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_FROM","self");
                i.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_JOBNO",mCurrentUser.getJobNumber());
                startActivity(i);
            }
        });

        //跳转到我的回复，Activity
        reply.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Started for a result with request code 0; a RESULT_OK result from this screen
                // reaches onActivityResult and refreshes the list.
                BaseVolleyActivity.newInstance(CompanyWeiboFragment.this,CompanyWeiboReplyListActivity.class
                        ,new BaseParams().setTitle("我的回复").setCode(mCurrentUser.getJobNumber()),0);
            }
        });

        //跳转到我的收藏，Activity
        collect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(getActivity(),CompanyWeiboCollectListActivity.class);
                i.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumListFragment.EXTRA_JOBNO",mCurrentUser.getJobNumber());
                startActivity(i);
            }
        });

        //跳转到我的圈子，Activity
        myCircles.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BaseVolleyActivity.newInstance(CompanyWeiboFragment.this
                        ,CompanyWeiboMyCircleListActivity.class,new BaseParams(),0);
            }
        });

        //跳转到消息，Activity
        message.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same reply-list screen as the reply button, differing only in its title and an
                // empty code instead of the job number.
                BaseVolleyActivity.newInstance(CompanyWeiboFragment.this,CompanyWeiboReplyListActivity.class
                        ,new BaseParams().setTitle("我的消息").setCode(""),0);
            }
        });

        // Adding the header makes it list position 0, so item positions are offset by the header
        // count in onListItemClick.
        mListview.addHeaderView(headerview);
        //去除listview之间的间隔
        mListview.setDividerHeight(0);

    }


    //网络请求的Url
    public String getUrl(){
        return "/velvenorUI/oaManagement/standard/imsoa/erpOenterpriseforumMain/getList.ht";
    }

    //网络请求的参数
    public HashMap<String,String> getparameters(){
        return new ParamsNotEmpty().getParams();
    }

    //网络请求的返回的数据解析
    public void resolveResponse(String response){

        Gson gson = new Gson();
        // Gson returns null for an empty body, which falls through to the failure toast below.
        CompanyForumTopic companyForumTopic = gson.fromJson(response,CompanyForumTopic.class);
        // The result flag is compared after trimming and ignoring case, so " 1 " also counts as
        // success.
        if ((companyForumTopic != null) && MyStringUtil.equalsTrimmedIgnoreCase(companyForumTopic.getResult(),"1")){
            // Example: page 1 with 10 rows replaces whatever was shown; page 2 with 10 more rows
            // leaves 20 rows.
            if (isPaging() && getCurrentPage() == 1){
                adapter.clear();
            }
            adapter.addAll(companyForumTopic.getRows());
            adapter.notifyDataSetChanged();
        }else {
            ToastUtil.showToast("获取数据失败!");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item_add = menu.add("发帖");
        item_add.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item_add.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Request code 1; a RESULT_OK result after posting refreshes the list via
                // onActivityResult.
                CompanyWeiboPublishActicity.newInstance(CompanyWeiboFragment.this,CompanyWeiboPublishActicity.class
                        ,new BaseParams(),1);
                return true;
            }
        });
    }


    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Taps on header rows are ignored; with one header, position 3 maps to adapter item 2.
        if (position >= mListview.getHeaderViewsCount()){
            CompanyForumTopic.actualObject actualObject = adapter.getItem(position - mListview.getHeaderViewsCount());
            Intent i = new Intent(getActivity(),CompanyWeiboDetailActicity.class);
            i.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumDetailFragment.EXTRA_VALUE",actualObject);
            i.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumDetailFragment.EXTRA_FROM","type");
            startActivity(i);
            super.onListItemClick(l,v,position,id);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any screen started for a result that returns OK
        // triggers the refresh.
        if (resultCode == Activity.RESULT_OK){
            refreshFromTop();
        }
    }
}
