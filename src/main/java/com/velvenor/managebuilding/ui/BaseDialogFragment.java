/*
 * Dialog fragment that carries a BaseParams through its arguments. newInstance stores the params
 * under BaseFragment.EXTRA_PARAMS. onCreate reads them back, falls back to an empty BaseParams,
 * and then calls the initData hook that subclasses override. The host activity is kept as a
 * BaseVolleyActivity.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;

import java.io.Serializable;

public class BaseDialogFragment extends DialogFragment {
    public BaseVolleyActivity mActivity;
    public BaseParams mBaseParams;

    public static DialogFragment newInstance(BaseParams params, DialogFragment fragment) {
        Bundle args = new Bundle();
        args.putSerializable(BaseFragment.EXTRA_PARAMS, params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This cast throws if the dialog is hosted by any other activity type.
        mActivity = (BaseVolleyActivity) getActivity();
        if (getArguments() != null) {
            Serializable object = getArguments().getSerializable(BaseFragment.EXTRA_PARAMS);
            //noinspection ConstantConditions
            if (object != null && object instanceof BaseParams) {
                mBaseParams = (BaseParams) object;
            }
        }
        if (mBaseParams == null) {
            mBaseParams = new BaseParams();
        }
        initData();
    }

    public void initData() {
    }
}
