/*
 * Drives a pull-to-refresh expandable list screen that loads its content from a server. onCreate
 * sets up the host activity, the current user, the action bar and the BaseParams passed in.
 * onViewCreated configures the pull-to-refresh list, shows the loading view, lets the subclass
 * build its views and then sends the first request through volleyPost. Each reply goes to the
 * subclass's resolveResponse after the empty view is set, and failures swap in the error view with
 * a hint chosen by error type. A pull from the top and the error view's retry button both call
 * volleyPost again.
 */
package com.velvenor.managebuilding.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 可展开列表基类：BaseListFragment 的分组列表版本，下拉刷新。
 * getListView() is the ExpandableListView; the list is loaded once when the view is made and again
 * on each pull from the top. A layout of setCustomLayoutId() holds its pull-to-refresh list with
 * the id ptr_pulltorefreshlistview.
 */
@SuppressLint("InflateParams")
public abstract class BaseExpandableListFragment extends PullToRefreshExpandableListFragment implements PullToRefreshBase.OnRefreshListener<ExpandableListView>
{
    /**
     * Error kinds passed to setErrorType; each picks one hint string for the error view.
     */
    public static final int    TYPE_NETWORKError   = 0;
    public static final int    TYPE_SEREVERError   = 1;
    public static final int    TYPE_SEREVER_DATA_Error   = 2;
    public static final int    TYPE_TIME_OUT_ERROR = 3;
    /**
     * View kinds for showViewByType; SHOW_ADAPTER_VIEW makes no state view, leaving only the list.
     */
    public static final int    SHOW_ERROR_VIEW     = 0;
    public static final int    SHOW_EMPTY_VIEW     = 1;
    public static final int    SHOW_ADAPTER_VIEW   = 2;
    public static final int    SHOW_LOADING_VIEW  = 3;

    protected BaseVolleyActivity mActivity;
    /**
     * Never null after onCreate: initData falls back to an empty BaseParams when the arguments
     * carry none.
     */
    public    BaseParams         mBaseParams; //这个参数用于从上一个页面向下一个页面传值
    public    PullToRefreshExpandableListView mPullRefreshListView;
    public    CurrentUser        mCurrentUser;
    /**
     * The inner list from getListView(), set in onViewCreated; showLoading relies on it.
     */
    public    ListView           mListview;

    /**
     * The empty and error views are inflated afresh each time they are shown, so these hold only
     * the latest ones; the loading view is inflated once and reused.
     */
    private View     mEmptyView;
    private View     mErrorView;
    private View     mLoadingView;
    /**
     * Hint text of the current error view; setErrorType writes to it, so it must run only after
     * the error view has been shown.
     */
    private TextView mTvErrorHint;

    @Override
    public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView)
    //下拉刷新
    {
        // Reloads the whole list from the server; showViewByType later ends the pull animation.
        volleyPost();
    }

    /**
     * Subclasses return true to turn off pull-to-refresh; the first load in onViewCreated still
     * happens.
     */
    protected boolean isForbiddenRefresh()
    {
        return false;//允许刷新
    }

    /*********************ActionBar ,自定义标题，和返回 ***************/
    public void setTitleCustom(int resId)
    //设置标题，如果是在BasePageractivity里，则留给PagerView管理
    {
        // A zero id means no title; inside a BasePagerActivity the pager sets titles, so this does
        // nothing there.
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
    {
        // Null or empty titles leave the current title unchanged.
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
        // Unlike the setTitleCustom methods, this reads mActivity without a check, so it must be
        // called after onCreate.
        ActionBar actionBar = mActivity.getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(isBackEnable);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LogUtil.logVerbose("displayed=", getClass().getSimpleName());
        setHasOptionsMenu(true);
        // The host activity must be a BaseVolleyActivity.
        mActivity = ((BaseVolleyActivity) getActivity());
        mCurrentUser = CurrentUser.newInstance(mActivity);

        ActionBar actionBar = mActivity.getSupportActionBar();
        // The back arrow appears only when the host activity asks for it; onOptionsItemSelected
        // then closes the activity.
        if (actionBar != null && mActivity.isBackEnable())
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Runs in onCreate, before any view exists, so mBaseParams is ready for initView and
        // getparameters.
        initData();
    }

    public void initData()
    {
        if (getArguments() != null)
        {
            Serializable serializable = getArguments().getSerializable(BaseFragment.EXTRA_PARAMS);
            // A missing key or a value of another type is ignored and the default below is used.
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        mListview = getListView();
        mListview.setVerticalScrollBarEnabled(false);/**默认隐藏有滑动滚动条*/
        mListview.setOverScrollMode(View.OVER_SCROLL_NEVER);/**禁止过度滚动*/

        mPullRefreshListView = getPullToRefreshListView();
        // Labels of the pull header: loading, pull down to refresh, and release to refresh.
        mPullRefreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在载入...");
        mPullRefreshListView.getLoadingLayoutProxy().setPullLabel("下拉刷新...");
        mPullRefreshListView.getLoadingLayoutProxy().setReleaseLabel("放开以刷新...");
        mPullRefreshListView.getLoadingLayoutProxy().setLoadingDrawable(null);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//只可下拉刷新
        mPullRefreshListView.setOnRefreshListener(this);
        // Checked after the mode is set, so a subclass that forbids refresh ends with pulling
        // disabled.
        if (isForbiddenRefresh())
        {
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);/**禁止pulltorefresh*/
        }

        // The loading view is inflated here; showLoading uses it later.
        showViewByType(SHOW_LOADING_VIEW);
        // initView runs before the first request, so subclass views exist when resolveResponse
        // is called.
        initView(view, savedInstanceState);
        volleyPost();

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The base version only sets the title from mBaseParams, so an override that skips super loses
     * that title.
     */
    public void initView(View view, Bundle savedInstanceState)
    {
        //为子fragment准备
        setTitleCustom(mBaseParams == null ? null : mBaseParams.getTitle());
    }

    /**
     * Hides every state view and then shows at most one, as the list's empty view.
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

        View targetView = null;
        switch (showViewType)
        {
            case SHOW_ERROR_VIEW:
                targetView = getErrorView();
                break;
            case SHOW_EMPTY_VIEW:
                targetView = getEmptyView();
                break;
            // No state view is made for this kind; the others were already hidden above.
            case SHOW_ADAPTER_VIEW:
                break;
            case SHOW_LOADING_VIEW:
                targetView = getLoadingView();
                break;
        }

        if (targetView != null)
        {
            targetView.setVisibility(View.VISIBLE);
            // The pull-to-refresh list shows its empty view only while the adapter has no items,
            // so rows put in by a subclass cover the chosen state view.
            mPullRefreshListView.setEmptyView(targetView);
        }

        // Swaps the ListFragment's progress spinner for the list container; without it the list
        // stays hidden.
        setListShown(true);
        if (mPullRefreshListView != null)
        {
            // Ends any pull animation, whether the load came from a pull, the retry button or the
            // first load.
            mPullRefreshListView.onRefreshComplete();
        }
    }

    /**
     * Each call inflates a new error view whose retry button reruns volleyPost, and rebinds
     * mTvErrorHint to its hint text.
     */
    private View getErrorView()
    {
        /*未链接网络时显示*/
        mErrorView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_error_view, null);
        mTvErrorHint = (TextView) mErrorView.findViewById(R.id.tv_errorViewHint);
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
     * An unknown type leaves the hint from the layout unchanged.
     */
    private void setErrorType(int errorType)
    {
        if (errorType == TYPE_NETWORKError)
        {
            mTvErrorHint.setText(R.string.no_connection_available);
        } else if (errorType == TYPE_SEREVERError)
        {
            mTvErrorHint.setText(R.string.sereverError);
        } else if (errorType == TYPE_SEREVER_DATA_Error)
        {
            mTvErrorHint.setText(R.string.sereverDataError);
        } else if (errorType == TYPE_TIME_OUT_ERROR)
        {
            mTvErrorHint.setText(R.string.timeOutError);
        }
    }

    /**
     * Each call inflates a new empty view with its refresh button hidden and the no-data hint set.
     */
    private View getEmptyView()
    {
        /*接受服务器返回值成功，但是空集合时显示*/
        mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_empty_view, null);
        mEmptyView.findViewById(R.id.btn_refresh).setVisibility(View.GONE);
        TextView tv = (TextView) mEmptyView.findViewById(R.id.tv_empty_view);
        tv.setText(R.string.noDataHint);
        return mEmptyView;
    }

    private View getLoadingView()
    {
        // Inflated once and kept, so showLoading toggles the same view each time.
        if (mLoadingView == null)
        {
            mLoadingView = LayoutInflater.from(getActivity()).inflate(R.layout.loading_view, null);
        }
        return mLoadingView;
    }

    /**
     * Posts getparameters() to getUrl() and hands the reply to resolveResponse. Without a network
     * it shows the error view and sends nothing.
     */
    public void volleyPost()
    {
        // Checked before every request, so offline users get a toast and the no-connection error
        // view instead of a request.
        if (!MyUtils.isNetworkAvailable(getActivity()))
        {
            Toast.makeText(getActivity(), R.string.no_connection_available, Toast.LENGTH_SHORT).show();
            // The error view must be shown first: it creates mTvErrorHint, which setErrorType
            // writes to.
            showViewByType(SHOW_ERROR_VIEW);
            setErrorType(TYPE_NETWORKError);
        } else
        {
            if (mPullRefreshListView != null)
            {
                // Shows the pull header's refreshing state during the request; showViewByType ends
                // it when a reply or an error arrives.
                mPullRefreshListView.setRefreshing();
            }
            String url = ApiConst.buildUrl(getUrl());
            mActivity.volleyPost(url, getparameters(), new VolleyResponse()
            {
                @Override
                public void onVolleyResponse(String response)
                {
                    try
                    {
                        // The empty view is set before resolveResponse, so a subclass that finds
                        // no rows needs to do nothing more, and one that fills the adapter covers
                        // it with its rows.
                        BaseExpandableListFragment.this.showViewByType(SHOW_EMPTY_VIEW);
                        BaseExpandableListFragment.this.resolveResponse(response);
                    } catch (Exception error)
                    {
                        LogUtil.logThrowable("error=", error);
                        BaseExpandableListFragment.this.showViewByType(SHOW_ERROR_VIEW);
                        setErrorType(TYPE_SEREVER_DATA_Error);
                    }
                }

                @Override
                public void onVolleyError(VolleyError error)
                {
                    BaseExpandableListFragment.this.showViewByType(SHOW_ERROR_VIEW);
                    if (error.networkResponse == null)
                    {
                        // No response at all: only a timeout sets a hint.
                        if (error instanceof TimeoutError)
                        {
                            setErrorType(TYPE_TIME_OUT_ERROR);
                        }
                    } else
                    {
                        // A network response means the server answered with an error status, shown
                        // as a server error.
                        setErrorType(TYPE_SEREVERError);
                    }
                }

                @Override
                public boolean ifToastError()
                {
                    return false;
                }
            }, true, isNeedRoleType());
        }
    }

    public abstract String getUrl();//提供服务器Api地址

    public abstract void resolveResponse(String response);

    /**
     * Forwarded as the last argument of mActivity.volleyPost on every request; subclasses override
     * it to send false.
     */
    public boolean isNeedRoleType()
    {
        return true;
    }

    /**
     * Called anew for every request, including each refresh; the default sends no parameters.
     */
    public HashMap<String, String> getparameters()
    {
        return new HashMap<>();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        //ActionBar中的返回键
        if (item.getItemId() == android.R.id.home)
        {
            // The up arrow closes the whole host activity rather than popping this fragment.
            mActivity.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int setCustomtListViewId()
    {
        return R.id.ptr_pulltorefreshlistview;
    }

    /**
     * Shows the loading view in the list's place (true) or the list again (false).
     */
    public void showLoading(boolean isShow)
    {
        // Needs onViewCreated to have run: mListview is set there, and mLoadingView is made by its
        // showViewByType(SHOW_LOADING_VIEW) call.
        mListview.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mLoadingView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
