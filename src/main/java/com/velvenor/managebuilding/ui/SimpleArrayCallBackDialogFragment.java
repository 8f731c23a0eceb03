/*
 * Feeds a list of BaseSelectObject items into the base array dialog and labels each row with the
 * item's name. newInstance stores the list as a serializable argument. onCreate reads it into
 * items before calling super.onCreate, and initData hands that field to the base class.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.base.BaseSelectObject;

import java.util.ArrayList;

public class SimpleArrayCallBackDialogFragment extends BaseArrayCallBackDialogFragment
{
    private ArrayList<BaseSelectObject> items;

    @Override
    public void bindData(Object obj, TextView textView)
    {
        // Each object must be a BaseSelectObject; any other type throws ClassCastException here.
        BaseSelectObject selectObject = (BaseSelectObject) obj;
        bindItemText(selectObject, textView);
    }

    @SuppressWarnings("unchecked")
    public static SimpleArrayCallBackDialogFragment newInstance(ArrayList<BaseSelectObject> entityArray)
    {
        SimpleArrayCallBackDialogFragment fragment = null;
        // A null list returns a null fragment, so callers must check before showing it.
        if (entityArray != null)
        {
            Bundle args = new Bundle();
            // This key must match the one onCreate reads back.
            args.putSerializable("com.velvenor.intelligentFarmbyWJ.base.BaseArrayDialogFragment.EXTRA_VALUE", entityArray);
            fragment = new SimpleArrayCallBackDialogFragment();

            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    protected ArrayList<BaseSelectObject> initData()
    {
        return items;
    }

    @SuppressWarnings("WeakerAccess")
    public void bindItemText(BaseSelectObject object, TextView itemView)
    {
        itemView.setText(object.getName());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The list is read before super.onCreate, so items is already set if the base onCreate
        // calls initData.
        items=(ArrayList<BaseSelectObject>) getArguments()
                .getSerializable("com.velvenor.intelligentFarmbyWJ.base.BaseArrayDialogFragment.EXTRA_VALUE");
        super.onCreate(savedInstanceState);
    }

}
