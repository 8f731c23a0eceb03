/*
 * Turns a server list of hint counts into badge numbers on the function objects from ConfigUtil,
 * and then calls the optional CallBack. Errors are ignored, and ifToastError returns false.
 */
package com.velvenor.managebuilding.common;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.entity.FunctionObject;
import com.velvenor.managebuilding.entity.HintNumberOriginal;
import com.velvenor.managebuilding.utils.ConfigUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.HashMap;

public class HintResponse extends VolleyResponse {
    private HashMap<Integer, FunctionObject> functions;
	private CallBack callBack;

	public HintResponse(Context context,CallBack aCallBack) {
        functions = ConfigUtil.getInstance(context).getFunctionMap();
        callBack = aCallBack;
    }

    @Override
    public boolean ifToastError() {
        return false;
    }

    @Override
    public void onVolleyError(VolleyError error) {
    }

    @Override
    public void onVolleyResponse(String response) {
        HintNumberOriginal[] hintNumberOriginals = new Gson().fromJson(response,HintNumberOriginal[].class);
        int number = 0;
        int num = 0;
        for (HintNumberOriginal hintNumberOriginal : hintNumberOriginals) {
            // A non-numeric message or count is treated as 0. Each function whose hint code equals
            // the flag takes this count, so a later entry with the same flag overwrites an earlier
            // one.
            int flag = MyStringUtil.parseIntOr(hintNumberOriginal.getMessage(), 0);
            int count = MyStringUtil.parseIntOr(hintNumberOriginal.getCount(), 0);
            // Example: entries (7,3), (8,2), (7,1) leave hint code 7 at 1 and give function 33 the
            // total 6. The function map must contain key 33.
            number = flag == 7? number + count : number;
            num = flag == 8? num + count : num;
            for (FunctionObject functionObject : functions.values()) {
                if (flag == functionObject.getHintCode()) {
                    functionObject.setHintNumber(count);
                }
            }
        }
        // 类型7与类型8的数量之和
        functions.get(33)
                .setHintNumber(number + num);
        if (callBack != null) {
			callBack.onFinished();
        }
    }

    public static interface CallBack {
        public void onFinished();
    }
}
