/*
 * Builds request URLs from a base address, which is either a fixed mock endpoint or mainUrl.
 * mainUrl is kept in shared preferences under URL_MAIN. loadMainUrl or saveMainUrl must run before
 * buildUrl, because mainUrl starts empty and would otherwise leave only the relative path. The
 * remaining helpers wrap buildUrl for images, process images and file downloads, and getWsUrl
 * supplies the socket address.
 */
package com.velvenor.managebuilding.common;

import android.content.Context;

import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;

import java.net.URLEncoder;

/**
 * 接口url定义类<br>
 * Api前缀,mock与main
 */
public class ApiConst
{

	public static String mainUrl = "";
	public static String getMainUrl()
	{
		return mainUrl;
	}

	private static String mockUrl = "http://192.168.1.140:38080/app/mock/22/post";
	private static String buildDefaultUrl(){
		return "https://www.main-server.example";
	}
	public static final String defaultUrl = buildDefaultUrl();

	public static void loadMainUrl(Context context) {
		mainUrl = SharedPreferencesUtil.readString(context, "URL_MAIN", defaultUrl);
	}
	public static void saveMainUrl(String url,Context context) {
		mainUrl = url;
		SharedPreferencesUtil.writeString(context, "URL_MAIN", url);
	}
	public static String buildUrl(String relativeUrl)
	{
		if(!MyStringUtil.isBlank(relativeUrl))
		{
			// Removes every space, not only leading and trailing ones, so " /a b.ht" becomes
			// "/ab.ht".
			relativeUrl = relativeUrl.replaceAll(" ", "");
		}

		if(MyUtils.isDevelopMode(MyApplication.getAppContext()) && MyUtils.isMockEnabled())
		{
			return mockUrl + relativeUrl;
		}else
		{
			return mainUrl + relativeUrl;
		}

	}

	public static String getWsUrl()
	{
		// The "URL_WS" preference gives the socket address. Without it, the host is picked by
		// matching mainUrl to the default server, ignoring case and surrounding spaces.
		String defaultWsUrl;
		if(MyStringUtil.equalsTrimmedIgnoreCase(mainUrl, "https://www.main-server.example"))
		{
			defaultWsUrl = "ws://203.0.113.10:1235";
		}else
		{
			defaultWsUrl = "ws://192.168.1.160:1235";
		}
		return SharedPreferencesUtil.readString(MyApplication.getAppContext(), "URL_WS", defaultWsUrl);
	}

	public static String getImageUrl(String imageUrl)
	{
		return buildUrl(MyStringUtil.concatStrings("/image/", imageUrl));
	}

	/**
	 * The id is appended unencoded, as taskId when coming from the task list and as runId
	 * otherwise.
	 */
	public static String getBpmImageUrl(boolean isFromTaskList, String id)
	{
		if(isFromTaskList)
		{
			return buildUrl("/bpmImage"+ "?taskId="+id);
		}else {
			return buildUrl("/bpmImage"+ "?runId="+id);
		}
	}

	public static String getFileDownUrl(String fileUrl)
	{
		String temp = buildUrl("/Util/FileDownUploadController/fileDown.ht") + "?get=get&selcurFile=";
		try {
			// Encoded twice: "a b" becomes "a+b" then "a%2Bb", and "/" becomes "%2F" then "%252F".
			// If encoding throws, the URL ends with an empty selcurFile value.
			fileUrl = URLEncoder.encode(fileUrl,"utf-8");
			fileUrl = URLEncoder.encode(fileUrl,"utf-8");
			temp = temp + fileUrl;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return temp;
	}
}
