/*
 * Sends POST requests through one shared AsyncHttpClient with a 100-second timeout and redirects
 * enabled. Each call sets the session cookie header on that shared client, logs the full URL and
 * parameters, and then posts to the URL from ApiConst.buildUrl.
 */
package com.velvenor.managebuilding.common;

import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 异步框架构建
 */
public class DefaultAsyncHttpClient
{
	private static AsyncHttpClient client = createClient();
	private static AsyncHttpClient createClient()
	{
		client = new AsyncHttpClient();
		client.setTimeout(100000);
		client.setEnableRedirects(true,true);
		return client;
	}

	public static void sendRequest(String url, RequestParams params,AsyncHttpResponseHandler responseHandler)
	{
		client.addHeader("Cookie", RequestManager.getSessionIdHeader());

		LogUtil.logVerbose("url=", ApiConst.buildUrl(url));
		LogUtil.logTagged("paramsJson=", MyStringUtil.toJson(params));

		client.post(ApiConst.buildUrl(url), params, responseHandler);
	}
}
