package com.velvenor.managebuilding.utils;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * 功能：文件上传回调
 */
public class SimpleUploadHandler extends AsyncHttpResponseHandler {

    @Override
    public void onRetry(int arg0) {

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] res) {
        // A null body, malformed JSON or a null message ends in the catch, which shows the failure
        // toast and calls onUploadError.
        try {
            Gson gson = new Gson();
            SuccessMessage message = gson.fromJson(new String(res), SuccessMessage.class);
            String result = message.getResult();
            LogUtil.logWarn(new String(res));
            // Only the results "1" and "0" are acted on. Any other value shows no toast and calls
            // no hook.
            if ("1".equals(result)) {
                ToastUtil.showResToast(R.string.uploadSuccess);
                onUploadAccepted(message.getMessage());
            }
            if ("0".equals(result)) {
                onUploadRejected();
                ToastUtil.showResToast(R.string.uploadFailure);
            }
        } catch (Exception e) {
            LogUtil.logThrowable("fileUploadError", e);
            ToastUtil.showResToast(R.string.uploadFailure);
            onUploadError(e);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        ToastUtil.showResToast(R.string.uploadFailure);
        onUploadError(error);
    }

    /**
     * These are empty hooks for subclasses. This one runs after a transport failure or an unreadable reply.
     */
    public void onUploadError(Throwable error) {

    }

    public void onUploadAccepted(String remotePath) {

    }

    public void onUploadRejected() {

    }
}
