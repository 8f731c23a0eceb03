/*
 * Connects the chat WebSocket for an activity. After checking the network and opening a shared
 * progress dialog, it posts to the token endpoint and parses the reply into a ToKen with Gson. It
 * then hands the token to WebSoketManger, whose callbacks update or dismiss the dialog and show
 * toasts through a Handler bound to the calling thread. The caller's ChatCallBack runs only when
 * the manager reports success. The static dialog also acts as a guard against starting a second
 * attempt while one is running.
 */
package com.velvenor.managebuilding.utils;

import android.app.ProgressDialog;
import android.os.Handler;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.ToKen;
import com.velvenor.managebuilding.entity.WebSoketManger;

import java.util.HashMap;

public class ChatUtil{

    /**
     * Shared by every call and by all the callbacks below. A dialog that is still showing means an
     * attempt is under way.
     */
    private static ProgressDialog progressDialog;

    /**
     * 连接websocket
     * @param activity
     * @param callback
     */
    public static void connectWebSocket(final BaseVolleyActivity activity, final ChatCallBack callback){
        // Created on the calling thread, so the manager callbacks can post message updates and
        // toasts back to it.
        final Handler handler = new Handler();
        if (!MyUtils.isNetworkAvailable(activity)) {
            ToastUtil.showResToast(R.string.connect_unavailable);
            return;
        }
        // A showing dialog makes this call return at once, so a second tap during a connection
        // sends no second token request.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = createProgressDialog(activity, "正在连接服务器...");
        }else{
            return;
        }
        // The token request carries an empty parameter map.
        activity.volleyPost(ApiConst.buildUrl("/platform/system/JWTAuthCenter/getToken.ht"), new HashMap<String, String>(), new VolleyResponse(){

            @Override
            public void onVolleyError(VolleyError error)
            {
                progressDialog.dismiss();
            }

            @Override
            public void onVolleyResponse(String response)
            {
                ToKen toKen=new Gson().fromJson(response,ToKen.class);
                // Gson returns null for an empty response body, which leads to the failure branch
                // below.
                if (toKen != null) {
                    WebSoketManger.newInstance(activity,toKen.getToken(),true).setCallback(new WebSoketManger.Callback()
                    {
                        @Override
                        public void onWebSocketInited()
                        {
                            handler.post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    progressDialog.setMessage("登录中...");
                                }
                            });
                        }

                        @Override
                        public void onWebSocketOff()
                        {
                            progressDialog.dismiss();
                            handler.post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    ToastUtil.showToast("与服务器断开连接,点击重试");
                                }
                            });
                        }

                        @Override
                        public void onWebSocketFaild()
                        {
                            progressDialog.dismiss();
                            handler.post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    ToastUtil.showToast("登录失败,点击重试");
                                }
                            });
                        }

                        @Override
                        public void onWebSocketSuccess()
                        {
                            progressDialog.dismiss();
                            // A null callback means success only closes the dialog.
                            if(callback!=null){
                                callback.onSuccess();
                            }
                        }
                    });
                } else {
                    progressDialog.dismiss();
                    ToastUtil.showToast("登录失败,点击重试");
                }
            }

        });

    }

    private static ProgressDialog createProgressDialog(final BaseVolleyActivity activity, String message) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        // The back key can cancel the dialog but touches outside it cannot. A cancelled dialog is
        // no longer showing, so a later connect call is allowed again.
        progressDialog.setCancelable(true);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Called only from onWebSocketSuccess, after the dialog is dismissed.
     */
    public interface ChatCallBack{
        void onSuccess();
    }

}
