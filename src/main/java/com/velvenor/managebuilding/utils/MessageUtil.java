/*
 * Posts a message to one of two server endpoints, addressed by the recipient's job number, and
 * reports the outcome with a toast through the shared MessageResponse. A blank recipient or a null
 * activity sends nothing. Blank content and a blank receiver name are sent as empty strings.
 */
package com.velvenor.managebuilding.utils;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.MessageSuccess;

import org.json.JSONException;

public class MessageUtil
{
    public static void sendMessage(final BaseVolleyActivity activity, String messageReceiveName, String receiverName, String content)
    {
        // The value passed as messageReceiveName is what the server receives as userJobNo.
        if (activity == null || MyStringUtil.isBlank(messageReceiveName))
        {
            return;
        }
        String userReceiveName = messageReceiveName;
        String contentStr = MyStringUtil.isBlank(content) ? "" : content;
        String receiverNameStr = MyStringUtil.isBlank(receiverName) ? "" : receiverName;
        String url = ApiConst.buildUrl("/platform/system/messageSend/sendMsg.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("content", contentStr);
        // Every sendMessage call uses this fixed message type.
        params.putParam("messageType", "3");
        params.putParam("receiverName", receiverNameStr);
        params.putParam("userJobNo", userReceiveName);
        activity.volleyPost(url, params.getParams(), new MessageResponse());
    }

    public static void sendShortMessage(final BaseVolleyActivity activity, String messageReceiveName, String content)
    {
        if (activity == null || MyStringUtil.isBlank(messageReceiveName))
        {
            return;
        }
        String userReceiveName = messageReceiveName;
        String contentStr = MyStringUtil.isBlank(content) ? "" : content;
        // Differs from sendMessage only in its endpoint and in sending no messageType or
        // receiverName.
        String url = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/RPlanManager/rPlanManager/sendShortMessage.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("content", contentStr);
        params.putParam("userJobNo", userReceiveName);
        activity.volleyPost(url, params.getParams(), new MessageResponse());
    }

    /**
     * Stateless, so each call creates its own instance. A Volley error shows a fixed resource
     * string. A response is parsed with Gson into MessageSuccess, and its message is shown as it
     * is.
     */
    private static class MessageResponse extends VolleyResponse
    {
        @Override
        public void onVolleyError(VolleyError error)
        {
            ToastUtil.showResToast(R.string.notice_sendFailed);
        }

        @Override
        public void onVolleyResponse(String response) throws JSONException
        {
            MessageSuccess messageSuccess = new Gson().fromJson(response, MessageSuccess.class);
            ToastUtil.showToast(messageSuccess.getMessage());
        }
    }
}
