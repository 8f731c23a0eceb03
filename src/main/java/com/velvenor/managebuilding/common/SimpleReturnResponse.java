package com.velvenor.managebuilding.common;

import android.app.Activity;

import org.json.JSONException;

/**
 * For save and delete calls of a detail screen: shows the reply's message, and on success sets
 * RESULT_OK and finishes the activity, so the screen that opened it can reload.
 */
public class SimpleReturnResponse extends SimpleToastResponse
{
    private final Activity mActivity;

    public SimpleReturnResponse(Activity activity)
    {
        mActivity = activity;
    }

    @Override
    public void onVolleyResponse(String response) throws JSONException
    {
        super.onVolleyResponse(response);
        if (isSuccess() && mActivity != null)
        {
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }
}
