package com.velvenor.managebuilding.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.velvenor.managebuilding.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SMSContentObserver extends ContentObserver {
    private Context context;
    private Handler handler;

    public SMSContentObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        LogUtil.logError("XXXXXXXXXXXXXXXX", uri.toString());
        if (!uri.toString().equals("content://sms/raw")) {
            // 定义收件箱的URI
            Uri mUri = Uri.parse("content://sms/inbox");
            // 查询收件箱中的短信，按日期倒序
            Cursor cursor = context.getContentResolver().query(mUri, null, null,
                    null, "date desc");
            if (cursor != null) {
                // 查询全部结果,包括已读未读,
                if (cursor.moveToFirst()) {
                    // Only the first row, the newest message by date, is examined.
                    String body = cursor.getString(cursor
                            .getColumnIndex("body"));
                    // Messages without the marker text or the app name are ignored, so digits in
                    // unrelated SMS are not delivered.
                    if (MyStringUtil.isEmptyOrNullText(body) ||(!body.contains("示例") && !body.contains(context.getString(R.string.app_name)))){
                        cursor.close();
                        return;
                    }


                    // 取短信中的六位验证码
                    Pattern p = Pattern.compile("(\\d{6})");
                    Matcher m = p.matcher(body);
                    if (m.find()) {
                        String code = m.group(0);
                        // Delivered with what 1 and the code string as obj.
                        Message message = handler.obtainMessage(1, code);
                        message.sendToTarget();
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
