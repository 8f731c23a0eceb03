package com.velvenor.managebuilding.common;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.entity.SuccessMessage;

import org.json.JSONException;

/**
 * Reads a SuccessMessage reply ({"result":"1"|"0","message":..}) and keeps it, without toasts;
 * subclasses call super.onVolleyResponse first and then ask isSuccess().
 */
public class SimpleResponse extends VolleyResponse
{
    private SuccessMessage successMessage;

    @Override
    public void onVolleyResponse(String response) throws JSONException
    {
        successMessage = new Gson().fromJson(response, SuccessMessage.class);
    }

    @Override
    public void onVolleyError(VolleyError error)
    {
    }

    /**
     * True when the reply's result is "1".
     */
    public boolean isSuccess()
    {
        return successMessage != null && "1".equals(successMessage.getResult());
    }

    /**
     * The reply's message (a toast text, or the stored path of an upload); null before a reply.
     */
    public String getMessage()
    {
        return successMessage == null ? null : successMessage.getMessage();
    }
}
