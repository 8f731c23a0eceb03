/*
 * Presents certificate kinds as a dialog list built by BaseArrayCallBackDialogFragment, showing
 * each kind's name. The list travels through the arguments: newInstance stores it, onCreate reads
 * it into kindList before calling super, and initData returns it to the base class.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.entity.CertificateNoContent;

import java.util.ArrayList;

public class CertificateKindDialogFragment extends BaseArrayCallBackDialogFragment {

    private ArrayList<CertificateNoContent.CertificateKindBean> kindList;

    @Override
    public void bindData(Object item, TextView tvContent) {
        // Items come from kindList, so each one is a CertificateKindBean.
        CertificateNoContent.CertificateKindBean bean = (CertificateNoContent.CertificateKindBean) item;
        bindKindName(bean, tvContent);
    }

    public static CertificateKindDialogFragment newInstance(ArrayList<CertificateNoContent.CertificateKindBean> values) {
        if (values == null) {
            // A null list produces no fragment at all, so callers must check the result.
            return null;
        }
        Bundle args = new Bundle();
        // This key must match the one read in onCreate.
        args.putSerializable("com.velvenor.intelligentFarmbyWJ.base.BaseArrayDialogFragment.EXTRA_VALUE", values);
        CertificateKindDialogFragment fragment = new CertificateKindDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ArrayList<CertificateNoContent.CertificateKindBean> initData() {
        return kindList;
    }

    public void bindKindName(CertificateNoContent.CertificateKindBean bean, TextView tv) {
        tv.setText(bean.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that kindList is already set if the base class calls
        // initData during its own onCreate.
        Bundle args = getArguments();
        kindList = (ArrayList<CertificateNoContent.CertificateKindBean>) args
                .getSerializable("com.velvenor.intelligentFarmbyWJ.base.BaseArrayDialogFragment.EXTRA_VALUE");

        super.onCreate(savedInstanceState);
    }
}
