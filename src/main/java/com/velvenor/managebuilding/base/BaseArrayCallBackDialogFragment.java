/*
 * Turns a list of items into a single-choice AlertDialog and reports the picked item. Subclasses
 * supply the list through initData and draw each row through bindData, which the internal
 * ArrayDialogAdapter calls for every row. A click is delivered both to an optional CallBack and,
 * when a target fragment is set, to that fragment's onActivityResult with RESULT_OK.
 */
package com.velvenor.managebuilding.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.velvenor.managebuilding.adapter.ArrayDialogAdapter;

import java.util.ArrayList;

/**
 * 用于将数组显示为单选对话框。
 */
public abstract class BaseArrayCallBackDialogFragment<T> extends DialogFragment {
    /**
     * Intent extra key holding the chosen item in the result sent to the target fragment.
     */
    public static final String EXTRA_VALUE = "com.velvenor.intelligentFarmbyWJ.base.BaseArrayDialogFragment.EXTRA_VALUE";

    private CallBack<T> mCallBack;

    private ArrayDialogAdapter<T> mAdapter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // initData is called anew each time the dialog is created, so the shown list reflects the
        // subclass's data at that moment.
        mAdapter = new ArrayDialogAdapter<T>(initData(), getActivity()) {
            @Override
            public void initializeViews(T object, TextView textView) {
                bindData(object, textView);
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setAdapter(mAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mCallBack != null) {
                    mCallBack.select(mAdapter.getItem(which));
                }

                if (getTargetFragment() != null) {

                    Intent i = new Intent();
                    // With a target fragment set, the item is cast to BaseModel for the extra, so
                    // the items must then be BaseModel instances.
                    i.putExtra(EXTRA_VALUE, (BaseModel) mAdapter.getItem(which));
                    getTargetFragment().onActivityResult(getTargetRequestCode(),
                            Activity.RESULT_OK, i);
                }
            }
        });

        return builder.create();
    }

    /**
     * 设置数据
     */
    protected abstract ArrayList<T> initData();

    /**
     * 将绑定数据写在这里面
     *
     * @param object   对象
     * @param textView textView
     */
    public abstract void bindData(T object, TextView textView);

    /**
     * Returns this so the call can be chained after construction.
     */
    public BaseArrayCallBackDialogFragment setCallBack(CallBack<T> callBack) {
        mCallBack = callBack;
        return this;
    }

    public interface CallBack<T> {
        void select(T t);
    }

}
