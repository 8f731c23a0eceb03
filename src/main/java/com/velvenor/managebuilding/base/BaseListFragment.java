/*
 * Base for list screens that load rows from the server through the host BaseVolleyActivity and
 * show them in a pull-to-refresh list. onCreate reads the passed BaseParams, and onViewCreated
 * sets up the pull list, shows a loading view and makes the first volleyPost call. Pulling from
 * the start resets to page 1, and pulling from the end moves to the next page. Each request ends
 * by switching between the loading, empty and error views through showViewByType. Subclasses
 * supply the URL, any extra parameters and resolveResponse to parse the reply, and a failed page
 * request rolls the page counter back so the same page is asked for again.
 */
package com.velvenor.managebuilding.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.utils.FUtils;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 列表基类，可以实现pulltorefresh的效果，下拉更新
 */
@SuppressLint("InflateParams")
public abstract class BaseListFragment extends PullToRefreshListFragment implements PullToRefreshBase.OnRefreshListener<ListView>
{
    /**
     * Key under which setParamsResult puts result params and getParamsResult reads them back;
     * arguments set by newInstance use BaseFragment.EXTRA_PARAMS instead.
     */
    public static final String EXTRA_PARAMS = BaseFragment.class.getSimpleName() + ".EXTRA_PARAMS";
    /**
     * Error kinds handed to setErrorType to pick the hint text shown on the error view.
     */
    public static final int    TYPE_NETWORKError   = 0;
    public static final int    TYPE_SEREVERError   = 1;
    public static final int    TYPE_SEREVER_DATA_Error   = 2;
    public static final int    TYPE_TIME_OUT_ERROR = 3;
    /**
     * View states for showViewByType; SHOW_ADAPTER_VIEW hides all overlays and picks none, so only
     * the list's own rows remain.
     */
    public static final int    SHOW_ERROR_VIEW     = 0;
    public static final int    SHOW_EMPTY_VIEW     = 1;
    public static final int    SHOW_ADAPTER_VIEW   = 2;
    public static final int    SHOW_LOADING_VIEW  = 3;

    protected BaseVolleyActivity mActivity;
    public    BaseParams         mBaseParams; //这个参数用于从上一个页面向下一个页面传值
    public    PullToRefreshListView mPullRefreshListView;

    public View         mEmptyView;
    public View         mErrorView;
    public ListView     mListview;
    public CurrentUser  mCurrentUser;
    private FUtils      mFutils;
    private TextView    mTvErrorHint;
    private FloatingActionMenu mFamMenu;
    private FloatingActionButton mFamBtn;
    private View mLoadingView;
    private View        mFabBgView;

    /**
     * One-based page number sent with paged requests; refreshWithMode moves it and rollbackPage
     * undoes a failed step.
     */
    private int     mCurrentPage           = 1;

    /**
     * When true, pulling up loads more and volleyPost adds page parameters; the pull mode is only
     * derived from it in onViewCreated and refreshFromTop.
     */
    private boolean mIsPaging;


    /**
     * When true, volleyPost returns at once, so no request, view change or page rollback happens.
     */
    private boolean mIsForbiddenVolley; //禁止volley

    /**
     * Puts baseParams into the arguments under the key initData reads, and returns the same
     * fragment so the call can be chained.
     */
    public static Fragment newInstance(BaseParams baseParams,Fragment fragment){
        Bundle bundle = new Bundle();
        bundle.putSerializable(BaseFragment.EXTRA_PARAMS, baseParams);
        fragment.setArguments(bundle);
        return fragment;
    }
    public boolean isForbiddenVolley()
    {
        return mIsForbiddenVolley;
    }

    public void setIsForbiddenVolley(boolean isForbiddenVolley)
    {
        mIsForbiddenVolley = isForbiddenVolley;
    }


    public PullToRefreshListView getPullRefreshListView()
    {
        return mPullRefreshListView;
    }

    public int getCurrentPage()
    {
        return mCurrentPage;
    }


    public void setCurrentPage(int currentPage)
    {
        mCurrentPage = currentPage;
    }

    public boolean isPaging()
    {
        return mIsPaging;
    }

    public FloatingActionMenu getFamMenu()
    {
        return mFamMenu;
    }

    public FloatingActionButton getFamButton()
    {
        return mFamBtn;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView)
    //下拉刷新responce方法
    {
        refreshWithMode(refreshView.getCurrentMode());
    }

    /**
     * A pull from the start resets to page 1 and a pull from the end advances one page before
     * fetching; for example, a pull-up on page 2 requests page 3, and a failure rolls it back to
     * 2.
     */
    private void refreshWithMode(PullToRefreshBase.Mode mode)
    {
        //跟服务器同步数据
        if(mode.equals(PullToRefreshBase.Mode.PULL_FROM_START)){
            mCurrentPage = 1; //下拉刷新，页数恢复为第一页
        }
        if (mode.equals(PullToRefreshBase.Mode.PULL_FROM_END))  //上拉加载下一页
        {
            mCurrentPage++;
        }

        volleyPost();
    }

    /**
     * Forces the pull-from-start mode so the current mode reads as a top refresh, which resets the
     * page to 1 and fetches, then restores BOTH or start-only mode according to mIsPaging.
     */
    public void refreshFromTop()
    {
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshWithMode(mPullRefreshListView.getCurrentMode());
        mPullRefreshListView.setMode(mIsPaging ? PullToRefreshBase.Mode.BOTH : //上下都可刷新
            PullToRefreshBase.Mode.PULL_FROM_START);//只可下拉刷新
    }

    /**
     * Subclasses return true to switch pulling off entirely; onViewCreated checks this after
     * setting the normal mode.
     */
    protected boolean isForbiddenRefresh()
    {
        return false;//允许刷新
    }


    /*********************ActionBar ,自定义标题，和返回 ***************/
    public void setTitleCustom(int resId)
    //设置标题，如果是在BasePageractivity里，则留给PagerView管理
    {
        // A zero resource id is ignored.
        if (resId != 0 && !(mActivity instanceof BasePagerActivity))
        {
            ActionBar actionBar = mActivity.getSupportActionBar();
            if (actionBar != null)
            {
                actionBar.setTitle(resId);
            }
        }
    }

    public void setTitleCustom(String title)
    //设置标题，如果是在BasePageractivity里，则留给PagerView管理
    {
        // A null or empty title is ignored, which is how initView leaves the bar alone when the
        // params carry no title.
        if (!TextUtils.isEmpty(title) && !(mActivity instanceof BasePagerActivity))
        {
            ActionBar actionBar = mActivity.getSupportActionBar();
            if (actionBar != null)
            {
                actionBar.setTitle(title);
            }
        }
    }

    public void setBack(boolean isBackEnable)
    //设置back的buttonenable
    {
        ActionBar actionBar = mActivity.getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(isBackEnable);
        }
    }

    /**
     * The pull list is configured before initView runs, so changing paging inside initView does
     * not change the mode set here. The loading view is then shown and isPostStart(true, false)
     * starts the first request, with the superclass call coming last.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        //修改列表的风格
        mListview = getListView();
        mListview.setVerticalScrollBarEnabled(false);/**默认隐藏有滑动滚动条*/
        mListview.setOverScrollMode(View.OVER_SCROLL_NEVER);/**禁止过度滚动*/

        mPullRefreshListView = getPullToRefreshListView();
        mPullRefreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在载入...");
        mPullRefreshListView.getLoadingLayoutProxy().setPullLabel("下拉刷新...");
        mPullRefreshListView.getLoadingLayoutProxy().setReleaseLabel("放开以刷新...");
        // The mode is set to BOTH first, then narrowed to start-only unless mIsPaging is already
        // true at this point.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.getLoadingLayoutProxy().setLoadingDrawable(null);
        mPullRefreshListView.setMode(mIsPaging? PullToRefreshBase.Mode.BOTH:PullToRefreshBase.Mode.PULL_FROM_START);
        mPullRefreshListView.setOnRefreshListener(this);/**设置监听器*/

        if(isForbiddenRefresh())
        {
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);/**禁止pulltorefresh*/
        }

        floatmenu(view);/**加入悬浮窗*/
        showViewByType(SHOW_LOADING_VIEW);/**设置显示*/
        initView(view, savedInstanceState);
        isPostStart(true, false);

        super.onViewCreated(view, savedInstanceState);
    }

    private void floatmenu(View view)
    {
        // The floating menu views are optional in the layout; listeners are wired only when both
        // the background view and the menu are found.
        mFabBgView = view.findViewById(R.id.floatMentBgView);
        mFamMenu = (FloatingActionMenu) view.findViewById(R.id.baseMenu);
        mFamBtn = (FloatingActionButton) view.findViewById(R.id.baseFab);
        if(mFabBgView != null && mFamMenu != null)
        {
            mFabBgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the dimmed background closes the menu with animation.
                    mFamMenu.close(true);
                }
            });
            mFamMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
                @Override
                public void onMenuToggle(boolean opened)
                {
                    // The background fades in as the menu opens and out as it closes.
                    mFutils.setFadeVisible(mFabBgView, opened);
                }
            });
        }
    }

    public void setIsPaging(boolean paging)
    {
        mIsPaging = paging;
    }

    /**
     * The default takes the title from the passed params; an override that skips super leaves the
     * title unset.
     */
    public void initView(View view, Bundle savedInstanceState){
        //为子fragment准备
        setTitleCustom(mBaseParams == null ? null : mBaseParams.getTitle());
    }

    /**
     * Reads BaseParams from the arguments and falls back to an empty instance, so mBaseParams is
     * never null after onCreate; a value of another type under the key is ignored.
     */
    public void initData()
    {
        if (getArguments() != null)
        {
            Serializable serializable = getArguments().getSerializable(BaseFragment.EXTRA_PARAMS);
            if (serializable instanceof BaseParams)
            {
                mBaseParams = (BaseParams) serializable;
            }
        }

        if (mBaseParams == null)
        {
            mBaseParams = new BaseParams();
        }

    }

    public void initMockData(){};

    /**
     * With the first flag true it fetches; otherwise a true notyFetch shows the empty view, and
     * both false changes nothing.
     */
    protected void isPostStart(boolean getUrlAfterInitData,boolean notyFetch){
        if(getUrlAfterInitData)
        {
            volleyPost();
        }else if(notyFetch)
        {
            showViewByType(SHOW_EMPTY_VIEW);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LogUtil.logVerbose("displayed=", getClass().getSimpleName());
        setHasOptionsMenu(true);
        // The host must be a BaseVolleyActivity, because every request and ActionBar call goes
        // through it and the cast fails otherwise.
        mActivity = ((BaseVolleyActivity) getActivity());
        mCurrentUser = CurrentUser.newInstance(mActivity);
        mFutils = new FUtils();

        ActionBar actionBar = mActivity.getSupportActionBar();
        if (actionBar != null && mActivity.isBackEnable())
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // initData runs here, before onViewCreated, so initView can already read mBaseParams.
        initData();

        if(MyUtils.isMockEnabled()){
            initMockData();
        }
    }

    /**
     * Hides every overlay, then shows the chosen one and hands it to the pull list as its empty
     * view. It always stops the refresh spinner; SHOW_ADAPTER_VIEW and unknown values pick no
     * overlay.
     */
    public void showViewByType(int showViewType)
    {
        if (mEmptyView != null)
        {
            mEmptyView.setVisibility(View.GONE);
        }
        if (mErrorView != null)
        {
            mErrorView.setVisibility(View.GONE);
        }

        if (mLoadingView != null)
        {
            mLoadingView.setVisibility(View.GONE);
        }

        View        targetView = null;
        switch (showViewType)
        {
            case SHOW_ERROR_VIEW:
                targetView = getErrorView();
                break;
            case SHOW_EMPTY_VIEW:
                targetView = getEmptyView();
                break;
            case SHOW_ADAPTER_VIEW:
                break;
            case SHOW_LOADING_VIEW:
                targetView = getLoadingView();
                break;
        }

        if(targetView != null)
        {
            targetView.setVisibility(View.VISIBLE);
            mPullRefreshListView.setEmptyView(targetView);
        }

        setListShown(true);
        if (mPullRefreshListView != null)
        {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    /**
     * Inflates a fresh error view on each call and rebinds mTvErrorHint, so setErrorType works
     * only after showViewByType(SHOW_ERROR_VIEW). The retry button reruns volleyPost with the
     * current page.
     */
    private View getErrorView()
    {
        /*未链接网络时显示*/
        mErrorView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_error_view, null);
        mTvErrorHint = (TextView) mErrorView.findViewById(R.id.tv_errorViewHint);
        /*被系统识别为errorView*/
        Button btn = (Button) mErrorView.findViewById(R.id.btn_errorViewReflesh);
        btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                volleyPost();
            }
        });
        return mErrorView;
    }

    /**
     * Unknown types leave the layout's default hint text.
     */
    private void setErrorType(int errorType)
    {
        if(errorType == TYPE_NETWORKError)
        {
            mTvErrorHint.setText(R.string.no_connection_available);
        }else if(errorType == TYPE_SEREVERError){
            mTvErrorHint.setText(R.string.sereverError);
        }else if(errorType == TYPE_SEREVER_DATA_Error){
            mTvErrorHint.setText(R.string.sereverDataError);
        }else if(errorType == TYPE_TIME_OUT_ERROR){
            mTvErrorHint.setText(R.string.timeOutError);
        }
    }

    /**
     * Inflated afresh on each call, with its refresh button hidden; the text comes from
     * setEmptyText so subclasses can change it.
     */
    private View getEmptyView()
    {
        /*接受服务器返回值成功，但是空集合时显示*/
        mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_empty_view, null);
        mEmptyView.findViewById(R.id.btn_refresh).setVisibility(View.GONE);
        /*被系统识别为emptyView*/
        TextView tv = (TextView) mEmptyView.findViewById(R.id.tv_empty_view);
        tv.setText(setEmptyText());
        return mEmptyView;
    }

    /**
     * Unlike the other overlays, the loading view is inflated once and reused, which lets
     * showLoading toggle the same instance later.
     */
    private View getLoadingView()
    {
        if(mLoadingView == null){
            mLoadingView = LayoutInflater.from(getActivity()).inflate(R.layout.loading_view, null);
        }
        return mLoadingView;
    }


    /**
     * 返回空提示文字
     * @return 返回文字
     */
    protected String setEmptyText(){
        return getString(R.string.noDataHint);
    }


    /**
     * Without a network it shows a toast, rolls back the page and shows the network error.
     * Otherwise it builds the URL from getUrl, adds page and size parameters when paging, and
     * posts through the host activity.
     */
    public void volleyPost()
    {

        if (!mIsForbiddenVolley)
        {
            // The page at send time is kept so a late failure rolls back only this request's step.
            final int requestPage = mCurrentPage;
            if (!MyUtils.isNetworkAvailable(getActivity()))
            /**!MyUtils.isNetworkAvailable(getActivity()检测网络是否接通，是则Ifbody不执行*/
            {
                Toast.makeText(getActivity(), R.string.no_connection_available, Toast.LENGTH_SHORT).show();
                rollbackPage(requestPage);
                showViewByType(SHOW_ERROR_VIEW);
                setErrorType(TYPE_NETWORKError);
            } else
            {
                // Shows the pull spinner while the request runs, unless isRefresh is overridden to
                // false.
                if(mPullRefreshListView != null && isRefresh()){
                    mPullRefreshListView.setRefreshing();
                }
                String                      url       = ApiConst.buildUrl(getUrl());
                // Page keys are added to the map returned here, so an override must return a
                // mutable map; reusing a stored one keeps those keys between calls.
                HashMap<String, String> params    = getparameters();
                if(mIsPaging)
                    params.putAll(BaseParams.getPageParams(mCurrentPage, setPageSize()));

                mActivity.volleyPost(url, params     /**传输参数*/, new VolleyResponse()
                {
                    @Override
                    public void onVolleyResponse(String response)
                    {
                        try
                        {
                            // The empty view is shown before parsing, so a reply with no rows
                            // needs nothing more, and resolveResponse can switch to
                            // SHOW_ADAPTER_VIEW. Any exception it throws becomes the server-data
                            // error.
                            BaseListFragment.this.showViewByType(SHOW_EMPTY_VIEW);
                            BaseListFragment.this.resolveResponse(response);
                        } catch (Exception error)
                        {
                            LogUtil.logThrowable("error=", error);
                            BaseListFragment.this.showViewByType(SHOW_ERROR_VIEW);
                            setErrorType(TYPE_SEREVER_DATA_Error);
                        }
                    }

                    @Override
                    public void onVolleyError(VolleyError error)
                    {
                        rollbackPage(requestPage);
                        BaseListFragment.this.showViewByType(SHOW_ERROR_VIEW);
                        // A null networkResponse means no HTTP reply arrived: only a TimeoutError
                        // gets its own text there, and other such errors keep the default hint. A
                        // reply with a status shows the server error text.
                        if(error.networkResponse == null)
                        //VolleyError所携带的查看网络是否正常的标识对象networkResponse是null
                        {
                            /**networkResponse为null则说明服务器连接不通，为超时错误*/
                            Class<? extends VolleyError> errorClass = error.getClass();
                            if(errorClass.equals(TimeoutError.class))
                            {
                                setErrorType(TYPE_TIME_OUT_ERROR);
                            }
                        }else{

                            setErrorType(TYPE_SEREVERError);
                        }
                    }

                    @Override
                    public boolean ifToastError()
                    {
                        return false;
                    }
                }, true,isNeedRoleType());
            }
        }
    }


    /**
     * Steps back only for a paged request past page 1 whose page is still current. For example, a
     * failed page-3 load sets the page to 2, but if a pull-down has meanwhile reset it to 1, it is
     * left alone.
     */
    private void rollbackPage(int requestPage)
    {
        if (mIsPaging && requestPage > 1 && mCurrentPage == requestPage)
        {
            mCurrentPage = requestPage - 1;
        }
    }

    /**
     * Page size sent with paged requests; subclasses override the default of 20.
     */
    protected int setPageSize()
    {
        return 20;
    }

    public abstract String getUrl();//提供服务器Api地址

    public abstract void resolveResponse(String response);


    /**
     * Passed as the last argument to the host activity's volleyPost.
     */
    public boolean isNeedRoleType()
    {
        return true;
    }

    public boolean isRefresh()
    {
        return true;
    }

    public HashMap<String,String> getparameters()
    {
        return new HashMap<>();
    }

    /*以上是volley请求网络从服务器获取数据的方式*/

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        //ActionBar中的返回键
        if (item.getItemId() == android.R.id.home)
        {
            // The up button closes the host activity and consumes the event; other items go to the
            // superclass.
            mActivity.finish();
        } else
        {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }


    /**
     * Layout and list id handed to the parent class to build the pull list.
     */
    @Override
    protected int setCustomLayoutId()
    {
        return R.layout.ptr_list;
    }

    @Override
    protected int setCustomtListViewId()
    {
        return R.id.ptr_pulltorefreshlistview;
    }

    /**
     * Builds an unattached menu button that uses one color for both the normal and pressed states.
     */
    public FloatingActionButton getFloatingActionButton(String lable,int drawable,int color){
        FloatingActionButton fab = new FloatingActionButton(mActivity);
        fab.setLabelText(lable);
        fab.setButtonSize(1);
        fab.setImageResource(drawable);
        fab.setColorNormalResId(color);
        fab.setColorPressedResId(color);
        return fab;
    }

    /**
     * Dialog 通用相关
     */

    public void showDialog(DialogFragment fragment, int requestCode,String Tag)
    {
        try
        {
            // This fragment becomes the dialog's target, so its result reaches onActivityResult
            // with requestCode. A null tag becomes empty, a null dialog is ignored, and failures
            // to show are only printed.
            if (fragment != null)
            {
                Tag = Tag == null ? "" : Tag;
                fragment.setTargetFragment(BaseListFragment.this, requestCode);
                fragment.show(mActivity.getSupportFragmentManager(), Tag);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The shorter overloads default to an empty tag and request code 0.
     */
    public void showDialog(DialogFragment fragment, int requestCode)
    {
        showDialog(fragment,requestCode,"");
    }

    public void showDialog(DialogFragment fragment)
    {
        showDialog(fragment, 0);
    }

    public void dismissDialog(String Tag)
    {
        try
        {
            // A null tag is treated as empty; nothing happens when no DialogFragment holds the
            // tag.
            Tag = Tag == null ? "" : Tag;
            Fragment fragment = mActivity.getSupportFragmentManager().findFragmentByTag(Tag);
            if (fragment instanceof DialogFragment)
            {
                DialogFragment dialogFragment = (DialogFragment) fragment;
                dialogFragment.dismiss();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void setParamsResult(BaseParams params)
    {
        // Returns params to the launching screen as RESULT_OK under EXTRA_PARAMS and closes the
        // host; getParamsResult reads the same key and gives null for a null intent.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PARAMS, params);
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }

    public BaseParams getParamsResult(Intent data)
    {
        return data == null ? null : (BaseParams) data.getSerializableExtra(EXTRA_PARAMS);
    }

    public void showLoading(boolean isShow)
    {
        // mLoadingView exists only after showViewByType(SHOW_LOADING_VIEW), which onViewCreated
        // calls, so this must be called after that.
        mListview.setVisibility(isShow? View.GONE:View.VISIBLE);
        mLoadingView.setVisibility(isShow? View.VISIBLE:View.GONE);
    }

}
