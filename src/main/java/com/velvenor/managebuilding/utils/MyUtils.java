/*
 * Gathers static helpers that app screens call directly: one shared progress dialog, toasts,
 * network and Wi-Fi checks, MD5 hex digests, asset reading, URL and email checks, a saved name map
 * and path list, comma-list quoting, JSON-to-map conversion, status text colouring, package info,
 * cookie syncing and dial intents. Most methods catch their own exceptions and return null, "", 0
 * or false instead of throwing, so callers must check results. The progress dialog fields are the
 * only mutable static state: showProgress creates or reuses the dialog and dismissProgress clears
 * it. The name map and path list are serialized whole into files in FileUtil's storage directory,
 * so each save reads, changes and rewrites the full collection.
 */
package com.velvenor.managebuilding.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.MyApplication;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.entity.DataStatus;
import com.velvenor.managebuilding.entity.StatusProperty;
import com.velvenor.managebuilding.widget.CustomProgressDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

@SuppressWarnings("unused")
public class MyUtils {
	/**
	 * The one dialog shared by every caller; null means none has been created since the last
	 * dismissProgress.
	 */
	private static CustomProgressDialog progressDialog = null;
	/**
	 * The Activity the dialog was built for, compared by reference in showProgress and always
	 * cleared together with progressDialog.
	 */
	private static Activity progressOwner = null;

	//显示进度对话框，用资源id
	public static void showProgressResId(Activity actvt, int resId) {
		// A null Activity or a zero resource id shows nothing and gives no error.
		if (actvt != null && resId != 0) {
			showProgress(actvt, actvt.getString(resId));
		}
	}

	//显示进度对话框，用字符串，处理异常
	public static void showProgress(Activity actvt, String message) {
		// The dialog is tied to the Activity passed in. Later calls with the same Activity only
		// change the message; a different Activity gets a new dialog.
		if (progressDialog == null || progressOwner != actvt) {
			// Dismisses any dialog owned by another Activity before building a new one, so the old
			// one is not left on screen.
			dismissProgress();
			progressDialog = CustomProgressDialog.createDialog(actvt);
			progressOwner = actvt;
		}
		// show() can throw once the owning window is gone; the exception is swallowed and the
		// field stays set, so a later dismissProgress still clears it.
		try {
			progressDialog.setMessage(message);
			progressDialog.show();
		} catch (Exception e) {
		}
	}

	//显示默认的进度对话框，加载中
	public static void showProgressDefault(Activity actvt) {
		showProgressResId(actvt, R.string.loading);
		// Its boolean result is discarded, so only a side effect of the call matters here.
		BtnClickUtil.isFastClick();
	}

	//关闭进度对话框
	public static void dismissProgress() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				// Clearing both fields makes the next showProgress build a fresh dialog.
				progressDialog = null;
				progressOwner = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showToastResId(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	//判断网络是否可用
	public static boolean isNetworkAvailable(Context context) {
		// The context argument is not used; the application context is queried instead.
		ConnectivityManager cm = (ConnectivityManager) MyApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Needs both the background-data setting and some active network info; the connected state
		// of that network is not checked.
		return cm.getBackgroundDataSetting() && cm.getActiveNetworkInfo() != null;
	}

	/**
	 * md5加密方法
	 *
	 * @param str 需要加密的字符串
	 * @return 大写的十六进制摘要，出错时为null
	 */
	public static String md5(String str) {
		String dealedStr = null;
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so the digest of non-ASCII text depends
			// on that encoding.
			md5.update(str.getBytes());
			dealedStr = toHexString(md5);
		} catch (Exception e) {
		}
		// Null when str is null, because the resulting exception is caught above, or when MD5 is
		// unavailable.
		return dealedStr;
	}

	/**
	 * Writes two hex digits per byte, high nibble then low, so a 16-byte MD5 gives 32 characters.
	 * The masks undo sign extension: byte -1 gives (b >> 4) & 0x0F = 15 and 0x0F & b = 15, so
	 * "ff", which becomes "FF".
	 */
	private static String toHexString(MessageDigest md) {
		StringBuilder hexString = new StringBuilder();
		for (byte b : md.digest()) {
			hexString.append(Integer.toHexString((b >> 4) & 0x0F));
			hexString.append(Integer.toHexString(0x0F & b));
		}

		return hexString.toString().toUpperCase();
	}

	public static String readAssetFile(Context context, String fileName) {
		String dataStr = null;
		BufferedReader reader = null;
		try {
			InputStream is = context.getAssets().open(fileName);
			reader = new BufferedReader(new InputStreamReader(is));
			StringBuilder dataBuilder = new StringBuilder();
			String tempStr;
			// readLine strips line terminators and the lines are appended with no separator, so a
			// multi-line file comes back as one joined line.
			while ((tempStr = reader.readLine()) != null) {
				dataBuilder.append(tempStr);
			}
			// Stays null when the asset is missing or reading fails.
			dataStr = dataBuilder.toString();
		} catch (Exception e) {
			LogUtil.logErrorWithThrowable("MyUtils", "error", e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					LogUtil.logErrorWithThrowable("MyUtils", "error", e);
				}
			}
		}

		return dataStr;
	}

	public static boolean isEmail(String email) {
		if (email == null) return false;
		Pattern p = Pattern.compile("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$");
		Matcher m = p.matcher(email);
		return m.matches();
	}

	public static boolean isWebUrl(String s) {
		// Either check alone is enough to accept the string.
		return Patterns.WEB_URL.matcher(s).matches() || URLUtil.isValidUrl(s);
	}

	/**
	 * 在手机浏览器打开web网址，如果网址不是以http://或https://开头，则自动添加http://
	 *
	 * @param context 上下文
	 * @param strUrl  web链接
	 * @return whether start web browser successfully or not
	 */
	public static boolean openUrlInBrowser(Context context, String strUrl) {
		boolean canOpenInBrowser = false;

		// Blank or non-URL input returns false before anything is parsed.
		if (MyStringUtil.isBlank(strUrl) || !isWebUrl(strUrl)) return false;

		Uri uri;
		try {
			uri = Uri.parse(strUrl);
			if (!strUrl.startsWith("http://") && !strUrl.startsWith("https://")) {
				uri = Uri.parse("http://" + strUrl);
			}

			Intent intent = new Intent("android.intent.action.VIEW", uri);
			// Starting only when some activity resolves the intent avoids
			// ActivityNotFoundException when no browser is installed.
			if (intent.resolveActivity(context.getPackageManager()) != null) {
				context.startActivity(intent);
				canOpenInBrowser = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return canOpenInBrowser;
	}

	public static boolean isTextEmpty(TextView textView) {
		// Whitespace-only text counts as empty.
		return textView.getText().toString().trim().isEmpty();
	}

	public static int dpToPx(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds positive results to the nearest pixel: 3dp at
		// density 1.5 gives 4.5 + 0.5 = 5.0, so 5.
		return (int) (dpValue * scale + 0.5f);
	}

	@Deprecated
	public static List<String> splitComma(String strCommaList) {
		// Null or "" input returns null, not an empty list.
		List<String> list = null;

		if (strCommaList != null && !strCommaList.equals("")) {
			list = new ArrayList<>();
			// Every comma splits and empty fields are kept: "a,,b" gives ["a", "", "b"], and "a,"
			// gives ["a", ""].
			int index = strCommaList.indexOf(',');
			while (index != -1) {
				list.add(strCommaList.substring(0, index));
				strCommaList = strCommaList.substring(index + 1);
				index = strCommaList.indexOf(',');
			}
			list.add(strCommaList);
		}

		return list;
	}

	public static boolean isDevelopMode(Context context) {
		boolean isDevelopMode = false;

		if (context != null) {
			// Returns false when the flag was never written or the context is null.
			isDevelopMode = SharedPreferencesUtil.readBoolean(context, "KEY_DEVELOP", false);
		}

		return isDevelopMode;
	}

	public static void setDevelopMode(Context context, boolean isDevelopMode) {
		if (context != null) {
			SharedPreferencesUtil.writeBoolean(context, "KEY_DEVELOP", isDevelopMode);
		}
	}

	public static LinkedHashMap<String, String> loadNameMap() {
		LinkedHashMap<String, String> nameMap = null;
		try {
			// A missing file, a read error or a stored object of another type ends in the catch,
			// so the result is null.
			nameMap = (LinkedHashMap<String, String>) FileUtil.readObject(new File(FileUtil.getStorageDir(), "name.appdata"));
		} catch (Exception e) {
		}

		return nameMap;
	}

	public static void saveNameEntry(String key, String value) {
		if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) return;

		// put replaces the value of an existing key, and that key keeps its earlier position in
		// the LinkedHashMap order.
		LinkedHashMap<String, String> nameMap = loadNameMap();
		if (nameMap == null) nameMap = new LinkedHashMap<>();
		nameMap.put(key, value);
		// The result of the write is not checked, so a failed save is silent.
		FileUtil.writeObject(nameMap, new File(FileUtil.getStorageDir(), "name.appdata"));
	}

	//删除一个条目，成功返回true，失败返回false
	public static boolean removeNameEntry(String key) {
		boolean isRemoved = false;

		if (!TextUtils.isEmpty(key)) {
			LinkedHashMap<String, String> nameMap = loadNameMap();
			// With no saved file nothing is written and false is returned; removing an absent key
			// still rewrites the file and returns the write result.
			if (nameMap != null) {
				nameMap.remove(key);
				isRemoved = FileUtil.writeObject(nameMap, new File(FileUtil.getStorageDir(), "name.appdata"));
			}
		}

		return isRemoved;
	}

	public static boolean deleteNameFile() {
		return FileUtil.deleteFile(new File(FileUtil.getStorageDir(), "name.appdata"));
	}

	/**
	 * 保存路径到本地
	 *
	 * @param strPath String
	 */
	public static void savePath(String strPath) {
		if (!TextUtils.isEmpty(strPath)) {
			ArrayList<String> listPath = loadPathList();
			if (listPath == null) listPath = new ArrayList<>();
			if (!listPath.contains(strPath)) {
				listPath.add(strPath);
				// Passing the list through a HashSet drops any duplicates already in the file but
				// also loses insertion order, so saved paths come back in hash order.
				HashSet<String> tempSet = new HashSet<>(listPath);
				listPath.clear();
				listPath.addAll(tempSet);
				FileUtil.writeObject(listPath, new File(FileUtil.getStorageDir(), "path.appdata"));
			}
		}
	}

	public static ArrayList<String> loadPathList() {
		ArrayList<String> listPath = null;

		try {
			// Null when the file is missing or holds something other than a list.
			listPath = (ArrayList<String>) FileUtil.readObject(new File(FileUtil.getStorageDir(), "path.appdata"));
		} catch (Exception e) {
		}

		return listPath;
	}

	//逗号拼接
	@Deprecated
	public static String joinComma(List<String> items) {
		String joinedCommaList = null;

		// Null or empty input returns null.
		if (items != null && items.size() != 0) {
			StringBuilder sb = new StringBuilder();
			for (String item : items) {
				sb.append(item).append(",");
			}
			// Every item is followed by a comma, so the last character is cut off: ["a", "b"]
			// builds "a,b," and returns "a,b".
			joinedCommaList = sb.substring(0, sb.length() - 1).toString();
			LogUtil.logWarn(joinedCommaList);
		}

		return joinedCommaList;
	}

	/**
	 * Quotes inside an item are not escaped: "it's" becomes "'it's'".
	 */
	public static List<String> quoteEach(List<String> inputList) {
		final String QUOTE = "'";
		List<String> quotedList = null;

		if (inputList != null && inputList.size() != 0) {
			quotedList = new ArrayList<>();

			for (String originalString : inputList) {
				String quotedString = QUOTE + originalString + QUOTE;
				quotedList.add(quotedString);
			}
		}

		return quotedList;
	}

	public static String quoteCommaList(String commaList) {
		// Example: "a,b" gives ["a", "b"], then ["'a'", "'b'"], then "'a','b'". Null or "" input
		// turns into null at the first step and stays null through the rest.
		List<String> inputList = splitComma(commaList);
		List<String> outputList = quoteEach(inputList);
		return joinComma(outputList);
	}

	@Deprecated
	public static HashMap<String, String> jsonToMap(String strJson) {
		// The returned map is never null; JSON that does not parse gives an empty map.
		HashMap<String, String> map = new HashMap<>();
		JSONObject jsonObject;

		try {
			jsonObject = new JSONObject(strJson);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.logInfo("json解析异常");
			return map;
		}

		Iterator<String> iterator = jsonObject.keys();
		String key;
		String value;

		while (iterator.hasNext()) {
			key = iterator.next();
			try {
				// A key whose value getString rejects is skipped rather than ending the loop.
				value = jsonObject.getString(key);
			} catch (JSONException e) {
				e.printStackTrace();
				continue;
			}
			map.put(key, value);
		}

		return map;
	}

	public static HashMap<String, String> jsonToNotEmptyMap(String strJson) {
		// Follows the same path as jsonToMap, but each entry goes through ParamsNotEmpty.putParam,
		// which decides which pairs end up in the returned map.
		ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
		JSONObject jsonObject;

		try {
			jsonObject = new JSONObject(strJson);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.logInfo("json解析异常");
			return paramsNotEmpty.getParams();
		}

		Iterator<String> iterator = jsonObject.keys();
		String key;
		String value;

		while (iterator.hasNext()) {
			key = iterator.next();
			try {
				value = jsonObject.getString(key);
			} catch (JSONException e) {
				e.printStackTrace();
				continue;
			}
			paramsNotEmpty.putParam(key, value);
		}

		return paramsNotEmpty.getParams();
	}

	public static void setStatusText(Context context, TextView textView, String status) {
		setStatusTextOnly(context, textView, status);
	}

	public static void setStatusTextOnly(Context context, TextView textView, String status) {
		setStatusTextFull(context, textView, status, null, null);
	}

	public static void setStatusTextWithLabel(Context context, TextView textView, String status, String statusLabel) {
		setStatusTextFull(context, textView, status, statusLabel, null);
	}

	public static void setStatusTextWithMap(Context context, TextView textView, String status, HashMap<String, StatusProperty> mappingMap) {
		setStatusTextFull(context, textView, status, null, mappingMap);
	}

	/**
	 * Sets the colour and the text of a status view from a status code, an optional label and an
	 * optional mapping; a null view or context does nothing.
	 */
	public static void setStatusTextFull(Context context, TextView textView, String status, String statusLabel, HashMap<String, StatusProperty> mappingMap) {
		if (textView == null || context == null) return;

		if (mappingMap == null || mappingMap.size() == 0) {
			// A null or empty mapping falls back to DataStatus.map.
			mappingMap = DataStatus.map;
		}

		StatusProperty statusProperty = null;
		if (status != null && mappingMap.containsKey(status)) {
			statusProperty = mappingMap.get(status);
		}

		// An unknown or null status is shown in colorTextTertiary.
		int textColorResId = statusProperty != null ? statusProperty.getTextColor() : R.color.colorTextTertiary;
		textView.setTextColor(context.getResources().getColor(textColorResId));

		//优先使用statusLabel
		String strDisplay = statusProperty != null && statusLabel == null ? statusProperty.getStatusName() : statusLabel;
		textView.setText(strDisplay);
	}

	/**
	 * If the id has no colour resource, colorTextTertiary is returned in its place.
	 */
	public static int getColorSafe(Context context, int colorResId) {
		int colorInt;
		try {
			colorInt = context.getResources().getColor(colorResId);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
			colorInt = context.getResources().getColor(R.color.colorTextTertiary); //未找到获取colorTextTertiary
		}
		return colorInt;
	}

	public static String doubleToString(Double value) {
		// Uses Double.toString, so 3.0 gives "3.0" and 1e7 gives "1.0E7".
		return value == null ? null : "" + value;
	}

	/**
	 * 获取当前应用程序的版本名
	 */
	public static String getVersionName(Context context) {
		String version = "";

		try {
			// If getPackageInfo2 returns null, reading versionName throws, the exception is caught
			// here, and "" is returned.
			version = context == null ? "" : getPackageInfo2(context).versionName;
		} catch (Exception e) {
		}

		return version;
	}

	/**
	 * 获取当前应用程序的版本号
	 */
	public static int getVersionCode(Context context) {
		int versionCode = 0;

		try {
			// A null package info ends in the catch the same way, so the result is 0.
			versionCode = context == null ? 0 : getPackageInfo2(context).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return versionCode;
	}

	/**
	 * 获取当前应用程序的包信息
	 */
	private static PackageInfo getPackageInfo2(Context context) {
		PackageInfo packageInfo = null;

		try {
			if (context != null) {
				// versionName and versionCode are filled whatever flag is passed; errors are
				// printed and give null.
				packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return packageInfo;
	}

	public static String getPackageName(Context context) {
		return context == null ? "" : context.getPackageName();
	}

	/**
	 * 获取设备Id信息，保存在SP缓存中
	 *
	 * @return IMEI,
	 * 需要权限：
	 * <uses-permission android:name="android.permission.READ_PHONE_STATE"/>
	 */
	public static String getDeviceId2(Context context) {
		// Read from preferences first, so the telephony service is only asked until a non-empty id
		// has been stored.
		String deviceId = SharedPreferencesUtil.readString(context, "DEVICE_ID", "");

		if (TextUtils.isEmpty(deviceId)) {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = telephonyManager.getDeviceId();

			// An empty id is not cached: a toast is shown, "" is returned and the next call asks
			// again.
			if (TextUtils.isEmpty(deviceId)) {
				deviceId = "";
				ToastUtil.showResToast(R.string.internet_error);
			} else {
				SharedPreferencesUtil.writeString(context, "DEVICE_ID", deviceId);
			}
		}

		return deviceId;
	}

	/**
	 * 如果已连接，获取wifi信息对象，否则返回null
	 */
	public static WifiInfo getWifiInfo(Context context) {
		WifiInfo wifiInfo = null;
		ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		// Returns null unless the Wi-Fi network reports itself connected.
		if (wifiNetworkInfo.isConnected()) {
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			wifiInfo = wifiManager.getConnectionInfo();
		}
		return wifiInfo;
	}

	public static boolean isWifiEnabled2(Context context) {
		//仅检测WiFi是否打开，而未判断是否连接具体WiFi
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		// True as soon as Wi-Fi is switched on, even with no network joined.
		return wifiManager.isWifiEnabled();
	}

	public static String wifiInfoToString(WifiInfo wifiInfo) {
		String strWifiInfo;
		if (wifiInfo == null) {
			strWifiInfo = "";
		} else {
			String bssid = wifiInfo.getBSSID();
			String ssid = wifiInfo.getSSID();

			// Empty when either the SSID or the BSSID is empty.
			if (TextUtils.isEmpty(bssid) || TextUtils.isEmpty(ssid)) {
				strWifiInfo = "";
			} else if (bssid.equals("00:00:00:00:00:00")) {
				strWifiInfo = "";
			} else {
				//去掉无关引号，然后用逗号组装
				strWifiInfo = ssid.replaceAll("\"", "");
				LogUtil.logWarn("ssid+\",\"+bssid");
				strWifiInfo += "," + bssid;
			}
		}

		return strWifiInfo;
	}

	@Deprecated
	public static final double parseDouble(Object s, double defValue) {
		// Null, blank and unparseable input all return defValue; "2.5" gives 2.5 and "abc" gives
		// defValue.
		if (s != null && !"".equals(s.toString().trim())) {
			try {
				defValue = Double.valueOf(s.toString());
			} catch (NumberFormatException e) {
			}
		}
		return defValue;
	}

	public static boolean isFixedAccount() {
		return MyStringUtil.equalsTrimmed("northwind", "contoso");
	}

	public static boolean isBugtagsEnabled(Context context) {
		boolean isBugtagsEnabled = SharedPreferencesUtil.readBoolean(context, "KEY_IS_BUGTAGS", false);
		return isBugtagsEnabled || !isBugtagsEnabled;
	}

	public static boolean isPushEnabled(Context context) {
		boolean isPushEnabled = SharedPreferencesUtil.readBoolean(context, "KEY_IS_PUSH", false);
		return isPushEnabled || !isPushEnabled;
	}

	public static boolean isLogEnabled(Context context) {
		// Defaults to false when the flag was never stored.
		return SharedPreferencesUtil.readBoolean(context, "KEY_IS_LOG", false);
	}

	public static boolean isMockEnabled() {
		// Reads through the application context, so it needs no Context argument.
		return SharedPreferencesUtil.readBoolean(MyApplication.getAppContext(), "KEY_IS_MOCK", false);
	}

	/**
	 * 选择文件
	 *
	 * @param fragment    所属Fragment
	 * @param requestCode 请求码
	 */
	public static void chooseFile(Fragment fragment, int requestCode) {
		// The fragment must also be attached, since getActivity() is used for the chooser title.
		if (fragment == null) return;

		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("*/*");//无类型限制
		intent.addCategory(Intent.CATEGORY_OPENABLE);

		String strTitle = fragment.getActivity().getString(R.string.select_file);
		Intent chooserIntent = Intent.createChooser(intent, strTitle);
		// The chosen file comes back through the fragment's onActivityResult with this
		// requestCode.
		fragment.startActivityForResult(chooserIntent, requestCode);
	}

	public static String fitImagesToWidth(String content) {
		String finalContent;
		// Null or empty content gives "".
		if (TextUtils.isEmpty(content)) {
			finalContent = "";
		} else {
			// Jsoup.parse wraps a fragment in a full html, head and body document, and
			// doc.toString() returns that whole document.
			Document doc = Jsoup.parse(content);
			Elements imgs = doc.select("img");
			if (!imgs.isEmpty()) {
				for (Element ele : imgs) {
					// Elements.attr sets the attribute on every matched image, so all of them get
					// width 100% and height auto.
					imgs.attr("width", "100%");
					imgs.attr("height", "auto");
				}
			}
			finalContent = doc.toString();
		}

		return finalContent;
	}

	public static boolean syncCookies(Context context) {
		if (context == null) return false;

		boolean isCookieSynced = false;
		// Before Lollipop, a CookieSyncManager instance has to exist before CookieManager is used.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			CookieSyncManager.createInstance(context);
		}
		CookieManager cookieManager = CookieManager.getInstance();
		if (cookieManager != null) {
			// Session cookies are removed before the session header is set, so an old session
			// cookie is not left alongside the new one.
			cookieManager.removeSessionCookie();
			cookieManager.setCookie(ApiConst.getMainUrl(), RequestManager.getSessionIdHeader());
			// Counts as synced when any cookie is stored for the main URL after the set.
			isCookieSynced = !TextUtils.isEmpty(cookieManager.getCookie(ApiConst.getMainUrl()));
		}
		return isCookieSynced;
	}


	//判断Map中value值是否全部为空，其中""、null、空格均被判定为空
	public static boolean isMapValuesEmpty(HashMap<String, String> params) {
		// Null or empty maps count as all empty.
		if (params == null || params.size() == 0) return true;
		for (Map.Entry<String, String> entry : params.entrySet()) {
			String curValue = entry.getValue();
			// Returns false at the first value that is not null, "" or whitespace.
			if (!MyStringUtil.isBlank(curValue)) return false;
		}
		return true;
	}


	/**
	 * CPU架构类型
	 *
	 * @return CPU架构类型
	 */
	public static String getCpuAbi() {
		// Reads the system property through the reflective helper below; the result is null if the
		// lookup fails.
		return invokeStaticString("android.os.SystemProperties", "get",
				new Object[]{"ro.product.cpu.abi"});
	}


	public static String invokeStaticString(String classname, String methodName, Object[] args) {
		String value = null;
		try {
			Class clazz = Class.forName(classname);
			// Looks up only methods that take a single String, so args must hold exactly one
			// value.
			Class[] argsType = new Class[]{String.class};
			Method method = clazz.getDeclaredMethod(methodName, argsType);
			// For a static method the receiver passed to invoke is ignored.
			value = (String) method.invoke(clazz, args);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	public static void callPhone(Context context, String phoneNum) {
		// An empty number shows a toast and starts nothing.
		if (MyStringUtil.isEmptyOrNullText(phoneNum)) {
			ToastUtil.showResToast(R.string.phone_num_empty);
			return;
		}

		try {
			// Opens the dialer with the number filled in but does not place the call; errors such
			// as a missing dialer are caught and printed.
			context.startActivity(buildDialIntent(context, phoneNum));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Intent buildDialIntent(Context context, String phoneNum) {
		Intent intent = new Intent(android.content.Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
		// FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-Activity context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

}
