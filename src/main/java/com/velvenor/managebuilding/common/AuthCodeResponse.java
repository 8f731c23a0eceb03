/*
 * Handles the reply to a verification-code request by showing a toast. The toast shows the
 * server's message when result is "1", and a fixed failure text on any other result or on a
 * network error.
 */
package com.velvenor.managebuilding.common;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

public class AuthCodeResponse extends SimpleResponse
{
	@Override
	public void onVolleyError(VolleyError error)
	{
		super.onVolleyError(error);
		ToastUtil.showToast("获取验证码失败");
	}

	@Override
	public void onVolleyResponse(String response) throws JSONException
	{
		super.onVolleyResponse(response);

		SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
		if("1".equals(successMessage.getResult()))
		{
			try {
				// Reinterprets the message's ISO-8859-1 bytes as UTF-8, which restores text whose
				// UTF-8 bytes were read as Latin-1.
				ToastUtil.showToast(new String(successMessage.getMessage().getBytes("iso-8859-1"),"UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}else
		{
			ToastUtil.showToast("获取验证码失败");
		}
	}
}
