/*
 * Gives screens a shared setup: the host activity, the signed-in user from CurrentUser and the
 * BaseParams passed between screens, with the title and back arrow set on the action bar.
 * newInstance stores a BaseParams in a fragment's arguments under EXTRA_PARAMS, initData reads it
 * back, and getParamsResult reads one from a returned Intent, so the same key carries values both
 * into a screen and back out of it. Dialogs opened through showDialog get this fragment as their
 * target, so they can report back with the request code given.
 */
package com.velvenor.managebuilding.base;

import android.os.Bundle;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.utils.LogUtil;

import java.io.Serializable;

/**
 * Base of the plain (non-list) screens. The host activity must be a BaseVolleyActivity.
 * Order: onCreate sets mActivity and mCurrentUser and runs initData (mBaseParams from the
 * arguments); onCreateView inflates initLayoutId() and binds ButterKnife when a subclass gives a
 * layout id; onViewCreated runs initView.
 */
public class BaseFragment extends Fragment
{
    /**
     * Key of the BaseParams in a fragment's arguments and in an Intent's extras
     * ("BaseFragment.EXTRA_PARAMS"), shared with BaseListFragment.EXTRA_PARAMS.
     */
    public static final String EXTRA_PARAMS = BaseFragment.class.getSimpleName() + ".EXTRA_PARAMS";

    protected BaseVolleyActivity mActivity;
    /**
     * Never null after onCreate, since initData falls back to an empty BaseParams.
     */
    public    BaseParams         mBaseParams; //这个参数用于从上一个页面向下一个页面传值
    public    CurrentUser        mCurrentUser;

    /**
     * Returns the same fragment it was given, with its arguments replaced by a bundle holding
     * baseParams under EXTRA_PARAMS; a null baseParams makes initData use an empty one.
     */
    public static Fragment newInstance(BaseParams baseParams, Fragment fragment)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_PARAMS, baseParams);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Layout inflated by onCreateView. 0 (the default) leaves onCreateView to the subclass.
     */
    protected int initLayoutId()
    {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LogUtil.logVerbose("displayed=", getClass().getSimpleName());
        setHasOptionsMenu(true);
        mActivity = ((BaseVolleyActivity) getActivity());
        mCurrentUser = CurrentUser.newInstance(mActivity);

        ActionBar actionBar = mActivity.getSupportActionBar();
        if (actionBar != null && mActivity.isBackEnable())
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        int layoutId = initLayoutId();
        // Without a layout id no ButterKnife binding happens, so a subclass that builds its own
        // view must bind its fields itself.
        if (layoutId != 0)
        {
            View view = inflater.inflate(layoutId, container, false);
            ButterKnife.bind(this, view);
            return view;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, so initView overrides can look up views and set adapters.
        initView(view, savedInstanceState);
    }

    public void initData()
    {
        if (getArguments() != null)
        {
            // A value of another type is ignored, leaving the default below.
            Serializable serializable = getArguments().getSerializable(EXTRA_PARAMS);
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

    /**
     * view may be null (some subclasses call initView(null, null) to refill their fields).
     */
    public void initView(View view, Bundle savedInstanceState)
    {
        setTitleCustom(mBaseParams == null ? null : mBaseParams.getTitle());
    }

    /*********************ActionBar ,自定义标题，和返回 ***************/
    public void setTitleCustom(int resId)
    //设置标题，如果是在BasePageractivity里，则留给PagerView管理
    {
        // Unlike the expandable list fragment, these also check mActivity, so a call before
        // onCreate does nothing.
        if (resId != 0 && mActivity != null && !(mActivity instanceof BasePagerActivity))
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
        if (!TextUtils.isEmpty(title) && mActivity != null && !(mActivity instanceof BasePagerActivity))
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
        // No mActivity check here, so it must not run before onCreate.
        ActionBar actionBar = mActivity.getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(isBackEnable);
        }
    }

    /**
     * True when the current user registered the record (regStaffId is a job number) or is one of
     * the admin accounts.
     */
    public boolean isRegisterOrAdmin(String regStaffId)
    {
        // False whenever mCurrentUser is null, which only happens before onCreate.
        return mCurrentUser != null && (mCurrentUser.isCreater(regStaffId) || mCurrentUser.isAdminWJ());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        //ActionBar中的返回键
        if (item.getItemId() == android.R.id.home)
        {
            // The up arrow finishes the host activity rather than popping this fragment.
            mActivity.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dialog 通用相关
     */
    public void showDialog(DialogFragment fragment, int requestCode, String tag)
    {
        try
        {
            if (fragment != null)
            {
                tag = tag == null ? "" : tag;
                // The dialog can reach this fragment through getTargetFragment, together with this
                // requestCode.
                fragment.setTargetFragment(BaseFragment.this, requestCode);
                fragment.show(mActivity.getSupportFragmentManager(), tag);
            }
        } catch (Exception e)
        {
            // Errors from show, such as showing after the state is saved, are only logged, and the
            // dialog is not shown.
            e.printStackTrace();
        }
    }

    public void showDialog(DialogFragment fragment, int requestCode)
    {
        showDialog(fragment, requestCode, "");
    }

    public void showDialog(DialogFragment fragment)
    {
        showDialog(fragment, 0);
    }

    public BaseParams getParamsResult(Intent data)
    {
        // Null when the Intent is null or carries no extra under EXTRA_PARAMS.
        return data == null ? null : (BaseParams) data.getSerializableExtra(EXTRA_PARAMS);
    }
}
