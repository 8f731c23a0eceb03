/*
 * Base listener for Volley string requests: subclasses implement onVolleyResponse and
 * onVolleyError, and this class runs the shared steps around them. Each callback first dismisses
 * the progress indicator through MyUtils and records in state whether a response or an error
 * arrived; getState reads it. An HTML page in a response, or a redirect loop in an error, is taken
 * as an ended session and opens a dialog that restarts the app at SplashActivity. Errors also
 * become a toast chosen by Volley error type unless ifToastError returns false, and exceptions
 * from the subclass hooks are logged instead of reaching Volley.
 */
package com.velvenor.managebuilding.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.ui.SplashActivity;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import org.json.JSONException;

import java.lang.reflect.Type;

/**
 * Volley请求返回的基类
 */
public abstract class VolleyResponse implements Response.ErrorListener, Response.Listener<String>{
    /**
     * Needed by reLogin to build the dialog and start SplashActivity, so setContext must be called
     * before any callback that can reach reLogin.
     */
    private Context mContext;
    /**
     * state starts at 0 (no callback yet) and becomes 1 or 2 when onResponse or onErrorResponse
     * runs; getState is its only reader.
     */
    private static final int STATE_IS_EXCUTE = 0;
    private static final int STATUS_RESPONSE = 1;
    private static final int STATUS_ERROR = 2;
    private int state = STATE_IS_EXCUTE;

    /**
     * this method is deprecated
     * @param response the response from the network
     * @param clazz the class of the data and rows in the response
     * @return a Base object, as well as a T type object in it
     */
    @Deprecated
    public static <T> BaseOriginal<T> inflate(String response, Class<T> clazz) {
        // TypeToken.getParameterized builds the full type BaseOriginal<clazz>, so Gson fills the
        // generic payload with clazz instances instead of generic maps.
        Type type = TypeToken.getParameterized(BaseOriginal.class, clazz).getType();
        return  new Gson().fromJson(response,type);
    }

    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        changeState(STATUS_ERROR);
        MyUtils.dismissProgress();
        LogUtil.logThrowable("error",error);
        if(error != null && error.getMessage() != null) {
            String erorMessage = error.getMessage();
            LogUtil.logInfo("erorMessage=" + erorMessage);
            // Only the message text marks this case, so a matching error opens the relogin dialog
            // and still falls through to the toast and onVolleyError below.
            if (erorMessage.contains("Too many redirects")) {
                reLogin();
            }
        }
        if(ifToastError() && error != null) {
            // In Volley NoConnectionError extends NetworkError, so it must be tested before
            // NetworkError or its own message would never show; any type not listed gets
            // commonError.
            if(error instanceof TimeoutError) {
                ToastUtil.showResToast(R.string.peruTimeout);
            }else if(error instanceof NoConnectionError) {
                ToastUtil.showResToast(R.string.noConnect);
            }else if(error instanceof AuthFailureError) {
                ToastUtil.showResToast(R.string.authFailer);
            }else if(error instanceof ServerError) {
                ToastUtil.showResToast(R.string.serverError);
            }else if(error instanceof NetworkError) {
                ToastUtil.showResToast(R.string.netWorkError);
            }else if(error instanceof ParseError) {
                ToastUtil.showResToast(R.string.parseFail);
            }else {
                ToastUtil.showResToast(R.string.commonError);
            }
        }

        // Exceptions thrown by the subclass are logged and dropped here, so they never propagate
        // back into Volley's delivery.
        try {
            onVolleyError(error);
        }catch (Exception e) {
            LogUtil.logThrowable("onErrorResponse",e);
        }
    }

    private void changeState(int status) {
        state = status;
    }

    /**
     * Default true; a subclass returns false to skip the toast, while onVolleyError still runs.
     */
    public boolean ifToastError() {
        return true;
    }

    @Override
    public void onResponse(String response) {
        MyUtils.dismissProgress();
        changeState(STATUS_RESPONSE);
        LogUtil.logWarnTagged("response=",response);
        // A body carrying the XHTML namespace is a web page rather than the expected data and is
        // treated as an ended session; in that case onVolleyResponse is never called.
        if(response != null && response.contains("http://www.w3.org/1999/xhtml")) {
            reLogin();
        }else{
            try{
                onVolleyResponse(response);
            }catch (JSONException e) {
                LogUtil.logThrowable("Jsonerror=",e);
                // JSON errors from the subclass go to onJsonException, which subclasses may
                // override; any other exception is only logged.
                onJsonException();
            }catch (Exception e) {
                LogUtil.logThrowable("error=",e);
            }
        }
    }

    /**
     * 如果Json解析到数据解析不匹配的情况
     */
    protected void onJsonException(){
        ToastUtil.showResToast(R.string.jsonFormatError);
    }

    public abstract void onVolleyResponse(String response)throws JSONException;
    public abstract void onVolleyError(VolleyError error);

    private void reLogin() {
        // The dialog cannot be cancelled, so the only way out is OK, which closes every activity
        // tracked by AppManager and restarts at SplashActivity.
        new AlertDialog.Builder(mContext).setMessage(R.string.session_end)
            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    AppManager.getInstance().finishAllActivity();
                    mContext.startActivity(new Intent(mContext,SplashActivity.class));
                }
            })
            .setCancelable(false)
            .show();
    }

    public int getState(){
        return state;
    }
}
