package com.velvenor.managebuilding.common;

import com.velvenor.managebuilding.utils.ToastUtil;

import org.json.JSONException;

/**
 * A SimpleResponse that shows the reply's message as a toast.
 */
public class SimpleToastResponse extends SimpleResponse
{
    @Override
    public void onVolleyResponse(String response) throws JSONException
    {
        super.onVolleyResponse(response);
        ToastUtil.showToast(getMessage());
    }
}
